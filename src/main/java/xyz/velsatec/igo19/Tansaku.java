package xyz.velsatec.igo19;

public class Tansaku extends Tamesu implements GoConst {
	public static void CutDeath(Goban g, int isi) {
	}
}
