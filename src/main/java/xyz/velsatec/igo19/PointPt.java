package xyz.velsatec.igo19;

import android.graphics.Point;

/**
 * Pairs a board point with a score and an optional message; candidate searches collect these and
 * pick the highest score. The constructors copy the point, and the default holds (0,0), score 0
 * and no message.
 */
public class PointPt {
    private Point bp;
    private int pt;
    private String message;

    public PointPt() {
        bp = new Point(0, 0);
        pt = 0;
        message = null;
    }

    public PointPt(Point work_bp, int work_pt) {
        this.bp = new Point(work_bp.x,work_bp.y);
        pt = work_pt;
        message = null;
    }

    public PointPt(Point work_bp, int work_pt, String work_message) {
        this.bp = new Point(work_bp.x,work_bp.y);
        pt = work_pt;
        message = work_message;
    }

    public Point getPoint() { return bp; }

    public int getPt() { return pt; }

    public String getMessage() { return message; }

    /**
     * Writes into the existing Point, so a Point obtained earlier from getPoint sees the new
     * coordinates.
     */
    public void set(Point po, int t) { this.bp.x=po.x; this.bp.y=po.y; pt=t; }
}
