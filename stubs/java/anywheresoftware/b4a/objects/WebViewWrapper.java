// Stands in for the B4A runtime's WebView wrapper (an Android WebView raising <event>_PageFinished(url)).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void LoadUrl(String url) {
		WebView w = getObject();
		PageClient c = clients.get(w);
		if (c != null) c.finished = null;
		w.loadUrl(url);
		if (c != null) c.fallback(w, url);
	}
}
