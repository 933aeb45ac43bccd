package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThinkTest {
    // The computer's move for the side to play, checked to be a legal point or a pass.
    static Point think(Goban g) {
        int iro = g.getNextIsiIro();
        Point p = Think.ThinkGoro(g, iro).getPoint();
        if (p.x != -1) assertEquals("move (" + p.x + "," + p.y + ")", 0, g.isiUtu(p));
        return p;
    }

    @Test
    public void legalMovesFromOpeningToMiddleGame() {
        assertTrue(think(new Goban()).x > 0);
        // A 3-4 point approached: the joseki answer.
        assertTrue(think(GobanTest.play(new Goban(), "16,4 4,16 17,16 14,3")).x > 0);
        assertTrue(think(GobanTest.play(new Goban(),
                "16,4 4,16 17,16 4,4 10,10 14,3 15,6 10,16 10,15 11,16 9,9 11,10 11,11 12,11")).x > 0);
    }

    @Test
    public void selfPlayStaysLegal() {
        Goban g = new Goban();
        int passes = 0;
        for (int i = 0; i < 100 && passes < 2; i++) {
            Point p = think(g);
            if (p.x == -1) return;
            passes = (p.x == 0) ? passes + 1 : 0;
        }
    }

    // Prepares Hyoka and Yoyaku for the board as Think does before its searches.
    static void prepare(Goban g, int iro) {
        g.initRenJiGun();
        Basic.setKou(g, iro);
        Hyoka.clear();
        Hyoka.InitHyoka(g);
        Yoyaku.init();
    }

    @Test
    public void toruTakesAStoneInAtariAndEscapes() {
        // The white stone at (10,10) has one liberty (10,11), through which it would join the
        // white stones below; Black is to play.
        Goban g = GobanTest.play(new Goban(), "10,9 10,10 9,10 11,12 11,10 9,12 4,4 10,14");
        prepare(g, 1);
        Toru.SearchToruNigeru(g, 1);
        assertTrue(Hyoka.getPoint(new Point(10, 11)) > 0);
        // Black's two stones at (10,10),(10,11) have one liberty (10,9); Black runs out there.
        g = GobanTest.play(new Goban(), "10,10 9,10 4,4 11,10 16,16 10,11");
        prepare(g, 1);
        Toru.SearchToruNigeru(g, 1);
        assertTrue(Hyoka.getPoint(new Point(10, 9)) > 0);
    }

    // A position put straight on the board, with no moves played: "x,y" points of each colour.
    static Goban stones(String black, String white) {
        Goban g = new Goban();
        for (int iro = 1; iro <= 2; iro++) {
            for (String m : (iro == 1 ? black : white).split(" ")) {
                String[] xy = m.split(",");
                g.setStatus(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]), iro);
            }
        }
        return g;
    }

    @Test
    public void toruScoresADoubleAtariWhoseLadderIsOneMove() {
        /*
         * Black (10,10) is in atari at (10,9). Black's (11,11) ataris White (11,9),(11,10) and
         * (10,11); if White then takes (10,10) at (10,9), the three white stones have the one
         * liberty (10,10), so the ladder read gives a one-point sequence.
         *   .XX.   y=8    x=9..12
         *   X.OX   y=9
         *   OXOX   y=10   plus White (8,10)
         *   XO*.   y=11   * = (11,11)
         */
        Goban g = stones("10,8 11,8 9,9 12,9 10,10 12,10 9,11", "11,9 8,10 9,10 11,10 10,11");
        prepare(g, 1);
        Toru.SearchToruNigeru(g, 1);
        assertTrue(Hyoka.getPoint(new Point(11, 11)) > 0);
    }

    @Test
    public void atariLadderLetsTheChainEscapeByTakingAnyNeighbourInAtari() {
        /*
         * Black's atari at (9,11) on White (9,10) seems to drive White (8,11) into a ladder, but
         * White answers at (8,9), taking Black (8,10), which comes after Black (10,10) among
         * (9,10)'s neighbours; then (8,11) has three liberties and the atari is worth nothing.
         *   .X...   y=9    x=6..10
         *   XOXOX   y=10
         *   ..O*O   y=11   * = (9,11)
         *   ...XX   y=12
         */
        Goban g = stones("7,9 6,10 8,10 10,10 9,12 10,12", "7,10 9,10 8,11 10,11");
        prepare(g, 1);
        Technique.SearchTechnique(g, 1);
        assertEquals(0, Hyoka.getPoint(new Point(9, 11)));
        /*
         * White's atari at (11,9) on Black (12,9): Black escapes by taking White (13,9) at (14,9),
         * (12,9)'s second neighbour after the wall above, and White still ladders Black (11,10),
         * so (11,9) is scored.
         *   OOOX.   y=8    x=10..14
         *   X*XO.   y=9    * = (11,9)
         *   OX.X.   y=10
         *   O.O..   y=11
         */
        g = stones("13,8 10,9 12,9 11,10 13,10", "10,8 11,8 12,8 13,9 10,10 10,11 12,11");
        prepare(g, 2);
        Technique.SearchTechnique(g, 2);
        assertTrue(Hyoka.getPoint(new Point(11, 9)) > 0);
    }

    @Test
    public void throwInTakenByTheFillIsNotRead() {
        /*
         * White (2,2),(3,2) has the liberties (2,1) and (3,1). A black throw-in at (3,1) is taken
         * by White's fill at (2,1), so there is nothing to read, for either side to play.
         *   O..O   y=1
         *   XOOX   y=2
         *   .XX.   y=3
         */
        for (int iro = 1; iro <= 2; iro++) {
            Goban g = stones("1,2 4,2 2,3 3,3", "1,1 4,1 2,2 3,2");
            prepare(g, iro);
            Technique.SearchTechnique(g, iro);
        }
    }

    @Test
    public void ladderIsRead() {
        // The white stone at (10,10) with two liberties is caught in a ladder either way...
        Goban g = GobanTest.play(new Goban(), "10,9 10,10 9,10 4,4 11,11 16,16");
        g.initRen();
        assertTrue(Tesuji.ThinkSicho(g, new Point(10, 10)));
        // ...unless white stones stand on both ladder paths.
        g = GobanTest.play(new Goban(), "10,9 10,10 9,10 4,16 11,11 16,4");
        g.initRen();
        assertFalse(Tesuji.ThinkSicho(g, new Point(10, 10)));
    }

    @Test
    public void chuubanInvadesUnderAHemmedInFourFourStone() {
        // The white 4-4 stone (4,4) has Black at (5,4), (4,5) and (6,6); Black is to play. Black's
        // trial move at the 3-3 point (3,3) leaves the stone dead, so (3,3) scores its value, 4.
        Goban g = GobanTest.play(new Goban(), "5,4 4,4 4,5 10,10 6,6 16,16");
        prepare(g, 1);
        // Technique runs just before Chuuban in Think and leaves the trial board Chuuban plays on.
        Technique.SearchTechnique(g, 1);
        Chuuban.SearchChuuban(g, 1);
        assertEquals(4, Hyoka.getPoint(new Point(3, 3)));
    }

    // The corner move Fuseki offers, (0,0) for none.
    static Point fusekiCorner(String moves) {
        Goban g = GobanTest.play(new Goban(), moves);
        g.initRenJiGun();
        Fuseki.SearchFuseki(g, g.getNextIsiIro());
        return Fuseki.getRandomSumi().getPoint();
    }

    @Test
    public void fusekiCornerNeedsItsWholeOKeimaAreaEmpty() {
        // Three corners are taken, so only the lower left one, around the 3-3 point (3,17), can be
        // offered. A stone at (2,13), beyond its OKeima area, leaves it open: every candidate is in
        // that corner.
        Point p = fusekiCorner("4,4 16,4 16,16 2,13");
        assertTrue(p.toString(), p.x >= 3 && p.x <= 4 && p.y >= 16 && p.y <= 17);
        // (2,14) is the area's last code, KK_OKIM_UL (35), from (3,17): the corner is closed.
        assertEquals(new Point(2, 14), Kankei.getPointKankei(new Point(3, 17), GoConst.KK_OKIM_UL));
        assertEquals(new Point(0, 0), fusekiCorner("4,4 16,4 16,16 2,14"));
    }
}
