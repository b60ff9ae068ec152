/*
 * Wraps a plain ImageView as a custom view placed by the layout designer. DesignerCreateView
 * adopts the base panel, keeps its previous tag and replaces it with this object, then adds the
 * ImageView over the whole base. Base_Resize keeps the ImageView covering the base, and SetBitmap
 * sets its image. The ImageView exists only after DesignerCreateView, so Base_Resize and SetBitmap
 * depend on that call having run first.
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
 * Image view for layouts: an ImageView that fills the base panel and shows the bitmap given to
 * SetBitmap.
 */
public class jhrimageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{

private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
public B4XViewWrapper _iv = null;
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
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.jhrimageview");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.jhrimageview.class).invoke(this, new Object[] {null});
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
_iv = new B4XViewWrapper();
return "";
}

public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}

public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
// Keeps the tag set in the designer, because the next line takes over the base's tag to point back
// to this object.
_tag = _mbase.getTag();
_mbase.setTag(this);
_imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The empty event name means the ImageView raises no events of its own.
_imv.Initialize(ba,"");
_iv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.widget.ImageView)(_imv.getObject()));
// Sized to the base at creation; later size changes arrive through Base_Resize.
_mbase.AddView((View)(_iv.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
return "";
}

public String  _base_resize(double _width,double _height) throws Exception{
// The origin stays at 0,0 inside the base; only the size follows, with no animation.
_iv.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
return "";
}

public String  _setbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
// The view keeps the base's size whatever the bitmap's dimensions are.
_iv.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
return "";
}

@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
  BA.senderHolder.set(sender);
  return BA.SubDelegator.SubNotFound;
  }
}
