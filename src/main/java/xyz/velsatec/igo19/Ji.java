package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

/**
 * 地: a connected territory region of one colour, made by JiList. Its points are empty points and
 * dead stones. The eye count (MeSu) is the number of its points that are not false eyes, so it
 * grows with the space a group has: 2 and up keeps a group alive for now, 4 and up is safe.
 */
public class Ji implements GoConst {
	private int ji_no;
	private int isi_iro;
	private Vector<Point> yoso;									//地の点
	private int me_su = 0;
	private int kakeme = 0;										//欠け目の状態
	private boolean seki = false;								//地の中のセキ（読まないので立たない）
	private Vector<Point> kakeme_locate = new Vector<Point>();	//欠け目にする点
	private Vector<Point> boader = new Vector<Point>();			//外に開いている点
	private Vector<Point> part = new Vector<Point>();			//急所
	private Vector<Point> part2 = new Vector<Point>();			//地を広げる点

	public Ji(int no, int iro, Vector dng) {
		ji_no = no;
		isi_iro = iro;
		yoso = dng;
	}

	public int getJiNo() { return ji_no; }

	public int getJiSu() { return yoso.size(); }

	public Point getYoso(int i) { return yoso.elementAt(i); }

	public int getMeSu() { return me_su; }

	public void ResetMe() { me_su = 0; }

	public int getKakeme() { return kakeme; }

	public Vector<Point> getKakemeLocate() { return kakeme_locate; }

	public boolean getSeki() { return seki; }

	public int getBorderSu() { return boader.size(); }

	public Vector<Point> getBoaderLocate() { return boader; }

	/**
	 * The vital points: empty points touching the most other points of the region.
	 */
	public Vector<Point> getPartLocate() { return part; }

	/**
	 * The empty points just outside the region, where the owner widens it.
	 */
	public Vector<Point> getPartLocate2() { return part2; }

	private boolean isYoso(Point p) {
		for (int i = 0; i < yoso.size(); i++) {
			if (yoso.elementAt(i).equals(p)) return true;
		}
		return false;
	}

	public int getIsiSu(Goban gb) {
		int n = 0;
		for (int i = 0; i < yoso.size(); i++) {
			if (gb.getStatus(yoso.elementAt(i)) != KUU) n++;
		}
		return n;
	}

	//地を狭める点（地の外の接する空点）
	public Vector<Point> JiSebameru(Goban gb) {
		Vector<Point> list = new Vector<Point>();
		for (int i = 0; i < yoso.size(); i++) {
			Vector<Point> v = gb.getTateYokoLocate(yoso.elementAt(i), KUU);
			for (int k = 0; k < v.size(); k++) {
				if (!isYoso(v.elementAt(k))) Util.addPoint(list, v.elementAt(k));
			}
		}
		return list;
	}

	private int countInner(Goban gb, Point p) {
		int n = 0;
		Vector<Point> v = gb.getTateYokoLocate(p, KUU);
		for (int k = 0; k < v.size(); k++) {
			if (isYoso(v.elementAt(k))) n++;
		}
		return n;
	}

	//目数を数える。欠け目の点は数えない
	public int countMe(Goban gb) {
		me_su = 0;
		boader.clear();
		part.clear();
		int max = 2;
		for (int i = 0; i < yoso.size(); i++) {
			Point p = yoso.elementAt(i);
			if (gb.getKakeme(p) != IS_KAKEME) me_su++;
			if (gb.getStatus(p) != KUU) continue;
			int[] round = gb.CheckTateYoko(p);
			int inner = countInner(gb, p);
			if (round[KUU] > inner) boader.add(p);
			if (inner > max) {
				max = inner;
				part.clear();
			}
			if (inner == max) part.add(p);
		}
		part2 = JiSebameru(gb);
		return me_su;
	}

	/**
	 * Sets the false-eye state of each empty point of a small region (3 points or fewer) whose
	 * sides are all own stones, the edge or the region. A point is a false eye (IS_KAKEME) when
	 * the opponent holds enough of its diagonals (one on the edge, two in the middle), may become
	 * one (IS_KAKEME_KAMO) when the empty diagonals could make up the rest, and else is an eye
	 * (IS_ME). Returns the number of false or maybe-false points.
	 */
	public int checkKakeme(Goban gb) {
		int count = 0;
		if (yoso.size() > 3) return count;
		int teki = isi_iro ^ HEN;
		for (int i = 0; i < yoso.size(); i++) {
			Point p = yoso.elementAt(i);
			if (gb.getStatus(p) != KUU) continue;
			int[] tate = gb.CheckTateYoko(p);
			if (tate[teki] > 0 || tate[KUU] > countInner(gb, p)) continue;
			int[] ksm = gb.CheckKsm(p);
			Vector<Point> teki_ksm = gb.getKsmLocate(p, teki);
			Vector<Point> kuu_ksm = gb.getKsmLocate(p, KUU);
			for (int k = kuu_ksm.size() - 1; k >= 0; k--) {
				if (isYoso(kuu_ksm.elementAt(k))) kuu_ksm.remove(k);
			}
			int limit = (ksm[HEN] > 0) ? 1 : 2;
			int sts = IS_ME;
			if (teki_ksm.size() >= limit) {
				sts = IS_KAKEME;
			} else if (teki_ksm.size() + kuu_ksm.size() >= limit) {
				sts = IS_KAKEME_KAMO;
			}
			gb.setKakeme(p, sts);
			if (sts == IS_ME) continue;
			count++;
			if (kakeme != IS_KAKEME_KAMO) kakeme = sts;
			for (int k = 0; k < kuu_ksm.size(); k++) Util.addPoint(kakeme_locate, kuu_ksm.elementAt(k));
			for (int k = 0; k < teki_ksm.size(); k++) Util.addPoint(kakeme_locate, teki_ksm.elementAt(k));
		}
		return count;
	}

	public void ResetKakeme(Goban gb) {
		for (int i = 0; i < yoso.size(); i++) gb.setKakeme(yoso.elementAt(i), KUU);
		kakeme = 0;
		kakeme_locate.clear();
	}

	/**
	 * The point where the opponent kills the region from inside (nakade): its vital point, when
	 * the region has a nakade shape and the point is empty and playable. (0,0) otherwise.
	 */
	public Point getKorosuTeNakate(Goban gb) {
		Point p = nakadeKyusho(yoso);
		if (p == null || gb.getStatus(p) != KUU || gb.getUtenai(isi_iro ^ HEN, p)) return new Point(0, 0);
		return p;
	}

	// 2x2 の四角を含むか
	static boolean isSikaku(Vector<Point> area) {
		for (int i = 0; i < area.size(); i++) {
			Point p = area.elementAt(i);
			if (area.contains(new Point(p.x + 1, p.y)) && area.contains(new Point(p.x, p.y + 1))
					&& area.contains(new Point(p.x + 1, p.y + 1))) return true;
		}
		return false;
	}

	/**
	 * The vital point of a nakade shape (straight or bent three, pyramid four, crossed or bulky
	 * five, rabbity six): the one point touching more points of the space than any other. null
	 * for any other shape.
	 */
	static Point nakadeKyusho(Vector<Point> area) {
		int n = area.size();
		int max = 0;
		int count = 0;
		Point kyusho = null;
		for (int i = 0; i < n; i++) {
			Point p = area.elementAt(i);
			int d = 0;
			for (int k = 0; k < 4; k++) {
				if (area.contains(new Point(p.x + addx[k], p.y + addy[k]))) d++;
			}
			if (d > max) {
				max = d;
				kyusho = p;
				count = 0;
			}
			if (d == max) count++;
		}
		boolean nakade = false;
		if (n == 3) nakade = true;										// 直三、曲三
		else if (n == 4) nakade = (max == 3);							// 丁四
		else if (n == 5) nakade = (max == 4 || isSikaku(area));			// 十字五、花五（ブドウ五）
		else if (n == 6) nakade = (max == 4 && isSikaku(area));			// 花六
		return (nakade && count == 1) ? kyusho : null;
	}
}
