/*
 * Keeps one shared 21×21 stone-status array; setStatus copies indices 1..size on both axes, so
 * size must be at most 20, and getStatus returns the live array.
 */
package xyz.velsatec.igo19;

//////////////////////////////////////////////
//    盤の情報はこのクラスの変数に記憶されている
//////////////////////////////////////////////
public class Data {
	private static int[][] status = new int[21][21];	// 石の状況を記録する配列
	
    static void setStatus( int size, int[][] status_array ){
		for(int row=1;row<=size;row++){
			for(int col=1;col<=size;col++){
				status[col][row] = status_array[col][row];
			}
		}
	}
	
	static int[][] getStatus(){ return status;}
	
}
