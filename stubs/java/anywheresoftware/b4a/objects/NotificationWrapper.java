// Stands in for the B4A Notification object: a real Android notification on a channel of the given importance.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private int importance = NotificationManager.IMPORTANCE_DEFAULT;
	private String icon = "";
	private CharSequence title, body;
	private PendingIntent open;

	public void Initialize2(int importanceLevel) { importance = importanceLevel; }

	/** Name of a drawable resource of the app. */
	public void setIcon(String resourceName) { icon = resourceName; }

	/** activity: the activity class to open when the notification is tapped. */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		this.title = title;
		this.body = body;
		if (activity instanceof Class) {
			Context c = BA.applicationContext;
			Intent i = new Intent(c, (Class<?>) activity).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			open = PendingIntent.getActivity(c, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}
	}

	public void Notify(int id) {
		Context c = BA.applicationContext;
		NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
		String channel = "channel_" + importance;
		nm.createNotificationChannel(new NotificationChannel(channel, "Notifications", importance));
		int res = c.getResources().getIdentifier(icon, "drawable", c.getPackageName());
		if (res == 0) res = c.getApplicationInfo().icon;
		if (res == 0) res = android.R.drawable.ic_dialog_info;
		Notification.Builder b = new Notification.Builder(c, channel).setSmallIcon(res).setContentTitle(title).setContentText(body).setAutoCancel(true);
		if (open != null) b.setContentIntent(open);
		nm.notify(id, b.build());
	}
}
