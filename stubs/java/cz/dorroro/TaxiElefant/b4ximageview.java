// Stand-in for the B4XImageView custom view of XUI Views: an ImageView filling its base panel.
package cz.dorroro.TaxiElefant;

import android.widget.ImageView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper _iv = null;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.b4ximageview");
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
_iv = new B4XViewWrapper();
return "";
}

public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}

public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
ImageView _v = new ImageView(((android.view.View) _mbase.getObject()).getContext());
String _mode = String.valueOf(_props.GetDefault("ResizeMode", "FIT"));
// FILL_WIDTH, FILL_HEIGHT and unknown modes all give FIT here; the real view fills the width or
// the height for those two.
_v.setScaleType(_mode.equals("FILL") ? ImageView.ScaleType.FIT_XY : _mode.equals("FILL_NO_DISTORTIONS") ? ImageView.ScaleType.CENTER_CROP : _mode.equals("NONE") ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
_mbase.AddView(_v, 0, 0, _mbase.getWidth(), _mbase.getHeight());
_iv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _v);
return "";
}

public String  _base_resize(double _width,double _height) throws Exception{
_iv.SetLayoutAnimated(0, 0, 0, (int) _width, (int) _height);
return "";
}

public String  _setbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
((ImageView) _iv.getObject()).setImageBitmap(_bmp.getObject());
return "";
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
