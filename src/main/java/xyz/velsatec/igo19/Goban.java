/*
 * Holds a Go board padded by a ring of HEN points, plays and takes back moves with capture and
 * legality checks, and builds the position analysis the engine reads. Stones live in status and
 * the move list with its captured stones lives in tejun; isiUtu and cancel change both, and with
 * ren_update_mode on they also rebuild the chain table. initRenJiGun fills the ji_sts, kakeme,
 * death and gun tables. It rebuilds chains, then territory status, then the JiList regions and
 * their false eyes, then groups. Flood fills share the mark array, and each fill takes a fresh
 * mark_no so the array never needs clearing.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 碁盤: the stones of each point (KUU, KURO, SIRO, and HEN off the board, also read past the
 * edge), the move record (Tejun) and the analysis that initRenJiGun builds for the engine: the
 * chains (Ren), the territory status of each point (positive for black, negative for white, 2 for
 * sure territory and 1 for likely), the territory regions (JiList), the false eyes, the groups
 * (Gun) and the dead stones.
 */
public class Goban implements GoConst {
	private int ban_size = 19;
	/**
	 * Indexed [x][y] from 0 to 20, so the points just past a 19-line edge are real cells;
	 * setBanSize sets them to HEN.
	 */
	private int[][] status = new int[21][21];
	/**
	 * Stored even when outside 2..9, though stones are placed only for 2..9.
	 */
	private int oki_isi = 0;
	private Tejun tejun = new Tejun();
	/**
	 * Keyed by chain number from 1 upward in the order initRen finds them; ren_tbl holds that
	 * number per point, and 0 means no stone or not yet numbered.
	 */
	private Hashtable<Integer, Ren> ren_list = new Hashtable<Integer, Ren>();
	private int[][] ren_tbl = new int[21][21];
	/**
	 * When true, isiUtu and cancel call initRen so ren_tbl stays current after every move.
	 */
	private boolean ren_update_mode = false;
	/**
	 * After initRenJiGun, 0 marks a living stone and the sign gives the side; MIKETTEI only
	 * appears while the analysis is running.
	 */
	private int[][] ji_sts = new int[21][21];
	/**
	 * Reset to KUU by initRenJiGun; only setKakeme, called from the Ji checks, changes it.
	 */
	private int[][] kakeme = new int[21][21];
	private boolean[][] death = new boolean[21][21];
	private JiList ji_list = new JiList();
	private Hashtable<Integer, Gun> gun_list = new Hashtable<Integer, Gun>();
	/**
	 * Group number of each stone, 0 where there is none.
	 */
	private int[][] gun_tbl = new int[21][21];
	/**
	 * A cell belongs to the current fill when it equals mark_no, so a new fill only has to
	 * increment the counter.
	 */
	private int[][] mark = new int[21][21];
	private static final int MIKETTEI = 9;	// 地の状態をまだ決めていない
	private int mark_no = 0;

	// 置石の位置（2子から9子まで、この順に置く）
	private static final int[][] OKI_LOCATE = {{16, 4}, {4, 16}, {16, 16}, {4, 4}, {10, 10}, {4, 10}, {16, 10}, {10, 4}, {10, 16}};
	/**
	 * Row n lists the OKI_LOCATE indices used for n stones. For example, 6 stones use 0,1,2,3,5,6,
	 * which are the four corners plus (4,10) and (16,10). Rows 0 and 1 are empty.
	 */
	private static final int[][] OKI_ORDER = {{}, {}, {0, 1}, {0, 1, 2}, {0, 1, 2, 3}, {0, 1, 2, 3, 4},
		{0, 1, 2, 3, 5, 6}, {0, 1, 2, 3, 4, 5, 6}, {0, 1, 2, 3, 5, 6, 7, 8}, {0, 1, 2, 3, 4, 5, 6, 7, 8}};

	public Goban() {
		setBanSize(19);
	}

	/**
	 * Resets every cell of the 21x21 array, so any stones already placed are cleared while tejun
	 * is left as it is. With size 9, for example, every point with x or y above 9 becomes HEN.
	 */
	public void setBanSize(int size) {
		ban_size = size;
		for (int y = 0; y <= 20; y++) {
			for (int x = 0; x <= 20; x++) {
				status[x][y] = (x < 1 || y < 1 || x > size || y > size) ? HEN : KUU;
			}
		}
	}

	public int getBanSize() { return ban_size; }

	private boolean onBan(int x, int y) {
		return x >= 1 && y >= 1 && x <= ban_size && y <= ban_size;
	}

	/**
	 * Any coordinate off the board reads as HEN, so neighbour scans can step past the edge, or
	 * past the array, without an index error.
	 */
	public int getStatus(int x, int y) {
		if (!onBan(x, y)) return HEN;
		return status[x][y];
	}

	public int getStatus(Point p) { return getStatus(p.x, p.y); }

	/**
	 * Writes the array directly, with no bounds check and no update to tejun or ren_tbl.
	 */
	public void setStatus(int x, int y, int sts) { status[x][y] = sts; }

	/**
	 * The number of handicap stones; from 2 to 9 they are put on the board, and the turn follows
	 * Tejun.getIsiIro.
	 */
	public void setOkiIsi(int n) {
		oki_isi = n;
		// Stones are only added and existing ones are not cleared, so this is meant for a fresh
		// board.
		if (n < 2 || n > 9) return;
		for (int i = 0; i < OKI_ORDER[n].length; i++) {
			int[] p = OKI_LOCATE[OKI_ORDER[n][i]];
			status[p[0]][p[1]] = KURO;
		}
	}

	public int getOkiIsi() { return oki_isi; }

	//////////////////////////////////////////////
	// 周りの状況
	//////////////////////////////////////////////
	private int[] count(int x, int y, int from, int to) {
		int[] c = new int[4];
		// The tally array is indexed by status value, which is why it has 4 entries. Directions
		// 0..3 are the four orthogonal neighbours and 4..7 the diagonals.
		for (int k = from; k < to; k++) c[getStatus(x + roundx[k], y + roundy[k])]++;
		return c;
	}

	//上下左右の状態ごとの数
	public int[] CheckTateYoko(int x, int y) { return count(x, y, 0, 4); }

	public int[] CheckTateYoko(Point p) { return count(p.x, p.y, 0, 4); }

	//四隅の状態ごとの数
	public int[] CheckKsm(Point p) { return count(p.x, p.y, 4, 8); }

	//周囲８点の状態ごとの数
	public int[] CheckRound(int x, int y) { return count(x, y, 0, 8); }

	public int[] CheckRound(Point p) { return count(p.x, p.y, 0, 8); }

	private Vector<Point> locate(Point p, int sts, int from, int to) {
		Vector<Point> v = new Vector<Point>();
		for (int k = from; k < to; k++) {
			Point q = new Point(p.x + roundx[k], p.y + roundy[k]);
			if (getStatus(q) == sts) v.add(q);
		}
		return v;
	}

	public Vector<Point> getTateYokoLocate(Point p, int sts) { return locate(p, sts, 0, 4); }

	public Vector<Point> getKsmLocate(Point p, int sts) { return locate(p, sts, 4, 8); }

	//周囲８点の石
	public Vector<Point> getRoundIsiLocate(int x, int y) {
		// Black neighbours come first, then white ones, in direction order within each colour.
		Vector<Point> v = locate(new Point(x, y), KURO, 0, 8);
		v.addAll(locate(new Point(x, y), SIRO, 0, 8));
		return v;
	}

	public Point getRoundIsiLocate1(int x, int y) {
		Vector<Point> v = getRoundIsiLocate(x, y);
		// Returns (0,0) when there is no stone, the same point that means a pass elsewhere.
		return v.isEmpty() ? new Point(0, 0) : v.elementAt(0);
	}

	//何線か
	public int Nansen(Point p) {
		// The distance to the nearest edge, counted in lines. On 19 lines, (3,17) gives
		// min(3,17,17,3) = 3, the third line.
		return Math.min(Math.min(p.x, ban_size + 1 - p.x), Math.min(p.y, ban_size + 1 - p.y));
	}

	//一番近い隅から見た位置（小さい方を x にする）
	public Point getSumiLocate(Point p) {
		// Each coordinate is folded toward its nearer edge. For example, (5,16) gives a=5 and b=4,
		// which returns (4,5).
		int a = Math.min(p.x, ban_size + 1 - p.x);
		int b = Math.min(p.y, ban_size + 1 - p.y);
		return new Point(Math.min(a, b), Math.max(a, b));
	}

	public Locate getLocateInfo(int x, int y) {
		Locate l = new Locate(x, y);
		int me = getStatus(x, y);
		// Reads the 60 relation points from Kankei. When the centre is a stone, the opponent's
		// colour is rewritten as 4 so the pattern reads the same for black and white; around an
		// empty point the colours stay as they are.
		int[] k = new int[60];
		for (int j = 0; j < 60; j++) {
			k[j] = getStatus(Kankei.getPointKankei(x, y, j));
			// 石から見た相手の石は 4
			if ((me == KURO || me == SIRO) && k[j] == (me ^ HEN)) k[j] = 4;
		}
		l.setKankei(k);
		l.setStatus(me);
		return l;
	}

	public Locate getLocateInfo(Point p) { return getLocateInfo(p.x, p.y); }

	public int countInsideKeima(Point p, int iro) { return getLocateInfo(p).countInsideKeima(iro); }

	//ノゾキの断点: p の隣の空点で、その両脇が同じ色の石のもの
	public Vector<Point> getNozokiKiru(Point p) {
		Vector<Point> v = new Vector<Point>();
		if (getStatus(p) != KUU) return v;
		for (int k = 0; k < 4; k++) {
			Point q = new Point(p.x + addx[k], p.y + addy[k]);
			if (getStatus(q) != KUU) continue;
			// Swapping addx and addy gives the two points beside q at right angles to the p-to-q
			// direction.
			int s1 = getStatus(q.x + addy[k], q.y + addx[k]);
			int s2 = getStatus(q.x - addy[k], q.y - addx[k]);
			if ((s1 == KURO || s1 == SIRO) && s1 == s2) v.add(q);
		}
		return v;
	}

	public int isNozoki(Point p) { return getNozokiKiru(p).size(); }

	public int isNozoki(int x, int y) { return isNozoki(new Point(x, y)); }

	//////////////////////////////////////////////
	// 着手
	//////////////////////////////////////////////
	private Vector<Point> chain(int x, int y) {
		// Breadth first: v grows while it is being walked, and a point joins once, when first
		// marked. Off-board neighbours read as HEN and so never match a stone colour.
		Vector<Point> v = new Vector<Point>();
		int iro = status[x][y];
		mark_no++;
		mark[x][y] = mark_no;
		v.add(new Point(x, y));
		for (int i = 0; i < v.size(); i++) {
			Point p = v.elementAt(i);
			for (int k = 0; k < 4; k++) {
				int nx = p.x + addx[k], ny = p.y + addy[k];
				if (getStatus(nx, ny) != iro || mark[nx][ny] == mark_no) continue;
				mark[nx][ny] = mark_no;
				v.add(new Point(nx, ny));
			}
		}
		return v;
	}

	private Vector<Point> liberties(Vector<Point> ch) {
		Vector<Point> v = new Vector<Point>();
		for (int i = 0; i < ch.size(); i++) {
			// Points pass through Util.addPoint, so getAtari's count of 2 and the checks for no
			// liberties count what it keeps.
			Vector<Point> kuu = getTateYokoLocate(ch.elementAt(i), KUU);
			for (int k = 0; k < kuu.size(); k++) Util.addPoint(v, kuu.elementAt(k));
		}
		return v;
	}

	// iro が (x,y) に打って取れる石
	private Vector<Point> toruList(int iro, int x, int y) {
		Vector<Point> toru = new Vector<Point>();
		// The stone is placed only for the test and (x,y) is reset to KUU afterward, so callers
		// must pass an empty point. The contains check stops a chain from being added twice when
		// it touches (x,y) on two sides.
		status[x][y] = iro;
		for (int k = 0; k < 4; k++) {
			int nx = x + addx[k], ny = y + addy[k];
			if (getStatus(nx, ny) != (iro ^ HEN) || toru.contains(new Point(nx, ny))) continue;
			Vector<Point> ch = chain(nx, ny);
			if (liberties(ch).isEmpty()) toru.addAll(ch);
		}
		status[x][y] = KUU;
		return toru;
	}

	// iro が (x,y) に打った後の連のダメの数
	private int kuuAfter(int iro, int x, int y) {
		Vector<Point> toru = toruList(iro, x, y);
		// Captured stones are lifted before counting, so their points count as liberties of the
		// new chain, and the board is restored in reverse order afterward.
		for (int i = 0; i < toru.size(); i++) status[toru.elementAt(i).x][toru.elementAt(i).y] = KUU;
		status[x][y] = iro;
		int n = liberties(chain(x, y)).size();
		status[x][y] = KUU;
		for (int i = 0; i < toru.size(); i++) status[toru.elementAt(i).x][toru.elementAt(i).y] = iro ^ HEN;
		return n;
	}

	/**
	 * -1 if iro cannot play at p (occupied, off the board, suicide, or retaking the ko that
	 * Basic.setKou found for the side to move), else the number of stones it takes. (0,0) is a
	 * pass and can always be played.
	 */
	public int uteruka(int iro, Point p) {
		// A pass is checked first because (0,0) would otherwise read as HEN and be rejected.
		if (p.x == 0 && p.y == 0) return 0;
		if (getStatus(p) != KUU) return -1;
		int n = toruList(iro, p.x, p.y).size();
		// Ko can only apply when the move captures, so Basic.isKou is asked only then.
		if (n > 0 && Basic.isKou(p)) return -1;
		// A capture always frees at least one liberty, so the suicide check is needed only for a
		// move that captures nothing.
		if (n == 0 && kuuAfter(iro, p.x, p.y) == 0) return -1;
		return n;
	}

	public boolean getUtenai(int iro, Point p) { return uteruka(iro, p) < 0; }

	public boolean getUtenai(int iro, int x, int y) { return getUtenai(iro, new Point(x, y)); }

	//打つと取られる（打った連のダメが一つ以下）
	public boolean getUtuTrr(int iro, Point p) {
		if (getStatus(p) != KUU) return false;
		// Captures are counted in, so a move that takes stones and ends with two liberties returns
		// false.
		return kuuAfter(iro, p.x, p.y) <= 1;
	}

	public boolean getUtuTrr(int iro, int x, int y) { return getUtuTrr(iro, new Point(x, y)); }

	//打つと相手の石が取れる
	public boolean getToru(int iro, Point p) {
		return getStatus(p) == KUU && !toruList(iro, p.x, p.y).isEmpty();
	}

	public boolean getToru(int iro, int x, int y) { return getToru(iro, new Point(x, y)); }

	//打つとアタリになる相手の連の数
	public int getAtari(int iro, Point p) {
		if (getStatus(p) != KUU) return 0;
		int n = 0;
		Vector<Point> seen = new Vector<Point>();
		Vector<Point> teki = getTateYokoLocate(p, iro ^ HEN);
		for (int i = 0; i < teki.size(); i++) {
			// seen keeps a chain touching p on two sides from being counted twice. A chain with
			// exactly 2 liberties, one of them p, is left with one after the move.
			if (seen.contains(teki.elementAt(i))) continue;
			Vector<Point> ch = chain(teki.elementAt(i).x, teki.elementAt(i).y);
			seen.addAll(ch);
			if (liberties(ch).size() == 2) n++;
		}
		return n;
	}

	/**
	 * Plays the colour whose turn it is at p; (0,0) is a pass. Returns 0 when played, 1 when the
	 * point cannot be played.
	 */
	public int isiUtu(Point p) {
		int iro = getNextIsiIro();
		if (uteruka(iro, p) < 0) return 1;
		Vector<Point> toru = new Vector<Point>();
		// A pass leaves status unchanged, but it is still recorded with an empty capture list.
		if (p.x > 0) {
			toru = toruList(iro, p.x, p.y);
			status[p.x][p.y] = iro;
			for (int i = 0; i < toru.size(); i++) status[toru.elementAt(i).x][toru.elementAt(i).y] = KUU;
		}
		// The record is cut at the current move count before the move and its captures are added
		// and the count advances; getIsiIro and getAgeHama later read this record.
		tejun.delFrom(tejun.getTesu());
		tejun.add(p, toru);
		tejun.next();
		if (ren_update_mode) initRen();
		return 0;
	}

	//最後の手を取り消す（取った石は戻る）
	public void cancel() {
		if (tejun.getTesu() == 0) return;
		Point p = tejun.getNowLocate();
		if (p.x > 0) {
			// The stone being removed gives the colour, so the captured stones listed for this
			// move come back as the opposite colour.
			int iro = status[p.x][p.y];
			status[p.x][p.y] = KUU;
			for (int i = 0; i < tejun.getNowToruSu(); i++) {
				Point t = tejun.getNowToruPoint(i);
				status[t.x][t.y] = iro ^ HEN;
			}
		}
		// A pass has x 0, so undoing it only steps the record back.
		tejun.prev();
		tejun.delFrom(tejun.getTesu());
		if (ren_update_mode) initRen();
	}

	public int getTesu() { return tejun.getTesu(); }

	public Point getLocate(int n) { return tejun.getLocate(n); }

	public Point getNowLocate() { return tejun.getNowLocate(); }

	public Point getNowToruPoint(int n) { return tejun.getNowToruPoint(n); }

	public int getNowToruSu() { return tejun.getNowToruSu(); }

	public int getNextIsiIro() { return tejun.getNextIsiIro(this); }

	//n手目の色
	public int getIsiIro(int n) { return tejun.getIsiIro(this, n); }

	public int getAgeHama(int iro) { return tejun.getAgeHama(this, iro); }

	//////////////////////////////////////////////
	// 連
	//////////////////////////////////////////////
	public void setRenUpdateMode(boolean tf) { ren_update_mode = tf; }

	public void initRen() {
		ren_list.clear();
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) ren_tbl[x][y] = 0;
		}
		int no = 0;
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				// Chains are numbered in row-major order from (1,1), so numbers run 1..no with no
				// gaps; initGun depends on this.
				if (ren_tbl[x][y] != 0 || (status[x][y] != KURO && status[x][y] != SIRO)) continue;
				Ren ren = new Ren(++no, status[x][y]);
				Vector<Point> ch = chain(x, y);
				for (int i = 0; i < ch.size(); i++) {
					ren.addYoso(ch.elementAt(i));
					ren_tbl[ch.elementAt(i).x][ch.elementAt(i).y] = no;
				}
				ren_list.put(no, ren);
			}
		}
		// Neighbour chains are looked up in ren_tbl, so filling waits until every chain has its
		// number.
		for (int n = 1; n <= no; n++) fillRen(ren_list.get(n));
	}

	private void fillRen(Ren ren) {
		for (int i = 0; i < ren.getIsiSu(); i++) {
			Point p = ren.getYoso(i);
			for (int k = 0; k < 4; k++) {
				Point q = new Point(p.x + addx[k], p.y + addy[k]);
				int s = getStatus(q);
				if (s == KUU) ren.addKuu(q);
				// The ren_tbl check skips unnumbered stones, which is what a chain built by
				// getNewRen sees before initRen runs.
				if (s == (ren.getIsiIro() ^ HEN) && ren_tbl[q.x][q.y] > 0) ren.addRoundRen(ren_tbl[q.x][q.y]);
			}
		}
		// For a chain down to one liberty, this records whether an opponent stone played on that
		// liberty would itself be left with one liberty or none.
		if (ren.getRoundKuuSu() == 1) ren.setUttegaeshi(getUtuTrr(ren.getIsiIro() ^ HEN, ren.getRkuuL(0)));
	}

	/**
	 * The chain at p as the board stands now, outside the chain table.
	 */
	public Ren getNewRen(Point p) {
		int iro = getStatus(p);
		if (iro != KURO && iro != SIRO) return new Ren(0, KUU);
		Ren ren = new Ren(0, iro);
		Vector<Point> ch = chain(p.x, p.y);
		for (int i = 0; i < ch.size(); i++) ren.addYoso(ch.elementAt(i));
		fillRen(ren);
		return ren;
	}

	public Ren getRen(int no) {
		Ren ren = ren_list.get(no);
		return (ren != null) ? ren : new Ren(0, KUU);
	}

	public Ren getRen(int x, int y) {
		// An off-board point yields an empty Ren with number 0 and colour HEN.
		if (!onBan(x, y)) return new Ren(0, getStatus(x, y));
		Ren ren = ren_list.get(ren_tbl[x][y]);
		// A point with no table entry, such as one played while ren_update_mode was off or an
		// empty point, gets a freshly built Ren numbered 0.
		return (ren != null) ? ren : getNewRen(new Point(x, y));
	}

	public Ren getRen(Point p) { return getRen(p.x, p.y); }

	public Hashtable<Integer, Ren> getRenList() { return ren_list; }

	//上下左右の iro の連の番号
	public int[] getTateYokoRenNo(int iro, Point p) {
		Vector<Integer> v = new Vector<Integer>();
		Vector<Point> tate = getTateYokoLocate(p, iro);
		for (int i = 0; i < tate.size(); i++) {
			// A stone without a chain number, marked 0, is left out; numbers pass through
			// Util.addInteger.
			int no = ren_tbl[tate.elementAt(i).x][tate.elementAt(i).y];
			if (no > 0) Util.addInteger(v, no);
		}
		int[] a = new int[v.size()];
		for (int i = 0; i < a.length; i++) a[i] = v.elementAt(i).intValue();
		return a;
	}

	//////////////////////////////////////////////
	// 地・群・死活
	//////////////////////////////////////////////
	public void initRenJiGun() {
		// The order matters. The territory pass needs fresh chains, JiList needs ji_sts, the
		// false-eye checks need the regions, and initGun needs both the regions and ji_sts. The
		// reset covers the border ring too.
		initRen();
		for (int y = 0; y <= 20; y++) {
			for (int x = 0; x <= 20; x++) {
				death[x][y] = false;
				kakeme[x][y] = KUU;
				ji_sts[x][y] = MIKETTEI;
				gun_tbl[x][y] = 0;
			}
		}
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				// checkJiSts2 settles a whole region at once, so later points of the same region
				// are no longer MIKETTEI and are skipped.
				if (ji_sts[x][y] == MIKETTEI) checkJiSts2(x, y);
			}
		}
		ji_list.initJi(this);
		for (Object o : ji_list.getJiList().values()) ((Ji) o).checkKakeme(this);
		initGun();
	}

	private boolean isIkiIsi(int x, int y) {
		int s = getStatus(x, y);
		return (s == KURO || s == SIRO) && !death[x][y];
	}

	public int getJiSts(int x, int y) { return onBan(x, y) ? ji_sts[x][y] : 0; }

	public int getJiSts(Point p) { return getJiSts(p.x, p.y); }

	public int getJiStsDeath(int x, int y) { return getJiSts(x, y); }

	public int getJiStsDeath(Point p) { return getJiSts(p.x, p.y); }

	public void setJiSts(Point p, int sts) { ji_sts[p.x][p.y] = sts; }

	public void checkJiSts1(int x, int y, int sts) { ji_sts[x][y] = sts; }

	/**
	 * Decides the territory status of the region of empty points and dead stones around (x,y).
	 * A region that touches living stones of one colour only, and no more than 5 points for each
	 * of them, is that colour's (2). Elsewhere a point is likely the side's (1) whose stones are
	 * at most 2 steps away while the other side's are at least 2 steps further. A dead stone is
	 * always the killer's.
	 */
	public void checkJiSts2(int x, int y) {
		if (!onBan(x, y)) return;
		// Because initRenJiGun clears death beforehand, every stone counts as living during this
		// pass.
		if (isIkiIsi(x, y)) {
			ji_sts[x][y] = 0;
			return;
		}
		Vector<Point> area = new Vector<Point>();
		mark_no++;
		mark[x][y] = mark_no;
		area.add(new Point(x, y));
		int[][] dist = new int[3][];
		boolean[] touch = new boolean[3];
		int wall = 0;	// 囲んでいる石の数
		for (int i = 0; i < area.size(); i++) {
			Point p = area.elementAt(i);
			for (int k = 0; k < 4; k++) {
				int nx = p.x + addx[k], ny = p.y + addy[k];
				if (!onBan(nx, ny) || mark[nx][ny] == mark_no) continue;
				mark[nx][ny] = mark_no;
				if (isIkiIsi(nx, ny)) {
					// Stones are marked too, so wall counts each distinct bordering stone once per
					// region. touch is indexed by colour value.
					touch[status[nx][ny]] = true;
					wall++;
					continue;
				}
				area.add(new Point(nx, ny));
			}
		}
		int sign = (touch[KURO] == touch[SIRO]) ? 0 : (touch[KURO] ? 1 : -1);
		// 一色だけに接していても、石に比べて広すぎる所はまだ囲われていない
		if (sign == 0 || area.size() > 5 * wall) {
			dist[KURO] = distance(area, KURO);
			dist[SIRO] = distance(area, SIRO);
		}
		for (int i = 0; i < area.size(); i++) {
			Point p = area.elementAt(i);
			int v = sign * 2;
			if (dist[KURO] != null) {
				int b = dist[KURO][i], w = dist[SIRO][i];
				// Black stones 1 step away and white 3 steps away give 1. With black at 2 and
				// white at 3 the result is 0, because the gap is under 2.
				v = (b <= 2 && w >= b + 2) ? 1 : ((w <= 2 && b >= w + 2) ? -1 : 0);
			}
			// 死んだ石の点は取った側の地
			int sts = status[p.x][p.y];
			// The stone here is dead, since living stones were handled before the fill. For
			// example, a black stone where v is 0 becomes -1, while a white stone in a black 2
			// region keeps 2 because 2 × -1 < 0.
			if (sts != KUU && v * (sts == KURO ? 1 : -1) >= 0) v = (sts == KURO) ? -1 : 1;
			ji_sts[p.x][p.y] = v;
		}
	}

	// area の各点から iro の生きた石までの歩数
	private int[] distance(Vector<Point> area, int iro) {
		int[] d = new int[area.size()];
		int[][] tbl = new int[21][21];
		Vector<Point> q = new Vector<Point>();
		for (int i = 0; i < area.size(); i++) {
			Point p = area.elementAt(i);
			// Area points start at 99, meaning not reached, and points outside the area stay 0.
			// Because 0 ≤ any value + 1, the spread never leaves the area.
			tbl[p.x][p.y] = 99;
			for (int k = 0; k < 4; k++) {
				// Points beside a living stone of iro are seeded at 1, and the search then spreads
				// in steps of one through the queue.
				if (isIkiIsi(p.x + addx[k], p.y + addy[k]) && status[p.x + addx[k]][p.y + addy[k]] == iro) tbl[p.x][p.y] = 1;
			}
			if (tbl[p.x][p.y] == 1) q.add(p);
		}
		for (int i = 0; i < q.size(); i++) {
			Point p = q.elementAt(i);
			for (int k = 0; k < 4; k++) {
				int nx = p.x + addx[k], ny = p.y + addy[k];
				if (!onBan(nx, ny) || tbl[nx][ny] <= tbl[p.x][p.y] + 1) continue;
				tbl[nx][ny] = tbl[p.x][p.y] + 1;
				q.add(new Point(nx, ny));
			}
		}
		for (int i = 0; i < area.size(); i++) d[i] = tbl[area.elementAt(i).x][area.elementAt(i).y];
		return d;
	}

	public int getKakeme(int x, int y) { return onBan(x, y) ? kakeme[x][y] : KUU; }

	public int getKakeme(Point p) { return getKakeme(p.x, p.y); }

	public void setKakeme(Point p, int sts) { kakeme[p.x][p.y] = sts; }

	public boolean getDeath(int x, int y) { return onBan(x, y) && death[x][y]; }

	public boolean getDeath(Point p) { return getDeath(p.x, p.y); }

	public void setDeath(Point p, boolean tf) {
		death[p.x][p.y] = tf;
		// The Ren from getRen is marked as well; for a point without a table entry that is a
		// fresh, unstored Ren.
		getRen(p).setDeath(tf);
	}

	public Hashtable getJiList() { return ji_list.getJiList(); }

	public Ji getJi(int no) { return ji_list.getJi(no); }

	public Ji getJi(Point p) { return ji_list.getJi(p.x, p.y); }

	public void copyJiTbl() { ji_list.copyJiTbl(this); }

	public int createNewJiAdd(Point p) { return ji_list.createNewJiAdd(this, p); }

	public Vector<Integer> removeOldJi(int no) { return ji_list.removeOldJi(this, no); }

	/**
	 * Joins chains of one colour into groups: chains a diagonal apart (unless both points between
	 * are the opponent's), a one-point jump apart (with the point between empty), or touching the
	 * same territory region. Each group takes the regions of its colour that it touches, then the
	 * Gun checks run in the order their code needs.
	 */
	private void initGun() {
		// Union-find over chain numbers 1..n. This relies on initRen numbering chains with no
		// gaps.
		gun_list.clear();
		int n = ren_list.size();
		int[] parent = new int[n + 1];
		for (int i = 1; i <= n; i++) parent[i] = i;
		Hashtable<Integer, Integer> ji_owner = new Hashtable<Integer, Integer>();
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				int r = ren_tbl[x][y];
				if (r == 0) continue;
				int iro = status[x][y];
				for (int k = 4; k < 8; k++) {
					int nx = x + roundx[k], ny = y + roundy[k];
					// Diagonal stones of one colour join unless both points between them are the
					// opponent's. A matching status means the point is on the board and numbered,
					// so ren_tbl is valid there.
					if (getStatus(nx, ny) == iro && !(getStatus(x, ny) == (iro ^ HEN) && getStatus(nx, y) == (iro ^ HEN)))
						union(parent, r, ren_tbl[nx][ny]);
				}
				for (int k = 0; k < 4; k++) {
					int nx = x + 2 * addx[k], ny = y + 2 * addy[k];
					if (getStatus(nx, ny) == iro && getStatus(x + addx[k], y + addy[k]) == KUU)
						union(parent, r, ren_tbl[nx][ny]);
					int jino = ji_list.getJiNo(x + addx[k], y + addy[k]);
					Ji ji = (jino > 0 && onBan(x + addx[k], y + addy[k])) ? ji_list.getJi(jino) : null;
					// A region joins chains only when it is on the board and its ji_sts sign
					// matches the chain's colour, positive for black.
					if (ji == null || Integer.signum(ji_sts[x + addx[k]][y + addy[k]]) != (iro == KURO ? 1 : -1)) continue;
					Integer owner = ji_owner.get(jino);
					// The first chain to reach a region becomes its owner, and every later chain
					// touching the same region is united with that owner.
					if (owner == null) ji_owner.put(jino, r);
					else union(parent, owner, r);
				}
			}
		}
		// 群の番号は連の順
		Hashtable<Integer, Vector<Integer>> members = new Hashtable<Integer, Vector<Integer>>();
		Vector<Integer> roots = new Vector<Integer>();
		for (int i = 1; i <= n; i++) {
			// union keeps the smaller root, so each root is the set's lowest chain number. Groups
			// are therefore numbered in the order of their lowest chain.
			int root = find(parent, i);
			if (!members.containsKey(root)) {
				members.put(root, new Vector<Integer>());
				roots.add(root);
			}
			members.get(root).add(i);
		}
		for (int g = 1; g <= roots.size(); g++) {
			int root = roots.elementAt(g - 1);
			Vector<Integer> ji = new Vector<Integer>();
			for (Integer jino : ji_owner.keySet()) {
				// A region goes to the group whose root matches that of the region's owner chain.
				if (find(parent, ji_owner.get(jino)) == root) ji.add(jino);
			}
			Gun gun = new Gun(g, ren_list.get(root).getIsiIro(), members.get(root), ji);
			gun_list.put(g, gun);
			gun.countIsiSu(this);
			// gun_tbl is filled after countIsiSu, whose stone list it reads.
			for (int i = 0; i < gun.getIsiSu(); i++) gun_tbl[gun.getYoso(i).x][gun.getYoso(i).y] = g;
			addNear(gun);
			gun.countMe(this);
		}
		// Each check runs over every group before the next begins, so a pass sees the previous
		// pass's results for all groups, including neighbouring ones.
		for (int g = 1; g <= gun_list.size(); g++) gun_list.get(g).CheckFree(this);
		for (int g = 1; g <= gun_list.size(); g++) gun_list.get(g).GunRound(this);
		for (int g = 1; g <= gun_list.size(); g++) gun_list.get(g).CheckDeathLevel1(this);
		for (int g = 1; g <= gun_list.size(); g++) gun_list.get(g).ReCheckDeathLevel1(this);
		for (int g = 1; g <= gun_list.size(); g++) gun_list.get(g).CheckSeki(this);
		for (int g = 1; g <= gun_list.size(); g++) gun_list.get(g).SemeaiCheckLost(this);
		for (int g = 1; g <= gun_list.size(); g++) gun_list.get(g).CheckSemeaiSeki(this);
	}

	private static int find(int[] parent, int i) {
		while (parent[i] != i) i = parent[i];
		return i;
	}

	private static void union(int[] parent, int a, int b) {
		int ra = find(parent, a), rb = find(parent, b);
		// The smaller root always wins, which lets the numbering loop treat a root as its set's
		// lowest chain.
		if (ra < rb) parent[rb] = ra;
		else parent[ra] = rb;
	}

	// 群の石から大ケイマまでの空点を、近い関係で登録する（一間と二間は間の空いたもの）
	private void addNear(Gun gun) {
		int[][] best = new int[21][21];
		Point[][] from = new Point[21][21];
		for (int i = 0; i < gun.getIsiSu(); i++) {
			Point p = gun.getYoso(i);
			// Each empty point within relation indices 0..35 keeps the lowest index reaching it
			// and the stone it came from; on a tie, the first stone wins.
			for (int j = 0; j <= 35; j++) {
				Point q = Kankei.getPointKankei(p, j);
				if (getStatus(q) != KUU || (from[q.x][q.y] != null && best[q.x][q.y] <= j)) continue;
				// 一間と二間は、間が空いているものだけ
				boolean ken = (j >= 8 && j <= 11) || (j >= 24 && j <= 27);
				if (ken && getStatus(Kankei.getPointKankei(p, j % 4)) != KUU) continue;
				if (j >= 24 && j <= 27 && getStatus(Kankei.getPointKankei(p, 8 + j % 4)) != KUU) continue;
				best[q.x][q.y] = j;
				from[q.x][q.y] = p;
			}
		}
		for (int y = 1; y <= ban_size; y++) {
			for (int x = 1; x <= ban_size; x++) {
				if (from[x][y] != null) gun.addNear(from[x][y], new Point(x, y), best[x][y]);
			}
		}
	}

	public Hashtable<Integer, Gun> getGunList() { return gun_list; }

	public int getGunNo(Point p) { return onBan(p.x, p.y) ? gun_tbl[p.x][p.y] : 0; }

	public Gun getGun(int no) {
		Gun gun = gun_list.get(no);
		// An unknown number yields an empty group with number 0 and colour KUU, not null.
		return (gun != null) ? gun : new Gun(0, KUU, new Vector<Integer>(), new Vector<Integer>());
	}

	public Gun getGun(Point p) { return getGun(getGunNo(p)); }

	public Gun getGunContainJino(int jino) {
		// Returns the first match in Hashtable order, or null when no group holds the region.
		for (Gun gun : gun_list.values()) {
			if (gun.isContainJino(jino)) return gun;
		}
		return null;
	}
}
