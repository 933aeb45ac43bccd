package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IgoSgfTest {
    @Test
    public void readsHeaderAndMoves() {
        IgoSgf sgf = new IgoSgf("(;GM[1]SZ[19]HA[2];B[dd];W[pp];B[dp])");
        sgf.read();
        assertEquals(19, sgf.getBanSize());
        assertEquals(2, sgf.getHandicap());
        assertEquals(3, sgf.getTesu());
        assertEquals(1, sgf.getNextIsiIro());
        assertEquals("dd", sgf.getValueOf("B"));
        assertEquals("pp", sgf.getLocate());
        assertEquals("dp", sgf.getLocate());
    }

    @Test
    public void valListGivesPointsFromOne() {
        IgoSgf sgf = new IgoSgf("(;AB[dd][pq])");
        assertEquals("AB", sgf.getKey());
        Vector<?> v = sgf.getValList();
        assertEquals(2, v.size());
        assertEquals(new Point(4, 4), v.get(0));
        assertEquals(new Point(16, 17), v.get(1));
    }
}
