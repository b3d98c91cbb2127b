// Stand-in written for this project: B4A's Canvas object, of which the game uses only the Bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Decodes the picture scaled down by the largest power of two that keeps it at least width x height. */
		public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
			byte[] data;
			try (InputStream in = Common.File.OpenInput(dir, fileName)) {
				data = in.readAllBytes();
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inSampleSize = 1;
			while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height)
				options.inSampleSize *= 2;
			options.inJustDecodeBounds = false;
			setObject(BitmapFactory.decodeByteArray(data, 0, data.length, options));
		}
	}
}
