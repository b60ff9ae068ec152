/*
 * Runs a B4XPages screen that lists the user's taxi rides and lets them act on one. changefilter
 * picks a request type, and ResumableSub_Consult_History posts a JSON request to the server. It
 * turns each returned ride map into a _myviajesgo record and adds it to the preoptimized list,
 * which later calls _xclvhistorialviajes_visiblerangechanged to inflate and fill layouts only for
 * visible rows. Tapping a row opens popupForRides, which can open, review or repeat the ride, or
 * show its PDF receipt in a WebView through loadPdf. _resetlayout rebuilds the layout on every
 * appear, so a view reference kept from an earlier appear points at removed views. Each
 * asynchronous step is a resumable state machine: resume runs until a Wait For or Sleep, returns,
 * and is re-entered later with the awaited value in result.
 */
package cz.dorroro.TaxiElefant;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class mytrips extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so the sub lookup table is built by the first instance and then reused by every
	 * later instance of this page.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Creates the BA context only on the first call, so calling it again keeps the existing
	 * context but still reruns class_globals and resets every field below. In shell mode
	 * class_globals is called by reflection; otherwise it is raised as an event through the BA.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "cz.dorroro.TaxiElefant.mytrips");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", mytrips.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}
 
	/**
	 * One ride as shown in the history list and passed to the action popup. Time fields hold text
	 * already formatted for display, and an empty string means the server gave no usable value.
	 */
	public static class _myviajesgo{
		public boolean IsInitialized;
		public String Ordered;
		public String Started;
		public String Finished;
		public String PickupTime;
		public String Conductor;
		public String DirInicio;
		public String DirFinal;
		public String TipoPay;
		public String Currency;
		public String PrecioTravel;
		public String Plate;
		public String CalificaViaje;
		public String FotoDrivers;
		public boolean canceled;
		public String Enigma;
		public boolean paid;
		public String id_Services;
		public anywheresoftware.b4a.objects.collections.List Deliveries;
		/**
		 * Must be called before use: it sets every text field to an empty string so that later
		 * equals checks never meet null, and it gives Deliveries a fresh wrapper that the factory
		 * replaces.
		 */
		public void Initialize() {
			IsInitialized = true;
			Ordered = "";
			Started = "";
			Finished = "";
			PickupTime = "";
			Conductor = "";
			DirInicio = "";
			DirFinal = "";
			TipoPay = "";
			Currency = "";
			PrecioTravel = "";
			Plate = "";
			CalificaViaje = "";
			FotoDrivers = "";
			canceled = false;
			Enigma = "";
			paid = false;
			id_Services = "";
			Deliveries = new anywheresoftware.b4a.objects.collections.List();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public firebasemessaging _firebasemessaging = null;
	public httputils2service _httputils2service = null;
	/**
	 * The visible list control; _pclv wraps it and decides which rows get real content.
	 */
	public customlistview _xclvhistorialviajes = null;
	public preoptimizedclv _pclv = null;
	public bitmapsasync _imageloader = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlbasehistorial = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlsinviajes = null;
	public jhrformato _formatter = null;
	public jhrimageview _jhrimagemapa = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnamedrivertrip = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblinitialtaddresstrip = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblfinaladdressjourney = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblpricetravel = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblqualifytravel = null;
	public jhrimageview _jhrimagedriver = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblplacatrip = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbltypepaymenttrip = null;
	/**
	 * These label and panel fields are rebound by each LoadLayout of the row layout, so at any
	 * moment they refer to the views of the most recently loaded layout.
	 */
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbldriver = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbldatetimetrip = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblstartedvalue = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblfinishedvalue = null;
	public localizator _loc = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblfechaviajes = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblmytripssubtitle = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblfinished = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcanceled = null;
	/**
	 * Holds the filter label exactly as it was shown, in the language active at that time, not a
	 * numeric code; b4xpage_appear and the payment badge colouring both compare against this text.
	 */
	public String _filter = "";
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnltypepaymenttrip = null;
	public anywheresoftware.b4a.objects.WebViewWrapper _wkwebviewinfo = null;
	public WebViewSettings _webviewsettings = null;
	public WebViewExtras _webviewextras = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlsalir = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlpdfview = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlweb = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlwebsalir = null;
	public jhrviewsutils _jhrviewsutils = null;
	public keeprunningservice _keeprunningservice = null;
	public starter _starter = null;
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public xuiviewsutils _xuiviewsutils = null;

/**
 * Replaces every view and helper with a new, not yet initialized wrapper; the views become usable
 * only after a layout load binds them.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_xclvhistorialviajes = new customlistview();
_pclv = new preoptimizedclv();
_imageloader = new bitmapsasync();
_pnlbasehistorial = new PanelWrapper();
_pnlsinviajes = new B4XViewWrapper();
_formatter = new jhrformato();
_jhrimagemapa = new jhrimageview();
_lblnamedrivertrip = new LabelWrapper();
_lblinitialtaddresstrip = new LabelWrapper();
_lblfinaladdressjourney = new LabelWrapper();
_lblpricetravel = new LabelWrapper();
_lblqualifytravel = new LabelWrapper();
_jhrimagedriver = new jhrimageview();
_lblplacatrip = new LabelWrapper();
_lbltypepaymenttrip = new LabelWrapper();
_lbldriver = new B4XViewWrapper();
_lbldatetimetrip = new LabelWrapper();
_lblstartedvalue = new B4XViewWrapper();
_lblfinishedvalue = new B4XViewWrapper();
_loc = new localizator();
_lblfechaviajes = new B4XViewWrapper();
_lblmytripssubtitle = new B4XViewWrapper();
_lblfinished = new B4XViewWrapper();
_pnlcanceled = new B4XViewWrapper();
_filter = "";
_pnltypepaymenttrip = new B4XViewWrapper();
_wkwebviewinfo = new WebViewWrapper();
_webviewsettings = new WebViewSettings();
_webviewextras = new WebViewExtras();
_pnlsalir = new PanelWrapper();
_pnlpdfview = new B4XViewWrapper();
_pnlweb = new B4XViewWrapper();
_pnlwebsalir = new B4XViewWrapper();
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched here. Any other sub name returns SubNotFound, so the
 * remaining page events reach their handlers by the framework's own lookup.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
/**
 * Starts the close-request handler; the caller receives a wrapper that completes when the
 * resumable returns its value.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Intercepts the system close of the page. It runs the same path as the back label and then
 * returns False, which tells B4XPages not to close the page itself.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(mytrips parent) {
this.parent = parent;
}
mytrips parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("543122689","B4XPage_CloseRequest",0);
parent._lblback_click();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;
    }
}
}
}
/**
 * Fetches the ride list for one request type and fills the list. _typ 0 asks GetHistory; any other
 * value asks GetMyRides, where 1 and 2 are sent as MyRidesType and every other value sends no type
 * at all.
 */
public static class ResumableSub_Consult_History extends BA.ResumableSub {
public ResumableSub_Consult_History(mytrips parent,int _typ) {
this.parent = parent;
this._typ = _typ;
}
mytrips parent;
int _typ;
/**
 * Fixed row height used for every added item: 176 dip, converted to pixels for the current screen.
 */
int _height = 0;
String _link = "";
anywheresoftware.b4a.objects.collections.Map _data = null;
int _typefilter = 0;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _json = null;
anywheresoftware.b4a.objects.collections.List _jsondata = null;
boolean _jsonsuccess = false;
anywheresoftware.b4a.objects.collections.List _rides = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _ride = null;
boolean _canceled = false;
boolean _paid = false;
String _orderrecievedtimestring = "";
long _orderrecievedtime = 0L;
String _pickuptimestring = "";
long _pickuptime = 0L;
String _starttimestring = "";
long _starttime = 0L;
String _endtimestring = "";
long _endtime = 0L;
/**
 * Iteration state for the for-each over the rides. It lives in fields so that the loop position
 * survives between resume calls.
 */
BA.IterableList _ridesgroup;
int _ridesindex;
int _ridescount;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The visible list is cleared before the request, so a failed request leaves it empty rather than
// showing the previous filter's rides.
parent._xclvhistorialviajes._clear();
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (176));
 if (true) break;

case 1:
this.state = 16;
if (_typ==0) { 
this.state = 3;
}
else {
this.state = 5;
}if (true) break;

// Past rides: the request carries only the four identity keys.
case 3:
this.state = 16;
_link = parent._main._serverlink+"Api2/GetHistory";
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("ApiToken"),(Object)(parent._main._apitoken),(Object)("DomainShort"),(Object)(parent._main._domainshort),(Object)("ClientPhone"),(Object)(parent._main._phoneclient),(Object)("DevAppGUID"),(Object)(parent._main._appguid)});
 if (true) break;

// Trace for changefilter with Current, which passes 3: _typefilter starts at 0, the 1-or-2 test
// fails, so it stays 0 and the request goes out without MyRidesType.
case 5:
this.state = 6;
_typefilter = (int) (0);
 if (true) break;

case 6:
this.state = 9;
if (_typ==1 || _typ==2) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_typefilter = _typ;
 if (true) break;

case 9:
this.state = 10;
// _data is replaced in case 12 or 14; this empty map is never sent.
_link = parent._main._serverlink+"Api2/GetMyRides";
_data = new anywheresoftware.b4a.objects.collections.Map();
 if (true) break;

case 10:
this.state = 15;
// A non-zero filter, which is only possible for 1 or 2, adds MyRidesType to the four identity
// keys.
if (_typefilter!=0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("ApiToken"),(Object)(parent._main._apitoken),(Object)("DomainShort"),(Object)(parent._main._domainshort),(Object)("ClientPhone"),(Object)(parent._main._phoneclient),(Object)("DevAppGUID"),(Object)(parent._main._appguid),(Object)("MyRidesType"),(Object)(_typefilter)});
// the request map carries the API token, so only the endpoint is logged
anywheresoftware.b4a.keywords.Common.LogImpl("542860572",_link,anywheresoftware.b4a.keywords.Common.Colors.Green);
 if (true) break;

case 14:
this.state = 15;
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("ApiToken"),(Object)(parent._main._apitoken),(Object)("DomainShort"),(Object)(parent._main._domainshort),(Object)("ClientPhone"),(Object)(parent._main._phoneclient),(Object)("DevAppGUID"),(Object)(parent._main._appguid)});
anywheresoftware.b4a.keywords.Common.LogImpl("542860575",_link,anywheresoftware.b4a.keywords.Common.Colors.Green);
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.LogImpl("542860580",_link,0);
_j = new httpjob();
_j._initialize(ba,"SendJson",parent);
// The map is serialised to a JSON string and posted, and the content type is set after poststring
// has created the request object. Execution then suspends until the jobdone event for this job
// arrives in case 77.
_j._poststring(_link,((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _data.getObject())).ToString());
_j._getrequest().SetContentType("application/json");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 77;
return;
case 77:
this.state = 17;
_j = (httpjob) result[0];
 if (true) break;

case 17:
this.state = 76;
// An unsuccessful HTTP job skips straight to case 76, which still releases the job and commits the
// list.
if (_j._success) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.LogImpl("542860588",_j._getstring(),anywheresoftware.b4a.keywords.Common.Colors.Blue);
 if (true) break;

case 20:
this.state = 75;
// An empty body skips parsing, because converting an empty string to a map would fail.
if (_j._getstring()!= null && _j._getstring().equals("")==false) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_json = new anywheresoftware.b4a.objects.collections.Map();
_json = ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _j._getstring())).ToMap();
 if (true) break;

case 23:
this.state = 74;
if (_json!= null) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_jsondata = new anywheresoftware.b4a.objects.collections.List();
// The response must be a JSON object with a data array and a success flag; ObjectToBoolean
// converts the success value.
_jsondata = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_json.Get((Object)("data"))));
_jsonsuccess = BA.ObjectToBoolean(_json.Get((Object)("success")));
 if (true) break;

case 26:
this.state = 73;
// An explicit false success is treated as a request to re-authorise the phone, and no rides are
// shown. A true success with no data array leaves the list empty and the no-rides panel unchanged.
if (_jsonsuccess==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 28;
}else if (_jsondata!= null) { 
this.state = 30;
}if (true) break;

case 28:
this.state = 73;
parent._phoneauthshow();
 if (true) break;

case 30:
this.state = 31;
_rides = new anywheresoftware.b4a.objects.collections.List();
_rides = _jsondata;
if (true) break;

case 31:
this.state = 36;
// The no-rides panel is shown only when the server returned an empty array, and it is hidden
// otherwise.
if (_rides.getSize()==0) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
parent._pnlsinviajes.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 35:
this.state = 36;
parent._pnlsinviajes.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 36:
this.state = 37;
_i = (int) (0);
if (true) break;

case 37:
this.state = 72;
// Case 78 tests the index and loads the next ride map. Case 79 increments it and leads back to
// case 78, and case 71 routes each finished item to case 79.
_ride = new anywheresoftware.b4a.objects.collections.Map();
_ridesgroup = _rides;
_ridesindex = 0;
_ridescount = _ridesgroup.getSize();
this.state = 78;
if (true) break;

case 78:
this.state = 72;
if (_ridesindex < _ridescount) {
this.state = 39;
_ride = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_ridesgroup.Get(_ridesindex)));
}if (true) break;

case 79:
this.state = 78;
_ridesindex++;
if (true) break;

case 39:
this.state = 40;
 if (true) break;

case 40:
this.state = 71;
// Only the first 50 rides are added. Later rides are still visited by the loop, but their items
// are skipped because _i stops growing at 50.
if (_i<50) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_canceled = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 43:
this.state = 46;
// Each optional field is read only when it is present and is not the text "null"; otherwise the
// default set just before it stays in place.
if (_ride.Get((Object)("cancelled"))!= null && _ride.Get((Object)("cancelled")).equals("null")==false) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
_canceled = BA.ObjectToBoolean(_ride.Get((Object)("cancelled")));
 if (true) break;

case 46:
this.state = 47;
_paid = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 47:
this.state = 54;
if (_ride.Get((Object)("paymentTypeName"))!= null && _ride.Get((Object)("paymentTypeName")).equals("null")==false) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = 53;
// Only these two payment type names count as already paid. Any other name, or a missing one,
// leaves _paid false.
if ((_ride.Get((Object)("paymentTypeName")).equals("CardThePay")) || (_ride.Get((Object)("paymentTypeName")).equals("CardGpe"))) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
_paid = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 55;
_orderrecievedtimestring = "";
 if (true) break;

case 55:
this.state = 58;
if (_ride.Get((Object)("orderRecievedTime"))!= null && _ride.Get((Object)("orderRecievedTime")).equals("null")==false) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
// Each server timestamp goes through the same two steps: it is parsed to ticks in UTC and then
// formatted as local date and time text.
_orderrecievedtime = parent._parsetimestringtolong(BA.ObjectToString(_ride.Get((Object)("orderRecievedTime"))));
_orderrecievedtimestring = parent._formatdatetime(_orderrecievedtime);
 if (true) break;

case 58:
this.state = 59;
_pickuptimestring = "";
 if (true) break;

case 59:
this.state = 62;
if (_ride.Get((Object)("driverPromisedPickupTime"))!= null && _ride.Get((Object)("driverPromisedPickupTime")).equals("null")==false) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
_pickuptime = parent._parsetimestringtolong(BA.ObjectToString(_ride.Get((Object)("driverPromisedPickupTime"))));
_pickuptimestring = parent._formatdatetime(_pickuptime);
 if (true) break;

case 62:
this.state = 63;
_starttimestring = "";
 if (true) break;

case 63:
this.state = 66;
if (_ride.Get((Object)("startTime"))!= null && _ride.Get((Object)("startTime")).equals("null")==false) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
_starttime = parent._parsetimestringtolong(BA.ObjectToString(_ride.Get((Object)("startTime"))));
_starttimestring = parent._formatdatetime(_starttime);
 if (true) break;

case 66:
this.state = 67;
_endtimestring = "";
 if (true) break;

case 67:
this.state = 70;
if (_ride.Get((Object)("endTime"))!= null && _ride.Get((Object)("endTime")).equals("null")==false) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
_endtime = parent._parsetimestringtolong(BA.ObjectToString(_ride.Get((Object)("endTime"))));
_endtimestring = parent._formatdatetime(_endtime);
 if (true) break;

case 70:
this.state = 71;
// Builds the record and adds it with its row height but with no views yet. The payment type and
// currency are localised here, while plate, rating and photo always receive the same fixed literal
// texts, so those row labels show those texts.
parent._pclv._additem(_height,0,parent._createmyviajesgo(_orderrecievedtimestring,_starttimestring,_endtimestring,_pickuptimestring,BA.ObjectToString(_ride.Get((Object)("driverNick"))),BA.ObjectToString(_ride.Get((Object)("pickupPlace"))),BA.ObjectToString(_ride.Get((Object)("destinationPlace"))),parent._loc._localize(BA.ObjectToString(_ride.Get((Object)("paymentTypeName")))),parent._loc._localize(BA.ObjectToString(_ride.Get((Object)("currency")))),BA.ObjectToString(_ride.Get((Object)("price"))),"SPZ - nemam","rating - nemam","photo - nemam",_canceled,BA.ObjectToString(_ride.Get((Object)("enigma"))),_paid,BA.ObjectToString(_ride.Get((Object)("id"))),(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_ride.Get((Object)("deliveries"))))));
_i = (int) (_i+1);
 if (true) break;

case 71:
this.state = 79;
 if (true) break;

case 72:
this.state = 73;
 if (true) break;

case 73:
this.state = 74;
 if (true) break;

case 74:
this.state = 75;
 if (true) break;

case 75:
this.state = 76;
 if (true) break;

case 76:
this.state = -1;
// Every path through the request ends here. The job is released whether or not it succeeded, and
// commit lets the preoptimized list lay out the items with 5 extra rows and no scrollbar.
_j._release();
parent._pclv._showscrollbar = anywheresoftware.b4a.keywords.Common.False;
parent._pclv._extraitems = (int) (5);
parent._pclv._commit();
if (true) break;
        }
    }
}
}
public void  _jobdone(httpjob _job) throws Exception{
}
public void  _complete(B4XViewWrapper.B4XBitmapWrapper _bitmap) throws Exception{
}
/**
 * Builds a named database command. Parameters is assigned only when an array is given, so a null
 * argument keeps whatever Initialize set.
 */
public main._dbcommand  _createcommand(String _name,Object[] _parameters) throws Exception{
main._dbcommand _cmd = null;
_cmd = new main._dbcommand();
_cmd.Initialize();
_cmd.Name = _name;
if (_parameters != null) {
_cmd.Parameters = _parameters;
}
return _cmd;
}
public dbrequestmanager  _createrequest() throws Exception{
return new dbrequestmanager();
}
/**
 * Converts an ISO-style server time to ticks. The text must not be null, because length() is
 * called on it first.
 */
public long  _parsetimestringtolong(String _timestring) throws Exception{
String _normalizedtime = "";
String _oldformat = "";
long _result = 0L;
_normalizedtime = "";
// Strings longer than 20 characters are cut to the first 19, which is the date, a T and hh:mm:ss,
// and then tagged +0000. Any fractional seconds or offset are therefore dropped, and the time is
// read as UTC. Strings of 20 characters or fewer only have a trailing Z replaced with +0000.
if (_timestring.length()>20) { 
_normalizedtime = _timestring.substring((int) (0),(int) (19))+"+0000";
 }else {
_normalizedtime = _timestring.replace("Z","+0000");
 };
// The T separator becomes a space to match the pattern set below.
_normalizedtime = _normalizedtime.replace("T"," ");
_oldformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
// Changes the process-wide DateTime date format only for this parse and then restores the previous
// one. If DateParse throws on text that does not fit the pattern, the exception leaves before the
// restore line runs.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyy-MM-dd HH:mm:ssZ");
_result = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_normalizedtime);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_oldformat);
return _result;
}
/**
 * Sets the global date and time formats and leaves them set, then formats the ticks with the
 * datetime formatter. The result is the date as dd.MM.yyyy followed by the time as HH:mm in the
 * device time zone.
 */
public String  _formatdatetime(long _ticks) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
return ""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(_ticks));
}
/**
 * Packs the arguments into a new record. Started, Finished and PickupTime keep their empty
 * defaults when the text "null" is passed, so the list shows a blank instead of that word.
 */
public _myviajesgo  _createmyviajesgo(String _ordered,String _started,String _finished,String _pickuptime,String _conductor,String _dirinicio,String _dirfinal,String _tipopay,String _currency,String _preciotravel,String _plate,String _calificaviaje,String _fotodrivers,boolean _canceled,String _enigma,boolean _paid,String _id_service,anywheresoftware.b4a.objects.collections.List _deliveries) throws Exception{
_myviajesgo _go = null;
_go = new _myviajesgo();
_go.Initialize();
_go.Ordered = _ordered;
if (_started.equals("null")==false) { 
_go.Started = _started;
 };
if (_finished.equals("null")==false) { 
_go.Finished = _finished;
 };
if (_pickuptime.equals("null")==false) { 
_go.PickupTime = _pickuptime;
 };
_go.Conductor = _conductor;
_go.DirInicio = _dirinicio;
_go.DirFinal = _dirfinal;
_go.TipoPay = _tipopay;
_go.paid = _paid;
_go.Currency = _currency;
_go.PrecioTravel = _preciotravel;
_go.Plate = _plate;
_go.CalificaViaje = _calificaviaje;
_go.FotoDrivers = _fotodrivers;
_go.canceled = _canceled;
_go.Enigma = _enigma;
_go.id_Services = _id_service;
_go.Deliveries = _deliveries;
return _go;
}
/**
 * The item value is the _myviajesgo stored by Consult_History. A ride counts as archived only when
 * the subtitle reads the localised "Past rides", which changefilter sets only for the Previous
 * filter.
 */
public String  _xclvhistorialviajes_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("543188225","openDetail",0);
anywheresoftware.b4a.keywords.Common.LogImpl("543188226",BA.NumberToString(_index)+", "+BA.ObjectToString(_value),0);
_popupforrides((_myviajesgo)(_value),_lblmytripssubtitle.getText().equals(_loc._localize("Past rides")));
return "";
}
public String  _xclvhistorialviajes_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
try {
// The preoptimized list returns the indices of rows that have just become visible and need
// content. Rows that leave the visible range are handled inside that helper.
BA.IterableList _indices = _pclv._visiblerangechanged(_firstindex,_lastindex);
int _count = _indices.getSize();
for (int _n = 0; _n < _count; _n++) {
int _itemindex = (int) BA.ObjectToNumber(_indices.Get(_n));
customlistview._clvitem _item = _xclvhistorialviajes._getrawlistitem(_itemindex);
B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
// A new panel is added to fill the whole item panel, and the row layout is loaded into it.
// LoadLayout must run before the setText calls below, because it rebinds the label fields to this
// row's views.
_item.Panel.AddView((View) _p.getObject(), 0, 0, _item.Panel.getWidth(), _item.Panel.getHeight());
_myviajesgo _go = (_myviajesgo) _item.Value;
_p.LoadLayout("ItemsHistorial", ba);
_loc._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p.getObject()));
_lbldatetimetrip.setText(BA.ObjectToCharSequence(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_go.Ordered))));
_lblstartedvalue.setText(BA.ObjectToCharSequence(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_go.Started))));
if (_go.canceled) {
_pnlcanceled.setVisible(anywheresoftware.b4a.keywords.Common.True);
} else {
_pnlcanceled.setVisible(anywheresoftware.b4a.keywords.Common.False);
}
// Finished time has priority; otherwise the promised pickup time is shown with its own caption,
// and with neither value both texts are cleared.
if (_go.Finished.equals("")==false) {
_lblfinishedvalue.setText(BA.ObjectToCharSequence(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_go.Finished))));
_lblfinished.setText(BA.ObjectToCharSequence(_loc._localize("Finished")));
} else if (_go.PickupTime.equals("")==false) {
_lblfinishedvalue.setText(BA.ObjectToCharSequence(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_go.PickupTime))));
_lblfinished.setText(BA.ObjectToCharSequence(_loc._localize("Pickup time")));
} else {
_lblfinishedvalue.setText(BA.ObjectToCharSequence(""));
_lblfinished.setText(BA.ObjectToCharSequence(""));
}
_lblplacatrip.setText(BA.ObjectToCharSequence(_go.Plate));
_lblinitialtaddresstrip.setText(BA.ObjectToCharSequence(_go.DirInicio));
_lblfinaladdressjourney.setText(BA.ObjectToCharSequence(_go.DirFinal));
// ObjectToString turns a missing price into the text "null", which shows as blank. Any other value
// must parse as a number; otherwise the exception ends this whole batch of rows at the catch
// below.
if (_go.PrecioTravel.equals("null")==false) {
_lblpricetravel.setText(BA.ObjectToCharSequence(_go.Currency+" "+_formatter._format(Double.parseDouble(_go.PrecioTravel))));
} else {
_lblpricetravel.setText(BA.ObjectToCharSequence(""));
}
// The highlighted badge colour is chosen when the Previous filter is active or the ride is paid,
// and in both cases only for rides that were not cancelled; cancelled rides always get the other
// colour and black text.
int _radius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21));
// past rides and paid rides get the highlighted payment badge
if (_filter.equals(_loc._localize("Previous")) && !_go.canceled) {
_pnltypepaymenttrip.SetColorAndBorder(-15429736,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,_radius);
_lbltypepaymenttrip.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
} else if (_go.paid && !_go.canceled) {
_pnltypepaymenttrip.SetColorAndBorder(-15429736,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,_radius);
_lbltypepaymenttrip.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
} else {
_pnltypepaymenttrip.SetColorAndBorder(-1250068,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,_radius);
_lbltypepaymenttrip.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
}
// The stored record itself is changed, so later renders and the popup see "Card" for this ride.
if (_go.TipoPay.equals("CardThePay")) {
_go.TipoPay = "Card";
}
_lbltypepaymenttrip.setText(BA.ObjectToCharSequence(_loc._localize(_go.TipoPay)));
// A driver nick that arrived as the text "null" hides both the driver caption and the name.
if (_go.Conductor.equals("null")==false) {
_lblnamedrivertrip.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbldriver.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblnamedrivertrip.setText(BA.ObjectToCharSequence(_go.Conductor));
} else {
_lblnamedrivertrip.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbldriver.setVisible(anywheresoftware.b4a.keywords.Common.False);
}
_lblqualifytravel.setText(BA.ObjectToCharSequence(_go.CalificaViaje));
}
} catch (Exception e) {
// Any failure while filling rows, such as an unparsable price, is logged and stops the remaining
// indices of this batch, which stay without content.
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("543057243",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
}
return "";
}
public void  _pnlfechasviajes_click() throws Exception{
ResumableSub_pnlFechasViajes_Click rsub = new ResumableSub_pnlFechasViajes_Click(this);
rsub.resume(ba, null);
}
/**
 * Offers the Current and Previous filters in a list dialog and applies the chosen text. Cancelling
 * the dialog leaves the filter and the list unchanged.
 */
public static class ResumableSub_pnlFechasViajes_Click extends BA.ResumableSub {
public ResumableSub_pnlFechasViajes_Click(mytrips parent) {
this.parent = parent;
}
mytrips parent;
anywheresoftware.b4a.objects.collections.List _options = null;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_options = new anywheresoftware.b4a.objects.collections.List();
_options.Initialize();
_options.Add((Object)(parent._loc._localize("Current")));
_options.Add((Object)(parent._loc._localize("Previous")));
anywheresoftware.b4a.keywords.Common.InputListAsync(_options,BA.ObjectToCharSequence(parent._loc._localize("Rides")),-1,ba,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
// The awaited inputlist_result delivers the chosen index, or DialogResponse.CANCEL when the dialog
// was dismissed.
_index = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_index!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("543712525","Vyberte filtr: "+BA.ObjectToString(_options.Get(_index)),0);
parent._changefilter(BA.ObjectToString(_options.Get(_index)));
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Maps a filter label to a request type: Previous to 0, Current to 3, Ongoing to 1 and Future to
 * 2. The localised "Close" is ignored entirely. Text matching none of the four still updates
 * _filter and the label but starts no request.
 */
public String  _changefilter(String _typ) throws Exception{
if ((_typ).equals(_loc._localize("Close"))==false) { 
_filter = _typ;
_lblfechaviajes.setText(BA.ObjectToCharSequence(_loc._localize(_typ)));
// Each case compares against the label localised now, so a stored _filter that is in another
// language does not match here.
switch (BA.switchObjectToInt(_typ,_loc._localize("Previous"),_loc._localize("Current"),_loc._localize("Ongoing"),_loc._localize("Future"))) {
case 0: {
_lblmytripssubtitle.setText(BA.ObjectToCharSequence(_loc._localize("Past rides")));
_consult_history((int) (0));
 break; }
case 1: {
_lblmytripssubtitle.setText(BA.ObjectToCharSequence(_loc._localize("Ongoing and future rides")));
_consult_history((int) (3));
 break; }
case 2: {
_lblmytripssubtitle.setText(BA.ObjectToCharSequence(_loc._localize("Ongoing rides")));
_consult_history((int) (1));
 break; }
case 3: {
_lblmytripssubtitle.setText(BA.ObjectToCharSequence(_loc._localize("Future rides")));
_consult_history((int) (2));
 break; }
}
 };
return "";
}
/**
 * Leaves the page through the main map. It clears the main page's ride detail key and hides the
 * list before handing control to the map page.
 */
public String  _lblback_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("543384833","lblBack_Click",0);
_b4xpages._mainpage(ba)._ridedetailenigma = "";
_xclvhistorialviajes._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
_b4xpages._mainpage(ba)._pagemainmap._getbackfrommytrips();
return "";
}
/**
 * Hides the receipt viewer over 300 ms; the WebView keeps its loaded page.
 */
public String  _pnlwebsalir_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("543450369","pnlWebSalir_Click",0);
_pnlpdfview.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public Object _initialize(BA ba) throws Exception {
innerInitialize(ba);
return this;
}
/**
 * Discards every view under the root and reloads the page layout, which rebinds all layout fields.
 * The image loader and the preoptimized list, with event prefix PCLV, are then set up for the new
 * list. The locale is forced from the main module's language before the new views are localised.
 */
public String  _resetlayout() throws Exception{
_root.RemoveAllViews();
_root.LoadLayout("DesingMyTrips",ba);
_imageloader._initialize(ba);
_pclv._initialize(ba,this,"PCLV",_xclvhistorialviajes);
_loc._forcelocale(_main._language);
anywheresoftware.b4a.keywords.Common.LogImpl("542663943","loc.Language: "+_loc._getlanguage(),0);
_loc._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _root.getObject()));
return "";
}
/**
 * Runs once when the page is created. Localisation strings come from strings.db in the assets. The
 * formatter's default format object is adjusted to group digits with a dot and keep at most one
 * fraction digit, and the first layout is then loaded.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
jhrformato._jhrformatdata _data = null;
_root = _root1;
_loc._initialize(ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"strings.db");
_formatter._initialize(ba);
_data = _formatter._getdefaultformat();
_data.AgrupaCharacter = ".";
_data.MaximumFractions = (int) (1);
_resetlayout();
return "";
}
/**
 * Rebuilds the layout on every appear and reloads the rides. An empty filter, the current
 * localised Current, or any of the listed fixed strings reloads Current. Every other stored
 * filter, including Ongoing and Future, reloads Previous.
 */
public String  _b4xpage_appear() throws Exception{
_resetlayout();
if ((_filter).equals("")) { 
_changefilter(_loc._localize("Current"));
 }else if(_filter.equals(_loc._localize("Current")) || _filter.equals("Current") || _filter.equals("Actuales") || _filter.equals("Aktu\u00e1ln\u00ed") || _filter.equals("Aktu\u00e1lne") || _filter.equals("Aktuell") || _filter.equals("Jelenlegi")) { 
_changefilter(_loc._localize("Current"));
 }else {
_changefilter(_loc._localize("Previous"));
 };
_xclvhistorialviajes._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the fetch and returns as soon as it first waits for the HTTP reply; the list is filled
 * later.
 */
public void  _consult_history(int _typ) throws Exception{
ResumableSub_Consult_History rsub = new ResumableSub_Consult_History(this,_typ);
rsub.resume(ba, null);
}
/**
 * Starts the action dialog for one ride. _archived is true when the Past rides list is shown.
 */
public void  _popupforrides(_myviajesgo _ride,boolean _archived) throws Exception{
ResumableSub_popupForRides rsub = new ResumableSub_popupForRides(this,_ride,_archived);
rsub.resume(ba, null);
}
/**
 * The options depend on the ride. OpenRide appears only for rides that are not archived and not
 * cancelled, RepeatRide only when the ride has more than one delivery, and ReviewRide with
 * OpenReciept only for archived rides that were not cancelled. For example, an archived, not
 * cancelled ride with 3 deliveries offers RepeatRide, ReviewRide and OpenReciept.
 */
public static class ResumableSub_popupForRides extends BA.ResumableSub {
public ResumableSub_popupForRides(mytrips parent,_myviajesgo _ride,boolean _archived) {
this.parent = parent;
this._ride = _ride;
this._archived = _archived;
}
mytrips parent;
anywheresoftware.b4a.objects.collections.List _options = null;
int _index = 0;
String _action = "";
String _url = "";
_myviajesgo _ride;
boolean _archived;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_options = new anywheresoftware.b4a.objects.collections.List();
_options.Initialize();
if (true) break;

case 1:
this.state = 4;
if (_archived==anywheresoftware.b4a.keywords.Common.False && _ride.canceled!=anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_options.Add((Object)(parent._loc._localize("OpenRide")));
 if (true) break;

case 4:
this.state = 11;
// A cancelled archived ride with at most one delivery reaches this dialog with an empty option
// list.
if (_ride.Deliveries!= null) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_ride.Deliveries.getSize()>1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_options.Add((Object)(parent._loc._localize("RepeatRide")));
 if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (_archived==anywheresoftware.b4a.keywords.Common.True && _ride.canceled!=anywheresoftware.b4a.keywords.Common.True) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_options.Add((Object)(parent._loc._localize("ReviewRide")));
_options.Add((Object)(parent._loc._localize("OpenReciept")));
 if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.InputListAsync(_options,BA.ObjectToCharSequence(parent._loc._localize("ChooseAction")),-1,ba,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", ba, this, null);
this.state = 29;
return;
case 29:
this.state = 15;
_index = (Integer) result[0];
if (true) break;

case 15:
this.state = 18;
// On cancel _action stays empty, so none of the branches below match and the popup ends with
// nothing done.
if (_index!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_action = BA.ObjectToString(_options.Get(_index));
 if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("543253791","action:"+_action,0);
if (true) break;

case 19:
this.state = 28;
// Actions are recognised by comparing localised texts, so the option texts added above and these
// comparisons must use the same keys.
if ((parent._loc._localize("OpenRide")).equals(_action)) { 
this.state = 21;
}else if((parent._loc._localize("ReviewRide")).equals(_action)) { 
this.state = 23;
}else if((parent._loc._localize("OpenReciept")).equals(_action)) { 
this.state = 25;
}else if((parent._loc._localize("RepeatRide")).equals(_action)) { 
this.state = 27;
}if (true) break;

case 21:
this.state = 28;
parent._b4xpages._mainpage(ba)._openride(_ride.Enigma,_archived);
 if (true) break;

case 23:
this.state = 28;
// The review page reads the ride id from main and the enigma key from the main page, so both are
// set before the page is shown.
parent._main._ridereviewid = _ride.id_Services;
parent._b4xpages._mainpage(ba)._ridereviewenigma = _ride.Enigma;
parent._b4xpages._showpage(ba,"QualifyDriver");
 if (true) break;

case 25:
this.state = 28;
// The receipt address is the API bucket, then the short domain, then /reciepts/, then the ride's
// enigma key with .pdf.
_url = parent._main._apibucket+parent._main._domainshort+"/reciepts/"+_ride.Enigma+".pdf";
anywheresoftware.b4a.keywords.Common.LogImpl("543253807",_url,0);
parent._loadpdf(_url);
 if (true) break;

case 27:
this.state = 28;
parent._b4xpages._mainpage(ba)._pagemainmap._repeatride(_ride);
// Sleep(0) gives the main map time to process repeatride before the page stack is reset to
// pageMainMap.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 30;
return;
case 30:
this.state = 28;
parent._b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
 if (true) break;

case 28:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _loadpdf(String _url) throws Exception{
ResumableSub_loadPdf rsub = new ResumableSub_loadPdf(this,_url);
rsub.resume(ba, null);
}
/**
 * Shows a receipt PDF. The URL is downloaded first only to learn whether it exists. On success the
 * WebView loads it through an online document viewer; on failure the panel closes and a message is
 * shown.
 */
public static class ResumableSub_loadPdf extends BA.ResumableSub {
public ResumableSub_loadPdf(mytrips parent,String _url) {
this.parent = parent;
this._url = _url;
}
mytrips parent;
httpjob _j = null;
String _url;
String _pdfurl = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The viewer panel starts appearing before the download check, and the failure branch hides it
// again at once.
parent._pnlpdfview.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._download(_url);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("543843591","exist",0);
parent._progress("Loading...");
// The 50 ms sleep lets the progress dialog draw before the WebView starts loading.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
this.state = 8;
return;
case 8:
this.state = 6;
// The viewer address is built from the receipt URL with embedded display turned on. The chrome
// client and DOM storage are set only after LoadUrl has started.
_pdfurl = "https://docs.google.com/gview?embedded=true&url="+_url;
parent._wkwebviewinfo.LoadUrl(_pdfurl);
parent._webviewextras.addWebChromeClient(ba, parent._wkwebviewinfo.getObject(),"MyEventName");
parent._webviewsettings.setDOMStorageEnabled((WebView)(parent._wkwebviewinfo.getObject()),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("wkwebviewinfo_pagefinished", ba, this, null);
this.state = 9;
return;
case 9:
this.state = 6;
// The page-finished event delivers the loaded URL, which overwrites _url; the progress dialog is
// hidden only after that event.
_url = (String) result[0];
parent._progresshide();
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("543843615","NOT EXIST",0);
parent._pnlpdfview.SetVisibleAnimated((int) (0),anywheresoftware.b4a.keywords.Common.False);
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._loc._localize("The reciept for this ride is not available.")),BA.ObjectToCharSequence(""));
if (true) break;

case 6:
this.state = -1;
// The job is released on both the found and the not-found path.
_j._release();
if (true) break;

            }
        }
    }
}
public void  _wkwebviewinfo_pagefinished(String _url) throws Exception{
}
/**
 * Shows a modal progress dialog; it stays until _progresshide is called.
 */
public String  _progress(String _msg) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence(_msg));
return "";
}
public String  _progresshide() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public void  _inputlist_result(int _index) throws Exception{
}
public void  _phoneauthshow() throws Exception{
ResumableSub_PhoneAuthShow rsub = new ResumableSub_PhoneAuthShow(this);
rsub.resume(ba, null);
}
/**
 * Sends the SMS through the main page's phone authorisation object, waits 200 ms and then shows
 * the PhoneAuthorization page. Consult_History reaches this when the server replies with success
 * false.
 */
public static class ResumableSub_PhoneAuthShow extends BA.ResumableSub {
public ResumableSub_PhoneAuthShow(mytrips parent) {
this.parent = parent;
}
mytrips parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._b4xpages._mainpage(ba)._phoneautorization._sendsms();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
this.state = 2;
return;
case 2:
this.state = 1;
parent._b4xpages._showpage(ba,"PhoneAuthorization");
if (true) break;

case 1:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Downloads an image and sets it on the given image view, unless the view has left its list row by
 * the time the data arrives.
 */
public void  _downloadandsetimage(String _url,jhrimageview _iv) throws Exception{
ResumableSub_DownloadAndSetImage rsub = new ResumableSub_DownloadAndSetImage(this,_url,_iv);
rsub.resume(ba, null);
}
public static class ResumableSub_DownloadAndSetImage extends BA.ResumableSub {
public ResumableSub_DownloadAndSetImage(mytrips parent,String _url,jhrimageview _iv) {
this.parent = parent;
this._url = _url;
this._iv = _iv;
}
mytrips parent;
String _url;
jhrimageview _iv;
httpjob _j = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        // Exceptions raised while catchState is non-zero are redirected to state 16, which logs
        // them; with catchState 0 they propagate to the caller.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._download(_url);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 18;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 17;
// The try block covers states 6 to 14; any failure inside it goes to case 16 instead of ending the
// sub.
this.catchState = 16;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 16;
if (true) break;

case 7:
this.state = 14;
// Decoding is skipped when the view's grandparent is no longer initialized, which happens once the
// row's content has been torn down.
if (_iv._mbase.getParent().getParent().IsInitialized()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The bitmap is decoded asynchronously at 500 by 500 dip, and the complete event returns it.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._imageloader._loadfromhttpjob(_j,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500))));
this.state = 20;
return;
case 20:
this.state = 10;
_bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) result[0];
if (true) break;

case 10:
this.state = 13;
// The check is repeated after decoding, because the row can be recycled while the bitmap is
// loading.
if (_bmp.IsInitialized() && _iv._mbase.getParent().IsInitialized()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_iv._setbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) _bmp.getObject()));
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 17;
 if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("543319311",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
 if (true) break;

case 18:
this.state = -1;
// The download job is released on every path, including failures.
_j._release();
if (true) break;
            
            }
        } 
        catch (Exception e) {
			if (catchState == 0)
				throw e;
			this.state = catchState;
			ba.setLastException(e);}
    }
}
}
}
