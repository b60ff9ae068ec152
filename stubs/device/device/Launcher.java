// Stands in for the phone's launcher: starts the API server stand-in and the app under Robolectric, then plays a script of user actions.
package device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Usage: Launcher SCRIPT-FILE, or Launcher - to read the actions from standard input, one a line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	public static void main(String[] args) throws Exception {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.setProperty("device.script", args.length > 0 ? args[0] : "-");
		server.Server s = server.Server.start();
		Result r = new JUnitCore().run(Launcher.class);
		s.stop();
		r.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		Phone p = Phone.start();
		System.out.println(p.dump());
		String script = System.getProperty("device.script", "-");
		try (BufferedReader in = new BufferedReader(script.equals("-") ? new InputStreamReader(System.in) : new FileReader(script))) {
			for (String line; (line = in.readLine()) != null; ) {
				if (line.isBlank() || line.startsWith("#")) continue;
				System.out.println("> " + line);
				try { System.out.print(p.play(line)); } catch (IllegalArgumentException | IllegalStateException e) { System.out.println("! " + e.getMessage()); }
			}
		}
	}
}
