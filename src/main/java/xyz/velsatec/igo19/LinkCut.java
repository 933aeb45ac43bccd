package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

/**
 * 連絡と切断。checkKiri/checkNozoki が盤の断点を Yoyaku に記録し、SearchLinkCut がそれを読んで
 * 切る手・継ぐ手を候補にする。値は切った側の得（Hyoka1）で、石が取られるか群が死ぬ切断は 30 以上、
 * それ以外は 28 以下。SearchLinkCut2 はノゾキとカケツギを 20 前後で加える。
 */
public class LinkCut extends Tamesu implements GoConst {
	static final int KIRI_KOSUMI = 1;	// 斜めの二子の間（相手の石がもう一方の間にある）
	static final int KIRI_NOZOKI = 2;	// 一間の間で、脇に相手の石（ノゾキ済み）
	static final int KIMETA = 30;		// 石が死ぬ切断・連絡の下限

	private static Goban lc_gbn = null;	// SearchLinkCut の盤と手番（SearchLinkCut2 用）
	private static int lc_isi = 0;
	private static Vector<PointPt> kiri_val = new Vector<PointPt>();	// 読んだ断点と値
	private static Vector<Point> nozoki_list = new Vector<Point>();	// ノゾキの点
	private static Vector<Point> nozoki_kiri = new Vector<Point>();	// そのノゾキが狙う断点
	static boolean kireta;	// 直前の readCut で切断が成立した
	static int sinda;		// 直前の readCut で死ぬ（取られる）石の数

	// 断点（斜めの二子の間）を Yoyaku に記録する
	public static void checkKiri() {
		if (gbn == null) return;
		int size = gbn.getBanSize();
		for (int y = 1; y <= size; y++) {
			for (int x = 1; x <= size; x++) {
				Point p = new Point(x, y);
				if (getKiruPair(gbn, p, KIRI_KOSUMI) != null) Yoyaku.addCut(p);
			}
		}
	}

	// ノゾキ: 覗かれた一間の間は断点として記録し、空いているノゾキの点は覚えておく
	public static void checkNozoki() {
		nozoki_list.clear();
		nozoki_kiri.clear();
		if (gbn == null) return;
		int size = gbn.getBanSize();
		for (int y = 1; y <= size; y++) {
			for (int x = 1; x <= size; x++) {
				Point p = new Point(x, y);
				if (getKiruPair(gbn, p, KIRI_KOSUMI) == null && getKiruPair(gbn, p, KIRI_NOZOKI) != null)
					Yoyaku.addCut(p);
				if (gbn.isNozoki(p) == 0) continue;
				Vector<Point> v = gbn.getNozokiKiru(p);
				for (int i = 0; i < v.size(); i++) {
					Point q = v.elementAt(i);
					if (isIkkenKiri(gbn, q, p)) {
						nozoki_list.add(p);
						nozoki_kiri.add(q);
					}
				}
			}
		}
	}

	// 記録された断点を読んで、切る手・継ぐ手を候補にする
	public static void SearchLinkCut(Goban g, int isi) {
		gbn = g;
		my_isi = isi;
		your_isi = my_isi ^ HEN;
		init();
		Hyoka.setName("LinkCut");
		lc_gbn = g;
		lc_isi = isi;
		kiri_val.clear();

		Vector<Point> yonda = new Vector<Point>();
		for (int i = 0; i < Yoyaku.getCutCount(); i++) {
			Point p = Yoyaku.getCutPoint(i);
			if (yonda.contains(p)) continue;
			yonda.add(p);
			Point[] ab = getKiruPair(gbn, p, 0);
			if (ab == null) continue;
			int iro = gbn.getStatus(ab[0]);
			int val = readCut(iro ^ HEN, p, ab[0], ab[1]);
			if (!kireta) {
				// 切った石が取られる: 深く読むまでもない
				Hyoka.addDontCutDeath(p);
				continue;
			}
			boolean kimeta = sinda >= 3 && val > 0;
			val = kimeta ? Math.max(val, KIMETA) : Math.min(val, KIMETA - 2);
			if (val <= 0) continue;
			kiri_val.add(new PointPt(p, val));
			if (!isMyTe(p, iro == my_isi)) continue;
			Hyoka.addKoho(p, val);
			if (kimeta) Hyoka.addDontCutDeath(p);
		}
	}

	/**
	 * p, the best candidate so far, is a move of a cut read by SearchLinkCut whose result decides
	 * the life of stones: the other way to connect (Basic.getBestTugi) or to cut the same two
	 * chains, when it reads better than p; else (0,0).
	 */
	public static Point LinkCut2(Point p, int isi) {
		Point none = new Point(0, 0);
		if (lc_gbn == null || lc_isi != isi) return none;
		gbn = lc_gbn;
		my_isi = isi;
		your_isi = my_isi ^ HEN;
		init();

		for (int i = 0; i < kiri_val.size(); i++) {
			PointPt pp = kiri_val.elementAt(i);
			Point k = pp.getPoint();
			if (pp.getPt() < KIMETA || Kankei.Kankei2Point(p, k) > 2) continue;
			Point[] ab = getKiruPair(gbn, k, 0);
			if (ab == null) continue;
			boolean tugi = gbn.getStatus(ab[0]) == my_isi;

			Vector<Point> te = new Vector<Point>();
			te.add(k);
			if (tugi) {
				// 本ツギとカケツギなど
				int[] c = gbn.CheckTateYoko(k);
				if (c[my_isi] == 2 && c[your_isi] < 2 && gbn.getKsmLocate(k, your_isi).size() > 0)
					Util.addPoint(te, Basic.getBestTugi(gbn, k));
			} else {
				// 同じ二つの連を切る別の断点
				for (int j = 0; j < kiri_val.size(); j++) {
					Point q = kiri_val.elementAt(j).getPoint();
					Point[] cd = getKiruPair(gbn, q, 0);
					if (cd != null && isSameRen(gbn, ab, cd)) Util.addPoint(te, q);
				}
			}
			if (!te.contains(p)) continue;

			Point ret = p;
			int max = Integer.MIN_VALUE;
			for (int j = 0; j < te.size(); j++) {
				Point t = te.elementAt(j);
				if (!isMyTe(t, tugi)) continue;
				int v;
				if (tugi) {
					v = readTugi(t, k);
				} else {
					Point[] cd = getKiruPair(gbn, t, 0);
					v = readCut(my_isi, t, cd[0], cd[1]);
					if (!kireta) continue;
				}
				if (v > max || (v == max && t.equals(p))) {
					max = v;
					ret = t;
				}
			}
			if (ret.equals(p)) return none;
			return new Point(ret.x, ret.y);
		}
		return none;
	}

	// 2回目（死活の後）: ノゾキと、継ぐ手の形の候補
	public static void SearchLinkCut2() {
		if (lc_gbn == null) return;
		gbn = lc_gbn;
		my_isi = lc_isi;
		your_isi = my_isi ^ HEN;
		init();
		Hyoka.setName("LinkCut2");

		// 自分のノゾキ: 継がなければ切って得をするなら、覗いて継がせる
		for (int i = 0; i < nozoki_list.size(); i++) {
			Point p = nozoki_list.elementAt(i);
			Point q = nozoki_kiri.elementAt(i);
			if (gbn.CheckTateYoko(q)[your_isi] < 2 || !isMyTe(p, false)) continue;
			int k = (p.x == q.x) ? 1 : 0;	// 両側の石の並ぶ向き
			Point a = new Point(q.x + addx[k], q.y + addy[k]);
			Point c = new Point(q.x - addx[k], q.y - addy[k]);
			if (gbn.getRen(a).getRoundKuuSu() > 3 && gbn.getRen(c).getRoundKuuSu() > 3) continue;
			if (!utu(my_isi, p)) continue;
			int threat = readCut(my_isi, q, a, c);
			boolean kikasi = kireta && (threat >= 8 || sinda > 0);
			int val = 0;
			if (kikasi && utu(your_isi, q)) {
				val = Hyoka1(my_isi);
				TamesiModosu();
			}
			TamesiModosu();
			if (kikasi && val > 0) Hyoka.addKoho(p, Math.min(val, 20));
		}

		// 小さい自分の断点: カケツギなどの形で継ぐ
		for (int i = 0; i < kiri_val.size(); i++) {
			PointPt pp = kiri_val.elementAt(i);
			Point k = pp.getPoint();
			if (pp.getPt() >= KIMETA) continue;
			Point[] ab = getKiruPair(gbn, k, KIRI_KOSUMI);
			if (ab == null || gbn.getStatus(ab[0]) != my_isi) continue;
			int[] c = gbn.CheckTateYoko(k);
			if (c[my_isi] != 2 || c[your_isi] >= 2 || gbn.getKsmLocate(k, your_isi).size() == 0) continue;
			Point t = Basic.getBestTugi(gbn, k);
			if (t.equals(k) || !isMyTe(t, true)) continue;
			if (readTugi(t, k) >= readTugi(k, k)) Hyoka.addKoho(new Point(t.x, t.y), pp.getPt());
		}
	}

	/**
	 * The two chains of one colour that a stone of the other colour at p would cut, or null.
	 * shape KIRI_KOSUMI: two sides of p at a right angle; KIRI_NOZOKI: opposite sides with an
	 * enemy stone beside p (a peeped one-point jump); 0 either. The chains must be alive, of
	 * different chains, with p as their only shared liberty, and the cutting stone must not be
	 * taken at once.
	 */
	static Point[] getKiruPair(Goban b, Point p, int shape) {
		if (b.getStatus(p) != KUU) return null;
		for (int k = 0; k < 4; k++) {
			Point a = new Point(p.x + addx[k], p.y + addy[k]);
			int iro = b.getStatus(a);
			if (iro != KURO && iro != SIRO) continue;
			if (shape != KIRI_NOZOKI) {
				Point c = new Point(p.x + addx[k + 1], p.y + addy[k + 1]);
				if (isKiru(b, p, a, c)) return new Point[] { a, c };
			}
			if (shape != KIRI_KOSUMI && k < 2) {
				Point c = new Point(p.x - addx[k], p.y - addy[k]);
				int s1 = b.getStatus(p.x + addx[k + 1], p.y + addy[k + 1]);
				int s2 = b.getStatus(p.x - addx[k + 1], p.y - addy[k + 1]);
				if ((s1 == (iro ^ HEN) || s2 == (iro ^ HEN)) && isKiru(b, p, a, c)) return new Point[] { a, c };
			}
		}
		return null;
	}

	// 空いた一間の間 q をノゾキの点 p から覗くと、切りを狙えるか
	private static boolean isIkkenKiri(Goban b, Point q, Point p) {
		int k = (p.x == q.x) ? 1 : 0;	// 両側の石の並ぶ向き
		Point a = new Point(q.x + addx[k], q.y + addy[k]);
		Point c = new Point(q.x - addx[k], q.y - addy[k]);
		int iro = b.getStatus(a);
		if (iro != KURO && iro != SIRO) return false;
		// 反対側に相手の石があれば、もう覗いている
		Point r = new Point(2 * q.x - p.x, 2 * q.y - p.y);
		if (b.getStatus(r) == (iro ^ HEN)) return false;
		return isKiru(b, q, a, c);
	}

	// a と c が p で切れる二つの連か
	static boolean isKiru(Goban b, Point p, Point a, Point c) {
		int iro = b.getStatus(a);
		if ((iro != KURO && iro != SIRO) || b.getStatus(c) != iro) return false;
		Ren ra = b.getRen(a);
		Ren rc = b.getRen(c);
		if (ra.getDeath() || rc.getDeath() || b.getDeath(a) || b.getDeath(c)) return false;
		for (int i = 0; i < ra.getIsiSu(); i++) {
			if (ra.getYoso(i).equals(c)) return false;
		}
		// p 以外に共通のダメがあれば見合い
		for (int i = 0; i < ra.getRoundKuuSu(); i++) {
			Point d = ra.getRkuuL(i);
			if (d.equals(p)) continue;
			for (int j = 0; j < rc.getRoundKuuSu(); j++) {
				if (rc.getRkuuL(j).equals(d)) return false;
			}
		}
		int kiru = iro ^ HEN;
		if (b.getUtenai(kiru, p)) return false;
		return !(b.getUtuTrr(kiru, p) && !b.getToru(kiru, p));
	}

	// 二組の連が同じか
	private static boolean isSameRen(Goban b, Point[] ab, Point[] cd) {
		Ren a = b.getRen(ab[0]), c = b.getRen(ab[1]);
		Ren x = b.getRen(cd[0]), y = b.getRen(cd[1]);
		return (a == x && c == y) || (a == y && c == x);
	}

	// 自分が p に打てるか。継ぐ手なら打ってアタリにならないこと
	static boolean isMyTe(Point p, boolean tugi) {
		if (p.x < 1 || p.y < 1 || gbn.getStatus(p) != KUU) return false;
		if (gbn.getUtenai(my_isi, p)) return false;
		if (tugi) return !gbn.getUtuTrr(my_isi, p);
		return !(gbn.getUtuTrr(my_isi, p) && !gbn.getToru(my_isi, p));
	}

	/**
	 * kiru cuts at p between the chains at a and c on h_gbn and the score for kiru is returned.
	 * kireta is false when the cutting stone is taken at once, or by a ladder when the cut puts
	 * nothing in atari. A cut chain put in atari runs out once and is taken if it is still caught;
	 * of two chains in atari the smaller is taken. sinda counts the stones (present at the start)
	 * that are taken or whose group is dead.
	 */
	static int readCut(int kiru, Point p, Point a, Point c) {
		int iro = kiru ^ HEN;
		kireta = false;
		sinda = 0;
		if (!utu(kiru, p)) return 0;
		h_gbn.initRen();
		Point[] ac = { a, c };
		Vector<Point> atari = new Vector<Point>();
		for (int i = 0; i < 2; i++) {
			Ren r = h_gbn.getRen(ac[i]);
			if (r.getIsiIro() == iro && r.getRoundKuuSu() == 1) atari.add(ac[i]);
		}
		int dame = h_gbn.getRen(p).getRoundKuuSu();
		if (dame <= 1 || (atari.isEmpty() && dame == 2 && Tesuji.ThinkSicho(h_gbn, p))) {
			TamesiModosu();
			return 0;
		}
		kireta = true;
		int val;
		if (atari.size() == 2) {
			// 両アタリ: 小さい方を取る
			Point q = h_gbn.getRen(a).getIsiSu() <= h_gbn.getRen(c).getIsiSu() ? a : c;
			val = toruVal(kiru, q);
		} else if (atari.size() == 1) {
			// アタリの連は一度逃げる。それでも捕まるなら取る
			Point nige = h_gbn.getRen(atari.elementAt(0)).getRkuuL(0);
			if (utu(iro, nige)) {
				h_gbn.initRen();
				int n = h_gbn.getRen(nige).getRoundKuuSu();
				if (n <= 1 || (n == 2 && Tesuji.ThinkSicho(h_gbn, nige))) {
					val = toruVal(kiru, nige);
				} else {
					val = Hyoka1(kiru);
					sinda = countSinda(ac);
				}
				TamesiModosu();
			} else {
				val = toruVal(kiru, atari.elementAt(0));
			}
		} else {
			val = Hyoka1(kiru);
			sinda = countSinda(ac);
		}
		TamesiModosu();
		return val;
	}

	// 自分が t に継いだ後、相手が k で切ってきた結果（自分から見た評価）
	private static int readTugi(Point t, Point k) {
		if (!utu(my_isi, t)) return Integer.MIN_VALUE;
		int val = Hyoka1(my_isi);
		if (!t.equals(k)) {
			Point[] ab = getKiruPair(h_gbn, k, 0);
			if (ab != null) {
				int v = readCut(your_isi, k, ab[0], ab[1]);
				if (kireta) val = Math.min(val, -v);
			}
		}
		TamesiModosu();
		return val;
	}

	/**
	 * kiru fills the liberties of the chain at q on h_gbn until it is taken (at most 3 moves) and
	 * the score for kiru is returned. sinda is the number of its stones that were on gbn.
	 */
	static int toruVal(int kiru, Point q) {
		h_gbn.initRen();
		Ren r = h_gbn.getRen(q);
		sinda = 0;
		for (int i = 0; i < r.getIsiSu(); i++) {
			if (gbn.getStatus(r.getYoso(i)) == (kiru ^ HEN)) sinda++;
		}
		Vector<Point> dame = new Vector<Point>();
		for (int i = 0; i < r.getRoundKuuSu() && i < 3; i++) dame.add(r.getRkuuL(i));
		int n = 0;
		for (int i = 0; i < dame.size(); i++) {
			if (utu(kiru, dame.elementAt(i))) n++;
		}
		int val = Hyoka1(kiru);
		for (int i = 0; i < n; i++) TamesiModosu();
		return val;
	}

	// h_gbn（解析済み）で新たに死んだ群の石の数（gbn にあった石だけ数える）
	static int countSinda(Point[] pts) {
		int n = 0;
		Vector<Integer> seen = new Vector<Integer>();
		for (int i = 0; i < pts.length; i++) {
			if (h_gbn.getStatus(pts[i]) == KUU && gbn.getStatus(pts[i]) != KUU) {
				// もう取られている
				n += gbn.getRen(pts[i]).getIsiSu();
				continue;
			}
			int no = h_gbn.getGunNo(pts[i]);
			if (no == 0 || seen.contains(no)) continue;
			seen.add(no);
			Gun gun = h_gbn.getGun(no);
			if (!gun.getDeath()) continue;
			for (int j = 0; j < gun.getIsiSu(); j++) {
				Point s = gun.getYoso(j);
				if (gbn.getStatus(s) == gun.getIsiIro() && !gbn.getDeath(s)) n++;
			}
		}
		return n;
	}
}
