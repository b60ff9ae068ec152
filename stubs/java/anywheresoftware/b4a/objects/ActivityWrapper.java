// Stands in for the B4A runtime's Activity wrapper: the running activity's root layout (size, keyboard owner).
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

public class ActivityWrapper extends ViewWrapper<ViewGroup> {
}
