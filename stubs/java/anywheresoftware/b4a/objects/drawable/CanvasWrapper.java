// Stands in for the B4A runtime's Canvas wrapper; only its Bitmap wrapper (crop, resize, rotate, compress) is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.OutputStream;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		private static BitmapWrapper wrap(Bitmap b) {
			BitmapWrapper w = new BitmapWrapper();
			w.setObject(b);
			return w;
		}

		public int getWidth() { return getObject().getWidth(); }
		public int getHeight() { return getObject().getHeight(); }

		public BitmapWrapper Crop(int left, int top, int width, int height) {
			return wrap(Bitmap.createBitmap(getObject(), left, top, width, height));
		}

		public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
			Bitmap b = getObject();
			if (keepAspectRatio) {
				float r = Math.min(width / b.getWidth(), height / b.getHeight());
				width = b.getWidth() * r;
				height = b.getHeight() * r;
			}
			return wrap(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
		}

		public BitmapWrapper Rotate(float degrees) {
			Bitmap b = getObject();
			Matrix m = new Matrix();
			m.postRotate(degrees);
			return wrap(Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true));
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}
}
