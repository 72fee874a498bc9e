package com.alviria.probabiliformazioni;

import android.app.Activity;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seriea.formazionifantacalcio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a tap on its icon would, against the stand-in page, and prints what the screen
 * shows: the match titles offered in the navigation, then the shown match. Run by the README's
 * start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PageHost host = new PageHost();
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            PageHost.awaitLoad();
            System.out.println("Partite:");
            print(PageHost.navigation(activity).getAdapter());
            System.out.println();
            System.out.println(text(activity, R.id.testo));
            System.out.println(text(activity, R.id.data));
            System.out.println("Moduli: " + text(activity, R.id.modulo1) + " | " + text(activity, R.id.modulo2));
            System.out.println("Casa:");
            print(((ListView) activity.findViewById(R.id.listView1)).getAdapter());
            System.out.println("Ospiti:");
            print(((ListView) activity.findViewById(R.id.listView2)).getAdapter());
        } finally {
            host.stop();
        }
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    private static void print(Adapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println("  " + adapter.getItem(i));
        }
    }
}
