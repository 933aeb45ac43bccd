package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Vector;

/**
 * ヨセ: the last steps of a think. Each value is the change in the score that Hyoka gives (doubled
 * scale): the computer's gain for YourIsiDeath and SearchTeire, and the swing of the point (the
 * computer's gain plus the opponent's) for JiHirogeruSmall and SearchYose. Points Toru already
 * valued (Yoyaku.isYoseNotSelect) are skipped. When nothing is worth a move, nothing is added and
 * the computer passes.
 */
public class Yose extends Tamesu implements GoConst {
	private static Goban yose_gbn = null;							// SearchTeire が読む盤（同じ思考の中で設定）
	private static int yose_tesu = -1;								// その盤の手数
	private static Vector<Point> yose_done = new Vector<Point>();	// この思考で評価済みの点
	private static final int MAX_HIROGERU = 16;	// 一度に評価する点の数
	private static final int MAX_YOSE = 32;

	// 思考をまたいで持っているものを捨てる（開始、待った、新しい対局）
	public static void initYosePoint() {
		yose_gbn = null;
		yose_tesu = -1;
		yose_done.clear();
	}

	private static void set(Goban g, int isi) {
		gbn = g;
		my_isi = isi;
		your_isi = my_isi ^ HEN;
		Hyoka.setName("Yose");
		init();
		if (yose_gbn != g || yose_tesu != g.getTesu()) yose_done.clear();
		yose_gbn = g;
		yose_tesu = g.getTesu();
	}

	/**
	 * Dead opponent chains inside the computer's territory: the move that takes them (7 plus up to
	 * 3 for the stones) or, while they have more liberties, one that fills a liberty (7). Such a
	 * move costs the point it fills (-2, a little more where the analysis halves nearby eye points);
	 * one that costs more than three points (it would hurt the own group) is not taken.
	 */
	public static void YourIsiDeath(Goban g, int isi) {
		set(g, isi);
		yose_done.clear();
		int sign = (my_isi == KURO) ? 1 : -1;
		Enumeration<Ren> e = gbn.getRenList().elements();
		while (e.hasMoreElements()) {
			Ren ren = e.nextElement();
			if (ren.getIsiIro() != your_isi || !ren.getDeath()) continue;
			if (gbn.getJiSts(ren.getYoso(0)) * sign <= 0) continue;
			int kuu = ren.getRoundKuuSu();
			for (int i = 0; i < kuu; i++) {
				Point p = ren.getRkuuL(i);
				if (gbn.getUtenai(my_isi, p)) continue;
				if (gbn.getJiSts(p) * sign <= 0) continue;
				if (kuu > 1 && gbn.getUtuTrr(my_isi, p)) continue;
				if (UtuHyoka1(my_isi, p) < -6) continue;
				Hyoka.addKoho(p, (kuu == 1) ? 7 + Math.min(3, ren.getIsiSu()) : 7);
			}
		}
	}

	/**
	 * Border points next to the computer's living stones and near the opponent's, neutral or
	 * likely the computer's, where its move gains: the swing of the point. From 7 (three and a
	 * half points) Think plays them at once; smaller ones stay for SearchYose's choice.
	 */
	public static void JiHirogeruSmall(Goban g, int isi) {
		set(g, isi);
		int sign = (my_isi == KURO) ? 1 : -1;
		Vector<Point> list = new Vector<Point>();
		int size = gbn.getBanSize();
		for (int y = 1; y <= size; y++) {
			for (int x = 1; x <= size; x++) {
				Point p = new Point(x, y);
				if (!isSakai(p) || gbn.getJiSts(p) * sign < 0) continue;
				if (isNextTo(p, my_isi) && isNear(p, your_isi)) list.add(p);
			}
		}
		YosePoint(list, MAX_HIROGERU);
	}

	/**
	 * The remaining border points near living stones of both colours: the swing of each point
	 * where the computer's move does not lose. Neutral points (dame), worth nothing to either
	 * side, are not added.
	 */
	public static void SearchYose(Goban g, int isi) {
		set(g, isi);
		Vector<Point> list = new Vector<Point>();
		int size = gbn.getBanSize();
		for (int y = 1; y <= size; y++) {
			for (int x = 1; x <= size; x++) {
				Point p = new Point(x, y);
				if (isSakai(p) && isNear(p, KURO) && isNear(p, SIRO)) list.add(p);
			}
		}
		YosePoint(list, MAX_YOSE);
	}

	/**
	 * 手入れ: points of the computer's territory next to its stones where an opponent move gains
	 * two points or more, for example a cut that ataris stones short of liberties, which would
	 * then be taken. The value is what the defence saves less what it costs.
	 */
	public static void SearchTeire(int isi) {
		if (yose_gbn == null) return;
		set(yose_gbn, isi);
		int sign = (my_isi == KURO) ? 1 : -1;
		int size = gbn.getBanSize();
		for (int y = 1; y <= size; y++) {
			for (int x = 1; x <= size; x++) {
				Point p = new Point(x, y);
				if (gbn.getStatus(p) != KUU || gbn.getJiSts(p) * sign <= 0 || !isNextTo(p, my_isi)) continue;
				if (!isNear(p, your_isi) && !isDameSukunai(p)) continue;
				if (gbn.getUtenai(your_isi, p) || gbn.getUtenai(my_isi, p)) continue;
				if (gbn.getUtuTrr(my_isi, p) || isMe(p)) continue;
				int threat = Kyoui(p);
				if (threat < 4) continue;
				int val = threat + UtuHyoka1(my_isi, p);
				if (val > 0) Hyoka.addKoho(p, val);
			}
		}
	}

	// 相手が p に打った時の相手の得。アタリになった自分の石が逃げられなければ取られた後で見る
	private static int Kyoui(Point p) {
		if (!utu(your_isi, p)) return 0;
		int val = Hyoka1(your_isi);
		Vector<Point> v = h_gbn.getTateYokoLocate(p, my_isi);
		for (int i = 0; i < v.size(); i++) {
			Ren ren = h_gbn.getRen(v.elementAt(i));
			if (ren.getRoundKuuSu() != 1) continue;
			Point nige = ren.getRkuuL(0);
			// 逃げてもダメが二つにならなければ取られる
			if (!h_gbn.getUtenai(my_isi, nige) && !h_gbn.getUtuTrr(my_isi, nige)) continue;
			if (h_gbn.getUtenai(your_isi, nige)) continue;
			if (utu(your_isi, nige)) {
				val = Math.max(val, Hyoka1(your_isi));
				TamesiModosu();
			}
			break;
		}
		TamesiModosu();
		return val;
	}

	/**
	 * Values at most max points of the list, those with the most living stones around first (the
	 * border where the stones touch) and then those nearer the edge: each trial move re-analyses
	 * the whole board, so a think in a loose position stays short.
	 */
	private static void YosePoint(Vector<Point> list, int max) {
		int[] jun = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			Point p = list.elementAt(i);
			int n = 0;
			for (int k = 0; k < 8; k++) {
				Point q = new Point(p.x + roundx[k], p.y + roundy[k]);
				if ((gbn.getStatus(q) == KURO || gbn.getStatus(q) == SIRO) && !gbn.getDeath(q)) n++;
			}
			jun[i] = n * 10 + (10 - Math.min(9, gbn.Nansen(p)));
		}
		for (int count = 0; count < max; count++) {
			int best = -1;
			for (int i = 0; i < list.size(); i++) {
				if (jun[i] >= 0 && (best < 0 || jun[i] > jun[best])) best = i;
			}
			if (best < 0) return;
			jun[best] = -1;
			YosePoint(list.elementAt(best));
		}
	}

	// 境界の点を評価して候補に加える（自分が打って損をしない点だけ）
	private static void YosePoint(Point p) {
		if (yose_done.contains(p)) return;
		yose_done.add(p);
		if (Yoyaku.isYoseNotSelect(p.x, p.y)) return;
		if (gbn.getUtenai(my_isi, p) || isMe(p)) return;
		if (gbn.getUtuTrr(my_isi, p) && !gbn.getToru(my_isi, p)) return;
		int my = UtuHyoka1(my_isi, p);
		if (my < 0) return;
		int val = my + UtuHyoka1(your_isi, p);
		if (val > 0) Hyoka.addKoho(p, val);
	}

	// 境界: どちらの確定地でもない空点
	private static boolean isSakai(Point p) {
		return gbn.getStatus(p) == KUU && Math.abs(gbn.getJiSts(p)) <= 1;
	}

	// 上下左右に iro の生きた石がある
	private static boolean isNextTo(Point p, int iro) {
		Vector<Point> v = gbn.getTateYokoLocate(p, iro);
		for (int i = 0; i < v.size(); i++) {
			if (!gbn.getDeath(v.elementAt(i))) return true;
		}
		return false;
	}

	// 周囲８点に iro の生きた石がある
	private static boolean isNear(Point p, int iro) {
		for (int k = 0; k < 8; k++) {
			Point q = new Point(p.x + roundx[k], p.y + roundy[k]);
			if (gbn.getStatus(q) == iro && !gbn.getDeath(q)) return true;
		}
		return false;
	}

	// ダメが二つ以下の自分の連のダメ
	private static boolean isDameSukunai(Point p) {
		Vector<Point> v = gbn.getTateYokoLocate(p, my_isi);
		for (int i = 0; i < v.size(); i++) {
			if (gbn.getRen(v.elementAt(i)).getRoundKuuSu() <= 2) return true;
		}
		return false;
	}

	// 自分の眼（上下左右が自分の石か盤外）
	private static boolean isMe(Point p) {
		int[] c = gbn.CheckTateYoko(p);
		return c[my_isi] + c[HEN] == 4;
	}
}
