/*
 * Follows a new user who chooses German and anonymous sign-up to the data processing page. The
 * page must load the GDPR address ending in the language code, Try again must reload it after the
 * view went blank, and closing must return to login.
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import device.Phone;
import org.junit.Test;

public class WebPageTest extends AppTest {
	@Test
	public void dataProtectionPageLoadsRetriesAndCloses() {
		Phone p = Phone.start();
		p.tap("pnlLanguage");
		p.tap("German");
		p.tap("pnlAuthAnonym");
		p.type("edtNameUser", "Jana Novak");
		p.type("edtMailUser", "jana@example.com");
		p.tap("btnNameEmailUser");
		p.tap("lblDataProcessing");
		assertEquals("pageWeb", p.page());
		WebView web = (WebView) p.find("wkWebViewInfo");
		String url = main._gdprurl2 + "de";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		web.loadUrl("about:blank"); // the page went blank
		p.tap("btnTryAgain");
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		p.find("pnlPrincipal");
		p.tap("pnlSalir");
		assertEquals("pageStartLogin", p.page());
	}
}
