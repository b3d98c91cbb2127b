/*
 * Shows a vertically scrolling three-column grid of 84 character pictures, with indices 168 to
 * 251. Above each picture is a thin strip, green if the scores database holds a row for that index
 * and red if it does not. A label shows how many have been guessed, out of 84. Android lifecycle
 * calls run in a fixed order: onCreate, then WaitForLayout polling, then afterFirstLayout, then
 * the "globals" and "activity_create" events. The static underscore handlers then reach the live
 * screen through mostCurrent. Tapping a guessed picture shows its name; tapping any other picture
 * opens the "adivinalo" activity; the restart menu item wipes all stored guesses and rebuilds the
 * grid.
 */
package com.rentavia.naruto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class adivinalo4 extends Activity implements B4AActivity{
	/**
	 * Instance that the static handlers act on; set in onCreate and onResume and cleared in
	 * onPause, so handlers run while paused would hit null.
	 */
	static adivinalo4 mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured layout; onCreate resets it so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process, so processBA and
	 * the device scale are set up once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so a later onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

public Common __c = null;
public static int _selectedindex = 0;
public static int _columnwidth = 0;
public static int _rowheight = 0;
public static int _gap = 0;
public static int _piecetotal = 0;
public static int _sparecounter = 0;
public static boolean _recordexists = false;
public static int _correctcount = 0;
public static String _restartcaption = "";
/**
 * Its inner panel holds every grid label and picture, and its height is set from the row count.
 */
public ScrollViewWrapper _scvimages = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpunt = null;
/**
 * Single wrapper that is re-initialized for every grid cell, so each cell gets its own strip view.
 */
public anywheresoftware.b4a.objects.LabelWrapper _hitlabel = null;
public AdViewWrapper _adview = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public com.rentavia.naruto.main _main = null;
public com.rentavia.naruto.texto _texto = null;
public com.rentavia.naruto.imagenes _imagenes = null;
public com.rentavia.naruto.adivinalo _adivinalo = null;
public com.rentavia.naruto.informacion _informacion = null;
public com.rentavia.naruto.configuracion _configuracion = null;
public com.rentavia.naruto.adivinalo2 _adivinalo2 = null;
public com.rentavia.naruto.adivinalo3 _adivinalo3 = null;
public com.rentavia.naruto.intermedia _intermedia = null;

public static void initializeProcessGlobals() {
        main.initializeProcessGlobals();
       }
public static Class<?> getObject() {
		return adivinalo4.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The lookup runs once and is cached, so later key presses skip the sub search.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; _activity_keypress returns false, so
			// Android's default handling still runs after it.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
	}
	@Override
 	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
 	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // Dismisses any open message box before the pause event so it does not outlive the window.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (adivinalo4) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance kept alive by the system is remembered; a finishing one needs no later
        // cleanup.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself, so no message is posted then.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
    }
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // With no items added, returning false keeps Android from showing an empty menu.
        if (menuItems == null)
			return false;
        for (final B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
			    mi.setIcon(bmi.drawable);
            // The event name is lower-cased so "<name>_click" matches the lower-case handler
            // names, e.g. "reiniciar_click" runs _reiniciar_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
		}   
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // A zero width means the layout has not been measured yet; it checks again every 5 ms
            // until it has a size.
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size so views added later are placed
			// against fixed bounds.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// activityBA must exist before globals and activity_create run, because those handlers
		// create views through mostCurrent.activityBA.
		activityBA = new BA(this, layout, processBA, "com.rentavia.naruto", "adivinalo4");
        processBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        // Restarts the view id counter so views created for this instance are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        Common.Log("** Activity (adivinalo4) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current, or this one was paused during create, the resume
		// event is skipped here; ResumeMessage raises it later if this instance is current again.
		if (mostCurrent == null || this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (adivinalo4) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA and registers the handler
        // methods by name; later instances reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.naruto", "adivinalo4");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes a leftover paused instance so two copies of this screen do not run at once.
			if (p != null && p != this) {
                Common.Log("Killing previous instance (adivinalo4).");
				p.finish();
			}
		}
		if (fullScreen) {
			// FEATURE_NO_TITLE must be requested before setContentView, which is why this runs
			// ahead of the layout setup.
			getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE); 
	        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		mostCurrent = this;
        // Clears the old instance's activityBA link until afterFirstLayout sets the new one.
        processBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must supply the scroll view and the two labels, since _buildgrid uses them right
// after.
mostCurrent._activity.LoadLayout("ImageScrollView",mostCurrent.activityBA);
_restartcaption = mostCurrent._main._translator.GetText("pantallaAdivinaloReiniciar");
mostCurrent._activity.AddMenuItem(_restartcaption,"reiniciar");
mostCurrent._adview.Initialize(mostCurrent.activityBA,"Ad","YOUR_ADMOB_PUBLISHER_ID");
// Centres a 320x50 dip ad along the bottom edge; e.g. on a 720 px wide screen at scale 2, x = (720
// - 640) / 2 = 40.
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),(int) ((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview.LoadAd();
mostCurrent._scvimages.getPanel().Initialize(mostCurrent.activityBA,"panel");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Built only after the layout has loaded, because the column width comes from the activity width.
_buildgrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// switchObjectToInt gives 0 for Back and 1 for Home, so Back returns to "intermedia" and Home just
// closes this screen.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME)) {
case 0:
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"intermedia");
 break;
case 1:
mostCurrent._activity.Finish();
 break;
}
;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Every pause finishes this activity, so leaving it never keeps an instance behind.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
// Redraws the scroll view when the screen comes back.
mostCurrent._scvimages.Invalidate();
return "";
}
public static String  _loadcorrectcount() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_correctcount = (int) (0);
// Counts stored guesses for this screen's range with a single aggregate query, read back through
// the ACIERTOS alias.
_cursor1.setObject(mostCurrent._main._scoresdatabase.ExecQuery("SELECT COUNT(*) As ACIERTOS FROM ADIVINALO WHERE ADIVINALO > '167' and ADIVINALO < '252'"));
// COUNT(*) always returns one row, so position 0 is always valid.
_cursor1.setPosition((int) (0));
_correctcount = _cursor1.GetInt("ACIERTOS");
_cursor1.Close();
return "";
}

public static String  _globals() throws Exception{
mostCurrent._scvimages = new ScrollViewWrapper();
mostCurrent._imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._lblimage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpunt = new anywheresoftware.b4a.objects.LabelWrapper();
_columnwidth = 0;
// These dip sizes are replaced in _buildgrid, which derives both cell sizes from the screen width.
_columnwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280));
_rowheight = 0;
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210));
_gap = 0;
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_piecetotal = 0;
_piecetotal = (int) (132);
_sparecounter = (int) (0);
_recordexists = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._hitlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adview = new AdViewWrapper();
_correctcount = (int) (0);
_restartcaption = "";
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
public static String  _imvimage_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
String _selectquery = "";
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reset before the lookup so a failed query does not leave the previous tap's result.
_recordexists = anywheresoftware.b4a.keywords.Common.False;
_sender.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag holds the picture's index, set in _buildgrid, e.g. 170 for the third cell of the first
// row.
_selectedindex = (int)(BA.ObjectToNumber(_sender.getTag()));
_selectquery = "SELECT * FROM ADIVINALO WHERE ADIVINALO='"+BA.NumberToString(_selectedindex)+"'";
_cursor1.setObject(mostCurrent._main._scoresdatabase.ExecQuery(_selectquery));
// Only exactly one row counts as guessed; zero rows, or more than one, open the guessing screen
// instead.
if (_cursor1.getRowCount()==1) { 
_recordexists = anywheresoftware.b4a.keywords.Common.True;
 }else {
_recordexists = anywheresoftware.b4a.keywords.Common.False;
 };
_cursor1.Close();
if (_recordexists) { 
// The name comes from the character database in the current language, keyed by the same index.
_selectquery = "SELECT * FROM NARUTO WHERE IDIOMA='"+mostCurrent._main._language+"' and INDICE='"+BA.NumberToString(_selectedindex)+"'";
_cursor1.setObject(mostCurrent._main._narutodatabase.ExecQuery(_selectquery));
_cursor1.setPosition((int) (0));
mostCurrent._lblimage.setText((Object)(_cursor1.GetString("NOMBRE")));
_cursor1.Close();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"adivinalo");
 };
return "";
}
public static String  _buildgrid() throws Exception{
int _r = 0;
int _c = 0;
String _selectquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
String _imageportraitpath = "";
int _index = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Three square cells per row; e.g. a 720 px wide screen gives 240 px cells.
_columnwidth = (int) (mostCurrent._activity.getWidth()/(double)3);
_rowheight = _columnwidth;
mostCurrent._typeface.setObject(TypefaceWrapper.LoadFromAssets("njnaruto.ttf"));
mostCurrent._lblimage.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._lblimage.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblimage.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblimage.setTextSize((float) (16));
mostCurrent._lblpunt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblpunt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpunt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblpunt.setTextSize((float) (16));
// Must run before the score text is set, because it fills _correctcount.
_loadcorrectcount();
mostCurrent._lblpunt.setTypeface(mostCurrent._typeface.getObject());
// The 84 is the grid's cell count: 28 rows of 3.
mostCurrent._lblpunt.setText((Object)(BA.NumberToString(_correctcount)+" / 84"));
// 28 rows of 3 images, indices 168 to 251
_index = (int) (168);
{
final int step46 = 1;
final int limit46 = (int) (27);
// The outer loop runs r = 0 to 27 and the inner loop c = 0 to 2, so cells fill left to right, then
// top to bottom.
for (_r = (int) (0) ; (step46 > 0 && _r <= limit46) || (step46 < 0 && _r >= limit46); _r = ((int)(0 + _r + step46)) ) {
{
final int step47 = 1;
final int limit47 = (int) (2);
for (_c = (int) (0) ; (step47 > 0 && _c <= limit47) || (step47 < 0 && _c >= limit47); _c = ((int)(0 + _c + step47)) ) {
// New wrappers for each cell, so each picture gets its own view and bitmap rather than reusing the
// previous cell's.
mostCurrent._imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_selectquery = "SELECT * FROM ADIVINALO WHERE ADIVINALO='"+BA.NumberToString(_index)+"'";
_cursor1.setObject(mostCurrent._main._scoresdatabase.ExecQuery(_selectquery));
mostCurrent._hitlabel.Initialize(mostCurrent.activityBA,"labelAcierto");
mostCurrent._hitlabel.RemoveView();
// Green for a stored guess, red otherwise, using the same one-row rule as _imvimage_click.
if ((_cursor1.getRowCount()==1)) { 
mostCurrent._hitlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._hitlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
_cursor1.Close();
_selectquery = "SELECT * FROM NARUTO WHERE IDIOMA='"+mostCurrent._main._language+"' and INDICE='"+BA.NumberToString(_index)+"'";
_cursor1.setObject(mostCurrent._main._narutodatabase.ExecQuery(_selectquery));
// Assumes a character row exists for this index and language; the IMAGEN column is the asset file
// name.
_cursor1.setPosition((int) (0));
_imageportraitpath = _cursor1.GetString("IMAGEN");
_cursor1.Close();
// Decodes the asset at a reduced sample size near the cell size, which keeps memory low for 84
// bitmaps.
mostCurrent._bitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imageportraitpath,_columnwidth,_rowheight);
mostCurrent._imageview.Initialize(mostCurrent.activityBA,"imvImage");
mostCurrent._imageview.RemoveView();
mostCurrent._imageview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imageview.setTag((Object)(_index));
mostCurrent._imageview.setBitmap(mostCurrent._bitmap.getObject());
// The index moves forward for 83 cells, from 168 to 251; the guard keeps it at 251 after the 84th
// cell.
if (_index<251) { 
_index = (int) (_index+1);
 };
// The strip spans the cell's full width at the top, with a height of 5 dip.
mostCurrent._scvimages.getPanel().AddView(mostCurrent._hitlabel.getObject(),_c*_columnwidth,_r*_rowheight,_columnwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The picture is inset 15 dip on every side, so it is 30 dip smaller than the cell in each
// dimension.
mostCurrent._scvimages.getPanel().AddView(mostCurrent._imageview.getObject(),_c*_columnwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_r*_rowheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_columnwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 }
};
 }
};
// The panel must be as tall as all 28 rows to scroll; e.g. 240 px rows give 6720 px.
mostCurrent._scvimages.getPanel().setHeight((int) (28.0*_rowheight));
return "";
}
public static String  _process_globals() throws Exception{
_selectedindex = (int) (0);
_selectedindex = (int) (0);
return "";
}
public static String  _reiniciar_click() throws Exception{
// Deletes every ADIVINALO row, including guesses outside this grid's range, in one transaction.
mostCurrent._main._scoresdatabase.BeginTransaction();
mostCurrent._main._scoresdatabase.ExecNonQuery("DELETE FROM ADIVINALO");
mostCurrent._main._scoresdatabase.TransactionSuccessful();
mostCurrent._main._scoresdatabase.EndTransaction();
// Old views are removed first, so the rebuild does not stack new cells over old ones; afterwards
// every strip is red and the count is 0.
mostCurrent._scvimages.getPanel().RemoveAllViews();
_buildgrid();
return "";
}

private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        // The message is dropped if its instance is gone or another one is now current, so a stale
        // post never raises resume.
        if (mostCurrent == null || mostCurrent != this.activity.get())
			return;
		processBA.setActivityPaused(false);
        Common.Log("** Activity (adivinalo4) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
}
