/*
 * Holds a black and a white list of points exactly as passed to the constructor; getKuroLocate and
 * getSiroLocate return the first element and throw on an empty list.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

/**
 *  黒と白の石の位置リストを保持するクラス
 */
public class CutTjnList {
    private Vector<Point> kuro_tjn_list;
    private Vector<Point> siro_tjn_list;

    public CutTjnList(  Vector<Point> kuro_tjn_list, Vector<Point> siro_tjn_list ){
    	this.kuro_tjn_list = kuro_tjn_list;
    	this.siro_tjn_list = siro_tjn_list;    	
    }
    public Vector<Point> getKuroTjnList(){ return kuro_tjn_list;}
    public Vector<Point> getSiroTjnList(){ return siro_tjn_list;}
    public Point getKuroLocate(){ return kuro_tjn_list.elementAt(0);}
    public Point getSiroLocate(){ return siro_tjn_list.elementAt(0);}
	
}
