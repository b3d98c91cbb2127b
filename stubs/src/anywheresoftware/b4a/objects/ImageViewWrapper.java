// Stand-in written for this project: B4A's ImageView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.keywords.Common;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView newView(Context context) {
		return new ImageView(context);
	}
	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}
	/** FILL stretches the picture over the view; any other gravity centres it. */
	public void setGravity(int gravity) {
		getObject().setScaleType(gravity == Common.Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
	}
}
