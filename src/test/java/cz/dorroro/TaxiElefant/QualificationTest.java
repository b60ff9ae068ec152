package cz.dorroro.TaxiElefant;

import static cz.dorroro.TaxiElefant.MyTripsTest.client;
import static cz.dorroro.TaxiElefant.MyTripsTest.filter;
import static cz.dorroro.TaxiElefant.MyTripsTest.openMyTrips;
import static cz.dorroro.TaxiElefant.MyTripsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import device.Phone;
import java.io.File;
import java.util.Map;
import org.junit.Test;

public class QualificationTest extends AppTest {
	static final String FULL = "\uf005", EMPTY = "\uf006";

	/** A new client with one finished ride, on its review form opened from My trips. */
	static Phone reviewForm(String phone, Map<String, Object> ride) throws Exception {
		Phone p = client(phone, true);
		openMyTrips(p);
		filter(p, "Previous");
		p.tap("Anděl, Praha");
		p.tap("Rate ride");
		assertEquals("QualifyDriver", p.page());
		return p;
	}

	static String text(Phone p, String name) {
		return ((TextView) p.find(name)).getText().toString();
	}

	static String stars(Phone p) {
		StringBuilder b = new StringBuilder();
		for (int i = 1; i <= 5; i++) b.append(text(p, "start" + i).equals(FULL) ? '*' : '-');
		return b.toString();
	}

	@Test
	public void reviewIsSentThenShownLocked() throws Exception {
		String phone = "789000201";
		Map<String, Object> ride = api.addRides(phone, 1002, 1).get(0);
		Phone p = reviewForm(phone, ride);
		assertEquals("Your feedback is important.", text(p, "lblreviewtext"));
		assertEquals("-----", stars(p));
		assertTrue(shown(p, "pnlsendqualific"));
		assertTrue(shown(p, "imgprofiledriversqualific"));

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
		Phone p = reviewForm("789000202", api.addRides("789000202", 1002, 1).get(0));
		p.tap("start3");
		assertEquals("***--", stars(p));
		p.tap("start5");
		assertEquals("*****", stars(p));
		p.tap("start2");
		assertEquals("filled star 2 empties 2..5", "*----", stars(p));
		p.tap("start1");
		assertEquals("-----", stars(p));
		p.tap("start4");
		assertEquals("****-", stars(p));
		assertEquals("4", b4xpages._mainpage(null)._qualifydriver._qualificstart);
	}

	@Test
	public void noStarsOrAnEmptyCommentIsRefused() throws Exception {
		Map<String, Object> ride = api.addRides("789000203", 1002, 1).get(0);
		Phone p = reviewForm("789000203", ride);
		p.tap("lblCommentQualific");
		p.tap("btnOkComment");
		assertEquals("Comment empty", dialog(p, "OK"));
		assertTrue(shown(p, "pnldialogcomment"));
		p.tap("lblclosedialog");
		assertFalse(shown(p, "pnldialogcomment"));
		p.tap("pnlSendQualific");
		assertEquals("Please rate the service", dialog(p, "OK"));
		assertEquals("QualifyDriver", p.page());
		assertEquals(null, ride.get("review"));
		p.tap("pnlBack");
		assertEquals("pageMainMap", p.page());
		assertEquals(null, ride.get("review"));
	}
}
