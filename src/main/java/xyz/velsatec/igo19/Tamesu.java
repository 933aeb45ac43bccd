package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

/**
 * 試し打ち: the base of the search classes. Trial moves are played on h_gbn, a copy of the stones of
 * gbn without its record, and scored with Hyoka against the position Hyoka.InitHyoka saw.
 */
public class Tamesu implements GoConst {
	protected static Goban gbn;				//読んでいる盤
	protected static Goban h_gbn = null;	//試し打ちの盤
	protected static int my_isi;
	protected static int your_isi;
	private static Vector<PointPt> utu_sicho_trr = new Vector<PointPt>();	//打つとシチョウで取られる点

	public Tamesu() {
	}

	// 試し打ちの盤を gbn の石の配置で作り直す
	protected static void init() {
		h_gbn = new Goban();
		int size = gbn.getBanSize();
		h_gbn.setBanSize(size);
		for (int y = 1; y <= size; y++) {
			for (int x = 1; x <= size; x++) h_gbn.setStatus(x, y, gbn.getStatus(x, y));
		}
		utu_sicho_trr.clear();
	}

	// iro の手を試す。手番が違えばパスを挟む
	protected static boolean TamesiUtu(int iro, Point p) {
		if (h_gbn == null) init();
		if (iro != h_gbn.getNextIsiIro()) h_gbn.isiUtu(new Point(0, 0));
		return h_gbn.isiUtu(p) == 0;
	}

	// 手順を戻す。挟んだパスも戻す
	protected static void TamesiModosu() {
		h_gbn.cancel();
		if (h_gbn.getTesu() == 0) return;
		if (h_gbn.getNowLocate().x == 0) h_gbn.cancel();
	}

	// 試し打ちの盤の評価（iro から見た、読み始めからの差）
	protected static int Hyoka1(int iro) {
		h_gbn.initRenJiGun();
		return Hyoka.CalcHyoka(h_gbn, iro);
	}

	// TamesiUtu と同じだが、打てなかった時は挟んだパスも戻す
	protected static boolean utu(int iro, Point p) {
		if (h_gbn == null) init();
		int tesu = h_gbn.getTesu();
		if (TamesiUtu(iro, p)) return true;
		while (h_gbn.getTesu() > tesu) h_gbn.cancel();
		return false;
	}

	// p に打ってみた評価。打てなければ 0
	protected static int UtuHyoka1(int iro, Point p) {
		if (!utu(iro, p)) return 0;
		int val = Hyoka1(iro);
		TamesiModosu();
		return val;
	}

	// 黒が打った評価と白が打った評価の和（その点の価値）
	protected static int HyokaBW(Point p) {
		return UtuHyoka1(KURO, p) + UtuHyoka1(SIRO, p);
	}

	// 空点ならその価値で候補に加える
	protected static void HyokaBWadd(Point p) {
		if (gbn.getStatus(p) == KUU) Hyoka.addKoho(p, HyokaBW(p));
	}

	protected static boolean isUtuSichoTrr(int iro, Point p) {
		for (int i = 0; i < utu_sicho_trr.size(); i++) {
			PointPt pp = utu_sicho_trr.elementAt(i);
			if (pp.getPt() == iro && pp.getPoint().equals(p)) return true;
		}
		return false;
	}

	protected static void addUtuSichoTrr(int iro, Point p) {
		utu_sicho_trr.add(new PointPt(p, iro));
	}
}
