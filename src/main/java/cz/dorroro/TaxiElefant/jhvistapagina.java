/*
 * Turns a horizontal customlistview into a paged view in which each item is one full page.
 * DesignerCreateView builds the list inside a panel over the base, AddPage appends pages, and
 * CurrentPage tracks which page is shown. NextPage jumps forward one page directly. A manual
 * scroll is debounced in clv_ScrollChanged, rounded to the nearest page and snapped into place.
 * Both paths call RaisePageChanged, which invokes EventName_PageChanged on the callback only when
 * that sub exists.
 */
package cz.dorroro.TaxiElefant;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example3.customlistview;

/**
 * Page viewer: a horizontal customlistview holding one page per item, each as wide as the base.
 * NextPage moves to the next page; a swipe snaps to the nearest page once the scrolling stops.
 * Both raise PageChanged (Index As Int) when the current page changes.
 */
public class jhvistapagina extends B4AClass.ImplB4AClass implements BA.SubDelegator{

private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
public customlistview _clv = null;
/**
 * Index of the page last reported; NextPage and the scroll handler both update it before raising
 * the event.
 */
public int _currentpage = 0;
/**
 * Offset from the latest ScrollChanged. Each pending handler compares its own offset with this
 * value to tell whether it is still the newest.
 */
public int _lastoffset = 0;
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
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.jhvistapagina");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.jhvistapagina.class).invoke(this, new Object[] {null});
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
_clv = new customlistview();
_currentpage = 0;
_lastoffset = 0;
return "";
}

public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}

public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,Map _props) throws Exception{
B4XViewWrapper _pnl = null;
Map _clvprops = null;
anywheresoftware.b4a.objects.LabelWrapper _clvlbl = null;
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_tag = _mbase.getTag();
_mbase.setTag(this);
_pnl = _xui.CreatePanel(ba,"");
// The list is built in its own panel filling the base, not in the base itself.
_mbase.AddView((View)(_pnl.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
_clvprops = new Map();
_clvprops.Initialize();
// A zero divider and no scroll bar keep each page at an offset of its index times the base width,
// which the scroll handler's arithmetic relies on.
_clvprops.Put((Object)("ListOrientation"),(Object)("Horizontal"));
_clvprops.Put((Object)("ShowScrollBar"),(Object)(Common.False));
_clvprops.Put((Object)("DividerHeight"),(Object)(0));
_clvprops.Put((Object)("DividerColor"),(Object)(_xui.Color_Transparent));
_clvprops.Put((Object)("PressedColor"),(Object)(_xui.Color_Transparent));
_clvprops.Put((Object)("InsertAnimationDuration"),(Object)(0));
_clvlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_clvlbl.Initialize(ba,"");
// The prefix clv routes the list's ScrollChanged to clv_ScrollChanged here.
_clv._initialize(ba,this,"clv");
_clv._designercreateview(_pnl.getObject(),_clvlbl,_clvprops);
return "";
}

public String  _base_resize(double _width,double _height) throws Exception{
_clv._asview().SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
// Both the list's outer view and its internal layout are resized to the new size.
_clv._base_resize(_width,_height);
return "";
}

/**
 * Adds a page; the panel should be as wide and high as the base (GetBase).
 */
public String  _addpage(B4XViewWrapper _pnl,Object _value) throws Exception{
_clv._add(_pnl,_value);
return "";
}

public String  _nextpage() throws Exception{
// Stops at the last page. With no pages, Size - 1 is -1 and nothing happens.
if (_currentpage<_clv._getsize()-1) { 
_currentpage = (int) (_currentpage+1);
// CurrentPage is updated before the jump. If the jump's scrolling reaches clv_ScrollChanged, the
// handler finds the same page and does not raise the event again.
_clv._jumptoitem(_currentpage);
_raisepagechanged();
 };
return "";
}

public B4XViewWrapper  _getbase() throws Exception{
return _mbase;
}

public customlistview  _getcustomlistview() throws Exception{
return _clv;
}

public int  _getsize() throws Exception{
return _clv._getsize();
}

public String  _raisepagechanged() throws Exception{
// The 1 requires a handler taking one parameter; without such a sub the change goes unreported.
if (_xui.SubExists(ba,_mcallback,_meventname+"_PageChanged",(int) (1))) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_PageChanged",(Object)(_currentpage));};
return "";
}

public void  _clv_scrollchanged(int _offset) throws Exception{
// Each scroll event starts its own resumable sub; only the last one of a burst gets past the check
// after the sleep.
ResumableSub_clv_ScrollChanged rsub = new ResumableSub_clv_ScrollChanged(this,_offset);
rsub.resume(ba, null);
}
/**
 * Waits until no newer offset arrived for 150 ms, then takes the page nearest to the offset and
 * scrolls it fully into view.
 */
public static class ResumableSub_clv_ScrollChanged extends BA.ResumableSub {
public ResumableSub_clv_ScrollChanged(cz.dorroro.TaxiElefant.jhvistapagina parent,int _offset) {
this.parent = parent;
this._offset = _offset;
}
cz.dorroro.TaxiElefant.jhvistapagina parent;
int _offset;
int _page = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Records this offset as the newest before sleeping.
parent._lastoffset = _offset;
Common.Sleep(ba,this,(int) (150));
this.state = 1;
return;
case 1:
this.state = -1;
// Gives up if a newer offset arrived during the sleep. It also gives up if the base has no width,
// which would divide by zero, or if there are no pages, which would clamp to -1.
if (_offset!=parent._lastoffset || parent._mbase.getWidth()==0 || parent._clv._getsize()==0) { 
if (true) return;};
// Nearest page: with a 400 px base, an offset of 620 gives 1.55, rounded to page 2, and 590 gives
// 1.475, rounded to page 1.
_page = (int) (Math.round(_offset/(double)parent._mbase.getWidth()));
// Clamped to 0..Size-1 in case the offset lies beyond the last page.
_page = (int) (Common.Max(0,Common.Min(_page,parent._clv._getsize()-1)));
if (_page!=parent._currentpage) { 
parent._currentpage = _page;
parent._raisepagechanged();
 };
// Snaps only when the list is not already at the page's exact offset, so a later scroll event
// landing exactly on the page ends here without another jump.
if (_offset!=_page*parent._mbase.getWidth()) { 
parent._clv._jumptoitem(_page);};
break;
}
}
}
}

@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
  BA.senderHolder.set(sender);
  return BA.SubDelegator.SubNotFound;
  }
}
