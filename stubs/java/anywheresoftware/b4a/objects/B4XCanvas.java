// Stands in for the B4A cross-platform canvas: draws into a bitmap shown as the view's background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class B4XCanvas {
	private Canvas canvas;
	private Bitmap bitmap;
	private View view;
	private B4XRect target;

	public void Initialize(B4XViewWrapper v) {
		view = v.getObject();
		int w = Math.max(1, v.getWidth()), h = Math.max(1, v.getHeight());
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target = new B4XRect(new RectF(0, 0, w, h));
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public B4XRect getTargetRect() { return target; }

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawCircle(x, y, radius, p);
	}

	public void DrawBitmap(Bitmap bmp, B4XRect dest) {
		canvas.drawBitmap(bmp, null, dest.rect, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
	}

	public void ClipPath(B4XPath path) {
		canvas.save();
		canvas.clipPath(path.path);
	}

	public void RemoveClip() { canvas.restore(); }

	public void Invalidate() { view.invalidate(); }

	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		B4XViewWrapper.B4XBitmapWrapper w = new B4XViewWrapper.B4XBitmapWrapper();
		w.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, true));
		return w;
	}

	public void Release() { canvas = null; }

	/** A rectangle in px. */
	public static class B4XRect {
		final RectF rect;
		B4XRect(RectF r) { rect = r; }
		public float getCenterX() { return rect.centerX(); }
		public float getCenterY() { return rect.centerY(); }
		public float getWidth() { return rect.width(); }
	}

	/** A path (used for clipping). */
	public static class B4XPath {
		final Path path = new Path();

		public B4XPath InitializeOval(B4XRect r) {
			path.reset();
			path.addOval(r.rect, Path.Direction.CW);
			return this;
		}
	}
}
