// Stand-in for the B4A runtime's File object: assets, internal folder, content uris, streams, properties files.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Properties;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	private static InputStream open(String dir, String file) throws IOException {
		if (ASSETS.equals(dir)) {
			try {
				return BA.applicationContext.getAssets().open(file);
			} catch (IOException e) {
				return BA.applicationContext.getAssets().open(file.toLowerCase());
			}
		}
		if (file.startsWith("content://") || file.startsWith("file://")) {
			InputStream in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(file));
			if (in == null) throw new IOException("Cannot open " + file);
			return in;
		}
		return new FileInputStream(new java.io.File(dir, file));
	}

	public static boolean Exists(String dir, String file) {
		if (ASSETS.equals(dir)) {
			try {
				open(dir, file).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, file).exists();
	}

	public static boolean Delete(String dir, String file) {
		return new java.io.File(dir, file).delete();
	}

	public static InputStreamWrapper OpenInput(String dir, String file) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(open(dir, file));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
		return w;
	}

	/** Copies all bytes; closes neither stream. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		// B4A's File.Copy2 closes the input stream at the end, but this stub leaves both streams
		// open. Callers must close the input themselves, as ReadString does with its
		// try-with-resources block.
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
		out.flush();
	}

	public static String ReadString(String dir, String file) throws IOException {
		try (InputStream in = open(dir, file)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Copy2(in, out);
			return out.toString("UTF-8");
		}
	}

	/** Reads a properties-format file (Key=Value lines) into a Map. */
	public static Map ReadMap(String dir, String file) throws IOException {
		Properties p = new Properties();
		try (InputStream in = open(dir, file)) {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		Map m = new Map();
		m.setObject(new LinkedHashMap<Object, Object>(p));
		return m;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] data, int offset, int length) {
			setObject(new ByteArrayInputStream(data, offset, length));
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void InitializeToBytesArray(int initialSize) {
			setObject(new ByteArrayOutputStream(initialSize));
		}

		public void WriteBytes(byte[] data, int offset, int length) throws IOException {
			getObject().write(data, offset, length);
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
