/*
 * Draws a row of small rounded panels inside a designer-created base view, and marks one of them
 * as active by widening it and giving it its own colour. Initialize runs first and sets up the sub
 * table and the globals. DesignerCreateView then takes over the base and picks both colours, and
 * Show builds the row. SetActive, SetActiveColor and SetInactiveColor only restyle points that
 * already exist, working through the shared panel array and the current and previous active
 * indexes.
 */
package cz.dorroro.TaxiElefant;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

public class jhrpoint extends B4AClass.ImplB4AClass implements BA.SubDelegator{


/**
 * Static, so the sub table loaded by the first instance is reused by every later instance.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
public B4XViewWrapper[] _noghte = null;
public int _number_of_points = 0;
public int _active = 0;
public int _activeghabli = 0;
public int _activcolor = 0;
public int _inactivecolor = 0;
public dateutils _dateutils = null;
public cz.dorroro.TaxiElefant.main _main = null;
public cz.dorroro.TaxiElefant.firebasemessaging _firebasemessaging = null;
public cz.dorroro.TaxiElefant.httputils2service _httputils2service = null;
public cz.dorroro.TaxiElefant.jhrviewsutils _jhrviewsutils = null;
public cz.dorroro.TaxiElefant.keeprunningservice _keeprunningservice = null;
public cz.dorroro.TaxiElefant.starter _starter = null;
public cz.dorroro.TaxiElefant.b4xcollections _b4xcollections = null;
public cz.dorroro.TaxiElefant.b4xpages _b4xpages = null;
public cz.dorroro.TaxiElefant.xuiviewsutils _xuiviewsutils = null;

/**
 * The BA is made only once per instance, but the globals are reset on every call, either by
 * reflection in shell mode or through the class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.jhrpoint");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.jhrpoint.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_tag = new Object();
_noghte = new anywheresoftware.b4a.objects.B4XViewWrapper[(int) (0)];
{
int d0 = _noghte.length;
for (int i0 = 0;i0 < d0;i0++) {
_noghte[i0] = new anywheresoftware.b4a.objects.B4XViewWrapper();
}
}
;
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_number_of_points = 0;
_active = 0;
_activeghabli = 0;
_activcolor = 0;
_inactivecolor = 0;
return "";
}

public String  _activedesign() throws Exception{
// shrink the previously active point back before enlarging the new one
if (_active!=_activeghabli) { 
// The old point moves 1dip right and returns to 10dip wide over 300 ms, which undoes the 1dip left
// shift and the extra width it got when it became active.
_noghte[_activeghabli].SetLayoutAnimated((int) (300),(int) (_noghte[_activeghabli].getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_noghte[_activeghabli].getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_noghte[_activeghabli].getHeight());
_noghte[_activeghabli].setColor(_inactivecolor);
 };
// The new point grows 4dip wider than its current width and starts 1dip further left, so a 10dip
// point becomes 14dip wide.
_noghte[_active].SetLayoutAnimated((int) (300),(int) (_noghte[_active].getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_noghte[_active].getTop(),(int) (_noghte[_active].getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_noghte[_active].getHeight());
_noghte[_active].setColor(_activcolor);
// Remembered so that the next call knows which point to shrink.
_activeghabli = _active;
return "";
}

public String  _base_resize(double _width,double _height) throws Exception{
return "";
}

public String  _design() throws Exception{
// An alpha of 0 makes the base fully transparent, so only the points show.
_mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
return "";
}

/**
 * Initialize must run first, because _xui is only created among the globals. The earlier tag of
 * the base is kept in _tag, and the base is tagged with this instance.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base));
_tag = _mbase.getTag();
_mbase.setTag(this);
_activcolor = _xui.PaintOrColorToColor((Object)(0xfff44e4e));
_inactivecolor = _xui.PaintOrColorToColor((Object)(0xffa7aec5));
_design();
return "";
}

public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}

/**
 * The index must lie within the row built by the last Show, and nothing here checks it.
 */
public String  _setactive(int _new_active) throws Exception{
_active = _new_active;
_activedesign();
return "";
}

public String  _setactivecolor(int _color) throws Exception{
int _i = 0;
_activcolor = _color;
{
final int step3 = 1;
final int limit3 = (int) (_noghte.length-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
// Only the active point is repainted, and the other points keep the inactive colour.
if (_i==_active) { 
_noghte[_active].setColor(_activcolor);};
 }
};
return "";
}

public String  _setinactivecolor(int _color) throws Exception{
int _i = 0;
_inactivecolor = _color;
{
final int step3 = 1;
final int limit3 = (int) (_noghte.length-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
// Every point except the active one gets the new inactive colour. If no points have been built,
// the loop does nothing.
if (_i!=_active) { 
_noghte[_i].setColor(_inactivecolor);};
 }
};
return "";
}

/**
 * _number_of_points is set before _view runs, because _view centres the row with this field rather
 * than with its argument.
 */
public String  _show(int _number) throws Exception{
_number_of_points = _number;
_view(_number);
return "";
}

public String  _view(int _number) throws Exception{
int _y = 0;
int _x = 0;
anywheresoftware.b4a.objects.B4XViewWrapper[] _b = null;
int _i = 0;
// Each point's top sits 1dip above half the base height. With a 200-pixel base, one pixel per dip
// and 3 points, x starts at 100 - 15 - 5 = 80. The points then sit at 80, 95 and 110, and the row
// spans 80 to 120 around the centre at 100.
_y = (int) (_mbase.getHeight()/(double)2);
// start so that the row of points is centred horizontally: points 10dip wide, 15dip apart
_x = (int) ((int) (_mbase.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))*((_number_of_points-1)/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// the points of an earlier Show are removed
_mbase.RemoveAllViews();
_b = new anywheresoftware.b4a.objects.B4XViewWrapper[_number];
{
int d0 = _b.length;
for (int i0 = 0;i0 < d0;i0++) {
_b[i0] = new anywheresoftware.b4a.objects.B4XViewWrapper();
}
}
;
{
final int limit3 = (int) (_number-1);
for (_i = 0; _i <= limit3; _i++) {
_b[_i] = _xui.CreatePanel(ba,"");
// A 5dip corner radius on a 10dip square makes each point round.
_b[_i].SetColorAndBorder(_inactivecolor,(int) (0),(int) (0),Common.DipToCurrent((int) (5)));
_mbase.AddView((View) (_b[_i].getObject()),_x,(int) (_y-Common.DipToCurrent((int) (1))),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)));
_x = (int) (_x+Common.DipToCurrent((int) (15)));
}
};
// The new panels replace the array. None of them is enlarged yet, and the active index is kept
// within the new row.
_noghte = _b;
// The number of points must be at least 1. Min pulls an index that lies past the new row back to
// its last point, so active 4 with 3 points becomes 2.
_active = (int) (Common.Min(_active,_number-1));
// With equal indexes, _activedesign skips the shrink step, since none of the fresh points has been
// enlarged.
_activeghabli = _active;
_activedesign();
return "";
}

@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
  BA.senderHolder.set(sender);
  // Show is the only sub that can be called by name through this delegate, and any other name
  // returns SubNotFound.
  if (BA.fastSubCompare(sub, "SHOW"))
	return _show(((Number)args[0]).intValue());
  return BA.SubDelegator.SubNotFound;
  }
}
