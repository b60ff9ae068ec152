/*
 * Tests the My trips page against rides the server holds for each phone number. The default user's
 * rides come from the shared server data. The other tests seed rides for their own numbers with
 * api.addRides and register through client. Ride rows are read as visible text views by layout
 * name in screen order, and a ride's actions are read from the list dialog that tapping it opens.
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;
import device.Phone;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class MyTripsTest extends AppTest {
	/** Registers this phone number through the login page; the server authorizes the device if asked. */
	static Phone client(String phone, boolean authorize) {
		Phone p = registered(phone);
		// Authorization pairs the phone with the GUID that registration just stored in
		// main._appguid, so it has to come after registered.
		if (authorize) api.authorize(phone, main._appguid);
		return p;
	}

	static void openMyTrips(Phone p) {
		p.tap("lblMenu");
		p.tap("pnlMyTripsMenu");
	}

	static void filter(Phone p, String choice) {
		p.tap("pnlFechasViajes");
		// The filter dialog must offer exactly Current and Previous, in that order, before the
		// choice is tapped.
		assertEquals(List.of("Current", "Previous"), options());
		p.tap(choice);
	}

	/** The texts of the visible views of that name, top to bottom. */
	static List<String> texts(Phone p, String name) {
		List<String> out = new ArrayList<>();
		// Keeps only text views whose layout name matches, ignoring case, in the order p.visible()
		// returns them.
		for (View v : p.visible())
			if (v instanceof TextView && named(v, name)) out.add(((TextView) v).getText().toString());
		return out;
	}

	/** The items of the list dialog on top. */
	static List<String> options() {
		// Reads the adapter of the newest dialog. The cast throws ClassCastException if that
		// dialog is not an AlertDialog.
		ListAdapter a = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
		List<String> out = new ArrayList<>();
		// Items pass through String.valueOf, so a null item reads as the text null.
		for (int i = 0; i < a.getCount(); i++) out.add(String.valueOf(a.getItem(i)));
		return out;
	}

	@Test
	public void historyListsCurrentAndPreviousRidesFromTheServer() throws Exception {
		Phone p = authorized();
		openMyTrips(p);
		assertEquals("pageMyTrip", p.page());
		// Current rides are shown first: three pickups but only two driver names, and only the
		// first ride has a started time.
		assertEquals("Current", texts(p, "lblfechaviajes").get(0));
		assertEquals("Ongoing and future rides", texts(p, "lblmytripssubtitle").get(0));
		assertEquals(List.of("Hlavní nádraží, Praha", "Náměstí Míru, Praha", "Vinohradská 50, Praha"), texts(p, "lblinitialtaddresstrip"));
		assertEquals(List.of("Pražský hrad, Praha", "Smíchovské nádraží, Praha", "Letiště Václava Havla, Praha"), texts(p, "lblfinaladdressjourney"));
		assertEquals(List.of("Jana", "Pepa"), texts(p, "lblnamedrivertrip"));
		assertEquals(List.of("CZK 210", "CZK 190", "CZK 340"), texts(p, "lblpricetravel"));
		assertEquals(List.of("Cash", "Cash", "Card"), texts(p, "lbltypepaymenttrip"));
		assertEquals(List.of("Pickup time", "Pickup time", "Pickup time"), texts(p, "lblfinished"));
		assertFalse(texts(p, "lblstartedvalue").get(0).isEmpty());
		assertEquals("", texts(p, "lblstartedvalue").get(1));
		assertFalse(shown(p, "pnlsinviajes"));

		// Previous shows past rides. The third price is CZK 289,5, written with a decimal comma,
		// and exactly one ride is marked Cancelled.
		filter(p, "Previous");
		assertEquals("Past rides", texts(p, "lblmytripssubtitle").get(0));
		assertEquals(List.of("Národní 10, Praha", "Florenc, Praha", "Václavské náměstí 1, Praha"), texts(p, "lblinitialtaddresstrip"));
		assertEquals(List.of("CZK 165", "CZK 150", "CZK 289,5"), texts(p, "lblpricetravel"));
		assertEquals(List.of("Finished", "Pickup time", "Finished"), texts(p, "lblfinished"));
		assertEquals(List.of("Cancelled"), texts(p, "lblcanceled"));
		// Dates read as two-digit day and month, four-digit year, then hours and minutes.
		assertTrue(texts(p, "lbldatetimetrip").get(0).matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));

		// Leaving and reopening keeps the Previous filter, and lblBack also returns to the map.
		p.back();
		assertEquals("pageMainMap", p.page());
		openMyTrips(p);
		assertEquals("the filter is kept", "Past rides", texts(p, "lblmytripssubtitle").get(0));
		p.tap("lblBack");
		assertEquals("pageMainMap", p.page());
	}

	@Test
	public void unauthorizedDeviceGoesToPhoneAuthorizationAndNoRidesShowsTheEmptyPanel() throws Exception {
		String phone = "789000101";
		Phone p = client(phone, false);
		// Unauthorized, My trips sends a six-digit SMS code and opens the authorization page. Once
		// the server authorizes the device, leaving that page and reopening shows the empty panel,
		// since this number has no rides.
		openMyTrips(p);
		assertEquals("PhoneAuthorization", p.page());
		assertTrue(api.lastSms(phone).matches("\\d{6}"));
		api.authorize(phone, main._appguid);
		p.tap("authbackpnl");
		openMyTrips(p);
		assertEquals("pageMyTrip", p.page());
		assertTrue(shown(p, "pnlsinviajes"));
		assertEquals(0, b4xpages._mainpage(null)._pagemytrip._xclvhistorialviajes._getsize());
	}

	@Test
	public void eachRideOffersTheActionsOfItsState() throws Exception {
		String phone = "789000102";
		// Seeds one ride from each of five server entries, two with a single delivery address. The
		// returned map of the last one is kept to check the review fields.
		api.addRides(phone, 1004, 1);
		api.addRides(phone, 1005, 1, "deliveries", List.of(Map.of("address", "Vinohradská 50, Praha")));
		api.addRides(phone, 1002, 1);
		api.addRides(phone, 1003, 1);
		Map<String, Object> single = api.addRides(phone, 1001, 1, "deliveries", List.of(Map.of("address", "Václavské náměstí 1, Praha"))).get(0);
		Phone p = client(phone, true);
		openMyTrips(p);
		// A current ride offers open and repeat, but a ride with one delivery address offers only
		// open.
		p.tap("Hlavní nádraží, Praha");
		assertEquals(List.of("Open ride", "Repeat ride"), options());
		p.back();
		p.tap("Vinohradská 50, Praha");
		assertEquals("one delivery: nothing to repeat", List.of("Open ride"), options());
		p.back();

		// Among past rides, a finished one offers repeat, rating and receipt, a cancelled one only
		// repeat, and the one with a single delivery drops repeat.
		filter(p, "Previous");
		p.tap("Národní 10, Praha");
		assertEquals(List.of("Repeat ride", "Rate ride", "Open receipt"), options());
		p.back();
		p.tap("Florenc, Praha");
		assertEquals("cancelled: no review, no receipt", List.of("Repeat ride"), options());
		p.back();
		p.tap("Václavské náměstí 1, Praha");
		assertEquals(List.of("Rate ride", "Open receipt"), options());
		// Rating opens QualifyDriver with the ride's id in main._ridereviewid and its enigma on
		// the main page.
		p.tap("Rate ride");
		assertEquals("QualifyDriver", p.page());
		assertEquals(single.get("id").toString(), main._ridereviewid);
		assertEquals(single.get("enigma"), b4xpages._mainpage(null)._ridereviewenigma);
	}

	@Test
	public void atMostFiftyRidesAreListed() throws Exception {
		String phone = "789000103";
		// 55 rides are seeded, but the list holds only 50.
		api.addRides(phone, 1005, 55);
		Phone p = client(phone, true);
		openMyTrips(p);
		assertEquals(50, b4xpages._mainpage(null)._pagemytrip._xclvhistorialviajes._getsize());
	}

	@Test
	public void receiptOpensInTheViewerOrIsReportedMissing() throws Exception {
		String phone = "789000104";
		// The first ride keeps its receipt, and the second is added with receipt set to false.
		String enigma = (String) api.addRides(phone, 1002, 1).get(0).get("enigma");
		api.addRides(phone, 1001, 1, "receipt", false);
		Phone p = client(phone, true);
		openMyTrips(p);
		filter(p, "Previous");
		p.tap("Národní 10, Praha");
		p.tap("Open receipt");
		assertTrue(shown(p, "pnlpdfview"));
		// The receipt opens in a document viewer whose URL is built from the server's bucket path
		// and the ride's enigma with .pdf.
		assertEquals("https://docs.google.com/gview?embedded=true&url=http://localhost:8765/bucket/elefant/reciepts/" + enigma + ".pdf",
				Shadows.shadowOf((WebView) p.find("wkwebviewinfo")).getLastLoadedUrl());
		p.tap("pnlWebSalir");
		assertFalse(shown(p, "pnlpdfview"));

		p.tap("Václavské náměstí 1, Praha");
		p.tap("Open receipt");
		// For the ride without a receipt a dialog reports it, and the viewer stays closed.
		assertEquals("The reciept for this ride is not available.", dialog(p, "OK"));
		assertFalse(shown(p, "pnlpdfview"));
	}
}
