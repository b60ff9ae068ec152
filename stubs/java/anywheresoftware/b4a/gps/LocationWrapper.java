// Stand-in for the B4A runtime's Location object.
package anywheresoftware.b4a.gps;

import android.location.Location;
import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Empty stub with no Latitude, Longitude or other getters, unlike the runtime's LocationWrapper.
 */
public class LocationWrapper extends AbsObjectWrapper<Location> {
}
