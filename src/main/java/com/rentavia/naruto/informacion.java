/*
 * Shows a single translated information text. onCreate sets up a full-screen window with no title.
 * WaitForLayout then waits for the layout to get a width before afterFirstLayout creates the
 * activity BA and raises activity_create, which loads the layout and sets the label's text.
 */
package com.rentavia.naruto;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class informacion extends Activity {
	static informacion mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public anywheresoftware.b4a.objects.LabelWrapper _lblinformacion = null;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first create of the process builds processBA and loads its handler methods
		// through loadHtSubs.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.naruto", "informacion");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Cleared until afterFirstLayout stores a weak reference to the new activity BA.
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
			// Posts itself again every 5 ms while the layout width is still zero.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params before the layout file is
			// loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.rentavia.naruto", "informacion");
		processBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		ViewWrapper.lastId = 0;
		Common.Log("** Activity (informacion) Create, isFirst = " + isFirst + " **");
		// activity_create is dispatched to _activity_create; isFirst is cleared only after it has
		// run.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	public static void initializeProcessGlobals() {
		main.initializeProcessGlobals();
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("informacion",mostCurrent.activityBA);
mostCurrent._lblinformacion.setText((Object)(main._translator.GetText("pantallaInformacionTexto")));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
