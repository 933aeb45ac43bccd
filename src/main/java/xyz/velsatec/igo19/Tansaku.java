/*
 * The public CutDeath sets the shared gbn, my_isi and your_isi and rebuilds h_gbn, then takes each
 * cut point Yoyaku recorded that is neither marked in Hyoka nor already read. LinkCut.getKiruPair
 * gives the two stones the cut separates. The private CutDeath plays the cut on h_gbn, answers it
 * with each liberty of the cut chains, and lets Yomu read the cutter's reply. Every utu there is
 * matched by a TamesiModosu, so h_gbn is back at the start position before the next cut.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

/**
 * 探索: LinkCut.checkKiri が Yoyaku に記録した断点で切ると石が死ぬかを読む。切られた側の受け
 * （切られた連のダメ、または手抜き）のどれでも石が取られるか群が死ぬなら、その断点を切る手
 * （自分が切る側）または継ぐ手（自分が切られる側）として 30 以上で候補にする。
 */
public class Tansaku extends Tamesu implements GoConst {
	public static void CutDeath(Goban g, int isi) {
		gbn = g;
		my_isi = isi;
		your_isi = my_isi ^ HEN;
		init();
		Hyoka.setName("Tansaku");
		for (int i = 0; i < Yoyaku.getCutCount(); i++) {
			Point p = Yoyaku.getCutPoint(i);
			if (Hyoka.isDontCutDeath(p) || Yoyaku.getTansaku(p) != null) continue;
			Point[] ab = LinkCut.getKiruPair(gbn, p, 0);
			if (ab != null) CutDeath(p, ab);
		}
	}

	private static void CutDeath(Point p, Point[] ab) {
		int iro = gbn.getStatus(ab[0]);
		int kiru = iro ^ HEN;
		if (!LinkCut.isMyTe(p, iro == my_isi)) return;
		if (!utu(kiru, p)) return;
		h_gbn.initRen();
		boolean atari = h_gbn.getRen(ab[0]).getRoundKuuSu() == 1 || h_gbn.getRen(ab[1]).getRoundKuuSu() == 1;
		int dame = h_gbn.getRen(p).getRoundKuuSu();
		// One liberty, or two with a working ladder, means the cutting stone dies. The ladder is
		// read only when neither cut chain is already in atari.
		if (dame <= 1 || (!atari && dame == 2 && Tesuji.ThinkSicho(h_gbn, p))) {
			// 切った石が取られる
			TamesiModosu();
			Hyoka.addDontCutDeath(p);
			return;
		}

		// 受けの候補: 切られた連（ダメ3以下）のダメ
		Vector<Point> uke = new Vector<Point>();
		for (int i = 0; i < 2; i++) {
			Ren r = h_gbn.getRen(ab[i]);
			if (r.getIsiIro() != iro || r.getRoundKuuSu() > 3) continue;
			for (int j = 0; j < r.getRoundKuuSu(); j++) Util.addPoint(uke, r.getRkuuL(j));
		}

		// 手抜きの結果から始めて、一番よい受けを探す
		Point[] pts = { ab[0], ab[1], p };
		// pts[2] is still the cut point, so this first reading is Black or White simply not
		// answering.
		int min = Yomu(kiru, pts);
		int min_sinda = LinkCut.sinda;
		Point min_uke = new Point(0, 0);
		// Stops early once some answer loses no stones.
		for (int i = 0; i < uke.size() && min_sinda > 0; i++) {
			Point u = uke.elementAt(i);
			if (!utu(iro, u)) continue;
			pts[2] = u;
			int v = Yomu(kiru, pts);
			int n = LinkCut.sinda;
			TamesiModosu();
			// Fewer lost stones wins; on a tie, the lower score for the cutter wins.
			if (n < min_sinda || (n == min_sinda && v < min)) {
				min = v;
				min_sinda = n;
				min_uke = u;
			}
		}
		// Undoes the cut played by utu above.
		TamesiModosu();

		Yoyaku.addTansaku(p, min_uke, ab[0]);
		Hyoka.addDontCutDeath(p);
		// Added only if even the best answer loses three stones or more.
		if (min_sinda >= 3 && min > 0) Hyoka.addKoho(p, Math.max(min, LinkCut.KIMETA));
	}

	/**
	 * kiru to move on h_gbn: takes a chain of pts (of the other colour) that is in atari or caught
	 * in a ladder, else scores the position as it is. LinkCut.sinda is the number of stones lost.
	 */
	private static int Yomu(int kiru, Point[] pts) {
		int iro = kiru ^ HEN;
		h_gbn.initRen();
		for (int i = 0; i < pts.length; i++) {
			if (h_gbn.getStatus(pts[i]) != iro) continue;
			int dame = h_gbn.getRen(pts[i]).getRoundKuuSu();
			if (dame <= 1 || (dame == 2 && Tesuji.ThinkSicho(h_gbn, pts[i]))) return LinkCut.toruVal(kiru, pts[i]);
		}
		int val = Hyoka1(kiru);
		LinkCut.sinda = LinkCut.countSinda(pts);
		return val;
	}
}
