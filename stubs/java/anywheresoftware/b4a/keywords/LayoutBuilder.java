// Stands in for the B4A layout loader: reads assets/<layout>.bal, builds the views, binds and wires them, runs the designer script.
/*
 * Layout file: assets/<name lower-case>.bal, JSON {"views":[...]}, parents before children. A view: name, type (Panel,
 * Label, Button, EditText, ImageView, WebView, ScrollView, CustomView with "class"), parent ("" = the loaded-into panel),
 * left, top, width, height in dip (-1 = fill parent); optional text, textSize, textColor, color, cornerRadius, hint,
 * visible, enabled, tag, font (FontAwesome, MaterialIcons, DEFAULT_BOLD), gravity ("CENTER|LEFT"), image (asset file),
 * singleLine (EditText, default true), props (custom view properties; "#AARRGGBB" strings arrive as colour ints).
 */
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class LayoutBuilder {
	private static double scaleRate = 0.3;
	private static int curWidth, curHeight;
	private static float curDensity = 1;
	private static final WeakHashMap<View, String[]> names = new WeakHashMap<>();

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw = new ConcreteViewWrapper();
		public ViewWrapperAndAnchor(View v) { vw.setObject(v); }
	}

	public static void setScaleRate(double rate) { scaleRate = rate; }

	/** Scale factor of the designer's auto-scale: grows with the screen's size over a 320x430 dip reference. */
	static double scale() {
		return 1 + scaleRate * ((curWidth + curHeight) / (curDensity * (320 + 430)) - 1);
	}

	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double s = scale();
		for (ViewWrapperAndAnchor a : views.values()) {
			ConcreteViewWrapper w = a.vw;
			w.setLeft((int) (w.getLeft() * s)); w.setTop((int) (w.getTop() * s));
			w.setWidth((int) (w.getWidth() * s)); w.setHeight((int) (w.getHeight() * s));
			if (w.getObject() instanceof TextView) { TextView t = (TextView) w.getObject(); t.setTextSize(0, (float) (t.getTextSize() * s)); }
		}
	}

	/** {layout name, view name} of a view made by the loader, else null (the device stand-in finds views by name). */
	public static String[] nameOf(View v) { return names.get(v); }

	/** Loads the layout into root; views bind to the fields "_<name>" of ba's target and raise their events on ba. */
	public static void loadLayout(ViewGroup root, String layout, BA ba) throws Exception {
		Context c = root.getContext();
		String lname = layout.toLowerCase(Locale.ROOT);
		JSONArray views;
		// The layout is read as JSON text in the format described above, whereas B4A's own
		// designer .bal files are binary, so this stub cannot load them.
		try (InputStream in = c.getAssets().open(lname + ".bal")) {
			views = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("views");
		}
		float d = c.getResources().getDisplayMetrics().density;
		Object target = ba.target;
		Class<?> cls = target != null ? target.getClass() : Class.forName(ba.className);
		String pkg = BA.packageName != null ? BA.packageName : cls.getPackage().getName();
		Map<String, View> byName = new HashMap<>();
		LinkedHashMap<String, ViewWrapperAndAnchor> designerMap = new LinkedHashMap<>();
		ArrayList<Object[]> customViews = new ArrayList<>();
		for (int i = 0; i < views.length(); i++) {
			JSONObject j = views.getJSONObject(i);
			String name = j.getString("name"), key = name.toLowerCase(Locale.ROOT), type = j.optString("type", "Panel");
			String parentName = j.optString("parent", "").toLowerCase(Locale.ROOT);
			ViewGroup parent = parentName.isEmpty() ? root : B4XViewWrapper.container(byName.get(parentName));
			View v = create(c, type, j);
			parent.addView(v, ViewWrapper.params(parent, px(j, "left", d), px(j, "top", d), px(j, "width", d), px(j, "height", d)));
			apply(v, j, d);
			names.put(v, new String[] {layout, name});
			byName.put(key, v);
			designerMap.put(key, new ViewWrapperAndAnchor(v));
			Field f = field(cls, "_" + key);
			if (type.equals("CustomView")) {
				boolean wrapperField = f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType());
				Object cv = f == null || wrapperField ? null : f.get(target);
				// A field that an earlier load already bound (list rows) gets a new view object.
				if (cv == null || cv instanceof anywheresoftware.b4a.B4AClass.ImplB4AClass && ((anywheresoftware.b4a.B4AClass.ImplB4AClass) cv).ba != null) {
					String cn = j.getString("class");
					cv = Class.forName(cn.contains(".") ? cn : pkg + "." + cn).getDeclaredConstructor().newInstance();
				}
				if (wrapperField) bind(f, target, v);
				else if (f != null) f.set(target, cv);
				call(cv, "_initialize", ba, target, name);
				TextView t = new TextView(c);
				text(t, j);
				LabelWrapper lbl = new LabelWrapper();
				lbl.setObject(t);
				call(cv, "_designercreateview", v, lbl, props(j));
				customViews.add(new Object[] {cv, v});
			} else {
				ViewWrapper.wire(v, ba, name);
				if (f != null) bind(f, target, v);
			}
		}
		ConcreteViewWrapper r = new ConcreteViewWrapper();
		r.setObject(root);
		int width = r.getWidth(), height = r.getHeight();
		curWidth = width; curHeight = height; curDensity = d;
		Class<?> script = null;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + lname);
		} catch (ClassNotFoundException e) {
			// layouts without a designer script
		}
		if (script != null) {
			LayoutValues lv = new LayoutValues();
			lv.Width = width; lv.Height = height; lv.Scale = d;
			invoke(script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class),
					null, ba, root, lv, new HashMap<String, Object>(), designerMap, width, height, d);
		}
		for (Object[] cv : customViews) {
			r.setObject((View) cv[1]);
			call(cv[0], "_base_resize", (double) r.getWidth(), (double) r.getHeight());
		}
	}

	private static int px(JSONObject j, String k, float d) {
		double v = j.optDouble(k, 0);
		return v < 0 ? (int) v : (int) Math.round(v * d);
	}

	private static View create(Context c, String type, JSONObject j) {
		switch (type) {
			case "Panel": case "CustomView": return new AbsoluteLayout(c);
			case "Label": TextView t = new TextView(c); t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); return t;
			case "Button": return new Button(c);
			case "EditText": EditText e = new EditText(c); e.setSingleLine(j.optBoolean("singleLine", true)); return e;
			case "ImageView": ImageView i = new ImageView(c); i.setScaleType(ImageView.ScaleType.FIT_XY); return i;
			case "WebView": return new WebView(c);
			case "ScrollView":
				ScrollView s = new ScrollView(c);
				s.addView(new AbsoluteLayout(c), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
				return s;
			// Only the eight types named above are built here, while B4A's designer has many more,
			// such as CheckBox, Spinner and ListView. Any of those gives this exception in this
			// stub.
			default: throw new IllegalArgumentException("Unknown view type in layout: " + type);
		}
	}

	private static void apply(View v, JSONObject j, float d) throws Exception {
		if (j.has("color")) {
			GradientDrawable g = new GradientDrawable();
			g.setColor(Color.parseColor(j.getString("color")));
			g.setCornerRadius((float) j.optDouble("cornerRadius", 0) * d);
			v.setBackground(g);
		}
		if (!j.optBoolean("visible", true)) v.setVisibility(View.INVISIBLE);
		v.setEnabled(j.optBoolean("enabled", true));
		if (j.has("tag")) v.setTag(j.get("tag"));
		if (j.has("image")) {
			Bitmap b = B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), j.getString("image")).getObject();
			if (v instanceof ImageView) ((ImageView) v).setImageBitmap(b);
			else v.setBackground(new BitmapDrawable(v.getResources(), b));
		}
		if (v instanceof TextView) text((TextView) v, j);
	}

	private static void text(TextView t, JSONObject j) throws Exception {
		if (j.has("text")) t.setText(j.getString("text"));
		if (j.has("textSize")) t.setTextSize((float) j.getDouble("textSize"));
		if (j.has("textColor")) t.setTextColor(Color.parseColor(j.getString("textColor")));
		if (j.has("hint")) t.setHint(j.getString("hint"));
		String font = j.optString("font");
		if (font.equals("FontAwesome")) t.setTypeface(B4XViewWrapper.XUI.CreateFontAwesome(0).typeface);
		else if (font.equals("MaterialIcons")) t.setTypeface(B4XViewWrapper.XUI.CreateMaterialIcons(0).typeface);
		else if (font.equals("DEFAULT_BOLD")) t.setTypeface(Typeface.DEFAULT_BOLD);
		if (j.has("gravity")) {
			int g = 0;
			for (String s : j.getString("gravity").split("\\|")) g |= (Integer) Gravity.class.getField(s.trim()).get(null);
			t.setGravity(g);
		}
	}

	private static anywheresoftware.b4a.objects.collections.Map props(JSONObject j) throws Exception {
		HashMap<String, Object> m = new HashMap<>();
		JSONObject p = j.optJSONObject("props");
		if (p != null) for (Iterator<String> it = p.keys(); it.hasNext();) {
			String k = it.next();
			Object o = p.get(k);
			if (o instanceof String && ((String) o).matches("#[0-9a-fA-F]{6}([0-9a-fA-F]{2})?")) o = Color.parseColor((String) o);
			m.put(k, o);
		}
		return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), m);
	}

	private static Field field(Class<?> cls, String name) {
		for (Class<?> k = cls; k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(Field f, Object target, View v) throws Exception {
		Class<?> t = f.getType();
		if (AbsObjectWrapper.class.isAssignableFrom(t)) {
			AbsObjectWrapper w = (AbsObjectWrapper) t.getDeclaredConstructor().newInstance();
			w.setObject(v);
			f.set(target, w);
		} else if (t.isInstance(v)) f.set(target, v);
	}

	/** Calls the public method of that name and argument count, if the object has it. */
	private static void call(Object o, String name, Object... args) throws Exception {
		for (Method m : o.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				invoke(m, o, args);
				return;
			}
	}

	private static void invoke(Method m, Object o, Object... args) throws Exception {
		try {
			m.invoke(o, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
		}
	}
}
