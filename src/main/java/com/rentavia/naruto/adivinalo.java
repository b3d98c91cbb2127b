/*
 * Shows one picture chosen on a grid screen and lets the player type its name, with a limited
 * number of letter hints and wrong guesses. onCreate sets up the window and polls through
 * WaitForLayout until the layout has a width; afterFirstLayout then resets the per-screen globals
 * and raises activity_create. _activity_create looks up the tapped picture's row by index and
 * language. The click handlers compare the typed text with that row's name, record a correct guess
 * in the scores database and return to the grid through _backtogrid.
 */
package com.rentavia.naruto;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class adivinalo extends Activity {
	/**
	 * The most recently created instance; the static handlers reach its views through it, so they
	 * always act on the newest screen.
	 */
	static adivinalo mostCurrent;
	/**
	 * Set once WaitForLayout has run afterFirstLayout, so a runnable still queued from an earlier
	 * create returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; the process-wide BA is built
	 * only while it holds.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * The picture index read from the grid, used both in the database lookup and in the score row.
	 */
	public static int _index = 0;
	public static String _name = "";
	/**
	 * Wrong guesses and hints used so far; both go back to zero in _globals, which
	 * afterFirstLayout raises on every create.
	 */
	public static int _errors = 0;
	public static int _hints = 0;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgimagen = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txtnombre = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btncomprobar = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnpista = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblpista = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.naruto", "adivinalo");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Cleared so no activity BA is set until afterFirstLayout makes the new one.
		processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet inside onCreate, so WaitForLayout checks again every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A zero width means the first layout pass hasn't happened yet, so the runnable queues
			// itself again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.rentavia.naruto", "adivinalo");
		processBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		// Resets _index, _name, _errors and _hints before activity_create reads or sets them.
		initializeGlobals();
		ViewWrapper.lastId = 0;
		Common.Log("** Activity (adivinalo) Create, isFirst = " + isFirst + " **");
		// Reaches _activity_create with isFirst as its argument; isFirst turns false only after it
		// returns.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	public static void initializeProcessGlobals() {
		main.initializeProcessGlobals();
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._activity.LoadLayout("adivinalo",mostCurrent.activityBA);
mostCurrent._btncomprobar.setText((Object)(main._translator.GetText("pantallaAdivinaloComprobar")));
mostCurrent._btnpista.setText((Object)(main._translator.GetText("pantallaAdivinaloPista")));
 //the picture that was tapped in the grid that intermedia opened
switch (BA.switchObjectToInt(intermedia._grid,(Object)("adivinalo3"),(Object)("adivinalo4"))) {
case 0: {
_index = adivinalo3._selectedindex;
 break; }
case 1: {
_index = adivinalo4._selectedindex;
 break; }
}
;
// Only the first row is read, so the query is expected to return a row for this index in the
// current language.
_cursor.setObject(main._narutodatabase.ExecQuery2("SELECT * FROM NARUTO WHERE IDIOMA = ? AND INDICE = ?",new String[]{main._language,BA.NumberToString(_index)}));
_cursor.setPosition((int) (0));
_name = _cursor.GetString("NOMBRE");
// The picture is decoded at about the image view's size, which LoadLayout has just set.
_bitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_cursor.GetString("IMAGEN"),mostCurrent._imgimagen.getWidth(),mostCurrent._imgimagen.getHeight());
_cursor.Close();
mostCurrent._imgimagen.setBitmap(_bitmap.getObject());
return "";
}
public static String  _btncomprobar_click() throws Exception{
String _answer = "";
anywheresoftware.b4a.objects.collections.List _args = null;
// Leading and trailing spaces are dropped; an empty answer shows a toast and doesn't count as an
// error.
_answer = mostCurrent._txtnombre.getText().trim();
if ((_answer).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(main._translator.GetText("pantallaAdivinaloVacio"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// Both sides are trimmed and lowercased with the same culture, so "  Abc" matches "abc".
if ((_answer.toLowerCase(BA.cul)).equals(_name.trim().toLowerCase(BA.cul))) { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_index));
// Each correct guess adds a row holding the picture index; nothing here checks whether that index
// is already stored.
main._scoresdatabase.ExecNonQuery2("INSERT INTO ADIVINALO VALUES (?)",_args);
_backtogrid();
return "";
 };
// A wrong guess leaves the screen open until the count reaches main._errorcount; with a limit of
// 3, the third wrong guess returns to the grid.
_errors = (int) (_errors+1);
if (_errors>=main._errorcount) { 
_backtogrid();
 };
return "";
}
public static String  _btnpista_click() throws Exception{
// Each click reveals one more leading letter, up to main._hintcount clicks; for a 5-letter name
// the third click shows its first three letters, and Math.min keeps substring within a shorter
// name.
if (_hints<main._hintcount) { 
_hints = (int) (_hints+1);
mostCurrent._lblpista.setText((Object)(_name.substring((int) (0),Math.min(_hints,_name.length()))));
 };
return "";
}
public static String  _backtogrid() throws Exception{
// intermedia._grid holds the grid's activity name, so the same grid screen is started again before
// this one finishes.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(intermedia._grid));
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
_index = (int) (0);
_name = "";
_errors = (int) (0);
_hints = (int) (0);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
