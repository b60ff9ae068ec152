/*
 * Shows a web page in a WebView behind a progress dialog, with a retry button and a close control
 * that picks which page to return to. _loadpage forces the locale, saves its arguments on the
 * retry button's tag, configures the WebView, loads the second link and waits for the
 * wkwebviewinfo_pagefinished event before fading in the main panel and hiding the dialog. The
 * retry handler hides the panel and calls _loadpage again with the tag's values. Closing goes to
 * pageStartLogin or pageMainMap according to _returntostart, which the latest _loadpage call set.
 */
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class pageweburl extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public B4XViewWrapper _pnlprincipal = null;
	public localizator _loc = null;
	public WebViewWrapper _wkwebviewinfo = null;
	public WebViewSettings _webviewsettings = null;
	public WebViewExtras _webviewextras = null;
	public PanelWrapper _pnlsalir = null;
	/**
	 * Set by each _loadpage call and read by the close handler to choose the destination page.
	 */
	public boolean _returntostart = false;
	public B4XViewWrapper _lbldebugurl = null;
	public B4XViewWrapper _btntryagain = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public firebasemessaging _firebasemessaging = null;
	public httputils2service _httputils2service = null;
	public jhrviewsutils _jhrviewsutils = null;
	public keeprunningservice _keeprunningservice = null;
	public starter _starter = null;
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public xuiviewsutils _xuiviewsutils = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.pageweburl");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.pageweburl.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Arguments of one _loadpage call, kept on the retry button so a tap can repeat it; Initialize
	 * sets empty links, toStart false and IsInitialized true.
	 */
	public static class _webviewbtntag{
		public boolean IsInitialized;
		public String Url;
		public String Url2;
		public boolean toStart;
		public void Initialize() {
			IsInitialized = true;
			Url = "";
			Url2 = "";
			toStart = false;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
		_root = _root1;
		// Loads the desingWebInfo layout straight into the root, with no wrapping panel as the
		// wallet page uses.
		_root.LoadLayout("desingWebInfo",ba);
		_loc._initialize(ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"strings.db");
		return "";
	}
	public String  _btntryagain_click() throws Exception{
		// Hidden quickly, in 50 ms, before the reload; case 1 of loadPage fades it back in once
		// the page finishes.
		_pnlprincipal.SetVisibleAnimated((int) (50),anywheresoftware.b4a.keywords.Common.False);
		// The button's tag holds the page links to retry
		_webviewbtntag _bt = (_webviewbtntag)(((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)))).getTag());
		// toStart is passed on too, so a retried page still closes to the same destination.
		_loadpage(_bt.Url,_bt.Url2,_bt.toStart);
		return "";
	}
	public String  _class_globals() throws Exception{
		_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
		_pnlprincipal = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_loc = new cz.dorroro.TaxiElefant.localizator();
		_wkwebviewinfo = new anywheresoftware.b4a.objects.WebViewWrapper();
		_webviewsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
		_webviewextras = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
		_pnlsalir = new anywheresoftware.b4a.objects.PanelWrapper();
		_returntostart = false;
		_lbldebugurl = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_btntryagain = new anywheresoftware.b4a.objects.B4XViewWrapper();
		return "";
	}
	public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
		innerInitialize(_ba);
		return this;
	}
	public void  _loadpage(String _linkpage,String _linkpage2,boolean _tostart) throws Exception{
		ResumableSub_loadPage rsub = new ResumableSub_loadPage(this,_linkpage,_linkpage2,_tostart);rsub.resume(ba, null);
	}
	public static class ResumableSub_loadPage extends BA.ResumableSub {
		public ResumableSub_loadPage(cz.dorroro.TaxiElefant.pageweburl parent,String _linkpage,String _linkpage2,boolean _tostart) {
			this.parent = parent;
			this._linkpage = _linkpage;
			this._linkpage2 = _linkpage2;
			this._tostart = _tostart;
		}
		cz.dorroro.TaxiElefant.pageweburl parent;
		String _linkpage;
		String _linkpage2;
		boolean _tostart;
		String _url = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = -1;
						// Forces the localizator to main._language before anything is shown.
						parent._loc._forcelocale(parent._main._language /*String*/ );
						parent._returntostart = _tostart;
						// The retry button carries this page's links, so its tap loads them again.
						_webviewbtntag _bt = new _webviewbtntag();
						_bt.Initialize();
						_bt.Url = _linkpage; _bt.Url2 = _linkpage2; _bt.toStart = _tostart;
						parent._btntryagain.setTag(_bt);
						// The dialog stays up until the pagefinished event resumes this sub in
						// case 1.
						parent._progress("Loading...");
						// The chrome client, JavaScript interface and DOM storage are attached
						// before LoadUrl is called, and again on every retry.
						parent._webviewextras.addWebChromeClient(ba,(android.webkit.WebView)(parent._wkwebviewinfo.getObject()),"MyEventName");
						parent._webviewextras.addJavascriptInterface(ba,(android.webkit.WebView)(parent._wkwebviewinfo.getObject()),"B4A");
						parent._webviewsettings.setDOMStorageEnabled((android.webkit.WebView)(parent._wkwebviewinfo.getObject()),anywheresoftware.b4a.keywords.Common.True);
						// The WebView loads _linkpage2; _linkpage is only stored in the retry tag.
						parent._wkwebviewinfo.LoadUrl(_linkpage2);
						// WaitFor registers this sub for the wkwebviewinfo_pagefinished event and
						// returns; with state 1 set, the event's arguments come back in result.
						anywheresoftware.b4a.keywords.Common.WaitFor("wkwebviewinfo_pagefinished", ba, this, null);
						this.state = 1;
						return;
					case 1:
						// Resumed once the page has finished loading
						this.state = -1;
						// result[0] is the URL string carried by the pagefinished event.
						_url = (String) result[0];
						parent._pnlprincipal.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
						parent._progresshide();
						if (true) break;
				}
			}
		}
	}
	public String  _pnlsalir_click() throws Exception{
		// Hidden without animation before navigating, so the next _loadpage starts with the panel
		// hidden and fades it in.
		_pnlprincipal.setVisible(anywheresoftware.b4a.keywords.Common.False);
		if (_returntostart) { 
			cz.dorroro.TaxiElefant.b4xpages._showpageandremovepreviouspages(ba,"pageStartLogin");
		}else {
			cz.dorroro.TaxiElefant.b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
		};
		return "";
	}
	/**
	 * Shows a modal progress dialog with the given text until _progresshide closes it.
	 */
	public String  _progress(String _msg) throws Exception{
		anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence(_msg));
		return "";
	}
	public String  _progresshide() throws Exception{
		anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
		return "";
	}

	@Override
	public Object callSub(String method, Object sender, Object[] args) throws Exception {
		// Stores the sender so that Sender calls inside the dispatched sub return it.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(method, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Has no body; the event's URL reaches the waiting loadPage sub through WaitFor.
	 */
	public void  _wkwebviewinfo_pagefinished(String _url) throws Exception{
	}
}
