// Stand-in written for this project: B4A's Panel, a BALayout that holds views at given places.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	protected BALayout newView(Context context) {
		return new BALayout(context);
	}
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}
