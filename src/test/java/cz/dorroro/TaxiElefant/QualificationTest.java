/*
 * Tests the driver rating form opened from My trips: its driver details and empty stars, sending
 * stars with a comment, the read-only view of a ride already rated, and the refusals for no stars
 * or an empty comment. reviewForm has to run before any field is checked, and the static helpers
 * read the photo and the five star labels.
 */
package cz.dorroro.TaxiElefant;

import static cz.dorroro.TaxiElefant.MyTripsTest.client;
import static cz.dorroro.TaxiElefant.MyTripsTest.filter;
import static cz.dorroro.TaxiElefant.MyTripsTest.openMyTrips;
import static cz.dorroro.TaxiElefant.MyTripsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import device.Phone;
import java.io.File;
import java.util.Map;
import org.junit.Test;

public class QualificationTest extends AppTest {
	/**
	 * Glyphs for a filled and an empty star; stars() compares each label only against FULL, so any
	 * other text counts as empty.
	 */
	static final String FULL = "\uf005", EMPTY = "\uf006";

	/** Opens the client's current ride on the map if given (main keeps its driver), then the review of the finished ride from My trips. */
	static void reviewForm(Phone p, String current) throws Exception {
		if (current != null) {
			openMyTrips(p);
			p.tap(current);
			p.tap("Open ride");
		}
		openMyTrips(p);
		filter(p, "Previous");
		p.tap("Anděl, Praha");
		p.tap("Rate ride");
		assertEquals("QualifyDriver", p.page());
	}

	static boolean photo(Phone p) {
		return ((ImageView) p.find("imgprofiledriversqualific")).getDrawable() != null;
	}

	/**
	 * Renders the labels start1 to start5 as a string, '*' for filled and '-' otherwise, so three
	 * filled stars give "***--".
	 */
	static String stars(Phone p) {
		StringBuilder b = new StringBuilder();
		for (int i = 1; i <= 5; i++) b.append(text(p, "start" + i).equals(FULL) ? '*' : '-');
		return b.toString();
	}

	@Test
	public void reviewIsSentThenShownLocked() throws Exception {
		String phone = "789000201";
		api.addRides(phone, 1004, 1);
		Map<String, Object> ride = api.addRides(phone, 1002, 1).get(0);
		Phone p = client(phone, true);
		reviewForm(p, "Hlavní nádraží, Praha");
		assertEquals("Jana", text(p, "lblnamedriverqualific"));
		assertEquals("2CD 6789", text(p, "lblplacavehiclequalific"));
		assertTrue(photo(p));
		assertEquals("Your feedback is important.", text(p, "lblreviewtext"));
		assertEquals("-----", stars(p));
		assertTrue(shown(p, "pnlsendqualific"));

		// Sets the last ride ids to the reviewed ride and creates a Service table, so the checks
		// after sending can show that the ids are cleared and the table is dropped.
		main._lastrideid = main._lastrideenigma = "1002";
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main._dirdatabase, "DataUser.db").getPath(), null, 0);
		db.execSQL("CREATE TABLE Service(id INTEGER)");
		p.tap("start3");
		p.tap("lblCommentQualific");
		p.type("edtComment", "Quick and friendly");
		p.tap("btnOkComment");
		assertEquals("Quick and friendly", text(p, "lblcommentqualific"));
		p.tap("pnlSendQualific");
		assertEquals("pageMainMap", p.page());
		assertEquals(Map.of("rating", 3, "text", "Quick and friendly"), ride.get("review"));
		assertEquals("", main._ridereviewid);
		assertEquals("", main._lastrideid);
		assertEquals("", b4xpages._mainpage(null)._kvs2._get("lastRideEnigma"));
		assertEquals("", b4xpages._mainpage(null)._ridereviewenigma);
		assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE name = 'Service'", null));
		db.close();

		// Reopening the same ride shows the stored rating: three fixed stars, start5 disabled, no
		// send panel, and the comment read back into the dialog.
		openMyTrips(p);
		p.tap("Anděl, Praha");
		p.tap("Rate ride");
		assertEquals("This ride has already been evaluated. Thank you.", text(p, "lblreviewtext"));
		assertEquals("***--", stars(p));
		assertFalse(p.find("start5").isEnabled());
		assertFalse(shown(p, "pnlsendqualific"));
		p.tap("lblCommentQualific");
		assertEquals("Quick and friendly", text(p, "edtcomment"));
	}

	@Test
	public void starsFillUpToTheTappedOneAndEmptyFromIt() throws Exception {
		String phone = "789000202";
		api.addRides(phone, 1002, 1);
		Phone p = client(phone, true);
		reviewForm(p, null);
		p.tap("start3");
		assertEquals("***--", stars(p));
		p.tap("start5");
		assertEquals("*****", stars(p));
		// A filled star empties itself and every higher one, and an empty star fills up to itself,
		// so from "*****" tapping start2 leaves "*----" and then start1 leaves "-----".
		p.tap("start2");
		assertEquals("filled star 2 empties 2..5", "*----", stars(p));
		p.tap("start1");
		assertEquals("-----", stars(p));
		p.tap("start4");
		assertEquals("****-", stars(p));
		// The chosen count is kept as a string in the page's qualificstart field.
		assertEquals("4", b4xpages._mainpage(null)._qualifydriver._qualificstart);
	}

	@Test
	public void noStarsOrAnEmptyCommentIsRefusedAndNoDriverPhotoShowsTheDefault() throws Exception {
		String phone = "789000203";
		// This ride has a null driver entry; main then holds the text "null" as the driver photo,
		// yet the form still shows an image.
		api.addRides(phone, 1005, 1, "driver", null);
		Map<String, Object> ride = api.addRides(phone, 1002, 1).get(0);
		Phone p = client(phone, true);
		reviewForm(p, "Vinohradská 50, Praha");
		assertEquals("null", main._photodriver);
		assertTrue(photo(p));
		p.tap("lblCommentQualific");
		p.tap("btnOkComment");
		assertEquals("Comment empty", dialog(p, "OK"));
		assertTrue(shown(p, "pnldialogcomment"));
		p.tap("lblclosedialog");
		assertFalse(shown(p, "pnldialogcomment"));
		// With no star chosen, sending is refused with a dialog and the page stays; leaving
		// through pnlBack stores no review either.
		p.tap("pnlSendQualific");
		assertEquals("Please rate the service", dialog(p, "OK"));
		assertEquals("QualifyDriver", p.page());
		assertEquals(null, ride.get("review"));
		p.tap("pnlBack");
		assertEquals("pageMainMap", p.page());
		assertEquals(null, ride.get("review"));
	}
}
