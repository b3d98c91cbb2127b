/*
 * Runs the main menu screen of a trivia game on the B4A runtime. The Android lifecycle methods
 * create a process-wide BA and a per-activity BA, wait for the first layout, and then raise script
 * events such as activity_create and activity_resume by name through processBA, which land in the
 * static underscore methods. On creation the screen copies and opens two SQLite databases, picks
 * translations from the device locale, labels the buttons and menu, and places an ad view. On
 * creation and on every resume it reloads settings, scores and a solutions CSV. Static fields hold
 * process-wide state that lives across activity recreation, while instance fields hold the views
 * bound by the loaded layout.
 */
package com.rentavia.naruto;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The visible instance, set in onCreate and onResume and cleared in onPause; every static
	 * script method reaches views and activityBA through it, so those methods assume it is
	 * non-null while they run.
	 */
	static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout, so later polling runs return
	 * immediately.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create is raised; onCreate uses it to choose between
	 * building processBA and finishing a previous instance.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of every module are reset only once
     * per process.
     */
    private static boolean processGlobalsRun = false;
	public static BA processBA;
    BALayout layout;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, so a later onCreate can finish that older
     * instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup; null means the lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Filled by _savesolutionscsv with one String array per question row; _tbl_botones is then the
     * same list object.
     */
    public static anywheresoftware.b4a.objects.collections.List _tbl_soluciones = null;
    public static anywheresoftware.b4a.objects.collections.List _tbl_botones = null;
	public static de.amberhome.AHLocale _locale = null;
	public static de.amberhome.AHTranslator _translator = null;
    public static String _filename1 = "";
	public static String _databasefilename = "";
	public static String _scoresdatabasefilename = "";
	public static String _solutionscsvfilename = "";
	public static anywheresoftware.b4a.sql.SQL _narutodatabase = null;
	public static anywheresoftware.b4a.sql.SQL _scoresdatabase = null;
	public static String _language = "";
	/**
	 * Error count, hint count and solution flag come from the first CONFIGURACION row in
	 * _loadconfig.
	 */
	public static int _errorcount = 0;
	public static int _hintcount = 0;
	public static String _solutionflag = "";
	/**
	 * Per-mode scores read from PUNTUACION in _loadscores and used for the labels and share texts.
	 */
	public static int _imagescore = 0;
	public static int _namescore = 0;
	public static int _guessscore = 0;
	public static String _sharetextimage = "";
	public static String _sharetextname = "";
	public static String _sharetextguess = "";
	public static String _downloadtext = "";
	public static String _sharetitle = "";
	public static String _scoresimagelabeltext = "";
	public static String _scoresnamelabeltext = "";
	public static String _scoresguesslabeltext = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
	public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
	public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
	public texto _texto = null;
	public imagenes _imagenes = null;
	public adivinalo _adivinalo = null;
	public informacion _informacion = null;
	public configuracion _configuracion = null;
	public adivinalo2 _adivinalo2 = null;
	public adivinalo3 _adivinalo3 = null;
	public intermedia _intermedia = null;
	public adivinalo4 _adivinalo4 = null;
	/**
	 * Calls the _process_globals of main first and then of each other module. The flag is set
	 * before the calls, so a failure is not retried, and any checked exception is rethrown wrapped
	 * in a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				_process_globals();
				texto._process_globals();
				imagenes._process_globals();
				adivinalo._process_globals();
				informacion._process_globals();
				configuracion._process_globals();
				adivinalo2._process_globals();
				adivinalo3._process_globals();
				intermedia._process_globals();
				adivinalo4._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * On the first creation this builds processBA on the application context, loads its handler
	 * subs and records the screen density for dip scaling; a later creation instead finishes a
	 * still-alive earlier instance other than this one.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.naruto", "main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (main.previousOne != null) {
			Activity p = main.previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		// Window features must be requested before setContentView, which is why the title and
		// fullscreen settings come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // The old activity BA is dropped here until afterFirstLayout builds a new one for this
        // instance.
        processBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Layout size is not known yet, so setup continues in WaitForLayout after the view has
        // been measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls the main-thread handler every 5 ms until the layout has a nonzero width, then pins the
	 * layout params to the measured size and runs afterFirstLayout exactly once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size, so activity_create sees real
			// width and height values, for example when centring the ad view.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: the activity BA and wrapper exist before the globals run, process globals
	 * precede the per-activity globals, and both precede activity_create, which reads file names,
	 * database objects and view wrappers created by them.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.rentavia.naruto", "main");
        
        processBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        // View ids restart at zero for each new activity before the layout loads its views.
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // isFirst is cleared only after activity_create has received it, so FirstTime is true just
        // once per process.
        isFirst = false;
        // A pause during activity_create clears mostCurrent, so the resume event is raised only if
        // this instance is still in front.
        if (mostCurrent != null && mostCurrent == this) {
            processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
            processBA.raiseEvent(null, "activity_resume");
        }
	}
    /**
     * Collects menu items, for example from AddMenuItem in activity_create, before Android asks
     * for the options menu.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
	        // Returning false when nothing was added means no options menu is shown.
	        if (menuItems == null)
	            return false;
	        for (B4AMenuItem bmi : menuItems) {
	            android.view.MenuItem mi = menu.add(bmi.title);
	            if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
	            // The event name is lowercased with BA.cul, so "information" raises
	            // information_click, which matches _information_click.
	            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	        }
            
	 	return true;
	 }   
/**
 * Raises <eventName>_click with the item title as the sender and always reports the click as
 * handled.
 */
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
 public static Class<?> getObject() {
		return main.class;
	}
/**
 * If an activity_keypress sub exists, it decides the key: a true or null result consumes it, and
 * false falls through to the default handling.
 */
@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
/**
 * Same pattern as onKeyDown, but for key releases and the activity_keyup sub.
 */
@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
/**
 * Only replaces the stored intent; no script event is raised.
 */
@Override
    public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
    }
    /**
     * If the pause comes before the first layout finished, _activity is null and nothing is
     * raised. Otherwise it closes any open message box, raises activity_pause with isFinishing as
     * UserClosed, marks the process paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A non-finishing instance is remembered so a recreated instance can finish it in
        // onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	/**
	 * Clears previousOne whichever instance is being destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
    /**
     * The resume event is posted instead of raised directly, so it runs after the current
     * lifecycle callback returns.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
	 /**
	  * Holds the activity weakly; run does nothing if another instance became current or this one
	  * paused before the message was handled.
	  */
	 private static class ResumeMessage implements Runnable {
		 private final WeakReference<Activity> activity;
		 public ResumeMessage(Activity activity) {
			 this.activity = new WeakReference<Activity>(activity);
		 }
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    /**
     * Forwards results of activities started through the BA runtime so it can route them to their
     * callbacks.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (java.lang.Object[])null);
	}
/**
 * Loads the narutoTrivia layout, which binds views to the instance fields, and loads the typeface
 * from assets. The translator must be set up before any text lookup, and the score label texts
 * must be stored before _loadscores builds the labels from them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _moremenulabel = "";
String _infomenulabel = "";
String _imagelabel = "";
String _namelabel = "";
String _guesslabel = "";
mostCurrent._activity.LoadLayout("narutoTrivia",mostCurrent.activityBA);
mostCurrent._typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("njnaruto.ttf"));
 // The question database is always copied again from the assets
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasefilename);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasefilename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_databasefilename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasefilename);
 };
// The scores database is copied only when it is missing, so saved scores and settings survive
// restarts.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_scoresdatabasefilename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_scoresdatabasefilename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_scoresdatabasefilename);
 };
// The SQL objects are static and outlive activity recreation, so they are opened only when not
// already initialized.
if (_narutodatabase.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
 }else {
_narutodatabase.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasefilename,anywheresoftware.b4a.keywords.Common.True);
 };
if (_scoresdatabase.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
 }else {
_scoresdatabase.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_scoresdatabasefilename,anywheresoftware.b4a.keywords.Common.True);
 };
_locale.Initialize();
// switchObjectToInt returns the index of the first matching option, or -1, which reaches the
// default case. Cases 0 and 5 keep the locale language in _language, which later filters question
// rows by IDIOMA. The other cases and the default store an empty language code, and the default
// also loads the translator with no language.
switch (BA.switchObjectToInt(_locale.getLanguage(),"","","","","","")) {
case 0: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_locale.getLanguage());
_language = _locale.getLanguage();
 break; }
case 1: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_locale.getLanguage());
_language = "";
 break; }
case 2: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_locale.getLanguage());
_language = "";
 break; }
case 3: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_locale.getLanguage());
_language = "";
 break; }
case 4: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_locale.getLanguage());
_language = "";
 break; }
case 5: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_locale.getLanguage());
_language = _locale.getLanguage();
 break; }
default: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language","");
_language = "";
 break; }
}
;
_translator.GetText("menuSalir");
_moremenulabel = _translator.GetText("");
_infomenulabel = _translator.GetText("menuInfo");
_translator.GetText("menuPuntuaciones");
_translator.GetText("menuConfig");
_translator.GetText("botonModos");
_imagelabel = _translator.GetText("botonImagen");
_namelabel = _translator.GetText("botonNombre");
_guesslabel = _translator.GetText("botonAdivinalo");
// These texts are kept in fields because _loadscores and _imageview1_click read them later,
// outside this method.
mostCurrent._scoresimagelabeltext = _translator.GetText("puntuacionesImagen");
mostCurrent._scoresnamelabeltext = _translator.GetText("puntuacionesTexto");
mostCurrent._scoresguesslabeltext = _translator.GetText("puntuacionesAdivinalo");
_sharetextimage = _translator.GetText("shareTextImagen");
_sharetextname = _translator.GetText("shareTextTexto");
_sharetextguess = _translator.GetText("shareTextAdivinalo");
_sharetitle = _translator.GetText("shareTitle");
_downloadtext = _translator.GetText("descargarAplicacion");
// The event names "information" and "more" route the menu clicks to _information_click and
// _more_click.
mostCurrent._activity.AddMenuItem(_infomenulabel,"information");
mostCurrent._activity.AddMenuItem(_moremenulabel,"more");
mostCurrent._button1.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._button1.setText(_imagelabel);
mostCurrent._button2.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._button2.setText(_namelabel);
mostCurrent._button3.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._button3.setText(_guesslabel);
mostCurrent._adview.Initialize(mostCurrent.activityBA,"","");
// Places a 320 x 50 dip ad view centred at the bottom of the screen. For example, at density 2 on
// an 800 px wide screen the ad is 640 px wide, its left edge is (800 - 640) / 2 = 80 px, and its
// top is the height minus 100 px.
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),(int) ((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview.LoadAd();
// Settings come first, then scores, which also update the labels, then the CSV, which relies on
// _language set above.
_loadconfig();
_loadscores();
_savesolutionscsv();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reloads everything on each return, so scores and settings changed by the game screens show up on
 * this menu.
 */
public static String  _activity_resume() throws Exception{
_loadconfig();
_loadscores();
_savesolutionscsv();
return "";
}
/**
 * Each button starts its game or settings module by name.
 */
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("imagenes"));
return "";
}
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("texto"));
return "";
}
public static String  _button3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("intermedia"));
return "";
}
public static String  _button4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("configuracion"));
return "";
}
/**
 * Closes both static databases and deletes the solutions CSV before finishing the activity and
 * ending the process.
 */
public static String  _button5_click() throws Exception{
_narutodatabase.Close();
_scoresdatabase.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_solutionscsvfilename);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Reads the first CONFIGURACION row, so the table must have at least one row; an empty table makes
 * the column reads fail.
 */
public static String  _loadconfig() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject(_scoresdatabase.ExecQuery("SELECT * FROM CONFIGURACION"));
_cursor.setPosition((int) (0));
_errorcount = _cursor.GetInt("ERRORES");
_hintcount = _cursor.GetInt("PISTAS");
_solutionflag = _cursor.GetString("SOLUCION");
_cursor.Close();
// The comparison is exact and case-sensitive; when SOLUCION is "TRUE", the stored PISTAS value is
// overridden with 4.
if ((_solutionflag).equals("TRUE")) { 
_hintcount = (int) (4);
 };
return "";
}
/**
 * Copies every column of every NARUTO row for the current language into a list of String arrays.
 * It publishes that list as both static tables and writes it as a semicolon-separated CSV to
 * internal storage. For example, 3 rows of 5 columns give a list of 3 arrays, each of length 5.
 */
public static String  _savesolutionscsv() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _imagescursor = null;
anywheresoftware.b4a.objects.collections.List _tabletosave = null;
String[] _rowtosave = null;
_imagescursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_tabletosave = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._stringutils = new anywheresoftware.b4a.objects.StringUtils();
// The IDIOMA filter uses _language, so only rows for the language chosen in activity_create are
// exported.
_imagescursor.setObject(_narutodatabase.ExecQuery("SELECT * FROM NARUTO WHERE IDIOMA="+"'"+_language+"'"+""));
_tabletosave.Initialize();
_tabletosave.Clear();
{
final double step12 = 1;
final double limit12 = (int) ((_imagescursor.getRowCount()-1));
// The loop runs from row 0 through rowCount - 1 inclusive; with no rows the limit is -1, the body
// never runs, and the CSV is written with no rows.
for (int _row12 = (int) (0) ; (step12 > 0 && _row12 <= limit12) || (step12 < 0 && _row12 >= limit12); _row12 = (int) (((double)(0 + _row12) + step12))) {
_imagescursor.setPosition((int) (_row12));
_rowtosave = new String[_imagescursor.getColumnCount()];
java.util.Arrays.fill(_rowtosave,"");
{
final double step16 = 1;
final double limit16 = (int) ((_imagescursor.getColumnCount()-1));
// GetString2 reads each column by index, so the array follows the table's column order.
for (int _column16 = (int) (0) ; (step16 > 0 && _column16 <= limit16) || (step16 < 0 && _column16 >= limit16); _column16 = (int) (((double)(0 + _column16) + step16))) {
_rowtosave[_column16] = _imagescursor.GetString2((int) (_column16));
 }
};
_tabletosave.Add((Object)(_rowtosave));
 }
};
_imagescursor.Close();
// Both fields refer to the same List object, so a change made through one is seen through the
// other.
_tbl_soluciones = _tabletosave;
_tbl_botones = _tabletosave;
mostCurrent._stringutils.SaveCSV(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_solutionscsvfilename,BA.ObjectToChar(";"),_tabletosave);
return "";
}
/**
 * Reads the three scores from the first PUNTUACION row, then checks VERSION in CONFIGURACION and
 * runs a one-time migration before filling the three score labels.
 */
public static String  _loadscores() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _query = "";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject(_scoresdatabase.ExecQuery("SELECT * FROM PUNTUACION"));
_cursor.setPosition((int) (0));
_imagescore = _cursor.GetInt("IMAGEN");
_namescore = _cursor.GetInt("NOMBRE");
_guessscore = _cursor.GetInt("ADIVINALO");
_cursor.Close();
_cursor.setObject(_scoresdatabase.ExecQuery("SELECT * FROM CONFIGURACION"));
_cursor.setPosition((int) (0));
 // Scores stored by version 100 are divided by ten when upgrading to version 200
if (_cursor.GetInt("VERSION")==100) { 
// The version is committed to 200 before the scores change, so later calls skip this block and the
// division happens at most once. Each UPDATE has no WHERE clause and so applies to every row.
_scoresdatabase.BeginTransaction();
_scoresdatabase.ExecNonQuery("UPDATE CONFIGURACION SET VERSION='200'");
_scoresdatabase.TransactionSuccessful();
_scoresdatabase.EndTransaction();
// Integer division truncates: an image score of 157 becomes 157 / 10.0 = 15.7, then 15. The guess
// score is left unchanged.
_imagescore = (int) (_imagescore/(double)10);
_namescore = (int) (_namescore/(double)10);
_query = "UPDATE PUNTUACION SET NOMBRE="+"'"+BA.NumberToString(_namescore)+"'";
_scoresdatabase.BeginTransaction();
_scoresdatabase.ExecNonQuery(_query);
_scoresdatabase.TransactionSuccessful();
_scoresdatabase.EndTransaction();
_query = "UPDATE PUNTUACION SET IMAGEN="+"'"+BA.NumberToString(_imagescore)+"'";
_scoresdatabase.BeginTransaction();
_scoresdatabase.ExecNonQuery(_query);
_scoresdatabase.TransactionSuccessful();
_scoresdatabase.EndTransaction();
 };
_cursor.Close();
mostCurrent._label1.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// Each label shows its localized prefix followed by the score, for example the image prefix
// followed by "15".
mostCurrent._label1.setText((Object)(mostCurrent._scoresimagelabeltext+BA.NumberToString(_imagescore)));
mostCurrent._label1.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.setTextSize((float) (16));
mostCurrent._label2.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._label2.setText((Object)(mostCurrent._scoresnamelabeltext+BA.NumberToString(_namescore)));
mostCurrent._label2.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label2.setTextSize((float) (16));
mostCurrent._label3.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._label3.setText((Object)(mostCurrent._scoresguesslabeltext+BA.NumberToString(_guessscore)));
mostCurrent._label3.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label3.setTextSize((float) (16));
return "";
}
/**
 * Creates new view wrappers for each activity instance and resets the localized score texts until
 * activity_create fills them again.
 */
public static String  _globals() throws Exception{
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._stringutils = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scoresimagelabeltext = "";
mostCurrent._scoresnamelabeltext = "";
mostCurrent._scoresguesslabeltext = "";
return "";
}
/**
 * Builds a plain-text share intent whose text is chosen by the tag of the tapped image view. For
 * example, tag "imagen" with an image score of 15 gives the image share text + ": 15." + the
 * download text, wrapped in a chooser titled with the share title.
 */
public static String  _imageview1_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imagesender = null;
anywheresoftware.b4a.objects.IntentWrapper _shareintent = null;
_imagesender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_shareintent = new anywheresoftware.b4a.objects.IntentWrapper();
_imagesender.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_shareintent.Initialize(_shareintent.ACTION_SEND,"");
_shareintent.SetType("text/plain");
// A tag matching none of the three options adds no text and no chooser, but the bare intent is
// still started below.
switch (BA.switchObjectToInt(_imagesender.getTag(),(Object)("nombre"),(Object)("imagen"),(Object)("adivinalo"))) {
case 0: {
_shareintent.PutExtra(_shareintent.EXTRA_TEXT,(Object)(mostCurrent._sharetextname+": "+BA.NumberToString(_namescore)+"."+mostCurrent._downloadtext));
_shareintent.WrapAsIntentChooser(mostCurrent._sharetitle);
 break; }
case 1: {
_shareintent.PutExtra(_shareintent.EXTRA_TEXT,(Object)(mostCurrent._sharetextimage+": "+BA.NumberToString(_imagescore)+"."+mostCurrent._downloadtext));
_shareintent.WrapAsIntentChooser(mostCurrent._sharetitle);
 break; }
case 2: {
_shareintent.PutExtra(_shareintent.EXTRA_TEXT,(Object)(mostCurrent._sharetextguess+": "+BA.NumberToString(_guessscore)+"."+mostCurrent._downloadtext));
_shareintent.WrapAsIntentChooser(mostCurrent._sharetitle);
 break; }
}
;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_shareintent.getObject()));
return "";
}
/**
 * Opens the information module from the menu item added in activity_create.
 */
public static String  _information_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("informacion"));
return "";
}
/**
 * Opens a store search with an ACTION_VIEW intent for the "more" menu item.
 */
public static String  _more_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _myintent = null;
_myintent = new anywheresoftware.b4a.objects.IntentWrapper();
_myintent.Initialize(_myintent.ACTION_VIEW,"market://search?q=sampledev");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_myintent.getObject()));
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. It creates the shared lists, locale,
 * translator and SQL objects, assigns the file name fields read by activity_create, and zeroes the
 * counters and scores.
 */
public static String  _process_globals() throws Exception{
_tbl_soluciones = new anywheresoftware.b4a.objects.collections.List();
_tbl_botones = new anywheresoftware.b4a.objects.collections.List();
_locale = new de.amberhome.AHLocale();
_translator = new de.amberhome.AHTranslator();
_filename1 = "";
_filename1 = BA.__b(new byte[]{}, 70679);
_databasefilename = "";
_databasefilename = BA.__b(new byte[]{}, 436908);
_scoresdatabasefilename = "";
_scoresdatabasefilename = BA.__b(new byte[]{}, 307803);
_solutionscsvfilename = "";
_solutionscsvfilename = BA.__b(new byte[]{}, 821305);
_narutodatabase = new anywheresoftware.b4a.sql.SQL();
_scoresdatabase = new anywheresoftware.b4a.sql.SQL();
_language = "";
_errorcount = (int) (0);
_hintcount = (int) (0);
_solutionflag = "";
_imagescore = (int) (0);
_namescore = (int) (0);
_guessscore = (int) (0);
_sharetextimage = "";
_sharetextname = "";
_sharetextguess = "";
_downloadtext = "";
_sharetitle = "";
return "";
}
/**
 * Starts the module named puntuaciones when an event named puntuaciones_click is raised.
 */
public static String  _puntuaciones_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("puntuaciones"));
return "";
}
}
