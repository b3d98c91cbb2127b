// Stand-in written for this project: what B4A's labels, buttons, text fields and check boxes share.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}
	public void setText(Object text) {
		getObject().setText(String.valueOf(text));
	}
	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
