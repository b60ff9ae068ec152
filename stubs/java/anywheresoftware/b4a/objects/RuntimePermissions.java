// Stands in for the B4A RuntimePermissions library: asks the running activity for a dangerous permission.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
	private static final int REQUEST_CODE = 1;

	/** The answer arrives in the activity's onRequestPermissionsResult (posted at once when already granted). */
	public void CheckAndRequest(BA ba, final String permission) {
		final Activity a = BA.activity;
		if (a.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
			new Handler(Looper.getMainLooper()).post(() -> a.onRequestPermissionsResult(REQUEST_CODE, new String[] {permission}, new int[] {PackageManager.PERMISSION_GRANTED}));
		else a.requestPermissions(new String[] {permission}, REQUEST_CODE);
	}
}
