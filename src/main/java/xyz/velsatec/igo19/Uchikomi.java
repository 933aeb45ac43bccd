/*
 * Adds invasion candidates to Hyoka on a 9x9 board. SearchUchikomi stores the board and both
 * colours in static fields and tries the four side invasion points. Only when none of them
 * qualified does it try 3-3 attachments under lone opposing stones in the four corners. Each side
 * check needs an empty point, a nonzero territory status of the opponent's sign, three empty lines
 * along that side, and countInsideKeima of zero for our colour. Each accepted side point is worth
 * 20 and each corner point 15.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

/**
 * 9路盤で打ち込みの手を調べる。
 */
public class Uchikomi implements GoConst {
	private static Goban g;
	protected static int my_isi;
	protected static int your_isi;

	/**
	 * 打ち込みの候補手を調べる。9路盤のみ。
	 * 
	 * @param g
	 * @param myIsi
	 */
	public static void SearchUchikomi(Goban g, int myIsi) {
		Uchikomi.g = g;
		if (g.getBanSize() != 9)
			return;

		Uchikomi.my_isi = myIsi;
		your_isi = myIsi ^ HEN;

		// 4辺へのウチコミ
		if (UchikomiHen())
			return;

		// 隅の三三へのツケ
		Komoku33tuke();

	}

	private static boolean Komoku33tuke() {
		boolean flagT = false;
		boolean flagY = false;
		flagT = Komoku33tuke(3, 3);
		// The call sits before || so it always runs; all four corners are checked whatever the
		// earlier results.
		flagY = Komoku33tuke(3, 7) || flagT;
		flagT = Komoku33tuke(7, 3) || flagY;
		flagY = Komoku33tuke(7, 7) || flagT;

		return flagY;
	}

	// 相手の小目の石に三三からツケる
	private static boolean Komoku33tuke(int x, int y) {
		boolean flag = false;
		Point p = new Point(x, y);

		if (g.getStatus(p) != KUU)
			return flag;
		// Exactly seven of the surrounding points must be empty, so the one occupied point is the
		// opposing stone found below.
		int roundAte = g.CheckRound(p)[KUU];
		if (roundAte != 7)
			return flag;
		if (g.getLocateInfo(p).countInsideKeima(your_isi) >= 2)
			return flag;

		int ate[] = g.CheckTateYoko(p);

		if (ate[your_isi] == 1) {
			// コウモク
			Point koumoku = g.getTateYokoLocate(p, your_isi).elementAt(0);
			if (g.Nansen(koumoku) == 3) {
				// コウモクの周りに他の石がない
				int roundKoumoku = g.CheckRound(koumoku)[KUU];
				// All eight points around the opposing stone must be empty, so it stands alone.
				if (roundKoumoku == 8) {
					Hyoka.addKoho(p, 15);
					flag = true;
				}
			}
		}
		return flag;
	}

	private static boolean UchikomiHen() {
		boolean flagT = false;
		boolean flagY = false;

		flagT = UchikomiUpSide();
		// As in Komoku33tuke, each side check runs before the ||, so every side can add a
		// candidate.
		flagY = UchikomiRightSide() || flagT;
		flagT = UchikomiDownSide() || flagY;
		flagY = UchikomiLeftSide() || flagT;

		return flagY;
	}

	// 上辺(5,2)へのウチコミ
	private static boolean UchikomiUpSide() {
		boolean flag = false;

		Point p = new Point(5, 2);
		if (g.getStatus(p) != KUU)
			return flag;

		int jiSts = g.getJiSts(p);
		if (jiSts == 0)
			return flag;

		// Black proceeds only when jiSts is negative, white only when it is positive.
		if (my_isi == KURO) {
			if (jiSts > 0)
				return flag;
		} else {
			if (jiSts < 0)
				return flag;
		}

		// 上から3線まで石がない
		for (int k = 1; k <= 3; k++) {
			// k is the row here; the right and left checks use k as the column instead.
			for (int i = 1; i <= 9; i++) {
				int status = g.getStatus(i, k);
				if (status != KUU)
					return flag;
			}
		}

		if (g.getLocateInfo(p).countInsideKeima(my_isi) > 0)
			return flag;

		Hyoka.addKoho(p, 20);
		flag = true;

		return flag;
	}

	// 右辺(8,5)へのウチコミ
	private static boolean UchikomiRightSide() {
		boolean flag = false;

		Point p = new Point(8, 5);
		if (g.getStatus(p) != KUU)
			return flag;

		int jiSts = g.getJiSts(p);
		if (jiSts == 0)
			return flag;

		if (my_isi == KURO) {
			if (jiSts > 0)
				return flag;
		} else {
			if (jiSts < 0)
				return flag;
		}

		// 右から3線まで石がない
		for (int k = 7; k <= 9; k++) {
			for (int i = 1; i <= 9; i++) {
				int status = g.getStatus(k, i);
				if (status != KUU)
					return flag;
			}
		}

		if (g.getLocateInfo(p).countInsideKeima(my_isi) > 0)
			return flag;

		Hyoka.addKoho(p, 20);
		flag = true;

		return flag;
	}

	// 下辺(5,8)へのウチコミ
	private static boolean UchikomiDownSide() {
		boolean flag = false;

		Point p = new Point(5, 8);
		if (g.getStatus(p) != KUU)
			return flag;

		int jiSts = g.getJiSts(p);
		if (jiSts == 0)
			return flag;

		if (my_isi == KURO) {
			if (jiSts > 0)
				return flag;
		} else {
			if (jiSts < 0)
				return flag;
		}

		// 下から3線まで石がない
		for (int k = 7; k <= 9; k++) {
			for (int i = 1; i <= 9; i++) {
				int status = g.getStatus(i, k);
				if (status != KUU)
					return flag;
			}
		}

		if (g.getLocateInfo(p).countInsideKeima(my_isi) > 0)
			return flag;

		Hyoka.addKoho(p, 20);
		flag = true;

		return flag;
	}

	// 左辺(2,5)へのウチコミ
	private static boolean UchikomiLeftSide() {
		boolean flag = false;

		Point p = new Point(2, 5);
		if (g.getStatus(p) != KUU)
			return flag;

		int jiSts = g.getJiSts(p);
		if (jiSts == 0)
			return flag;

		if (my_isi == KURO) {
			if (jiSts > 0)
				return flag;
		} else {
			if (jiSts < 0)
				return flag;
		}

		// 左から3線まで石がない
		for (int k = 1; k <= 3; k++) {
			for (int i = 1; i <= 9; i++) {
				int status = g.getStatus(k, i);
				if (status != KUU)
					return flag;
			}
		}

		if (g.getLocateInfo(p).countInsideKeima(my_isi) > 0)
			return flag;

		Hyoka.addKoho(p, 20);
		flag = true;

		return flag;
	}
}
