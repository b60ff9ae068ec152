// Stand-in for the xCustomListView library's CustomListView: a scrolling list of item panels (a ScrollView with an inner panel).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper _sv = null;
public B4XViewWrapper _inner = null;
public ArrayList<_clvitem> _items = null;
public boolean _horizontal = false;
public int _dividersize = 0;
public int _defaulttextcolor = 0;
public int _defaulttextbackgroundcolor = 0;
public int _firstvisible = -1;
public int _lastvisible = -1;
public boolean _checkposted = false;

public static class _clvitem {
public B4XViewWrapper Panel;
public Object Value;
public int Offset;
public int Size;
}

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_sv = new B4XViewWrapper();
_inner = new B4XViewWrapper();
_items = new ArrayList<>();
_defaulttextcolor = 0xFFFFFFFF;
_defaulttextbackgroundcolor = 0xFF000000;
return "";
}

public String  _initialize(BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
_meventname = _veventname;
_mcallback = _vcallback;
return "";
}

public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_horizontal = "Horizontal".equals(_props.GetDefault("ListOrientation", "Vertical"));
_dividersize = Common.DipToCurrent((int) BA.ObjectToNumber(_props.GetDefault("DividerHeight", 2)));
android.content.Context _ctx = ((View) _mbase.getObject()).getContext();
FrameLayout _s = _horizontal ? new HorizontalScrollView(_ctx) : new ScrollView(_ctx);
_s.setVerticalScrollBarEnabled(BA.ObjectToBoolean(_props.GetDefault("ShowScrollBar", true)));
_s.setHorizontalScrollBarEnabled(_s.isVerticalScrollBarEnabled());
_inner = B4XViewWrapper.XUI.CreatePanel(ba, "");
_inner.setColor(B4XViewWrapper.XUI.PaintOrColorToColor(_props.GetDefault("DividerColor", 0xFFD9D7DE)));
_s.addView((View) _inner.getObject(), new FrameLayout.LayoutParams(_horizontal ? 0 : -1, _horizontal ? -1 : 0));
_mbase.AddView(_s, 0, 0, _mbase.getWidth(), _mbase.getHeight());
_sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _s);
_s.setOnScrollChangeListener((v, x, y, ox, oy) -> {
Common.CallSubNew2(ba, _mcallback, _meventname + "_ScrollChanged", _horizontal ? x : y);
_postcheck();
});
return "";
}

public String  _base_resize(double _width,double _height) throws Exception{
_sv.SetLayoutAnimated(0, 0, 0, (int) _width, (int) _height);
for (_clvitem _it : _items) {
if (_horizontal) _it.Panel.SetLayoutAnimated(0, _it.Offset, 0, _it.Size, (int) _height);
else _it.Panel.SetLayoutAnimated(0, 0, _it.Offset, (int) _width, _it.Size);
}
_postcheck();
return "";
}

public B4XViewWrapper  _asview() throws Exception{
return _mbase;
}

public B4XViewWrapper  _getbase() throws Exception{
return _mbase;
}

public int  _getsize() throws Exception{
return _items.size();
}

public B4XViewWrapper  _getpanel(int _index) throws Exception{
return _items.get(_index).Panel;
}

public _clvitem  _getrawlistitem(int _index) throws Exception{
return _items.get(_index);
}

public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
final _clvitem _it = new _clvitem();
_it.Panel = _pnl;
_it.Value = _value;
_it.Size = _horizontal ? _pnl.getWidth() : _pnl.getHeight();
_it.Offset = _items.isEmpty() ? 0 : _items.get(_items.size() - 1).Offset + _items.get(_items.size() - 1).Size + _dividersize;
View _v = (View) _pnl.getObject();
if (_horizontal) _inner.AddView(_v, _it.Offset, 0, _it.Size, _sv.getHeight());
else _inner.AddView(_v, 0, _it.Offset, _sv.getWidth(), _it.Size);
_v.setOnClickListener(x -> Common.CallSubNew3(ba, _mcallback, _meventname + "_ItemClick", _items.indexOf(_it), _it.Value));
_items.add(_it);
_setinnersize(_it.Offset + _it.Size);
_postcheck();
return "";
}

public String  _clear() throws Exception{
_items.clear();
_inner.RemoveAllViews();
_setinnersize(0);
((View) _sv.getObject()).scrollTo(0, 0);
_firstvisible = -1;
_lastvisible = -1;
return "";
}

public String  _jumptoitem(int _index) throws Exception{
int _o = _items.get(_index).Offset;
((View) _sv.getObject()).scrollTo(_horizontal ? _o : 0, _horizontal ? 0 : _o);
_postcheck();
return "";
}

// Raises VisibleRangeChanged again even if the range did not change (the items were replaced).
public String  _refresh() throws Exception{
_firstvisible = -1;
_postcheck();
return "";
}

private void _setinnersize(int _size) {
View _v = (View) _inner.getObject();
ViewGroup.LayoutParams _lp = _v.getLayoutParams();
if (_horizontal) _lp.width = _size; else _lp.height = _size;
_v.setLayoutParams(_lp);
}

private void _postcheck() {
if (_checkposted) return;
_checkposted = true;
BA.handler.post(() -> {
_checkposted = false;
try {
_checkvisiblerange();
} catch (Exception e) {
throw new RuntimeException(e);
}
});
}

private void _checkvisiblerange() throws Exception{
// A list whose layout was removed (the page reloaded it) reports nothing.
if (_items.isEmpty() || ((View) _mbase.getObject()).getParent() == null) return;
View _s = (View) _sv.getObject();
int _pos = _horizontal ? _s.getScrollX() : _s.getScrollY();
int _end = _pos + (_horizontal ? _sv.getWidth() : _sv.getHeight());
int _first = 0;
while (_first < _items.size() - 1 && _items.get(_first).Offset + _items.get(_first).Size <= _pos) _first++;
int _last = _first;
while (_last < _items.size() - 1 && _items.get(_last + 1).Offset < _end) _last++;
if (_first == _firstvisible && _last == _lastvisible) return;
_firstvisible = _first;
_lastvisible = _last;
Common.CallSubNew3(ba, _mcallback, _meventname + "_VisibleRangeChanged", _first, _last);
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
