package xyz.velsatec.igo19;

public class LinkCutSmall extends Tamesu implements GoConst {
	public static void SearchLinkCut(Goban g, int isi) {
	}
}
