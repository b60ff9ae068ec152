// Stands in for the B4A cross-platform view wrapper (B4XView) with XUI, B4XFont and B4XBitmapWrapper, over real Android views.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

public class B4XViewWrapper extends ViewWrapper<View> {

	private TextView text() { return (TextView) getObject(); }

	/** Children go into the inner panel of a scroll view. */
	public static ViewGroup container(View v) {
		if ((v instanceof ScrollView || v instanceof HorizontalScrollView) && ((ViewGroup) v).getChildCount() > 0) return (ViewGroup) ((ViewGroup) v).getChildAt(0);
		return (ViewGroup) v;
	}

	public void AddView(View v, int left, int top, int width, int height) {
		ViewGroup g = container(getObject());
		g.addView(v, params(g, left, top, width, height));
	}

	public void LoadLayout(String layoutName, BA ba) throws Exception {
		LayoutBuilder.loadLayout(container(getObject()), layoutName, ba);
	}

	public void RemoveAllViews() { container(getObject()).removeAllViews(); }
	public void RemoveViewFromParent() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
	}
	public void BringToFront() { getObject().bringToFront(); }
	public void SendToBack() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v.getParent();
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			g.removeView(v);
			g.addView(v, 0, lp);
		}
	}

	public B4XViewWrapper GetView(int index) {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(((ViewGroup) getObject()).getChildAt(index));
		return w;
	}

	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> all = new ArrayList<>();
		collect((ViewGroup) getObject(), all);
		return new BA.IterableList() {
			public int getSize() { return all.size(); }
			public Object Get(int index) { return all.get(index); }
		};
	}

	private static void collect(ViewGroup g, ArrayList<View> all) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View c = g.getChildAt(i);
			all.add(c);
			if (c instanceof ViewGroup) collect((ViewGroup) c, all);
		}
	}

	/** The parent view; uninitialized at the top or when this wrapper is uninitialized. */
	public B4XViewWrapper getParent() {
		B4XViewWrapper p = new B4XViewWrapper();
		View v = getObjectOrNull();
		if (v != null && v.getParent() instanceof View) p.setObject((View) v.getParent());
		return p;
	}

	public B4XViewWrapper getScrollViewInnerPanel() {
		B4XViewWrapper p = new B4XViewWrapper();
		p.setObject(((ViewGroup) getObject()).getChildAt(0));
		return p;
	}

	public String getText() { return text().getText().toString(); }
	public void setText(CharSequence t) { text().setText(t); }
	public String getEditTextHint() { CharSequence h = text().getHint(); return h == null ? "" : h.toString(); }
	public void setEditTextHint(CharSequence hint) { text().setHint(hint); }
	public void setTextColor(int color) { text().setTextColor(color); }
	public float getTextSize() { return text().getTextSize() / text().getResources().getDisplayMetrics().scaledDensity; }
	public void setTextSize(float size) { text().setTextSize(size); }
	public void setFont(B4XFont font) { text().setTypeface(font.typeface); text().setTextSize(font.size); }
	public boolean RequestFocus() { return getObject().requestFocus(); }
	public void SelectAll() { ((EditText) getObject()).selectAll(); }

	public void SetTextAlignment(String vertical, String horizontal) {
		int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		text().setGravity(v | h);
	}

	public void SetBitmap(Bitmap bmp) {
		View v = getObject();
		if (v instanceof ImageView) ((ImageView) v).setImageBitmap(bmp);
		else v.setBackground(new BitmapDrawable(v.getResources(), bmp));
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(cornerRadius);
		d.setStroke(borderWidth, borderColor);
		getObject().setBackground(d);
	}

	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		final View v = getObject();
		final int l0 = get(v, LEFT), t0 = get(v, TOP), w0 = get(v, WIDTH), h0 = get(v, HEIGHT);
		animate(v, A_LAYOUT, duration, f -> {
			set(v, LEFT, (int) Math.round(l0 + (left - l0) * f)); set(v, TOP, (int) Math.round(t0 + (top - t0) * f));
			set(v, WIDTH, (int) Math.round(w0 + (width - w0) * f)); set(v, HEIGHT, (int) Math.round(h0 + (height - h0) * f));
		});
	}

	public void SetVisibleAnimated(int duration, boolean visible) {
		final View v = getObject();
		final float from = v.getVisibility() == View.VISIBLE ? v.getAlpha() : 0, to = visible ? 1 : 0;
		if (visible) v.setVisibility(View.VISIBLE);
		animate(v, A_ALPHA, duration, f -> {
			v.setAlpha((float) (from + (to - from) * f));
			if (f >= 1 && !visible) v.setVisibility(View.INVISIBLE);
		});
	}

	public void SetRotationAnimated(int duration, float degrees) {
		final View v = getObject();
		final float from = v.getRotation();
		animate(v, A_ROTATION, duration, f -> v.setRotation((float) (from + (degrees - from) * f)));
	}

	public void SetTextSizeAnimated(int duration, float size) {
		final float from = getTextSize();
		final TextView t = text();
		animate(t, A_TEXT, duration, f -> t.setTextSize((float) (from + (size - from) * f)));
	}

	/** A typeface with a text size. */
	public static class B4XFont {
		public Typeface typeface = Typeface.DEFAULT;
		public float size = 14;
	}

	/** A bitmap. */
	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	/** Cross-platform helpers: panels, fonts, bitmaps, dialogs. */
	public static class XUI {
		public static final int Color_Transparent = Color.TRANSPARENT;
		/**
		 * Only the positive response is defined here, while B4A's XUI also has
		 * DialogResponse_Cancel (-3) and DialogResponse_Negative (-2).
		 */
		public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
		private static Typeface fontAwesome, materialIcons;

		private static B4XFont font(Typeface t, float size) {
			B4XFont f = new B4XFont();
			f.typeface = t;
			f.size = size;
			return f;
		}
		public static B4XFont CreateDefaultFont(float size) { return font(Typeface.DEFAULT, size); }
		public static B4XFont CreateDefaultBoldFont(float size) { return font(Typeface.DEFAULT_BOLD, size); }
		public static B4XFont CreateFontAwesome(float size) { return font(fontAwesome(), size); }
		public static B4XFont CreateMaterialIcons(float size) { return font(materialIcons(), size); }
		static Typeface fontAwesome() {
			if (fontAwesome == null) fontAwesome = Typeface.createFromAsset(ctx().getAssets(), "b4x_fontawesome.otf");
			return fontAwesome;
		}
		static Typeface materialIcons() {
			if (materialIcons == null) materialIcons = Typeface.createFromAsset(ctx().getAssets(), "b4x_materialicons.ttf");
			return materialIcons;
		}

		/** A new panel raising <eventName>_Click / _LongClick on ba ("" = no events). */
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			AbsoluteLayout p = new AbsoluteLayout(ctx());
			wire(p, ba, eventName);
			B4XViewWrapper w = new B4XViewWrapper();
			w.setObject(p);
			return w;
		}

		public static String getDefaultFolder() { return BA.applicationContext.getFilesDir().getAbsolutePath(); }

		/** Opens a file of the assets, of a folder or a content uri (as ContentChooser gives it). */
		static InputStream open(String dir, String file) throws IOException {
			if (dir.equals(File.getDirAssets())) {
				try {
					return ctx().getAssets().open(file);
				} catch (IOException e) {
					return ctx().getAssets().open(file.toLowerCase(Locale.ROOT));
				}
			}
			if (dir.equals(Phone.ContentChooser.CONTENT_DIR)) {
				Uri u = Uri.parse(file);
				if ("file".equals(u.getScheme())) return new FileInputStream(u.getPath());
				return ctx().getContentResolver().openInputStream(u);
			}
			return new FileInputStream(new java.io.File(dir, file));
		}

		static Bitmap decode(String dir, String file) throws IOException {
			try (InputStream in = open(dir, file)) {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null) throw new IOException("Not a bitmap: " + file);
				return b;
			}
		}

		public static B4XBitmapWrapper LoadBitmap(String dir, String file) throws IOException {
			B4XBitmapWrapper w = new B4XBitmapWrapper();
			w.setObject(decode(dir, file));
			return w;
		}

		public static B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspectRatio) throws IOException {
			Bitmap b = decode(dir, file);
			float w = width, h = height;
			if (keepAspectRatio) {
				float r = Math.min(w / b.getWidth(), h / b.getHeight());
				w = b.getWidth() * r;
				h = b.getHeight() * r;
			}
			B4XBitmapWrapper bw = new B4XBitmapWrapper();
			bw.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(w)), Math.max(1, Math.round(h)), true));
			return bw;
		}

		public static int PaintOrColorToColor(Object colorOrPaint) {
			if (colorOrPaint instanceof Number) return (int) ((Number) colorOrPaint).longValue();
			return Color.parseColor(String.valueOf(colorOrPaint));
		}

		/** True when target (class instance or module class) has the sub; like B4A on Android the count is not checked. */
		public static boolean SubExists(BA ba, Object target, String sub, int argCount) {
			if (target == null) return false;
			Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
			for (Method m : c.getMethods()) if (m.getName().equalsIgnoreCase("_" + sub)) return true;
			return false;
		}

		public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			return Msgbox2Async(ba, message, title, "OK", "", "", null);
		}

		/** An AlertDialog on the running activity; its answer (Positive, Cancel, Negative) raises msgbox_result with the returned dialog as sender. */
		public static Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, Object icon) {
			final AlertDialog[] d = new AlertDialog[1];
			DialogInterface.OnClickListener l = (x, which) -> raise(ba, d[0], "msgbox_result", which);
			AlertDialog.Builder b = new AlertDialog.Builder(BA.activity).setTitle(title).setMessage(message);
			if (positive.length() > 0) b.setPositiveButton(positive, l);
			if (cancel.length() > 0) b.setNeutralButton(cancel, l);
			if (negative.length() > 0) b.setNegativeButton(negative, l);
			Object bmp = icon instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) icon).getObjectOrNull() : icon;
			if (bmp instanceof Bitmap) b.setIcon(new BitmapDrawable(BA.activity.getResources(), (Bitmap) bmp));
			b.setOnCancelListener(x -> raise(ba, d[0], "msgbox_result", DialogInterface.BUTTON_NEUTRAL));
			d[0] = b.create();
			d[0].show();
			return d[0];
		}
	}
}
