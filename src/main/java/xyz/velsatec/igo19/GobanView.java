/*
 * A square Android view that draws the board from a Goban and runs a game. Touches become human
 * moves, and MainActivity is then asked to run ThinkGoro, which plays the computer's reply through
 * Think. Each finished move saves the SGF record through ma.saveFile. Two passes in a row or the
 * computer's resignation end the game in gameEnd, which scores with Hyoka and shifts the handicap.
 * setMainActivity has to be called before any move path, since those paths call ma directly.
 */
package xyz.velsatec.igo19;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 碁盤の表示と対局: draws the board and plays the game between the human (touches) and the
 * computer (Think), calling MainActivity back for what the screen shows. In InfoActivity
 * (activity mode 1) it only shows the saved board with one analysis.
 */
public class GobanView extends View implements GoConst {
	/**
	 * Measured in pixels per point at full view.
	 */
	private static final int MIN_ISI_SIZE = 40;	// これより小さい石はタッチで拡大してから打つ
	private MainActivity ma;
	private Goban goban = new Goban();
	private int computer_iro = SIRO;
	private int human_iro = KURO;
	/**
	 * For example, 3 means three stones for the computer, -3 three for the human, 1 the computer
	 * starts and 0 the human starts.
	 */
	private int next_oki_isi = 0;			// 次の対局の置石（MainActivity の符号付きの値）
	/**
	 * While true, touches, pass and matta are ignored.
	 */
	private boolean thinking = false;
	private boolean play_end = false;
	private boolean display_info = false;
	/**
	 * 0 is the game screen; any other value blocks touch input.
	 */
	private int activity_mode = 0;
	/**
	 * Chooses the overlay when display_info is on: 0 draws territory squares, and 1 to 4 select
	 * the text infoText shows.
	 */
	private int mode = 0;
	private float isi_size = 16;
	private int zoom_rate = 1;
	/**
	 * The top-left visible point; together with zoom_rate it maps board points to pixels.
	 */
	private int org_x = 1, org_y = 1;		// 表示の左上の点
	/**
	 * The last touched point, used as the centre when zooming.
	 */
	private Point touch = new Point(10, 10);
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GobanView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMainActivity(MainActivity ma) { this.ma = ma; }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		// Height is set from width, so the view is always square.
		setMeasuredDimension(w, w);
	}

	//////////////////////////////////////////////
	// 対局の状態
	//////////////////////////////////////////////

	/**
	 * The handicap of MainActivity: from 2 the computer's stones, from -2 the human's, 1 the
	 * computer first and 0 the human first. It applies to the next game, and at once when no move
	 * has been played yet.
	 */
	public void setOkiIsi(int oki_isi) {
		next_oki_isi = oki_isi;
		// With no move played yet, the board is rebuilt at once so the new handicap stones appear.
		if (goban.getTesu() == 0) newGoban();
	}

	// 今の対局の置石を MainActivity の符号付きの値で返す
	public int getOkiIsi() {
		int n = goban.getOkiIsi();
		// For example, 4 stones with the computer on black gives 4, and 4 stones with the human on
		// black gives -4.
		if (n >= 2) return (computer_iro == KURO) ? n : -n;
		return (computer_iro == KURO) ? 1 : 0;
	}

	private void newGoban() {
		goban = new Goban();
		// Only the absolute value counts, so 1, 0 and -1 give an empty board. Which side the human
		// plays is not changed here.
		goban.setOkiIsi(Math.abs(next_oki_isi) >= 2 ? Math.abs(next_oki_isi) : 0);
	}

	public void startNewGame() {
		newGoban();
		play_end = false;
		Think.setPassDisplay(false);
		zoom(0);
		invalidate();
	}

	public void setComputerIsiIro() {
		// The computer takes whichever colour is to move, and the human gets the other.
		computer_iro = goban.getNextIsiIro();
		human_iro = computer_iro ^ HEN;
	}

	public void setHumanIsiIro() {
		human_iro = goban.getNextIsiIro();
		computer_iro = human_iro ^ HEN;
	}

	public void setThinking(boolean tf) { thinking = tf; }

	public void setPlayEnd(boolean tf) { play_end = tf; }

	public boolean getDisplayInfoMode() { return display_info; }

	public void setDisplayInfoMode(boolean tf) { display_info = tf; }

	public void setActivityMode(int n) { activity_mode = n; }

	public void setMode(int n) { mode = n; }

	// 盤を解析し、次に打つ側の劫を調べる
	public void initRenJiGun() {
		goban.initRenJiGun();
		// Basic.setKou must run after the analysis so that uteruka's ko check applies to the side
		// about to play.
		Basic.setKou(goban, goban.getNextIsiIro());
	}

	public int getBlackPoint() { return Hyoka.getBlackPoint(goban); }

	public int getWhitePoint() { return Hyoka.getWhitePoint(goban); }

	public String getResult() { return Hyoka.getResult(goban); }

	//////////////////////////////////////////////
	// 棋譜
	//////////////////////////////////////////////
	private static String sgfPoint(Point p) {
		return (p.x == 0) ? "" : "" + (char) ('a' + p.x - 1) + (char) ('a' + p.y - 1);
	}

	public String getSGFstring() {
		StringBuilder s = new StringBuilder("(;GM[1]SZ[" + goban.getBanSize() + "]HA[" + goban.getOkiIsi() + "]");
		if (goban.getOkiIsi() >= 2) {
			s.append("AB");
			// The handicap stones are rebuilt on a fresh Goban so that stones from later moves are
			// not listed under AB.
			Goban oki = new Goban();
			oki.setOkiIsi(goban.getOkiIsi());
			for (int y = 1; y <= 19; y++) {
				for (int x = 1; x <= 19; x++) {
					if (oki.getStatus(x, y) == KURO) s.append("[" + sgfPoint(new Point(x, y)) + "]");
				}
			}
		}
		for (int i = 1; i <= goban.getTesu(); i++) {
			s.append(";" + (goban.getIsiIro(i) == KURO ? "B" : "W") + "[" + sgfPoint(goban.getLocate(i)) + "]");
		}
		return s.append(")").toString();
	}

	// 棋譜を読んで、その局面まで打ち直す
	public void readKifu(String kifu) {
		IgoSgf sgf = new IgoSgf(kifu);
		sgf.read();
		next_oki_isi = sgf.getHandicap();
		newGoban();
		sgf.p = 0;
		// sgf.p is rewound after read(), and keys are walked until an empty key or ")".
		for (String key = sgf.getKey(); !key.equals("") && !key.equals(")"); key = sgf.getKey()) {
			if (key.equals("AB")) {
				// AB values are skipped because newGoban has already placed the stones from the HA
				// handicap.
				sgf.getValList();	// 置石は HA から置く
				continue;
			}
			String val = sgf.getVal();
			if (!key.equals("B") && !key.equals("W")) continue;
			// A value under two characters is a pass. "dd", for example, becomes (4,4).
			Point p = val.length() < 2 ? new Point(0, 0) : new Point(val.charAt(0) - 'a' + 1, val.charAt(1) - 'a' + 1);
			// Replaying through isiUtu recomputes captures and the turn order, and a move that
			// cannot be played is dropped.
			goban.isiUtu(p);
		}
		initRenJiGun();
		invalidate();
	}

	public void saveGoban() {
		int size = goban.getBanSize();
		int[][] sts = new int[21][21];
		for (int y = 1; y <= size; y++) {
			// Only stones are saved, not the move record.
			for (int x = 1; x <= size; x++) sts[x][y] = goban.getStatus(x, y);
		}
		Data.setStatus(size, sts);
	}

	public void restoreGoban() {
		// Rebuilt with no move record, so getTesu is 0 and the next colour follows from that.
		goban = new Goban();
		int[][] sts = Data.getStatus();
		for (int y = 1; y <= 19; y++) {
			for (int x = 1; x <= 19; x++) goban.setStatus(x, y, sts[x][y]);
		}
	}

	//////////////////////////////////////////////
	// 着手
	//////////////////////////////////////////////

	// 二手続けてパスなら終局
	private boolean isPassPass() {
		int n = goban.getTesu();
		return n >= 2 && goban.getLocate(n).x == 0 && goban.getLocate(n - 1).x == 0;
	}

	// 人が打った後、コンピュータに考えさせる。地の表示はその局面だけのもの
	private void humanMoved() {
		display_info = false;
		ma.saveFile(getSGFstring());
		if (isPassPass()) {
			gameEnd(false);
			return;
		}
		thinking = true;
		// The pref is set before control goes to MainActivity, so a run that does not finish
		// leaves it true.
		ma.savePref("thinking", "true");
		ma.thinking(true);
		ma.ThinkGoro();
	}

	public void pass() {
		if (thinking || play_end || goban.getNextIsiIro() != human_iro) return;
		goban.isiUtu(new Point(0, 0));
		humanMoved();
	}

	// 人の最後の手とコンピュータの応手を戻す
	public void matta() {
		if (thinking || play_end) return;
		// If the computer is to move, only the human's move is undone. Otherwise both the
		// computer's reply and the human's move before it are undone, which needs at least two
		// moves.
		if (goban.getNextIsiIro() == computer_iro) goban.cancel();
		else if (goban.getTesu() >= 2) {
			goban.cancel();
			goban.cancel();
		}
		ma.saveFile(getSGFstring());
		initRenJiGun();
		invalidate();
	}

	public void ThinkGoro() {
		thinking = true;
		ma.savePref("thinking", "true");
		Point p = computerMove(computer_iro);
		thinking = false;
		ma.savePref("thinking", "false");
		// Both prefs are cleared only once computerMove has returned.
		ma.savePref("error_flg", "false");
		if (!computerMoved(p, computer_iro)) return;
		if (Think.getPassDisplay()) ma.displayPass();
		if (Think.getResignDisplay()) ma.showResign();
	}

	// コンピュータが iro の手を考えて打つ。投了なら (-1,-1)
	private Point computerMove(int iro) {
		PointMessage pm;
		try {
			pm = Think.ThinkGoro(goban, iro);
		} catch (AssertionError e) {
			// On an AssertionError the record is posted with "assert" and the default
			// PointMessage's point is used.
			ma.postKifu("assert");
			pm = new PointMessage();
		}
		Point p = pm.getPoint();
		if (p.x == -1) return p;
		// A move the board rejects is replaced by a pass, so the turn still changes.
		if (goban.isiUtu(p) != 0) goban.isiUtu(new Point(0, 0));
		display_info = false;
		initRenJiGun();
		ma.showMessage(pm.getMessage());
		invalidate();
		return p;
	}

	public void ThinkComputer(int iro) {
		// Lets the computer play whichever colour is to move, the human's included; a resignation
		// for the human's colour is only displayed.
		if (thinking || play_end || goban.getNextIsiIro() != iro) return;
		computerMoved(computerMove(iro), iro);
		if (zoom_rate > 1) ma.kakudai();
	}

	// コンピュータが iro の手 p を打った後。投了はコンピュータの色なら終局、人の色なら投了を表示する。対局が続けば true
	private boolean computerMoved(Point p, int iro) {
		ma.thinking(false);
		if (p.x == -1) {
			if (iro == computer_iro) gameEnd(true);
			else ma.showResign();
			return false;
		}
		ma.saveFile(getSGFstring());
		if (isPassPass()) {
			gameEnd(false);
			return false;
		}
		return true;
	}

	/**
	 * Ends the game after two passes or the computer's resignation. When the computer lost, its
	 * record is sent and the handicap moves one step its way, the other way from a human
	 * resignation.
	 */
	private void gameEnd(boolean resign) {
		play_end = true;
		display_info = true;
		goban.initRenJiGun();
		String result = getResult();
		if (resign || Hyoka.whichWin(goban) == human_iro) {
			ma.postKifu("lost");
			int oki_isi = getOkiIsi();
			// The value moves one step toward the computer's side, capped at 9. -1 is skipped, so
			// -2 goes to 0, while 0 goes to 1 and 1 goes to 2.
			if (oki_isi < 9) {
				oki_isi++;
				if (oki_isi == -1) oki_isi++;
			}
			next_oki_isi = oki_isi;
			ma.setOkiIsi(oki_isi);
			ma.savePref("oki_isi", String.valueOf(oki_isi));
			// The computer moves first when it takes black without a handicap (1) or when the
			// human has handicap stones (≤ -2).
			ma.savePref("next", (oki_isi == 1 || oki_isi <= -2) ? "computer" : "human");
		}
		ma.playEnd(result);
		invalidate();
	}

	//////////////////////////////////////////////
	// 表示
	//////////////////////////////////////////////
	public void setIsiSize(int width) {
		isi_size = width / 19f;
	}

	// 拡大率 n で触った点のまわりを表示する。0 なら全体
	public void zoom(int n) {
		zoom_rate = Math.max(n, 1);
		// The number of points shown is ceil(19/rate); at rate 2 that is 10. The origin is clamped
		// so the window stays inside 1..19. For example, a touch at (18,3) gives org (10,1).
		int visible = (19 + zoom_rate - 1) / zoom_rate;
		org_x = Math.max(1, Math.min(touch.x - visible / 2, 20 - visible));
		org_y = Math.max(1, Math.min(touch.y - visible / 2, 20 - visible));
		if (zoom_rate > 1 && ma != null) ma.kakudai();
	}

	/**
	 * Gives the pixel centre of point x in the current window.
	 */
	float pixelX(int x) { return (x - org_x + 0.5f) * isi_size * zoom_rate; }

	float pixelY(int y) { return (y - org_y + 0.5f) * isi_size * zoom_rate; }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the finger lift acts, and every other event is consumed.
		if (event.getAction() != MotionEvent.ACTION_UP) return true;
		if (activity_mode != 0 || thinking || play_end || goban.getNextIsiIro() != human_iro) return true;
		float cell = isi_size * zoom_rate;
		// For example, with isi_size 30, zoom 1 and org_x 1, a touch at x=95 gives 1 + 95/30 =
		// point 4.
		touch = new Point(org_x + (int) (event.getX() / cell), org_y + (int) (event.getY() / cell));
		// When stones are too small to tap, the first tap zooms to twice the size around the touch
		// and a second tap plays.
		if (zoom_rate == 1 && isi_size < MIN_ISI_SIZE) {
			zoom(2);
		} else if (goban.isiUtu(touch) == 0) {
			// Only a move that was played zooms back out and hands the turn to the computer; an
			// illegal tap leaves the view as it is.
			zoom(0);
			humanMoved();
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = isi_size * zoom_rate;
		canvas.drawColor(Color.rgb(220, 179, 92));
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(1);
		for (int i = 1; i <= 19; i++) {
			canvas.drawLine(pixelX(1), pixelY(i), pixelX(19), pixelY(i), paint);
			canvas.drawLine(pixelX(i), pixelY(1), pixelX(i), pixelY(19), paint);
		}
		// Draws star points at 4, 10 and 16 on both axes.
		for (int y = 4; y <= 16; y += 6) {
			for (int x = 4; x <= 16; x += 6) canvas.drawCircle(pixelX(x), pixelY(y), cell / 10, paint);
		}
		Point last = goban.getNowLocate();
		paint.setTextSize(cell / 2);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int y = 1; y <= 19; y++) {
			for (int x = 1; x <= 19; x++) {
				float px = pixelX(x), py = pixelY(y);
				int sts = goban.getStatus(x, y);
				if (sts == KURO || sts == SIRO) {
					paint.setColor(sts == KURO ? Color.BLACK : Color.WHITE);
					canvas.drawCircle(px, py, cell * 0.48f, paint);
					// A pass has x 0, so no stone gets the red mark.
					if (x == last.x && y == last.y) {
						paint.setColor(Color.RED);
						canvas.drawCircle(px, py, cell / 6, paint);
					}
				}
				if (!display_info) continue;
				int ji = goban.getJiStsDeath(x, y);
				// Territory is drawn on empty points and on dead stones. Larger squares mark sure
				// territory (|ji| ≥ 2) and dark squares mark black's.
				if (mode == 0 && ji != 0 && (sts == KUU || goban.getDeath(x, y))) {
					paint.setColor(ji > 0 ? Color.rgb(60, 60, 60) : Color.rgb(245, 245, 245));
					float r = cell * (Math.abs(ji) >= 2 ? 0.2f : 0.12f);
					canvas.drawRect(px - r, py - r, px + r, py + r, paint);
				}
				String text = infoText(x, y);
				if (text != null) {
					paint.setColor(sts == KURO ? Color.WHITE : Color.BLUE);
					canvas.drawText(text, px, py + cell / 6, paint);
				}
			}
		}
	}

	// InfoActivity の表示: 1 連番号、2 群番号、3 関係、4 地
	String infoText(int x, int y) {
		int sts = goban.getStatus(x, y);
		if (mode == 1 && sts != KUU) return "" + goban.getRen(x, y).getRenNo();
		if (mode == 2 && sts != KUU) return "" + goban.getGunNo(new Point(x, y));
		if (mode == 4 && goban.getJiSts(x, y) != 0) return "" + goban.getJiSts(x, y);
		if (mode == 3 && sts == KUU) {
			int[] k = goban.getLocateInfo(x, y).getKankei();
			for (int j = 0; j < 60; j++) {
				// Shows the first relation index holding a stone, turned into a point label by
				// Kankei.Kankei2Point.
				if (k[j] == KURO || k[j] == SIRO) return "" + Kankei.Kankei2Point(new Point(x, y), Kankei.getPointKankei(x, y, j));
			}
		}
		return null;
	}
}
