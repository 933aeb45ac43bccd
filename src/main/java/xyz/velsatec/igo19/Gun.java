/*
 * Models one color's group (gun) on a Goban as a list of chain numbers and area numbers, and
 * judges its life, death, capturing races (semeai) and seki. Stones, eye counts and neighbours are
 * all fetched through the Goban by number, so counts held here are only as fresh as the last
 * countIsiSu, countMe, GunRound or countDameSu call. countIsiSu must run before getYoso, getHaba,
 * the pack tests or GunModifyJiSts, and countDameSu before getDameLocate is read. The life and
 * death passes change other Gun objects' flags, eye counts and area lists, and the board's death
 * and JiSts tables.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

//色毎の群クラス。連と地から成る
public class Gun implements GoConst {
    private int gun_no;                     //群番号
    private int isi_iro;                    //白黒区別
    private int isi_su;                     //石数
    /**
     * Chain numbers passed to gb.getRen; copied from the constructor's vector, so it does not
     * change after construction.
     */
    private int[] ren_no;                   //その連の番号
    /**
     * The constructor replaces this with the caller's own vector, so addJi and removeJi change
     * that same vector.
     */
    private Vector<Integer> ji_list = new Vector<Integer>();     //地の番号
    private Vector<Point> yoso = new Vector<Point>();           //要素リスト
    /**
     * Eye count from this group's own areas only; set by countMe or setMeSu, and a neighbour's
     * setSemeaiLost can raise it to 4.
     */
    private int MeSu;		                //連の目数の和
    /**
     * Refilled on every countDameSu call with near-list targets whose relation is 3 or less.
     */
    private Vector<Point> dame_locate = new Vector<Point>();    //ノビ止めリスト
    /**
     * Holds one entry per target point ToBL; addNear keeps the entry with the smallest relation
     * value.
     */
    private Vector<GunFromTo> kl_list = new Vector<GunFromTo>(); //近い群リスト
    /**
     * CheckFree appends each accepted jump target here; FreeSu is reset on each call.
     */
    private Vector<Point> free_list = new Vector<Point>();    //孤立しているもの
    private int FreeSu;                     //孤立したものの個数
    private boolean seki = false;           //死活がらみのセキ
    private boolean death = false;          //死んでいる
    /**
     * Distinct opposing group numbers in first-seen order, built by GunRound.
     */
    private Vector<Integer> round_gun_list = new Vector<Integer>(); //隣り合う群リスト
    private boolean semeai = false;         //攻め合い中
    private boolean semeai_lost = false;    //攻め合いで負けているかどうか
    private boolean semeai_win = false;     //攻め合いで勝っているかどうか
    private boolean death_level1 = false;  //隣り合う群、その目数から死に集合か？
    /**
     * Filled by another group's GunModifyJiSts when that group touches several groups; getMeSu(gb)
     * adds these groups' eye counts.
     */
    private Vector<Integer> link_gun_list = new Vector<Integer>();      //他の群と関連あるかどうか
    private Vector<Point> kr_locate = new Vector<Point>();              //群の切断点
    /**
     * isi_su and yoso stay empty and MeSu stays 0 until countIsiSu and countMe are called.
     */
    public Gun(int no, int i_iro, Vector<Integer> renno_list, Vector<Integer> ji) {
        gun_no = no;                        //群番号
        isi_iro = i_iro;                    //白か黒か
        ren_no = new int[renno_list.size()];//所属する連の番号の群
        for (int i = 0; i < renno_list.size(); i++) {
            ren_no[i] = (renno_list.elementAt(i)).intValue();
        }
        ji_list = ji;//地リスト
        MeSu = 0;
    }
    public int getGunNo() { //群番号を返す
        return gun_no;
    }
    public int getIsiIro() { //石の色を返す
        return isi_iro;
    }
    public int getIsiSu() { //連を付けて石数を返す
        return isi_su;
    }
    public int[] getRenNo() {//所属する連リスト
        return ren_no;
    }
    /**
     * Gives one point per chain, the first stone of each, in ren_no order.
     */
    public Vector<Point> getRenBL(Goban gb) {
        Vector<Point> renbl = new Vector<Point>();
        for (int i = 0; i < ren_no.length; i++) {
            Ren ren_in = gb.getRen(ren_no[i]);
            renbl.add(ren_in.getYoso(0));
        }
        return renbl;
    }
    public int getRenSu() { //連の個数を返す
        return ren_no.length;
    }
    public int getJisu() { //地形の個数を返す
        return ji_list.size();
    }
    //地のリスト
    public int getJiNo(int i) {
        return ji_list.elementAt(i);
    }
    public int getMeSu() { //目数を返す(地目を除く)
        return MeSu;
    }
    /**
     * Adds each linked group's plain MeSu, not its linked total, so links are followed one level
     * only. Example: own MeSu 1 and links to groups with 2 and 0 give 3.
     */
    public int getMeSu(Goban gb) { //目数を地目を付けて返す
        int tmp = MeSu;
        //対象の群に付いている地目の数を足し算する
        int count = getLinkGunSu();
        if (count > 0) {
            for (int n = 0; n < count; n++) {
                Gun gun = gb.getGun(getLinkGunNo(n));
                int me = gun.getMeSu();
                tmp += me;
            }
        }
        return tmp;
    }
    public int getFreeSu() { //孤立しているものの数
        return FreeSu;
    }
    public int getRoundGunSu() { //隣り合う群の個数
        return round_gun_list.size();
    }
    public int getRoundGunNo(int i) { 
        return round_gun_list.elementAt(i).intValue();
    }
    //接している群のうち、そのうち攻め合い中のもの
    public Vector<Integer> getSemeaiRoundGun(Goban gb) {
        Vector<Integer> num = new Vector<Integer>();
        for (int i = 0; i < round_gun_list.size(); i++) {
            Integer gun = round_gun_list.elementAt(i);
            Gun g = gb.getGun(gun.intValue());
            if (g.getSemeai()) num.add(gun);
        }
        return num;
    }
    public Vector<Point> getYosoList() {  //指摘点ではなく石全部
        return yoso;
    }
    public Point getYoso(int i) {
        return yoso.elementAt(i);
    }
    /**
     * Throws on an empty yoso, that is, before countIsiSu or for a group with no stones.
     */
    public Point getLastYoso() { 
        int lastnum = yoso.size() - 1;
        return yoso.elementAt(lastnum);
    }
    /**
     * Private, yet GunModifyJiSts calls it on other Gun instances, which Java allows within the
     * same class.
     */
    private void addJi(int i) { 
        ji_list.add(i);
    }
    /**
     * Removes only the first matching number and does nothing if the number is absent.
     */
    public void removeJi(int i) { 
        for (int n = 0; n < ji_list.size(); n++) {
            if (i == ji_list.elementAt(n).intValue()) {
                ji_list.remove(n);
                return;
            }
        }
    }
    //群の石数
    public void countIsiSu(Goban gb) {
        // Both the count and the stone list are rebuilt from scratch, so repeated calls do not add
        // duplicates; yoso ends up ordered chain by chain.
        isi_su = 0;
        yoso.clear();
        for (int i = 0; i < ren_no.length; i++) {
            Ren ren_in = gb.getRen(ren_no[i]);
            isi_su += ren_in.getIsiSu();
            for (int n = 0; n < ren_in.getIsiSu(); n++) {
                Point p = ren_in.getYoso(n);//連を構成する石リストをセット
                yoso.add(p); //石リストをセット
            }
        }
    }
    public void countMe(Goban gb) {//目数計算
    	// Reset first, so the result is the sum over the current ji_list only; each area's countMe
    	// gets the board so it can count its own eyes.
    	MeSu = 0;
    	if(gun_no == 7) {
    		MeSu = 0;
    	}
        for (int i = 0; i < ji_list.size(); i++) {
            Ji ji_in = gb.getJi(ji_list.elementAt(i).intValue());
            MeSu += ji_in.countMe(gb);//地の目数を足す
        }
    }
    //地目相互の付きをリセットする
    public void ResetMe(Goban gb) {
        for (int i = 0; i < ji_list.size(); i++) {
            Ji ji_in = gb.getJi(ji_list.elementAt(i).intValue());
            ji_in.ResetMe();
        }
    }
    public boolean getSemeai() {
        return semeai;
    }
    public void setSemeai(boolean tf) {
        if (gun_no == 2 && tf == true) {
            tf = tf;
        }
        semeai = tf;
    }
    //群が隣り合う群のうち何個が攻め合いか
    public int getSemeaiCount(Goban gb) {
        int count = 0;
        for (int i = 0; i < round_gun_list.size(); i++) {
            int gunnum = round_gun_list.elementAt(i).intValue();
            Gun g = gb.getGun(gunnum);
            if (g.getSemeai())
                count++;
        }
        return count;
    }
    public boolean getSemeaiLost() {
        return semeai_lost;
    }
    public boolean getSemeaiWin() {
        return semeai_win;
    }
    public void setMeSu(int n) {
        MeSu = n;
    }
    /**
     * The loss flag is also pushed into the death flag of every stone. Non-semeai neighbours get
     * their eye count raised to at least 4 whether tf is true or false (1 becomes 4, 5 stays 5). A
     * false tf does not clear a neighbour's win.
     */
    public void setSemeaiLost(boolean tf, Goban gb) {
        if (gun_no == 1) {
            tf = tf;//★ブレークポイント
        }
        semeai_lost = tf;
        setDeath(tf, gb);
        for (int i = 0; i < round_gun_list.size(); i++) {
            int gunnum = round_gun_list.elementAt(i).intValue();
            Gun g = gb.getGun(gunnum);
            if (g.getSemeai()) {//攻め合でこちらが負けると相手が勝っていることになる
                if (tf) g.setSemeaiWin(true);
            } else {
                //隣の目数不明の群は目無しで負けがからんでくる
                int medama = g.getMeSu();
                if (medama < 4) g.setMeSu(4); 
            }
        }
    }
    public void setSemeaiWin(boolean tf) {
        semeai_win = tf;
    }
    //死活レベル１
    public boolean getDeathLevel1() {
        return death_level1;
    }
    public void setDeathLevel1(boolean tf) {
        death_level1 = tf;
    }
    public boolean getSeki() {
        return seki;
    }
    public void setSeki(boolean tf) {
        seki = tf;
    }
    public boolean getDeath() {
        return death;
    }
    //この群の近い群リスト
    public Vector<GunFromTo> getNearList() {
        return kl_list;
    }
    public Vector<Point> getFreeList() {
        return free_list;
    }
    /**
     * 4 points per stone plus, for each area, twice its point count and twice its stone count.
     * Example: 3 stones and one area with JiSu 5 and IsiSu 1 give 12 + 10 + 2 = 24.
     */
    public int getValue(Goban gb) {//★力のシミュレーション
        int value = 0;
        value += isi_su * 4;
        for (int n = 0; n < ji_list.size(); n++) {
            Ji ji = gb.getJi(ji_list.elementAt(n).intValue());
            value += ji.getJiSu() * 2 + ji.getIsiSu(gb) * 2;
        }
        return value;
    }
    //★力のシミュレーション２
    public int getValue2(Goban gb) {
        int value = 0;
        value += isi_su * 4;
        value += kl_list.size();
        return value;
    }
    //★群の広さ
    public int getHaba() {
        int minx, maxx, miny, maxy, n;
        minx = miny = 19;
        maxx = maxy = 0;
        for (int i = 0; i < yoso.size(); i++) {
            Point p = yoso.elementAt(i);
            if (minx > p.x) minx = p.x;
            if (maxx < p.x) maxx = p.x;
            if (miny > p.y) miny = p.y;
            if (maxy < p.y) maxy = p.y;
        }
        n = maxx - minx;
        int m = maxy - miny;
        if (m > n) n = m;
        return n;
    }
    //★セキのシミュレーション
    public int getSekiValue(Goban gb) {
        int value = 0;
        for (int n = 0; n < ji_list.size(); n++) {
            Ji ji = gb.getJi(ji_list.elementAt(n).intValue());
            value += ji.getJiSu() * 2 + ji.getIsiSu(gb) * 2;
        }
        return value;
    }
    //★相手の群を追加する
    public void addNear(Point fbl, Point tbl, int kank) {
        GunFromTo gft = new GunFromTo(fbl, tbl, kank);
        for (int i = 0; i < kl_list.size(); i++) {
            GunFromTo gft_in = kl_list.elementAt(i);
            if (gft_in.ToBL.x == tbl.x && gft_in.ToBL.y == tbl.y) {
                if (gft_in.kankei < kank)
                    return;
                kl_list.set(i, gft);
                return;
            }
        }
        kl_list.add(gft);
    }
    //★ヨソから跳んでくるとき、四線以上か未だ利いていないことがチェックポイント
    public void CheckFree(Goban gb) {
        // FreeSu restarts at 0 here, but free_list keeps earlier entries, so a second call adds
        // targets again.
        FreeSu = 0;
        for (int i = 0; i < kl_list.size(); i++) {
            GunFromTo gft = kl_list.elementAt(i);
            // Only relations 4 to 19 are tested; a jump starting from the first line is never
            // counted.
            if (gft.kankei < 4 || gft.kankei > 19) continue;//数関係
            if (gb.Nansen(gft.FromBL) == 1) continue;//一線から跳ぶものは除く
            Point top = gft.ToBL;
            int tur[] = gb.CheckTateYoko(top.x, top.y);//置く点の味方の助数
            // The target needs at least 3 empty points from CheckTateYoko, and at least 4 when the
            // relation is above 7.
            if (tur[KUU] < 3) continue;
            if (gft.kankei > 7 && tur[KUU] < 4) continue;
            //カカリがらみの点を除く
            if (gft.kankei >= 4 && gft.kankei <= 7) {
                int nan2 = gb.Nansen(top);
                if (nan2 == 1) { //飛び先が一線の時
                    continue;
                } else if (nan2 == 2) { //飛び先が二線の時
                    //カカリがらみの点だったらはずす
                    int roundkuu = gb.getRen(gft.FromBL).getRoundKuuSu();
                    if (roundkuu <= 2) continue;  //周囲の空点二以下はさぐり無し

                    Vector<Point> ttyoko = gb.getTateYokoLocate(top, KUU);
                    Point tyok2 = new Point(0, 0);
                    for (int n = 0; n < ttyoko.size(); n++) {
                        Point tt_in = ttyoko.elementAt(n);
                        if (gb.Nansen(tt_in) == 2) {
                            tyok2 = tt_in;
                            break;
                        }
                    }
                    // The (0,0) start value counts as none found, judged by x alone.
                    if (tyok2.x == 0) continue;
                    int tur2[] = gb.CheckTateYoko(tyok2);
                    if (tur2[KUU] + tur2[isi_iro] < 4) continue;
                    //				 本格的なカカリがらみでない限り無視する
                } else {
                    // From the third line up the target needs 4 empty points. With exactly 2 own
                    // stones from countInsideOoKeima it also needs 7 empty points in CheckRound;
                    // otherwise it needs 3 or more own stones.
                    if (tur[KUU] < 4) continue;  //助数が４以上あること

                    int mikata_su = gb.getLocateInfo(top).countInsideOoKeima(isi_iro);
                    if (mikata_su == 2) {  //ニ段腿の助数が足りないならあきらめる
                        int roundkuu = gb.CheckRound(top)[KUU];
                        if (roundkuu < 7) continue;
                    } else {
                        if (mikata_su < 3) continue;
                    }
                }
            }
            //間の未決着点
            if (gft.kankei >= 8 && gft.kankei <= 11) {
                Point fbl = gft.FromBL;
                Point tbl = gft.ToBL;
                Point btw[] = Kankei.BetweenKen(fbl, tbl);
                if (gb.getStatus(btw[3]) != KUU) continue;
                if (gb.getStatus(btw[5]) != KUU) continue;
            } else if (gft.kankei >= 12 && gft.kankei <= 19) {
                Point fbl = gft.FromBL;
                Point tbl = gft.ToBL;
                Point btw[] = Kankei.BetweenKeima1(fbl, tbl);
                if (gb.getStatus(btw[1]) != KUU) continue;//「＊」
                if (gb.getStatus(btw[4]) != KUU) continue;//「０」
                btw = Kankei.BetweenKeima2(fbl, tbl);
                if (gb.getStatus(btw[2]) != KUU && gb.getStatus(btw[3]) != KUU) continue;//「○」
            }
            FreeSu++;
            free_list.add(top);//跳び先格納
        }
    }
    //★隣り合う群を設定する　作成用I
    public void GunRound(Goban gb) {
        round_gun_list.clear();
        for (int i = 0; i < ren_no.length; i++) {
            int renno = ren_no[i];
            Ren ren_in = gb.getRen(renno);
            for (int n = 0; n < ren_in.getIsiSu(); n++) {
                Vector<Integer> agn = gb.getLocateInfo(ren_in.getYoso(n)).GetAiteGunNo(gb);
                for (int m = 0; m < agn.size(); m++) {
                    Integer iagn = agn.elementAt(m);
                    boolean b = false;
                    for (int k = 0; k < round_gun_list.size(); k++) {
                        Integer iagn2 = round_gun_list.elementAt(k);
                        if (iagn.intValue() == iagn2.intValue()) {
                            b = true;
                            break;
                        }
                    }
                    if (b == false) round_gun_list.add(iagn);//隣の群を登録していく
                }
            }
        }
    }
    //★上のロジックによる死活（セキや攻め合い未考慮）
    public boolean CheckDeathLevel1(Goban gb) {
        death_level1 = false;
        if (gun_no == 9) death_level1 = false;
        if (IsRenDeath(gb)) {
            death_level1 = true;
            death = true;
            setRoundRenDeath(gb);
            GunModifyJiSts(gb);
            return false;
        }
        else if (MeSu >= 2 && isi_su >= 2) return false;  //二眼あれば当面死なない
        else if (FreeSu > 0 && isi_su >= 2) return false;
        else if (FreeSu >= 3) return false;
        else if (getJisu() > 0 && isi_su >= 2) return false;
        // A single chain in atari counts as alive for now if any chain next to it is also in
        // atari.
        if (getRenSu() == 1) {
            Ren ren = gb.getRen(ren_no[0]);
            if (ren.getRoundKuuSu() == 1) {
                for (int i = 0; i < ren.getRoundRenSu(); i++) {
                    int n = ren.getRoundRenNo(i);
                    Ren ren2 = gb.getRen(n);
                    if (ren2.getRoundKuuSu() == 1) return false;
                }
            }
        }
        // Next to two or more groups, the group is dead only if it is a single chain with at most
        // 2 liberties and no chain next to it has 2 or fewer.
        if (getRoundGunSu() >= 2) {
            if (isRen1Kuu2(gb) == false) return false;
            if (isRen1RoundKuu2(gb)) return false;
        }
        death_level1 = true;
        death = true;
        setDeath(true, gb);//死活属性の適合
        setRoundRenDeath(gb);
        GunModifyJiSts(gb);//生存の石の地形情報を更新
        return true;
    }
    //★隣の群も死活レベル１なら両方を攻め合いとする
    public void ReCheckDeathLevel1(Goban gb) {
        if (!death_level1) return;
        for (int n = 0; n < getRoundGunSu(); n++) {
            Gun g = gb.getGun(getRoundGunNo(n));
            if (!g.getDeathLevel1()) continue;
            g.setDeathLevel1(false);
            death_level1 = false;
            g.setSemeai(true);
            semeai = true;
            g.setDeath(false, gb);
            setDeath(false, gb);
        }
    }
    //★上の補足
    private boolean isRen1Kuu2(Goban gb) {
        if (getRenSu() == 1) {
            Ren ren = gb.getRen(ren_no[0]);
            if (ren.getRoundKuuSu() <= 2) return true;
            else return false;
        }
        return false;
    }
    /**
     * True when the group is one chain and at least one chain next to it has at most 2 liberties.
     */
    private boolean isRen1RoundKuu2(Goban gb) {
        if (getRenSu() == 1) {
            Ren ren = gb.getRen(ren_no[0]);
            for (int i = 0; i < ren.getRoundRenSu(); i++) {
                int n = ren.getRoundRenNo(i);
                Ren ren2 = gb.getRen(n);
                if (ren2.getRoundKuuSu() <= 2) return true;
            }
        }
        return false;
    }
    /**
     * For every chain next to any of this group's chains, a chain already marked dead has all its
     * stones set back to not dead on the board.
     */
    private void setRoundRenDeath(Goban gb) {//死連属性に合わせて周囲の連も変更する
        for (int i = 0; i < ren_no.length; i++) {
            Ren ren = gb.getRen(ren_no[i]);
            for (int n = 0; n < ren.getRoundRenSu(); n++) {
                Ren ren2 = gb.getRen(ren.getRoundRenNo(n));
                if (ren2.getDeath()) {
                    for (int m = 0; m < ren2.getIsiSu(); m++) {
                        gb.setDeath(ren2.getYoso(m), false);
                    }
                }
            }
        }
    }
    /**
     * Within the group's own areas, every point that is not empty is set to alive even when tf is
     * true, so stones inside the areas are not dragged along with the group.
     */
    public void setDeath(boolean tf, Goban gb) {
        death = tf;
        for (int i = 0; i < ren_no.length; i++) {
            Ren ren = gb.getRen(ren_no[i]);
            for (int n = 0; n < ren.getIsiSu(); n++) {
                gb.setDeath(ren.getYoso(n), tf);
            }
        }
        //地のディーステータスも同時に書き換え
        for (int n = 0; n < ji_list.size(); n++) {
            Ji ji = gb.getJi(ji_list.elementAt(n).intValue());
            for (int m = 0; m < ji.getJiSu(); m++) {
                Point point = ji.getYoso(m);
                if (gb.getStatus(point) != KUU) gb.setDeath(point, false);//生存
            }
        }
    }
    //単連ないしの群が死んでいるチェック
    public boolean IsRenDeath(Goban gb) {
        for (int i = 0; i < ren_no.length; i++) {
            Ren ren_in = gb.getRen(ren_no[i]);
            if (ren_in.getDeath() == false) {
                return false;
            }
        }
        return true;
    }
    //★群と関連連を一つの地にする必要がある
    public void GunModifyJiSts(Goban gb) {
        //使用地tblの生成
        int wari_iro;
        // Each stone is written into the board's JiSts table as -1 for KURO and 1 for the other
        // color, before the near targets are reset and everything is marked again through
        // checkJiSts2.
        if (isi_iro == KURO) wari_iro = -1;
        else wari_iro = 1;
        for (int i = 0; i < isi_su; i++) {
            Point p = getYoso(i);//要素
            gb.setJiSts(p, wari_iro);//すべて偽石
        }
        //Nearリスト
        for (int i = 0; i < kl_list.size(); i++) {
            GunFromTo gft = kl_list.elementAt(i);
            Point p = gft.ToBL;
            gb.checkJiSts1(p.x, p.y, 0);//リセット
        }
        //要素
        for (int i = 0; i < isi_su; i++) {
            Point p = getYoso(i);//要素
            gb.checkJiSts2(p.x, p.y);
        }
        //Nearリスト
        for (int i = 0; i < kl_list.size(); i++) {
            GunFromTo gft = kl_list.elementAt(i);
            Point p = gft.ToBL;
            gb.checkJiSts2(p.x, p.y);
            int kl_ken = gft.kankei;
            // Relations 3 or below also mark the point on the far side of the target from the
            // origin when it is empty; relations 4 to 7 mark every empty orthogonal neighbour of
            // the target.
            if (kl_ken <= 3) {
                //カギ受け
                Point k = Basic.GetOverSide(gft.FromBL, p);
                if (gb.getStatus(k) == KUU) gb.checkJiSts2(k.x, k.y);
            } else if (kl_ken <= 7) {
                //これだけはカギ受け
                Vector<Point> tate = gb.getTateYokoLocate(p, KUU);
                for (int n = 0; n < tate.size(); n++) {
                    Point t = tate.elementAt(n);
                    gb.checkJiSts2(t.x, t.y);
                }
            }
        }
        //連内の石とNear先とにより地情報作成★★
        Point bl = getYoso(0);//要素
        //地リストの状況にもとづいて
        gb.copyJiTbl();//地状況のコピー
        int addji = gb.createNewJiAdd(bl);//新地情報
        //周囲の群に連絡する
        int rndGSu = getRoundGunSu();
        // With one adjacent group, that group drops the area numbers returned by removeOldJi,
        // takes the new area, and has its kakeme and eye count redone.
        if (rndGSu == 1) {
            Gun g = gb.getGun(getRoundGunNo(0));
            Vector<Integer> ji = gb.removeOldJi(addji);
            for (int j = 0; j < ji.size(); j++) {
                g.removeJi(ji.elementAt(j).intValue());
            }
            g.addJi(addji);	 //新地を配置
            g.ReCheckKakeme(gb);//石集合の打ち込み確認
            g.ResetMe(gb);
            g.countMe(gb);//群目数計算
        } else if (rndGSu > 1) {
            int gun_ary[] = new int[rndGSu];
            for (int i = 0; i < rndGSu; i++) {
                gun_ary[i] = getRoundGunNo(i);
            }
            //２群以上に分かれる場合の処理
            for (int i = 0; i < rndGSu; i++) {
                Gun g = gb.getGun(gun_ary[i]);
                Vector<Integer> ji = gb.removeOldJi(addji);
                for (int j = 0; j < ji.size(); j++) {
                    g.removeJi(ji.elementAt(j).intValue());
                }
                if (i == 0) {
                    g.addJi(addji);	 //新地を配置
                    g.ReCheckKakeme(gb);//石集合の打ち込み確認
                    g.ResetMe(gb);
                    g.countMe(gb);//群目数計算
                }
                for (int n = 0; n < rndGSu; n++) {
                    if (i != n) g.addLinkGunNo(gun_ary[n]);
                }
            }
        }
    }
    //★群の打ち込みチェック　全部の地
    public int checkKakeme(Goban gb) {
        int count = 0;
        for (int i = 0; i < ji_list.size(); i++) {
            Ji ji_in = gb.getJi(ji_list.elementAt(i).intValue());
            count += ji_in.checkKakeme(gb);
        }
        return count;
    }
    //群に含まれる石のメップリチェックがからんだ再チェック
    public void ReCheckKakeme(Goban gb) {
        // Cleared first, then checked. If the first pass finds any, a second pass runs and its
        // count is not used.
        ResetKakeme(gb);
        if (checkKakeme(gb) > 0) {
            checkKakeme(gb);//再チェック
        }
    }
    public void ResetKakeme(Goban gb) {
        for (int i = 0; i < ji_list.size(); i++) {
            Ji ji_in = gb.getJi(ji_list.elementAt(i).intValue());
            ji_in.ResetKakeme(gb);
        }
    }
    //攻め合いの勝ち負けを決める
    public void SemeaiCheckLost(Goban gb) {
        // A group that has already won is not judged again. Neighbour flags are checked one by
        // one, and only undecided semeai neighbours become candidates.
        if (semeai_win) return;
        int bl_smi = getSemeaiCount(gb);//攻め合い中の隣の群の数
        int bl_gns = getRoundGunSu();
        //隣の群のダメ数
        int dame[] = new int[bl_gns];
        // Sized to all adjacent groups, but only the first count slots are filled.
        int gunno[] = new int[bl_gns];
        int count = 0;
        //隣り合う群のうち攻め合い中のものを集める
        for (int i = 0; i < bl_gns; i++) {
            int tmp = getRoundGunNo(i);
            Gun g = gb.getGun(tmp);
            if (g.getSemeai() == false) continue; //攻め合いでない
            if (g.getSemeaiLost()) continue;     //負け決定済み
            if (g.getSemeaiWin()) continue;     //勝ち決定済み
            // If this group has only one semeai neighbour, a neighbour that is itself racing two
            // or more groups is left out; so are neighbours with exactly 3 eyes.
            if (bl_smi == 1 && g.getSemeaiCount(gb) >= 2) continue;
            if (g.getMeSu() == 3) continue;     //３目のものは処理しない
            gunno[count] = tmp;
            dame[count] = g.countDameSu(gb);
            count++;
        }
        if (count == 0) return;//隣はすべて攻め合いが終わっているとき
        int dame_min = 999; //隣の群の最少ダメ数
        int lastgun = 0;  //隣の群と攻め合い中の別の群の番号
        // With 2 or more candidates, dame_min gets the smallest liberty count, and lastgun gets a
        // semeai neighbour of a candidate other than this group; the last candidate that has one
        // sets it.
        if (count >= 2) {
            for (int i = 0; i < count; i++) {
                if (dame[i] >= dame_min) continue;
                dame_min = dame[i];
            }
            for (int i = 0; i < count; i++) {
                Gun g = gb.getGun(gunno[i]);
                for (int n = 0; n < g.getRoundGunSu(); n++) {
                    int gu3 = g.getRoundGunNo(n);
                    Gun g3 = gb.getGun(gu3);
                    if (g3.getSemeai() == false) continue;
                    if (gun_no == g3.getGunNo()) continue;
                    lastgun = g3.getGunNo();
                    break;
                }
            }
        }

        // Own liberty count, lowered to lastgun's when that is smaller, so a two-group side is
        // judged by its weaker member.
        int dame_ne = countDameSu(gb);//自分のノビ止め
        //２群勝負パターンの場合は少ない方のダメ数とする
        Gun last_g = null;
        if (lastgun > 0) {
            last_g = gb.getGun(lastgun);
            int k1 = last_g.countDameSu(gb);
            if (k1 < dame_ne) dame_ne = k1;
        }
        int aite_gun = 0;  //最後に負けとする群の番号
        for (int i = 0; i < count; i++) {
            Gun g = gb.getGun(gunno[i]);//隣の群
            int medame = g.getMeSu();
            // When several candidates exist, only those at the minimum liberty count are compared;
            // the others are kept as aite_gun.
            if (count >= 2 && dame_min != dame[i]) {
                aite_gun = g.getGunNo();
                continue;
            }
            //片方だけ３目のものは処理しない
            if (MeSu == 3 && g.getMeSu() < 3) continue;
            if (MeSu < 3 && g.getMeSu() == 3) continue;
            int dame_man = g.countDameSu(gb);//ノビ止め
            int limit;
            // The limit is 3 liberties when both sides have no eyes, otherwise 2.
            if (MeSu < 1 && medame < 1) limit = 3;  //自分も相手も目無し
            else limit = 2;
            // The opponent loses at once if its liberties are within the limit. Otherwise both
            // sides under 2 eyes need a lead of 2 or more, and other cases a lead of 3 or more.
            // Example: 6 against 4 with one eye each: 4 is over the limit 2, 4 + 1 = 5 and 6 > 5,
            // so the neighbour loses.
            if (dame_ne > dame_man) {
                if (dame_man <= limit) {
                    g.setSemeaiLost(true, gb);
                    semeai_win = true;
                    if (last_g != null) last_g.setSemeaiWin(true);
                } else if (medame < 2 && MeSu < 2) {
                    dame_man++;
                    if (dame_ne > dame_man) {
                        g.setSemeaiLost(true, gb);
                        semeai_win = true;
                        if (last_g != null) last_g.setSemeaiWin(true);
                    }
                } else {
                    dame_man += 2;
                    if (dame_ne > dame_man) {
                        g.setSemeaiLost(true, gb);
                        semeai_win = true;
                        if (last_g != null) last_g.setSemeaiWin(true);
                    }
                }
            } else if (dame_ne < dame_man) {
                if (dame_ne <= limit) {
                    setSemeaiLost(true, gb);
                    if (last_g != null) last_g.setSemeaiLost(true, gb);
                    //攻め合い中の隣の群はすべて勝ち
                    for (int n = 0; n < bl_gns; n++) {
                        Gun g2 = gb.getGun(getRoundGunNo(n));
                        if (g2.getSemeai()) g2.setSemeaiWin(true);
                    }
                    aite_gun = g.getGunNo();
                } else if (medame < 2 && MeSu < 2) {
                    if (dame_ne + 1 < dame_man) {
                        setSemeaiLost(true, gb);
                        if (last_g != null) last_g.setSemeaiLost(true, gb);
                        g.setSemeaiWin(true);
                        aite_gun = g.getGunNo();
                    }
                } else if (dame_ne + 3 < dame_man) {
                    setSemeaiLost(true, gb);
                    if (last_g != null) last_g.setSemeaiLost(true, gb);
                    g.setSemeaiWin(true);
                    aite_gun = g.getGunNo();
                }
            } else { //ダメ数が同じとき
                if (MeSu == 2 && medame == 0) { //こっちが２眼あれば勝ち
                    if (dame_ne == 3 && dame_man == 3) ;  //三目３眼はあっているとみる
                    else {
                        g.setSemeaiLost(true, gb);//勝ちが決まった
                        semeai_win = true;
                        if (last_g != null) last_g.setSemeaiWin(true);
                    }
                } else if (MeSu == 0 && medame == 2) { //相手が2眼ある逆
                    if (dame_ne == 3 && dame_man == 3) ;  //三目３眼はあっているとみる
                    else {
                        setSemeaiLost(true, gb);
                        if (last_g != null) last_g.setSemeaiLost(true, gb);
                        g.setSemeaiWin(true);
                        aite_gun = g.getGunNo();
                    }
                } else if (dame_ne == 2 && dame_man == 2) {
                    Vector<Point> my_p = getDameLocate();
                    Vector<Point> enemy_p = g.getDameLocate();
                    //ツメ位置の確認
                    Point catline = new Point(0, 0); //共通のダメ位置
                    for (int n = 0; n < 2; n++) {
                        Point p1 = my_p.elementAt(n);
                        for (int m = 0; m < 2; m++) {
                            Point p2 = enemy_p.elementAt(m);
                            if (p1.equals(p2)) {
                                catline = p1;
                                break;
                            }
                        }
                    }
                    if (catline.x > 0) {
                        Point p1 = new Point(0, 0); //自分の残りのダメ
                        for (int n = 0; n < 2; n++) {
                            Point p2 = my_p.elementAt(n);
                            if (p2.equals(catline) == false) {
                                p1 = p2;
                                break;
                            }
                        }
                        Point p2 = new Point(0, 0); //相手の残りのダメ
                        for (int n = 0; n < 2; n++) {
                            Point p3 = enemy_p.elementAt(n);
                            if (p3.equals(catline) == false) {
                                p2 = p3;
                                break;
                            }
                        }
                        if (gb.getUtuTrr(isi_iro ^ HEN, p1)) {
                            g.setSemeaiLost(true, gb);
                            semeai_win = true;
                        } else if (gb.getUtuTrr(isi_iro, p2)) {
                            setSemeaiLost(true, gb);
                            g.setSemeaiWin(true);
                        }
                    }
                }
            }
        }
        // After a win against several candidates, this group's loss flag is cleared, which also
        // calls setDeath(false) and raises the eye counts of non-semeai neighbours. The recorded
        // aite_gun is then made to lose.
        if (semeai_win && count >= 2) {
            setSemeaiLost(false, gb);
            if (aite_gun > 0) {
                Gun g2 = gb.getGun(aite_gun);
                g2.setSemeaiLost(true, gb);
            }
        }
    }
    //★ノビ止め。敵地にいようとも味方の連が近ければ制御制度は利かない
    public int countDameSu(Goban gb) {
        // The list gets every near target with relation 3 or less, but those marked IS_KAKEME are
        // not counted. Example: 3 such points with one kakeme give a list of 3 and a return of 2,
        // so getDameSu can exceed the result.
        dame_locate.clear();
        int count = 0;
        for (int i = 0; i < kl_list.size(); i++) {
            GunFromTo gft = kl_list.elementAt(i);
            if (gft.kankei <= 3) {
                Point p = gft.ToBL;
                dame_locate.add(p);  //ノビ止め
                count++;
                if (gb.getKakeme(p) == IS_KAKEME) count--;
            }
        }
        return count;
    }
    /**
     * Targets with relation 4 to 7 whose CheckTateYoko KUU and HEN entries add up to exactly 3.
     */
    public Vector<Point> getHaneLocate(Goban gb) {
    	Vector<Point> hane_list = new Vector<Point>();
    	for(int i=0;i<kl_list.size();i++){
    		GunFromTo gft=kl_list.elementAt(i);
    		Point p=gft.ToBL;//伸び先
    		int kankei=gft.kankei;
    		if(kankei<4||kankei>7)continue;
    		int tur[]=gb.CheckTateYoko(p);//置く点の味方の助数(0)、敵の助数(3)
    		if((tur[KUU]+tur[HEN])==3)hane_list.add(p);
    	}
    	return hane_list;
    }
    /**
     * A relation 0 to 3 target qualifies only with 3 empty orthogonal points, no own stone and
     * exactly one opposing stone on the corners, one own orthogonal stone, and that stone and the
     * corner stone in a KK_TUKE relation.
     */
    public Vector<Point> getHaneLocate2(Goban gb) {//カカリハネ
    	Vector<Point> hane_list = new Vector<Point>();
    	int e_iro=isi_iro^HEN;
    	for(int i=0;i<kl_list.size();i++){
    		GunFromTo gft=kl_list.elementAt(i);
    		Point p=gft.ToBL;//伸び先
    		int kankei=gft.kankei;
    		if(kankei<0||kankei>3)continue;
    		int tur[]=gb.CheckTateYoko(p);//置く点の味方の助数(0)、敵の助数(3)
    		if(tur[KUU]!=3)continue;
    		int tur2[]=gb.CheckKsm(p);//四隅助数
    		if(tur2[isi_iro]!=0 || tur2[e_iro]!=1)continue;
    		Vector<Point> tate=gb.getTateYokoLocate(p,isi_iro);
    		Vector<Point> ksm=gb.getKsmLocate(p,e_iro);
    		if(tate.size()!=1||ksm.size()!=1)continue;
    		Point tate0=tate.elementAt(0);
    		Point ksm0=ksm.elementAt(0);
    		int k=Kankei.Kankei2Point(tate0,ksm0);
    		if(k!=KK_TUKE)continue;
    		hane_list.add(p);
    	}
    	return hane_list;
    }
    public Vector<Point> getDameLocate() {
        return dame_locate;
    }
    public int getDameSu() {
        return dame_locate.size();
    }
    public void addKiruLocate(Point p) {
        kr_locate.add(p);
    }
    public Vector<Point> getKiruLocate() {
        return kr_locate;
    }
    public int getLinkGunSu() {
        return link_gun_list.size();
    }
    public int getLinkGunNo(int n) {
        return link_gun_list.elementAt(n).intValue();
    }
    public void addLinkGunNo(int n) {
        // Duplicate handling is left to Util.addInteger; getMeSu(gb) adds one eye count per entry
        // in this list.
        Util.addInteger(link_gun_list, n);
    }
    //★セキのチェック=陣地番号でセキは終わり
    public void CheckSeki(Goban gb) {
        for (int i = 0; i < ji_list.size(); i++) {
            Ji ji = gb.getJi(ji_list.elementAt(i).intValue());
            boolean b = ji.getSeki();
            if (b == true) {
                seki = true;
                //隣の群に通知
                for (int n = 0; n < this.getRoundGunSu(); n++) {
                    Gun g = gb.getGun(getRoundGunNo(n));
                    boolean sin = g.getDeathLevel1();
                    if (sin) {
                        g.setDeath(false, gb);
                        g.setSeki(true);
                    }
                }
                break;
            }
        }
    }
    //★攻め合いのセキ確認
    public void CheckSemeaiSeki(Goban gb) {
        // Works only for an undecided semeai and reads both groups' dame lists from their last
        // countDameSu.
        if (semeai == false) return;
        if (semeai_lost) return;
        if (semeai_win) return;
        int e_iro = isi_iro ^ HEN;//敵白黒
        for (int n = 0; n < getRoundGunSu(); n++) {
            Gun g = gb.getGun(getRoundGunNo(n));
            if (g.getSemeai() == false) continue;
            if (g.getSemeaiLost()) continue;
            if (g.getSemeaiWin()) continue;
            // Both groups must have exactly 2 listed liberties.
            if (dame_locate.size() != 2) continue;
            Vector<Point> list = g.getDameLocate();
            if (list.size() != 2) continue;
            //自分のダメに敵が打てる点があればセキではない
            boolean check = false;
            for (int k = 0; k < dame_locate.size(); k++) {
                Point p = dame_locate.elementAt(k);
                if (gb.getUtenai(e_iro, p) || gb.getUtuTrr(e_iro, p)) continue;
                check = true;
                break;
            }
            if (check) continue;
            //相手のダメに味方が打てる点があればセキではない
            check = false;
            for (int k = 0; k < list.size(); k++) {
                Point p = list.elementAt(k);
                if (gb.getUtenai(isi_iro, p) || gb.getUtuTrr(isi_iro, p)) continue;
                check = true;
                break;
            }
            if (check) continue;
            seki = true;
            setDeath(false, gb);
            g.setDeath(false, gb);
            g.setSeki(true);
        }
    }
    //★高目、低目の判断
    public boolean isSmallPack() {
        for (int i = 0; i < yoso.size() - 1; i++) {
            Point bl1 = yoso.elementAt(i);
            for (int n = 1; n < yoso.size(); n++) {
                Point bl2 = yoso.elementAt(n);
                if (Kankei.Kankei2Point(bl1, bl2) > 4) {
                    return false;
                }
            }
        }
        return true;
    }
    //★五、六構え
    public boolean is3sen4senPack(Goban gb) {
        for (int i = 0; i < yoso.size(); i++) {
            Point bl1 = yoso.elementAt(i);
            int nansen = gb.Nansen(bl1);
            boolean b = true;
            if (nansen > 4 || nansen < 3) b = false;
            if (b == false) return false;
        }
        return true;
    }
    public boolean is2sen3senPack(Goban gb) {
        for (int i = 0; i < yoso.size(); i++) {
            Point bl1 = yoso.elementAt(i);
            int nansen = gb.Nansen(bl1);
            boolean b = true;
            if (nansen > 3 || nansen < 2) b = false;
            if (b == false) return false;
        }
        return true;
    }
    //★石三個以上で群近い第一間選別
    public Point getHirakuSen(Goban gb, int sen, int n) {
        Point max = new Point(0, 0);
        int max0 = 0;
        for (int i = 0; i < kl_list.size(); i++) {
            GunFromTo gft = kl_list.elementAt(i);
            Point p = gft.ToBL;
            if (gb.Nansen(p) != sen) continue;
            int kf = Kankei.Kankei2Point(p, gft.FromBL);
            if (kf > n) continue;
            if (kf >= 8) continue;
            int[] k = gb.CheckTateYoko(p);
            if (k[KUU] != 4) continue;//カカリ味方助数４
            if (kf <= max0) continue;
            max0 = kf;
            max = p;
        }
        return max;
    }
    //★相手駄目群との関係・後詰め優先アルゴリズム
    public boolean isSumi(Goban gb) {
        for (int i = 0; i < yoso.size(); i++) {
            Point bl = yoso.elementAt(i);
            Point po = gb.getSumiLocate(bl);
            if (po.x > 5) return false; //高目含む
            if (po.y > 5) return false; //高目含む
        }
        return true;
    }
    //★二間開き打ち・変化型
    public Vector<Point> getHiraku2ken(Goban gb) {
        Vector<Point> num = new Vector<Point>();
        for (int i = 0; i < kl_list.size(); i++) {
            GunFromTo gft = kl_list.elementAt(i);
            Point bl2 = gft.ToBL;
            int nansen = gb.Nansen(bl2);
            if (nansen != 3 && nansen != 4) continue;
            Point bl1 = gft.FromBL;
            int kankei = Kankei.Kankei2Point(bl2, bl1);
            if (kankei != KK_2KEN) continue;
            int kutou[] = gb.CheckRound(bl2);
            if (kutou[KUU] != 8) continue;//周囲に石はない
            num.add(bl2);
        }
        return num;
    }
    //★この地を含む群かどうか
    public boolean isContainJino(int jino) {
        for (int i = 0; i < ji_list.size(); i++) {
            int tmp = ji_list.elementAt(i).intValue();
            if (jino == tmp) {
                return true;
            }
        }
        return false;
    }
}
