/*
 * Checks the SMS code page that an unauthorized user reaches from My trips. A right code
 * authorizes and returns to the map, while short, wrong, expired and repeatedly wrong codes each
 * get their own message. authorize types a code, submits it and returns the dialog's message after
 * closing it with OK. Codes are read from what the server last sent to the phone.
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;
import device.Phone;
import org.junit.Test;

public class PhoneAuthorizationTest extends AppTest {
	static final String INVALID = "This really isn't the right authorization code.";

	/** A registered, unauthorized user opens My trips and lands on the SMS code page. */
	static Phone onAuthPage() throws Exception {
		Phone p = registered();
		MyTripsTest.openMyTrips(p);
		assertEquals("PhoneAuthorization", p.page());
		return p;
	}

	/**
	 * Gives a code that differs from the given one: 000000, or 111111 when the code is itself
	 * 000000.
	 */
	static String wrong(String code) { return code.equals("000000") ? "111111" : "000000"; }

	static String authorize(Phone p, String code) {
		p.type("authcode", code);
		p.tap("authorizePhonePnl");
		return dialog(p, "OK");
	}

	@Test
	public void theCodeTheServerSentAuthorizesAndMyTripsThenListsTheRides() throws Exception {
		Phone p = onAuthPage();
		String code = api.lastSms(PHONE);
		assertEquals(INVALID, authorize(p, wrong(code)));
		assertEquals("PhoneAuthorization", p.page());
		assertEquals("Phone number authorized. You are now permited to order rides.", authorize(p, code));
		assertEquals("pageMainMap", p.page());
		MyTripsTest.openMyTrips(p);
		assertEquals("pageMyTrip", p.page());
		p.find("Pražský hrad, Praha");
	}

	@Test
	public void shortWrongExpiredAndBlockedCodesAndTheSendLimit() throws Exception {
		Phone p = onAuthPage();
		String first = api.lastSms(PHONE);
		// A five-digit code is refused on the page itself, so the field keeps its text.
		assertEquals(INVALID, authorize(p, "12345"));
		assertEquals("12345", ((TextView) p.find("authcode")).getText().toString()); // refused here: the page was not reloaded
		p.tap("authSendSMSCodePnl");
		assertEquals(first, api.lastSms(PHONE)); // within 30 s of the last code nothing is sent
		// Moving the last-sent time back 30,001 ms lets the resend pass its wait, and a new code
		// arrives.
		main._lastauthsmssent -= 30_001;
		p.tap("authSendSMSCodePnl");
		String code = api.lastSms(PHONE);
		assertNotEquals(first, code);
		long ttl = api.codeTtlMillis;
		// A zero lifetime makes the fresh code already expired. The finally restores the lifetime
		// on the shared server even if the assertion fails.
		api.codeTtlMillis = 0;
		try {
			assertEquals("The submitted code has already expired.", authorize(p, code));
		} finally {
			api.codeTtlMillis = ttl;
		}
		// Two wrong codes give the usual message, the third blocks the device, and after that even
		// the right code gets the blocked message.
		assertEquals(INVALID, authorize(p, wrong(code)));
		assertEquals(INVALID, authorize(p, wrong(code)));
		assertEquals("Device disabled by dispatching. Please contact us to restore functionality.", authorize(p, wrong(code)));
		assertEquals("Device disabled by dispatching. Please contact us to restore functionality.", authorize(p, code));
		p.tap("authBackPnl");
		assertEquals("pageMainMap", p.page());
	}
}
