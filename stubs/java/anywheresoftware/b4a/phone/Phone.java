// Stands in for the B4A Phone library: SDK version, hiding the keyboard, and the content chooser (pick a file from another app).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.objects.ActivityWrapper;
import java.util.Locale;

public class Phone {
	public int getSdkVersion() { return Build.VERSION.SDK_INT; }

	public static void HideKeyboard(ActivityWrapper activity) {
		View v = activity.getObject();
		InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/** Asks another app for content of a MIME type; raises <event>_Result(success, dir, fileName), dir = CONTENT_DIR, fileName = the uri. */
	public static class ContentChooser implements IOnActivityResult {
		public static final String CONTENT_DIR = "ContentDir";
		private String eventName;
		private BA ba;

		public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(Locale.ROOT); }

		public void Show(BA ba, String mimeType, String title) {
			this.ba = ba;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult(this, Intent.createChooser(i, title));
		}

		@Override
		public void ResultArrived(int resultCode, Intent data) {
			boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
			ba.raiseEvent(this, eventName + "_result", ok, ok ? CONTENT_DIR : "", ok ? data.getData().toString() : "");
		}
	}
}
