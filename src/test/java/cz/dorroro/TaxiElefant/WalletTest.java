/*
 * Tests the wallet page. A payment picked from the map returns to the map and updates both the
 * label and main's pay type, while the wallet opened directly with no pending choice stays open.
 * The card sheet must slide into view and back out.
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import device.Phone;
import org.junit.Test;

public class WalletTest extends AppTest {
	@Test
	public void paymentChosenFromTheMapGoesBackToTheMap() throws Exception {
		Phone p = registered();
		for (String[] c : new String[][] {{"pnlPayCard", "Card"}, {"pnlPayCash", "Cash"}}) {
			p.tap("lblPayType");
			assertEquals("Wallet", p.page());
			p.tap(c[0]);
			assertEquals("pageMainMap", p.page());
			assertEquals(c[1], ((TextView) p.find("lblPayType")).getText().toString());
			assertEquals(c[1], main._typepay);
			assertFalse(main._stateresp);
		}
	}

	@Test
	public void walletWithoutPendingChoiceStaysAndTheCardSheetOpensAndCloses() throws Exception {
		Phone p = registered();
		main._stateresp = false;
		b4xpages._showpage(null, "Wallet");
		p.waitMs(1500);
		p.tap("pnlPayCard");
		assertEquals("Wallet", p.page());
		assertEquals("Card", main._typepay);
		p.tap("pnlPayCash");
		assertEquals("Wallet", p.page());
		assertEquals("Cash", main._typepay);
		p.tap("pnlPromotion");
		for (String close : new String[] {"lblClosePaymentCard", "pnlCardPayment"}) {
			p.tap("pnlAddCreditCard");
			View sheet = p.find("pnlCardPaymentButtom"), over = (View) sheet.getParent();
			// Open, the sheet lies inside its parent; after either close control its top equals
			// the parent's height, just below the visible area.
			assertTrue(sheet.getTop() >= 0 && sheet.getBottom() < over.getHeight());
			p.tap(close);
			assertFalse(shown(p, "pnlCardPayment"));
			assertEquals(over.getHeight(), sheet.getTop());
		}
		p.tap("lblBack");
		assertEquals("pageMainMap", p.page());
	}
}
