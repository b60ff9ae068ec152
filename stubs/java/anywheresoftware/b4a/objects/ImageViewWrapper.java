// Stands in for the B4A runtime's ImageView wrapper (an Android ImageView that fills its bounds).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void Initialize(BA ba, String eventName) {
		ImageView v = new ImageView(ctx());
		v.setScaleType(ImageView.ScaleType.FIT_XY);
		setObject(v);
		wire(v, ba, eventName);
	}

	public Bitmap getBitmap() {
		Drawable d = getObject().getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	public void setBitmap(Bitmap bmp) { getObject().setImageBitmap(bmp); }
}
