/*
 * Runs a screen that shows 84 images in a scrolling grid of three columns. Each image has a
 * coloured bar that is green when the image index has a row in the ADIVINALO table of the scores
 * database. Android lifecycle callbacks go through a process-wide BA object, which raises named
 * events that the static underscore methods handle. onCreate polls with WaitForLayout until the
 * layout has a width, then afterFirstLayout raises globals and activity_create; activity_create
 * places the banner ad and calls _buildgrid. Tapping an already guessed image shows its name from
 * the NARUTO table; tapping any other image starts the adivinalo activity, and the menu's restart
 * item clears all guesses.
 */
package com.rentavia.naruto;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class adivinalo3 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; static handlers and ResumeMessage use
	 * it to reach the live instance.
	 */
	static adivinalo3 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
	/**
	 * Both flags cache subExists on the first key event so the lookup runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    /**
     * Tag of the last tapped image, which is the INDICE used in the NARUTO lookup.
     */
    public static int _selectedindex = 0;
    /**
     * Starts at 280dip and 210dip from _globals; _buildgrid replaces both with a third of the
     * activity width, e.g. 720 px gives 240 x 240 cells.
     */
    public static int _columnwidth = 0;
    public static int _rowheight = 0;
    public static int _gap = 0;
    public static int _piecetotal = 0;
    /**
     * Half of the scroll view's width left over after one column.
     */
    public static int _sparecounter = 0;
   
    public ScrollViewWrapper _scvimages = null;
    public ImageViewWrapper _imageview = null;
    public CanvasWrapper.BitmapWrapper _bitmap = null;
    public LabelWrapper _lblimage = null;
    public static boolean _recordexists = false;
    public LabelWrapper _lblpunt = null;
    public LabelWrapper _hitlabel = null;
    public AdViewWrapper _adview = null;
    public static int _correctcount = 0;
    public static String _restartcaption = "";
    public LabelWrapper _label1 = null;
    
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The title is passed as the event sender; e.g. event name "reiniciar" raises
			// reiniciar_click, handled by _reiniciar_click.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items added before the menu is first built are kept here; onCreateOptionsMenu turns them
		// into Android menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no items, returning false means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
			// Event names are lowercased so they match the lowercased handler names that BA looks
			// up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	public static Class<?> getObject() {
		return adivinalo3.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            //consume the event unless the sub returned False
            if (consumed == null || consumed)
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            //consume the event unless the sub returned False
            if (consumed == null || consumed)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	 public void onNewIntent(android.content.Intent intent) {
		// Only replaces the stored intent; no event is raised for it.
		this.setIntent(intent);
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // A pause can arrive before afterFirstLayout has created the wrapper, and then there is
        // nothing to notify.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (adivinalo3) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// Clearing this stops a queued ResumeMessage or a late afterFirstLayout from raising
		// resume on this paused instance.
		mostCurrent = null;
		// A paused but unfinished instance is remembered so a later onCreate can finish it and
		// avoid two live copies.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Resume runs through the handler queue so it follows any pending work. It uses a weak
     * reference and checks identity, so if another instance became current, or this one was paused
     * first, nothing is raised.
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
            Common.Log("** Activity (adivinalo3) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    	
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public Common __c = null;
/**
 * Order matters: the layout must be loaded before the scroll view width is read, and the ad view
 * is added before _buildgrid fills the panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ImageScrollView",mostCurrent.activityBA);
_restartcaption = main._translator.GetText("pantallaAdivinaloReiniciar");
mostCurrent._activity.AddMenuItem(_restartcaption,"reiniciar");
// This runs before _buildgrid, so _columnwidth still holds the 280dip value from _globals.
_sparecounter = (int) ((mostCurrent._scvimages.getWidth()-_columnwidth)/(double)2);
mostCurrent._adview.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
 //banner of 320x50 dip, centered at the bottom of the screen
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),(int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (320)))/(double)2),mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
mostCurrent._adview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview.LoadAd();
_buildgrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// switchObjectToInt gives 0 for Back and 1 for Home; any other key matches no case.
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_BACK,Common.KeyCodes.KEYCODE_HOME)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
mostCurrent._activity.Finish();
 break; }
}
;
// Returning false makes onKeyDown pass the key on to the default Android handling after Finish.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Any pause, including leaving the app, finishes this screen, so it is rebuilt on the next visit.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Sets _correctcount to the number of rows in ADIVINALO, which is the number of guessed images. It
 * also writes that count to PUNTUACION when it beats main._guessscore. The transaction is marked
 * successful before EndTransaction, so the update is committed. main._guessscore is not changed
 * here.
 */
public static String  _loadcorrectcount() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _acountcursor = null;
String _queryupdate = "";
_acountcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_correctcount = (int) (0);
_acountcursor.setObject(main._scoresdatabase.ExecQuery("SELECT COUNT(*) AS ACIERTOS FROM ADIVINALO"));
// COUNT(*) always returns exactly one row, so position 0 is valid even when the table is empty,
// and the count is then 0.
_acountcursor.setPosition((int) (0));
_correctcount = _acountcursor.GetInt("ACIERTOS");
_acountcursor.Close();
 //store the new best score
if (main._guessscore<_correctcount) { 
_queryupdate = "UPDATE PUNTUACION SET ADIVINALO='"+BA.NumberToString(_correctcount)+"'";
main._scoresdatabase.BeginTransaction();
main._scoresdatabase.ExecNonQuery(_queryupdate);
main._scoresdatabase.TransactionSuccessful();
main._scoresdatabase.EndTransaction();
 };
return "";
}
public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
}
/**
 * Raised from afterFirstLayout for each new instance, so every screen starts with fresh wrappers
 * and reset counters.
 */
public static String  _globals() throws Exception{
mostCurrent._scvimages = new ScrollViewWrapper();
mostCurrent._imageview = new ImageViewWrapper();
mostCurrent._bitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._lblimage = new LabelWrapper();
mostCurrent._lblpunt = new LabelWrapper();
_columnwidth = Common.DipToCurrent((int) (280));
_rowheight = Common.DipToCurrent((int) (210));
_gap = Common.DipToCurrent((int) (5));
// A fixed value set here; _buildgrid draws its own count of 84 cells.
_piecetotal = (int) (117);
_sparecounter = 0;
_recordexists = false;
mostCurrent._hitlabel = new LabelWrapper();
mostCurrent._adview = new AdViewWrapper();
_correctcount = 0;
_restartcaption = "";
mostCurrent._label1 = new LabelWrapper();
return "";
}
/**
 * Common.Sender gives the ImageView that raised imvImage_click; its tag is the index set in
 * _buildgrid.
 */
public static String  _imvimage_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _datacursor = null;
String _queryselect = "";
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_datacursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_recordexists = false;
_sender.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_selectedindex = (int) (BA.ObjectToNumber(_sender.getTag()));
 //a row in ADIVINALO means the image was already guessed
_queryselect = "SELECT * FROM ADIVINALO WHERE ADIVINALO='"+BA.NumberToString(_selectedindex)+"'";
_datacursor.setObject(main._scoresdatabase.ExecQuery(_queryselect));
// Only exactly one matching row counts as guessed; zero rows, or duplicate rows, take the else
// branch.
if (_datacursor.getRowCount()==1) { 
_recordexists = anywheresoftware.b4a.keywords.Common.True;
 }else {
_recordexists = anywheresoftware.b4a.keywords.Common.False;
 };
_datacursor.Close();
if (_recordexists) { 
// A guessed image shows its name from the row matching the current language; this assumes that row
// exists, because setPosition(0) on an empty cursor would fail.
_queryselect = "SELECT * FROM NARUTO WHERE IDIOMA='"+main._language+"' and INDICE='"+BA.NumberToString(_selectedindex)+"'";
_datacursor.setObject(main._narutodatabase.ExecQuery(_queryselect));
_datacursor.setPosition((int) (0));
mostCurrent._lblimage.setText(_datacursor.GetString("NOMBRE"));
_datacursor.Close();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("adivinalo"));
 };
return "";
}
/**
 * Lays out 28 rows of 3 cells, using two database lookups for each cell. It reads the guessed
 * state from the scores database and the asset file name from the NARUTO table. The cell tags run
 * from 84 to 167 in reading order. The score label shows how many of the 84 images have been
 * guessed.
 */
public static String  _buildgrid() throws Exception{
int _index = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _datacursor = null;
String _queryselect = "";
String _imagen = "";
int _i = 0;
int _j = 0;
_datacursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// A square cell is a third of the screen width, so three columns fill the width exactly; integer
// truncation can leave up to 2 px spare.
_columnwidth = (int) (mostCurrent._activity.getWidth()/(double)3);
_rowheight = _columnwidth;
mostCurrent._lblimage.setColor(Common.Colors.Black);
mostCurrent._lblimage.setTextColor(Common.Colors.White);
mostCurrent._lblimage.setGravity(Common.Gravity.CENTER);
mostCurrent._lblimage.setTextSize((float) (16));
mostCurrent._lblpunt.setColor(Common.Colors.Black);
mostCurrent._lblpunt.setTextColor(Common.Colors.White);
mostCurrent._lblpunt.setGravity(Common.Gravity.CENTER);
mostCurrent._lblpunt.setTextSize((float) (16));
_loadcorrectcount();
mostCurrent._lblpunt.setText(BA.NumberToString(_correctcount)+" / 84");
// The first cell (row 0, column 0) gets index 84, and each later cell gets the next number.
_index = (int) (84);
 //28 rows of 3 images each
{
double step3 = 1;
final double limit3 = 27;
for (_i = 0; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >=limit3); _i += step3) {
{
final double step6 = 1;
final double limit6 = 2;
for (_j = 0; (step6 > 0 && _j <= limit6) || (step6 < 0 && _j >=limit6); _j += step6) {
mostCurrent._imageview = new ImageViewWrapper();
mostCurrent._bitmap = new CanvasWrapper.BitmapWrapper();
_queryselect = "SELECT * FROM ADIVINALO WHERE ADIVINALO='"+BA.NumberToString(_index)+"'";
_datacursor.setObject(main._scoresdatabase.ExecQuery(_queryselect));
// The wrapper is re-initialized on each pass, so each cell gets its own bar, and the bars already
// added stay in the panel.
mostCurrent._hitlabel.Initialize(mostCurrent.activityBA,"labelAcierto");
mostCurrent._hitlabel.RemoveView();
 //green bar for guessed images, red for the rest
if (_datacursor.getRowCount()==1) { 
mostCurrent._hitlabel.setColor(Common.Colors.Green);
 }else {
mostCurrent._hitlabel.setColor(Common.Colors.Red);
 };
_datacursor.Close();
_queryselect = "SELECT * FROM NARUTO WHERE IDIOMA='"+main._language+"' and INDICE='"+BA.NumberToString(_index)+"'";
_datacursor.setObject(main._narutodatabase.ExecQuery(_queryselect));
_datacursor.setPosition((int) (0));
_imagen = _datacursor.GetString("IMAGEN");
_datacursor.Close();
// Decoding with sampling toward 100 x 100 keeps memory low when 84 bitmaps are loaded at once.
mostCurrent._bitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen,(int) (100),(int) (100));
mostCurrent._imageview.Initialize(mostCurrent.activityBA,"imvImage");
mostCurrent._imageview.RemoveView();
mostCurrent._imageview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The tag carries the index to _imvimage_click, because every image shares the same imvImage
// event.
mostCurrent._imageview.setTag((Object)(_index));
mostCurrent._imageview.setBitmap(mostCurrent._bitmap.getObject());
// Incrementing after the tag is set means the tag keeps the current cell's index; the last cell,
// 167, leaves _index at 168.
if (_index<168) { 
_index = (int) (_index+1);
 };
// The bar is the full cell width and 5dip tall, at the top edge; e.g. row 2, column 1 with 240 px
// cells starts at (240, 480).
mostCurrent._scvimages.getPanel().AddView(mostCurrent._hitlabel.getObject(),_columnwidth*_j,_rowheight*_i,_columnwidth,Common.DipToCurrent((int) (5)));
// The image is inset 15dip on every side, so it is 30dip narrower and shorter than its cell.
mostCurrent._scvimages.getPanel().AddView(mostCurrent._imageview.getObject(),_columnwidth*_j+Common.DipToCurrent((int) (15)),_rowheight*_i+Common.DipToCurrent((int) (15)),_columnwidth-Common.DipToCurrent((int) (30)),_rowheight-Common.DipToCurrent((int) (30)));
 }
};
 }
};
// The panel must be sized by hand to all 28 rows, e.g. 28 x 240 = 6720 px, or the scroll view
// would not scroll to the lower rows.
mostCurrent._scvimages.getPanel().setHeight((int) (28*_rowheight));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _process_globals() throws Exception{
_selectedindex = 0;
_selectedindex = (int) (0);
return "";
}
/**
 * Deletes all guesses, clears the panel, and rebuilds it, so every bar turns red and the count
 * shows 0 / 84; the best score in PUNTUACION is left unchanged.
 */
public static String  _reiniciar_click() throws Exception{
main._scoresdatabase.BeginTransaction();
main._scoresdatabase.ExecNonQuery("DELETE FROM ADIVINALO");
main._scoresdatabase.TransactionSuccessful();
main._scoresdatabase.EndTransaction();
// Without clearing, the rebuilt cells would be stacked on top of the old views.
mostCurrent._scvimages.getPanel().RemoveAllViews();
_buildgrid();
return "";
}
/**
 * Polls every 5 ms until the layout has a non-zero width, because activity_create reads view
 * sizes. The afterFirstLayout flag stops a second run.
 */
private static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // Fixes the layout's size at its first measured values.
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
private void afterFirstLayout() {
	// The activity-level BA only exists from this point, which is why onResume skips posting
	// ResumeMessage before layout.
	activityBA = new BA(this, layout, processBA, "com.rentavia.naruto", "adivinalo3");
	processBA.activityBA = new WeakReference<BA>(activityBA);
	_activity = new ActivityWrapper(activityBA, "activity");
	Msgbox.isDismissing = false;
	initializeProcessGlobals();
	initializeGlobals();
	ViewWrapper.lastId = 0;
	Common.Log("** Activity (adivinalo3) Create, isFirst = " + isFirst + " **");
	// isFirst is true only for the first instance in the process, so _activity_create receives
	// true once.
	processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// If onResume already ran during the wait for layout, it could not raise resume, so resume is
	// raised here instead; if the activity was paused meanwhile, mostCurrent is null and nothing
	// is raised.
	if (mostCurrent != null && mostCurrent == this) {
		processBA.setActivityPaused(false);
		Common.Log("** Activity (adivinalo3) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The process BA and its table of handler methods are built once per process and then
		// shared by later instances.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.naruto", "adivinalo3");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (adivinalo3).");
				p.finish();
			}
		}
        //no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The title feature request just above has to come before setContentView.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The activity-level BA is cleared until afterFirstLayout creates a new one for this
        // instance.
        mostCurrent = this;
        processBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
public com.rentavia.naruto.main _main = null;
public com.rentavia.naruto.texto _texto = null;
public com.rentavia.naruto.imagenes _imagenes = null;
public com.rentavia.naruto.adivinalo _adivinalo = null;
public com.rentavia.naruto.informacion _informacion = null;
public com.rentavia.naruto.configuracion _configuracion = null;
public com.rentavia.naruto.adivinalo2 _adivinalo2 = null;
public com.rentavia.naruto.intermedia _intermedia = null;
public com.rentavia.naruto.adivinalo4 _adivinalo4 = null;
}
