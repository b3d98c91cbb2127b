// Stand-in written for this project: B4A's Intent object.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * PutExtra stores every value as its String form in this stub, unlike B4A, which keeps numbers and
 * other types as they are.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_SEND = Intent.ACTION_SEND;
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	public static final String EXTRA_TEXT = Intent.EXTRA_TEXT;

	/** An empty uri gives an intent without data. */
	public void Initialize(String action, String uri) {
		setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}
	public void SetType(String type) {
		getObject().setType(type);
	}
	public void PutExtra(String name, Object value) {
		getObject().putExtra(name, String.valueOf(value));
	}
	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
