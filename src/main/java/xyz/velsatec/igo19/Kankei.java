package xyz.velsatec.igo19;

import android.graphics.Point;

/**
 * 二点の関係（ツケ、コスミ、一間、桂馬…）を扱う。Static only.
 * Points may lie off the board; nothing here checks the board size, so callers test the results
 * with Nansen or getStatus. Every returned Point is a new object that the caller may change.
 */
public class Kankei {

    // 関係コード 0..59 の増分（GoConst の KK_* の順。y は下向き）
    private static final int[] kx = {
        0, 1, 0, -1,                     // 0..3   ツケ U R D L
        1, 1, -1, -1,                    // 4..7   コスミ RU RD LD LU
        0, 2, 0, -2,                     // 8..11  一間
        1, 2, 2, 1, -1, -2, -2, -1,      // 12..19 桂馬 UR RU RD DR DL LD LU UL
        2, 2, -2, -2,                    // 20..23 ハザマ
        0, 3, 0, -3,                     // 24..27 二間
        1, 3, 3, 1, -1, -3, -3, -1,      // 28..35 大桂馬
        2, 3, 3, 2, -2, -3, -3, -2,      // 36..43 大ハザマ
        0, 4, 0, -4,                     // 44..47 三間
        1, 4, 4, 1, -1, -4, -4, -1,      // 48..55 大大桂馬
        3, 3, -3, -3                     // 56..59 ハザマ2
    };
    private static final int[] ky = {
        -1, 0, 1, 0,
        -1, 1, 1, -1,
        -2, 0, 2, 0,
        -2, -1, 1, 2, 2, 1, -1, -2,
        -2, 2, 2, -2,
        -3, 0, 3, 0,
        -3, -1, 1, 3, 3, 1, -1, -3,
        -3, -2, 2, 3, 3, 2, -2, -3,
        -4, 0, 4, 0,
        -4, -1, 1, 4, 4, 1, -1, -4,
        -3, 3, 3, -3
    };

    // Kankei2Point の値 [長い辺][短い辺]
    private static final int[][] family = {
        { 0 },
        { 1, 2 },           // ツケ コスミ
        { 3, 4, 5 },        // 一間 桂馬 ハザマ
        { 6, 7, 8, 9 },     // 二間 大桂馬 大ハザマ ハザマ2
        { 10, 11, 12 }      // 三間 大大桂馬 (2,4)
    };

    private Kankei() {
    }

    /**
     * The point at relation code (0..59) from p, in the order of GoConst KK_*.
     */
    public static Point getPointKankei(Point p, int code) {
        return getPointKankei(p.x, p.y, code);
    }

    public static Point getPointKankei(int x, int y, int code) {
        return new Point(x + kx[code], y + ky[code]);
    }

    /**
     * Family of the relation, the same both ways: 0 same point, 1 ツケ, 2 コスミ, 3 一間, 4 桂馬,
     * 5 ハザマ (2,2), 6 二間, 7 大桂馬, 8 大ハザマ (2,3), 9 ハザマ2 (3,3), 10 三間, 11 大大桂馬,
     * 12 (2,4). Anything farther is 10 + the longer side, so 15 and up means 5 lines apart or more.
     */
    public static int Kankei2Point(Point p1, Point p2) {
        int a = Math.abs(p2.x - p1.x);
        int b = Math.abs(p2.y - p1.y);
        int lo = Math.min(a, b);
        int hi = Math.max(a, b);
        if (hi >= family.length || lo >= family[hi].length) return 10 + hi;
        return family[hi][lo];
    }

    /**
     * Rows of 3 across the line from p1 to p2, row 0 through p1, one row per step, at least 3 rows
     * (row 2 lies past p2 for a ツケ). Column 1 is the line itself; facing from p1 to p2, column 0
     * is on the left and 2 on the right. 一間 (p2 above p1):
     * <pre>
     *  6 7 8    7 = p2
     *  3 4 5    4 = 間
     *  0 1 2    1 = p1
     * </pre>
     * For 二間 p2 is 10, for 三間 14 (middle row 6..8). A diagonal pair gives diagonal rows.
     */
    public static Point[] BetweenKen(Point p1, Point p2) {
        int fx = Integer.signum(p2.x - p1.x);
        int fy = Integer.signum(p2.y - p1.y);
        if (fx == 0 && fy == 0) fy = -1;
        int n = Math.max(Math.abs(p2.x - p1.x), Math.abs(p2.y - p1.y));
        return grid(p1, fx, fy, -fy, fx, n, new int[] { -1, 0, 1 });
    }

    /**
     * Rows of 4 along the long side of a 桂馬 (大桂馬, 大大桂馬), row 0 through p1. Columns: one
     * outside p1, p1's line, p2's line, one outside p2. 桂馬 (p2 above right):
     * <pre>
     *  8  9 10 11    10 = p2
     *  4  5  6  7
     *  0  1  2  3     1 = p1
     * </pre>
     * 大桂馬: p2 is 14, and 3,6,9,12 run diagonally across the gap. 大大桂馬: p2 is 18, middle row
     * 8..11.
     * BetweenKeima1 is columns 1,2 of this grid and BetweenKeima2 columns 0,3.
     */
    public static Point[] BetweenKeima(Point p1, Point p2) {
        return keima(p1, p2, new int[] { -1, 0, 1, 2 });
    }

    /**
     * Rows of 2 between the stones of a 桂馬 (大桂馬, 大大桂馬): p1's line, then p2's line.
     * <pre>
     *  4 5    5 = p2 (大桂馬 7, 大大桂馬 9)
     *  2 3    2,3 = the cutting points
     *  0 1    0 = p1
     * </pre>
     */
    public static Point[] BetweenKeima1(Point p1, Point p2) {
        return keima(p1, p2, new int[] { 0, 1 });
    }

    /**
     * Rows of 2 just outside a 桂馬 (大桂馬, 大大桂馬): the line beyond p1, then the line beyond p2.
     * For 桂馬, 1 and 4 are 一間 from one stone and 桂馬 from the other.
     * <pre>
     *  4 . B 5    B = p2
     *  2 . . 3
     *  0 A . 1    A = p1
     * </pre>
     */
    public static Point[] BetweenKeima2(Point p1, Point p2) {
        return keima(p1, p2, new int[] { -1, 2 });
    }

    /**
     * Rows of 3 along the long side of a ハザマ (2,2) or 大ハザマ (2,3), from p1's line towards p2's.
     * For (2,2) the rows run up or down the board.
     * <pre>
     *  6 7 8    8 = p2 (大ハザマ: 11)
     *  3 4 5    4 = ハザマ
     *  0 1 2    0 = p1; 2 and 6 are 一間 from both
     * </pre>
     */
    public static Point[] BetweenHazama(Point p1, Point p2) {
        return keima(p1, p2, new int[] { 0, 1, 2 });
    }

    // 長い辺を行、短い辺を列とする格子（列はp2側へ）
    private static Point[] keima(Point p1, Point p2, int[] cols) {
        int dx = p2.x - p1.x;
        int dy = p2.y - p1.y;
        int fx, fy, sx, sy;
        if (Math.abs(dx) > Math.abs(dy)) {
            fx = Integer.signum(dx); fy = 0;
            sx = 0; sy = Integer.signum(dy);
        } else {
            fx = 0; fy = (dy == 0) ? -1 : Integer.signum(dy);
            sx = Integer.signum(dx); sy = 0;
        }
        // 一直線なら右側へ
        if (sx == 0 && sy == 0) { sx = -fy; sy = fx; }
        int n = Math.max(Math.abs(dx), Math.abs(dy));
        return grid(p1, fx, fy, sx, sy, n, cols);
    }

    // p1 + row*f + col*s, rows 0..max(n,2)
    private static Point[] grid(Point p1, int fx, int fy, int sx, int sy, int n, int[] cols) {
        int rows = Math.max(n, 2) + 1;
        Point[] g = new Point[rows * cols.length];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols.length; c++) {
                g[r * cols.length + c] = new Point(p1.x + fx * r + sx * cols[c],
                        p1.y + fy * r + sy * cols[c]);
            }
        }
        return g;
    }
}
