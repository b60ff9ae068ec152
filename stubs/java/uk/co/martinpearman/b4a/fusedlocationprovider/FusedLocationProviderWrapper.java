// Stands in for the fused location provider: connection, settings check and location fixes over Android's GPS provider.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import java.util.List;
import java.util.Locale;

public class FusedLocationProviderWrapper {
	private BA ba;
	private String eventName;
	private boolean connected;
	private LocationListener listener;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
	}

	public void Connect() {
		connected = true;
		ba.raiseEventFromDifferentThread(this, eventName + "_connectionsuccess");
	}

	public boolean IsConnected() { return connected; }

	/** Raises LocationSettingsChecked: SUCCESS when the GPS provider is on, else RESOLUTION_REQUIRED. */
	public void CheckLocationSettings(List<LocationRequest> request) {
		int code = lm().isProviderEnabled(LocationManager.GPS_PROVIDER)
				? LocationSettingsStatus.StatusCodes.SUCCESS : LocationSettingsStatus.StatusCodes.RESOLUTION_REQUIRED;
		ba.raiseEventFromDifferentThread(this, eventName + "_locationsettingschecked",
				new LocationSettingsResult(new LocationSettingsStatus(code)));
	}

	/** Raises LocationChanged with the last known fix, then with each new one. */
	public void RequestLocationUpdates(LocationRequest request) {
		LocationManager lm = lm();
		if (listener == null) listener = this::raiseFix;
		// Only GPS fixes arrive here, unlike the fused provider, which also draws on network and
		// other sources.
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0, listener, Looper.getMainLooper());
		Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (last != null) raiseFix(last);
	}

	private void raiseFix(Location location) {
		LocationWrapper w = new LocationWrapper();
		w.setObject(location);
		ba.raiseEventFromDifferentThread(this, eventName + "_locationchanged", w);
	}

	private static LocationManager lm() {
		return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
	}
}
