/*
 * Drives the game's activities under Robolectric as a test would see them on a device. open builds
 * each activity through create, start and resume, pauses the one it covers and remembers its
 * controller, so resume can later bring a covered screen back; next and started pick up the
 * intents the game itself fires. view, text, panel and picture read the public fields named "_"
 * plus a view name, and tap and idle run the main looper after each action so that posted work is
 * done before the test looks. A Game must be created before any screen opens, since its
 * constructor resets the screens' first-run statics.
 */
package com.rentavia.naruto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.time.Duration;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/** Plays the game under Robolectric as a person would: starts main, opens what the game starts, taps views. */
public class Game {
	/**
	 * Every activity opened through open, with the controller that drives its lifecycle; resume
	 * works only for activities found here.
	 */
	private final HashMap<Activity, ActivityController<Activity>> controllers = new HashMap<>();
	/**
	 * The activity last brought to the front, which the next open pauses.
	 */
	private Activity top;

	/** Robolectric keeps the screens' statics from one test to the next: each test starts a new process. */
	public Game() {
		try {
			// Setting isFirst back to true on every screen class makes each one take its
			// first-creation path again, so a test does not inherit the state the previous test
			// left behind.
			for (Class<?> screen : new Class<?>[]{main.class, adivinalo3.class, adivinalo4.class, adivinalo.class, intermedia.class,
				imagenes.class, texto.class, configuracion.class, informacion.class, puntuaciones.class})
				screen.getDeclaredField("isFirst").setBoolean(null, true);
			// processGlobalsRun is not public, hence setAccessible before clearing it.
			java.lang.reflect.Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
			globalsRun.setAccessible(true);
			globalsRun.setBoolean(null, false);
		} catch (ReflectiveOperationException e) {
			// A missing field means these names no longer match the screen classes, and failing
			// here is clearer than running on with stale statics.
			throw new AssertionError(e);
		}
	}
	/** The application of this test: Robolectric makes one a test. */
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}
	/** Puts a copy of the shipped scores database in place before main starts, changed by the given statements. */
	static void scoresBeforeStart(String... statements) throws Exception {
		// Files.copy below throws FileAlreadyExistsException when this file already exists, so
		// this may run only once per test and before anything else writes the file.
		java.io.File file = new java.io.File(app().getFilesDir(), "307803");
		try (java.io.InputStream in = app().getAssets().open("307803")) {
			java.nio.file.Files.copy(in, file.toPath());
		}
		SQLiteDatabase scores = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Each statement changes the copy before the game opens it, so main reads the changed
		// values on its first start.
		for (String statement : statements)
			scores.execSQL(statement);
		scores.close();
	}
	main start() {
		return (main) open(new Intent(app(), main.class));
	}
	/** Opens an activity over the one in front, which pauses, as Android does. */
	@SuppressWarnings("unchecked")
	Activity open(Intent intent) {
		if (top != null && !top.isFinishing())
			controllers.get(top).pause();
		try {
			// The class comes from the intent's component name, so the intent must name an
			// explicit component; an implicit intent, or a null from started(), fails here.
			Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<Activity> controller = Robolectric.buildActivity(screen, intent).setup();
			// setup() returns once onResume has run; idle then runs what the new screen posted to
			// the main looper.
			idle();
			top = controller.get();
			controllers.put(top, controller);
			return top;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
	/** The intent that the game started last, or null. */
	static Intent started() {
		// Robolectric removes the intent it returns, so each call sees a different start, and null
		// once none are left.
		return shadowOf(app()).getNextStartedActivity();
	}
	/** Opens the activity that the game started last. */
	Activity next() {
		return open(started());
	}
	/** Comes back to an activity that another one covered. */
	void resume(Activity screen) {
		// The screen must have been opened through open, or controllers has no entry for it and
		// this throws.
		controllers.get(screen).resume();
		top = screen;
		idle();
	}
	@SuppressWarnings("unchecked")
	static View view(Activity screen, String name) throws Exception {
		// The field holds the view inside an AbsObjectWrapper; getObject unwraps it.
		return ((AbsObjectWrapper<View>) screen.getClass().getField("_" + name).get(screen)).getObject();
	}
	static String text(Activity screen, String name) throws Exception {
		return ((TextView) view(screen, name)).getText().toString();
	}
	/** The panel inside a grid's scroll view. */
	static ViewGroup panel(Activity grid) throws Exception {
		return (ViewGroup) ((ViewGroup) view(grid, "scvimages")).getChildAt(0);
	}
	/** The picture of a grid that shows the given index, the one drawn last where a grid was redrawn. */
	static View picture(Activity grid, int index) throws Exception {
		ViewGroup panel = panel(grid);
		View picture = null;
		// The loop never stops early, so the last matching child wins; tags are compared as
		// Integer, so a child with no tag or a tag of another type never matches, and null comes
		// back when nothing matches.
		for (int i = 0; i < panel.getChildCount(); i++)
			if (Integer.valueOf(index).equals(panel.getChildAt(i).getTag()))
				picture = panel.getChildAt(i);
		return picture;
	}
	/** An item of the screen's options menu, as Android builds the menu. */
	static RoboMenuItem menu(Activity screen, int item) {
		// A fresh menu on each call, filled by the activity itself, so item indexes follow the
		// order in which the screen adds its items.
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		return (RoboMenuItem) menu.getItem(item);
	}
	static void tap(Activity screen, String name) throws Exception {
		view(screen, name).performClick();
		idle();
	}
	static void idle() {
		// Advances the main looper's clock by 50 ms and runs every task due by then; tasks delayed
		// further stay queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}
	/** A number from the scores database, as the game holds it open. */
	static long scores(String query) {
		// Reads the first column of the first row, and a query with no rows throws
		// SQLiteDoneException; the game's own open handle is used, so the game's writes are
		// visible without reopening.
		return DatabaseUtils.longForQuery(main._scoresdatabase.getObject(), query, null);
	}
}
