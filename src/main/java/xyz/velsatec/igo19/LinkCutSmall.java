/*
 * Scans every empty point that LinkCut has not already recorded as a cut, finds two same-colour
 * chains a stone there would cut, and reads that cut with LinkCut.readCut. A cut that succeeds
 * with positive value becomes a candidate worth the cut's gain plus the owner's gain from playing
 * there; helpers use the board and colours that SearchLinkCut sets first.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

/**
 * 小さい連絡と切断（ヨセ）: 同じ色の二つの連が接する空点のうち、相手が切れる点を「切る得 +
 * 継ぐ得」で候補にする。
 */
public class LinkCutSmall extends Tamesu implements GoConst {
	public static void SearchLinkCut(Goban g, int isi) {
		gbn = g;
		my_isi = isi;
		your_isi = my_isi ^ HEN;
		init();
		Hyoka.setName("LinkCutSmall");
		int size = gbn.getBanSize();
		for (int y = 1; y <= size; y++) {
			for (int x = 1; x <= size; x++) {
				Point p = new Point(x, y);
				if (gbn.getStatus(p) != KUU || isCut(p)) continue;
				Point[] ab = getRenPair(p);
				if (ab == null) continue;
				int iro = gbn.getStatus(ab[0]);
				// True when the chains are ours, so our connecting stone must not land in atari.
				if (!LinkCut.isMyTe(p, iro == my_isi)) continue;
				int val = LinkCut.readCut(iro ^ HEN, p, ab[0], ab[1]);
				if (!LinkCut.kireta || val <= 0) continue;
				// A negative owner's score is clamped to 0 so it never lowers the cut's value.
				val += Math.max(0, UtuHyoka1(iro, p));
				Hyoka.addKoho(p, val);
			}
		}
	}

	// LinkCut.SearchLinkCut で読んだ断点
	private static boolean isCut(Point p) {
		for (int i = 0; i < Yoyaku.getCutCount(); i++) {
			if (Yoyaku.getCutPoint(i).equals(p)) return true;
		}
		return false;
	}

	// p の上下左右で、p で切れる同じ色の二つの連
	private static Point[] getRenPair(Point p) {
		for (int k = 0; k < 4; k++) {
			Point a = new Point(p.x + addx[k], p.y + addy[k]);
			int iro = gbn.getStatus(a);
			if (iro != KURO && iro != SIRO) continue;
			// Starting at k + 1 tries each pair of sides once, opposite sides included.
			for (int k2 = k + 1; k2 < 4; k2++) {
				Point c = new Point(p.x + addx[k2], p.y + addy[k2]);
				if (LinkCut.isKiru(gbn, p, a, c)) return new Point[] { a, c };
			}
		}
		return null;
	}
}
