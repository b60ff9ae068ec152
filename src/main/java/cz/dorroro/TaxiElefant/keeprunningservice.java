/*
 * Runs a foreground service that keeps the process alive while a static flag asks for it. The flag
 * _keepforeground is the shared state. _start sets it, then either promotes the live instance at
 * once or starts the service, and the service's onStartCommand reads the flag and promotes itself.
 * _stop clears the flag and takes the instance out of the foreground and down. mostCurrent lets
 * these static entry points reach the live instance, and _process_globals must run first so that
 * processBA exists before _start uses it.
 */
package cz.dorroro.TaxiElefant;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Keeps the process in the foreground (a foreground service with a quiet notification) while another
 * app, the camera, is on screen, so the page waiting for the photo is still there when it returns.
 */
public class keeprunningservice extends Service {
/**
 * The live instance. onDestroy clears it only when it still points at the instance being
 * destroyed, so a late destroy of an older instance cannot null out a newer one.
 */
public static keeprunningservice mostCurrent;
public static BA processBA;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Checked in onStartCommand, so a start request that is handled after _stop leaves the service in
 * the background.
 */
public static boolean _keepforeground = false;
public b4a.example.dateutils _dateutils = null;
public cz.dorroro.TaxiElefant.main _main = null;
public cz.dorroro.TaxiElefant.firebasemessaging _firebasemessaging = null;
public cz.dorroro.TaxiElefant.httputils2service _httputils2service = null;
public cz.dorroro.TaxiElefant.jhrviewsutils _jhrviewsutils = null;
public cz.dorroro.TaxiElefant.starter _starter = null;
public cz.dorroro.TaxiElefant.b4xcollections _b4xcollections = null;
public cz.dorroro.TaxiElefant.b4xpages _b4xpages = null;
public cz.dorroro.TaxiElefant.xuiviewsutils _xuiviewsutils = null;

@Override
public void onCreate() {
super.onCreate();
mostCurrent = this;
}

@Override
public int onStartCommand(Intent intent, int flags, int startId) {
if (_keepforeground) _service_foreground();
// The system does not recreate the service after killing the process; only a new start request
// brings it back.
return START_NOT_STICKY;
}

@Override
public void onDestroy() {
super.onDestroy();
if (mostCurrent == this) mostCurrent = null;
}

@Override
public IBinder onBind(Intent intent) {
return null;
}

public static Class<?> getObject() {
return keeprunningservice.class;
}

private void _service_foreground() {
Notification.Builder _n;
// API 26 and later need a channel; low importance keeps the notification silent.
if (Build.VERSION.SDK_INT >= 26) {
((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("keeprunning", "Camera", NotificationManager.IMPORTANCE_LOW));
_n = new Notification.Builder(this, "keeprunning");
} else {
_n = new Notification.Builder(this);
}
_n.setSmallIcon(getApplicationInfo().icon);
_n.setContentTitle(getApplicationInfo().loadLabel(getPackageManager()));
// Android requires a non-zero id for a foreground notification.
startForeground(2, _n.build());
}
public static String  _process_globals() throws Exception{
processBA = BA.moduleBA(keeprunningservice.class);
_keepforeground = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Starts the service in the foreground; completes with True once it is asked to stay there.
 */
public static Common.ResumableSubWrapper  _start() throws Exception{
// No parent instance is passed because the module's subs are static.
ResumableSub_Start rsub = new ResumableSub_Start(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Start extends BA.ResumableSub {
public ResumableSub_Start(cz.dorroro.TaxiElefant.keeprunningservice parent) {
this.parent = parent;
}
cz.dorroro.TaxiElefant.keeprunningservice parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_keepforeground = anywheresoftware.b4a.keywords.Common.True;
// A running service goes to the foreground now; otherwise onStartCommand does it.
if (mostCurrent != null) { 
mostCurrent._service_foreground();}
else {
anywheresoftware.b4a.keywords.Common.StartService(processBA,getObject());};
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;
}
}

}
}
/**
 * stopForeground(true) also removes the notification. When no instance is alive, only the flag
 * changes.
 */
public static String  _stop() throws Exception{
_keepforeground = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent != null) { 
mostCurrent.stopForeground(true);
mostCurrent.stopSelf();};
return "";
}
}
