/*
 * Splits the board into connected regions by the sign of gbn.getJiSts: positive points become KURO
 * regions, negative ones SIRO regions, and zero points stay outside any region. Regions are
 * numbered from 1. Each Ji is kept in ji_list under its number, and ji_tbl maps every point to its
 * region number. initJi rebuilds everything and createNewJiAdd adds one region with the next
 * number. copyJiTbl snapshots ji_tbl into ji_tbl_old so that removeOldJi can report which earlier
 * region numbers a new region's points had. The flood fill reuses the scratch fields cc, dngList
 * and awdList, so calls must not overlap.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Hashtable;
import java.util.Vector;

public class JiList
{
	/**
	 * KUU doubles as the empty status and as "no region" in ji_tbl, which is safe because region
	 * numbers start at 1.
	 */
	public final static int KUU=0;
	public final static int KURO=1;
	public final static int SIRO=2;
	public final static int HEN=3;
	private Hashtable ji_list;
	private int ji_max;
	/**
	 * Sized 21 so indexes 1..19 hold a 19-line board, with room for a surrounding ring at 0 and
	 * 20.
	 */
	private int[][] ji_tbl;
	private int[][] ji_tbl_old;
	private Vector<Point> awdList;
	private Vector<Point> dngList;
    private boolean[][] cc;
	
	/**
	 * Offsets for up, right, down and left; the fifth entry repeats the first, and only the first
	 * four are read.
	 */
	private final static int[] addx={0,1,0,-1,0};
	private final static int[] addy={-1,0,1,0,-1};

	public JiList() {
		ji_tbl=new int[21][21];
		ji_tbl_old=new int[21][21];
		ji_list=new Hashtable();
		ji_max=0;
        cc = new boolean[21][21];
		dngList=new Vector<Point>();
		awdList=new Vector<Point>();
	}
	public Hashtable getJiList() { return ji_list; }
	public int getJiNo(Point p) { return ji_tbl[p.x][p.y]; }
	public int getJiNo(int x,int y) { return ji_tbl[x][y]; }
	public Ji getJi(int x,int y) {
		int jino=ji_tbl[x][y];
		return getJi(jino);
	}
	public Ji getJi(int jino) {
		Integer key=jino;
		return (Ji)ji_list.get(key);
	}
	/**
	 * Clears only indexes 1..ban_size and resets numbering so the next region gets number 1.
	 */
	private void init(Goban gbn)
	{
		ji_max=0;
		int ban_size=gbn.getBanSize();
		for(int j=1;j<=ban_size;j++) {
			for(int i=1;i<=ban_size;i++) {
				ji_tbl[i][j]=KUU;
			}
		}
		ji_list.clear();
	}
	public void initJi(Goban gbn)
	{
		init(gbn);
		int ban_size=gbn.getBanSize();
		for(int j=1;j<=ban_size;j++) {
			for(int i=1;i<=ban_size;i++) {
				// Points already covered by a region found earlier in the scan are skipped, so
				// each region is filled once.
				if(ji_tbl[i][j]==KUU && gbn.getJiSts(i,j)!=KUU) {
	                jiNew(gbn,i,j,++ji_max);
	            }
	        }
	    }
	}
	/**
	 * Relies on createDango leaving the region's points in dngList after it returns, so the table
	 * update must follow that call directly.
	 */
	private void jiNew(Goban gbn,int x,int y,int jino)
	{
		Ji ji;
		int jists=gbn.getJiSts(x,y);
		if(jists==KUU) return;
		int color=(0<jists ? KURO:SIRO);
		Vector dng=createDango(gbn,x,y);
		ji=new Ji(jino,color,dng);
		gbn.getJiSts(x,y);
		ji_list.put(jino,ji);
		for(int n=0;n<dngList.size();n++) {
			Point p=dngList.elementAt(n);
			ji_tbl[p.x][p.y]=jino;
		}
	}
	private Vector<Point> createDango(Goban gbn,Point bp)
	{
		return createDango(gbn,bp.x,bp.y);
	}
	// Collects the connected points whose territory status has the same sign as the start point
	private Vector<Point> createDango(Goban gbn,int bx,int by)
	{
		// The visited marks must be cleared on every call because cc is shared between fills.
		int ban_size=gbn.getBanSize();
		for(int j=0;j<=ban_size;j++) {
			for(int i=0;i<=ban_size;i++) {
				cc[i][j]=false;
			}
		}
		dngList.removeAllElements();
		Point dng;
		int dsu,osi;
		dng=new Point(bx,by);
		dngList.addElement(dng);
	    cc[bx][by]=true;
		dsu=1;
		osi=0;
		// Breadth-first fill: osi is the index in dngList where the current layer starts and dsu
		// is its size. Example: starting from one point with two same-sign neighbours gives layers
		// 1 and 2, so osi becomes 1 and dsu 2, and the loop stops once a layer adds nothing.
		while(dsu>0) {
			awdList.removeAllElements();
			for(int n=osi;n<osi+dsu;n++) {
				dng=dngList.elementAt(n);
				for(int k=0;k<4;k++) {
					addAwd(gbn,dng,addx[k],addy[k]);
				}
			}
			osi=osi+dsu;
			dsu=awdList.size();
			if(dsu>0) {
				for(int i=0;i<awdList.size();i++) {
					dng=awdList.elementAt(i);
					dngList.addElement(dng);
				}
			}
		}
		// Returns a copy because dngList is overwritten by the next fill.
		return Util.clonePoint(dngList);
	}
	private void addAwd(Goban gbn,Point aw,int x,int y)
	{
		Point nw=new Point(aw.x+x,aw.y+y);
		// The HEN check comes first, so edge points are never marked and never join a region.
		if(gbn.getStatus(nw)==HEN) return;
		if(cc[nw.x][nw.y]==true) return;
		// Marked before the empty and sign tests, so a rejected neighbour is not examined again
		// during this fill.
		cc[nw.x][nw.y]=true;
		int jists=gbn.getJiSts(nw.x,nw.y);
		if(jists==KUU) return;
		int bansts=gbn.getJiSts(aw.x,aw.y);
		// Points of opposite sign end the region. Because every accepted point matches the start
		// point's sign, the whole region keeps one sign.
		if(bansts>0 && jists<0) return;
		if(bansts<0 && jists>0) return;
		awdList.addElement(nw);
	}
	public void copyJiTbl(Goban gbn)
	{
		int ban_size=gbn.getBanSize();
		for(int j=1;j<=ban_size;j++) {
			for(int i=1;i<=ban_size;i++) {
				ji_tbl_old[i][j]=ji_tbl[i][j];
			}
		}
	}
	public int createNewJiAdd(Goban gbn,Point p)
	{
		// Numbers only grow, so a new region never reuses a number that still appears in
		// ji_tbl_old.
		ji_max=ji_max+1;
		jiNew(gbn,p.x,p.y,ji_max);
		return ji_max;
	}
	/**
	 * tjino must name a region in ji_list. Each of its points is reset to KUU through setKakeme,
	 * and the region number it had at the last copyJiTbl is gathered with Util.addInteger. Points
	 * that were empty then are left out.
	 */
	public Vector<Integer> removeOldJi(Goban gbn,int tjino)
	{
		Vector<Integer> v=new Vector<Integer>();
		Ji ji=getJi(tjino);
		for(int n=0;n<ji.getJiSu();n++) {
			Point p=ji.getYoso(n);
			gbn.setKakeme(p,KUU);
			int jino=ji_tbl_old[p.x][p.y];
			if(jino!=KUU) {
				Util.addInteger(v,jino);
			}
		}
		return v;
	}
}
