/*
 * Runs MainActivity under Robolectric against a local HTTP server that PageHost sets up as the
 * JVM's HTTP proxy, then checks what the user sees: the progress dialog, the match fragment, the
 * navigation list, the info dialog and the values MyApp parsed. startApp builds the server and the
 * activity before each test, with the load's background work held on a paused executor, so each
 * test chooses when the load runs by calling load(). stop closes the server and the executor and
 * resets Parse's static state so that the next test's MyApp can initialize it again.
 */
package com.alviria.probabiliformazioni;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.parse.ParseReset;
import com.seriea.formazionifantacalcio.R;
import com.zalnevan.Fragment5;
import com.zalnevan.FragmentUno;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * What the app does, from its launcher activity, with the manifest's MyApp and the stand-in page
 * of stubs/ served through the proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Queues the load's background work until runAll is called, so a test can check the screen
     * while the load is still pending.
     */
    private final PausedExecutorService loader = new PausedExecutorService();
    private PageHost host;
    private ActivityController<MainActivity> controller;
    private Activity activity;

    @Before
    public void startApp() throws Exception {
        // The server must exist before setup, because setup's onCreate calls loadData, whose
        // request for the page goes through the proxy.
        host = new PageHost();
        // the load's doInBackground waits for load(), so the progress dialog can be seen first
        ShadowPausedAsyncTask.overrideExecutor(loader);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        host.stop();
        loader.shutdown();
        ParseReset.reset();
    }

    @Test
    public void startShowsProgressThenMatchOne() {
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Caricamento...", shadowOf(progress).getMessage());

        load();

        assertFalse(progress.isShowing());
        assertTrue(shown() instanceof FragmentUno);
        assertEquals("AQUILE VERDI - LUPI DEL COLLE", text(R.id.testo));
        assertEquals("Sabato 12/12 ore 15:00", text(R.id.data));
        // The list has one row per home player of match 1, which is 11 on the page these tests
        // serve.
        assertEquals(11, list(R.id.listView1).getCount());
    }

    @Test
    public void navigationShowsTheChosenMatch() {
        load();
        Spinner navigation = PageHost.navigation(activity);
        // One title per match, matching the ten fragment classes in MainActivity.MATCHES.
        assertEquals(10, navigation.getCount());
        assertEquals("PINI ALTI - VOLPI GRIGIE", navigation.getItemAtPosition(4));

        // Position 4 reaches selectItem(4) once the looper idles: home = 2*4+1 = 9, away = 10, so
        // Fragment5 shows the values of teams 9 and 10 and of match 5.
        navigation.setSelection(4);
        shadowOf(getMainLooper()).idle();

        assertTrue(shown() instanceof Fragment5);
        assertEquals("PINI ALTI - VOLPI GRIGIE", text(R.id.testo));
        assertEquals("Domenica 13/12 ore 15:00", text(R.id.data));
        assertEquals("3-4-3", text(R.id.modulo1));
        assertEquals("4-5-1", text(R.id.modulo2));
        assertEquals("PELELLI", list(R.id.listView1).getItemAtPosition(0));
        assertEquals("SERELLI", list(R.id.listView2).getItemAtPosition(0));
    }

    @Test
    public void infoItemOpensTheMatchDialog() {
        load();

        shadowOf(activity).clickMenuItem(R.id.more);
        shadowOf(getMainLooper()).idle();

        DialogFragment info = (DialogFragment) activity.getFragmentManager().findFragmentByTag("missiles");
        Dialog dialog = info.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("AQUILE VERDI", text(dialog, R.id.tviewTeam1));
        assertEquals("LUPI DEL COLLE", text(dialog, R.id.tviewTeam2));
        assertEquals("Panchina: Valetta, Coretta, Seretta", text(dialog, R.id.panchina1));
        assertEquals("Panchina: Fenina, Morina, Salina", text(dialog, R.id.panchina2));
        assertEquals("Altri: ballottaggio Fenetti-Saletti\nSqualificati: nessuno", text(dialog, R.id.altro1));
        assertEquals("Altri: ballottaggio Beretti-Calini\nSqualificati: nessuno", text(dialog, R.id.altro2));

        dialog.cancel();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadReadsThePageByItsRules() {
        load();
        MyApp app = (MyApp) activity.getApplication();

        // the bench: the names after the colon, or nothing when the label stands alone
        assertEquals("Valetta, Coretta, Seretta", MyApp.panchina1);
        // Team 8 is match 4's away side; its bench label has no names after it, so the value is
        // empty.
        assertEquals("", MyApp.panchina8);
        // the formation: the text after the colon
        assertEquals("4-2-3-1", app.modulo2);
        // team names and match titles upper-cased
        assertEquals("AQUILE VERDI", MyApp.team1);
        // Team 3 is match 2's home side, the first half of partita2.
        assertEquals("TORRI BIANCHE", MyApp.team3);
        assertEquals("TORRI BIANCHE - FALCHI ROSSI", app.partita2);
        // players upper-cased, in page order
        assertEquals(Arrays.asList("TORETTI", "VALETTI", "ZANETTI", "BERETTI", "CORETTI", "FALETTI",
                "GERETTI", "MARETTI", "SERETTI", "BARINI", "CALINI"), app.list2);
        // other info: the third paragraph, a new line, the fourth
        assertEquals("Altri: Torini in dubbio\nSqualificati: Calucci", MyApp.altreinfo3);
    }

    @Test
    public void unreachablePageKeepsThePreviousLoad() {
        load();
        MyApp app = (MyApp) activity.getApplication();
        // Once the server stops, nothing listens on the proxy port, so the next request fails.
        host.stop();

        // Starts a second load by hand; the values shown from the first load must stay on screen.
        app.loadData((MainActivity) activity);
        load();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Caricamento non riuscito", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof FragmentUno);
        assertEquals("AQUILE VERDI - LUPI DEL COLLE", text(R.id.testo));
        assertEquals(11, list(R.id.listView1).getCount());
    }

    @Test
    public void pageMissingADetailEndsTheLoadAsFailed() throws Exception {
        host.stop();
        // match 1's away side has no bench, news or suspensions yet
        host = new PageHost(PageHost.page().replaceFirst("<div class=\"awayDetails\">.*?</div>", "<div class=\"awayDetails\"></div>"));

        load();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Caricamento non riuscito", ShadowToast.getTextOfLatestToast());
        // No load has succeeded, so no fragment was ever committed to the content view.
        assertEquals(null, shown());
    }

    @Test
    public void recreatedActivityTakesOverTheLoad() {
        Dialog first = ShadowDialog.getLatestDialog();

        // Recreation destroys the first activity, whose onDestroy calls stopLoad, and its dialog
        // must close; the new activity's onCreate calls loadData, and load() then finishes the
        // work for it.
        controller.recreate();
        activity = controller.get();
        assertFalse(first.isShowing());
        load();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown() instanceof FragmentUno);
        assertEquals(11, list(R.id.listView1).getCount());
    }

    private void load() {
        // runAll runs the queued background work; idling the main looper then delivers its results
        // to the activity on the main thread.
        loader.runAll();
        shadowOf(getMainLooper()).idle();
    }

    private Object shown() {
        // Null while no match fragment has been placed.
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private ListView list(int id) {
        return (ListView) activity.findViewById(id);
    }
}
