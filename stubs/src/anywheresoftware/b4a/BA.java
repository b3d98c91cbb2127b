// Stand-in written for this project: the part of the B4A runtime's BA that the game's screens call.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final String packageName;
	public final String className;
	public WeakReference<BA> activityBA;
	public Object sender;
	private final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private boolean paused;

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.packageName = packageName;
		this.className = className;
		applicationContext = context.getApplicationContext();
	}
	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().toLowerCase(cul), m);
	}
	public boolean subExists(String sub) {
		return (processBA == null ? this : processBA).htSubs.containsKey("_" + sub.toLowerCase(cul));
	}
	public void setActivityPaused(boolean value) {
		paused = value;
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	/** Calls the sub "_" + event; an event without a sub, or raised while paused unless allowed, is ignored. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (processBA != null)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		Method sub = htSubs.get("_" + event.toLowerCase(cul));
		if (sub == null || (paused && !allowDuringPause))
			return null;
		this.sender = sender;
		try {
			return sub.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	/** No screen starts an activity for a result, so there is nothing to hand on. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	public static int switchObjectToInt(Object value, Object... cases) {
		for (int i = 0; i < cases.length; i++)
			if (cases[i].equals(value))
				return i;
		return -1;
	}
	public static String NumberToString(int value) {
		return String.valueOf(value);
	}
	public static double ObjectToNumber(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
	}
	public static char ObjectToChar(Object value) {
		return String.valueOf(value).charAt(0);
	}
	/** The game hides some names behind this call: the stand-in decodes nothing and gives the key as a decimal string. */
	public static String __b(byte[] data, int key) {
		return String.valueOf(key);
	}
}
