/*
 * Keeps static lists that other code fills during analysis and queries later. They hold point
 * triples looked up by their first two points, a per-point flag grid, ren and gun numbers, triples
 * keyed by their first point, cut points and removal candidates. Every field is static, so all
 * callers share one state until init clears it. Lookups are linear scans that compare coordinates,
 * and the add methods never check for duplicates.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;
import android.util.Log;

import java.util.Vector;

/*
 予約のためのクラス
 */
public class Yoyaku{
  protected static Vector<PointPointPoint> yoyaku_list = new Vector<PointPointPoint>();
  /**
   * Indexed [x][y] with 1..19; index 0 is left unused.
   */
  private static boolean YoseNotSelect[][] = new boolean[20][20];
  private static Vector<Integer>	renno_list = new Vector<Integer>();
  private static Vector<Integer>	renno2_list = new Vector<Integer>();
  private static Vector<Integer>	gunno_list = new Vector<Integer>();
  private static Vector<Vector>	tansaku_list = new Vector<Vector>();
  private static Vector<Point>	cut_list = new Vector<Point>();
  private static Vector<Point>	remove_list = new Vector<Point>();
  
  /**
   * Resets flags only in the range 1..19 and empties every list; without it, entries from earlier
   * runs remain.
   */
  public static void init(){
    int x,y;
    for(y=1;y<=19;y++){
      for(x=1;x<=19;x++){
        YoseNotSelect[x][y] = false;
      }
    }
    yoyaku_list.clear();
    renno_list.clear();
    renno2_list.clear();
    gunno_list.clear();
    tansaku_list.clear();
    cut_list.clear();
    remove_list.clear();
  }
  public static void add(Point bp1,Point bp2,Point bp3){
    PointPointPoint yoyaku = new PointPointPoint(bp1,bp2,bp3);
    yoyaku_list.add(yoyaku);
  }
  /**
   * Compares bp1 and bp2 with the first two points of each triple in order and copies the third
   * point of the first match into a new Point. For example, a stored triple ((3,3),(4,4),(5,5))
   * queried with (3,3),(4,4) yields (5,5). If nothing matches, (0,0) is returned.
   */
  public static Point getYoyakuPoint(Point bp1,Point bp2){
    Point ret_bp = new Point(0,0);
    for(int i=0;i<yoyaku_list.size();i++){
      PointPointPoint yoyaku = yoyaku_list.elementAt(i);
      Point chk_bp1 = yoyaku.bp0;
      Point chk_bp2 = yoyaku.bp1;
      if(bp1.x == chk_bp1.x && bp1.y == chk_bp1.y && bp2.x == chk_bp2.x && bp2.y == chk_bp2.y){
        ret_bp.x = yoyaku.bp2.x;
        ret_bp.y = yoyaku.bp2.y;
        return ret_bp;
      }
    }
    return ret_bp;
  }
  
  // 選ばれないができる場所を設定する。
  public static void setYoseNotSelect(Point bp){
    if(bp.x==9 && bp.y==6){
      bp.x = 9;
    }
    YoseNotSelect[bp.x][bp.y] = true;
  }
  public static boolean isYoseNotSelect(Point bp){
    return YoseNotSelect[bp.x][bp.y];
  }
  public static boolean isYoseNotSelect(int x,int y){
    return YoseNotSelect[x][y];
  }
  /**
   * Joins each flagged point as (x,y), for example (3,4)(10,2), and logs the result at error level
   * under the tag "not yose".
   */
  public static void dumpYoseSelect(){
    int x,y;
    String str = "";
    for(y=1;y<=19;y++){
      for(x=1;x<=19;x++){
        if(YoseNotSelect[x][y]){
          str+="("+x+","+y+")";
        }
      }
    }
    Log.e("not yose",str);
  }
  
  public static void addRenNo(int ren_no){
    Integer rval;
    if(ren_no==64){
      ren_no = 64;
    }
    rval = ren_no;
    renno_list.add(rval);
  }
  public static void addRenNo2(int ren_no){
    Integer rval;
    rval = ren_no;
    renno2_list.add(rval);
  }
  public static void addGunNo(int gun_no){
    Integer gval;
    gval = gun_no;
    gunno_list.add(gval);
  }
  /**
   * Linear scan that returns true at the first equal value and false for an empty list.
   */
  public static boolean isExistRenNo(int ren_no){
    for(int i=0;i<renno_list.size();i++){
      Integer rval = renno_list.elementAt(i);
      if(rval.intValue()==ren_no){
        return true;
      }
    }
    return false;
  }
  public static boolean isExistRenNo2(int ren_no){
    for(int i=0;i<renno2_list.size();i++){
      Integer rval = renno2_list.elementAt(i);
      if(rval.intValue()==ren_no){
        return true;
      }
    }
    return false;
  }
  public static boolean isExistGunNo(int gun_no){
    for(int i=0;i<gunno_list.size();i++){
      Integer gval = gunno_list.elementAt(i);
      if(gval.intValue()==gun_no){
        return true;
      }
    }
    return false;
  }
  public static void addTansaku(Point bp1,Point bp2,Point bp3){
    Vector var = new Vector();
    var.add(bp1);
    var.add(bp2);
    var.add(bp3);
    tansaku_list.add(var);
  }
  
  /**
   * Returns the stored three-point list itself whose first point equals gun_point, or null if none
   * matches.
   */
  public static Vector<Point> getTansaku(Point gun_point){
    for(int i=0;i<tansaku_list.size();i++){
      Vector var = tansaku_list.elementAt(i);
      Point bp = (Point)var.elementAt(0);
      if(bp.x==gun_point.x && bp.y==gun_point.y){
        return var;
      }
    }
    return null;
  }
  /**
   * Stores the given Point object rather than a copy, so later changes to that object show in the
   * list.
   */
  public static void addCut(Point bp){
    if(bp.x==10 && bp.y==3){
      bp.x = 10;
    }
    cut_list.add(bp);
  }
  
  public static int getCutCount(){
    return cut_list.size();
  }
  /**
   * no must lie within 0..getCutCount()-1, or elementAt throws.
   */
  public static Point getCutPoint(int no){
    return cut_list.elementAt(no);
  }
  
  public static void addRemoveKoho(Point bp){
    remove_list.add(bp);
  }
  
  // 石を取り除く候補か？
  static boolean isRemoveKoho(Point bp){
    // Compares coordinates, not object identity.
    for(int i=0;i<remove_list.size();i++){
      Point p = remove_list.elementAt(i);
      if(p.x==bp.x && p.y==bp.y){
        return true;
      }
    }
    return false;
  }
}
