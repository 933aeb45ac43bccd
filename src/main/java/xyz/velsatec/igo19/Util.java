/*
 * Static helpers: openFile and closeFile manage one stream for the joseki.dat asset in a static
 * field. addPoint and addInteger append to a Vector only when no equal element exists.
 */
package xyz.velsatec.igo19;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;

import java.io.InputStream;
import java.util.Vector;

public class Util {
	private static AssetManager assets;
	private static InputStream is = null;

	private Util() {
	}

	static void openFile(Context context) {
		assets = context.getAssets();
		// Exceptions are swallowed; when the open fails, is keeps its previous value, which is
		// null before any success.
		try {
			is = assets.open("joseki.dat");
		} catch (Exception e) {
		}

	}

	static void closeFile() {
		try {
			// An exception here is also swallowed, including the one raised when is is still null.
			is.close();
		} catch (Exception e) {
		}

		assets = null;

	}
	
	// Pointを複製したリストを返す
	static Vector<Point> clonePoint(Vector<Point> list) {
		int size = list.size();
		Vector<Point> clone = new Vector<Point>();

		for (int i = 0; i < size; i++) {
			Point p = list.elementAt(i);
			clone.addElement(new Point(p.x, p.y));
		}
		return clone;
	}
	
	// 重複するポイントは除外して入れる。
	public static void addPoint(Vector<Point> kohoList, Point p) {
		// Points are compared by coordinates, and the given Point object itself is stored, so
		// later changes to it show in the list.
		for (int i = 0; i < kohoList.size(); i++) {
			Point p2 = kohoList.elementAt(i);
			if (p2.x == p.x && p2.y == p.y)
				return;
		}
		kohoList.add(p);
	}

	public static void addInteger(Vector<Integer> array, int value) {
		for (int i = 0; i < array.size(); i++) {
			if (array.elementAt(i).intValue() == value)
				return;
		}
		array.add(value);
	}

}
