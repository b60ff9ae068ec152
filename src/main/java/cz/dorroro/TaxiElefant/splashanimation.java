/*
 * Shows a splash overlay over a given parent. _show builds the panel and the label in code and
 * covers the parent with them. It then waits _showduration (1000 ms), fades the panel over
 * _fadeduration (300 ms), waits that long again, removes the panel, and calls the main page's
 * StartPageHome, about 1.3 s in all. The colours come from main's globals, so
 * main._process_globals must have run. _initialize must be called before _show so the class's BA
 * exists.
 */
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The start-up splash: a panel in the main colour with the app's name covers the main page's root
 * for a moment, fades out, and then hands over to the main page's StartPageHome.
 */
public class splashanimation extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlsplash = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblappname = null;
/**
 * Both durations are in milliseconds.
 */
public int _showduration = 0;
public int _fadeduration = 0;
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

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.splashanimation");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.splashanimation.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pnlsplash = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblappname = new anywheresoftware.b4a.objects.B4XViewWrapper();
_showduration = (int) (1000);
_fadeduration = (int) (300);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public void  _show(anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception{
// Returns as soon as the first Sleep starts, so the caller carries on while the splash is still
// showing.
ResumableSub_Show rsub = new ResumableSub_Show(this,_parent);
rsub.resume(ba, null);
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(cz.dorroro.TaxiElefant.splashanimation parent,anywheresoftware.b4a.objects.B4XViewWrapper _parent) {
this.parent = parent;
this._parent = _parent;
}
cz.dorroro.TaxiElefant.splashanimation parent;
anywheresoftware.b4a.objects.B4XViewWrapper _parent;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._pnlsplash = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(ba,"");
parent._pnlsplash.setColor(parent._main._maincolor);
// The panel takes the parent's size at this moment, starting at its top-left corner.
_parent.AddView((android.view.View)(parent._pnlsplash.getObject()),(int) (0),(int) (0),_parent.getWidth(),_parent.getHeight());
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The empty event name means the label raises no events.
_lbl.Initialize(ba,"");
// Converted to a B4XView so that the cross-platform font, alignment and colour setters can be
// used.
parent._lblappname = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(_lbl.getObject()));
parent._lblappname.setFont(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreateDefaultBoldFont((float) (28)));
parent._lblappname.setTextColor(parent._main._maincolortext);
parent._lblappname.SetTextAlignment("CENTER","CENTER");
// The text is the application's label as the package manager reports it.
parent._lblappname.setText(BA.ObjectToCharSequence(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager())));
parent._pnlsplash.AddView((android.view.View)(parent._lblappname.getObject()),(int) (0),(int) (0),_parent.getWidth(),_parent.getHeight());
// Keeps the splash above the parent's other children.
parent._pnlsplash.BringToFront();
// Resumes at state 1 after 1000 ms.
Common.Sleep(ba,this,parent._showduration);
this.state = 1;
return;

case 1:
this.state = -1;
parent._pnlsplash.SetVisibleAnimated(parent._fadeduration,anywheresoftware.b4a.keywords.Common.False);
// Waiting the length of the fade lets the animation finish; removing the panel sooner would cut
// the fade off.
Common.Sleep(ba,this,parent._fadeduration);
this.state = 2;
return;

case 2:
this.state = -1;
parent._pnlsplash.RemoveViewFromParent();
// StartPageHome is reachable only by name: b4xmainpage's callSub exposes it.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(parent._b4xpages._mainpage(ba)),"StartPageHome");
// The break leaves the switch with the state at -1, so the next loop pass returns through case -1.
if (true) break;
}
}

}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Handles no sub names directly; every call returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
