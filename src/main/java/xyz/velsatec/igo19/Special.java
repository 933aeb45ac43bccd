package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Vector;

/**
 * 特殊な形の急所: a group whose only eye space is a closed, empty pyramid four, bulky five,
 * crossed five or rabbity six counts four eyes or more on the board analysis, yet it lives only
 * if its owner takes the vital point and dies if the opponent does. The vital point is the point
 * of the space touching the most others. Both sides want it: the computer plays it to save its
 * own group or to kill the opponent's (three-point spaces are left to Shikatsu).
 */
public class Special extends Tamesu implements GoConst {
	public static void SearchSpecial(Goban g, int isi) {
		gbn = g;
		my_isi = isi;
		your_isi = my_isi ^ HEN;
		Hyoka.setName("Special");
		init();

		Enumeration<Gun> e = gbn.getGunList().elements();
		while (e.hasMoreElements()) {
			Gun gun = e.nextElement();
			if (gun.getIsiSu() < 3 || gun.getJisu() != 1) continue;
			if (gun.getSemeai() || gun.getSeki() || gun.getDeath()) continue;
			Ji ji = gbn.getJi(gun.getJiNo(0));
			if (ji == null) continue;
			Point p = getKyusho(gun, ji);
			if (p.x == 0 || gbn.getUtenai(my_isi, p)) continue;
			if (gun.getIsiIro() == my_isi && gbn.getUtuTrr(my_isi, p)) continue;
			Hyoka.addKoho(p, Math.max(30, Math.min(100, gun.getValue(gbn) * 2)));
		}
	}

	// 眼形の急所。ナカデで殺せる形でなければ (0,0)
	private static Point getKyusho(Gun gun, Ji ji) {
		Point none = new Point(0, 0);
		int n = ji.getJiSu();
		int iro = gun.getIsiIro();
		if (n < 4 || n > 6 || ji.getIsiSu(gbn) > 0 || ji.getBorderSu() > 0) return none;
		Vector<Point> area = new Vector<Point>();
		for (int i = 0; i < n; i++) area.add(ji.getYoso(i));
		// 眼形は群の石と盤端だけで閉じていること
		for (int i = 0; i < n; i++) {
			for (int k = 0; k < 4; k++) {
				Point q = new Point(area.elementAt(i).x + addx[k], area.elementAt(i).y + addy[k]);
				int s = gbn.getStatus(q);
				if (s == HEN || area.contains(q)) continue;
				if (s != iro || gbn.getGunNo(q) != gun.getGunNo()) return none;
			}
		}
		if (!isKakoi(gun, area)) return none;
		Point kyusho = Ji.nakadeKyusho(area);
		return (kyusho != null) ? kyusho : none;
	}

	// 群が囲まれている: ダメは眼形の中か、相手の生きた石に接する点だけ（外に広がれない）
	private static boolean isKakoi(Gun gun, Vector<Point> area) {
		int teki = gun.getIsiIro() ^ HEN;
		for (int i = 0; i < gun.getIsiSu(); i++) {
			Point p = gun.getYoso(i);
			for (int k = 0; k < 4; k++) {
				Point q = new Point(p.x + addx[k], p.y + addy[k]);
				int s = gbn.getStatus(q);
				if (s == teki && (gbn.getDeath(q) || gbn.getRen(q).getRoundKuuSu() <= 1 || gbn.getGun(q).getSemeai()))
					return false;
				if (s != KUU || area.contains(q)) continue;
				boolean dame = false;
				Vector<Point> v = gbn.getTateYokoLocate(q, teki);
				for (int m = 0; m < v.size(); m++) {
					if (!gbn.getDeath(v.elementAt(m))) dame = true;
				}
				if (!dame) return false;
			}
		}
		return true;
	}
}
