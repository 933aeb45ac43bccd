/*
 * Chooses the computer's move. ThinkGoro stores the board in the static g, rebuilds chain and
 * group data, sets ko state and runs ThinkGoro2. It may then replace a weak result with a ko
 * threat. ThinkGoro2 runs analyzers in a fixed order, each adding candidates to Hyoka, and returns
 * as soon as Hyoka.getKohoHeigh with that stage's arguments yields a point with x > 0. Point
 * (-1,-1) means resign. pass_display and resign_display are static flags set during the search and
 * read through the getters.
 */
package xyz.velsatec.igo19;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;

public class Think implements GoConst {
	private static Goban g;
	private static boolean pass_display = false;
	private static boolean resign_display = false;
	private static MainActivity ma;

	// 次の手でパスが推奨される場合は true
	public static boolean getPassDisplay() {
		return pass_display;
	}

	public static void setPassDisplay(boolean pass_display) {
		Think.pass_display = pass_display;
	}

	public static boolean getResignDisplay() {
		return resign_display;
	}

	public static void setMainActivity(Context c) {
		ma = (MainActivity) c;
	}

	public static PointMessage ThinkGoro(Goban yomu, int myIsi) {
		g = yomu;
		// Chain, territory and group data must be current before the ko check and the analyzers
		// read g.
		g.initRenJiGun();
		resign_display = false;

		// コウの検出
		Basic.setKou(g, myIsi);

		PointMessage pm = ThinkGoro2(yomu, myIsi);

		Point FRoot = pm.getPoint();
		// A resignation goes back unchanged, skipping the ko threat and the legality check.
		if (FRoot.x == -1)
			return pm;

		// コウダテが有効ならコウダテする
		if (Hyoka.isExistKou()) {
			int kouValue = Hyoka.getKouPoint();
			int rootValue = Hyoka.getPoint(FRoot);
			// A ko threat is searched only when the chosen move is worth under 40 and less than
			// the ko. Example: root 30 and ko 50 start the search; if no threat with x > 0 is
			// found, pm is still returned.
			if (rootValue < 40 && rootValue < kouValue)
			{
				Kouzai.SearchKouzai(g, myIsi);
				Point pt = Kouzai.getKouzai();
				if (pt.x > 0)
					return new PointMessage(pt, null);
			}
		}

		// 打てない所を選んでいたら異常
		if (g.getUtenai(myIsi, FRoot))
			throw new AssertionError();

		return pm;
	}

	public static PointMessage ThinkGoro2(Goban yomu, int myIsi) {
		// Reads the static g, so ThinkGoro must have set it before this runs.
		int nowTesu = g.getTesu();
		Point p = new Point(0, 0);

		// 隅について読む
		Fuseki.SearchFuseki(yomu, myIsi);
		PointMessage sumiKoho = Fuseki.getRandomSumi();
		p = sumiKoho.getPoint();
		// During the first three moves a corner move is played at once; later it only becomes a
		// candidate worth 24, added after Hyoka is cleared.
		if (nowTesu <= 3 && p.x > 0)
			return sumiKoho;

		// 評価値を初期化する。
		Hyoka.clear();

		// 評価を準備する
		Hyoka.InitHyoka(g);
		if (p.x > 0)
			Hyoka.addKoho(p, 24);

		// From move six on, Yoyaku may hold a prepared reply to the last two moves. It is cleared
		// whether or not a reply is used.
		if (nowTesu > 5) {
			// 最終手とその前の手を取り出す
			Point now = g.getNowLocate();
			Point now_1 = g.getLocate(nowTesu - 1);
			Point yoyaku = Yoyaku.getYoyakuPoint(now_1, now);
			if (yoyaku.x > 0) {
				Log.e("Yoyaku", "(" + now_1.x + "," + now_1.y + ")" + "(" + now.x + "," + now.y + ")" + "(" + yoyaku.x
						+ "," + yoyaku.y + ")");
				Yoyaku.init();
				return new PointMessage(yoyaku, null);
			}
		}

		// 予約の判断で使った分をクリアする。
		Yoyaku.init();

		// シチョウに取られる石の逃げ出しを読む。
		Toru.CheckSicho(g);
		// An escape from a ladder takes priority over every later stage.
		p = Toru.TorareruSichoNigeru(g);
		if (p.x > 0)
			return new PointMessage(p, "シチョウ");

		// 取られる石を調べる
		Toru.SearchTorareru(g, myIsi);

		// キリとノゾキを調べる
		LinkCut.checkKiri();
		LinkCut.checkNozoki();

		// 特殊な形の急所
		Special.SearchSpecial(g, myIsi);

		// 連絡と切断を調べる
		Log.e("ThinkGoro", "LinkCut");
		LinkCut.SearchLinkCut(g, myIsi);
		p = Hyoka.getKohoHeigh(14, 30).getPoint();
		if (p.x > 0) {
			// A strong candidate is first passed to LinkCut2, which may replace it with its own
			// point.
			Point pp = LinkCut.LinkCut2(p, myIsi);
			if (pp.x > 0)
				return new PointMessage(pp, null);
		}

		// 取る手と逃げる手を調べる
		Log.e("ThinkGoro", "Toru");
		Toru.SearchToruNigeru(g, myIsi);
		p = Hyoka.getKohoHeigh(14, 30).getPoint();
		// CutDeath runs only when a strong candidate exists and Yoyaku has counted cuts.
		if (p.x > 0 && Yoyaku.getCutCount() > 0)
			Tansaku.CutDeath(g, myIsi);

		// 同じ群の連絡と切断を読む
		if (p.x > 0) {
			Point pp = Yomi.LinkCutSameGun(g, p, myIsi);
			if (pp.x > 0)
				return new PointMessage(pp, null);
		}

		// 高い評価の手があれば打つ
		PointMessage toruKoho = Hyoka.getKohoHeigh(14, 100);
		p = toruKoho.getPoint();
		if (p.x > 0) {
			return toruKoho;
		}

		// セメアイを読む
		Log.e("ThinkGoro", "Semeai");
		Semeai.SearchSemeai(g, myIsi);

		// 死活を読む
		Log.e("ThinkGoro", "Shikatsu");
		Shikatsu.SearchShikatsu(g, myIsi);
		PointMessage shikatsuKoho = Hyoka.getKohoHeigh(30, 100);
		p = shikatsuKoho.getPoint();
		// なければ条件を緩めて探す
		if (p.x == 0) {
			shikatsuKoho = Hyoka.getKohoHeigh(4, 30);
			p = shikatsuKoho.getPoint();
		}

		if (p.x > 0) {
			return shikatsuKoho;
		}

		LinkCut.SearchLinkCut2();

		// 手筋を調べる
		Log.e("ThinkGoro", "Technique");
		Technique.SearchTechnique(g, myIsi);
		PointMessage techniqueKoho = Hyoka.getKohoHeigh(3, 26);
		if (techniqueKoho.getPoint().x > 0)
			return techniqueKoho;

		// 定石ファイルにあるものを調べる
		Log.e("ThinkGoro", "Joseki");
		Joseki.SearchJoseki(yomu, myIsi);
		Joseki.addKohoAll(24);

		// 群からの辺のヒラキを調べる
		Log.e("ThinkGoro", "Fuseki");
		Fuseki.HenHirakuFromGun(yomu, myIsi);

		PointMessage hirakiKoho = Hyoka.getKohoHeigh(2, 28);
		if (hirakiKoho.getPoint().x > 0)
			return hirakiKoho;

		PointMessage hirakiKohoLow = Hyoka.getKohoHeigh(2, 24);
		if (hirakiKohoLow.getPoint().x > 0)
			return hirakiKohoLow;

		Fuseki.HenHiraku19(yomu, myIsi);
		Fuseki.NakaImportant();
		PointMessage hiraki19Koho = Hyoka.getKohoHeigh(3, 22);
		if (hiraki19Koho.getPoint().x > 0)
			return hiraki19Koho;

		// 大場へのヒラキ
		Log.e("ThinkGoro", "BigArea");
		Fuseki.LargeAreaHiraku(yomu, myIsi);

		// 中盤の手を調べる
		Log.e("ThinkGoro", "Chuuban");
		Chuuban.SearchChuuban(yomu, myIsi);

		PointMessage chuubanKoho = Hyoka.getKohoHeigh(3, 28);
		if (chuubanKoho.getPoint().x > 0)
			return chuubanKoho;
		PointMessage chuubanKohoLow = Hyoka.getKohoHeigh(3, 24);
		if (chuubanKohoLow.getPoint().x > 0)
			return chuubanKohoLow;

		// 打ち込みを調べる
		Log.e("ThinkGoro", "Uchikomi");
		Uchikomi.SearchUchikomi(g, myIsi);

		// 群から地を広げる
		Log.e("ThinkGoro", "Hirogeru");
		Hirogeru.JiHirogeruFromGun(g, myIsi);

		PointMessage hirogeruKoho = Hyoka.getKohoHeigh(3, 12);
		if (hirogeruKoho.getPoint().x > 0)
			return hirogeruKoho;

		// 形勢を判断して投了を検討する
		p = new Point(-1, -1);
		PointMessage resign = new PointMessage(p, null);
		// The position score is computed once and checked twice. Resignation is first tested at a
		// margin of 80, then at 40 after the small link/cut stage finds nothing. Example: black
		// with n = -50 passes the 80 check but resigns at 40.
		int n = Hyoka.whichPosition(g);
		if (isResignComputer(myIsi, n, 80))
			return resign;

		Log.e("ThinkGoro", "LinkCutSmall");
		LinkCutSmall.SearchLinkCut(g, myIsi);
		PointMessage linkCutSmallKoho = Hyoka.getKohoHeigh(3, 10);
		if (linkCutSmallKoho.getPoint().x > 0)
			return linkCutSmallKoho;
		if (isResignComputer(myIsi, n, 40))
			return resign;

		// 相手の石を取る手
		Yose.YourIsiDeath(g, myIsi);
		PointMessage yourIsiDeathKoho = Hyoka.getKohoHeigh(3, 7);
		if (yourIsiDeathKoho.getPoint().x > 0)
			return yourIsiDeathKoho;

		Yoyaku.dumpYoseSelect();

		Log.e("ThinkGoro", "JiHirogeruSmall");
		Yose.JiHirogeruSmall(g, myIsi);
		PointMessage jiHirogeruSmallKoho = Hyoka.getKohoHeigh(3, 7);
		if (jiHirogeruSmallKoho.getPoint().x > 0)
			return jiHirogeruSmallKoho;

		// ヨセ
		Log.e("ThinkGgoro", "Yose");
		Yose.SearchYose(g, myIsi);
		PointMessage yoseKoho = Hyoka.getKohoHeigh(0, 0);
		p = yoseKoho.getPoint();
		// 候補が少なければパスを表示する
		if (Hyoka.getKohoCount(0) <= 2)
			pass_display = true;

		// An endgame move is played only when more than one candidate exists; otherwise the
		// reinforcement result is returned, even when its x is 0.
		if (p.x > 0 && Hyoka.getKohoCount(0) > 1)
			return yoseKoho;

		// 手入れ
		Log.e("ThinkGgoro", "Teire");
		Yose.SearchTeire(myIsi);
		PointMessage teireKoho = Hyoka.getKohoHeigh(0, 0);
		p = teireKoho.getPoint();
		if (Hyoka.getKohoCount(0) <= 2)
			pass_display = true;
		Log.e("ThinkGoro", "(" + p.x + "," + p.y + ")");

		return teireKoho;
	}

	// コンピュータが投了する局面か判断する。
	private static boolean isResignComputer(int myIsi, int position, int max) {
		// The sign of position favours white when negative for black's check. Losing by more than
		// max means resign, and winning by more than max only sets resign_display.
		if (myIsi == KURO) {
			// 黒番の場合、不利な局面（マイナス）が、投了する局面
			if (position < -max)
				return true;
			else if (position > max) {
				// 大差で有利なら投了表示を有効にする
				resign_display = true;
				return false;
			} else
				return false;
		} else {
			if (position > max)
				return true;
			else if (position < -max) {
				// 大差で有利なら投了表示を有効にする
				resign_display = true;
				return false;
			} else
				return false;
		}
	}

}
