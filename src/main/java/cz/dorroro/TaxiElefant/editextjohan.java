/*
 * Builds and runs a custom text-entry control. A rounded panel holds a leading icon, a thin
 * separator, a single-line EditText with a hint label behind it, and either a clear icon or a
 * password-toggle icon, all framed by a border panel with an accent panel that animates in on
 * focus. DesignerCreateView takes the host view and a property map, fills the shared varcolor and
 * varint records through llena_variables, then calls viewes to create the child views; Base_Resize
 * later moves the same views using the same geometry rules. Focus, text and click events from the
 * children update visibility with animations and are passed on to the owner's subs named from
 * mEventName, when those subs exist. Initialize must run before DesignerCreateView so the
 * callback, the event prefix and the runtime context are set.
 */
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Implements SubDelegator so the framework can look up subs by name; callSub at the end of the
 * class never dispatches anything itself.
 */
public class editextjohan extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one table of sub methods is shared by every instance and loaded by reflection
     * only once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the runtime context on first use, then runs class_globals (by reflection in shell
     * mode, otherwise as a raised event) so that every field starts from the values set there.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // The context is created only when none exists, so a repeated Initialize reuses the first
        // one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.editextjohan");
            // Only the first instance loads the sub table; later instances pass the cached map
            // into the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", editextjohan.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix joined with "_EnterPressed", "_FocusChanged", "_TextChanged" or "_ClickedIcon" to form
 * the names of the owner's subs that receive forwarded events.
 */
public String _meventname = "";
/**
 * Object whose subs receive the forwarded events; each call is preceded by a SubExists check on
 * it.
 */
public Object _mcallback = null;
/**
 * Host view supplied by the designer; DesignerCreateView saves its original Tag into Tag and then
 * sets its Tag to this instance.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _myfont = null;
/**
 * Rounded background panel inset inside mBase by BorderWidth; it is the parent of icon, rayita,
 * edttxt, lblhint, iconactive and the trailing icon.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
/**
 * Placeholder label placed at the same spot as edttxt, but behind it because edttxt is brought to
 * front; the focus animations hide and shrink it, then restore it.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _lblhint = null;
/**
 * B4XView over the same native EditText that edt holds; edt is used for EditText-only settings
 * such as PasswordMode.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _edttxt = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _icon = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rayita = null;
/**
 * Panel behind pnl, larger by BorderWidth on every side and filled with HintColor, so the ring
 * left uncovered by pnl forms the idle outline.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _border = null;
/**
 * Child of border filled with ActiveColor; when idle it is hidden and collapsed to a narrow strip
 * at the centre of border, and on focus it is widened to the full width of border.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _borderactive = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _iconactive = null;
/**
 * Created only when PasswordMode is false; otherwise it stays the uninitialised wrapper from
 * class_globals, which is why callers test IsInitialized or PasswordMode first.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _icondlt = null;
/**
 * Created only when PasswordMode is true, mirroring icondlt.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _iconpass = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
/**
 * Colour settings read from the designer properties; every colour setter writes here and then
 * repaints the matching views.
 */
public _varcolor _mycolor = null;
/**
 * Size settings; BorderWidth enters every layout calculation in viewes and Base_Resize.
 */
public _varint _myint = null;
public String _hint = "";
public boolean _passwordmode = false;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fonticon = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fonte = null;
public String _texticon = "";
/**
 * Set true by AnimRaft and false by AnimBargasht, so it follows the focus state reported to
 * edt_FocusChanged.
 */
public boolean _isactive = false;
/**
 * Last known width and height of mBase, written by viewes and Base_Resize.
 */
public int _widthh = 0;
public int _hightt = 0;
public b4a.example.dateutils _dateutils = null;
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
 * Repositions the existing children for a new size, using the same rules as viewes and creating no
 * views. Example: Width 300, Height 120, BorderWidth 4 give Double2 8 and a 75. Because 120 >=
 * 300/3 = 100, pnl becomes 292 by 67 and is centred vertically, with top mBase.Height/2 - 37.5 +
 * 4, which is 26 when mBase is 120 high. If borderactive is visible it is stretched to the full
 * size of border; otherwise it collapses to zero width at the centre.
 */
public String  _base_resize(double _width,double _height) throws Exception{
// Combined border thickness on both sides, subtracted from the panel size and added back for
// border.
int _double2 = 0;
// Panel height used when the control is tall compared with its width (height at least a third of
// width).
int _a = 0;
 //BA.debugLine="Private Sub Base_Resize (Width As Double, Height As Double)";
 //BA.debugLine="widthh = Width";
_widthh = (int) (_width);
 //BA.debugLine="hightt = Height";
_hightt = (int) (_height);
 //BA.debugLine="Dim Double2=(myint.BorderWidth*2) As Int";
_double2 = (int) (_myint.BorderWidth*2);
 //BA.debugLine="Dim a = widthh / 4 As Int";
_a = (int) (_widthh/(double)4);
 //BA.debugLine="If hightt>=(widthh/3) Then";
if (_hightt>=(int) (_widthh/(double)3)) { 
 //BA.debugLine="pnl.SetLayoutAnimated(0,myint.BorderWidth,mbase";
_pnl.SetLayoutAnimated((int) (0),_myint.BorderWidth,(int) (_mbase.getHeight()/2.0-_a/2.0+_myint.BorderWidth),_widthh-_double2,_a-_double2);
 }else {
 //BA.debugLine="pnl.SetLayoutAnimated(0,myint.BorderWidth,myint";
_pnl.SetLayoutAnimated((int) (0),_myint.BorderWidth,_myint.BorderWidth,_widthh-_double2,_hightt-_double2);
 };
 //BA.debugLine="icon.SetLayoutAnimated(0, DipToCurrent(6), 0,DipT";
_icon.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)),_pnl.getHeight());
 //BA.debugLine="rayita.SetLayoutAnimated(0, icon.Width + DipToCur";
_rayita.SetLayoutAnimated((int) (0),(int) (_icon.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
 //BA.debugLine="edttxt.SetLayoutAnimated(0,rayita.Left + rayita.W";
_edttxt.SetLayoutAnimated((int) (0),(int) (_rayita.getLeft()+(_rayita.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))),(int) (0),(int) (_pnl.getWidth()-(_icon.getWidth()+(_rayita.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))*2)),_pnl.getHeight());
 //BA.debugLine="lblhint.SetLayoutAnimated(0,edttxt.Left + DipToCu";
_lblhint.SetLayoutAnimated((int) (0),(int) (_edttxt.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_edttxt.getTop(),(int) (_edttxt.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_edttxt.getHeight());
 //BA.debugLine="border.SetLayoutAnimated(0,pnl.Left - myint.Borde";
_border.SetLayoutAnimated((int) (0),(int) (_pnl.getLeft()-_myint.BorderWidth),(int) (_pnl.getTop()-_myint.BorderWidth),(int) (_pnl.getWidth()+_double2),(int) (_pnl.getHeight()+_double2));
 //BA.debugLine="iconactive.SetLayoutAnimated(0,icon.Left,icon.Top";
_iconactive.SetLayoutAnimated((int) (0),_icon.getLeft(),_icon.getTop(),_icon.getWidth(),_icon.getHeight());
 //BA.debugLine="If PasswordMode Then";
if (_passwordmode) { 
 //BA.debugLine="iconpass.SetLayoutAnimated(0,pnl.Width - DipToCu";
_iconpass.SetLayoutAnimated((int) (0),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_pnl.getHeight());
 }else {
 //BA.debugLine="icondlt.SetLayoutAnimated(0,pnl.Width - DipToCur";
_icondlt.SetLayoutAnimated((int) (0),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_pnl.getHeight());
 };
 //BA.debugLine="If borderactive.Visible Then";
if (_borderactive.getVisible()) { 
 //BA.debugLine="borderactive.SetLayoutAnimated(0,0,0,border.Widt";
_borderactive.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_border.getWidth(),_border.getHeight());
 }else {
 //BA.debugLine="borderactive.SetLayoutAnimated(0,border.Width/2,";
_borderactive.SetLayoutAnimated((int) (0),(int) (_border.getWidth()/(double)2),(int) (0),(int) (0),_border.getHeight());
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets every field to a fresh, uninitialised wrapper or default value; it runs from
 * innerInitialize, so it also runs on every Initialize call. The varcolor and varint records are
 * created here but stay uninitialised until DesignerCreateView calls their Initialize.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private mEventName As String 'ignore";
_meventname = "";
 //BA.debugLine="Private mCallBack As Object 'ignore";
_mcallback = new Object();
 //BA.debugLine="Private mBase As B4XView 'ignore";
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private xui As XUI 'ignore";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="Public Tag As Object";
_tag = new Object();
 //BA.debugLine="Private myfont As B4XFont";
_myfont = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
 //BA.debugLine="Private pnl,lblhint,edttxt,icon,rayita,border,bor";
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
// These wrappers are placeholders that viewes replaces with real views, except whichever of
// icondlt or iconpass the current PasswordMode skips.
_lblhint = new anywheresoftware.b4a.objects.B4XViewWrapper();
_edttxt = new anywheresoftware.b4a.objects.B4XViewWrapper();
_icon = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rayita = new anywheresoftware.b4a.objects.B4XViewWrapper();
_border = new anywheresoftware.b4a.objects.B4XViewWrapper();
_borderactive = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iconactive = new anywheresoftware.b4a.objects.B4XViewWrapper();
_icondlt = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iconpass = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private edt As EditText";
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Public mycolor As varcolor";
_mycolor = new _varcolor();
 //BA.debugLine="Public myint As varint";
_myint = new _varint();
 //BA.debugLine="Public hint As String";
_hint = "";
 //BA.debugLine="Public PasswordMode As Boolean";
_passwordmode = false;
 //BA.debugLine="Public fonticon As B4XFont";
_fonticon = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
 //BA.debugLine="Public fonte As B4XFont";
_fonte = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
 //BA.debugLine="Public texticon As String";
_texticon = "";
 //BA.debugLine="Public IsActive As Boolean 'Ignore";
_isactive = false;
 //BA.debugLine="Private widthh,hightt As Int";
_widthh = 0;
_hightt = 0;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets up edt with the given event name ("Edt" from viewes), which routes its events to the edt_
 * handlers in this class. Password masking is switched on only when PasswordMode is true. The
 * result is a B4XView over the same native EditText, so edt and edttxt control one widget.
 */
public B4XViewWrapper  _createedittext(String _eventname) throws Exception{
 //BA.debugLine="Private Sub CreateEditText (EventName As String) A";
 //BA.debugLine="edt.Initialize(EventName)";
_edt.Initialize(ba,_eventname);
 //BA.debugLine="edt.SingleLine = True";
_edt.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="If PasswordMode Then";
if (_passwordmode) { 
 //BA.debugLine="edt.PasswordMode = True";
_edt.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="Return edt";
if (true) return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.EditText)(_edt.getObject()));
 //BA.debugLine="End Sub";
return null;
}
/**
 * Makes a single-line label that ends in an ellipsis when the text does not fit. A non-empty event
 * name ("Icon", "IconDlt", "IconPass") routes clicks to the matching _Click sub; labels given ""
 * receive no click handling here.
 */
public B4XViewWrapper  _createlabel(String _eventname) throws Exception{
 // Label built locally and handed back as a B4XView, so the caller never keeps a LabelWrapper.
 anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
 //BA.debugLine="Private Sub CreateLabel (EventName As String) As B";
 //BA.debugLine="Dim lbl As Label";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="lbl.Initialize(EventName)";
_lbl.Initialize(ba,_eventname);
 //BA.debugLine="lbl.SingleLine = True";
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="lbl.Ellipsize = \"END\"";
_lbl.setEllipsize("END");
 //BA.debugLine="Return lbl";
if (true) return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(_lbl.getObject()));
 //BA.debugLine="End Sub";
return null;
}
/**
 * Creates the panel used as the 1-dip vertical separator between the icon and the text, with a
 * fixed colour that no setter changes.
 */
public B4XViewWrapper  _createrayita(String _eventname) throws Exception{
 // The wrapper created first is replaced at once by the panel returned from CreatePanel.
 anywheresoftware.b4a.objects.B4XViewWrapper _ray = null;
 //BA.debugLine="Private Sub CreateRayita (EventName As String) As";
 //BA.debugLine="Dim ray As B4XView = xui.CreatePanel(EventName)";
_ray = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ray = _xui.CreatePanel(ba,_eventname);
 //BA.debugLine="ray.Color=0xFFE7E7E7";
_ray.setColor((int) (0xffe7e7e7));
 //BA.debugLine="Return ray";
if (true) return _ray;
 //BA.debugLine="End Sub";
return null;
}
/**
 * Designer entry point. The order matters: mycolor and myint must be initialised and then filled
 * by llena_variables before viewes reads their colours, sizes and BorderWidth to build and place
 * the views. Setting mBase.Tag to this instance lets code that holds only the host view get back
 * to the control.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _properties) throws Exception{
 //BA.debugLine="Public Sub DesignerCreateView (Base As Object, Lbl";
 //BA.debugLine="mBase = Base";
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
 //BA.debugLine="Tag = mBase.Tag";
_tag = _mbase.getTag();
 //BA.debugLine="mBase.Tag = Me";
_mbase.setTag(this);
 //BA.debugLine="mycolor.Initialize";
_mycolor.Initialize();
 //BA.debugLine="myint.Initialize";
_myint.Initialize();
 //BA.debugLine="llena_variables(Properties)";
_llena_variables(_properties);
 //BA.debugLine="viewes";
_viewes();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Passes the Enter key to <EventName>_EnterPressed only when a zero-argument sub with that name
 * exists on the callback, so owners that do not handle it are unaffected.
 */
public String  _edt_enterpressed() throws Exception{
 //BA.debugLine="Private Sub EDT_EnterPressed";
 //BA.debugLine="If xui.SubExists(mCallBack, mEventName & \"_EnterP";
if (_xui.SubExists(ba,_mcallback,_meventname+"_EnterPressed",(int) (0))) { 
 //BA.debugLine="CallSubNew(mCallBack, mEventName & \"_EnterPressed";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_EnterPressed");
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Notifies the owner first, then runs AnimRaft when focus arrives or AnimBargasht when it leaves.
 * Neither animation is awaited; the ResumableSub wrappers they return are discarded.
 */
public String  _edt_focuschanged(boolean _hasfocus) throws Exception{
 //BA.debugLine="Private Sub EDT_FocusChanged (HasFocus As Boolean)";
 //BA.debugLine="If xui.SubExists(mCallBack, mEventName & \"_FocusC";
if (_xui.SubExists(ba,_mcallback,_meventname+"_FocusChanged",(int) (1))) { 
 //BA.debugLine="CallSubNew2(mCallBack, mEventName & \"_FocusChang";
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_FocusChanged",_hasfocus);
 };
 //BA.debugLine="If HasFocus Then";
if (_hasfocus) { 
 //BA.debugLine="AnimRaft";
_animraft();
 }else {
 //BA.debugLine="AnimBargasht";
_animbargasht();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * In non-password mode the clear icon fades in over 400 ms when text appears and fades out when
 * the field empties. Example: "" to "a" shows it, "a" to "ab" does nothing because it is already
 * visible, and "a" to "" hides it. The IsInitialized check skips this when icondlt was never
 * created. The owner then receives both the old and the new text.
 */
public String  _edt_textchanged(String _oldtext,String _newtext) throws Exception{
 //BA.debugLine="Private Sub edt_TextChanged (Old As String, New As";
 //BA.debugLine="If PasswordMode=False Then";
if (_passwordmode==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="If icondlt.IsInitialized Then";
if (_icondlt.IsInitialized()) { 
 //BA.debugLine="If New.Length > 0 And icondlt.Visible=False The";
if (_newtext.length()>0 && _icondlt.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="icondlt.SetVisibleAnimated(400,True)";
_icondlt.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
 }else if(_newtext.length()==0) { 
 //BA.debugLine="icondlt.SetVisibleAnimated(400,False)";
_icondlt.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
 //BA.debugLine="If xui.SubExists(mCallBack, mEventName & \"_TextCh";
if (_xui.SubExists(ba,_mcallback,_meventname+"_TextChanged",(int) (2))) { 
 //BA.debugLine="CallSubNew3(mCallBack, mEventName & \"_TextChanged";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_TextChanged",(Object)(_oldtext),(Object)(_newtext));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the blur animation at once. The state machine has no wait, so the first resume runs it to
 * completion, and the wrapper is returned only for callers that want to await it.
 */
public Common.ResumableSubWrapper  _animbargasht() throws Exception{
ResumableSub_AnimBargasht rsub = new ResumableSub_AnimBargasht(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Blur animation as a state machine: each case sets the next state and breaks back to the loop,
 * until state 13 signals completion.
 */
public static class ResumableSub_AnimBargasht extends BA.ResumableSub {
public ResumableSub_AnimBargasht(editextjohan parent) {
this.parent = parent;
}
/**
 * Control whose views and settings this animation reads and changes.
 */
editextjohan parent;

/**
 * Case 0 clears IsActive, fades out iconactive (400 ms) and borderactive (500 ms), and shrinks
 * borderactive to a 4-dip strip centred on border; with border 300 wide its left becomes 150 -
 * DipToCurrent(2). If the text is empty, case 3 restores the hint at full TextSize. In
 * non-password mode cases 7 and 9 hide icondlt. Every path ends at case 13.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // Reached only when resume runs again after case 13 has already completed the sub.
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="IsActive = False";
parent._isactive = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="iconactive.SetVisibleAnimated(400,False)";
parent._iconactive.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="borderactive.SetVisibleAnimated(500,False)";
parent._borderactive.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="borderactive.SetLayoutAnimated(500,border.Width/2";
parent._borderactive.SetLayoutAnimated((int) (500),(int) (parent._border.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),parent._borderactive.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),parent._borderactive.getHeight());
 //BA.debugLine="If edttxt.Text=\"\" Then";
if (true) break;

case 1:
//if
this.state = 4;
// The hint returns only when the field is empty, so it never overlaps typed text.
if ((parent._edttxt.getText()).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="lblhint.SetVisibleAnimated(500,True)";
parent._lblhint.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="lblhint.SetTextSizeAnimated(500,myint.TextSize)";
parent._lblhint.SetTextSizeAnimated((int) (500),(float) (parent._myint.TextSize));
 if (true) break;

case 4:
//C
this.state = 13;
;
 //BA.debugLine="If PasswordMode=False Then";
if (parent._passwordmode==anywheresoftware.b4a.keywords.Common.False) { 
// Cases 6 to 9 run only in non-password mode, the only mode in which icondlt exists.
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="If icondlt.Visible Then";
if (true) break;

case 7:
//C
this.state = 12;
// On blur the clear icon is hidden at once even if text remains; AnimRaft shows it again on the
// next focus when there is text.
if (parent._icondlt.getVisible()) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
 //BA.debugLine="icondlt.Visible=False";
parent._icondlt.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
//C
this.state = 13;
;
 if (true) break;

// Common exit for every branch; returning "" completes the wrapper handed out by _animbargasht.
case 13:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"");
if (true) return ;
}
}
}
   

}
/**
 * Reads the stored active colour; the views are not queried.
 */
public int  _getactivecolor() throws Exception{
 //BA.debugLine="public Sub getactivecolor As Int";
 //BA.debugLine="Return mycolor.ActiveColor";
if (true) return _mycolor.ActiveColor;
 //BA.debugLine="End Sub";
return 0;
}
/**
 * Returns the stored panel background colour.
 */
public int  _getbackgroundcolor() throws Exception{
 //BA.debugLine="Public Sub getbackgroundcolor As Int";
 //BA.debugLine="Return mycolor.BackGroundColor";
if (true) return _mycolor.BackGroundColor;
 //BA.debugLine="End Sub";
return 0;
}
/**
 * Returns the stored hint colour, which is also the idle border and icon colour.
 */
public int  _gethintcolor() throws Exception{
 //BA.debugLine="public Sub gethintcolor As Int";
 //BA.debugLine="Return mycolor.HintColor";
if (true) return _mycolor.HintColor;
 //BA.debugLine="End Sub";
return 0;
}
/**
 * Returns the stored icon size; fonts created earlier from it are not reread.
 */
public int  _geticonsize() throws Exception{
 //BA.debugLine="public Sub geticonsize As Int";
 //BA.debugLine="Return myint.IconSize";
if (true) return _myint.IconSize;
 //BA.debugLine="End Sub";
return 0;
}
/**
 * Wraps the native view behind edttxt as an EditText, so callers get the same widget that edt
 * configures.
 */
public anywheresoftware.b4a.objects.EditTextWrapper  _getnativetextfield() throws Exception{
 //BA.debugLine="Public Sub getnativetextfield As EditText";
 //BA.debugLine="Return edttxt";
if (true) return (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_edttxt.getObject()));
 //BA.debugLine="End Sub";
return null;
}
/**
 * Reads the text live from the view rather than from a cached field.
 */
public String  _gettext() throws Exception{
 //BA.debugLine="Public Sub gettext As String";
 //BA.debugLine="Return edttxt.Text";
if (true) return _edttxt.getText();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns the stored text colour.
 */
public int  _gettextcolor() throws Exception{
 //BA.debugLine="public Sub gettextcolor As Int";
 //BA.debugLine="Return mycolor.txtColor";
if (true) return _mycolor.txtColor;
 //BA.debugLine="End Sub";
return 0;
}
/**
 * Returns the stored text size, which AnimBargasht also uses to restore the hint size.
 */
public int  _gettextsize() throws Exception{
 //BA.debugLine="public Sub gettextsize As Int";
 //BA.debugLine="Return myint.TextSize";
if (true) return _myint.TextSize;
 //BA.debugLine="End Sub";
return 0;
}
/**
 * Only iconactive was created with the "Icon" event name, so clicks reach here from the icon shown
 * while focused; they are passed on as <EventName>_ClickedIcon when the owner has that sub.
 */
public String  _icon_click() throws Exception{
 //BA.debugLine="Private Sub Icon_Click";
 //BA.debugLine="If xui.SubExists(mCallBack, mEventName & \"_Clicke";
if (_xui.SubExists(ba,_mcallback,_meventname+"_ClickedIcon",(int) (0))) { 
 //BA.debugLine="CallSubNew(mCallBack, mEventName & \"_ClickedIcon";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_ClickedIcon");
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Clearing the text raises edt_TextChanged with empty new text, which hides icondlt and notifies
 * the owner.
 */
public String  _icondlt_click() throws Exception{
 //BA.debugLine="Private Sub Icondlt_Click";
 //BA.debugLine="edttxt.Text=\"\"";
_edttxt.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Toggles the label between glyphs 0xF070 and 0xF06E together with edt's PasswordMode. viewes
 * starts it on 0xF070 with masking on, so the first tap shows glyph 0xF06E at IconSize - 4 with
 * masking off, and the second tap restores both. Assigning the result of pass to edttxt keeps it
 * wrapping the same EditText.
 */
public String  _iconpass_click() throws Exception{
 //BA.debugLine="Private Sub IconPass_Click";
 //BA.debugLine="If iconpass.Text = Chr(0xF070) Then";
if (_iconpass.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf070))))) { 
 //BA.debugLine="iconpass.Text = Chr(0xF06E)";
_iconpass.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf06e))));
 //BA.debugLine="iconpass.TextSize=myint.IconSize-4";
_iconpass.setTextSize((float) (_myint.IconSize-4));
 //BA.debugLine="edttxt=pass(False)";
_edttxt = _pass(anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLine="iconpass.Text = Chr(0xF070)";
_iconpass.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf070))));
 //BA.debugLine="iconpass.TextSize=myint.IconSize";
_iconpass.setTextSize((float) (_myint.IconSize));
 //BA.debugLine="edttxt=pass(True)";
_edttxt = _pass(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the focus animation at once; like AnimBargasht it has no wait and finishes within the
 * first resume.
 */
public Common.ResumableSubWrapper  _animraft() throws Exception{
ResumableSub_AnimRaft rsub = new ResumableSub_AnimRaft(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Focus animation state machine; cases advance by setting state and breaking, ending at state 12.
 */
public static class ResumableSub_AnimRaft extends BA.ResumableSub {
public ResumableSub_AnimRaft(editextjohan parent) {
this.parent = parent;
}
/**
 * Control whose views this animation changes.
 */
editextjohan parent;

/**
 * Case 0 sets IsActive and fades iconactive in over the plain icon. Case 3 runs only while the
 * hint is visible, hiding it and shrinking it to TextSize/4 (16 becomes 4). Case 4 widens
 * borderactive from its centre strip to the full width of border and fades it in. In non-password
 * mode case 10 shows icondlt when text is present. Every path then ends in case 12.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="IsActive = True";
parent._isactive = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="iconactive.SetVisibleAnimated(500,True)";
parent._iconactive.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 1:
//C
this.state = 4;
// Testing visibility first means refocusing a field that already has text does not animate a hint
// that is already hidden.
if (parent._lblhint.getVisible()) { 
this.state = 3;
};
 //BA.debugLine="If lblhint.Visible Then";
if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="lblhint.SetVisibleAnimated(500,False)";
parent._lblhint.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="lblhint.SetTextSizeAnimated(500,myint.TextSize/4";
parent._lblhint.SetTextSizeAnimated((int) (500),(float) (parent._myint.TextSize/(double)4));
 if (true) break;

// Runs on both paths out of the hint check, so the accent border always expands on focus.
case 4:
//C
this.state = 5;
;
 //BA.debugLine="borderactive.SetLayoutAnimated(500,0,borderactive";
parent._borderactive.SetLayoutAnimated((int) (500),(int) (0),parent._borderactive.getTop(),parent._border.getWidth(),parent._borderactive.getHeight());
 //BA.debugLine="borderactive.SetVisibleAnimated(500,True)";
parent._borderactive.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
//C
this.state = 12;
;
 //BA.debugLine="If PasswordMode=False Then";
if (parent._passwordmode==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 7;
}if (true) break;

case 7:
//C
this.state = 8;
 //BA.debugLine="If edttxt.Text.Equals(\"\")=False Then";
if (true) break;

case 8:
//C
this.state = 11;
// Shows the clear icon only when text exists, the same rule edt_TextChanged applies while typing.
if (anywheresoftware.b4a.keywords.Common.Not((parent._edttxt.getText()).equals(""))) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
 //BA.debugLine="icondlt.SetVisibleAnimated(400,True)";
parent._icondlt.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

// Common exit; returning "" completes the wrapper handed out by _animraft.
case 12:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"");
if (true) return ;
}
}
}
   

}
/**
 * Must be called before DesignerCreateView. innerInitialize re-runs class_globals, so a later call
 * replaces every view field with a fresh wrapper and then stores the callback and the event
 * prefix.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize (CallBack As Object, EventNa";
 //BA.debugLine="mEventName = EventName";
_meventname = _eventname;
 //BA.debugLine="mCallBack = CallBack";
_mcallback = _callback;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Copies designer properties into the records. Colour values pass through PaintOrColorToColor.
 * TextSize and IconSize are read with no default. CornerRadius defaults to 15, BorderWidth to 4
 * and PasswordMode to false. myfont is built last because it depends on the IconSize just read; it
 * is used by icon and iconpass.
 */
public String  _llena_variables(anywheresoftware.b4a.objects.collections.Map _properties) throws Exception{
 //BA.debugLine="Private Sub llena_variables(Properties As Map)";
 //BA.debugLine="mycolor.ActiveColor=xui.PaintOrColorToColor(Prope";
_mycolor.ActiveColor = _xui.PaintOrColorToColor(_properties.Get((Object)("ActiveColor")));
 //BA.debugLine="mycolor.BackGroundColor=xui.PaintOrColorToColor(P";
_mycolor.BackGroundColor = _xui.PaintOrColorToColor(_properties.Get((Object)("BackgroundColor")));
 //BA.debugLine="mycolor.txtColor=xui.PaintOrColorToColor(Properti";
_mycolor.txtColor = _xui.PaintOrColorToColor(_properties.Get((Object)("TextColor")));
 //BA.debugLine="mycolor.HintColor=xui.PaintOrColorToColor(Propert";
_mycolor.HintColor = _xui.PaintOrColorToColor(_properties.Get((Object)("HintColor")));
 //BA.debugLine="mycolor.IconDeleteColor=xui.PaintOrColorToColor(P";
_mycolor.IconDeleteColor = _xui.PaintOrColorToColor(_properties.Get((Object)("IconDeleteColor")));
 //BA.debugLine="Hint=Properties.Get(\"HintText\")";
_hint = BA.ObjectToString(_properties.Get((Object)("HintText")));
 //BA.debugLine="myint.TextSize=Properties.Get(\"TextSize\")";
_myint.TextSize = (int) (BA.ObjectToNumber(_properties.Get((Object)("TextSize"))));
 //BA.debugLine="myint.IconSize=Properties.Get(\"IconSize\")";
_myint.IconSize = (int) (BA.ObjectToNumber(_properties.Get((Object)("IconSize"))));
 //BA.debugLine="myint.CornerRadius=Properties.GetDefault(\"CornerR";
_myint.CornerRadius = (int) (BA.ObjectToNumber(_properties.GetDefault((Object)("CornerRadius"),(Object)(15))));
 //BA.debugLine="myint.BorderWidth=Properties.GetDefault(\"BorderWi";
_myint.BorderWidth = (int) (BA.ObjectToNumber(_properties.GetDefault((Object)("BorderWidth"),(Object)(4))));
 //BA.debugLine="PasswordMode=Properties.GetDefault(\"PasswordMode\"";
_passwordmode = BA.ObjectToBoolean(_properties.GetDefault((Object)("PasswordMode"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 //BA.debugLine="myfont=xui.CreateFontAwesome(myint.IconSize)";
_myfont = _xui.CreateFontAwesome((float) (_myint.IconSize));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Switches masking on edt and returns a B4XView over the same native EditText, so replacing edttxt
 * with the result keeps every reference on one widget.
 */
public B4XViewWrapper  _pass(boolean _b) throws Exception{
 //BA.debugLine="Private Sub pass(b As Boolean) As B4XView";
 //BA.debugLine="edt.PasswordMode = b";
_edt.setPasswordMode(_b);
 //BA.debugLine="Return edt";
if (true) return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.EditText)(_edt.getObject()));
 //BA.debugLine="End Sub";
return null;
}
/**
 * Stores the colour and repaints the focused icon and the accent border; the trailing password
 * icon is repainted only in password mode.
 */
public String  _setactivecolor(int _colorl) throws Exception{
 //BA.debugLine="public Sub setactivecolor(colorl As Int)";
 //BA.debugLine="mycolor.ActiveColor=colorl";
_mycolor.ActiveColor = _colorl;
 //BA.debugLine="iconactive.TextColor=mycolor.ActiveColor";
_iconactive.setTextColor(_mycolor.ActiveColor);
 //BA.debugLine="borderactive.Color=mycolor.ActiveColor";
_borderactive.setColor(_mycolor.ActiveColor);
 //BA.debugLine="iconpass.TextColor=mycolor.ActiveColor";
// iconpass only exists in password mode
if (_passwordmode) { 
_iconpass.setTextColor(_mycolor.ActiveColor);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Stores the colour and fills pnl with it; the border panels keep their own colours.
 */
public String  _setbackgroundcolor(int _backgroundcolorl) throws Exception{
 //BA.debugLine="public Sub setbackgroundcolor(Backgroundcolorl As";
 //BA.debugLine="mycolor.BackGroundColor=Backgroundcolorl";
_mycolor.BackGroundColor = _backgroundcolorl;
 //BA.debugLine="pnl.Color=mycolor.BackGroundColor";
_pnl.setColor(_mycolor.BackGroundColor);
 //BA.debugLine="End Sub";
return "";
}
/**
 * The outer panels use radius CornerRadius + BorderWidth because they extend BorderWidth beyond
 * pnl; with radius 15 and border 4 they get 19, so the ring keeps an even width around the
 * corners.
 */
public String  _setcornerradius(int _radius) throws Exception{
 //BA.debugLine="Public Sub setcornerradius(radius As Int)";
 //BA.debugLine="myint.CornerRadius=radius";
_myint.CornerRadius = _radius;
 //BA.debugLine="pnl.SetColorAndBorder(mycolor.BackGroundColor,0,0";
_pnl.SetColorAndBorder(_mycolor.BackGroundColor,(int) (0),(int) (0),_myint.CornerRadius);
 //BA.debugLine="border.SetColorAndBorder(mycolor.HintColor,0,0,my";
_border.SetColorAndBorder(_mycolor.HintColor,(int) (0),(int) (0),_myint.CornerRadius+_myint.BorderWidth);
 //BA.debugLine="borderactive.SetColorAndBorder(mycolor.ActiveColo";
_borderactive.SetColorAndBorder(_mycolor.ActiveColor,(int) (0),(int) (0),_myint.CornerRadius+_myint.BorderWidth);
 //BA.debugLine="End Sub";
return "";
}
/**
 * One font is applied to both the hint and the text so the placeholder lines up with typed text;
 * icon fonts are not affected.
 */
public String  _setfont(anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font1) throws Exception{
 //BA.debugLine="public Sub setfont(font1 As B4XFont)";
 //BA.debugLine="fonte=font1";
_fonte = _font1;
 //BA.debugLine="lblhint.Font=font1";
_lblhint.setFont(_font1);
 //BA.debugLine="edttxt.Font=fonte";
_edttxt.setFont(_fonte);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Stores the hint and shows it in lblhint immediately, whether the hint is visible or not.
 */
public String  _sethint(String _hintl) throws Exception{
 //BA.debugLine="Public Sub sethint (hintl As String)";
 //BA.debugLine="Hint=hintl";
_hint = _hintl;
 //BA.debugLine="lblhint.Text=Hint";
_lblhint.setText(BA.ObjectToCharSequence(_hint));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Recolours the hint and the idle border. The plain icon is recoloured only while borderactive is
 * hidden, that is, while the control is idle.
 */
public String  _sethintcolor(int _colorl) throws Exception{
 //BA.debugLine="public Sub sethintcolor(colorl As Int)";
 //BA.debugLine="mycolor.HintColor=colorl";
_mycolor.HintColor = _colorl;
 //BA.debugLine="lblhint.TextColor=mycolor.HintColor";
_lblhint.setTextColor(_mycolor.HintColor);
 //BA.debugLine="border.Color=mycolor.HintColor";
_border.setColor(_mycolor.HintColor);
 //BA.debugLine="If borderactive.Visible=False Then";
if (_borderactive.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="icon.TextColor=mycolor.HintColor";
_icon.setTextColor(_mycolor.HintColor);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Gives icon and iconactive the same text so the swap on focus shows the same symbol; this
 * replaces the glyph 0xF002 set in viewes.
 */
public String  _seticon(String _texto) throws Exception{
 //BA.debugLine="public Sub seticon(texto As String)";
 //BA.debugLine="texticon=texto";
_texticon = _texto;
 //BA.debugLine="icon.Text= texticon";
_icon.setText(BA.ObjectToCharSequence(_texticon));
 //BA.debugLine="iconactive.Text=texticon";
_iconactive.setText(BA.ObjectToCharSequence(_texticon));
 //BA.debugLine="End Sub";
return "";
}
/**
 * The colour is always stored, but it reaches the view only when icondlt exists, which is in
 * non-password mode.
 */
public String  _seticondeletecolor(int _colorr) throws Exception{
 //BA.debugLine="public Sub seticondeletecolor(colorr As Int)";
 //BA.debugLine="mycolor.IconDeleteColor=colorr";
_mycolor.IconDeleteColor = _colorr;
 //BA.debugLine="If PasswordMode=False Then";
if (_passwordmode==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="icondlt.TextColor=mycolor.IconDeleteColor";
_icondlt.setTextColor(_mycolor.IconDeleteColor);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Applies to icon and iconactive only; icondlt and iconpass keep the fonts set in viewes.
 */
public String  _seticonfont(anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fonti) throws Exception{
 //BA.debugLine="public Sub seticonfont(fonti As B4XFont)";
 //BA.debugLine="fonticon=fonti";
_fonticon = _fonti;
 //BA.debugLine="icon.Font=fonticon";
_icon.setFont(_fonticon);
 //BA.debugLine="iconactive.Font=fonticon";
_iconactive.setFont(_fonticon);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resizes only icon and iconactive; myfont and the trailing icons keep the size they were built
 * with.
 */
public String  _seticonsize(int _sizei) throws Exception{
 //BA.debugLine="public Sub seticonsize(sizei As Int)";
 //BA.debugLine="myint.IconSize=sizei";
_myint.IconSize = _sizei;
 //BA.debugLine="icon.TextSize=myint.IconSize";
_icon.setTextSize((float) (_myint.IconSize));
 //BA.debugLine="iconactive.TextSize=myint.IconSize";
_iconactive.setTextSize((float) (_myint.IconSize));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Stores the colour and applies it to the text field only; the hint keeps HintColor.
 */
public String  _settextcolor(int _txtcolor) throws Exception{
 //BA.debugLine="public Sub settextcolor(txtcolor As Int )";
 //BA.debugLine="mycolor.txtColor=txtcolor";
_mycolor.txtColor = _txtcolor;
 //BA.debugLine="edttxt.TextColor=mycolor.txtColor";
_edttxt.setTextColor(_mycolor.txtColor);
 //BA.debugLine="End Sub";
return "";
}
/**
 * The hint size is updated only while the hint is visible. While hidden it sits at the old
 * TextSize/4 until AnimBargasht restores it to myint.TextSize, which then picks up the new value.
 */
public String  _settextsize(int _sizet) throws Exception{
 //BA.debugLine="public Sub settextsize(sizet As Int)";
 //BA.debugLine="myint.TextSize=sizet";
_myint.TextSize = _sizet;
 //BA.debugLine="edttxt.TextSize=myint.TextSize";
_edttxt.setTextSize((float) (_myint.TextSize));
 //BA.debugLine="If lblhint.Visible Then";
if (_lblhint.getVisible()) { 
 //BA.debugLine="lblhint.TextSize=myint.TextSize";
_lblhint.setTextSize((float) (_myint.TextSize));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates and places every child view; each step uses sizes already set by the previous one, so
 * the order cannot change. Example at a DipToCurrent scale of 1: mBase 300 by 50 with BorderWidth
 * 4 is not tall (50 < 100), so pnl sits at (4,4) and is 292 by 42. icon is at x 6, 41 wide; rayita
 * is at x 51; edttxt is at x 58 and 292 - (41 + (1+2)*2) = 245 wide; lblhint is 5 to the right of
 * edttxt and 10 narrower.
 */
public String  _viewes() throws Exception{
// Combined border thickness on both sides, as in Base_Resize.
int _double2 = 0;
// Panel height used in the tall-layout branch, a quarter of the width.
int _a = 0;
 //BA.debugLine="Private Sub viewes()";
 //BA.debugLine="widthh = mBase.Width";
_widthh = (int) (_mbase.getWidth());
 //BA.debugLine="hightt = mBase.Height";
_hightt = (int) (_mbase.getHeight());
 //BA.debugLine="mBase.SetColorAndBorder(0, 0, 0, 0)";
_mbase.SetColorAndBorder((int) (0),(int) (0),(int) (0),(int) (0));
 //BA.debugLine="Dim Double2=(myint.BorderWidth*2) As Int";
_double2 = (int) (_myint.BorderWidth*2);
 //BA.debugLine="pnl = xui.CreatePanel(\"\")";
_pnl = _xui.CreatePanel(ba,"");
 //BA.debugLine="pnl.SetColorAndBorder(mycolor.BackGroundColor, 0";
_pnl.SetColorAndBorder(_mycolor.BackGroundColor,(int) (0),(int) (0),_myint.CornerRadius);
 //BA.debugLine="Dim a = widthh / 4 As Int";
_a = (int) (_widthh/(double)4);
 //BA.debugLine="If hightt>=(widthh/3) Then";
if (_hightt>=(int) (_widthh/(double)3)) { 
 //BA.debugLine="mBase.AddView(pnl,myint.BorderWidth,mBase.Heig";
_mbase.AddView((android.view.View)(_pnl.getObject()),_myint.BorderWidth,(int) (_mbase.getHeight()/2.0-_a/2.0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),_widthh-_double2,_a-_double2);
 }else {
 //BA.debugLine="mBase.AddView(pnl,myint.BorderWidth,myint.Borde";
_mbase.AddView((android.view.View)(_pnl.getObject()),_myint.BorderWidth,_myint.BorderWidth,_widthh-_double2,_hightt-_double2);
 };
 //BA.debugLine="icon=CreateLabel(\"\")";
_icon = _createlabel("");
 //BA.debugLine="icon.Font = myfont";
_icon.setFont(_myfont);
 //BA.debugLine="icon.Text=Chr(0xF002)";
_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf002))));
 //BA.debugLine="icon.SetTextAlignment(\"CENTER\",\"CENTER\")";
_icon.SetTextAlignment("CENTER","CENTER");
 //BA.debugLine="icon.TextColor=mycolor.HintColor";
_icon.setTextColor(_mycolor.HintColor);
 //BA.debugLine="pnl.AddView(icon,DipToCurrent(6),0,DipToCurrent(";
_pnl.AddView((android.view.View)(_icon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)),_pnl.getHeight());
 //BA.debugLine="rayita=CreateRayita(\"Rayita\")";
_rayita = _createrayita("Rayita");
 //BA.debugLine="pnl.AddView(rayita, icon.Width + DipToCurrent(10)";
_pnl.AddView((android.view.View)(_rayita.getObject()),(int) (_icon.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
 //BA.debugLine="edttxt= CreateEditText(\"Edt\")";
_edttxt = _createedittext("Edt");
 //BA.debugLine="edttxt.TextColor=mycolor.txtColor";
_edttxt.setTextColor(_mycolor.txtColor);
 //BA.debugLine="edttxt.TextSize=myint.TextSize";
_edttxt.setTextSize((float) (_myint.TextSize));
 //BA.debugLine="edttxt.SetTextAlignment(\"CENTER\",\"LEFT\")";
_edttxt.SetTextAlignment("CENTER","LEFT");
 //BA.debugLine="edttxt.SetColorAndBorder(0, 0, 0, 0)";
_edttxt.SetColorAndBorder((int) (0),(int) (0),(int) (0),(int) (0));
 //BA.debugLine="pnl.AddView(edttxt,rayita.Left + rayita.Width + D";
_pnl.AddView((android.view.View)(_edttxt.getObject()),(int) (_rayita.getLeft()+(_rayita.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))),(int) (0),(int) (_pnl.getWidth()-(_icon.getWidth()+(_rayita.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))*2)),_pnl.getHeight());
 //BA.debugLine="lblhint=CreateLabel(\"\")";
_lblhint = _createlabel("");
 //BA.debugLine="lblhint.TextColor=mycolor.HintColor";
_lblhint.setTextColor(_mycolor.HintColor);
 //BA.debugLine="lblhint.TextSize=myint.TextSize";
_lblhint.setTextSize((float) (_myint.TextSize));
 //BA.debugLine="lblhint.Text=Hint";
_lblhint.setText(BA.ObjectToCharSequence(_hint));
 //BA.debugLine="lblhint.SetTextAlignment(\"CENTER\",\"LEFT\")";
_lblhint.SetTextAlignment("CENTER","LEFT");
 //BA.debugLine="pnl.AddView(lblhint,edttxt.Left + DipToCurrent(5)";
_pnl.AddView((android.view.View)(_lblhint.getObject()),(int) (_edttxt.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_edttxt.getTop(),(int) (_edttxt.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_edttxt.getHeight());
 //BA.debugLine="edttxt.BringToFront";
_edttxt.BringToFront();
 //BA.debugLine="border=xui.CreatePanel(\"\")";
_border = _xui.CreatePanel(ba,"");
 //BA.debugLine="border.SetColorAndBorder(mycolor.HintColor, 0, 0";
_border.SetColorAndBorder(_mycolor.HintColor,(int) (0),(int) (0),_myint.CornerRadius+_myint.BorderWidth);
 //BA.debugLine="mBase.AddView(border,pnl.Left - myint.BorderWidth";
_mbase.AddView((android.view.View)(_border.getObject()),(int) (_pnl.getLeft()-_myint.BorderWidth),(int) (_pnl.getTop()-_myint.BorderWidth),(int) (_pnl.getWidth()+_double2),(int) (_pnl.getHeight()+_double2));
 //BA.debugLine="border.SendToBack";
_border.SendToBack();
 //BA.debugLine="borderactive=xui.CreatePanel(\"\")";
_borderactive = _xui.CreatePanel(ba,"");
 //BA.debugLine="borderactive.SetColorAndBorder(mycolor.ActiveColo";
_borderactive.SetColorAndBorder(_mycolor.ActiveColor,(int) (0),(int) (0),_myint.CornerRadius+_myint.BorderWidth);
 //BA.debugLine="border.AddView(borderactive,border.Width/2-DipToC";
_border.AddView((android.view.View)(_borderactive.getObject()),(int) (_border.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_border.getHeight());
 //BA.debugLine="borderactive.Visible=False";
_borderactive.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="iconactive=CreateLabel(\"Icon\")";
_iconactive = _createlabel("Icon");
 //BA.debugLine="iconactive.Font= xui.CreateFontAwesome(myint.IconSize)";
_iconactive.setFont(_xui.CreateFontAwesome((float) (_myint.IconSize)));
 //BA.debugLine="iconactive.Text=Chr(0xF002)";
_iconactive.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf002))));
 //BA.debugLine="iconactive.SetTextAlignment(\"CENTER\",\"CENTER\")";
_iconactive.SetTextAlignment("CENTER","CENTER");
 //BA.debugLine="iconactive.TextColor=mycolor.ActiveColor";
_iconactive.setTextColor(_mycolor.ActiveColor);
 //BA.debugLine="pnl.AddView(iconactive,icon.left,icon.top,icon.wi";
_pnl.AddView((android.view.View)(_iconactive.getObject()),_icon.getLeft(),_icon.getTop(),_icon.getWidth(),_icon.getHeight());
 //BA.debugLine="iconactive.Visible= False";
_iconactive.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="If PasswordMode Then";
if (_passwordmode) { 
 //BA.debugLine="iconpass=CreateLabel(\"IconPass\")";
_iconpass = _createlabel("IconPass");
 //BA.debugLine="iconpass.Font = myfont";
_iconpass.setFont(_myfont);
 //BA.debugLine="iconpass.Text=Chr(0xF070)";
_iconpass.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf070))));
 //BA.debugLine="iconpass.SetTextAlignment(\"CENTER\",\"CENTER\")";
_iconpass.SetTextAlignment("CENTER","CENTER");
 //BA.debugLine="iconpass.TextColor=mycolor.ActiveColor";
_iconpass.setTextColor(_mycolor.ActiveColor);
 //BA.debugLine="pnl.AddView(iconpass,pnl.Width - DipToCurrent(40";
_pnl.AddView((android.view.View)(_iconpass.getObject()),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_pnl.getHeight());
 }else {
 //BA.debugLine="icondlt=CreateLabel(\"IconDlt\")";
_icondlt = _createlabel("IconDlt");
 //BA.debugLine="icondlt.Font = xui.CreateMaterialIcons(myint.IconS";
_icondlt.setFont(_xui.CreateMaterialIcons((float) (_myint.IconSize)));
 //BA.debugLine="icondlt.Text=Chr(0xE14C)";
_icondlt.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe14c))));
 //BA.debugLine="icondlt.SetTextAlignment(\"CENTER\",\"CENTER\")";
_icondlt.SetTextAlignment("CENTER","CENTER");
 //BA.debugLine="icondlt.TextColor=mycolor.IconDeleteColor";
_icondlt.setTextColor(_mycolor.IconDeleteColor);
 //BA.debugLine="pnl.AddView(icondlt,pnl.Width - DipToCurrent(40),";
_pnl.AddView((android.view.View)(_icondlt.getObject()),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_pnl.getHeight());
 //BA.debugLine="icondlt.Visible=False";
_icondlt.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Colour settings grouped in one record; all five values are ARGB integers passed straight to the
 * views.
 */
public static class _varcolor{
public boolean IsInitialized;
public int ActiveColor;
public int BackGroundColor;
public int txtColor;
public int IconDeleteColor;
public int HintColor;
/**
 * Marks the record initialised and zeroes every colour; llena_variables overwrites them
 * afterwards.
 */
public void Initialize() {
IsInitialized = true;
ActiveColor = 0;
BackGroundColor = 0;
txtColor = 0;
IconDeleteColor = 0;
HintColor = 0;
}
/**
 * Delegates to BA.TypeToString to produce a readable dump of the fields.
 */
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Size settings grouped in one record, in the units the views' TextSize and layout calls expect.
 */
public static class _varint{
public boolean IsInitialized;
public int TextSize;
public int IconSize;
public int CornerRadius;
public int BorderWidth;
/**
 * Marks the record initialised and zeroes every size before llena_variables fills them.
 */
public void Initialize() {
IsInitialized = true;
TextSize = 0;
IconSize = 0;
CornerRadius = 0;
BorderWidth = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

	/**
	 * Stores the sender for the framework and then always returns SubNotFound, so no sub is
	 * dispatched through this path.
	 */
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
	}
}
