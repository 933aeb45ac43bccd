/*
 * Scores candidate moves that extend from groups of one colour on the board. JiHirogeruFromGun
 * stores the board in the shared static gbn, walks each group of the given colour and each stone
 * in it, reads that stone's relation table, and hands every pair whose relation entry is 4 to a
 * handler chosen by the relation code. The handlers read gbn, pick points from the Kankei layout
 * arrays, and add scores through Hyoka.addKoho or HyokaBWadd, sometimes also recording follow-up
 * points with Yoyaku.add. HaneniwaNobi stands apart and relies on gbn having been set before it is
 * called.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Vector;

/**
 * 広げるクラス
 */
public class Hirogeru extends Tamesu implements GoConst{
    /**
     * 関係からみる広げるロジック
     * @param gbn goban
     */
    static void JiHirogeruFromGun(Goban gbn,int isiIro){
        // Every private handler and HaneniwaNobi read this static field, so it must be set before
        // the loop below calls them.
        Hirogeru.gbn = gbn;
        Enumeration e = Hirogeru.gbn.getGunList().elements();
        for(; e.hasMoreElements() ; ) {
            Gun gun = (Gun) e.nextElement();
            if(isiIro != gun.getIsiIro()){
                continue;
            }
            // Groups whose getMeSu is 2 or less are left out entirely, and so is any stone whose
            // ren has exactly one surrounding empty point.
            if(gun.getMeSu() <= 2){
                continue;
            }
            int isi_su = gun.getIsiSu();
            for (int k = 0; k < isi_su; k++)  {
                Point p1 = gun.getYoso(k);
                int round_kuu_su = gbn.getRen(p1).getRoundKuuSu();
                if (round_kuu_su == 1) {
                    continue;
                }
                int[] list = gbn.getLocateInfo(p1).getKankei();
                // Relation codes run from 0 to 55; the checks below go from the highest range
                // down, and codes 36 to 43 reach the final range test and are skipped, as is any
                // entry other than 4.
                for (int kankei_point = 0; kankei_point <= 55; kankei_point++) {
                    if (list[kankei_point] != 4) {
                        continue;
                    }
                    Point p2 = Kankei.getPointKankei(p1, kankei_point);
                    if (kankei_point >= 48 && kankei_point <= 55) {
                        KankeiHirogeruOOkim(p1, p2);
                        continue;
                    }
                    if (kankei_point >= 44 && kankei_point <= 47) {
                        KankeiHirogeru3ken(p1, p2);
                        continue;
                    }
                    if (kankei_point >= 28 && kankei_point <= 35) {
                        KankeiHirogeruOkim(p1, p2, isiIro);
                        continue;
                    }
                    if (kankei_point >= 24 && kankei_point <= 27) {
                        KankeiHirogeru2ken(p1, p2);
                        continue;
                    }
                    if (kankei_point >= 20 && kankei_point <= 23) {
                        KankeiHirogeruHazama(p1, p2, isiIro);
                        continue;
                    }
                    if (kankei_point >= 12 && kankei_point <= 19) {
                        KankeiHirogeruKim(p1, p2, isiIro);
                        continue;
                    }
                    if (kankei_point >= 8 && kankei_point <= 11) {
                        KankeiHirogeru1ken(p1, p2, isiIro);
                        continue;
                    }
                    if (kankei_point >= 4 && kankei_point <= 7) {
                        KankeiHirogeruKosumi(p1, p2);
                        continue;
                    }
                    if (kankei_point < 0 || kankei_point > 3) {
                        continue;
                    }
                    // Only codes 0 to 3 reach this call.
                    KankeiHirogeruTuke(p1, p2, isiIro);
                }
            }
        }
    }
    /**
     * Looks at entries 9 and 10 of the keima layout between the two stones and scores each one
     * that has Nansen 3 and a CheckTateYoko empty count of exactly 4.
     */
    private static void KankeiHirogeruOOkim(Point p1,Point p2){
        Point[] keima_point = Kankei.BetweenKeima(p1,p2);
        for(int k=9;k<=10;k++){
            if(gbn.Nansen(keima_point[k]) == 3 && gbn.CheckTateYoko(keima_point[k])[KUU] == 4){
                HyokaBWadd(keima_point[k]);
            }
        }
    }
    /**
     * Same test as the OOkim handler, but over entries 6 to 8 of the ken layout.
     */
    private static void KankeiHirogeru3ken(Point p1,Point p2){
        Point[] ken_point = Kankei.BetweenKen(p1,p2);
        for(int k=6;k<=8;k++){
            if(gbn.Nansen(ken_point[k]) == 3 && gbn.CheckTateYoko(ken_point[k])[KUU] == 4) {
                HyokaBWadd(ken_point[k]);
            }
        }
    }
    /**
     * Works only when at least one end has Nansen 4. Points are tried in a chain: a keima point
     * scored 13, then a tsuke point, then a ken point scored 10, each later point tried only when
     * the earlier one is empty with at least 7 empty neighbours by CheckRound.
     */
    private static void KankeiHirogeru2ken(Point p1,Point p2){
        int nan1 = gbn.Nansen(p1);
        int nan2 = gbn.Nansen(p2);
        if(nan1 != 4 && nan2 != 4){
            return;
        }
        Point[] ken_point = Kankei.BetweenKen(p1,p2);
        Point p_keima = new Point(0,0);
        Point p_tsuke = new Point(0,0);
        Point p_ken = new Point(0,0);
        // The side is picked by the Nansen of entry 3: if it is 3, entries 3, 6 and 9 are used,
        // otherwise the mirror entries 5, 8 and 11. The coordinates are copied into the fresh
        // Points made above.
        if(gbn.Nansen(ken_point[3]) == 3){
            p_keima.x = ken_point[3].x;
            p_keima.y = ken_point[3].y;
            p_tsuke.x = ken_point[6].x;
            p_tsuke.y = ken_point[6].y;
            p_ken.x = ken_point[9].x;
            p_ken.y = ken_point[9].y;
        }else{
            p_keima.x = ken_point[5].x;
            p_keima.y = ken_point[5].y;
            p_tsuke.x = ken_point[8].x;
            p_tsuke.y = ken_point[8].y;
            p_ken.x = ken_point[11].x;
            p_ken.y = ken_point[11].y;
        }
        if(gbn.getStatus(p_keima) == KUU && gbn.CheckRound(p_keima)[KUU] >= 7) {
            Hyoka.addKoho(p_keima,13);
            if(gbn.getStatus(p_tsuke) == KUU && gbn.CheckRound(p_tsuke)[KUU] >= 7){
                // The tsuke score depends on p2's group: getMeSu of 4 gives 20, 5 gives 16.
                Hyoka.addKoho(
                        p_tsuke,
                        (gbn.getGun(p2).getMeSu() <= 4) ? 20 : 16
                );
                // Records the tsuke point with the ken point and the point GetOverSide returns for
                // p1 and the keima point.
                Yoyaku.add(p_tsuke,p_ken,Basic.GetOverSide(p1,p_keima));
                if(gbn.getStatus(p_ken) == KUU && gbn.CheckRound(p_ken)[KUU] >= 7) {
                    // The ken point also needs entry 10 to have at least 8 empty neighbours.
                    if(gbn.CheckRound(ken_point[10])[KUU] >= 8) {
                        Hyoka.addKoho(p_ken, 10);
                    }
                }
            }
        }
    }
    /**
     * Needs both stones' rens to have more than two surrounding empty points. Which ken entries
     * act as tsugi and which as kosumi swaps with p1's colour: 3 and 5 are tsugi when p1 matches
     * tmp_isi, otherwise 0 and 2, and both tsugi points must be empty.
     */
    private static void KankeiHirogeruTuke(Point p1,Point p2,int tmp_isi){
        if(gbn.getRen(p1).getRoundKuuSu() <= 2){
            return;
        }
        if(gbn.getRen(p2).getRoundKuuSu() <= 2){
            return;
        }
        int isi = gbn.getStatus(p1);
        Point tsugi1;
        Point tsugi2;
        Point kosumi1;
        Point kosumi2;
        Point[] ken_point = Kankei.BetweenKen(p1,p2);
        if(isi == tmp_isi){
            tsugi1 = ken_point[3];
            tsugi2 = ken_point[5];
            kosumi1 = ken_point[0];
            kosumi2 = ken_point[2];
        }else{
            tsugi1 = ken_point[0];
            tsugi2 = ken_point[2];
            kosumi1 = ken_point[3];
            kosumi2 = ken_point[5];
        }
        if(gbn.getStatus(tsugi1) != KUU){
            return;
        }
        if(gbn.getStatus(tsugi2) != KUU){
            return;
        }
        // Each tsugi is paired with the over point from the other side: tsugi1 needs over2 empty
        // and tsugi2 needs over1 empty.
        Point over1 = Basic.GetOverSide(kosumi1,tsugi1);
        Point over2 = Basic.GetOverSide(kosumi2,tsugi2);
        int[] check1 = gbn.CheckRound(tsugi1);
        // With 6 or more empty neighbours the tsugi point gets UtuHyoka1's value; with exactly 5,
        // the matching kosumi point is tried instead if it is empty and has at least 6.
        if(check1[KUU] >= 6 && gbn.getStatus(over2) == KUU) {
            Hyoka.addKoho(
                    tsugi1,
                    UtuHyoka1(isi, tsugi1)
            );
        }else if((check1[KUU] == 5) && (gbn.getStatus(kosumi1) == KUU)){
            if(gbn.CheckRound(kosumi1)[KUU] >= 6) {
                HyokaBWadd(kosumi1);
            }
        }
        int[] check2 = gbn.CheckRound(tsugi2);
        if(check2[KUU] >= 6 && gbn.getStatus(over1) == KUU){
            Hyoka.addKoho(
                    tsugi2,
                    UtuHyoka1(isi, tsugi2)
            );
        }else if((check2[KUU] == 5) && (gbn.getStatus(kosumi2) == KUU)){
            if(gbn.CheckRound(kosumi2)[KUU] >= 6) {
                HyokaBWadd(kosumi2);
            }
        }
    }
    /**
     * The main branch needs both stones to have at least 7 empty neighbours, no teki stone next to
     * p1 and no isi stone next to p2; otherwise, when both stones have Nansen 3, the 3sen variant
     * is tried.
     */
    private static void KankeiHirogeru1ken(Point p1,Point p2,int tmp_isi){
        int[] check1 = gbn.CheckRound(p1);
        int[] check2 = gbn.CheckRound(p2);
        if(check1[KUU] >= 7 && check2[KUU] >= 7){
            int isi = gbn.getStatus(p1);
            // isi XORed with HEN gives teki, the value used as the other side in the checks and
            // scores below.
            int teki = (isi ^ HEN);
            if(check1[teki] > 0){
                return;
            }
            if(check2[isi] > 0){
                return;
            }

            Point p_nobi;
            Point p_tsugi_ue;
            Point p_tsugi_shita;
            Point[] ken_point = Kankei.BetweenKen(p1,p2);
            // As in the Tuke handler, p1's colour against tmp_isi picks which row of the ken
            // layout, 6 to 8 or 0 to 2, supplies the nobi and tsugi points.
            if(isi == tmp_isi){
                p_nobi = ken_point[6];
                p_tsugi_ue = ken_point[7];
                p_tsugi_shita = ken_point[8];
            }else{
                p_nobi = ken_point[0];
                p_tsugi_ue = ken_point[1];
                p_tsugi_shita = ken_point[2];
            }
            Point p_kosumi1 = ken_point[3];
            Point p_kosumi2 = ken_point[5];
            int[] check_tsugi_ue = gbn.CheckRound(p_tsugi_ue);
            gbn.getRen(p_tsugi_ue);
            // The nobi and lower tsugi points each need exactly 7 empty neighbours, the upper
            // tsugi exactly 8, and at most one teki stone by countInsideKeima; each scored point
            // also goes to Yoyaku with its kosumi and ken entry 4.
            if(gbn.getStatus(p_nobi) == KUU && gbn.CheckRound(p_nobi)[KUU] == 7 && check_tsugi_ue[KUU] == 8
                    && gbn.countInsideKeima(p_nobi,teki) <= 1){
                Hyoka.addKoho(p_nobi,UtuHyoka1(isi,p_nobi));
                Yoyaku.add(p_nobi,p_kosumi1,ken_point[4]);
            }
            if(gbn.getStatus(p_tsugi_shita) == KUU &&
                    gbn.CheckRound(p_tsugi_shita)[KUU] == 7 &&
                    check_tsugi_ue[KUU] == 8
                    && gbn.countInsideKeima(p_tsugi_shita,teki) <= 1
                    ){
                Hyoka.addKoho(p_tsugi_shita,UtuHyoka1(isi,p_tsugi_shita));
                Yoyaku.add(p_tsugi_shita,p_kosumi2,ken_point[4]);
            }
            // Kosumi points with exactly 6 empty neighbours take HyokaBW's value capped at 20, so
            // 27 becomes 20 and 15 stays 15.
            if((gbn.getStatus(p_kosumi1) == KUU) && gbn.CheckRound(p_kosumi1)[KUU] == 6) {
                int tmp_val = HyokaBW(p_kosumi1);
                Hyoka.addKoho(
                        p_kosumi1,
                        (tmp_val > 20) ? 20 : tmp_val
                );
            }
            if((gbn.getStatus(p_kosumi2) == KUU) && gbn.CheckRound(p_kosumi2)[KUU] == 6) {
                int tmp_val = HyokaBW(p_kosumi2);
                Hyoka.addKoho(
                        p_kosumi2,
                        (tmp_val > 20) ? 20 : tmp_val
                );
            }
        }else{
            if(gbn.Nansen(p2) == 3 && gbn.Nansen(p1) == 3){
                KankeiHirogeru1ken3sen(p1,p2,tmp_isi);
            }
        }
    }
    /**
     * Handles the 1ken case where both stones have Nansen 3.
     */
    private static void KankeiHirogeru1ken3sen(Point p1,Point p2,int tmp_isi){
        Point[] ken_point = Kankei.BetweenKen(p1,p2);
        // When entry 3 does not have Nansen 2, entries 0, 3 and 6 are swapped with 2, 5 and 8,
        // mirroring the layout so the code below reads index 3 from the other side.
        if(gbn.Nansen(ken_point[3]) != 2){
            for(int k=0;k<3;k++){
                Point tmp_point = ken_point[k*3];
                ken_point[k*3] = ken_point[k*3+2];
                ken_point[k*3+2] = tmp_point;
            }
        }
        Point p_nobi = ken_point[3];
        // The nobi point must be empty with exactly 6 empty neighbours, or nothing is scored.
        if(gbn.getStatus(p_nobi) != KUU){
            return;
        }
        if(gbn.CheckRound(p_nobi)[KUU] != 6){
            return;
        }
        int isi = gbn.getStatus(ken_point[1]);
        int teki = isi^HEN;
        int n5 = gbn.getStatus(ken_point[5]);
        int n2 = gbn.getStatus(ken_point[2]);
        int n8 = gbn.getStatus(ken_point[8]);
        // With entry 5 empty, three cases are told apart by entries 2 and 8; when none of them
        // returns, control falls to the plain score at the nobi point at the end.
        if(n5 == KUU && (n2 == teki || n8 == isi)){
            if(n2 == teki && n8 == isi){
                // Both conditions hold, so entry 4 is scored directly.
                HyokaBWadd(ken_point[4]);
                return;
            }else if(n2 == teki){
                int n6 = gbn.getStatus(ken_point[6]);
                if(n6 == KUU && (gbn.CheckTateYoko(ken_point[5])[KUU]) == 3){
                    int val_tmp = 0;
                    // Three trial moves are placed and each is undone by one TamesiModosu, so the
                    // counts must match to leave the board as it was before UtuHyoka1 reads it.
                    TamesiUtu(isi,ken_point[4]);
                    TamesiUtu(teki,ken_point[5]);
                    TamesiUtu(isi,ken_point[6]);
                    val_tmp = Hyoka1(isi);
                    TamesiModosu();
                    TamesiModosu();
                    TamesiModosu();
                    val_tmp += UtuHyoka1(teki,ken_point[4]);
                    Hyoka.addKoho(
                            ken_point[4],
                            val_tmp
                    );
                    return;
                }
            }else if(n8 == isi) {
                int n0 = gbn.getStatus(ken_point[0]);
                if(n0 == KUU && (gbn.CheckTateYoko(ken_point[5])[KUU]) == 3){
                    int val_tmp = 0;
                    // Mirror of the case above with isi and teki swapped and entry 0 in place of
                    // entry 6.
                    TamesiUtu(teki,ken_point[4]);
                    TamesiUtu(isi,ken_point[5]);
                    TamesiUtu(teki,ken_point[0]);
                    val_tmp = Hyoka1(teki);
                    TamesiModosu();
                    TamesiModosu();
                    TamesiModosu();
                    val_tmp += UtuHyoka1(isi,ken_point[4]);
                    Hyoka.addKoho(
                            ken_point[4],
                            val_tmp
                    );
                    return;
                }
            }
        }
        HyokaBWadd(p_nobi);
    }
    /**
     * For the tsuke pair (entries 12 and 9) and the kosumi pair (entries 3 and 6), one point needs
     * Nansen 2, be empty and have 8 empty neighbours, the other Nansen 3; the value is UtuHyoka1
     * for isi at the Nansen 2 point plus UtuHyoka1 for teki at the other.
     */
    private static void KankeiHirogeruOkim(Point p1,Point p2,int tmp_isi){
        Point[] keima_point = Kankei.BetweenKeima(p1,p2);
        int isi = gbn.getStatus(p1);
        int teki = isi ^ HEN;
        Point tsuke1 = keima_point[12];
        Point tsuke2 = keima_point[9];
        Point kosumi2 = keima_point[6];
        Point kosumi1 = keima_point[3];
        if(gbn.Nansen(tsuke2) == 3 && gbn.Nansen(tsuke1) == 2){
            if((gbn.getStatus(tsuke1) == KUU) && gbn.CheckRound(tsuke1)[KUU] == 8){
                int tmp_val = UtuHyoka1(isi,tsuke1)
                        + UtuHyoka1(teki,tsuke2);
                // my_isi decides where the value goes: the tsuke pair puts it on tsuke1 when isi
                // equals my_isi, while the kosumi pair puts it on kosumi2 in that case.
                if(isi == my_isi) {
                    Hyoka.addKoho(tsuke1, tmp_val);
                }else{
                    Hyoka.addKoho(tsuke2, tmp_val);
                }
            }
        }
        if(gbn.Nansen(kosumi2) == 3 && gbn.Nansen(kosumi1) == 2){
            if((gbn.getStatus(kosumi1) == KUU) && gbn.CheckRound(kosumi1)[KUU] == 8){
                int tmp_val = UtuHyoka1(isi,kosumi1)
                        + UtuHyoka1(teki,kosumi2);
                if(isi == my_isi) {
                    Hyoka.addKoho(kosumi2, tmp_val);
                }else{
                    Hyoka.addKoho(kosumi1, tmp_val);
                }
            }
        }
    }
    /**
     * Entries 2 and 6 of the hazama layout are each scored when empty with exactly 8 empty
     * neighbours.
     */
    private static void KankeiHirogeruHazama(Point p1,Point p2,int tmp_isi){
        Point[] hazama_point = Kankei.BetweenHazama(p1,p2);
        Point kosumi1 = hazama_point[2];
        int n1 = gbn.getStatus(kosumi1);
        if(n1 == KUU) {
            if(gbn.CheckRound(kosumi1)[KUU] == 8) {
                HyokaBWadd(kosumi1);
            }
        }
        Point kosumi2 = hazama_point[6];
        int n2 = gbn.getStatus(kosumi2);
        if(n2 == KUU) {
            if(gbn.CheckRound(kosumi2)[KUU] == 8) {
                HyokaBWadd(kosumi2);
            }
        }
    }
    /**
     * Skips pairs where either stone has Nansen 1. Seven layout entries are named by role, p1's
     * colour against tmp_isi choosing between two index sets, and four separate checks follow, the
     * last of which may return early.
     */
    private static void KankeiHirogeruKim(Point p1,Point p2,int tmp_isi){
        if(gbn.Nansen(p1) == 1){
            return;
        }
        if(gbn.Nansen(p2) == 1){
            return;
        }
        Point[] keima_point = Kankei.BetweenKeima(p1,p2);
        Point p_kosumi_ura = null;
        Point p_tsugi1 = null;
        Point p_tsugi2 = null;
        Point p_keima1 = null;
        Point p_keima2 = null;
        Point p_outer = null;
        Point p_osae = null;
        int isi = gbn.getStatus(p1);
        int teki = isi ^ HEN;
        if(isi == tmp_isi){
            p_kosumi_ura = keima_point[6];
            p_tsugi1 = keima_point[8];
            p_tsugi2 = keima_point[9];
            p_keima1 = keima_point[7];
            p_keima2 = keima_point[3];
            p_outer = keima_point[10];
            p_osae = keima_point[4];
        }else{
            p_kosumi_ura = keima_point[5];
            p_tsugi1 = keima_point[3];
            p_tsugi2 = keima_point[2];
            p_keima1 = keima_point[4];
            p_keima2 = keima_point[8];
            p_outer = keima_point[1];
            p_osae = keima_point[7];
        }
        // The kosumi_ura point, on Nansen 2 or 3 and empty with at least 6 empty neighbours,
        // scores isi there plus teki at keima2.
        if(gbn.Nansen(p_kosumi_ura) == 3 ||
                gbn.Nansen(p_kosumi_ura) == 2  ){
            if(gbn.getStatus(p_kosumi_ura) == KUU && gbn.CheckRound(p_kosumi_ura)[KUU] >= 6) {
                Hyoka.addKoho(p_kosumi_ura,
                        UtuHyoka1(isi, p_kosumi_ura)
                                + UtuHyoka1(teki, p_keima2));
            }
        }
        if(gbn.Nansen(p_tsugi1) >= 2 &&
                gbn.getStatus(p_tsugi1) == KUU){
            if(gbn.CheckRound(p_tsugi1)[KUU] == 8) {
                // When exactly two teki stones are found near the osae point and their relation
                // code is 9 or 12, the osae point is scored instead of tsugi1; any other count or
                // relation scores tsugi1.
                Locate l = gbn.getLocateInfo(p_osae);
                Vector<Point> v = l.getLocateNear(teki, 19);
                if (v.size() == 2) {
                    int k = Kankei.Kankei2Point(v.elementAt(0), v.elementAt(1));
                    if (k == 9 || k == 12) {
                        HyokaBWadd(p_osae);
                        }else{
                        HyokaBWadd(p_tsugi1);
                    }
                }else{
                    HyokaBWadd(p_tsugi1);
                }
            }
        }
        if(gbn.getStatus(p_tsugi2) == KUU &&
                gbn.Nansen(p_tsugi2) == 3){
            if(gbn.CheckRound(p_tsugi2)[KUU] >= 7) {
                // tsugi2 is scored only if the point GetOverSide gives for kosumi_ura and outer
                // has no teki stone beside it by CheckTateYoko.
                Point p_reinforce = Basic.GetOverSide(p_kosumi_ura,p_outer);
                int[] check = gbn.CheckTateYoko(p_reinforce);
                if(check[teki] == 0){
                    Hyoka.addKoho(p_tsugi2,
                            UtuHyoka1(isi, p_tsugi2)
                                    + UtuHyoka1(teki, p_tsugi1));
                }
            }
        }
        int sts_keima1 = gbn.getStatus(p_keima1);
        int sts_keima2 = gbn.getStatus(p_keima2);
        // keima1 is scored with isi there plus teki at keima2 when both are empty, keima1 has
        // Nansen 2 and keima2 has at least 8 empty neighbours.
        if(sts_keima1 == KUU && sts_keima2 == KUU &&
                gbn.Nansen(p_keima1) == 2) {
            if(gbn.CheckRound(p_keima2)[KUU] >= 8) {
                Hyoka.addKoho(p_keima1,
                        UtuHyoka1(isi, p_keima1)
                                + UtuHyoka1(teki, p_keima2));
            }
        }
        if(sts_keima2 == KUU){
            if(gbn.CheckRound(p_keima2)[KUU] >= 8) {
                Locate l = gbn.getLocateInfo(p_keima1);
                // Two isi stones near keima1 with relation 9 or 12 send the score to keima1 and
                // end the method; otherwise HyokaBW's value for keima2 goes to keima1 when
                // countInsideOoKeima finds 4 or more, else to keima2.
                Vector<Point> v = l.getLocateNear(isi, 19);
                if(v.size() == 2){
                    int k = Kankei.Kankei2Point(v.elementAt(0), v.elementAt(1));
                    if(k == 9 || k == 12) {
                        HyokaBWadd(p_keima1);
                        return;
                    }
                }
                int tmp_val = HyokaBW(p_keima2);
                if (l.countInsideOoKeima(isi) >= 4) {
                    Hyoka.addKoho(p_keima1,tmp_val);
                } else {
                    Hyoka.addKoho(p_keima2,tmp_val);
                }
            }
        }
    }
    /**
     * Acts only on a single-stone ren with exactly two surrounding empty points, scoring each of
     * them that has exactly 6 empty neighbours.
     */
    static void HaneniwaNobi(Point p){
        Ren ren = gbn.getRen(p);
        if(ren.getIsiSu() != 1){
            return;
        }
        if(ren.getRoundKuuSu() != 2){
            return;
        }
        for(int k=0;k<2;k++){
            Point pt = ren.getRkuuL(k);
            if(gbn.CheckRound(pt)[KUU] == 6) {
                HyokaBWadd(pt);
            }
        }
    }
    /**
     * The two points are the remaining corners of the rectangle spanned by p1 and p2, so p1 at
     * (3,3) and p2 at (4,4) give (3,4) and (4,3).
     */
    private static void KankeiHirogeruKosumi(Point p1,Point p2){
        Point[] kosumi_point = new Point[2];
        kosumi_point[0] = new Point(p1.x,p2.y);
        kosumi_point[1] = new Point(p2.x,p1.y);
        for(int k=0;k<2;k++){
            if(gbn.getStatus(kosumi_point[k]) != KUU){
                continue;
            }
            if(gbn.Nansen(kosumi_point[k]) <= 2){
                continue;
            }
            if(Yoyaku.isYoseNotSelect(kosumi_point[k])){
                continue;
            }
            // The count drops by one when the other corner is also empty, so 6 with the other
            // empty gives 5 and passes, while 5 gives 4 and fails.
            int val = gbn.CheckRound(kosumi_point[k])[KUU];
            if(gbn.getStatus(kosumi_point[1-k]) == KUU){
                val--;
            }
            if(val >= 5){
                HyokaBWadd(kosumi_point[k]);
                // After a corner is scored, the point beyond it away from the other corner is
                // scored too if it is empty with 8 empty neighbours and both stones have fewer
                // than 3 empty points by CheckTateYoko.
                Point outer_p = Basic.GetOverSide(kosumi_point[1-k],kosumi_point[k]);
                if(gbn.getStatus(outer_p) != KUU){
                    continue;
                }
                int[] check_outer = gbn.CheckRound(outer_p);
                int[] check_p1 = gbn.CheckTateYoko(p1);
                int[] check_p2 = gbn.CheckTateYoko(p2);
                if(check_outer[KUU] == 8 && check_p1[KUU] < 3
                        && check_p2[KUU] < 3
                        ){
                    HyokaBWadd(outer_p);
                }
            }
        }
    }
}
