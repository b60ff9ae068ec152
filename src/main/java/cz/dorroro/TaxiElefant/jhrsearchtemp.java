/*
 * Supplies the content of a jhrdialog for picking one string from a list. Initialize builds a
 * fixed 280 x 360 dip panel holding a title label and a customlistview, and SetItems fills the
 * list. When the dialog shows it, GetPanel hands over the panel and Show stores the dialog and
 * clears SelectedItem. A tap on a row writes the row's text to SelectedItem and closes the dialog
 * with the positive result. After the dialog's Wait For, a positive result means SelectedItem
 * holds the choice; a cancel leaves it empty.
 */
package cz.dorroro.TaxiElefant;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example3.customlistview;

/**
 * List template for jhrdialog: a title label over a customlistview with one label per item. A
 * click on an item stores it in SelectedItem and closes the dialog with DialogResponse_Positive.
 * The dialog reaches it through GetPanel, Show and DialogClosed.
 */
public class jhrsearchtemp extends B4AClass.ImplB4AClass implements BA.SubDelegator{

private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper _lbltittle = null;
public customlistview _jhrlistview1 = null;
public String _selecteditem = "";
/**
 * Set by Show. The instance made in Class_Globals is not initialized, so an ItemSelected call
 * before Show only gets False back from Close.
 */
public jhrdialog _mdialog = null;
/**
 * Row height, set to 50 dip in Initialize.
 */
public int _itemheight = 0;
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
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.jhrsearchtemp");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.jhrsearchtemp.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_mbase = new B4XViewWrapper();
_lbltittle = new B4XViewWrapper();
_jhrlistview1 = new customlistview();
_selecteditem = "";
_mdialog = new jhrdialog();
_itemheight = 0;
return "";
}

/**
 * Builds the views at once, so the title and the list can be styled before the dialog shows them.
 */
public String  _initialize(BA _ba) throws Exception{
B4XViewWrapper _pnllist = null;
Map _props = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
innerInitialize(_ba);
_itemheight = Common.DipToCurrent((int) (50));
_mbase = _xui.CreatePanel(ba,"");
// Fixed size; the dialog takes its width and height from this panel.
_mbase.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (280)),Common.DipToCurrent((int) (360)));
_lbltittle = jhrviewsutils._createlabel(ba,"","",_xui.CreateDefaultBoldFont((float) (16)),Common.Colors.Black);
_mbase.AddView((View)(_lbltittle.getObject()),(int) (0),(int) (0),_mbase.getWidth(),Common.DipToCurrent((int) (45)));
_pnllist = _xui.CreatePanel(ba,"");
// The title takes the top 45 dip, and the list panel fills the remaining 315 dip below it.
_mbase.AddView((View)(_pnllist.getObject()),(int) (0),Common.DipToCurrent((int) (45)),_mbase.getWidth(),(int) (_mbase.getHeight()-Common.DipToCurrent((int) (45))));
_props = new Map();
_props.Initialize();
_props.Put((Object)("ListOrientation"),(Object)("Vertical"));
_props.Put((Object)("ShowScrollBar"),(Object)(Common.True));
_props.Put((Object)("DividerHeight"),(Object)(1));
_props.Put((Object)("DividerColor"),(Object)(Common.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210))));
_props.Put((Object)("PressedColor"),(Object)(Common.Colors.ARGB((int) (255),(int) (180),(int) (180),(int) (180))));
_props.Put((Object)("InsertAnimationDuration"),(Object)(0));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
// Set up the way the designer would do it. Initialize uses this object as callback with prefix
// jhrListView1, so the list's ItemClick reaches jhrListView1_ItemClick here. DesignerCreateView
// then builds the list on the list panel with the property map above.
_jhrlistview1._initialize(ba,this,"jhrListView1");
_jhrlistview1._designercreateview(_pnllist.getObject(),_lbl,_props);
return "";
}

/**
 * One row per item: a label showing the item, in the list's default text colours.
 */
public String  _setitems(List _items) throws Exception{
int _i = 0;
String _item = "";
B4XViewWrapper _pnl = null;
B4XViewWrapper _lbl = null;
// Cleared first, so each call replaces the whole list.
_jhrlistview1._clear();
{
final int limit2 = (int) (_items.getSize()-1);
for (_i = 0; _i <= limit2; _i++) {
_item = BA.ObjectToString(_items.Get(_i));
_pnl = _xui.CreatePanel(ba,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_mbase.getWidth(),_itemheight);
// The label raises lblItem_Click on this object's BA and covers its whole row.
_lbl = jhrviewsutils._createlabel(ba,"lblItem",_item,_xui.CreateDefaultFont((float) (16)),_jhrlistview1._defaulttextcolor);
_lbl.setColor(_jhrlistview1._defaulttextbackgroundcolor);
// The label's tag and the list value are both the item text, so either click path yields the same
// string.
_lbl.setTag((Object)(_item));
_pnl.AddView((View)(_lbl.getObject()),(int) (0),(int) (0),_pnl.getWidth(),_pnl.getHeight());
_jhrlistview1._add(_pnl,(Object)(_item));
}
};
return "";
}

/**
 * Row labels and the list's ItemClick both lead to ItemSelected. If both fire for one tap, the
 * dialog's Close returns False for the second and nothing more happens.
 */
public String  _lblitem_click() throws Exception{
B4XViewWrapper _lbl = null;
_lbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
_itemselected(BA.ObjectToString(_lbl.getTag()));
return "";
}

public String  _jhrlistview1_itemclick(int _index,Object _value) throws Exception{
_itemselected(BA.ObjectToString(_value));
return "";
}

public String  _itemselected(String _item) throws Exception{
_selecteditem = _item;
// Ends the wait in the dialog's ShowTemplate with the positive result.
_mdialog._close(_xui.DialogResponse_Positive);
return "";
}

public B4XViewWrapper  _getpanel(Object _dialog) throws Exception{
return _mbase;
}

public String  _show(Object _dialog) throws Exception{
_mdialog = (jhrdialog)(_dialog);
// Cleared on each showing, so a cancelled dialog leaves it empty instead of holding the previous
// choice.
_selecteditem = "";
return "";
}

/**
 * Nothing to clean up; the panel and its rows stay built for the next showing.
 */
public String  _dialogclosed(int _result) throws Exception{
return "";
}

@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
  BA.senderHolder.set(sender);
  // The dialog calls these three subs by name through CallSubNew2. Names are matched here in upper
  // case, and any other name returns SubNotFound.
  if (BA.fastSubCompare(sub, "DIALOGCLOSED"))
	return _dialogclosed(((Number)args[0]).intValue());
  if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel((Object) args[0]);
  if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Object) args[0]);
  return BA.SubDelegator.SubNotFound;
  }
}
