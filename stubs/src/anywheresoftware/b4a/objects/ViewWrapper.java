// Stand-in written for this project: B4A's wrapper around a view; Initialize makes the view and raises event_click on a tap.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Each wrapper that can be initialized makes its own kind of view. */
	protected T newView(Context context) {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}
	public void Initialize(final BA ba, String eventName) {
		setObject(newView(ba.context));
		getObject().setId(++lastId);
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		getObject().setOnClickListener(v -> ba.raiseEvent(v, event));
	}
	public void RemoveView() {
		if (getObject().getParent() != null)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
	public Object getTag() {
		return getObject().getTag();
	}
	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
	public int getWidth() {
		return getObject().getLayoutParams().width;
	}
	public int getHeight() {
		return getObject().getLayoutParams().height;
	}
	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}
	public void Invalidate() {
		getObject().invalidate();
	}
}
