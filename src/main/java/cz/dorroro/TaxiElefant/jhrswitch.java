/*
 * Draws a toggle switch from two panels: a pill-shaped track covering the base and a white round
 * thumb inside it. DesignerCreateView reads the designer properties, builds both panels and draws
 * the current state. Design works out the colours and the thumb position from Value and the
 * track's size, and it runs again on every resize and click. A click flips Value and animates the
 * thumb over 150 ms; callers read the state through GetValue.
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
 * On/off switch: a rounded track filling the base with a round thumb at the left (off) or right
 * (on). A click on the track toggles it. Designer properties, all optional: Value (False),
 * OnColor, OffColor.
 */
public class jhrswitch extends B4AClass.ImplB4AClass implements BA.SubDelegator{

private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * The base's designer tag, kept because the base's tag is taken over to point back to this object.
 */
public Object _tag = null;
public B4XViewWrapper _pnlswitch = null;
public B4XViewWrapper _pnlthumb = null;
/**
 * Current state: the track uses OnColor when True and OffColor when False.
 */
public boolean _value = false;
public int _oncolor = 0;
public int _offcolor = 0;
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
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.jhrswitch");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.jhrswitch.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_tag = new Object();
_pnlswitch = new B4XViewWrapper();
_pnlthumb = new B4XViewWrapper();
_value = false;
_oncolor = 0;
_offcolor = 0;
return "";
}

public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}

public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_tag = _mbase.getTag();
_mbase.setTag(this);
_value = BA.ObjectToBoolean(_props.GetDefault((Object)("Value"),(Object)(Common.False)));
// PaintOrColorToColor turns the designer's colour value into an int colour; the default shown is
// used when the property is absent.
_oncolor = _xui.PaintOrColorToColor(_props.GetDefault((Object)("OnColor"),(Object)(0xff184594)));
_offcolor = _xui.PaintOrColorToColor(_props.GetDefault((Object)("OffColor"),(Object)(0xffb4b4b4)));
_pnlswitch = _xui.CreatePanel(ba,"pnlSwitch");
_mbase.AddView((View)(_pnlswitch.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
_pnlthumb = _xui.CreatePanel(ba,"");
// Added with zero size; Design gives the thumb its real size and position just below.
_pnlswitch.AddView((View)(_pnlthumb.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_design((int) (0));
return "";
}

public String  _base_resize(double _width,double _height) throws Exception{
_pnlswitch.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
_design((int) (0));
return "";
}

public String  _design(int _duration) throws Exception{
int _d = 0;
int _left = 0;
// The thumb is a circle 6 dip smaller than the track's height, which leaves a 3 dip margin on
// every side.
_d = (int) (_pnlswitch.getHeight()-Common.DipToCurrent((int) (6)));
if (_value) { 
// A corner radius of half the height rounds the track's ends into semicircles.
_pnlswitch.SetColorAndBorder(_oncolor,(int) (0),(int) (0),(int) (_pnlswitch.getHeight()/(double)2));
// Example: a 60 x 30 dip track gives a 24 dip thumb with its left edge at 33 dip when on and at 3
// dip when off.
_left = (int) (_pnlswitch.getWidth()-_d-Common.DipToCurrent((int) (3)));
}else {
_pnlswitch.SetColorAndBorder(_offcolor,(int) (0),(int) (0),(int) (_pnlswitch.getHeight()/(double)2));
_left = Common.DipToCurrent((int) (3));
};
_pnlthumb.SetColorAndBorder(Common.Colors.White,(int) (0),(int) (0),(int) (_d/(double)2));
// A duration of 0 places the thumb at once, as on creation and resize; a click passes 150 ms to
// animate the move.
_pnlthumb.SetLayoutAnimated(_duration,_left,Common.DipToCurrent((int) (3)),_d,_d);
return "";
}

public boolean  _getvalue() throws Exception{
return _value;
}

public String  _pnlswitch_click() throws Exception{
// Value changes only here; Design then redraws from the new value.
_value = Common.Not(_value);
_design((int) (150));
return "";
}

@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
  BA.senderHolder.set(sender);
  return BA.SubDelegator.SubNotFound;
  }
}
