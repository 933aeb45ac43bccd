package xyz.velsatec.igo19;

public class Yose extends Tamesu implements GoConst {
	public static void initYosePoint() {
	}

	public static void YourIsiDeath(Goban g, int isi) {
	}

	public static void JiHirogeruSmall(Goban g, int isi) {
	}

	public static void SearchYose(Goban g, int isi) {
	}

	public static void SearchTeire(int isi) {
	}
}
