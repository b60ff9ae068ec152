package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import device.Phone;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class PushTest extends AppTest {
	/**
	 * Reads every notification the Robolectric notification manager holds, so a size of 1 after
	 * two pushes shows that the second replaced the first instead of adding one.
	 */
	static List<Notification> notifications() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return Shadows.shadowOf(nm).getAllNotifications();
	}

	@Test
	public void messageBecomesNotificationThatTheNextReplaces() throws Exception {
		Phone p = registered();
		p.push("Driver", "Your driver is on the way");
		// The first push must raise a POST_NOTIFICATIONS request, and answerPermission replies to
		// that pending request, so a notification is only expected after the answer.
		assertEquals(Manifest.permission.POST_NOTIFICATIONS, Shadows.shadowOf(p.activity).getLastRequestedPermission().requestedPermissions[0]);
		p.answerPermission(true);
		assertEquals(1, notifications().size());
		Notification n = notifications().get(0);
		assertEquals("Driver", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your driver is on the way", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(main.class.getName(), Shadows.shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(RuntimeEnvironment.getApplication().getResources().getIdentifier("notification", "drawable", "cz.dorroro.TaxiElefant"), n.getSmallIcon().getResId());
		p.push("Ride", "Finished");
		assertEquals(1, notifications().size());
		assertEquals("Finished", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void deniedPermissionShowsToastInstead() throws Exception {
		Phone p = registered();
		p.push("Driver", "Arrived");
		p.answerPermission(false);
		assertEquals("No permission to show notification", toast());
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void newTokenReachesTheServer() throws Exception {
		Phone p = registered();
		p.token("fb-token-42");
		assertEquals("fb-token-42", main._fbtoken);
		assertEquals("fb-token-42", api.fbToken(PHONE, main._appguid));
	}
}
