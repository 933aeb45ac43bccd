package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GobanTest {
    // Plays "x,y" moves in turn, "0,0" being a pass.
    static Goban play(Goban g, String moves) {
        for (String m : moves.trim().split(" +")) {
            String[] xy = m.split(",");
            assertEquals(m, 0, g.isiUtu(new Point(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]))));
        }
        return g;
    }

    @Test
    public void captureCountsPrisoners() {
        // Black surrounds the white stone at (4,4); the last black move takes it.
        Goban g = play(new Goban(), "4,3 4,4 3,4 10,10 5,4 10,11 4,5");
        assertEquals(0, g.getStatus(4, 4));
        assertEquals(1, g.getAgeHama(1));
        assertEquals(0, g.getAgeHama(2));
        assertEquals(1, g.getNowToruSu());
    }

    @Test
    public void suicideIsRefused() {
        Goban g = play(new Goban(), "4,3 10,10 3,4 10,11 5,4 10,12 4,5");
        assertTrue(g.getUtenai(2, new Point(4, 4)));
        assertEquals(1, g.isiUtu(new Point(4, 4)));
        assertEquals(7, g.getTesu());
    }

    // Looks for the ko of the side to move, as the program does after each move.
    static void kou(Goban g) {
        g.initRen();
        Basic.setKou(g, g.getNextIsiIro());
    }

    @Test
    public void koRetakeWaitsOneMove() {
        // Black takes the ko at (4,4); White may not take back at (5,4) at once.
        Goban g = play(new Goban(), "4,3 5,3 3,4 6,4 4,5 5,5 10,10 4,4 5,4");
        kou(g);
        assertEquals(1, g.getNowToruSu());
        assertTrue(g.getUtenai(2, new Point(4, 4)));
        assertEquals(1, g.isiUtu(new Point(4, 4)));
        play(g, "15,15 15,16");
        kou(g);
        assertFalse(g.getUtenai(2, new Point(4, 4)));
        play(g, "4,4");
        assertEquals(0, g.getStatus(5, 4));
    }

    @Test
    public void cancelBringsBackCapturedStones() {
        Goban g = play(new Goban(), "4,3 4,4 3,4 10,10 5,4 10,11 4,5");
        g.cancel();
        assertEquals(2, g.getStatus(4, 4));
        assertEquals(0, g.getStatus(4, 5));
        assertEquals(6, g.getTesu());
        assertEquals(0, g.getAgeHama(1));
        assertEquals(1, g.getNextIsiIro());
    }

    @Test
    public void finishedPositionIsScoredByHand() {
        // 7x7: a black wall on column 3, a white wall on column 4, and a dead black stone at (6,4)
        // inside White's area. Black has 14 points, White 20 points and one dead stone.
        Goban g = new Goban();
        g.setBanSize(7);
        for (int y = 1; y <= 7; y++) {
            g.setStatus(3, y, 1);
            g.setStatus(4, y, 2);
        }
        g.setStatus(6, 4, 1);
        g.initRenJiGun();
        assertTrue(g.getDeath(6, 4));
        assertFalse(g.getDeath(3, 4));
        assertEquals(14 * 2, Hyoka.getBlackPoint(g));
        assertEquals(20 * 2 + 4, Hyoka.getWhitePoint(g));
    }

    // A square board from its rows, X Black and O White, with its groups read.
    static Goban board(String... rows) {
        Goban g = new Goban();
        g.setBanSize(rows.length);
        for (int y = 1; y <= rows.length; y++) {
            for (int x = 1; x <= rows.length; x++) g.setStatus(x, y, "XO".indexOf(rows[y - 1].charAt(x - 1)) + 1);
        }
        g.initRenJiGun();
        return g;
    }

    /*
     * 4x4: Black's twelve stones have the liberties (2,1) and (2,2), White's stone at (1,2) has
     * (1,1) and (2,2). White at (2,1) keeps two liberties, Black at (1,1) would be in atari: Black
     * loses the semeai.
     *   ..XX
     *   O.XX
     *   XXXX
     *   XXXX
     */
    static final String[] SEMEAI = {"..XX", "O.XX", "XXXX", "XXXX"};

    @Test
    public void twoLibertySemeaiSharingOneIsDecided() {
        for (int swap = 0; swap < 2; swap++) {
            String[] rows = SEMEAI.clone();
            // the second time, the same fight with the colours swapped
            for (int i = 0; i < rows.length && swap == 1; i++) {
                rows[i] = rows[i].replace('X', 'o').replace('O', 'X').replace('o', 'O');
            }
            Goban g = board(rows);
            assertTrue(g.getGun(new Point(3, 1)).getSemeaiLost());
            assertTrue(g.getGun(new Point(1, 2)).getSemeaiWin());
            assertTrue(g.getDeath(3, 1));
            assertFalse(g.getDeath(1, 2));
        }
    }

    @Test
    public void moveScoreDoesNotDependOnTheBoardReadBefore() {
        // White plays (1,2) into SEMEAI without that stone. Read from there, the move must score
        // the same whether the board read before had this same stone or a dead white one there.
        Goban before = board("..XX", "..XX", "XXXX", "XXXX");
        Goban after = board(SEMEAI);
        ThinkTest.prepare(after, GoConst.SIRO);
        ThinkTest.prepare(before, GoConst.SIRO);
        int score = Hyoka.CalcHyoka(after, GoConst.SIRO);
        ThinkTest.prepare(board("....", "O...", "....", "XXXX"), GoConst.SIRO);
        ThinkTest.prepare(before, GoConst.SIRO);
        assertEquals(score, Hyoka.CalcHyoka(after, GoConst.SIRO));
    }

    @Test
    public void kankeiCodesAgree() {
        Point p = new Point(10, 10);
        int[][] cases = {{0, 1}, {5, 2}, {9, 3}, {14, 4}, {22, 5}, {26, 6}, {31, 7}, {40, 8}, {57, 9}, {44, 10}, {50, 11}};
        for (int[] c : cases) {
            Point q = Kankei.getPointKankei(p, c[0]);
            assertEquals("code " + c[0], c[1], Kankei.Kankei2Point(p, q));
            assertEquals("code " + c[0], c[1], Kankei.Kankei2Point(q, p));
        }
        assertEquals(new Point(10, 9), Kankei.getPointKankei(p, GoConst.KK_UP));
        assertEquals(new Point(11, 8), Kankei.getPointKankei(p, GoConst.KK_KIM_UR));
    }

    @Test
    public void keimaAreaEndsWithItsLastCode() {
        // Around the empty (10,10), a lone stone at KK_KIM_UL (19) is inside the Keima area (codes
        // 0..19); at code 20, a Hazama point, it is outside.
        Point p = new Point(10, 10);
        Goban g = new Goban();
        Point q = Kankei.getPointKankei(p, GoConst.KK_KIM_UL);
        g.setStatus(q.x, q.y, 1);
        assertFalse(g.getLocateInfo(p).isNothingInsideKeima());
        g.setStatus(q.x, q.y, 0);
        q = Kankei.getPointKankei(p, 20);
        g.setStatus(q.x, q.y, 1);
        assertTrue(g.getLocateInfo(p).isNothingInsideKeima());
    }
}
