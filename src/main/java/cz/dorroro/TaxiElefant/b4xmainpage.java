/*
 * The main B4XPages page. It builds and registers every other page, starts the fused location
 * provider and Firebase authentication, shows the splash animation, and decides whether the user
 * goes to the login page or the home page. Its location chain runs in this order: _start_gps asks
 * for the permission, _continueaftergpscheckstart checks the location settings through
 * _checklocationsettingstatus, and _settingsaregood starts updates that land in main._mylocation.
 * Its public fields hold ride, delivery and service state, which _openride and _startpagehome
 * reach through b4xpages._mainpage. It also has small helpers for round bitmaps, pulse, ripple and
 * shake animations, and for the Firebase token upload. Each asynchronous routine is a resumable
 * sub whose resume switch continues from the state saved before each Sleep or WaitFor.
 */
package cz.dorroro.TaxiElefant;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Maps sub names to methods and is shared by all instances. The first innerInitialize call fills
 * it by reflection, and later instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public cz.dorroro.TaxiElefant.keyvaluestore _kvs2 = null;
public uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper _flp = null;
public cz.dorroro.TaxiElefant.splashanimation _splashanim = null;
public cz.dorroro.TaxiElefant.startpagelogin _pagestartlogin = null;
public cz.dorroro.TaxiElefant.mainpagemap _pagemainmap = null;
public cz.dorroro.TaxiElefant.mytrips _pagemytrip = null;
public cz.dorroro.TaxiElefant.productlist _pageproducts = null;
public cz.dorroro.TaxiElefant.pageprofileuser _profilepage = null;
public cz.dorroro.TaxiElefant.pagewallet _wallet = null;
public cz.dorroro.TaxiElefant.pagevip _vip = null;
public anywheresoftware.b4a.objects.FirebaseAuthWrapper _auth = null;
public cz.dorroro.TaxiElefant.qualificationpage _qualifydriver = null;
public cz.dorroro.TaxiElefant.pageweburl _pageweb = null;
public cz.dorroro.TaxiElefant.phoneautorizationpage _phoneautorization = null;
/**
 * Ride identifier stored by _openride just before the map page is told to reset its layout. It
 * keeps its value until the next _openride call.
 */
public String _ridedetailenigma = "";
public String _ridereviewenigma = "";
public boolean _ridedetailarchived = false;
public String _notesplaceholder = "";
public int _vipvoucher = 0;
public int _viprewardpoints = 0;
/**
 * Read by _startpagehome: when true, a logged-in user lands on the products page instead of the
 * map page. _class_globals resets it to false.
 */
public boolean _deliveryapp = false;
public String _deliveryapppickupplacename = "";
public String _deliveryapppickupplacelat = "";
public String _deliveryapppickupplacelng = "";
public String _selectedserviceguid = "";
public int _selectedservicemaxamount = 0;
/**
 * Copied from main once, when _class_globals runs. A later change to main's value does not reach
 * this field.
 */
public int _maincolor = 0;
public int _maincolortext = 0;
/**
 * Starts as an empty list. B4XPage_Created re-initializes it when main is multi-domain, and it
 * takes main's list only when that list holds more than one entry.
 */
public anywheresoftware.b4a.objects.collections.List _domainlist = null;
public b4a.example.dateutils _dateutils = null;
public cz.dorroro.TaxiElefant.main _main = null;
public cz.dorroro.TaxiElefant.firebasemessaging _firebasemessaging = null;
public cz.dorroro.TaxiElefant.httputils2service _httputils2service = null;
public cz.dorroro.TaxiElefant.jhrviewsutils _jhrviewsutils = null;
public cz.dorroro.TaxiElefant.keeprunningservice _keeprunningservice = null;
public cz.dorroro.TaxiElefant.starter _starter = null;
public cz.dorroro.TaxiElefant.b4xcollections _b4xcollections = null;
public cz.dorroro.TaxiElefant.b4xpages _b4xpages = null;
public cz.dorroro.TaxiElefant.xuiviewsutils _xuiviewsutils = null;

/**
 * Creates this instance's BA only once, then runs _class_globals, either directly by reflection in
 * shell mode or as an event. This must run before anything touches the page fields, because
 * _class_globals is where they are constructed.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.b4xmainpage");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.b4xmainpage.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Firebase sign-in event, routed here by the "Auth" prefix given in B4XPage_Created. The user is
 * forwarded to the login page only once that page has been initialized; before that the event is
 * only logged.
 */
public String  _auth_signedin(anywheresoftware.b4a.objects.FirebaseAuthWrapper.FirebaseUserWrapper _user) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("51441793",_user.getDisplayName(),0);
if (_pagestartlogin.IsInitialized()) { 
_pagestartlogin._auth_signedininicio(_user);};
return "";
}
public String  _auth_signerror(anywheresoftware.b4a.objects.B4AException _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("51507329","Auth_SignError: "+BA.ObjectToString(_error),0);
return "";
}
public String  _auth_tokenavailable(anywheresoftware.b4a.objects.FirebaseAuthWrapper.FirebaseUserWrapper _user,boolean _success,String _tokenid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("51572865","Auth_TokenAvailable: User="+_user.getDisplayName()+"-------> Success: "+BA.ObjectToString(_success),0);
return "";
}
/**
 * Each time the page appears, the root height is set to the native parent's height. When this runs
 * after creation, it replaces the 80 dip extension added in B4XPage_Created.
 */
public String  _b4xpage_appear() throws Exception{
_root.setHeight(b4xpages._getnativeparent(ba,this).getHeight());
return "";
}
/**
 * Returns to the caller at the first Sleep inside the resumable sub. The rest of the setup
 * finishes on a later message-loop pass.
 */
public void  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);
}
/**
 * State machine for page creation. Each state number is a resume point, and -1 ends the sub.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(cz.dorroro.TaxiElefant.b4xmainpage parent,anywheresoftware.b4a.objects.B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
cz.dorroro.TaxiElefant.b4xmainpage parent;
anywheresoftware.b4a.objects.B4XViewWrapper _root1;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
return;

// Each page is initialized and then registered under a string id. These ids are the names later
// passed to showpage, such as "pageStartLogin", "pageMainMap" and "pageProducts" in
// _startpagehome, so renaming one here breaks navigation to that page.
case 0:
this.state = 1;
parent._root = _root1;
parent._pagestartlogin._initialize(ba);
parent._b4xpages._addpage(ba,"pageStartLogin",(Object)(parent._pagestartlogin));
parent._pagemainmap._initialize(ba);
parent._b4xpages._addpage(ba,"pageMainMap",(Object)(parent._pagemainmap));
parent._pagemytrip._initialize(ba);
parent._b4xpages._addpage(ba,"pageMyTrip",(Object)(parent._pagemytrip));
parent._pageproducts._initialize(ba);
parent._b4xpages._addpage(ba,"pageProducts",(Object)(parent._pageproducts));
parent._profilepage._initialize(ba);
parent._b4xpages._addpage(ba,"ProfilePage",(Object)(parent._profilepage));
parent._wallet._initialize(ba);
parent._b4xpages._addpage(ba,"Wallet",(Object)(parent._wallet));
parent._vip._initialize(ba);
parent._b4xpages._addpage(ba,"Vip",(Object)(parent._vip));
parent._qualifydriver._initialize(ba);
parent._b4xpages._addpage(ba,"QualifyDriver",(Object)(parent._qualifydriver));
parent._pageweb._initialize(ba);
parent._b4xpages._addpage(ba,"pageWeb",(Object)(parent._pageweb));
parent._phoneautorization._initialize(ba);
parent._b4xpages._addpage(ba,"PhoneAuthorization",(Object)(parent._phoneautorization));
if (true) break;

// Without multi-domain, control jumps straight to state 12 and the list from _class_globals stays
// as it is.
case 1:
this.state = 12;
if (parent._main._multidomain) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._domainlist.Initialize();
if (true) break;

case 4:
this.state = 11;
// An uninitialized list in main, or one with a single entry, leaves this page's list empty. For
// example, a main list of 3 domains is adopted (state 9), while a list of 1 is not.
if (parent._main._domainlist.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (parent._main._domainlist.getSize()>1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._domainlist = parent._main._domainlist;
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 12;
if (true) break;

// The root is extended 80 dip downward. The provider is initialized with the "flp" prefix, so its
// events reach the flp_ subs below. Sleep(0) hands control back to the message loop before
// authentication and the splash start.
case 12:
this.state = -1;
parent._root.SetLayoutAnimated((int) (0),(int) (0),(int) (0),parent._root.getWidth(),(int) (parent._root.getHeight()+Common.DipToCurrent((int) (80))));
parent._flp.Initialize(ba,"flp");
parent._flp.Connect();
Common.Sleep(ba,this,0);
this.state = 13;
return;

// The "Auth" prefix routes Firebase sign-in and token events to the _auth_ subs. The splash
// animation is drawn on the root after the root has been resized.
case 13:
this.state = -1;
parent._auth.Initialize(ba,"Auth");
parent._splashanim._initialize(ba);
parent._splashanim._show(parent._root);
if (true) break;
}
}

}
}
/**
 * Returns a wrapper, so callers can Wait For "complete" and get the LocationSettingsResult. The
 * check uses the same request that _startlocationupdates later uses for real updates.
 */
public Common.ResumableSubWrapper  _checklocationsettingstatus() throws Exception{
ResumableSub_CheckLocationSettingStatus rsub = new ResumableSub_CheckLocationSettingStatus(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckLocationSettingStatus extends BA.ResumableSub {
public ResumableSub_CheckLocationSettingStatus(cz.dorroro.TaxiElefant.b4xmainpage parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.b4xmainpage parent;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsRequestBuilder _f = null;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult _locationsettingsresult1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_f = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsRequestBuilder();
_f.Initialize();
_f.AddLocationRequest(parent._createlocationrequest().getObject());
parent._flp.CheckLocationSettings(_f.Build());
// The event name comes from the "flp" prefix plus the provider's settings-checked event. The empty
// _flp_locationsettingschecked stub has the matching signature.
anywheresoftware.b4a.keywords.Common.WaitFor("flp_locationsettingschecked", ba, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
// The event's only argument is the settings result, and it is handed back as the value of this
// resumable sub.
_locationsettingsresult1 = (uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_locationsettingsresult1);
return;
}
}

}
}
/**
 * Creates fresh, uninitialized wrappers and pages. Pages are only constructed here;
 * B4XPage_Created initializes them. The two colour fields are snapshots of main's values.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_kvs2 = new cz.dorroro.TaxiElefant.keyvaluestore();
_flp = new uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
_splashanim = new cz.dorroro.TaxiElefant.splashanimation();
_pagestartlogin = new cz.dorroro.TaxiElefant.startpagelogin();
_pagemainmap = new cz.dorroro.TaxiElefant.mainpagemap();
_pagemytrip = new cz.dorroro.TaxiElefant.mytrips();
_pageproducts = new cz.dorroro.TaxiElefant.productlist();
_profilepage = new cz.dorroro.TaxiElefant.pageprofileuser();
_wallet = new cz.dorroro.TaxiElefant.pagewallet();
_vip = new cz.dorroro.TaxiElefant.pagevip();
_auth = new anywheresoftware.b4a.objects.FirebaseAuthWrapper();
_qualifydriver = new cz.dorroro.TaxiElefant.qualificationpage();
_pageweb = new cz.dorroro.TaxiElefant.pageweburl();
_phoneautorization = new cz.dorroro.TaxiElefant.phoneautorizationpage();
_ridedetailenigma = "";
_ridereviewenigma = "";
_ridedetailarchived = anywheresoftware.b4a.keywords.Common.False;
_notesplaceholder = "";
_vipvoucher = 0;
_viprewardpoints = 0;
_deliveryapp = anywheresoftware.b4a.keywords.Common.False;
_deliveryapppickupplacename = "";
_deliveryapppickupplacelat = "";
_deliveryapppickupplacelng = "";
_selectedserviceguid = "";
_selectedservicemaxamount = 0;
_maincolor = main._maincolor;
_maincolortext = main._maincolortext;
_domainlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * _result is the permission outcome from _start_gps. If it is false, the sub logs "No permission"
 * and ends. If it is true, the settings check decides the path: SUCCESS goes to _settingsaregood,
 * RESOLUTION_REQUIRED goes through main's resolution dialog, and any other code logs "Not
 * available".
 */
public void  _continueaftergpscheckstart(boolean _result) throws Exception{
ResumableSub_ContinueAfterGPSCheckStart rsub = new ResumableSub_ContinueAfterGPSCheckStart(this,_result);
rsub.resume(ba, null);
}
public static class ResumableSub_ContinueAfterGPSCheckStart extends BA.ResumableSub {
public ResumableSub_ContinueAfterGPSCheckStart(cz.dorroro.TaxiElefant.b4xmainpage parent,boolean _result) {
this.parent = parent;
this._result = _result;
}
cz.dorroro.TaxiElefant.b4xmainpage parent;
boolean _result;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult _settingsresult = null;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus.StatusCodes _sc = null;
Common.ResumableSubWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// A disconnected provider is only logged, and the flow still goes on to the settings check.
if (!parent._flp.IsConnected()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("52031619","Location provider no available",0);
if (true) break;

case 4:
this.state = 26;
if (_result) { 
this.state = 6;
}else {
this.state = 25;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("52031622","start gps permissions ok",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._checklocationsettingstatus());
this.state = 27;
return;
case 27:
this.state = 7;
this._settingsresult = (uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult) result[0];
_sc = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus.StatusCodes();
if (true) break;

case 7:
this.state = 23;
// switchObjectToInt gives 0 for SUCCESS and 1 for RESOLUTION_REQUIRED. Any other status code falls
// to the default branch (state 22).
switch (BA.switchObjectToInt(_settingsresult.GetLocationSettingsStatus().GetStatusCode(),_sc.SUCCESS,_sc.RESOLUTION_REQUIRED)) {
case 0: {
this.state = 9;
break; }
case 1: {
this.state = 11;
break; }
default: {
this.state = 22;
break; }
}
if (true) break;

case 9:
this.state = 23;
parent._settingsaregood();
if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("52031629","RESOLUTION_REQUIRED",0);
_rs = new Common.ResumableSubWrapper();
// Runs ShowResolutionDialog in main with the status and treats its return value as a resumable
// sub. _result is cleared first, so if the wrapper is not initialized, the wait is skipped and the
// flow logs "Not enabled".
_rs = (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), (BA.ResumableSub) anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,main.getObject(),"ShowResolutionDialog",(Object)(_settingsresult.GetLocationSettingsStatus())));
_result = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 12:
this.state = 15;
if (_rs.IsInitialized()) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 28;
return;
case 28:
this.state = 15;
// The dialog's boolean outcome replaces _result. True means the user enabled location, so updates
// start.
_result = (Boolean) result[0];
if (true) break;

case 15:
this.state = 20;
if (_result) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
parent._settingsaregood();
if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.LogImpl("52031639","Not enabled",0);
if (true) break;

case 20:
this.state = 23;
if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("52031642","Not available",0);
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("52031645","No permission",0);
if (true) break;

case 26:
this.state = -1;
if (true) break;
}
}

}
}
/**
 * An interval of 0 ms asks for updates as often as the provider can deliver them. The same request
 * object shape is used for the settings check and for the update request.
 */
public uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest  _createlocationrequest() throws Exception{
uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest _lr = null;
_lr = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest();
_lr.Initialize();
_lr.SetInterval(0);
return _lr;
}
/**
 * Example: a 300x200 source gives size 200, crop left 150-100=50 and crop top 100-100=0, so the
 * crop is (50,0,200,200). That square is resized to diameter x diameter, drawn on an off-screen
 * panel clipped to an oval, and snapshotted into a new bitmap. A square source skips the crop.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createroundbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _source,int _diameter) throws Exception{
int _size = 0;
double _cropleft = 0;
double _croptop = 0;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _roundbmp = null;
// crop a non-square source to a centered square
if (_source.getWidth()!=_source.getHeight()) { 
_size = (int) (anywheresoftware.b4a.keywords.Common.Min(_source.getWidth(),_source.getHeight()));
_cropleft = _source.getWidth()/(double)2-_size/(double)2;
_croptop = _source.getHeight()/(double)2-_size/(double)2;
_source = _source.Crop((int) (_cropleft),(int) (_croptop),_size,_size);
 };
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_diameter,_diameter);
_c.Initialize(_p);
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_path.InitializeOval(_c.getTargetRect());
// The clip must be set before drawing so only the oval area receives pixels. It is removed and the
// canvas invalidated before CreateBitmap takes the snapshot.
_c.ClipPath(_path);
_c.DrawBitmap((android.graphics.Bitmap)(_source.Resize((float) (_diameter),(float) (_diameter),anywheresoftware.b4a.keywords.Common.False).getObject()),_c.getTargetRect());
_c.RemoveClip();
_c.Invalidate();
_roundbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_roundbmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) _c.CreateBitmap().getObject());
// Frees the canvas only after the bitmap has been captured. The returned bitmap stays valid.
_c.Release();
return _roundbmp;
}
public String  _fa_tokenavailable(anywheresoftware.b4a.objects.FirebaseAuthWrapper.FirebaseUserWrapper _user,boolean _success,String _tokenid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("52686978","Token id received",0);
return "";
}
public String  _flp_connectionfailed(int _connectionresult) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("51703937","Failed to connect to location provider",0);
return "";
}
public String  _flp_connectionsuccess() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("51638401","Connected to location provider",0);
return "";
}
/**
 * Each update overwrites main._mylocation, so only the latest fix is kept. Updates arrive here
 * because the provider was initialized with the "flp" prefix.
 */
public String  _flp_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
main._mylocation = _location1;
return "";
}
/**
 * Reads the static packageName field of BA by reflection and returns it as a string.
 */
public String  _getpackagename() throws Exception{
return BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA", "packageName"));
}
/**
 * innerInitialize must come first, because it runs _class_globals, which creates _kvs2. The store
 * is then opened as "datastore2" in the internal directory. A transition duration of 0 makes page
 * switches instant.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_kvs2._initialize(ba,__c.File.getDirInternal(),"datastore2");
__c.LogImpl("51114117","kvs initilized",__c.Colors.Green);
_b4xpages._getmanager(ba)._transitionanimationduration = (int) (0);
return "";
}
/**
 * Stores the ride id and the archived flag on this page, then asks the map page, reached through
 * b4xpages._mainpage, to reset its layout with the reason "openride".
 */
public String  _openride(String _enigma,boolean _archived) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("52621441","openDetail "+_enigma,0);
_ridedetailenigma = _enigma;
_ridedetailarchived = _archived;
_b4xpages._mainpage(ba)._pagemainmap._resetlayout("openride");
return "";
}
/**
 * Example: a 40x40 view at (100,100) with factor 1.5 grows to 60x60 at (90,90), holding for one
 * duration, then animates back to its saved frame. The whole pulse takes about two durations, and
 * a factor below 1 shrinks the view instead.
 */
public void  _pulso_zoom(anywheresoftware.b4a.objects.B4XViewWrapper _xview,int _duration,float _zoomfactor) throws Exception{
ResumableSub_Pulso_Zoom rsub = new ResumableSub_Pulso_Zoom(this,_xview,_duration,_zoomfactor);
rsub.resume(ba, null);
}
public static class ResumableSub_Pulso_Zoom extends BA.ResumableSub {
public ResumableSub_Pulso_Zoom(cz.dorroro.TaxiElefant.b4xmainpage parent,anywheresoftware.b4a.objects.B4XViewWrapper _xview,int _duration,float _zoomfactor) {
this.parent = parent;
this._xview = _xview;
this._duration = _duration;
this._zoomfactor = _zoomfactor;
}
cz.dorroro.TaxiElefant.b4xmainpage parent;
anywheresoftware.b4a.objects.B4XViewWrapper _xview;
int _duration;
float _zoomfactor;
int _left = 0;
int _top = 0;
int _width = 0;
int _height = 0;
int _left2 = 0;
int _top2 = 0;
int _width2 = 0;
int _height2 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_left = 0;
_top = 0;
_width = 0;
_height = 0;
_left2 = 0;
_top2 = 0;
_width2 = 0;
_height2 = 0;
_left = _xview.getLeft();
_top = _xview.getTop();
_width = _xview.getWidth();
_height = _xview.getHeight();
// The casts truncate, so a 25 px side at factor 1.5 gives 37, not 37.5.
_width2 = (int) (_width*_zoomfactor);
_height2 = (int) (_height*_zoomfactor);
// keep the zoomed view centered on the original one
_left2 = (int) (_left+_width/(double)2-_width2/(double)2);
_top2 = (int) (_top+_height/(double)2-_height2/(double)2);
_xview.SetLayoutAnimated(_duration,_left2,_top2,_width2,_height2);
Common.Sleep(ba,this,_duration);
this.state = 1;
return;

case 1:
this.state = -1;
_xview.SetLayoutAnimated(_duration,_left,_top,_width,_height);
if (true) break;
}
}

}
}
/**
 * Same centered zoom as _pulso_zoom, but the first child view's text size shrinks by 8 during the
 * zoom. The view needs at least one child. The frame, text size and colour are restored only when
 * _color is nonzero; with 0, the view stays zoomed with the smaller text.
 */
public void  _pulso_zoom_check(anywheresoftware.b4a.objects.B4XViewWrapper _xview,int _duration,float _zoomfactor,int _color) throws Exception{
ResumableSub_Pulso_Zoom_Check rsub = new ResumableSub_Pulso_Zoom_Check(this,_xview,_duration,_zoomfactor,_color);
rsub.resume(ba, null);
}
public static class ResumableSub_Pulso_Zoom_Check extends BA.ResumableSub {
public ResumableSub_Pulso_Zoom_Check(cz.dorroro.TaxiElefant.b4xmainpage parent,anywheresoftware.b4a.objects.B4XViewWrapper _xview,int _duration,float _zoomfactor,int _color) {
this.parent = parent;
this._xview = _xview;
this._duration = _duration;
this._zoomfactor = _zoomfactor;
this._color = _color;
}
cz.dorroro.TaxiElefant.b4xmainpage parent;
anywheresoftware.b4a.objects.B4XViewWrapper _xview;
int _duration;
float _zoomfactor;
int _color;
int _left = 0;
int _top = 0;
int _width = 0;
int _height = 0;
int _left2 = 0;
int _top2 = 0;
int _width2 = 0;
int _height2 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_left = 0;
_top = 0;
_width = 0;
_height = 0;
_left2 = 0;
_top2 = 0;
_width2 = 0;
_height2 = 0;
Common.LogImpl("52555907",BA.NumberToString(_color),0);
if (true) break;

case 1:
this.state = 4;
// A colour value of -1 is applied to the view before the zoom starts.
if (_color==-1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_xview.setColor(_color);
if (true) break;

case 4:
this.state = 5;
_left = _xview.getLeft();
_top = _xview.getTop();
_width = _xview.getWidth();
_height = _xview.getHeight();
_width2 = (int) (_width*_zoomfactor);
_height2 = (int) (_height*_zoomfactor);
_left2 = (int) (_left+_width/(double)2-_width2/(double)2);
_top2 = (int) (_top+_height/(double)2-_height2/(double)2);
_xview.GetView((int) (0)).setTextSize((float) (_xview.GetView((int) (0)).getTextSize()-8));
_xview.SetLayoutAnimated(_duration,_left2,_top2,_width2,_height2);
Common.Sleep(ba,this,_duration);
this.state = 9;
return;
case 9:
this.state = 5;
if (true) break;

case 5:
this.state = 8;
if (_color!=0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_xview.SetLayoutAnimated(_duration,_left,_top,_width,_height);
_xview.GetView((int) (0)).setTextSize((float) (_xview.GetView((int) (0)).getTextSize()+8));
_xview.setColor(_color);
if (true) break;

case 8:
this.state = -1;
if (true) break;
}
}

}
}
/**
 * Example: a 200x100 parent gives a diameter of (int)(200*1.2)=240, a radius of 120 and a center
 * of (100,50). The image view grows from a zero size at (100,50) to the frame (-20,-70,240,240),
 * fading out over the same duration.
 */
public void  _rippleeffectfromcenter(anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _color,int _duration) throws Exception{
ResumableSub_RippleEffectFromCenter rsub = new ResumableSub_RippleEffectFromCenter(this,_parent,_color,_duration);
rsub.resume(ba, null);
}
public static class ResumableSub_RippleEffectFromCenter extends BA.ResumableSub {
public ResumableSub_RippleEffectFromCenter(cz.dorroro.TaxiElefant.b4xmainpage parent,anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _color,int _duration) {
this.parent = parent;
this._parent = _parent;
this._color = _color;
this._duration = _duration;
}
cz.dorroro.TaxiElefant.b4xmainpage parent;
anywheresoftware.b4a.objects.B4XViewWrapper _parent;
int _color;
int _duration;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _diameter = 0;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
int _radius = 0;
int _x = 0;
int _y = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// draw the filled circle on an off-screen panel
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
// The 1.2 factor makes the circle wider than the parent's larger side, so the end frame extends
// past the parent's edges.
_diameter = (int) (Common.Max(_parent.getWidth(),_parent.getHeight())*1.2);
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_diameter,_diameter);
_cvs.Initialize(_p);
_cvs.DrawCircle(_cvs.getTargetRect().getCenterX(),_cvs.getTargetRect().getCenterY(),(float) (_cvs.getTargetRect().getWidth()/(double)2),_color,Common.True,(float) (0));
_cvs.Invalidate();
_bmp = new B4XViewWrapper.B4XBitmapWrapper();
_bmp = _cvs.CreateBitmap();
// The canvas is released once its bitmap has been captured. The panel was only a drawing surface
// and is not needed afterwards.
_cvs.Release();
_p.RemoveViewFromParent();
// grow the circle from the parent's center while fading it out
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_iv.getObject()));
_radius = (int) (_diameter/(double)2);
_x = (int) (_parent.getWidth()/(double)2);
_y = (int) (_parent.getHeight()/(double)2);
_p.SetBitmap(_bmp.getObject());
// The image view starts at the parent's center with zero size, then grows to a square of side
// _diameter centered there while fading out.
_parent.AddView((android.view.View)(_p.getObject()),_x,_y,(int) (0),(int) (0));
_p.SetLayoutAnimated(_duration,(int) (_x-_radius),(int) (_y-_radius),(int) (_radius*2),(int) (_radius*2));
_p.SetVisibleAnimated(_duration,Common.False);
Common.Sleep(ba,this,_duration);
this.state = 1;
return;

// After the animation, the image view is removed from the parent, so repeated ripples do not leave
// views behind.
case 1:
this.state = -1;
_p.RemoveViewFromParent();
if (true) break;
}
}

}
}
/**
 * Reached both when the settings check reports SUCCESS and when the user accepts the resolution
 * dialog.
 */
public String  _settingsaregood() throws Exception{
__c.LogImpl("52162689","Location enabled - waiting for updates",0);
_startlocationupdates();
return "";
}
/**
 * Rotates by +m, -m, +m, -m/2, +m/2, -m/2 and then back to 0, each animation lasting one duration.
 * Two steps sleep only half a duration, so the next swing starts before the previous one ends.
 * With a duration of 100 ms, the waits add up to 600 ms, and the view ends unrotated.
 */
public void  _shake_view(anywheresoftware.b4a.objects.B4XViewWrapper _view,int _magnitude,int _duration) throws Exception{
ResumableSub_shake_View rsub = new ResumableSub_shake_View(this,_view,_magnitude,_duration);
rsub.resume(ba, null);
}
public static class ResumableSub_shake_View extends BA.ResumableSub {
public ResumableSub_shake_View(cz.dorroro.TaxiElefant.b4xmainpage parent,anywheresoftware.b4a.objects.B4XViewWrapper _view,int _magnitude,int _duration) {
this.parent = parent;
this._view = _view;
this._magnitude = _magnitude;
this._duration = _duration;
}
cz.dorroro.TaxiElefant.b4xmainpage parent;
anywheresoftware.b4a.objects.B4XViewWrapper _view;
int _magnitude;
int _duration;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_view.SetRotationAnimated(_duration,(float) (_magnitude));
Common.Sleep(ba,this,_duration);
this.state = 1;
return;

case 1:
this.state = -1;
_view.SetRotationAnimated(_duration,(float) (-_magnitude));
Common.Sleep(ba,this,_duration);
this.state = 2;
return;

case 2:
this.state = -1;
_view.SetRotationAnimated(_duration,(float) (_magnitude));
Common.Sleep(ba,this,_duration);
this.state = 3;
return;

case 3:
this.state = -1;
_view.SetRotationAnimated(_duration,(float) (-_magnitude/(double)2));
Common.Sleep(ba,this,_duration);
this.state = 4;
return;

case 4:
this.state = -1;
_view.SetRotationAnimated(_duration,(float) (_magnitude/(double)2));
Common.Sleep(ba,this,(int) (_duration/(double)2));
this.state = 5;
return;

case 5:
this.state = -1;
_view.SetRotationAnimated(_duration,(float) (-_magnitude/(double)2));
Common.Sleep(ba,this,(int) (_duration/(double)2));
this.state = 6;
return;

case 6:
this.state = -1;
_view.SetRotationAnimated(_duration,(float) (0));
Common.Sleep(ba,this,_duration);
this.state = 7;
return;

case 7:
this.state = -1;
if (true) break;
}
}

}
}
/**
 * First link of the location chain. It checks or requests fine location, then waits for the page's
 * permission-result event.
 */
public void  _start_gps() throws Exception{
ResumableSub_Start_GPS rsub = new ResumableSub_Start_GPS(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Start_GPS extends BA.ResumableSub {
public ResumableSub_Start_GPS(cz.dorroro.TaxiElefant.b4xmainpage parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.b4xmainpage parent;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp.CheckAndRequest(ba,_rp.PERMISSION_ACCESS_FINE_LOCATION);
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
// result[0] is the permission name and result[1] is whether it was granted. Only the grant flag is
// passed on.
_permission = (String) result[0];
_result = (Boolean) result[1];
parent._continueaftergpscheckstart(_result);
Common.LogImpl("52097167","gps permit result",0);
if (true) break;
}
}

}
}
/**
 * Updates are delivered as flp_LocationChanged, which stores each one in main._mylocation.
 */
public String  _startlocationupdates() throws Exception{
_flp.RequestLocationUpdates(_createlocationrequest().getObject());
return "";
}
/**
 * Routes at startup, and it is the one sub that callSub dispatches by name. A missing DataUser.db,
 * or any error while reading it, leads to the login page. Otherwise every User row is copied into
 * main, so with several rows the last one wins; with no rows, main keeps its values but still
 * moves on to the home page.
 */
public String  _startpagehome() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
_sql1 = new anywheresoftware.b4a.sql.SQL();
if (__c.File.Exists(main._dirdatabase,"DataUser.db")==__c.False) { 
_b4xpages._showpage(ba,"pageStartLogin");
__c.LogImpl("51376262","DataUser: not exists",0);
 }else {
try {
_sql1.Initialize(main._dirdatabase,"DataUser.db",__c.True);
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM User"));
while (_rs.NextRow()) {
main._nameclient = _rs.GetString("Name");
main._iduserfirebase = _rs.GetString("idUser");
main._phoneclient = _rs.GetString("Phone");
main._language = _rs.GetString("Language");
main._emailclient = _rs.GetString("Email");
main._photoclient = _rs.GetString("PhotoLink");
main._passclient = _rs.GetString("StateUser");
main._city = _rs.GetString("City");
 }
;
__c.LogImpl("51376279","Main.Language: "+main._language,0);
_sql1.Close();
// These three values come from the key-value store opened in _initialize, not from the database.
main._appguid = BA.ObjectToString(_kvs2._get("appGuid"));
main._lastrideenigma = BA.ObjectToString(_kvs2._get("lastRideEnigma"));
main._lastrideid = BA.ObjectToString(_kvs2._get("lastRideId"));
if (_b4xpages._mainpage(ba)._deliveryapp) { 
__c.LogImpl("51376289","delivery app",0);
// Removing the earlier pages means the user cannot go back to login or splash pages from home.
_b4xpages._showpageandremovepreviouspages(ba,"pageProducts");
 }else {
_b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
 };
__c.LogImpl("51376297","DataUser: existslastride: "+main._lastrideenigma,0);
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
__c.LogImpl("51376301",BA.ObjectToString(__c.LastException(ba)),0);
// The database may have failed before it was opened, so it is closed only if it is initialized.
if (_sql1.IsInitialized()) { 
_sql1.Close();};
_b4xpages._showpage(ba,"pageStartLogin");
__c.LogImpl("51376306","DataUser: not exists",0);
 };
 };
return "";
}
/**
 * Posts a JSON object with five keys (API token, short domain, phone, app GUID and Firebase token)
 * to the server's UpdateFireBaseToken endpoint. The returned wrapper completes with the job's
 * success flag.
 */
public Common.ResumableSubWrapper  _updatefirebasetoken() throws Exception{
ResumableSub_UpdateFirebaseToken rsub = new ResumableSub_UpdateFirebaseToken(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_UpdateFirebaseToken extends BA.ResumableSub {
public ResumableSub_UpdateFirebaseToken(cz.dorroro.TaxiElefant.b4xmainpage parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.b4xmainpage parent;
String _link = "";
anywheresoftware.b4a.objects.collections.Map _data = null;
cz.dorroro.TaxiElefant.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_link = main._serverlink+"Api/UpdateFireBaseToken";
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = Common.createMap(new Object[]{(Object)("ApiToken"),(Object)(main._apitoken),(Object)("DomainShort"),(Object)(main._domainshort),(Object)("kliTel"),(Object)(main._phoneclient),(Object)("devAppGUID"),(Object)(main._appguid),(Object)("FbToken"),(Object)(main._fbtoken)});
Common.LogImpl("52752517",_link,0);
_j = new cz.dorroro.TaxiElefant.httpjob();
// Passing this page as the target routes the job's completion event here. The "jobdone" wait
// matches that event on this job.
_j._initialize(ba,"SendJson",parent);
_j._poststring(_link,((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _data.getObject())).ToString());
_j._getrequest().SetContentType("application/json");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (cz.dorroro.TaxiElefant.httpjob) result[0];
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
Common.LogImpl("52752524",_link+" "+_j._getstring(),Common.Colors.Blue);
if (true) break;

case 5:
this.state = 6;
Common.LogImpl("52752527","Error: "+_j._errormessage,0);
if (true) break;

case 6:
// The job is released on both the success and the error path before its success flag is returned.
this.state = -1;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_j._success);
return;
}
}

}
}
/**
 * Completes with true only if DataUser.db exists and its User table has at least one row. A
 * missing file, an empty table or any failure gives false.
 */
public Common.ResumableSubWrapper  _userlogged() throws Exception{
ResumableSub_UserLogged rsub = new ResumableSub_UserLogged(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_UserLogged extends BA.ResumableSub {
public ResumableSub_UserLogged(cz.dorroro.TaxiElefant.b4xmainpage parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.b4xmainpage parent;
anywheresoftware.b4a.sql.SQL _sql1 = null;
boolean _result = false;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

                    case 0:
                        this.state = 1;
                        _sql1 = new anywheresoftware.b4a.sql.SQL();
_result = Common.False;
if (true) break;

case 1:
this.state = 16;
if (Common.File.Exists(main._dirdatabase,"DataUser.db")==Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 16;
Common.LogImpl("51310725","DataUser: not exists",0);
if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 15;
// While catchState is 14, an exception in states 8 to 12 is caught by the outer handler, which
// jumps to state 14 instead of leaving the sub.
this.catchState = 14;
this.state = 8;
if (true) break;

case 8:
this.state = 9;
this.catchState = 14;
_sql1.Initialize(main._dirdatabase,"DataUser.db",Common.True);
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM User"));
if (true) break;

case 9:
this.state = 12;
if (_rs.NextRow()) {
this.state = 11;
}
if (true) break;

case 11:
// Every row sets _result again and loops back to state 9, so the value is true after the first
// row.
this.state = 9;
_result = Common.True;
Common.LogImpl("51310733","DataUser: loged",0);
if (true) break;

case 12:
this.state = 15;
_sql1.Close();
if (true) break;

// A failed open or query is logged, the database is closed if it was opened, and the sub returns
// false.
case 14:
this.state = 15;
this.catchState = 0;
Common.LogImpl("51310737",BA.ObjectToString(Common.LastException(ba)),0);
if (_sql1.IsInitialized()) { 
_sql1.Close();};
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
if (true) break;

case 16:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);
return;
            }
        } 
        catch (Exception e) {
			// A catchState of 0 means no protected block is active, so the exception propagates to
			// the caller.
			if (catchState==0) 
				throw e;
			state = catchState;
            ba.setLastException(e);
        }
    }
}

}
/**
 * Name-based dispatch. Only "STARTPAGEHOME" is handled directly; any other name returns
 * SubNotFound and leaves the lookup to the caller.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender so code inside the called sub can find out who triggered it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "STARTPAGEHOME"))
	return _startpagehome();
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty event stubs whose names and parameters match the events waited on above: permission
 * result, complete, settings checked and job done. The waiting resumable subs receive the
 * arguments, so these bodies do nothing.
 */
public void _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
public void _complete(uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult _locationsettingsresult) throws Exception{
}
public void _flp_locationsettingschecked(uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsResult _locationsettingsresult) throws Exception{
}
public void _jobdone(cz.dorroro.TaxiElefant.httpjob _j) throws Exception{
}
}
