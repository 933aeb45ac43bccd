/*
 * Keeps the game record: an ordered list of move points, the stones captured by each move keyed by
 * its 1-based number, and a current position tesu. The methods next and prev move tesu within the
 * recorded length. add appends without moving tesu; delFrom truncates the record and pulls tesu
 * back if needed. Colors, prisoner counts and the kifu string are all derived from move numbers.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Hashtable;
import java.util.Vector;

//手順(着手の記録)と取られた石を管理する

public class Tejun implements GoConst
{
  /**
   * Current move number: 0 before the first move, and at most the recorded count.
   */
  private int tesu;
  private Vector tejunList; //listの開始番号: [0]
  /**
   * Keys are the 1-based numbers returned by add; moves that captured nothing have no entry.
   */
  private Hashtable toruHash; //手数 -> 取った石のリスト

  public Tejun(){
    tesu=0;
    tejunList = new Vector();
    toruHash = new Hashtable();
  }

  public void init()
  {
    tesu=0; tejunList.removeAllElements();
    toruHash.clear();
  }

  public int getTesu()
  {
    return tesu;
  }
  //記録されている手数
  public int getKirokuTesu()
  {
    return tejunList.size();
  }
	
  //着手を記録し、記録後の手数を返す
  public int add(  Point P, Vector TL )
  {
    Point Q = new Point( P.x, P.y );
    tejunList.addElement(Q);
    int i=tejunList.size();

    // Points with x 0 and moves without captures add no entry, so getToruList returns null for
    // them.
    if ( P.x == 0 ){ return i; }
    if ( TL == null || TL.isEmpty() ){ return i; }
		
    TL = Util.clonePoint(TL);
    toruHash.put(i, TL);
    return i;
  }	
	
  //記録済みの手数まで進める
  public void next()
  {
    if ( tesu >= tejunList.size() ) return;
    tesu++;
  }

  public void prev()
  {
    if ( tesu <= 0) return;
    tesu--;
  }
	
  //色を返す
  public int getIsiIro( Goban G, int n )
  {
    //置石の数で手番の色が変わる
    if ( G.getOkiIsi() < 2 && G.getOkiIsi() > -2 ){
      // With getOkiIsi from -1 to 1, odd moves are KURO (n=1 gives KURO); otherwise the colors
      // swap.
      if ( n % 2==0 ) return SIRO;
      return KURO;
    }else{
      if ( n % 2==0 ) return KURO;
      return SIRO;
    }
  }

  public int getNowIsiIro( Goban G )
  {	return getIsiIro(G, tesu); }
	
  public int getNextIsiIro( Goban G )
  {
    return getNowIsiIro(G) ^ HEN;
  }
		
  public Point getNowLocate()
  {	
    return getLocate(tesu); 
  }
	
  //n手目の着手点 (n は 1 から)
  public Point getLocate( int n )
  {
    // n is 1-based, so tesu 0 gives (0,0).
    if ( n <= 0 ) return new Point(0,0);
    return (Point)tejunList.elementAt(n-1);
  }

  //現在の手で取った石のリスト
  public Vector<Point> getNowToruList()
  {
    return getToruList(tesu);
  }
	
  public Vector<Point> getToruList( int n )
  {
    return (Vector<Point>)toruHash.get(n);
  }
  //現在の手で取った N 番目の石
  public Point getNowToruPoint( int N )
  {
    return getToruList(tesu).elementAt(N);
  }
  //現在の手で取った石の数
  public int getNowToruSu()
  {
    Vector<Point> L=getNowToruList();
    return (L!=null)? L.size(): 0;
  }
			
  public void delFrom( int N )
  {
    if ( N < 0 ) return;
		
    int Size=getKirokuTesu();
    // Example: with 10 moves, delFrom(7) removes capture keys 8 to 10 and keeps moves 1 to 7.
    for (int i=N; i<Size; i++) 	toruHash.remove(i+1);
    while ( tejunList.size() > N ) tejunList.removeElementAt(N);
		
    if ( N < tesu ) tesu=N;
  }
		
  //アゲハマの数
  public int getAgeHama( Goban G, int IsiIro )
  {
    int Count=0;
    // Parity picks the odd moves when move 1 is IsiIro's, else the even ones; only moves up to
    // tesu count.
    int Parity=(getIsiIro(G, 1)==IsiIro)? 1: 0;
		
    for (int i=1; i<=tesu; i++){
      Vector<Point> L=getToruList(i);
      if ( L==null ) continue;
      if ( i % 2 == Parity ) Count += L.size();
    }
    return Count;
  }
		
  //棋譜の文字列
  public String getKifu()
  {
    Point P;
	
    String S="";
    for (int j=0; j<tejunList.size(); j++){
      P=(Point)tejunList.elementAt(j); //着手点
      // Each coordinate becomes a letter by adding 96, so (3,4) is written [cd].
      S += "["+(char)(P.x+96)+(char)(P.y+96)+"]";
    }
    return S;
  }

}
