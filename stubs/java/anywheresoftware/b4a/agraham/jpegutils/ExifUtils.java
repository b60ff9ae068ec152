// Stand-in for the JpegUtils library's EXIF reader, over android.media.ExifInterface.
package anywheresoftware.b4a.agraham.jpegutils;

import android.media.ExifInterface;
import java.io.IOException;

public class ExifUtils {
	private ExifInterface exif;

	public void Initialize(String dir, String fileName) throws IOException {
		exif = new ExifInterface(new java.io.File(dir, fileName).getPath());
	}

	public String getAttribute(String tag) {
		return exif.getAttribute(tag);
	}
}
