package com.alviria.probabiliformazioni;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's part: serves the stand-in line-up page of stubs/ on 127.0.0.1 and points the JVM's
 * HTTP proxy at it, so that the app's own request for its page lands there.
 */
final class PageHost {
    private final HttpServer server;

    PageHost() throws IOException {
        this(page());
    }

    /**
     * Serves the given text, the stand-in page or a test's edit of it.
     */
    PageHost(String text) throws IOException {
        byte[] page = text.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    static String page() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs", "prob_form.html")), StandardCharsets.UTF_8);
    }

    /**
     * Stops the server. Its port stays the proxy's, where nothing listens any more.
     */
    void stop() {
        server.stop(0);
    }

    /**
     * Idles the main looper until the load's progress dialog has gone, for 20 seconds at most.
     */
    static void awaitLoad() throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        do {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        } while (ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end);
        if (ShadowDialog.getLatestDialog().isShowing()) {
            throw new AssertionError("the load did not end in time");
        }
    }

    /**
     * The action bar's list navigation, as the screen shows it.
     */
    static Spinner navigation(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static Spinner find(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Spinner spinner = find(group.getChildAt(i));
                if (spinner != null) {
                    return spinner;
                }
            }
        }
        return null;
    }
}
