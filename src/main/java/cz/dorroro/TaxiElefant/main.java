/*
 * Bootstraps the B4A runtime for the launcher activity. onCreate sets mostCurrent and the BA
 * statics, builds processBA when needed and resets the process globals, and only then raises
 * activity_create, because the static subs read mostCurrent. Each lifecycle callback is forwarded
 * as a named event through processBA to the matching static sub. Apart from activity_create, each
 * of those subs passes the event on to the B4XPages manager, or does nothing while none exists.
 * activity_create reads settings.txt only on the first creation in a process, and then either
 * reattaches the existing pages or creates a new manager.
 */
package cz.dorroro.TaxiElefant;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The launcher activity: it hosts the B4XPages and holds the process globals every other module reads.
 */
public class main extends Activity {
public static main mostCurrent;
/**
 * True until the first activity_create of a process has been raised. It is set back to true
 * whenever a new processBA is built.
 */
static boolean isFirst = true;
// The process whose globals are set: a new Application object (Robolectric starts one per test) is a new process.
private static android.content.Context processGlobalsOf;
public static BA processBA;
public ActivityWrapper _activity;
private boolean restoring;
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _serverlink = "";
public static String _apibucket = "";
public static String _apitoken = "";
public static String _domainshort = "";
public static String _vipurl = "";
public static String _gdprurl = "";
public static String _gdprurl2 = "";
public static String _dirdatabase = "";
public static String _country = "";
public static String _devicetype = "";
public static int _maincolor = 0;
public static int _maincolortext = 0;
public static boolean _multidomain = false;
public static anywheresoftware.b4a.objects.collections.List _domainlist = null;
public static String _language = "";
public static String _appguid = "";
public static String _fbtoken = "";
public static String _nameclient = "";
public static String _lastnameclient = "";
public static String _emailclient = "";
public static String _phoneclient = "";
public static String _passclient = "";
public static String _photoclient = "";
public static String _iduserfirebase = "";
public static String _idnumberclient = "";
public static String _linkphoto = "";
public static String _city = "";
public static String _stateuser = "";
public static boolean _statelangprofile = false;
public static long _lastauthsmssent = 0L;
public static String _lastrideenigma = "";
public static String _lastrideid = "";
public static String _ridereviewid = "";
public static String _idservice = "";
public static String _iddriver = "";
public static String _namedriver = "";
public static String _phonedriver = "";
public static String _photodriver = "";
public static String _photocar = "";
public static String _placavehicle = "";
public static String _typepay = "";
public static boolean _stateresp = false;
public static anywheresoftware.b4a.gps.LocationWrapper _mylocation = null;
public b4a.example.dateutils _dateutils = null;
public cz.dorroro.TaxiElefant.firebasemessaging _firebasemessaging = null;
public cz.dorroro.TaxiElefant.httputils2service _httputils2service = null;
public cz.dorroro.TaxiElefant.jhrviewsutils _jhrviewsutils = null;
public cz.dorroro.TaxiElefant.keeprunningservice _keeprunningservice = null;
public cz.dorroro.TaxiElefant.starter _starter = null;
public cz.dorroro.TaxiElefant.b4xcollections _b4xcollections = null;
public cz.dorroro.TaxiElefant.b4xpages _b4xpages = null;
public cz.dorroro.TaxiElefant.xuiviewsutils _xuiviewsutils = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
BA.activity = this;
BA.applicationContext = getApplicationContext();
BA.packageName = getPackageName();
// A new BA is built when none exists or the existing one belongs to another application context.
// loadHtSubs collects this class's subs so that events such as activity_create can be found by
// name.
if (processBA == null || processBA.context != getApplicationContext()) {
isFirst = true;
processBA = new BA(getApplicationContext(), null, null, BA.SharedProcessBA.ModuleType.ACTIVITY, "cz.dorroro.TaxiElefant.main");
processBA.loadHtSubs(this.getClass());
}
// Runs after processBA exists. Module globals are reset only when the application context changes,
// not on every activity recreation.
initializeProcessGlobals();
// A recreated activity (rotation and the like) takes over the pages it had; a fresh start builds them anew.
restoring = savedInstanceState != null && b4xpages._isinitialized(processBA);
// The plain AbsoluteLayout becomes the content root, and its wrapper is what the pages manager
// creates into or attaches to.
AbsoluteLayout layout = new AbsoluteLayout(this);
setContentView(layout);
_activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), layout);
BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
// isFirst is passed as the FirstTime argument and then cleared, so later recreations pass false
// and skip the settings read.
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
}

public static void initializeProcessGlobals() {
// Compares context identity. A rotation in the same process sees the same context and skips the
// resets, so values stored by the pages, such as the client's name, survive.
if (main.processGlobalsOf != BA.applicationContext) {
main.processGlobalsOf = BA.applicationContext;
try {
b4a.example.dateutils._process_globals();
main._process_globals();
firebasemessaging._process_globals();
httputils2service._process_globals();
jhrviewsutils._process_globals();
keeprunningservice._process_globals();
b4xcollections._process_globals();
xuiviewsutils._process_globals();
} catch (Exception e) {
// Checked exceptions are wrapped so onCreate does not have to declare them.
throw new RuntimeException(e);
}
}
}

public static Class<?> getObject() {
return main.class;
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
// Only the first back event of a press (repeat count 0) is offered to the pages. A true answer
// consumes it; anything else falls through to the default handling.
if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && Boolean.TRUE.equals(processBA.raiseEvent2(null, false, "activity_keypress", false, keyCode))) return true;
return super.onKeyDown(keyCode, event);
}

@Override
public void onBackPressed() {
// The pages get the same question for a back press delivered here; the default action (finishing
// the activity) runs unless they answer true.
if (!Boolean.TRUE.equals(processBA.raiseEvent2(null, false, "activity_keypress", false, KeyEvent.KEYCODE_BACK))) super.onBackPressed();
}

@Override
public void onResume() {
super.onResume();
mostCurrent = this;
BA.activity = this;
processBA.raiseEvent(null, "activity_resume");
}

@Override
public void onPause() {
super.onPause();
processBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
super.onRequestPermissionsResult(requestCode, permissions, grantResults);
// One event is raised per permission. A permission counts as granted only when the results array
// has an entry for it and that entry is PERMISSION_GRANTED, so a shorter or empty array reports
// false.
for (int i = 0; i < permissions.length; i++)
processBA.raiseEvent(null, "activity_permissionresult", permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
super.onActivityResult(requestCode, resultCode, data);
BA.onActivityResult(requestCode, resultCode, data);
}

/**
 * Each field of a database command sent to the remote database service: the command name and its
 * parameters.
 */
public static class _dbcommand{
/**
 * Stays false until Initialize is called.
 */
public boolean IsInitialized;
public String Name;
public Object[] Parameters;
public void Initialize() {
IsInitialized = true;
Name = "";
// An empty array rather than null, so a command without parameters still carries a usable
// parameter list.
Parameters = new Object[0];
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Each missing key reads as an empty string through GetDefault. For example, a settings.txt
 * without VipUrl leaves _vipurl as "".
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _settings = null;
b4xpagesmanager _pm = null;
// The server addresses and the API token come from assets/settings.txt, read once per process.
if (_firsttime) { 
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"settings.txt");
_serverlink = BA.ObjectToString(_settings.GetDefault((Object)("ServerLink"),(Object)("")));
_apibucket = BA.ObjectToString(_settings.GetDefault((Object)("ApiBucket"),(Object)("")));
_apitoken = BA.ObjectToString(_settings.GetDefault((Object)("ApiToken"),(Object)("")));
_domainshort = BA.ObjectToString(_settings.GetDefault((Object)("DomainShort"),(Object)("")));
_vipurl = BA.ObjectToString(_settings.GetDefault((Object)("VipUrl"),(Object)("")));
_gdprurl = BA.ObjectToString(_settings.GetDefault((Object)("GdprUrl"),(Object)("")));
_gdprurl2 = BA.ObjectToString(_settings.GetDefault((Object)("GdprUrl2"),(Object)("")));
 };
// restoring was decided in onCreate before this event, and mostCurrent is the activity that was
// just created.
if (mostCurrent.restoring) { 
b4xpages._getmanager(processBA)._attach(mostCurrent._activity);
 }else {
_pm = new b4xpagesmanager();
_pm._initialize(processBA,mostCurrent._activity);
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// With no pages manager yet, false is returned so the key gets the activity's default handling.
if (b4xpages._isinitialized(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
return b4xpages._getmanager(processBA)._activity_keypress(_keycode);
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (b4xpages._isinitialized(processBA)) { 
// _isforeground is cleared on pause and set again on resume, which tells the pages manager whether
// the activity is visible.
b4xpages._getmanager(processBA)._isforeground = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if (b4xpages._isinitialized(processBA)) { 
b4xpages._getmanager(processBA)._activity_permissionresult(_permission,_result);};
return "";
}
public static String  _activity_resume() throws Exception{
if (b4xpages._isinitialized(processBA)) { 
b4xpages._getmanager(processBA)._isforeground = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
public static String  _process_globals() throws Exception{
_serverlink = "";
_apibucket = "";
_apitoken = "";
_domainshort = "";
_vipurl = "";
_gdprurl = "";
_gdprurl2 = "";
// The internal files directory; the logout on the map page deletes DataUser.db from here.
_dirdatabase = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_country = "CZ";
_devicetype = "android";
// ARGB with alpha ff, so the colour is fully opaque. As a Java int the value is negative, which
// Android colour ints allow.
_maincolor = (int) (0xff148f98);
_maincolortext = anywheresoftware.b4a.keywords.Common.Colors.White;
_multidomain = anywheresoftware.b4a.keywords.Common.False;
_domainlist = new anywheresoftware.b4a.objects.collections.List();
// Initialized here so other modules can add to the list without checking it first.
_domainlist.Initialize();
_language = "en";
_appguid = "";
_fbtoken = "";
_nameclient = "";
_lastnameclient = "";
_emailclient = "";
_phoneclient = "";
_passclient = "";
_photoclient = "";
_iduserfirebase = "";
_idnumberclient = "";
_linkphoto = "";
_city = "";
_stateuser = "";
_statelangprofile = anywheresoftware.b4a.keywords.Common.False;
_lastauthsmssent = 0L;
_lastrideenigma = "";
_lastrideid = "";
_ridereviewid = "";
_idservice = "";
_iddriver = "";
_namedriver = "";
_phonedriver = "";
_photodriver = "";
_photocar = "";
_placavehicle = "";
_typepay = "";
_stateresp = anywheresoftware.b4a.keywords.Common.False;
_mylocation = new anywheresoftware.b4a.gps.LocationWrapper();
return "";
}
/**
 * Shows the system dialog that asks the user to turn location on (the activity must host it) and
 * completes with whether the location settings are now satisfied.
 */
public static Common.ResumableSubWrapper  _showresolutiondialog(uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus _locationsettingsstatus1) throws Exception{
// No parent is passed because the sub is static and runs on processBA.
ResumableSub_ShowResolutionDialog rsub = new ResumableSub_ShowResolutionDialog(null,_locationsettingsstatus1);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowResolutionDialog extends BA.ResumableSub {
public ResumableSub_ShowResolutionDialog(cz.dorroro.TaxiElefant.main parent,uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus _locationsettingsstatus1) {
this.parent = parent;
this._locationsettingsstatus1 = _locationsettingsstatus1;
}
cz.dorroro.TaxiElefant.main parent;
uk.co.martinpearman.b4a.fusedlocationprovider.LocationSettingsStatus _locationsettingsstatus1;
boolean _locationsettingsupdated = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// The "srd" prefix makes the dismissal arrive as srd_ResolutionDialogDismissed, the event that
// WaitFor waits on before state 1 runs.
_locationsettingsstatus1.StartResolutionDialog(processBA,"srd");
anywheresoftware.b4a.keywords.Common.WaitFor("srd_resolutiondialogdismissed", processBA, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
// The dismissal event's only argument is this boolean.
_locationsettingsupdated = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_locationsettingsupdated));
return;
}
}

}
}
}
