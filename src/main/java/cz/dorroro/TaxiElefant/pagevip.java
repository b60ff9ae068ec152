/*
 * Drives a B4XPages screen for a client's VIP loyalty account: it shows reward points and the
 * voucher balance, an info web page in the current language, and a list of voucher offers that can
 * be bought with points. B4XPage_Created puts a full-size panel on the root. B4XPage_Appear forces
 * the locale and then DesingEfect loads the layout and the web page and awaits
 * GetVoucherPriceList, which awaits voucherPriceListApiCall. That HTTP call fills the shared
 * _voucherpricelist and writes the points and voucher totals into the main page's fields, which
 * vipAccountState copies into labels. Tapping an offer asks for confirmation, awaits
 * buyVoucherApiCall, and on success closes the exchange panel and rebuilds the list; each
 * asynchronous step is a resumable sub that suspends at Sleep or Wait For and resumes later on the
 * same page.
 */
package cz.dorroro.TaxiElefant;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

/**
 * Implements SubDelegator so the runtime can call subs by name through callSub; all page and UI
 * state lives in the public fields below, which _class_globals resets.
 */
public class pagevip extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table shared by all instances of this class; the first instance to initialize loads
     * it from the class by reflection, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Offers currently known, as _voucherpriceitem entries; GetVoucherPriceList replaces it,
     * voucherPriceListApiCall appends to it, and the list view is rebuilt from it.
     */
    public List _voucherpricelist = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public WebViewWrapper _wkwebviewinfo = null;
    public WebViewSettings _webviewsettings = null;
    public WebViewExtras _webviewextras = null;
    /**
     * Full-size panel created in B4XPage_Created; it holds the designVip layout and is faded in
     * each time the page appears.
     */
    public B4XViewWrapper _pnlanimalpha = null;
    public PanelWrapper _pnladdcreditcard = null;
    public PanelWrapper _pnlpromotion = null;
    /**
     * Overlay holding the offer list; pnlAddCreditCard_Click shows it and the close handlers hide
     * it. Its width also sets the width of every generated offer row.
     */
    public B4XViewWrapper _pnlvoucherexchange = null;
    /**
     * Localizer backed by strings.db in the assets; it translates layouts and message texts and
     * supplies the language code used in the web page URL.
     */
    public localizator _loc = null;
    public B4XViewWrapper _lblvippoints = null;
    public B4XViewWrapper _lblvipvoucher = null;
    /**
     * List view of offers; each row's value is the offer's voucherExchangeId, which is what the
     * item click receives.
     */
    public customlistview _xclvvoucherpricelist = null;
    /**
     * Labels of the item layout, written by generateVoucherItem right after it loads each row.
     */
    public B4XViewWrapper _lblvippointsexchange = null;
    public B4XViewWrapper _lblvipvoucherexchange = null;
    public B4XViewWrapper _pnlvipexchangeitem = null;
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

    /**
     * Creates the BA only on the first call, so a repeated initialize keeps the same BA but still
     * reruns class globals, replacing every view, list and localizer field with a fresh object. In
     * shell mode class_globals is called by reflection, otherwise it is raised as an event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "cz.dorroro.TaxiElefant.pagevip");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagevip.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Returns the instance itself; until this runs, ba and every field are null, so it must come
     * before any page event.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    //Entry of the voucher price list
    public static class _voucherpriceitem {
        public boolean IsInitialized;
        /**
         * Points cost of the offer, taken from pointsCost in the server reply.
         */
        public int price;
        /**
         * Voucher value the offer buys, taken from voucherValue.
         */
        public int voucher;
        /**
         * Server id of the offer, passed as the list row value and sent as VoucherId when buying.
         */
        public String voucherExchangeId;

        /**
         * Resets to empty defaults, zero price and voucher and an empty id, and sets IsInitialized
         * so B4X checks see the item as set.
         */
        public void Initialize() {
            IsInitialized = true;
            price = 0;
            voucher = 0;
            voucherExchangeId = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    //Builds one voucher price list entry
    public _voucherpriceitem _createvoucheritem(int _price, int _voucher, String _voucherexchangeid) throws Exception {
        _voucherpriceitem _item = new _voucherpriceitem();
        _item.Initialize();
        _item.price = _price;
        _item.voucher = _voucher;
        _item.voucherExchangeId = _voucherexchangeid;
        return _item;
    }

    /**
     * Gives each view, list and localizer field a new, uninitialized wrapper; the views are bound
     * later by LoadLayout or CreatePanel and the list by Initialize.
     */
    public String _class_globals() throws Exception {
        _voucherpricelist = new List();
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _wkwebviewinfo = new WebViewWrapper();
        _webviewsettings = new WebViewSettings();
        _webviewextras = new WebViewExtras();
        _pnlanimalpha = new B4XViewWrapper();
        _pnladdcreditcard = new PanelWrapper();
        _pnlpromotion = new PanelWrapper();
        _pnlvoucherexchange = new B4XViewWrapper();
        _loc = new localizator();
        _lblvippoints = new B4XViewWrapper();
        _lblvipvoucher = new B4XViewWrapper();
        _xclvvoucherpricelist = new customlistview();
        _lblvippointsexchange = new B4XViewWrapper();
        _lblvipvoucherexchange = new B4XViewWrapper();
        _pnlvipexchangeitem = new B4XViewWrapper();
        return "";
    }

    /**
     * Receives the root from B4XPages. The alpha panel covers the whole root from 0,0 with the
     * root's width and height, so the designVip layout loaded into it later can be faded in as one
     * unit. The localizer is set up here, before any Appear handler uses it.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _pnlanimalpha = B4XViewWrapper.XUI.CreatePanel(this.ba, "PnlAnimAlpha");
        _root.AddView((View) _pnlanimalpha.getObject(), 0, 0, _root.getWidth(), _root.getHeight());
        _loc._initialize(this.ba, File.getDirAssets(), "strings.db");
        return "";
    }

    /**
     * Starts the Appear sequence, which runs until its first Sleep and returns; the rest runs when
     * the sleep ends.
     */
    public void _b4xpage_appear() throws Exception {
        ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        public ResumableSub_B4XPage_Appear(pagevip parent) {
            this.parent = parent;
        }

        pagevip parent;

        /**
         * Each switch case is one segment between suspension points: a case that returns has
         * scheduled a later resume, while "if (true) break" leaves the switch so the loop runs the
         * new state at once; state -1 ends the sub.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 2;
                        Common.LogImpl("547120385", "B4XPage_Appear", 0);
                        // The locale is forced to main's language before DesingEfect localizes the
                        // layout and builds the web page URL from that language, and the 300 ms
                        // sleep then resumes in state 2.
                        parent._loc._forcelocale(main._language);
                        Common.Sleep(ba, this, 300);
                        return;
                    case 2:
                        this.state = -1;
                        // DesingEfect is started without waiting, so Appear finishes while the
                        // layout and the price list keep loading.
                        parent._desingefect();
                        if (true) break;
                }
            }
        }
    }

    //close button back to Map
    public String _lblback_click() throws Exception {
        Common.LogImpl("547710209", "vip-back", 0);
        // Shows the main map page and removes the pages before it from the B4XPages stack.
        b4xpages._showpageandremovepreviouspages(ba, "pageMainMap");
        return "";
    }

    //close button back to page vip
    public String _lblclosevoucherexchange_click() throws Exception {
        Common.LogImpl("547841281", "closepayment", 0);
        // Fades the exchange overlay out over 300 ms; the web view, overlay and item click paths
        // call this sub so they share the same animation.
        _pnlvoucherexchange.SetVisibleAnimated(300, Common.False);
        return "";
    }

    /**
     * Shows a modal progress dialog with the given text until progressHide closes it.
     */
    public String _progress(String _message) throws Exception {
        Common.ProgressDialogShow(ba, BA.ObjectToCharSequence(_message));
        return "";
    }

    public String _progresshide() throws Exception {
        Common.ProgressDialogHide();
        return "";
    }

    /**
     * Named after the "complete" event that the resumable subs here wait for with Wait For; the
     * body is empty.
     */
    public void _complete(boolean _success) throws Exception {
    }

    /**
     * Named after the "jobdone" event awaited after each HTTP job; the body is empty.
     */
    public void _jobdone(httpjob _j) throws Exception {
    }

    /**
     * Named after the "msgbox_result" event awaited after the confirmation dialog; the body is
     * empty.
     */
    public void _msgbox_result(int _result) throws Exception {
    }

    /**
     * Starts the loading sequence, which runs up to its Sleep and returns, so the caller goes on
     * while the page loads.
     */
    public void _loadpage(String _linkpage, boolean _tostart) throws Exception {
        ResumableSub_loadPage rsub = new ResumableSub_loadPage(this, _linkpage, _tostart);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_loadPage extends BA.ResumableSub {
        public ResumableSub_loadPage(pagevip parent, String _linkpage, boolean _tostart) {
            this.parent = parent;
            this._linkpage = _linkpage;
            this._tostart = _tostart;
        }

        pagevip parent;
        String _linkpage;
        boolean _tostart;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 2;
                        // The dialog is shown before the web view is configured, so it covers the
                        // whole setup and load.
                        parent._progress("Loading...");
                        // The chrome client, the JavaScript interface and DOM storage are attached
                        // before the page load starts, so the loaded page sees them.
                        parent._webviewextras.addWebChromeClient(ba, parent._wkwebviewinfo.getObject(), "MyEventName");
                        parent._webviewextras.addJavascriptInterface(ba, parent._wkwebviewinfo.getObject(), "B4A");
                        parent._webviewsettings.setDOMStorageEnabled(parent._wkwebviewinfo.getObject(), Common.True);
                        parent._wkwebviewinfo.LoadUrl(_linkpage);
                        // The dialog is hidden after a fixed 1000 ms wait started right after
                        // LoadUrl; nothing in this sub waits for the page itself.
                        Common.Sleep(ba, this, 1000);
                        return;
                    case 2:
                        this.state = -1;
                        parent._progresshide();
                        if (true) break;
                }
            }
        }
    }

    /**
     * Tapping the web view closes the exchange overlay through the shared close handler.
     */
    public String _wkwebviewinfo_click() throws Exception {
        Common.LogImpl("547972353", "WKWebViewInfo_Click", 0);
        _lblclosevoucherexchange_click();
        return "";
    }

    /**
     * Also called by the item click after a successful purchase, to hide the overlay.
     */
    public String _pnlvoucherexchange_click() throws Exception {
        Common.LogImpl("547906817", "pnlVoucherExchange_Click", 0);
        _lblclosevoucherexchange_click();
        return "";
    }

    /**
     * Starts the open sequence: a ripple on the tapped panel, then the exchange overlay.
     */
    public void _pnladdcreditcard_click() throws Exception {
        ResumableSub_pnlAddCreditCard_Click rsub = new ResumableSub_pnlAddCreditCard_Click(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_pnlAddCreditCard_Click extends BA.ResumableSub {
        public ResumableSub_pnlAddCreditCard_Click(pagevip parent) {
            this.parent = parent;
        }

        pagevip parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 2;
                        Common.LogImpl("547316996", "vip - voucher exchange", 0);
                        // The ripple comes from the main page's helper, starting at the centre of
                        // this panel wrapped as a B4XView, with the colour and 400 ms duration
                        // given here.
                        b4xpages._mainpage(ba)._rippleeffectfromcenter((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._pnladdcreditcard.getObject()), -723457, 400);
                        // The 300 ms pause lets the ripple run before the overlay fades in over
                        // it.
                        Common.Sleep(ba, this, 300);
                        return;
                    case 2:
                        this.state = -1;
                        parent._pnlvoucherexchange.SetVisibleAnimated(300, Common.True);
                        if (true) break;
                }
            }
        }
    }

    /**
     * Run when the price list reply reports success false: asks the main page's phone
     * authorization object to send an SMS, waits 200 ms, then shows the PhoneAuthorization page.
     */
    public void _phoneauthshow() throws Exception {
        ResumableSub_PhoneAuthShow rsub = new ResumableSub_PhoneAuthShow(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_PhoneAuthShow extends BA.ResumableSub {
        public ResumableSub_PhoneAuthShow(pagevip parent) {
            this.parent = parent;
        }

        pagevip parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 2;
                        b4xpages._mainpage(ba)._phoneautorization._sendsms();
                        Common.Sleep(ba, this, 200);
                        return;
                    case 2:
                        this.state = -1;
                        b4xpages._showpage(ba, "PhoneAuthorization");
                        if (true) break;
                }
            }
        }
    }

    /**
     * Copies the totals held by the main page into the two labels; it makes no request itself, so
     * it shows whatever voucherPriceListApiCall last stored, for example 150 and 2 for 150 points
     * and 2 vouchers.
     */
    public String _vipaccountstate() throws Exception {
        _lblvippoints.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._viprewardpoints));
        _lblvipvoucher.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._vipvoucher));
        return "";
    }

    /**
     * _value is the offer's voucherExchangeId that GetVoucherPriceList gave the list view for the
     * tapped row.
     */
    public void _xclvvoucherpricelist_itemclick(int _index, Object _value) throws Exception {
        ResumableSub_xClvVoucherPriceList_ItemClick rsub = new ResumableSub_xClvVoucherPriceList_ItemClick(this, _index, _value);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_xClvVoucherPriceList_ItemClick extends BA.ResumableSub {
        public ResumableSub_xClvVoucherPriceList_ItemClick(pagevip parent, int _index, Object _value) {
            this.parent = parent;
            this._index = _index;
            this._value = _value;
        }

        pagevip parent;
        int _index;
        Object _value;
        String _id = "";
        Object _sf = null;
        int _result = 0;
        String _message = "";
        boolean _success = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _id = BA.ObjectToString(_value);
                        Common.LogImpl("547775747", "itemclick " + _id, 0);
                        // Asks for confirmation with localized Yes and No buttons and the app
                        // icon, with an empty cancel text; Wait For resumes in state 13 with the
                        // chosen button code.
                        _sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence(parent._loc._localize("Exchange loyalty points for voucher ?")), BA.ObjectToCharSequence(parent._loc._localize("Buy voucher")), parent._loc._localize("Yes"), "", parent._loc._localize("No"), Common.LoadBitmap(File.getDirAssets(), "iconApp.png"));
                        Common.WaitFor("msgbox_result", ba, this, _sf);
                        this.state = 13;
                        return;
                    case 13:
                        this.state = 1;
                        _result = (Integer) result[0];
                        if (true) break;
                    case 1:
                        this.state = 12;
                        // Only a positive answer leads to the purchase; any other result goes
                        // through state 11 to the end without a request.
                        if (_result == B4XViewWrapper.XUI.DialogResponse_Positive) {
                            this.state = 3;
                        } else {
                            this.state = 11;
                        }
                        if (true) break;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("547775754", "exchange " + BA.ObjectToString(_value), 0);
                        // The purchase request is awaited; it completes with an empty string on
                        // success or with a message to show.
                        Common.WaitFor("complete", ba, this, parent._buyvoucherapicall(_id));
                        this.state = 14;
                        return;
                    case 14:
                        this.state = 4;
                        _message = (String) result[0];
                        if (true) break;
                    case 4:
                        this.state = 9;
                        // Example: a reply with data true gives an empty message and takes the
                        // success path in state 6; data false with message X shows the localized X
                        // under the localized title "error".
                        if ((_message).equals("")) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        if (true) break;
                    case 6:
                        this.state = 9;
                        // The overlay is hidden first; after a 250 ms pause the offer list is
                        // rebuilt from the server, which also refreshes the stored totals before
                        // state 16 updates the labels.
                        parent._pnlvoucherexchange_click();
                        Common.Sleep(ba, this, 250);
                        this.state = 15;
                        return;
                    case 15:
                        this.state = 9;
                        Common.WaitFor("complete", ba, this, parent._getvoucherpricelist());
                        this.state = 16;
                        return;
                    case 16:
                        this.state = 9;
                        _success = (Boolean) result[0];
                        parent._vipaccountstate();
                        if (true) break;
                    case 8:
                        this.state = 9;
                        parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(parent._loc._localize(_message)), BA.ObjectToCharSequence(parent._loc._localize("error")));
                        if (true) break;
                    case 9:
                        this.state = 12;
                        if (true) break;
                    case 11:
                        this.state = 12;
                        if (true) break;

                    case 12:
                        this.state = -1;
                        if (true) break;
                }
            }
        }
    }

    /**
     * Starts the purchase and returns a wrapper the caller can Wait For; the resumable sub runs up
     * to its HTTP wait before this returns.
     */
    public Common.ResumableSubWrapper _buyvoucherapicall(String _voucherid) throws Exception {
        ResumableSub_buyVoucherApiCall rsub = new ResumableSub_buyVoucherApiCall(this, _voucherid);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_buyVoucherApiCall extends BA.ResumableSub {
        public ResumableSub_buyVoucherApiCall(pagevip parent, String _voucherid) {
            this.parent = parent;
            this._voucherid = _voucherid;
        }

        pagevip parent;
        String _voucherid;
        String _link = "";
        Map _jsoncomplete = null;
        httpjob _j = null;
        String _s = "";
        boolean _data = false;
        String _message = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        Common.LogImpl("547448065", "buyVoucherApiCall", Colors.Magenta);
                        parent._voucherpricelist.Initialize();
                        // The body carries the voucher id with the client's phone, app id, domain
                        // and API token from main, serialized as JSON.
                        _link = main._serverlink + "Api2/ClientChangePointsForVoucher";
                        _jsoncomplete = new Map();
                        _jsoncomplete.Initialize();
                        _jsoncomplete.Put("VoucherId", _voucherid);
                        _jsoncomplete.Put("ClientPhone", main._phoneclient);
                        _jsoncomplete.Put("DevAppGuid", main._appguid);
                        _jsoncomplete.Put("domainShort", main._domainshort);
                        _jsoncomplete.Put("apiToken", main._apitoken);
                        _j = new httpjob();
                        // The job's target is this page, and Wait For on jobdone resumes in state
                        // 9 with the finished job.
                        _j._initialize(ba, "SendJson", parent);
                        _j._poststring(_link, ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _jsoncomplete.getObject())).ToString());
                        // The content type is set after PostString because that call creates the
                        // request object changed here.
                        _j._getrequest().SetContentType("application/json");
                        Common.WaitFor("jobdone", ba, this, _j);
                        this.state = 9;
                        return;
                    case 9:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        if (true) break;
                    case 1:
                        this.state = 8;
                        // If the HTTP job fails, its error message is returned, and the caller
                        // shows it as an error.
                        if (_j._success) {
                            this.state = 3;
                        } else _message = _j._errormessage;
                        if (true) break;
                    case 3:
                        this.state = 4;
                        _s = _j._getstring();
                        Common.LogImpl("547448085", _s, 0);
                        // The reply is parsed once per key: data is read as a boolean and message
                        // as text, so a reply of data true and message ok gives true and "ok".
                        _data = BA.ObjectToBoolean(((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _s)).ToMap().Get("data"));
                        _message = BA.ObjectToString(((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _s)).ToMap().Get("message"));
                        if (true) break;
                    case 4:
                        this.state = 7;
                        // When data is true the sub returns an empty string, which the caller
                        // treats as success, and any server message is dropped; otherwise it falls
                        // through to state 8 and returns the server message.
                        if (_data) {
                            this.state = 6;
                        }
                        if (true) break;
                    case 6:
                        this.state = 7;
                        _j._release();
                        Common.ReturnFromResumableSub(this, "");
                        return;

                    case 7:
                        this.state = 8;
                        if (true) break;

                    case 8:
                        this.state = -1;
                        // Reached on HTTP failure or when data is false; the job is released
                        // before the message is handed back.
                        _j._release();
                        Common.ReturnFromResumableSub(this, _message);
                        return;
                }
            }
        }
    }

    /**
     * Starts the page build sequence; Appear calls it after its 300 ms delay.
     */
    public void _desingefect() throws Exception {
        ResumableSub_DesingEfect rsub = new ResumableSub_DesingEfect(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_DesingEfect extends BA.ResumableSub {
        public ResumableSub_DesingEfect(pagevip parent) {
            this.parent = parent;
        }

        pagevip parent;
        String _urlwithlang = "";
        boolean _success = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 2;
                        // Old views are removed before designVip is loaded, so each appearance
                        // builds one fresh copy instead of stacking layouts.
                        parent._pnlanimalpha.RemoveAllViews();
                        parent._pnlanimalpha.LoadLayout("designVip", ba);
                        Common.LogImpl("547185925", "loc.Language: " + parent._loc._getlanguage(), 0);
                        // The whole root is localized after the load, so the newly loaded views
                        // are translated too.
                        parent._loc._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._root.getObject()));
                        // Example: with language code en the page loaded is main._vipurl followed
                        // by en.html.
                        _urlwithlang = main._vipurl + parent._loc._getlanguage() + ".html";
                        Common.LogImpl("547185930", "urlWithLang " + _urlwithlang, 0);
                        // loadPage runs up to its own Sleep and returns, so the labels and the
                        // fade-in go on while the web page loads.
                        parent._loadpage(_urlwithlang, Common.False);
                        // The labels first show the totals already stored on the main page, before
                        // the price list request refreshes them.
                        parent._vipaccountstate();
                        // The panel is hidden now and faded in over 300 ms after a 500 ms pause,
                        // so the page appears with a fade.
                        parent._pnlanimalpha.setVisible(Common.False);
                        Common.Sleep(ba, this, 500);
                        return;
                    case 2:
                        this.state = 3;
                        Common.LogImpl("547185939", "PnlAnimAlpha", 0);
                        parent._pnlanimalpha.SetVisibleAnimated(300, Common.True);
                        // The price list is awaited while the panel fades in; the sub resumes in
                        // state 3 with its result.
                        Common.WaitFor("complete", ba, this, parent._getvoucherpricelist());
                        return;
                    case 3:
                        this.state = -1;
                        _success = (Boolean) result[0];
                        // The labels show the points and voucher the price list request just read.
                        parent._vipaccountstate();
                        if (true) break;
                }
            }
        }
    }

    /**
     * Returns a wrapper the caller can Wait For; it completes once the list view has been rebuilt.
     */
    public Common.ResumableSubWrapper _getvoucherpricelist() throws Exception {
        ResumableSub_GetVoucherPriceList rsub = new ResumableSub_GetVoucherPriceList(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_GetVoucherPriceList extends BA.ResumableSub {
        public ResumableSub_GetVoucherPriceList(pagevip parent) {
            this.parent = parent;
        }

        pagevip parent;
        boolean _success = false;
        BA.IterableList group;
        int index;
        int groupLen;
        Object _item = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        // A new list replaces the old one, so earlier offers are not listed twice;
                        // the list view is cleared only when it is initialized, since its layout
                        // may not be loaded yet.
                        parent._voucherpricelist = new List();
                        parent._voucherpricelist.Initialize();
                        parent._voucherpricelist.Clear();
                        if (true) break;
                    case 1:
                        this.state = 4;
                        if (parent._xclvvoucherpricelist.IsInitialized()) {
                            this.state = 3;
                        }
                        if (true) break;
                    case 3:
                        this.state = 4;
                        parent._xclvvoucherpricelist._clear();
                        if (true) break;

                    case 4:
                        this.state = 5;
                        // The request fills _voucherpricelist before the loop below reads it.
                        Common.WaitFor("complete", ba, this, parent._voucherpricelistapicall());
                        this.state = 9;
                        return;
                    case 9:
                        this.state = 5;
                        _success = (Boolean) result[0];
                        if (true) break;
                    case 5:
                        this.state = 8;
                        // Loop over the filled list by index: groupLen is read once, state 10
                        // tests the index, state 7 adds a row and state 11 advances. With 3 offers
                        // rows 0, 1 and 2 are added; with none the loop ends at once.
                        group = parent._voucherpricelist;
                        index = 0;
                        groupLen = group.getSize();
                        this.state = 10;
                        if (true) break;
                    case 10:
                        this.state = 8;
                        if (index < groupLen) {
                            this.state = 7;
                            _item = group.Get(index);
                        }
                        if (true) break;
                    case 11:
                        this.state = 10;
                        index++;
                        if (true) break;
                    case 7:
                        this.state = 11;
                        parent._generatevoucheritem((_voucherpriceitem) _item);
                        // The row panel is added with the offer's voucherExchangeId as its value,
                        // which the item click later receives.
                        parent._xclvvoucherpricelist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._generatevoucheritem((_voucherpriceitem) _item).getObject()), ((_voucherpriceitem) _item).voucherExchangeId);
                        if (true) break;

                    case 8:
                        this.state = -1;
                        // The list view is made visible after the rows are added, and the sub
                        // completes with True whatever the request returned.
                        parent._xclvvoucherpricelist._getbase().setVisible(Common.True);
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;
                }
            }
        }
    }

    /**
     * Starts the price list request and returns a wrapper that completes with True or False.
     */
    public Common.ResumableSubWrapper _voucherpricelistapicall() throws Exception {
        ResumableSub_voucherPriceListApiCall rsub = new ResumableSub_voucherPriceListApiCall(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_voucherPriceListApiCall extends BA.ResumableSub {
        public ResumableSub_voucherPriceListApiCall(pagevip parent) {
            this.parent = parent;
        }

        pagevip parent;
        int limit;
        int step;
        int _authorized = 0;
        String _link = "";
        Map _jsoncomplete = null;
        httpjob _j = null;
        String _s = "";
        boolean _jsonsuccess = false;
        Map _data = null;
        List _pricelist = null;
        int _i = 0;
        Map _item = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        Common.LogImpl("547382529", "voucher pricelist api call", Colors.Magenta);
                        _authorized = 0;
                        parent._voucherpricelist.Initialize();
                        // Posts the client's phone, app id, domain and API token from main as JSON
                        // to the voucher data endpoint; Wait For resumes in state 33 with the
                        // finished job.
                        _link = main._serverlink + "Api2/GetClientVoucherData";
                        _jsoncomplete = new Map();
                        _jsoncomplete.Initialize();
                        _jsoncomplete.Put("ClientPhone", main._phoneclient);
                        _jsoncomplete.Put("DevAppGuid", main._appguid);
                        _jsoncomplete.Put("domainShort", main._domainshort);
                        _jsoncomplete.Put("apiToken", main._apitoken);
                        _j = new httpjob();
                        _j._initialize(ba, "SendJson", parent);
                        _j._poststring(_link, ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _jsoncomplete.getObject())).ToString());
                        _j._getrequest().SetContentType("application/json");
                        Common.WaitFor("jobdone", ba, this, _j);
                        this.state = 33;
                        return;
                    case 33:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        if (true) break;
                    case 1:
                        this.state = 32;
                        // An HTTP failure goes straight to state 32, which releases the job and
                        // returns False.
                        if (_j._success) {
                            this.state = 3;
                        }
                        if (true) break;
                    case 3:
                        this.state = 4;
                        _s = _j._getstring();
                        // The reply's success flag decides the branch: false sends the user to
                        // phone authorization and returns False, true goes on to read the data
                        // object.
                        _jsonsuccess = BA.ObjectToBoolean(((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _s)).ToMap().Get("success"));
                        if (true) break;
                    case 4:
                        this.state = 31;
                        if (_jsonsuccess == Common.False) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        if (true) break;
                    case 6:
                        this.state = 31;
                        parent._phoneauthshow();
                        if (true) break;

                    case 8:
                        this.state = 9;
                        if (true) break;

                    case 9:
                        this.state = 30;
                        // A reply with no data object leaves the list empty and the stored totals
                        // unchanged, and still returns True.
                        if (((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _s)).ToMap().Get("data") != null) {
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 12;
                        _data = new Map();
                        _data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _s)).ToMap().Get("data"));
                        if (true) break;

                    case 12:
                        this.state = 15;
                        // Each of rewardPoints, voucher and vouchersValues is read only when
                        // present, so a partial reply updates only what it carries. The numbers
                        // are cut to int, so 150.0 becomes 150.
                        if (_data.Get("rewardPoints") != null) {
                            this.state = 14;
                        }
                        if (true) break;
                    case 14:
                        this.state = 15;
                        b4xpages._mainpage(ba)._viprewardpoints = (int) BA.ObjectToNumber(_data.Get("rewardPoints"));
                        if (true) break;

                    case 15:
                        this.state = 18;
                        if (_data.Get("voucher") != null) {
                            this.state = 17;
                        }
                        if (true) break;

                    case 17:
                        this.state = 18;
                        b4xpages._mainpage(ba)._vipvoucher = (int) BA.ObjectToNumber(_data.Get("voucher"));
                        if (true) break;

                    case 18:
                        this.state = 29;
                        if (_data.Get("vouchersValues") != null) {
                            this.state = 20;
                        }
                        if (true) break;

                    case 20:
                        this.state = 21;
                        _pricelist = new List();
                        _pricelist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _data.Get("vouchersValues"));
                        if (true) break;

                    case 21:
                        this.state = 28;
                        this.step = 1;
                        // The loop runs _i from 0 to size minus 1 in steps of 1; for an empty
                        // array the limit is -1 and no offer is added.
                        this.limit = _pricelist.getSize() - 1;
                        _i = 0;
                        this.state = 34;
                        if (true) break;
                    case 34:
                        this.state = 28;
                        if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 23;
                        if (true) break;
                    case 35:
                        this.state = 34;
                        _i += step;
                        if (true) break;

                    case 23:
                        this.state = 24;
                        // Each offer object is logged before it is converted.
                        Common.LogImpl("547382574", BA.ObjectToString((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _pricelist.Get(_i))), Colors.Blue);
                        if (true) break;

                    case 24:
                        this.state = 27;
                        if ((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _pricelist.Get(_i)) != null) {
                            this.state = 26;
                        }
                        if (true) break;
                    case 26:
                        this.state = 27;
                        _item = new Map();
                        _item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _pricelist.Get(_i));
                        // Maps the offer keys onto the item: pointsCost becomes price,
                        // voucherValue becomes voucher and id becomes voucherExchangeId, so
                        // pointsCost 500, voucherValue 100 and id a1 give an offer of voucher 100
                        // for 500 points.
                        parent._voucherpricelist.Add(parent._createvoucheritem((int) BA.ObjectToNumber(_item.Get("pointsCost")), (int) BA.ObjectToNumber(_item.Get("voucherValue")), BA.ObjectToString(_item.Get("id"))));
                        if (true) break;

                    case 27:
                        this.state = 35;
                        if (true) break;
                    case 28:
                        this.state = 29;
                        if (true) break;

                    case 29:
                        this.state = 30;
                        if (true) break;

                    case 30:
                        this.state = 31;
                        _j._release();
                        // Reached after the data is read or when there is no data object; the job
                        // is released and True returned.
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;

                    case 31:
                        this.state = 32;
                        if (true) break;

                    case 32:
                        this.state = -1;
                        _j._release();
                        // Reached on HTTP failure or a success flag of false; the job is released
                        // and False returned.
                        Common.ReturnFromResumableSub(this, Common.False);
                        return;
                }
            }
        }
    }

    /**
     * Builds one list row 60 dip high and as wide as the exchange overlay, loads the item layout
     * into it and returns it as a panel for the list view.
     */
    public PanelWrapper _generatevoucheritem(_voucherpriceitem _vpi) throws Exception {
        B4XViewWrapper _pnlvoucherexchangeitem = null;
        int _itemheight = 0;
        _pnlvoucherexchangeitem = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _itemheight = Common.DipToCurrent(60);
        _pnlvoucherexchangeitem.SetLayoutAnimated(0, 0, 0, _pnlvoucherexchange.getWidth(), _itemheight);
        _pnlvoucherexchangeitem.LoadLayout("itemVoucherExchange", ba);
        // The label fields are written right after LoadLayout, so the text goes to this row's
        // labels. Example: price 500 and voucher 100 give the localized "for", 500 and the
        // localized "points", and the localized "Buy voucher" followed by 100.
        _lblvippointsexchange.setText(BA.ObjectToCharSequence(_loc._localize("for") + " " + BA.NumberToString(_vpi.price) + " " + _loc._localize("points")));
        _lblvipvoucherexchange.setText(BA.ObjectToCharSequence(_loc._localize("Buy voucher") + " " + BA.NumberToString(_vpi.voucher)));
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnlvoucherexchangeitem.getObject());
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored first so it is available inside the called sub. Only
        // B4XPage_Created is dispatched here; any other name returns SubNotFound.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
