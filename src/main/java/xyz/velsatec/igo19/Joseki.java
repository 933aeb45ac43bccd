/*
 * Finds candidate moves for well-known corner patterns and for the head of two stones, and
 * registers them with Hyoka. SearchJoseki stores the board and both colours in static fields,
 * clears the buffered list, and then checks each of the four corner areas. Each area is routed by
 * how many stones sit on and around it, then by each stone's corner position (getSumiLocate), its
 * line (Nansen) and its relation to nearby stones (Kankei2Point). Some handlers score a point
 * straight away with Hyoka.addKoho. Others buffer it in koho_list, which addKohoAll later
 * registers with one shared value and existJoseki checks for nearness. All state is static, so
 * SearchJoseki must run before addKohoAll or existJoseki, and each run replaces the previous
 * board, colours and list.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Inherits from Tamesu and takes constants from GoConst: KUU for an empty point, KURO and SIRO for
 * the colours, HEN to flip a colour, and the KK_ relation codes; the unqualified TamesiUtu,
 * TamesiModosu and h_gbn used below are inherited members.
 */
public class Joseki
    extends Tamesu implements GoConst
{
    /**
     * Set only by SearchJoseki; every handler reads the current search's position through it, so
     * calling a handler before any search would use a null board.
     */
    private static Goban board;
    /**
     * Colour of the side being searched for, compared against stone statuses to choose between the
     * "own stone" and "opponent stone" branches.
     */
    protected static int my_isi;
    /**
     * Always my_isi XOR HEN, recomputed in SearchJoseki, so the two fields stay opposite colours.
     */
    protected static int your_isi;
    /**
     * Candidates buffered during one search; cleared at the start of SearchJoseki and read later
     * by addKohoAll and existJoseki, so it must not be cleared between those calls.
     */
    private static Vector<PointMessage> koho_list = new Vector<PointMessage>();
    
    /**
     * addKoho
     *
     * @param point Point
     */
    private static void addKoho(Point point)
    {
        // Logs only when the point is (4,2); the point is added either way.
        if(point.x == 4 && point.y == 2) Log.e("Joseki", "(" + point.x + "," + point.y + ")");
        // A null message is stored here, so addKohoAll passes null as the message for points added
        // through this overload.
        PointMessage koho = new PointMessage(point, null);
        // No duplicate check, so a point buffered by two handlers is listed twice and registered
        // twice by addKohoAll.
        koho_list.add(koho );
    }
    /**
     * addKoho
     *
     * @param point Point
     * @param msg String
     */
    private static void addKoho(Point point, String msg)
    {
        // Logs only for (2,16); it has no effect on what is added.
        if(point.x == 2 && point.y == 16) Log.e("Joseki", "(" + point.x + "," + point.y + ")");
        // The message is kept with the point and handed to Hyoka.addKoho when addKohoAll runs.
        PointMessage koho = new PointMessage(point, msg);
        koho_list.add(koho );
    }
    /**
     * addKohoCheckRound
     *
     * @param point Point
     * @param value int
     */
    private static void addKohoCheckRound(Point point,
                                          int value)
    {
        // Occupied points are dropped first.
        if( board.getStatus(point) != KUU) return;
        
        // CheckRound returns counts indexed by status; the KUU entry counts empty points around
        // the point.
        int[] nums = board.CheckRound(point);
        // Exactly 8 empty points around is required, so any stone counted by CheckRound rejects
        // the move.
        if( nums[KUU] != 8) return;
        
        // Unlike addKohoWithCheck, this scores the point at once with its own value and does not
        // buffer it, so existJoseki never sees it.
        Hyoka.addKoho(point, value);
    }
    /**
     * addKohoWithCheck
     *
     * @param point Point
     */
    private static void addKohoWithCheck(Point point)
    {
        // Logs only for (3,6); the checks below still run.
        if(point.x == 3 && point.y == 6) Log.e("Joseki", "(" + point.x + "," + point.y + ")");

        // Same two filters as addKohoCheckRound (empty point, empty count of 8), but a point that
        // passes is buffered without a value instead of being scored now.
        if( board.getStatus(point) != KUU) return;
        
        int[] nums = board.CheckRound(point);
        if( nums[KUU] != 8) return;
        
        PointMessage koho = new PointMessage(point, null);
        koho_list.add(koho );
    }
    /**
     * existJoseki
     *
     * @param koho Point
     * @return boolean
     */
    public static boolean existJoseki(Point koho)
    {
        // Linear scan over the buffered candidates; on an empty list the loop is skipped and false
        // is returned.
        for (int i = 0; i < koho_list.size(); i++)
        {
                    Point point = koho_list.elementAt(i).getPoint();
                    // Relation codes are compared numerically: any code of 7 or less counts as
                    // near, and the first such candidate ends the search with true.
                    int kankei = Kankei.Kankei2Point(point, koho);
            if(kankei <= 7)
            {
                return true;
            }
        }
        return false;
    }
    /**
     * 定石を実行する位置を検索する。
     * @param _board
     * @param _isi
     */
    static void SearchJoseki(Goban _board, int _isi)
    {
        // The static fields must be set before any handler runs, because every handler reads
        // board, my_isi and your_isi.
        board = _board;
        my_isi = _isi;
        your_isi = _isi ^ HEN;
        // Clearing here keeps candidates from an earlier position out of this search's list.
        koho_list.clear();
        
        // Set before any Hyoka.addKoho call in this search.
        Hyoka.setName("Joseki");
        
        // Corner patterns run first, then the head-of-two-stones scan; both add to the same Hyoka
        // state and koho_list.
        JosekiSumi();
        Hane2head();
    }
    /**
     * 候補をすべて評価に登録する。
     * @param value
     */
    public static void addKohoAll(int value)
    {
        // Collects the coordinates as text, for example "(4,3)(16,3)", so a single log line lists
        // everything registered.
        String msg = "";
        for (int i = 0; i < koho_list.size(); i++)
        {
            PointMessage koho = koho_list.elementAt(i);
            Point point = koho.getPoint();
            // Every buffered point gets the same value, with the message stored at buffer time
            // (null for points added without one).
            Hyoka.addKoho(point, value, koho.getMessage());
            msg = msg + "(" + point.x + "," + point.y + ")";
        }
        
        // Logged once after the loop, even when nothing was buffered.
        Log.e("Joseki", msg);
    }
    /**
     * すみの定石検索
     *
     */
    private static void JosekiSumi()
    {
        // すみの石を検索する
        int edge = board.getBanSize() - 3;
        // edge is the board size minus 3, so on a 19 board the four centres checked are (4,4),
        // (16,4), (16,16) and (4,16).
        JosekiSumi4(4, 4);
        JosekiSumi4(edge, 4);
        JosekiSumi4(edge, edge);
        JosekiSumi4(4, edge);
    }
    /**
     * すみの定石検索
     * @param x
     * @param y
     */
    private static void JosekiSumi4(int x, int y)
    {
        // getCountIsi counts a stone on the centre point plus the black and white stones
        // CheckRound reports around it.
        int isiCount = getCountIsi(x, y);
        // Only counts of 1, 2 or 3 are handled; an empty area or one with 4 or more stones adds
        // nothing.
        if(isiCount == 1)
        {
            SumiIsi1(x, y);
        }
        else if(isiCount == 2)
        {
            SumiIsi2(x, y);
        }
        else if(isiCount == 3)
        {
            SumiIsi3(x, y);
        }
    }
    /**
     * すみ１個石の場合
     * @param x
     * @param y
     */
    private static void SumiIsi1(int x, int y)
    {
        // 石の位置を求める
        Point isi_locate = getIsiLocate1(x, y);
        // isi_locate is the single stone of this area: the centre itself if occupied, otherwise
        // the one stone around it.
        Locate locate_info = board.getLocateInfo(isi_locate);
        // The corner-relative position picks the pattern: (4,4) is handled as hoshi, and only the
        // exact pairs tested below lead anywhere.
        Point sumi_locate = board.getSumiLocate(isi_locate);
        // A hoshi stone with something inside its Ookeima area goes to the multi-stone hoshi
        // logic; otherwise the plain hoshi answers apply.
        if( sumi_locate.x == 4 && sumi_locate.y == 4)
        {
            // 星にある
            if( locate_info.existInsideOokeima(board))
            {
                // 大大ケイマの中に石がある
                SumiHoshiIsi1(isi_locate);
                // Returning here keeps the plain Hoshi answers from also being added.
                return;
            }
            // Lone hoshi stone: score the third-line keima points.
            Hoshi(isi_locate);
            return;
        }
        else if( locate_info.existInsideOkeima(board))
        {
            // 大ケイマの中に石がある。
            if( sumi_locate.x == 3 && sumi_locate.y == 3)
            {
                SansanKakari(isi_locate);
            }
            // With a stone inside the Okeima area, only a 3-3 stone is handled; every other
            // position returns with nothing added.
            return;
        }
        else {
            // 大ケイマの中に石がない
            if( sumi_locate.x == 3)
            {
                // x is tested before y, so (3,3), (3,4) and (3,5) go to SanSan, Komoku and
                // Mokuhazushi; for x of 4 only (4,5) matches Takamoku.
                if( sumi_locate.y == 3)
                {
                    // すみ三三
                    SanSan(isi_locate);
                }
                else if( sumi_locate.y == 4)
                {
                    // すみ三四
                    Komoku(isi_locate);
                }
                else if( sumi_locate.y == 5)
                {
                    // すみ三五
                    Mokuhazushi(isi_locate);
                }
            }
            else
            if( sumi_locate.x == 4)
            {
                // Any other corner position falls through with nothing added.
                if( sumi_locate.y == 5)
                {
                    // すみ四五
                    Takamoku(isi_locate);
                }
            }
        }
    }
    /**
     * すみ１個石の場合、それが星の場合。
     */
    private static void SumiHoshiIsi1(Point hoshi_locate)
    {
        // Guard repeated so the method does nothing if called for a stone not at (4,4) in corner
        // terms.
        Point sumi_locate = board.getSumiLocate(hoshi_locate);
        if( sumi_locate.x != 4 || sumi_locate.y != 4)
        {
            return;
        }
        Locate locate_info = board.getLocateInfo(hoshi_locate);
        // 自分の石関係を調べる
        Vector<Point> localte_list = locate_info.getLocateMyNear(board, 55);
        Vector<Point> my_koke_onaji = new Vector<Point>();
        for ( int i = 0; i < localte_list.size(); i++)
        {
            Point point = localte_list.elementAt(i);
            // A stone below the third line ends the whole method, so no hoshi pattern is tried at
            // all when such a stone is near.
            int nansen = board.Nansen(point);
            if( nansen >= 3 && nansen <= 5)
            {
                // 三線から五線の石を対象にする
                my_koke_onaji.add(point);
            }
            else if(nansen >= 6)
            {
                // 六線以上の石は無視する。
                continue;
            }
            else
            {
                // Returning here, not continuing, means one low stone cancels every answer for
                // this hoshi.
                return;
            }
        }
        // 相手の石関係を調べる
        localte_list = locate_info.getLocateYourNear(55);
        Vector<Point> your_koke_onaji = new Vector<Point>();
        for ( int i = 0; i < localte_list.size(); i++)
        {
            Point point = localte_list.elementAt(i);
            // Same line test as the first list, so one low opposing stone also cancels the method.
            int nansen = board.Nansen(point);
            if( nansen >= 3 && nansen <= 5)
            {
                // 三線から五線の石を対象にする
                your_koke_onaji.add(point);
            }
            else if(nansen >= 6)
            {
                // 六線以上の石は無視する。
                continue;
            }
            else
            {
                return;
            }
        }
        // Dispatch by the two kept counts: (1,0) simari, (0,1) kakari, (more than 1,0) and (0,more
        // than 1) the two-stone forms, (1,1) the reply to a kakari; any other mix, such as 2 and
        // 1, adds nothing.
        if(my_koke_onaji.size() == 1 && your_koke_onaji.size() == 0)
        {
            // こちらに１個あり、あちらになし
            // 星からシマリ
            Point my_hoshi = my_koke_onaji.elementAt(0);
            // HoshiSimari decides from the relation between the two stones and from the hoshi
            // stone's colour.
            HoshiSimari(hoshi_locate, my_hoshi);
        }
        else
        if(my_koke_onaji.size() == 0 && your_koke_onaji.size() == 1)
        {
            // こちらになく、あちらに１個あり
            // 星からカカリ
            Point your_hoshi = your_koke_onaji.elementAt(0);
            HoshiKakari(hoshi_locate, your_hoshi);
        }
        else
        if(my_koke_onaji.size() > 1 && your_koke_onaji.size() == 0)
        {
            // こちらに複数あり、あちらにない。
            // 星からシマリ、２個
            HoshiSimari2(hoshi_locate, my_koke_onaji);
        }
        else
        if(my_koke_onaji.size() == 0 && your_koke_onaji.size() > 1)
        {
            // こちらになく、あちらに複数あり。
            // 星からカカリ、２個
            HoshiKakari2(hoshi_locate, your_koke_onaji);
        }
        else
        if(my_koke_onaji.size() == 1 && your_koke_onaji.size() == 1)
        {
            // 一個ずつ
            // 星からカカリの受け
            Point my_hoshi = my_koke_onaji.elementAt(0);
            Point your_hoshi = your_koke_onaji.elementAt(0);
            HosiKakariUke(hoshi_locate, my_hoshi, your_hoshi);
        }
    }
    /**
     * 星からシマリをする。
     */
    private static void HoshiSimari(Point hoshi_locate, Point my_hoshi)
    {
                // Logged on every call, even when the relation matches no branch below.
                Log.e("Joseki", "星からシマリ");
        // One handler per relation; relations other than these five add nothing.
        int kankei = Kankei.Kankei2Point(hoshi_locate, my_hoshi);
        if (kankei == KK_1KEN)
        {
            // 星から一間の場合
            HoshiSimari1ken(hoshi_locate, my_hoshi);
        }
        else
        if (kankei == KK_2KEN)
        {
            // 星から二間の場合
            HoshiSimari2ken(hoshi_locate, my_hoshi);
        }
        else
        if (kankei == KK_KEIMA)
        {
            // 星から桂馬の場合
            HoshiSimariKeima(hoshi_locate, my_hoshi);
        }
        else
        if (kankei == KK_OKEIMA)
        {
            // 星から大桂馬
            HoshiSimariOkeima(hoshi_locate, my_hoshi);
        }
        else
        if (kankei == KK_OOKEIMA)
        {
            // 星から大大桂馬
            HoshiSimariOokeima(hoshi_locate, my_hoshi);
        }
    }
    /**
     * 星から２個の場合。
     */
    private static void HoshiSimari2(Point point1, Vector<Point> list)
    {
        // Every listed stone is checked: a second-line stone or a third-line stone at KK_KOSUMI
        // cancels the 3-3 answer.
        for (int i = 0; i < list.size(); i++)
        {
            Point koho2 = list.elementAt(i);

             // board.Nansen gives the stone's line from the edge.
             int nansen = board.Nansen(koho2);
            if( nansen == 2)
            {
                // 二線の場合
                return;
            }
             // The relation is taken from the hoshi stone to each listed stone.
             int kankei = Kankei.Kankei2Point(point1, koho2);
            if( kankei == KK_KOSUMI && nansen == 3)
            {
                return;
            }
        }
        // 星から２個のシマリ、三々に打つ。
        int max_ksn = board.getBanSize();
        // On a 19 board sansan_sen = 17 and hoshi_sen = 16, so a hoshi at (16,4) gets its 3-3 at (17,3).
        // Only the four exact hoshi points match; any other point1 adds nothing.
        int sansan_sen = max_ksn - 2;
        int hoshi_sen = max_ksn - 3;
        // Scored directly with value 19 rather than buffered, so addKohoAll's value does not apply
        // to it.
        if (point1.x == 4 && point1.y == 4)
        {
            // 左上
            Hyoka.addKoho(new Point(3, 3), 19);
        }
        else
        if (point1.x == hoshi_sen && point1.y == 4)
        {
            // 右上
            Hyoka.addKoho(new Point(sansan_sen, 3), 19);
        }
        else
        if (point1.x == 4 && point1.y == hoshi_sen)
        {
            // 左下
            Hyoka.addKoho(new Point(3, sansan_sen), 19);
        }
        else
        if (point1.x == hoshi_sen && point1.y == hoshi_sen)
        {
            // 右下
            Hyoka.addKoho(new Point(sansan_sen, sansan_sen), 19);
        }
    }
    /**
     * 星からカカリ、２個。
     * @param point1
     * @param list
     */
    private static void HoshiKakari2(Point point1, Vector<Point> list)
    {
        // Only exactly two approaching stones are handled; a larger list returns at once.
        if (list.size() != 2) return;

        // １個の距離を区別する。
        Vector ken_list = new Vector();
        Vector keima_list = new Vector();
        Vector ookeima_list = new Vector();
        // The counters record each stone's line and its relation to the hoshi, which together
        // select one of three patterns.
        int san_sen = 0;                // 三線の数
        int yon_sen = 0;                // 四線の数
        int ookeima_kuro = 0;
        int ken_kuro = 0;
        int keima_kuro = 0;
        for(int i = 0; i < list.size(); i++)
        {
            Point point2 = list.elementAt(i);
             // A second-line stone cancels the whole pattern, as does a third-line stone at
             // KK_KOSUMI.
             int nansen = board.Nansen(point2);
            if( nansen == 2)
            {
                // 二線の場合
                return;
            }
             int kankei = Kankei.Kankei2Point(point1, point2);
            if( kankei == KK_KOSUMI && nansen == 3)
            {
                return;
            }
            if(nansen == 3)
            {
                san_sen++;
            }
            else
            if(nansen == 4)
            {
                // This counts fourth-line stones, as its comment says.
                yon_sen++;
            }
            // Relations other than KK_KEIMA, KK_1KEN and KK_OKEIMA are counted in neither the
            // relation counters nor the lists.
            if(kankei == KK_KEIMA)
            {
                keima_kuro++;
                keima_list.add(point2);
            }
            else
            if(kankei == KK_1KEN)
            {
                ken_kuro++;
                ken_list.add(point2);
            }
            else
            if(kankei == KK_OKEIMA)
            {
                // ookeima_kuro and ookeima_list record KK_OKEIMA stones despite their names.
                ookeima_kuro++;
                ookeima_list.add(point2);
            }
        }
        // Because this is an else-if chain, two third-line stones that are not both KK_KEIMA end
        // here, and the two-Okeima branch is never tried for them.
        if(san_sen == 2)
        {
            // 二つとも三線にあるときだけ反応する。
            if(keima_kuro == 2)
            {
                // 星を両方から桂馬カカリ
                Point point2 = (Point)keima_list.elementAt(0);
                Point point3 = (Point)keima_list.elementAt(1);
                HoshiKakari2KeimaKeima(point1, point2, point3);
            }
        }
        else
        if(san_sen == 1 && yon_sen == 1)
        {
            // 桂馬と一間の混在カカリ
            if(keima_kuro == 1 && ken_kuro == 1)
            {
                Point keima = (Point)keima_list.elementAt(0);
                Point ken = (Point)ken_list.elementAt(0);
                HoshiKakari2Keima1ken(point1, keima, ken);
            }
        }
        else
        if(ookeima_kuro == 2)
        {
            // 星へ大桂馬カカリ２個
            Point point2 = (Point)ookeima_list.elementAt(0);
            Point point3 = (Point)ookeima_list.elementAt(1);
            HoshiKakari2OKeima(point1, point2, point3);
        }
    }
    /**
     * 星へ大桂馬カカリ２個。
     */
    private static void HoshiKakari2OKeima(Point point1, Point point2, Point point3)
    {
        // Only the case where the two approaching stones are KK_1KEN from each other is handled.
        int kankei = Kankei.Kankei2Point(point2, point3);
        if(kankei == KK_1KEN)
        {
            // 大桂馬の２個カカリで１間
            Point point = point1;
            if( board.Nansen(point1) != 3)
            {
                point = point2;
            }
            // Element 1 of the BetweenKeima1 result is passed with point1 through GetOverSide2 and
            // scored directly with 28.
            Point[] point9 = Kankei.BetweenKeima1(point1, point);
            Point point4 = point9[1];
            point4 = Basic.GetOverSide2(point4, point1);
            Hyoka.addKoho(point4, 28);
        }
    }
    /**
     * 星へ桂馬カカリ２件。
     * @param point1 星の交点
     * @param point2
     * @param point3
     */
    private static void HoshiKakari2KeimaKeima(Point point1,
                                        Point point2,
                                        Point point3)
    {
                // Logged before the counts are checked, so it appears even when nothing is added.
                Log.e("Joseki", "星へ両カカリ(桂馬、桂馬)");
          // keimas is built from the hoshi and the first approach; point9 below uses the second
          // approach.
          Point[] keimas = Kankei.BetweenKeima1(point1, point2);
          int isi_iro = board.getStatus(point1);
        Locate locate_info = board.getLocateInfo(point1);
        int my_okeima_count = locate_info.countMyIsiInsideOkeima(board);
        int your_okeima_count = locate_info.countYourInsideOkeima();
        // Requires no Okeima stones of one count and exactly two of the other, as reported by the
        // Locate of the hoshi.
        if( my_okeima_count == 0 && your_okeima_count == 2)
        {
            // The two element-4 points are buffered only for the my_isi colour and only with an
            // empty count of 8 around them.
            if( isi_iro == my_isi && board.CheckRound(keimas[4])[KUU] == 8)
            {
                addKoho(keimas[4]);
            }
            // 三々に開く
            Point koho2 = Basic.GetOverSide(keimas[3], keimas[2]);
            // This point is scored with 30 for either colour and without any emptiness check.
            Hyoka.addKoho(koho2, 30);
            
            Point[] point9 = Kankei.BetweenKeima1(point1, point3);
            if( isi_iro == my_isi && board.CheckRound(point9[4])[KUU] == 8)
            {
                addKoho(point9[4]);
            }
        }
    }
    /**
     * 星へ両カカリ（桂馬、一間）。
     */
    private static void HoshiKakari2Keima1ken(Point point1, Point keima, Point ken)
    {
        // The two approaching stones must be KK_OHAZAM from each other; any other relation returns
        // before logging.
        int kankei = Kankei.Kankei2Point(keima, ken);
        if( kankei != KK_OHAZAM)
        {
            return;
        }
                Log.e("Joseki", "星へ両カカリ(桂馬、一間)");
        int isi_iro = board.getStatus(point1);
        Locate locate_info = board.getLocateInfo(point1);
        int my_okeima_count = locate_info.countMyIsiInsideOkeima(board);
        int your_okeima_count = locate_info.countYourInsideOkeima();
        // Same count condition as the keima-keima case: 0 and 2.
        if( my_okeima_count == 0 && your_okeima_count == 2)
        {
            // The hazama points are added without emptiness checks: elements 3 and 7 when the
            // hoshi stone is my_isi, element 6 otherwise.
            Point[] hazamas = Kankei.BetweenHazama(keima, ken);
            if( isi_iro == my_isi)
            {
                addKoho(hazamas[3]);
                addKoho(hazamas[7]);
            }
            else
            {
                addKoho(hazamas[6]);
            }
        }
    }
    /**
     * 星からシマリ、大大桂馬。
     */
    private static void HoshiSimariOokeima(Point point1, Point onaji)
    {
        // isi_iro is the hoshi stone's colour; my_isi picks the own-stone branch.
        int isi_iro = board.getStatus(point1);
        Point[] points = Kankei.BetweenKeima1(point1, onaji);
        Point point4 = points[3];
        if(isi_iro == my_isi)
        {
            // 大桂馬に置く。
            Point koho2 = points[5];

            // 相手の石を試しに打つ。
            TamesiUtu(your_isi, koho2);
            // 愚形かどうか調査する。
                    h_gbn.initRenJiGun();
            Gun gun = h_gbn.getGun(onaji);
            // Fewer than 4 from getMeSu on the partner stone's group after the trial move leads to
            // two answers with value 30.
            if(gun.getMeSu() < 4)
            {
                // 愚形ならば。
                Hyoka.addKoho(point4, 30);
        
                Point point8 = Basic.GetOverSide2(points[1], point1);
                // The second answer needs an empty point with an empty count of 8 on the live
                // board.
                if(board.getStatus(point8) == KUU && board.CheckRound(point8)[KUU] == 8)
                {
                    Hyoka.addKoho(point8, 30);
                }
            }
            // Undoes the trial move on both paths, before any later board reads, so it must stay
            // after the group check.
            TamesiModosu();
            koho2 = points[1];
            // points[1] is buffered whether or not the trial check found anything.
            addKoho(koho2);
        }
        else
        {
            // 相手の石をあつかう。
            Point koho2 = Basic.GetOverSide(point4, points[1]);
            // Two points are buffered for the opponent's hoshi, the second built from the first.
            addKoho(koho2);
            // そのとなり。
            koho2 = Basic.GetOverSide2(koho2, Basic.GetOverSide(points[2], points[0]));
            addKoho(koho2);
        }
    }
    /**
     * 星からシマリ、大桂馬。
     */
    private static void HoshiSimariOkeima(Point point1, Point onaji)
    {
        // hoshi_iro selects one answer for my_isi and two otherwise.
        int hoshi_iro = board.getStatus(point1);
        Point[] points = Kankei.BetweenKeima1(point1, onaji);
        if( hoshi_iro == my_isi)
        {
            // 高ガカリ。
            Point koho2 = Basic.GetOverSide(points[3], points[0]);
            // A single buffered point built from points[3] and points[0].
            addKoho(koho2);

        }
        else
        {
            // 相手の石をあつかう。
            Point koho2 = points[3];
            koho2 = Basic.GetOverSide(koho2, points[1]);
            // 三々に開く。
            addKoho(koho2);
            // そのとなり。
            koho2 = points[2];
            koho2 = Basic.GetOverSide(koho2, points[0]);
            // Both opponent-side points are buffered without checks on the board.
            addKoho(koho2);
        }
    }
    /**
     * 星からシマリ二間の場合。
     * @param hoshi
     * @param koho
     */
    private static void HoshiSimari2ken(Point hoshi, Point koho)
    {
        // point9 is read in rows of three by the swap below.
        Point[] point9 = Kankei.BetweenKen(hoshi, koho);

        // 色を合わせる
        if( board.Nansen(point9[6]) == 5)
        {
            for ( int i = 0; i < 3; i++)
            {
                Point tmp_point = point9[i * 3];
                point9[i * 3] = point9[i * 3 + 2];
                point9[i * 3 +2] = tmp_point;
            }
        }
        // Both branches buffer two points; they differ only in the first one, built from element 1
        // for my_isi and element 0 otherwise.
        if( board.getStatus(hoshi) == my_isi)
        {
            Point koho2;
            // 星へのマガリ
            koho2 = Basic.GetOverSide(point9[3], point9[1]);
            addKoho(koho2);

            koho2 = Basic.GetOverSide(point9[4], point9[1]);
            addKoho(koho2);
        }
        else
        {
            Point koho2;
            // 三々ヘ侵入
            koho2 = Basic.GetOverSide(point9[3], point9[0]);
            addKoho(koho2);

            koho2 = Basic.GetOverSide(point9[4], point9[1]);
            addKoho(koho2);
        }
    }
    /**
     * 星からシマリ一間の場合。
     * @param hoshi
     * @param koho
     */
    private static void HoshiSimari1ken(Point hoshi, Point koho)
    {
        Point[] point9 = Kankei.BetweenKen(hoshi, koho);
        int my_iro = board.getStatus(hoshi);

        // 色を合わせる
        if( board.Nansen(point9[6]) == 5)
        {
            for ( int i = 0; i < 3; i++)
            {
                Point tmp_point = point9[i * 3];
                point9[i * 3] = point9[i * 3 + 2];
                point9[i * 3 +2] = tmp_point;
            }
        }
        
        // my_iro is the hoshi stone's colour; for my_isi one point is buffered, otherwise two.
        if( my_iro == my_isi)
        {
            Point koho2;
            // 星へのマガリ
            koho2 = Basic.GetOverSide(point9[3], point9[1]);
            addKoho(koho2);

        }
        else
        {
            Point koho2;
            // 三々ヘ侵入
            koho2 = Basic.GetOverSide(point9[3], point9[0]);
            addKoho(koho2);

            koho2 = Basic.GetOverSide(point9[4], point9[1]);
            addKoho(koho2);
        }
    }
    /**
     * 星からシマリ桂馬の場合。
     * @param hoshi
     * @param koho
     */
    private static void HoshiSimariKeima(Point hoshi, Point koho)
    {
        // The colour of the hoshi stone picks the branch.
        int my_iro = board.getStatus(hoshi);
        Point[] point9 = Kankei.BetweenKeima1(hoshi, koho);

        if( my_iro == my_isi)
        {
            // 高ガカリ
            Point koho2;
            koho2 = Basic.GetOverSide(point9[3], point9[0]);
            // Scored at once with 20, unlike the opponent branch, which buffers.
            Hyoka.addKoho(koho2, 20);
        }
        else
        {
            Point koho2;
            // 三々ヘ侵入
            koho2 = Basic.GetOverSide(point9[3], point9[1]);
            addKoho(koho2);
            // 高ガカリ
            koho2 = Basic.GetOverSide(point9[2], point9[0]);
            // Both opponent-side points are buffered without emptiness checks.
            addKoho(koho2);
        }
    }
    /**
     * 星からカカリ
     * @param point1
     * @param point2
     */
    private static void HoshiKakari(Point point1, Point point2)
    {
        // Logged on every call; unlike HoshiSimari there is no KK_OOKEIMA branch, so that relation
        // adds nothing here.
        Log.e("Joseki", "星にカカリ");
        int kankei = Kankei.Kankei2Point(point1, point2);
        if (kankei == KK_1KEN)
        {
            // 星から一間の場合
            HoshiKakari1ken(point1, point2);
        }
        else
        if (kankei == KK_2KEN)
        {
            // 星から二間の場合
            HoshiKakari2ken(point1, point2);
        }
        else
        if (kankei == KK_KEIMA)
        {
            // 星から桂馬の場合
            HoshiKakariKeima(point1, point2);
        }
        else
        if (kankei == KK_OKEIMA)
        {
            // 星から大桂馬
            HoshiKakariOKeima(point1, point2);
        }
    }
    /**
     * 星から一間。
     * @param hoshi
     * @param koho
     */
    private static void HoshiKakari1ken(Point hoshi, Point koho)
    {
        Point[] point9 = Kankei.BetweenKen(hoshi, koho);

        // 色を合わせる
        if( board.Nansen(point9[6]) == 5)
        {
            for ( int i = 0; i < 3; i++)
            {
                Point tmp_point = point9[i * 3];
                point9[i * 3] = point9[i * 3 + 2];
                point9[i * 3 +2] = tmp_point;
            }
        }
        
        // 高ミ
        Point koho2;
        koho2 = Basic.GetOverSide(point9[1], point9[2]);
        // Both points are scored with 30 for either colour; no emptiness check is made.
        Hyoka.addKoho(koho2, 30);
        
        // ２間に侵入
        koho2 = Basic.GetOverSide(point9[4], point9[2]);
        Hyoka.addKoho(koho2, 30);
    }
    /**
     * 星から二間カカリ。
     * @param hoshi
     * @param koho
     */
    private static void HoshiKakari2ken(Point hoshi, Point koho)
    {
        // Same line-5 swap as the other ken handlers.
        Point[] point9 = Kankei.BetweenKen(hoshi, koho);

        // 色を合わせる
        if( board.Nansen(point9[6]) == 5)
        {
            for ( int i = 0; i < 3; i++)
            {
                Point tmp_point = point9[i * 3];
                point9[i * 3] = point9[i * 3 + 2];
                point9[i * 3 +2] = tmp_point;
            }
        }
        
        Point koho2;

        // 高ミカカリ
        koho2 = Basic.GetOverSide(point9[1], point9[2]);
        // Both points are buffered regardless of whose stone the hoshi is.
        addKoho(koho2);

        koho2 = Basic.GetOverSide(point9[4], point9[2]);
        addKoho(koho2);
    }
    /**
     * 星から桂馬カカリ。
     * @param hoshi 星の交点
     * @param koho
     */
    private static void HoshiKakariKeima(Point hoshi, Point koho)
    {
        // The candidate points are computed first and then used in both branches below.
        int my_iro = board.getStatus(hoshi);
        Point[] points = Kankei.BetweenKeima1(hoshi, koho);

        Point koho1_1 = Basic.GetOverSide(points[3], points[0]);
        // 一間
        Point koho_ope = Basic.GetOverSide(points[2], points[0]);
        // koho1_2 depends on koho_ope and koho1_1, so their order matters.
        Point koho1_2 = Basic.GetOverSide(koho_ope, koho1_1);
        Point koho2 = Basic.GetOverSide2(points[1], points[0]);
        
        // Nearby stones are gathered around the approaching stone, not around the hoshi.
        Locate locate_info = board.getLocateInfo(koho);
        Vector<Point> my_koke_onaji = locate_info.getLocateMyNear(board, 55);
        Vector<Point> your_koke_onaji = locate_info.getLocateYourNear(55);
        // The 0 and 2 case scores directly with 30 and returns, so the buffered points below are
        // not added.
        if(my_koke_onaji.size() == 0 && your_koke_onaji.size() == 2)
        {
            if( my_iro == my_isi)
            {
                // Only for my_isi: one point with a message.
                Hyoka.addKoho(points[3], 30, "コスミツケ");
            }
            else
            {
                Hyoka.addKoho(Basic.GetOverSide(points[3], points[1]), 
                                30, "三々に入ります");
                Hyoka.addKoho(koho1_2, 
                            30);
                Hyoka.addKoho(koho2, 
                            30);
            }
            return;
        }

        // １個石の侵入
        {
            // The 0 and 1 case first tries a third-line two-ken point; an x of 0 from
            // getPoint2kenKUU3sen is treated as no point.
            if(my_koke_onaji.size() == 0 && your_koke_onaji.size() == 1)
            {
                Point koho1_ken = locate_info.getPoint2kenKUU3sen(board);
                if(koho1_ken.x > 0 && board.CheckRound(koho1_ken)[KUU] == 8)
                {
                    addKoho(koho1_ken);
                }
            }

            // These two are buffered in every case that reaches here, with no emptiness check.
            addKoho(koho1_2);
            addKoho(koho2);
        
            Basic.GetOverSide(points[5], points[4]);
        }
        return;
    }
    /**
     * 大桂馬。
     * @param hoshi
     * @param koho
     */
    private static void HoshiKakariOKeima(Point hoshi, Point koho)
    {
        // your_iro is the hoshi colour flipped, used only to count opposing stones around the
        // approach.
        int my_iro = board.getStatus(hoshi);
        int your_iro = my_iro ^ HEN;
        Point[] points = Kankei.BetweenKeima1(hoshi, koho);

        Point koho1_1 = Basic.GetOverSide(points[3], points[0]);
        // 一間
        Point koho_ope = Basic.GetOverSide(points[2], points[0]);
        Point koho1_2 = Basic.GetOverSide(koho_ope, koho1_1);
        
        // koho1_2 is buffered for either colour before the colour branch.
        addKoho(koho1_2);
        if(my_iro == my_isi)
        {
            int my_count, your_count;
            Locate locate_info = board.getLocateInfo(koho);
            my_count = locate_info.countInsideOKeima(my_iro);
            your_count = locate_info.countInsideOKeima(your_iro);
            // With at least 2 stones of the hoshi's colour and none of the other inside the
            // approach's Okeima area, points[3] is also scored directly with 30.
            if( my_count >= 2 && your_count == 0)
            {
                Hyoka.addKoho(points[3], 30);
            }
            // 三々に開く。
            addKoho(points[3]);
            // 一間へ押す。
            koho_ope = Basic.GetOverSide(koho1_1, koho1_2);
            // koho_ope is reused for a new point; with 8 empty around it, it is buffered and both
            // it and koho1_2 are also scored with 28.
            if(board.CheckRound(koho_ope)[KUU] == 8)
            {
                addKoho(koho_ope);
                Hyoka.addKoho(koho_ope, 28);
                Hyoka.addKoho(koho1_2, 28);
            }
        }
    }
    /**
     * 三々の定石ハンドル。
     * @param point1
     */
    private static void SanSan(Point point1)
    {
        // Every fourth-line point from relations 28 to 35 is buffered, for either colour and with
        // no emptiness check.
        Vector<Point> list = getOkeima4senList(point1);
        for ( int i = 0; i < list.size(); i++)
        {
            addKoho(list.elementAt(i));
        }
        
        // コスミ利用
        if(board.getStatus(point1) == your_isi)
        {
            list = getKosumi4senList(point1);
            for ( int i = 0; i < list.size(); i++)
            {
                addKoho(list.elementAt(i));
            }
        }
    }
    /**
     * 小目の定石ハンドル。
     * @param komoku_pos
     */
    private static void Komoku(Point komoku_pos)
    {
        // 大ケイマに石があった場合
        Locate locate_info = board.getLocateInfo(komoku_pos);
        Vector<Point> your_list = locate_info.getLocateYourNear(35);
        for ( int i = 0; i < your_list.size(); i++)
        {
            Point localte = your_list.elementAt(i);
            int kankei = Kankei.Kankei2Point(komoku_pos, localte);
            if (kankei == KK_OKEIMA)
            {
                if( board.Nansen(localte) == 3)
                {
                    // 小目に大桂馬カカリ
                    KomokuKakariOkeima(komoku_pos, localte);
                }
            }
        }
        // 小桂馬
        int koho_iro = board.getStatus(komoku_pos);
        Point noboshi = null;
        Point koho_ope;
        Point koho = getKeima3sen(komoku_pos);
        // The extra checks below apply only when the komoku stone is the opponent's.
        if(koho_iro == your_isi)
        {
            // のびのため、周りの調査をする。
            Locate locate_koho = board.getLocateInfo(koho);
            Vector near_list = locate_koho.getLocateNear(koho_iro, 35);
            Vector near_list2 = new Vector();
            for (int i = 0; i < near_list.size(); i++)
            {
                noboshi = (Point)near_list.elementAt(i);
                int nansen = board.Nansen(noboshi);
                if(nansen == 3 || nansen == 4)
                {
                    near_list2.add(noboshi);
                }
            }
            near_list = near_list2;
            // More than two such stones stops the method with nothing further added.
            if(near_list.size() > 2)
            {
                // ノビるところが多い。
                return;
            }
            else if(near_list.size() == 2)
            {
                // Point(0,0) stands for none; the loop keeps the last listed stone that is not the
                // komoku itself.
                Point noboshi2 = new Point(0, 0);
                for ( int i = 0; i < near_list.size(); i++)
                {
                    Point point = (Point)near_list.elementAt(i);
                    if(point.x != komoku_pos.x || point.y != komoku_pos.y)
                        // 小目以外にある
                        noboshi2 = point;
                }
                if(noboshi2.x == 0)
                {
                    // 小目以外にない
                    return;
                }
                else
                {
                    int kankei = Kankei.Kankei2Point(noboshi2, koho);
                    // A relation code of 7 or less between that stone and koho also stops the
                    // method.
                    if(kankei <= 7)
                    {
                        // 近すぎるので打たない
                        return;
                    }
                }
            }
        }
        int[] nums = board.CheckRound(koho);
        // Both remaining candidates depend on koho having an empty count of 8; otherwise nothing
        // more is added.
        if(nums[KUU] != 8)
            return ;
        // The message records whether the komoku is own or opponent.
        addKoho(koho, 
                    koho_iro == my_isi ? "小桂馬にシマリ" : "小桂馬にカカリ");
        // １間から押す
        Point[] points = Kankei.BetweenKeima1(komoku_pos, koho);
        // Element 4 of the keima geometry is buffered as the second answer.
        koho_ope = points[4];
        String msg = (koho_iro == my_isi ? "一間にシマリ" : "一間高ガカリ");
        addKoho(koho_ope, msg);
    }
        /**
         * 小目に大桂馬の場合。
         * @param komoku_pos 小目の交点
         * @param okeima_pos 大桂馬の交点
         */
        private static void KomokuKakariOkeima(Point komoku_pos, Point okeima_pos)
        {
            Log.e("Joseki", "小目に大桂馬カカリ");
            // One point is buffered: element 3 for my_isi, element 1 otherwise.
            Point[] point9 = Kankei.BetweenKeima1(komoku_pos, okeima_pos);
            if( board.getStatus(komoku_pos) == my_isi)
            {
                addKoho(point9[3]);
            }
            else
            {
                addKoho(point9[1]);
            }
        }
    /**
     * 星の定石ハンドル。
     * @param hoshi
     */
    private static void Hoshi(Point hoshi)
    {
        int isi_iro = board.getStatus(hoshi);
        String msg;
        if( isi_iro == my_isi)
        {
            msg = "桂馬にシマリ";
        }
        else
        {
            msg = "桂馬にカカリ";
        }
        // getKeima3senList returns the third-line keima points around the hoshi, in relation
        // order.
        Vector<Point> list = getKeima3senList(hoshi);
        // With exactly two points, each is scored by how many hoshi-coloured stones lie inside its
        // Ookeima area.
        if( list.size() == 2)
        {
            Point koho1 = list.elementAt(0);
            Point koho2 = list.elementAt(1);
            Locate locate1 = board.getLocateInfo(koho1);
            Locate locate2 = board.getLocateInfo(koho2);
            int count1 = locate1.countInsideOoKeima(isi_iro);
            int count2 = locate2.countInsideOoKeima(isi_iro);
            // Example: counts 2 and 1 score only the second point with 24; counts 1 and 2 score
            // only the first.
            if( count1 == 2 && count2 == 1)
            {
                Hyoka.addKoho(koho2, 24, msg);
                return;
            }
            if( count1 == 1 && count2 == 2)
            {
                Hyoka.addKoho(koho1, 24, msg);
                return;
            }
        }
        // Any other case, including a list that is not two long, scores every point with 22.
        for ( int i = 0; i < list.size(); i++)
        {
            Hyoka.addKoho(list.elementAt(i), 22, msg);
        }
    }
    /**
     * 目外しの定石ハンドル。
     * @param komoku
     */
    private static void Mokuhazushi(Point komoku)
    {
        addKoho(getKeima3sen(komoku));
    }
    /**
     * 高目の定石ハンドル。
     * @param komoku
     */
    private static void Takamoku(Point komoku)
    {
        // The one-ken point goes in unconditionally; keima points are added only when
        // getSumiLocate puts them at (3,3).
        addKoho(get1ken3sen(komoku));
        Vector<Point> list = getKeima3senList(komoku);
        for ( int i = 0; i < list.size(); i++)
        {
            Point koho = list.elementAt(i);
            Point sumi_pos = board.getSumiLocate(koho);
            if( sumi_pos.x == 3 && sumi_pos.y == 3)
            {
                // 小桂馬がすみ三三にあるときだけ打つ。
                addKoho(koho);
            }
        }
    }
    /**
     * 空きすみ２点での定石処理。
     * @param x
     * @param y
     */
    private static void SumiIsi2(int x, int y)
    {
        // list holds the stones around the centre, plus the centre if occupied; exactly two are
        // required.
        Vector list = board.getRoundIsiLocate(x, y);
        if( board.getStatus(x, y) != KUU) list.add(new Point(x, y));
        if(list.size() != 2) return;
        
        // Point(0,0) remains if no stone of that colour is found, but the colour check below
        // returns before that can be used.
        Point my_point = new Point(0, 0);
        Point your_point = new Point(0, 0);
        int kuro_count = 0, siro_count = 0;

        for ( int i = 0; i < list.size(); i++)
        {
            Point pos1 = (Point)list.elementAt(i);
            int isi_iro = board.getStatus(pos1);
            if (isi_iro == KURO)
            {
                kuro_count++;
            }
            else
            if (isi_iro == SIRO)
            {
                siro_count++;
            }
            if (isi_iro == my_isi)
            {
                my_point = pos1;
            }
            else
            if (isi_iro == your_isi)
            {
                your_point = pos1;
            }
        }
        
        // Needs exactly one black and one white stone; two stones of one colour return here.
        if (kuro_count != 1 || siro_count != 1) return;
        
        // 両方の石を調べる。
        int kankei = Kankei.Kankei2Point(my_point, your_point);
        // For KK_1KEN the komoku test runs before the 3-3 test and own before opponent, so with
        // both at (3,4) the own stone is passed first.
        if (kankei == KK_1KEN)
        {
            // 一間の場合
            Point my_sumi_pos = board.getSumiLocate(my_point);
            Point your_sumi_pos = board.getSumiLocate(your_point);
            if (my_sumi_pos.x == 3 && my_sumi_pos.y == 4)
            {
                KomokuKakari1ken(my_point, your_point);
            }
            else
            if (your_sumi_pos.x == 3 && your_sumi_pos.y == 4)
            {
                KomokuKakari1ken(your_point, my_point);
            }
            else
            if (my_sumi_pos.x == 3 && my_sumi_pos.y == 3)
            {
                SansanKakari1ken(my_point, your_point);
            }
            else
            if (your_sumi_pos.x == 3 && your_sumi_pos.y == 3)
            {
                SansanKakari1ken(your_point, my_point);
            }
        }
        else
        if (kankei == KK_KEIMA)
        {
            // 桂馬の場合
            Point my_sumi_pos = board.getSumiLocate(my_point);
            Point your_sumi_pos = board.getSumiLocate(your_point);
            if (my_sumi_pos.x == 3 && my_sumi_pos.y == 4)
            {
                KomokuKakariKeima(my_point, your_point);
            }
            else
            if (your_sumi_pos.x == 3 && your_sumi_pos.y == 4)
            {
                KomokuKakariKeima(your_point, my_point);
            }
            else
            if (my_sumi_pos.x == 3 && my_sumi_pos.y == 3)
            {
                // すみ三三
                SansanKakariKeima(my_point, your_point);
            }
            else
            if (your_sumi_pos.x == 3 && your_sumi_pos.y == 3)
            {
                // すみ三三
                SansanKakariKeima(your_point, my_point);
            }
        }
    }
    /**
     * すみ三三のカカリの場合の定石処理。
     * @param point1 三三の石の位置
     */
    private static void SansanKakari(Point point1)
    {
        Locate locate_info = board.getLocateInfo(point1);
        // More than 2 of one side inside the Okeima area, or anything but exactly 1 of the other,
        // returns.
        if(locate_info.countMyIsiInsideOkeima(board) > 2) return;
        if(locate_info.countYourInsideOkeima() != 1) return;
        
        // That single opposing stone's relation selects the Okeima or two-ken handler; other
        // relations add nothing.
        Point xy = locate_info.getYourIsi(board);
        int kankei = Kankei.Kankei2Point(point1, xy);
        if(kankei == KK_OKEIMA)
        {
            SansanKakariOKeima(point1, xy);
        }
        else
        if(kankei == KK_2KEN)
        {
            SansanKakari2ken(point1, xy);
        }
    }
    /**
     * 三々カカリ大桂馬。
     * @param my_point
     * @param your_point
     */
    private static void SansanKakariOKeima(Point my_point, Point your_point)
    {
        Point[] point9 = Kankei.BetweenKeima1(my_point, your_point);
        // koho must be empty with 8 empty around before either branch scores.
        Point koho = Basic.GetOverSide2(point9[2], point9[3]);
        if( board.getStatus(koho) != KUU) return;
        
        int[] nums = board.CheckRound(koho);
        if(nums[KUU] != 8) return;
        
        // With the 3-3 stone as my_isi, koho is scored with 30; otherwise a different point, which
        // is not checked, is scored with 30.
        if( board.getStatus(my_point) == my_isi)
        {
            // こちらに三々の場合
            Hyoka.addKoho(koho, 30);
        }
        else
        {
            // あちらに三々がある場合
            Hyoka.addKoho(Basic.GetOverSide(point9[0], point9[1]), 
                    30);
        }
    }
    /**
     * 三々カカリで桂馬。
     * @param my_point
     * @param your_point
     */
    private static void SansanKakariKeima(Point my_point, Point your_point)
    {
        Point[] point9 = Kankei.BetweenKeima1(my_point, your_point);
        // This point must have 8 empty around it even though only the opponent branch uses it.
        Point koho = Basic.GetOverSide(point9[0], point9[1]);
        if(board.CheckRound(koho)[KUU] != 8) return;
        
        if( board.getStatus(my_point) == my_isi)
        {
            // こちらに三々があるとき
            addKoho(Basic.GetOverSide(point9[2], point9[3]));
        }
        else
        {
            // あちらに三々があるとき
            addKoho(koho);
            
        }
    }
    /**
     * すみ三三のカカリで二間の場合の処理。
     * @param point1 三三の交点
     * @param point2 カカリの交点
     */
    private static void SansanKakari2ken(Point point1, Point point2)
    {
        Point[] point9 = Kankei.BetweenKen(point1, point2);
        
        // 色を合わせる
        if( board.Nansen(point9[6]) == 4)
        {
            for ( int i = 0; i < 4; i++)
            {
                Point tmp_point = point9[i * 3];
                point9[i * 3] = point9[i * 3 + 2];
                point9[i * 3 +2] = tmp_point;
            }
        }
        Point koho2 = Basic.GetOverSide(point9[1], point9[2]);
        // koho3 is built from koho2, so the two steps must stay in this order; it must be empty
        // with 8 empty around.
        Point koho3 = Basic.GetOverSide(point9[2], koho2);
        if( board.getStatus(koho3) != KUU)
        {
            return;
        }
        if( board.CheckRound(koho3)[KUU] == 8)
        {
            addKoho(koho3);
        }
        
    }
    /**
     * すみ三三のカカリで一間の場合の処理。
     * @param point1 三三の交点
     * @param point2 カカリの交点
     */
    private static void SansanKakari1ken(Point point1, Point point2)
    {
        Point[] point9 = Kankei.BetweenKen(point1, point2);
        
        // 色を合わせる
        if( board.Nansen(point9[6]) == 4)
        {
            for ( int i = 0; i < 3; i++)
            {
                Point tmp_point = point9[i * 3];
                point9[i * 3] = point9[i * 3 + 2];
                point9[i * 3 +2] = tmp_point;
            }
        }
        
        // Each of the two points is buffered only when its empty count is 8.
        Point koho = Basic.GetOverSide(point9[4], point9[5]);
        if(board.CheckRound(koho)[KUU] == 8)
            addKoho(koho);

        koho = Basic.GetOverSide(point9[1], point9[2]);
        if(board.CheckRound(koho)[KUU] == 8)
            addKoho(koho);
    }
    /**
     * 小目、桂馬カカリ。
     * @param komoku
     * @param koho
     */
    private static void KomokuKakariKeima(Point komoku, Point koho)
    {
        // kuro_siro is the komoku stone's status; the kuro/siro names refer to the komoku side and
        // the approach side, not to fixed colours.
        int kuro_siro = board.getStatus(komoku);
        Locate kuro_locate = board.getLocateInfo(komoku);
        Locate siro_locate = board.getLocateInfo(koho);
        
        // 小目の石の周りを調べる
        Vector<Point> kuro_localte_list = kuro_locate.getLocateMyNear(board, 55);
        int kuro_onaji_count = kuro_localte_list.size();
        Vector<Point> kuro_localte_list2 = kuro_locate.getLocateYourNear(55);
        int kuro_izyou_count = kuro_localte_list2.size();
        
        // カカリの石の周りを調べる
        Vector<Point> siro_localte_list = siro_locate.getLocateMyNear(board, 55);
        int siro_onaji_count = siro_localte_list.size();
        Vector<Point> siro_localte_list2 = siro_locate.getLocateYourNear(55);
        int siro_izyou_count = siro_localte_list2.size();
        // Cases are tried in order: stones beside the komoku, two or more around the komoku, two
        // or more around the approach, stones beside the approach, then an empty neighbourhood.
        if( kuro_onaji_count > 0)
        {
            // 小目の側に同じ色の石がある
            if( siro_onaji_count > 0 || siro_izyou_count != 1)
            {
                return;
            }
            KomokuHirakiA(komoku, koho, 
                        kuro_localte_list);
            return;
        }
        else
        if( kuro_izyou_count >= 2)
        {
            // 小目の周りに相手の石が二つ以上ある。
            MokuhazusiHasami(komoku, koho, 
                        kuro_localte_list2);
            return;
        }
        else
        if( siro_izyou_count >= 2)
        {
            // カカリの周りに相手の石が二つ以上ある。
            KomokuHasami(komoku, koho, 
                        siro_localte_list2);
            return;
        }
        else if( siro_onaji_count > 0)
        {
            // カカリの側に同じ色の石がある。
            KomokuHirakiB(komoku, koho, 
                        siro_localte_list);
            return;
        }

        // 周りに石がない場合。
        int your_iro = kuro_siro ^ HEN;
        Point[] point9 = Kankei.BetweenKeima1(komoku, koho);
        if( kuro_siro == my_isi)
        {
            // もう一つの小ケイマ
            Point komoku2 = Basic.GetOverSide2(point9[3], koho);
            // The second keima point must be empty with 8 empty around, and have exactly one
            // opposing stone in its Ookeima area.
            if( board.getStatus(komoku2) != KUU) return;
            int[] nums = board.CheckRound(komoku2);
            if( nums[KUU] != 8) return;
            Locate koho2_locate = board.getLocateInfo(komoku2);
            if( koho2_locate.countInsideOoKeima(your_iro) == 1)
            {
                addKoho(komoku2);
            
                // ノビ
                komoku2 = Basic.GetOverSide(point9[3], point9[2]);
                // The nobi point is buffered together with it, without its own check.
                addKoho(komoku2);
            }
            
        }
        else
        {
            // ノゾキ
            Point komoku2 = Basic.GetOverSide2(point9[1], komoku);
            // The nozoki point needs the same emptiness checks, counting the komoku's colour
            // instead.
            if( board.getStatus(komoku2) != KUU) return;
            int[] nums = board.CheckRound(komoku2);
            if( nums[KUU] != 8) return;
            Locate koho2_locate = board.getLocateInfo(komoku2);
            if( koho2_locate.countInsideOoKeima(kuro_siro) == 1)
            {
                addKoho(komoku2);
            
                // ノビ
                komoku2 = Basic.GetOverSide(point9[3], point9[2]);
                addKoho(komoku2);
            }
            
        }
    }
    /**
     * 小目開き、小目の側に石がある場合。
     * @param komoku
     * @param koho2
     * @param kuro_list
     */
    private static void KomokuHirakiA(Point komoku, Point koho2, Vector<Point> kuro_list)
    {
        
        if( board.Nansen(koho2) != 3) return;
        int my_iro = board.getStatus(komoku);
        Point[] point9 = Kankei.BetweenKeima1(komoku, koho2);
        // tyuusin anchors both extension points.
        Point tyuusin = Basic.GetOverSide(point9[3], point9[5]);

        if( my_iro == my_isi)
        {
            // 開き場所
            Point point = Basic.GetOverSide(point9[5], tyuusin);
            // For my_isi two extensions are tried, each dropped unless empty with 8 empty around.
            addKohoWithCheck(point);
            
            point = Basic.GetOverSide2(point9[5], tyuusin);
            addKohoWithCheck(point);
        }
        else
        {
            // 開き場所
            Point point = Basic.GetOverSide2(point9[5], tyuusin);
            addKohoWithCheck(point);
        }
    }
    /**
     * 小目開き、カカリの側に石がある場合。
     * @param komoku
     * @param koho2
     * @param board_isi
     */
    private static void KomokuHirakiB(Point komoku, Point koho2, Vector<Point> board_isi)
    {
        // tyuusin is computed first because both branches use it.
        Point[] point9 = Kankei.BetweenKeima1(komoku, koho2);
        // 中央
        Point tyuusin = Basic.GetOverSide(point9[3], point9[2]);
        int my_iro = board.getStatus(komoku);
        // 開き
        if( my_iro == my_isi)
        {
            // 右の一間
            Point point = Basic.GetOverSide(point9[1], point9[0]);

            // 右の一間の小ケイマ
            point = Basic.GetOverSide2(point9[0], point);
            Locate locate_info = board.getLocateInfo(point);
            // No stones of the komoku's colour in the keima area of the derived point adds it and
            // tyuusin; otherwise one different point is buffered.
            if( locate_info.countInsideKeima(my_iro) == 0)
            {
                addKoho(point);
                
                // 中央
                addKoho(tyuusin);
            }
            else
            {
                addKoho(Basic.GetOverSide(point9[2], tyuusin));
            }
            
            return ;
        }
        else
        {
            // 開き場所
            addKoho(tyuusin);
        }
    }
    /**
     * 小目、挟まれ。
     * @param komoku
     * @param koho2
     * @param board_isi
     */
    private static void KomokuHasami(Point komoku, Point koho2, Vector<Point> board_isi)
    {
        // Exactly two stones near the approach are required; point5 is the one not at the komoku,
        // and (0,0) means none.
        if( board_isi.size() != 2) return;
        Point point5 = new Point(0, 0);
        int i;
        for (i = 0; i < board_isi.size(); i++)
        {
            Point point6 = board_isi.elementAt(i);
            if( point6.x != komoku.x || point6.y != komoku.y) point5 = point6;
        }
        if(point5.x == 0) return;
        
        int my_iro = board.getStatus(komoku);
        // The relation from the approach to point5 selects the answers; relations other than these
        // four add nothing.
        int kankei = Kankei.Kankei2Point(koho2, point5);
        if (kankei == KK_2KEN)
        {
            Point[] point9 = Kankei.BetweenKeima1(komoku, koho2);

            // For my_isi both answers are buffered; otherwise several are scored with 28, some
            // only after addKohoCheckRound's checks.
            if( my_iro == my_isi)
            {
                // 大ケイマに侵入
                addKoho(point9[3]);
                
                // ガカリ
                addKoho(point9[4]);
            }
            else
            {                
                // ノゾキ、一間。
                Hyoka.addKoho(point9[1]
                    , 28);
             
                // 大ケイマ侵入
                Hyoka.addKoho(Basic.GetOverSide(point9[3], point9[2]), 28);

                // 三三に侵入
                addKohoCheckRound(Basic.GetOverSide(point9[5], point9[4]), 28);
                
                // ２間を防ぐ
                Hyoka.addKoho(Basic.GetOverSide(point9[2], point9[4]), 28);
                
                // すみ三三ノゾキ
                addKohoCheckRound(Basic.GetOverSide2(point9[1], point9[0]), 
                                        28);
            }
        }
        else
        if (kankei == KK_3KEN)
        {
            Point[] point9 = Kankei.BetweenKeima1(komoku, koho2);
            // 三三ノゾキ
            Point point4 = Basic.GetOverSide2(point9[5], point9[4]);
            // For KK_3KEN the nozoki point must be empty with 8 empty around before either colour
            // gets an answer.
            if (board.getStatus(point4) == KUU && board.CheckRound(point4)[KUU] == 8)
            {
                if( my_iro == my_isi)
                {
                    // 侵入
                    addKoho(point9[3]);
                }
                else
                {
                    // The opponent case scores 32 directly, the highest value in this handler.
                    Hyoka.addKoho(point4, 32);
                }
            }
        }
        else
        if (kankei == KK_1KEN)
        {
            // 一間の場合
            Point point9[]= Kankei.BetweenKeima1(komoku, koho2);
            // KK_1KEN gives the same own-stone answers as KK_2KEN, with three of its opponent
            // answers.
            if( my_iro == my_isi)
            {
                // 大ケイマに侵入
                addKoho(point9[3]);

                // ガカリ
                addKoho(point9[4]);
            }
            else
            {
                // ノゾキ、一間。
                Hyoka.addKoho(point9[1]
                    , 28);
             
                // 大ケイマ侵入
                Hyoka.addKoho(Basic.GetOverSide(point9[3], point9[2]), 28);

                // 三三に侵入
                addKohoCheckRound(Basic.GetOverSide(point9[5], point9[4]), 28);
            }
        }
        else
        if (kankei == KK_OKEIMA)
        {
            Point point9[]= Kankei.BetweenKeima1(komoku, koho2);
            // KK_OKEIMA adds a second 3-3 point, built from the first, to the KK_2KEN answers.
            if( my_iro == my_isi)
            {
                // 大ケイマに侵入
                addKoho(point9[3]);

                // ガカリ
                addKoho(point9[4]);
            }
            else
            {
                // ノゾキ、一間。
                Hyoka.addKoho(point9[1], 28);

                // 大ケイマ侵入
                Hyoka.addKoho(Basic.GetOverSide(point9[3], point9[2]), 28);

                // 三三に侵入
                Point point3 = Basic.GetOverSide(point9[5], point9[4]);
                addKohoCheckRound(point3, 28);
                addKohoCheckRound(Basic.GetOverSide(point9[4], point3), 28);

                // ２間を防ぐ
                Hyoka.addKoho(Basic.GetOverSide(point9[2], point9[4]), 28);

                // すみ三三ノゾキ
                addKohoCheckRound(Basic.GetOverSide2(point9[1], point9[0]), 28);
            }
        }
    }
    /**
     * 目外れ、２間の場合。
     * @param point1
     * @param point2
     * @param board_isi
     */
    private static void Mokuhazusiken(Point point1, Point point2, Vector<Point> board_isi)
    {
        // 石のある点を求める。
        Point point5 = board_isi.elementAt(0);
        Point point6;
        // point6 is the stone other than point2: the second entry when the first is point2, else
        // the first.
        if (point5.x == point2.x && point5.y == point2.y)
        {
            point6 = board_isi.elementAt(1);
        }
        else
        {
            point6 = point5;
        }
        int kankei = 0; 
        int my_iro = board.getStatus(point1);
        // Only a KK_2KEN relation between point2 and point6 leads to an answer.
        kankei = Kankei.Kankei2Point(point2, point6);
        if( kankei == KK_2KEN)
        {
            Point point9[] = Kankei.BetweenHazama(point1, point6);
            Point koho3;
            Point koho2;
            // The third-line test on element 2 chooses which pair of hazama points builds koho.
            if (board.Nansen(point9[2]) == 3)
            {
                koho3 = point9[2];
                koho2 = point9[1];
            }
            else
            {
                koho3 = point9[6];    
                koho2 = point9[3];
            }
            Point koho = Basic.GetOverSide(koho2, koho3);
            int[] nums = board.CheckRound(koho);
            // koho must be empty with 8 empty around, even though the opponent branch scores koho3
            // instead.
            if (board.getStatus(koho) != KUU || nums[KUU] != 8)
            {
                return;
            }
            if( my_iro == my_isi)
            {
                // Own stone scores 36, opponent 24.
                Hyoka.addKoho(koho, 36);
            }
            else
            {
                Hyoka.addKoho(koho3, 24);
            }
        }
    }
    /**
     * 目外し石一個（挟み）の場合。
     * @param point1
     * @param point2
     * @param board_isi
     */
    private static void MokuhazusiHasami(Point point1, Point point2, Vector<Point> board_isi)
    {
        if( board_isi.size() != 2) return;
        if( board.Nansen(point2) != 3) return;
        Point point5 = new Point(0, 0);
        int i;
        for (i = 0; i < board_isi.size(); i++)
        {
            Point point6 = board_isi.elementAt(i);
            if( point6.x != point2.x || point6.y != point2.y) point5 = point6;
        }
        if(point5.x == 0) return;
        
        int my_iro = board.getStatus(point1);
        // Relation is measured from point1 to point5, and point5's line is needed for the KK_1KEN
        // case.
        int kankei = Kankei.Kankei2Point(point1, point5);
        int nansen = board.Nansen(point5);
        if (kankei == KK_2KEN)
        {
                Point[] point9 = Kankei.BetweenKeima1(point1, point2);
                // This point is buffered for both colours before the colour branch.
                addKoho(Basic.GetOverSide(point9[3], point9[2]));
                if( my_iro == my_isi)
                {
                // ガカリ
                addKoho(point9[3]);
                addKoho(point9[4]);
                }
                else
                {
                addKoho(Basic.GetOverSide(point9[4], point9[3]));
                }
        }
        else if (kankei == KK_HAZAM)
        {
            // KK_HAZAM is delegated with the original list.
            Mokuhazusiken(point1, point2, board_isi);
        }
        else if (kankei == KK_1KEN && nansen == 3)
        {
            // 三線にある場合
                Point[] point9 = Kankei.BetweenKeima1(point1, point2);
                addKoho(Basic.GetOverSide(point9[3], point9[2]));
            if( my_iro == my_isi)
            {
                addKoho(point9[4]);
            }
            else
            {
                addKoho(Basic.GetOverSide(point9[4], point9[3]));
            }
        }
        
    }
    /**
     * 小目のカカリで一間。
     * @param komoku 小目の交点
     * @param kakari カカリの交点
     */
    private static void KomokuKakari1ken(Point komoku, Point kakari)
    {
        Point[] point9 = Kankei.BetweenKen(komoku, kakari);

        // 色を合わせる
        if( board.Nansen(point9[6]) == 5)
        {
            for ( int i = 0; i < 3; i++)
            {
                Point tmp_point = point9[i * 3];
                point9[i * 3] = point9[i * 3 + 2];
                point9[i * 3 +2] = tmp_point;
            }
        }
        
        Point koho2;
        
        koho2 = Basic.GetOverSide(point9[4], point9[5]);
        // The first point is buffered for either colour, only when empty with 8 empty around.
        if( board.getStatus(koho2) == KUU && board.CheckRound(koho2)[KUU] == 8)
        {
            addKoho(koho2);
        }
        if( board.getStatus(komoku) == my_isi)
        {
            // Element 6 is buffered with a message and no check; the second own answer is checked
            // like the first.
            addKoho(point9[6], "下ツケ");

            koho2 = Basic.GetOverSide(point9[1], point9[2]);
            if( board.getStatus(koho2) == KUU && board.CheckRound(koho2)[KUU] == 8)
                addKoho(koho2, "一間に受け");
        }
        else
        {
            // Opponent case buffers element 0 unchecked.
            addKoho(point9[0], "三三にツケ");


        }
    }
    /**
     * 小目からの桂馬での三線領域を返す。
     * @param komoku 小目の交点
     * @return Point 小目からの桂馬での三線領域の交点
     */
    static Point getKeima3sen(Point komoku)
    {
        Point point1 = new Point(0, 0);
        // Relations 12 to 19 are tried in order and the first third-line point is returned; if
        // none matches, the relation-19 point is returned, not (0,0).
        for (int i = 12; i <= 19; i++)
        {
            point1 = Kankei.getPointKankei(komoku, i);
            if( board.Nansen(point1) == 3) return point1;
        }
        return point1;
    }
    /**
     * 小目からの桂馬関係での三線領域の一覧を返す。
     * @param komoku 小目の交点
     * @return Vector 小目からの桂馬での三線領域のリスト
     */
    static Vector<Point> getKeima3senList(Point komoku)
    {
        Vector<Point> list = new Vector<Point>();
        // Keeps every third-line point for relations 12 to 19, in that order; empty when none
        // qualify.
        for (int i = 12; i <= 19; i++)
        {
            Point point = Kankei.getPointKankei(komoku, i);
            if( board.Nansen(point) == 3) list.add(point);
        }
        return list;
    }
    /**
     * 小目からの一間での三線領域を返す。
     * @param komoku 小目の交点
     * @return Point 小目からの一間での三線領域の交点
     */
    static Point get1ken3sen(Point komoku)
    {
        Point point = new Point(0, 0);
        for (int i = 8; i <= 11; i++)
        {
            point = Kankei.getPointKankei(komoku, i);
            if( board.Nansen(point) == 3) return point;
        }
        return point;
    }
    /**
     * 小目からの一間関係での三線領域の一覧を返す。
     * @param komoku 小目の交点
     * @return Vector 小目からの一間での三線領域のリスト
     */
    static Vector<Point> get1ken3senList(Point komoku)
    {
        Vector<Point> list = new Vector<Point>();
        // Same range as get1ken3sen, but all matches are returned.
        for (int i = 8; i <= 11; i++)
        {
            Point point1 = Kankei.getPointKankei(komoku, i);
            if( board.Nansen(point1) == 3) list.add(point1);
        }
        return list;
    }
    /**
     * 小目からの二間関係での三線領域の一覧を返す。
     * @param komoku 小目の交点
     * @return Vector 小目からの二間での三線領域のリスト
     */
    static Vector<Point> get2ken3senList(Point komoku)
    {
        Vector<Point> list = new Vector<Point>();
        // Relations 24 to 27, third line only.
        for (int i = 24; i <= 27; i++)
        {
            Point point1 = Kankei.getPointKankei(komoku, i);
            if( board.Nansen(point1) == 3) list.add(point1);
        }
        return list;
    }

    /**
     * 大ケイマにある四線を返す。
     * @param komoku 基準の交点
     * @return Vector 大桂馬での四線領域のリスト
     */
    static Vector<Point> getOkeima4senList(Point komoku)
    {
        Vector<Point> list = new Vector<Point>();
        // Relations 28 to 35, fourth line only.
        for (int i = 28; i <= 35; i++)
        {
            Point point1 = Kankei.getPointKankei(komoku, i);
            if( board.Nansen(point1) == 4) list.add(point1);
        }
        return list;
    }
    /**
     * コスミにある四線を返す。
     * @param komoku 基準の交点
     * @return Vector コスミでの四線領域のリスト
     */
    static Vector<Point> getKosumi4senList(Point komoku)
    {
        Vector<Point> list = new Vector<Point>();
        // Relations 4 to 7, fourth line only.
        for (int i = 4; i <= 7; i++)
        {
            Point point1 = Kankei.getPointKankei(komoku, i);
            if( board.Nansen(point1) == 4) list.add(point1);
        }
        return list;
    }
    /**
     * すみの石数を返す。
     * @param x すみの交点
     * @param y
     * @return 石数
     */
    private static int getCountIsi(int x, int y)
    {
        int isi_count = 0;
        if( board.getStatus(x, y) != KUU) isi_count++;
        int[] nums = board.CheckRound(x, y);
        // Example: an occupied centre with one stone counted by CheckRound gives 2, which routes
        // to SumiIsi2.
        isi_count += nums[KURO] + nums[SIRO];
        return isi_count;
    }
    /**
     * すみの石の位置を返す。
     * @param x すみの交点
     * @param y
     * @return 石のある交点
     */
    private static Point getIsiLocate1(int x, int y)
    {
        // Called only when the count is 1, so the stone is either the centre or the single one
        // around it.
        if( board.getStatus(x, y) != KUU) return new Point(x, y);
        return board.getRoundIsiLocate1(x, y);
    }
    /**
     * 星からカカリで、もう１個自分の石がある場合の対応。
     * @param hoshi 星の交点
     * @param my_koho 自分の石がある場所の交点
     * @param your_koho 相手の石がある場所の交点
     */
    private static void HosiKakariUke(Point hoshi, Point my_koho, Point your_koho)
    {
        Kankei.Kankei2Point(hoshi, my_koho);
        // Only the opponent stone's relation decides; KK_1KEN is matched but adds nothing, and
        // other relations fall through.
        int yourkankei = Kankei.Kankei2Point(hoshi, your_koho);
        if( yourkankei == KK_KEIMA)
        {
            HosiKeimaKakariUke(hoshi, my_koho, your_koho);
        }
        else
        if( yourkankei == KK_1KEN)
        {
            ;
        }
        else
        if( yourkankei == KK_OKEIMA)
        {
            HosiOKeimaKakariUke(hoshi, my_koho, your_koho);
        }
    }
    /**
     * 星からケイマカカリの答え。
     * @param hoshi 星の交点
     * @param my_koho 自分の石がある場所
     * @param your_koho カカリ場所
     */
    private static void HosiKeimaKakariUke(Point hoshi, Point my_koho, Point your_koho)
    {
        int nansen = board.Nansen(your_koho);
        if( nansen != 3) return;
        
        int my_iro = board.getStatus(hoshi);
        Point[] point9 = Kankei.BetweenKeima1(hoshi, your_koho);
        // koho is built from the hoshi and element 1 and is used in both branches.
        Point koho = Basic.GetOverSide(hoshi, point9[1]);
        if( my_iro == my_isi)
        {
            // A single-stone approach group scores element 3 with 28; a larger group buffers koho
            // instead.
            if( board.getGun(your_koho).getIsiSu() == 1)
            {
                // 一箇の場合
                Hyoka.addKoho(point9[3], 28);
            }
            else
            {
                // １箇以外の場合
                addKoho(koho);
            }
        }
        else
        {
            Locate locate_info = board.getLocateInfo(your_koho);
            int onaji_count = locate_info.countMyIsiInsideOOkeima(board);
            // The opponent branch answers only when the approach has no partner stones in its
            // Ookeima area.
            if( onaji_count == 0)
            {
                Hyoka.addKoho(koho, 28, "桂馬にスベリ");
                
                Point point8 = locate_info.getPointOOkeimaKUU4sen(board);
                    // An x of 0 means no fourth-line point was found; a found point also needs 8
                    // empty around.
                    if( point8.x > 0)
                    {
                        int[] nums = board.CheckRound(point8);
                        if( nums[KUU] == 8)
                        {
                            Hyoka.addKoho(point8, 28);
                        }
                    }

                    // 三々に入ります。
                addKoho(Basic.GetOverSide(point9[3], point9[1])
                    , "三三に入ります");
            }
        }
        
        return;
    }
    /**
     * 星からオーケイマカカリの答え。
     * @param hoshi 星の交点
     * @param my_koho 自分の石がある場所
     * @param your_koho カカリ場所
     */
    private static void HosiOKeimaKakariUke(Point hoshi, Point my_koho, Point your_koho)
    {
        int nansen = board.Nansen(your_koho);
        // Third-line approaches only; one point is buffered for each colour.
        if( nansen != 3) return;
        
        int my_iro = board.getStatus(hoshi);
        Point[] point9 = Kankei.BetweenKeima1(hoshi, your_koho);
        if( my_iro == my_isi)
        {
            addKoho(point9[3]);
        }
        else
        {
            Point koho = Basic.GetOverSide(hoshi, point9[1]);
            addKoho(koho);
        }
    }
    /**
     * 形のノゾキを求める。
     */
    private static void ShapeNozoki_2()
    {
            // Scans every point from 2 to size minus 1 on both axes, so the outer lines are never
            // candidates.
            int max_ksn = board.getBanSize();
        for (int j = 2; j <= max_ksn - 1; j++)
        {
            for (int i = 2; i <= max_ksn - 1; i++)
            {
                Point koho = new Point(i, j);
                // Only points isNozoki reports as nonzero with 8 empty around continue.
                if (board.isNozoki(koho) == 0) continue;
                
                int[] nums = board.CheckRound(koho);                
                if (nums[KUU] != 8) continue;
                                Locate locate_info = board.getLocateInfo(koho);
                int kuro_count = locate_info.countInsideKeima(KURO);
                int siro_count = locate_info.countInsideKeima(SIRO);
                // Keima stones of both colours, or 5 or more of either, skip the point.
                if( kuro_count > 0 && siro_count > 0) continue;
                if (kuro_count >= 5 || siro_count >= 5)
                {
                    continue;
                }
                // With no keima stones at all, iro becomes SIRO, so such a point is kept only when
                // your_isi is not SIRO.
                int iro = kuro_count > 0 ? KURO : SIRO;
                if( iro == your_isi) continue;
                
                                Ji ji = board.getJi(koho);
                // A territory of 15 or more at the point skips it; a null Ji passes.
                if( ji != null && ji.getJiSu() >= 15) continue;
                Vector ksm_list = board.getKsmLocate(koho, 0);
                                boolean flag = false;
                for (int l = 0; l < ksm_list.size(); l++)
                {
                    Point koho2 = (Point)ksm_list.elementAt(l);
                    int atari_count1 =  board.getAtari(KURO, koho2);
                    int atari_count2 =  board.getAtari(SIRO, koho2);
                    // Any kosumi neighbour with an atari count of 2 or more for either colour
                    // skips the point.
                    if(atari_count1 >= 2 || atari_count2 >= 2)
                    {
                        flag = true;
                        break;
                    }
                }
                if( flag) continue;
                
                addKoho(koho);
            }
        }
    }
        
        /**
         * ２目の頭の候補を探す。
         */
        private static void Hane2head()
        {
            // Each chain is checked: own colour, two stones, exactly one neighbouring chain, and
            // that chain also of two stones.
            Enumeration<Ren> ren_list = board.getRenList().elements();
            while(ren_list.hasMoreElements())
            {
                Ren ren = ren_list.nextElement();
                int isi_iro = ren.getIsiIro();
                if (isi_iro != my_isi) continue;
                if (ren.getIsiSu() != 2) continue;
                if (ren.getRoundRenSu() != 1) continue;
                
                int ren_no = ren.getRoundRenNo(0);
                // The neighbour chain's colour is not checked here.
                Ren ren2 = board.getRen(ren_no);
                if (ren2.getIsiSu() != 2) continue;
                
                Hane2head(ren, ren2);
            }
        }
        /**
         * ２目の頭を打つ。
         * @param ren
         * @param ren2
         */
        private static void Hane2head(Ren ren, Ren ren2)
        {
            int me_iro = ren.getIsiIro();
            int your_iro = me_iro ^ HEN;
            
            for (int i = 0; i < ren.getIsiSu(); i++)
            {
                Point koho1 = ren.getYoso(i);
                for (int j = 0; j < ren.getIsiSu(); j++)
                {
                    Point koho2 = ren2.getYoso(j);
                    // Every stone of one chain is paired with every stone of the other; only
                    // KK_TUKE pairs continue.
                    if (Kankei.Kankei2Point(koho1, koho2) != KK_TUKE) continue;
                    
                    // koho1 のまがり確認
                        int[] nums = board.CheckRound(koho1);
                    // koho1 needs an empty count of 5 and one stone of its colour around; koho2
                    // needs 5 empty and one stone of the flipped colour.
                    if (nums[KUU] != 5) continue;
                    if (nums[me_iro] != 1) continue;
                    nums = board.CheckRound(koho2);
                    if (nums[KUU] != 5) continue;
                    if (nums[your_iro] != 1) continue;
                    
                    // koho5 and koho6 are built from each stone's first straight neighbour of the
                    // given colour, and both need an empty count of 6.
                    Point koho3 = board.getTateYokoLocate(koho1, me_iro).elementAt(0);
                    Point koho4 = board.getTateYokoLocate(koho2, your_iro).elementAt(0);
                    Point koho5 = Basic.GetOverSide(koho3, koho1);
                    Point koho6 = Basic.GetOverSide(koho4, koho2);
                    if( board.CheckRound(koho5)[KUU] != 6) continue;
                    if( board.CheckRound(koho6)[KUU] != 6) continue;

                    if( me_iro == my_isi)
                    {
                        // A second-line point scores 15 instead of 20.
                        if (board.Nansen(koho6) == 2)
                        {
                            // 二線なら評価を下げる。
                            Hyoka.addKoho(koho6, 15, "２目の頭");
                        }
                        else
                        {
                            Hyoka.addKoho(koho6, 20, "２目の頭");
                        }
                    }
                    else
                    {
                        if (board.Nansen(koho5) == 2)
                        {
                            // 二線なら評価を下げる。
                            Hyoka.addKoho(koho5, 15
                                    , "２目の頭");
                        }
                        else
                        {
                            Hyoka.addKoho(koho5, 20
                                    , "２目の頭");
                        }
                    }
                }
            }
        }
    /**
     * すみの周りに石が３個ある場合の対応。
     * @param x
     * @param y
     */
    private static void SumiIsi3(int x, int y)
    {
        int iro = board.getStatus(x, y);
        // The centre must be empty and exactly three stones must lie around it.
        if( iro != KUU) return;
        
        Vector list = board.getRoundIsiLocate(x, y);
        if( list.size() != 3) return;

        Vector isi1_list = new Vector();
        Vector isi2_list= new Vector();
        int i;
        
        for (i = 0; i < list.size(); i++)
        {
            // Stones are split into KURO and the rest; both groups must be non-empty, so the split
            // is two and one.
            Point point1 = (Point)list.elementAt(i);
            if( board.getStatus(point1) == KURO)
            {
                isi1_list.add(point1);
            }
            else
            {
                isi2_list.add(point1);
            }
        }
        if( isi1_list.size() == 0) return;
        if( isi2_list.size() == 0) return;
        
        Point isi1_me1 = null;
        Point isi1_me2 = null;
        Point isi2_point = null;
        // The pair always goes to isi1_me1 and isi1_me2 and the single stone to isi2_point,
        // whichever colour holds two.
        if( isi1_list.size() == 2)
        {
            isi1_me1 = (Point)isi1_list.elementAt(0);
            isi1_me2 = (Point)isi1_list.elementAt(1);
            isi2_point = (Point)isi2_list.elementAt(0);
        }
        else
        {
            isi1_me1 = (Point)isi2_list.elementAt(0);
            isi1_me2 = (Point)isi2_list.elementAt(1);
            isi2_point = (Point)isi1_list.elementAt(0);
        }
        Gun my_group = board.getGun(isi1_me1);
        // Only the first pair stone's group is checked for 2 stones; the single stone must be a
        // one-stone group at corner position (3,5).
        if( my_group.getIsiSu() != 2) return;
        Gun your_group = board.getGun(isi2_point);
        if( your_group.getIsiSu() != 1) return;
        Point your_sumi_pos = board.getSumiLocate(isi2_point);
        int isi_iro = board.getStatus(isi2_point);
        if( your_sumi_pos.x != 3 || your_sumi_pos.y != 5) return;
        // The pair must be KK_KOSUMI and the single stone must be my_isi.
        if( Kankei.Kankei2Point(isi1_me1, isi1_me2) == KK_KOSUMI && isi_iro == my_isi)
        {
            Point hiraku_point2 = your_group.getHirakuSen(board, 3, 6);
            // An extension point at KK_2KEN is needed; x of 0 means none was found.
            if( hiraku_point2.x > 0 && Kankei.Kankei2Point(isi2_point, hiraku_point2) == KK_2KEN)
            {
                Point[] point9 = Kankei.BetweenKen(isi2_point, hiraku_point2);
                Point koho2 = Basic.GetOverSide(point9[7], point9[10]);
                // The derived point is scored with 28 only if empty, with no check of the points
                // around it.
                if(board.getStatus(koho2) == KUU)
                    Hyoka.addKoho(koho2, 28);
            }
        }
        
    }
}
