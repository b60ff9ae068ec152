// Stands in for the Firebase sign-in service: "Google sign-in" signs in the phone's first Google account (AccountManager).
package anywheresoftware.b4a.objects;

import android.accounts.Account;
import android.accounts.AccountManager;
import anywheresoftware.b4a.BA;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

public class FirebaseAuthWrapper {
	private BA ba;
	private String eventName;
	private FirebaseUserWrapper user;

	public static class FirebaseUserWrapper {
		private String displayName, email, uid, photoUrl;

		public String getDisplayName() { return displayName; }
		public String getEmail() { return email; }
		public String getUid() { return uid; }
		public String getPhotoUrl() { return photoUrl; }
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
	}

	/** Raises SignedIn(user) or SignError(exception), posted, on the BA given to Initialize. */
	public void SignInWithGoogle(BA callerBA) throws Exception {
		// Unlike Firebase, no sign-in screen is shown: callerBA is ignored and the first Google
		// account found becomes the user.
		AccountManager am = AccountManager.get(BA.applicationContext);
		Account[] accounts = am.getAccountsByType("com.google");
		if (accounts.length == 0) {
			B4AException e = new B4AException();
			e.setObject(new Exception("No Google account on this phone"));
			ba.raiseEventFromDifferentThread(this, eventName + "_signerror", e);
			return;
		}
		Account a = accounts[0];
		FirebaseUserWrapper u = new FirebaseUserWrapper();
		u.email = a.name;
		String name = am.getUserData(a, "name");
		u.displayName = name != null && !name.isEmpty() ? name : a.name.replaceFirst("@.*", "");
		String photo = am.getUserData(a, "photo");
		u.photoUrl = photo == null ? "" : photo;
		// Not a Firebase uid: hex of the first 14 SHA-256 bytes of the lowercased name.
		byte[] h = MessageDigest.getInstance("SHA-256").digest(a.name.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 14; i++) sb.append(String.format("%02x", h[i]));
		u.uid = sb.toString();
		user = u;
		ba.raiseEventFromDifferentThread(this, eventName + "_signedin", u);
	}

	public void SignOutFromGoogle() { user = null; }
}
