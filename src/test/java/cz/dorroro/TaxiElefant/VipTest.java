/*
 * Tests the VIP loyalty page: its web info page, the point and voucher totals, buying a voucher
 * with points, and the errors for too few points and an unreachable server. A user who is only
 * registered is first sent to phone authorization.
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import device.Phone;
import java.net.ServerSocket;
import org.junit.Test;

public class VipTest extends AppTest {
	static void openVip(Phone p) {
		p.tap("lblMenu");
		p.tap("pnlVipMenuLeft");
		p.waitMs(1500);
	}

	/**
	 * The exchange sheet counts as open while the screen dump names its panel.
	 */
	static boolean exchangeOpen(Phone p) { return p.dump().contains("pnlvoucherexchange"); }

	@Test
	public void pointsPayForAVoucher() throws Exception {
		Phone p = authorized();
		openVip(p);
		assertEquals(main._vipurl + "en.html", ((WebView) p.find("wkwebviewinfo")).getUrl());
		assertEquals("700", text(p, "lblVipPoints"));
		assertEquals("0", text(p, "lblVipVoucher"));
		p.tap("pnlAddCreditCard");
		p.find("for 500 points");
		p.tap("Buy voucher 50");
		assertEquals("Exchange loyalty points for voucher ?", dialog(p, "Yes"));
		assertFalse(exchangeOpen(p));
		// 700 points minus the 500 the voucher costs leaves 200, and the voucher balance becomes
		// 50.
		assertEquals("200", text(p, "lblVipPoints"));
		assertEquals("50", text(p, "lblVipVoucher"));
	}

	@Test
	public void refusedAndFailedPurchasesShowTheirError() throws Exception {
		Phone p = registered();
		openVip(p);
		assertEquals("PhoneAuthorization", p.page());
		api.authorize(main._phoneclient, main._appguid);
		p.tap("authBackPnl");
		openVip(p);
		p.tap("pnlAddCreditCard");
		p.tap("Buy voucher 120");
		dialog(p, "Yes");
		assertEquals("Not enough points for this voucher.", dialog(p, "OK"));
		p.tap("lblCloseVoucherExchange");
		assertFalse(exchangeOpen(p));
		p.tap("pnlAddCreditCard");
		// Port 0 gets a free port, and closing the socket leaves nothing listening there, so the
		// purchase fails with a connection error.
		try (ServerSocket s = new ServerSocket(0)) { main._serverlink = "http://localhost:" + s.getLocalPort() + "/"; }
		p.tap("Buy voucher 50");
		dialog(p, "Yes");
		assertTrue(dialog(p, "OK").startsWith("java.net.ConnectException"));
		assertTrue(exchangeOpen(p));
		p.tap("pnlVoucherExchange");
		assertFalse(exchangeOpen(p));
	}
}
