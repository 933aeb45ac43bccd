package xyz.velsatec.igo19;

public class Special extends Tamesu implements GoConst {
	public static void SearchSpecial(Goban g, int isi) {
	}
}
