/*
 * Drives the login page of a freshly started phone: registration with and without an account, its
 * field checks, the language dialog and the intro pages. Helpers turn what the user sees into
 * comparable values. shakes watches a field box's rotation after a click, box takes a field's
 * parent, and border renders that box to read the colour of its top edge. Registration results are
 * read back from static fields of main, from the SQLite user table and from the login page's
 * key-value store.
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import device.Phone;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
	/**
	 * The border colour expected on a refused field, compared as a full ARGB pixel with alpha FF.
	 */
	static final int RED = 0xFFEA5861;

	/** Taps the button and tells whether the box wiggled meanwhile and came to rest. */
	static boolean shakes(Phone p, String button, View box) {
		p.find(button).performClick();
		float max = 0;
		// Samples every 20 ms for 60 steps, 1.2 s in all, keeping the largest absolute rotation
		// seen.
		for (int t = 0; t < 60; t++) {
			p.waitMs(20);
			max = Math.max(max, Math.abs(box.getRotation()));
		}
		// After another 500 ms the wiggle counts only if it passed 0.5 degrees and the box is back
		// at exactly 0, so a box left tilted fails.
		p.waitMs(500);
		return max > 0.5f && box.getRotation() == 0;
	}

	static View box(Phone p, String field) {
		return (View) p.find(field).getParent();
	}

	/** The colour of the box's top edge as drawn. */
	static int border(View box) {
		// Draws the box at its own size into an offscreen bitmap and reads the pixel in the
		// horizontal middle, two pixels below the top edge.
		Bitmap b = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
		box.draw(new Canvas(b));
		return b.getPixel(box.getWidth() / 2, 2);
	}

	@Test
	public void googleRegistrationStoresTheUserAndOpensTheMap() throws Exception {
		// Registers a device account that the account button picks up, so name and e-mail arrive
		// prefilled.
		Phone.account("jana.novak@gmail.com", "Jana Novak");
		Phone p = Phone.start();
		p.tap("pnlButtonGoogle");
		assertEquals("Jana Novak", text(p, "edtNameUser"));
		assertEquals("jana.novak@gmail.com", text(p, "edtMailUser"));
		p.tap("btnNameEmailUser");
		p.type("edtNumberPhone", PHONE);
		p.tap("JHRSwitchDataProcessing");
		p.tap("btnSave");
		assertEquals("pageMainMap", p.page());
		// Reads the stored user straight from the database file under main._dirdatabase, where
		// exactly one row must exist. With no language chosen, its language column holds en.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dirdatabase, "DataUser.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = db.rawQuery("SELECT Name, idUser, Phone, Email, Language FROM User", null)) {
			assertEquals(1, c.getCount());
			c.moveToFirst();
			assertEquals("Jana Novak", c.getString(0));
			assertEquals(main._iduserfirebase, c.getString(1));
			assertFalse(main._iduserfirebase.isEmpty());
			assertEquals(PHONE, c.getString(2));
			assertEquals("jana.novak@gmail.com", c.getString(3));
			assertEquals("en", c.getString(4));
		}
		// The app GUID must be upper-case hex in 8-4-4-4-12 groups and must equal the value kept
		// under appGuid in the login page's key-value store.
		assertTrue(main._appguid.matches("[0-9A-F]{8}(-[0-9A-F]{4}){3}-[0-9A-F]{12}"));
		assertEquals(main._appguid, b4xpages._mainpage(null)._pagestartlogin._kvs2._get("appGuid"));
	}

	@Test
	public void registrationChecksNameMailPhoneAndConsent() throws Exception {
		Phone p = Phone.start();
		p.tap("pnlAuthAnonym");
		// An empty name is refused with a wiggle and the red border, and so is a two-letter name.
		// Joe, with three letters, gets past the name check.
		assertTrue(shakes(p, "btnNameEmailUser", box(p, "edtNameUser")));
		assertEquals(RED, border(box(p, "edtNameUser")));
		p.type("edtNameUser", "Jo");
		assertTrue(shakes(p, "btnNameEmailUser", box(p, "edtNameUser")));
		p.type("edtNameUser", "Joe");
		p.type("edtMailUser", "joe@example");
		assertTrue(shakes(p, "btnNameEmailUser", box(p, "edtMailUser")));
		assertEquals(RED, border(box(p, "edtMailUser")));
		// While name or e-mail is refused, the phone field does not appear in the view dump.
		assertFalse(p.dump().contains("edtnumberphone"));
		p.type("edtMailUser", "joe@example.com");
		p.tap("btnNameEmailUser");
		assertEquals("joe@example.com", main._emailclient);

		// Five digits are refused locally with a wiggle. The later numbers reach a country check
		// that depends on main._country and answers with a dialog.
		p.type("edtNumberPhone", "12345");
		assertTrue(shakes(p, "btnSave", p.find("edtNumberPhone")));
		p.type("edtNumberPhone", "0905123123");
		p.tap("btnSave");
		assertTrue(dialog(p, "OK").startsWith("Enter Czech numbers"));
		main._country = "SK";
		p.type("edtNumberPhone", PHONE);
		p.tap("btnSave");
		assertTrue(dialog(p, "OK").startsWith("Enter Slovak numbers"));
		// A Slovak number under SK passes the country check, but the consent switch was never
		// tapped, so a toast asks for agreement.
		p.type("edtNumberPhone", "0905123123");
		p.tap("btnSave");
		assertEquals("Data privacy: You must agree to terms and conditions", toast());
		main._country = "CZ";
		// Under CZ the 00421 number brings exactly one new toast, the page stays on the login page
		// and no user database is created.
		p.type("edtNumberPhone", "00421905123123");
		int toasts = ShadowToast.shownToastCount();
		p.tap("btnSave");
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("pageStartLogin", p.page());
		assertFalse(new File(main._dirdatabase, "DataUser.db").exists());
	}

	@Test
	public void languageDialogRelocalizesThePage() throws Exception {
		Phone p = Phone.start();
		p.tap("pnlLanguage");
		// find is called on each name, so all six language entries must be listed.
		for (String l : new String[] {"English", "Spanish", "Czech", "Slovak", "German", "Hungarian"}) p.find(l);
		p.tap("Czech");
		assertEquals("cs", main._language);
		assertEquals("Czech", text(p, "lblLanguage"));
		assertEquals("Pokra\u010dovat bez Google", text(p, "pnlAuthAnonymText"));
		assertEquals("CO NAB\u00cdZ\u00cdME?", text(p, "title"));
		p.tap("ButtonNext");
		assertEquals("JAK TO FUNGUJE?", text(p, "title"));

		p.tap("pnlLanguage");
		p.tap("Slovak");
		assertEquals("sk", main._language);
		assertEquals("Pokra\u010dova\u0165 bez Google", text(p, "pnlAuthAnonymText"));
		// After the Slovak choice, ButtonNext leaves the title unchanged and _jhvistapagina1
		// reports a size of 0.
		String title = text(p, "title");
		p.tap("ButtonNext");
		assertEquals(title, text(p, "title"));
		assertEquals(0, b4xpages._mainpage(null)._pagestartlogin._jhvistapagina1._getsize());
	}

	@Test
	public void introPagesLeadToGoAndTheStartButtons() throws Exception {
		Phone p = Phone.start();
		assertEquals("WHAT WE OFFER?", text(p, "title"));
		p.tap("ButtonNext");
		assertEquals("HOW DOES IT WORK?", text(p, "title"));
		p.tap("ButtonNext");
		// Two more taps reach the fourth intro page, whose button reads Go!. Tapping it removes
		// the title view, as the dump check shows.
		p.tap("ButtonNext");
		assertEquals("Get a ride in minutes!", text(p, "title"));
		assertEquals("Go!", text(p, "lblNext"));
		p.tap("ButtonNext");
		assertFalse(p.dump().contains("  title "));
		p.tap("pnlAuthAnonym");
		assertTrue(p.find("edtNameUser").isShown());
		// After the intro the dot indicator's _active is 3, and _show(2) leaves its base view with
		// exactly two children.
		jhrpoint dots = b4xpages._mainpage(null)._pagestartlogin._point;
		assertEquals(3, dots._active);
		dots._show(2);
		assertEquals(2, ((android.view.ViewGroup) dots._mbase.getObject()).getChildCount());
	}
}
