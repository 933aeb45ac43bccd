/*
 * Evaluates Go-style board positions as a single number and keeps shared, static lists of scored
 * points that move-selection code fills and queries. InitHyoka must run first on the current
 * board. It records the baseline value NowHyoka, the doubled capture counts, a per-stone status
 * snapshot in now_status and a copy of the stones in gbn_status, which addKoho checks against.
 * CalcHyoka later re-runs ThisHyoka on a changed board and returns the change from that baseline,
 * signed for the given colour. Entries collect in koho_list through addKoho and are read by the
 * maximum, threshold and random selectors; clear resets them between searches, while tr_list has
 * its own clear, add and query methods. getResult and its helpers score a finished board and turn
 * the outcome into text in the device language.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Random;
import java.util.Vector;

public class Hyoka implements GoConst {
	/**
	 * Capture counts doubled, as everywhere in this class, and recorded by InitHyoka; ThisHyoka
	 * adds them to the current capture counts only when nyuui is false.
	 */
	static private int NowKuroHama;
	static private int NowSiroHama;

	/**
	 * Set when addKoho receives the point Basic.KouBL, which is kept out of koho_list; reset by
	 * clear.
	 */
	static private boolean exist_kou;
	/**
	 * While true, ThisHyoka writes board maps and its subtotals to the log; InitHyoka turns it on
	 * only around its baseline evaluation.
	 */
	static private boolean dump_hyoka;
	/**
	 * Value of the board at InitHyoka; CalcHyoka subtracts it from each new evaluation.
	 */
	static private int NowHyoka;
	/**
	 * Per-point H_ status taken at InitHyoka, with 0 for empty points; indexed 1..board size, so
	 * the size-20 arrays hold boards up to 19.
	 */
	static private int[][] now_status = new int[20][20];
	/**
	 * Overwritten by every ThisHyoka call for the stones of each Gun; points not covered by a Gun
	 * keep whatever an earlier call wrote.
	 */
	static private int[][] status = new int[20][20];
	/**
	 * Copy of every point's board status at InitHyoka, used by addKoho to require that an added
	 * point was empty then.
	 */
	static private int[][] gbn_status = new int[20][20];
	/**
	 * Scored board points added by addKoho; duplicates are allowed, and removeKoho replaces this
	 * Vector object instead of editing it.
	 */
	static protected Vector<PointPt> koho_list = new Vector<PointPt>();
	/**
	 * Read only by isExistKoho, which accepts entries here at a stricter score than in koho_list;
	 * emptied by clear.
	 */
	static protected Vector<PointPt> koho2_list = new Vector<PointPt>();
	static protected Vector<PointPt> tr_list = new Vector<PointPt>();
	/**
	 * Paired move sequences per colour, searched in insertion order by getMyTejun and
	 * getYourTejun.
	 */
	static protected Vector<YomiTejun> yomi_tejun = new Vector<YomiTejun>();
	/**
	 * Points checked by coordinates through isDontYomi; duplicates are harmless and clear empties
	 * both lists.
	 */
	static protected Vector<Point> dont_yomi = new Vector<Point>();
	static protected Vector<Point> dont_cut_death = new Vector<Point>();
	static String class_name = "";
	/**
	 * Score given to the Basic.KouBL point by the latest such addKoho call; clear does not reset
	 * it, only exist_kou.
	 */
	static int kou_pt = 0;
	/**
	 * Group status codes written into status and now_status; 0 in now_status marks a point with no
	 * stone.
	 */
	public static final int H_LIFE = 1;
	public static final int H_DEATH = 2;
	public static final int H_SEMEAI = 3;
	public static final int H_SEMEAI_WIN = 4;
	public static final int H_SEMEAI_LOST = 5;

	/**
	 * Same as the three-argument form with no message attached.
	 */
	static public void addKoho(Point p_new, int pt) {
		addKoho(p_new, pt, null);
	}

	/**
	 * Points with x equal to 0 are rejected because (0,0) is the "nothing found" result of the
	 * selectors below. The Basic.KouBL point only updates kou_pt and exist_kou, so a later call
	 * for it overwrites the earlier score. Any other point must have been KUU in the InitHyoka
	 * snapshot, or an AssertionError follows.
	 */
	static public void addKoho(Point p_new, int pt, String text) {
		if (p_new.x == 0) {
			throw new AssertionError();
		}
		if (p_new.x == 10 && p_new.y == 17)
			Log.e(class_name, "(" + p_new.x + "," + p_new.y + ")" + pt);
		if (p_new.x == Basic.KouBL.x && p_new.y == Basic.KouBL.y) {
			kou_pt = pt;
			exist_kou = true;
			return;
		}
		if (gbn_status[p_new.x][p_new.y] != KUU) {
			throw new AssertionError();
		}
		// The same point may be added more than once; getPoint takes the highest of its scores,
		// while getKohoCount and getRandomKoho count each copy.
		PointPt p = new PointPt(p_new, pt, text);
		koho_list.add(p);
	}

	/**
	 * refer, sente and rite always belong to colour iro and site, a and b to the other side. The
	 * branch only decides which of the two stores in YomiTejun, KURO or SIRO, gets each triple.
	 */
	static public void addTejun(int iro, Point refer, Point sente, Point rite,
			Point site, Point a, Point b) {
		YomiTejun t = new YomiTejun();

		if (iro == KURO) {
			t.registKuroTejun(refer, sente, rite);
			t.registSiroTejun(site, a, b);
		} else {
			t.registKuroTejun(site, a, b);
			t.registSiroTejun(refer, sente, rite);
		}
		yomi_tejun.add(t);
	}

	/**
	 * Two-point form of addTejun: a is registered for iro and b for the other side.
	 */
	static public void addTejun(int iro, Point a, Point b) {
		YomiTejun t = new YomiTejun();

		if (iro ==KURO) {
			t.registKuroTejun(a);
			t.registSiroTejun(b);
		} else {
			t.registKuroTejun(b);
			t.registSiroTejun(a);
		}
		yomi_tejun.add(t);
	}

	/**
	 * Returns the iro sequence of the first stored entry whose first iro move equals me0, so the
	 * earliest addTejun wins on duplicates; null when nothing matches.
	 */
	static public Vector<Point> getMyTejun(int iro, Point me0) {
		for (int i = 0; i < yomi_tejun.size(); i++) {
			YomiTejun t = yomi_tejun.elementAt(i);
			Point me = t.getFirstTe(iro);
			if (me0.x == me.x && me0.y == me.y)
				return t.getTejun(iro);
		}
		return null;
	}

	/**
	 * Matches exactly like getMyTejun but returns the sequence stored under iro ^ HEN instead of
	 * iro; null when nothing matches.
	 */
	static public Vector<Point> getYourTejun(int iro, Point me0) {
		for (int i = 0; i < yomi_tejun.size(); i++) {
			YomiTejun t = yomi_tejun.elementAt(i);
			Point me = t.getFirstTe(iro);
			if (me0.x == me.x && me0.y == me.y)
				return t.getTejun(iro ^ HEN);
		}
		return null;
	}

	static public void addDontYomi(Point p) {
		dont_yomi.add(p);
	}

	/**
	 * Linear search by coordinates, so any Point object with the same x and y counts as a member.
	 */
	static public boolean isDontYomi(Point p) {

		for (int i = 0; i < dont_yomi.size(); i++) {
			Point p0 = dont_yomi.elementAt(i);
			if (p.x == p0.x && p.y == p0.y)
				return true;
		}
		return false;
	}

	static public void addDontCutDeath(Point p) {
		dont_cut_death.add(p);
	}

	/**
	 * Same coordinate search as isDontYomi, over dont_cut_death.
	 */
	static public boolean isDontCutDeath(Point p) {

		for (int i = 0; i < dont_cut_death.size(); i++) {
			Point p0 = dont_cut_death.elementAt(i);
			if (p.x == p0.x && p.y == p0.y)
				return true;
		}
		return false;
	}

	/**
	 * Builds a new list with the entries whose point matches nothing in remove, comparing by
	 * Point.equals, and keeps the original order. Every duplicate entry of a removed point is
	 * dropped. Because koho_list is reassigned, code holding the old Vector through protected
	 * access keeps seeing the unfiltered list.
	 */
	static public void removeKoho(Vector<Point> remove) {
		Vector<PointPt> koho_list_bck = new Vector<PointPt>();
		PointPt pp;
		Point p0;

		for (int i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			p0 = pp.getPoint();
			boolean find = false;
			for (int j = 0; j < remove.size(); j++) {
				Point p = remove.elementAt(j);
				if (p.equals(p0)) {
					find = true;
					break;
				}
			}
			if (!find)
				koho_list_bck.add(pp);
		}
		koho_list = koho_list_bck;
	}

	/**
	 * The order matters. ThisHyoka with nyuui true fills status first, and the loop below copies
	 * it into now_status, so the baseline statuses come from this exact board. The capture counts
	 * are recorded afterwards, and the baseline call does not add them.
	 */
	static public void InitHyoka(Goban g) {
		int sun = g.getBanSize();

		dump_hyoka = true;
		NowHyoka = ThisHyoka(g, true);
		dump_hyoka = false;

		// Doubled so they weigh the same as the capture terms inside ThisHyoka.
		NowKuroHama = g.getAgeHama(KURO) * 2;
		NowSiroHama = g.getAgeHama(SIRO) * 2;

		for (int iy = 1; iy <= sun; iy++) {
			for (int ix = 1; ix <= sun; ix++) {
				// Empty points store 0 so the change pass in ThisHyoka skips them even if status
				// holds an older value there.
				now_status[ix][iy] = (g.getStatus(ix, iy) == KUU) ? 0 : status[ix][iy];
				gbn_status[ix][iy] = g.getStatus(ix, iy);
			}
		}
	}

	/**
	 * Resets the per-search lists and the KouBL flag; tr_list, kou_pt and the InitHyoka baseline
	 * are left as they are.
	 */
	static public void clear() {
		koho_list.clear();
		koho2_list.clear();
		exist_kou = false;
		yomi_tejun.clear();
		dont_yomi.clear();
		dont_cut_death.clear();
	}

	static public void setDump(boolean flag) {
		dump_hyoka = flag;
	}

	static public boolean getDump() {
		return dump_hyoka;
	}

	static protected void setName(String s) {
		class_name = s;
	}

	static public String getName() {
		return class_name;
	}

	static public boolean isExistKou() {
		return exist_kou;
	}

	static public int getKouPoint() {
		return kou_pt;
	}

	/**
	 * Counts entries scoring at least pt; duplicate points count once per entry.
	 */
	static public int getKohoCount(int pt) {
		PointPt pp;
		int cnt = 0;

		for (int i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			if (pp.getPt() >= pt)
				cnt++;
		}
		return cnt;
	}

	/**
	 * Returns (0,0) for an empty list. Otherwise it logs every entry and picks one index
	 * uniformly, so a point added twice is twice as likely.
	 */
	static Point getRandomKoho() {
		PointPt pp;
		Point pp2;
		String pdt = "";
		int pt;

		if (koho_list.size() == 0) {
			return new Point(0, 0);
		}
		for (int i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			pp2 = pp.getPoint();
			pt = pp.getPt();
			pdt += "(" + pp2.x + "," + pp2.y + ")" + pt;
		}
		Log.e(class_name, pdt);
		Random rnd = new Random();
		int num = rnd.nextInt(koho_list.size());
		pp = koho_list.elementAt(num);
		return pp.getPoint();
	}

	/**
	 * Keeps the first entry with the strictly highest score, so ties go to the earlier entry.
	 * Scores of 0 or below never beat the starting max of 0, leaving (0,0). Example: scores 3, 7,
	 * 7 return the point of the first 7.
	 */
	static public Point getKohoMax() {
		PointPt pp;
		Point ppq = new Point(0, 0);
		Point pp2;
		int pt;
		int max = 0;
		String pdt = "";

		if (koho_list.size() == 0) {
			return ppq;
		}
		for (int i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			pp2 = pp.getPoint();
			pt = pp.getPt();
			pdt += "(" + pp2.x + "," + pp2.y + ")" + pt;
			if (max < pt) {
				ppq.x = pp2.x;
				ppq.y = pp2.y;
				max = pt;
			}
		}
		Log.e(class_name, pdt);
		return ppq;
	}

	/**
	 * Same scan as getKohoMax, but returns a new PointPt holding the point and score, with (0,0)
	 * and score 0 when no entry scores above 0.
	 */
	static public PointPt getKohoMaxPP() {
		PointPt pp;
		Point ppq = new Point(0, 0);
		Point pp2;
		PointPt ppf = new PointPt(ppq, 0);
		int pt0;
		int max = 0;

		if (koho_list.size() == 0) {
			return ppf;
		}
		for (int i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			pp2 = pp.getPoint();
			pt0 = pp.getPt();
			if (max < pt0) {
				ppf.set(pp2, pt0);
				max = pt0;
			}
		}
		return ppf;
	}

	// 有望な候補手の数を調査
	static int countHeightPoint() {
		int cnt = 0;
		PointPt pp;

		for (int i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			if (pp.getPt() >= 50) {
				cnt++;
			}
		}
		return cnt;
	}

	/**
	 * Highest score among all entries equal to p; 0 when p is absent or all its scores are 0 or
	 * below.
	 */
	static public int getPoint(Point p) {
		int point = 0;
		PointPt pp;
		Point pp2;

		for (int i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			pp2 = pp.getPoint();
			if (pp2.equals(p)) {
				int pt = pp.getPt();
				if (point < pt)
					point = pt;
			}
		}
		return point;
	}

	/**
	 * Returns the stored points scoring at least pt2, in list order and with duplicates kept.
	 */
	static Vector<Point> getHeightPointList(int pt2) {
		Vector<Point> list = new Vector<Point>();
		PointPt pp;
		Point pp2;

		for (int i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			if (pp.getPt() >= pt2) {
				pp2 = pp.getPoint();
				list.add(pp2);
			}
		}
		return list;
	}

	// 有望な候補手の抽出
	static Vector<PointPt> getHeightPoint() {
		int i, level_pt;
		PointPt pp;
		int max = 0;

		for (i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			int pt0 = pp.getPt();
			if (max < pt0)
				max = pt0;
		}

		level_pt = max * 2;
		level_pt /= 3;

		Vector<PointPt> list = new Vector<PointPt>();
		for (i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			int pt = pp.getPt();
			if (pt >= level_pt) {
				Point point = pp.getPoint();
				list.add(new PointPt(point, pt));
			}
		}
		return list;
	}

	// 高得点の候補手からランダムに一つ選ぶ
	static public PointMessage getKohoHeigh(int level_pt, int sai_kyuu_pt) {
		PointPt pp;
		PointMessage pmq = new PointMessage();
		Point ppq;
		if (koho_list.size() == 0) {
			return pmq;
		}
		Vector<PointPt> ppv = getKohoHeighList(level_pt, sai_kyuu_pt);
		if (ppv.size() == 0)
			return pmq;
		Random rnd = new Random();
		int num = rnd.nextInt(ppv.size());
		pp = ppv.elementAt(num);
		ppq = pp.getPoint();
		String text = pp.getMessage();
		return new PointMessage(ppq, text);
	}

	// 有望な候補手の抽出
	static public Vector<PointPt> getKohoHeighList(int level_pt,
			int sai_kyuu_pt) {
		PointPt pp;
		String pdt = "";
		int i;
		int pt;
		int max = 0;
		String pdt0 = "";
		for (i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			Point point = pp.getPoint();
			if (Yoyaku.isRemoveKoho(point))
				continue;
			pt = pp.getPt();
			pdt0 += "(" + point.x + "," + point.y + ")" + pt;
			if (max < pt) {
				max = pt;
			}
		}
		Log.e(class_name, pdt0);

		Vector<PointPt> ppv = new Vector<PointPt>();
		// Widens the floor by one when it equals the top score. Example: top 60, level_pt 10 and
		// sai_kyuu_pt 60 become a floor of 59, so entries scoring 59 and 60 pass instead of only
		// 60.
		if (sai_kyuu_pt == max)
			sai_kyuu_pt--;
		for (i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			Point point = pp.getPoint();
			if (Yoyaku.isRemoveKoho(point))
				continue;
			pt = pp.getPt();
			if (pt >= sai_kyuu_pt && max - level_pt <= pt) {
				ppv.add(pp);
				pdt += "(" + point.x + "," + point.y + ")" + pt;
			}
		}
		Log.e("select", pdt);
		return ppv;
	}

	/**
	 * Returns the score of the first exact match, not the highest one. koho_list entries must
	 * score above 5 and koho2_list entries above 6; 0 means no match.
	 */
	static public int isExistKoho(Point p) {
		PointPt pp;
		Point pp2;
		int i;
		int pt;

		for (i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			pt = pp.getPt();
			if (pt > 5) {
				pp2 = pp.getPoint();
				if (pp2.x == p.x && pp2.y == p.y)
					return pt;
			}
		}

		for (i = 0; i < koho2_list.size(); i++) {
			pp = koho2_list.elementAt(i);
			pt = pp.getPt();
			if (pt > 6) {
				pp2 = pp.getPoint();
				if (pp2.x == p.x && pp2.y == p.y)
					return pt;
			}
		}

		return 0;
	}

	/**
	 * Returns the score of the first entry above 5 for which Kankei.Kankei2Point with p is at most
	 * 2, or 0 when none qualifies.
	 */
	static public int isExistKohoNear(Point p) {
		PointPt pp;
		Point pp2;
		int i;
		int pt;

		for (i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			pt = pp.getPt();
			if (pt > 5) {
				pp2 = pp.getPoint();
				if (Kankei.Kankei2Point(p, pp2) <= 2) {
					return pt;
				}
			}
		}

		return 0;
	}

	/**
	 * An exact match scoring above 5 is preferred over a nearby one, even if the nearby entry
	 * comes earlier in the list. The stored Point object itself is returned, and (0,0) means none.
	 */
	static public Point getKohoNearLocate(Point p) {
		PointPt pp;
		Point pp2;
		int i;
		int pt;
		Point none = new Point(0, 0);

		for (i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			pt = pp.getPt();
			if (pt > 5) {
				pp2 = pp.getPoint();
				if (pp2.x == p.x && pp2.y == p.y)
					return pp2;
			}
		}

		for (i = 0; i < koho_list.size(); i++) {
			pp = koho_list.elementAt(i);
			pt = pp.getPt();
			if (pt > 5) {
				pp2 = pp.getPoint();
				if (Kankei.Kankei2Point(p, pp2) <= 2) {
					return pp2;
				}
			}
		}

		return none;
	}

	/**
	 * Looks only at koho_list entries whose point appears in list and returns the highest-scoring
	 * one; ties keep the one found first in list order. Returns (0,0) when no such entry scores
	 * above 0.
	 */
	static public Point getMaxPointFromList(Vector<Point> list) {
		Point pp2;
		int i, j;
		int pt;
		int max = 0;
		Point max_point = new Point(0, 0);

		for (i = 0; i < list.size(); i++) {
			pp2 = list.elementAt(i);
			for (j = 0; j < koho_list.size(); j++) {
				PointPt pp = koho_list.elementAt(j);
				Point p2 = pp.getPoint();
				// リストにある点の候補だけを見る
				if (p2.x != pp2.x || p2.y != pp2.y)
					continue;
				pt = pp.getPt();
				if (max < pt) {
					max = pt;
					max_point = p2;
				}
			}
		}
		return max_point;
	}

	/**
	 * Compares the two totals from getBlackPoint and getWhitePoint; exactly one of the three
	 * conditions holds, so exactly one text is chosen.
	 */
	static public String getResult(Goban g) {
		String result = "";

		int kuroP = getBlackPoint(g);
		int siroP = getWhitePoint(g);

		if (kuroP == siroP)
			result = draw();

		if (kuroP > siroP)
			result = blackwin();

		if (kuroP < siroP)
			result = whitewin();
		return result;

	}

	/**
	 * Returns KURO or SIRO for the side with the higher total, and 0 on a tie.
	 */
	static public int whichWin(Goban g) {
		int sente_win;

		int kuroP = getBlackPoint(g);
		int siroP = getWhitePoint(g);

		if (kuroP == siroP)
			sente_win = 0;
		else if (kuroP > siroP)
			sente_win = KURO;
		else if (kuroP < siroP)
			sente_win = SIRO;
		else
			sente_win = 0;
		return sente_win;
	}

	/**
	 * Positive when KURO's total is higher, negative when SIRO's is, in the same doubled units as
	 * the totals.
	 */
	static public int whichPosition(Goban g) {
		int kuroP = getBlackPoint(g);
		int siroP = getWhitePoint(g);
		return kuroP - siroP;
	}

	/**
	 * Absolute gap between the two totals; 0 on a tie.
	 */
	static public int getRemainder(Goban g) {
		int remainder;

		int kuroP = getBlackPoint(g);
		int siroP = getWhitePoint(g);

		if (kuroP == siroP)
			remainder = 0;
		else if (kuroP > siroP)
			remainder = kuroP - siroP;
		else if (kuroP < siroP)
			remainder = siroP - kuroP;
		else
			remainder = 0;
		return remainder;
	}

	// 端末の言語に合わせた黒勝ちの文言
	private static String blackwin() {
		Locale locale = Locale.getDefault();
		String text = "";
		if (locale.getLanguage().equals("ja"))
			text = "黒の勝ち";
		else if (locale.getLanguage().equals("ko"))
			text = "검은 승리";
		else if (locale.getLanguage().equals("zh"))
			text = "黑胜";
		else if (locale.getLanguage().equals("ru"))
			text = "Победы черные";
		else if (locale.getLanguage().equals("th"))
			text = "ชนะสีดำ";
		else if (locale.getLanguage().equals("fr"))
			text = "Victoires noirs";
		else if (locale.getLanguage().equals("de"))
			text = "Siege schwarz";
		else if (locale.getLanguage().equals("es"))
			text = "Victorias negras";
		else if (locale.getLanguage().equals("vi"))
			text = "Thắng đen";
		else if (locale.getLanguage().equals("uk"))
			text = "Перемоги чорні";
		else if (locale.getLanguage().equals("ar"))
			text = "انتصارات السوداء";
		else if (locale.getLanguage().equals("it"))
			text = "Vittorie nere";
		else if (locale.getLanguage().equals("id")
				|| locale.getLanguage().equals("id"))
			text = "Menang hitam";
		else if (locale.getLanguage().equals("nl"))
			text = "Wint zwart";
		else if (locale.getLanguage().equals("af"))
			text = "Oorwinnings swart";
		else if (locale.getLanguage().equals("be"))
			text = "Перамогі чорныя";
		else if (locale.getLanguage().equals("bg"))
			text = "Победи черни";
		else if (locale.getLanguage().equals("cs"))
			text = "Výhry černých";
		else if (locale.getLanguage().equals("da"))
			text = "Sejre sort";
		else if (locale.getLanguage().equals("el"))
			text = "Νίκες μαύρο";
		else if (locale.getLanguage().equals("et"))
			text = "Võidud must";
		else if (locale.getLanguage().equals("fa"))
			text = "برنده سیاه و سفید";
		else if (locale.getLanguage().equals("fi"))
			text = "Voitot musta";
		else if (locale.getLanguage().equals("hi"))
			text = "काला जीत";
		else if (locale.getLanguage().equals("hr"))
			text = "Pobjeda crno";
		else if (locale.getLanguage().equals("hu"))
			text = "Győzelmek fekete";
		else if (locale.getLanguage().equals("iw"))
			text = "נצחונות שחורים";
		else if (locale.getLanguage().equals("lt"))
			text = "Pergalės juoda";
		else if (locale.getLanguage().equals("lv"))
			text = "Uzvaras melna";
		else if (locale.getLanguage().equals("ms"))
			text = "Kemenangan hitam";
		else if (locale.getLanguage().equals("pl"))
			text = "Zwycięstwa czarne";
		else if (locale.getLanguage().equals("pt"))
			text = "Vitórias pretas";
		else if (locale.getLanguage().equals("ro"))
			text = "Victorii negru";
		else if (locale.getLanguage().equals("sk"))
			text = "Výhry čiernych";
		else if (locale.getLanguage().equals("sl"))
			text = "Zmage črne";
		else if (locale.getLanguage().equals("sr"))
			text = "\u041f\u043e\u0431\u0458\u0435\u0434\u0430 \u0431\u043b\u0430\u0446\u043a";
		else if (locale.getLanguage().equals("sv"))
			text = "Vinner svart";
		else if (locale.getLanguage().equals("tl"))
			text = "Panalo black";
		else if (locale.getLanguage().equals("tr"))
			text = "Siyah Kazanır";
		else if (locale.getLanguage().equals("am"))
			text = "\u1325\u1241\u122d \u12eb\u1238\u1295\u134b\u120d";
		else if (locale.getLanguage().equals("am"))
			text = "انتصارات الأسود";
		else if (locale.getLanguage().equals("az"))
			text = "Qara qalib g\u0259lir";
		else if (locale.getLanguage().equals("bn"))
			text = "\u0995\u09be\u09b2\u09cb \u099c\u09af\u09bc";
		else if (locale.getLanguage().equals("bs"))
			text = "Crni pobjeđuju";
		else if (locale.getLanguage().equals("ca"))
			text = "Les negres guanyen";
		else if (locale.getLanguage().equals("cy"))
			text = "Du yn ennill";
		else if (locale.getLanguage().equals("eu"))
			text = "Beltzek irabazi dute";
		else if (locale.getLanguage().equals("gu"))
			text = "બ્લેક જીતે";
		else if (locale.getLanguage().equals("ht"))
			text = "Nwa ranport";
		else if (locale.getLanguage().equals("ig"))
			text = "Ojii meriri";
		else if (locale.getLanguage().equals("is"))
			text = "Svartur vinnur";
		else if (locale.getLanguage().equals("km"))
			text = "ខ្មៅឈ្នះ";
		else if (locale.getLanguage().equals("ku"))
			text = "Reş serdikeve";
		else if (locale.getLanguage().equals("lb"))
			text = "Black gewënnt";
		else if (locale.getLanguage().equals("mk"))
			text = "Црното победува";
		else if (locale.getLanguage().equals("ml"))
			text = "കറുത്ത വിജയങ്ങൾ";
		else if (locale.getLanguage().equals("mn"))
			text = "Хар ялалт";
		else if (locale.getLanguage().equals("mr"))
			text = "काळा विजय";
		else if (locale.getLanguage().equals("mt"))
			text = "Iswed jirbaħ";
		else if (locale.getLanguage().equals("my"))
			text = "အနက်ရောင်အနိုင်ရရှိ";
		else if (locale.getLanguage().equals("ne"))
			text = "कालो जीत";
		else if (locale.getLanguage().equals("pa"))
			text = "ਕਾਲੀ ਜਿੱਤ";
		else if (locale.getLanguage().equals("so"))
			text = "Madow ayaa guuleysta";
		else if (locale.getLanguage().equals("sq"))
			text = "E zeza fiton";
		else if (locale.getLanguage().equals("ta"))
			text = "கருப்பு வெற்றி";
		else if (locale.getLanguage().equals("tg"))
			text = "Сиёҳ пирӯз мешавад";
		else if (locale.getLanguage().equals("te"))
			text = "\u0c2c\u0c4d\u0c32\u0c3e\u0c15\u0c4d \u0c35\u0c3f\u0c1c\u0c2f\u0c3e\u0c32\u0c41";
		else if (locale.getLanguage().equals("ug"))
			text = "قارا غەلىبە قىلىدۇ";
		else if (locale.getLanguage().equals("ur"))
			text = "کالی جیت";
		else
			text = "Black Win";
		return text;
	}

	/**
	 * Chooses by the same language-code lookup as blackwin, with an English fallback.
	 */
	private static String whitewin() {
		Locale locale = Locale.getDefault();
		String text = "";
		if (locale.getLanguage().equals("ja"))
			text = "白の勝ち";
		else if (locale.getLanguage().equals("ko"))
			text = "흰색 승리";
		else if (locale.getLanguage().equals("zh"))
			text = "白胜";
		else if (locale.getLanguage().equals("ru"))
			text = "Победы белого";
		else if (locale.getLanguage().equals("th"))
			text = "ชัยชนะของสีขาว";
		else if (locale.getLanguage().equals("fr"))
			text = "Victoires de blanc";
		else if (locale.getLanguage().equals("de"))
			text = "Siege von weißen";
		else if (locale.getLanguage().equals("es"))
			text = "Victorias de blanco";
		else if (locale.getLanguage().equals("vi"))
			text = "Thắng trắng";
		else if (locale.getLanguage().equals("uk"))
			text = "Перемоги білого";
		else if (locale.getLanguage().equals("ar"))
			text = "انتصارات الأبيض";
		else if (locale.getLanguage().equals("it"))
			text = "Vittorie di bianco";
		else if (locale.getLanguage().equals("id")
				|| locale.getLanguage().equals("id"))
			text = "Menang putih";
		else if (locale.getLanguage().equals("nl"))
			text = "Wint wit";
		else if (locale.getLanguage().equals("af"))
			text = "Oorwinnings wit";
		else if (locale.getLanguage().equals("be"))
			text = "Перамогі белага";
		else if (locale.getLanguage().equals("bg"))
			text = "Победи на бяло";
		else if (locale.getLanguage().equals("cs"))
			text = "Výhry bílých";
		else if (locale.getLanguage().equals("da"))
			text = "Sejre i hvidt";
		else if (locale.getLanguage().equals("el"))
			text = "Νίκες των λευκών";
		else if (locale.getLanguage().equals("et"))
			text = "Võidud valge";
		else if (locale.getLanguage().equals("fa"))
			text = "برنده سفید";
		else if (locale.getLanguage().equals("fi"))
			text = "Voittaa valkoista";
		else if (locale.getLanguage().equals("hi"))
			text = "सफेद रंग की जीत";
		else if (locale.getLanguage().equals("hr"))
			text = "Pobjeda bijele";
		else if (locale.getLanguage().equals("hu"))
			text = "Győzelmek fehér";
		else if (locale.getLanguage().equals("iw"))
			text = "נצחונות של לבן";
		else if (locale.getLanguage().equals("lt"))
			text = "Pergalės baltos";
		else if (locale.getLanguage().equals("lv"))
			text = "Uzvaras baltā";
		else if (locale.getLanguage().equals("ms"))
			text = "Kemenangan putih";
		else if (locale.getLanguage().equals("pl"))
			text = "Zwycięstwa bieli";
		else if (locale.getLanguage().equals("pt"))
			text = "Vitórias de branco";
		else if (locale.getLanguage().equals("ro"))
			text = "Victorii de alb";
		else if (locale.getLanguage().equals("sk"))
			text = "Výhry bielych";
		else if (locale.getLanguage().equals("sl"))
			text = "Zmage v beli barvi";
		else if (locale.getLanguage().equals("sr"))
			text = "\u041f\u043e\u0431\u0458\u0435\u0434\u0430 \u043e\u0444 \u0432\u0445\u0438\u0442\u0435";
		else if (locale.getLanguage().equals("sv"))
			text = "Vinster av vitt";
		else if (locale.getLanguage().equals("tl"))
			text = "Panalo ng white";
		else if (locale.getLanguage().equals("tr"))
			text = "Beyaz Kazanır";
		else if (locale.getLanguage().equals("am"))
			text = "ነጭ ያሸንፋል";
		else if (locale.getLanguage().equals("ar"))
			text = "فوز الأبيض";
		else if (locale.getLanguage().equals("az"))
			text = "A\u011f qalib g\u0259lir";
		else if (locale.getLanguage().equals("bn"))
			text = "\u09b8\u09be\u09a6\u09be \u099c\u09af\u09bc";
		else if (locale.getLanguage().equals("bs"))
			text = "Bijeli pobjeđuju";
		else if (locale.getLanguage().equals("ca"))
			text = "Les blanques guanyen";
		else if (locale.getLanguage().equals("cy"))
			text = "Gwyn yn ennill";
		else if (locale.getLanguage().equals("eu"))
			text = "Zuriak irabazi du";
		else if (locale.getLanguage().equals("gu"))
			text = "સફેદ જીતે";
		else if (locale.getLanguage().equals("ht"))
			text = "Blan ranport";
		else if (locale.getLanguage().equals("ig"))
			text = "White meriri";
		else if (locale.getLanguage().equals("is"))
			text = "Hvítur vinnur";
		else if (locale.getLanguage().equals("km"))
			text = "ពណ៌សឈ្នះ";
		else if (locale.getLanguage().equals("ku"))
			text = "Spî serfiraz dibe";
		else if (locale.getLanguage().equals("lb"))
			text = "Wäiss gewënnt";
		else if (locale.getLanguage().equals("mk"))
			text = "Белата победува";
		else if (locale.getLanguage().equals("ml"))
			text = "\u0d35\u0d46\u0d33\u0d4d\u0d33 \u0d35\u0d3f\u0d1c\u0d2f\u0d3f\u0d1a\u0d4d\u0d1a\u0d41";
		else if (locale.getLanguage().equals("mn"))
			text = "Цагаан ялалт";
		else if (locale.getLanguage().equals("mr"))
			text = "पांढरा विजय";
		else if (locale.getLanguage().equals("mt"))
			text = "L-abjad jirbaħ";
		else if (locale.getLanguage().equals("my"))
			text = "\u1021\u1016\u103c\u1030\u1021\u1014\u102d\u102f\u1004\u103a\u101b\u101b\u103e\u102d\u101e\u100a\u103a";
		else if (locale.getLanguage().equals("ne"))
			text = "सेतो जीत";
		else if (locale.getLanguage().equals("pa"))
			text = "ਚਿੱਟੇ ਜਿੱਤੇ";
		else if (locale.getLanguage().equals("so"))
			text = "Caddaan guuleysto";
		else if (locale.getLanguage().equals("sq"))
			text = "Bardha fiton";
		else if (locale.getLanguage().equals("ta"))
			text = "வெள்ளை வெற்றி";
		else if (locale.getLanguage().equals("te"))
			text = "తెలుపు విజయాలు";
		else if (locale.getLanguage().equals("tg"))
			text = "Сафед пирӯз мешавад";
		else if (locale.getLanguage().equals("ug"))
			text = "ۋايت يەڭدى";
		else if (locale.getLanguage().equals("ur"))
			text = "سفید جیت";
		else
			text = "White Win";
		return text;
	}

	/**
	 * Chooses the tie text by the same language-code lookup, with an English fallback.
	 */
	private static String draw() {
		Locale locale = Locale.getDefault();
		String text = "";
		if (locale.getLanguage().equals("ja"))
			text = "引き分け";
		else if (locale.getLanguage().equals("ko"))
			text = "무승부";
		else if (locale.getLanguage().equals("zh"))
			text = "平局";
		else if (locale.getLanguage().equals("ru"))
			text = "\u041f\u0440\u0438\u0432\u043b\u0435\u0447\u044c";
		else if (locale.getLanguage().equals("th"))
			text = "วาด";
		else if (locale.getLanguage().equals("fr"))
			text = "dessiner";
		else if (locale.getLanguage().equals("de"))
			text = "zeichnen";
		else if (locale.getLanguage().equals("es"))
			text = "dibujar";
		else if (locale.getLanguage().equals("vi"))
			text = "rút ra";
		else if (locale.getLanguage().equals("uk"))
			text = "малювати";
		else if (locale.getLanguage().equals("ar"))
			text = "رسم";
		else if (locale.getLanguage().equals("it"))
			text = "disegnare";
		else if (locale.getLanguage().equals("id")
				|| locale.getLanguage().equals("id"))
			text = "menggambar";
		else if (locale.getLanguage().equals("nl"))
			text = "trekken";
		else if (locale.getLanguage().equals("af"))
			text = "Teken";
		else if (locale.getLanguage().equals("be"))
			text = "маляваць";
		else if (locale.getLanguage().equals("bg"))
			text = "Равен";
		else if (locale.getLanguage().equals("cs"))
			text = "čerpat";
		else if (locale.getLanguage().equals("da"))
			text = "tegne";
		else if (locale.getLanguage().equals("el"))
			text = "Ισοπαλία";
		else if (locale.getLanguage().equals("et"))
			text = "Joonista";
		else if (locale.getLanguage().equals("fa"))
			text = "قرعه کشی";
		else if (locale.getLanguage().equals("fi"))
			text = "piirtää";
		else if (locale.getLanguage().equals("hi"))
			text = "खींचना";
		else if (locale.getLanguage().equals("hr"))
			text = "Nacrtaj";
		else if (locale.getLanguage().equals("hu"))
			text = "Döntetlen";
		else if (locale.getLanguage().equals("iw"))
			text = "לצייר";
		else if (locale.getLanguage().equals("lt"))
			text = "atkreipti";
		else if (locale.getLanguage().equals("lv"))
			text = "izdarīt";
		else if (locale.getLanguage().equals("ms"))
			text = "menarik";
		else if (locale.getLanguage().equals("pl"))
			text = "rysować";
		else if (locale.getLanguage().equals("pt"))
			text = "desenhar";
		else if (locale.getLanguage().equals("ro"))
			text = "trage";
		else if (locale.getLanguage().equals("sk"))
			text = "čerpať";
		else if (locale.getLanguage().equals("sl"))
			text = "Draw";
		else if (locale.getLanguage().equals("sr"))
			text = "нацртати";
		else if (locale.getLanguage().equals("sv"))
			text = "rita";
		else if (locale.getLanguage().equals("tl"))
			text = "Gumuhit";
		else if (locale.getLanguage().equals("tr"))
			text = "Beraberlik";
		else if (locale.getLanguage().equals("am"))
			text = "መሳል";
		else if (locale.getLanguage().equals("ar"))
			text = "رسم";
		else if (locale.getLanguage().equals("az"))
			text = "çəkmək";
		else if (locale.getLanguage().equals("bn"))
			text = "আঁকুন";
		else if (locale.getLanguage().equals("bs"))
			text = "crtati";
		else if (locale.getLanguage().equals("ca"))
			text = "dibuixar";
		else if (locale.getLanguage().equals("cy"))
			text = "tynnu";
		else if (locale.getLanguage().equals("eu"))
			text = "marraztu";
		else if (locale.getLanguage().equals("gu"))
			text = "દોરો";
		else if (locale.getLanguage().equals("ht"))
			text = "trase";
		else if (locale.getLanguage().equals("ig"))
			text = "see";
		else if (locale.getLanguage().equals("is"))
			text = "draga";
		else if (locale.getLanguage().equals("km"))
			text = "គូរ";
		else if (locale.getLanguage().equals("ku"))
			text = "xetkirin";
		else if (locale.getLanguage().equals("lb"))
			text = "molen";
		else if (locale.getLanguage().equals("mk"))
			text = "извлекување";
		else if (locale.getLanguage().equals("ml"))
			text = "സമനില";
		else if (locale.getLanguage().equals("mn"))
			text = "зурах";
		else if (locale.getLanguage().equals("mr"))
			text = "काढा";
		else if (locale.getLanguage().equals("mt"))
			text = "tiġbed";
		else if (locale.getLanguage().equals("my"))
			text = "ဆွဲ";
		else if (locale.getLanguage().equals("ne"))
			text = "ड्र";
		else if (locale.getLanguage().equals("pa"))
			text = "ਡਰਾਅ";
		else if (locale.getLanguage().equals("so"))
			text = "sawirid";
		else if (locale.getLanguage().equals("sq"))
			text = "barazim";
		else if (locale.getLanguage().equals("ta"))
			text = "வரை";
		else if (locale.getLanguage().equals("te"))
			text = "డ్రా";
		else if (locale.getLanguage().equals("tg"))
			text = "кашидан";
		else if (locale.getLanguage().equals("ug"))
			text = "سىزىش";
		else if (locale.getLanguage().equals("ur"))
			text = "ڈرا";
		else
			text = "Draw";
		return text;
	}

	/**
	 * Adds the positive getJiStsDeath values of empty points that are not IS_KAKEME, 4 for each
	 * dead SIRO stone not caught by isKou, and doubled KURO captures. Example: territory 10, two
	 * dead SIRO stones and 3 captures give 10 + 8 + 6 = 24. Unlike ThisHyoka, IS_KAKEME_KAMO
	 * points count in full here.
	 */
	static public int getBlackPoint(Goban g) {
		int sun = g.getBanSize();

		int pt1 = 0;
		for (int iy = 1; iy <= sun; iy++) {
			for (int ix = 1; ix <= sun; ix++) {
				if (g.getStatus(ix, iy) != KUU) {
					continue;
				}
				if (g.getKakeme(ix, iy) == IS_KAKEME) {
					continue;
				}
				int pt = g.getJiStsDeath(ix, iy);
				if (pt > 0)
					pt1 += pt;
			}
		}
		int pt2 = 0;
		for (int iy = 1; iy <= sun; iy++) {
			for (int ix = 1; ix <= sun; ix++) {
				int sts = g.getStatus(ix, iy);
				if (sts == KUU)
					continue;
				if (!g.getDeath(ix, iy))
					continue;
				if (isKou(g, ix, iy))
					continue;
				if (sts == SIRO) {
					pt1 += 4;
				}

			}
		}
		pt2 = g.getAgeHama(KURO) * 2;
		return pt1 + pt2;
	}

	/**
	 * Mirror of getBlackPoint: negative getJiStsDeath values are negated and summed, each dead
	 * KURO stone adds 4, and SIRO captures are doubled.
	 */
	static public int getWhitePoint(Goban g) {
		int sun = g.getBanSize();

		int pt1 = 0;
		for (int iy = 1; iy <= sun; iy++) {
			for (int ix = 1; ix <= sun; ix++) {
				if (g.getStatus(ix, iy) != KUU) {
					continue;
				}
				if (g.getKakeme(ix, iy) == IS_KAKEME) {
					continue;
				}
				int pt = g.getJiStsDeath(ix, iy);
				if (pt < 0)
					pt1 -= pt;
			}
		}

		int pt2 = 0;
		for (int iy = 1; iy <= sun; iy++) {
			for (int ix = 1; ix <= sun; ix++) {
				int sts = g.getStatus(ix, iy);
				if (sts == KUU)
					continue;
				if (!g.getDeath(ix, iy))
					continue;
				if (isKou(g, ix, iy))
					continue;
				if (sts == KURO) {
					pt1 += 4;
				}
			}
		}
		pt2 = g.getAgeHama(SIRO) * 2;
		return pt1 + pt2;
	}

	/**
	 * Returns the board value from KURO's side: KURO territory, dead SIRO stones and KURO captures
	 * add, and the SIRO counterparts subtract. With nyuui true it is a baseline: the stored
	 * capture counts and the status-change pass are left out. Every call also rewrites status for
	 * the stones of each Gun.
	 */
	private static int ThisHyoka(Goban g, boolean nyuui) {
		Gun gun;
		int sun = g.getBanSize();
		int kuro_ji = 0;
		int siro_ji = 0;
		int kuro_death = 0;
		int siro_death = 0;
		int kuro_hama = 0;
		int siro_hama = 0;
		int soe = 0;

		// 地を数える
		for (int iy = 1; iy <= sun; iy++) {
			for (int ix = 1; ix <= sun; ix++) {
				if (g.getStatus(ix, iy) != KUU) {
					continue;
				}
				if (g.getKakeme(ix, iy) == IS_KAKEME) {
					continue;
				}
				int pt = g.getJiStsDeath(ix, iy);
				// IS_KAKEME_KAMO points count half, and Java's integer division truncates toward
				// zero: 3 becomes 1 and -3 becomes -1.
				if (g.getKakeme(ix, iy) == IS_KAKEME_KAMO)
					pt /= 2;
				if (pt > 0) {
					kuro_ji += pt;
				} else if (pt < 0) {
					siro_ji -= pt;
				}
			}
		}

		// 死んだ石は差し引く（＝加える）
		for (int iy = 1; iy <= sun; iy++) {
			for (int ix = 1; ix <= sun; ix++) {
				int sts = g.getStatus(ix, iy);
				if (sts == KUU)
					continue;
				if (!g.getDeath(ix, iy))
					continue;
				// A dead stone that isKou accepts is left out of both dead totals.
				if (isKou(g, ix, iy))
					continue;
				if (sts == KURO) {
					// Named as a death count, but the total is subtracted from pt below, so dead
					// KURO stones lower the value and dead SIRO stones raise it.
					kuro_death += 4;
				} else {
					siro_death += 4;
				}
			}
		}

		// ハマの数を加える
		kuro_hama = g.getAgeHama(KURO) * 2;
		siro_hama = g.getAgeHama(SIRO) * 2;

		// すでに取られたハマを加える
		if (!nyuui) {
			kuro_hama += NowKuroHama;
			siro_hama += NowSiroHama;
		}

		// 群ごとの状態（攻め合い・死活）を記録する
		int sts2;
		for (Enumeration<Gun> enu = g.getGunList().elements(); enu.hasMoreElements();) {
			gun = enu.nextElement();

			// A semeai flag takes priority over death. Any group that is neither in semeai nor
			// dead gets H_LIFE, with or without seki.
			if (gun.getSemeai()) {
				if (gun.getSemeaiWin()) {
					sts2 = H_SEMEAI_WIN;
				} else {
					if (gun.getSemeaiLost()) {
						sts2 = H_SEMEAI_LOST;
					} else {
						sts2 = H_SEMEAI;
					}
				}
			} else {
				if (gun.getDeath()) {
					sts2 = H_DEATH;
				} else {
					if (!gun.getSeki())
						sts2 = H_LIFE;
					else {
						sts2 = H_LIFE;
					}
				}
			}
			for (int i = 0; i < gun.getIsiSu(); i++) {
				Point p = gun.getYoso(i);
				status[p.x][p.y] = sts2;
			}
		}

		// 評価値を合計する
		int pt = 0;

		pt += kuro_ji;
		pt -= siro_ji;
		pt -= kuro_death;
		pt += siro_death;
		pt += kuro_hama;
		pt -= siro_hama;

		// Compares each stone's status at InitHyoka with its status now and moves the value 4 per
		// stone. For a KURO stone, falling from H_LIFE or H_SEMEAI_WIN into H_SEMEAI costs 4,
		// rising from H_SEMEAI_LOST or H_DEATH gains 4, and so does H_DEATH to H_SEMEAI_WIN.
		// Leaving H_SEMEAI gains 4 toward life or a win and loses 4 toward loss or death. SIRO
		// stones take the opposite signs. Example: a KURO stone alive at InitHyoka and now in
		// H_SEMEAI gives soe = -4.
		if (!nyuui) {
			// 変化を数える
			for (int iy = 1; iy <= sun; iy++) {
				for (int ix = 1; ix <= sun; ix++) {
					int sts = g.getStatus(ix, iy);
					if (sts == KUU)
						continue;
					int now_sts = now_status[ix][iy];
					// Points that were empty at InitHyoka are skipped, so stones placed since then
					// add nothing here.
					if (now_sts == 0)
						continue;

					if (sts == KURO) {
						if (now_sts == H_LIFE && status[ix][iy] == H_SEMEAI) {
							soe -= 4;
						} else if (now_sts == H_SEMEAI_WIN
								&& status[ix][iy] == H_SEMEAI) {
							soe -= 4;
						} else if (now_sts == H_SEMEAI_LOST
								&& status[ix][iy] == H_SEMEAI) {
							soe += 4;
						} else if (now_sts == H_DEATH
								&& status[ix][iy] == H_SEMEAI) {
							soe += 4;
						} else if (now_sts == H_DEATH
								&& status[ix][iy] == H_SEMEAI_WIN) {
							soe += 4;
						} else if (now_sts == H_SEMEAI
								&& status[ix][iy] == H_LIFE) {
							soe += 4;
						} else if (now_sts == H_SEMEAI
								&& status[ix][iy] == H_SEMEAI_WIN) {
							soe += 4;
						} else if (now_sts == H_SEMEAI
								&& status[ix][iy] == H_SEMEAI_LOST) {
							soe -= 4;
						} else if (now_sts == H_SEMEAI
								&& status[ix][iy] == H_DEATH) {
							soe -= 4;
						}
					} else {
						if (now_sts == H_LIFE && status[ix][iy] == H_SEMEAI) {
							soe += 4;
						} else if (now_sts == H_SEMEAI_WIN
								&& status[ix][iy] == H_SEMEAI) {
							soe += 4;
						} else if (now_sts == H_SEMEAI_LOST
								&& status[ix][iy] == H_SEMEAI) {
							soe -= 4;
						} else if (now_sts == H_DEATH
								&& status[ix][iy] == H_SEMEAI) {
							soe -= 4;
						} else if (now_sts == H_DEATH
								&& status[ix][iy] == H_SEMEAI_WIN) {
							soe -= 4;
						} else if (now_sts == H_SEMEAI
								&& status[ix][iy] == H_LIFE) {
							soe -= 4;
						} else if (now_sts == H_SEMEAI
								&& status[ix][iy] == H_SEMEAI_WIN) {
							soe -= 4;
						} else if (now_sts == H_SEMEAI
								&& status[ix][iy] == H_SEMEAI_LOST) {
							soe += 4;
						} else if (now_sts == H_SEMEAI
								&& status[ix][iy] == H_DEATH) {
							soe += 4;
						}
					}
				}
			}
			pt += soe;
		}

		// Logs the stone map, the getJiSts ownership map, each subtotal, the dead stones counted
		// above and the points marked H_SEMEAI.
		if (dump_hyoka) {
			String line;

			for (int iy = 1; iy <= sun; iy++) {
				line = "";
				for (int ix = 1; ix <= sun; ix++) {
					int sts = g.getStatus(ix, iy);

					if (sts == KURO) {
						line += "@";
					} else if (sts == SIRO) {
						line += "O";
					} else {
						line += "+";
					}
				}
				Log.e("Hyoka", line);
			}
			Log.e("Hyoka", ".");
			for (int iy = 1; iy <= sun; iy++) {
				line = "";
				for (int ix = 1; ix <= sun; ix++) {
					int ji = g.getJiSts(ix, iy);
					if (ji > 0) {
						line += "@";
					} else if (ji < 0) {
						line += "O";
					} else {
						line += "+";
					}
				}
				Log.e("Hyoka", line);
			}

			Log.e("Hyoka", "KuroJi=" + kuro_ji);
			Log.e("Hyoka", "SiroJi=" + siro_ji);
			Log.e("Hyoka", "KuroDeath=" + kuro_death);
			Log.e("Hyoka", "SiroDeath=" + siro_death);
			Log.e("Hyoka", "KuroHama=" + kuro_hama);
			Log.e("Hyoka", "SiroHama=" + siro_hama);
			Log.e("Hyoka", "SemeaiTen=" + soe);
			Log.e("Hyoka", "NowHyoka=" + pt);

			String kuro = "";
			String siro = "";
			for (int iy = 1; iy <= sun; iy++) {
				for (int ix = 1; ix <= sun; ix++) {
					int sts = g.getStatus(ix, iy);
					if (sts == KUU)
						continue;
					if (!g.getDeath(ix, iy))
						continue;
					if (isKou(g, ix, iy))
						continue;
					if (sts == KURO) {
						kuro += "(" + ix + "," + iy + ")";
					} else {
						siro += "(" + ix + "," + iy + ")";
					}
				}
			}
			Log.e("Hyoka", "KuroDeath=" + kuro);
			Log.e("Hyoka", "SiroDeath=" + siro);

			String semeai = "";
			for (int iy = 1; iy <= sun; iy++) {
				for (int ix = 1; ix <= sun; ix++) {
					int sts = status[ix][iy];
					if (sts == H_SEMEAI) {
						semeai += "(" + ix + "," + iy + ")";
					}
				}
			}
			Log.e("Hyoka", "Semeai=" + semeai);
		}
		return pt;
	}

	/**
	 * Returns true only for a single-stone Ren with exactly one adjacent empty point, when that
	 * point has a nonzero x and CheckTateYoko at it gives 4 at the stone's colour index.
	 */
	private static boolean isKou(Goban g, int x, int y) {
		Ren ren = g.getRen(x, y);

		if (ren.getIsiSu() != 1)
			return false;
		if (ren.getRoundKuuSu() != 1)
			return false;
		int iro = ren.getIsiIro();
		Point kuu = ren.getRkuuL(0);

		if (kuu.x == 0)
			return false;
		if (g.CheckTateYoko(kuu)[iro] != 4)
			return false;
		return true;
	}

	/**
	 * Needs InitHyoka to have set NowHyoka on the starting board. The sign is flipped for any
	 * colour other than KURO so that a positive result favours iro. Example: with a baseline of 12
	 * and a new value of 20, KURO gets 8 and SIRO gets -8.
	 */
	public static int CalcHyoka(Goban g, int iro) {
		int now_ten = ThisHyoka(g, false);
		if (iro == KURO)
			return now_ten - NowHyoka;
		else
			return NowHyoka - now_ten;
	}

	public static void clearTorareru() {
		// Replaces tr_list with a new Vector; clear does not touch this list.
		tr_list = new Vector<PointPt>();
	}

	public static void addTorareru(Point p, int pt) {
		if (p.x == 6 && p.y == 6)
			p.x = p.x;
		// Wraps p and pt in a PointPt and appends it; duplicates are kept.
		PointPt pp;
		pp = new PointPt(p, pt);
		tr_list.add(pp);
	}

	/**
	 * First entry with the strictly highest score; (0,0) when no score is above 0.
	 */
	public static Point getTorareruMax() {
		PointPt pp0;
		int max = 0;
		int pt0;
		Point p0 = new Point(0, 0);

		for (int i = 0; i < tr_list.size(); i++) {
			pp0 = tr_list.elementAt(i);
			pt0 = pp0.getPt();
			if (max < pt0) {
				max = pt0;
				p0 = pp0.getPoint();
			}
		}
		return p0;
	}

	/**
	 * Returns every point holding the top score when at least two share it. Otherwise the single
	 * top point is followed by all points holding the next-highest positive score. Example: scores
	 * 9, 9, 4 return both 9s; scores 9, 5, 5, 3 return the 9 and both 5s. An empty list results
	 * when no score is above 0.
	 */
	public static Vector<Point> getTorareruList() {
		PointPt pp0;
		int max = 0;
		int pt0;
		Vector<Point> pv = new Vector<Point>();
		int second = 0;

		for (int i = 0; i < tr_list.size(); i++) {
			pp0 = tr_list.elementAt(i);
			pt0 = pp0.getPt();
			if (max < pt0) {
				max = pt0;
			}
		}
		if (max == 0)
			return pv;
		for (int i = 0; i < tr_list.size(); i++) {
			pp0 = tr_list.elementAt(i);
			pt0 = pp0.getPt();
			if (max == pt0) {
				pv.add(pp0.getPoint());
			}
		}
		if (pv.size() >= 2)
			return pv;
		// 最大値の次に大きい値を探す
		for (int i = 0; i < tr_list.size(); i++) {
			pp0 = tr_list.elementAt(i);
			pt0 = pp0.getPt();
			if (max == pt0)
				continue;
			if (second < pt0) {
				second = pt0;
			}
		}
		if (second == 0)
			return pv;
		for (int i = 0; i < tr_list.size(); i++) {
			pp0 = tr_list.elementAt(i);
			pt0 = pp0.getPt();
			if (second == pt0) {
				pv.add(pp0.getPoint());
			}
		}
		return pv;
	}

	/**
	 * Writes each entry's coordinates followed by its score in one log line, in insertion order.
	 */
	public static void dumpTorareru() {
		PointPt pp0;
		String dump = "...";

		for (int i = 0; i < tr_list.size(); i++) {
			pp0 = tr_list.elementAt(i);
			Point point0 = pp0.getPoint();
			dump += "(" + point0.x + "," + point0.y + ")";
			dump += pp0.getPt();
		}
		Log.e("Torareru", dump);
	}
}
