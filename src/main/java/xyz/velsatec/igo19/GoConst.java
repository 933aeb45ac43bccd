/*
 * Shared constants: the colour and empty codes, which also index the count arrays, relation codes,
 * and neighbour offset tables.
 */
package xyz.velsatec.igo19;

public interface GoConst {
    static final int KURO = 1;
    static final int SIRO = 2;
    /**
     * XOR with 3 swaps KURO (1) and SIRO (2): 1^3=2, 2^3=1.
     */
    static final int HEN = 3;           // 黒白のEX-OR を取ることにより、敵の色になる
    static final int SAVE_MODE = 1;
    static final int RELEASE_MODE = 1;
    static final int AUTO_MODE = 0;

    static final int IS_KAKEME = 1;
    static final int IS_KAKEME_KAMO = 2;
    static final int IS_ME = 3;
    static final int IS_NOT_JI = 4;     // 地でない
    
    /**
     * KUU, KURO and SIRO (0, 1, 2) also serve as indexes into the per-colour count arrays read in
     * Chuuban, e.g. round_sts[KUU].
     */
    static final int KUU = 0;

    /**
     * These four direction values index addx and addy: KK_UP gives (0,-1), KK_RIGHT (1,0), KK_DOWN
     * (0,1), KK_LEFT (-1,0), so y grows downward.
     */
    static final int KK_UP =0;
    static final int KK_RIGHT =1;
    static final int KK_DOWN =2;
    static final int KK_LEFT =3;

    static final int KK_KOSUMI =2;
    static final int KK_HAZAM =5;
    static final int KK_KEIMA =4;
    static final int KK_TUKE =1;
    static final int KK_KEN_UP =8;
    static final int KK_KEN_LEFT =11;
    static final int KK_KEN_DOWN =10;
    static final int KK_KEN_RIGHT =9;
    static final int KK_KSM_RU =4;
    static final int KK_KSM_RD =5;
    static final int KK_KSM_LD =6;
    static final int KK_KSM_LU =7;
    static final int KK_OHAZAM =8;
    static final int KK_OHAZAM2 =9;
    static final int KK_KEN2_UP =24;
    static final int KK_KEN2_LEFT =27;
    static final int KK_KEN2_DOWN =26;
    static final int KK_KEN2_RIGHT =25;
    static final int KK_KEN3_UP =44;
    static final int KK_KEN3_LEFT =47;
    static final int KK_KEN3_DOWN =46;
    static final int KK_KEN3_RIGHT =45;
    static final int KK_HZM_LU =23;
    static final int KK_HZM_RU =20;
    static final int KK_HZM_RD =21;
    static final int KK_HZM_LD =22;
    static final int KK_HZM2_LU =59;
    static final int KK_HZM2_RU =56;
    static final int KK_HZM2_RD =57;
    static final int KK_HZM2_LD =58;
    static final int KK_OKEIMA =7;
    static final int KK_OKIM_UR =28;
    static final int KK_OKIM_RU =29;
    static final int KK_OKIM_RD =30;
    static final int KK_OKIM_DR =31;
    static final int KK_OKIM_DL =32;
    static final int KK_OKIM_LD =33;
    static final int KK_OKIM_LU =34;
    static final int KK_OKIM_UL =35;
    static final int KK_OHZM_UR =36;
    static final int KK_OHZM_RU =37;
    static final int KK_OHZM_RD =38;
    static final int KK_OHZM_DR =39;
    static final int KK_OHZM_DL =40;
    static final int KK_OHZM_LD =41;
    static final int KK_OHZM_LU =42;
    static final int KK_OHZM_UL =43;
    static final int KK_KIM_UL = 19;
    static final int KK_KIM_LU = 18;
    static final int KK_KIM_UR = 12;
    static final int KK_KIM_LD = 17;
    static final int KK_KIM_DL = 16;
    static final int KK_KIM_RD = 14;
    static final int KK_KIM_DR = 15;
    static final int KK_KIM_RU = 13;
    static final int KK_OOKEIMA =11;
    static final int KK_OOHAZAM =12;
    static final int KK_OOKIM_UL = 55;
    static final int KK_OOKIM_LU = 54;
    static final int KK_OOKIM_UR = 48;
    static final int KK_OOKIM_LD = 53;
    static final int KK_OOKIM_DL = 52;
    static final int KK_OOKIM_RD = 50;
    static final int KK_OOKIM_DR = 51;
    static final int KK_OOKIM_RU = 49;

    static final int KK_1KEN = 3;
    static final int KK_2KEN = 6;
    static final int KK_3KEN = 10;

    // 周囲の座標の増分
    public static final int[] addx = {0,1,0,-1, 0};
    public static final int[] addy = {-1,0,1,0, -1};
    /**
     * The first four entries are the orthogonal steps in direction order, the last four the
     * diagonals (1,-1), (1,1), (-1,1), (-1,-1).
     */
    public static final int[] roundx = {0,1,0,-1, 1,1,-1,-1};
    public static final int[] roundy = {-1,0,1,0, -1,1,1,-1};
}
