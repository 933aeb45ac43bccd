package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

/**
 * 連: a chain of stones of one colour, built by Goban.initRen. The liberties and the neighbouring
 * chains are those of that moment; getKuuSu(Goban) counts the liberties on a board now. A point
 * without a chain gives a Ren of colour KUU with no stones.
 */
public class Ren implements GoConst {
	private int ren_no;
	private int isi_iro;
	private Vector<Point> yoso = new Vector<Point>();			//石のリスト
	private Vector<Point> rkuu = new Vector<Point>();			//ダメのリスト
	private Vector<Integer> round_ren = new Vector<Integer>();	//接する相手の連の番号
	private boolean death = false;
	private boolean uttegaeshi = false;
	private boolean sicho_trr = false;
	private Point sicho_locate = new Point(0, 0);

	Ren(int no, int iro) {
		ren_no = no;
		isi_iro = iro;
	}

	void addYoso(Point p) { yoso.add(p); }

	void addKuu(Point p) { Util.addPoint(rkuu, p); }

	void addRoundRen(int no) { Util.addInteger(round_ren, no); }

	void setDeath(boolean tf) { death = tf; }

	void setUttegaeshi(boolean tf) { uttegaeshi = tf; }

	public int getRenNo() { return ren_no; }

	public int getIsiIro() { return isi_iro; }

	public int getIsiSu() { return yoso.size(); }

	public Point getYoso(int i) { return yoso.elementAt(i); }

	public int getRoundKuuSu() { return rkuu.size(); }

	public Point getRkuuL(int i) { return rkuu.elementAt(i); }

	public int getRoundRenSu() { return round_ren.size(); }

	public int getRoundRenNo(int i) { return round_ren.elementAt(i).intValue(); }

	public boolean getDeath() { return death; }

	/**
	 * True for a chain in atari whose capture leaves the capturing chain in atari: a snapback or
	 * a ko.
	 */
	public boolean getUttegaeshi() { return uttegaeshi; }

	/**
	 * Set by Toru.CheckSicho once Tesuji.ThinkSicho has read that a ladder takes this chain.
	 */
	public void setSichoLocate(Point p) {
		sicho_locate = p;
		sicho_trr = true;
	}

	public Point getSichoLocate() { return sicho_locate; }

	public boolean getSichoTrr() { return sicho_trr; }

	//盤上の今のダメの数
	public int getKuuSu(Goban gb) {
		Vector<Point> kuu = new Vector<Point>();
		for (int i = 0; i < yoso.size(); i++) {
			Vector<Point> v = gb.getTateYokoLocate(yoso.elementAt(i), KUU);
			for (int k = 0; k < v.size(); k++) Util.addPoint(kuu, v.elementAt(k));
		}
		return kuu.size();
	}
}
