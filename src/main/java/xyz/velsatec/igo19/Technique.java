/*
 * Searches the board for several local tactical shapes and registers scored candidate moves with
 * Hyoka. SearchTechnique stores the board and both colors in shared static fields, calls init(),
 * then runs seven searches in a fixed order. Each search reads gbn, tries move sequences on the
 * trial board h_gbn through TamesiUtu, and scores them with Hyoka1, HyokaBW or UtuHyoka1. Each
 * search also undoes its trial moves with TamesiModosu before it returns, so the next search
 * starts from the same position.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Vector;

public class Technique extends Tamesu
{ 
	public Technique(){
		super();
	}
  /**
   * Must run before any search below, because they all read gbn, my_isi and your_isi; your_isi is
   * the opposite of IsiIro through the HEN toggle.
   */
  public static void SearchTechnique( Goban G, int IsiIro )
  {		
    //Goban を差し替え
    gbn=G; my_isi=IsiIro; your_isi=my_isi ^ HEN;

    init();
		
    Hyoka.setName("Technique");
    RyoNozoki(); //両のぞき
    AttackKou(); //攻撃コウ
    DeathToNigeru();
    AtariSicho();
    HourikomiAtari();
    Hane2MokuAtama();
    HaneAteNobi();
  }
		
  //攻撃コウ
  private static void AttackKou()
  {
    int MaxX=gbn.getBanSize(), MaxY=MaxX; 
    int x,y;
    // map marks each empty point already used as T, so a kou found from S is not examined again
    // when the scan reaches its partner point.
    int[][] map=new int[MaxX+1][MaxY+1];
		
    for (y=1; y<=MaxY; y++) {
      for(x=1; x<=MaxX; x++) {
        map[x][y]=0;
      }
    }
		
    for (y=1; y<=MaxY; y++)
      {
        for(x=1; x<=MaxX; x++)
          {
            if ( map[x][y]==1 ) continue; //マスク
            Point S=new Point(x,y);

            int IsiIro;
            if ( gbn.getUtuTrr(KURO, x, y) == true ){ IsiIro=KURO; }
            else if ( gbn.getUtuTrr(SIRO, x, y) == true ){ IsiIro=SIRO; }
            else continue;
            // IsiIro now holds the color opposite to the one allowed to play at S, and S must be
            // closed on three sides by that color plus HEN entries.
            IsiIro=IsiIro ^ HEN;
						
            //3方を囲まれ、空点が1つ
            int[] A3=gbn.CheckTateYoko(S);
            if ( A3[IsiIro]+A3[HEN] !=3 ) continue;
            if ( A3[KUU] !=1 ) continue;
            if ( A3[HEN]==2 ) continue;
						
            Vector<Point> tmp=gbn.getTateYokoLocate(S, KUU); //残りの空点
            Point T=tmp.elementAt(0);
            map[T.x][T.y]=1;
						
            //反対側も同じ形ならコウ
            if ( gbn.getUtuTrr( IsiIro, T ) == false ) continue;
            // T must be playable for IsiIro and mirror S: three sides of the opposite color or
            // HEN, and one empty side.
            A3=gbn.CheckTateYoko(T);
            if ( A3[IsiIro ^ HEN]+A3[HEN] !=3 ) continue;
            if ( A3[KUU] !=1 ) continue;

            // When IsiIro is my side it plays T then S, and half the score is offered at T; the
            // opposite branch plays S then T and offers S.
            if ( IsiIro==my_isi ){
              TamesiUtu(IsiIro, T);
              TamesiUtu(IsiIro, S);
              int val=Hyoka1(IsiIro) / 2;
              // The TamesiModosu after the if runs unconditionally, so both trial moves are undone
              // whether or not a candidate is added.
              if ( val > 0 ) Hyoka.addKoho(T, val); TamesiModosu();
              TamesiModosu();
            }
			
            if ( (IsiIro ^ HEN)==my_isi ){
              TamesiUtu(IsiIro ^ HEN, S);
              TamesiUtu(IsiIro ^ HEN, T);
              int val=Hyoka1(IsiIro ^ HEN) / 2;		
              if ( val > 0 ) Hyoka.addKoho(S, val); TamesiModosu();
              TamesiModosu();		
				    }		
					}//x
      }//y
  }

  //2子両のぞき
  private static void RyoNozoki()
  {	
    int MaxX=gbn.getBanSize(), MaxY=MaxX;
    int x,y;
		
    for (y=1; y<=MaxY; y++)
      {
        for(x=1; x<=MaxX; x++)
          {
            //のぞきが2つ以上あれば算出
            if ( gbn.isNozoki(x, y) >= 2 ) RyoNozoki(new Point(x,y));
          }
      }
  }
 private static void RyoNozoki( Point P ) //P=両のぞきの点
  {
    int[] A=gbn.CheckTateYoko(P);
    if ( A[KUU] < 3 ) return; //3目以上すき間
		
    int[] B=gbn.CheckKsm(P);
    if ( B[KURO] >0 && B[SIRO] > 0 ) return; //双方に接している
		
    Vector<Point> Ns=gbn.getNozokiKiru(P); //のぞき点
    if ( Ns.size() !=2 ) return; //のぞき点2つ以外は対象外

    //断点
    int IsiIro;
    // IsiIro, the cutting color, is the color not touching P through CheckKsm; with neither
    // present it is the color with fewer countInsideKeima stones, KURO on a tie.
    if ( B[KURO] > 0 ) IsiIro=SIRO;
    else{
      if ( B[SIRO] >0 ){ IsiIro=KURO; }
      else{
        Locate L=gbn.getLocateInfo(P);
        if ( L.countInsideKeima(KURO) > L.countInsideKeima(SIRO) ) IsiIro=SIRO;
        else IsiIro=KURO;
      }
    }
    int Teki=IsiIro ^ HEN;
		
    //断点が利いている
    for (int i=0; i<2; i++)
      {
        Point Q=Ns.elementAt(i);
        Vector<Point> K=gbn.getKsmLocate(Q, IsiIro);
        for (int n=0; n<K.size(); n++){
          Point R=K.elementAt(n);
          // If any IsiIro stone that getKsmLocate finds next to either nozoki point is already in
          // atari, the whole pattern is dropped.
          if ( gbn.getRen(R).getRoundKuuSu() ==1 ) return;
        }
      }

    //周囲の形による除外
    B=gbn.CheckRound(P);
    if ( B[Teki] ==2 && B[HEN]==3 && B[IsiIro] ==0 )  return;

    TamesiUtu(IsiIro, P);

    // Val is lowered to the worst reply: with replies scoring 70 and 30, Val ends at 30, and if
    // both exceed 50 it stays 50.
    int Val=50; //初期値
		
    for (int i=0; i<2; i++)
      {
        Point R=Ns.elementAt(i); 
        // Each pass tries one order: Teki blocks one nozoki point and IsiIro cuts at the other.
        Point S=Ns.elementAt(1-i);  //1-i=i ^1
        TamesiUtu(Teki, R);
        TamesiUtu(IsiIro, S);
        int t=Hyoka1(IsiIro);	
			
        Ren W=h_gbn.getRen(R); //Wの連を追う
			
        //アタリなら取る
        if ( W.getRoundKuuSu() ==1 ){
          TamesiUtu(IsiIro, W.getRkuuL(0));
          t=Hyoka1(IsiIro); TamesiModosu();
        }
			
        if ( t < Val ) Val=t;
        TamesiModosu();
        TamesiModosu();
      }
    TamesiModosu();
		
    //候補手を登録
    if ( Teki==my_isi ) Hyoka.addKoho(P, Val);
    else{
      boolean flag=false;
      for (int i=0; i<2; i++)
        {
          Point R=Ns.elementAt(i); 
          if ( gbn.getAtari(IsiIro, R) ==0 ) continue;
          if ( gbn.getUtuTrr(IsiIro, R) ==true ) continue;
          Hyoka.addKoho(R, Val);
          flag=true;
        }
      if ( flag==false )  Hyoka.addKoho(P, Val);
    }	
  }
		
  //死形は逃げる
  private static void DeathToNigeru()
  {
    // Only one-stone groups marked dead with Nansen above 3 are used; relations of kind 4 to 7
    // lead to points with four empty neighbours and at least two same-color stones by
    // countInsideOoKeima.
    for (Enumeration e=gbn.getGunList().elements(); e.hasMoreElements();)
      {
        Gun G=(Gun)e.nextElement();
        if ( G.getDeath()==false ) continue;
        if ( G.getIsiSu() !=1 ) continue;
        Point S=G.getYoso(0);
				
        //辺は除く
        if ( gbn.Nansen(S) <= 3 ) continue;
				
        int IsiIro=G.getIsiIro();						
        Vector<GunFromTo> L=G.getNearList();
        for (int i=0; i<L.size(); i++)
          {
            GunFromTo R=L.elementAt(i);
            int K=R.kankei;
            if ( K < 4 || K > 7 ) continue; //逃げ手
            Point T=R.ToBL;
            int[] A=gbn.CheckTateYoko(T);
            if ( A[KUU] !=4 ) continue; //周囲が全て空点
            Locate Loc=gbn.getLocateInfo(T);
            if ( Loc.countInsideOoKeima(IsiIro) <2 ) continue;
            HyokaBWadd(T);
          }
      }//for e
  }
		
  //アタリからシチョウ
  private static void AtariSicho()
  {
    int MaxX=gbn.getBanSize(), MaxY=MaxX; 
    int x,y;
		
    for (y=1; y<=MaxY; y++)
      {
        for(x=1; x<=MaxX; x++)
          {
            Point S=new Point(x,y);
            // KURO is checked first; a point is handled for SIRO only when getAtari gives zero for
            // KURO.
            if ( gbn.getAtari(KURO, S) > 0 ) AtariSicho(KURO, S);
            else if ( gbn.getAtari(SIRO, S) > 0 ) AtariSicho(SIRO, S);
          }
      }
  }		
	
  private static void AtariSicho( int IsiIro, Point S )
  {
    if ( gbn.getUtenai(IsiIro, S) == true ) return;
    if ( gbn.getUtuTrr(IsiIro, S) == true ) return;

    int Teki=IsiIro ^ HEN;
    int[] L=gbn.getTateYokoRenNo(Teki, S);
    Vector<Point> Ns=new Vector<Point>();
    int Kuu2=0, Kuu3=0;
    // Among the adjacent Teki rens, exactly one must have two liberties with no neighbour in
    // atari, and at least one must have three; a ren in atari or flagged by getSichoTrr stops the
    // search.
    for (int i=0; i<L.length; i++)
      {
        Ren R=gbn.getRen(L[i]);
        if ( R.getSichoTrr() ==true ) return;
        int N=R.getRoundKuuSu();
        if ( N==1 ) return; //既にアタリ
        if ( N==2 )
          {
            //周囲の連にアタリがあるか
            boolean Atari=false;
            for (int n=0; n<R.getRoundRenSu(); n++)
              {
                int K=R.getRoundRenNo(n);
                if ( gbn.getRen(K).getRoundKuuSu() ==1 ) Atari=true;
              }
            if ( Atari==false ) Kuu2++;
          }
        if ( N==3 ){ Kuu3++; Ns.add(R.getYoso(0)); }
      }
    if ( Kuu2 !=1 ) return; //アタリになる連は1つのみ
    if ( Kuu3 ==0 ) return; //ダメ3の連が必要
				
    //逃げ辿り
    TamesiUtu(IsiIro, S);
    if ( TamesiUtu(Teki, getTateYokoAtariTugi(S)) == false ){
      TamesiModosu(); return;
    }

    //シチョウになるか
    boolean flag=false; Vector<Point> Vec;
    // Each three-liberty ren is tested with ThinkSicho from its first stone, and the first ladder
    // found ends the loop.
    for (int i=0; i< Ns.size(); i++)
      {
        Point R=Ns.elementAt(i);
        flag=Tesuji.ThinkSicho(h_gbn, R);
        if ( flag==true ) break;
      }
			
    //シチョウなら計算
    if ( flag==true ){
      Vec=Tesuji.getSichoTejun();
      if ( Vec.size() >= 2 ){
        // The first two ladder moves are played for IsiIro and scored at S, then undone before the
        // S move and its reply.
        for (int i=0; i<2; i++) TamesiUtu(IsiIro, Vec.elementAt(i));
        Hyoka.addKoho(S, Hyoka1(IsiIro));
        TamesiModosu(); TamesiModosu();
      }
    }
    TamesiModosu(); TamesiModosu();
  }
	
  //アタリを逃げる点を返す
  private static Point getTateYokoAtariTugi( Point S )
  {
    Point Z=new Point(0,0); //該当なし
    h_gbn.initRen();
    // IsiIro is the color opposite the stone at S, which is the side whose ren may be in atari.
    int IsiIro=h_gbn.getRen(S).getIsiIro() ^ HEN;
    int[] L=h_gbn.getTateYokoRenNo(IsiIro, S);
    // Only the first adjacent ren in atari is handled: a neighbouring ren with one liberty is
    // captured there, otherwise the ren extends into its own last liberty.
    for (int i=0; i<L.length; i++)
      {
        Ren R=h_gbn.getRen(L[i]);
        if ( R.getKuuSu(h_gbn) !=1 ) continue;
				
        int N=R.getRoundRenSu();
        for (int n=0; n<N; n++)
          {
            int K=R.getRoundRenNo(n);
            Ren Q=h_gbn.getRen(K);
            if ( Q.getKuuSu(h_gbn) ==1 ) return Q.getRkuuL(0); //周囲の連を取る
          }
         return R.getRkuuL(0); //単純に逃げる
      }
    return Z; //該当なし
  }
	
  //放り込みアタリ
  private static void HourikomiAtari()
  {
    for (Enumeration e=gbn.getRenList().elements(); e.hasMoreElements();)
      {
        Ren R=(Ren)e.nextElement();
        if ( R.getRoundKuuSu() !=2 ) continue; //ダメ2の連
        HourikomiAtari(R);
      }
  }
  //ダメ2の連
  private static void HourikomiAtari( Ren R )
  {
    Point Q1=R.getRkuuL(0);
    Point Q2=R.getRkuuL(1);
		
    int IsiIro=R.getIsiIro();
    int Teki=IsiIro ^ HEN;
		
    Point Q3=new Point(0,0); //該当なし
    // Exactly one of the two liberties must be playable for Teki; it becomes Q3, and Q2 is swapped
    // to hold the other.
    if ( gbn.getUtuTrr(Teki, Q1) ==true && 
         gbn.getUtuTrr(Teki, Q2) ==true ) return; //両方に打てる
    if ( gbn.getUtuTrr(Teki, Q1) ==true ) Q3=Q1;
    else if ( gbn.getUtuTrr(Teki, Q2) ==true ){ Q3=Q2; Q2=Q1; }
    else return; //どちらにも打てない
		
    if ( Q3.x==0 ) return;
    if ( gbn.getJiSts(Q3) ==0 ) return;
		
    Ji Jik=gbn.getJi(Q3);
    if ( Jik==null ) return;
    if ( Jik.getJiSu() !=2 ) return;
    // Teki throws in at Q3 and IsiIro fills Q2; the fill must leave IsiIro's ren at Q2 with
    // exactly one liberty.
    if ( TamesiUtu(Teki, Q3) == false ) return;
    if ( TamesiUtu(IsiIro, Q2) ==false ){
      TamesiModosu(); return;
    }
		
    h_gbn.initRen();
    if ( h_gbn.getRen(Q2).getKuuSu(h_gbn) !=1 ){
      TamesiModosu(); TamesiModosu(); return;
    }
				
    // The fill at Q2 may have taken Teki's stone at Q3.
    Ren Rn=h_gbn.getRen(Q3);
    if ( Rn==null || h_gbn.getStatus(Q3)==KUU ){ TamesiModosu(); TamesiModosu(); return; }
    // The return value is ignored; liberties are recounted on h_gbn before the first one, Q4, is
    // read.
    Rn.getKuuSu(h_gbn);
    Point Q4=Rn.getRkuuL(0);
    // Only the fill at Q2 is undone, so Teki's stone at Q3 stays for the next sequence.
    TamesiModosu();
		
    // The sequence IsiIro Q4, Teki Q2, IsiIro Q3 undoes exactly the moves already made on each
    // failure; success leaves four moves to undo.
    if ( TamesiUtu(IsiIro, Q4) ==false ){
      TamesiModosu(); return;
    }
    if ( TamesiUtu(Teki, Q2) ==false ){
      TamesiModosu(); TamesiModosu(); return;
    }
    if ( TamesiUtu(IsiIro, Q3) ==false ){
      TamesiModosu(); TamesiModosu(); TamesiModosu(); return;
    }

    int N=Hyoka1(Teki);
    // Scored for Teki; if Teki is my side the throw-in Q3 is offered, otherwise Q2.
    if ( Teki==my_isi ) Hyoka.addKoho(Q3, N);
    else Hyoka.addKoho(Q2, N);
    TamesiModosu(); TamesiModosu(); TamesiModosu(); TamesiModosu();
  }
	
  //2目の頭のハネ
  private static void Hane2MokuAtama()
  {
    for (Enumeration e=gbn.getRenList().elements(); e.hasMoreElements();)
      {
        Ren R=(Ren)e.nextElement();
        if ( R.getIsiSu() ==1 ) continue; //1子は除く
        if ( R.getRoundKuuSu() !=3 ) continue; //ダメ3の連
        Hane2MokuAtama(R);
      }
  }
  //2目の頭のハネ
  private static void Hane2MokuAtama( Ren R )
  {
    int IsiIro=R.getIsiIro();
    int Teki=IsiIro ^ HEN;
		
    for (int i=0; i<3; i++)
      {
        Point Q1=R.getRkuuL(i);
        int[] A=gbn.CheckRound(Q1);
        // Q1 must show six empty points and one stone of each color by CheckRound, with exactly
        // one Teki stone by CheckKsm.
        if ( A[KUU] !=6 || A[KURO] !=1 || A[SIRO] !=1 ) continue;
        int[] B=gbn.CheckKsm(Q1);
        if ( B[Teki] !=1 ) continue;
				
        Point Q3=gbn.getTateYokoLocate(Q1, IsiIro).elementAt(0);
        Point Q4=gbn.getKsmLocate(Q1, Teki).elementAt(0);
        // The IsiIro stone beside Q1 and the Teki stone at Q4 must be in KK_TUKE relation; Q1 is
        // not offered when Teki's ren at Q4 is in atari.
        if ( Kankei.Kankei2Point(Q3, Q4) !=KK_TUKE ) continue;
        if ( gbn.getRen(Q4).getRoundKuuSu() !=1 ) Hyoka.addKoho(Q1, HyokaBW(Q1));
      }
  }
		
  //ハネ、アテ、ノビ
  private static void HaneAteNobi()
  {
    for (Enumeration e=gbn.getRenList().elements(); e.hasMoreElements();)
      {
        Ren R=(Ren)e.nextElement();
        if ( R.getIsiSu() !=1 ) continue;
        if ( R.getRoundKuuSu() !=2 ) continue;
        HaneAteNobi(R);
      }
  }
	
  //ダメ2の1子
  private static void HaneAteNobi( Ren R )
  {
    Point Q1=new Point(0,0), Q2=new Point(0,0);
			
    int IsiIro=R.getIsiIro();
    for (int i=0; i<2; i++)
      {
        Point S=R.getRkuuL(i);
        int[] A=gbn.CheckTateYoko(S);
        // Q2 is the liberty with one empty and three IsiIro sides, Q1 the one with two of each; if
        // both liberties pass the same test, the later one wins.
        if ( A[KUU]==1 && A[IsiIro] ==3 ) Q2=S;
        else if ( A[KUU]==2 && A[IsiIro] ==2 ) Q1=S;
      }

    if ( Q1.x==0 || Q2.x==0 ) return;
    // Q3 is the point GetOverSide gives from the stone through Q1, and it must be empty with four
    // empty neighbours.
    Point Q3=Basic.GetOverSide(R.getYoso(0), Q1);
    if ( gbn.getStatus(Q3) !=KUU ) return;
    if ( gbn.CheckTateYoko(Q3)[KUU] !=4 ) return; //周囲が全て空点
		
    Point Q4=new Point(0,0);
    Vector<Point> Vec=gbn.getTateYokoLocate(Q1, KUU);
    // Q4 ends as the last empty neighbour of Q1 other than Q3.
    for (int i=0; i<Vec.size(); i++)
      {
        Point S=Vec.elementAt(i);
        if ( S.x==Q3.x && S.y==Q3.y ) continue;
        Q4=S;
      }

    if ( Q4.x==0 ) return;
    if ( gbn.CheckTateYoko(Q4)[KUU] !=3 ) return; //空点3つ
		
    int Teki=IsiIro ^ HEN;
    // Teki Q1, IsiIro Q2, Teki Q3 is scored for Teki and undone, then UtuHyoka1 for IsiIro at Q4
    // is added.
    TamesiUtu(Teki, Q1); TamesiUtu(IsiIro, Q2); TamesiUtu(Teki, Q3);
    int N=Hyoka1(Teki); TamesiModosu(); TamesiModosu(); TamesiModosu();
		
    N=N+UtuHyoka1(IsiIro, Q4);
		
    //候補登録と予約
    if ( Teki==my_isi ){
      Hyoka.addKoho(Q1, N);
      Yoyaku.add(Q1, Q2, Q3);
    }else{
      Hyoka.addKoho(Q4, N);
    }
  }
}
