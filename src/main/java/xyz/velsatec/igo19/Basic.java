/*
 * Static helpers judge ko and pick connecting points on a Goban. setKou stores the single point of
 * a just-made capture in the shared KouBL when that capture forms a ko, and isKou compares a point
 * against it, so setKou must run after each move before isKou is relied on. The other ko tests
 * combine the neighbour counts from CheckTateYoko with chain liberty and stone counts from Ren.
 * GetOverSide and GetOverSide2 step one or two points past a second point as seen from a first.
 * The getBestTugi overloads use them to map the points around a candidate and walk a fixed tree of
 * cases, falling back to a copy of the candidate when no case fires.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

/**
 * KUU, KURO, SIRO and HEN come from GoConst. HEN serves both as an XOR mask that turns one stone
 * colour into the other and as an index into count arrays.
 */
public class Basic implements GoConst{

	////////////////////////////////////////////////////////
	// 座標ポイント
	public static Point KouBL = new Point( 0, 0 ); // 劫のある場所ＢＬブロック

	// 現在の局面の劫を見直す
	public static void setKou( Goban goban, int NowToru ) {

		// This is cleared first, so every early return below leaves (0,0) as the value isKou
		// compares against.
		KouBL.set( 0, 0 );
		// Only a move with exactly one capture point can start a ko.
		if ( goban.getNowToruSu() != 1 ) return;
		Point TruBL = goban.getNowToruPoint( 0 );
		if ( goban.getToru( NowToru, TruBL.x, TruBL.y ) == false ) return;

		// XOR with HEN turns the mover's colour into the opponent's.
		int Tr = NowToru ^ HEN;

		// 劫条件一　着手した地点を中心に十字に踏んで相手石の方を見る
		int[] TrRenNo1 = goban.getTateYokoRenNo( Tr, TruBL );
		// This counts neighbouring opponent chains left with one liberty. Any such chain with more
		// than one stone rules out ko at once.
		int ren1Sp = 0;
		for ( int i = 0; i < TrRenNo1.length; i++ ) {
			// 複数石の連を取ったときは劫ではない
			if ( goban.getRen( TrRenNo1[ i ] ).getRoundKuuSu() == 1 ) {
				if ( goban.getRen( TrRenNo1[ i ] ).getIsiSu() != 1 ) return;
				ren1Sp++;
			}
		}
		// Exactly one qualifying chain is needed; for example, two single-stone chains left with
		// one liberty give ren1Sp 2 and no ko.
		if ( ren1Sp != 1 )  return; //１個以外は×
		
		KouBL.set( TruBL.x, TruBL.y );
		return;
	}

	// 指定のポイントが劫ポイントか？
	public static boolean isKou( Point Bl ) {
		// This is a plain coordinate match against the last value stored by setKou.
		return (Bl.x == KouBL.x &&Bl.y == KouBL.y) ;
	}
	
	// 指定のポイントを中心とした十字の連の劫状態
	//１．とった後、取った石が１個
	//２．とられる所が１カ所(連が１個)
	public static boolean isKouTori(Goban goban,Point Bl) {
		// まず指定点の十字に連があるか調べる
		int[] SiNo = goban.CheckTateYoko( Bl );

		// The index of each returned count is the colour constant it counts.
		if ( SiNo[ KUU ] > 0 ) {
			// 上下左右に空点が含まれていると劫取り無効
			return false;
		}
		if ( ( SiNo[ KURO ] > 0 ) && ( SiNo[ SIRO ] > 0 ) ) {
			// 両方の色の石があると劫取り無効
			return false;
		}
		// 十字にある石の色
		int SideR = ( SiNo[ KURO ] != 0 ) ? KURO : SIRO;
		// SideR is the only colour present around Bl, with KURO chosen whenever any black stone is
		// counted.
		int[] TrRenNo = goban.getTateYokoRenNo( SideR, Bl );
		int SpCount = 0;
		// Only chains of one stone with one liberty are counted, and exactly one must be found.
		for ( int i = 0; i < TrRenNo.length; i++ ) {
			Ren ren = goban.getRen( TrRenNo[ i ] );
			if ( ren.getIsiSu() != 1 ) continue;
			if ( ren.getRoundKuuSu() != 1 ) continue;
			SpCount++;
		}
		if ( SpCount != 1 ) {
			return false;
		}
		return true;
	}

	// いし地点は劫か（周りの空点が長生き点か）
	public static boolean isKouIsi( Goban goban, int x,int y) {
		// Sd indexes the neighbour counts below, so the stone's own colour is what gets counted.
		int Sd = goban.getStatus( x,y );//指定の座標の色
		Ren ren = goban.getRen( x,y );//指定の座標の石の連

		//一石の連か？連の空点数が１つかどうか
		if ( ren.getIsiSu() != 1 ) {
			return false;
		}
		if ( ren.getRoundKuuSu() != 1 ) {
			return false;
		}
		//連の空点が取られて、場所が長生き点かどうか還す
		int[] SiNo = goban.CheckTateYoko( ren.getRkuuL( 0 ) );//連の空点の十字を調べる
		// The stone's single liberty qualifies when the counts at index Sd and index HEN add up to
		// 4, for example 3 + 1.
		if ( ( SiNo[ Sd ] + SiNo[ HEN ] ) == 4 ) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This overload unpacks the Point and delegates.
	 */
	public static boolean isKouIsi( Goban goban, Point Stone) {
		return isKouIsi( goban,Stone.x, Stone.y);
	}

	//指定座標が相手の劫打ち可能点か
	public static boolean isKouAttack(int color,Point Target,Goban goban) {
		// 指定の座標のいしと自石の関係について
		int[] SiNo = goban.CheckTateYoko( Target );
		// Any neighbour of the caller's colour ends the test.
		if ( SiNo[ color ] > 0 ) {//同じ色石があれば劫ではない（劫打ち不可）
			return false;
		}
		// Exactly one empty neighbour is required, and the check below takes it as element 0 of
		// getTateYokoLocate.
		if ( SiNo[ KUU ] != 1 ) {//周囲の空点が1でない場合に劫はありえない
			return false;
		}
		// 指定の座標の空点に対しての自石の関係について
		SiNo = goban.CheckTateYoko( goban.getTateYokoLocate(Target, KUU).elementAt(0) );
		// That empty point may touch no enemy stone and must itself have exactly one empty
		// neighbour.
		if ( SiNo[ color ^ HEN ] >0 ) {//敵の石が有れば劫ではない
			return false;
		}
		if ( SiNo[ KUU ] != 1  ) {//空点が残り一つになるのが劫
			return false;
		}
		return true;
	}

	// 段子から逆サイドを計算する（地点1からみた地点２の反対の座標を返す）
	public static Point GetOverSide( Point BL1, Point BL2 ) {
		// BL2 is copied, so the caller's points are never changed.
		Point OverSiad = new Point( BL2.x, BL2.y );

		// In the same column the step is along y; for example, BL1 (3,3) and BL2 (3,4) give (3,5).
		// Equal points fall to the else branch and give y-1.
		if ( BL1.x == BL2.x ) 
			if ( BL1.y < BL2.y )
				OverSiad.y += 1;
			else
				OverSiad.y -= 1;
		else if ( BL1.y == BL2.y ) 
			if ( BL1.x < BL2.x )
				OverSiad.x += 1;
			else
				OverSiad.x -= 1;
		else {
			// Diagonal case: both axes step one further; for example, BL1 (2,2) and BL2 (3,3) give
			// (4,4).
			if ( BL1.x < BL2.x )
				OverSiad.x += 1;
			else
				OverSiad.x -= 1;
			if ( BL1.y < BL2.y )
				OverSiad.y += 1;
			else
				OverSiad.y -= 1;
		}
		return OverSiad;
	}

	/**
	 * This matches GetOverSide with a step of 2; for example, (3,3) to (3,4) gives (3,6).
	 */
	public static Point GetOverSide2( Point BL1, Point BL2 ) {
		Point OverSiad = new Point( BL2.x, BL2.y );

		if ( BL1.x == BL2.x ) 
			if ( BL1.y < BL2.y )
				OverSiad.y += 2;
			else
				OverSiad.y -= 2;
		else if ( BL1.y == BL2.y ) 
			if ( BL1.x < BL2.x )
				OverSiad.x += 2;
			else
				OverSiad.x -= 2;
		else {
			if ( BL1.x < BL2.x )
				OverSiad.x += 2;
			else
				OverSiad.x -= 2;
			if ( BL1.y < BL2.y )
				OverSiad.y += 2;
			else
				OverSiad.y -= 2;
		}
		return OverSiad;
	}

	/**
	 * This needs exactly two stones of one colour among the four neighbours. Two of each colour,
	 * or no colour at two, returns a copy of Target.
	 */
	public static Point getBestTugi(Goban goban, Point Target ) {

			Point BestPoint = new Point( Target.x, Target.y );

		int YokoTate = 0;

		int[] SiNo = goban.CheckTateYoko( Target );

		// 十字に２個ある石の色を調べる
		if ( ( SiNo[ KURO ] == 2 ) && ( SiNo[ SIRO ] == 2 ) ) {
			return BestPoint;
		} else if ( SiNo[ KURO ] == 2 )
			YokoTate = KURO;
		else if ( SiNo[ SIRO ] == 2 )
			YokoTate = SIRO;
		else return BestPoint;

		int Tr = YokoTate ^ HEN;

		Vector<Point> YokoTateLoc = goban.getTateYokoLocate( Target, YokoTate );
		// BL4 is the first opposite-colour point from getKsmLocate, so an empty Vector makes
		// elementAt throw.
		Vector<Point> Side2Loc = goban.getKsmLocate( Target, Tr );
		
		Point BL1 = YokoTateLoc.elementAt( 0 );
		Point BL2 = YokoTateLoc.elementAt( 1 );
		Point BL3 = Target;
		Point BL4 = Side2Loc.elementAt( 0 );

		return getBestTugi( goban, BL1, BL2, BL3, BL4 );

	}

	// BL1,2の局面にBL３の自石一個で、BL4は敵石である局面のBL3の最強の打ち上げBlock
	public static Point getBestTugi( Goban goban, Point BL1, Point BL2,
			Point BL3, Point BL4 ) {

		// A copy of BL3 is the fallback answer for every case below that matches nothing.
		Point BestPoint = new Point( BL3.x, BL3.y );
		Point KousaBlock1, KousaBlock2;

		int SD1 = goban.getStatus( BL1 ); //BL1色
		int EnemySD = SD1 ^ HEN; //敵色はBL1の色の逆

		Ren ren1 = goban.getRen( BL1 );
		// A neighbour chain with only one liberty ends the search.
		if ( ren1.getRoundKuuSu() == 1 ) return BestPoint; // １がダメ詰連ならダメ
		Ren ren2 = goban.getRen( BL2 );
		if ( ren2.getRoundKuuSu() == 1 ) return BestPoint; // ２がダメ詰連ならダメ

		// These are the points one step past BL3 as seen from BL1 and BL2; for example, BL1 (4,3)
		// and BL3 (4,4) give (4,5).
		KousaBlock1 = GetOverSide( BL1, BL3 ); //この一点上に敵が来るのは避けたい
		KousaBlock2 = GetOverSide( BL2, BL3 );

		int Sd1 = goban.getStatus( KousaBlock1 );
		int Sd2 = goban.getStatus( KousaBlock2 );
		if ( ( Sd1 == EnemySD ) || ( Sd2 == EnemySD ) ) 
			return BestPoint; // 敵色に取られるのはだめ
		// An own stone on either crossing point ends the search with BL3, whatever its chain's
		// liberty count.
		if ( ( Sd1 == SD1 ) || ( Sd2 == SD1 ) ) { // 自色がそばにいる場合
			if ( Sd2 == SD1 ) {
				if ( goban.getRen( KousaBlock2 ).getRoundKuuSu() == 1 ) return BestPoint;
				return BestPoint;
			} else if ( Sd1 == SD1 ) {
				if ( goban.getRen( KousaBlock1 ).getRoundKuuSu() == 1 ) return BestPoint;
				return BestPoint;
			}
		}

		// The K points lie one step beyond BL1, BL2 and BL3 as seen from the enemy stone BL4.
		Point KousaBlockK1 = GetOverSide( BL4, BL1 ); // BL4から見たBL1の反対側
		Point KousaBlockK2 = GetOverSide( BL4, BL2 ); // BL4から見たBL2の反対側
		Point KousaBlockK3 = GetOverSide( BL4, BL3 ); // BL4から見たBL3の反対側

		int SdK1 = goban.getStatus( KousaBlockK1 );
		int SdK2 = goban.getStatus( KousaBlockK2 );
		int SdK3 = goban.getStatus( KousaBlockK3 );
		// Nansen(BL3) of 1 returns at once, and 2 takes the block below. Any other value falls
		// through to the later cases.
		if (goban.Nansen(BL3) == 1)  return BestPoint;
		if (goban.Nansen(BL3) == 2) {
			Point SumiBlock = goban.getSumiLocate( KousaBlockK1 );
			// KousaBlockK3 が遊ぶか確認
			if ( ( SdK1 == SD1 ) && ( SdK2 == SD1 ) ) { // K1自色,K2自色

				if ( SdK3 == KUU ) {
					int[] SiNo = goban.CheckRound( KousaBlockK3 );
					// An empty K3 is returned when CheckRound reports 5 at KUU and 3 at HEN.
					if ( ( SiNo[ KUU ] == 5 ) && ( SiNo[ HEN ] == 3 ) ) 
						return KousaBlockK3;
				}
			} else if ( ( SdK1 == SD1 ) && ( SdK2 == KUU ) ) { // K1自色、K2空点
				if ( goban.Nansen( KousaBlockK2 ) == 1 ) 
					return KousaBlock1;
			} else if ( ( SdK2 == SD1 ) && ( SdK1 == KUU ) ) { // K2自色、K1空点
				if ( ( goban.Nansen( BL1 ) == 2 ) && ( SumiBlock.x == 1 ) && ( SumiBlock.y == 2 ) )
					return KousaBlockK1;
				if ( goban.Nansen( KousaBlockK1 ) == 1 ) 
					return KousaBlock2;

			}

			// An enemy getAtari of 2 at BL3 returns BL3 itself.
			if ( goban.getAtari( EnemySD, BL3 ) == 2 ) 
				return BL3;
			// KousaBlock2 wins over KousaBlock1 here, but only with four empty neighbours and a
			// BL2 chain with more than two liberties.
			if ( goban.Nansen( KousaBlock2 ) == 2 ) {
				if ( ( goban.CheckTateYoko( KousaBlock2 )[ KUU ] == 4 ) && ( ren2.getRoundKuuSu() > 2 ) )
					BestPoint = KousaBlock2;
			} else if ( ( goban.Nansen( KousaBlock1 ) == 2 ) && ( goban.CheckTateYoko( KousaBlock1 )[ KUU ] == 4 ) ) {
				if ( ren1.getRoundKuuSu() > 2 )
					BestPoint = KousaBlock1;
			}
			// A positive own-colour getAtari on a crossing point returns that point at once and
			// overrides the choice above, with KousaBlock2 tested first.
			if ( goban.getAtari( SD1, KousaBlock2 ) > 0 ) {
				BestPoint = KousaBlock2;
				return BestPoint;
			} else if ( goban.getAtari( SD1, KousaBlock1 ) > 0 ) {
				BestPoint = KousaBlock1;
				return BestPoint;
			}

			if ( ( goban.Nansen( KousaBlockK1 ) == 0 )
					|| ( goban.Nansen( KousaBlockK2 ) == 0 ) ) 
				return BL3;
			Point KoKoriEnd1 = KousaBlockK1;
			Point KoKoriEnd2 = KousaBlockK2;
			// K1 is returned only with enemy getAtari 1, Nansen 3 and exactly three empty
			// neighbours, and BestPoint otherwise. If K1 fails the first two tests, K2 survives
			// only when it passes all three.
			if ( ( goban.getAtari( EnemySD, KoKoriEnd1 ) == 1 ) && ( goban.Nansen( KoKoriEnd1 ) == 3 ) ) {
				KoKoriEnd2 = ( goban.CheckTateYoko( KoKoriEnd1 )[KUU] != 3 ) ? BestPoint : KoKoriEnd1;
			} else if ( ( goban.getAtari( EnemySD, KoKoriEnd2 ) != 1 )
					|| ( goban.Nansen( KoKoriEnd2 ) != 3 ) 
					|| ( goban.CheckTateYoko( KoKoriEnd2 )[KUU] != 3 ) ) {
				KoKoriEnd2 = BestPoint;
			}
			return KoKoriEnd2;
		}

		// 以降Nansenが1,2以外のケース
		Point KousaEnd2 = GetOverSide( BL3, KousaBlock2 ); // BL3から見たKousaBlock2の先
		Point KousaEnd1 = GetOverSide( BL3, KousaBlock1 ); // BL3から見たKousaBlock1の先
		Point KousaEndK1 = GetOverSide( BL1, KousaBlockK1 ); // BL1から見たK1の先
		Point KousaEndK2 = GetOverSide( BL2, KousaBlockK2 ); // BL2から見たK2の先
		int SdE2 = goban.getStatus( KousaEnd2 );
		int SdE1 = goban.getStatus( KousaEnd1 );
		int SdEK1 = goban.getStatus( KousaEndK1 );
		int SdEK2 = goban.getStatus( KousaEndK2 );
		if ( SdK3 == EnemySD ) { // K3敵色
			if ( ( SdK1 == SD1 ) && ( SdK2 == KUU ) ) return KousaBlock1;
			if ( ( SdK1 == KUU ) && ( SdK2 == SD1 ) ) return KousaBlock2;
			if ( ( SdE2 != SD1 ) && ( SdE1 == SD1 ) ) {
				// The crossing point is returned only when getUtuTrr reports false for the own
				// colour.
				if ( !goban.getUtuTrr( SD1, KousaBlock1 ) ) return KousaBlock1;
			} else if ( ( SdE2 == SD1 ) && ( SdE1 != SD1 ) && !goban.getUtuTrr( SD1, KousaBlock2 ) ) {
				return KousaBlock2;
			}
		} else if ( SdK3 == SD1 ) { // K3自色
			if ( ( SdE2 == EnemySD ) && ( SdE1 == KUU ) ) {
				if ( ( SdK1 == SD1 ) && ( SdK2 == KUU ) && ( goban.CheckTateYoko( KousaBlockK2 )[ KUU ] == 3 ) )
					return KousaBlockK2;
				return KousaBlock2;
			}
			if ( ( SdE2 == EnemySD ) && ( SdE1 == SD1 ) ) return KousaBlock2;
			if ( ( SdE2 == KUU ) && ( SdE1 == EnemySD ) ) {
				if ( ( SdK2 == SD1 ) && ( SdK1 == KUU ) && ( goban.CheckTateYoko( KousaBlockK1 )[ KUU ] == 3 ) )
					return KousaBlockK1;
				return KousaBlock1;
			}
			if ( ( SdE2 == SD1 ) && ( SdE1 == EnemySD ) ) return KousaBlock1;
		} else if ( SdK3 == KUU ) { // K3空点
			// This branch covers K1 and K2 not both holding own stones.
			if ( ( SdK1 != SD1 ) || ( SdK2 != SD1 ) ) {
				if ( ( SdK1 == KUU ) && ( SdK2 == SD1 ) ) {
					int[] SiNo = goban.CheckTateYoko( KousaBlockK1 );
					// K1 is taken when the BL1 chain has two liberties and K1 has at least three
					// empty neighbours.
					if ( ( goban.getRen( BL1 ).getRoundKuuSu() == 2 ) && ( SiNo[ KUU ] >= 3 ) ) return KousaBlockK1;
					if ( SdE1 == EnemySD ) {
						if ( goban.getStatus( GetOverSide( KousaBlock2, KousaBlockK3 ) ) == EnemySD ) return KousaBlock2;
						return KousaBlockK3;
					}
					return KousaBlock2;
				}
				if ( ( SdK1 == SD1 ) && ( SdK2 == KUU ) ) {
					int[] SiNo = goban.CheckTateYoko( KousaBlockK2 );
					if ( ( goban.getRen( BL2 ).getRoundKuuSu() == 2 ) && ( SiNo[ KUU ] >= 3 ) ) return KousaBlockK2;
					if ( SdE2 == EnemySD ) {
						if ( goban.getStatus( GetOverSide( KousaBlock1, KousaBlockK3 ) ) == EnemySD ) return KousaBlock1;
						return KousaBlockK3;
					}
					return KousaBlock1;
				}
				if ( ( SdK1 == EnemySD ) && ( SdK2 == SD1 ) ) return KousaBlock2;
				if ( ( SdK1 == SD1 ) && ( SdK2 == EnemySD ) ) return KousaBlock1;
				if ( goban.getAtari( EnemySD, KousaBlockK1 ) >= 2 ) return KousaBlock2;
				if ( goban.getAtari( EnemySD, KousaBlockK2 ) >= 2 ) return KousaBlock1;
				// When the Nansen values of BL1 and BL2 sum to 5, a crossing point with Nansen 2
				// and four empty neighbours is preferred, KousaBlock2 first.
				if ( goban.Nansen( BL1 ) + goban.Nansen( BL2 ) == 5 ) {
					int[] SiNo1 = goban.CheckTateYoko( KousaBlock2 );
					int[] SiNo2 = goban.CheckTateYoko( KousaBlock1 );
					if ( ( SiNo1[ KUU ] == 4 ) && ( goban.Nansen( KousaBlock2 ) == 2 ) ) return KousaBlock2;
					if ( ( SiNo2[ KUU ] == 4 ) && ( goban.Nansen( KousaBlock1 ) == 2 ) ) return KousaBlock1;
				}
			} else { // K1自色,K2自色
				// With both K points own, K3 is taken when fewer than two enemy stones touch it.
				if ( goban.CheckTateYoko( KousaBlockK3 )[ EnemySD ] < 2 ) return KousaBlockK3;
				if ( ( SdEK1 == EnemySD ) && ( SdE2 == KUU ) ) return KousaBlock2;
				if ( ( SdEK2 == EnemySD ) && ( SdE1 == KUU ) ) return KousaBlock1;
			}
		}
		
	// No case matched, so the copy of BL3 is returned.
	return BestPoint;
	}
	
	/**
	 * Index 4 of the nine points is the centre stone, with 1 and 7 the points above and below. An
	 * enemy at index 3 routes the path through 5 with corners 2 and 8; otherwise it goes through 3
	 * with corners 0 and 6.
	 */
	public static Point getBestTugi1ken(Goban goban, Point[] c9x9Locate, int[]c9x9Status,int enemy) {
		Point Kuro = c9x9Locate[4];
		Point UpPoint = c9x9Locate[1];
		Point DownPoint = c9x9Locate[7];
		Point PathMid,UpOverSide,DownOverSide;
		if (c9x9Status[3] == enemy) {
			PathMid = c9x9Locate[5];
			UpOverSide = c9x9Locate[2];
			DownOverSide = c9x9Locate[8];
		} else {
			PathMid = c9x9Locate[3];
			UpOverSide = c9x9Locate[0];
			DownOverSide = c9x9Locate[6];
		}

		Point BestPoint = new Point( Kuro.x, Kuro.y);
		// Both the path point and the point beyond it must be empty, or the centre copy is
		// returned.
		if ( goban.getStatus( PathMid ) != KUU ) return BestPoint;

		Point PathEnd = GetOverSide( Kuro, PathMid );
		if ( goban.getStatus( PathEnd ) != KUU ) return BestPoint;

		// ownColor is the colour opposite to enemy.
		int ownColor = enemy ^ HEN;

		int UpOverSideSd = goban.getStatus( UpOverSide );
		int DownOverSideSd = goban.getStatus( DownOverSide );

		// An enemy on either corner, or own stones on both, gives no better point.
		if ( ( UpOverSideSd == enemy ) || ( DownOverSideSd == enemy ) ) 
			return BestPoint; // 敵色があるのはだめ
		if ( ( UpOverSideSd == ownColor ) && ( DownOverSideSd == ownColor ) )
			return BestPoint;

		// With only the upper corner own, the lower corner is taken if any enemy touches it. An
		// enemy past the upper corner makes PathEnd the answer when CheckRound counts at least
		// five empty points around it.
		if ( UpOverSideSd == ownColor ) {
			if ( goban.CheckTateYoko( DownOverSide )[ enemy ] > 0 ) return DownOverSide;
			if ( goban.getStatus( GetOverSide( UpPoint, UpOverSide ) ) == enemy ) {
				if ( goban.CheckRound( PathEnd )[ KUU ] >= 5 ) return PathEnd;
			}
			// This is the point past the lower corner seen from PathMid, taken only when it and
			// all four of its neighbours are empty.
			Point UnderOverSide = GetOverSide( PathMid, DownOverSide );
			if ( goban.getStatus( UnderOverSide ) == KUU ) if ( goban.CheckTateYoko( UnderOverSide )[ KUU ] == 4 ) 
				return UnderOverSide; //三々打ち込みの工夫
		} else if ( DownOverSideSd == ownColor ) {
			if ( goban.CheckTateYoko( UpOverSide )[ enemy ] > 0 ) return UpOverSide;
			if ( goban.getStatus( GetOverSide( DownPoint, DownOverSide ) ) == enemy ) {
				if ( goban.CheckRound( PathEnd )[ KUU ] >= 5 ) return PathEnd;
			}
			Point UpperOverside = GetOverSide( PathMid, UpOverSide );
			if ( goban.getStatus( UpperOverside ) == KUU ) if ( goban.CheckTateYoko( UpperOverside )[ KUU ] == 4 ) 
				return UpperOverside; //三々打ち込みの工夫
		} else {
			// Neither corner holds an own or enemy stone here, so the choice comes from the stones
			// around the corners.
			int[] UpTateYoko = goban.CheckTateYoko( UpOverSide );
			int[] DownTateYoko = goban.CheckTateYoko( DownOverSide );
			if ( UpTateYoko[ enemy ] > 0 && DownTateYoko[ enemy ] > 0 ) return BestPoint;
			if ( UpTateYoko[ enemy ] > 0 ) return UpOverSide;
			else if ( DownTateYoko[ enemy ] > 0 ) return DownOverSide;
			// When more than one own stone touches a corner, the far point on the other side is
			// tried, but only if it is empty with four empty neighbours.
			if ( ( ( UpTateYoko[ ownColor ] ) > 1 ) && ( ( DownTateYoko[ ownColor ] ) > 1 ) ) {
				return BestPoint;
			} else if ( UpTateYoko[ ownColor ] > 1 ) {
				Point DownSide = GetOverSide( PathMid, DownOverSide );
				if ( goban.getStatus( DownSide ) == KUU ) if ( goban.CheckTateYoko( DownSide )[ KUU ] == 4 ) 
					return DownSide;
			} else if ( DownTateYoko[ ownColor ] > 1 ) {
				Point UpperSide = GetOverSide( PathMid, UpOverSide );
				if ( goban.getStatus( UpperSide ) == KUU ) if ( goban.CheckTateYoko( UpperSide )[ KUU ] == 4 ) 
					return UpperSide;
			}
			return BestPoint;
		}
		return BestPoint;
	}
	
}
