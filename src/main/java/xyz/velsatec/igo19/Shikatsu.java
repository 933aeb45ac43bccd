package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Vector;

/**
 * 死活: for the groups the board analysis finds weak (few eyes or dead), and that are not in a
 * capturing race (Semeai reads those), finds the point whose owner lives and whose attacker
 * kills: the computer plays it to kill an opponent group or to save its own. Each candidate is
 * read with trial moves by both sides and the eye count below.
 */
public class Shikatsu extends Tamesu implements GoConst {
	private static final int SINI = 0;		// 先に打っても死に
	private static final int MIKETTEI = 1;	// 先に打った方が勝つ
	private static final int IKI = 2;		// 相手が先でも生き
	private static final int MAX_ME = 7;	// これより広い空間は眼形と見ない

	public static void SearchShikatsu(Goban g, int isi) {
		gbn = g;
		my_isi = isi;
		your_isi = my_isi ^ HEN;
		Hyoka.setName("Shikatsu");
		init();

		Enumeration<Gun> e = gbn.getGunList().elements();
		while (e.hasMoreElements()) {
			Gun gun = e.nextElement();
			if (!isYowai(gun)) continue;
			Point isi0 = gun.getYoso(0);
			if (Status(gbn, isi0) != MIKETTEI) continue;
			SearchKyusho(gun, isi0);
		}
	}

	// 死活を読む対象か: 弱い群（目が少ないか死んでいる）で、攻め合いでもセキでもない
	private static boolean isYowai(Gun gun) {
		if (gun.getIsiSu() < 3) return false;
		if (gun.getSemeai() || gun.getSeki()) return false;
		if (gun.getMeSu() > 3 && !gun.getDeath()) return false;
		int teki = gun.getIsiIro() ^ HEN;
		// 囲んでいる石が弱ければ攻め合いなので扱わない
		for (int i = 0; i < gun.getIsiSu(); i++) {
			Vector<Point> v = gbn.getTateYokoLocate(gun.getYoso(i), teki);
			for (int k = 0; k < v.size(); k++) {
				Point q = v.elementAt(k);
				if (gbn.getDeath(q)) continue;
				if (gbn.getRen(q).getRoundKuuSu() <= 1 || gbn.getGun(q).getSemeai()) return false;
			}
		}
		return true;
	}

	// 群の急所を探す。持ち主が打てば生き、相手が打てば死ぬ点
	private static void SearchKyusho(Gun gun, Point isi0) {
		int iro = gun.getIsiIro();
		int value = Math.max(30, Math.min(100, gun.getValue(gbn) * 2));
		Vector<Point> koho = getKoho(gbn, isi0);
		for (int i = 0; i < koho.size(); i++) {
			Point p = koho.elementAt(i);
			if (gbn.getUtenai(my_isi, p)) continue;
			if (iro == my_isi && isMe(p, iro)) continue;
			if (iro == my_isi && gbn.getUtuTrr(my_isi, p)) continue;
			if (TryStatus(iro ^ HEN, p, isi0) != SINI) continue;
			if (TryStatus(iro, p, isi0) != IKI) continue;
			Hyoka.addKoho(p, value);
		}
	}

	// 自分の眼（上下左右が自分の石か盤外）
	private static boolean isMe(Point p, int iro) {
		int[] c = gbn.CheckTateYoko(p);
		return c[iro] + c[HEN] == 4;
	}

	// iro が p に打った後の isi0 の群の死活。打った石がアタリなら、取られた場合も見て悪い方を採る
	private static int TryStatus(int iro, Point p, Point isi0) {
		if (!utu(iro, p)) return -1;
		h_gbn.initRenJiGun();
		int sts = Status(h_gbn, isi0);
		Ren ren = h_gbn.getRen(p);
		if (ren.getIsiIro() == iro && ren.getRoundKuuSu() == 1) {
			if (utu(iro ^ HEN, ren.getRkuuL(0))) {
				h_gbn.initRenJiGun();
				int sts2 = Status(h_gbn, isi0);
				// 持ち主が打ったなら相手は死ぬ方を、相手が打ったなら持ち主は生きる方を選ぶ
				sts = (iro == gbn.getStatus(isi0)) ? Math.min(sts, sts2) : Math.max(sts, sts2);
				TamesiModosu();
			}
		}
		TamesiModosu();
		return sts;
	}

	// 読む点: 群の眼形の空点、群のダメ、一目の眼の四隅
	private static Vector<Point> getKoho(Goban b, Point isi0) {
		Vector<Point> koho = new Vector<Point>();
		Gun gun = b.getGun(isi0);
		for (int i = 0; i < gun.getIsiSu(); i++) {
			Vector<Point> kuu = b.getTateYokoLocate(gun.getYoso(i), KUU);
			for (int k = 0; k < kuu.size(); k++) {
				Point q = kuu.elementAt(k);
				Util.addPoint(koho, q);
				Vector<Point> area = getArea(b, q, gun.getIsiIro());
				if (area.size() > MAX_ME) continue;
				for (int n = 0; n < area.size(); n++) {
					if (b.getStatus(area.elementAt(n)) == KUU) Util.addPoint(koho, area.elementAt(n));
				}
				if (area.size() == 1) {
					Vector<Point> ksm = b.getKsmLocate(q, KUU);
					for (int n = 0; n < ksm.size(); n++) Util.addPoint(koho, ksm.elementAt(n));
				}
			}
		}
		return koho;
	}

	/**
	 * The life status of the group at isi0 on b (analysed): IKI when it has two eyes even if the
	 * opponent plays first, MIKETTEI when the side to play decides, else SINI. The eye spaces are
	 * the areas of empty points and opponent stones closed by the group's colour, at most 7 points;
	 * a larger area counts as two eyes when it is the group's territory and as nothing otherwise.
	 */
	private static int Status(Goban b, Point isi0) {
		int iro = b.getStatus(isi0);
		if (iro != KURO && iro != SIRO) return SINI;
		Gun gun = b.getGun(isi0);
		boolean[][] done = new boolean[21][21];
		int kakujitu = 0;	// 確かな眼
		int kyusho = 0;		// 急所で決まる眼形
		for (int i = 0; i < gun.getIsiSu(); i++) {
			Vector<Point> kuu = b.getTateYokoLocate(gun.getYoso(i), KUU);
			for (int k = 0; k < kuu.size(); k++) {
				Point q = kuu.elementAt(k);
				if (done[q.x][q.y]) continue;
				Vector<Point> area = getArea(b, q, iro);
				for (int n = 0; n < area.size(); n++) done[area.elementAt(n).x][area.elementAt(n).y] = true;
				if (area.size() > MAX_ME) {
					int ji = b.getJiSts(q) * (iro == KURO ? 1 : -1);
					if (ji > 0) kakujitu += 2;
					continue;
				}
				int me = MeKei(b, area);
				if (me < 0) kyusho++;
				else kakujitu += me;
			}
		}
		if (kakujitu + kyusho >= 2) return IKI;
		if (kakujitu == 0 && kyusho == 1) return MIKETTEI;
		return SINI;
	}

	// 閉じた眼形の眼の数。急所を先に打った方が決める形（ナカデの形）は -1
	private static int MeKei(Goban b, Vector<Point> area) {
		int n = area.size();
		if (n == 1) return (b.getKakeme(area.elementAt(0)) == IS_KAKEME) ? 0 : 1;
		if (n == 2) return 1;
		if (n >= MAX_ME) return 2;
		Point kyusho = Ji.nakadeKyusho(area);
		if (kyusho == null) return (n == 4 && Ji.isSikaku(area)) ? 1 : 2;	// 四角四は一眼
		return (b.getStatus(kyusho) == KUU) ? -1 : 1;
	}

	// q から、iro の石で区切られた空点と相手の石の広がり（MAX_ME を超えたら打ち切る）
	private static Vector<Point> getArea(Goban b, Point q, int iro) {
		Vector<Point> area = new Vector<Point>();
		area.add(q);
		for (int i = 0; i < area.size() && area.size() <= MAX_ME; i++) {
			Point p = area.elementAt(i);
			for (int k = 0; k < 4; k++) {
				Point r = new Point(p.x + addx[k], p.y + addy[k]);
				int s = b.getStatus(r);
				if (s == iro || s == HEN || area.contains(r)) continue;
				area.add(r);
			}
		}
		return area;
	}
}
