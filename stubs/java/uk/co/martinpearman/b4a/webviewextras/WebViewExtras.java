// Stands in for the WebView extras library: adds a chrome client and a JavaScript interface to a WebView.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import anywheresoftware.b4a.BA;

public class WebViewExtras {
	/** A chrome client lets the page show its JavaScript dialogs. */
	public void addWebChromeClient(BA ba, WebView wv, String eventName) { wv.setWebChromeClient(new WebChromeClient()); }

	/** Page JavaScript can call jsName.CallSub("name") to run sub "name" of ba's module. */
	public void addJavascriptInterface(BA ba, WebView wv, String jsName) {
		wv.getSettings().setJavaScriptEnabled(true);
		wv.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void CallSub(String sub) { ba.raiseEventFromDifferentThread(wv, sub); }
		}, jsName);
	}
}
