/*
 * Exercises the map page after registration: the drawer entries and the pages they open, opening
 * or repeating a ride from My trips, the passenger counter, the location job and sign-off. Most
 * tests start from authorized(), so the server lets the device see its rides, which are picked by
 * their pickup address. Results are read from visible views by layout name and from static fields
 * of main and of the page objects reached through b4xpages._mainpage(null).
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import device.Phone;
import java.io.File;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class MapTest extends AppTest {

	@Test
	public void drawerEntriesOpenTheirPagesAndBackReturns() throws Exception {
		Phone p = authorized();
		p.tap("lblMenu");
		assertEquals("Jana Novak", text(p, "lblDrawerName"));
		// Opening terms and then the order-ride entry returns to the map with the drawer closed,
		// so the order-ride entry is no longer shown.
		p.tap("pnlTermsConditionsLeft");
		p.tap("pnlOrderRideMenu");
		assertEquals("pageMainMap", p.page());
		assertFalse(shown(p, "pnlOrderRideMenu"));
		// Each pair is a drawer entry and the page it opens. Back from each must land on the map,
		// and the entry name serves as the assertion message.
		String[][] entries = {{"pnlMyTripsMenu", "pageMyTrip"}, {"pnlPriceListMenuLeft", "pageProducts"}, {"pnlVipMenuLeft", "Vip"}, {"pnlDrawerHeader", "ProfilePage"}};
		for (String[] e : entries) {
			p.tap("lblMenu");
			p.tap(e[0]);
			assertEquals(e[1], p.page());
			p.back();
			assertEquals(e[0], "pageMainMap", p.page());
		}
		p.tap("lblMenu");
		p.tap("pnlGdprMenuLeft");
		assertEquals("pageWeb", p.page());
		// The GDPR page loads main._gdprurl2 followed by the language code, which is en for this
		// user.
		assertEquals(main._gdprurl2 + "en", Shadows.shadowOf((WebView) p.find("wkwebviewinfo")).getLastLoadedUrl());
		p.tap("pnlSalir");
		assertEquals("pageMainMap", p.page());
		p.tap("lblPayType");
		assertEquals("Wallet", p.page());
		// Opening the wallet sets main._stateresp. Choosing the card closes the wallet and copies
		// the card label into the map's pay type.
		assertTrue(main._stateresp);
		String card = text(p, "lblCard");
		p.tap("pnlPayCard");
		assertEquals("pageMainMap", p.page());
		assertEquals(card, text(p, "lblPayType"));
	}

	@Test
	public void openRideShowsItsDriverAndPriceAndRepeatRideItsAddresses() throws Exception {
		Phone p = authorized();
		// Opening this ride fills the accepted-driver panel and the driver, plate, photo and
		// review-id fields of main, and hides the ride form.
		MyTripsTest.openMyTrips(p);
		p.tap("Hlavní nádraží, Praha");
		p.tap("Open ride");
		assertEquals("pageMainMap", p.page());
		assertEquals("Jana", text(p, "lblDriverNameAccept"));
		assertEquals("2CD 6789", text(p, "lblPlacaAceptedDriver"));
		assertEquals("Toyota Corolla, silver", text(p, "lblClassVehicle"));
		assertEquals("CZK 210", text(p, "lblPriceAcceptDriver"));
		assertFalse(shown(p, "RideCreationFormPnl"));
		assertEquals("Jana", main._namedriver);
		assertEquals("2CD 6789", main._placavehicle);
		assertTrue(main._photodriver.endsWith("driver-8.png"));
		assertEquals("1004", main._ridereviewid);
		// Repeating the same ride hides the driver panel and fills the ride form with its pickup
		// and destination.
		MyTripsTest.openMyTrips(p);
		p.tap("Hlavní nádraží, Praha");
		p.tap("Repeat ride");
		assertEquals("pageMainMap", p.page());
		assertFalse(shown(p, "pnlDriverAccepted"));
		assertEquals("Hlavní nádraží, Praha", text(p, "lblPickupPlace"));
		assertEquals("Pražský hrad, Praha", text(p, "lblDestinationPlace"));
	}

	@Test
	public void passengerCounterCountsUpAndDownAndTakesTheChosenProductsMaximum() throws Exception {
		Phone p = registered();
		ProductListTest.openPriceList(p);
		p.tap("Van");
		// Choosing Van sets the counter's maximum to 8.
		jh_addpasenger c = b4xpages._mainpage(null)._pagemainmap._jh_addpasenger1;
		assertEquals(8, c._buymax);
		p.tap("Passengers");
		// Opening the counter hides its text label and starts at 1; the first glyph tap raises it
		// to 2 and the second lowers it back.
		assertFalse(c._lbltxt.getVisible());
		assertEquals("1", c._lblnumber.getText());
		p.tap("\ue145");
		assertEquals("2", c._lblnumber.getText());
		p.tap("\ue15b");
		assertEquals("1", c._lblnumber.getText());
		// Two direct clicks take the count from 1 to 0. After 1.5 s the counter reports 0, its
		// number label is hidden and the Passengers text is found again.
		View minus = p.find("\ue15b");
		minus.performClick();
		minus.performClick();
		p.waitMs(1500);
		assertEquals(0, c._getnumber());
		p.find("Passengers");
		assertFalse(c._lblnumber.getVisible());
	}

	@Test
	public void aRideWithoutDriverShowsTheSearchUntilARideWithDriverOrARepeatedRide() throws Exception {
		Phone p = authorized();
		jhrrippleview ripple = b4xpages._mainpage(null)._pagemainmap._jhrrippleview1;
		// Rows alternate a ride with no driver (even i) and one with a driver, and the last row
		// repeats the driverless ride.
		String[][] steps = {{"Náměstí Míru, Praha", "Open ride"}, {"Hlavní nádraží, Praha", "Open ride"}, {"Náměstí Míru, Praha", "Open ride"}, {"Náměstí Míru, Praha", "Repeat ride"}};
		for (int i = 0; i < steps.length; i++) {
			MyTripsTest.openMyTrips(p);
			p.tap(steps[i][0]);
			p.tap(steps[i][1]);
			// For example, at i = 2 the search panel and ripple are shown and the ripple runs; at
			// i = 3 the repeat stops both and shows the ride form instead.
			boolean searching = i % 2 == 0;
			assertEquals(searching, shown(p, "pnlSearchingService") && shown(p, "JHRRippleView1"));
			assertEquals(searching, ripple._getisrunning());
			assertEquals(i == 1, shown(p, "pnlDriverAccepted"));
			assertEquals(i == 3, shown(p, "RideCreationFormPnl"));
		}
	}

	@Test
	public void locationJobAsksPermissionAndForGps() throws Exception {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
		Phone p = registered();
		// After a refused permission a location fix leaves main._mylocation uninitialized. The
		// activity is then destroyed, so the next start raises the request again.
		p.answerPermission(false);
		p.location(50.08, 14.42);
		assertFalse(main._mylocation.IsInitialized());
		p.controller.pause().stop().destroy();
		p = Phone.start();
		p.answerPermission(true);
		p.location(50.08, 14.42);
		Location l = main._mylocation.getObject();
		assertEquals(50.08, l.getLatitude(), 1e-9);
		assertEquals(14.42, l.getLongitude(), 1e-9);
		p.controller.pause().stop().destroy();
		// With location turned off before start, the app asks to turn on GPS. Answering Yes
		// enables the GPS provider, and the next fix is stored.
		Shadows.shadowOf(lm).setLocationEnabled(false);
		p = Phone.start();
		assertEquals("Turn on device location (GPS)?", dialog(p, "Yes"));
		assertTrue(lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
		p.location(49.19, 16.61);
		assertEquals(49.19, main._mylocation.getObject().getLatitude(), 1e-9);
	}

	@Test
	public void signOffDeletesTheUserAndShowsTheLoginPage() throws Exception {
		Phone p = registered();
		p.tap("lblMenu");
		p.tap("pnlSignOffMenuLeft");
		assertEquals("pageStartLogin", p.page());
		// Sign-off removes the user database, clears the name and phone and empties lastRideEnigma
		// in the main page's key-value store. A fresh start then opens on the login page.
		assertFalse(new File(main._dirdatabase, "DataUser.db").exists());
		assertEquals("", main._nameclient);
		assertEquals("", main._phoneclient);
		assertEquals("", b4xpages._mainpage(null)._kvs2._get("lastRideEnigma"));
		p.controller.pause().stop().destroy();
		assertEquals("pageStartLogin", Phone.start().page());
	}
}
