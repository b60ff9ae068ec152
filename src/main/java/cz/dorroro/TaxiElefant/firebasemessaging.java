/*
 * Receives Firebase Cloud Messaging broadcasts and hands them to one shared Firebase message
 * wrapper, whose token-refresh and message-arrived events are handled below. onReceive builds a
 * shared process BA on the first delivery and then raises receiver_receive, which initializes the
 * wrapper once and passes every intent to it. A message arrival runs as a resumable state machine.
 * It logs the data, waits for the main page's notification permission check, then either posts a
 * notification built from the data's title and body or shows a toast.
 */
package cz.dorroro.TaxiElefant;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

import b4a.example.dateutils;

public class firebasemessaging extends BroadcastReceiver {

	/**
	 * Keeps the locals of fm_MessageArrived alive across the suspension so resume can carry on
	 * where it stopped; _fm_messagearrived passes null as parent.
	 */
	public static class ResumableSub_fm_MessageArrived extends BA.ResumableSub {
		public ResumableSub_fm_MessageArrived(cz.dorroro.TaxiElefant.firebasemessaging parent,
			FirebaseNotificationsService.RemoteMessageWrapper _message) {
			this.parent = parent;
			this._message = _message;
		}
		cz.dorroro.TaxiElefant.firebasemessaging parent;
		FirebaseNotificationsService.RemoteMessageWrapper _message;
		/**
		 * Stays false until state 11 copies the awaited result into it.
		 */
		boolean _haspermission = false;
		NotificationWrapper _n2 = null;

		// Each state is one step of fm_MessageArrived; state 4 suspends until the
		// notification permission request completes and resumes in state 11.
		@Override
		public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("519267585","Message arrived",0);
Common.LogImpl("519267586","Message data: " + Common.SmartStringFormatter("",_message.GetData().getObject()),0);
 if (true) break;

// Goes to state 4 by default; only when b4xpages is initialized and its manager reports foreground
// does it detour through state 3 to log first, so both paths reach the permission wait.
case 1:
this.state = 4;
if (b4xpages._isinitialized(firebasemessaging.processBA)) {
if (b4xpages._getmanager(firebasemessaging.processBA)._isforeground) {
this.state = 3;
}
}
 if (true) break;

case 3:
this.state = 4;
Common.LogImpl("519267588","App is in the foreground. In iOS a notification will not appear while the app is in the foreground (unless UserNotificationCenter is used).",0);
 if (true) break;

case 4:
this.state = 5;
Common.WaitFor("complete", firebasemessaging.processBA, this, b4xpages._mainpage(firebasemessaging.processBA)._pagemainmap._checkandrequestnotificationpermission());
this.state = 11;
return;

case 5:
this.state = 10;
if (_haspermission) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

// Builds a high-importance notification from the data keys "title" and "body", targeting the main
// activity; the fixed id 1 means a later message replaces the earlier notification instead of
// adding another.
case 7:
this.state = 10;
_n2 = new NotificationWrapper();
_n2.Initialize2(NotificationManager.IMPORTANCE_HIGH);
_n2.setIcon("notification");
_n2.SetInfoNew(firebasemessaging.processBA,BA.ObjectToCharSequence(_message.GetData().Get("title")),BA.ObjectToCharSequence(_message.GetData().Get("body")),(Object)(main.getObject()));
_n2.Notify((int) (1));
 if (true) break;

case 9:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("No permission to show notification"),Common.True);
 if (true) break;

// Terminal state; the next loop pass hits case -1 and returns.
case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 5;
// Unboxes the first completion value; state 5 then branches on it.
_haspermission = (Boolean) result[0];
Common.LogImpl("519267593","notif permissions " + BA.ObjectToString(_haspermission),0);
 if (true) break;

default:
 break;
			}
		}
	}
}
public Common __c = null;
/**
 * A single static wrapper shared by every broadcast; created in _process_globals and initialized
 * in _receiver_receive.
 */
public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public dateutils _dateutils = null;
public cz.dorroro.TaxiElefant.main _main = null;
public cz.dorroro.TaxiElefant.httputils2service _httputils2service = null;
public cz.dorroro.TaxiElefant.jhrviewsutils _jhrviewsutils = null;
public cz.dorroro.TaxiElefant.keeprunningservice _keeprunningservice = null;
public cz.dorroro.TaxiElefant.starter _starter = null;
public cz.dorroro.TaxiElefant.b4xcollections _b4xcollections = null;
public cz.dorroro.TaxiElefant.b4xpages _b4xpages = null;
public cz.dorroro.TaxiElefant.xuiviewsutils _xuiviewsutils = null;
/**
 * True only until the first onReceive in this process finishes, so one-time setup in
 * receiver_receive runs once.
 */
private static boolean firstTime = true;
public static BA processBA;
	private ReceiverHelper _receiver;
    static firebasemessaging mostCurrent;
	
	@Override
	public void onReceive(Context context, Intent intent) {
			mostCurrent = this;
		// On the first delivery, creates the shared BA, runs main's initializeProcessGlobals by
		// reflection and loads this class's event subs; reflection failures are rethrown
		// unchecked.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "cz.dorroro.TaxiElefant.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {processBA.raiseEvent2(null, true, "SHELL", false);}
			try {
    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
} catch (Exception e) {
    throw new RuntimeException(e);
}
			processBA.loadHtSubs(this.getClass());
		}
		_receiver = new ReceiverHelper(this);
	    if (BA.isShellModeRuntimeCheck(processBA)) {processBA.raiseEvent2(null, true, "CREATE", true, "cz.dorroro.TaxiElefant.firebasemessaging", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper wrapper = new IntentWrapper();
        wrapper.setObject(intent);
        // Raised before firstTime is cleared, so the handler sees true on the first delivery.
        processBA.raiseEvent(null, "receiver_receive", firstTime, wrapper);
		if (firstTime) firstTime = false;
	}

public static Class<?> getObject() {
		return firebasemessaging.class;
	}
/**
 * The token is stored in main before the main page is told to update, so the page can read the new
 * value.
 */
public static String _fm_tokenrefresh(String _token) throws Exception{
Common.LogImpl("519333121","TokenRefresh: " + _token,0);
main._fbtoken = _token;
b4xpages._mainpage(processBA)._updatefirebasetoken();
Common.LogImpl("519333127","Main.fbToken: " + main._fbtoken,0);
return "";
}
/**
 * Starts the machine at state 0; it runs synchronously up to the permission wait and then returns
 * to the caller.
 */
public static void  _fm_messagearrived (FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
ResumableSub_fm_MessageArrived rsub = new ResumableSub_fm_MessageArrived(null,_message);
rsub.resume(processBA, null);
}
// Target of the "complete" event awaited with WaitFor.
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Only constructs the wrapper; it stays uninitialized until the first receive.
 */
public static String  _process_globals() throws Exception{
_fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
/**
 * The "fm" prefix given on the first delivery is what ties the wrapper's events to
 * _fm_tokenrefresh and _fm_messagearrived.
 */
public static String  _receiver_receive(boolean _first,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
Common.LogImpl("519136513","reciever-recieve",0);
if (_first) { 
_fm.Initialize(processBA,"fm");};
_fm.HandleIntent((android.content.Intent)(_intent.getObject()));
return "";
}
/**
 * Converts each element to a string and subscribes in array order; an empty array does nothing.
 */
public static String  _subscribetotopics(Object[] _topics) throws Exception{
String _topic = "";
{
final Object[] group2 = _topics;
final int groupLen2 = group2.length
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_topic = BA.ObjectToString(group2[index2]);
_fm.SubscribeToTopic(_topic);
 }
};
return "";
}
}
