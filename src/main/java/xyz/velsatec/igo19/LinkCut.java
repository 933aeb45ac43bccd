package xyz.velsatec.igo19;

import android.graphics.Point;

public class LinkCut extends Tamesu implements GoConst {
	public static void checkKiri() {
	}

	public static void checkNozoki() {
	}

	public static void SearchLinkCut(Goban g, int isi) {
	}

	public static Point LinkCut2(Point p, int isi) {
		return new Point(0, 0);
	}

	public static void SearchLinkCut2() {
	}
}
