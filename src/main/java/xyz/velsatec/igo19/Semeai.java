/*
 * Proposes moves for capturing races (semeai) between adjacent stone groups. The public
 * SearchSemeai stores the board and both colours in shared static fields and runs init(). The
 * private SearchSemeai then pairs each group that is flagged for a race, and is not of your_isi's
 * colour, with its neighbouring group that has the fewest liberties, and hands the pair to
 * ThinkSemeai. ThinkSemeai either scores free areas or runs a fixed cascade of checks that usually
 * stops at the first one reporting a candidate, and every check scores moves through
 * Hyoka.addKoho. Many checks play trial moves on h_gbn with TamesiUtu, rebuild its chains or
 * groups, and undo with TamesiModosu, so the entry method must run first to set the shared state.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Has no instance state: every method is static and reads the gbn, my_isi and your_isi fields that
 * the public SearchSemeai sets before the search starts.
 */
public class Semeai extends Tamesu implements GoConst {

	/**
	 *　コンストラクタ
	 */
	public Semeai() {}

	/**
	 * 攻め合いを考えるメソッド
	 * 
	 */
	public static void SearchSemeai(Goban b,int my) {
    
		//属性を設定する
		gbn = b;
		// The caller's colour is kept so that every helper can test whether a group belongs to the
		// side to move.
		my_isi = my;
		// XOR with HEN gives the opposing colour code; the same idiom produces every your_iro
		// below.
		your_isi = my_isi ^ HEN;
		// The name is set before init and before any candidate is scored in this pass.
		Hyoka.setName("Semeai");
    
		//初期化する
		init();

		//攻め合いを探す
		SearchSemeai();
    
		return;
	}

	//----------------------------------------------------------------------
	//攻め合いになっている石群を探す
	//----------------------------------------------------------------------
	private static void SearchSemeai() {
    
		// Walks the board's whole group list; each qualifying group gets at most one ThinkSemeai
		// call.
		Enumeration<Gun> enum1 = gbn.getGunList().elements();
		while (enum1.hasMoreElements()) {
			Gun Gun = enum1.nextElement();
			// Opponent groups are not used as the starting side, but ThinkSemeai still evaluates
			// them as the partner of one of our groups.
			if (Gun.getIsiIro() == your_isi)
				continue;
			//攻め合いを考えるかどうか
			if (Gun.getSemeai() == false)
				continue;
      
			//攻め合いの相手を捜す
			Vector<Integer> RoundGunNo = Gun.getSemeaiRoundGun(gbn);
			// With several neighbouring groups, the one with the fewest liberties is chosen; for
			// example, neighbours with 3, 2 and 2 liberties select the first group with 2, because
			// the strict < keeps the earliest of equal counts.
			if(RoundGunNo.size()>=2){
				// 999 acts as a ceiling above any real liberty count, so the first neighbour
				// always replaces it.
				int DameSave = 999;
				int NoSave = 0;
				for (int j = 0; j < RoundGunNo.size(); ++j) {
        
					//相手の石群のダメの数を求める
					int no = RoundGunNo.elementAt(j).intValue();
					Gun Gun2 = gbn.getGun(no);
					// A cached count of 0 is treated as not yet computed and is recounted from the
					// board.
					int DameSu = Gun2.getDameSu();
					if (DameSu == 0) {
						DameSu = Gun2.countDameSu(gbn);
					}
					if (DameSu < DameSave) {
						DameSave = DameSu;
						NoSave = no;
					}
				}
				// NoSave stays 0 when no neighbour was chosen, so group number 0 is never used as
				// a partner.
				if (NoSave > 0) {
					Gun PartGun = gbn.getGun(NoSave);
					//相手との攻め合いを考える
					ThinkSemeai(Gun,PartGun);
				}
			}
			else if(RoundGunNo.size()==1){
			      
				// With exactly one neighbouring group there is nothing to compare, and it becomes
				// the partner directly; an empty list skips the group.
				int no = RoundGunNo.elementAt(0).intValue();
        
				//相手の石群
				Gun PartGun = gbn.getGun(no);
        
				//相手との攻め合いを考える
				ThinkSemeai(Gun,PartGun);
			}
		}
		return;
	}
  
	//----------------------------------------------------------------------
	// 攻め合いを考える
	//----------------------------------------------------------------------
	private static void ThinkSemeai(Gun Gun,Gun PartGun) {
    
		//一子の石群の場合は考えない
		if (Gun.getIsiSu() == 1)
			return ; 
		// Races involving a single stone on either side are left to other evaluators.
		if (PartGun.getIsiSu() == 1)
			return ; 

		//ここから少し複雑な処理を行う
		int Point = Gun.getIsiSu() + PartGun.getIsiSu();
		// The score grows with the number of stones at stake; for example, 3 and 4 stones give
		// (3+4)*4 = 28 for every candidate found below.
		Point *= 4;
      
		//お互いに自由な場所が３未満の場合
		if (Gun.getFreeSu() < 3 && PartGun.getFreeSu() < 3) {
        
			// A win or loss flag on either group means the outcome is already decided, so liberty
			// arithmetic in ThinkSemeaiLost replaces the cascade.
			if (Gun.getSemeaiWin() || PartGun.getSemeaiWin() || Gun.getSemeaiLost() || PartGun.getSemeaiLost()) {
        		
				//ダメの数で攻め合いを考える
				ThinkSemeaiLost(Gun, PartGun,Point);
			}
			else if (Gun.getFreeSu() >= 2 && PartGun.getFreeSu() >= 2) {
        
				return;
        		
			}
			else {
        
				//死活の高点を確認する
				if (LifeDeathHeighPoint(Gun, Point)) {
					return;
				}
				        		
				//三目の石群の死活を考える
				boolean res = LifeDeath3sente(Gun, Point);
				// Both calls run before the result is tested, so candidates for both groups are
				// scored even when the first call succeeds.
				boolean res2 = LifeDeath3sente(PartGun, Point);
				if (res || res2) {
					return;
				}
        
				//三目の石群の死活を考える
				res = LifeDeath3(Gun, PartGun,Point);
				res2 = LifeDeath3(PartGun, Gun,Point);
				if (res || res2) {
					return;
				}
        		
				//ダメの場所を求める
				Vector<Point> DameList1 = PartGun.getDameLocate();
				Vector<Point> DameList2 = Gun.getDameLocate();
        		
				//ダメが３対３の場合
				Point p = get3vs3(Gun,PartGun,DameList2,DameList1);
				// The helpers return (0,0) when nothing is found, so a positive x marks a real
				// point.
				if(p.x > 0){
					Hyoka.addKoho(p, Point);
					return;
				}
        		
				//アタリを確認する
				res = IsiToruKaishou(Gun, Point,PartGun);
				res2 = IsiToruKaishou(PartGun, Point,Gun);
				if (res || res2)
					return;
				res = SichoToruKaishou(Gun, Point);
				res2 = SichoToruKaishou(PartGun, Point);
				if (res || res2)
					return;
				res = SichoToruKaishou2(Gun, Point);
				res2 = SichoToruKaishou2(PartGun, Point);
				if (res || res2)
					return;
				res = Toru2to3(Gun, Point);
				res2 = Toru2to3(PartGun, Point);
				if (res || res2)
					return;
				res = LifeDeath1to2(Gun, Point);
				res2 = LifeDeath1to2(PartGun, Point);
				if (res || res2)
					return;
				res = LifeDeath2to3sente(Gun, Point);
				res2 = LifeDeath2to3sente(PartGun, Point);
				if (res || res2)
					return;
				res = LifeDeath2to3(Gun, Point);
				res2 = LifeDeath2to3(PartGun, Point);
				if (res || res2)
					return;
				// Only the partner's two-eye group is tested for being reduced to one eye.
				if (LifeDeath2to1(PartGun, Point))
					return;
				res = SemeaiHane(Gun, Point);
				res2 = SemeaiHane(PartGun, Point);
				if (res || res2)
					return;
				res = SemeaiFreeArea(Gun, Point);
				res2 = SemeaiFreeArea(PartGun, Point);
				if (res || res2)
					return;
				res = KakemekamoToKakeme(Gun, Point);
				res2 = KakemekamoToKakeme(PartGun, Point);
				if (res || res2)
					return;
				res = KakemekamoToKakeme2(Gun, Point);
				res2 = KakemekamoToKakeme2(PartGun, Point);
				if (res || res2)
					return;
                
				// 共通のダメかどうかを確認する
				Point p1 = getDameCommon(DameList1,DameList2);
				if(p1.x > 0){
					Hyoka.addKoho(p1, Point);
					return;
				}
                
				// 辺の領地性を確認する
				Point p2 = getSideMyArea(DameList1);
				if(p2.x > 0){
					Hyoka.addKoho(p2, Point);
				}
                
				Point p3 = getKosumiLife(DameList1);
				if(p3.x > 0){
					Hyoka.addKoho(p3, Point);
				}
                
				Point p4 = getAtari(DameList1);
				if(p4.x > 0){
					Hyoka.addKoho(p4, Point);
				}
                
				Point p5 = getKosumiSemeai(DameList1);
				if(p5.x > 0){
					Hyoka.addKoho(p5, Point);
				}
                
				Point p6 = get1kenSemeai(DameList1);
				if(p6.x > 0){
					Hyoka.addKoho(p6, Point);
				}

				// A hane-style liberty fill takes precedence: it returns before the plain liberty
				// fill below is scored.
				Point p8 = getDameTsumeHane(DameList1,Gun);
				if(p8.x > 0){
					Hyoka.addKoho(p8, Point);
					return;
				}
                
				Point p7 = getDameTsume(DameList1,DameList2);
				if(p7.x > 0){
					Hyoka.addKoho(p7, Point);
				}
			}
		}
		else {
			// Groups with enough free space are compared by how close their free points are.
			ThinkSemeaiFree3(Gun,PartGun);
		}
		return ;
	}
    
	//----------------------------------------------------------------------
	// 勝敗が出ている場合の攻め合いを考える
	//----------------------------------------------------------------------
	private static void ThinkSemeaiLost(Gun Gun,Gun PartGun, int Point) {
    
		//石の数が３未満の場合は考えない
		if (Gun.getIsiSu() < 3 || PartGun.getIsiSu() < 3)
			return ;
      
		// ダメの数
		int dameno = Gun.getDameSu();
		int dameno2 = PartGun.getDameSu();
        
		// 連の数を考慮する
		int rensu = Gun.getRenSu();
		int rensu2 = PartGun.getRenSu();
		// Each chain beyond the first costs one liberty; for example, 5 liberties spread over 3
		// chains count as 5-(3-1) = 3.
		if (rensu >= 2)
			dameno -= (rensu - 1);
		if (rensu2 >= 2)
			dameno2 -= (rensu2 - 1);
        
		int sa = Math.abs(dameno - dameno2);
		int attack_iro = Gun.getIsiIro();

		//ダメ数の差が２以上、もしくはダメ数が４以上の時は自由な場所を評価する
		if (sa >= 2 || dameno >= 4) {
        
			if (Gun.getIsiIro() == my_isi) {
				SemeaiFreeArea(Gun, 32);
			}
			else {
				SemeaiFreeArea(PartGun, 32);
			}
		}

		// ダメ数の差が０の時
		if (sa == 0 && dameno + dameno2 == 4) {
			boolean res = false;
			if (attack_iro == my_isi)
				res = DameSa0_2te2te(Gun, PartGun, Point);
			else
				res = DameSa0_2te2te(PartGun, Gun, Point);
			if (res == true)
				return ;
		}
		// ダメ数の差が１の時
		else if (sa == 1 && dameno2 + dameno == 5) {
			boolean res = false;
			if (dameno == 2) {
				res = DameSa1_2te3te(Gun, PartGun, Point);
				if (res == false)
					res = DameSa1_UtuTrr(Gun, PartGun, Point);
			}
			else {
				res = DameSa1_2te3te(PartGun, Gun, Point);
				if (res == false)
					res = DameSa1_UtuTrr(PartGun, Gun, Point);
			}
			if (res == true)
				return ;
		}
		// アタリ候補を検索する
		boolean res1 = IsiToruKaishou(Gun, Point,PartGun);
		boolean res2 = IsiToruKaishou(PartGun, Point,Gun);
		if (res1 || res2)
			return ;

		// シチョウで取られる連を解消する
		res1 = SichoToruKaishou(Gun, Point);
		res2 = SichoToruKaishou(PartGun, Point);
		if (res1 || res2)
			return ;

		// シチョウで取られる連を解消する（２）
		res1 = SichoToruKaishou2(Gun, Point);
		res2 = SichoToruKaishou2(PartGun, Point);
		if (res1 || res2)
			return ;

		// 死活を考える
		res1 = LifeDeath3(Gun, PartGun,Point);
		res2 = LifeDeath3(PartGun, Gun,Point);
		if (res1 || res2)
			return ;

		//ダメを詰める
		if (attack_iro == my_isi) {
			DameTsume(Gun, PartGun, Point);
		}
		else {
			DameTsume(PartGun, Gun, Point);
		}
        
		// 目が３の地の要所を評価する
		LifeDeath3notSemeai(Gun, 15);
		LifeDeath3notSemeai(PartGun, 15);
        
		return ;
	}
    
	//----------------------------------------------------------------------
	// アタリ候補を検索する
	//----------------------------------------------------------------------
	private static boolean IsiToruKaishou(Gun Gun, int Point,Gun PartGun) {
    
		//相手の石の色
		int your_iro = Gun.getIsiIro() ^ HEN;
    
		//相手の石群の位置（見つからない場合のため２箇所持ってくる）
		Point touch1 = PartGun.getYoso(0);
		// The last stone is a fallback, in case the first stone's position no longer finds the
		// group after the trial move.
		Point touch2 = PartGun.getLastYoso();
    
		boolean res = false;
		int[] RenNoList = Gun.getRenNo();
		for (int i = 0; i < RenNoList.length; ++i) {
      
			//アタリになっている連を求める
			Ren ren = gbn.getRen(RenNoList[i]);
			// Only chains in atari, with exactly one liberty, are considered.
			if (ren.getRoundKuuSu() != 1)
				continue;
			Point atari_pos = ren.getRkuuL(0);

			//打てない場所の処理
			if (gbn.getUtenai(my_isi, atari_pos))
				continue;

			//打つと取られる場所の処理
			if (gbn.getUtuTrr(my_isi, atari_pos))
				continue;

			//アタリの連を取った結果は？
			if (TamesiUtu(your_iro, atari_pos)) {
        
				//打った後の石群の目の数を調べる
				h_gbn.initRenJiGun();
				// Chains, territories and groups are rebuilt on the trial board before the partner
				// group is looked up.
				Gun g = h_gbn.getGun(touch1);
				if (g == null)
					g = h_gbn.getGun(touch2);
				// The capture counts only if the partner group then has at least four eyes; the
				// trial is undone only on this path, where TamesiUtu succeeded.
				if (g.getMeSu() >= 4) {
        
					// 得点を加点する
					Hyoka.addKoho(atari_pos, Point);
					res = true;
				}
				TamesiModosu();
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	// アタリの連を取って目を２から３に増やす手を考える
	//-------------------------------------------------------------------
	private static boolean Toru2to3(Gun Target,int Point) {
    
		// Only groups with exactly two eyes and no free points qualify.
		if (!(Target.getMeSu() == 2))
			return false;
    
		//フリーな場所
		if (Target.getFreeSu() >= 1)
			return false;

		//自分の石の色
		int iro = Target.getIsiIro();
    
		//石群の位置（見つからない場合のため２箇所持ってくる）
		Point touch1 = Target.getYoso(0);
		Point touch2 = Target.getLastYoso();
    
		int[] RenNoList = Target.getRenNo();
    
		Vector<Integer> AtariList = new Vector<Integer>();
		for (int i = 0; i < RenNoList.length; ++i) {
			Ren ren = gbn.getRen(RenNoList[i]);
			// Neighbour chains of every chain in the group are scanned, collecting those in atari.
			for (int j = 0; j < ren.getRoundRenSu(); ++j) {
				int No = ren.getRoundRenNo(j);
				Ren roundRen = gbn.getRen(No);
				if (roundRen.getRoundKuuSu() == 1) {
          
					//アタリになる連を取り出す
					Util.addInteger(AtariList, roundRen.getRenNo());
				}
			}
		}
    
		//アタリになる連を取る場所を考える
		boolean res = false;
		for (int j = 0; j < AtariList.size(); ++j) {
			int no = AtariList.elementAt(j).intValue();
			Ren atariRen = gbn.getRen(no);
			Point point = atariRen.getRkuuL(0);
      
			//打った後の目の数を求める
			TamesiUtu(iro, point);
			h_gbn.initRenJiGun();
			Gun g = h_gbn.getGun(touch1);
			if (g == null)
				g = h_gbn.getGun(touch2);
			int mesu = g.getMeSu();
			TamesiModosu();

			//目の数が３以上になる
			if (mesu > 2) {
        
				//自分の石の場合
				if (iro == my_isi) {
        
					//得点を加点する
					Hyoka.addKoho(point, Point);
					res = true;
				}
				else {
					// For an opponent's target, the move scored is the single liberty of each
					// chain touching the capturable chain that is itself in atari, rather than the
					// capture point.
					for (int k = 0; k < atariRen.getRoundRenSu(); ++k) {
						int no2 = atariRen.getRoundRenNo(k);
						Ren atariRen2 = gbn.getRen(no2);
						if (atariRen2.getRoundKuuSu() == 1) {
            
							//得点を加点する
							Hyoka.addKoho(atariRen2.getRkuuL(0), Point);
							res = true;
						}
					}
				}
			}
		}
		return res;
	}
    
	//----------------------------------------------------------------------
	//シチョウで取られる連を解消する手を検索する
	//----------------------------------------------------------------------
	private static boolean SichoToruKaishou(Gun Gun, int Point) {
    
		// 自分の色を保持する
		int iro = Gun.getIsiIro();

		// 自分の石の色になっているかどうか
		if (iro != my_isi) {
			// Only our own groups look for ladder escapes.
			return false;
		}

		Point touch1 = Gun.getYoso(0);
		Point touch2 = Gun.getLastYoso();
		boolean res = false;
		int[] RenNo = Gun.getRenNo();
		for (int i = 0; i < RenNo.length; ++i) {

			// 連の周りの空点が２つの時のみ
			Ren ren = gbn.getRen(RenNo[i]);
			// Only chains of the group with exactly two liberties are examined; their neighbours
			// may be caught in a ladder.
			if (ren.getRoundKuuSu() != 2)
				continue;

			// 周りの連がシチョウで取られるか
			for (int j = 0; j < ren.getRoundRenSu(); ++j) {
				int no = ren.getRoundRenNo(j);
				Ren Ren2 = gbn.getRen(no);
				boolean sicho = Ren2.getSichoTrr();
				if (!sicho)
					continue;

				// シチョウの場所に打って逃げられるかを調べる
				Point atari_pos = Ren2.getSichoLocate();
				TamesiUtu(iro, atari_pos);
				// If the stone played at the ladder point can itself be laddered, the escape fails
				// and the trial is undone at once.
				boolean res2 = Tesuji.ThinkSicho(h_gbn, atari_pos);
				if (res2 == true) {
					TamesiModosu();
					continue;
				}

				// 打った後の石群の状態を調べる
				h_gbn.initRenJiGun();
				// The new stone's group on the rebuilt trial board must be neither in a race nor
				// dead for the move to score.
				Gun g = h_gbn.getGun(atari_pos);
				boolean semeai = g.getSemeai();
				boolean dead = g.getDeath();
				TamesiModosu();
				if (semeai == true)
					continue;
				if (dead == true)
					continue;

				// 得点を加点する
				Hyoka.addKoho(atari_pos, Point);
				res = true;
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	//相手の連をシチョウで取る手を考える
	//----------------------------------------------------------------------
	private static boolean SichoToruKaishou2(Gun Gun, int Point) {

		// 自分の石の色
		int iro = Gun.getIsiIro();

		// 自分の石の色になっているかどうか
		if (iro != my_isi) {
			return false;
		}

		// ダメが１箇所しかない場合は考えない
		int DameNo = Gun.getDameSu();
		// A group with a single liberty is skipped; zero or two or more liberties continue.
		if (DameNo == 1)
			return false;

		//相手の石の色
		int your_iro = iro ^ HEN;
		boolean res = false;
		int[] RenNo = Gun.getRenNo();
		for (int i = 0; i < RenNo.length; ++i) {
			Ren ren = gbn.getRen(RenNo[i]);

			// 周りの連を見つける
			for (int j = 0; j < ren.getRoundRenSu(); ++j) {
				int no = ren.getRoundRenNo(j);
				Ren Ren2 = gbn.getRen(no);
				if (Ren2.getRoundKuuSu() != 2)
					continue;

				Point atari_pos = Ren2.getYoso(0);
				for (int k = 0; k < Ren2.getRoundKuuSu(); ++k) {
					Point pos = Ren2.getRkuuL(k);

					// A liberty of the neighbouring chain where our stone would be captured is
					// worked around by playing on its only empty orthogonal neighbour instead.
					if (gbn.getUtuTrr(iro, pos)) {

						// 隣の空点
						Vector<Point> TateYokoList = gbn.getTateYokoLocate(pos, KUU);

						if (TateYokoList.size() == 1) {
							Point point = TateYokoList.elementAt(0);

							// That neighbour must touch at least one of our stones orthogonally
							// before it is tried.
							if (gbn.CheckTateYoko(point)[iro] == 0)
								continue;
							// 打ってシチョウで取れるか？
							TamesiUtu(iro, point);
							// The ladder test targets the neighbouring chain's first stone on the
							// trial board.
							boolean res2 = Tesuji.ThinkSicho(h_gbn, atari_pos);
							if (res2 == true) {
								int pt = Point;
								// When the move does not put the opponent in atari, the score is
								// halved with integer division; for example, 28 becomes 14.
								if (gbn.getAtari(your_iro, point) == 0)
									pt /= 2;

								// 得点を加点する
								Hyoka.addKoho(point, pt);
								res = true;
							}
							TamesiModosu();
						}
					}
				}
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	//欠け目になりそうな場所を検索するメソッド
	//----------------------------------------------------------------------
	private static boolean KakemekamoToKakeme(Gun Gun, int Point) {
    
		// 自分の色を保持する
		int iro = Gun.getIsiIro();
		int your_iro = iro ^ HEN;
    
		boolean res = false;
		for (int i = 0; i < Gun.getJisu(); ++i) {
			int no = Gun.getJiNo(i);
			Ji ji = gbn.getJi(no);

			for (int j = 0; j < ji.getJiSu(); ++j) {
      
				//全ての地の要素
				Point Locate = ji.getYoso(j);
				// Only territory points flagged as possible false eyes are examined; their empty
				// diagonal points are the candidates.
				int kakeme = gbn.getKakeme(Locate);
				if (kakeme == IS_KAKEME_KAMO) {
        
					Vector<Point> List = gbn.getKsmLocate(Locate, KUU);
					for (int k = 0; k < List.size(); ++k) {
						Point candidate = List.elementAt(k);
						if (gbn.getUtuTrr(your_iro, candidate))
							continue;
						int sts = gbn.getJiSts(candidate);
						// Candidates must be neutral (JiSts of 0), and a point with two empty and
						// two own orthogonal neighbours on the second line is dropped.
						if (sts == 0) {
              
							int[] TateYokoList = gbn.CheckTateYoko(candidate);
							if (TateYokoList[KUU] == 2) {
								if (TateYokoList[iro] == 2) {
                
									// ２線の場合は除く
									int nansen = gbn.Nansen(candidate);
									if (nansen == 2)
										continue;
								}
							}
              
							// 得点を加点する
							Hyoka.addKoho(candidate, Point);
							res = true;
						}
					}
				}
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	//欠け目になりそうな場所を検索するメソッド（２）
	//----------------------------------------------------------------------
	private static boolean KakemekamoToKakeme2(Gun Gun, int Point) {
    
		// 自分の色を保持する
		int iro = Gun.getIsiIro();
		int your_iro = iro ^ HEN;
    
		//全ての地に対して
		boolean res = false;
		for (int i = 0; i < Gun.getJisu(); ++i) {
			int no = Gun.getJiNo(i);
			Ji ji = gbn.getJi(no);
			if (ji.getKakeme() == IS_KAKEME_KAMO) {
        
				int kosu = ji.getJiSu();
				// Only two- or three-point territories flagged as possible false eyes are handled.
				if (kosu == 3 || kosu == 2) {
          
					//三つの地の場合
					if (kosu == 3) {
						// For a three-point territory with one border point, the neutral empty
						// points next to that border point are scored first.
						if (ji.getBorderSu() == 1) {
							Point wari = ji.getBoaderLocate().elementAt(0);
							Vector<Point> TateYokoLocate = gbn.getTateYokoLocate(wari, KUU);
							for (int j = 0; j < TateYokoLocate.size(); ++j){
                
								// 得点を加点する
								Point moto = TateYokoLocate.elementAt(j);
								int JiSts = gbn.getJiSts(moto);
								if (JiSts == 0){
									Hyoka.addKoho(moto, Point);
									res = true;
								}
							}
							if (res)
								continue;
						}
					}
          
					for(int k = 0; k < ji.getJiSu(); ++k){

						Point vital_point = ji.getYoso(k);
						// Otherwise a vital point must be a confirmed false-eye point, empty, and
						// playable by both colours.
						if (gbn.getKakeme(vital_point) != IS_KAKEME)
							continue;
						int sts = gbn.getStatus(vital_point);
						if (sts != KUU)
							continue;
            
						// 打てない場所の処理
						if (gbn.getUtenai(your_iro, vital_point))
							continue;
						if (gbn.getUtenai(iro, vital_point))
							continue;
            
						// 得点を加点する
						Hyoka.addKoho(vital_point, Point);
						res = true;
					}
				}
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	// ダメが３対３の局面
	//----------------------------------------------------------------------
	private static Point get3vs3(Gun Gun1,Gun Gun2,Vector<Point> DameList1,Vector<Point> DameList2){
    
		Point return_point = new Point(0,0);
		// The helper applies only when both groups have exactly three liberties.
		if(DameList1.size() != 3)
			return return_point;
		if(DameList2.size() != 3)
			return return_point;
        
		// 自分の色
		int iro = Gun1.getIsiIro();
		int your_iro = iro ^ HEN;
        
		//共通のダメ
		Point AtariPos = getDameCommon2(DameList1,DameList2);
        
		//シチョウで取られる連が存在するか
		int renno[] = Gun1.getRenNo();
		Point torupos = new Point(0,0);
		for(int ren=0;ren<renno.length;++ren){
			Ren ren1 = gbn.getRen(renno[ren]);
			boolean sicho = ren1.getSichoTrr();
			// Only the first chain of the group that can be laddered is used.
			if(sicho){
				torupos = ren1.getSichoLocate();
				break;
			}
		}
        
		if(torupos.x>0){
    
			// If Gun1 is the opponent's group, we capture by ladder at that location; if it is
			// ours, we instead fill one of the partner's liberties that we may play and that is
			// not the shared one.
			if(your_iro == my_isi){
				return torupos;
			}
			for(int i=0;i<DameList2.size();++i){
				Point atarinai = DameList2.elementAt(i);
				if(gbn.getUtenai(my_isi, atarinai))
					continue;
				if(gbn.getUtuTrr(my_isi, atarinai))
					continue;
				if(atarinai.equals(AtariPos))
					continue;
				else
					return atarinai;
			}
		}	
        
		int renno2[] = Gun2.getRenNo();
		Point torupos2 = new Point(0,0);
		for(int ren=0;ren<renno2.length;++ren){
			Ren ren1 = gbn.getRen(renno2[ren]);
			boolean sicho = ren1.getSichoTrr();
			if(sicho){
				torupos2 = ren1.getSichoLocate();
				break;
			}
		}
        
		if(torupos2.x>0){
    	       
			// The mirror case: a ladderable chain in Gun2 is captured when Gun1 is ours; otherwise
			// a non-shared liberty of Gun1 is returned, without the legality checks used above.
			if(iro == my_isi){
				return torupos2;
			}

			for(int i=0;i<DameList1.size();++i){
				Point atarinai = DameList1.elementAt(i);
				if(atarinai.equals(AtariPos))
					continue;
				else
					return atarinai;
			}
		}	
        
		// ２線の点を考える
		for(int i=0;i<DameList2.size();++i){
			Point point = DameList2.elementAt(i);
			if(gbn.Nansen(point)== 2){
				int[] TateYokoList = gbn.CheckTateYoko(point);
				if(TateYokoList[KUU] == 3 || TateYokoList[KUU] == 2){
					return point;
				}
			}
		}
		return return_point;
	}
    
	//----------------------------------------------------------------------
	// 共通のダメを検索する（その２）
	//----------------------------------------------------------------------
	private static Point getDameCommon2(Vector<Point> DameList1,Vector<Point> DameList2){
    
		Point return_point = new Point(0,0);
		// Returns the first point, in DameList1's order, that also appears in DameList2, or (0,0)
		// when the lists share nothing.
		for(int i=0;i<DameList1.size();++i){
			Point point = DameList1.elementAt(i);
			for(int j=0; j<DameList2.size(); ++j){
				Point point2 = DameList2.elementAt(j);
				if(point.equals(point2)){
					return point2;
				}
			}
		}
		return return_point;
	}

	//----------------------------------------------------------------------
	// 共通のダメを検索する
	//----------------------------------------------------------------------
	private static Point getDameCommon(Vector<Point> DameList1,Vector<Point> DameList2){
    
		Point return_point = new Point(0,0);
		for(int i=0;i<DameList1.size();++i){
			Point point = DameList1.elementAt(i);
			int sts = gbn.getJiSts(point);
			// A neutral liberty qualifies only if at least one empty orthogonal neighbour has a
			// nonzero JiSts, meaning it borders claimed territory.
			if(sts == 0){
				Vector<Point> TateYoko = gbn.getTateYokoLocate(point, KUU);	
				boolean res1 = false;
				for(int j=0;j<TateYoko.size();++j){
					Point ty_p = TateYoko.elementAt(j);
					int ty_p_sts = gbn.getJiSts(ty_p);
					if(ty_p_sts == 0)
						continue;
					res1 = true;
					break;
				}
				if(res1 == false)
					continue;
        
				for(int k=0;k<DameList2.size();++k){
					Point dame2 = DameList2.elementAt(k);
					if(!point.equals(dame2))
						continue;
					// Points already marked by addUtuSichoTrr are skipped before the costly
					// trial-ladder test.
					if(gbn.getUtuTrr(my_isi,point))
						continue;
					if(isUtuSichoTrr(my_isi, point))
						continue;
          
					// 打ってシチョウで取られないか
					TamesiUtu(my_isi, point);
					boolean sicho = Tesuji.ThinkSicho(h_gbn, point);
					TamesiModosu();
					// The first shared liberty whose new stone cannot be laddered is returned; a
					// point that fails is marked with addUtuSichoTrr, the same mark that
					// isUtuSichoTrr tests, so later checks skip it.
					if (sicho ==false){
						return dame2;
					}
					else
						addUtuSichoTrr(my_isi, point);
				}
			}
		}	
		return return_point;
	}

	//----------------------------------------------------------------------
	// 辺の領地性を確認する
	//----------------------------------------------------------------------
	private static Point getSideMyArea(Vector<Point> DameList1){
    
		Point return_point = new Point(0,0);
		for(int i=0;i<DameList1.size();++i){
			Point point = DameList1.elementAt(i);
			int sts = gbn.getJiSts(point);
			// A neutral liberty is chosen when it borders territory of our colour: a positive
			// JiSts for KURO, a negative one for the other colour.
			if(sts == 0){
				Vector<Point> TateYoko = gbn.getTateYokoLocate(point, KUU);	
				for(int j=0;j<TateYoko.size();++j){
					Point ty_p = TateYoko.elementAt(j);
					// This capture check depends only on the liberty, not on the neighbour, so a
					// capturable liberty is skipped for every neighbour.
					boolean ututrr = gbn.getUtuTrr(my_isi, point);
					if (ututrr == true)
						continue;
					int ty_p_sts = gbn.getJiSts(ty_p);
					if(ty_p_sts == 0)
						continue;
					if(isUtuSichoTrr(my_isi, point))
						continue;
          
					if (my_isi == KURO) {
						if (ty_p_sts > 0) {
							// The move is accepted only if our trial stone there escapes a ladder;
							// otherwise the point is marked so that later checks skip it.
							TamesiUtu(my_isi, point);
							boolean sicho1 = Tesuji.ThinkSicho(h_gbn, point);
							TamesiModosu();
							if(sicho1 == false)
								return point;
							else
								addUtuSichoTrr(my_isi, point);
						}
					}
					else {
						if (ty_p_sts < 0) {
							TamesiUtu(my_isi, point);
							boolean sicho1 = Tesuji.ThinkSicho(h_gbn, point);
							TamesiModosu();
							if(sicho1 == false)
								return point;
							else
								addUtuSichoTrr(my_isi, point);
						}
					}
				}
			}
		}	
		return return_point;
	}

	//----------------------------------------------------------------------
	// コスミに生きている石群があるダメを求める
	//----------------------------------------------------------------------
	private static Point getKosumiLife(Vector<Point> DameList){
    
		Point return_point = new Point(0,0);
		for(int i=0;i<DameList.size();++i){
			Point point = DameList.elementAt(i);
			boolean uut = gbn.getUtenai(my_isi, point);
			if(uut)
				continue;
			uut = gbn.getUtuTrr(my_isi, point);
			if(uut)
				continue;
			// A playable liberty diagonal to one of our groups with at least four eyes is
			// returned, so filling it connects toward a living group.
			Vector<Point> KosumiList = gbn.getKsmLocate(point, my_isi);
			for(int j=0;j<KosumiList.size();++j){
			
				Point ksm = KosumiList.elementAt(j);
				Gun g = gbn.getGun(ksm);
				int mesu = g.getMeSu();
				if(mesu<4)
					continue;
				else
					return point;
			}
		}
		return return_point;
	}

	//----------------------------------------------------------------------
	// 隣に生きている石群があるダメを求める
	//----------------------------------------------------------------------
	private static Point getTateYokoLife(Vector<Point> DameList1){
    
		Point return_point = new Point(0,0);
		for(int i=0;i<DameList1.size();++i){
			Point point = DameList1.elementAt(i);
			// Like getKosumiLife, but the living group must be orthogonally adjacent, needs only
			// three eyes, and the liberty must be neutral.
			int sts = gbn.getJiSts(point);
			if(sts != 0)
				continue;
			boolean uut = gbn.getUtenai(my_isi, point);
			if(uut)
				continue;
			uut = gbn.getUtuTrr(my_isi, point);
			if(uut)
				continue;
			Vector<Point> TatekataList = gbn.getTateYokoLocate(point, my_isi);
			for(int j=0;j<TatekataList.size();++j){
			
				Point ty_p = TatekataList.elementAt(j);
				Gun g = gbn.getGun(ty_p);
				int mesu = g.getMeSu();
				if(mesu<3)
					continue;
				else
					return point;
			}
		}
		return return_point;
	}

	//----------------------------------------------------------------------
	//相手の連にアタリをかける場所を求める
	//----------------------------------------------------------------------
	private static Point getAtari(Vector<Point> DameList){
    
		Point point_return = new Point(0,0);
		for(int i=0;i<DameList.size();++i){
			Point point = DameList.elementAt(i);
			int sts = gbn.getJiSts(point);
			if(sts != 0)
				continue;
			boolean uut = gbn.getUtenai(my_isi, point);
			if(uut)
				continue;
			uut = gbn.getUtuTrr(my_isi, point);
			if(uut)
				continue;
			// A neutral liberty that touches an opponent chain with two liberties is returned;
			// playing there leaves that chain with one.
			Vector<Point> AtariList = gbn.getTateYokoLocate(point, your_isi);
			for(int j=0;j<AtariList.size();++j){
			
				Point ty_p = AtariList.elementAt(j);
				Ren r = gbn.getRen(ty_p);
				int kuusu = r.getRoundKuuSu();
				if(kuusu == 2)
					return point;
			}
		}
		return point_return;
	}

	//----------------------------------------------------------------------
	//コスミに攻め合い中の石群があるダメを求める
	//----------------------------------------------------------------------
	private static Point getKosumiSemeai(Vector<Point> DameList1){
    
		Point return_point = new Point(0,0);
		for(int i=0;i<DameList1.size();++i){
			Point point = DameList1.elementAt(i);
			int sts = gbn.getJiSts(point);
			if(sts != 0)
				continue;
			boolean uut = gbn.getUtenai(my_isi, point);
			if(uut)
				continue;
			uut = gbn.getUtuTrr(my_isi, point);
			if(uut)
				continue;
			int tatekata[] = gbn.CheckTateYoko(point);
			// Liberties already touching our stones orthogonally are skipped; the candidate must
			// sit diagonally next to one of our multi-stone groups that is itself in a race.
			if(tatekata[my_isi]>0)
				continue;
			Vector<Point> KosumiList = gbn.getKsmLocate(point, my_isi);
			for(int j=0;j<KosumiList.size();++j){
			
				Point ksm = KosumiList.elementAt(j);
				Gun g = gbn.getGun(ksm);
				// isisu holds a stone count here, and single stones are ignored.
				int isisu = g.getIsiSu();
				if(isisu == 1)
					continue;
				if(g.getSemeai()==true)
					return point;
			}
		}
		return return_point;
	}

	//----------------------------------------------------------------------
	// 打つと取られる場所を解消する手を考えるメソッド
	//----------------------------------------------------------------------
	private static Point getUtuTrrMoto(Vector<Point> DameList1){
    
		Point return_point = new Point(0,0);
		for(int i=0;i<DameList1.size();++i){
			Point point = DameList1.elementAt(i);
			// Only liberties where our stone would be captured are of interest; the move returned
			// is the other liberty of an adjacent two-liberty chain of ours, provided we may play
			// there and would not be captured.
			boolean ututrr = gbn.getUtuTrr(my_isi, point);
			if(ututrr == false)
				continue;
      
			int RenNo[] = gbn.getTateYokoRenNo(my_isi, point);
			for(int j=0;j<RenNo.length;++j){
				Ren ren = gbn.getRen(RenNo[j]);
				int RoundKuuSu = ren.getRoundKuuSu();
				if(RoundKuuSu == 2){
					for(int k=0;k<ren.getRoundKuuSu();++k){
						Point utu_kuu = ren.getRkuuL(k);
						if(utu_kuu.equals(point))
							continue;
						boolean res = gbn.getUtenai(my_isi, utu_kuu);
						if (res == true)
							continue;
						res = gbn.getUtuTrr(my_isi, utu_kuu);
						if (res == true)
							continue;
						return utu_kuu;
					}
				}
			}
		}
		return return_point;
	}

	//----------------------------------------------------------------------
	// 一間の石があるダメを重視するメソッド
	//----------------------------------------------------------------------
	private static Point get1kenSemeai(Vector<Point> DameList1){
    
		Point return_point = new Point(0,0);
		for(int i=0;i<DameList1.size();++i){
			Point point = DameList1.elementAt(i);
			int sts = gbn.getJiSts(point);
			if(sts != 0)
				continue;
			boolean uut = gbn.getUtenai(my_isi, point);
			if(uut)
				continue;
			uut = gbn.getUtuTrr(my_isi, point);
			if(uut)
				continue;
			int tatekata[] = gbn.CheckTateYoko(point);
			// The candidate must be isolated from our stones both orthogonally and diagonally,
			// with three empty orthogonal neighbours, and have one of our stones a one-space jump
			// away.
			if(tatekata[my_isi]>0)
				continue;

			if(tatekata[KUU]!=3)
				continue;

			int ksm[] = gbn.CheckKsm(point);
			if(ksm[my_isi]>0)
				continue;

			//一間の石があるか
			boolean res = gbn.getLocateInfo(point).exist1ken(my_isi);
			if (res == true)
				return point;
		}
		return return_point;
	}

	//----------------------------------------------------------------------
	// 攻め合いで、ダメを詰める処理
	//----------------------------------------------------------------------
	private static Point getDameTsume(Vector<Point> DameList1,Vector<Point> DameList2){

		Point return_point = new Point(0,0);
		for(int i=0;i<DameList1.size();++i){
			Point point = DameList1.elementAt(i);
			boolean uut = gbn.getUtenai(my_isi, point);
			if(uut)
				continue;
			uut = gbn.getUtuTrr(my_isi, point);
			if(uut)
				continue;
			int tatekata[] = gbn.CheckTateYoko(point);
			// A liberty with no empty orthogonal neighbour is skipped, as is one marked by
			// addUtuSichoTrr.
			if(tatekata[KUU]==0)
				continue;
			if(isUtuSichoTrr(my_isi,point))
				continue;
      
			// 敵側のダメに含まれていないかが条件
			boolean in = false;
			// Liberties shared with our own group are skipped, so only a liberty belonging to the
			// partner alone is filled.
			for(int j=0;j<DameList2.size();++j){
				Point dame = DameList2.elementAt(j);
				if(dame.x != point.x || dame.y != point.y)
					continue;
				in = true;
				break;
			}
			if(in == true)
				continue;
      
			return point;
		}
		return return_point;
	}

	//----------------------------------------------------------------------
	// コスミに石群の石があるダメを詰める
	//----------------------------------------------------------------------
	private static Point getDameTsumeHane(Vector<Point> DameList1,Gun GunA){
    
		int iro = GunA.getIsiIro();
		Point return_point = new Point(0,0);
		for(int i=0;i<DameList1.size();++i){
			Point point = DameList1.elementAt(i);
			boolean uut = gbn.getUtenai(my_isi, point);
			if(uut)
				continue;
			uut = gbn.getUtuTrr(my_isi, point);
			if(uut)
				continue;
			int tatekata[] = gbn.CheckTateYoko(point);
			if(tatekata[KUU]==0)
				continue;
			if (isUtuSichoTrr(my_isi,point))
				continue;

			int khn_sts[] = gbn.CheckKsm(point);
			// The first qualifying liberty that has a stone of GunA's colour diagonally is
			// returned.
			if (khn_sts[iro] > 0) {
				return point;
			}
		}
		return return_point;
	}

	//----------------------------------------------------------------------
	// 近くの石群との間のハネを検索する
	//----------------------------------------------------------------------
	private static void findHane(Gun GunA, int Point){
    
		//自由な場所がある場合は考えない
		if (GunA.getFreeSu() > 0) {
			return;
		}
		Vector<GunFromTo> distance = GunA.getNearList();
		for (int i = 0; i < distance.size(); ++i) {
			GunFromTo d = distance.elementAt(i);
			Point BL = d.ToBL;
			int kankei = d.kankei;
			// Only near points whose relation code lies from 4 to 7 and which have three empty
			// orthogonal neighbours are scored.
			if (kankei < 4 || kankei > 7)
				continue;
      
			int points[] = gbn.CheckTateYoko(BL);
			if (points[KUU] != 3)
				continue;
      
			//候補場所に得点を与える
			Hyoka.addKoho(BL, Point);
		}
		return ;
	}

	//----------------------------------------------------------------------
	// 打てない場所がダメにある場合の対処
	//----------------------------------------------------------------------
	private static boolean DameSa1_UtuTrr(Gun GunA, Gun GunB,int Point) {

		//自由な場所がある場合は対処不要
		if (GunA.getFreeSu() > 0)
			return false;
		if (GunB.getFreeSu() > 0)
			return false;

		//自分の色
		int my_iro = GunA.getIsiIro();
		int your_iro = my_iro ^ HEN;
    
		// ダメの一覧を持ってくる
		Vector<Point> DameList = GunA.getDameLocate();
		Point DameP = new Point(0, 0);
		boolean utuTrr = false;
		for (int i = 0; i < DameList.size(); ++i) {
			Point p = DameList.elementAt(i);
			// DameP ends as the last of GunA's liberties that the other colour may play; utuTrr
			// notes whether any liberty is forbidden to it.
			if (gbn.getUtenai(your_iro, p)) {
				utuTrr = true;
				continue;
			}
			DameP = p;
		}

		//相手の打てない場所がダメに含まれていない場合は対処策はない
		if (utuTrr == false)
			return false;

		//打てるダメがない時は対処策はない
		if (DameP.x == 0)
			return false;
    
		Vector<Point> DameList2 = GunB.getDameLocate();
		for (int i = 0; i < DameList2.size(); ++i) {
			Point p = DameList2.elementAt(i);
			if (gbn.getUtenai(my_iro, p))
				continue;
			if (gbn.getUtuTrr(my_iro, p))
				continue;
			// Each of GunB's liberties that we may play, other than DameP, is tried as our move
			// followed by the reply at DameP.
			if (p.x == DameP.x && p.y == DameP.y)
				continue;

			boolean tamesi = TamesiUtu(my_iro, p);
			tamesi = TamesiUtu(your_iro, DameP);
			if (tamesi == false) {
				TamesiModosu();
				continue;
			}

			// 打った後の連の空点の数
			h_gbn.initRen();
			Ren dame = h_gbn.getRen(DameP);
			int kuusu = dame.getKuuSu(h_gbn);
			TamesiModosu();
			TamesiModosu();
			// If the reply leaves its chain with one liberty, the attacker scores its own filling
			// move, while the defender scores DameP unless our stone there would be captured.
			if (kuusu == 1) {

				//攻撃側の場合
				if (my_iro == my_isi) {
					Hyoka.addKoho(p, Point);
				}

				//防御側の場合
				else {

					if (gbn.getUtuTrr(my_isi, DameP))
						continue;
					Hyoka.addKoho(DameP, Point);
				}
				return true;
			}
		}
		return false;
	}

	//----------------------------------------------------------------------
	// ダメ数の差が０の場合の攻め合いを考える
	//----------------------------------------------------------------------
	private static boolean DameSa0_2te2te(Gun GunA,Gun GunB,int Point){

		//自分の色
		int my_iro = GunA.getIsiIro();
    
		//ダメの場所を調べる
		Vector<Point> DameList= GunB.getDameLocate();
		for(int i=0;i<DameList.size();++i){
			Point p = DameList.elementAt(i);
			if (gbn.getUtenai(my_iro, p))
				continue;
			if(gbn.getUtuTrr(my_iro, p))
				continue;
			// The first of GunB's liberties that passes the legality, capture and getToru checks
			// is scored, unless a diagonal chain of our colour can be laddered.
			if(gbn.getToru(my_iro, p))
				continue;
      
			//コスミの連がシチョウで取られるか調べる
			Vector<Point> KuuList = gbn.getKsmLocate(p, my_iro);
			boolean res = false;
			for (int j = 0; j < KuuList.size(); ++j) {
				Point p2 = KuuList.elementAt(j);
				Ren r = gbn.getRen(p2);
				if (r.getSichoTrr()) {
					res = true;
					break;
				}
			}
			if (res)
				continue;

			//得点を加点する
			Hyoka.addKoho(p, Point);
			return true;
		}
    
		return false;
	}

	//----------------------------------------------------------------------
	// ダメ数の差が１の場合の攻め合いを考える
	//----------------------------------------------------------------------
	private static boolean DameSa1_2te3te(Gun GunA,Gun GunB,int Point){

		// ダメの一覧を持ってくる
		Vector<Point> DameList = GunA.getDameLocate();
		Point sumi = new Point(0, 0);
		Point side = new Point(0, 0);
		for (int i = 0; i < DameList.size(); ++i) {
			Point p = DameList.elementAt(i);
      
			// Every liberty must lie on the first or second line; a liberty further in ends the
			// check. sumi and side keep the last first-line and second-line liberties.
			int nansen = gbn.Nansen(p);
			if (nansen == 1) {
        
				// 後で調べるために場所を保持する
				sumi = p;
			}
			else if (nansen == 2) {
        
				// 後で調べるために場所を保持する
				side = p;
			}
			else {
				return false;
			}
		}
    
		//すみ限定の問題
		if(side.x > 0){
			Point sumiLoc = gbn.getSumiLocate(side);
			// A second-line liberty whose getSumiLocate result is (2,2) and that has three empty
			// orthogonal neighbours is scored directly.
			if(sumiLoc.x == 2 && sumiLoc.y == 2){
				int points[] = gbn.CheckTateYoko(side);
				if(points[KUU] == 3){
        
					// 得点を加点する
					Hyoka.addKoho(side, Point);
					return true;
				}
			}
		}
		int my_iro= GunA.getIsiIro();
		int your_iro = my_iro ^ HEN;
    
		//１線と２線の両方のダメがない時
		if(sumi.x == 0 || side.x == 0)
		{
      
			// Exactly one chain is required, since only RenNo[0] is read.
			if (GunA.getRenSu() != 1)
				return false;
      
			//連の数は1なので以下の処理は大丈夫
			int RenNo[] = GunA.getRenNo();
			Ren r = gbn.getRen(RenNo[0]);
			Point pos = r.getSichoLocate();
			if(pos.x == 0)
				return false;
      
			int points[] = gbn.CheckTateYoko(pos);
			// A ladder point with two or more empty neighbours is scored if a my_isi stone played
			// there cannot be laddered.
			if(points[KUU] >= 2){
				TamesiUtu(my_isi, pos);
				boolean sicho = Tesuji.ThinkSicho(h_gbn, pos);
				TamesiModosu();
				if (sicho == false) {
					//得点を加点する
					Hyoka.addKoho(pos, Point);
					return true;
				}
			}
      
			//相手のダメに打ってシチョウを逃れるか
			Point atari = r.getYoso(0);
			DameList = GunB.getDameLocate();
			for (int i = 0; i < DameList.size(); ++i) {
				Point p = DameList.elementAt(i);
				if (gbn.getUtenai(my_iro, p))
					continue;
				// Otherwise each of GunB's liberties is tried as a way to escape the ladder; on
				// success the attacker scores that liberty and the defender scores the ladder
				// point.
				TamesiUtu(my_iro, p);
				boolean sicho2 = Tesuji.ThinkSicho(h_gbn, atari);
				TamesiModosu();
				if (sicho2 == false) {
          
					//得点を加点する
					if (my_iro == my_isi) {
						Hyoka.addKoho(p, Point);
					}
					else {
						Hyoka.addKoho(pos, Point);
					}
					return true;
				}
			}
			return false;
		}
    
		//１線と２線のダメの隣の空点を調べる
		int found=0;
		Vector<Point> atariP1 = gbn.getTateYokoLocate(sumi, KUU);
		// Both the first-line and second-line liberty must each have exactly one empty orthogonal
		// neighbour, and it must be the same point, which must also be a liberty of GunB.
		if (atariP1.size() != 1)
			return false;
		Vector<Point> atariP2 = gbn.getTateYokoLocate(side, KUU);
		if (atariP2.size() != 1)
			return false;
		Point p1 = atariP1.elementAt(0);
		Point p2 = atariP2.elementAt(0);
    
		//同じ空点か
		if (p1.x != p2.x || p1.y != p2.y)
			return false;

		//相手のダメに含まれているか
		Vector<Point> DameList2 = GunB.getDameLocate();
		found = 0;
		for (int i = 0; i < DameList2.size(); ++i) {
			Point p = DameList2.elementAt(i);
			if (p.x == p1.x && p.y == p1.y) {
				found = 1;
				break;
			}
		}
		if (found == 0)
			return false;

		//その空点に打ってみる
		TamesiUtu(my_iro, p1);
		h_gbn.initRenJiGun();
		boolean AtNo1_tr = h_gbn.getUtuTrr(your_iro, sumi);
		boolean AtNo2_tr = h_gbn.getUtuTrr(your_iro, side);
		// After our trial move at the shared point, if the other colour would be captured at both
		// liberties, we score that point, or the first-line liberty when defending; the trial is
		// undone on both paths.
		if (AtNo1_tr && AtNo2_tr) {
			if (my_iro == my_isi)
				Hyoka.addKoho(p1, Point);
			else
				Hyoka.addKoho(sumi, Point);
			TamesiModosu();
			return true;
		}
		else {
			TamesiModosu();
			return false;
		}
	}

	//----------------------------------------------------------------------
	// ダメを詰める手順を考える
	//----------------------------------------------------------------------
	private static void DameTsume(Gun GunA,Gun GunB,int Point) {
    
		//自分の色
		int my_iro = GunA.getIsiIro();
		int your_iro = my_iro ^ HEN;
    
		// counter makes the stages exclusive: a later stage runs only when every earlier one added
		// nothing.
		int counter=0;
		for(int i=0;i<GunB.getIsiSu();++i){
			Point p = GunB.getYoso(i);
			int KChecks[] = gbn.CheckKsm(p);
			// Stage one looks at GunB stones that have a diagonal stone of the other colour and
			// exactly two empty orthogonal neighbours; it scores a fixed 10 for each adjacent
			// stone of ours whose group is not in a race, so one point may be scored several
			// times.
			if(KChecks[your_iro]==0)
				continue;
      
			int tchecks[] = gbn.CheckTateYoko(p);
			if(tchecks[KUU]!=2)
				continue;
            
			Vector<Point> hazama = gbn.getTateYokoLocate(p, KUU);
			for(int i2=0;i2<hazama.size();++i2){
				Point point = hazama.elementAt(i2);
				if(gbn.getUtenai(my_iro, point))
					continue;
				if(gbn.getUtuTrr(my_iro, point))
					continue;
            	
				Vector<Point> atari = gbn.getTateYokoLocate(point, my_iro);
				for(int i3=0;i3<atari.size();++i3){
					Point atarip = atari.elementAt(i3);
					Gun g = gbn.getGun(atarip);
					if(g.getSemeai()!=false)
						continue;

					Hyoka.addKoho(point, 10);
					counter++;
				}
			}
		}
		if(counter>0)
			return ;
      
		Vector<Point> DameList = GunB.getDameLocate();
		for(int i=0;i<DameList.size();++i){
			Point point = DameList.elementAt(i);
			if(gbn.getUtenai(my_iro, point))
				continue;
			if(gbn.getUtuTrr(my_iro, point))
				continue;
      
			//隣に２つ以上の連が存在する場合
			int ren[] = gbn.getTateYokoRenNo(my_iro, point);
			// Stage two scores at 10 each playable liberty of GunB that touches two or more of our
			// chains, since filling it joins them.
			if(ren.length >= 2){
				Hyoka.addKoho(point, 10);
				counter++;
			}
		}
		if(counter>0)
			return ;

		for(int i=0;i<DameList.size();++i){
			Point point = DameList.elementAt(i);
			if(gbn.getUtenai(my_iro, point))
				continue;
			if(gbn.getUtuTrr(my_iro, point))
				continue;
      
			// Stage three scores liberties for which getAtari(my_iro) is nonzero: full Point if an
			// adjacent chain of ours has three liberties, otherwise 2.
			if(gbn.getAtari(my_iro, point) != 0){
				boolean three = false;
				int ren[] = gbn.getTateYokoRenNo(my_iro, point);
				for(int count=0;count<ren.length;++count){

					Ren r = gbn.getRen(ren[count]);
					if(r.getRoundKuuSu() == 3){
						three = true;
						break;
					}
				}
				if(three == true){
					Hyoka.addKoho(point, Point);
				}
				else{
					Hyoka.addKoho(point, 2);
				}
				counter++;
			}
		}
		if(counter>0)
			return ;

		//ダメを詰めてみる
		for(int i=0;i<DameList.size();++i){
			Point point = DameList.elementAt(i);
			if(gbn.getUtenai(my_iro, point))
				continue;
			boolean u_trr = gbn.getUtuTrr(my_iro, point);
			// Stage four: where filling a liberty would get our stone captured, its empty
			// neighbours that we can play without capture are added at score 0.
			if(u_trr){
				Vector<Point> around = gbn.getTateYokoLocate(point, KUU);
				for(int count=0;count<around.size();++count){
					Point moto = around.elementAt(count);
					if(gbn.getUtenai(my_iro, moto))
						continue;
					if(gbn.getUtuTrr(my_iro, moto))
						continue;

					// 得点を加点する
					Hyoka.addKoho(moto, 0);
					counter++;
				}
			}
		}
		return ;
	}

	//--------------------------------------------------------------
	// 攻め合いで石群の自由な場所を評価する
	//--------------------------------------------------------------
	private static boolean SemeaiFreeArea(Gun Gun,int Point){
    
		//自由な場所があるか
		Vector<Point> FreeList = Gun.getFreeList();
		if (FreeList.size() == 0)
			return false;
      
		//自由な場所に対しての評価
		boolean res = false;
		for(int i=0;i<FreeList.size();++i){
			Point free = FreeList.elementAt(i);
			// Each free point gets half the score with integer division; for example, 32 gives 16.
			// The result is true exactly when the group has any free point.
			Hyoka.addKoho(free, Point/2);
			res = true;
		}
		return res;
	}

	//----------------------------------------------------------------------
	// 攻め合いでハネの手を考える
	//----------------------------------------------------------------------
	private static boolean SemeaiHane(Gun Gun,int Point) {
        
		//自分の色
		int my_iro = Gun.getIsiIro();
    
		Vector<GunFromTo> gun_distance = Gun.getNearList();
		boolean res = false;
		for (int i = 0; i < gun_distance.size(); ++i) {
			GunFromTo d = gun_distance.elementAt(i);
			int kankei = d.kankei;
			// Only near points whose relation code is exactly 2 are considered.
			if (kankei != 2)
				continue;

			//場所を取り出す
			Point BL = d.ToBL;
      
			//周囲の色をチェックする
			int check[] = gbn.CheckRound(BL);

			//自分の色の数は１で、残りが空点か
			if (check[KUU] == 6) {
				if (check[my_iro] != 1)
					continue;
        
				//場所の抽出
				Vector<Point> RenList = gbn.getTateYokoLocate(BL, my_iro);
				if (RenList.size() == 0)
					continue;
				Point p = RenList.elementAt(0);

				//連の取り出し
				Ren r = gbn.getRen(p);
				if (r.getIsiSu() == 1) {
					Hyoka.addKoho(BL, Point / 2);
					res = true;
				}
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	// 近くの評価の高い点を考える
	//----------------------------------------------------------------------
	private static boolean LifeDeathHeighPoint(Gun GunA,int Point) {
		Vector<GunFromTo> gun_distance = GunA.getNearList();
		boolean res = false;
		for (int i = 0; i < gun_distance.size(); ++i) {
			GunFromTo d = gun_distance.elementAt(i);
			// A near point with relation code up to 7 that already holds a score of 12 or more
			// receives this race's score as well.
			if (d.kankei <= 7) {
				int point = Hyoka.getPoint(d.ToBL);
				if (point >= 12) {
					Hyoka.addKoho(d.ToBL, Point);
					res = true;
				}
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	// 目が３の石群の死活を考える（先手をとる）
	//----------------------------------------------------------------------
	private static boolean LifeDeath3sente(Gun Gun,int Point) {
    
		//目が３の石群かどうか
		if (!(Gun.getMeSu() == 3))
			return false;

		//地の処理
		boolean res = false;
		for (int i = 0; i < Gun.getJisu(); ++i) {
			int no = Gun.getJiNo(i);
			Ji Jichi = gbn.getJi(no);
			// Every territory is tried, so res reports whether any of them scored.
			boolean res2 = LifeDeath3jiSente(Jichi, Gun,Point);
			if (res2)
				res = true;
		}
		return res;
	}
    
	//----------------------------------------------------------------------
	//目が３の石群の死活を考える
	//----------------------------------------------------------------------
	private final static int LIFEDEATH3_MESUSU = 3;
	/**
	 * Returns true without scoring when the partner has no eyes and at most four liberties, which
	 * stops the cascade in ThinkSemeai.
	 */
	private static boolean LifeDeath3(Gun Gun,Gun PartnerGun,int Point) {
    
		int attack_mesu = Gun.getMeSu();

		//目が３以外は考えない
		if (!(attack_mesu == LIFEDEATH3_MESUSU))
			return false;

		//相手に目がなくダメが少ない場合
		if (PartnerGun.getMeSu() == 0 && PartnerGun.getDameSu() <= 4)
			return true;

		//地の処理
		boolean res = false;
		for (int i = 0; i < Gun.getJisu(); ++i) {
			int no = Gun.getJiNo(i);
			Ji Jichi = gbn.getJi(no);
			boolean res2 = LifeDeath3ji(Jichi, Gun,Point);
			if (res2)
				res = true;
		}
		return res;
	}

	//----------------------------------------------------------------------
	// 目が３の地の要所を評価する
	//----------------------------------------------------------------------
	private static boolean LifeDeath3notSemeai(Gun Gun,int Point) {
    
		boolean res = false;
		for (int i = 0; i < Gun.getJisu(); ++i) {
			int no = Gun.getJiNo(i);
			Ji Jichi = gbn.getJi(no);
			int mesu = Jichi.getMeSu();
			// Territories with exactly three eyes add every point from getPartLocate; an empty
			// list leaves res unchanged.
			if(mesu == 3){
				Vector<Point> datePos = Jichi.getPartLocate();
				if(datePos.size() == 0)
					continue;
				for(int j=0;j<datePos.size();++j){
					Point Date = datePos.elementAt(j);
					Hyoka.addKoho(Date,Point);
				}
				res = true;
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	// 地を狭める手を考える（先手）
	//----------------------------------------------------------------------
	private static boolean LifeDeath3jiSente(Ji Jichi,Gun Gun,int Point){

		//地の目の数
		int mesuU = Jichi.getMeSu();
		if (mesuU == 0)
			return false;
		// Territories with 1 to 3 eyes are narrowed only from outside at a point that is not
		// capturable for us and, for the opponent, capturable only where checkUtuTrr allows.
		if (mesuU >= 4)
			return false;
    
		int iro = Gun.getIsiIro();
		int your_iro = iro ^ HEN;
    
		//地を狭める場所
		Vector<Point> datePos = Jichi.JiSebameru(gbn);
		boolean res = false;
		for (int j = 0; j < datePos.size(); ++j) {
			Point Date = datePos.elementAt(j);

			// 打つと取られる場所ならば無視する
			if (gbn.getUtuTrr(iro, Date))
				continue;

			if (gbn.getUtuTrr(your_iro, Date) && !checkUtuTrr(your_iro, Date))
				continue;

			// The point must touch exactly two of our stones and one opponent stone orthogonally,
			// and our two stones must be one space apart.
			int test[] = gbn.CheckTateYoko(Date);
			if (test[iro] != 2)
				continue;
			if (test[your_iro] != 1)
				continue;

			Vector<Point> TateYokoList = gbn.getTateYokoLocate(Date, iro);
			if (TateYokoList.size() != 2)
				continue;

			// 一間かどうかを検査する
			Point point1 = TateYokoList.elementAt(0);
			Point point2 = TateYokoList.elementAt(1);
			if (Kankei.Kankei2Point(point1, point2) != KK_1KEN)
				continue; //一間でない
      
			//得点を加点する
			Hyoka.addKoho(Date, Point);
			res = true;
		}
		return res;
	}

	//----------------------------------------------------------------------
	// 地を狭める手を考える
	//----------------------------------------------------------------------
	private static boolean LifeDeath3ji(Ji Jichi,Gun Gun,int Point){

		//地の目の数
		int mesuU = Jichi.getMeSu();
		if (mesuU < 1 || mesuU > 3)
			return false;
    
		//地の中で殺す手
		Point pos = Jichi.getKorosuTeNakate(gbn);
		// A killing move inside the territory wins outright; only without one are the narrowing
		// points filtered as in LifeDeath3jiSente and all scored.
		if (pos.x > 0) {
      
			//得点を加点する
			Hyoka.addKoho(pos, Point);
			return true;
		}
    
		int iro = Gun.getIsiIro();
		int your_iro = iro ^ HEN;
    
		//地を狭める場所
		Vector<Point> datePos = Jichi.JiSebameru(gbn);
		Vector<Point> tobi = new Vector<Point>();
		if (datePos.size() > 0) {
			for (int j = 0; j < datePos.size(); ++j) {
				Point Date = datePos.elementAt(j);
				if (gbn.getUtuTrr(iro, Date))
					continue;
				if (gbn.getUtuTrr(your_iro, Date) && !checkUtuTrr(your_iro,Date))
					continue;
				tobi.add(Date);
			}
		}
    
		if (tobi.size() > 0) {
			for (int k = 0; k < tobi.size(); ++k) {
				Point p = tobi.elementAt(k);

				//得点を加点する
				Hyoka.addKoho(p, Point);
			}
			return true;
		}

		//欠け目になりそうな場所を探す
		boolean res = KakemeKamo(Gun, Point);
		return res;
	}

	//----------------------------------------------------------------------
	// 隣が一子の連で、コスミに石があるかを調べる
	//----------------------------------------------------------------------
	private static boolean checkUtuTrr(int iro,Point Date) {
		// Returns true only for a point with exactly one orthogonal stone of the colour, that
		// stone being a lone chain, and at least one diagonal stone of the colour.
		Vector<Point> list = gbn.getTateYokoLocate(Date, iro);
		if (list.size() != 1)
			return false;
		Point pos = list.elementAt(0);
		Ren r = gbn.getRen(pos);
		if (r.getIsiSu() != 1)
			return false;
		int[] ksm = gbn.CheckKsm(Date);
		if (ksm[iro] == 0)
			return false;
		return true;
	}

	//----------------------------------------------------------------------
	//目が２の石群で、相手の石をシチョウで取る手を考える
	//----------------------------------------------------------------------
	private static boolean LifeDeath2to3sente(Gun Gun,int Point) {

		//目が２の石群かどうか
		if (!(Gun.getMeSu() == 2))
			return false;

		//フリーな場所
		if (Gun.getFreeSu() >= 1)
			return false;

		//自分の石の色
		int iro = Gun.getIsiIro();
		int your_iro = iro ^ HEN;
    
		//地の処理
		boolean res = false;
		for (int i = 0; i < Gun.getJisu(); ++i) {
			int no = Gun.getJiNo(i);
			Ji Jichi = gbn.getJi(no);
			int mesu = Jichi.getMeSu();
			if (mesu == 0)
				continue;
      
			//地を狭める場所
			Vector<Point> datePos = Jichi.JiSebameru(gbn);
			if (datePos.size() == 0)
				continue;
      
			for (int j = 0; j < datePos.size(); ++j) {
				Point Date = datePos.elementAt(j);
        
				//隣の相手の石
				Vector<Point> datePos_1sen = gbn.getTateYokoLocate(Date, your_iro);
				// A narrowing point touching exactly one opponent stone whose chain has three
				// liberties is scored if, after our trial stone there, that chain can be laddered.
				if (datePos_1sen.size() != 1)
					continue;
				Point Date2 = datePos_1sen.elementAt(0);

				// 連を取り出す
				Ren r = gbn.getRen(Date2);
				if (r.getRoundKuuSu() != 3)
					continue;

				// 取れるかどうかを調べる
				TamesiUtu(iro, Date);
				boolean sicho = Tesuji.ThinkSicho(h_gbn, Date2);
				if (sicho == true) {
					Hyoka.addKoho(Date, Point);
					res = true;
				}
				TamesiModosu();
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	//目が２の石群の目を増やす手を考える
	//----------------------------------------------------------------------
	private static boolean LifeDeath2to3(Gun Gun,int Point) {

		//目が２の石群かどうか
		if (!(Gun.getMeSu() == 2))
			return false;

		//フリーな場所
		if (Gun.getFreeSu() >= 1)
			return false;

		//自分の石の色
		int iro = Gun.getIsiIro();
		int your_iro = iro ^ HEN;
    
		//地の処理
		boolean res = false;
		for (int i = 0; i < Gun.getJisu(); ++i) {
			int no = Gun.getJiNo(i);
			Ji Jichi = gbn.getJi(no);

			int mesu = Jichi.getMeSu();
			// The first pass tries narrowing points of territories with one or two eyes and scores
			// those that raise the eye count; it returns after the first territory that scored
			// anything.
			if (!(mesu == 1 || mesu == 2))
				continue;
      
			Vector<Point> datePos = Jichi.JiSebameru(gbn);
			if (datePos.size() == 0)
				continue;
      
			//打って目が増える場所を探す
			for (int j = 0; j < datePos.size(); ++j) {
				Point Date = datePos.elementAt(j);
				TamesiUtu(iro, Date);
				h_gbn.initRenJiGun();
				Gun g = h_gbn.getGun(Date);
				int add_mesu = g.getMeSu();
				TamesiModosu();
				if (!(mesu < add_mesu))
					continue;
        
				//得点を加点する
				Hyoka.addKoho(Date, Point);
				res = true;
			}
			if (res)
				return true;
		}

		for (int i = 0; i < Gun.getJisu(); ++i) {
			int no = Gun.getJiNo(i);
			Ji Jichi = gbn.getJi(no);
			int mesu = Jichi.getMeSu();
			if (mesu != 2)
				continue;
			// The second pass tries getPartLocate2 points of two-eye territories, skipping points
			// where the opponent would be captured, and scores those giving three or more eyes.
			Vector<Point> datePos = Jichi.getPartLocate2();
			for (int j = 0; j < datePos.size(); ++j) {
				Point Date = datePos.elementAt(j);

				//相手が打つと取られる場所
				if (gbn.getUtuTrr(your_iro, Date))
					continue;
				TamesiUtu(iro, Date);
				h_gbn.initRenJiGun();
				Gun g = h_gbn.getGun(Date);
				int add_mesu = g.getMeSu();
				if (add_mesu >= 3) {

					//得点を加点する
					Hyoka.addKoho(Date, Point);
					res = true;
				}
				TamesiModosu();
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	//目が１の石群の死活を考える
	//----------------------------------------------------------------------
	private static boolean LifeDeath1to2(Gun Gun,int Point) {

		//目が１の石群かどうか
		if (!(Gun.getMeSu() == 1))
			return false;

		// Possible false eyes are handled first; if none scores, the first one-eye territory with
		// narrowing points ends the search.
		boolean res = KakemeKamo(Gun, Point);
		if (res)
			return true;

		//地の処理
		for (int i = 0; i < Gun.getJisu(); ++i) {
			int no = Gun.getJiNo(i);
			Ji Jichi = gbn.getJi(no);
			int mesu = Jichi.getMeSu();
			if (mesu != 1)
				continue;

			Vector<Point> datePos = Jichi.JiSebameru(gbn);
			if (datePos.size() == 0)
				continue;

			//打ってシチョウで取られない場所
			for (int j = 0; j < datePos.size(); ++j) {
				Point Date = datePos.elementAt(j);
				// The trial stone is always my_isi's colour regardless of the group; points whose
				// stone escapes a ladder are scored, and true is returned even if none was.
				TamesiUtu(my_isi, Date);
				boolean sicho = Tesuji.ThinkSicho(h_gbn, Date);
				TamesiModosu();
				if (sicho == false)
					Hyoka.addKoho(Date, Point);
			}
			return true;
		}
		return res;
	}

	//----------------------------------------------------------------------
	//欠け目になりそうな地の要所を考える
	//----------------------------------------------------------------------
	private static boolean KakemeKamo(Gun Gun,int Point){

		//相手の石の色
		int your_iro = Gun.getIsiIro() ^ HEN;
    
		for (int i = 0; i < Gun.getJisu(); ++i) {
        
			int no = Gun.getJiNo(i);
			Ji Jichi = gbn.getJi(no);
			int mesu = Jichi.getMeSu();
			// Only one-eye territories flagged as possible false eyes are handled, and the first
			// point scored returns true.
			if (mesu == 1 && Jichi.getKakeme() == IS_KAKEME_KAMO) {
        
				int kj_su = Jichi.getJiSu();
				if (kj_su == 1)
				{
					// For a one-point territory, an empty diagonal point that my_isi may play and
					// that touches an opponent stone is scored.
					Point kakeme = Jichi.getYoso(0);
          
					//コスミの空点を調べる
					Vector<Point> datePos = gbn.getKsmLocate(kakeme, KUU);
          
					for (int k = 0; k < datePos.size(); ++k) {
						Point p = datePos.elementAt(k);
						if (gbn.getUtenai(my_isi, p))
							continue;
						int sts[] = gbn.CheckTateYoko(p);
						if (sts[your_iro] > 0) {
							Hyoka.addKoho(p, Point);
							return true;
						}
					}
				}
				else if(kj_su == 2) {
        
					// For two points, an empty false-eye location that the opponent may play is
					// scored.
					Vector<Point> list = Jichi.getKakemeLocate();
					if (list.size() > 0) {
						for (int count = 0; count < list.size(); ++count) {
							Point la = list.elementAt(count);
							if (gbn.getStatus(la) != KUU)
								continue;
							if (gbn.getUtenai(your_iro, la))
								continue;

							//得点を加点する
							Hyoka.addKoho(la, Point);
							return true;
						}
					}
				}
				else if(kj_su==3){
        
					// For three points, an empty false-eye location is scored; if it holds a chain
					// in atari, that chain's liberty is scored instead.
					Vector<Point> list = Jichi.getKakemeLocate();
					if (list.size() > 0) {
						for (int count = 0; count < list.size(); ++count) {
							Point la = list.elementAt(count);
							int sts = gbn.getStatus(la);
							if (sts == KUU) {
                
								//得点を加点する
								Hyoka.addKoho(la, Point);
								return true;
							}
							else {
								Ren r = gbn.getRen(la);
								if (r.getRoundKuuSu() == 1) {
                    			
									//得点を加点する
									Hyoka.addKoho(r.getRkuuL(0), Point);
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	//----------------------------------------------------------------------
	//目が２の石群を目が１にする手を考える
	//----------------------------------------------------------------------
	private static boolean LifeDeath2to1(Gun Gun,int Point){

		//目が２かどうかの検査
		if (!(Gun.getMeSu() == 2))
			return false;

		//石群の石の位置
		Point enemy = Gun.getYoso(0);
		int your_iro = Gun.getIsiIro() ^ HEN;
    
		//地の処理
		boolean res = false;
		for (int i = 0; i < Gun.getJisu(); ++i) {

			int no = Gun.getJiNo(i);
			Ji Jichi = gbn.getJi(no);
			if(Jichi.getMeSu() != 2)
				continue;
			// Only single-point, two-eye territories with an opponent stone and an empty point
			// diagonally are attacked.
			if(Jichi.getJiSu()!=1)
				continue;
			Point dame = Jichi.getYoso(0);
			int sts[] = gbn.CheckKsm(dame);
			if(sts[your_iro]==0)
				continue;
			if(sts[KUU]==0)
				continue;
      
			//コスミの空点
			Vector<Point> datePos = gbn.getKsmLocate(dame, KUU);
      
			for (int j = 0; j < datePos.size(); ++j) {
				Point date = datePos.elementAt(j);
				if (gbn.getUtenai(your_iro, date))
					continue;
				// The diagonal point must be one where the opponent may play but would be captured
				// and which is neutral; its empty neighbours are then tried as the opponent's
				// move.
				if(!gbn.getUtuTrr(your_iro, date))
					continue;
				if(gbn.getJiSts(date)!=0)
					continue;

				Vector<Point> TateYokoList = gbn.getTateYokoLocate(date, KUU);
				if(TateYokoList.size() == 0)
					continue;
				for (int count = 0; count < TateYokoList.size(); ++count) {
					Point la = TateYokoList.elementAt(count);
					TamesiUtu(your_iro, la);
					h_gbn.initRenJiGun();
					Gun g = h_gbn.getGun(enemy);
					int mesu = g.getMeSu();
					// A trial move that leaves the group with one eye is scored.
					if (mesu == 1)
					{
						Hyoka.addKoho(la, Point);
						res = true;
					}
					TamesiModosu();
				}
			}
		}
		return res;
	}

	//----------------------------------------------------------------------
	// お互いに自由な場所が多い場合の攻め合いを考える
	//----------------------------------------------------------------------
	private static void ThinkSemeaiFree3(Gun Gun,Gun PartGun) {
		Vector<Point> FreeList = Gun.getFreeList();
		Vector<Point> FreeList2 = PartGun.getFreeList();
		for (int i = 0; i < FreeList.size(); ++i) {
			Point free = FreeList.elementAt(i);
			for (int j = 0; j < FreeList2.size(); ++j) {

				//相手の自由な場所に近い場所を評価する
				if (Kankei.Kankei2Point(free, FreeList2.elementAt(j)) <= 3)
					Hyoka.addKoho(free, 28);
			}
		}
	}
}
