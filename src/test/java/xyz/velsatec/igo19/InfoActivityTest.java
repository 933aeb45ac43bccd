/*
 * Two black moves are played, each waiting for the computer's reply. Then each of the four
 * analysis menu items is clicked. The test checks that it starts InfoActivity with the matching
 * mode extra, and that the view's text agrees with a fresh analysis of the board Data holds.
 */
package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    @Test
    public void eachMenuItemShowsItsAnalysisOfTheSavedBoard() throws Exception {
        System.setProperty("igo19.kifu.url", "http://127.0.0.1:9/cakephp/Kifu19/save");
        MainActivity a = Play.launch().get();
        Play.tap(a, 4, 16);
        Play.waitComputer();
        Play.tap(a, 4, 15);
        Play.waitComputer();
        // items and modes are paired by index.
        int[] items = {R.id.ren, R.id.gun, R.id.kankei, R.id.ji};
        String[] modes = {"ren", "gun", "kankei", "ji"};
        for (int i = 0; i < 4; i++) {
            shadowOf(a).clickMenuItem(items[i]);
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(modes[i], intent.getStringExtra("mode"));
            InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
            GobanView view = info.findViewById(R.id.gobanView2);
            // The same board, analysed on its own, gives the numbers the view shows.
            Goban g = new Goban();
            // Copies Data's status array, which is indexed [x][y] from 1.
            for (int y = 1; y <= 19; y++) {
                for (int x = 1; x <= 19; x++) g.setStatus(x, y, Data.getStatus()[x][y]);
            }
            g.initRenJiGun();
            // The two black moves at (4,16) and (4,15) form one chain.
            assertEquals(2, g.getRen(4, 16).getIsiSu());
            // The kankei item (i == 2) is checked only through its intent.
            if (i == 0) assertEquals("" + g.getRen(4, 15).getRenNo(), view.infoText(4, 15));
            if (i == 1) assertEquals("" + g.getGunNo(new Point(4, 16)), view.infoText(4, 16));
            if (i == 3) assertEquals("" + g.getJiSts(3, 17), "" + view.infoText(3, 17));
        }
    }
}
