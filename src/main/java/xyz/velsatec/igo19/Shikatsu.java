package xyz.velsatec.igo19;

public class Shikatsu extends Tamesu implements GoConst {
	public static void SearchShikatsu(Goban g, int isi) {
	}
}
