// Stand-in written for this project: B4A's ScrollView, a vertical scroll view around one inner panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView newView(Context context) {
		ScrollView scrollView = new ScrollView(context);
		scrollView.addView(new BALayout(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		return scrollView;
	}
	/** A new wrapper around the inner panel on each call. */
	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((BALayout) getObject().getChildAt(0));
		return panel;
	}
}
