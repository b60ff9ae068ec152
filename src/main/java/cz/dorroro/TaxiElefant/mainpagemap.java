/*
 * Runs the map page as a B4XPage. _initialize builds the page's BA and its fresh view wrappers.
 * b4xpage_created then loads the layouts, adds the drawer, localizes the texts and starts GPS on
 * the main page. State is shared through main's static globals and through fields of the main page
 * (kvs2, selectedservicemaxamount, ridedetailenigma, pageweb). Opening a ride runs from
 * _resetlayout("openride") to _openridedetail, which posts to the server, waits for jobdone, and
 * then fills the driver panel or shows the search ripple. Each drawer entry closes the drawer
 * before it navigates.
 */
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The map page: the ride form and the driver of the opened ride, a left drawer whose entries open the
 * other pages, the start of the location updates, and the subs the other pages call to come back here.
 */
public class mainpagemap extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static, so every instance shares it. The first instance fills it through loadHtSubs and later
 * instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _pnldrawer = null;
public B4XViewWrapper _pnldriveraccepted = null;
public B4XViewWrapper _ridecreationformpnl = null;
public LabelWrapper _lbldrivernameaccept = null;
public LabelWrapper _lblplacaacepteddriver = null;
public LabelWrapper _lblclassvehicle = null;
public LabelWrapper _lblpriceacceptdriver = null;
public LabelWrapper _lbldrawername = null;
public LabelWrapper _lblpaytype = null;
public LabelWrapper _lblpickupplace = null;
public LabelWrapper _lbldestinationplace = null;
public ImageViewWrapper _imgdriverphoto = null;
public B4XViewWrapper _pnlsearchingservice = null;
public cz.dorroro.TaxiElefant.jhrrippleview _jhrrippleview1 = null;
public cz.dorroro.TaxiElefant.jh_addpasenger _jh_addpasenger1 = null;
public localizator _loc = null;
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

private void innerInitialize(BA _ba) throws Exception{
// The BA is built only once per instance. Calling _initialize again reruns class_globals but keeps
// the same BA.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.mainpagemap");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// Both branches run class_globals, reflectively in shell mode and as an event otherwise, and it
// replaces every view field with a new empty wrapper until the layouts load.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.mainpagemap.class).invoke(this, new Object[] {null});
}else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pnldrawer = new B4XViewWrapper();
_pnldriveraccepted = new B4XViewWrapper();
_ridecreationformpnl = new B4XViewWrapper();
_lbldrivernameaccept = new LabelWrapper();
_lblplacaacepteddriver = new LabelWrapper();
_lblclassvehicle = new LabelWrapper();
_lblpriceacceptdriver = new LabelWrapper();
_lbldrawername = new LabelWrapper();
_lblpaytype = new LabelWrapper();
_lblpickupplace = new LabelWrapper();
_lbldestinationplace = new LabelWrapper();
_imgdriverphoto = new ImageViewWrapper();
_pnlsearchingservice = new B4XViewWrapper();
_jhrrippleview1 = new cz.dorroro.TaxiElefant.jhrrippleview();
_jh_addpasenger1 = new cz.dorroro.TaxiElefant.jh_addpasenger();
_loc = new cz.dorroro.TaxiElefant.localizator();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
// The drawer is a code panel over the map's left side, hidden until the menu button opens it.
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
// This layout and "drawerLeft" supply the named views, such as the pay-type label and the driver
// panel, that the other subs use.
_root.LoadLayout("desingMapa",ba);
_pnldrawer = _xui.CreatePanel(ba,"pnlDrawer");
// DipToCurrent scales the width to the screen, so 280 dip at density 2 gives 560 px. The height is
// the root's height at creation time.
_root.AddView((android.view.View)(_pnldrawer.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (280)),_root.getHeight());
_pnldrawer.LoadLayout("drawerLeft",ba);
_pnldrawer.setVisible(Common.False);
// The localizator reads its strings from strings.db in the assets. Localizing runs after the
// drawer is added to root, so the drawer's texts are translated too.
_loc._initialize(ba,Common.File.getDirAssets(),"strings.db");
_loc._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_root.getObject())));
_b4xpages._mainpage(ba)._start_gps();
return "";
}
public String  _b4xpage_appear() throws Exception{
// Refreshed on every appearance, so a name changed on the profile page shows once the user comes
// back.
_lbldrawername.setText(BA.ObjectToCharSequence(main._nameclient));
// The counter's maximum is the one of the product chosen in the price list.
_jh_addpasenger1._setbuymax(_b4xpages._mainpage(ba)._selectedservicemaxamount);
return "";
}
public String  _lblmenu_click() throws Exception{
// Each tap flips the drawer's visibility with a 200 ms animation.
_pnldrawer.SetVisibleAnimated((int) (200),Common.Not(_pnldrawer.getVisible()));
return "";
}
public String  _pnldrawer_click() throws Exception{
return "";
}
public String  _closedrawer() throws Exception{
_pnldrawer.SetVisibleAnimated((int) (200),Common.False);
return "";
}
/**
 * The ride form is on this page, so this entry only closes the drawer.
 */
public String  _pnlorderridemenu_click() throws Exception{
_closedrawer();
return "";
}
public String  _pnlmytripsmenu_click() throws Exception{
_closedrawer();
_b4xpages._showpage(ba,"pageMyTrip");
return "";
}
public String  _pnlpricelistmenuleft_click() throws Exception{
_closedrawer();
_b4xpages._showpage(ba,"pageProducts");
return "";
}
public String  _pnlvipmenuleft_click() throws Exception{
_closedrawer();
_b4xpages._showpage(ba,"Vip");
return "";
}
// The same two addresses the login page builds; False makes the web page exit to the map.
public String  _pnlgdprmenuleft_click() throws Exception{
_closedrawer();
_b4xpages._showpage(ba,"pageWeb");
// For the language "cs", the first address is GdprUrl followed by "cs.html" and the second is
// GdprUrl2 followed by "cs".
_b4xpages._mainpage(ba)._pageweb._loadpage(main._gdprurl+_loc._getlanguage()+".html",main._gdprurl2+_loc._getlanguage(),Common.False);
return "";
}
public String  _pnlsignoffmenuleft_click() throws Exception{
_closedrawer();
_logout();
return "";
}
public String  _pnldrawerheader_click() throws Exception{
_closedrawer();
_b4xpages._showpage(ba,"ProfilePage");
return "";
}
// The wallet sends the choice back through ChageTypePay while StateResp is set.
public String  _lblpaytype_click() throws Exception{
main._stateresp = Common.True;
_b4xpages._showpage(ba,"Wallet");
return "";
}
/**
 * The wallet page calls this with the text of the chosen payment method; clearing the flag ends
 * the state set by the label click.
 */
public String  _chagetypepay(String _text) throws Exception{
main._stateresp = Common.False;
_lblpaytype.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _getbackfrommytrips() throws Exception{
// Removing the earlier pages means back does not return to the trips list.
_b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
return "";
}
public String  _getbackfromreview() throws Exception{
_b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
return "";
}
public String  _repeatride(cz.dorroro.TaxiElefant.mytrips._myviajesgo _ride) throws Exception{
// Hides the search and the driver panel first, so the repeated ride opens as a clean form holding
// the old pickup and destination.
_showsearching(Common.False);
_pnldriveraccepted.setVisible(Common.False);
_lblpickupplace.setText(BA.ObjectToCharSequence(_ride.DirInicio));
_lbldestinationplace.setText(BA.ObjectToCharSequence(_ride.DirFinal));
_ridecreationformpnl.setVisible(Common.True);
return "";
}
// The searching panel and its ripple, shown while the opened ride has no driver yet.
public String  _showsearching(boolean _show) throws Exception{
_pnlsearchingservice.setVisible(_show);
_jhrrippleview1._mbase.setVisible(_show);
if (_show) { 
_jhrrippleview1._start();
}else {
_jhrrippleview1._stop();
};
return "";
}
// Deletes the local user and the ride keys, then the login page replaces the page stack.
public String  _logout() throws Exception{
// DataUser.db is deleted from the internal directory. The kvs2 entries are overwritten with empty
// strings rather than removed.
Common.File.Delete(main._dirdatabase,"DataUser.db");
main._nameclient = "";
main._lastnameclient = "";
main._emailclient = "";
main._phoneclient = "";
main._iduserfirebase = "";
main._photoclient = "";
main._passclient = "";
main._city = "";
main._stateuser = "";
main._lastrideenigma = "";
main._lastrideid = "";
_b4xpages._mainpage(ba)._kvs2._put("lastRideEnigma",(Object)(""));
_b4xpages._mainpage(ba)._kvs2._put("lastRideId",(Object)(""));
_b4xpages._showpageandremovepreviouspages(ba,"pageStartLogin");
return "";
}
/**
 * Completes with whether the notification permission is granted.
 */
public Common.ResumableSubWrapper  _checkandrequestnotificationpermission() throws Exception{
ResumableSub_CheckAndRequestNotificationPermission rsub = new ResumableSub_CheckAndRequestNotificationPermission(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckAndRequestNotificationPermission extends BA.ResumableSub {
public ResumableSub_CheckAndRequestNotificationPermission(cz.dorroro.TaxiElefant.mainpagemap parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.mainpagemap parent;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp.CheckAndRequest(ba,"android.permission.POST_NOTIFICATIONS");
// The page receives the result as b4xpage_permissionresult; result[0] is the permission name and
// result[1] the grant flag.
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
Common.ReturnFromResumableSub(this,(Boolean) result[1]);
return;
}
}
}
}
public String  _resetlayout(String _what) throws Exception{
// Only "openride" does anything; any other value returns without a change.
if ((_what).equals("openride")) { 
_b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
// The enigma is read from the main page after the page stack has been reset.
_openridedetail(_b4xpages._mainpage(ba)._ridedetailenigma);
 };
return "";
}
// Asks the server for the stored ride and shows its driver, or the search while it has none; the rating page reads the driver globals.
public void  _openridedetail(String _enigma) throws Exception{
ResumableSub_OpenRideDetail rsub = new ResumableSub_OpenRideDetail(this,_enigma);
rsub.resume(ba, null);
}
public static class ResumableSub_OpenRideDetail extends BA.ResumableSub {
public ResumableSub_OpenRideDetail(cz.dorroro.TaxiElefant.mainpagemap parent,String _enigma) {
this.parent = parent;
this._enigma = _enigma;
}
cz.dorroro.TaxiElefant.mainpagemap parent;
String _enigma;
Map _mapjson = null;
httpjob _j = null;
Map _data = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_mapjson = new Map();
_mapjson.Initialize();
_mapjson.Put((Object)("apiToken"),(Object)(main._apitoken));
_mapjson.Put((Object)("domainShort"),(Object)(main._domainshort));
_mapjson.Put((Object)("rideEnigma"),(Object)(_enigma));
_mapjson.Put((Object)("ClientPhone"),(Object)(main._phoneclient));
_mapjson.Put((Object)("DevAppGUID"),(Object)(main._appguid));
_j = new httpjob();
_j._initialize(ba,"GetRideDetails",parent);
// The map is serialized to JSON and posted to ServerLink + "Api2/GetRideDetails". The content type
// is set after PostString, which builds the request.
_j._poststring(main._serverlink+"Api2/GetRideDetails",((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _mapjson.getObject())).ToString());
_j._getrequest().SetContentType("application/json");
// The job is passed as the sender filter, so only this job's jobdone resumes the sub.
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 1;
return;

case 1:
this.state = -1;
_j = (httpjob) result[0];
if (_j._success) {
_data = new Map();
// Only the "data" object of the response is used.
_data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _j._getstring())).ToMap().Get((Object)("data"))));
main._namedriver = BA.ObjectToString(_data.Get((Object)("driverNick")));
main._placavehicle = BA.ObjectToString(_data.Get((Object)("plate")));
main._photodriver = BA.ObjectToString(_data.Get((Object)("driverPhoto")));
main._ridereviewid = BA.ObjectToString(_data.Get((Object)("id")));
parent._ridecreationformpnl.setVisible(Common.False);
// A driverNick that arrives as the text "null" means no driver has taken the ride yet, so the
// ripple search shows instead of the driver panel.
if ((main._namedriver).equals("null")) { 
parent._pnldriveraccepted.setVisible(Common.False);
parent._showsearching(Common.True);
}else {
parent._showsearching(Common.False);
parent._lbldrivernameaccept.setText(BA.ObjectToCharSequence(main._namedriver));
parent._lblplacaacepteddriver.setText(BA.ObjectToCharSequence(main._placavehicle));
parent._lblclassvehicle.setText(BA.ObjectToCharSequence(_data.Get((Object)("car"))));
// For example, currency "CZK" and price 250 are shown as "CZK 250".
parent._lblpriceacceptdriver.setText(BA.ObjectToCharSequence(BA.ObjectToString(_data.Get((Object)("currency")))+" "+BA.ObjectToString(_data.Get((Object)("price")))));
parent._pnldriveraccepted.setVisible(Common.True);
 };
 };
// The job is released on success and on failure; on failure the panels are left as they were.
_j._release();
return;
}
}
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched here directly. Any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
