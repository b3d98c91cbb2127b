/*
 * Edits the game settings: how many wrong answers are allowed, how many hints are given, and a
 * yes/no solution option. After the usual wait-for-layout start-up, _activity_create loads the
 * layout, sets translated captions and fills the fields from the first row of CONFIGURACION.
 * _btnguardar_click checks that both counts are numbers, writes all three values back and closes
 * the screen.
 */
package com.rentavia.naruto;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class configuracion extends Activity {
	/**
	 * The newest instance; the static handlers read its views through it.
	 */
	static configuracion mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public anywheresoftware.b4a.objects.LabelWrapper _lblerrores = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txterrores = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblpistas = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txtpistas = null;
	public anywheresoftware.b4a.objects.CheckBoxWrapper _chksolucion = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnguardar = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The process-wide BA and the device scale are set up only on the first create of the
		// process; later creates reuse them.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.naruto", "configuracion");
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
		// WaitForLayout polls every 5 ms until the layout has a width, then calls afterFirstLayout
		// once.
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
		activityBA = new BA(this, layout, processBA, "com.rentavia.naruto", "configuracion");
		processBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// No per-screen globals are raised here; the screen keeps no state outside its views.
		initializeProcessGlobals();
		ViewWrapper.lastId = 0;
		Common.Log("** Activity (configuracion) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	public static void initializeProcessGlobals() {
		main.initializeProcessGlobals();
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._activity.LoadLayout("configuracion",mostCurrent.activityBA);
mostCurrent._lblerrores.setText((Object)(main._translator.GetText("pantallaConfiguracionErrores")));
mostCurrent._lblpistas.setText((Object)(main._translator.GetText("pantallaConfiguracionPistas")));
mostCurrent._chksolucion.setText((Object)(main._translator.GetText("pantallaConfiguracionSolucion")));
mostCurrent._btnguardar.setText((Object)(main._translator.GetText("pantallaConfiguracionGuardar")));
// The table is read as a single row: only position 0 is used.
_cursor.setObject(main._scoresdatabase.ExecQuery("SELECT * FROM CONFIGURACION"));
_cursor.setPosition((int) (0));
mostCurrent._txterrores.setText((Object)(_cursor.GetString("ERRORES")));
mostCurrent._txtpistas.setText((Object)(_cursor.GetString("PISTAS")));
// Only the exact text "TRUE" checks the box; any other stored value leaves it unchecked.
mostCurrent._chksolucion.setChecked((_cursor.GetString("SOLUCION")).equals("TRUE"));
_cursor.Close();
return "";
}
public static String  _btnguardar_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
// If either field fails IsNumber, an error toast is shown, nothing is saved and the screen stays
// open.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txterrores.getText())==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtpistas.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(main._translator.GetText("pantallaConfiguracionError"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// The counts are bound as the text typed, in the order of the placeholders below: errors, hints,
// solution.
_args.Add((Object)(mostCurrent._txterrores.getText()));
_args.Add((Object)(mostCurrent._txtpistas.getText()));
// The box is stored as the string "TRUE" or "FALSE", matching the test made in _activity_create.
if (mostCurrent._chksolucion.getChecked()) { 
_args.Add((Object)("TRUE"));
 }else {
_args.Add((Object)("FALSE"));
 };
// With no WHERE clause, every row of CONFIGURACION gets the new values.
main._scoresdatabase.ExecNonQuery2("UPDATE CONFIGURACION SET ERRORES = ?, PISTAS = ?, SOLUCION = ?",_args);
// The screen closes only after the update has run.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
