package xyz.velsatec.igo19;

import android.graphics.Point;

/**
 * Holds three points, each copied from the arguments when constructed.
 */
public class PointPointPoint {
	public Point bp0;
	public Point bp1;
	public Point bp2;

	public PointPointPoint(Point p0,Point p1,Point p2) {
		bp0=new Point(p0.x,p0.y);
		bp1=new Point(p1.x,p1.y);
		bp2=new Point(p2.x,p2.y);
	}
}
