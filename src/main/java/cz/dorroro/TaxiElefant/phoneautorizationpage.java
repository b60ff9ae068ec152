/*
 * Runs a phone-number authorization page: the user asks for an SMS code, types it in, and the
 * server checks it. _initialize must run first to create ba and the view wrappers, then
 * _b4xpage_created loads the localizator and builds the layout through _resetlayout. The send-SMS
 * and authorize clicks start resumable state machines that post JSON through an httpjob and wait
 * for "jobdone". The authorize click waits in turn for the integer that AuthorizePhone completes
 * with and shows a matching localized message. The server link, token, phone and last SMS time are
 * read from main, and the SMS time is also written back there.
 */
package cz.dorroro.TaxiElefant;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class phoneautorizationpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Static, so it is shared by every instance; it is filled once, by whichever instance
	 * initializes first.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public localizator _loc = null;
	public B4XViewWrapper _phoneautorizationpnl = null;
	public B4XViewWrapper _authcode = null;
	public B4XViewWrapper _authorizephonepnl = null;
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
		// ba is created only on the first call, so calling _initialize again keeps the same BA.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.phoneautorizationpage");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}

		// Either branch runs _class_globals, which creates the view wrappers; the later methods
		// rely on those wrappers existing.
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", phoneautorizationpage.class).invoke(this, new Object [] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

// JSON of the request data for the log, with the API token hidden
private static String maskedJson(Map data) {
// The map that is actually posted keeps the real token, because only this copy is altered.
Map copy = new Map();
copy.Initialize();
for (int i = 0; i < data.getSize(); i++) {
copy.Put(data.GetKeyAt(i), data.GetValueAt(i));
}
// Put on the copied key replaces its value; if the data had no ApiToken key, one is added with the
// mask.
copy.Put("ApiToken", "***");
return ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), copy.getObject())).ToString();
}

public String  _authbackpnl_click() throws Exception{
// Leaves for the map page and drops earlier pages, so back navigation does not return here.
_b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
Common.LogImpl("519988483","close phone auth from page",0);
return "";
}
// Completes with 1 authorized, 2 invalid code, 3 code expired, 4 blocked, 0 otherwise
public Common.ResumableSubWrapper  _authorizephone(String _code) throws Exception{
ResumableSub_AuthorizePhone rsub = new ResumableSub_AuthorizePhone(this,_code);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_AuthorizePhone extends BA.ResumableSub {
public ResumableSub_AuthorizePhone(cz.dorroro.TaxiElefant.phoneautorizationpage parent,String _code) {
this.parent = parent;
this._code = _code;
}
cz.dorroro.TaxiElefant.phoneautorizationpage parent;
String _code;
String _link = "";
anywheresoftware.b4a.objects.collections.Map _data = null;
cz.dorroro.TaxiElefant.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _resultaut = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call to resume runs states until a WaitFor or ReturnFromResumableSub returns; the state
    // field records where the next call continues.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// No separator is inserted, so _main._serverlink has to end with one already.
_link = parent._main._serverlink+"api/Autorize";
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = parent.__c.createMap(new Object[]{(Object)("ApiToken"),(Object)(parent._main._apitoken), (Object)("DomainShort"),(Object)(parent._main._domainshort), (Object)("kliTel"),(Object)(parent._main._phoneclient), (Object)("devAppGUID"),(Object)(parent._main._appguid), (Object)("devKod"),(Object)(_code)});
// Only the masked copy is logged; _data itself still carries the token for the request.
parent.__c.LogImpl("519922950",maskedJson(_data),0);
_j = new cz.dorroro.TaxiElefant.httpjob();
_j._initialize(ba,"SendJson",parent);
_j._poststring(_link,((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _data.getObject())).ToString());
_j._getrequest().SetContentType("application/json");
// The state is set to 29 after the wait is registered, so the next resume reads the finished job
// from result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 29;
return;
case 29:
this.state = 1;
_j = (cz.dorroro.TaxiElefant.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 28;
// A failed request goes to state 27, which releases the job and completes with 0.
if (_j._success) { 
this.state = 3;
}else {
this.state = 27;
}if (true) break;

case 3:
this.state = 4;
// _getstring is read here and again for the parser, so both reads must come before _release below.
parent.__c.LogImpl("519922958",_j._getstring(),parent.__c.Colors.Green);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser.NextObject();
_j._release();
if (true) break;

case 4:
this.state = 25;
// A null map skips to state 25 and completes with 0.
if (_m!= null) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 24;
// A response without a "result" key goes to state 23 and also completes with 0.
if (_m.Get((Object)("result"))!= null) { 
this.state = 9;
}else {
this.state = 23;
}if (true) break;

case 9:
this.state = 10;
_resultaut = BA.ObjectToString(_m.Get((Object)("result")));
if (true) break;

case 10:
this.state = 21;
// The value is matched against these four strings in order; any other string, including a
// differently spelled one, falls to default and completes with 0.
switch (BA.switchObjectToInt(_resultaut,"Autorized","neplatnyKod","kodVyprsel","Blocked")) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 16;
if (true) break;
}
case 3: {
this.state = 18;
if (true) break;
}
default: {
this.state = 20;
if (true) break;
}
}
;
if (true) break;

case 12:
this.state = 21;
parent.__c.ReturnFromResumableSub(this,(Object)(1));
return;

case 14:
this.state = 21;
parent.__c.ReturnFromResumableSub(this,(Object)(2));
return;

case 16:
this.state = 21;
parent.__c.ReturnFromResumableSub(this,(Object)(3));
return;

case 18:
this.state = 21;
parent.__c.ReturnFromResumableSub(this,(Object)(4));
return;

case 20:
this.state = 21;
parent.__c.ReturnFromResumableSub(this,(Object)(0));
return;

case 21:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 24;
parent.__c.ReturnFromResumableSub(this,(Object)(0));
return;

case 24:
this.state = 25;
;
 if (true) break;

case 25:
this.state = 28;
parent.__c.ReturnFromResumableSub(this,(Object)(0));
return;

case 27:
this.state = 28;
_j._release();
parent.__c.ReturnFromResumableSub(this,(Object)(0));
return;

case 28:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Returns at once; the check and its message run later inside the resumable sub.
 */
public void  _authorizephonepnl_click() throws Exception{
ResumableSub_AuthorizePhonePnl_Click rsub = new ResumableSub_AuthorizePhonePnl_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_AuthorizePhonePnl_Click extends BA.ResumableSub {
public ResumableSub_AuthorizePhonePnl_Click(cz.dorroro.TaxiElefant.phoneautorizationpage parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.phoneautorizationpage parent;
int _resultautorizace = 0;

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
this.state = 18;
// Text shorter than six characters never reaches the server: "12345" goes to state 17 and shows
// the invalid-code message.
if (parent._authcode.getText().length()>=6) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
// The ResumableSubWrapper from _authorizephone is awaited, and the number it completes with
// arrives as result[0].
parent.__c.WaitFor("complete", ba, this, (Object)(parent._authorizephone(parent._authcode.getText())));
this.state = 19;
return;
case 19:
this.state = 4;
_resultautorizace = (Integer) result[0];
;
// The page is rebuilt from its layout before any message, whatever the outcome.
parent._resetlayout();
parent.__c.LogImpl("519857423","ResultAutorizace"+BA.NumberToString(_resultautorizace),parent.__c.Colors.Cyan);
if (true) break;

case 4:
this.state = 15;
// 1 leaves for the map page before its message; 2, 3 and 4 stay on this page; any other value,
// including 0, shows the retry message.
switch (_resultautorizace) {
case 1: {
this.state = 6;
;
parent._b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._loc._localize(parent._loc._localize("Phone number authorized. You are now permited to order rides."))),BA.ObjectToCharSequence(parent._loc._localize("Authorized")));
 break; }
case 2: {
this.state = 8;
;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._loc._localize("This really isn't the right authorization code.")),BA.ObjectToCharSequence(parent._loc._localize("Invalid code")));
 break; }
case 3: {
this.state = 10;
;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._loc._localize("The submitted code has already expired.")),BA.ObjectToCharSequence(parent._loc._localize("Code expired")));
 break; }
case 4: {
this.state = 12;
;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._loc._localize("Device disabled by dispatching. Please contact us to restore functionality.")),BA.ObjectToCharSequence(parent._loc._localize("Device blocked")));
 break; }
default: {
this.state = 14;
;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._loc._localize("Please try again in a moment, or send a new SMS code.")),BA.ObjectToCharSequence(parent._loc._localize("Authorization failed")));
 break; }
}
;
 if (true) break;

case 6:
this.state = 15;
 if (true) break;

case 8:
this.state = 15;
 if (true) break;

case 10:
this.state = 15;
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._loc._localize("This really isn't the right authorization code.")),BA.ObjectToCharSequence(parent._loc._localize("Invalid code")));
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _authsendsmscodepnl_click() throws Exception{
// The returned wrapper is not awaited, so the click handler ends while the request is still
// running.
_sendsms();
return "";
}
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(cz.dorroro.TaxiElefant.phoneautorizationpage parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.phoneautorizationpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Waits 300 ms before showing the authorization panel.
parent.__c.Sleep(ba,this,300);
this.state = 2;
return;
case 2:
this.state = 1;
;
parent._phoneautorizationpnl.setVisible(parent.__c.True);
 if (true) break;

case 1:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
// The localizator must be loaded from strings.db in the assets before _resetlayout, which uses it
// for the language log and the translations.
_loc._initialize(ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"strings.db");
_resetlayout();
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_loc = new cz.dorroro.TaxiElefant.localizator();
_phoneautorizationpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_authcode = new anywheresoftware.b4a.objects.B4XViewWrapper();
_authorizephonepnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only B4XPAGE_CREATED is dispatched by name here; any other name gets SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public void  _complete(int _resultautorizace) throws Exception{
}
public Object  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return this;
}
/**
 * The body is empty; the finished job reaches AuthorizePhone and SendSMS as result[0] of their
 * "jobdone" waits.
 */
public void  _jobdone(cz.dorroro.TaxiElefant.httpjob _j) throws Exception{
}
public String  _resetlayout() throws Exception{
// The views are removed first, so repeated calls do not stack copies of the layout.
_root.RemoveAllViews();
_root.LoadLayout("phoneAutorization",ba);
anywheresoftware.b4a.keywords.Common.LogImpl("519660803","loc.Language: "+_loc._getlanguage(),0);
_loc._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_root.getObject())));
// The hint loaded from the layout is used as the lookup key for its translation.
_authcode.setEditTextHint(BA.ObjectToCharSequence(_loc._localize(_authcode.getEditTextHint())));
return "";
}
public Common.ResumableSubWrapper  _sendsms() throws Exception{
ResumableSub_SendSMS rsub = new ResumableSub_SendSMS(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SendSMS extends BA.ResumableSub {
public ResumableSub_SendSMS(cz.dorroro.TaxiElefant.phoneautorizationpage parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.phoneautorizationpage parent;
String _link = "";
anywheresoftware.b4a.objects.collections.Map _data = null;
cz.dorroro.TaxiElefant.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// With _lastauthsmssent at 0, any current time passes. After a stamp at T, a tap at T+30000 ms is
// still refused because the test is strictly greater, while one at T+30001 sends.
this.state = 12;
// at most one SMS every 30 seconds
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>parent._main._lastauthsmssent+30000L) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
// Stamped when the request is sent, so a second tap before the answer is throttled too.
parent._main._lastauthsmssent = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_link = parent._main._serverlink+"Api/sendAutSMS";
_data = new anywheresoftware.b4a.objects.collections.Map();
// Unlike the authorize request, this one also sends the device type and the Firebase token.
_data = parent.__c.createMap(new Object[]{(Object)("ApiToken"),(Object)(parent._main._apitoken), (Object)("DomainShort"),(Object)(parent._main._domainshort), (Object)("kliTel"),(Object)(parent._main._phoneclient), (Object)("devAppGUID"),(Object)(parent._main._appguid), (Object)("devTyp"),(Object)(parent._main._devicetype), (Object)("FbToken"),(Object)(parent._main._fbtoken)});
parent.__c.LogImpl("519726343",maskedJson(_data),0);
_j = new cz.dorroro.TaxiElefant.httpjob();
_j._initialize(ba,"SendJson",parent);
_j._poststring(_link,((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _data.getObject())).ToString());
_j._getrequest().SetContentType("application/json");
// The flow resumes in state 13 with the job, just as AuthorizePhone does in state 29.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 13;
return;
case 13:
this.state = 4;
_j = (cz.dorroro.TaxiElefant.httpjob) result[0];
;
if (true) break;

case 4:
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.__c.LogImpl("519726350",_j._getstring(),parent.__c.Colors.Blue);
// The stamp is taken again when the response arrives, so the 30-second window counts from the
// server's answer.
parent._main._lastauthsmssent = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 if (true) break;

case 8:
this.state = 9;
parent.__c.LogImpl("519726353","Error: "+_j._errormessage,0);
// A failed request leaves no stamp, so the user can ask again at once.
parent._main._lastauthsmssent = 0L;
 if (true) break;

case 9:
this.state = 12;
;
// Both outcomes meet here, so the job is released on success and on failure alike.
_j._release();
// Completes with the job's success flag as a Boolean.
parent.__c.ReturnFromResumableSub(this,(Object)(_j._success));
return;

case 11:
this.state = 12;
// A throttled request completes with False, contacts no server and shows no message.
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
