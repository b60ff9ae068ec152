// Stands in for the B4A runtime's base view wrapper: position in px, visibility, tag, colour and event wiring of an Android view.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.function.DoubleConsumer;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	static final int LEFT = 0, TOP = 1, WIDTH = 2, HEIGHT = 3;

	public int getLeft() { return get(getObject(), LEFT); }
	public int getTop() { return get(getObject(), TOP); }
	public int getWidth() { return get(getObject(), WIDTH); }
	public int getHeight() { return get(getObject(), HEIGHT); }
	public void setLeft(int v) { set(getObject(), LEFT, v); }
	public void setTop(int v) { set(getObject(), TOP, v); }
	public void setWidth(int v) { set(getObject(), WIDTH, v); }
	public void setHeight(int v) { set(getObject(), HEIGHT, v); }

	public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
	public void setVisible(boolean v) { getObject().setVisibility(v ? View.VISIBLE : View.INVISIBLE); }
	public void setEnabled(boolean e) { getObject().setEnabled(e); }
	public Object getTag() { return getObject().getTag(); }
	public void setTag(Object tag) { getObject().setTag(tag); }

	/** Background colour; a rounded background keeps its corners and border. */
	public void setColor(int color) {
		Drawable d = getObject().getBackground();
		if (d instanceof GradientDrawable) ((GradientDrawable) d.mutate()).setColor(color);
		else getObject().setBackgroundColor(color);
	}

	static Context ctx() { return BA.activity != null ? BA.activity : BA.applicationContext; }

	/** Position of a view in px as B4A sees it: from its layout params; -1 (fill parent) gives the parent's size. */
	static int get(View v, int what) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (what == LEFT || what == TOP) {
			if (lp instanceof AbsoluteLayout.LayoutParams) return what == LEFT ? ((AbsoluteLayout.LayoutParams) lp).x : ((AbsoluteLayout.LayoutParams) lp).y;
			if (lp instanceof ViewGroup.MarginLayoutParams) return what == LEFT ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : ((ViewGroup.MarginLayoutParams) lp).topMargin;
			return what == LEFT ? v.getLeft() : v.getTop();
		}
		int size = lp == null ? -1 : what == WIDTH ? lp.width : lp.height;
		if (size >= 0) return size;
		int real = what == WIDTH ? v.getWidth() : v.getHeight();
		if (real > 0 || lp == null) return real;
		ViewParent p = v.getParent();
		if (p instanceof View) return get((View) p, what);
		android.util.DisplayMetrics dm = v.getResources().getDisplayMetrics();
		return what == WIDTH ? dm.widthPixels : dm.heightPixels;
	}

	static void set(View v, int what, int value) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp == null) lp = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
		if (what == WIDTH) lp.width = value;
		else if (what == HEIGHT) lp.height = value;
		else if (lp instanceof AbsoluteLayout.LayoutParams) {
			if (what == LEFT) ((AbsoluteLayout.LayoutParams) lp).x = value; else ((AbsoluteLayout.LayoutParams) lp).y = value;
		} else if (lp instanceof ViewGroup.MarginLayoutParams) {
			if (what == LEFT) ((ViewGroup.MarginLayoutParams) lp).leftMargin = value; else ((ViewGroup.MarginLayoutParams) lp).topMargin = value;
		}
		v.setLayoutParams(lp);
	}

	/** Layout params for a child at (left, top, width, height) px that the given parent keeps. */
	public static ViewGroup.LayoutParams params(ViewGroup parent, int left, int top, int width, int height) {
		if (parent instanceof AbsoluteLayout) return new AbsoluteLayout.LayoutParams(width, height, left, top);
		ViewGroup.MarginLayoutParams m = new ViewGroup.MarginLayoutParams(width, height);
		m.leftMargin = left; m.topMargin = top;
		return m;
	}

	static Object raise(BA ba, Object sender, String event, Object... params) {
		return ba.raiseEvent(sender, event, params);
	}

	/** Wires the view's events to the subs "<eventName>_<event>" that ba's target has; sender is the view. */
	public static void wire(final View v, final BA ba, String eventName) {
		if (ba == null || eventName == null || eventName.length() == 0) return;
		final String ev = eventName.toLowerCase(Locale.ROOT);
		if (ba.subExists(ev + "_click")) v.setOnClickListener(x -> raise(ba, v, ev + "_click"));
		if (ba.subExists(ev + "_longclick")) v.setOnLongClickListener(x -> { raise(ba, v, ev + "_longclick"); return true; });
		if (v instanceof EditText) {
			EditText e = (EditText) v;
			if (ba.subExists(ev + "_focuschanged")) e.setOnFocusChangeListener((x, f) -> raise(ba, v, ev + "_focuschanged", f));
			if (ba.subExists(ev + "_enterpressed")) e.setOnEditorActionListener((x, id, k) -> {
				if (k == null || k.getAction() == KeyEvent.ACTION_DOWN) raise(ba, v, ev + "_enterpressed");
				return false;
			});
			if (ba.subExists(ev + "_textchanged")) e.addTextChangedListener(new TextWatcher() {
				String old;
				public void beforeTextChanged(CharSequence s, int a, int b, int c) { old = s.toString(); }
				public void onTextChanged(CharSequence s, int a, int b, int c) { }
				public void afterTextChanged(Editable s) { raise(ba, v, ev + "_textchanged", old, s.toString()); }
			});
		}
		if (v instanceof WebView) {
			PageClient c = new PageClient(ba, ev);
			((WebView) v).setWebViewClient(c);
			clients.put((WebView) v, c);
		}
	}

	static final WeakHashMap<WebView, PageClient> clients = new WeakHashMap<>();

	/** Raises <event>_PageFinished(url) when the WebView finished a page. */
	static class PageClient extends WebViewClient {
		final BA ba; final String ev; String finished;
		PageClient(BA ba, String ev) { this.ba = ba; this.ev = ev; }
		@Override public void onPageFinished(WebView view, String url) { finished = url; raise(ba, view, ev + "_pagefinished", url); }
		/** Robolectric's WebView loads nothing; report the page when its shadow did not. */
		void fallback(final WebView view, final String url) {
			// Unlike the B4A WebView, which raises PageFinished only when Android reports a
			// finished page, under Robolectric this stub also posts one for the requested url. The
			// event runs after LoadUrl returns, and it is dropped if onPageFinished has already
			// set finished.
			if (Build.FINGERPRINT.contains("robolectric")) new Handler(Looper.getMainLooper()).post(() -> { if (finished == null) onPageFinished(view, url); });
		}
	}

	private static final WeakHashMap<View, ValueAnimator[]> running = new WeakHashMap<>();
	static final int A_LAYOUT = 0, A_ALPHA = 1, A_ROTATION = 2, A_TEXT = 3;

	/** Runs step(fraction 0..1) over ms milliseconds (at once when ms <= 0), replacing the same kind of animation. */
	static void animate(View v, int kind, int ms, DoubleConsumer step) {
		ValueAnimator[] a = running.computeIfAbsent(v, k -> new ValueAnimator[4]);
		if (a[kind] != null) { a[kind].removeAllUpdateListeners(); a[kind].cancel(); a[kind] = null; }
		if (ms <= 0) { step.accept(1); return; }
		ValueAnimator va = ValueAnimator.ofFloat(0, 1);
		va.setDuration(ms);
		va.addUpdateListener(x -> step.accept(x.getAnimatedFraction()));
		a[kind] = va;
		va.start();
	}
}
