// Stands in for the Firebase push-message service: turns a delivered intent into MessageArrived or TokenRefresh.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class FirebaseNotificationsService {
	public static class FirebaseMessageWrapper {
		private BA ba;
		private String eventName;
		/** Topics subscribed to. */
		public final Set<String> topics = new LinkedHashSet<>();

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(Locale.ROOT);
		}

		/** A "token" extra raises TokenRefresh(token); other extras raise MessageArrived with them as the data map. */
		public boolean HandleIntent(Intent intent) {
			Bundle extras = intent == null ? null : intent.getExtras();
			if (extras == null || extras.isEmpty()) return false;
			String token = extras.getString("token");
			if (token != null) {
				ba.raiseEventFromDifferentThread(this, eventName + "_tokenrefresh", token);
				return true;
			}
			RemoteMessageWrapper m = new RemoteMessageWrapper();
			for (String k : extras.keySet()) m.data.put(k, String.valueOf(extras.get(k)));
			ba.raiseEventFromDifferentThread(this, eventName + "_messagearrived", m);
			return true;
		}

		/**
		 * Firebase subscribes on its servers. This stub only adds the name to topics.
		 */
		public void SubscribeToTopic(String topic) { topics.add(topic); }
	}

	public static class RemoteMessageWrapper {
		private final java.util.Map<String, Object> data = new LinkedHashMap<>();

		public Map GetData() { return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), data); }
	}
}
