/*
 * Checks start-up: without a stored user the login page shows, while a stored user goes straight
 * to the map, and the client name, phone and app id come back into main's statics even after they
 * were blanked.
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import device.Phone;
import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void withoutStoredUserTheLoginPageShows() {
		assertEquals("pageStartLogin", Phone.start().page());
	}

	@Test
	public void storedUserOpensTheMapWithGlobalsRestored() throws Exception {
		registered().controller.pause().stop().destroy();
		String guid = main._appguid;
		assertFalse(guid.isEmpty());
		main._nameclient = main._phoneclient = main._appguid = "";
		Phone p = Phone.start();
		assertEquals("pageMainMap", p.page());
		assertEquals("Jana Novak", main._nameclient);
		assertEquals(PHONE, main._phoneclient);
		assertEquals(guid, main._appguid);
	}
}
