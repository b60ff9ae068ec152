package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.AlertDialog;
import device.Phone;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs the app on the phone stand-in against the API server stand-in, which all tests share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	/**
	 * Default number for registered(); tests that need a user of their own pass another number.
	 */
	public static final String PHONE = "789456123";
	protected static server.Server api;

	@BeforeClass
	public static void startServer() throws Exception {
		// Started only on the first call; later classes reuse the same server and whatever state
		// earlier tests left in it.
		if (api == null) api = server.Server.start();
	}

	/** Starts the app and registers without Google through the login page, ending on the map page. */
	protected static Phone registered() throws Exception {
		return registered(PHONE);
	}

	/** The same with that phone number. */
	protected static Phone registered(String phone) {
		Phone p = Phone.start();
		p.tap("pnlAuthAnonym");
		p.type("edtNameUser", "Jana Novak");
		p.type("edtMailUser", "jana@example.com");
		p.tap("btnNameEmailUser");
		p.type("edtNumberPhone", phone);
		// Consent must be switched on, or saving stays on the login page with a toast.
		p.tap("JHRSwitchDataProcessing");
		p.tap("btnSave");
		assertEquals("pageMainMap", p.page());
		return p;
	}

	/** A registered user whose device the server has authorized. */
	protected static Phone authorized() throws Exception {
		Phone p = registered();
		// Authorizes the number and GUID the app stored during registration, so it follows
		// whatever registered() typed.
		api.authorize(main._phoneclient, main._appguid);
		return p;
	}

	/** The message of the dialog on top, which is then closed with its button of that text (or none). */
	protected static String dialog(Phone p, String button) {
		Dialog d = ShadowDialog.getLatestDialog();
		// Dialogs that are not alerts give an empty message; the message is read before the tap,
		// which may close or replace the dialog.
		String msg = d instanceof AlertDialog ? String.valueOf(org.robolectric.Shadows.shadowOf((AlertDialog) d).getMessage()) : "";
		// With a null button the dialog stays open.
		if (button != null) p.tap(button);
		return msg;
	}

	protected static String text(Phone p, String name) {
		return ((android.widget.TextView) p.find(name)).getText().toString();
	}

	/** Whether the view has that layout name. */
	protected static boolean named(android.view.View v, String name) {
		String[] n = anywheresoftware.b4a.keywords.LayoutBuilder.nameOf(v);
		// nameOf may give null for a view not built from a layout; only its second element is
		// compared, ignoring case.
		return n != null && name.equalsIgnoreCase(n[1]);
	}

	/** Whether a view of that layout name is visible. */
	protected static boolean shown(Phone p, String name) {
		for (android.view.View v : p.visible()) if (named(v, name)) return true;
		return false;
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
