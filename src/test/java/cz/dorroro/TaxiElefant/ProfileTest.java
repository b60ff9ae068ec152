/*
 * Tests the profile page: the user with a QR code and photo, editing and saving across restarts,
 * field checks, a photo from camera or gallery, and deleting the data. openProfile reaches the
 * page through the drawer header, and user reads one column of the stored user table. photo names
 * the saved picture file after the client's phone, and photoWidth decodes that file. assertRound
 * checks that a picture is cut round, using a transparent corner and an opaque upper middle.
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import device.Phone;
import java.io.File;
import java.io.FileInputStream;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class ProfileTest extends AppTest {
	@Test
	public void profileShowsTheUserAndAnEditIsSavedAcrossStarts() throws Exception {
		Phone p = Phone.start();
		// The picture link is built from main's bucket and domain fields and attached to the
		// account as its photo.
		String link = main._apibucket + main._domainshort + "/photos/profile.png"; // the seed client's picture
		Phone.account("jana@gmail.com", "Jana Novak");
		AccountManager.get(p.activity).setUserData(new Account("jana@gmail.com", "com.google"), "photo", link);
		p.tap("pnlButtonGoogle");
		p.tap("btnNameEmailUser");
		p.type("edtNumberPhone", PHONE);
		p.tap("JHRSwitchDataProcessing");
		p.tap("btnSave");
		openProfile(p);
		assertEquals("Jana Novak", text(p, "lblNameClientProfile"));
		assertEquals("jana@gmail.com", text(p, "lblEmailProfileUser"));
		assertEquals(PHONE, text(p, "lblPhoneProfile"));
		assertEquals("English", text(p, "lblProfileLang"));
		// The QR picture decodes to JSON holding the user's name, phone, e-mail and id.
		JSONObject qr = new JSONObject(qr(bitmap(p, "imgProfileQr")));
		assertFalse(main._iduserfirebase.isEmpty());
		assertEquals("Jana Novak|" + PHONE + "|jana@gmail.com|" + main._iduserfirebase,
				qr.getString("Name") + "|" + qr.getString("Phone") + "|" + qr.getString("Email") + "|" + qr.getString("IDUser"));
		// A width of 96 shows that the saved file is the server's picture.
		assertEquals(96, photoWidth()); // the server's picture, downloaded
		assertRound(bitmap(p, "imgProfile"));

		// Saving a new first and last name and Czech relabels the page and stores the full name,
		// cs and the unchanged photo link. The name label shows only the first name.
		p.tap("btnEditProfile");
		p.type("edtNotName", "Janka");
		p.type("edtNotLastName", "Novakova");
		p.tap("pnlBtnLanguage");
		p.tap("Czech");
		p.tap("pnlButonSaveEdit");
		assertEquals("Janka", text(p, "lblNameClientProfile"));
		assertEquals("Čeština", text(p, "lblProfileLang"));
		assertEquals("Můj profil", text(p, "lblTitle"));
		assertEquals("Janka Novakova|cs|" + link, user("Name") + "|" + user("Language") + "|" + user("PhotoLink"));

		// After a restart the saved name and language are read back.
		p.controller.pause().stop().destroy();
		p = Phone.start();
		openProfile(p);
		assertEquals("Janka Novakova", text(p, "lblNameClientProfile"));
		assertEquals("Čeština", text(p, "lblProfileLang"));
	}

	@Test
	public void editRefusesEmptyFieldsAndBadPhonesAndLeavesStepByStep() throws Exception {
		Phone p = openProfile(registered());
		p.tap("btnEditProfile");
		EditText pass = (EditText) p.find("edtEditPass");
		// The password field starts hidden, and lblLookPass1 switches it to plain text and back.
		assertTrue((pass.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
		p.tap("lblLookPass1");
		assertEquals(InputType.TYPE_CLASS_TEXT, pass.getInputType());
		p.tap("lblLookPass1");
		assertTrue((pass.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);

		// Each field, emptied in turn, is refused with that stroke colour on its box and then
		// restored.
		for (String field : new String[] {"edtNotName", "edtNotEmail", "edtPhoneEdit"}) {
			String was = text(p, field);
			p.type(field, "");
			p.tap("pnlButonSaveEdit");
			View box = (View) p.find(field).getParent();
			assertEquals(field, 0xFFCD0B3C, Shadows.shadowOf((GradientDrawable) box.getBackground()).getStrokeColor());
			p.type(field, was);
		}
		assertEquals("jana@example.com", main._emailclient);
		// A five-digit phone gives a toast and leaves the phone in main and in the database
		// unchanged.
		p.type("edtPhoneEdit", "12345");
		p.tap("pnlButonSaveEdit");
		assertTrue(toast().startsWith("Enter Czech numbers"));
		assertEquals(PHONE, main._phoneclient);
		assertEquals(PHONE, user("Phone"));

		// Cancel drops the unsaved name. A 00421 number is then saved to both the label and the
		// database.
		p.type("edtNotName", "Petr");
		p.tap("pnlCancelEdit");
		assertEquals("Jana Novak", text(p, "lblNameClientProfile"));
		p.tap("btnEditProfile");
		p.type("edtPhoneEdit", "00421905123123");
		p.tap("pnlButonSaveEdit");
		assertEquals("00421905123123", text(p, "lblPhoneProfile"));
		assertEquals("00421905123123", user("Phone"));

		// The photo dialog is not shown again after leaving and reopening the profile.
		p.tap("ptnPhotoProfile");
		assertTrue(shown(p, "pnlDialogPhotoProfile"));
		p.back();
		assertEquals("pageMainMap", p.page());
		openProfile(p);
		assertFalse(shown(p, "pnlDialogPhotoProfile")); // the profile is built afresh on return
	}

	@Test
	public void photoFromTheCameraAndFromTheGalleryShowRound() throws Exception {
		Phone p = openProfile(registered());
		assertFalse(photo().exists());
		p.tap("ptnPhotoProfile");
		p.tap("lblTakePhoto");
		// p.photo() answers the pending camera request, and the toast must not be the no-camera
		// message.
		p.photo();
		assertNotEquals("Camera is not available.", toast());
		assertRound(bitmap(p, "imgPhotoProfileDialog"));
		assertRound(bitmap(p, "imgProfile"));
		assertEquals(240, photoWidth()); // fitted to the dialog's picture
		p.tap("lblButtonSavePhoto");
		assertEquals("Foto změněno", toast());
		assertFalse(shown(p, "pnlDialogPhotoProfile"));

		// The file is deleted so the gallery result is written anew. It is saved 200 px wide, and
		// the dialog closes without a save tap.
		photo().delete();
		p.tap("ptnPhotoProfile");
		p.tap("lblPhotoGallery");
		p.photo();
		assertEquals(200, photoWidth());
		assertRound(bitmap(p, "imgProfile"));
		assertFalse(shown(p, "pnlDialogPhotoProfile"));
	}

	@Test
	public void deleteDataEndsOnTheLoginPageWithTheUserGone() throws Exception {
		Phone p = openProfile(registered());
		p.tap("btnEditProfile");
		p.tap("pnlDeleteData");
		assertEquals("pageStartLogin", p.page());
		assertFalse(new File(main._dirdatabase, "DataUser.db").exists());
		// Concatenating the three fields checks that all of them are empty.
		assertEquals("", main._phoneclient + main._nameclient + main._emailclient);
	}

	/**
	 * The file name includes the current phone, so it changes when the phone is edited.
	 */
	static File photo() { return new File(RuntimeEnvironment.getApplication().getFilesDir(), "myPhoto" + main._phoneclient + ".jpeg"); }

	static int photoWidth() throws Exception {
		// decodeStream returns null for data it cannot decode, and getWidth then throws.
		try (FileInputStream in = new FileInputStream(photo())) { return BitmapFactory.decodeStream(in).getWidth(); }
	}

	static Phone openProfile(Phone p) {
		p.tap("lblMenu");
		p.tap("pnlDrawerHeader");
		assertEquals("ProfilePage", p.page());
		return p;
	}

	static Bitmap bitmap(Phone p, String name) { return ((BitmapDrawable) ((ImageView) p.find(name)).getDrawable()).getBitmap(); }

	static void assertRound(Bitmap b) {
		// Pixel (1,1) must be fully transparent, and the point halfway across and a quarter down
		// fully opaque, so a plain square picture fails.
		assertEquals(0, Color.alpha(b.getPixel(1, 1)));
		assertEquals(255, Color.alpha(b.getPixel(b.getWidth() / 2, b.getHeight() / 4)));
	}

	static String qr(Bitmap b) throws Exception {
		// Copies the ARGB pixels into an array for the luminance source. decode throws if no QR
		// code is found.
		int w = b.getWidth(), h = b.getHeight();
		int[] px = new int[w * h];
		b.getPixels(px, 0, w, 0, 0, w, h);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
	}

	/** A column of the stored user. */
	static String user(String column) {
		// Reads the last row of User, and getString throws if the table is empty.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dirdatabase, "DataUser.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = db.rawQuery("SELECT " + column + " FROM User", null)) {
			c.moveToLast();
			return c.getString(0);
		}
	}
}
