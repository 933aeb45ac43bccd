package xyz.velsatec.igo19;

import android.graphics.Point;

import java.util.Vector;

/**
 * SGFファイル読み込みクラス
 */
public class IgoSgf {
    private char[] s;
    /**
     * p is the read cursor shared by getKey, getVal, getValList and getLocate. getValueOf resets
     * it to 0.
     */
    public int p;
    private String key = "";
    private int ban_size;
    private int handicap;
    /**
     * Counts the B and W properties that getVal has read.
     */
    private int tesu;
    /**
     コンストラクタ
     @param str 読み込み対象のSGFファイルを文字列にした文字列
     */
    public IgoSgf(String str){
        s = str.toCharArray();
        this.p = 0;
        tesu = 0;
    }
    public int getTesu(){
        return tesu;
    }
    public int getHandicap(){
        return this.handicap;
    }
    public int getNextIsiIro(){
        // Below handicap 2, color 1 plays on even tesu. From handicap 2 the parity flips, so
        // handicap 2 with tesu 0 gives 2.
        if(this.handicap < 2) {
            return (this.tesu % 2 == 0) ? GoConst.KURO : GoConst.SIRO;
        }else{
            return (this.tesu % 2 == 1) ? GoConst.KURO : GoConst.SIRO;
        }
    }

    /**
     キーの文字列を取得する
     @return キーを取得。)が出現した場合は、強制的に")"を返す。
     */
    public String getKey() {
        // An empty result means end of input, and callers stop on it. The loops below also give an
        // empty key when p reaches the end.
        if(s.length < this.p){
            return "";
        }
        while(this.p < s.length){
            char c = s[this.p++];
            // Skips past the end of the previous node or value. A ')' met first is returned as the
            // key.
            if(c == ';' || c == ']'){
                break;
            }else if(c == ')'){
                return ")";
            }else if(c == '\\'){
                this.p++;
            }
        }
        String tmp = "";
        while(this.p < s.length){
            char c = s[this.p++];
            if(c == '['){
                // A '[' right after a value is the next value of the same property.
                if(tmp.equals("")) tmp = this.key;
                break;
            }else if(c == ';' || c == '(' || Character.isWhitespace(c)){
                continue;
            }else if(c == ')'){
                return ")";
            }
            // Every character up to '[' except ';', '(' and white space becomes part of the key.
            tmp = tmp + String.valueOf(c);
        }
        this.key = tmp;
        return tmp;
    }

    /**
     キーに対応する値を取得する。
     @return キーに対応する値を文字列で取得
     */
    public String getVal() {
        String val = "";
        // Stops on ']' without consuming it, and the next getKey consumes it. this.key must
        // already be set by getKey.
        while(this.p < s.length){
            char c = s[this.p];
            if(c == ']'){
                break;
            }
            this.p++;
            // A backslash takes the next character as it is, so an escaped ']' does not end the value.
            if(c == '\\' && this.p < s.length) c = s[this.p++];
            val = val + String.valueOf(c);
        }
        if(this.key.equals("B") || this.key.equals("W")){
            this.tesu += 1;
        }else if(this.key.equals("SZ")){
            // Integer.parseInt throws NumberFormatException on a non-numeric SZ or HA value.
            ban_size = Integer.parseInt(val);
        }else if(this.key.equals("HA")){
            this.handicap = Integer.parseInt(val);
        }
        return val;
    }
    public Vector getValList(){
        String val = "";
        Vector<Point> v = new Vector<>();
        // Collects the bracketed values that follow one another, up to the next ';' or the next
        // property. A value shorter than two characters is skipped; 'a' maps to 1, so "dd" gives
        // (4,4).
        while(this.p < s.length){
            char c = s[this.p];
            if(c == ';') {
                break;
            }else if(c ==']'){
                if(val.length() >= 2){
                    byte[] b = val.getBytes();
                    byte b1 = (byte)(b[0] - 0x60);
                    byte b2 = (byte)(b[1] - 0x60);
                    v.add(new Point(b1,b2));
                }
                if(this.p + 1 < s.length && s[this.p + 1] != '[') break;
            }else if(c =='['){
                val = "";
            }else{
                val = val + String.valueOf(c);
            }
            this.p++;
        }
        return v;
    }
    public int getBanSize(){
        String size = getValueOf("SZ");
        // An absent SZ gives 19.
        if(size.equals("")){
            return 19;
        }else{
            return Integer.parseInt(size);
        }
    }
    /**
     * 指定したkeyの部分を取得する。
     * @param name 取得を希望するkey文字列。大文字小文字は区別。
     * @return keyがa[1]であるなら、a[1]部分をString
     */
    public String getValueOf(String name){
        // Rewinds the cursor. Calling getVal on a matching B or W key still increments tesu.
        this.p = 0;
        while(true){
            String key = this.getKey();
            if(key.equals("")){
                return "";
            }
            if(key.equals(name)){
                return this.getVal();
            }
        }
    }
    public void read(){
        // Reads from the current cursor until getKey returns empty or the ')' that ends the main
        // line, filling tesu, ban_size and handicap along the way.
        while(true){
            String key = this.getKey();
            if(key.equals("") || key.equals(")")){
                break;
            }
            this.getVal();
        }
    }
    public String getLocate(){
        if(s.length < this.p){
            return "";
        }
        // Skips to '[' and reads up to ']' without consuming it.
        while(this.p < s.length){
            char c = s[this.p++];
            if(c == '['){
                break;
            }
        }
        String loc = "";
        while(this.p < s.length){
            char c = s[this.p];
            if(c == ']'){
                break;
            }
            this.p++;
            loc = loc + String.valueOf(c);
        }
        return loc;
    }
}
