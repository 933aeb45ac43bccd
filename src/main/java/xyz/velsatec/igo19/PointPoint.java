package xyz.velsatec.igo19;

import android.graphics.Point;

/**
 * Holds two points; the constructor copies them, but the setters store the passed Point without
 * copying.
 */
public class PointPoint {
	public Point kp;
	public Point sp;
	
	public PointPoint() {
		kp=new Point(0,0);
		sp=new Point(0,0);
	}
	public PointPoint(Point kuro,Point siro) {
		kp=new Point(kuro.x,kuro.y);
		sp=new Point(siro.x,siro.y);
	}
	public void setPointKuro(Point p) { kp=p; }
	public void setPointSiro(Point p) { sp=p; }
}
