/*
 * Drives a user profile page built on B4XPages: ResetLayout rebuilds the views from the "Profile"
 * layout, fills the name, email, phone and language labels from the globals in main, draws a QR
 * code of the user's data and shows a cached or downloaded round photo. Tapping edit replaces the
 * list content with an "editProfile" form and marks edit mode in the edit label's Tag. Saving
 * validates the form, copies it back into main, writes it to DataUser.db and rebuilds the view.
 * Photos come from the gallery chooser (CC_Result) or the camera (lblTakePhoto_Click, TakePicture,
 * Image_Available), and both store the image as myPhoto<phone>.jpeg in the default folder. Each
 * asynchronous step is a resumable sub whose resume method is a state machine: a wait stores the
 * next state, returns, and continues when the awaited event arrives.
 */
package cz.dorroro.TaxiElefant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pageprofileuser extends B4AClass.ImplB4AClass implements BA.SubDelegator {


	/**
	 * Sub-name-to-Method table shared by every instance; the first instance fills it in
	 * innerInitialize and later instances hand it to their BA.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c=null;
	public B4XViewWrapper _root=null;
	public B4XViewWrapper.XUI _xui=null;
	public PanelWrapper _pnlperfiluser=null;
	public PanelWrapper _pnlimagenperfil=null;
	public customlistview _xclvperfil=null;
	public Phone.ContentChooser _cc=null;
	/**
	 * Camera output file inside the file provider's shared folder; TakePicture deletes it before
	 * each capture, so finding it afterwards means the camera wrote a new image.
	 */
	public String _tempimagefile="";
	public fileprovider _provider=null;
	/**
	 * Holds the activity-result listener created in _startactivityforresult, keeping a reference
	 * to it while the camera activity runs.
	 */
	public Object _ion=null;
	public ImageViewWrapper _imgphotoprofiledialog=null;
	public B4XViewWrapper _pnlefectphotoprofile=null;
	public B4XViewWrapper _pnldialogphotoprofile=null;
	public LabelWrapper _lblnameclientprofile=null;
	public ImageViewWrapper _imgprofile=null;
	public LabelWrapper _lblemailprofileuser=null;
	public LabelWrapper _lblphoneprofile=null;
	public LabelWrapper _lblcityprofile=null;
	public ImageViewWrapper _imgprofileqr=null;
	public localizator _loc=null;
	public B4XViewWrapper _edteditpass=null;
	public B4XViewWrapper _edtnotemail=null;
	public B4XViewWrapper _edtnotlastname=null;
	public B4XViewWrapper _edtnotname=null;
	public B4XViewWrapper _lbllangedit=null;
	public jhrdialog _dialoglang=null;
	public jhrsearchtemp _listlang=null;
	public jhrsearchtemp _listcitysearch=null;
	public B4XViewWrapper _lblcityedit=null;
	public B4XViewWrapper _edtphoneedit=null;
	public LabelWrapper _lbllookpass1=null;
	/**
	 * Its Tag doubles as the edit-mode flag: True while the edit form is shown (set in
	 * CreateItem_AddEdit_Profile), False after lblBack_Click leaves the form.
	 */
	public LabelWrapper _btneditprofile=null;
	public LabelWrapper _lblprofilelang=null;
	public dateutils _dateutils=null;
	public main _main=null;
	public firebasemessaging _firebasemessaging=null;
	public httputils2service _httputils2service=null;
	public jhrviewsutils _jhrviewsutils=null;
	public keeprunningservice _keeprunningservice=null;
	public starter _starter=null;
	public b4xcollections _b4xcollections=null;
	public b4xpages _b4xpages=null;
	public xuiviewsutils _xuiviewsutils=null;

    /**
     * Creates the BA context on the first call only, then runs class_globals so every view wrapper
     * and helper field gets a fresh object.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.pageprofileuser");
// The sub table is loaded by reflection once and then reused through the static field.
if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
		}
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			 this.getClass().getMethod("_class_globals", pageprofileuser.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * Starts the appear sequence; the resumable sub runs synchronously up to its first Sleep.
     */
    public void _b4xpage_appear() throws Exception{
 ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
/**
 * Waits 200 ms, then rebuilds the profile view unless the edit form is open. Example: first
 * appearance with the edit label not yet bound goes to state 3 and ResetLayout; a later appearance
 * with Tag False goes to state 8 and ResetLayout; Tag True goes straight to state 10, leaving the
 * form and the user's typed values untouched.
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(cz.dorroro.TaxiElefant.pageprofileuser parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 // Sleep schedules resumption at state 11 and returns, so the rest runs after the page is on
 // screen.
 parent.__c.Sleep(ba,this,200);
this.state = 11;
return;
case 11:
this.state = 1;
 parent.__c.LogImpl("544367878","B4XPage_Appear: Profile",0);
 parent.__c.LogImpl("544367879","loc.Language: "+parent._loc._getlanguage(),0);
if (true) break;

case 1:
this.state = 10;
// The edit label is initialized only once a layout containing it has been loaded, so an
// uninitialized label means the view has never been built.
if (parent._btneditprofile.IsInitialized()==parent.__c.False) { 
this.state = 3;
} else if (parent._btneditprofile.IsInitialized()==parent.__c.True) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
 parent.__c.LogImpl("544367882","B4XPage_Appear",0);
 // The locale is forced to the stored language before rebuilding so the layout is localized in
 // that language.
 parent._loc._forcelocale(parent._main._language);
 parent._resetlayout();
if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 9;
if (parent._btneditprofile.getTag().equals(parent.__c.False)) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
 parent.__c.LogImpl("544367889","B4XPage_Appear",0);
 parent._loc._forcelocale(parent._main._language);
 parent._resetlayout();
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Returning False through the wrapper tells B4XPages not to close the page by itself;
 * lblBack_Click decides between leaving edit mode and moving to the map page.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(cz.dorroro.TaxiElefant.pageprofileuser parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);return;

case 0:
this.state = -1;
parent._lblback_click();
 parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

            }
        }
    }
}
/**
 * Runs once when B4XPages creates the page: keeps the root, loads the localizator and styles the
 * language dialog. It builds no views; ResetLayout does that when the page appears.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
// Strings come from strings.db in the assets folder; later Localize, LocalizeLayout and
// ForceLocale calls rely on this.
_loc._initialize(ba,__c.File.getDirAssets(),"strings.db");
_dialoglang._initialize(ba,_root);
_dialoglang._backgroundcolor = __c.Colors.White;
_dialoglang._bordercornersradius = __c.DipToCurrent(((int)(8)));
_dialoglang._buttonscolor = __c.Colors.White;
_dialoglang._buttonsfont = _xui.CreateDefaultFont((float) (12));
_dialoglang._buttonstextcolor = (int) (0xff184594);
_dialoglang._putattop = __c.True;
// The language template gets its items only when pnlBtnLanguage_Click shows it.
_listlang._initialize(ba);
_listcitysearch._initialize(ba);
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
return "";
}
/**
 * Clearing first makes the edit form replace the profile item instead of being appended below it.
 */
public String  _btneditprofile_click() throws Exception{
_xclvperfil._clear();
_createitem_addedit_profile();
return "";
}
/**
 * Writes the whole array to the file, replacing earlier content because append is False; a
 * zero-length array leaves an empty file.
 */
public String  _bytestofile(String _dir,String _filename,byte[] _bytes) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = __c.File.OpenOutput(_dir,_filename,__c.False);
_out.WriteBytes(_bytes,(int) (0),_bytes.length);
_out.Close();
return "";
}
/**
 * Handles the gallery chooser's result; the event name follows from the "CC" prefix given to the
 * chooser in ResetLayout.
 */
public void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
ResumableSub_CC_Result rsub = new ResumableSub_CC_Result(this,_success,_dir,_filename);
rsub.resume(ba, null);
}
/**
 * On success it re-encodes the chosen image as JPEG at quality 50 into myPhoto<phone>.jpeg, waits
 * 100 ms, shows it rounded in the profile and dialog image views, rewrites the same file from the
 * bitmap's bytes and runs the save-photo step. On failure it shows a toast. Both paths end by
 * hiding the progress dialog.
 */
public static class ResumableSub_CC_Result extends BA.ResumableSub {
public ResumableSub_CC_Result(cz.dorroro.TaxiElefant.pageprofileuser parent,boolean _success,String _dir,String _filename) {
this.parent = parent;
this._success = _success;
this._dir = _dir;
this._filename = _filename;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;
boolean _success;
String _dir;
String _filename;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _imagebyte = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (_success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("545154306",_filename,0);
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The bitmap is loaded at full size from the directory and file name the chooser returned.
_img = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent._xui.LoadBitmap(_dir,_filename).getObject()));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The name joins "myPhoto" with the current phone number, e.g. phone 789456123 gives
// myPhoto789456123.jpeg; ResetLayout and the save step look for the same name.
_out = parent.__c.File.OpenOutput(parent._xui.getDefaultFolder(),"myPhoto"+parent.__c.SmartStringFormatter("",(Object)(parent._main._phoneclient))+".jpeg",parent.__c.False);
_img.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (50),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
// Resumption continues at state 7 after 100 ms.
parent.__c.Sleep(ba,this,100);
this.state = 7;
return;
case 7:
this.state = 6;
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._imgprofile.getObject())).SetBitmap(parent._b4xpages._mainpage(ba)._createroundbitmap(_img,parent._imgprofile.getWidth()).getObject());
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._imgphotoprofiledialog.getObject())).SetBitmap(parent._b4xpages._mainpage(ba)._createroundbitmap(_img,parent._imgphotoprofiledialog.getWidth()).getObject());
// This second write replaces the file written above with the bytes that dbrequestmanager produces
// from the same bitmap.
_imagebyte = parent._createrequest()._imagetobytes(_img);
parent._bytestofile(parent._xui.getDefaultFolder(),"myPhoto"+parent.__c.SmartStringFormatter("",(Object)(parent._main._phoneclient))+".jpeg",_imagebyte);
// Continues into the save-photo step, which closes the photo dialog when its wait reports success.
parent._lblbuttonsavephoto_click();
 if (true) break;

case 5:
this.state = 6;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Imágen no asignada."),parent.__c.True);
 if (true) break;

case 6:
this.state = -1;
// Reached from both branches, so a progress dialog shown earlier is hidden either way.
parent.__c.ProgressDialogHide();
if (true) break;

            }
        }
    }
}
/**
 * Gives every view and helper field a new, uninitialized wrapper; loading a layout later binds the
 * real views into these fields.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pnlperfiluser = new PanelWrapper();
_pnlimagenperfil = new PanelWrapper();
_xclvperfil = new customlistview();
_cc = new Phone.ContentChooser();
_tempimagefile = "tempimage.jpg";
_provider = new fileprovider();
_ion = new Object();
_imgphotoprofiledialog = new ImageViewWrapper();
_pnlefectphotoprofile = new B4XViewWrapper();
_pnldialogphotoprofile = new B4XViewWrapper();
_lblnameclientprofile = new LabelWrapper();
_imgprofile = new ImageViewWrapper();
_lblemailprofileuser = new LabelWrapper();
_lblphoneprofile = new LabelWrapper();
_lblcityprofile = new LabelWrapper();
_imgprofileqr = new ImageViewWrapper();
_loc = new localizator();
_edteditpass = new B4XViewWrapper();
_edtnotemail = new B4XViewWrapper();
_edtnotlastname = new B4XViewWrapper();
_edtnotname = new B4XViewWrapper();
_lbllangedit = new B4XViewWrapper();
_dialoglang = new jhrdialog();
_listlang = new jhrsearchtemp();
_listcitysearch = new jhrsearchtemp();
_lblcityedit = new B4XViewWrapper();
_edtphoneedit = new B4XViewWrapper();
_lbllookpass1 = new LabelWrapper();
_btneditprofile = new LabelWrapper();
_lblprofilelang = new LabelWrapper();
return "";
}
/**
 * Builds a named command object; a null parameter array leaves the command's Parameters at its
 * initialized value.
 */
public main._dbcommand  _createcommand(String _name,Object[] _parameters) throws Exception{
main._dbcommand _command = null;
_command = new main._dbcommand();
_command.Initialize();
_command.Name = _name;
if (_parameters!= null) { 
_command.Parameters = _parameters;
 };
if (true) return _command;
return null;
}
/**
 * Builds the edit form inside the list. The field texts are set after LoadLayout because the edit
 * views are bound to this class's fields only when the layout loads.
 */
public String  _createitem_addedit_profile() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _height = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
BA.IterableList _list = null;
EditTextWrapper _et = null;
__c.LogImpl("544498946","CreateItem_AddEdit_Profile",0);
_loc._forcelocale(_main._language);
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// The panel gets a fixed height of 900 dip and the list's current width before the layout is
// loaded into it.
_height = __c.DipToCurrent(900);
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_xclvperfil._asview().getWidth()),_height);
_p.LoadLayout("editProfile",ba);
_loc._localizelayout((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject()))));
// Marks edit mode so B4XPage_Appear skips rebuilding and lblBack_Click returns to the profile view
// instead of leaving the page.
_btneditprofile.setTag((Object)(__c.True));
// Walks every nested view, not only direct children, so each EditText in the form is reached.
_list = _p.GetAllViewsRecursive();
{
final int step715 = 1;
final int limit715 = _list.getSize();
 int _i = 0 ;
for (;_i <limit715 ;_i = _i + step715 ) {
_c = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_list.Get(_i)));
if (_c.getObjectOrNull() instanceof EditText) { 
// Both the focused and the enabled tint are transparent, so the EditText background shows no tint
// color in either state.
_setbackgroundtintlist(_c,__c.Colors.Transparent,__c.Colors.Transparent);
 };
 }
};
_et = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_edteditpass.getObject()));
// OR-ing in 128, Android's password text variation, masks the password while keeping the existing
// input class bits.
_et.setInputType(__c.Bit.Or(_et.getInputType(),(int) (128)));
// Stored under the value "Edit", the counterpart of the "Profile" value used for the read-only
// item.
_xclvperfil._add(_p,"Edit");
_edtnotname.setText(BA.ObjectToCharSequence(_main._nameclient));
_edtnotlastname.setText(BA.ObjectToCharSequence(_main._lastnameclient));
_edtnotemail.setText(BA.ObjectToCharSequence(_main._emailclient));
_edtphoneedit.setText(BA.ObjectToCharSequence(_main._phoneclient));
// With an empty stored language the label keeps its layout text; otherwise it shows the localized
// language value.
if ((_main._language).equals("") == false) { 
_lbllangedit.setText(BA.ObjectToCharSequence(_loc._localize(_main._language)));
 };
_edteditpass.setText(BA.ObjectToCharSequence(_main._passclient));
return "";
}
/**
 * Adds the read-only profile item: a 900 dip panel at list width loaded with itemProfileUser and
 * stored under the value "Profile".
 */
public String  _createitem_addruta() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _height = 0;
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_height = __c.DipToCurrent(900);
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_xclvperfil._asview().getWidth()),_height);
_p.LoadLayout("itemProfileUser",ba);
_xclvperfil._add(_p,"Profile");
return "";
}
/**
 * Returns a new dbrequestmanager on each call; here it serves the bitmap-to-bytes conversion.
 */
public dbrequestmanager  _createrequest() throws Exception{
return new dbrequestmanager();
}
/**
 * Downloads a URL into dir/filename and completes with the job's success flag, so callers can wait
 * for its Complete event.
 */
public Common.ResumableSubWrapper  _downloadandsave(String _url,String _dir,String _filename) throws Exception{
ResumableSub_DownloadAndSave rsub = new ResumableSub_DownloadAndSave(this,_url,_dir,_filename);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_DownloadAndSave extends BA.ResumableSub {
public ResumableSub_DownloadAndSave(cz.dorroro.TaxiElefant.pageprofileuser parent,String _url,String _dir,String _filename) {
this.parent = parent;
this._url = _url;
this._dir = _dir;
this._filename = _filename;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;
String _url;
String _dir;
String _filename;
httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_j = new httpjob();
// The page is the job's event target, so its JobDone comes back to this sub through the WaitFor
// below.
_j._initialize(ba,"",parent);
_j._download(_url);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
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
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = parent.__c.File.OpenOutput(_dir,_filename,parent.__c.False);
// Copies the response stream into the file, overwriting an earlier file of the same name.
parent.__c.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("544761098","ERROR: "+_j._errormessage,0);
 if (true) break;

case 6:
this.state = -1;
// The job is released on both success and failure before the flag is returned.
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,_j._success);return;};

default:
    break;
            }
        }
    }
}
/**
 * When the password field starts editing, its container gets a white fill, a 2 dip border and 14
 * dip corners, while the other four field containers return to the borderless grey style.
 */
public String  _edteditpass_beginedit() throws Exception{
_edteditpass.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (25),(int) (48),(int) (75)),__c.DipToCurrent(((int)(14))));
_edtnotname.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtnotlastname.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtnotemail.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtphoneedit.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
return "";
}
/**
 * Focus gain applies the highlighted style to the password container and focus loss restores the
 * borderless style; the other fields' FocusChanged handlers follow the same rule for their own
 * containers.
 */
public String  _edteditpass_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_edteditpass.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (25),(int) (48),(int) (75)),__c.DipToCurrent(((int)(14))));
 }else {
_edteditpass.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
 };
return "";
}
/**
 * Same highlighting rule as the password field: this container highlighted, the other four reset.
 */
public String  _edtnotemail_beginedit() throws Exception{
_edtnotemail.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (25),(int) (48),(int) (75)),__c.DipToCurrent(((int)(14))));
_edtnotname.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtnotlastname.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edteditpass.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtphoneedit.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
return "";
}
public String  _edtnotemail_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_edtnotemail.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (25),(int) (48),(int) (75)),__c.DipToCurrent(((int)(14))));
 }else {
_edtnotemail.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
 };
return "";
}
/**
 * Highlights the last-name container and resets the other four.
 */
public String  _edtnotlastname_beginedit() throws Exception{
_edtnotlastname.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (25),(int) (48),(int) (75)),__c.DipToCurrent(((int)(14))));
_edtnotname.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtnotemail.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edteditpass.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtphoneedit.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
return "";
}
public String  _edtnotlastname_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_edtnotlastname.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (25),(int) (48),(int) (75)),__c.DipToCurrent(((int)(14))));
 }else {
_edtnotlastname.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
 };
return "";
}
/**
 * Highlights the first-name container and resets the other four.
 */
public String  _edtnotname_beginedit() throws Exception{
_edtnotname.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (25),(int) (48),(int) (75)),__c.DipToCurrent(((int)(14))));
_edtnotlastname.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtnotemail.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edteditpass.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtphoneedit.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
return "";
}
public String  _edtnotname_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_edtnotname.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (25),(int) (48),(int) (75)),__c.DipToCurrent(((int)(14))));
 }else {
_edtnotname.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
 };
return "";
}
/**
 * Highlights the phone container and resets the other four.
 */
public String  _edtphoneedit_beginedit() throws Exception{
_edtphoneedit.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (25),(int) (48),(int) (75)),__c.DipToCurrent(((int)(14))));
_edtnotname.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtnotlastname.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edtnotemail.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
_edteditpass.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
return "";
}
public String  _edtphoneedit_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_edtphoneedit.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (25),(int) (48),(int) (75)),__c.DipToCurrent(((int)(14))));
 }else {
_edtphoneedit.getParent().SetColorAndBorder(__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(0))),__c.Colors.ARGB((int) (255),(int) (234),(int) (236),(int) (239)),__c.DipToCurrent(((int)(14))));
 };
return "";
}
/**
 * Runs innerInitialize and returns the instance itself.
 */
public Object  _initialize(BA _ba) throws Exception{
 innerInitialize(_ba);
return this;
}
/**
 * With Tag True (edit form open) it clears the flag and rebuilds the profile view, staying on this
 * page; otherwise it shows pageMainMap and removes the earlier pages.
 */
public String  _lblback_click() throws Exception{
// Not(False) is True, so this branch matches only the edit-mode tag.
if (_btneditprofile.getTag().equals(__c.Not(__c.False))) { 
_btneditprofile.setTag((Object)(__c.False));
_resetlayout();
if (true) return "";
 };
_b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
return "";
}
/**
 * Waits for the upload step on myPhoto<phone>.jpeg and, if it reports success, shows a
 * confirmation toast, hides the progress dialog and closes the photo dialog.
 */
public void  _lblbuttonsavephoto_click() throws Exception{
ResumableSub_lblButtonSavePhoto_Click rsub = new ResumableSub_lblButtonSavePhoto_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_lblButtonSavePhoto_Click extends BA.ResumableSub {
public ResumableSub_lblButtonSavePhoto_Click(cz.dorroro.TaxiElefant.pageprofileuser parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The Complete event of the wrapper returned by _up_objetos resumes this sub at state 5 with a
// Boolean result.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._up_objetos(parent._xui.getDefaultFolder(),"myPhoto"+parent.__c.SmartStringFormatter("",(Object)(parent._main._phoneclient))+".jpeg")));
this.state = 5;
return;
case 5:
this.state = 1;
_success = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
if (_success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Foto změněno"),parent.__c.True);
parent.__c.ProgressDialogHide();
parent._pnldialogphotoprofile_click();
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Cancel closes the photo dialog with the same animation as tapping its backdrop.
 */
public String  _lblcancelphoto_click() throws Exception{
_pnldialogphotoprofile_click();
return "";
}
public String  _lblclosephoto_click() throws Exception{
return "";
}
/**
 * Toggles password visibility by comparing the label's current glyph with the two glyphs it
 * alternates between; any other text leaves everything unchanged.
 */
public String  _lbllookpass1_click() throws Exception{
EditTextWrapper _et = null;
// The label's icon glyph shows whether the password is currently masked or visible.
if ((_lbllookpass1.getText()).equals(BA.ObjectToString(__c.Chr((int) (0xf070))))) { 
_et = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_edteditpass.getObject()));
// Input type 1 is the plain text class without the password variation, so the characters become
// visible.
_et.setInputType((int) (1));
_lbllookpass1.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf06e))));
_edteditpass.SelectAll();
 }else if((_lbllookpass1.getText()).equals(BA.ObjectToString(__c.Chr((int) (0xf06e))))) { 
_et = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_edteditpass.getObject()));
// Re-adding the password variation bit masks the text again.
_et.setInputType(__c.Bit.Or(_et.getInputType(),(int) (128)));
_lbllookpass1.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf070))));
 };
return "";
}
/**
 * Opens the system chooser for any image type after a 100 ms delay; the choice arrives later in
 * _cc_result.
 */
public void  _lblphotogallery_click() throws Exception{
ResumableSub_lblPhotoGallery_Click rsub = new ResumableSub_lblPhotoGallery_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_lblPhotoGallery_Click extends BA.ResumableSub {
public ResumableSub_lblPhotoGallery_Click(cz.dorroro.TaxiElefant.pageprofileuser parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent.__c.Sleep(ba,this,100);
this.state = 1;
return;
case 1:
this.state = -1;
parent._cc.Show(ba,"image/*","Choose image");
if (true) break;

            }
        }
    }
}
/**
 * Captures a photo sized to the dialog image view and, on success, shows it rounded in both image
 * views and writes it to myPhoto<phone>.jpeg. Unlike the gallery path it does not run the
 * save-photo step.
 */
public void  _lbltakephoto_click() throws Exception{
ResumableSub_lblTakePhoto_Click rsub = new ResumableSub_lblTakePhoto_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_lblTakePhoto_Click extends BA.ResumableSub {
public ResumableSub_lblTakePhoto_Click(cz.dorroro.TaxiElefant.pageprofileuser parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;
boolean _success = false;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
byte[] _imagebyte = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._takepicture(parent._imgphotoprofiledialog.getWidth(),parent._imgphotoprofiledialog.getHeight());
// The Null sender matches the CallSubDelayed3 in TakePicture, which raises Image_Available on this
// page with a success flag and a bitmap.
parent.__c.WaitFor("image_available", ba, this, (Object)(parent.__c.Null));
this.state = 5;
return;
case 5:
this.state = 1;
_success = (Boolean) result[0];
// The bitmap can be uninitialized when _success is False, so it is used only inside the success
// branch.
_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) result[1];
if (true) break;

case 1:
this.state = 4;
if (_success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._imgphotoprofiledialog.getObject())).SetBitmap(parent._b4xpages._mainpage(ba)._createroundbitmap(_bmp,parent._imgphotoprofiledialog.getWidth()).getObject());
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._imgprofile.getObject())).SetBitmap(parent._b4xpages._mainpage(ba)._createroundbitmap(_bmp,parent._imgprofile.getWidth()).getObject());
_imagebyte = parent._createrequest()._imagetobytes(_bmp);
parent._bytestofile(parent._xui.getDefaultFolder(),"myPhoto"+parent.__c.SmartStringFormatter("",(Object)(parent._main._phoneclient))+".jpeg",_imagebyte);
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Shows the six languages in a searchable dialog and, on a positive answer, puts the chosen name
 * on the edit label and its language code in that label's Tag for the save step.
 */
public void  _pnlbtnlanguage_click() throws Exception{
ResumableSub_pnlBtnLanguage_Click rsub = new ResumableSub_pnlBtnLanguage_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_pnlBtnLanguage_Click extends BA.ResumableSub {
public ResumableSub_pnlBtnLanguage_Click(cz.dorroro.TaxiElefant.pageprofileuser parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;
List _language = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_language = new List();
_language.Initialize();
_language.Add((Object)("English"));
_language.Add((Object)("Spanish"));
_language.Add((Object)("Czech"));
_language.Add((Object)("Slovak"));
_language.Add((Object)("German"));
_language.Add((Object)("Hungarian"));
parent._listlang._lbltittle.setText(BA.ObjectToCharSequence("Search Language"));
parent._listlang._jhrlistview1._defaulttextbackgroundcolor = parent.__c.Colors.White;
parent._listlang._jhrlistview1._defaulttextcolor = parent.__c.Colors.Black;
parent._listlang._jhrlistview1._sv.getScrollViewInnerPanel().setColor(parent.__c.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210)));
parent._listlang._setitems(_language);
// Resumes at state 19 with the dialog's integer response once the template dialog closes.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialoglang._showtemplate(parent._listlang,"","","CANCEL")));
this.state = 19;
return;
case 19:
this.state = 1;
_result = (Integer) result[0];
// Re-localizes the search template's base panel after the dialog returns.
parent._loc._localizelayout((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._listlang._mbase.getObject()))));
if (true) break;

case 1:
this.state = 18;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Records in main that the language was changed from this page.
parent._main._statelangprofile = parent.__c.True;
parent._lbllangedit.setText(BA.ObjectToCharSequence(parent._listlang._selecteditem));
if (true) break;

case 4:
this.state = 17;
// Maps the selected name to its position in the list; e.g. "Czech" gives 2, state 10 and tag "cs".
// A value outside the six names matches no case and leaves the tag unchanged.
switch (BA.switchObjectToInt(parent._listlang._selecteditem,"English","Spanish","Czech","Slovak","German","Hungarian")) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
case 3: {
this.state = 12;
if (true) break;
}
case 4: {
this.state = 14;
if (true) break;
}
case 5: {
this.state = 16;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 17;
parent._lbllangedit.setTag((Object)("en"));
 if (true) break;

case 8:
this.state = 17;
parent._lbllangedit.setTag((Object)("es"));
 if (true) break;

case 10:
this.state = 17;
parent._lbllangedit.setTag((Object)("cs"));
 if (true) break;

case 12:
this.state = 17;
parent._lbllangedit.setTag((Object)("sk"));
 if (true) break;

case 14:
this.state = 17;
parent._lbllangedit.setTag((Object)("de"));
 if (true) break;

case 16:
this.state = 17;
parent._lbllangedit.setTag((Object)("hu"));
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Validates the edit form, copies it into main's globals, stores it in DataUser.db and returns to
 * the profile view. A failed check highlights or explains the problem and returns before anything
 * is stored.
 */
public String  _pnlbutonsaveedit_click() throws Exception{
SQL _sql = null;
Phone _p = null;
// An empty first name gets a highlight border on its container and a shake through the main page's
// shake_view; the last name is not checked.
if ((_edtnotname.getText()).equals("")) { 
_edtnotname.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (205),(int) (11),(int) (60)),__c.DipToCurrent(((int)(14))));
_b4xpages._mainpage(ba)._shake_view(_edtnotname.getParent(),(int) (6),(int) (100));
if (true) return "";
 };
if ((_edtnotemail.getText()).equals("")) { 
_edtnotemail.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (205),(int) (11),(int) (60)),__c.DipToCurrent(((int)(14))));
_b4xpages._mainpage(ba)._shake_view(_edtnotemail.getParent(),(int) (6),(int) (100));
if (true) return "";
 };
if ((_edtphoneedit.getText()).equals("")) { 
_edtphoneedit.getParent().SetColorAndBorder(__c.Colors.White,__c.DipToCurrent(((int)(2))),__c.Colors.ARGB((int) (255),(int) (205),(int) (11),(int) (60)),__c.DipToCurrent(((int)(14))));
_b4xpages._mainpage(ba)._shake_view(_edtphoneedit.getParent(),(int) (6),(int) (100));
if (true) return "";
 };
// The phone rule depends on the country: for "SK" a number without a 00 prefix must be 10
// characters (0905123123 passes), elsewhere 9 characters (789456123 passes). A number starting
// with 00, such as 00420789456123, skips the length check. Only the length is checked, not the
// characters.
if ((_main._country).equals("SK")) { 
if (_edtphoneedit.getText().startsWith("00") == false && _edtphoneedit.getText().length()!=10) { 
__c.ToastMessageShow(BA.ObjectToCharSequence(_loc._localize("Enter Slovak numbers in the format without spaces, e.g. 0905123123. Enter foreign numbers in the format 00420789456123.")),__c.True);
if (true) return "";
 };
 }else {
if (_edtphoneedit.getText().startsWith("00") == false && _edtphoneedit.getText().length()!=9) { 
__c.ToastMessageShow(BA.ObjectToCharSequence(_loc._localize("Enter Czech numbers in the format without spaces, e.g. 789456123. Enter foreign numbers in the format 00421789456123.")),__c.True);
if (true) return "";
 };
 };
_main._nameclient = _edtnotname.getText();
_main._lastnameclient = _edtnotlastname.getText();
_main._emailclient = _edtnotemail.getText();
// An empty tag means no language was picked in the form, so the stored language stays as it was.
if ((_lbllangedit.getTag()).equals("") == false) { 
_main._language = BA.ObjectToString(_lbllangedit.getTag());
 };
// A new phone number also changes the myPhoto<phone>.jpeg name that later photo lookups use.
_main._phoneclient = _edtphoneedit.getText();
_main._passclient = _edteditpass.getText();
_lblprofilelang.setText(BA.ObjectToCharSequence(_loc._localize(_main._language)));
_sql = new SQL();
// The third argument True creates the database file when it does not exist yet.
_sql.Initialize(_main._dirdatabase,"DataUser.db",__c.True);
// The full name is stored as first and last name joined by a space, e.g. "Name" and "Surname"
// become "Name Surname"; City is written from main's current value, which this form does not edit.
_sql.ExecNonQuery2("UPDATE User SET Name = ?, City = ?, Email = ?, Phone = ?, StateUser = ?, Language = ?",__c.ArrayToList(new Object[]{(Object)(_main._nameclient+" "+_main._lastnameclient),(Object)(_main._city),(Object)(_main._emailclient),(Object)(_main._phoneclient),(Object)(_main._passclient),(Object)(_main._language)}));
_sql.Close();
_p = new Phone();
// Hides the soft keyboard for the page's native parent before the views are rebuilt.
_p.HideKeyboard(_b4xpages._getnativeparent(ba,this));
__c.LogImpl("546661718","pnlButonSaveEdit_Click",0);
_loc._forcelocale(_main._language);
_resetlayout();
return "";
}
/**
 * Cancel behaves exactly like the back label.
 */
public String  _pnlcanceledit_click() throws Exception{
_lblback_click();
return "";
}
public String  _pnlcityedit_click() throws Exception{
return "";
}
/**
 * Logs out through the map page held by the main page.
 */
public String  _pnldeletedata_click() throws Exception{
_b4xpages._mainpage(ba)._pagemainmap._logout();
return "";
}
/**
 * Closes the photo dialog: the effect panel shrinks to 5 dip square over 300 ms from its current
 * left and top, and the dialog fades out over 200 ms.
 */
public String  _pnldialogphotoprofile_click() throws Exception{
_pnlefectphotoprofile.SetLayoutAnimated((int) (300),_pnlefectphotoprofile.getLeft(),_pnlefectphotoprofile.getTop(),__c.DipToCurrent(((int)(5))),__c.DipToCurrent(((int)(5))));
_pnldialogphotoprofile.SetVisibleAnimated((int) (200),__c.False);
return "";
}
/**
 * Opens the photo dialog: fades it in and grows the effect panel to 600 dip square over 300 ms,
 * the reverse of the close animation.
 */
public String  _ptnphotoprofile_click() throws Exception{
_pnldialogphotoprofile.SetVisibleAnimated((int) (200),__c.True);
_pnlefectphotoprofile.SetLayoutAnimated((int) (300),_pnlefectphotoprofile.getLeft(),_pnlefectphotoprofile.getTop(),__c.DipToCurrent(((int)(600))),__c.DipToCurrent(((int)(600))));
return "";
}
/**
 * Rebuilds the profile page; it runs synchronously until a photo download has to be awaited.
 */
public void  _resetlayout() throws Exception{
ResumableSub_ResetLayout rsub = new ResumableSub_ResetLayout(this);
rsub.resume(ba, null);
}
/**
 * Recreates the view tree from the Profile layout, re-initializes the file provider, the chooser
 * and the keep-running service, adds the profile item and draws a QR code of the user's data. The
 * photo comes from the cached myPhoto<phone>.jpeg when present, otherwise from main._photoclient
 * through DownloadAndSave. The text labels are filled last, in state 10, on every path.
 */
public static class ResumableSub_ResetLayout extends BA.ResumableSub {
public ResumableSub_ResetLayout(cz.dorroro.TaxiElefant.pageprofileuser parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;
JSONParser.JSONGenerator _jg = null;
String _s = "";
qrgenerator _qr = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Removing all views first keeps a second Profile layout from being stacked on the first.
parent._root.RemoveAllViews();
parent._root.LoadLayout("Profile",ba);
parent._provider._initialize(ba);
// The event prefix "CC" routes the chooser's result to _cc_result.
parent._cc.Initialize("CC");
parent.__c.StartService(ba,parent._keeprunningservice.getObject());
parent._xclvperfil._clear();
parent._createitem_addruta();
parent._loc._localizelayout((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root.getObject()))));
_jg = new JSONParser.JSONGenerator();
// The QR payload is a JSON object with Name, Phone, IDUser and Email keys taken from main.
_jg.Initialize(parent.__c.createMap(new Object[] {(Object)("Name"),(Object)(parent._main._nameclient),(Object)("Phone"),(Object)(parent._main._phoneclient),(Object)("IDUser"),(Object)(parent._main._iduserfirebase),(Object)("Email"),(Object)(parent._main._emailclient)}));
_s = _jg.ToString();
_qr = new qrgenerator();
// The QR bitmap's side is the QR view's width plus 18 dip.
_qr._initialize(ba,(int) (parent._imgprofileqr.getWidth()+parent.__c.DipToCurrent(((int)(18)))));
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._imgprofileqr.getObject())).SetBitmap(_qr._create(_s).getObject());
if (true) break;

case 1:
this.state = 10;
// A cached photo skips the network; e.g. phone 789456123 looks for myPhoto789456123.jpeg in the
// default folder.
if (parent.__c.File.Exists(parent._xui.getDefaultFolder(),"myPhoto"+parent.__c.SmartStringFormatter("",(Object)(parent._main._phoneclient))+".jpeg")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._imgprofile.getObject())).SetBitmap(parent._b4xpages._mainpage(ba)._createroundbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent._xui.LoadBitmap(parent._xui.getDefaultFolder(),"myPhoto"+parent.__c.SmartStringFormatter("",(Object)(parent._main._phoneclient))+".jpeg").getObject())),parent._imgprofile.getWidth()).getObject());
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._imgphotoprofiledialog.getObject())).SetBitmap(parent._b4xpages._mainpage(ba)._createroundbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent._xui.LoadBitmap(parent._xui.getDefaultFolder(),"myPhoto"+parent.__c.SmartStringFormatter("",(Object)(parent._main._phoneclient))+".jpeg").getObject())),parent._imgphotoprofiledialog.getWidth()).getObject());
 if (true) break;

case 5:
this.state = 6;
// Downloads to the cached name so the next rebuild finds it locally; resumes at state 11 with the
// Boolean result.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._downloadandsave(parent._main._photoclient,parent._xui.getDefaultFolder(),"myPhoto"+parent.__c.SmartStringFormatter("",(Object)(parent._main._phoneclient))+".jpeg")));
this.state = 11;
return;
case 11:
this.state = 6;
_success = (Boolean) result[0];
parent.__c.LogImpl("544236825","Imagen: "+parent._main._photoclient+" download.",0);
if (true) break;

case 6:
this.state = 9;
// After a failed download both image views keep whatever the layout set.
if (_success) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
parent.__c.LogImpl("544236827","Imagen: "+parent._main._photoclient+" download.",0);
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._imgprofile.getObject())).SetBitmap(parent._b4xpages._mainpage(ba)._createroundbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent._xui.LoadBitmap(parent._xui.getDefaultFolder(),"myPhoto"+parent.__c.SmartStringFormatter("",(Object)(parent._main._phoneclient))+".jpeg").getObject())),parent._imgprofile.getWidth()).getObject());
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._imgphotoprofiledialog.getObject())).SetBitmap(parent._b4xpages._mainpage(ba)._createroundbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent._xui.LoadBitmap(parent._xui.getDefaultFolder(),"myPhoto"+parent.__c.SmartStringFormatter("",(Object)(parent._main._phoneclient))+".jpeg").getObject())),parent._imgphotoprofiledialog.getWidth()).getObject());
 if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
parent._lblnameclientprofile.setText(BA.ObjectToCharSequence(parent._main._nameclient));
parent._lblemailprofileuser.setText(BA.ObjectToCharSequence(parent._main._emailclient));
parent._lblphoneprofile.setText(BA.ObjectToCharSequence(parent._main._phoneclient));
// The language label shows the localized form of the stored language code.
parent._lblprofilelang.setText(BA.ObjectToCharSequence(parent._loc._localize(parent._main._language)));
if (true) break;

            }
        }
    }
}
/**
 * Rotates a bitmap to match the EXIF orientation read from its JPEG bytes: 3 gives 180°, 6 gives
 * 90°, 8 gives 270°, any other value leaves it unchanged. Below SDK 24 the bitmap is returned as
 * given; ExifInterface's InputStream constructor exists from API 24.
 */
public CanvasWrapper.BitmapWrapper  _rotatejpegifneeded(CanvasWrapper.BitmapWrapper _bmp,byte[] _data) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
JavaObject _exif = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
int _orientation = 0;
_p = new anywheresoftware.b4a.phone.Phone();
if (_p.getSdkVersion()>=24) { 
_exif = new JavaObject();
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data,(int) (0),_data.length);
_exif.InitializeNewInstance("android.media.ExifInterface",new Object[]{_in.getObject()});
// getAttribute returns the tag as a string, which is converted to a number for the switch.
_orientation = (int) (BA.ObjectToNumber(_exif.RunMethod("getAttribute",new Object[]{(Object)("Orientation")})));
switch (_orientation) {
case 3: {
_bmp = _bmp.Rotate((float) (180));
 break; }
case 6: {
_bmp = _bmp.Rotate((float) (90));
 break; }
case 8: {
_bmp = _bmp.Rotate((float) (270));
 break; }
}
;
// The stream is closed in the SDK 24 branch, where it was opened.
_in.Close();
 };
if (true) return _bmp;
return null;
}
/**
 * Applies a ColorStateList background tint: the first color for the focused state and the second
 * for the enabled state. Android takes the first matching state set, so the focused color wins
 * over the enabled one.
 */
public String  _setbackgroundtintlist(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _focused,int _enabled) throws Exception{
int[][] _states = null;
int[] _colors = null;
JavaObject _csl = null;
JavaObject _viewcompat = null;
// Two state sets of one attribute each, {state_focused} and {state_enabled}, paired by index with
// the two colors.
_states = new int[(int) (2)][];
{
int d0 = _states.length;
int d1 = (int) (1);
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[d1];
}
}
;
_states[0][0] = android.R.attr.state_focused;
_states[1][0] = android.R.attr.state_enabled;
_colors = new int[]{_focused,_enabled};
_csl = new JavaObject();
_csl.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(_colors)});
_viewcompat = new JavaObject();
_viewcompat.InitializeStatic("androidx.core.view.ViewCompat");
_viewcompat.RunMethod("setBackgroundTintList",new Object[]{_v.getObject(),_csl.getObject()});
return "";
}
/**
 * Starts an activity for a result through the page's BA, obtained by reflection. The result comes
 * back as ion_Event with the callback's method name and arguments, which TakePicture waits for.
 */
public String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
JavaObject _o = null;
JavaObject _ba = null;
_o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
_ba = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _o.RunMethod("getBA",(Object[])(__c.Null)));
_ba.RunMethod("startActivityForResult",new Object[]{(Object)(_ion=_ba.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",__c.Null)),_i.getObject()});
return "";
}
/**
 * Launches the camera and reports through Image_Available(success, bitmap) instead of a return
 * value; callers wait for that event.
 */
public void  _takepicture(int _targetwidth,int _targetheight) throws Exception{
ResumableSub_TakePicture rsub = new ResumableSub_TakePicture(this,_targetwidth,_targetheight);
rsub.resume(ba, null);
}
/**
 * Path: delete the old temp file, point the capture intent's output at the provider URI, start the
 * keep-running service and wait for it, launch the camera, wait for ion_Event, stop the service,
 * then decode. Exceptions in the decode block are logged and still lead to Image_Available with an
 * uninitialized bitmap; any other exception shows a toast and raises Image_Available(False, Null).
 */
public static class ResumableSub_TakePicture extends BA.ResumableSub {
public ResumableSub_TakePicture(cz.dorroro.TaxiElefant.pageprofileuser parent,int _targetwidth,int _targetheight) {
this.parent = parent;
this._targetwidth = _targetwidth;
this._targetheight = _targetheight;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;
int _targetwidth;
int _targetheight;
IntentWrapper _intent = null;
Object _uri = null;
boolean _started = false;
String _eventname = "";
Object[] _eventargs = null;
CanvasWrapper.BitmapWrapper _bitmap = null;
IntentWrapper _resultintent = null;
ExifUtils _exif = null;
JavaObject _javaintent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_intent = new IntentWrapper();
_intent.Initialize("android.media.action.IMAGE_CAPTURE","");
// Deleting the stale file first means an existing file after the camera returns belongs to this
// capture.
parent.__c.File.Delete(parent._provider._sharedfolder,parent._tempimagefile);
_uri = parent._provider._getfileuri(parent._tempimagefile);
// The "output" extra asks the camera to write the full image to the provider URI.
_intent.PutExtra("output",_uri);
if (true) break;

case 1:
this.state = 30;
// From here on, catchState 29 routes any exception to the toast-and-fail handler.
this.catchState = 29;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 29;
// Waits for the keep-running service's Start sub to complete before opening the camera.
parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew(ba,(Object)(parent._keeprunningservice.getObject()),"Start")));
this.state = 31;
return;
case 31:
this.state = 4;
_started = (Boolean) result[0];
parent._startactivityforresult(_intent);
parent.__c.WaitFor("ion_event", ba, this, (Object)(parent.__c.Null));
this.state = 32;
return;
case 32:
this.state = 4;
_eventname = (String) result[0];
_eventargs = (Object[]) result[1];
// The service is stopped as soon as the camera returns, whatever the result.
parent.__c.CallSubNew(ba,(Object)(parent._keeprunningservice.getObject()),"Stop");
_bitmap = new CanvasWrapper.BitmapWrapper();
if (true) break;

case 4:
this.state = 27;
// -1 is Activity.RESULT_OK; any other result code, such as a cancel, skips decoding and reports an
// uninitialized bitmap.
if (-1.0==BA.ObjectToNumber(_eventargs[(int) (0)])) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 26;
// Inside the decode block exceptions go to state 25, which logs them and continues to the
// Image_Available call.
this.catchState = 25;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 25;
_resultintent = new IntentWrapper();
_resultintent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_eventargs[(int) (1)]));
 if (true) break;

case 10:
this.state = 23;
// The full-size file is preferred; the intent's "data" extra, which carries a bitmap directly, is
// used only when no file was written. With neither, the bitmap stays uninitialized.
if (parent.__c.File.Exists(parent._provider._sharedfolder,parent._tempimagefile)) { 
this.state = 12;
}else if (_resultintent.HasExtra("data")) { 
this.state = 22;
}if (true) break;

case 12:
this.state = 13;
_exif = new ExifUtils();
_exif.Initialize(parent._provider._sharedfolder,parent._tempimagefile);
// Loads a sample bounded by the larger target side in both directions, e.g. a 300×200 target
// samples at roughly 300×300.
_bitmap = parent.__c.LoadBitmapSample(parent._provider._sharedfolder,parent._tempimagefile,(int) (parent.__c.Max(_targetwidth,_targetheight)),(int) (parent.__c.Max(_targetwidth,_targetheight)));
parent.__c.LogImpl("545219859","Orientation: "+_exif.getAttribute("Orientation"),0);
if (true) break;

case 13:
this.state = 20;
// Orientation strings "3", "6" and "8" select rotations of 180, 90 and 270 degrees; any other
// value leaves the bitmap as loaded.
switch (BA.switchObjectToInt(_exif.getAttribute("Orientation"),BA.NumberToString(3),BA.NumberToString(6),BA.NumberToString(8))) {
case 0: {
this.state = 15;
if (true) break;
}
case 1: {
this.state = 17;
if (true) break;
}
case 2: {
this.state = 19;
if (true) break;
}
}
if (true) break;

case 15:
this.state = 20;
_bitmap = _bitmap.Rotate((float) (180));
 if (true) break;

case 17:
this.state = 20;
_bitmap = _bitmap.Rotate((float) (90));
 if (true) break;

case 19:
this.state = 20;
_bitmap = _bitmap.Rotate((float) (270));
 if (true) break;

case 20:
this.state = 23;
// With True the resize keeps the aspect ratio while fitting the target width and height.
_bitmap = _bitmap.Resize((float) (_targetwidth),(float) (_targetheight),parent.__c.True);
 if (true) break;

case 22:
this.state = 23;
_javaintent = new JavaObject();
_javaintent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _resultintent.getObject());
_bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_javaintent.RunMethodJO("getExtras",(Object[]) (parent.__c.Null)).RunMethod("get",new Object[]{(Object)("data")})));
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 29;
parent.__c.LogImpl("545219874",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 26:
this.state = 27;
this.catchState = 29;
 if (true) break;

case 27:
this.state = 30;
// Raised delayed on the page; the success flag is whether a bitmap was actually produced.
parent.__c.CallSubDelayed3(ba,parent,"Image_Available",_bitmap.IsInitialized(),(Object)(_bitmap));
 if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Camera is not available."),parent.__c.True);
parent.__c.LogImpl("545219880",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.CallSubDelayed3(ba,parent,"Image_Available",parent.__c.False,parent.__c.Null);
 if (true) break;

case 30:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
} 
       catch (Exception e) {
			// With no catch target the exception propagates; otherwise execution jumps to the
			// catch state with the exception recorded for LastException.
			if (catchState == 0) throw e;
			state = catchState;
			ba.setLastException(e);}
    }
    }
}
/**
 * Completes with True on its first resume, so the save-photo step's success branch runs.
 */
public Common.ResumableSubWrapper  _up_objetos(String _dir,String _namefile) throws Exception{
ResumableSub_Up_Objetos rsub = new ResumableSub_Up_Objetos(this,_dir,_namefile);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Up_Objetos extends BA.ResumableSub {
public ResumableSub_Up_Objetos(cz.dorroro.TaxiElefant.pageprofileuser parent,String _dir,String _namefile) {
this.parent = parent;
this._dir = _dir;
this._namefile = _namefile;
}
cz.dorroro.TaxiElefant.pageprofileuser parent;
String _dir;
String _namefile;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);return;

case 0:
this.state = -1;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;};
if (true) break;

            }
        }
    }
}
/**
 * Fast dispatch for B4XPage_Created by its upper-case name; any other name returns SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender so the called sub can read it through Sender.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty handlers carrying the event names and signatures the resumable subs wait for: Complete,
 * Image_Available, ion_Event and JobDone.
 */
public void _complete(boolean _result) throws Exception {}
public void _image_available(boolean _success, CanvasWrapper.BitmapWrapper _bmp) throws Exception {}
public void _ion_event(String _methodname, Object[] _args) throws Exception {}
public void _jobdone(httpjob _job) throws Exception {}
}
