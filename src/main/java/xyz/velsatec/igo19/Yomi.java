/*
 * Picks a linking or cutting move near the group at bp by playing moves on the shared board for
 * trial and then undoing them. LinkCutSameGun stores the board and both colors in the static
 * fields inherited from Tamesu. It then gathers the group numbers touching bp and keeps
 * high-scoring points near those groups as candidates, using isRelateGun as the filter. For each
 * candidate it scores two trial lines through YomiYourHyoka1, which plays the opponent's reply,
 * scores it with Hyoka1 and undoes it. Every TamesiUtu is paired with a TamesiModosu so that each
 * trial starts from the same board.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

/*
 現在悪い気の連絡切りを行う。
*/

public class Yomi extends Tamesu implements GoConst{
  
  /**
   * Returns (0,0) when bp is barred from reading, when no candidate remains, or when a move of my
   * sequence cannot be played. Otherwise it returns the first candidate whose second score beats
   * its first, or bp if none does.
   */
  public static Point LinkCutSameGun(Goban g, Point bp,int color){
    gbn = g;
    my_isi = color;
    your_isi = my_isi ^ HEN;			// 敵の石の色
    init();
    int tamesi_count = 0;
    Point ret_bp = new Point(0,0);
    
    if(Hyoka.isDontYomi(bp)){
      return ret_bp;
    }
    
    // Group numbers of the points near bp; a candidate counts only if it touches one of these
    // groups.
    Vector<Integer> yours_gun_vec = new Vector<Integer>();
    Vector<Point> neighbor_list = gbn.getLocateInfo(bp).getLocateNear(19);
    for(int i=0;i<neighbor_list.size();i++){
      Point neighbor_point = neighbor_list.elementAt(i);
      Util.addInteger(yours_gun_vec,gbn.getGun(neighbor_point).getGunNo());
    }
    
    Vector<Point> good_point_vec = Hyoka.getHeightPointList(15);
    
    Vector<Point> yomikou_vec = new Vector<Point>();
    for(int i=0;i<good_point_vec.size();i++){
      Point koho_point = good_point_vec.elementAt(i);
      // A candidate must differ from bp, touch one of those groups and not be barred from reading.
      if((koho_point.x != bp.x || koho_point.y != bp.y ) && isRelateGun(koho_point,yours_gun_vec) && !Hyoka.isDontYomi(koho_point)){
        Util.addPoint(yomikou_vec,koho_point);
      }
    }
    if(yomikou_vec.size()==0){
      return ret_bp;
    }
    
    for(int i=0;i<yomikou_vec.size();i++){
      Point koho_point = yomikou_vec.elementAt(i);
      Vector<Point> my_tejun = Hyoka.getMyTejun(my_isi,koho_point);
      if(my_tejun == null){
        TamesiUtu(my_isi,bp);
      }
      else{
        int target_isi = my_isi;
        // Colors alternate from my color through XOR with HEN, so three moves go me, opponent, me.
        for(int k=0;k<my_tejun.size();k++){
          if(TamesiUtu(target_isi,my_tejun.elementAt(k))==false){
            for(;tamesi_count < k;tamesi_count++){
              TamesiModosu();
            }
            return ret_bp;
          }
          target_isi = target_isi ^ HEN;
        }
      }
      
      // hyoka0 scores the opponent answering at the candidate itself.
      int hyoka0 = YomiYourHyoka1(my_isi,koho_point);
      
      // Undo as many moves as were played, so that the second trial starts from the same board.
      if(my_tejun==null){
        TamesiModosu();
      }
      else{
        for(int k=0;k<my_tejun.size();k++){
          TamesiModosu();
        }
      }
      
      my_tejun = Hyoka.getMyTejun(my_isi,koho_point);
      if(my_tejun == null){
        TamesiUtu(my_isi,koho_point);
      }
      else{
        int target_color = my_isi;
        for(int k=0;k<my_tejun.size();k++){
          if(TamesiUtu(target_color,my_tejun.elementAt(k))==false){
            for(;tamesi_count < k;tamesi_count++){
              TamesiModosu();
            }
            return ret_bp;
          }
          target_color = target_color ^ HEN;
        }
      }
      
      // hyoka1 scores the opponent answering at bp after my moves at the candidate.
      int hyoka1 = YomiYourHyoka1(my_isi,bp);
      
      if(my_tejun==null){
        TamesiModosu();
      }
      else{
        for(int k=0;k<my_tejun.size();k++){
          TamesiModosu();
        }
      }
      
      // The comparison is strict, so a tie moves on to the next candidate.
      if(hyoka1 > hyoka0){
        return koho_point;
      }
    }
    
    return bp;
  }
  
  // 相手の手順を打ってみて自分の評価値を返す。打てなければ-1を返す。
  private static int YomiYourHyoka1(int target_color, Point bp){
    int ret = -1;
    
    int target_isi;
    Vector<Point> your_tejun = Hyoka.getYourTejun(target_color,bp);
    if(your_tejun == null){
      if(TamesiUtu(target_color ^ HEN,bp)==true){
        ret = Hyoka1(target_color);
        TamesiModosu();
      }
    }
    else{
      int i,k;
      Point tmp_bp;
      target_isi = target_color;
      
      for(k=0;k<your_tejun.size();k++){
        tmp_bp = your_tejun.elementAt(k);
        target_isi = target_isi  ^ HEN;
        if(TamesiUtu(target_isi,tmp_bp)==false){
          for(i=0;i<k;i++){
            TamesiModosu();
          }
          return -1;
        }
      }
      ret = Hyoka1(target_color);
      for(i=0;i<your_tejun.size();i++){
        TamesiModosu();
      }
    }
    
    return ret;
    
  }
  
  
  /**
   * True when any near point of bp lies in a group whose number is in gun_no_vec; an empty
   * gun_no_vec gives false.
   */
  private static boolean isRelateGun(Point bp,Vector<Integer> gun_no_vec){
    Vector<Point> neighbor_list = gbn.getLocateInfo(bp).getLocateNear(19);
    for(int i=0;i<neighbor_list.size();i++){
      Point neighbor_point = neighbor_list.elementAt(i);
      int gun_no = gbn.getGun(neighbor_point).getGunNo();
      for(int k=0;k<gun_no_vec.size();k++){
        if(gun_no_vec.elementAt(k)==gun_no){
          return true;
        }
      }
    }
    return false;
  }
}
/*
　読み関係
*/
