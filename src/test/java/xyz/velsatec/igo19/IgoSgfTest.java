package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;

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
}
