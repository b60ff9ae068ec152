// Stands in for the WebView settings library: switches WebView settings.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

public class WebViewSettings {
	public void setDOMStorageEnabled(WebView wv, boolean enabled) { wv.getSettings().setDomStorageEnabled(enabled); }
}
