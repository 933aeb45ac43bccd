/*
 * Reads ladders on a private copy of the board. ThinkSicho copies the caller's stones into h_gbn,
 * turns on chain updates and calls the recursive Sicho. Sicho plays an atari on one of the target
 * chain's two liberties, collects up to three escape moves with getNigeruPoint, and recurses on
 * each escape. TamesiUtu and TamesiModosu play and undo those trial moves, including the (0,0)
 * pass TamesiUtu inserts to fix the colour. A successful reading is stored by SaveSichoTejun in
 * the static tjn_list, which getSichoLocate and getSichoTejun expose. tjn_list, the depth counters
 * and toru_su are static, so every reading shares them.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

public class Tesuji implements GoConst {
	/**
	 * Moves of the last saved ladder sequence, with passes left out; the first element is the move
	 * getSichoLocate reports.
	 */
	private static Vector<Point> tjn_list = new Vector<Point>();
	protected static Goban h_gbn = null; // 手順を読むための盤
	/**
	 * Current recursion depth of Sicho; shicho_deep_save is the depth at which tjn_list was last
	 * written.
	 */
	private static int shicho_deep;
	private static int shicho_deep_save;
	/**
	 * Stone count of the largest adjacent chain in atari that the escaping side could capture;
	 * getNigeruPoint resets and sets it.
	 */
	private static int toru_su;

	/**
	 * 読みに使う盤へ石の配置をコピーする。
	 * 
	 * 
	 * @param m
	 *            盤
	 */
	public static void init(Goban m) {
		// A fresh board each call, filled point by point from (1,1) to (size,size), so stones from
		// earlier readings are not carried over.
		h_gbn = new Goban();
		int size_ = m.getBanSize();
		h_gbn.setBanSize(size_);
		for (int y_ = 1; y_ <= size_; y_++)
			for (int x_ = 1; x_ <= size_; x_++) {
				int i_ = m.getStatus(x_, y_);
				h_gbn.setStatus(x_, y_, i_);
			}
	}

	// 手順を戻す
	protected static void TamesiModosu() {
		// Undoes the last move, then also the (0,0) pass that TamesiUtu may have played before it,
		// so the colours alternate again; the zero-move check keeps getNowLocate off an empty
		// history.
		h_gbn.cancel();
		if (h_gbn.getTesu() == 0)
			return;
		// 0,0が打ってあったら元に戻す
		if (h_gbn.getNowLocate().x == 0) {
			h_gbn.cancel();
		}
	}

	// シチョウの手順を保存
	private static void SaveSichoTejun(Point p) {
		// A save is skipped only when the earlier one came from a deeper level, so the sequence
		// found at the deepest level reached is kept.
		if (shicho_deep_save > shicho_deep) {
			return;
		}

		tjn_list.clear();
		// Moves are numbered 1..getTesu(); entries with x == 0 are the inserted passes.
		for (int i = 1; i <= h_gbn.getTesu(); i++) {
			Point locate = h_gbn.getLocate(i);
			if (locate.x != 0)
				tjn_list.add(locate);
		}

		// The capture branch passes the final liberty here, and the all-escapes-fail branch passes
		// (0,0), which adds nothing.
		if (p.x > 0)
			tjn_list.add(p);

		shicho_deep_save = shicho_deep;
	}

	// シチョウになる手順を取得。
	public static Point getSichoLocate() {
		if (tjn_list.size() == 0)
			return new Point(0, 0);
		else
			return tjn_list.elementAt(0);
	}

	static Vector<Point> getSichoTejun() {
		return tjn_list;
	}

	// シチョウで取れるかを読む。
	public static boolean ThinkSicho(Goban m, Point point) {
		init(m);
		// Chains must be built and kept updated so getRen and getKuuSu reflect each trial move.
		h_gbn.initRen();
		h_gbn.setRenUpdateMode(true);
		shicho_deep = 0;
		shicho_deep_save = 0;
		boolean flag = Sicho(point);
		h_gbn.setRenUpdateMode(false);

		return flag;
	}

	/*
	 * ダメが2つの石をアタリにして、逃げる手を順に読む。
	 * 深さは30手までとする。
	 */
	public static boolean Sicho(Point point) {
		// Beyond the depth cap the ladder is treated as failing.
		if (shicho_deep > 30)
			return false;

		Point p1 = new Point(point.x, point.y);
		Ren ren = h_gbn.getRen(p1);
		int i = ren.getKuuSu(h_gbn);

		// One liberty left means capture, with that liberty as the last move; three or more means
		// the chain escapes.
		if (i == 1) {
			SaveSichoTejun(ren.getRkuuL(0));
			return true;
		} else if (i >= 3)
			return false;

		int isi_iro = h_gbn.getStatus(p1);
		int aite_iro = isi_iro ^ HEN;

		Point pointT = ren.getRkuuL(0);
		Point pointY = ren.getRkuuL(1);
		int ateT[] = h_gbn.CheckTateYoko(pointT);
		int ateY[] = h_gbn.CheckTateYoko(pointY);

		// どちらか一方だけが逃げやすい場合
		boolean flagT = false;
		boolean flagY = false;
		if (ateT[KUU] == 1 && (ateT[isi_iro] + ateT[HEN]) == 3)
			flagT = true;
		if (ateY[KUU] == 1 && (ateY[isi_iro] + ateY[HEN]) == 3)
			flagY = true;

		Point[] arrayPoint = new Point[2];
		// Decides which liberty gets the atari first (arrayPoint[0]). If only T passes the test, Y
		// goes first; otherwise the liberty with more empty neighbours goes first. On a tie, the
		// one with the larger Nansen value goes first. Example: ateT[KUU]=1 and ateY[KUU]=2 cause
		// a swap, so Y is tried first.
		if (flagT == true && flagY == false) {
			pointT = ren.getRkuuL(1);
			pointY = ren.getRkuuL(0);
		} else if (flagY == true && flagT == false) {
			// そのまま

		} else {
			// 両方又は一方もない。空点の多い方を優先
			if (ateT[KUU] < ateY[KUU]) {
				pointT = ren.getRkuuL(1);
				pointY = ren.getRkuuL(0);
			} else if (ateT[KUU] == ateY[KUU]) {
				// 同じならば中央に近い方
				if (h_gbn.Nansen(pointT) < h_gbn.Nansen(pointY)) {
					pointT = ren.getRkuuL(1);
					pointY = ren.getRkuuL(0);
				}
			}
		}

		arrayPoint[0] = new Point(pointT.x, pointT.y);
		arrayPoint[1] = new Point(pointY.x, pointY.y);

		for (int i_ = 0; i_ < 2; i_++) {
			// 先に眼を取る
			int ut = h_gbn.uteruka(aite_iro, arrayPoint[i_]);
			if (ut < 0)
				continue;
			// 打てない場合は次へ
			if (TamesiUtu(aite_iro, arrayPoint[i_]) == false)
				continue;

			Vector<Point> nige_list;
			nige_list = getNigeruPoint(p1);

			// 取れる石が三つ以上のときは試さない。
			if (Tesuji.toru_su >= 3) {
				TamesiModosu();
				continue;
			}

			int sicho_su = 0;

			// 逃げる手のすべてでシチョウが続くか読む
			for (int k = 0; k < nige_list.size(); k++) {
				boolean result = true;
				// An escape that cannot be played leaves result true, so it counts as covered; the
				// recursion reads the same point, whose chain has now grown.
				if (TamesiUtu(isi_iro, nige_list.elementAt(k))) {
					shicho_deep++;
					result = Sicho(point);
					shicho_deep--;
					TamesiModosu();
				}

				if (!result)
					break;
				sicho_su++;
			}

			// どう逃げても取れる
			if (sicho_su == nige_list.size()) {
				SaveSichoTejun(new Point(0, 0));
				TamesiModosu();
				return true;
			}

			// The atari is undone before the other liberty is tried.
			TamesiModosu();
		}

		return false;
	}

	// 逃げる手の候補を集める。取れる相手の石を優先し、最大3つまで
	private static Vector<Point> getNigeruPoint(Point p) {
		// First collects capturing moves on the liberty of adjacent chains in atari, then the
		// chain's own liberties. Util.addPoint drops duplicates, and collection stops at three
		// points.
		Vector<Point> t_list = new Vector<Point>();
		toru_su = 0;

		Ren ren = h_gbn.getRen(p);
		int ko_iro = ren.getIsiIro();
		int len = ren.getRoundRenSu();
		for (int n = 0; n < len; n++) {
			Ren ren2 = h_gbn.getRen(ren.getRoundRenNo(n));

			if (ren2.getIsiIro() == KUU)
				continue;

			// アタリの石でない
			if (ren2.getKuuSu(h_gbn) != 1)
				continue;

			Point rkuuPoint = ren2.getRkuuL(0);

			if (utemasuka(rkuuPoint, ko_iro)) {
				Util.addPoint(t_list, rkuuPoint);
				if (Tesuji.toru_su < ren2.getIsiSu())
					Tesuji.toru_su = ren2.getIsiSu();

				// 候補が三つ以上になったら打ち切る
				if (t_list.size() >= 3) {
					return t_list;
				}
			}
		}

		// 周りの空点を逃げる手に加える
		int len2 = ren.getRoundKuuSu();
		for (int k = 0; k < len2; k++) {
			Point rkuuPoint = ren.getRkuuL(k);
			Util.addPoint(t_list, rkuuPoint);
			if (t_list.size() >= 3) {
				return t_list;
			}
		}

		return t_list;
	}

	// 石をとれる位置か
	private static boolean utemasuka(Point rkuuPoint, int ko_iro) {
		// A point that is not empty is rejected; an empty point with an empty orthogonal neighbour
		// is accepted without asking uteruka.
		int utu = -1;
		if (h_gbn.getStatus(rkuuPoint) == KUU) {
			// 周りに空点があれば打てるとみなす
			if (h_gbn.CheckTateYoko(rkuuPoint)[KUU] > 0) {
				utu = 0;
			} else {
				utu = h_gbn.uteruka(ko_iro, rkuuPoint);
			}
		}
		if (utu >= 0)
			return true;
		else
			return false;
	}

	private static boolean TamesiUtu(int iro, Point draw) {
		// When the colour to move differs from iro, a (0,0) pass is played first so that iro
		// moves; only a return of 0 from isiUtu counts as success.
		if (iro != h_gbn.getNextIsiIro()) {
			Point p1 = new Point(0, 0);
			h_gbn.isiUtu(p1);
		}

		int ret = h_gbn.isiUtu(draw);

		if (ret == 0)
			return true;
		else if (ret > 0)
			return false;
		else
			return false;
	}
}
