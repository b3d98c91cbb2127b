// Stand-in written for this project: B4A's message boxes. The game shows none, so there is nothing to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean force) {
	}
}
