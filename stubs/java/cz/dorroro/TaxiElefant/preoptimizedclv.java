// Stand-in for the PreoptimizedCLV class: items of a customlistview get their content only while they are near the visible range.
package cz.dorroro.TaxiElefant;

import android.view.ViewGroup;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import b4a.example3.customlistview;

public class preoptimizedclv extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public customlistview _mclv = null;
public java.util.ArrayList<Object[]> _pending = null;
public boolean _showscrollbar = false;
public int _extraitems = 0;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.preoptimizedclv");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_pending = new java.util.ArrayList<>();
_showscrollbar = true;
_extraitems = 10;
return "";
}

public String  _initialize(BA _ba,Object _callback,String _eventname,customlistview _clv) throws Exception{
innerInitialize(_ba);
_mclv = _clv;
return "";
}

public String  _additem(int _height,int _color,Object _value) throws Exception{
_pending.add(new Object[] {_height, _color, _value});
return "";
}

// Adds the pending items as empty panels; the list then asks for the visible ones.
public String  _commit() throws Exception{
((android.view.View) _mclv._sv.getObject()).setVerticalScrollBarEnabled(_showscrollbar);
for (Object[] _i : _pending) {
B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
_p.SetLayoutAnimated(0, 0, 0, _mclv._asview().getWidth(), (Integer) _i[0]);
_p.setColor((Integer) _i[1]);
_mclv._add(_p, _i[2]);
}
_pending.clear();
_mclv._refresh();
return "";
}

// Empties the items that left the range (plus ExtraItems on each side) and returns the ones that need content.
public List  _visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
List _res = new List();
_res.Initialize();
int _from = _firstindex - _extraitems, _to = _lastindex + _extraitems;
for (int i = 0; i < _mclv._getsize(); i++) {
B4XViewWrapper _p = _mclv._getpanel(i);
boolean _empty = ((ViewGroup) _p.getObject()).getChildCount() == 0;
if (i < _from || i > _to) {
if (!_empty) _p.RemoveAllViews();
} else if (_empty) {
_res.Add(i);
}
}
return _res;
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
