// Stand-in written for this project: the B4A keywords (Common) that the game's screens call.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Random;

/**
 * ProgressDialogHide has an empty body in this stub, unlike B4A, where it closes the dialog that
 * ProgressDialogShow opened.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final TypefaceWrapper Typeface = null;
	private static final Random random = new Random();

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK;
		public static final int White = android.graphics.Color.WHITE;
		public static final int Red = android.graphics.Color.RED;
		public static final int Green = android.graphics.Color.GREEN;
	}
	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
	}
	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
		public static final int KEYCODE_HOME = android.view.KeyEvent.KEYCODE_HOME;
	}
	/** DirAssets is the app's assets, DirInternal its files folder. */
	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}
		public static InputStream OpenInput(String dir, String fileName) throws IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}
		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}
		public static boolean Delete(String dir, String fileName) {
			return new java.io.File(dir, fileName).delete();
		}
		public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
			try (InputStream in = OpenInput(dirSource, fileSource)) {
				Files.copy(in, new java.io.File(dirTarget, fileTarget).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		/** The lines of a UTF-8 text file. */
		public static java.util.List<String> ReadList(String dir, String fileName) throws IOException {
			try (InputStream in = OpenInput(dir, fileName)) {
				return Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n"));
			}
		}
	}
	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}
	public static int DipToCurrent(int length) {
		return (int) (BALayout.getDeviceScale() * length);
	}
	/** The object that raised the event being handled. */
	public static Object Sender(BA ba) {
		return (ba.processBA == null ? ba : ba.processBA).sender;
	}
	/** The game shows no progress dialog, so there is none to hide. */
	public static void ProgressDialogHide() {
	}
	/** A String names an activity of the BA's package; an Intent is started as it is. */
	public static void StartActivity(BA ba, Object activity) {
		if (activity instanceof Intent)
			ba.context.startActivity((Intent) activity);
		else
			ba.context.startActivity(new Intent().setClassName(ba.context, ba.packageName + "." + ((String) activity).toLowerCase(BA.cul)));
	}
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	/** A random whole number from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}
	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
