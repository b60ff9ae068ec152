/*
 * Tests the price list page: server products with their tariff lines and photos, choosing one for
 * the map, the cap of fifty rows and the empty panel. openPriceList opens the page from the drawer
 * and waits a second for it to fill.
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import b4a.example3.customlistview;
import device.Phone;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ProductListTest extends AppTest {
	/**
	 * Collects the visible views with that layout name, matched ignoring case.
	 */
	static List<View> named(Phone p, String name) {
		List<View> out = new ArrayList<>();
		for (View v : p.visible()) if (named(v, name)) out.add(v);
		return out;
	}

	static void openPriceList(Phone p) {
		p.tap("lblMenu");
		p.tap("pnlPriceListMenuLeft");
		p.waitMs(1000);
		assertEquals("pageProducts", p.page());
	}

	@Test
	public void priceListShowsTheProductsWithPhotosAndTheChosenOneGoesToTheMap() throws Exception {
		Phone p = registered();
		openPriceList(p);
		p.find("Standard");
		p.find("Sedan, 29 CZK/km");
		p.find("Minivan, 39 CZK/km");
		List<View> photos = named(p, "productimage");
		// Exactly two products show a photo, each a group whose first child image has a drawable.
		assertEquals(2, photos.size());
		for (View v : photos) assertNotNull(((ImageView) ((ViewGroup) v).getChildAt(0)).getDrawable());
		p.tap("Van");
		assertEquals("pageMainMap", p.page());
		// Choosing Van stores its GUID and its maximum amount of 8 on the main page.
		assertEquals("9a8b7c6d-5e4f-4a3b-9c2d-1e0f9a8b7c6d", b4xpages._mainpage(null)._selectedserviceguid);
		assertEquals(8, b4xpages._mainpage(null)._selectedservicemaxamount);
	}

	@Test
	public void listStopsAtFiftyRowsAndNoProductsShowsThePanel() throws Exception {
		List<Map<String, Object>> many = new ArrayList<>();
		// 55 generated products share one photo. The first has no tariffs, and each of the others
		// has one tariff for up to four persons.
		for (int i = 1; i <= 55; i++)
			many.add(Map.of("guid", "g" + i, "name", "P" + i, "photo", "product-van",
					"tarifs", i == 1 ? List.of() : List.of(Map.of("description", "d" + i, "restriction", Map.of("personsTo", 4)))));
		// api.products replaces the server's products and returns the previous list, which the
		// finally puts back.
		List<Map<String, Object>> seed = api.products(many);
		try {
			Phone p = registered();
			openPriceList(p);
			customlistview clv = b4xpages._mainpage(null)._pageproducts._xclvproducts;
			assertEquals(50, clv._getsize());
			// Row 49, the fiftieth, holds P50, so the first fifty products are kept in server
			// order.
			assertEquals("P50", ((productlist._product) clv._getrawlistitem(49).Value).Name);
			assertTrue(named(p, "pnlSinViajes").isEmpty());
			p.tap("lblBack");
			assertEquals("pageMainMap", p.page());
			// With an empty product list the page shows its no-services text and has no rows.
			api.products(new ArrayList<>());
			openPriceList(p);
			p.find("No services available");
			assertEquals(0, b4xpages._mainpage(null)._pageproducts._xclvproducts._getsize());
		} finally {
			api.products(seed);
		}
	}
}
