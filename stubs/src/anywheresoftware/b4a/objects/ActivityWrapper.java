// Stand-in written for this project: B4A's Activity object, with LoadLayout reading the game's layout files
// (assets/NAME.layout, one view a line: Type name event left top width height [tag=T] [image=FILE] [text=words]).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * In LoadLayout, a width or height of -1 stretches the view to the activity's right or bottom
 * edge, and a line left with fewer than seven fields once its # comment is cut off is skipped.
 */
public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}
	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName));
	}
	public void Finish() {
		ba.activity.finish();
	}
	/** Adds the layout's views and sets each into the activity's field "_" + its lowercase name. */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		for (String line : Common.File.ReadList(Common.File.getDirAssets(), layoutFile + ".layout")) {
			String[] field = line.replaceAll("#.*", "").trim().split("\\s+", 8);
			if (field.length < 7)
				continue;
			ViewWrapper<View> view = (ViewWrapper<View>) Class.forName("anywheresoftware.b4a.objects." + field[0] + "Wrapper").getDeclaredConstructor().newInstance();
			view.Initialize(ba, field[2]);
			int left = Common.DipToCurrent(Integer.parseInt(field[3]));
			int top = Common.DipToCurrent(Integer.parseInt(field[4]));
			int width = field[5].equals("-1") ? getWidth() - left : Common.DipToCurrent(Integer.parseInt(field[5]));
			int height = field[6].equals("-1") ? getHeight() - top : Common.DipToCurrent(Integer.parseInt(field[6]));
			AddView(view.getObject(), left, top, width, height);
			String options = field.length > 7 ? field[7] : "";
			if (options.contains("text=")) {
				((TextView) view.getObject()).setText(options.substring(options.indexOf("text=") + 5));
				options = options.substring(0, options.indexOf("text="));
			}
			for (String option : options.split("\\s+")) {
				if (option.startsWith("tag="))
					view.setTag(option.substring(4));
				if (option.startsWith("image=")) {
					CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
					bitmap.InitializeSample(Common.File.getDirAssets(), option.substring(6), width, height);
					((ImageView) view.getObject()).setImageBitmap(bitmap.getObject());
				}
			}
			try {
				ba.activity.getClass().getField("_" + field[1].toLowerCase(BA.cul)).set(ba.activity, view);
			} catch (NoSuchFieldException e) {
				// a view that the code only hears events from
			}
		}
	}
}
