/*
 * Scores candidate moves by trial play. Each routine walks the Ren of the board gbn, plays
 * tentative stones with TamesiUtu and reads the resulting Ren and Gun from h_gbn. It scores the
 * position with Hyoka1 or UtuHyoka1, undoes the trial with TamesiModosu and hands the point and
 * score to Hyoka.addKoho or Hyoka.addTorareru. SearchToruNigeru and SearchTorareru are the entry
 * points; both set the static gbn, my_isi and your_isi read by the private routines, then call
 * init before any pass. Where the result of TamesiUtu is checked, a false result gets no
 * TamesiModosu, and early returns undo the trials still open first. Tesuji.getSichoLocate and
 * getSichoTejun are read right after the ThinkSicho call they describe.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * All members are static and share the fields gbn, my_isi, your_isi and h_gbn, so overlapping
 * calls would overwrite each other's board and colours. Several private methods declare locals
 * named my_isi or your_isi that hide the static fields with the colour of the Ren under study.
 */
public class Toru extends Tamesu implements GoConst
{
    /**
     * Uses the gbn argument rather than the static field. Only Ren with exactly two round KUU are
     * checked, starting ThinkSicho from the first stone of each; Ren where ThinkSicho fails are
     * left untouched.
     */
    public static void CheckSicho(Goban gbn)
    {
        Enumeration e = gbn.getRenList().elements();
        while (e.hasMoreElements()) {
            Ren ren = (Ren)e.nextElement();
            if (ren.getRoundKuuSu() != 2)
                continue;
            if (!Tesuji.ThinkSicho(gbn, ren.getYoso(0)))
                continue;
            // getSichoLocate describes the ThinkSicho call just made, so reading it later in the
            // loop would give another Ren's point.
            ren.setSichoLocate(Tesuji.getSichoLocate());
        }
    }

    /**
     * Entry point for the capture and escape passes; the board and colour arguments replace the
     * static fields for every routine it calls.
     */
    public static void SearchToruNigeru(Goban _gbn, int _my_isi)
    {
        gbn = _gbn;
        my_isi = _my_isi;
        // XOR with HEN gives the opposing colour, which the passes read as your_isi.
        your_isi = my_isi ^ HEN;

        Hyoka.setName("Toru");

        init();
        // The passes run in this order because ToruToru and SichoSicho register Ren numbers with
        // Yoyaku.addRenNo, while the handlers called from ToruNigeru return early when
        // Yoyaku.isExistRenNo reports a Ren. Reordering them changes which pass scores a Ren.
        ToruToru(my_isi);
        SichoSicho(my_isi);
        ToruNigeru(my_isi);
        Oiotoshi();
    }

    /**
     * Pairs every Ren not of colour my_isi that has exactly two round KUU with each neighbouring
     * Ren that also has exactly two, skipping Ren that Yoyaku already lists. The parameter hides
     * the static my_isi but receives the same value from SearchToruNigeru.
     */
    private static void SichoSicho(int my_isi)
    {
        Enumeration e = gbn.getRenList().elements();
        while (e.hasMoreElements()) {
            Ren me = (Ren)e.nextElement();
            if (me.getIsiIro() == my_isi)
                continue;
            if (me.getRoundKuuSu() != 2)
                continue;
            if (Yoyaku.isExistRenNo(me.getRenNo()))
                continue;

            // me is checked against Yoyaku only before this loop, so once a pair is recorded the
            // remaining neighbours of me are still scored; each neighbour is checked on its own at
            // the next step.
            for (int i = 0; i < me.getRoundRenSu(); i++) {
                int toru_ren_no = me.getRoundRenNo(i);
                Ren toru_ren = gbn.getRen(toru_ren_no);
                if (toru_ren.getRoundKuuSu() != 2)
                    continue;
                if (Yoyaku.isExistRenNo(toru_ren.getRenNo()))
                    continue;

                SichoSicho(me, toru_ren);
            }
        }
    }

    /**
     * Scores a pair of facing Ren that both have a stored sicho locate. Each colour in turn plays
     * the other's sicho point and its remaining KUU point, the Hyoka1 result is kept and both
     * trials are undone. Without getSichoTrr on both sides the pair stays unregistered, and a
     * later pairing may still score it.
     */
    private static void SichoSicho(Ren me, Ren toru)
    {
        Point me_yoso    = me.getYoso(0);
        Point toru_yoso  = toru.getYoso(0);

        if (!me.getSichoTrr())
            return;
        if (!toru.getSichoTrr())
            return;

        Point me_sicho   = me.getSichoLocate();
        Point toru_sicho = toru.getSichoLocate();
        int me_isi = me.getIsiIro();
        int toru_isi = me_isi ^ HEN;

        // me_nige ends as the round KUU point that differs from me_sicho. With KUU points (3,4)
        // and (5,4) and me_sicho (3,4), the loop skips (3,4) and keeps (5,4); if both points equal
        // me_sicho it stays (0,0).
        Point me_nige    = new Point(0,0);
        for (int i = 0; i <2; i++) {
            Point kuu = me.getRkuuL(i);
            if (kuu.x != me_sicho.x  ||  kuu.y != me_sicho.y)
                me_nige = kuu;
        }
        // toru_isi plays both of me's KUU points before the score is taken; the two TamesiModosu
        // calls that follow undo these two trials.
        TamesiUtu(toru_isi, me_sicho);
        TamesiUtu(toru_isi, me_nige);
        int val1 = Hyoka1(toru_isi);
        TamesiModosu();
        TamesiModosu();

        Point toru_nige    = new Point(0,0);
        for (int i = 0; i <2; i++) {
            Point kuu = toru.getRkuuL(i);
            if (kuu.x != toru_sicho.x  ||  kuu.y != toru_sicho.y)
                toru_nige = kuu;
        }
        TamesiUtu(me_isi, toru_sicho);
        TamesiUtu(me_isi, toru_nige);
        int val2 = Hyoka1(me_isi);
        TamesiModosu();
        TamesiModosu();

        // Only me_sicho receives a candidate, scored by the sum of both colours' results; for
        // example val1 6 and val2 4 file 10. Registering both Ren afterwards makes the later
        // checks of Yoyaku.isExistRenNo skip them.
        Hyoka.addKoho(me_sicho, val1 +val2);
        Yoyaku.addRenNo(me.getRenNo());
        Yoyaku.addRenNo(toru.getRenNo());
    }

    /**
     * Finds each Ren not of colour my_isi with a single round KUU and pairs it with every
     * neighbouring Ren that also has a single round KUU; Yoyaku.isExistRenNo2 filters both sides.
     */
    private static void ToruToru(int my_isi)
    {
        Enumeration e = gbn.getRenList().elements();
        while (e.hasMoreElements()) {
            Ren toru = (Ren)e.nextElement();
            if (toru.getIsiIro() == my_isi)
                continue;
            if (toru.getRoundKuuSu() != 1)
                continue;
            if (Yoyaku.isExistRenNo2(toru.getRenNo()))
                continue;
            Point toru_kuu1 = toru.getRkuuL(0);
            // An x of 0 is the (0,0) marker for no point, so a Ren without a usable KUU point is
            // skipped.
            if (toru_kuu1.x == 0)
                continue;

            for (int i = 0; i < toru.getRoundRenSu(); i++) {
                int me_ren_no = toru.getRoundRenNo(i);
                if (Yoyaku.isExistRenNo2(me_ren_no))
                    continue;
                Ren me = gbn.getRen(me_ren_no);
                if (me.getRoundKuuSu() != 1)
                    continue;
                Point me_kuu1 = me.getRkuuL(0);
                ToruToru(toru_kuu1, me_kuu1, toru, me);
                // Both numbers are registered whether or not the four-argument overload filed a
                // candidate. toru is checked only before the loop, so it can still be paired with
                // later neighbours.
                Yoyaku.addRenNo(toru.getRenNo());
                Yoyaku.addRenNo(me.getRenNo());
            }
        }
    }

    /**
     * Compares the two ways of resolving a pair of Ren that each have one KUU point: toru is the
     * KUU of toru_ren and me the KUU of me_ren. val1 scores your_isi playing at me, and val2
     * scores my_isi playing at the point ToruOrTugu picks. Their combined score goes to
     * Hyoka.addKoho at that point.
     */
    private static void ToruToru(Point toru, Point me, Ren toru_ren, Ren me_ren)
    {
        Point me_locate = me_ren.getYoso(0);
        int toru_isi_su = toru_ren.getIsiSu();
        int me_isi_su   = me_ren.getIsiSu();

        // Special case when both Ren share their only KUU point and one of them is a single my_isi
        // stone. With exactly one KUU neighbour sumi and a nonzero getJiStsDeath there, my_isi
        // plays sumi and your_isi the shared point. If the your_isi Ren there has one KUU left,
        // my_isi plays it and the score is filed under sumi. The method then returns; otherwise it
        // falls through to the general case.
        if (toru.equals(me))
            if (toru_isi_su == 1  &&  toru_ren.getIsiIro() == my_isi
            ||  me_isi_su   == 1  &&  me_ren.getIsiIro() == my_isi) {
                Vector<Point> tateyoko = gbn.getTateYokoLocate(toru, KUU);
                if (tateyoko.size() == 1) {
                    Point sumi = tateyoko.elementAt(0);
                    if (gbn.getJiStsDeath(sumi) != 0) {
                        TamesiUtu(my_isi, sumi);
                        if (TamesiUtu(your_isi, me)) {
                            h_gbn.initRen();
                            Ren ren = h_gbn.getRen(me);
                            if (ren.getKuuSu(h_gbn) == 1) {
                                Point kuu = ren.getRkuuL(0);
                                TamesiUtu(my_isi, kuu);
                                Hyoka.addKoho(sumi, Hyoka1(my_isi));
                                TamesiModosu();
                            }
                            TamesiModosu();
                        }
                        // Closes the sumi trial; the nested TamesiModosu calls above undo the
                        // inner trials in reverse order.
                        TamesiModosu();
                        return;
                    }
                }
            }

        // First line: your_isi plays at me. If the your_isi Ren there is left with one round KUU,
        // val1 is replaced by the score after your_isi's follow-up move, and flag1_yuko later
        // halves the total.
        TamesiUtu(your_isi, me);
        int val1 = Hyoka1(your_isi);

        boolean  flag1_yuko = false;
        Point atari = me;
        Ren atari_ren = h_gbn.getRen(me);
        if (atari_ren.getRoundKuuSu() == 1) {
            // A Ren of three or more stones in that state ends the analysis with no candidate,
            // after undoing the open trial.
            if (atari_ren.getIsiSu() >= 3) {
                TamesiModosu();
                return;
            }
            atari = atari_ren.getRkuuL(0);
            // A neighbouring Ren with one round KUU takes priority over the Ren's own KUU point;
            // only the first such neighbour is used.
            for (int i = 0; i < atari_ren.getRoundRenSu(); i++) {
                int ren_no = atari_ren.getRoundRenNo(i);
                Ren ren = h_gbn.getRen(ren_no);
                if (ren.getRoundKuuSu() != 1)
                    continue;
                atari = ren.getRkuuL(0);
                break;
            }
            TamesiUtu(your_isi, atari);
            val1 = Hyoka1(your_isi);
            TamesiModosu();
            flag1_yuko = true;
        }

        Gun atari_gun = h_gbn.getGun(me);
        boolean  basyo_warui = false;
        // basyo_warui is consulted only when the final total is 0, where it lifts the score to 10.
        if (atari_gun.getMeSu() < 3  &&  !atari_gun.getSemeai())
            basyo_warui =true;

        TamesiModosu();
        // The trial at me is undone before ToruOrTugu because that method starts its own trials
        // from the unchanged position.
        Point ask = ToruOrTugu(toru, me, toru_ren, me_ren);

        // Nothing is open here, so returning needs no TamesiModosu; no candidate is filed when
        // my_isi may not play at ask.
        if (gbn.getUtenai(my_isi, ask))
            return;
        TamesiUtu(my_isi, ask);
        int val2 = Hyoka1(my_isi);

        boolean  flag2_yuko = false;
        Point escape = ask;
        // The second line mirrors the first with my_isi at ask; escape is the follow-up point, and
        // flag2_yuko records that it was used.
        Ren ren = h_gbn.getRen(ask);
        if (ren.getRoundKuuSu() == 1) {
            if (ren.getIsiSu() >= 3) {
                TamesiModosu();
                return;
            }
            escape = ren.getRkuuL(0);
            for (int i = 0; i < ren.getRoundRenSu(); i++) {
                int ren_no = ren.getRoundRenNo(i);
                Ren ren2 = h_gbn.getRen(ren_no);
                if (ren2.getRoundKuuSu() != 1)
                    continue;
                escape = ren2.getRkuuL(0);
                break;
            }
            TamesiUtu(my_isi, escape);
            val2 = Hyoka1(my_isi);
            TamesiModosu();
            flag2_yuko = true;
        }

        Gun my_gun = h_gbn.getGun(ask);
        // A weak Gun at ask (MeSu under 3) with no follow-up and no getSemeai gives no candidate.
        if (my_gun.getMeSu() < 3  &&  !flag2_yuko  &&  !my_gun.getSemeai()) {
            TamesiModosu();
            return;
        }

        // With two round KUU, your_isi tries the first KUU point that has at least two KUU
        // neighbours. If my_isi then scores below half of val2, val2 is cut to that half; for
        // example val2 9, val4 4 and val3 1 give val2 4.
        if (ren.getRoundKuuSu() == 2) {
            Point check_kuu = new Point(0,0);
            for (int i = 0; i < 2; i++) {
                Point kuu = ren.getRkuuL(i);
                int[]  tateyoko = h_gbn.CheckTateYoko(kuu);
                if (tateyoko[KUU] >= 2) {
                    check_kuu = kuu;
                    break;
                }
            }

            if (check_kuu.x > 0) {
                TamesiUtu(your_isi, check_kuu);
                int  val3 = Hyoka1(my_isi);
                int  val4 = val2 / 2;
                if (val3 < val4)
                    val2 =val4;
                TamesiModosu();
            }
        } else {
            // Otherwise the first your_isi stone beside me_ren's first stone is treated as a
            // cutting point, and ToruAfterCut can only raise val2.
            Vector<Point> ksm = h_gbn.getTateYokoLocate(me_locate, your_isi);
            if (ksm.size() > 0) {
                Point cut = ksm.elementAt(0);
                int val3 = ToruAfterCut(cut);
                if (val2 < val3)
                    val2 = val3;
            }
        }
        TamesiModosu();

        // Example: val1 5 and val2 8 with flag2_yuko give (5 + 8) / 2 = 6 by integer division; a
        // total of 0 with basyo_warui becomes 10.
        int val5 = val2 + val1;
        if (flag2_yuko  ||  flag1_yuko)
            val5 /= 2;
        if (val5 == 0  &&  basyo_warui)
            val5 = 10;

        Hyoka.addKoho(ask, val5);
        // The filed point is also passed to Yoyaku.setYoseNotSelect, as AtariToru does for its
        // point.
        Yoyaku.setYoseNotSelect(ask);

    }

    /**
     * Chooses where my_isi plays, returning toru or me. toru comes back when my_isi is barred or
     * flagged at me, when both Ren are single stones, or when ThinkSicho succeeds after the trials
     * below. me comes back when a move at kara_atari scores below zero, or when, after my_isi
     * takes me, your_isi cannot play toru or satisfies ThinkSicho there.
     */
    private static Point ToruOrTugu(Point toru, Point me, Ren toru_ren, Ren me_ren)
    {
        if      (gbn.getUtenai (my_isi, me))
            return toru;
        if      (gbn.getUtuTrr(my_isi, me))
            return toru;

        if  (toru_ren.getIsiSu() == 1  &&  me_ren.getIsiSu() == 1)
            return toru;

        // my_isi at me is tried first; when ThinkSicho succeeds from that stone, toru is returned.
        TamesiUtu(my_isi, me);
        if (Tesuji.ThinkSicho(h_gbn, me)) {
            TamesiModosu();
            return toru;
        }
        TamesiModosu();

        // Then my_isi takes toru and your_isi answers at me. A refused answer, a your_isi Ren at
        // me left with one KUU, or a successful ThinkSicho from me each return toru after undoing
        // the open trials.
        TamesiUtu(my_isi, toru);
        if (!TamesiUtu(your_isi, me)) {
            TamesiModosu();
            return toru;
        }
        h_gbn.initRen();
        Ren me_ren2 = h_gbn.getRen(me);
        int kuu_su2 = me_ren2.getKuuSu(h_gbn);
        if (kuu_su2 == 1) {
            TamesiModosu();
            TamesiModosu();
            return toru;
        }

        if (Tesuji.ThinkSicho(h_gbn, me)) {
            TamesiModosu();
            TamesiModosu();
            return toru;
        }

        // カラアタリができるか？
        Point kara_atari = getTateYokoAtariTugi(me);
        // If my_isi playing at kara_atari scores below zero, me is returned. After kara_atari's
        // own undo, the trials at me and toru are undone as well.
        if (kara_atari.x > 0) {
            if (TamesiUtu(my_isi, kara_atari)) {
                int val1 = Hyoka1(my_isi);
                TamesiModosu();
                if (val1 < 0) {
                    TamesiModosu();
                    TamesiModosu();
                    return me;
                }
            }
        }
        TamesiModosu();
        TamesiModosu();

        // Last check with the roles swapped: my_isi plays me and your_isi tries toru. A refused
        // your_isi move or a successful ThinkSicho from toru selects me; anything else falls back
        // to toru.
        TamesiUtu(my_isi, me);
        if (TamesiUtu(your_isi, toru)) {
            boolean your_sicho = Tesuji.ThinkSicho(h_gbn, toru);
            TamesiModosu();
            TamesiModosu();
            if (your_sicho)
                return me;
        } else {
            TamesiModosu();
            return me;
        }
        return toru;
    }

    /**
     * Dispatches each Ren by its getKuuSu count on gbn: one KUU goes to AtariToru or AtariNigeru,
     * two to SichoToru or SichoNigeru, by whether the Ren is of colour your_isi. Ren with other
     * counts are not visited, and every Ren not of colour your_isi, including my_isi Ren, goes to
     * the escape handlers.
     */
    private static void ToruNigeru(int my_isi)
    {
        int your_isi = my_isi ^ HEN;

        Enumeration e = gbn.getRenList().elements();
        while (e.hasMoreElements()) {
            Ren ren = (Ren)e.nextElement();
            int kuu_su = ren.getKuuSu(gbn);
            if (kuu_su == 1) {
                if (ren.getIsiIro() == your_isi)
                    AtariToru(ren);
                else
                    AtariNigeru(ren);
            } else if (kuu_su == 2) {
                if (ren.getIsiIro() == your_isi)
                    SichoToru(ren);
                else
                    SichoNigeru(ren);
            }
        }
    }

    // アタリを取る場合

    private static void AtariToru(Ren toru_ren)
    {
        if (Yoyaku.isExistRenNo(toru_ren.getRenNo()))
            return;

        for (int i = 0; i < toru_ren.getRoundRenSu(); i++) {
            int ren_no = toru_ren.getRoundRenNo(i);
            if (gbn.getRen(ren_no).getKuuSu(gbn) == 1)
                return;
        }

        Point moto_locate = toru_ren.getYoso(0);
        Gun moto_gun = gbn.getGun(moto_locate);

        Point neru_kuu = toru_ren.getRkuuL(0);
        // Here my_isi is the colour of toru_ren and you_isi is its opposite, so inside this method
        // they hide the static fields with swapped roles.
        int my_isi = toru_ren.getIsiIro();

        if (gbn.getUtenai(my_isi, neru_kuu))
            return;

        if (gbn.getUtuTrr(my_isi, neru_kuu)) {
            int[]  tateyoko = gbn.CheckTateYoko(neru_kuu);
            int my_tate = tateyoko[my_isi];
            return;
        }

        TamesiUtu(my_isi, neru_kuu);
        h_gbn.initRenJiGun();
        Gun me_gun = h_gbn.getGun(neru_kuu);
        if (me_gun.getDeath()) {
            TamesiModosu();
            return;
        }
        if (me_gun.getMeSu() <= 3) {
            TamesiModosu();
            return;
        }

        if (Tesuji.ThinkSicho(h_gbn, neru_kuu)) {
            TamesiModosu();
            return;
        }

        // If getTateYokoAtariTugi finds a point, you_isi plays it before the score is taken, so
        // me_val1 measures toru_ren's colour after that reply; the reply is undone only if it was
        // accepted.
        Point alt = getTateYokoAtariTugi(neru_kuu);
        int me_val1, me_val2;
        int you_isi = my_isi ^ HEN;
        if (alt.x > 0) {
            boolean  ok = TamesiUtu(you_isi, alt);
            me_val1 = Hyoka1(my_isi);
            if (ok)
                TamesiModosu();
        } else {
            me_val1 = Hyoka1(my_isi);
        }
        // Negative results count as zero, so -3 becomes 0 and this side can only add to the total.
        if (me_val1 < 0)
            me_val1 = 0;
        TamesiModosu();

        TamesiUtu(you_isi, neru_kuu);
        h_gbn.initRen();
        Ren you_ren = h_gbn.getRen(neru_kuu);
        int kuu_su = you_ren.getKuuSu(h_gbn);
        // When the you_isi Ren at neru_kuu has one KUU, you_isi also plays that point and only
        // half the score counts, so 7 gives 3; if that move is refused, the side scores 0.
        if (kuu_su == 1) {
            Point alt2 = you_ren.getRkuuL(0);
            if (TamesiUtu(you_isi, alt2)) {
                me_val2 = Hyoka1(you_isi);
                me_val2 /= 2;
                TamesiModosu();
            } else {
                me_val2 = 0;
            }
        } else {
            // setDump(true) is switched off again straight after this one evaluation.
            Hyoka.setDump(true);
            me_val2 = Hyoka1(you_isi);
            Hyoka.setDump(false);
        }
        TamesiModosu();

        int total = me_val1 + me_val2;
        Hyoka.addKoho(neru_kuu, total);
        Yoyaku.setYoseNotSelect(neru_kuu);
    }

    // 単にアタリを逃げる場合

    private static void AtariNigeru(Ren me)
    {
        Point dmy_neru_kuu = me.getRkuuL(0);

        if (dmy_neru_kuu.x == 10  &&  dmy_neru_kuu.y == 19) {
            dmy_neru_kuu.x = 10;
        }

        int me_ren_no = me.getRenNo();
        if (Yoyaku.isExistRenNo(me_ren_no))
            return;

        // Here my_isi is the colour of me and hides the static field; you_isi is its opposite.
        int my_isi = me.getIsiIro();
        if (gbn.getUtenai(my_isi, dmy_neru_kuu))
            return;
        if (gbn.getUtuTrr(my_isi, dmy_neru_kuu)) {
            UtuTorareru(dmy_neru_kuu, me_ren_no);
            return;
        }

        if (NigenaiRyoatari(me))
            return;
        if (AtariNigeruPattern(me))
            return;

        Point neru_kuu = dmy_neru_kuu;
        Point my_tsugi = new Point(0,0);
        int my_tsugi_isi_su = 0;
        // my_tsugi becomes the KUU point of the largest neighbouring Ren that has one KUU and no
        // getUttegaeshi flag. The point must pass getUtuTrr and Basic.isKou and differ from
        // neru_kuu. The strict comparison keeps the first Ren on ties, so sizes 2, 3, 3 select the
        // first three-stone Ren.
        for (int i = 0; i < me.getRoundRenSu(); i++) {
            int ren_no = me.getRoundRenNo(i);
            Ren ren = gbn.getRen(ren_no);
            int kuu_su = ren.getKuuSu(gbn);
            boolean uttegaeshi = ren.getUttegaeshi();
            if (kuu_su != 1  ||  uttegaeshi)
                continue;
            int isi_su = ren.getIsiSu();
            Point kuu = ren.getRkuuL(0);
            if (!gbn.getUtuTrr(my_isi, kuu)  &&  !Basic.isKou(kuu)
            &&  (neru_kuu.x != kuu.x  ||  neru_kuu.y != kuu.y)  &&  my_tsugi_isi_su < isi_su) {
                my_tsugi = kuu;
                my_tsugi_isi_su = isi_su;
            }
        }

        // huchu matters only at the end, where it turns a total of -1 into 1 for a single-stone
        // Ren.
        boolean huchu = false;
        int[]    utu_tateyoko = gbn.CheckTateYoko(neru_kuu);
        if (utu_tateyoko[my_isi] + utu_tateyoko[HEN] == 4)
            huchu = true;

        // my_isi extends at neru_kuu. A dead Gun without getSemeai, a successful ThinkSicho, or a
        // Nansen-2 case confirmed by is2senNigeruTorare ends with no candidate.
        TamesiUtu(my_isi, neru_kuu);
        int val1 = Hyoka1(my_isi);
        Gun me_gun = h_gbn.getGun(neru_kuu);
        if (me_gun.getDeath()  &&  !me_gun.getSemeai()) {
            TamesiModosu();
            return;
        }

        // シチョウではいけない。
        if (Tesuji.ThinkSicho(h_gbn, neru_kuu)) {
            TamesiModosu();
            return;
        }

        if (gbn.Nansen(neru_kuu) == 2) {
            if (is2senNigeruTorare(neru_kuu, my_isi)) {
                TamesiModosu();
                return;
            }
        }

        int you_isi = my_isi ^ HEN;
        // If my_tsugi exists, val1 is replaced by my_isi's score after you_isi occupies my_tsugi,
        // so the extension is judged against that reply.
        if (my_tsugi.x > 0) {
            boolean  ok = TamesiUtu(you_isi, my_tsugi);
            val1 = Hyoka1(my_isi);
            if (ok)
                TamesiModosu();
        }
        // A negative score is replaced by the Gun value when the Gun is in getSemeai.
        if (val1 < 0  &&  me_gun.getSemeai())
            val1 = me_gun.getValue(h_gbn);

        boolean  hinshuku = false;
        // Only the first your_isi Ren beside neru_kuu that has one round KUU is examined. If one
        // of its neighbours also has one KUU, you_isi plays there and val1 is rescored. hinshuku
        // is set either way and blocks the next step.
        int[] tateyoko = h_gbn.getTateYokoRenNo(you_isi, neru_kuu);
        for (int i = 0; i < tateyoko.length; i++) {
            Ren ren = h_gbn.getRen(tateyoko[i]);
            if (ren.getRoundKuuSu() != 1)
                continue;
            for (int ii = 0; ii < ren.getRoundRenSu(); ii++) {
                int ren_no2 = ren.getRoundRenNo(ii);
                Ren ren2 = h_gbn.getRen(ren_no2);
                if (ren2.getRoundKuuSu() != 1)
                    continue;
                Point neru_kuu2 = ren2.getRkuuL(0);
                TamesiUtu(you_isi, neru_kuu2);
                val1 = Hyoka1(my_isi);
                TamesiModosu();
                break;
            }
            hinshuku = true;
            break;
        }

        // Without hinshuku, each neighbouring Ren of me that still has other than one KUU on
        // h_gbn, and for which ThinkSicho succeeds, offers UtuHyoka1 at its sicho point; val1
        // takes the largest value.
        if (!hinshuku) {
            new Point(0,0);
            for (int i = 0; i < me.getRoundRenSu(); i++) {
                int ren_no = me.getRoundRenNo(i);
                Ren ren2 = gbn.getRen(ren_no);
                if (ren2 == null)
                    continue;
                Point locate = ren2.getYoso(0);
                Ren ren4 = h_gbn.getRen(locate);
                if (ren4 != null  &&  ren4.getKuuSu(h_gbn) != 1  &&  Tesuji.ThinkSicho(h_gbn, locate)) {
                    int val4 = UtuHyoka1(my_isi, Tesuji.getSichoLocate());
                    if (val4 > val1)
                        val1 = val4;
                }
            }
        }

        TamesiModosu();

        // my_tsugi stays the candidate only if you_isi may play there, my_isi's stone there gives
        // a Gun of MeSu 4 or more, and its score plus 4 beats val1. For example, val1 5 and a
        // score of 3 give 7, which wins. Otherwise the candidate falls back to neru_kuu.
        if (my_tsugi.x > 0  &&  !gbn.getUtenai(you_isi, my_tsugi)) {
            TamesiUtu(my_isi,my_tsugi);
            int val_tsugi = Hyoka1(my_isi) + 4;
            Gun my_gun =  h_gbn.getGun(my_tsugi);
            TamesiModosu();
            if (my_gun.getMeSu() >= 4  &&  val_tsugi > val1)
                val1 = val_tsugi;
            else
                my_tsugi = neru_kuu;
        } else {
            my_tsugi = neru_kuu;
        }

        // val4 is the other colour's view of neru_kuu. For a you_isi Gun of MeSu 3 or less it
        // becomes the score after you_isi's follow-up at a neighbour with one KUU. With no
        // follow-up it becomes the Gun value when the Gun has four stones, and 0 for any other
        // count.
        TamesiUtu(you_isi, neru_kuu);
        int val4 = Hyoka1(you_isi);
        Gun you_gun = h_gbn.getGun(neru_kuu);
        if (you_gun.getMeSu() <= 3) {
            Point you_tsugi = new Point(0,0);
            int val_you_tsugi = 0;
            Ren ren1 = h_gbn.getRen(neru_kuu);
            for (int i = 0; i < ren1.getRoundRenSu(); i++) {
                int ren_no = ren1.getRoundRenNo(i);
                Ren ren2 = h_gbn.getRen(ren_no);
                if (ren2.getRoundKuuSu() != 1)
                    continue;
                you_tsugi = ren2.getRkuuL(0);
                TamesiUtu(you_isi, you_tsugi);
                val_you_tsugi = Hyoka1(you_isi);
                TamesiModosu();
                break;
            }
            if (you_tsugi.x == 0  &&  you_gun.getIsiSu() == 4)
                val4 = you_gun.getValue(h_gbn);
            else
                val4 = val_you_tsugi;
        } else {
            // For a stronger you_isi Gun, if its Ren at neru_kuu has one KUU and me has two or
            // more stones, my_isi plays that KUU and val4 is rescored from you_isi's side.
            int me_isi_su = me.getIsiSu();
            Ren ren1 = h_gbn.getRen(neru_kuu);
            if (ren1.getRoundKuuSu() == 1  &&  me_isi_su >= 2) {
                TamesiUtu(my_isi, ren1.getRkuuL(0));
                val4 = Hyoka1(you_isi);
                TamesiModosu();
            }
        }
        TamesiModosu();

        int total = val1 + val4;
        // Example: a single-stone me with huchu and val1 + val4 = -1 is filed with 1 instead.
        if (me.getIsiSu() == 1  &&  huchu  &&  total == -1)
            total = 1;

        Hyoka.addKoho(my_tsugi, total);
    }

    /**
     * Handles a single-stone Ren whose only KUU point me_kuu has three neighbours of its colour
     * and one KUU neighbour. sasareru from Basic.GetOverSide must be KUU, and neither flanking Ren
     * at kankei[3] or kankei[5] may hold one or two round KUU. When all of that holds it files a
     * candidate at me_kuu and returns true, so AtariNigeru stops; otherwise it returns false
     * before any trial move.
     */
    private static boolean AtariNigeruPattern(Ren me)
    {
        int me_isi_su = me.getIsiSu();
        if (me_isi_su != 1)
            return false;

        int my_isi = me.getIsiIro();
        Point me_kuu = me.getRkuuL(0);

        int[] tateyoko = gbn.CheckTateYoko(me_kuu);
        if (tateyoko[KUU] != 1)
            return false;
        if (tateyoko[my_isi] != 3)
            return false;

        Point ryo_oya = me.getYoso(0);
        Point sasareru = Basic.GetOverSide(ryo_oya, me_kuu);
        if (gbn.getStatus(sasareru) != KUU)
            return false;

        Point[] kankei = Kankei.BetweenKen(ryo_oya, me_kuu);
        Point left = kankei[3];
        Point right = kankei[5];
        Ren left_ren = gbn.getRen(left);
        if ( left_ren.getRoundKuuSu() == 1)
            return false;
        Ren right_ren = gbn.getRen(right);
        if ( right_ren.getRoundKuuSu() == 1)
            return false;
        if ( left_ren.getRoundKuuSu() == 2)
            return false;
        if ( right_ren.getRoundKuuSu() == 2)
            return false;

        int you_isi = my_isi ^ HEN;
        int me_val1, me_val2;

        // me_val1 is my_isi's score after extending at me_kuu. It is replaced by the score after
        // also playing the sicho point of the first neighbouring two-KUU Ren for which ThinkSicho
        // succeeds.
        TamesiUtu(my_isi, me_kuu);
        me_val1 = Hyoka1(my_isi);
        Point sicho_po1 = new Point(0,0);
        Ren me_ren2 = h_gbn.getRen(me_kuu);
        for (int i = 0; i < me_ren2.getRoundRenSu(); i++) {
            int ren_no2 = me_ren2.getRoundRenNo(i);
            Ren ren = h_gbn.getRen(ren_no2);
            if (ren.getRoundKuuSu() == 2) {
                Point ryo_oya1 = ren.getYoso(0);
                boolean sicho = Tesuji.ThinkSicho(h_gbn, ryo_oya1);
                if (sicho) {
                    sicho_po1 = Tesuji.getSichoLocate();
                    TamesiUtu(my_isi,sicho_po1);
                    me_val1 = Hyoka1(my_isi);
                    TamesiModosu();
                    break;
                }
            }
        }

        TamesiModosu();

        // For the other side, you_isi plays me_kuu, my_isi answers at sasareru and you_isi plays
        // ryo_oya. If the answer at sasareru is refused, the score is taken right after you_isi's
        // first move.
        TamesiUtu(you_isi, me_kuu);
        if (TamesiUtu(my_isi, sasareru)) {
            TamesiUtu(you_isi, ryo_oya);
            me_val2 = Hyoka1(you_isi);

            Point sicho_po1_2 = new Point(0,0);
            Ren ryo_ren = h_gbn.getRen(ryo_oya);
            for (int i = 0; i < ryo_ren.getRoundRenSu(); i++) {
                int ren_no3 = ryo_ren.getRoundRenNo(i);
                Ren ren = h_gbn.getRen(ren_no3);
                if (ren.getRoundKuuSu() == 2) {
                    Point ryo_oya1 = ren.getYoso(0);
                    boolean sicho = Tesuji.ThinkSicho(h_gbn, ryo_oya1);
                    if (sicho) {
                        sicho_po1_2 = Tesuji.getSichoLocate();
                        TamesiUtu(you_isi,sicho_po1_2);
                        me_val2 = Hyoka1(you_isi);
                        TamesiModosu();
                        break;
                    }
                }
            }
            // These two calls undo ryo_oya and sasareru; the call after the branch undoes me_kuu.
            TamesiModosu();

            TamesiModosu();
        } else {
            me_val2 = Hyoka1(you_isi);
        }
        TamesiModosu();

        int total = me_val1 + me_val2;
        // A total of exactly 4 is raised to 7; other totals are filed unchanged.
        if (total == 4)
            total += 3;

        Hyoka.addKoho(me_kuu, total);

        return true;
    }

    /**
     * Files a candidate near neru_kuu when no neighbouring Ren of me has one round KUU, and
     * neru_kuu has exactly one KUU neighbour kisuji and no neighbour of the other colour. If
     * my_isi at kisuji gives a Gun of MeSu 4 or more, its value is filed at kisuji. Otherwise a
     * single-stone me whose neru_kuu counts 4 in the my_isi and HEN entries files half the value:
     * at kisuji when the parameter equals the static Toru.my_isi, else at neru_kuu.
     */
    private static void AtariNigeruMesu3(Ren me, Point neru_kuu, int my_isi)
    {
        for (int i = 0; i < me.getRoundRenSu(); i++) {
            int ren_no = me.getRoundRenNo(i);
            Ren ren = gbn.getRen(ren_no);
            if (ren.getRoundKuuSu() == 1)
                return;
        }

        int[]  tateyoko = gbn.CheckTateYoko(neru_kuu);
        if (tateyoko[KUU] != 1)
            return;
        if (tateyoko[my_isi ^ HEN] > 0)
            return;

        Point kisuji = gbn.getTateYokoLocate(neru_kuu, KUU).elementAt(0);
        TamesiUtu(my_isi, kisuji);
        h_gbn.initRenJiGun();
        Gun me_gun = h_gbn.getGun(kisuji);
        if (me_gun.getMeSu() >= 4) {
            int val1 = me_gun.getValue(h_gbn);
            Hyoka.addKoho(kisuji, val1);
        } else {
            int me_isi_su = me.getIsiSu();
            int[] tateyoko2 = h_gbn.CheckTateYoko(neru_kuu);
            if (me_isi_su == 1  &&  tateyoko2[my_isi] + tateyoko2[HEN] == 4) {
                int val2 = me_gun.getValue(h_gbn);
                val2 /= 2;
                if (my_isi == Toru.my_isi)
                    Hyoka.addKoho(kisuji, val2);
                else
                    Hyoka.addKoho(neru_kuu, val2);
            }
        }

        TamesiModosu();
    }

    /**
     * Looks for a single-stone Ren with exactly two neighbouring Ren of two KUU each that share a
     * KUU point huku with at least two KUU neighbours. The Ren's colour plays huku and the other
     * colour plays the Ren's last KUU. If ThinkSicho then succeeds from either neighbour, the
     * first moves of its sequence are played, the score is filed at huku and true is returned.
     */
    private static boolean NigenaiRyoatari(Ren me)
    {
        if (me.getIsiSu() != 1)
            return false;

        Point ixxu_ren1_locate = new Point(0,0);
        Point ixxu_ren2_locate = new Point(0,0);
        int ixxu_ren1_no = 0;
        int ixxu_ren2_no = 0;
        int ixxu_ren_su = 0;
        Ren ixxu_ren;
        for (int i = 0; i < me.getRoundRenSu(); i++) {
            int ren_no = me.getRoundRenNo(i);
            ixxu_ren =gbn.getRen(ren_no);
            int ixxu_kuu_su = ixxu_ren.getKuuSu(gbn);
            if (ixxu_kuu_su == 2) {
                ixxu_ren_su++;
                // An ixxu_ren1_no of 0 marks the first slot as free; the second match and any
                // later one fill the second slot, which is why exactly two are required
                // afterwards.
                if (ixxu_ren1_no == 0) {
                    ixxu_ren1_no = ixxu_ren.getRenNo();
                    ixxu_ren1_locate = ixxu_ren.getYoso(0);
                } else {
                    ixxu_ren2_no = ixxu_ren.getRenNo();
                    ixxu_ren2_locate = ixxu_ren.getYoso(0);
                }
            }
        }

        if (ixxu_ren_su != 2)
            return false;

        ixxu_ren = gbn.getRen(ixxu_ren1_no);
        Point yodumi = ixxu_ren.getRkuuL(0);
        Point san = ixxu_ren.getRkuuL(1);

        ixxu_ren =gbn.getRen(ixxu_ren2_no);
        Point huku = ixxu_ren.getRkuuL(0);
        // huku is the first KUU of the second Ren that equals either KUU of the first. For
        // example, a first Ren with KUU (4,5),(6,5) and a second with (7,7),(6,5) give huku (6,5)
        // on the second test; no match returns false.
        int flag1 = 0;
        if ( (huku.x == yodumi.x  &&  huku.y == yodumi.y)
        ||   (huku.x == san.x     &&  huku.y == san.y) )
        flag1 = 1;
        if (flag1 == 0) {
            huku = ixxu_ren.getRkuuL(1);
            if ( (huku.x == yodumi.x  &&  huku.y == yodumi.y)
            ||   (huku.x == san.x     &&  huku.y == san.y) )
            flag1 = 1;
        }
        if (flag1 == 0)
            return false;

        int[] tateyoko = gbn.CheckTateYoko(huku);
        if (tateyoko[KUU] < 2)
            return false;

        Point neru_kuu = me.getRkuuL(0);
        int my_isi = me.getIsiIro();
        TamesiUtu(my_isi, huku);
        TamesiUtu(my_isi ^ HEN, neru_kuu);
        boolean sicho = Tesuji.ThinkSicho(h_gbn, ixxu_ren1_locate);
        Vector<Point> tejun = new Vector<Point>();
        if (sicho)
            tejun = Tesuji.getSichoTejun();
        else {
            sicho = Tesuji.ThinkSicho(h_gbn, ixxu_ren2_locate);
            if (sicho)
                tejun = Tesuji.getSichoTejun();
        }

        // A refused first move undoes the two setup moves and reports false; the second move is
        // optional and is undone only if it was played.
        if (sicho) {
            if (!TamesiUtu(my_isi, tejun.elementAt(0))) {
                TamesiModosu();
                TamesiModosu();
                return false;
            }

            boolean ok = tejun.size() > 1 && TamesiUtu(my_isi, tejun.elementAt(1));
            int  val = Hyoka1(my_isi);
            if (ok)
                TamesiModosu();
            Hyoka.addKoho(huku, val);

            // Three undos: the first sequence move, then neru_kuu, then huku; the second sequence
            // move was undone just above.
            TamesiModosu();
            TamesiModosu();

            TamesiModosu();
            return true;
        }

        TamesiModosu();
        TamesiModosu();

        return false;
    }

    /**
     * Scores playing at the stored sicho point of a your_isi Ren with two KUU. The Ren's Gun must
     * be neither getSemeaiLost nor getDeath, and the Ren must have getSichoTrr. If my_isi is
     * flagged by getUtuTrr there, twice the stone count is filed at once, so 3 stones give 6.
     */
    private static void SichoToru(Ren yuudou)
    {
        if (Yoyaku.isExistRenNo(yuudou.getRenNo()))
            return;

        int you_isi = yuudou.getIsiIro();
        int my_isi = you_isi ^ HEN;

        Point yuudou_locate = yuudou.getYoso(0);
        Gun you_gun = gbn.getGun(yuudou_locate);
        if (you_gun.getSemeaiLost())
            return;
        if (you_gun.getDeath())
            return;

        if (!yuudou.getSichoTrr())
            return;

        Point sicho = yuudou.getSichoLocate();
        if (gbn.getUtuTrr(my_isi, sicho)) {
            Hyoka.addKoho(sicho, yuudou.getIsiSu()* 2);
            return;
        }

        // val1 comes from my_isi taking both KUU points, first the sicho point and then kuzu, the
        // other one.
        TamesiUtu(my_isi,sicho);
        Point kuzu = new Point(0,0);
        for (int i = 0; i < 2; i++) {
            Point kuu = yuudou.getRkuuL(i);
            if (kuu.x != sicho.x  ||  kuu.y != sicho.y)
                kuzu = kuu;
        }
        TamesiUtu(my_isi,kuzu);
        int val1 = Hyoka1(my_isi);
        TamesiModosu();

        // ok records whether my_isi's stone at the sicho point is itself left with one round KUU.
        // In that case the Ren's colour is tried there, and a Gun of MeSu 3 or less for it cancels
        // the candidate.
        boolean ok = (h_gbn.getRen(sicho).getRoundKuuSu() == 1);
        TamesiModosu();

        if (ok) {
            TamesiUtu(you_isi, sicho);
            h_gbn.initRenJiGun();
            Gun you_gun2 = h_gbn.getGun(sicho);
            if (you_gun2.getMeSu() <= 3)	{
                TamesiModosu();
                return;
            }
            TamesiModosu();
        }

        Hyoka.addKoho(sicho, val1);
    }

    /**
     * Scores an escape for a Ren not of colour your_isi with two KUU, for which ThinkSicho
     * succeeds from its first stone. The escape point utu is the first step of the sequence, or
     * the later step nigerute if my_isi is flagged by getUtuTrr at the first. val1 for the
     * escaping side plus you_val for the other colour is filed at a point chosen at the end.
     */
    private static void SichoNigeru(Ren me)
    {
        int dmy_sicho_no = me.getRenNo();
        if (dmy_sicho_no == 68)
            dmy_sicho_no =68;
        if (Yoyaku.isExistRenNo(dmy_sicho_no))
            return;
        Point dmy_sicho = me.getRkuuL(0);
        Point dmy_nige = me.getRkuuL(1);

        int my_isi = me.getIsiIro();
        int your_isi = my_isi ^ HEN;

        Point me_locate = me.getYoso(0);
        Gun me_gun = gbn.getGun(me_locate);
        if (me_gun.getSemeaiLost())
            return;
        if (me_gun.getDeathLevel1())
            return;
        if (me_gun.getSemeai())
            return;

        if (SichoNigeruPattern(me))
            return;

        Point me_yoso = me.getYoso(0);
        int me_isi_su = me.getIsiSu();

        // ThinkSicho runs on h_gbn with no trial open, and its sequence is taken before any other
        // ThinkSicho call replaces it.
        boolean  schote = Tesuji.ThinkSicho(h_gbn, me_yoso);
        if (!schote)
            return;

        Vector<Point> sicho_tejun =Tesuji.getSichoTejun();
        Point sicho_te = sicho_tejun.elementAt(0);
        Point sicho_nige = new Point(0,0);
        if (sicho_tejun.size() >= 2)
            sicho_nige = sicho_tejun.elementAt(1);
        // The first step is stored on the Ren with setSichoLocate before any filter below can
        // return.
        me.setSichoLocate(sicho_te);

        // nigerute prefers a later sequence step that already holds a candidate. Failing that it
        // takes the second step, or the third when the second has no KUU neighbour and the third
        // is KUU.
        Point nigerute = getNigerute(sicho_tejun);
        if (nigerute.x == 0  &&  sicho_tejun.size() >= 2) {
            nigerute = sicho_tejun.elementAt(1);
            if (sicho_tejun.size() >= 3) {
                int tateyoko = gbn.CheckTateYoko(nigerute)[KUU];
                if (tateyoko == 0) {
                    Point tugiyori = sicho_tejun.elementAt(2);
                    if (gbn.getStatus(tugiyori) == KUU)
                        nigerute = tugiyori;
                }
            }
        }

        Point utu = sicho_te;
        // If my_isi is flagged by getUtuTrr at the first step, the escape moves to nigerute. That
        // point must be present, KUU, allowed and not flagged itself, or nothing is filed.
        if (gbn.getUtuTrr(my_isi, sicho_te)) {
            if (nigerute.x == 0)
                return;
            if (gbn.getStatus(nigerute) != KUU)
                return;

            if (gbn.getUtenai(my_isi, nigerute))
                return;
            if (gbn.getUtuTrr(my_isi, nigerute))
                return;
            utu = nigerute;
        }

        // A single stone whose getSumiLocate is (1,3) gets a fixed score of 2 at utu without
        // trials.
        if (me.getIsiSu() == 1) {
            Point moto = me.getYoso(0);
            Point kankei = gbn.getSumiLocate(moto);
            if (kankei.x == 1 &&  kankei.y == 3) {
                Hyoka.addKoho(utu, 2);
                return;
            }
        }

        TamesiUtu(my_isi, utu);
        // If ThinkSicho still succeeds after my_isi plays utu, the trial switches to nigerute.
        // When ThinkSicho also succeeds from nigerute nothing is filed; a refused nigerute falls
        // back to utu, which is then played again.
        if (Tesuji.ThinkSicho(h_gbn,me_locate)) {
            if (!utu.equals(nigerute)) {
                TamesiModosu();

                if (nigerute.x == 0)
                    return;
                boolean ok = TamesiUtu(my_isi, nigerute);
                if (ok) {
                    boolean sicho = Tesuji.ThinkSicho(h_gbn, nigerute);
                    TamesiModosu();
                    if (sicho)
                        return;
                } else {
                    nigerute = utu;
                }
                TamesiUtu(my_isi, nigerute);
                utu = nigerute;
            }
        }

        int val1 = Hyoka1(my_isi);
        Gun dmy_gun =h_gbn.getGun(utu);
        // A Gun at utu with no getFreeSu, MeSu 3 or less and no getSemeai is not filed here. After
        // the trial is undone, SichoNigenaideToru and SichoNigeruOther look for other candidates
        // instead.
        if (dmy_gun.getFreeSu() == 0  &&  dmy_gun.getMeSu() <= 3  &&  !dmy_gun.getSemeai()) {
            TamesiModosu();
            SichoNigenaideToru(utu, sicho_te, your_isi);
            SichoNigeruOther(utu, my_isi);
            return;
        }

        // tsugi is the KUU point of the first Ren with one KUU found two neighbour steps out from
        // utu's Ren; when found, your_isi plays it and val1 is rescored from my_isi's side.
        Point tsugi = new Point(0,0);
        Ren ren = h_gbn.getRen(utu);
        for (int i = 0; i < ren.getRoundRenSu(); i++) {
            int ren_no = ren.getRoundRenNo(i);
            Ren ren2 = h_gbn.getRen(ren_no);
            if (ren2.getRoundKuuSu() == 1) {
                for (int ii = 0; ii < ren2.getRoundRenSu(); ii++) {
                    int ren_no2 = ren2.getRoundRenNo(ii);
                    Ren ren3 = h_gbn.getRen(ren_no2);
                    if (ren3.getRoundKuuSu() == 1) {
                        tsugi = ren3.getRkuuL(0);
                        break;
                    }
                }
                if (tsugi.x > 0)
                    break;
            }
        }

        if (tsugi.x > 0) {
            boolean  ok = TamesiUtu(your_isi, tsugi);
            val1 = Hyoka1(my_isi);
            if (ok)
                TamesiModosu();
        }
        TamesiModosu();

        // final_nige starts at utu. It may move to a neighbouring Ren's single KUU that scores at
        // least val1 (later ties win), or, without a score comparison, to the sicho point of a
        // neighbouring two-KUU Ren for which ThinkSicho succeeds. tsugi is overwritten here too,
        // which the later tsugi.x test sees.
        Point final_nige = new Point(utu.x, utu.y);
        for (int i = 0; i < me.getRoundRenSu(); i++) {
            int ixxu_ren_no2 = me.getRoundRenNo(i);
            Ren ixxu_ren =gbn.getRen(ixxu_ren_no2);
            if (ixxu_ren.getRoundKuuSu() == 1) {
                tsugi = ixxu_ren.getRkuuL(0);
                int val2 = UtuHyoka1(my_isi, tsugi);
                if (val1 <= val2) {
                    final_nige = tsugi;
                    val1 = val2;
                }
            } else if (ixxu_ren.getRoundKuuSu() == 2) {
                Point sicho_po1 = ixxu_ren.getYoso(0);
                boolean  sicho =Tesuji.ThinkSicho(gbn, sicho_po1);
                if (sicho) {
                    tsugi = Tesuji.getSichoLocate();
                    final_nige = tsugi;
                }
            }
        }

        // you_val is your_isi's score after playing the first step and, when present, the second.
        TamesiUtu(your_isi, sicho_te);
        if (sicho_nige.x > 0)
            TamesiUtu(your_isi, sicho_nige);
        int you_val = Hyoka1(your_isi);
        if (sicho_nige.x > 0)
            TamesiModosu();
        TamesiModosu();

        // If me has one round KUU on gbn, val1 is replaced by your_isi's score after playing that
        // KUU point.
        if (gbn.getRen(me_locate).getRoundKuuSu() == 1) {
            Ren ren2 = gbn.getRen(me_locate);
            if (ren2.getRoundKuuSu() == 1) {
                TamesiUtu(your_isi, ren2.getRkuuL(0));
                val1 = Hyoka1(your_isi);
                TamesiModosu();
            }
        }

        int total = val1 + you_val;

        // For a single stone with no tsugi whose getSumiLocate is (2,2), the Nansen of its two KUU
        // points decides: 1 and 2 keep dmy_sicho, 2 and 1 pick dmy_nige, anything else gives
        // final_nige. Every other case uses final_nige.
        Point koho = dmy_sicho;
        if (me_isi_su == 1  &&  tsugi.x == 0) {
            Point kankei = gbn.getSumiLocate(me_yoso);
            if (kankei.x == 2  &&  kankei.y == 2) {
                int dmy = gbn.Nansen(dmy_sicho);
                int nige = gbn.Nansen(dmy_nige);
                if (! (dmy == 1  &&  nige == 2)) {
                    if (dmy == 2  &&  nige == 1)
                        koho = dmy_nige;
                    else
                        koho = final_nige;
                }
            } else {
                koho = final_nige;
            }
        } else {
            koho = final_nige;
        }

        // Basic.isKouTori halves the total for the point chosen so far, so 9 becomes 4; the
        // replacements below keep the halved total.
        if (Basic.isKouTori(gbn, koho))
            total /= 2;

        // When utu is still the first step, a KUU neighbour found by getTateYokoAtari replaces
        // koho.
        if  ((utu.x == sicho_te.x) && (utu.y == sicho_te.y)) {
            Point tate = getTateYokoAtari(utu, my_isi);
            if (tate.x > 0)
                koho = tate;
        }
        // Applies when the sequence has at least three steps, the first on Nansen 1 and the third
        // on Nansen 3. A KUU neighbour of the first step on Nansen 2 with three or more KUU
        // neighbours then becomes koho. The loop does not stop, so the last such neighbour wins.
        if (sicho_tejun.size() >= 3) {
            Point alt1 = sicho_tejun.elementAt(0);
            Point wari = sicho_tejun.elementAt(2);
            int alt1_nansen = gbn.Nansen(alt1);
            int wari_nansen = gbn.Nansen(wari);
            if (alt1_nansen == 1  &&  wari_nansen == 3) {
                Vector<Point> tateyoko2 = gbn.getTateYokoLocate(alt1, KUU);
                for (int i = 0; i < tateyoko2.size(); i++) {
                    Point alt2 = tateyoko2.elementAt(i);
                    if (gbn.Nansen(alt2) == 2) {
                        if (gbn.CheckTateYoko(alt2)[KUU] >= 3) {
                            koho = alt2;
                        }
                    }
                }
            }
        }
        Hyoka.addKoho(koho, total);
    }

    /**
     * Index 0 is skipped, so the first step of the sequence is never returned; (0,0) means no
     * later step is already a Hyoka candidate.
     */
    private static Point getNigerute(Vector<Point> sicho)
    {
        Point ret = new Point(0,0);

        for (int i = 1; i < sicho.size(); i++) {
            Point p = sicho.elementAt(i);
            if (Hyoka.isExistKoho(p) > 0)
                return p;
        }
        return ret;
    }

    /**
     * Called with sicho set to utu and nige set to the first sequence step. my_isi plays the
     * ThinkSicho point taisyo of each getKsmLocate point whose Ren has two round KUU. The first
     * taisyo giving a Gun of MeSu 4 or more is filed with its score plus UtuHyoka1 of your_isi at
     * nige, and the search stops there.
     */
    private static void SichoNigenaideToru(Point sicho, Point nige, int your_isi)
    {
        Vector<Point> tsuide = gbn.getKsmLocate(sicho, your_isi);

        for (int i = 0; i < tsuide.size(); i++) {
            Point neru_kuu = tsuide.elementAt(i);
            Ren sicho_ren = gbn.getRen(neru_kuu);
            if (sicho_ren.getRoundKuuSu() != 2)
                continue;
            boolean sicho_ok = Tesuji.ThinkSicho(gbn, neru_kuu);
            if (!sicho_ok)
                continue;
            Point taisyo = Tesuji.getSichoLocate();
            if (taisyo.x == 0)
                continue;

            int val1 = UtuHyoka1(your_isi, nige);
            int my_isi = your_isi^HEN;

            TamesiUtu(my_isi, taisyo);
            int val2 = Hyoka1(my_isi);
            Gun gun = h_gbn.getGun(taisyo);

            if (gun.getMeSu() <= 3) {
                TamesiModosu();
                continue;
            }
            TamesiModosu();
            Hyoka.addKoho(taisyo, val2 +val1);
            return;
        }
    }

    /**
     * Requires exactly two KUU neighbours of sicho. Each one with three or more KUU neighbours is
     * tried for my_isi and filed with its Gun value only when MeSu is exactly 4.
     */
    private static void SichoNigeruOther(Point sicho, int my_isi)
    {
        Vector<Point> sumi = gbn.getTateYokoLocate(sicho, KUU);

        if (sumi.size() != 2)
            return;

        for (int i = 0; i < sumi.size(); i++) {
            Point neru_kuu = sumi.elementAt(i);
            int kuu_su = gbn.CheckTateYoko(neru_kuu)[KUU];
            if (kuu_su >= 3) {

                TamesiUtu(my_isi, neru_kuu);
                h_gbn.initRenJiGun();
                Gun gun = h_gbn.getGun(neru_kuu);
                int me_gun_su = gun.getMeSu();
                gun.getSeki();
                if (me_gun_su == 4) {
                    Hyoka.addKoho(neru_kuu, gun.getValue(h_gbn));
                }

                TamesiModosu();
            }
        }
    }

    /**
     * Routes two-stone Ren to SichoNigeruPattern2 and single stones to SichoNigeruPattern1; larger
     * Ren return false, so SichoNigeru continues.
     */
    private static boolean SichoNigeruPattern(Ren me)
    {
        boolean ret = false;

        int me_isi_su = me.getIsiSu();
        if (me_isi_su == 2) {
            ret =SichoNigeruPattern2(me);
        } else if (me_isi_su == 1) {
            ret =SichoNigeruPattern1(me);
        }

        return ret;
    }

    private static boolean SichoNigeruPattern1(Ren me)
    {
        Point yoso1 = me.getYoso(0);
        int nansen = gbn.Nansen(yoso1);
        if (nansen != 1)
            return false;
        else
            return SichoNigeruPattern1_1sen(me);
    }

    /**
     * Needs a successful ThinkSicho with at least three steps and a third step that is KUU on gbn.
     * A fixed 4 is then filed at the third step for a Ren of the static my_isi colour, and at the
     * first step otherwise.
     */
    private static boolean SichoNigeruPattern1_1sen(Ren me)
    {
        Point yoso1 = me.getYoso(0);

        boolean sicho = Tesuji.ThinkSicho(h_gbn, yoso1);
        if (!sicho)
            return false;
        Vector<Point> tesuji = Tesuji.getSichoTejun();
        if (tesuji.size() < 3)
            return false;

        Point my_tsugi = tesuji.elementAt(0);
        Point ch = tesuji.elementAt(2);
        if (gbn.getStatus(ch) != KUU)
            return false;

        if (me.getIsiIro() == my_isi)
            Hyoka.addKoho(ch, 4);
        else
            Hyoka.addKoho(my_tsugi, 4);

        return true;
    }

    private static boolean SichoNigeruPattern2(Ren me)
    {
        Point yoso1 = me.getYoso(0);
        Point yoso2 = me.getYoso(1);

        // Both stones must be on Nansen 2 for the pattern test to run.
        int nansen1 = gbn.Nansen(yoso1);
        int nansen2 = gbn.Nansen(yoso2);

        if (nansen1 != 2  ||  nansen2 != 2)
            return false;

        return SichoNigeruPattern2_2sen(yoso1, yoso2);
    }

    /**
     * Checks a two-stone Ren flanked at both ends by the other colour, at the points
     * Basic.GetOverSide returns beyond each stone. From the Kankei.BetweenKen points it picks
     * nigeru, an own-colour entry at index 2 or 11, and its partner nigemae at index 5 or 8. The
     * point bluff beyond nigemae must be KUU. A fixed 13 is filed at nigemae, or at bluff when a
     * stone at nigemae gives a Gun of MeSu 2 or 3.
     */
    private static boolean SichoNigeruPattern2_2sen(Point yoso1, Point yoso2)
    {
        Ren me1 = gbn.getRen(yoso1);
        if (!me1.getSichoTrr())
            return false;
        if (me1.getDeath())
            return false;

        int my_isi_no = gbn.getStatus(yoso1);

        Point taisyomoto = Basic.GetOverSide(yoso2, yoso1);
        Point taisyosaki = Basic.GetOverSide(yoso1, yoso2);

        int you_isi_no = my_isi_no ^ HEN;
        if (gbn.getStatus(taisyomoto) != you_isi_no)
            return false;
        if (gbn.getStatus(taisyosaki) != you_isi_no)
            return false;

        Point[] kouho = Kankei.BetweenKen(taisyomoto, taisyosaki);
        if (gbn.Nansen(kouho[2]) != 1) {
            // 1線側が kouho[2] に来るように各列の両端を入れ替える
            for (int i = 0; i < 4; i++) {
                int x = kouho[i*3].x;
                int y = kouho[i*3].y;
                kouho[i*3].x = kouho[i*3+2].x;
                kouho[i*3].y = kouho[i*3+2].y;
                kouho[i*3+2].x = x;
                kouho[i*3+2].y = y;
            }
        }

        if (gbn.getStatus(kouho[5]) != KUU)
            return false;
        if (gbn.getStatus(kouho[8]) != KUU)
            return false;

        // Both ends of own colour, or both KUU, do not fit the pattern.
        if (gbn.getStatus(kouho[2]) == my_isi_no) {
            if (gbn.getStatus(kouho[11]) == my_isi_no)
                return false;
        } else if (gbn.getStatus(kouho[2]) == KUU) {
            if (gbn.getStatus(kouho[11]) == KUU)
                return false;
        }
        Point nigeru;
        Point nigemae;
        if (gbn.getStatus(kouho[2]) == my_isi_no) {
            nigeru = kouho[2];
            nigemae = kouho[5];
        } else if (gbn.getStatus(kouho[11]) == my_isi_no) {
            nigeru = kouho[11];
            nigemae = kouho[8];
        } else {
            return false;
        }

        Point bluff = Basic.GetOverSide(nigemae, nigeru);
        if (gbn.getStatus(bluff) != KUU)
            return false;

        TamesiUtu(my_isi_no, nigemae);
        h_gbn.initRenJiGun();
        Gun g = h_gbn.getGun(nigemae);
        int suu = g.getMeSu();
        if (suu == 3  ||  suu == 2)
            nigemae = bluff;
        TamesiModosu();
        Hyoka.addKoho(nigemae, 13);

        return true;
    }

    /**
     * Decides, with my_isi's trial stone already on h_gbn, whether the escape at atari should be
     * dropped. atari needs exactly three KUU neighbours on gbn, and no neighbouring two-KUU Ren
     * may satisfy ThinkSicho. It returns true when the point beyond atari from a Nansen-2 KUU
     * neighbour holds a your_isi stone, or is KUU with your_isi and KUU neighbours totalling 4.
     */
    private static boolean is2senNigeruTorare(Point atari, int my_isi)
    {
        boolean ret = false;

        int[] tateyoko = gbn.CheckTateYoko(atari);
        if (tateyoko[KUU] != 3)
            return ret;

        Ren ixxu_ren = h_gbn.getRen(atari);
        int sicho_su = 0;
        for (int i = 0; i < ixxu_ren.getRoundRenSu(); i++) {
            int ren_no = ixxu_ren.getRoundRenNo(i);
            Ren ren = h_gbn.getRen(ren_no);
            if (ren.getRoundKuuSu() != 2)
                continue;
            Point sicho_po1 = ren.getYoso(0);
            boolean sicho = Tesuji.ThinkSicho(h_gbn, sicho_po1);
            if (sicho)
                sicho_su++;
        }
        if (sicho_su >= 1)
            return ret;

        Vector<Point> sumi = gbn.getTateYokoLocate(atari, KUU);
        Point sumi1 = new Point(0,0);
        Point sumi2 = new Point(0,0);
        // The first Nansen-2 neighbour goes to sumi1 and any later one to sumi2, so with three
        // such neighbours the third replaces the second.
        for (int i = 0; i < sumi.size(); i++) {
            Point guchi = sumi.elementAt(i);
            int nansen = gbn.Nansen(guchi);
            if (nansen == 2) {
                if (sumi1.x == 0)
                    sumi1 = guchi;
                else
                    sumi2 = guchi;
            }
        }

        if (sumi1.x != 0  &&  sumi2.x != 0) {
            int your_isi = my_isi ^ HEN;
            Point tossaki = Basic.GetOverSide(atari, sumi2);
            if (gbn.getStatus(tossaki) == your_isi)
                return true;
            else if (gbn.getStatus(tossaki) == KUU) {
                int[]   utu_tateyoko = gbn.CheckTateYoko(tossaki);
                int     your_tate    = utu_tateyoko[your_isi];
                int     kuu_tate   = utu_tateyoko[KUU];
                if (your_tate + kuu_tate == 4)
                    return true;
            }

            tossaki = Basic.GetOverSide(atari, sumi1);
            if (gbn.getStatus(tossaki) == your_isi)
                return true;
            else if (gbn.getStatus(tossaki) == KUU) {
                int[]   utu_tateyoko = gbn.CheckTateYoko(tossaki);
                int     your_tate    = utu_tateyoko[your_isi];
                int     kuu_tate   = utu_tateyoko[KUU];
                if (your_tate + kuu_tate == 4)
                    return true;
            }
        }

        return ret;
    }

    /**
     * Files a zero score at the single KUU of every one-KUU Ren that neighbours a two-KUU Ren
     * beside dmy_neru_kuu, other than me's own Ren. The lookup uses the static my_isi, not the
     * colour of the Ren passed from AtariNigeru.
     */
    private static void UtuTorareru(Point dmy_neru_kuu, int me_ren_no)
    {
        Vector<Point> tai = gbn.getTateYokoLocate(dmy_neru_kuu, my_isi);
        for (int i = 0; i < tai.size(); i++) {
            Point taiotu = tai.elementAt(i);
            Ren ren = gbn.getRen(taiotu);
            if  (ren.getRenNo() == me_ren_no)
                continue;
            if (ren.getRoundKuuSu() != 2)
                continue;
            for (int ii = 0; ii < ren.getRoundRenSu(); ii++) {
                int ren_no = ren.getRoundRenNo(ii);
                Ren ren1 = gbn.getRen(ren_no);
                if (ren1.getRoundKuuSu() != 1)
                    continue;
                Point kuu = ren1.getRkuuL(0);
                Hyoka.addKoho(kuu, 0);
            }
        }
    }

    /**
     * Visits Ren of both colours: three KUU by getKuuSu go to Oiotoshi3 and two to Oiotoshi2, both
     * with the static gbn.
     */
    private static void Oiotoshi()
    {
        Enumeration e = gbn.getRenList().elements();
        while (e.hasMoreElements()) {
            Ren ren = (Ren)e.nextElement();
            int kuu_su = ren.getKuuSu(gbn);
            if (kuu_su == 3)
                Oiotoshi3(ren, gbn);
            else if (kuu_su == 2)
                Oiotoshi2(ren, gbn);
        }
    }

    /**
     * For each round KUU point neru_kuu, the other colour must be flagged by getUtuTrr and have a
     * nonzero getAtari there. Its first KUU neighbour sumi needs exactly two KUU, one own and one
     * other neighbour. The other colour plays neru_kuu and my_isi plays sumi. If ThinkSicho then
     * succeeds from the Ren's first stone, your_isi's score after playing the resulting point is
     * filed at neru_kuu, and the three points go to Yoyaku.add.
     */
    private static void Oiotoshi2(Ren ren, Goban dmy_gbn)
    {
        int my_isi = ren.getIsiIro();
        int your_isi = my_isi ^ HEN;

        Point sicho = ren.getYoso(0);
        for (int i = 0; i < ren.getRoundKuuSu(); i++) {
            Point neru_kuu = ren.getRkuuL(i);

            if (!dmy_gbn.getUtuTrr(your_isi, neru_kuu))
                continue;
            if (dmy_gbn.getAtari(your_isi, neru_kuu) == 0)
                continue;
            Vector<Point> tateyoko = dmy_gbn.getTateYokoLocate(neru_kuu, KUU);
            if (tateyoko.size() == 0)
                continue;

            Point sumi = tateyoko.elementAt(0);
            int[] utu_tateyoko = dmy_gbn.CheckTateYoko(sumi);

            if (utu_tateyoko[KUU] != 2)
                continue;

            if (utu_tateyoko[my_isi] != 1  ||  utu_tateyoko[your_isi] != 1)
                continue;

            TamesiUtu(your_isi, neru_kuu);
            TamesiUtu(my_isi, sumi);

            if (Tesuji.ThinkSicho(h_gbn, sicho)) {
                Point sicho2 = Tesuji.getSichoLocate();
                TamesiUtu(your_isi, sicho2);
                int your_val = Hyoka1(your_isi);
                TamesiModosu();
                Hyoka.addKoho(neru_kuu, your_val);
                Yoyaku.add(neru_kuu, sumi, sicho2);
            }
            TamesiModosu();
            TamesiModosu();
        }
    }

    /**
     * For each round KUU point, your_isi must be flagged by both getUtenai and getUtuTrr, have a
     * nonzero getAtari and have its trial accepted, leaving its Ren there with one KUU. my_isi
     * plays that KUU. If ThinkSicho succeeds from it, your_isi's score after playing the
     * ThinkSicho point is filed at neru_kuu.
     */
    private static void Oiotoshi3(Ren ren, Goban dmy_gbn)
    {
        int my_isi = ren.getIsiIro();
        int your_isi = my_isi ^ HEN;

        for (int i = 0; i < ren.getRoundKuuSu(); i++) {
            Point neru_kuu = ren.getRkuuL(i);

            if (!dmy_gbn.getUtenai(your_isi, neru_kuu))
                continue;
            if (!dmy_gbn.getUtuTrr(your_isi, neru_kuu))
                continue;
            if (dmy_gbn.getAtari(your_isi, neru_kuu) == 0)
                continue;

            if (!TamesiUtu(your_isi, neru_kuu))
                continue;

            h_gbn.initRen();
            Ren me = h_gbn.getRen(neru_kuu);
            if (me.getKuuSu(h_gbn) != 1) {
                TamesiModosu();
                continue;
            }
            Point kuu1 = me.getRkuuL(0);
            TamesiUtu(my_isi, kuu1);
            if (Tesuji.ThinkSicho(h_gbn, kuu1)) {
                Point sicho = Tesuji.getSichoLocate();
                TamesiUtu(your_isi, sicho);
                int val = Hyoka1(your_isi);
                Hyoka.addKoho(neru_kuu, val);
                // Undo order: the ThinkSicho point, then kuu1, then neru_kuu.
                TamesiModosu();
            }
            TamesiModosu();

            TamesiModosu();
        }
    }

    /**
     * Second entry point. It clears the Torareru list and fills it with Torareru; only if that
     * left no maximum point (x of 0) does Tsugareru add results before Hyoka.dumpTorareru.
     */
    public static void SearchTorareru(Goban _gbn, int _my_isi)
    {
        gbn = _gbn;
        my_isi = _my_isi;
        your_isi = my_isi ^ HEN;

        init();
        Hyoka.clearTorareru();

        Torareru();

        if (Hyoka.getTorareruMax().x > 0) {
            Hyoka.dumpTorareru();
            return;
        }
        Tsugareru();

        Hyoka.dumpTorareru();

    }

    /**
     * Makes two passes over the same Ren list for Ren not of colour your_isi: single-KUU Ren
     * first, then two-KUU Ren only if the first pass recorded nothing.
     */
    private static void Torareru()
    {
        Hashtable ren_list = gbn.getRenList();
        Enumeration e = ren_list.elements();
        while (e.hasMoreElements()) {
            Ren ren = (Ren)e.nextElement();
            if (ren.getIsiIro() == your_isi)
                continue;
            if (ren.getKuuSu(gbn) != 1)
                continue;
            AtariTorareru(ren);
        }

        if (Hyoka.getTorareruMax().x > 0)
            return;

        e = ren_list.elements();
        while (e.hasMoreElements()) {
            Ren ren = (Ren)e.nextElement();
            if (ren.getIsiIro() == your_isi)
                continue;
            if (ren.getKuuSu(gbn) != 2)
                continue;
            SichoTorareru(ren);
        }
    }

    /**
     * Records the single KUU point of a Ren not of colour your_isi, scored by my_isi's gain there
     * plus your_isi's gain there. It skips a single stone whose KUU point has three own neighbours
     * and one KUU neighbour, a point barred for my_isi or flagged by getUtuTrr for either colour,
     * a refused trial and a successful ThinkSicho. A Nansen-2 point whose CheckRound shows 5 KUU
     * and 2 your_isi is also skipped; Ren in getSemeai are scored but not recorded.
     */
    private static void AtariTorareru(Ren ren)
    {
        Point atari = ren.getRkuuL(0);
        int my_isi_su = ren.getIsiSu();
        int[] tateyoko = gbn.CheckTateYoko(atari);
        if (my_isi_su == 1  &&  tateyoko[my_isi] == 3) {
            if (tateyoko[KUU] == 1)
                return;
        }

        if (gbn.getUtenai(my_isi, atari))
            return;
        if (gbn.getUtuTrr(my_isi, atari)) {
            return;
        }
        if (gbn.getUtuTrr(your_isi, atari)) {
            return;
        }
        if (!TamesiUtu(my_isi, atari))
            return;

        // シチョウではいけない
        if (Tesuji.ThinkSicho(h_gbn, atari)) {
            TamesiModosu();
            return;
        }

        if (gbn.Nansen(atari) == 2) {
            int[]  round_tateyoko = gbn.CheckRound(atari);
            if (round_tateyoko[KUU] == 5) {
                boolean ok2 = round_tateyoko[your_isi] == 2;
                if (ok2) {
                    TamesiModosu();
                    return;
                }
            }
        }

        int val1 = Hyoka1(my_isi);
        TamesiModosu();

        if (!TamesiUtu(your_isi, atari))
            return;

        int val2 = Hyoka1(your_isi);
        TamesiModosu();

        int total = val1 + val2;

        Point yoso = ren.getYoso(0);
        boolean semeai = gbn.getGun(yoso).getSemeai();
        if (!semeai)
            Hyoka.addTorareru(atari, total);
    }

    /**
     * Records a two-KUU Ren's stored sicho point with UtuHyoka1 for the other colour. It skips Ren
     * lacking getSichoTrr, Ren whose Gun is dead or getSemeaiLost, and points where the Ren's own
     * colour is flagged by getUtuTrr. Its locals hide the static colours with the Ren's own.
     */
    private static void SichoTorareru(Ren ixxu_ren)
    {
        if (!ixxu_ren.getSichoTrr())
            return;

        Point yoso = ixxu_ren.getYoso(0);
        Gun gun = gbn.getGun(yoso);
        if (gun.getDeath())
            return;
        if (gun.getSemeaiLost())
            return;

        Point sicho = ixxu_ren.getSichoLocate();
        int my_isi = ixxu_ren.getIsiIro();
        int your_isi = my_isi ^ HEN;

        if (gbn.getUtuTrr(my_isi, sicho))
            return;

        int val = UtuHyoka1(your_isi,sicho);
        Hyoka.addTorareru(sicho, val);
    }

    /**
     * Returns the best LinkCutKosumi score over getKankei entries 4 to 7 whose value is 2 or 3.
     * max starts at 0, so negative scores and the case with no such entry both give 0.
     */
    private static int ToruAfterCut(Point neru_kuu)
    {
        int[] kankei = h_gbn.getLocateInfo(neru_kuu).getKankei();

        int max = 0;
        for (int i = 4; i <= 7; i++)
            if (kankei[i] == 2  ||  kankei[i] == 3) {
                Point other_point = Kankei.getPointKankei(neru_kuu, i);
                int   tsugi_val = LinkCutKosumi(neru_kuu, other_point, kankei[i]);
                if (max < tsugi_val)
                    max = tsugi_val;
            }
        return max;
    }

    /**
     * Scores your_isi's move at the KUU corner of the square spanned by neru_kuu and atari. It
     * gives 0 when either point has status HEN, neru_kuu.x is less than atari.x, or neither corner
     * is KUU. It also gives 0 when the corner is barred or flagged by getUtuTrr for either colour,
     * or has no you_isi neighbour.
     */
    private static int LinkCutKosumi(Point neru_kuu, Point atari, int dumi_flag)
    {
        if      (h_gbn.getStatus(neru_kuu) == HEN)
            return 0;

        if      (h_gbn.getStatus(atari) == HEN)
            return 0;

        if (neru_kuu.x < atari.x)
            return 0;

        Point first;
        Point second;
        int my_isi = h_gbn.getStatus(neru_kuu);
        int you_isi = my_isi ^ HEN;

        // first and second are the two remaining corners, and if first is KUU they swap, so second
        // ends as the KUU corner, preferring (neru_kuu.x, atari.y). Example: neru_kuu (5,4) and
        // atari (4,5) give first (5,5) and second (4,4); with (5,5) KUU, second becomes (5,5).
        first = new Point(neru_kuu.x,atari.y);
        second = new Point(atari.x, neru_kuu.y);
        if      (h_gbn.getStatus(first) == KUU) {
            second.x = first.x;
            second.y = first.y;
            first.x = atari.x;
            first.y = neru_kuu.y;
        } else if (h_gbn.getStatus(second) != KUU) {
            return 0;
        }
        if (h_gbn.getUtenai(my_isi,  second.x,  second.y))
            return 0;
        if (h_gbn.getUtenai(you_isi,  second.x,  second.y))
            return 0;
        if (h_gbn.getUtuTrr(my_isi,  second.x,  second.y))
            return 0;
        if (h_gbn.getUtuTrr(you_isi,  second.x,  second.y))
            return 0;

        Point dmy_neru_kuu = second;
        int[] tateyoko = h_gbn.CheckTateYoko(dmy_neru_kuu);
        if (tateyoko[you_isi] == 0)
            return 0;

        TamesiUtu(you_isi, dmy_neru_kuu);
        int val2 = Hyoka1(you_isi);
        TamesiModosu();

        return val2;
    }

    /**
     * Sends every Ren not of colour my_isi that has one KUU to AtariTsugareru.
     */
    private static void Tsugareru()
    {
        Enumeration e = gbn.getRenList().elements();
        while (e.hasMoreElements()) {
            Ren ren = (Ren)e.nextElement();
            if (ren.getIsiIro() == my_isi)
                continue;
            if (ren.getKuuSu(gbn) != 1)
                continue;
            AtariTsugareru(ren);
        }
    }

    /**
     * Records the single KUU of such a Ren when neither colour is barred or flagged there,
     * your_isi's trial is accepted and ThinkSicho fails from it. your_isi's score must not be
     * negative, nor its sum with my_isi's score, which is 0 if my_isi's move is refused. Ren in
     * getSemeai are skipped.
     */
    private static void AtariTsugareru(Ren ren)
    {
        Point atari = ren.getRkuuL(0);
        if (gbn.getUtenai(my_isi, atari))
            return;
        if (gbn.getUtenai(your_isi, atari))
            return;
        if (gbn.getUtuTrr(my_isi, atari))
            return;
        if (gbn.getUtuTrr(your_isi, atari))
            return;

        if (!TamesiUtu(your_isi, atari))
            return;
        if (Tesuji.ThinkSicho(h_gbn, atari)) {
            TamesiModosu();
            return;
        }
        int val2 = Hyoka1(your_isi);
        TamesiModosu();
        if (val2 < 0)
            return;

        int val1 = 0;
        if (TamesiUtu(my_isi, atari)) {
            val1 = Hyoka1(my_isi);
            TamesiModosu();
        }

        int total = val1 + val2;
        if (total < 0)
            return;

        Point yoso = ren.getYoso(0);
        boolean semeai = gbn.getGun(yoso).getSemeai();
        if (!semeai)
            Hyoka.addTorareru(atari, total);
    }

    /**
     * Takes the colour opposite to the Ren at neru_kuu on h_gbn and finds the first Ren of that
     * colour beside neru_kuu with one KUU. It returns the KUU of that Ren's first neighbouring Ren
     * that also has one KUU, else that Ren's own KUU, else (0,0).
     */
    private static Point getTateYokoAtariTugi(Point neru_kuu)
    {
        Point ret = new Point(0,0);
        h_gbn.initRen();
        int your_isi = h_gbn.getRen(neru_kuu).getIsiIro();
        int me_isi = your_isi ^ HEN;

        int[] tateyoko = h_gbn.getTateYokoRenNo(me_isi, neru_kuu);
        for (int i = 0; i < tateyoko.length; i++) {
            int ren_no = tateyoko[i];
            Ren ren = h_gbn.getRen(ren_no);
            if (ren.getKuuSu(h_gbn) != 1)
                continue;
            for (int ii = 0; ii < ren.getRoundRenSu(); ii++) {
                int ixxu_ren_no = ren.getRoundRenNo(ii);
                Ren ren2 = h_gbn.getRen(ixxu_ren_no);
                if (ren2.getKuuSu(h_gbn) == 1) {
                    ret = ren2.getRkuuL(0);
                    return ret;
                }
            }
            ret = ren.getRkuuL(0);
            break;
        }

        return ret;
    }

    /**
     * Returns the first KUU neighbour where getAtari for my_isi is positive and that has at least
     * three KUU neighbours, or (0,0).
     */
    private static Point getTateYokoAtari(Point ixxu_ren_locate, int my_isi)
    {
        Point ret = new Point(0,0);

        Vector<Point> tateyoko = gbn.getTateYokoLocate(ixxu_ren_locate, KUU);
        for (int i = 0; i < tateyoko.size(); i++) {
            Point neru_kuu = tateyoko.elementAt(i);
            if (gbn.getAtari(my_isi, neru_kuu) <= 0)
                continue;

            int[]   tateyoko2 = gbn.CheckTateYoko(neru_kuu);
            if (tateyoko2[KUU] >= 3) {
                ret = neru_kuu;
                break;
            }
        }

        return ret;
    }

    /**
     * Uses the gbn argument, not the static field. It returns (0,0) when getNowLocate gives x of
     * 0, the Ren there lacks getSichoTrr, or the Ren has fewer than four stones; otherwise it
     * returns that Ren's stored sicho point.
     */
    public static Point TorareruSichoNigeru(Goban gbn)
    {
        Point move = new Point(0,0);

        Point nowLocate = gbn.getNowLocate();
        if (nowLocate.x == 0)
            return move;

        Ren ren = gbn.getRen(nowLocate);
        if (!ren.getSichoTrr())
            return move;
        if (ren.getIsiSu() < 4) //４ツ目に達していない場合
            return move;

        return ren.getSichoLocate();
    }

}
