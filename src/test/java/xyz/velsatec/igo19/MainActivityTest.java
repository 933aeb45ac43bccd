package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    // An icon that is shown lies whole inside the window, at least as wide as its picture.
    static void wholeOnScreen(MainActivity a, int id) {
        ImageView v = a.findViewById(id);
        assertTrue(shown(a, id));
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        View window = a.getWindow().getDecorView();
        assertTrue(v.getWidth() >= v.getDrawable().getIntrinsicWidth());
        assertTrue(xy[0] + v.getWidth() <= window.getWidth() && xy[1] + v.getHeight() <= window.getHeight());
    }

    @Test
    public void launchShowsAnEmptyBoard() throws Exception {
        MainActivity a = Play.launch().get();
        assertEquals(0, stones(a, 1) + stones(a, 2));
        assertFalse(shown(a, R.id.resign));
        assertFalse(shown(a, R.id.smaller));
        assertFalse(shown(a, R.id.button_new));
        assertTrue(shown(a, R.id.gobanView1));
        // On the small screen the first touch zooms in and shows Smaller.
        GobanView g = a.findViewById(R.id.gobanView1);
        Play.touch(g, g.pixelX(4), g.pixelY(16));
        wholeOnScreen(a, R.id.imageMenu);
        wholeOnScreen(a, R.id.imageEye);
        wholeOnScreen(a, R.id.smaller);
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
        // The marks belong to that position: the next move leaves info mode, and Eye works again.
        Play.tap(a, 4, 16);
        Play.waitComputer();
        assertFalse(g.getDisplayInfoMode());
        assertTrue(Play.press(a, R.id.imageEye));
        assertTrue(g.getDisplayInfoMode());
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
        // The computer answers the first move in an empty corner, so the middle point is free.
        Play.tap(c.get(), 10, 10);
        // The app dies while thinking: the first start resumes the think and marks the error flag.
        MainActivity b = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals("true", prefs().getString("error_flg", ""));
        assertEquals(2, stones(b, 1));
        // It dies again before the think ends: the second start gives up the record.
        MainActivity d = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(0, stones(d, 1) + stones(d, 2));
        assertEquals("false", prefs().getString("thinking", ""));
        assertEquals("false", prefs().getString("error_flg", ""));
    }

    // The record of moves "x,y ..." in turn from Black, "0,0" being a pass.
    static String record(String moves) {
        StringBuilder s = new StringBuilder("(;GM[1]SZ[19]HA[0]");
        String[] m = moves.trim().split(" +");
        for (int i = 0; i < m.length; i++) {
            String[] xy = m[i].split(",");
            int x = Integer.parseInt(xy[0]), y = Integer.parseInt(xy[1]);
            s.append(i % 2 == 0 ? ";B[" : ";W[").append(x == 0 ? "" : "" + (char) ('a' + x - 1) + (char) ('a' + y - 1)).append(']');
        }
        return s.append(')').toString();
    }

    // Starts the app on a saved game, as a restart does.
    static MainActivity launchOn(String kifu) throws Exception {
        ActivityController<MainActivity> c = Play.launch();
        c.get().saveFile(kifu);
        c.pause().stop().destroy();
        return Play.launch().get();
    }

    @Test
    public void passingToTheEndShowsTheResult() throws Exception {
        // Black, the human, has 6 eyes and an open 3x3 area; White has 7 eyes.
        MainActivity a = launchOn(record(ShikatsuYoseTest.finishedMoves(4, 9, 6, 11)));
        Play.tap(a, 2, 2);
        Play.waitComputer();
        assertTrue(Play.press(a, R.id.button_new));
        Play.waitComputer();
        assertTrue(shown(a, R.id.text_result));
        assertEquals("Black Win", ((TextView) a.findViewById(R.id.text_result)).getText().toString());
        // The computer lost: the next game gives it the first move.
        assertEquals("1", prefs().getString("oki_isi", ""));
        assertEquals("computer", prefs().getString("next", ""));
        assertEquals("", a.readFile());
        // A new game from the menu shows the empty board's scores.
        shadowOf(a).clickMenuItem(R.id.newgame);
        assertEquals(" 0.0", ((TextView) a.findViewById(R.id.textBlack)).getText().toString());
        assertEquals(" 0.0", ((TextView) a.findViewById(R.id.textWhite)).getText().toString());
    }

    @Test
    public void colourButtonsEndTheGameAsTheComputersOwnTurnDoes() throws Exception {
        // Black passed in a finished game; the White button lets the computer pass too.
        MainActivity a = launchOn(record(ShikatsuYoseTest.finishedMoves(4, 9, 6, 11) + " 0,0"));
        assertTrue(Play.press(a, R.id.button2));
        assertTrue(shown(a, R.id.text_result));
        assertEquals("", a.readFile());
        // Black is far behind. For the human's colour its resignation offers Resign.
        String behind = ShikatsuYoseTest.finishedMoves(11, 5, 15, 15);
        a = launchOn(record(behind));
        assertTrue(Play.press(a, R.id.button1));
        assertTrue(shown(a, R.id.resign));
        assertFalse(shown(a, R.id.text_result));
        // The human plays White: a move through the button brings Eye back, and Black, the
        // computer's colour, resigns and loses the game.
        a = launchOn(record(behind + " 2,2"));
        assertTrue(Play.press(a, R.id.imageEye));
        assertTrue(Play.press(a, R.id.button2));
        assertTrue(shown(a, R.id.imageEye));
        assertTrue(Play.press(a, R.id.button1));
        assertTrue(shown(a, R.id.text_result));
        // The computer lost playing Black: oki_isi goes from 1 to 2.
        assertEquals("2", prefs().getString("oki_isi", ""));
    }

    @Test
    public void resignGivesTheHumanStones() throws Exception {
        // White, the computer, has a large area in the middle of its side.
        MainActivity a = launchOn(record(ShikatsuYoseTest.finishedMoves(11, 5, 15, 15)));
        Play.tap(a, 2, 2);
        Play.waitComputer();
        wholeOnScreen(a, R.id.resign);
        assertTrue(Play.press(a, R.id.resign));
        assertTrue(shown(a, R.id.text_result));
        assertEquals("-2", prefs().getString("oki_isi", ""));
        assertEquals("computer", prefs().getString("next", ""));
        // The next game starts with two black stones for the human, and the computer plays first.
        assertTrue(Play.press(a, R.id.button_new));
        Play.waitComputer();
        assertEquals(2, stones(a, 1));
        assertEquals(1, stones(a, 2));
    }
}
