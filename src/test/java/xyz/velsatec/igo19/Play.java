/*
 * Runs the app under Robolectric and drives it as a user would. launch builds and focuses
 * MainActivity. touch, tap and press send input and then call idle, so the main looper runs
 * whatever the input posted. waitComputer polls the "thinking" flag in MainActivity.prefs, and
 * board reads the position from Data.getStatus once saveGoban has filled it. play turns the "play"
 * system property into steps, and after each step it waits, prints the board and saves a
 * screenshot.
 */
package xyz.velsatec.igo19;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host: `mvn -q test -Dtest=Play -Dplay="D4 Q16 pass"`.
 * Board points are tapped on GobanView (a letter A-T without I and a line 1-19 from the bottom);
 * the words press controls: pass, new, wait, eye, resign, smaller, menu, black, white, and the menu
 * items close and newgame. The menu items ren, gun, kankei and ji open InfoActivity, save its screen
 * to target/play/step-N-info.png, print the numbers it shows and close it. After each step it
 * prints the board, the scores and the result, and saves the screen to target/play/step-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    static ActivityController<MainActivity> launch() {
        // setup() takes the activity through create, start, resume and visible. The window is then
        // marked focused, and idle runs the work those calls queued on the main looper.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.windowFocusChanged(true);
        idle();
        return c;
    }

    static void idle() {
        // Runs every task that is due on the paused main looper. Without this call, posted work
        // and Handler messages would never run in a test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // コンピュータの手（タイマーから Handler へ）が終わるまで待つ
    static void waitComputer() throws InterruptedException {
        // Polls at most 100 times, 100 ms apart, so about 10 s in all. It returns only once
        // "thinking" reads "false" and i has reached 7, about 0.8 s. A flag that is still "false"
        // at the start therefore does not end the wait at once. If the flag never clears, the
        // method returns after the last round without failing.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            idle();
            if (MainActivity.prefs.getString("thinking", "false").equals("false") && i >= 7) return;
        }
    }

    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share one time and one position, which makes a tap with no movement and meta
        // state 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    // 盤の点を触る。拡大表示の外の点なら先に全体表示に戻し、拡大されたら、拡大された盤でもう一度触る
    static void tap(MainActivity a, int x, int y) {
        GobanView g = a.findViewById(R.id.gobanView1);
        View smaller = a.findViewById(R.id.smaller);
        // A pixel position outside 0..width or 0..height means the zoomed board does not show that
        // point. Smaller is pressed first to bring back the whole board.
        if (g.pixelX(x) < 0 || g.pixelX(x) > g.getWidth() || g.pixelY(y) < 0 || g.pixelY(y) > g.getHeight()) {
            press(a, R.id.smaller);
        }
        touch(g, g.pixelX(x), g.pixelY(y));
        // If Smaller is visible after the first touch, the board is zoomed in. The point is
        // touched again at its pixel position on the zoomed board.
        if (smaller.getVisibility() == View.VISIBLE) touch(g, g.pixelX(x), g.pixelY(y));
        idle();
    }

    static boolean press(MainActivity a, int id) {
        View v = a.findViewById(id);
        // A hidden control is never clicked, and false is returned. play reports the step as "not
        // shown", and tests can assert on the result.
        if (v.getVisibility() != View.VISIBLE) return false;
        v.performClick();
        idle();
        return true;
    }

    static String board(MainActivity a) {
        GobanView g = a.findViewById(R.id.gobanView1);
        g.saveGoban();
        int[][] sts = Data.getStatus();
        StringBuilder s = new StringBuilder();
        for (int y = 1; y <= 19; y++) {
            s.append(String.format("%2d ", 20 - y));
            for (int x = 1; x <= 19; x++) s.append(".XO".charAt(sts[x][y])).append(' ');
            s.append('\n');
        }
        TextView result = a.findViewById(R.id.text_result);
        s.append("   A B C D E F G H J K L M N O P Q R S T\n");
        s.append("Black " + ((TextView) a.findViewById(R.id.textBlack)).getText()
                + "  White " + ((TextView) a.findViewById(R.id.textWhite)).getText());
        if (result.getVisibility() == View.VISIBLE) s.append("  " + result.getText());
        return s.toString();
    }

    // InfoActivity をシステムのように起動し、画面を保存して閉じる。各点の表示を 19x19 で返す
    static String info(MainActivity a, int item, File file) throws Exception {
        shadowOf(a).clickMenuItem(item);
        // clickMenuItem only records the intent to start InfoActivity. The intent is taken from
        // the shadow to build that activity, as the system would.
        ActivityController<InfoActivity> c = Robolectric.buildActivity(InfoActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        c.windowFocusChanged(true);
        idle();
        screenshot(c.get(), file);
        GobanView g = c.get().findViewById(R.id.gobanView2);
        StringBuilder s = new StringBuilder();
        for (int y = 1; y <= 19; y++) {
            s.append(String.format("%2d", 20 - y));
            // Each point takes four columns. "." stands for a point whose infoText is null.
            for (int x = 1; x <= 19; x++) s.append(String.format("%4s", g.infoText(x, y) == null ? "." : g.infoText(x, y)));
            s.append('\n');
        }
        s.append("  ");
        for (char col : "ABCDEFGHJKLMNOPQRST".toCharArray()) s.append("   ").append(col);
        c.get().finish();
        // Takes InfoActivity through the rest of its lifecycle. idle then runs whatever the
        // teardown queued for MainActivity.
        c.pause().stop().destroy();
        idle();
        return s.toString();
    }

    static void screenshot(android.app.Activity a, File file) throws Exception {
        View root = a.getWindow().getDecorView();
        // The bitmap matches the decor view's size. The class's native graphics mode makes the
        // draw produce real pixels.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void play() throws Exception {
        MainActivity a = launch().get();
        waitComputer();
        // An empty property still yields one empty step, because "".split gives [""]. That step
        // does nothing, but it still prints the board and saves a screenshot.
        String[] steps = System.getProperty("play", "").trim().split("\\s+");
        for (int i = 0; i < steps.length; i++) {
            String step = steps[i].toLowerCase();
            boolean done = true;
            String shown = "";
            // The column letter skips i. For example, "d4" gives x=4 and y=20-4=16, and "q16"
            // gives x=16 and y=4.
            if (step.matches("[a-hj-t]\\d{1,2}")) {
                int x = "abcdefghjklmnopqrst".indexOf(step.charAt(0)) + 1;
                tap(a, x, 20 - Integer.parseInt(step.substring(1)));
            } else if (step.equals("pass") || step.equals("new")) {
                // Both words press the same button.
                done = press(a, R.id.button_new);
            } else if (step.equals("wait") || step.equals("eye") || step.equals("resign") || step.equals("smaller") || step.equals("menu")) {
                int[] ids = {R.id.imageWait, R.id.imageEye, R.id.resign, R.id.smaller, R.id.imageMenu};
                // The word's position in the list picks the id at the same index in ids.
                done = press(a, ids[java.util.Arrays.asList("wait", "eye", "resign", "smaller", "menu").indexOf(step)]);
            } else if (step.equals("black") || step.equals("white")) {
                done = press(a, step.equals("black") ? R.id.button1 : R.id.button2);
            } else if (step.matches("ren|gun|kankei|ji")) {
                int[] items = {R.id.ren, R.id.gun, R.id.kankei, R.id.ji};
                shown = info(a, items[java.util.Arrays.asList("ren", "gun", "kankei", "ji").indexOf(step)], new File("target/play/step-" + (i + 1) + "-info.png"));
            } else if (step.equals("close") || step.equals("newgame")) {
                shadowOf(a).clickMenuItem(step.equals("close") ? R.id.close : R.id.newgame);
            } else if (!step.isEmpty()) {
                // An unknown word does nothing and is reported as not done.
                done = false;
            }
            waitComputer();
            System.out.println("== " + (i + 1) + ": " + steps[i] + (done ? "" : " (not shown, nothing done)"));
            System.out.println(board(a));
            if (!shown.isEmpty()) System.out.println(shown);
            screenshot(a, new File("target/play/step-" + (i + 1) + ".png"));
        }
    }
}
