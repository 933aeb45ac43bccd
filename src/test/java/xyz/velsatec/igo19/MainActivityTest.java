package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void noRecordServer() {
        System.setProperty("igo19.kifu.url", "http://127.0.0.1:9/cakephp/Kifu19/save");
    }

    static SharedPreferences prefs() {
        Context c = RuntimeEnvironment.getApplication();
        return c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
    }

    static int stones(MainActivity a, int iro) {
        ((GobanView) a.findViewById(R.id.gobanView1)).saveGoban();
        int n = 0;
        for (int y = 1; y <= 19; y++) {
            for (int x = 1; x <= 19; x++) if (Data.getStatus()[x][y] == iro) n++;
        }
        return n;
    }

    static boolean shown(MainActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void launchShowsAnEmptyBoard() throws Exception {
        MainActivity a = Play.launch().get();
        assertEquals(0, stones(a, 1) + stones(a, 2));
        assertFalse(shown(a, R.id.resign));
        assertFalse(shown(a, R.id.smaller));
        assertFalse(shown(a, R.id.button_new));
        assertTrue(shown(a, R.id.gobanView1));
    }

    @Test
    public void humanMoveIsAnsweredAndSaved() throws Exception {
        MainActivity a = Play.launch().get();
        Play.tap(a, 4, 16);
        assertEquals("true", prefs().getString("thinking", ""));
        Play.waitComputer();
        assertEquals(1, stones(a, 1));
        assertEquals(1, stones(a, 2));
        assertTrue(a.readFile().startsWith("(;GM[1]SZ[19]HA[0];B[dp];W["));
        assertEquals("false", prefs().getString("error_flg", ""));
    }

    @Test
    public void waitTakesBackBothMoves() throws Exception {
        MainActivity a = Play.launch().get();
        Play.tap(a, 4, 16);
        Play.waitComputer();
        assertTrue(Play.press(a, R.id.imageWait));
        assertEquals(0, stones(a, 1) + stones(a, 2));
        assertFalse(shown(a, R.id.imageWait));
    }

    @Test
    public void eyeShowsTheTerritory() throws Exception {
        MainActivity a = Play.launch().get();
        GobanView g = a.findViewById(R.id.gobanView1);
        assertTrue(Play.press(a, R.id.imageEye));
        assertTrue(g.getDisplayInfoMode());
        assertFalse(shown(a, R.id.imageEye));
    }

    @Test
    public void newGameWithTheComputerFirst() throws Exception {
        prefs().edit().putString("next", "computer").putString("oki_isi", "1").commit();
        MainActivity a = Play.launch().get();
        Play.waitComputer();
        shadowOf(a).clickMenuItem(R.id.newgame);
        Play.waitComputer();
        assertEquals(1, stones(a, 1));
        assertEquals(0, stones(a, 2));
    }

    @Test
    public void restartResumesTheSavedGame() throws Exception {
        ActivityController<MainActivity> c = Play.launch();
        Play.tap(c.get(), 4, 16);
        Play.waitComputer();
        c.pause().stop().destroy();
        MainActivity b = Play.launch().get();
        assertEquals(1, stones(b, 1));
        assertEquals(1, stones(b, 2));
    }

    @Test
    public void restartDuringThinkTakesTheErrorBranchSecondTime() throws Exception {
        ActivityController<MainActivity> c = Play.launch();
        Play.tap(c.get(), 4, 16);
        Play.waitComputer();
        Play.tap(c.get(), 16, 4);
        c.pause().stop().destroy();
        // Killed while thinking: the first start resumes the think and marks the error flag.
        MainActivity b = Play.launch().get();
        assertEquals("true", prefs().getString("error_flg", ""));
        assertEquals(2, stones(b, 1));
        // Killed again before the think ended: the second start gives up the record.
        MainActivity d = Play.launch().get();
        assertEquals(0, stones(d, 1) + stones(d, 2));
        assertEquals("false", prefs().getString("thinking", ""));
        assertEquals("false", prefs().getString("error_flg", ""));
    }
}
