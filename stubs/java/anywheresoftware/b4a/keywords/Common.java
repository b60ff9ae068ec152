// Stand-in for the B4A runtime's Common keywords (all static): Sleep/WaitFor glue, CallSub, dialogs, toasts, logging.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.WeakHashMap;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final Colors Colors = new Colors();
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final Bit Bit = new Bit();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1;
		public static final int CANCEL = -3;
		public static final int NEGATIVE = -2;
	}

	/** What a sub with a return value and Sleep/Wait For gives back: the running sub. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	// ---- resumable subs ----
	public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
		BA.post(ba, rs, null, ms);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.waitFor(event, ba, rs, senderFilter);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.returnFromResumableSub(rs, value);
	}

	public static Object LastException(BA ba) {
		return AbsObjectWrapper.ConvertToWrapper(new B4AException(), ba.getLastException());
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	// ---- calling subs by name ----
	private static final WeakHashMap<Object, BA> otherTargets = new WeakHashMap<>();

	/** The BA that dispatches to a class instance, a module given as Class, or any other object. */
	static BA targetBA(BA ba, Object component) {
		if (component instanceof BA) return (BA) component;
		if (component instanceof Class) return BA.moduleBA((Class<?>) component);
		if (component instanceof B4AClass.ImplB4AClass && ((B4AClass.ImplB4AClass) component).ba != null)
			return ((B4AClass.ImplB4AClass) component).ba;
		BA b = otherTargets.get(component);
		if (b == null) otherTargets.put(component, b = new BA(ba, component, null, component.getClass().getName()));
		return b;
	}

	private static Object callSub(BA ba, Object component, String sub, Object... args) {
		if (component == null) return null;
		Object r = targetBA(ba, component).raiseEvent(null, sub, args);
		return r instanceof ResumableSubWrapper ? ((ResumableSubWrapper) r).getObjectOrNull() : r;
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(ba, component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object a1) {
		return callSub(ba, component, sub, a1);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object a1, Object a2) {
		return callSub(ba, component, sub, a1, a2);
	}

	public static void CallSubDelayed3(final BA ba, final Object component, final String sub, final Object a1, final Object a2) {
		BA.handler.post(() -> {
			try {
				callSub(ba, component, sub, a1, a2);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		});
	}

	public static void StartService(BA ba, Object service) {
		Class<?> cls = (Class<?>) service;
		if (Service.class.isAssignableFrom(cls)) BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
		else BA.moduleBA(cls).raiseEvent(null, "service_start", (Object) null);
	}

	// ---- values ----
	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	private static final Random random = new Random();

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(items)));
		return l;
	}

	public static Map createMap(Object[] keyValues) {
		LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
		Map w = new Map();
		w.setObject(m);
		return w;
	}

	public static String SmartStringFormatter(String format, Object value) {
		// Only "date", "time" and "datetime" are recognised here, and any other format falls back
		// to plain ObjectToString text in this stub, unlike B4A smart strings, which also accept
		// number formats such as "1.2" and "xml".
		String f = format.toLowerCase();
		if (f.equals("date") || f.equals("time") || f.equals("datetime")) {
			long t = (long) BA.ObjectToNumber(value);
			if (f.equals("date")) return anywheresoftware.b4a.keywords.DateTime.Date(t);
			if (f.equals("time")) return anywheresoftware.b4a.keywords.DateTime.Time(t);
			return anywheresoftware.b4a.keywords.DateTime.Date(t) + " " + anywheresoftware.b4a.keywords.DateTime.Time(t);
		}
		return BA.ObjectToString(value);
	}

	public static void LogImpl(String logId, String message, int color) {
		// This stub ignores logId and color and sends only the message to the Android log under
		// the tag "B4A", whereas B4A shows colour-logged lines in that colour in its IDE log.
		Log.i("B4A", message);
	}

	// ---- screen ----
	private static float density() {
		Context c = BA.activity != null ? BA.activity : BA.applicationContext;
		return c != null ? c.getResources().getDisplayMetrics().density : Density;
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * density());
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws Exception {
		return LoadBitmapSample(dir, file, 0, 0);
	}

	/** Decodes a bitmap, halving it while it stays at least maxWidth x maxHeight (0, 0 = full size). */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String file, int maxWidth, int maxHeight) throws Exception {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, file).getObject()) {
			BitmapFactory.decodeStream(in, null, o);
		}
		int s = 1;
		if (maxWidth > 0 && maxHeight > 0)
			while (o.outWidth / (s * 2) >= maxWidth && o.outHeight / (s * 2) >= maxHeight) s *= 2;
		o = new BitmapFactory.Options();
		o.inSampleSize = s;
		Bitmap b;
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, file).getObject()) {
			b = BitmapFactory.decodeStream(in, null, o);
		}
		if (b == null) throw new RuntimeException("Error loading bitmap: " + file);
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	private static ProgressDialog progress;

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		// The final false makes this stub's dialog not cancelable, so the Back key leaves it
		// showing, unlike B4A's ProgressDialogShow, which the Back key removes.
		progress = ProgressDialog.show(BA.activity, "", text, true, false);
	}

	public static void ProgressDialogHide() {
		if (progress != null) progress.dismiss();
		progress = null;
	}

	/** List dialog; raises inputlist_result(index, or DialogResponse.CANCEL) on ba. */
	public static Object InputListAsync(List items, CharSequence title, int checkedIndex, final BA ba, boolean cancelable) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++) texts[i] = BA.ObjectToCharSequence(items.Get(i));
		final Object[] sender = new Object[1];
		AlertDialog.Builder b = new AlertDialog.Builder(BA.activity).setTitle(title).setCancelable(cancelable)
				.setOnCancelListener(d -> ba.raiseEvent(sender[0], "inputlist_result", DialogResponse.CANCEL));
		if (checkedIndex >= 0)
			b.setSingleChoiceItems(texts, checkedIndex, (d, which) -> {
				d.dismiss();
				ba.raiseEvent(sender[0], "inputlist_result", which);
			});
		else
			b.setItems(texts, (d, which) -> ba.raiseEvent(sender[0], "inputlist_result", which));
		AlertDialog d = b.show();
		sender[0] = d;
		return d;
	}

	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** Message box; raises msgbox_result(DialogResponse value) on ba with the returned object as sender. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final Object[] sender = new Object[1];
		AlertDialog.Builder b = new AlertDialog.Builder(BA.activity).setTitle(title).setMessage(message).setCancelable(cancelable)
				.setOnCancelListener(d -> ba.raiseEvent(sender[0], "msgbox_result", DialogResponse.CANCEL));
		if (positive.length() > 0) b.setPositiveButton(positive, (d, w) -> ba.raiseEvent(sender[0], "msgbox_result", w));
		if (cancel.length() > 0) b.setNeutralButton(cancel, (d, w) -> ba.raiseEvent(sender[0], "msgbox_result", w));
		if (negative.length() > 0) b.setNegativeButton(negative, (d, w) -> ba.raiseEvent(sender[0], "msgbox_result", w));
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(BA.activity.getResources(), (Bitmap) icon.getObject()));
		AlertDialog d = b.show();
		sender[0] = d;
		return d;
	}
}
