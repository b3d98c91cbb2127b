/*
 * Runs a picture quiz: a random picture is shown with four names on buttons, and the player taps
 * the matching one. _nextquestion picks a solution row from main._tbl_soluciones and fills the
 * other buttons with distinct names from main._tbl_botones. _respuesta_click scores a right tap
 * and moves on, or counts an error. When errors reach main._errorcount the round ends, a higher
 * score replaces the stored best and the screen closes; score and errors are static and reset by
 * _globals on every create.
 */
package com.rentavia.naruto;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class imagenes extends Activity {
	static imagenes mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * The current question's row: index 2 is compared with button text and index 3 names the
	 * picture asset.
	 */
	public static String[] _solution = null;
	/**
	 * Right answers in the current round, shown in the points label.
	 */
	public static int _score = 0;
	public static int _errors = 0;
	public anywheresoftware.b4a.objects.LabelWrapper _lblpuntos = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgimagen = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.naruto", "imagenes");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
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
		activityBA = new BA(this, layout, processBA, "com.rentavia.naruto", "imagenes");
		processBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		// Raises globals, so each new screen starts with score and errors at zero.
		initializeGlobals();
		ViewWrapper.lastId = 0;
		Common.Log("** Activity (imagenes) Create, isFirst = " + isFirst + " **");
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
mostCurrent._activity.LoadLayout("imagenes",mostCurrent.activityBA);
_nextquestion();
return "";
}
 //the picture of a random question and four names: its own at a random place, three others
public static String  _nextquestion() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
anywheresoftware.b4a.objects.collections.List _names = null;
String _name = "";
int _right = 0;
int _i = 0;
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[]{mostCurrent._button1,mostCurrent._button2,mostCurrent._button3,mostCurrent._button4};
_names = new anywheresoftware.b4a.objects.collections.List();
_names.Initialize();
// Rnd's upper bound is exclusive, so any index from 0 to size - 1 can be picked; the same row can
// come up again in later questions.
_solution = (String[])(main._tbl_soluciones.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),main._tbl_soluciones.getSize())));
// The right name is listed first so the loop below never puts it on a wrong button.
_names.Add((Object)(_solution[2]));
_bitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_solution[3],mostCurrent._imgimagen.getWidth(),mostCurrent._imgimagen.getHeight());
mostCurrent._imgimagen.setBitmap(_bitmap.getObject());
mostCurrent._lblpuntos.setText((Object)(main._translator.GetText("pantallaImagenesPuntos")+BA.NumberToString(_score)));
// Picks slot 0 to 3 for the right name; with 2 it goes on _button3 and the other three buttons get
// drawn names.
_right = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4));
for (_i = 0; _i <= 3; _i++) {
if (_i==_right) { 
_buttons[_i].setText((Object)(_solution[2]));
 }else {
// Draws until it finds a name not yet on a button, so main._tbl_botones needs at least three names
// besides the solution's for this loop to end.
do {
_name = ((String[])(main._tbl_botones.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),main._tbl_botones.getSize()))))[2];
} while (_names.IndexOf((Object)(_name))>-1);
_names.Add((Object)(_name));
_buttons[_i].setText((Object)(_name));
 };
}
return "";
}
public static String  _respuesta_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _answer = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_answer = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the tapped button; all four buttons share this handler.
_answer.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The button text is compared exactly with the solution's name.
if ((_answer.getText()).equals(_solution[2])) { 
_score = (int) (_score+1);
_nextquestion();
return "";
 };
// A wrong tap leaves the same question up, so the player can try another button.
_errors = (int) (_errors+1);
if (_errors>=main._errorcount) { 
 //the round is over: a new best score is kept
if (_score>main._imagescore) { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_score));
// main._imagescore is the best score to beat; with no WHERE clause, every PUNTUACION row gets the
// new IMAGEN value.
main._scoresdatabase.ExecNonQuery2("UPDATE PUNTUACION SET IMAGEN = ?",_args);
 };
// The screen closes at the error limit whether or not a new best was stored.
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _globals() throws Exception{
_score = (int) (0);
_errors = (int) (0);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
