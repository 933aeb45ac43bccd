package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShikatsuYoseTest {
    // White's group on the lower edge has one eye space, (2,19) (3,19) (4,19), and Black walls it
    // in.
    static final String THREE_POINT_EYE =
            "1,17 1,18 2,17 2,18 3,17 3,18 4,17 4,18 5,17 5,18 6,17 1,19 6,18 5,19 6,19 16,4 4,4";

    @Test
    public void shikatsuPlaysTheMiddleOfAThreePointEye() {
        // Black kills with the middle point ...
        Goban g = GobanTest.play(new Goban(), THREE_POINT_EYE + " 16,16");
        assertEquals(new Point(3, 19), Think.ThinkGoro(g, 1).getPoint());
        // ... and White, to play, lives there.
        g = GobanTest.play(new Goban(), THREE_POINT_EYE);
        assertEquals(new Point(3, 19), Think.ThinkGoro(g, 2).getPoint());
    }

    @Test
    public void specialPlaysTheVitalPointOfABulkyFive() {
        // White's only eye space is (2,18) (3,18) (2,19) (3,19) (4,19); Black kills at (3,19).
        Goban g = GobanTest.play(new Goban(), "1,16 1,19 2,16 1,18 3,16 1,17 4,16 2,17 5,16 3,17 5,17 4,17"
                + " 6,17 4,18 6,18 5,18 6,19 5,19");
        assertEquals(new Point(3, 19), Think.ThinkGoro(g, 1).getPoint());
    }

    // The moves of a finished game: Black holds x <= 9 and White x >= 10, each with one-point eyes,
    // and the points in the rectangle {x0, y0, x1, y1} stay empty as an open area of their owner.
    static String finishedMoves(int... area) {
        String blackEyes = " 2,2 2,6 2,14 2,18 7,3 7,17 ";
        String whiteEyes = " 13,2 13,6 13,14 13,18 17,3 17,10 17,17 ";
        StringBuilder b = new StringBuilder(), w = new StringBuilder();
        for (int y = 1; y <= 19; y++) {
            for (int x = 1; x <= 19; x++) {
                String p = " " + x + "," + y + " ";
                boolean open = x >= area[0] && x <= area[2] && y >= area[1] && y <= area[3];
                if (x <= 9 && !blackEyes.contains(p) && !open) b.append(p);
                if (x >= 10 && !whiteEyes.contains(p) && !open) w.append(p);
            }
        }
        String[] bs = b.toString().trim().split(" +"), ws = w.toString().trim().split(" +");
        StringBuilder moves = new StringBuilder();
        for (int i = 0; i < Math.max(bs.length, ws.length); i++) {
            moves.append(i < bs.length ? bs[i] : "0,0").append(' ').append(i < ws.length ? ws[i] : "0,0").append(' ');
        }
        return moves.toString();
    }

    // Black's open 3x3 area (4..6, 9..11) holds a white stone at (5,10).
    static Goban finishedGame() {
        return GobanTest.play(new Goban(), finishedMoves(4, 9, 6, 11) + "0,0 5,10");
    }

    @Test
    public void yoseTakesTheDeadStoneBeforePassing() {
        Goban g = finishedGame();
        Point dead = new Point(5, 10);
        int moves = 0;
        while (g.getStatus(dead) == 2) {
            assertTrue("too many moves", ++moves <= 4);
            Point p = Think.ThinkGoro(g, 1).getPoint();
            assertNotEquals("passed with a dead stone left", new Point(0, 0), p);
            // each move fills a liberty of the dead stone
            assertEquals(1, Math.abs(p.x - dead.x) + Math.abs(p.y - dead.y));
            GobanTest.play(g, p.x + "," + p.y + " 0,0");
        }
        assertEquals(4, moves);
        assertEquals(new Point(0, 0), Think.ThinkGoro(g, 1).getPoint());
    }
}
