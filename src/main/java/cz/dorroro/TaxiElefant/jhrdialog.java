/*
 * Shows a modal dialog over a parent view and delivers the chosen result asynchronously.
 * Initialize stores the parent. ShowTemplate builds the dimmed background and the dialog panel,
 * puts the template's panel on top with up to three buttons below it, and then suspends until
 * Close raises dialog_closed. Button clicks and background clicks both end in Close, which clears
 * Visible and raises the event once per showing. On resume the views are taken down, the template
 * learns the result through DialogClosed, and the same result completes the caller's Wait For.
 * Style fields must be set after Initialize, because Initialize resets them to their defaults.
 */
package cz.dorroro.TaxiElefant;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

/**
 * Dialog drawn over the parent panel: a dimmed background covering the parent, and on it a panel
 * holding the template's panel and a row of buttons. The template is any class with the subs
 * GetPanel (Dialog As Object) As B4XView, Show (Dialog As Object) and DialogClosed (Result As Int);
 * it ends the dialog by calling Close. ShowTemplate completes with the result: a button's
 * DialogResponse, or CANCEL when the background is clicked.
 */
public class jhrdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Shared by all instances; the first instance to initialize loads the sub table from the class.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _mparent = null;
public B4XViewWrapper _background = null;
public B4XViewWrapper _pnldialog = null;
/**
 * True from just after the template's Show until Close runs. Close checks it so that it ignores
 * calls when nothing is shown or the dialog has already closed.
 */
public boolean _visible = false;
public int _backgroundcolor = 0;
public int _bordercornersradius = 0;
public int _buttonscolor = 0;
public B4XViewWrapper.B4XFont _buttonsfont = null;
public int _buttonstextcolor = 0;
/**
 * When True, the dialog sits 20 dip below the background's top instead of being centred
 * vertically.
 */
public boolean _putattop = false;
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
 * The BA is created only on the first call. Class_Globals then runs and resets every field to its
 * default, so Initialize must come before any style field is changed.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.jhrdialog");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.jhrdialog.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_mparent = new B4XViewWrapper();
_background = new B4XViewWrapper();
_pnldialog = new B4XViewWrapper();
_visible = false;
_backgroundcolor = Common.Colors.White;
_bordercornersradius = Common.DipToCurrent((int) (2));
_buttonscolor = Common.Colors.White;
_buttonsfont = _xui.CreateDefaultBoldFont((float) (15));
_buttonstextcolor = Common.Colors.Black;
_putattop = false;
return "";
}

public String  _initialize(BA _ba,B4XViewWrapper _parent) throws Exception{
innerInitialize(_ba);
_mparent = _parent;
return "";
}

/**
 * Starts the resumable sub at once. It runs up to its Wait For and returns, so the wrapper reaches
 * the caller while the dialog is on screen.
 */
public Common.ResumableSubWrapper  _showtemplate(Object _template,Object _yes,Object _no,Object _cancel) throws Exception{
ResumableSub_ShowTemplate rsub = new ResumableSub_ShowTemplate(this,_template,_yes,_no,_cancel);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowTemplate extends BA.ResumableSub {
public ResumableSub_ShowTemplate(cz.dorroro.TaxiElefant.jhrdialog parent,Object _template,Object _yes,Object _no,Object _cancel) {
this.parent = parent;
this._template = _template;
this._yes = _yes;
this._no = _no;
this._cancel = _cancel;
}
cz.dorroro.TaxiElefant.jhrdialog parent;
Object _template;
Object _yes;
Object _no;
Object _cancel;
B4XViewWrapper _pnltemplate = null;
/**
 * Height of the button row: 50 dip when any button text is non-empty, else 0.
 */
int _bar = 0;
int _width = 0;
int _height = 0;
int _top = 0;
int _right = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The template's panel is fetched first because its size decides the dialog's size.
_pnltemplate = (B4XViewWrapper)(Common.CallSubNew2(ba,_template,"GetPanel",(Object)(parent)));
parent._background = parent._xui.CreatePanel(ba,"Background");
parent._background.setColor(Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
// The background covers the whole parent at its current size, so clicks outside the dialog land on
// it.
parent._mparent.AddView((View)(parent._background.getObject()),(int) (0),(int) (0),parent._mparent.getWidth(),parent._mparent.getHeight());
_bar = 0;
// Concatenating the three texts tests whether any of them is non-empty; for example, with only
// Cancel set to "Back" the row is still 50 dip.
if ((BA.ObjectToString(_yes)+BA.ObjectToString(_no)+BA.ObjectToString(_cancel)).equals("")==false) { 
_bar = Common.DipToCurrent((int) (50));};
_width = _pnltemplate.getWidth();
_height = (int) (_pnltemplate.getHeight()+_bar);
// at the top the dialog stays clear of the keyboard
if (parent._putattop) { 
_top = Common.DipToCurrent((int) (20));
}else {
// Centres the dialog vertically: a 360 dip template plus a 50 dip bar on an 800 dip background
// gives top = (800 - 410) / 2 = 195 dip.
_top = (int) ((parent._background.getHeight()-_height)/(double)2);
};
parent._pnldialog = parent._xui.CreatePanel(ba,"pnlDialog");
parent._pnldialog.SetColorAndBorder(parent._backgroundcolor,(int) (0),(int) (0),parent._bordercornersradius);
parent._background.AddView((View)(parent._pnldialog.getObject()),(int) ((parent._background.getWidth()-_width)/(double)2),_top,_width,_height);
// The template keeps its own height, and the button bar fills the remaining height below it.
parent._pnldialog.AddView((View)(_pnltemplate.getObject()),(int) (0),(int) (0),_width,_pnltemplate.getHeight());
// Buttons are placed right to left from the panel's right edge: Yes rightmost, then No, then
// Cancel. An empty text leaves no gap.
_right = _width;
_right = parent._addbutton(BA.ObjectToString(_yes),parent._xui.DialogResponse_Positive,_right);
_right = parent._addbutton(BA.ObjectToString(_no),Common.DialogResponse.NEGATIVE,_right);
_right = parent._addbutton(BA.ObjectToString(_cancel),Common.DialogResponse.CANCEL,_right);
// Show runs before Visible is set, so a Close called from inside Show returns False and has no
// effect.
Common.CallSubNew2(ba,_template,"Show",(Object)(parent));
parent._visible = Common.True;
// Suspends until Close raises dialog_closed on this dialog; the event's single argument, the
// result, arrives in result[0].
Common.WaitFor("dialog_closed", ba, this, (Object)(parent));
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
// The template's panel is detached before the background is removed, so a later ShowTemplate can
// add the same panel again. An Android view that still has a parent cannot be added to another
// one.
_pnltemplate.RemoveViewFromParent();
parent._background.RemoveViewFromParent();
Common.CallSubNew2(ba,_template,"DialogClosed",(Object)(_result));
// Completes the caller's Wait For with the same result the template received.
Common.ReturnFromResumableSub(this,(Object)(_result));
return;
}
}
}
}

/**
 * Adds a button ending at Right in the bottom row and returns the free right edge; no button when
 * Text is empty. The tag carries the result.
 */
public int  _addbutton(String _text,int _result,int _right) throws Exception{
B4XViewWrapper _btn = null;
if ((_text).equals("")) { 
return _right;};
_btn = jhrviewsutils._createlabel(ba,"btn",_text,_buttonsfont,_buttonstextcolor);
_btn.setColor(_buttonscolor);
_btn.setTag((Object)(_result));
// Each button is 80 x 40 dip, 5 dip above the bottom and 5 dip left of the edge it ends at. With
// Right = 280 dip the button spans 195 to 275 dip, and 195 is returned for the next button.
_pnldialog.AddView((View)(_btn.getObject()),(int) (_right-Common.DipToCurrent((int) (85))),(int) (_pnldialog.getHeight()-Common.DipToCurrent((int) (45))),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (40)));
return (int) (_right-Common.DipToCurrent((int) (85)));
}

/**
 * Ends the shown dialog with Result; False when no dialog is shown.
 */
public boolean  _close(int _result) throws Exception{
if (_visible==Common.False) { 
return Common.False;};
_visible = Common.False;
// Raising the event resumes the waiting ShowTemplate, which then removes the views.
ba.raiseEvent(this,"dialog_closed",(Object)(_result));
return Common.True;
}

public String  _btn_click() throws Exception{
B4XViewWrapper _btn = null;
_btn = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
// AddButton stored the button's result in its tag, so one handler serves all three buttons.
_close((int) (BA.ObjectToNumber(_btn.getTag())));
return "";
}

public String  _background_click() throws Exception{
_close(Common.DialogResponse.CANCEL);
return "";
}

/**
 * An empty handler, so a tap on the dialog's own area is handled here and does not count as a
 * background click, which would cancel.
 */
public String  _pnldialog_click() throws Exception{
return "";
}

@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
  BA.senderHolder.set(sender);
  return BA.SubDelegator.SubNotFound;
  }
}
