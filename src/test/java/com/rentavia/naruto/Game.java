package com.rentavia.naruto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.time.Duration;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the game under Robolectric as a person would: starts main, opens what the game starts, taps views. */
public class Game {
	static final Application app = RuntimeEnvironment.getApplication();
	private final HashMap<Activity, ActivityController<Activity>> controllers = new HashMap<>();
	private Activity top;

	/** Robolectric keeps the screens' statics from one test to the next: each test starts a new process. */
	public Game() throws Exception {
		for (Class<?> screen : new Class<?>[]{main.class, adivinalo3.class, adivinalo4.class, adivinalo.class, intermedia.class,
				imagenes.class, texto.class, configuracion.class, informacion.class, puntuaciones.class})
			screen.getDeclaredField("isFirst").setBoolean(null, true);
		java.lang.reflect.Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
		globalsRun.setAccessible(true);
		globalsRun.setBoolean(null, false);
	}
	main start() {
		return (main) open(new Intent(app, main.class));
	}
	/** Opens an activity over the one in front, which pauses, as Android does. */
	@SuppressWarnings("unchecked")
	Activity open(Intent intent) {
		if (top != null && !top.isFinishing())
			controllers.get(top).pause();
		try {
			Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<Activity> controller = Robolectric.buildActivity(screen, intent).setup();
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
		return shadowOf(app).getNextStartedActivity();
	}
	/** Opens the activity that the game started last. */
	Activity next() {
		return open(started());
	}
	/** Comes back to an activity that another one covered. */
	void resume(Activity screen) {
		controllers.get(screen).resume();
		top = screen;
		idle();
	}
	@SuppressWarnings("unchecked")
	static View view(Activity screen, String name) throws Exception {
		return ((AbsObjectWrapper<View>) screen.getClass().getField("_" + name).get(screen)).getObject();
	}
	static void tap(Activity screen, String name) throws Exception {
		view(screen, name).performClick();
		idle();
	}
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}
	/** A number from the scores database, as the game holds it open. */
	static long scores(String query) {
		return DatabaseUtils.longForQuery(main._scoresdatabase.getObject(), query, null);
	}
}
