// Stands in for the B4A runtime's helper handed to a BroadcastReceiver module's events.
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

public class ReceiverHelper {
	public final BroadcastReceiver receiver;

	public ReceiverHelper(BroadcastReceiver r) { receiver = r; }
}
