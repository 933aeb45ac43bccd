/*
 * Collects candidate moves by looking at opponent chains with exactly two liberties that are not
 * dead and whose group is neither dead nor in semeai. For each one it plays both liberties for
 * my_isi on the trial board, scores the result with Hyoka1, undoes the moves and keeps the first
 * playable liberty with that score. SearchKouzai fills the static koho_list and logs it, and
 * getKouzai must be called afterwards to read the best entry. The board and colour are kept in
 * static fields inherited from Tamesu, so searches must not overlap.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Vector;

	public class Kouzai extends Tamesu {
		private static Vector<PointPt> koho_list=new Vector<PointPt>();
		public static void SearchKouzai(Goban work_gbn,int work_my_isi) {
			gbn=work_gbn;
			my_isi=work_my_isi;
			your_isi=my_isi^HEN;
			Hyoka.setName("Kouzai");
			init();
			koho_list.clear();
			SearchKouzai();
			dump();
		}
		private static void SearchKouzai() {
			AtariToru();
		}
		private static void AtariToru()
		{
			Enumeration<Ren> enm=gbn.getRenList().elements();
			while(enm.hasMoreElements()) {
				Ren ren=enm.nextElement();
				if(ren.getIsiIro()!=my_isi && ren.getRoundKuuSu()==2 && ren.getDeath()==false) {
					AtariToru(ren);
				}
			}
		}
		private static void AtariToru(Ren aite_ren)
		{
			Point isi=aite_ren.getYoso(0);
			Gun gun=gbn.getGun(isi);
			// Dead groups and groups in semeai are not used as candidates.
			if (gun.getDeath()) return;
			if (gun.getSemeai()) return;
			Point ko1=aite_ren.getRkuuL(0);
			Point ko2=aite_ren.getRkuuL(1);
			boolean tenai1=gbn.getUtenai(my_isi,ko1);
			boolean tenai2=gbn.getUtenai(my_isi,ko2);
			if (tenai1 && tenai2) return;
			Point ko;
			// Swaps so that ko1 is a liberty my_isi can play. The case where both are unplayable
			// has already returned.
			if(tenai1) {
				ko=ko1;
				ko1=ko2;
				ko2=ko;
			}
			ko=ko1;
			// Skips the candidate when its first move lands on Basic.KouBL.
			if (ko.x==Basic.KouBL.x && ko.y==Basic.KouBL.y) return;
			TamesiUtu(my_isi,ko1);
			TamesiUtu(my_isi,ko2);
			int pt=Hyoka1(my_isi);
			TamesiModosu();
			// Two undos match the two trial moves, so the board returns to its state before the
			// search.
			TamesiModosu();
			PointPt pp=new PointPt(ko1,pt);
			koho_list.add(pp);
		}
		/**
		 * Only strictly positive scores are chosen, and on a tie the earlier entry stays. If no
		 * score is above 0 the result is (0,0).
		 */
		public static Point getKouzai() {
			Point kouzai=new Point(0,0);
			int mx=0;
			for (int n=0;n<koho_list.size();n++) {
				PointPt pp=koho_list.elementAt(n);
				int pt=pp.getPt();
				if (mx<pt) {
					mx=pt;
					kouzai=pp.getPoint();
				}
			}
			return kouzai;
		}
		public static void dump() {
			String lindex="";
			for (int n=0;n<koho_list.size();n++) {
				PointPt pp=koho_list.elementAt(n);
				Point p=pp.getPoint();
				int pt=pp.getPt();
				// Builds a string such as "(3,4)120(5,6)-10" and logs it at error level.
				lindex=lindex +"(" + p.x +","+ p.y + ")";
				lindex=lindex +pt;
			}
			Log.e("Kouzai", lindex);
		}
	}
