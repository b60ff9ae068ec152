// Stands in for the fused location provider's settings status and its "turn on location" resolution dialog.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Process;
import anywheresoftware.b4a.BA;
import java.util.Locale;

public class LocationSettingsStatus {
	public static class StatusCodes {
		public static final int SUCCESS = 0, RESOLUTION_REQUIRED = 6;
	}

	private final int code;

	LocationSettingsStatus(int code) { this.code = code; }

	public int GetStatusCode() { return code; }

	/** Asks the user (on BA.activity) to turn location on; raises eventName_ResolutionDialogDismissed(Boolean gpsOn) on ba. */
	public void StartResolutionDialog(final BA ba, String eventName) {
		final String ev = eventName.toLowerCase(Locale.ROOT) + "_resolutiondialogdismissed";
		final LocationManager lm = (LocationManager) BA.activity.getSystemService(Context.LOCATION_SERVICE);
		// Own dialog here; the real status opens Google Play services' location dialog.
		new AlertDialog.Builder(BA.activity)
				.setMessage("Turn on device location (GPS)?")
				.setPositiveButton("Yes", (d, w) -> {
					lm.setLocationEnabledForUser(true, Process.myUserHandle());
					ba.raiseEventFromDifferentThread(this, ev, lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
				})
				.setNegativeButton("No", (d, w) -> ba.raiseEventFromDifferentThread(this, ev, false))
				.setOnCancelListener(d -> ba.raiseEventFromDifferentThread(this, ev, false))
				.show();
	}
}
