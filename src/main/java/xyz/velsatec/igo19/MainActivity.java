/*
 * Runs the main screen of a board game played against a computer player. onCreate binds the
 * controls and restores the last game from a private text file and shared preferences. If the
 * stored "next" value is "computer", it starts the computer's turn. Preferences hold the
 * "thinking", "error_flg", "next", "oki_isi" and "win" values, and the file holds the game record.
 * Computer moves run through two one-shot timers whose tasks post work back to UI-thread handlers.
 * Public methods such as playEnd, displayPass, thinking, showResign and kakudai switch the visible
 * controls, and interstitial ads are shown at new game, wait and game end.
 */
package xyz.velsatec.igo19;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements GoConst so KURO and SIRO can be used unqualified, and acts as the click listener for
 * every control bound in onCreate.
 */
public class MainActivity extends Activity implements View.OnClickListener,GoConst {
	private GobanView gobanView;
	private Button button1,button2,button3,button_new;
	private ImageView view_menu,view_eye,view_wait,resign,smaller;
	private ProgressBar progressBlack,progressWhite;
	private TextView textBlack,textWhite,text_result;
	/**
	 * Static so savePref and readPref reach it through the class; it is null until onCreate
	 * assigns it, so neither may run before that.
	 */
	public static SharedPreferences prefs;
	private ProgressDialog progressDialog;
	/**
	 * One-shot timer for the computer's move; null means none is pending, which ThinkGoro checks
	 * so it never schedules a second one.
	 */
	private Timer think_timer=null;
	/**
	 * Created with the activity, so runnables posted from the timer thread run on the UI thread
	 * that built it.
	 */
	private Handler think_handler=new Handler();
	/**
	 * One-shot timer for the redraw, following the same null rule as think_timer.
	 */
	private Timer redraw_timer=null;
	private Handler redraw_handler=new Handler();
	private String versionName;
	/**
	 * Copy of the stored "oki_isi" preference, parsed in onCreate and stepped down on resign.
	 */
	private int oki_isi;
	/**
	 * Name of the game-record file in the app's private storage, used by both saveFile and
	 * readFile.
	 */
	public static String LOCAL_FILE="kifu.txt";
	/**
	 * 0 makes button_new start a new game and 1 makes it pass; playEnd sets 0 and displayPass sets
	 * 1.
	 */
	private int button_mode=0;
	/**
	 * English defaults, replaced by setText when the device language has a match.
	 */
	private String text_thinking="In thinking...";
	private String text_new="New Game";
	private InterstitialAd interstitialAd;
	private int matta_count=0;
	private LinearLayout layout_banner;
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		gobanView=findViewById(R.id.gobanView1);
		button1=findViewById(R.id.button1);
		button2=findViewById(R.id.button2);
		button3=findViewById(R.id.button3);
		button_new=findViewById(R.id.button_new);
		view_menu=findViewById(R.id.imageMenu);
		view_eye=findViewById(R.id.imageEye);
		view_wait=findViewById(R.id.imageWait);
		resign=findViewById(R.id.resign);
		smaller=findViewById(R.id.smaller);

		progressBlack=findViewById(R.id.progressBlack);
		progressWhite=findViewById(R.id.progressWhite);
		textBlack=findViewById(R.id.textBlack);
		textWhite=findViewById(R.id.textWhite);
		text_result=findViewById(R.id.text_result);
		layout_banner=findViewById(R.id.layout_banner);

		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button_new.setOnClickListener(this);
		view_eye.setOnClickListener(this);
		view_wait.setOnClickListener(this);
		view_menu.setOnClickListener(this);
		resign.setOnClickListener(this);
		smaller.setOnClickListener(this);

		Context context = getApplicationContext();
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		// versionName stays null if the lookup fails; it is only appended to labels in postKifu.
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Both Think and the board view get this activity before any game state is loaded.
		Think.setMainActivity(this);
		gobanView.setMainActivity(this);

		// Must run before the first readPref below, which reads this static field.
		prefs=getSharedPreferences(getPackageName(),MODE_PRIVATE);


		// Runs early so the localized texts are ready before thinking or playEnd shows them.
		setText();
		String thinking=readPref("thinking","false");
		String oki_isi_=readPref("oki_isi","0");
		String error_flg=readPref("error_flg","false");
		String before_next=readPref("next","human");
		// Throws NumberFormatException if the stored text is not an integer.
		oki_isi=Integer.parseInt(oki_isi_);
		String now_next;
		// "thinking" still "true" means the last run stopped during the computer's turn. If
		// "error_flg" is also "true", the resume already failed once, so the stored record is
		// skipped, a fresh board is built from oki_isi, and both flags are cleared.
		if(thinking.equals("true")){
			if(error_flg.equals("true")){
				now_next="human";
				gobanView.setOkiIsi(oki_isi);
				// Decides who starts: oki_isi 1 or anything at or below -2 gives the computer the
				// first move, while 0, -1 and 2 or more give it to the human.
				if(oki_isi==1 || oki_isi<=-2){
					savePref("next","computer");
					now_next="computer";
				}
				else {
					savePref("next","human");
				}
				savePref("error_flg","false");
				Toast.makeText(this,"Error",Toast.LENGTH_LONG).show();
				savePref("thinking","false");
			}
			else{
				now_next="computer";
				// Set before the stored record is replayed, so if this start stops again before
				// the flag is reset, the next start takes the error branch above.
				savePref("error_flg","true");
				String storedKifu=readFile();
				gobanView.readKifu(storedKifu);
				gobanView.setThinking(true);
			}
		}
		else{
			now_next=before_next;
			String storedKifu=readFile();
			// readFile returns "" when no file exists or after playEnd emptied it, and then the
			// board starts from oki_isi alone.
			if(storedKifu.equals("")){
				gobanView.setOkiIsi(oki_isi);
			}
			else{
				gobanView.readKifu(storedKifu);
			}
		}
		Yose.initYosePoint();
		gobanView.initRenJiGun();
		displayInfo();
		gobanView.setPlayEnd(false);
		// now_next is "computer" after an interrupted turn, after the error branch picked the
		// computer, or when the stored "next" says so.
		if(now_next.equals("computer")){
			gobanView.setComputerIsiIro();
			gobanView.setThinking(true);
			ThinkGoro();
		}
		else{
			gobanView.setHumanIsiIro();
		}

		// thinking(false) dismisses this dialog.
		progressDialog=new ProgressDialog(MainActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		advertise();
	}
	private void advertise(){

		TextView tv1;
		TextView tv2;
		tv1=new TextView(this);
		tv2=new TextView(this);
		// Weight 1 on each empty TextView splits the spare width evenly on both sides, centring
		// the banner between them.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight=1f;
		adView=new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.SMART_BANNER);
		layout_banner.addView(tv1,params);
		layout_banner.addView(adView);
		layout_banner.addView(tv2,params);
		// One request object is reused for the banner and the interstitial.
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		//インタースティシャル広告
		interstitialAd=new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// Loaded now so showAdvertise can show it later; isLoaded stays false until loading
		// finishes.
		interstitialAd.loadAd(adRequest);
	}
	/**
	 * Point totals are counted in halves. For example black_point 13 gives whole 6 and half 1, so
	 * the text is " 6.5" with "%2d" padding to two characters, and the bar gets 13*100/400 = 3.
	 */
	public void displayInfo(){
		int black_point=gobanView.getBlackPoint();
		int black_whole=black_point/2;
		int black_half=black_point%2;
		String black_text=String.format("%2d",black_whole);
		if(black_half==0){
			black_text=black_text+".0";
		}
		else{
			black_text=black_text+".5";
		}
		textBlack.setText(black_text);
		// 400 halves fill the bar to 100; integer division drops the remainder.
		int black_progress=black_point*100/400;
		progressBlack.setProgress(black_progress);
		int white_point=gobanView.getWhitePoint();
		int white_whole=white_point/2;
		int white_half=white_point%2;
		String white_text=String.format("%2d",white_whole);
		if(white_half==0){
			white_text=white_text+".0";
		}
		else{
			white_text=white_text+".5";
		}
		textWhite.setText(white_text);
		int white_progress=white_point*100/400;
		progressWhite.setProgress(white_progress);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main,menu);
		return true; 
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The board is saved before any branch, even for items that match no case.
		gobanView.saveGoban();
		Intent intent=new Intent(getApplicationContext(),InfoActivity.class);
		switch(item.getItemId()){
		case R.id.close:
			finish();
			return true;
		case R.id.newgame:
			showAdvertise();
			newGame();
			displayInfo();
			return true;
		// The extra carries the item's resource entry name, so each of these four items opens
		// InfoActivity in its own mode.
		case R.id.ren: case R.id.gun: case R.id.kankei: case R.id.ji:
			intent.putExtra("mode",getResources().getResourceEntryName(item.getItemId()));
			startActivity(intent);
			return true;
		}
		// Returning false leaves unmatched items to other handlers.
		return false;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		int goban_width=gobanView.getWidth();
		// Width is 0 before layout, and a stone size computed from it would be useless, so this
		// waits for a later focus change.
		if(goban_width==0){
			return;
		}
		gobanView.setIsiSize(goban_width);
		gobanView.zoom(0);
		gobanView.invalidate();
	}
	/**
	 * Dispatches on view identity. displayInfo runs at the end for every branch, including
	 * button3, which does nothing.
	 */
	public void onClick(View v) {
		if(v==button1){
			gobanView.ThinkComputer(KURO);
		}
		else if(v==button2){
			gobanView.ThinkComputer(SIRO);
		}
		else if(v==button3){
			// no action
		}
		else if(v==view_menu){
			this.openOptionsMenu();
		}
		else if(v==button_new){
			if(button_mode==0){
				newGame();
			}
			else if(button_mode==1){
				pass();
			}
		}
		else if(v==view_eye){
			// Only turns info mode on; hiding the eye icon prevents a second press.
			if(!gobanView.getDisplayInfoMode()){
				view_eye.setVisibility(View.INVISIBLE);
				gobanView.setDisplayInfoMode(true);
				gobanView.initRenJiGun();
				gobanView.invalidate();
			}
		}
		else if(v==view_wait){
			// The ad is shown before matta, then the wait button is hidden and Yose points are
			// rebuilt for the changed board.
			showAdvertise();
			gobanView.matta();
			view_wait.setVisibility(View.INVISIBLE);
			Yose.initYosePoint();
		}
		else if(v==resign){
			view_eye.setVisibility(View.INVISIBLE);
			resign.setVisibility(View.INVISIBLE);
			gobanView.setDisplayInfoMode(true);
			gobanView.initRenJiGun();
			gobanView.invalidate();
			savePref("win","computer");
			playEnd(gobanView.getResult());
			oki_isi=gobanView.getOkiIsi();
			// Example: 2 becomes 1, and 0 becomes -1 and then -2, so this branch never stores -1.
			// At -9 the value stays unchanged.
			if(oki_isi>-9){
				oki_isi--;
				if(oki_isi==-1){
					oki_isi--;
				}
			}
			gobanView.setOkiIsi(oki_isi);
			savePref("oki_isi",String.valueOf(oki_isi));
			// Same first-move rule as in onCreate, stored so the next game starts with the right
			// side.
			if(oki_isi==1 || oki_isi<=-2){
				savePref("next","computer");
			}
			else{
				savePref("next","human");
			}
		}
		else if(v==smaller){
			gobanView.zoom(0);
			gobanView.invalidate();
			smaller.setVisibility(View.INVISIBLE);
		}
		displayInfo();
	}
	private void pass(){
		// The button is hidden until displayPass shows it again.
		button_new.setVisibility(View.INVISIBLE);
		gobanView.pass();
	}
	public void kakudai(){
		smaller.setVisibility(View.VISIBLE);
		view_wait.setVisibility(View.INVISIBLE);
	}
	/**
	 * Updates only the field; the "oki_isi" preference is left as it was.
	 */
	public void setOkiIsi(int oki_isi){
		this.oki_isi=oki_isi;
	}
	private void newGame(){
		text_result.setVisibility(View.INVISIBLE);
		button_new.setVisibility(View.INVISIBLE);
		gobanView.setDisplayInfoMode(false);
		view_eye.setVisibility(View.VISIBLE);
		gobanView.startNewGame();
		Yose.initYosePoint();
		// The fresh record is written at once, so a restart before any move resumes this game.
		saveFile(gobanView.getSGFstring());
		String next_go=readPref("next","human");
		if(next_go.equals("computer")){
			gobanView.setComputerIsiIro();
			gobanView.setThinking(true);
			// The indicator is shown first so it is visible while the 600 ms timer waits.
			thinking(true);
			ThinkGoro();
		}
		else{
			gobanView.setHumanIsiIro();
		}
	}
	public void playEnd(String result){
		text_result.setText(result);
		text_result.setVisibility(View.VISIBLE);
		button_mode=0;
		button_new.setText(text_new);
		button_new.setVisibility(View.VISIBLE);
		// Emptying the record makes the next start build a fresh board from oki_isi.
		this.saveFile("");

		showAdvertise();
	}
	public void displayPass(){
		button_mode=1;
		button_new.setText("Pass");
		button_new.setVisibility(View.VISIBLE);
	}
	public void thinking(boolean tf){
		// The smaller icon is hidden both when thinking starts and when it ends.
		smaller.setVisibility(View.INVISIBLE);
		if(tf){
			button_new.setVisibility(View.INVISIBLE);
			text_result.setBackgroundColor(Color.YELLOW);
			text_result.setText(text_thinking);
			text_result.setVisibility(View.VISIBLE);
			resign.setVisibility(View.INVISIBLE);
		}
		else{
			text_result.setBackgroundColor(Color.WHITE);
			text_result.setVisibility(View.INVISIBLE);
			// dismiss has no effect when the dialog is not showing.
			progressDialog.dismiss();
			view_eye.setVisibility(View.VISIBLE);
			view_wait.setVisibility(View.VISIBLE);
		}
	}
	public void saveFile(String kifu){
		try{
			// MODE_PRIVATE replaces any earlier contents; on IOException the stack trace is
			// printed and the caller is not told.
			FileOutputStream fileos = openFileOutput(LOCAL_FILE, MODE_PRIVATE);
			PrintWriter pw=new PrintWriter(new OutputStreamWriter(fileos,"UTF-8"));
			pw.append(kifu);
			pw.close();
		}
		catch (IOException e){
			e.printStackTrace();
		}
	}
	/**
	 * Lines are joined without separators, so "ab" and "cd" read back as "abcd". A missing file
	 * raises an IOException that is caught, and the result is then "".
	 */
	public String readFile(){
		String strs="";
		try{
			FileInputStream in=openFileInput(LOCAL_FILE);
			InputStreamReader inputStreamReader = new InputStreamReader(in,"UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String str;
            while ((str = reader.readLine()) != null) {
                Log.d("FileAccess", str);
                strs=strs+str;
            }
            reader.close();
		}
		catch (IOException e){
			e.printStackTrace();
		}
		return strs;
	}
	/**
	 * Schedules the computer move after 600 ms and a redraw after 100 ms; each one is skipped
	 * while its timer is still pending.
	 */
	public void ThinkGoro(){
		if (think_timer==null){
			think_timer=new Timer();
			think_timer.schedule(new ThinkTask(),600);
		}
		if (redraw_timer==null){
			redraw_timer=new Timer();
			redraw_timer.schedule(new RedrawTask(),100);
		}
	}
	class ThinkTask extends TimerTask {
		@Override
		public void run() {
			// Cancelling ends the timer's thread, and nulling the field lets the next ThinkGoro
			// schedule again.
			think_timer.cancel();
			think_timer=null;
			// Views may only be changed on the UI thread, so the work is posted to the handler
			// rather than run here.
			think_handler.post(new Runnable() {
				public void run() {
					gobanView.ThinkGoro();
					displayInfo();
				}
			});
		}
	}
	class RedrawTask extends TimerTask {
		@Override
		public void run() {
			redraw_timer.cancel();
			redraw_timer=null;
			redraw_handler.post(new Runnable() {
				public void run() {
					gobanView.initRenJiGun();
					gobanView.invalidate();
				}
			});
		}
	}
	public void savePref(String key, String value){
		SharedPreferences.Editor editor=MainActivity.prefs.edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is on disk before the next step, such as an
		// interrupted turn, relies on it.
		editor.commit();
	}
	public String readPref(String key, String defValue){
		return MainActivity.prefs.getString(key, defValue);
	}
	/**
	 * The first branch whose language code matches wins; any language with no branch keeps the
	 * English defaults.
	 */
	private void setText(){
		Locale defaultLocale=Locale.getDefault();
		if(defaultLocale.getLanguage().equals("ja")){
			text_thinking="考え中...";
			text_new="新しい対局";
		}
		else if(defaultLocale.getLanguage().equals("ko")){
			text_thinking="생각 중...";
			text_new="새 게임";
		}
		else if(defaultLocale.getLanguage().equals("zh")){
			text_thinking="沉思...";
			text_new="新遊戲";
		}
		else if(defaultLocale.getLanguage().equals("ru")){
			text_thinking="В мысли...";
			text_new="Новая игра";
		}
		else if(defaultLocale.getLanguage().equals("th")){
			text_thinking="ในการคิด...";
			text_new="เกมใหม่";
		}
		else if(defaultLocale.getLanguage().equals("fr")){
			text_thinking="dans la pensée...";
			text_new="New Game";
		}
		else if(defaultLocale.getLanguage().equals("de")){
			text_thinking="im Denken...";
			text_new="neues Spiel";
		}
		else if(defaultLocale.getLanguage().equals("es")){
			text_thinking="en el pensamiento...";
			text_new="Nuevo Juego";
		}
		else if(defaultLocale.getLanguage().equals("vi")){
			text_thinking="trong suy nghĩ...";
			text_new="New Game";
		}
		else if(defaultLocale.getLanguage().equals("uk")){
			text_thinking="В мислення...";
			text_new="Нова гра";
		}
		else if(defaultLocale.getLanguage().equals("ar")){
			text_thinking="في التفكير";
			text_new="لعبة جديدة";
		}
		else if(defaultLocale.getLanguage().equals("it")){
			text_thinking="nel pensiero...";
			text_new="nuovo gioco";
		}
		else if(defaultLocale.getLanguage().equals("id")){
			text_thinking="dalam pemikiran...";
			text_new="permainan baru";
		}
		else if(defaultLocale.getLanguage().equals("nl")){
			text_thinking="in het denken...";
			text_new="nieuw spel";
		}
		else if(defaultLocale.getLanguage().equals("af")){
			text_thinking="in denke...";
			text_new="nuwe spel";
		}
		else if(defaultLocale.getLanguage().equals("be")){
			text_thinking="У мыслення...";
			text_new="Новая гульня";
		}
		else if(defaultLocale.getLanguage().equals("bg")){
			text_thinking="В мислене...";
			text_new="нова игра";
		}
		else if(defaultLocale.getLanguage().equals("cs")){
			text_thinking="v myšlení...";
			text_new="nová hra";
		}
		else if(defaultLocale.getLanguage().equals("da")){	//デンマーク語
			text_thinking="i tænkning...";
			text_new="nyt spil";
		}
		else if(defaultLocale.getLanguage().equals("el")){
			text_thinking="Στη σκέψη...";
			text_new="νέο παιχνίδι";
		}
		else if(defaultLocale.getLanguage().equals("et")){	//エストニア語
			text_thinking="Mõeldes...";
			text_new="uus mäng";
		}
		else if(defaultLocale.getLanguage().equals("fa")){
			text_thinking="...در تفکر";
			text_new="بازی جدید";
		}
		else if(defaultLocale.getLanguage().equals("fi")){
			text_thinking="ajattelu...";
			text_new="Uusi peli";
		}
		else if(defaultLocale.getLanguage().equals("hi")){
			text_thinking="सोच में...";
			text_new="नया खेल";
		}
		else if(defaultLocale.getLanguage().equals("hr")){
			text_thinking="u razmišljanju...";
			text_new="Nova igra";
		}
		else if(defaultLocale.getLanguage().equals("hu")){
			text_thinking="gondolkodásbeli...";
			text_new="új játék";
		}
		else if(defaultLocale.getLanguage().equals("iw")){
			text_thinking="...בחשיבה";
			text_new="משחק חדש";
		}
		else if(defaultLocale.getLanguage().equals("lt")){	//リトアニア語
			text_thinking="mąstymo...";
			text_new="Naujas žaidimas";
		}
		else if(defaultLocale.getLanguage().equals("lv")){	//ラトビア語
			text_thinking="domāšanā...";
			text_new="jaunu spēli";
		}
		else if(defaultLocale.getLanguage().equals("ms")){	//マレー語
			text_thinking="dalam pemikiran...";
			text_new="permainan baru";
		}
		else if(defaultLocale.getLanguage().equals("pl")){
			text_thinking="w myśleniu...";
			text_new="Nowa gra";
		}
		else if(defaultLocale.getLanguage().equals("pt")){
			text_thinking="no pensamento...";
			text_new="Novo jogo";
		}
		else if(defaultLocale.getLanguage().equals("ro")){//ルーマニア語
			text_thinking="în gândirea...";
			text_new="joc nou";
		}
		else if(defaultLocale.getLanguage().equals("sk")){
			text_thinking="V myslení...";
			text_new="Nová hra";
		}
		else if(defaultLocale.getLanguage().equals("sl")){	//スロベニア語
			text_thinking="v razmišljanju...";
			text_new="nove igre";
		}
		else if(defaultLocale.getLanguage().equals("sr")){
			text_thinking="У размишљању...";
			text_new="Нова игра";
		}
		else if(defaultLocale.getLanguage().equals("sv")){
			text_thinking="i tänkande...";
			text_new="nytt spel";
		}
		else if(defaultLocale.getLanguage().equals("tl")){	//タガログ語
			text_thinking="Sa pag-iisip...";
			text_new="mga bagong laro";
		}
		else if(defaultLocale.getLanguage().equals("tr")){	//トルコ語
			text_thinking="düşünme...";
			text_new="yeni oyun";
		}
		else if(defaultLocale.getLanguage().equals("am")){	//このあたりの言語（アムハラ語）
			text_thinking="ማሰብ...";
			text_new="አዲስ ጨዋታ";
		}
		else if(defaultLocale.getLanguage().equals("ar")){	//アラビア語
			text_thinking="لعبة جديدة...";
			text_new="العبة جديدة";
		}
		else if(defaultLocale.getLanguage().equals("az")){	//アゼルバイジャン語
			text_thinking="düşünmək...";
			text_new="Yeni oyun";
		}
		else if(defaultLocale.getLanguage().equals("bn")){	//ベンガル語
			text_thinking="চিন্তা...";
			text_new="নতুন খেলা";
		}
		else if(defaultLocale.getLanguage().equals("bs")){	//ボスニア語
			text_thinking="razmišljanje...";
			text_new="Nova igra";
		}
		else if(defaultLocale.getLanguage().equals("ca")){	//カタロニア語
			text_thinking="pensant...";
			text_new="Nou joc";
		}
		else if(defaultLocale.getLanguage().equals("cy")){	//ウェルシュ語
			text_thinking="meddwl...";
			text_new="Gêm newydd";
		}
		else if(defaultLocale.getLanguage().equals("eu")){	//バスク語
			text_thinking="pentsatzen...";
			text_new="Joko berria";
		}
		else if(defaultLocale.getLanguage().equals("gu")){
			text_thinking="વિચારવું...";//グジャラート語
			text_new="નવી રમત";
		}
		else if(defaultLocale.getLanguage().equals("ht")){	//ハイチ・クレオール語
			text_thinking="panse...";
			text_new="Nouvo jwèt";
		}
		else if(defaultLocale.getLanguage().equals("ig")){	//イボ語
			text_thinking="na-eche echiche...";
			text_new="Egwuregwu ọhụrụ";
		}
		else if(defaultLocale.getLanguage().equals("is")){//アイスランド語
			text_thinking="að hugsa...";
			text_new="Nýr leikur";
		}
		else if(defaultLocale.getLanguage().equals("km")){	//カンボジア語
			text_thinking="ការគិត...";
			text_new="ល្បែង\u200bថ្មី";
		}
		else if(defaultLocale.getLanguage().equals("ku")){	//クルド語
			text_thinking="difikirin...";
			text_new="Lîstika nû";
		}
		else if(defaultLocale.getLanguage().equals("lb")){	//ルクセンブルク語
			text_thinking="denken...";
			text_new="Neit Spill";
		}
		else if(defaultLocale.getLanguage().equals("mk")){	//マケドニア語
			text_thinking="размислување...";
			text_new="Нова игра";
		}
		else if(defaultLocale.getLanguage().equals("ml")){	//マラヤーラム語
			text_thinking="ചിന്തിക്കുന്നതെന്ന്...";
			text_new="പുതിയ ഗെയിം";
		}
		else if(defaultLocale.getLanguage().equals("mn")){	//モンゴル語
			text_thinking="бодох...";
			text_new="Шинэ тоглоом";
		}
		else if(defaultLocale.getLanguage().equals("mr")){	//マラーティー語
			text_thinking="विचार...";
			text_new="नवीन खेळ";
		}
		else if(defaultLocale.getLanguage().equals("mt")){	//マルタ語
			text_thinking="ħsieb...";
			text_new="Logħba ġdida";
		}
		else if(defaultLocale.getLanguage().equals("my")){	//ミャンマー語
			text_thinking="စဉ်းစား...";
			text_new="ဂိမ်းအသစ်";
		}
		else if(defaultLocale.getLanguage().equals("ne")){	//ネパール語
			text_thinking="सोच्दै...";
			text_new="नयाँ खेल";
		}
		else if(defaultLocale.getLanguage().equals("pa")){	//パンジャーブ語
			text_thinking="ਸੋਚ...";
			text_new="ਨਵੀਂ ਖੇਡ";
		}
		else if(defaultLocale.getLanguage().equals("so")){	//ソマリ語
			text_thinking="fikirka...";
			text_new="Ciyaar cusub";
		}
		else if(defaultLocale.getLanguage().equals("sq")){	//アルバニア語
			text_thinking="duke menduar...";
			text_new="Lojë e re";
		}
		else if(defaultLocale.getLanguage().equals("ta")){	//タミル語
			text_thinking="சிந்தனை...";
			text_new="புதிய விளையாட்டு";
		}
		else if(defaultLocale.getLanguage().equals("te")){	//テルグ語
			text_thinking="ఆలోచిస్తూ...";
			text_new="కొత్త ఆట";
		}
		else if(defaultLocale.getLanguage().equals("tg")){
			text_thinking="фикр кардан...";//タジキスタンペルシア語
			text_new="Бозии нав";
		}
		else if(defaultLocale.getLanguage().equals("ug")){	//ウイグル語
			text_thinking="تەپەككۇر...";
			text_new="يېڭى ئويۇن";
		}
		else if(defaultLocale.getLanguage().equals("ur")){	//ウルドゥー語
			text_thinking="سوچنا...";
			text_new="نیا کھیل";
		}
	}
	public void postKifu(String win){
		String kifu=this.readFile();		//ファイルから読みとる
		PostMessageTask pmt=new PostMessageTask();
		// Only the "lost" and "assert" labels get versionName appended; other labels are sent
		// unchanged.
		if(win.equals("lost")){
			win=win+versionName;
		}
		else if(win.equals("assert")){
			win=win+versionName;
		}
		// Passes the stored record first and the label second.
		pmt.execute(kifu,win);
	}
	public void showMessage(String mes){
		if(mes==null){
			return;
		}
		// Shows the toast only when the default locale equals Locale.JAPAN exactly, meaning
		// language ja with country JP.
		if(!Locale.getDefault().equals(Locale.JAPAN)){
			return;
		}
		Toast.makeText(this, mes,Toast.LENGTH_SHORT).show();
	}
	public void showResign(){
		resign.setVisibility(View.VISIBLE);
	}
	private void showAdvertise(){
		if(interstitialAd==null){
			return;
		}
		Log.e("interstitialAd","showAdvertise");
		// If the interstitial has not finished loading, nothing is shown and the caller goes on.
		if(interstitialAd.isLoaded()){
			Log.e("interstitialAd","isLoaded");
			interstitialAd.show();
		}
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		// Back key-down events are consumed here, so they never reach the normal back handling;
		// all other keys pass on to the superclass.
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			switch(event.getKeyCode()){
			case KeyEvent.KEYCODE_BACK:			//バックボタン
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

}
