// Stands in for the phone: starts the app's main activity under Robolectric and plays the user's taps, typing, answers and sensors.
package device;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import cz.dorroro.TaxiElefant.b4xpages;
import cz.dorroro.TaxiElefant.firebasemessaging;
import cz.dorroro.TaxiElefant.main;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Unlike a real phone, time here only moves when a method calls waitMs, since the choreographer is
 * paused and the main looper is advanced by hand.
 */
public class Phone {
	public ActivityController<main> controller;
	public main activity;
	ShadowActivity.PermissionsRequest answered;

	/** Starts the app as the launcher does and lets it settle. */
	public static Phone start() {
		newProcess();
		org.robolectric.shadows.ShadowChoreographer.setPaused(true);
		Phone p = new Phone();
		p.controller = Robolectric.buildActivity(main.class).setup();
		p.activity = p.controller.get();
		p.waitMs(3000);
		return p;
	}

	/** Robolectric keeps class statics from test to test, but each test's application is a new process: one the push receiver has not run in yet. */
	static void newProcess() {
		anywheresoftware.b4a.BA r = firebasemessaging.processBA;
		if (r == null || r.context.getApplicationContext() == RuntimeEnvironment.getApplication()) return;
		try {
			java.lang.reflect.Field f = firebasemessaging.class.getDeclaredField("firstTime");
			f.setAccessible(true);
			f.setBoolean(null, true);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		firebasemessaging.processBA = null;
	}

	/** Lets the looper and the background jobs run for ms milliseconds of both clocks. */
	public void waitMs(long ms) {
		ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
		// Each 20 ms step of looper time costs only 5 ms of real sleep, so background threads get
		// about a quarter of the wall time a real device would give them.
		for (long t = 0; t < ms; t += 20) {
			try { Thread.sleep(5); } catch (InterruptedException e) { return; }
			looper.idleFor(Duration.ofMillis(20));
		}
		looper.idle();
	}

	public String page() { return b4xpages._currentpageid(); }

	/** The visible views on the screen, depth first. */
	public List<View> visible() {
		List<View> out = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), out);
		for (android.app.Dialog d : dialogs()) collect(d.getWindow().getDecorView(), out);
		return out;
	}

	static List<android.app.Dialog> dialogs() {
		List<android.app.Dialog> out = new ArrayList<>();
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) out.add(d);
		return out;
	}

	static void collect(View v, List<View> out) {
		if (v.getVisibility() != View.VISIBLE) return;
		out.add(v);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** A visible view by its layout name (any case) or its text; the last match wins, so dialogs and top pages come first. */
	public View find(String nameOrText) {
		View found = null;
		for (View v : visible()) {
			String n = name(v);
			if (nameOrText.equalsIgnoreCase(n) || v instanceof TextView && nameOrText.contentEquals(((TextView) v).getText())) found = v;
		}
		if (found == null) throw new IllegalArgumentException("no visible view " + nameOrText + "\n" + dump());
		return found;
	}

	static String name(View v) {
		String[] n = LayoutBuilder.nameOf(v);
		return n == null ? null : n[1];
	}

	/** Clicks the view, else its first clickable child, else its nearest clickable parent. */
	public void tap(String nameOrText) {
		View v = find(nameOrText), c = clickable(v);
		if (v.getParent() instanceof android.widget.AdapterView) {
			android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
			int i = list.getPositionForView(v);
			list.performItemClick(v, i, list.getItemIdAtPosition(i));
			waitMs(1500);
			return;
		}
		if (c != null) v = c;
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
		// A real tap sends touch events; here performClick is called directly, so a view with no
		// click listener up its parents hands the click to the topmost view.
		v.performClick();
		waitMs(1500);
	}

	public void type(String name, String text) {
		View v = find(name);
		EditText e = firstEditText(v);
		e.requestFocus();
		e.setText(text);
		waitMs(300);
	}

	static View clickable(View v) {
		if (v.hasOnClickListeners()) return v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			View c = clickable(((ViewGroup) v).getChildAt(i));
			if (c != null) return c;
		}
		return null;
	}

	static EditText firstEditText(View v) {
		if (v instanceof EditText) return (EditText) v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
			if (e != null) return e;
		}
		return null;
	}

	/** The Back key goes to the dialog on top if one shows (it cancels it when it may), else to the activity. */
	public void back() {
		List<android.app.Dialog> ds = dialogs();
		if (!ds.isEmpty()) ds.get(0).onBackPressed();
		else {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		waitMs(1500);
	}

	/** Answers the pending permission request as the user would. */
	public void answerPermission(boolean allow) {
		ShadowActivity.PermissionsRequest r = Shadows.shadowOf((Activity) activity).getLastRequestedPermission();
		if (r == null || r == answered) throw new IllegalStateException("no permission request pending");
		answered = r;
		int[] results = new int[r.requestedPermissions.length];
		for (int i = 0; i < results.length; i++) results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
		if (allow) Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
		activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
		waitMs(1500);
	}

	public static void account(String email, String name) {
		AccountManager am = AccountManager.get(RuntimeEnvironment.getApplication());
		Account a = new Account(email, "com.google");
		Shadows.shadowOf(am).addAccount(a);
		am.setUserData(a, "name", name);
	}

	public void location(double lat, double lng) {
		LocationManager lm = (LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat); l.setLongitude(lng); l.setAccuracy(5); l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Shadows.shadowOf(lm).simulateLocation(l);
		waitMs(1000);
	}

	/** Delivers a push message the way the push service wakes the app's receiver. */
	public void push(String title, String body) {
		// A real push arrives through the push service; here the RECEIVE intent is broadcast
		// straight to the receiver, with title and body as plain extras.
		Intent i = new Intent("com.google.android.c2dm.intent.RECEIVE");
		i.setComponent(new ComponentName(activity, "cz.dorroro.TaxiElefant.firebasemessaging"));
		i.putExtra("title", title).putExtra("body", body);
		activity.sendBroadcast(i);
		waitMs(1500);
	}

	public void token(String token) {
		Intent i = new Intent("com.google.firebase.INSTANCE_ID_EVENT");
		i.setComponent(new ComponentName(activity, "cz.dorroro.TaxiElefant.firebasemessaging"));
		i.putExtra("token", token);
		activity.sendBroadcast(i);
		waitMs(1500);
	}

	/** Answers the camera or the gallery with a plain image. */
	public void photo() throws Exception {
		ShadowActivity.IntentForResult r = Shadows.shadowOf((Activity) activity).getNextStartedActivityForResult();
		if (r == null) throw new IllegalStateException("no camera or gallery open");
		// Unlike a real camera or gallery, the answer is always a 200 by 200 image of one colour.
		Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.rgb(0x3a, 0x7b, 0xd5));
		Intent data = new Intent();
		if (MediaStore.ACTION_IMAGE_CAPTURE.equals(r.intent.getAction())) {
			android.net.Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			OutputStream os = activity.getContentResolver().openOutputStream(out);
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
			// Robolectric on Java 17 cannot close a provider's descriptor (no --add-opens java.base/java.io); the bytes are written.
			try { os.close(); } catch (RuntimeException e) { }
		} else {
			File f = new File(activity.getCacheDir(), "gallery.jpg");
			try (OutputStream os = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.JPEG, 90, os); }
			data.setData(android.net.Uri.fromFile(f));
		}
		activity.onActivityResult(r.requestCode, Activity.RESULT_OK, data);
		waitMs(2000);
	}

	public void shot(String file) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		for (android.app.Dialog d : dialogs()) d.getWindow().getDecorView().draw(new Canvas(b));
		try (OutputStream os = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
	}

	/** What the screen shows: the page, then each visible named view or text. */
	public String dump() {
		StringBuilder sb = new StringBuilder("page: " + page() + "\n");
		for (View v : visible()) {
			String n = name(v);
			String t = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
			if (n == null && t.isEmpty()) continue;
			sb.append("  ").append(n == null ? "-" : n).append(" ").append(v.getClass().getSimpleName());
			if (!t.isEmpty()) sb.append(" \"").append(t).append('"');
			sb.append('\n');
		}
		android.app.NotificationManager nm = (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		for (android.service.notification.StatusBarNotification n : nm.getActiveNotifications())
			sb.append("  notification ").append(n.getId()).append(" \"").append(n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE))
					.append("\" \"").append(n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).append("\"\n");
		return sb.toString();
	}

	/** Plays one script line; returns what the screen shows after it. */
	public String play(String line) throws Exception {
		String[] w = line.trim().split("\\s+", 3);
		switch (w[0]) {
			case "shot": shot(w[1]); break;
			case "dump": break;
			case "tap": tap(line.trim().substring(4)); break;
			case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
			case "back": back(); break;
			case "wait": waitMs(Long.parseLong(w[1])); break;
			case "allow": answerPermission(true); break;
			case "deny": answerPermission(false); break;
			case "account": account(w[1], w.length > 2 ? w[2] : w[1]); break;
			case "location": location(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
			case "push": push(w[1], w.length > 2 ? w[2] : ""); break;
			case "token": token(w[1]); break;
			case "photo": photo(); break;
			default: throw new IllegalArgumentException("unknown action " + w[0]);
		}
		return dump();
	}
}
