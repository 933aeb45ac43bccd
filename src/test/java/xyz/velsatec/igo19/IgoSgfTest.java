package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import java.util.Arrays;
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
    public void readsRepeatedValuesLineBreaksAndVariations() {
        // Two handicap stones in one property, line breaks between nodes, and two variations of
        // which the first is the main line: W[pd] B[dp].
        IgoSgf sgf = new IgoSgf("(;GM[1]\nSZ[13]HA[2]AB[dd][jj]\n;W[pd]\n(;B[dp])(;B[pp];W[qq]))");
        sgf.read();
        assertEquals(2, sgf.getTesu());
        assertEquals(13, sgf.getBanSize());
        // A point list ends at the next property, and an empty value is no point.
        sgf = new IgoSgf("(;AB[dd][jj][]AW[pp];B[dp])");
        assertEquals("AB", sgf.getKey());
        assertEquals(Arrays.asList(new Point(4, 4), new Point(10, 10)), sgf.getValList());
        assertEquals("AW", sgf.getKey());
    }
}
