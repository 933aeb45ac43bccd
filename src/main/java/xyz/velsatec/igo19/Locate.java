/*
 * Holds one board point and a 60-entry kankei array describing the points around it, indexed so
 * that callers scan inclusive prefixes such as 0..7, 0..11, 0..19, 0..23, 0..35, 0..47 and 0..55,
 * or bands such as 8..11, 24..27, 28..35 and 48..55. Kankei.getPointKankei(x,y,index) turns an
 * index back into a board point. Most queries read only the stored kankei values. A few also check
 * the live Goban status, for example to skip HEN points or to find empty points on a given line.
 * Entries equal to 4 are treated as the other side, and KURO or SIRO entries are counted together.
 */
package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

public class Locate implements GoConst
{
	private int x,y;
	public int sts;
	public int death;
	public int ji_sts;
	private int[] kankei=new int[60];
    public Locate(int tx,int ty) { x=tx; y=ty; }
    public void setStatus(int sts) { this.sts=sts; }
    public int getStatus() {return sts;};
    /**
     * The argument must have at least 60 entries; values are copied, so later changes to it do not
     * affect this object.
     */
    public void setKankei(int[] tkankei) {
       for(int ii=0;ii<60;ii++) {
           kankei[ii]=tkankei[ii];
       }
    }
    /**
     * Returns the internal array itself, so writes by the caller change this Locate.
     */
    public int[] getKankei() {return kankei;};
	/**
	 * Scans indexes 0..47 for entries equal to 4 and returns their group numbers in first-seen
	 * order without repeats. Example: three such points in groups 5, 5 and 2 give [5, 2].
	 */
	public Vector<Integer> GetAiteGunNo(Goban gbn) {
		Vector<Integer> vdup=new Vector<Integer>();
    	for(int j=0;j<=47;j++) {
    		if (kankei[j]==4) {
    			int gun_no=gbn.getGunNo(Kankei.getPointKankei(x,y,j));
				boolean dup=false;
				for(int jj=0;jj<vdup.size();jj++){
					if(gun_no==vdup.elementAt(jj).intValue()){
						dup=true;
						break;
					}
				}
				if(!dup) {
					vdup.add(gun_no);
				}
    		}
    	}
    	return vdup;
    }
    /**
     * True when every entry 0..19 is HEN or KUU, so edges do not count as occupied.
     */
    public boolean isNothingInsideKeima() {
    	for(int ii=0;ii<=19;ii++) {
    		if(kankei[ii]==HEN || kankei[ii]==KUU) continue;
    		return false;
    	}
    	return true;
    }
    public boolean isNothingInsideOKeima() {
    	for(int ii=0;ii<=35;ii++) {
    		if(kankei[ii]==HEN || kankei[ii]==KUU) continue;
    		return false;
    	}
    	return true;
    }
    public int countInsideOoKeima(int col) {
    	return countInside(55,col);
    }
    public int countInsideOKeima(int col) {
    	return countInside(35,col);
    }
    public int countInsideHazama(int col) {
    	return countInside(23,col);
    }
    public int countInsideKeima(int col) {
    	return countInside(19,col);
    }
    public int countInside1ken(int col) {
    	return countInside(11,col);
    }
    public int countInsideKosumi(int col) {
    	return countInside(7,col);
    }
    /**
     * Counts matches over indexes 0..maxloca inclusive, so a maxloca of 7 looks at 8 entries.
     */
    private int countInside(int maxloca,int col) {
		int supoint=0;
		for(int ii=0;ii<=maxloca;ii++) {
			if(kankei[ii]==col) {
				supoint++;
			}
		}
		return supoint;
    }
    private int countMyIsiInside(int maxloca,Goban gbn) {
		int supoint=0;
		for(int ii=0;ii<=maxloca;ii++) {
    		// Skips positions whose board status is HEN before testing the stored value.
    		if (gbn.getStatus(Kankei.getPointKankei(x,y,ii))==HEN) continue;
			if(kankei[ii]==KURO || kankei[ii]==SIRO) {
				supoint++;
			}
		}
		return supoint;
    }
    /**
     * Both bounds are inclusive, and KURO and SIRO entries are counted alike.
     */
    public int countMyIsiBetween(int from,int to) {
		int supoint=0;
		for(int ii=from;ii<=to;ii++) {
			if(kankei[ii]==KURO || kankei[ii]==SIRO) {
				supoint++;
			}
		}
		return supoint;
    }
    public int countMyIsiInsideKeima(Goban gbn) {
    	return countMyIsiInside(19,gbn);
    }
    public int countMyIsiInsideOkeima(Goban gbn) {
    	return countMyIsiInside(35,gbn);
    }
    public int countMyIsiInsideOOkeima(Goban gbn) {
    	return countMyIsiInside(55,gbn);
    }
    private int countYourIsiInside(int maxloca) {
		int supoint=0;
		for(int ii=0;ii<=maxloca;ii++) {
			if(kankei[ii]==4) {
				supoint++;
			}
		}
		return supoint;
    }
    public int countYourInsideOOkeima() {
    	return countYourIsiInside(55);
    }
    public int countYourInsideOkeima() {
    	return countYourIsiInside(35);
    }
    public int countYourInsideKeima() {
    	return countYourIsiInside(19);
    }
    public int countYourInside1ken() {
    	return countYourIsiInside(11);
    }
    /**
     * Like countMyIsiInside, but returns the points instead of counting them, and drops those on
     * HEN board positions.
     */
    public Vector<Point> getLocateMyNear(Goban gbn,int maxloca) {
    	Vector<Point> vdup=new Vector<Point>();
    	for(int j=0;j<=maxloca;j++) {
    		if(kankei[j]==KURO || kankei[j]==SIRO) {
    			Point plct=Kankei.getPointKankei(x,y,j);
    	    	if (gbn.getStatus(plct)==HEN) continue;
				vdup.add(plct);
			}
    	}
    	return vdup;
    }
    /**
     * Unlike getLocateMyNear, this does not filter out HEN board positions.
     */
    public Vector<Point> getLocateYourNear(int maxloca) {
    	Vector<Point> vdup=new Vector<Point>();
    	for(int j=0;j<=maxloca;j++) {
    		if(kankei[j]==4) {
    			Point plct=Kankei.getPointKankei(x,y,j);
				vdup.add(plct);
			}
    	}
    	return vdup;
    }
    public Vector<Point> getLocateNear(int iro,int maxloca) {
    	Vector<Point> vdup=new Vector<Point>();
    	for(int j=0;j<=maxloca;j++) {
    		if(kankei[j]==iro) {
    			Point plct=Kankei.getPointKankei(x,y,j);
				vdup.add(plct);
			}
    	}
    	return vdup;
    }
    public Vector<Point> getLocateNear(int maxloca) {
    	Vector<Point> vdup=new Vector<Point>();
    	for(int j=0;j<=maxloca;j++) {
    		if(kankei[j]==KURO || kankei[j]==SIRO) {
    			Point plct=Kankei.getPointKankei(x,y,j);
				vdup.add(plct);
			}
    	}
    	return vdup;
    }
    public boolean existOkeima(int col) {
		for(int ii=28;ii<=35;ii++) {
			if(kankei[ii]==col) {
				return true;
			}
		}
		return false;
    }
    public Point getPointOOkeimaKUU4sen(Goban gbn) {
		for(int ii=48;ii<=55;ii++) {
			Point plct=Kankei.getPointKankei(x,y,ii);
    		if(gbn.getStatus(plct)==KUU && gbn.Nansen(plct)==4) {
				return plct;
			}
		}
		return new Point(0,0);
    }
    public Point getPoint2kenKUU3sen(Goban gbn) {
		for(int ii=24;ii<=27;ii++) {
			Point plct=Kankei.getPointKankei(x,y,ii);
    		if(gbn.getStatus(plct)==KUU && gbn.Nansen(plct)==3) {
				return plct;
			}
		}
		return new Point(0,0);
    }
    /**
     * Skips KUU entries but decides on the current board status, so a stone placed after setKankei
     * can still be found.
     */
    public boolean existInsideIsi(int maxloca,Goban gbn) {
		for(int ii=0;ii<=maxloca;ii++) {
			if(kankei[ii]==KUU) continue;
			Point plct=Kankei.getPointKankei(x,y,ii);
    		int sts=gbn.getStatus(plct);
    		if(sts==KURO || sts==SIRO) return true;
		}
		return false;
    }
    public boolean existInsideOkeima(Goban gbn) {
    	return existInsideIsi(35,gbn);
    }
    public boolean existInsideOokeima(Goban gbn) {
    	return existInsideIsi(55,gbn);
    }
    public boolean exist1ken(int col) {
		for(int ii=8;ii<=11;ii++) {
			if(kankei[ii]==col) {
				return true;
			}
		}
		return false;
    }
    /**
     * Looks only at KURO entries in 4..47, while existKankei2 accepts either colour and skips HEN
     * board positions.
     */
    public boolean existKankei() {
		for(int ii=4;ii<=47;ii++) {
			if(kankei[ii]==KURO) {
				return true;
			}
		}
		return false;
    }
    public boolean existKankei2(Goban gbn) {
		for(int ii=4;ii<=47;ii++) {
			if(kankei[ii]==KURO || kankei[ii]==SIRO) {
				Point plct=Kankei.getPointKankei(x,y,ii);
				if (gbn.getStatus(plct)==HEN) continue;
				return true;
			}
		}
		return false;
    }
    /**
     * Returns the stored value for whichever of indexes 8..11 maps to p, or 0 when p is none of
     * them.
     */
    public int kankei1ken(Point p) {
		for(int ii=8;ii<=11;ii++) {
			Point plct=Kankei.getPointKankei(x,y,ii);
			if(p.equals(plct)){
				return kankei[ii];
			}
		}
		return 0;
    }
    public int kankei2ken(Point p) {
		for(int ii=24;ii<=27;ii++) {
			Point plct=Kankei.getPointKankei(x,y,ii);
			if(p.equals(plct)){
				return kankei[ii];
			}
		}
		return 0;
    }
    /**
     * Returns the first group in 0..35 with an entry of 4 whose number differs from the group at
     * p, or null when every such entry belongs to that group.
     */
    public Gun getYourGunAnother(Goban gbn,Point p) {
    	Gun my_gun = gbn.getGun(p);
    	for(int j=0;j<=35;j++) {
    		if(kankei[j]==4) {
    			Gun your_gun =gbn.getGun(Kankei.getPointKankei(x,y,j));
    			if(your_gun.getGunNo()!=my_gun.getGunNo()) {
    				return your_gun;
    			}
    		}
    	}
    	return null;
    }
    public Point getYourIsi(Goban gbn) {
		for(int ii=0;ii<=35;ii++) {
			if(kankei[ii]==4) {
				return Kankei.getPointKankei(x,y,ii);
			}
		}
		return new Point(0,0);
    }
    /**
     * Same scan as getPointOOkeimaKUU4sen with the line number given as st.
     */
    public Point getOokeimaKuuSen(Goban gbn,int st) {
		for(int ii=48;ii<=55;ii++) {
			Point plct=Kankei.getPointKankei(x,y,ii);
    		if(gbn.getStatus(plct)==KUU && gbn.Nansen(plct)==st) {
				return plct;
			}
		}
		return new Point(0,0);
    }
}
