/*
 * Proposes Go opening moves from static entry points that share the board, my_isi and your_isi
 * fields, so the helpers only work after an entry point has stored them. SearchFuseki rebuilds
 * koho_list: first from replies to single-stone contacts (TukeHane), and only if none are found,
 * from empty-corner points (SearchAkisumi). getRandomSumi then draws one entry from that list.
 * HenHirakuFromGun, HenHiraku19, LargeAreaHiraku and NakaImportant do not use koho_list; they pass
 * scored points to Hyoka.addKoho. HenHirakuFromGun and NakaImportant read whatever board an
 * earlier entry point stored, so one of the setters must run before them.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

/**
 * GoConst supplies the constants used unqualified below: KUU, HEN, KURO, SIRO and the KK_ relation
 * codes.
 */
public class Fuseki implements GoConst
{
	/**
	 * Shared by every static method; replaced only by SearchFuseki, HenHiraku19 and
	 * LargeAreaHiraku.
	 */
	private static Goban board;
	/**
	 * Holds unscored corner and contact candidates for getRandomSumi; only SearchFuseki clears it,
	 * so it keeps the last search's points until the next call.
	 */
	private static Vector<PointMessage> koho_list = new Vector<>();
	protected static int my_isi;
	protected static int your_isi;
	
	static void SearchFuseki(Goban _board, int _my_isi)
	{
		board = _board;
		my_isi = _my_isi;
		// The opponent colour is my_isi ^ HEN; my_isi and your_isi are reused by every helper
		// until the next setter runs.
		your_isi = _my_isi ^ HEN;
		
		// The list is static, so without this clear the candidates from the previous search would
		// stay and could be drawn again.
		koho_list.clear();

		Hyoka.setName("Fuseki");
		
		// Contact replies take priority: if TukeHane finds even one point, the corner search is
		// skipped entirely.
		TukeHane();
		if (koho_list.size() > 0) {
			return;
		}
		SearchAkisumi();
	}
	
	/**
	 * Stores a point with no message; unlike Hyoka.addKoho, these candidates carry no score, and
	 * all are equally likely in getRandomSumi.
	 */
	private static void addKoho(Point p)
	{
		PointMessage pm = new PointMessage(p, null);		
		koho_list.add(pm);
	}
	
	private static void addKoho(Point p, String message)
	{
		PointMessage pm = new PointMessage(p, message);		
		koho_list.add(pm);
	}

	/**
	 * Checks four corners in turn. A corner counts only when its key point passes isEnableSumi,
	 * and each such corner adds its three-three point and two neighbouring points. It also adds
	 * the inner diagonal point, but only when getJiSts reports 0 there.
	 */
	static void SearchAkisumi()
	{
		Point p;
		
		//4隅
		p = new Point(3, 3);
		if (isEnableSumi(p)) {
			// The diagonal point is conditional on getJiSts; the other three points of the corner
			// are added without further checks.
			if (board.getJiSts(4, 4) == 0) {
				addKoho(new Point(4, 4), "星");
			}
			
			addKoho(new Point(3, 4), "小目");
			addKoho(new Point(4, 3), "小目");
			addKoho(new Point(3, 3), "三々");
		}
		
		// rrr is size minus 2, so a 19 board gives anchors at 3 and 17 with inner diagonal 16, and
		// a 9 board gives 3 and 7 with inner diagonal 6.
		int rrr = board.getBanSize() - 2;
		
		p = new Point(rrr, 3);
		if (isEnableSumi(p)) {

			addKoho(new Point(rrr, 4), "小目");
			addKoho(new Point(rrr, 3), "三々");
			
			if (board.getJiSts(rrr - 1, 4) == 0) {
				addKoho(new Point(rrr - 1, 4), "星");
			}
			
			addKoho(new Point(rrr - 1, 3), "小目");
		}
		
		p = new Point(3, rrr);
		if (isEnableSumi(p)) {

			addKoho(new Point(4, rrr), "小目");
			addKoho(new Point(3, rrr), "三々");
			
			if (board.getJiSts(4, rrr - 1) == 0) {
				addKoho(new Point(4, rrr - 1), "星");
			}
			
			addKoho(new Point(3, rrr - 1), "小目");			
		}
		
		p = new Point(rrr, rrr);
		if (isEnableSumi(p)) {
			
			addKoho(new Point(rrr, rrr), "三々");
			addKoho(new Point(rrr - 1, rrr), "小目");
			addKoho(new Point(rrr, rrr - 1), "小目");

			if (board.getJiSts(rrr - 1, rrr - 1) == 0) {
				addKoho(new Point(rrr - 1, rrr - 1), "星");
			}
		}
		
		//９路盤のときの星
		if (board.getBanSize() == 9 && koho_list.size() == 0) {//他に候補がないときだけ
			// On a 9 board this probes (3,3), (7,3), (3,7) and (7,7); getSansan returns x of 0 for
			// a rejected point, which each test below filters out.
			p = getSansan(3, 3);
			if (p.x > 0) {
				addKoho(p);
			}
			p = getSansan(rrr, 3);
			if (p.x > 0) {
				addKoho(p);
			}
			p = getSansan(3, rrr);
			if (p.x > 0) {
				addKoho(p);
			}
			p = getSansan(rrr, rrr);
			if (p.x > 0) {
				addKoho(p);
			}
		}
	}
	
	/**
	 * Uses (0,0) as the "no point" result. A point is accepted only if it is empty, its CheckRound
	 * KUU count is exactly 8, and countInsideKeima finds fewer than two opponent stones around it.
	 */
	static Point getSansan(int x, int y)
	{
		Point sansan = new Point(0,0);
		if (board.getStatus(x, y) != KUU) {
			return sansan;
		}
		//１路のときを除外
		if (board.CheckRound(x,y)[KUU] != 8) {
			return sansan;
		}
		if (board.getLocateInfo(x, y).countInsideKeima(your_isi) >= 2) {
			return sansan;
		}
		sansan.set(x,y);
		return sansan;
	}
	
	/**
	 * A corner is usable only when its key point is empty and isNothingInsideOKeima reports
	 * nothing around it.
	 */
	static boolean isEnableSumi(Point p)
	{
		if (board.getStatus(p) != KUU) {
			return false;
		}

		if (!board.getLocateInfo(p).isNothingInsideOKeima()) {
			return false;
		}

		return true;
	}
	
	/**
	 * With an empty list this returns a new (0,0) entry with a null message, which callers can
	 * test through its point's x. Otherwise it returns the stored PointMessage itself, chosen
	 * uniformly by a fresh Random.
	 */
	static PointMessage getRandomSumi()
	{
		if (koho_list.size() == 0) {
			return new PointMessage(new Point(0,0), null);
		}
		Random rand = new Random();
		int r = rand.nextInt(koho_list.size());
		
		return koho_list.elementAt(r);
	}
	
	//-------------------------------------------------------------------
	//守り部分
	
	private static void TukeHane()
	{
		int ren_no;
		Ren ren;
		Ren ren_near;
		
		// Only runs while getTesu is at most 10; later in the game no contact replies are
		// proposed.
		if (board.getTesu() > 10) {
			return;
		}		
		
		// Looks for a single stone of my colour that touches exactly one string, where that string
		// is also a single stone; each such pair goes to the two-point overload.
		for (Enumeration<Ren> e = board.getRenList().elements(); e.hasMoreElements();) {
			ren = e.nextElement();
			if (ren.getIsiIro() != my_isi
				|| ren.getIsiSu() != 1
				|| ren.getRoundRenSu() != 1) {
				continue;
			}
			
			// Only entry 0 is read, which is valid because getRoundRenSu was checked to be exactly
			// 1.
			ren_no = ren.getRoundRenNo(0);
			ren_near = board.getRen(ren_no);
			if (ren_near.getIsiSu() != 1) {
				continue;
			}
			
			TukeHane(ren.getYoso(0), ren_near.getYoso(0));
		}
	}
	
	/**
	 * Requires a KUU count of exactly 7 around both stones. If the first point holds my colour,
	 * ken[3] and ken[5] from BetweenKen are tried; otherwise ken[0] and ken[2]. Each tried point
	 * whose KUU count is at least 6 is added with the message.
	 */
	private static void TukeHane(Point my, Point you)
	{
		if (board.CheckRound(my)[KUU] != 7) {//1路、または3路のときはナシ
			return;
		}
		if (board.CheckRound(you)[KUU] != 7) {//1路、または3路のときはナシ
			return;
		}		
		
		Point[] ken = Kankei.BetweenKen(my, you);
		
		Point p1, p2;
		if (board.getStatus(my) == my_isi) {
			p1 = ken[3];
			p2 = ken[5];
		} else {
			p1 = ken[0];
			p2 = ken[2];
		}
		
		if (board.CheckRound(p1)[KUU] >= 6) {
			addKoho(p1, "ツケにはハネよ");
		}
		if (board.CheckRound(p2)[KUU] >= 6) {
			addKoho(p2, "ツケにはハネよ");
		}
	}

	
	//-------------------------------------------------------------------
	//隅広げ
	
	static void HenHirakuFromGun(Goban _board, int okeima_min)
	{
		// Groups come from the static board, so an earlier entry point must have stored it.
		Hyoka.setName("HenHirak");
		Gun gun;
		int isi_su;
		
		// Dispatches on group size; groups of four or more stones get no proposal here.
		for (Enumeration<Gun> e = board.getGunList().elements(); e.hasMoreElements();) {
			gun = e.nextElement();
			
			isi_su = gun.getIsiSu();
			if (isi_su == 1) {
				FusekiGun1(gun);
			} else if (isi_su == 2) {
				FusekiGun2(gun);
			} else if (isi_su == 3) {
				FusekiGun3(gun);
			}
		}
	}
	
	/**
	 * Handles a lone stone. If both coordinates from getSumiLocate are at most 6, it returns at
	 * once, and it also returns when the group has no neighbouring group. With exactly one
	 * neighbour of one or two stones, a specialised handler runs first, and this method stops only
	 * if that handler returns true.
	 */
	private static void FusekiGun1(Gun gun)
	{
		Point my = gun.getYoso(0);
		
		Point sumi = board.getSumiLocate(my);
		if (sumi.x <= 6 && sumi.y <= 6) {//3,3か4,4にある石 
			return;
		}
		
		if (gun.getRoundGunSu() == 0) {
			return;
		}
		if (gun.getRoundGunSu() == 1) {
			Gun gun_by = board.getGun( gun.getRoundGunNo(0));
			int isi_su_by = gun_by.getIsiSu();
			if (isi_su_by == 1) {
				if (FusekiGun1Gun1(gun, gun_by)) {
					return;
				}
			} else if (isi_su_by == 2) {
				if (FusekiGun1Gun2(gun, gun_by)) {
					return;
				}
			}
		}
		
		// Fallback for a stone on Nansen 3 with a KUU count of 8. The extension is proposed only
		// when getHiraku2ken yields exactly one point: that point itself at 30 for my stone, or
		// ken[7] between the stone and that point at 20 for an opponent stone.
		if (board.Nansen(my) == 3) {
			if (board.CheckRound(my)[KUU] != 8) {
				return;
			}
			
			Vector<Point> list = gun.getHiraku2ken(board);
			
			if (list.size() == 1) {
				Point hiraku = list.elementAt(0);
				
				if (board.getStatus(my) == my_isi) {
					Hyoka.addKoho(hiraku, 30);
				} else {
					Hyoka.addKoho(Kankei.BetweenKen(my, hiraku)[7], 20);
				}
			}
		}
	}
	
	/**
	 * Classifies the two stones with Kankei2Point. Only keima, kosumi and tuke pairs lead to a
	 * proposal.
	 */
	private static void FusekiGun2(Gun gun1)
	{
		Point g1 = gun1.getYoso(0);

		Point g2 = gun1.getYoso(1);
		int kankei = Kankei.Kankei2Point(g1, g2);
		
		if (kankei == KK_KEIMA) {//ケイマ
			FusekiGun2Keima(g1, g2);
		} else if (kankei == KK_1KEN) {
		} else if (kankei == KK_KOSUMI) {//コスミ
			FusekiGun2Kosumi(g1, g2);
		} else if (kankei == KK_TUKE) {
			FusekiGun2Tuke(g1, g2);
		}
 	}
		
	/**
	 * Only small packs are considered. A 3-4 shape is extended with getHirakuHen, and when that
	 * finds nothing, RoundIsiKankei proposes a reply around the group at score 30.
	 */
	private static void FusekiGun3(Gun gun)
	{
		if (!gun.isSmallPack()) {
			return;
		}
		
		if (gun.is3sen4senPack(board)) {//３−４を広げる
			
			Point hiraku = getHirakuHen(gun);
			if (hiraku.x > 0) {
				Hyoka.addKoho(hiraku, 30);
			} else {
				RoundIsiKankei(gun, 30);
			}
		} else if (gun.is2sen3senPack(board)) {//２−３を広げる
			
			Point hiraku;
			
			if (gun.getIsiIro() == my_isi) {
				hiraku = gun.getHirakuSen(board, 4, 7);
				if (hiraku.x > 0) {
					Hyoka.addKoho(hiraku, 30);
				}
			} else {
				// Against an opponent 2-3 shape, the single neighbouring small pack is extended
				// first with getHirakuSen(board, 3, 11) at 30, and the method stops there. Only if
				// that fails is the opponent's own extension proposed, at the lower score of 24.
				if (gun.getRoundGunSu() == 1) {
					int number = gun.getRoundGunNo(0);
					Gun gun_round = board.getGun(number);
					if (gun_round.isSmallPack()) {
						hiraku = gun_round.getHirakuSen(board, 3, 11);
						if (hiraku.x > 0) {
							Hyoka.addKoho(hiraku, 30);
							return;
						}
					}
				}

				hiraku = gun.getHirakuSen(board, 4, 7);
				if (hiraku.x > 0) {
					Hyoka.addKoho(hiraku, 24);
				}
			}
		}
	}

	/**
	 * Walks the group's getNearList and looks only at entries whose ToBL has Nansen 3. The first
	 * acceptable point found is returned at once; (0,0) means none was found. The KK_2KEN case
	 * handles both colours, while KK_OKEIMA proposes something only for my own colour.
	 */
	private static Point getHirakuHen(Gun gun)
	{
		Point hen;
		Point hiraku = new Point(0,0);
		int isi_iro = gun.getIsiIro();
		
		Vector<GunFromTo> list = gun.getNearList();
		GunFromTo c;
		for (int i = 0; i < list.size(); i++) {
			c = list.elementAt(i);

			hen = c.ToBL;
			
			if (board.Nansen(hen) == 3) {
				int kankei = Kankei.Kankei2Point(hen, c.FromBL);
				
				if (kankei == KK_2KEN) {//大斜

					if (isi_iro == my_isi) {
						Point[] ken = Kankei.BetweenKen(c.FromBL, hen);
						if (board.getLocateInfo(ken[4]).countInsideKeima(your_isi) > 0) {//一間ケイマ内に相手の石があれば１級下の飛びを打てばよい
							return ken[7];
						}
						
						// If no opponent stone is near ken[4], the candidates are tried in this
						// order: the GetOverSide point of ken[7] and ken[10] (which must be empty
						// with a KUU count of 8), then ken[10], then ken[7]. The last two need
						// only the KUU count of 8.
						Point over = Basic.GetOverSide(ken[7], ken[10]);
						if (board.getStatus(over) == KUU
							&& board.CheckRound(over)[KUU] == 8) {
							return over;
						}
						if (board.CheckRound(ken[10])[KUU] == 8) {
							return ken[10];
						}
						if (board.CheckRound(ken[7])[KUU] == 8) {
							return ken[7];
						}
					} else {
						//守り方　両ケイマ
						if (board.CheckRound(hen)[KUU] == 8) {
							return hen;
						}
						
						Point[] ken = Kankei.BetweenKen(c.FromBL, hen);
						if (board.CheckRound(ken[7])[KUU] == 8) {
							return ken[7];
						}
					}
				} else if (kankei == KK_OKEIMA) {//両ケイマ
					if (isi_iro == my_isi) {
						int num_you_1ken = board.getLocateInfo(c.FromBL).countYourInside1ken();
						Point[] keima = Kankei.BetweenKeima1(c.FromBL, hen);
						Point move;
						
						// When countYourInside1ken is positive at FromBL, keima[4] and then
						// keima[5] are tried. In every case the GetOverSide point of keima[5] and
						// keima[7] is the last option.
						if(num_you_1ken > 0) {
							for (int j = 4; j <= 5; j++) {
								move = keima[j];
								if (board.getStatus(move) == KUU
									&& board.CheckRound(move)[KUU] == 8) {
									return move;
								}
							}
						}
						
						move = Basic.GetOverSide(keima[5], keima[7]);
						if (board.getStatus(move) == KUU
							&& board.CheckRound(move)[KUU] == 8) {
							return move;
						}						
					}
				}
			}
		}
		
		return hiraku;
	}
	
	/**
	 * Skips the pair when either stone's getSumiLocate is (4,4). The final getHirakuHen step runs
	 * for every pair that gets past those checks, whatever the Nansen sum, so a sum of 7 can also
	 * reach it after the branch above.
	 */
	private static void FusekiGun2Kosumi(Point g1, Point g2)
	{
		Point g1_sumi = board.getSumiLocate(g1);
		if (g1_sumi.x == 4 && g1_sumi.y == 4) {//3,3に１手の棒はないので、４隅はこれで終わり
			return;
		}
		Point g2_sumi = board.getSumiLocate(g2);
		if (g2_sumi.x == 4 && g2_sumi.y == 4) {
			return;
		}
		
		int iro = board.getStatus(g1);
		int c1 = board.Nansen(g1);
		int c2 = board.Nansen(g2);
		// The branch is taken when the Nansen values sum to 7, for example 3 and 4.
		if (c1 + c2 == 7) {//大斜小目

			if (iro == my_isi) {
				Gun gun = board.getGun(g1);
				Point hiraku = getHirakuHen(gun);
				if (hiraku.x > 0) {
					Hyoka.addKoho(hiraku, 30);
				}
			} else {
				//どちらが辺か判定する
				Point hen;
				// hen is g2 only when c2 is 4; for example c1 3 and c2 4 gives hen = g2, while c1
				// 4 and c2 3 gives hen = g1.
				if (c2 != 4) {
					hen = g1;
				} else {
					hen = g2;
				}
				
				//一間ガカリ、デヘ両方
				Vector<Point> list = board.getKsmLocate(hen, KUU);
				for (int i = 0; i < list.size(); i++) {
					Point k = list.elementAt(i);
					if (board.Nansen(k) == 3) {
						int score_value;
						// An approach point on Nansen 3 gets half weight (15 instead of 30) when
						// CheckTateYoko counts fewer than 4 KUU around it.
						if (board.CheckTateYoko(k)[KUU] < 4) {
							score_value = 15;
						} else {
							score_value = 30;
						}
						Hyoka.addKoho(k, score_value);
					}
				}
			}
		}
		
		Point hiraku;
		Gun gun = board.getGun(g1);
		hiraku = getHirakuHen(gun);
		if (hiraku.x > 0) {
			Hyoka.addKoho(hiraku, 30);
		}
	}
	
	private static void FusekiGun2Tuke(Point g1, Point g2)
	{
		Gun gun = board.getGun(g1);
		// countDameSu must run before getDameSu, or the value read next would not reflect this
		// board.
		gun.countDameSu(board);
		
		// A pair with 4 or fewer dame gets no extension.
		if (gun.getDameSu() <= 4) {
			return;
		}
		
		int roundGunSu = gun.getRoundGunSu();
		
		if (roundGunSu == 1) {
			Point hiraku = getHirakuHen(gun);
			if (hiraku.x > 0) {
				Hyoka.addKoho(hiraku, 30);
			}
		} else if (roundGunSu == 2) {
			// With two neighbouring groups, hen becomes the first one that isSumi accepts. If
			// neither is accepted, the pair's own side extension is tried and the method returns.
			int number = gun.getRoundGunNo(0);
			Gun hen = board.getGun(number);
			if (!hen.isSumi(board)) {
				number = gun.getRoundGunNo(1);
				hen = board.getGun(number);
				if (!hen.isSumi(board)) {
					Point hiraku = getHirakuHen(gun);
					if (hiraku.x > 0) {
						Hyoka.addKoho(hiraku, 30);
					}
					return;
				}
			}
			if (hen.getIsiSu() == 2) {
				Point hiraku = hen.getHirakuSen(board, 4, 3);
				if (hiraku.x > 0) {
					Hyoka.addKoho(hiraku, 30);
				}
			}
		}
		
	}
	
	/**
	 * Puts the Nansen 3 stone first; keima pairs on any other line combination are ignored.
	 */
	private static void FusekiGun2Keima(Point g1, Point g2)
	{
		int c1 = board.Nansen(g1);
		int c2 = board.Nansen(g2);
		if (c1 == 3 && c2 == 2) {
			FusekiGun2Keima3sen2sen(g1, g2);
		} else if (c1 == 2 && c2 == 3) {
			FusekiGun2Keima3sen2sen(g2, g1);
		}
	}
	
	private static void FusekiGun2Keima3sen2sen(Point g1, Point g2)
	{
		// iro is the colour of the third-line stone and iro_op its opposite; these decide below
		// whether the shape is mine.
		int iro = board.getStatus(g1);
		int iro_op = iro ^ HEN;
		
		Point move;
		// Relation indexes 24 to 27 from getPointKankei give the candidate points; only empty
		// points on Nansen 3 go on to the scoring block.
		for (int i = 24; i <= 27; i++) {//2,1
			move = Kankei.getPointKankei(g1, i);
			
			if (board.Nansen(move) != 3) {
				continue;
			}

			if (board.getStatus(move) != KUU) {
				continue;
			}
			
			gun:
			{
				// Breaking the labelled block skips only this candidate; the loop continues, but
				// g1's count is the same for every i.
				if (board.CheckRound(g1)[KUU] < 8) {//裾にさがっている。
					break gun;
				}
				
				int check[] = board.CheckRound(move);
				if (check[KUU] == 8) {
					if (iro == my_isi) {
						
						
						// When one of my stones already sits near the candidate, ms[6] between g1
						// and the candidate is played if it is on Nansen 4, and ms[8] otherwise.
						if (board.getLocateInfo(move).countInsideKeima(iro) > 0) {//間に自分の石あり
							Point ms[] = Kankei.BetweenKen(g1, move);
							if (board.Nansen(ms[6]) == 4) {
								Hyoka.addKoho(ms[6], 30);
							} else {
								Hyoka.addKoho(ms[8], 30);
							}
						} else {
							Hyoka.addKoho(move, 30);
						}
						
					} else {
						Point k = Kankei.BetweenKen(g1, move)[7];
						Hyoka.addKoho(k, 30);
					}
				} else if (check[KUU] == 7 && check[iro_op] == 1) {
					Point k = Kankei.BetweenKen(g1, move)[7];//ケイマガカリを打ち込む
					if (board.getStatus(k) == KUU
						&& board.CheckRound(k)[KUU] == 8) {
						Hyoka.addKoho(k, 30);
					}
				}
			}
		}
	}
	

	
	//-------------------------------------------------------------------
	static void HenHiraku19(Goban _board, int _my_isi)
	{
		// board is stored before the size test, so on other sizes the stored board changes while
		// my_isi and your_isi keep their earlier values.
		board = _board;

		if (board.getBanSize() != 19) {
			return;
		}
		
		my_isi = _my_isi;
		your_isi = _my_isi ^ HEN;
		
		if (board.getStatus(10,17) == KUU && board.getStatus(10,16) == KUU) {
			HenDown(10);
			if (board.getStatus(9,17) != KUU || board.getStatus(9,16) != KUU) {
				HenDown(8);
			}
			if (board.getStatus(11,17) != KUU || board.getStatus(11,16) != KUU) {
				HenDown(12);
			}
		} else {
			HenDown(9);
			HenDown(11);
		}
		
		if (board.getStatus(10,3) == KUU && board.getStatus(10,4) == KUU) {
			HenUp(10);
			if (board.getStatus(9,3) != KUU || board.getStatus(9,4) != KUU) {
				HenUp(8);
			}
			if (board.getStatus(11,3) != KUU || board.getStatus(11,4) != KUU) {
				HenUp(12);
			}
		} else {
			HenUp(9);
			HenUp(11);
		}
		
		if (board.getStatus(17,10) == KUU && board.getStatus(16,10) == KUU) {
			HenRight(10);
			if (board.getStatus(17,9) != KUU || board.getStatus(16,9) != KUU) {
				HenRight(8);
			}
			if (board.getStatus(17,11) != KUU || board.getStatus(16,11) != KUU) {
				HenRight(12);
			}
		} else {
			HenRight(9);
			HenRight(11);
		}
		
		if (board.getStatus(3,10) == KUU && board.getStatus(4,10) == KUU) {
			HenLeft(10);
			if (board.getStatus(3,9) != KUU || board.getStatus(4,9) != KUU) {
				HenLeft(8);
			}
			if (board.getStatus(3,11) != KUU || board.getStatus(4,11) != KUU) {
				HenLeft(12);
			}
		} else {
			HenLeft(9);
			HenLeft(11);
		}
	}
	
	//下辺の隙間を検定し、隙間があれば場合分けを呼び出す
	static boolean HenDown(int x)
	{
		// Returns false without proposing anything when the start column is occupied on row 17 or
		// row 16.
		if (board.getStatus(x,17) != KUU) {
			return false;
		}
		if (board.getStatus(x,16) != KUU) {
			return false;
		}
		
		int my_ken = 0;
		int your_ken = 2;
		int c;
		Point l = new Point(0,0);
		Point h = new Point(0,0);
		
		// Scans left from x-1 down to column 3, checking row 17 before row 16. The first stone
		// found becomes l; if none is found, l.x stays 0 and the side is treated as open.
		line:for (int i = x - 1; i >= 3; i--) {
			for (int j = 17; j >= 16; j--) {
				if (board.getStatus(i,j) != KUU) {
					l.set(i,j);
					break line;
				}
			}
		}
		if (l.x == 0) {
			return true;
		}

		// Scans right up to column 17 in the same way to find the bounding stone h.
		line:for (int i = x + 1; i <= 17; i++) {
			for (int j = 17; j >= 16; j--) {
				if (board.getStatus(i,j) != KUU) {
					h.set(i,j);
					break line;
				}
			}
		}
		if (h.x == 0) {
			return true;
		}
		// c counts the columns strictly between the two bounds; for example l.x 4 and h.x 16 give
		// c = 11, while widths under 3 end the method with true.
		c = h.x - l.x - 1;
		
		if (c < 3) {
			return true;
		}
		
		// Both ends are occupied here. my_ken counts ends of my colour and your_ken the rest, so
		// 2/0 means both are mine and 0/2 means neither is.
		if (board.getStatus(l) == my_isi) {
			my_ken++;
			your_ken--;
		}
		if (board.getStatus(h) == my_isi) {
			my_ken++;
			your_ken--;
		}

		if (my_ken == 2) {
			MyHen2(l, h, c);
		} else if (your_ken == 2) {
			YourHen2(l, h, c);
		} else {
			// In the mixed case, my end is always passed first, so the KuroSiro handlers measure
			// from my stone.
			if (board.getStatus(l) == my_isi) {
				HenKuroSiro(l, h, c);
			} else {
				HenKuroSiro(h, l, c);
			}
		}
		// Returns true only when there was no bound on one side or the gap was too narrow. Returns
		// false when the start was occupied or a handler was dispatched.
		return false;
	}
	
	/**
	 * Same scan as HenDown for the top side, using rows 3 and 4 (row 3 checked first) and
	 * measuring the gap along x.
	 */
	static boolean HenUp(int x)
	{
		if (board.getStatus(x,3) != KUU) {
			return false;
		}
		if (board.getStatus(x,4) != KUU) {
			return false;
		}
		
		int my_ken = 0;
		int your_ken = 2;
		int c;
		Point l = new Point(0,0);
		Point h = new Point(0,0);
		
		line:for (int i = x - 1; i >= 3; i--) {
			for (int j = 3; j <= 4; j++) {
				if (board.getStatus(i,j) != KUU) {
					l.set(i,j);
					break line;
				}
			}
		}
		if (l.x == 0) {
			return true;
		}

		line:for (int i = x + 1; i <= 17; i++) {
			for (int j = 3; j <= 4; j++) {
				if (board.getStatus(i,j) != KUU) {
					h.set(i,j);
					break line;
				}
			}
		}
		
		if (h.x == 0) {
			return true;
		}
		c = h.x - l.x - 1;
		
		if (c < 3) {
			return true;
		}
		
		if (board.getStatus(l) == my_isi) {
			my_ken++;
			your_ken--;
		}
		if (board.getStatus(h) == my_isi) {
			my_ken++;
			your_ken--;
		}

		if (my_ken == 2) {
			MyHen2(l, h, c);
		} else if (your_ken == 2) {
			YourHen2(l, h, c);
		} else {
			if (board.getStatus(l) == my_isi) {
				HenKuroSiro(l, h, c);
			} else {
				HenKuroSiro(h, l, c);
			}
		}
		return false;
	}
	
	/**
	 * Same scan as HenDown for the left side, using columns 3 and 4 and scanning along y. l and h
	 * are set as (column, row), so the width is taken from their y values.
	 */
	static boolean HenLeft(int y)
	{
		if (board.getStatus(3,y) != KUU) {
			return false;
		}
		if (board.getStatus(4,y) != KUU) {
			return false;
		}
		
		int my_ken = 0;
		int your_ken = 2;
		int c;
		Point l = new Point(0,0);
		Point h = new Point(0,0);
		
		line:for (int i = y - 1; i >= 3; i--) {
			for (int j = 3; j <= 4; j++) {
				if (board.getStatus(j,i) != KUU) {
					l.set(j,i);
					break line;
				}
			}
		}
		if (l.x == 0) {
			return true;
		}

		line:for (int i = y + 1; i <= 17; i++) {
			for (int j = 3; j <= 4; j++) {
				if (board.getStatus(j,i) != KUU) {
					h.set(j,i);
					break line;
				}
			}
		}
		if (h.x == 0) {
			return true;
		}
		
		c = h.y - l.y - 1;
		
		if (c < 3) {
			return true;
		}
		
		if (board.getStatus(l) == my_isi) {
			my_ken++;
			your_ken--;
		}
		if (board.getStatus(h) == my_isi) {
			my_ken++;
			your_ken--;
		}

		if (my_ken == 2) {
			MyHen2(l, h, c);
		} else if (your_ken == 2) {
			YourHen2(l, h, c);
		} else {
			if (board.getStatus(l) == my_isi) {
				HenKuroSiro(l, h, c);
			} else {
				HenKuroSiro(h, l, c);
			}
		}
		return false;
	}
	
	/**
	 * Same scan as HenLeft for the right side, using columns 17 and 16 (17 checked first).
	 */
	static boolean HenRight(int y)
	{
		if (board.getStatus(17,y) != KUU) {
			return false;
		}
		if (board.getStatus(16,y) != KUU) {
			return false;
		}
		
		int my_ken = 0;
		int your_ken = 2;
		int c;
		Point l = new Point(0,0);
		Point h = new Point(0,0);
		
		line:for (int i = y - 1; i >= 3; i--) {
			for (int j = 17; j >= 16; j--) {
				if (board.getStatus(j,i) != KUU) {
					l.set(j,i);
					break line;
				}
			}
		}
		if (l.x == 0) {
			return true;
		}

		line:for (int i = y + 1; i <= 17; i++) {
			for (int j = 17; j >= 16; j--) {
				if (board.getStatus(j,i) != KUU) {
					h.set(j,i);
					break line;
				}
			}
		}
		if (h.x == 0) {
			return true;
		}
		
		c = h.y - l.y - 1;
		
		if (c < 3) {
			return true;
		}
		
		if (board.getStatus(l) == my_isi) {
			my_ken++;
			your_ken--;
		}
		if (board.getStatus(h) == my_isi) {
			my_ken++;
			your_ken--;
		}

		if (my_ken == 2) {
			MyHen2(l, h, c);
		} else if (your_ken == 2) {
			YourHen2(l, h, c);
		} else {
			if (board.getStatus(l) == my_isi) {
				HenKuroSiro(l, h, c);
			} else {
				HenKuroSiro(h, l, c);
			}
		}
		return false;
	}
	
	/**
	 * width is the gap width from the Hen scans. Widths 2 to 12 are dispatched, and any
	 * other width adds nothing. Nothing is added when either end already has a joseki.
	 */
	static void HenKuroSiro(Point p1, Point p2, int width)
	{
		if (Joseki.existJoseki(p1)) {
			return;
		}
		if (Joseki.existJoseki(p2)) {
			return;
		}
		

		// Callers in this file pass widths of at least 3, with p1 the end of my colour in the
		// mixed case.
		if (width == 12) {
			KuroSiro12ken(p1, p2);
		} else if (width == 11) {
			KuroSiro11ken(p1, p2);
		} else if (width == 10) {
			KuroSiro10ken(p1, p2);
		} else if (width == 9) {
			KuroSiro9ken(p1, p2);
		} else if (width == 8) {
			KuroSiro8ken(p1, p2);
		} else if (width == 7) {
			KuroSiro7ken(p1, p2);
		} else if (width == 6) {
			KuroSiro6ken(p1, p2);
		} else if (width == 5) {
			KuroSiro5ken(p1, p2);
		} else if (width == 4) {
			KuroSiro4ken(p1, p2);
		} else if (width == 3) {
			KuroSiro3ken(p1, p2);
		} else if (width == 2) {
			KuroSiro2ken(p1, p2);
		}
	}

	/**
	 * Needs two points in list_m that touch (KK_TUKE) and picks the one on Nansen 3, checking m1
	 * before m2; my keeps the shared (0,0) sentinel when neither qualifies. It then sends the pair
	 * to the okeima or ookeima handler depending on how that stone relates to list_y's first
	 * point.
	 */
	private static void MyYourHen21(Vector<Point> list_m, Vector<Point> list_y)
	{
		Point m1 = list_m.elementAt(0);
		Point m2 = list_m.elementAt(1);
		int k = Kankei.Kankei2Point(m1, m2);
		if (k != KK_TUKE) {
			return;
		}
		
		Point move = new Point(0,0);
		Point my = move;
		
		if (board.Nansen(m1) == 3) {
			my = m1;
		} else {
			if (board.Nansen(m2) == 3) {
				my = m2;
			}
		}
		if (my.x == 0) {
			return;
		}

		Point y = list_y.elementAt(0);
		int k2 = Kankei.Kankei2Point(my, y);
		if (k2 == KK_OKEIMA) {//両ケイマ
			KuroSiroOkeima(my, y);
		} else if (k2 == KK_OOKEIMA) {//大々ケイマ
			KuroSiroOOkeima(my, y);
		}
	}

	/**
	 * Both opponent ends must be on Nansen 2 to 4 and have no joseki. Only widths 3, 9, 10 and 11
	 * reach a handler.
	 */
	private static void YourHen2(Point p1, Point p2, int c)
	{
		if (c < 3) {
			return;
		}
		int a1 = board.Nansen(p1);
		int a2 = board.Nansen(p2);
		
		if (a1 < 2 || a1 > 4) {
			return;
		}
		if (a2 < 2 || a2 > 4) {
			return;
		}
		if (Joseki.existJoseki(p1)) {
			return;
		}
		if (Joseki.existJoseki(p2)) {
			return;
		}

		if (c == 3) {
			YourHen3ken(p1, p2);
		} else if (c == 4) {
		} else if (c == 9) {
			YourHen9ken(p1, p2);
		} else if (c == 10) {
			YourHen10ken(p1, p2);
		} else if (c == 11) {
			YourHen11ken(p1, p2);
		}
	}

	private static void YourHen9ken(Point p1, Point p2)
	{
		Point move;
		
		Vector<Point> list = getCenterLocate(p1, p2);
		for (int i = 0; i < list.size(); i++) {
			move = list.elementAt(i);
			
			if (board.Nansen(move) == 3) {
				Hyoka.addKoho(move, 20);
			} else if (board.Nansen(move) == 4) {
				move = Locate4to3(move);
				int score;
				if (board.getGun(p1).getIsiSu() >= 2 || board.getGun(p2).getIsiSu() >= 2) {
					score = 28;
				} else {
					score = 24;
				}
				Hyoka.addKoho(move, score);
			}
		}
	}
	
	private static void YourHen10ken(Point p1, Point p2)
	{
		Point move;
		
		// Same as the nine-wide case, except that a Nansen 3 midpoint scores 24 instead of 20.
		Vector<Point> list = getCenterLocate(p1, p2);
		for (int i = 0; i < list.size(); i++) {
			move = list.elementAt(i);
			int nansen = board.Nansen(move);
			if (nansen == 3) {
				Hyoka.addKoho(move, 24);
			} else if (board.Nansen(move) == 4) {
				move = Locate4to3(move);
				int score;
				if (board.getGun(p1).getIsiSu() >= 2 || board.getGun(p2).getIsiSu() >= 2) {
					score = 28;
				} else {
					score = 24;
				}
				Hyoka.addKoho(move, score);
			}
		}
	}
	
	private static void YourHen11ken(Point p1, Point p2)
	{
		Point move;
		
		// Scores exactly as in the nine-wide case.
		Vector<Point> list = getCenterLocate(p1, p2);
		for (int i = 0; i < list.size(); i++) {
			move = list.elementAt(i);
			
			if (board.Nansen(move) == 3) {
				Hyoka.addKoho(move, 20);
			} else if (board.Nansen(move) == 4) {
				move = Locate4to3(move);
				int score;
				if (board.getGun(p1).getIsiSu() >= 2 || board.getGun(p2).getIsiSu() >= 2) {
					score = 28;
				} else {
					score = 24;
				}
				Hyoka.addKoho(move, score);
			}
		}
	}
	
	private static void YourHen3ken(Point p1, Point p2)
	{
		int a1 = board.Nansen(p1);
		int a2 = board.Nansen(p2);
		
		if (a1 < 2 || a1 > 4) {
			return;
		}
		if (a2 < 2 || a2 > 4) {
			return;
		}
		
		Point move;
		Vector<Point> list = getCenterLocate(p1, p2);
		for (int i = 0; i < list.size(); i++) {
			move = list.elementAt(i);
			
			if (board.Nansen(move) != 3) {
				if (board.Nansen(move) == 4) {
					move = Locate4to3(move);
				}
			}
		}
	}
	
	/**
	 * Both ends are mine here. Width 3, and any width outside 4 to 12, adds nothing.
	 */
	private static void MyHen2(Point p1, Point p2, int c)
	{
		if (c < 3) {
			return;
		}
		if (Joseki.existJoseki(p1)) {
			return;
		}
		if (Joseki.existJoseki(p2)) {
			return;
		}
		
		if (c == 3) {
		} else if (c == 4) {
			MyHen4ken(p1, p2);
		} else if (c == 5) {
			MyHen5ken(p1, p2);
		} else if (c == 6) {
			MyHen6ken(p1, p2);
		} else if (c == 7) {
			MyHen7ken(p1, p2);
		} else if (c == 8) {
			MyHen8ken(p1, p2);
		} else if (c == 9) {
			MyHen9ken(p1, p2);
		} else if (c == 10) {
			MyHen10ken(p1, p2);
		} else if (c == 11) {
			MyHen11ken(p1, p2);
		} else if (c == 12) {
			MyHen12ken(p1, p2);
		}
	}

	/**
	 * Returns when both ends are on Nansen 3 or either end's getSumiLocate is (3,3). Otherwise
	 * each midpoint whose getSumiLocate y is 9 is replaced by getDownLocate and scored 24.
	 */
	private static void MyHen12ken(Point p1, Point p2)
	{
		int a1, a2;
		
		a1 = board.Nansen(p1);
		a2 = board.Nansen(p2);
		
		if (a1 == 3 && a2 == 3) {
			return;
		}
		
		Point sumi1 = board.getSumiLocate(p1);
		if (sumi1.x == 3 && sumi1.y == 3) {
			return;
		}
		Point sumi2 = board.getSumiLocate(p2);
		if (sumi2.x == 3 && sumi2.y == 3) {
			return;
		}

		Point move;
		Vector<Point> list = getCenterLocate(p1, p2);
		for (int i = 0; i < list.size(); i++) {
			move = list.elementAt(i);
			sumi1 = board.getSumiLocate(move);
			if (sumi1.y == 9) {
				Point down = getDownLocate(move);
				Hyoka.addKoho(down, 24);
			}
		}
	}
	
	private static void MyHen11ken(Point p1, Point p2)
	{
		int a1 = board.Nansen(p1);
		int a2 = board.Nansen(p2);
		
		// When the Nansen values sum to 7, m1 is the Nansen 3 end: p1, unless a2 is 3.
		if (a1 + a2 == 7) {//飛び降り, 2, 1 2,1
			Point m1 = p1;
			if (a2 == 3) {
				m1 = p2;
			}
			
			
			//は弱い。一間ハサミでカマされる
			Gun gun = board.getGun(m1);
			if (gun.getIsiSu() == 1) {
				return;
			}
		}

		Point move;
		Vector<Point> list = getCenterLocate(p1, p2);
		for (int i = 0; i < list.size(); i++) {
			move = list.elementAt(i);

			//中央の近辺候補手は少々強すぎ
			Hyoka.addKoho(move, 24);
			
			//３で打ち込んで４に後で下がるとかで勝負
			if (board.Nansen(move) == 4 && list.size() == 1) {
				// The lower point is added only when getCenterLocate returned a single midpoint,
				// which happens for an even distance along one row.
				Point down = getDownLocate(move);
				Hyoka.addKoho(down, 24);
			}
		}
	}
	
	private static void MyHen10ken(Point p1, Point p2)
	{
		int a1 = board.Nansen(p1);
		int a2 = board.Nansen(p2);
		
		// Only a gap between two Nansen 3 stones is filled, and only at midpoints that are also on
		// Nansen 3, scoring 24.
		if (a1 == 3 && a2 == 3) {
			Point move;
			Vector<Point> list = getCenterLocate(p1, p2);
			for (int i = 0; i < list.size(); i++) {
				move = list.elementAt(i);
				
				if (board.Nansen(move) == 3) {
					Hyoka.addKoho(move, 24);
				}
			}
		}
	}
	
	private static void MyHen9ken(Point p1, Point p2)
	{
		int a1 = board.Nansen(p1);
		int a2 = board.Nansen(p2);
		int anseki = a1 + a2;
		if (anseki == 7) {//飛び、隅基点
			Point m1 = p1;
			if (a2 == 3) {
				m1 = p2;
			}
			Locate l_m1 = board.getLocateInfo(m1);
			
			Point move = l_m1.getOokeimaKuuSen(board, 4);
			if (move.x > 0) {
				Hyoka.addKoho(move, 24);
			}
		} else if (anseki == 6) {//３,３
		
			Vector<Point> list = getCenterLocate(p1, p2);
			for (int i = 0; i < list.size(); i++) {
				Hyoka.addKoho(list.elementAt(i), 24);
			}
		}
	}
	
	/**
	 * Every midpoint scores 24 at width 8, and 20 at widths 7 and 6.
	 */
	private static void MyHen8ken(Point p1, Point p2)
	{
		Vector<Point> list = getCenterLocate(p1, p2);
		for (int i = 0; i < list.size(); i++) {
			Hyoka.addKoho(list.elementAt(i), 24);
		}
	}
	
	private static void MyHen7ken(Point p1, Point p2)
	{
		Vector<Point> list = getCenterLocate(p1, p2);
		for (int i = 0; i < list.size(); i++) {
			Hyoka.addKoho(list.elementAt(i), 20);
		}
	}
	
	private static void MyHen6ken(Point p1, Point p2)
	{
		Vector<Point> list = getCenterLocate(p1, p2);
		for (int i = 0; i < list.size(); i++) {
			Hyoka.addKoho(list.elementAt(i), 20);
		}
	}
	
	private static void MyHen5ken(Point p1, Point p2)
	{
		
		Point move;
		
		// The base is 20, plus 4 for each end whose group borders at least one group of two or
		// more stones; for example, both ends qualifying gives 28.
		int score = 20;
		if (getRoundGun(p1) > 0) {
			score += 4;
		}
		if (getRoundGun(p2) > 0) {
			score += 4;
		}
		
		Vector<Point> list = getCenterLocate(p1, p2);
		for (int i = 0; i < list.size(); i++) {
			move = list.elementAt(i);
			
			Hyoka.addKoho(move, score);
		}
	}
	
	private static void MyHen4ken(Point p1, Point p2)
	{
		board.getStatus(p1);
		
		int a1 = board.Nansen(p1);
		int a2 = board.Nansen(p2);
		Gun gun1, gun2;
		gun1 = board.getGun(p1);
		gun2 = board.getGun(p2);
		int isi_su1, isi_su2;
		isi_su1 = gun1.getIsiSu();
		isi_su2 = gun2.getIsiSu();
		
		Point move;
		// Tries getUpLocate2 from p1 first, then from p2, each only when that end is a lone stone
		// on Nansen 3. The first empty point with a KUU count of 8 scores 20 and stops the method.
		if (isi_su1 == 1 && a1 == 3) {//ケイマガカリして１路から攻める
			move = getUpLocate2(p1);
			if (board.getStatus(move) == KUU
				&& board.CheckRound(move)[KUU] == 8) {
				Hyoka.addKoho(move, 20);
				return;
			}
		}
		
		if (isi_su2 == 1 && a2 == 3) {
			move = getUpLocate2(p2);
			if (board.getStatus(move) == KUU
				&& board.CheckRound(move)[KUU] == 8) {
				Hyoka.addKoho(move, 20);
				return;
			}
		}		
		
		Vector<Point> list = getCenterLocate(p1, p2);
		move = list.elementAt(0);
		Locate l_move = board.getLocateInfo(move);
		if (l_move.countYourInsideOkeima() == 0) {
			
		}
	}
	
	/**
	 * Only a two-wide gap whose ends are in the okeima relation leads to a proposal.
	 */
	private static void KuroSiro2ken(Point p1, Point p2)
	{
		int k = Kankei.Kankei2Point(p1, p2);
		
		if (k == KK_OKEIMA) {//両ケイマ
			KuroSiroOkeima(p1, p2);
		}
	}
	
	private static void KuroSiroOOkeima(Point p1, Point p2)
	{
		// If p1 is not on Nansen 4 the ends are swapped; iro and iro_op then follow the new p1.
		if (board.Nansen(p1) != 4) {
			Point tmp = p1;
			p1 = p2;
			p2 = tmp;
		}
		
		Point[] keima1 = Kankei.BetweenKeima1(p1, p2);
		Point[] keima2 = Kankei.BetweenKeima2(p1, p2);
		
		int iro = board.getStatus(p1);
		int iro_op = iro ^ HEN;

		Point move;
		
		move = keima2[1];
		Point attach = keima1[3]; 
		Point us = keima1[5]; 
		
		// For my own stone keima1[5] scores 18. For the opponent, keima1[5] at 16 is chosen
		// instead of keima2[1] at 18 when keima2[1] already has an iro_op stone around it.
		if (iro == my_isi) {
			Hyoka.addKoho(us, 18);
			return;
		}
		
		if (board.CheckRound(move)[iro_op] > 0) {
			Hyoka.addKoho(us, 16);
		} else {
			Hyoka.addKoho(move, 18);			
		}
	}
	
	private static void KuroSiroOkeima(Point p1, Point p2)
	{
		// Either end on Nansen 5 or higher rules the shape out.
		if (board.Nansen(p1) >= 5) {
			return;
		}
		
		if (board.Nansen(p2) >= 5) {
			return;
		}
		
		if (board.Nansen(p1) != 4) {
			Point tmp = p1;
			p1 = p2;
			p2 = tmp;
		}
		
		Point[] keima1 = Kankei.BetweenKeima1(p1, p2);
		Point[] keima2 = Kankei.BetweenKeima2(p1, p2);
		
		int iro = board.getStatus(p1);
		int iro_op = iro ^ HEN;

		Point move;
		
		move = keima2[1];
		Point attach = keima1[3]; 
		// keima1[3] must be empty. My stone always gets it at 18; for the opponent's, it is chosen
		// over keima2[1] only when keima2[1] already has an iro_op stone next to it, and both
		// choices score 18.
		if (board.getStatus(attach) != KUU) {
			return;
		}
		
		if (iro == my_isi) {
			Hyoka.addKoho(attach, 18);
			return;
		}
		
		if (board.CheckRound(move)[iro_op] > 0) {
			Hyoka.addKoho(attach, 18);
		} else {
			Hyoka.addKoho(move, 18);			
		}
	}
	
	private static void KuroSiro3ken(Point p1, Point p2)
	{
		// In every KuroSiro width handler, score_c is the number of points moved from p1 toward
		// p2, not a score; score_k is the base score.
		int score_c = 2;
		int score_k = 16;
		
		HirakuKen(p1, p2, score_c, score_k);		
	}
	
	private static void KuroSiro12ken(Point p1, Point p2)
	{
		int score_c = 6;
		int score_k = 24;
		
		HirakuKen(p1, p2, score_c, score_k);
	}
	
	private static void KuroSiro11ken(Point p1, Point p2)
	{
		int a1 = board.Nansen(p1);
		int a2 = board.Nansen(p2);
		
		// Only two Nansen 4 ends propose anything, and they propose two points, 6 and 10 steps
		// from p1, both with a base score of 24.
		if (a1 == 4 && a2 == 4) {
			{
				int score_c = 6; 
				int score_k = 24;
				HirakuKen(p1, p2, score_c, score_k);
			}
			{
				int score_c = 10; 
				int score_k = 24;
				HirakuKen(p1, p2, score_c, score_k);
			}
		}
	}
	
	private static void KuroSiro10ken(Point p1, Point p2)
	{
		int score_c, score_k;
		
		int a1 = board.Nansen(p1);
		// p1 on Nansen 4 gives offset 5 and score 24, p1 on Nansen 3 gives offset 6 and score 22,
		// and any other line proposes nothing.
		if (a1 == 4) {
			score_c = 5; 
			score_k = 24;
		} else if (a1 == 3) {
			score_c = 6; 
			score_k = 22;
		} else {
			return;
		}
		
		HirakuKen(p1, p2, score_c, score_k);
	}
	
	private static void KuroSiro9ken(Point p1, Point p2)
	{
		int score_c = 5;
		int score_k = 23;
		
		HirakuKen(p1, p2, score_c, score_k);
	}
	
	private static void KuroSiro8ken(Point p1, Point p2)
	{

		// The 3-line/5-line keima checks run on both ends before the extension, and they add their
		// own 28-point candidates.
		Check3sen5sen(p1);
		Check3sen5sen(p2);
		
		{
			int score_c = 5;
			int score_k = 23;
			HirakuKen(p1, p2, score_c, score_k);
		}

		// A second, farther extension (offset 7, score 28) is added when p2 is on Nansen 4 with at
		// most two stones in its group.
		if (board.Nansen(p2) == 4 && board.getGun(p2).getIsiSu() <= 2) {
			int score_c = 7;
			int score_k = 28;
			HirakuKen(p1, p2, score_c, score_k);
		}
	}
	
	private static void KuroSiro7ken(Point p1, Point p2)
	{
		int score_c = 4;
		int score_k = 22;
		
		HirakuKen(p1, p2, score_c, score_k);
	}
	
	
	private static void HirakuKen(Point p1, Point p2, int score_c, int score_k)
	{
		int down = Math.abs(p1.y - p2.y);
		int right = Math.abs(p1.x - p2.x);
		Point move = new Point(p1.x, p1.y);
		
		if (down < right) {
			if (p1.x < p2.x) {
				move.x += score_c;
			} else {
				move.x -= score_c;
			}
		} else {
			if (p1.y < p2.y) {
				move.y += score_c;
			} else {
				move.y -= score_c;
			}
		}
		
		
		Point move_hane = Locate4to3(move);
		
		Gun gp1 = board.getGun(p1);
		Gun gp2 = board.getGun(p2);
		
		int i1_rgs = gp1.getRoundGunSu();
		int i1_h = gp1.getHaba();
		int i2_rgs = gp2.getRoundGunSu();
		int i2_h = gp2.getHaba();

		if (i1_rgs == 1 && i1_h < 3) {
			score_k += 4;//太り
		}
		if (i2_rgs == 1 && i2_h < 3) {
			score_k += 4;
		}
		if (i1_rgs == 1 && i1_h < 3 && i2_rgs == 1 && i2_h < 3) {
			score_k += 4;//２ケイマ拒否
		}
		
		Hyoka.addKoho(move_hane, score_k);		
	}
	
	private static void KuroSiro6ken(Point p1, Point p2)
	{
		int score_c, score_k;
		
		Locate l = board.getLocateInfo(p2);
		// Offset 5 when countMyIsiInsideOkeima finds none of my stones near p2, else 4; the score
		// stays 22.
		int num_my_okeima = l.countMyIsiInsideOkeima(board);

		if (num_my_okeima == 0) {
			score_c = 5;
		} else {
			score_c = 4;
		}
			
		score_k = 22;
		
		HirakuKen(p1, p2, score_c, score_k);
	}
	
	private static void KuroSiro5ken(Point p1, Point p2)
	{
		int score_c, score_k;
		
		Locate l = board.getLocateInfo(p2);
		int num_my_okeima = l.countMyIsiInsideOkeima(board);

		// Offset 3 only when my stones are near p2 and p2's group has more than two stones;
		// otherwise 4, with a score of 24.
		if (num_my_okeima != 0) {
			if (board.getGun(p2).getIsiSu() > 2) {
				score_c = 3;
			} else {
				score_c = 4;
			}
		} else {
			score_c = 4;
		}
			
		score_k = 24;
		
		HirakuKen(p1, p2, score_c, score_k);
	}
	
	private static void KuroSiro4ken(Point p1, Point p2)
	{
		HirakuKen(p1, p2, 3, 20);
	}
	/**
	 * Returns a new point, leaving the input unchanged. Only a point on Nansen 4 moves, one step
	 * toward the edge: x 4 to 3, y 4 to 3, or size-3 to size-2, with x tested first. On a 19
	 * board, (16,10) becomes (17,10).
	 */
	private static Point Locate4to3(Point move)
	{
		int rrr = board.getBanSize() - 3;
		Point move_hane = new Point(move.x, move.y);
		if (board.Nansen(move_hane) == 4) {
			if (move_hane.x == 4) {
				move_hane.x--;
			} else if (move_hane.y == 4) {
				move_hane.y--;
			} else if (move_hane.x == rrr) {
				move_hane.x++;
			} else if (move_hane.y == rrr) {
				move_hane.y++;
			}
		}
		return move_hane;
	}
	
	//ケン
	private static int Nanken(Point p1, Point p2)
	{
		int ret;
		
		if (Math.abs(p1.y - p2.y) < Math.abs(p1.x - p2.x)) {
			ret = Math.abs(p1.x - p2.x);
		} else {
			ret = Math.abs(p1.y - p2.y);
		}
		ret--;
		return ret;
	}
	
	/**
	 * Returns an empty list when the points differ by more than one on the shorter axis. Along the
	 * longer axis an even distance gives one middle line and an odd distance two. Each line gets a
	 * point on p1's row, plus p2's row when they differ. For example, x 4 and 16 give x 10, and x
	 * 4 and 15 give x 9 and 10. Equal differences fall into the y branch.
	 */
	private static Vector<Point> getCenterLocate(Point p1, Point p2)
	{
		Vector<Point> list = new Vector<>();
		
		
		int c1 = Math.abs(p1.y - p2.y);
		int c2 = Math.abs(p1.x - p2.x);
		int dist, max;
		
		if (c1 < c2) {
			if (c1 > 1) {
				return list;
			}
			dist = Math.abs(p1.x - p2.x);
			max = dist / 2;
			if (dist % 2 == 1) {
				max++;
			}
			for (int i = dist / 2; i <= max; i++) {
				int x, y;
				x = ((p1.x < p2.x) ? p1.x : p2.x) + i;
				y = p1.y;
				list.add(new Point(x, y));
				
				if (p1.y != p2.y) {
					y = p2.y;
					list.add(new Point(x, y));
				}
			}
		} else {
			if (c2 > 1) {
				return list;
			}
			dist = Math.abs(p1.y - p2.y);
			max = dist / 2;
			if (dist % 2 == 1) {
				max++;
			}
			for (int i = dist / 2; i <= max; i++) {
				int x, y;
				x = p1.x;
				y = ((p1.y < p2.y) ? p1.y : p2.y) + i;
				list.add(new Point(x, y));
				if (p1.x != p2.x) {
					x = p2.x;
					list.add(new Point(x, y));
				}
			}
		}
		return list;
	}
	
	private static Point getUpLocate2(Point p)
	{
		// Applies getUpLocate twice, which gives two steps away from the nearest edge.
		Point p2 = getUpLocate(p);
		return getUpLocate(p2);
	}
	
	/**
	 * Moves one step inward when the point is within the first four lines of an edge, testing low
	 * x, high x, low y and high y in that order. Points in none of these ranges give (0,0).
	 */
	private static Point getUpLocate(Point p)
	{
		int rrr = board.getBanSize() - 3;
		Point move = new Point(0,0);
		
		if (p.x <= 4) {
			move.x = p.x + 1;
			move.y = p.y;
		} else if (p.x >= rrr) {
			move.x = p.x - 1;
			move.y = p.y;
		} else if (p.y <= 4) {
			move.x = p.x;
			move.y = p.y + 1;
		} else if (p.y >= rrr) {
			move.x = p.x;
			move.y = p.y - 1;
		}			
		return move;
	}
	
	/**
	 * Moves one step toward the edge from column or row 4 or size-3, without the Nansen check that
	 * Locate4to3 makes. Any other point comes back as an unchanged copy.
	 */
	private static Point getDownLocate(Point move)
	{
		int rrr = board.getBanSize() - 3;
		Point move_hane = new Point(move.x, move.y);
		
		if (move.x == 4) {
			move_hane.x = move.x - 1;
			move_hane.y = move.y;
		} else if (move.x == rrr) {
			move_hane.x = move.x + 1;
			move_hane.y = move.y;
		} else if (move.y == 4) {
			move_hane.x = move.x;
			move_hane.y = move.y - 1;
		} else if (move.y == rrr) {
			move_hane.x = move.x;
			move_hane.y = move.y + 1;
		}
		return move_hane;
	}
	
	//-------------------------------------------------------------------
	private static void RoundIsiKankei(Gun gun, int score)
	{
		// For each stone of the group, pairs it with every stone getLocateYourNear(43) reports,
		// ordering each pair so the stone of my colour comes first.
		Vector<Point> my_list = gun.getYosoList();
		Point yoso;
		Vector<Point> list;
		
		for (int i = 0; i < my_list.size(); i++) {
			yoso = my_list.elementAt(i);
			Locate l  = board.getLocateInfo(yoso);
			list = l.getLocateYourNear(43);
			
			for (int j = 0; j < list.size(); j++) {
				Point yp = list.elementAt(j);
				if (board.getStatus(yoso) == my_isi) {
					RoundIsiKankei(yoso, yp, score);
				} else {
					RoundIsiKankei(yp, yoso, score);
				}
			}
		}
	}
	
	private static void RoundIsiKankei(Point m, Point y, int score) {
		int kankei = Kankei.Kankei2Point(m, y);
		
		// Only the one-ken relation is handled here.
		if (kankei == KK_1KEN) {
			RoundIsiKankei1ken(m, y, score);
		}
	}
	
	private static void RoundIsiKankei1ken(Point m, Point y, int score) {
		int i;
		int iro_op = board.getStatus(y);
		
		Point[] ken = Kankei.BetweenKen(m, y);
		int[] check = board.CheckRound(y);
		if (check[KUU] == 8) {
			//他検定
			Vector<Point> list = new Vector<>();
			
			//左右タチツギ判定
			if (board.getLocateInfo(ken[6]).countInsideKeima(iro_op) <= 1) {
				list.add(ken[6]);
			}
			if (board.getLocateInfo(ken[8]).countInsideKeima(iro_op) <= 1) {
				list.add(ken[8]);
			}
			if (list.size() == 1) {
				Hyoka.addKoho(list.elementAt(0), score);
			} else if (list.size() == 2) {
				
				Point s;
				bun:
				{
					i = 0;
					int count_3 = 0;
					
					for (i = 0; i < list.size(); i++) {
						s = list.elementAt(i);
						if (board.Nansen(s) == 3) {
							Hyoka.addKoho(s, score);
							count_3++;
						}
					}
					if (count_3 != 0) {
						break bun;
					}
					
					//３が全滅したので４路へ
					for (i = 0; i < list.size(); i++) {
						Hyoka.addKoho(list.elementAt(i), score);
					}
				}
			} else {
				//上下タチツギ判定
				if (board.CheckRound(ken[3])[KUU] >= 6) {
					list.add(ken[3]);
				}
				if (board.CheckRound(ken[5])[KUU] >= 6) {
					list.add(ken[5]);
				}
				
				if (list.size() == 1) {
					Hyoka.addKoho(list.elementAt(0), score);
				} else if (list.size() == 2) {

					Point s;
					bun:
					{
						i = 0;
						int count_3 = 0;

						for (i = 0; i < list.size(); i++) {
							s = list.elementAt(i);
							if (board.Nansen(s) == 3) {
								Hyoka.addKoho(s, score);
								count_3++;
							}
						}
						if (count_3 != 0) {
							break bun;
						}
						
						//３が全滅したので４路へ
						for (i = 0; i < list.size(); i++) {
							Hyoka.addKoho(list.elementAt(i), score);
						}
					}
				}
			}
		}
	}

	//-------------------------------------------------------------------
	static void LargeAreaHiraku(Goban _board, int _my_isi)
	{
		int maxjino;
		Gun gun;
		
		board = _board;
		my_isi = _my_isi;
		your_isi = _my_isi ^ HEN;
		
		Ji ji;
		maxjino = 0;
		int maxjisu = 0;
		// Keeps the first Ji with the largest getJiSu; since the test is strict, later ties do not
		// replace it.
		for (Enumeration<Ji> e = board.getJiList().elements(); e.hasMoreElements();) {
			ji = e.nextElement();
			if(maxjisu < ji.getJiSu()) {
				maxjino = ji.getJiNo();
				maxjisu = ji.getJiSu();
			}
		}
		// Stops when no Ji has a positive size, when the largest has 20 points or fewer, or when
		// no group contains it.
		if (maxjino == 0) {
			return;
		}
		if (board.getJi(maxjino).getJiSu() <= 20) {
			return;
		}
		gun = board.getGunContainJino(maxjino);
		if (gun == null) {
			return;
		}
		
		//相手を閉じ込め
		int score = 26;
		RoundIsiKankeiHirogeru(gun, score);
		
		return;
	}

	private static void RoundIsiKankeiHirogeru(Gun gun, int score)
	{
		// Same walk as RoundIsiKankei, but only opponent-side stones whose group has more than one
		// stone are paired, and five relation kinds are handled.
		Vector<Point> my_list = gun.getYosoList();
		Point yoso;
		Vector<Point> list;
		Gun gun_to;
		
		for (int i = 0; i < my_list.size(); i++) {
			yoso = my_list.elementAt(i);
			Locate l = board.getLocateInfo(yoso);
			list = l.getLocateYourNear(43);
			
			for (int j = 0; j < list.size(); j++) {
				Point yp = list.elementAt(j);
				gun_to = board.getGun(yp);
				if ((gun_to.getIsiSu() > 1)) {
					if (board.getStatus(yoso) == my_isi) {
						RoundIsiKankeiHirogeru(yoso, yp, score);
					} else {
						RoundIsiKankeiHirogeru(yp, yoso, score);
					}
				}
			}
		}
	}
	
	private static void RoundIsiKankeiHirogeru(Point m, Point y, int score)
	{
		int kankei = Kankei.Kankei2Point(m, y);

		if (kankei == KK_TUKE) {
			RoundIsiKankeiTukeHirogeru(m, y, score);
		} else if (kankei == KK_1KEN) {
			RoundIsiKankei1kenHirogeru(m, y, score);
		} else if (kankei == KK_KEIMA) {
			RoundIsiKankeiKeimaHirogeru(m, y, score);
		} else if (kankei == KK_HAZAM) {
			RoundIsiKankeiHazamaHirogeru(m, y, score);
		} else if (kankei == KK_KOSUMI) {
			RoundIsiKankeiKosumiHirogeru(m, y, score);
		}
	}
	
	private static void RoundIsiKankeiKosumiHirogeru(Point m, Point y, int score)
	{
		// move1 and move2 are the two other corners of the 2x2 square spanned by the kosumi pair.
		// For each corner that is empty, the GetOverSide point beyond it, seen from the other
		// corner, is proposed if it is empty, has a KUU count of 8, and countInsideKeima finds
		// exactly one of my stones there.
		Point move;
		Point move1 = new Point(0,0);
		Point move2 = new Point(0,0);
		move1.x = m.x;
		move1.y = y.y;
		
		move2.x = y.x;
		move2.y = m.y;
		
		if (board.getStatus(move1) == KUU) {
			move = Basic.GetOverSide(move2, move1);
			if (board.getStatus(move) == KUU
				&& board.CheckRound(move)[KUU] == 8) {
				if (board.getLocateInfo(move).countInsideKeima(my_isi) == 1) {
					Hyoka.addKoho(move, score);
				}
			}
		}
		
		if (board.getStatus(move2) == KUU) {
			move = Basic.GetOverSide(move1, move2);
			if (board.getStatus(move) == KUU
				&& board.CheckRound(move)[KUU] == 8) {
				if (board.getLocateInfo(move).countInsideKeima(my_isi) == 1) {
					Hyoka.addKoho(move, score);
				}
			}
		}
	}
	
	private static void RoundIsiKankeiKeimaHirogeru(Point m, Point y, int score)
	{
		Point move;
		Point[] keima;
		//2,3
		keima = Kankei.BetweenKeima2(m, y);
		// Checks BetweenKeima2 entries 1 and 4 (i*3+1); each must be empty, on Nansen 3 or higher,
		// have a KUU count of 8, and have fewer than two of my stones counted near it.
		for (int i = 0; i < 2; i++) {
			move = keima[i * 3 + 1];
			if (board.getStatus(move) == KUU
				&& board.Nansen(move) >= 3) {
				if (board.CheckRound(move)[KUU] == 8) {
					if (board.getLocateInfo(move).countInsideKeima(my_isi) < 2) {
						Hyoka.addKoho(move, score);
					}
				}
			}
		}
	}
	
	private static void RoundIsiKankeiHazamaHirogeru(Point m, Point y, int score)
	{
		Point move;
		Point[] hazama;
		//狭間
		hazama = Kankei.BetweenHazama(m, y);
		// Checks BetweenHazama entries 2 and 6 (i*4+2) under the same conditions as the keima
		// case.
		for (int i = 0; i < 2; i++) {
			move = hazama[i * 4 + 2];
			if (board.getStatus(move) == KUU
				&& board.Nansen(move) >= 3) {
				if (board.CheckRound(move)[KUU] == 8) {
					if (board.getLocateInfo(move).countInsideKeima(my_isi) < 2) {
						Hyoka.addKoho(move, score);
					}
				}
			}
		}
	}
	
	private static void RoundIsiKankei1kenHirogeru(Point m, Point y, int score)
	{
		Point[] ken = Kankei.BetweenKen(m, y);
		Point move;
		
		int a1 = board.Nansen(m);
		int a2 = board.Nansen(y);
		
		gun:
		{
			// Both stones must be on Nansen 3; the move is the GetOverSide point of ken[4] and
			// ken[3], or of ken[4] and ken[5] when ken[5] is on Nansen 4.
			if (a1 != 3 || a2 != 3) {
				break gun;
			}
			
			Point yoso = ken[3];
			if (board.Nansen(ken[5]) == 4) {//4路を広げる
				yoso = ken[5];
			}
			move = Basic.GetOverSide(ken[4], yoso);
			if (board.getStatus(move) != KUU) {
				break gun;
			}
			if (board.CheckRound(move)[KUU] != 8) {
				break gun;
			}
			Hyoka.addKoho(move, score);
		}
	}
	
	private static void RoundIsiKankeiTukeHirogeru(Point m, Point y, int score)
	{
		Point move;
		
		int iro = board.getStatus(m);
		
		Point[] ken = Kankei.BetweenKen(m, y);
		Point[] near = {ken[3], ken[5]};
		
		// Each of ken[3] and ken[5] is tried. A point is proposed only if it is empty, has a KUU
		// count of exactly 6, and getAtari returns nonzero for the colour of m.
		for (int i = 0; i < 2; i++) {
			move = near[i];
			if (board.getStatus(move) != KUU) {
				continue;
			}
			if (board.CheckRound(move)[KUU] != 6) {
				continue;
			}
			
			if (board.getAtari(iro, move) != 0) {//アタリになるなら
				Hyoka.addKoho(move, score);
			}

		}
	}
	
	/**
	 * Returns true only after adding a point. Both stones must be one ken apart on Nansen 3, with
	 * exactly one opponent stone counted in the ookeima area of one stone and more than one at the
	 * other; the point two steps above the more crowded stone, which must be empty, scores 32.
	 */
	private static boolean FusekiGun1Gun1(Gun gun1, Gun gun2)
	{
		Point g1 = gun1.getYoso(0);
		Point g2 = gun2.getYoso(0);
		int c1 = board.Nansen(g1);
		int c2 = board.Nansen(g2);

		Locate l1 = board.getLocateInfo(g1);
		Locate l2 = board.getLocateInfo(g2);
		int num1 = l1.countYourInsideOOkeima();
		int num2 = l2.countYourInsideOOkeima();
		
		boolean f = false;
		
		gun:
		{
			if (Kankei.Kankei2Point(g1, g2) != KK_1KEN) {
				break gun;
			}
			
			if (c1 != 3 || c2 != 3) {
				break gun;
			}
			
			Point keima;
			if (num1 == 1 && num2 > 1) {
				keima = getUpLocate2(g2);
				if (board.getStatus(keima) != KUU) {
					break gun;
				}

				Hyoka.addKoho(keima, 32);
			} else if (num1 > 1 && num2 == 1) {
				keima = getUpLocate2(g1);
				if (board.getStatus(keima) != KUU) {
					break gun;
				}

				Hyoka.addKoho(keima, 32);
			} else {
				break gun;
			}
			f = true;
		}
		return f;
	}
	
	/**
	 * Requires exactly two stones from getLocateYourNear(23): one in the hazama relation to g1 and
	 * one in the one-ken relation. Both start as the (0,0) sentinel, so a missing one is caught by
	 * the x <= 0 tests. The result is hazama[2] if empty, else hazama[6], at 32.
	 */
	private static boolean FusekiGun1Gun2(Gun gun1, Gun gun2)
	{
		Point g1 = gun1.getYoso(0);

		Vector<Point> list = board.getLocateInfo(g1).getLocateYourNear(23);
		
		boolean f = false;
		
		gun:
		{
			if (list.size() != 2) {
				break gun;
			}
			
			Point g2 = new Point(0,0);
			Point kento = new Point(0,0);
			Point m = kento;
			Point ken = kento;
			
			for (int i = 0; i < list.size(); i++) {
				kento = list.elementAt(i);
				int kankei = Kankei.Kankei2Point(g1, kento);
				if (kankei == KK_HAZAM) {
					g2 = kento;
				} else if (kankei == KK_1KEN) {
					ken = kento;
				}
			}
			
			if (ken.x <= 0) {
				break gun;
			}
			if (g2.x <= 0) {
				break gun;
			}
			
			Point[] hazama = Kankei.BetweenHazama(g1, g2);
			if (board.getStatus(hazama[2]) == KUU) {//両ハザマ打ち込みはあり
				m = hazama[2];
			} else {
				m = hazama[6];
			}
			Hyoka.addKoho(m, 32);
			f = true;
		}
		return f;
	}
	
	private static void Check3sen5sen(Point p3)
	{
		// Acts only on a Nansen 3 stone, for each nearby stone (getLocateYourNear(19)) that sits
		// on Nansen 5 at a keima relation.
		if (board.Nansen(p3) != 3) {
			return;
		}
		Locate l1 = board.getLocateInfo(p3);
		Vector<Point> list = l1.getLocateYourNear(19);
		
		if (list.size() == 0) {
			return;
		}
		Point p5;
		for (int i = 0; i < list.size(); i++) {
			p5 = list.elementAt(i);
			if (board.Nansen(p5) == 5 && Kankei.Kankei2Point(p3, p5) == KK_KEIMA) {
				Keima3sen5sen(p3, p5);
			}
		}
	}
	
	private static void Keima3sen5sen(Point p3, Point p5)
	{
		Point move;
		Point[] ken = Kankei.BetweenKeima1(p3, p5);

		// move is the GetOverSide point of the 3-line stone and ken[1]; it must be empty with a
		// KUU count of 8. If the 3-line stone is mine, the GetOverSide point of ken[2] and ken[3]
		// is played instead, but only when CheckTateYoko counts 4 KUU around it; otherwise move
		// itself is played. Either way the score is 28.
		move = Basic.GetOverSide(p3, ken[1]);
		if (board.getStatus(move) != KUU) {
			return;//ね止めを許す
		}
		if (board.CheckRound(move)[KUU] != 8) {
			return;//ね止めを許す
		}
		if (board.getStatus(p3) == my_isi) {
			Point tume;
			tume = Basic.GetOverSide(ken[2], ken[3]);
			if (board.CheckTateYoko(tume)[KUU] == 4) {
				Hyoka.addKoho(tume, 28);
			}
		} else {
			Hyoka.addKoho(move, 28);
		}
	}
	
	//周囲にある石数２以上の群の数
	private static int getRoundGun(Point p1)
	{
		Gun gun;
		Gun gun_round;
		int number;
		int cnt = 0;

		gun = board.getGun(p1);
		
		// For example, neighbouring groups of 1, 3 and 2 stones give a count of 2.
		for (int i = 0; i < gun.getRoundGunSu(); i++) {
			number = gun.getRoundGunNo(i);
			gun_round = board.getGun(number);
			if (gun_round.getIsiSu() >= 2) {
				cnt++;
			}
		}
		
		return cnt;
	}
	
	public static void NakaImportant()
	{
		// Scans the centre block 6 to 14 on both axes of the board stored by an earlier entry
		// point.
		for (int y = 6; y <= 14; y++) {
			for (int x = 6; x <= 14; x++) {
				NakaImportant(x, y);
			}
		}
 	}
	
	private static void NakaImportant(int x, int y) {
		if (board.getStatus(x, y) != KUU) {
			return;
		}

		Locate l = board.getLocateInfo(x,y);
		Vector<Point> list1;
		Vector<Point> list2;
		
		// A centre point qualifies only if it is empty and both colours have exactly two stones
		// counted in OKeima and by getLocateNear(…, 35). In addition, each colour's pair must give
		// a Kankei2Point value of at least 3 + 12. Such a point scores 28.
		if (l.countInsideOKeima(KURO) != 2) {
			return;
		}
		
		if (l.countInsideOKeima(SIRO) != 2) {
			return;
		}
		
		list1 = l.getLocateNear(KURO, 35);
		if (list1.size() != 2) {
			return;
		}
		if (Kankei.Kankei2Point(list1.elementAt(0), list1.elementAt(1)) < 3 + 12) {
			return;
		}
		
		list2 = l.getLocateNear(SIRO, 35);
		if (list2.size() != 2) {
			return;
		}
		if (Kankei.Kankei2Point(list2.elementAt(0), list2.elementAt(1)) < 3 + 12) {
			return;
		}
		
		Point move = new Point(x, y);
		Hyoka.addKoho(move, 28);
		return;
	}
}
