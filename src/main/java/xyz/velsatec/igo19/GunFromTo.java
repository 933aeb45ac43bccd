/*
 * Pairs a group stone FromBL with a nearby point ToBL and their relation code, all set by the
 * constructor.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

/**
 *  群の石の位置と、その近くの位置、およびその関係を表すクラス
 */
public class GunFromTo {

    public Point FromBL;
    public Point ToBL;
    public int kankei;
	
    public GunFromTo( Point from, Point to, int kankei_from_to ){
    	FromBL = from;
    	ToBL = to;
    	kankei = kankei_from_to;
    }
	
}
