/*
 * Holds a capture-race reading as two ordered move lists, one for black and one for white, which
 * the regist methods fill and callers read by color.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

/*
  石の取り合いで黒・白の手順を表現
 */

public class YomiTejun implements GoConst{

  private Vector<Point> kuro_tejun;	// 黒石の手順
  private Vector<Point> siro_tejun;	// 白石の手順
  public YomiTejun(){
    kuro_tejun = new Vector<Point>();
    siro_tejun = new Vector<Point>();
  }
  
  // 黒の手順を登録
  public void registKuroTejun(Point bp1,Point bp2,Point bp3){
    kuro_tejun.add(bp1);
    kuro_tejun.add(bp2);
    kuro_tejun.add(bp3);
  }
  public void registKuroTejun(Point bp){
    kuro_tejun.add(bp);
  }
  
  // 白の手順を登録
  public void registSiroTejun(Point bp1,Point bp2,Point bp3){
    siro_tejun.add(bp1);
    siro_tejun.add(bp2);
    siro_tejun.add(bp3);
  }
  public void registSiroTejun(Point bp){
    siro_tejun.add(bp);
  }
  /**
   * Any color other than KURO selects white; the stored list itself is returned, so changes by the
   * caller affect this object.
   */
  public Vector<Point> getTejun(int color){
    if(color==KURO){
      return kuro_tejun;
    }
    else{
      return siro_tejun;
    }
  }
  /**
   * Throws ArrayIndexOutOfBoundsException if no move is registered for that color.
   */
  public Point getFirstTe(int color){
    if(color==KURO){
      return kuro_tejun.elementAt(0);
    }
    else{
      return siro_tejun.elementAt(0);
    }
  }
}
