/*
 * Proposes middle-game candidate moves and passes each with a score to Hyoka.addKoho.
 * SearchChuuban first stores the board and both colours in static fields that every other method
 * here reads, so it must run before any of them. It then visits every group: groups passing
 * isKyuukutsu go to ChuubanGun1, which picks GunHokyo, GunSemeru or the paired ChuubanGun2, and
 * every group also goes through HokyoGun1. After the loop, tengen checks one fixed point,
 * katatsuki scans the inner 13×13 points and sansan checks four fixed points. The sansan check
 * places a trial stone with the inherited Tamesu helpers, reads the trial board and then undoes
 * the stone.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Vector;

//////////////////////////////////////////////
//    中盤の手筋の推定
//////////////////////////////////////////////
public class Chuuban extends Tamesu implements GoConst {
    protected static int my_isi;          // 自分の石の色 
    protected static int your_isi;        // 相手の石の色
    private static Goban board;         // 囲碁盤

    static void SearchChuuban(Goban ban, int my_iro) {
        // XOR with HEN swaps the two colours: with KURO=1 and HEN=3, 1^3=2 (SIRO) and 2^3=1.
        board = ban; my_isi = my_iro; your_isi = my_isi ^ HEN;

        // 型の認識
        Enumeration e = board.getGunList().elements();
        // HokyoGun1 runs for every group whether or not it passed isKyuukutsu, so one group can
        // get hints from both paths.
        while(e.hasMoreElements()){
            Gun gun = (Gun) e.nextElement();
            
            // 中盤のグンの手筋推測
            if(isKyuukutsu(gun)){
                ChuubanGun1(gun);
            }
            // 保強のヒント
            HokyoGun1(gun);
        }
        // 中盤の隅に近い戦いの手筋
        tengen();
        katatsuki();
        sansan();
        
    }
    // １群の中盤での攻防
    private static void ChuubanGun1(Gun gun){
        // Zero means no neighbour passed isKyuukutsu; when several pass, the last one in
        // getRoundGunNo order is kept.
        int gunNo = 0;
        for(int i=0;i<gun.getRoundGunSu();i++){
            int roundNo = gun.getRoundGunNo(i);
            Gun roundGun = board.getGun(roundNo);
            if(isKyuukutsu(roundGun)){
                gunNo = roundNo;
            }
        }
        int iro = gun.getIsiIro();
        // With no such neighbour, our own group is strengthened and an opponent group is attacked;
        // otherwise the pair goes to ChuubanGun2.
        if( gunNo ==0 ) {
            if( iro == my_isi ){
                GunHokyo(gun);
            } else {
                GunSemeru(gun);
            }
        } else {
            ChuubanGun2( gun, board.getGun(gunNo) );
        }
    }
    
    // 窮屈な群か？ (４目または３目で本地が２以上ある場合、５目以上の場合は除く)
    private static boolean isKyuukutsu(Gun gun ){
        int meSu = gun.getMeSu();
        if( meSu == 4 || meSu == 3){
            int hon_jisu = getHonJisu( gun );
            if( hon_jisu >= 2 ) return false;
        } else if( meSu >= 3 ) {
            return false;
        }
        return gun.getFreeSu() > 2;
    }
    
    // 本地の数
    private static int getHonJisu( Gun gun ){
        Vector<GunFromTo> near_list = gun.getNearList();
        int hon_jisu = 0;
        // Counts near-list entries, not distinct points, so a ToBL listed from two stones is
        // counted twice.
        for(int i=0;i<near_list.size();i++){
            GunFromTo gft = near_list.elementAt(i);
            Point to_pos = gft.ToBL;
            int sts = board.getJiSts( to_pos );
            if( sts == 2 || sts == -2 ) hon_jisu++;
        }
        return hon_jisu;
    }

    // 窮屈な群が、自分以外の近い群と接触しているときの手筋
    private static void ChuubanGun2( Gun gun1, Gun gun2 ){
        // Since each group in a touching pair can reach the other, only the call with the lower or
        // equal group number goes on.
        if( gun1.getGunNo() > gun2.getGunNo() ) return;
        // The group tried first is gun1 when it is ours, otherwise gun2; the other is tried only
        // if the first adds no candidate.
        if( gun1.getIsiIro() == my_isi ){
            if( !GunHokyo( gun1 ) ){
                GunHokyo( gun2 );
            }
        } else {
            if( !GunHokyo( gun2 ) ){
                GunHokyo( gun1 );
            }
        }
    }

    // 保強のヒントを追加
    private static boolean GunHokyo( Gun gun ){
        int iro = gun.getIsiIro();
        // The one-space jump is tried before the contact pattern; true means one of them added a
        // candidate.
        if( GunHokyo1kentobi( gun ) ) return true;
        if( GunHokyo1kentuke( gun ) ) return true;
        return false;
    }

    // 群を攻めるヒントを追加
    private static void GunSemeru( Gun gun ){
        // Groups whose getValue is below 10 get no attack hint, e.g. a value of 9 returns here.
        if( gun.getValue( board ) < 10 ) return;
        // 打ち込みの位置を見つける
        Vector<Point> tuke_list = new Vector<Point>();
        Vector<GunFromTo> near_list = gun.getNearList();
        for(int i=0;i<near_list.size();i++){
            GunFromTo gft = near_list.elementAt(i);
            Point from_pos = gft.FromBL;
            Point to_pos = gft.ToBL;
            // A point qualifies when Nansen exceeds 2, the relation code is 3 or 4 (the values of
            // KK_1KEN and KK_KEIMA) and all 8 neighbours are empty.
            if( board.Nansen(to_pos) > 2 ){
                int kankei = Kankei.Kankei2Point( from_pos, to_pos );
                if( kankei == 3 || kankei == 4 ){
                    int[] round_sts = board.CheckRound( to_pos );
                    if( round_sts[ KUU ] == 8 ){        // 周囲全部空点
                        tuke_list.add( to_pos );
                    }
                }
            }
        }
        if( tuke_list.size() == 0 ) return;

        // 他の群の頭を詰ませる
        int iro = gun.getIsiIro();
        int gunnum = gun.getGunNo();
        boolean found = false;
        for(int i=0;i<tuke_list.size();i++){
            Point tuke_pos = tuke_list.elementAt(i);
            // 隣の群が別の群ならば打つ
            Vector<Point> isi_list = board.getLocateInfo(tuke_pos).getLocateNear(iro, 27 ); 
            for(int j=0;j<isi_list.size();j++){
                Point near_pos = isi_list.elementAt(j);
                Gun near_gun = board.getGun( near_pos );
                if( gunnum != near_gun.getGunNo() ){
                    Hyoka.addKoho( tuke_pos, 32 );
                    found = true;
                    break;
                }
            }
        }
        // The shape-reading pass below runs only when no point was scored above.
        if( found ) return;
        // teki_iro is the other colour relative to this group, not relative to my_isi.
        int teki_iro = iro ^ HEN;
        for(int i=0;i<tuke_list.size();i++){
            Point tuke_pos = tuke_list.elementAt(i);
            Locate locate = board.getLocateInfo(tuke_pos);
            int kosumi_su = locate.countInsideKosumi( teki_iro );
            // Points with any opposing stone counted by countInsideKosumi are skipped.
            if( kosumi_su > 0 ) continue;
            Vector<Point> teki_list = locate.getLocateNear( teki_iro, 11 );
            for(int j=0;j<teki_list.size();j++){
                Point from_pos = teki_list.elementAt(j);
                Point[] sts_array = Kankei.BetweenKen(tuke_pos, from_pos);
                Point hikoma = null;
                Point isi_pos;
                // Only the case where exactly one of sts_array[6] and sts_array[8] holds the
                // group's colour adds a hint; when both do, nothing happens.
                if( board.getStatus(sts_array[6]) == iro && board.getStatus(sts_array[8]) == iro ){
                } else if( board.getStatus(sts_array[6]) == iro || board.getStatus(sts_array[8]) == iro ){
                    // Index pair 6/3 is used only when [6] holds teki_iro; in every other case,
                    // including an empty [6], pair 8/5 is used.
                    if( board.getStatus(sts_array[6]) == teki_iro ){
                        isi_pos = sts_array[6];
                        hikoma = sts_array[3];
                    } else {
                        isi_pos = sts_array[8];
                        hikoma = sts_array[5];
                    }
                    Point kuu = sts_array[4];
                    Point oisi = Basic.GetOverSide(kuu, hikoma);
                    int[] round_sts = board.CheckRound(hikoma);
                    // Three fallbacks, each scored 30: kuu when oisi holds the group's colour,
                    // else hikoma when 6 of its neighbours are empty, else tuke_pos when
                    // countInsideHazama returns exactly 1.
                    if( board.getStatus(oisi) == iro ){
                        Hyoka.addKoho(kuu,30);
                        found = true;
                    } else if( round_sts[ KUU ] == 6 ){
                        Hyoka.addKoho(hikoma,30);
                        found = true;
                    } else if( locate.countInsideHazama( teki_iro ) == 1 ){
                        Hyoka.addKoho(tuke_pos,30);
                        found = true;
                    }
                }
            }
        }
    }

    // 保強のヒント (一間ツケ）
    private static boolean GunHokyo1kentuke( Gun gun ){
        int iro = gun.getIsiIro();
        int t_iro = iro ^ HEN;
        Vector<GunFromTo> tuke_list = new Vector<GunFromTo>();
        Vector<GunFromTo> near_list = gun.getNearList();
        for(int i=0;i<near_list.size();i++){
            GunFromTo gft = near_list.elementAt(i);
            Point from_pos = gft.FromBL;
            Point to_pos = gft.ToBL;
            // Relation code 3 equals KK_1KEN; to_pos needs 7 empty neighbours and one opposing
            // stone, and the point from GetOverSide2 must be empty with at least 7 empty
            // neighbours.
            if( Kankei.Kankei2Point( from_pos, to_pos ) == 3 ){
                int[] round_sts = board.CheckRound(to_pos );
                if( round_sts[KUU] == 7 && round_sts[t_iro] == 1){
                    Point check_pos = Basic.GetOverSide2( from_pos, to_pos );
                    if( board.getStatus(check_pos) == KUU){
                        int[] cr_sts = board.CheckRound( check_pos );
                        if( cr_sts[KUU] >= 7 ){
                            tuke_list.add( gft );
                        }
                    }
                }
            }
        }
        if( tuke_list.size() == 0 ) return false;

        // つけられる石を助ける
        boolean found = false;
        for(int i=0;i<tuke_list.size();i++){
            GunFromTo gft = tuke_list.elementAt(i);
            Point from_pos = gft.FromBL;
            Point to_pos = gft.ToBL;
            // Of the collected entries, only those whose to_pos has Nansen above 2 are used.
            if( board.Nansen(to_pos) > 2 ){
                Point[] sts_array = Kankei.BetweenKen(from_pos, to_pos);
                Point check_pos;
                // Whichever of [6] and [8] holds an opposing stone, the other becomes check_pos;
                // if both do, [6] wins and check_pos is [8].
                if( board.getStatus(sts_array[6]) == t_iro || board.getStatus(sts_array[8]) == t_iro ){
                    if( board.getStatus(sts_array[6]) == t_iro ){
                        check_pos = sts_array[8];
                    } else {
                        check_pos = sts_array[6];
                    }
                    int[] cr_sts = board.CheckRound( check_pos );
                    if( cr_sts[KUU] == 8 ){
                        // Our own group is given to_pos; an opponent group is given check_pos.
                        if( iro == my_isi ){
                            Hyoka.addKoho(to_pos, 32);
                        } else {
                            Hyoka.addKoho(check_pos, 32);
                        }
                        found = true;
                    }
                }
            }
        }
        return found;
    }

    // 保強のヒント (一間トビ）
    private static boolean GunHokyo1kentobi( Gun gun ){
        int isu = gun.getIsiSu();
        // Groups of one stone or none add nothing.
        if( isu <= 1 ) return false;
        int iro = gun.getIsiIro();
        int t_iro = iro ^ HEN;
        Vector<GunFromTo> tobi_list = new Vector<GunFromTo>();
        Vector<GunFromTo> near_list = gun.getNearList();
        for(int i=0;i<near_list.size();i++){
            GunFromTo gft = near_list.elementAt(i);
            Point from_pos = gft.FromBL;
            Point to_pos = gft.ToBL;
            if( Kankei.Kankei2Point( from_pos, to_pos ) == 3 ){
                int[] round_sts = board.CheckRound(to_pos );
                if( round_sts[KUU] == 8 ){     // 周囲全部空点
                    Point check_pos = Basic.GetOverSide2( from_pos, to_pos );
                    if( board.getStatus(check_pos) != KUU) continue;
                    round_sts = board.CheckRound( check_pos );
                    // Both to_pos and the point beyond it must have all 8 neighbours empty.
                    if( round_sts[KUU] == 8 ){
                        tobi_list.add( gft );
                    }
                }
            }
        }
        if( tobi_list.size() == 0 ) return false;
        GunFromTo gft = tobi_list.elementAt(0);
        int max_nansen = 0;
        for(int i=0;i<tobi_list.size();i++){
            GunFromTo tobi = tobi_list.elementAt(i);
            Point to_pos = tobi.ToBL;
            int nansen = board.Nansen(to_pos);
            // Strict comparison keeps the earlier entry on ties, and if every Nansen is 0 or less
            // the first entry stays.
            if( max_nansen < nansen ){
                max_nansen = nansen;
                gft = tobi;
            }
        }
        Point to_pos = gft.ToBL;
        if( iro == my_isi ){
            Hyoka.addKoho(to_pos,32);
        } else {
            Point from_pos = gft.FromBL;
            // Integer midpoint of the two points: from (4,10) and to (4,12) give (4,11); it is
            // played when it touches an opposing stone, else to_pos is.
            Point check_pos = new Point( to_pos.x+from_pos.x, to_pos.y+from_pos.y );
            check_pos.x /= 2; check_pos.y /= 2;
            int[] sts = board.CheckRound(check_pos);
            if( sts[t_iro] > 0){
                Hyoka.addKoho(check_pos,32);
            } else {
                Hyoka.addKoho(to_pos,32);
            }
        }
        // Returns true whenever at least one jump candidate existed.
        return true;
    }

    // 天元付近での手筋を追加
    private static void tengen(){
        // Fixed point (10,10); the board size is not checked here.
        Point pos = new Point( 10,10 );
        if( board.getStatus(pos) != KUU) return;
        int[] sts = board.CheckRound(pos);
        if( sts[KUU] != 8 ) return;
        Locate locate = board.getLocateInfo(pos);
        // Skipped when either colour has a stone counted by countInsideOKeima.
        if( locate.countInsideOKeima(KURO)>0 ) return;
        if( locate.countInsideOKeima(SIRO)>0 ) return;
        Hyoka.addKoho(pos, 20);
    }

    // 中盤のカタツキを探す
    private static void katatsuki(){
        // Only on a 19 board; rows and columns 4 to 16 give 13×13 = 169 points.
        if( board.getBanSize() != 19 ) return;
        for(int row=4;row <= 16;row++){
            for(int col=4;col <= 16;col++){
                // x is the column and y the row.
                Point pos = new Point( col, row );
                katatsuki( pos );
            }
        }
    }

    // 指定ポイントのカタツキを検出
    private static void katatsuki( Point pos ){
        if( board.getStatus( pos ) != KUU) return;
        int[] sts = board.CheckRound( pos );
        // Needs 7 empty neighbours with exactly one opposing stone among them, and a CheckKsm
        // count of exactly one opposing stone.
        if( sts[KUU] != 7 ) return;
        if( sts[your_isi] != 1 ) return;
        sts = board.CheckKsm( pos );
        if( sts[your_isi] != 1 ) return;
        Vector<Point> kosumi_list = board.getKsmLocate(pos, your_isi);
        if( kosumi_list.size() == 0 ) return;
        Locate loc1 = board.getLocateInfo(pos);
        int ooKeima_su = loc1.countInsideOoKeima(your_isi);
        // Up to 3 opposing stones counted by countInsideOoKeima are allowed when we also have one
        // there, only up to 2 when we have none.
        if( ooKeima_su >= 4 ) return;
        if( loc1.countInsideOoKeima(my_isi) == 0 ){
            if( ooKeima_su >= 3 ) return;
        }
        // 詰めのポイント
        Point kosumi = kosumi_list.elementAt(0);
        if( board.getDeath(kosumi) ) return;
        // Example: pos (10,10) and kosumi (11,11) give kado1 (11,10) and kado2 (10,11).
        Point kado1 = new Point( kosumi.x, pos.y );
        Point kado2 = new Point( pos.x, kosumi.y );
        Point t_sidel = Basic.GetOverSide( pos, kado1 );
        Point t_sideu = Basic.GetOverSide( pos, kado2 );
        Point m_hazamal = Basic.GetOverSide( kado2, kosumi );
        Point m_hazamau = Basic.GetOverSide( kado1, kosumi );
        if( board.getStatus( t_sidel ) == KUU  && board.getStatus( m_hazamal ) == my_isi ) return;
        if( board.getStatus( t_sideu ) == KUU  && board.getStatus( m_hazamau ) == my_isi ) return;

        Point m_gure2 = Basic.GetOverSide( kado2, kado1 );
        Point t_gure2 = Basic.GetOverSide( kado1, kado2 );
        // Runs unless t_sidel and t_sideu both hold our stones; the t_sidel side is tried first
        // and each success scores 16 and returns.
        if( board.getStatus( t_sidel ) != my_isi  || board.getStatus( t_sideu ) != my_isi ){
            // お尻の位置
            if( board.getStatus( t_sidel ) == my_isi  && board.getStatus( kado1 ) == KUU ){
                if(  board.getStatus( m_gure2 ) == KUU
                    && board.getLocateInfo( kado1 ).countInsideKeima(my_isi)<3 ){
                    Hyoka.addKoho(kado1, 16 );
                    return;
                }
            }
            if( board.getStatus( t_sideu ) == my_isi  && board.getStatus( kado2 ) == KUU ){
                if(  board.getStatus( t_gure2 ) == KUU
                    && board.getLocateInfo( kado2 ).countInsideKeima(my_isi)<3 ){
                    Hyoka.addKoho(kado2, 16 );
                    return;
                }
            }
        }

        // 回り込みの時
        if( board.getStatus( t_sidel ) == your_isi && board.getStatus(m_hazamal) == my_isi ){
            // The ren at m_hazamal needs at least 2 getRoundKuuSu and kado1 at least 5 empty
            // neighbours.
            if( board.getNewRen(m_hazamal).getRoundKuuSu() >= 2 ){
                int[] sts1 = board.CheckRound( kado1 );
                if( sts1[KUU] >= 5 ){
                    Hyoka.addKoho(kado1, 16 );
                    return;
                }
            }
        }
        if( board.getStatus( t_sideu ) == your_isi && board.getStatus(m_hazamau) == my_isi ){
            if( board.getNewRen(m_hazamau).getRoundKuuSu() >= 2 ){
                int[] sts1 = board.CheckRound( kado2 );
                if( sts1[KUU] >= 5 ){
                    Hyoka.addKoho(kado2, 16);
                    return;
                }
            }
        }
        // 詰めの場合
        int point = 12;
        if( board.getRen( kosumi ).getIsiSu() == 1 ){
            int[] sts2 = board.CheckRound(kosumi);
            if( sts2[KUU] == 8 ){
                point += 2;
            } else {
                point += 1;
            }
            // Same point as loc1.
            Locate loc2 = board.getLocateInfo(pos);
            if( loc2.countInsideOoKeima(my_isi) > 0 ){
                point += 1;
                if( loc2.countInsideKeima(my_isi) == 0 ){
                    point += 1;
                }
            }
        }
        Hyoka.addKoho(pos, point);
    }

    // 中盤にサンサン入りがあるか
    private static void sansan(){
        // Only on a 19 board, at the four fixed points.
        if( board.getBanSize() != 19 ) return;
        sansan( 3, 3 );
        sansan( 3, 17 );
        sansan( 17, 3 );
        sansan( 17, 17 );
    }

    // 指定ポイントにサンサン入りがあれば追加
    private static void sansan( int x, int y ){
        Point point = new Point( x, y );
        if( board.getStatus( point ) != KUU) return;
        int[] sts = board.CheckRound( point );
        if( sts[KUU] != 7 ) return;

        // コスミの位置にある石の色を調べる
        sts = board.CheckKsm( point );
        // KURO is chosen when exactly one black stone is counted; otherwise exactly one white is
        // required, so KURO wins when both counts are 1.
        int tsume = SIRO;
        if( sts[KURO] == 1 ) tsume = KURO;
        else if( sts[SIRO] != 1 ) return;
        Vector<Point> kosumi_list = board.getKsmLocate( point, tsume );
        Point kad = kosumi_list.elementAt(0);
        Point sanakado = board.getSumiLocate(kad);
        // Only a getSumiLocate result of (4,4) goes on.
        if( sanakado.x != 4 || sanakado.y != 4 ) return;
        Gun gun = board.getGun(kad);
        // Groups with getMeSu above 6 are skipped.
        if( gun.getMeSu() > 6 ) return;
        // The other colour plays at the point; no return sits between this and TamesiModosu, so
        // the trial stone is always taken back.
        TamesiUtu(tsume ^ HEN, point );
        // The trial board must be recomputed before its group is read.
        h_gbn.initRenJiGun();
        gun = h_gbn.getGun(kad);
        if( gun.getDeath() ){
            // The score is the group's value on the trial board.
            Hyoka.addKoho(point, gun.getValue( h_gbn ));
        }
        TamesiModosu();
    }

    // 保強のヒント
    static void HokyoGun1(Gun gun){
        // Only our groups with getMeSu below 3 and getFreeSu below 6; e.g. getMeSu 2 and getFreeSu
        // 4 add four points at 20 each.
        if(gun.getIsiIro() != my_isi) return;
        if(gun.getMeSu() >= 3) return;
        if(gun.getFreeSu() >= 6) return;
        Vector<Point> free_list = gun.getFreeList();
        for(int i=0;i<free_list.size();i++){
            Point free = free_list.elementAt(i);
            Hyoka.addKoho(free, 20);
        }
    }

}
