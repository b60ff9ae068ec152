/*
 * A B4XPages page lists service products fetched from the server. Each time it appears, it
 * rebuilds its layout and posts a JSON request. The response is turned into _product entries,
 * which are added to a lazily filled list. When the visible range changes, item layouts are
 * created on demand and their photos are downloaded in the background. Tapping an item stores its
 * guid and maximum amount on the main page and then navigates to "pageMainMap". Loading a layout
 * rebinds many view fields, so handlers read them right after each LoadLayout.
 */
package cz.dorroro.TaxiElefant;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Event subs are resolved by name through a method table. That table is built once by reflection
 * and shared by every instance.
 */
public class productlist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The BA context is created only on the first call for an instance. Class globals are then
     * created, by direct reflection in shell mode or by raising "class_globals" otherwise, so
     * every field exists before _initialize returns.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.productlist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", productlist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * This is the list view from the loaded layout. _pclv wraps it in _resetlayout and decides which
 * items get real content.
 */
public customlistview _xclvproducts = null;
public preoptimizedclv _pclv = null;
public bitmapsasync _imageloader = null;
public PanelWrapper _pnlbasehistorial = null;
public B4XViewWrapper _pnlsinviajes = null;
public jhrformato _formatter = null;
/**
 * LoadLayout("itemProduct") rebinds this field and the item label/panel fields below to the views
 * of the most recently built item.
 */
public b4ximageview _productimage = null;
public LabelWrapper _lblnamedrivertrip = null;
public LabelWrapper _lblinitialtaddresstrip = null;
public LabelWrapper _lblfinaladdressjourney = null;
public LabelWrapper _lblpricetravel = null;
public LabelWrapper _lblqualifytravel = null;
public jhrimageview _jhrimagedriver = null;
public LabelWrapper _lblplacatrip = null;
public LabelWrapper _lbltypepaymenttrip = null;
public B4XViewWrapper _lbldriver = null;
public LabelWrapper _lbldatetimetrip = null;
public B4XViewWrapper _lblstartedvalue = null;
public B4XViewWrapper _lblfinishedvalue = null;
public localizator _loc = null;
public B4XViewWrapper _lblfechaviajes = null;
public B4XViewWrapper _lblmytripssubtitle = null;
public B4XViewWrapper _lblfinished = null;
public B4XViewWrapper _pnlcanceled = null;
public String _filter = "";
public B4XViewWrapper _pnltypepaymenttrip = null;
public B4XViewWrapper _lblproductdescription = null;
public B4XViewWrapper _lblproductname = null;
public B4XViewWrapper _pnlproduct = null;
public B4XViewWrapper _pnlbackground = null;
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
 * One list entry, used as the value of each list item. Initialize gives empty strings and a zero
 * amount, which _createproduct keeps for fields that arrive as "null".
 */
public static class _product{
public boolean IsInitialized;
public String Name;
public String Description;
public String Photo;
public String id;
public int maxAmount;
public void Initialize() {
IsInitialized = true;
Name = "";
Description = "";
Photo = "";
id = "";
maxAmount = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * _getproducts returns as soon as its request is sent. This commit therefore runs on the
 * just-cleared list, and items are committed again once the response has been handled.
 */
public String  _b4xpage_appear() throws Exception{
_resetlayout();
_getproducts();
_pclv._showscrollbar = false;
_pclv._extraitems = 5;
_pclv._commit();
_xclvproducts._asview().setVisible(true);
return "";
}
/**
 * The sub logs, navigates back through _lblback_click and then resolves to False. The page is not
 * closed by the framework; leaving it is done by that navigation.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The body runs in a single pass from state 0 and ends at state -1, without waiting.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(productlist parent) {
this.parent = parent;
}
productlist parent;
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
int currentState = this.state;
if (currentState == -1) {
break;
}
if (currentState != 0) {
continue;
}
this.state = -1;
Common.LogImpl("551118081","B4XPage_CloseRequest",0);
parent._lblback_click();
Common.ReturnFromResumableSub(this, false);
return;
}
Common.ReturnFromResumableSub(this, null);
}
}
/**
 * The sub keeps the root view, opens the localizator on strings.db from the assets folder and sets
 * the default number format to "." grouping with at most one fraction digit. It then builds the
 * layout, which _b4xpage_appear rebuilds again.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
jhrformato._jhrformatdata _tmpformatter = null;
_root = _root1;
_loc._initialize(ba,File.getDirAssets(),"strings.db");
_formatter._initialize(ba);
_tmpformatter = _formatter._getdefaultformat();
_tmpformatter.AgrupaCharacter = ".";
_tmpformatter.MaximumFractions = 1;
_resetlayout();
return "";
}
    /**
     * Runs once per instance from innerInitialize and gives each wrapper field a fresh object
     * before any layout is loaded.
     */
    public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_xclvproducts = new customlistview();
_pclv = new preoptimizedclv();
_imageloader = new bitmapsasync();
_pnlbasehistorial = new PanelWrapper();
_pnlsinviajes = new B4XViewWrapper();
_formatter = new jhrformato();
_productimage = new b4ximageview();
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
_lblproductdescription = new B4XViewWrapper();
_lblproductname = new B4XViewWrapper();
_pnlproduct = new B4XViewWrapper();
_pnlbackground = new B4XViewWrapper();
return "";
}
/**
 * Clears the main page's _ridedetailenigma and hides the list before handing control to the map
 * page's _getbackfrommytrips.
 */
public String  _lblback_click() throws Exception{
b4xpages._mainpage(ba)._ridedetailenigma ="";
_xclvproducts._asview().setVisible(false);
b4xpages._mainpage(ba)._pagemainmap._getbackfrommytrips();
return "";
}
/**
 * Builds a main._dbcommand with the given name, initialized before its fields are set.
 */
public main._dbcommand  _createcommand(String _name,Object[] _parameters) throws Exception{
main._dbcommand _c = null;
_c = new main._dbcommand();
_c.Initialize();
_c.Name = _name;
// When the argument is null, the Parameters value set by Initialize is kept.
if (_parameters!= null) { 
_c.Parameters = _parameters;};
return _c;
}
/**
 * The literal string "null" counts as absent. For example, a name of "null" leaves Name as "",
 * while "Taxi" is copied. maxAmount is copied as given.
 */
public _product  _createproduct(String _name,String _description,String _photo,String _id,int _maxamount) throws Exception{
_product _product = null;
_product = new _product();
_product.Initialize();
if ((_name).equals("null") == false) { 
_product.Name = _name;};
if ((_description).equals("null") == false) { 
_product.Description = _description;};
if ((_photo).equals("null") == false) { 
_product.Photo = _photo;};
if ((_id).equals("null") == false) { 
_product.id = _id;};
_product.maxAmount = _maxamount;
return _product;
}
public dbrequestmanager  _createrequest() throws Exception{
return new dbrequestmanager();
}
/**
 * Starts the download and returns at the first wait. The image is set later, when the job and the
 * bitmap load have finished.
 */
public void  _downloadandsetimage(String _url,b4ximageview _iv) throws Exception{
ResumableSub_DownloadAndSetImage rsub = new ResumableSub_DownloadAndSetImage(this,_url,_iv);
rsub.resume(ba, null);
}
/**
 * A job completion resumes in state 19, which stores the job. A finished bitmap load resumes in
 * state 20, which stores the bitmap. An exception between states 6 and 14 jumps to state 16, where
 * it is logged. Every path ends at state 18, which releases the job.
 */
public static class ResumableSub_DownloadAndSetImage extends BA.ResumableSub {
public ResumableSub_DownloadAndSetImage(productlist parent,String _url,b4ximageview _iv) {
this.parent = parent;
this._url = _url;
this._iv = _iv;
}
productlist parent;
String _url;
b4ximageview _iv;
httpjob _j = null;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._download(_url);
Common.WaitFor("jobdone", ba, this, _j);
this.state = 19;
return;

case 1:
this.state = 18;
// A failed download goes straight to state 18. No image is touched and the job is still released.
if (_j._success) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 17;
this.catchState = 16;
this.state = 6;
continue;

case 6:
this.state = 7;
this.catchState = 16;
continue;

case 7:
this.state = 14;
// The bitmap is loaded only while the image view's grandparent wrapper is initialized. Otherwise
// the sub skips to releasing the job.
if (_iv._mbase.getParent().getParent().IsInitialized()) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
// The loader reads the job's data scaled to at most 500 by 500 dip and resumes in state 20 with
// the bitmap.
Common.WaitFor("complete", ba, this, parent._imageloader._loadfromhttpjob(_j,Common.DipToCurrent(500),Common.DipToCurrent(500)));
this.state = 20;
return;

case 10:
this.state = 13;
// Checked again after the wait. The bitmap is set only if it loaded and the view's parent is still
// initialized.
if (_bmp.IsInitialized() && _iv._mbase.getParent().IsInitialized()) { 
this.state = 12;
}
continue;

case 12:
this.state = 13;
_iv._setbitmap(_bmp);
continue;

case 13:
this.state = 14;
continue;

case 14:
this.state = 17;
continue;

case 16:
this.state = 17;
this.catchState = 0;
Common.LogImpl("551249168",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 17:
this.state = 18;
this.catchState = 0;
continue;

case 18:
this.state = -1;
_j._release();
continue;

case 19:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 20:
this.state = 10;
_bmp = (B4XViewWrapper.B4XBitmapWrapper) result[0];
continue;

default:
continue;
}
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Sets the process-wide date format to "dd.MM.yyyy" and time format to "HH:mm", then formats the
 * ticks as date and time. Later DateTime formatting elsewhere sees these formats too.
 */
public String  _formatdatetime(long _tick) throws Exception{
DateTime.setDateFormat("dd.MM.yyyy");
DateTime.setTimeFormat("HH:mm");
return ""+Common.SmartStringFormatter("datetime",(Object)(_tick));
}
public void  _getproducts() throws Exception{
ResumableSub_GetProducts rsub = new ResumableSub_GetProducts(this);
rsub.resume(ba, null);
}
/**
 * The request posts ApiToken, DomainShort and DevAppGUID as JSON. A successful reply with data is
 * read as a list of products, and at most 50 are added to the list. Each product gets its guid,
 * photo, name, the first tarif's description and the highest personsTo over all its tarifs. Every
 * path after the reply reaches state 68, which releases the job and commits the list.
 */
public static class ResumableSub_GetProducts extends BA.ResumableSub {
public ResumableSub_GetProducts(productlist parent) {
this.parent = parent;
}
productlist parent;
int _height = 0;
String _link = "";
Map _data = null;
httpjob _j = null;
Map _json = null;
List _jsondata = null;
boolean _jsonsuccess = false;
List _products = null;
int _i = 0;
Map _product = null;
String _name = "";
String _description = "";
String _photo = "";
String _serviceid = "";
int _maxamount = 0;
List _tarifs = null;
Map _tarif = null;
Map _item = null;
int _amount = 0;
Map _restriction = null;
BA.IterableList group27;
int index27;
int groupLen27;
BA.IterableList group49;
int index49;
int groupLen49;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._xclvproducts._clear();
// Each item is given a fixed height of 190 dip.
_height = Common.DipToCurrent(190);
_link = main._serverlink+"Api2/GetProducts";
_data = new Map();
_data = Common.createMap(new Object[]{"ApiToken",main._apitoken,"DomainShort",main._domainshort,"DevAppGUID",main._appguid});
Common.LogImpl("550855948",((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _data.getObject())).ToString(),0);
_j = new httpjob();
_j._initialize(ba,"SendJson",parent);
_j._poststring(_link,((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _data.getObject())).ToString());
_j._getrequest().SetContentType("application/json");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 69;
return;

case 1:
this.state = 68;
if (_j._success) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.LogImpl("550855956",_j._getstring(),Colors.Blue);
continue;

case 4:
this.state = 67;
// A null or empty body skips parsing, and the sub goes straight to releasing and committing.
if (_j._getstring()!= null && (_j._getstring()).equals("") == false) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_json = new Map();
_json = ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _j._getstring())).ToMap();
continue;

case 7:
this.state = 66;
if (_json!= null) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
_jsondata = new List();
_jsondata = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _json.Get("data"));
_jsonsuccess = BA.ObjectToBoolean(_json.Get("success"));
continue;

case 10:
this.state = 65;
// When "success" is false, no product is added and the panel visibility is left unchanged.
if (!_jsonsuccess) { 
this.state = 12;
continue;
}
if (_jsondata!= null) { 
this.state = 14;
}
continue;

case 12:
this.state = 65;
continue;

case 14:
this.state = 15;
_products = _jsondata;
continue;

case 15:
this.state = 20;
// _pnlsinviajes is shown when the data list is empty and hidden when it has entries.
if (_products.getSize()==0) { 
this.state = 17;
}else {
this.state = 19;
}
continue;

case 17:
this.state = 20;
parent._pnlsinviajes.setVisible(true);
continue;

case 19:
this.state = 20;
parent._pnlsinviajes.setVisible(false);
continue;

case 20:
this.state = 21;
_i = 0;
continue;

case 21:
this.state = 64;
_product = new Map();
group27 = _products;
index27 = 0;
groupLen27 = group27.getSize();
this.state = 70;
continue;

case 23:
this.state = 24;
continue;

case 24:
this.state = 63;
// Entries past the 50th are still walked by the loop but skipped. For example, with 60 products,
// items 0 to 49 are added and the last 10 only advance index27.
if (_i < 50) { 
this.state = 26;
}
continue;

case 26:
this.state = 27;
_name = "";
_description = "";
_photo = "";
_serviceid = "";
_maxamount = 0;
continue;

case 27:
this.state = 30;
// A missing guid, or the string "null", leaves the service id as "". The same rule applies to
// photo and name below.
if (_product.Get("guid")!= null && !_product.Get("guid").equals("null")) { 
this.state = 29;
}
continue;

case 29:
this.state = 30;
_serviceid = BA.ObjectToString(_product.Get("guid"));
continue;

case 30:
this.state = 33;
if (_product.Get("photo")!= null && !_product.Get("photo").equals("null")) { 
this.state = 32;
}
continue;

case 32:
this.state = 33;
_photo = BA.ObjectToString(_product.Get("photo"));
continue;

case 33:
this.state = 36;
if (_product.Get("name")!= null && !_product.Get("name").equals("null")) { 
this.state = 35;
}
continue;

case 35:
this.state = 36;
_name = BA.ObjectToString(_product.Get("name"));
continue;

case 36:
this.state = 37;
_description = "";
continue;

case 37:
this.state = 62;
// Without tarifs, the product is still added in state 62, with an empty description and a maximum
// amount of 0.
if (_product.Get("tarifs")!= null && !_product.Get("tarifs").equals("null")) { 
this.state = 39;
}
continue;

case 39:
this.state = 40;
_tarifs = new List();
_tarifs = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _product.Get("tarifs"));
_tarif = new Map();
// Only element 0 is read for the description. All tarifs are scanned below for the amount. An
// empty list has no description.
if (_tarifs.getSize()>0) { 
_tarif = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _tarifs.Get(0));
}else {
_tarif = null;
};
continue;

case 40:
this.state = 47;
if (_tarif!= null) { 
this.state = 42;
}
continue;

case 42:
this.state = 43;
continue;

case 43:
this.state = 46;
if (_tarif.Get("description")!= null && !_tarif.Get("description").equals("null")) { 
this.state = 45;
}
continue;

case 45:
this.state = 46;
_description = BA.ObjectToString(_tarif.Get("description"));
continue;

case 46:
this.state = 47;
continue;

case 47:
this.state = 61;
_item = new Map();
group49 = _tarifs;
index49 = 0;
groupLen49 = group49.getSize();
this.state = 72;
continue;

case 49:
this.state = 50;
_amount = 0;
continue;

case 50:
this.state = 57;
// A tarif without "restriction", or without "personsTo", counts as 0. The value is truncated to
// int.
if (_item.Get("restriction")!= null) { 
this.state = 52;
}
continue;

case 52:
this.state = 53;
_restriction = new Map();
_restriction = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _item.Get("restriction"));
continue;

case 53:
this.state = 56;
if (_restriction.Get("personsTo")!= null) { 
this.state = 55;
}
continue;

case 55:
this.state = 56;
_amount = (int)(BA.ObjectToNumber(_restriction.Get("personsTo")));
continue;

case 56:
this.state = 57;
continue;

case 57:
this.state = 60;
// Keeps the largest personsTo seen. For example, tarifs with 4, none and 8 give a maxamount of 8.
if (_amount>_maxamount) { 
this.state = 59;
}
continue;

case 59:
this.state = 60;
_maxamount = _amount;
continue;

case 60:
this.state = 73;
continue;

case 61:
this.state = 62;
continue;

case 62:
this.state = 63;
Common.LogImpl("550856027",_name+" maxamount "+BA.NumberToString(_maxamount),0);
// The item gets no view yet. Its panel is filled by _xclvproducts_visiblerangechanged when it
// becomes visible.
parent._pclv._additem(_height,0,parent._createproduct(_name,_description,_photo,_serviceid,_maxamount));
_i = (int) (_i+1);
continue;

case 63:
this.state = 71;
continue;

case 64:
this.state = 65;
continue;

case 65:
this.state = 66;
continue;

case 66:
this.state = 67;
continue;

case 67:
this.state = 68;
continue;

case 68:
// This state is reached after a failed job, an empty body, a null map, success false or the full
// loop. The list is therefore committed in each of those cases.
this.state = -1;
_j._release();
parent._pclv._showscrollbar = false;
parent._pclv._extraitems = 5;
parent._pclv._commit();
continue;

case 69:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 70:
this.state = 64;
// When index27 reaches the list size, the loop exits through state 64 to the shared cleanup.
if (index27 < groupLen27) {
this.state = 23;
_product = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group27.Get(index27));}
continue;

case 71:
this.state = 70;
index27++;
continue;

case 72:
this.state = 61;
// Walks every tarif of the current product, starting at index 0 again, to find the largest
// personsTo.
if (index49 < groupLen49) {
this.state = 49;
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group49.Get(index49));}
continue;

case 73:
this.state = 72;
index49++;
continue;

default:
continue;
            }
        }
    }
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public void  _complete(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
}
public void  _jobdone(httpjob _j) throws Exception{
}
/**
 * The clicked value must be a _product, because the cast below assumes it.
 */
public void  _xclvproducts_itemclick(int _index,Object _value) throws Exception{
ResumableSub_xCLVProducts_ItemClick rsub = new ResumableSub_xCLVProducts_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_xCLVProducts_ItemClick extends BA.ResumableSub {
public ResumableSub_xCLVProducts_ItemClick(productlist parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
productlist parent;
int _index;
Object _value;
_product _productitem = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.LogImpl("551183617","openDetail",0);
Common.LogImpl("551183618",BA.NumberToString(_index)+", "+BA.ObjectToString(_value),0);
_productitem = (_product)(_value);
// The main page reads the selected service from these two fields after navigation.
b4xpages._mainpage(ba)._selectedserviceguid =_productitem.id;
b4xpages._mainpage(ba)._selectedservicemaxamount =_productitem.maxAmount;
Common.LogImpl("551183623","maxAmount"+BA.NumberToString(_productitem.maxAmount),0);
// Pauses for 200 ms and resumes in state 1, which shows "pageMainMap" and removes the previous
// pages.
Common.Sleep(ba,this,200);
this.state = 1;
return;

case 1:
this.state = -1;
b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
continue;

default:
continue;
            }
        }
    }
}
/**
 * A string longer than 20 characters, such as one shaped like yyyy-MM-ddTHH:mm:ss.SSSZ, is cut to
 * its first 19 characters and given "+0000". Its fraction and any offset are dropped, and it is
 * read as UTC. A shorter one has "Z" replaced with "+0000". "T" then becomes a space so the parse
 * pattern matches.
 */
public long  _parsetimestringtolong(String _datetime) throws Exception{
String _formatbackup = "";
long _ticks = 0L;
if (_datetime.length()>20) { 
_datetime = _datetime.substring(0,19)+"+0000";
 }else {
_datetime = _datetime.replace("Z","+0000");
 };
_datetime = _datetime.replace("T"," ");
// The previous date format is saved so it can be restored once the ticks are parsed.
_formatbackup = DateTime.getDateFormat();
DateTime.setDateFormat("yyy-MM-dd HH:mm:ssZ");
_ticks = DateTime.DateParse(_datetime);
DateTime.setDateFormat(_formatbackup);
return _ticks;
}
/**
 * Replaces all root views with the "DesingProducts" layout, which rebinds the list and other
 * layout fields. It then re-creates the image loader and the "PCLV" wrapper over the new list, and
 * applies main._language to localize the new views.
 */
public String  _resetlayout() throws Exception{
_root.RemoveAllViews();
_root.LoadLayout("DesingProducts",ba);
_imageloader._initialize(ba);
_pclv._initialize(ba,this,"PCLV",_xclvproducts);
_loc._forcelocale(main._language);
Common.LogImpl("550724871","loc.Language: "+_loc._getlanguage(),0);
_loc._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _root.getObject()));
return "";
}
/**
 * _pclv returns the indices of items that need content. Each gets a new full-size panel with the
 * "itemProduct" layout, localized and colored from the main page. An exception for any index stops
 * the remaining ones and is logged.
 */
public String  _xclvproducts_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
BA.IterableList group74;
int index74;
int groupLen74;
int _index = 0;
customlistview._clvitem _listitem = null;
B4XViewWrapper _p = null;
_product _product = null;
try { 
group74 = _pclv._visiblerangechanged(_firstindex,_lastindex);
index74 = 0;
groupLen74 = group74.getSize();
for (;index74 < groupLen74 ;index74++){
_index = (int)(BA.ObjectToNumber(group74.Get(index74)));
_listitem = _xclvproducts._getrawlistitem(_index);
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
_listitem.Panel.AddView((View)(_p.getObject()),0,0,_listitem.Panel.getWidth(),_listitem.Panel.getHeight());
_product = (_product)(_listitem.Value);
_p.LoadLayout("itemProduct",ba);
_loc._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p.getObject()));
_pnlproduct.setColor(b4xpages._mainpage(ba)._maincolor);
_lblproductname.setTextColor(b4xpages._mainpage(ba)._maincolortext);
_lblproductdescription.setTextColor(b4xpages._mainpage(ba)._maincolortext);
_lblproductname.setText(BA.ObjectToCharSequence(""+Common.SmartStringFormatter("",(Object)(_product.Name))));
_lblproductdescription.setText(BA.ObjectToCharSequence(""+Common.SmartStringFormatter("",(Object)(_product.Description))));
// The photo download starts only for a non-empty Photo. It is passed the image view bound by this
// item's LoadLayout, before the next item rebinds _productimage.
if (_product.Photo != null && (_product.Photo).equals("") == false) { 
_downloadandsetimage(_product.Photo,_productimage);
 };
 }
;
 } 
       catch (Exception e47) {
			ba.setLastException(e47);
Common.LogImpl("551052569",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched directly here. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
