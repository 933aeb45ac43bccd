package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkCutTest {
    /*
     * Black (4,4),(4,5),(4,6) has two liberties, (5,4) and (5,6); White at (5,4) cuts it from
     * Black (5,3) and leaves it no way out, since Black at (5,6) has no liberty.
     *   ...OX..   y=3
     *   ..OX*..   y=4  * = (5,4)
     *   ..OXO..   y=5
     *   ..OX.O.   y=6
     *   ...OO..   y=7
     */
    static final String CUT = "5,3 4,3 4,4 3,4 4,5 3,5 4,6 3,6 0,0 4,7 0,0 5,5 0,0 6,6 0,0 5,7";
    static final Point KIRI = new Point(5, 4);

    @Test
    public void computerConnectsOrCutsWhereTheCutKills() {
        Goban g = GobanTest.play(new Goban(), CUT);
        assertEquals(GoConst.KURO, g.getNextIsiIro());
        assertEquals(KIRI, Think.ThinkGoro(g, GoConst.KURO).getPoint());

        // With White to move, White cuts there and takes the three stones.
        g = GobanTest.play(new Goban(), CUT + " 0,0");
        assertEquals(KIRI, Think.ThinkGoro(g, GoConst.SIRO).getPoint());
    }

    @Test
    public void checkKiriRecordsTheCutAndCutDeathReadsIt() {
        Goban g = GobanTest.play(new Goban(), CUT);
        g.initRenJiGun();
        Basic.setKou(g, GoConst.KURO);
        Hyoka.clear();
        Hyoka.InitHyoka(g);
        Yoyaku.init();
        Toru.SearchTorareru(g, GoConst.KURO);
        LinkCut.checkKiri();

        boolean found = false;
        for (int i = 0; i < Yoyaku.getCutCount(); i++) {
            Point p = Yoyaku.getCutPoint(i);
            found |= p.equals(KIRI);
            // (5,6) only touches one black chain: not a cut point
            assertFalse(p.equals(new Point(5, 6)));
        }
        assertTrue(found);

        // Cutting at (5,4) kills three black stones whatever Black answers: connect there.
        Tansaku.CutDeath(g, GoConst.KURO);
        assertTrue(Hyoka.getPoint(KIRI) >= 30);
        assertTrue(Hyoka.isDontCutDeath(KIRI));
    }
}
