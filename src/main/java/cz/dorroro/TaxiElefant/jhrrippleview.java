/*
 * Draws a repeating ripple on a base view. A filled circle in the ripple colour is rendered once
 * into a bitmap. While running, a loop places that bitmap at the base's centre every Duration
 * milliseconds, grows it to a radius of half the base width, fades it out over FadeDuration and
 * then removes it. Initialize must run first, then designer creation or AddView sets the base and
 * properties and builds the bitmap. Start and Stop flip a shared running flag, and a loop id lets
 * a newer Start retire an older loop. A colour set later only shows once Apply rebuilds the
 * bitmap.
 */
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class jhrrippleview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so it is shared by every instance; the first instance to initialize loads it from
	 * the class and later ones reuse it.
	 */
	private static HashMap<String, Method> htSubs;
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * Read by the Effect loop before each ripple, together with the loop id below.
 */
public boolean _running = false;
public int _loopid = 0;
/**
 * One bitmap reused by every ripple; only CreateHaloEffect replaces it.
 */
public B4XViewWrapper.B4XBitmapWrapper _ripple_bmp = null;
public int _p_duration = 0;
public int _p_fadeduration = 0;
public int _p_color = 0;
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
        // The BA is built only once per instance, so calling Initialize again keeps the first one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.jhrrippleview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both branches run class_globals, which resets every field to its default.
        if (BA.isShellModeRuntimeCheck(ba)){
			getClass().getMethod("_class_globals" , jhrrippleview.class).invoke(this, new Object[]{null});
		}
		else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

/**
 * Builds a ripple in code instead of the designer. The base must be a view that can hold child
 * views, because ripples are added to it as a panel. Call this only after Initialize.
 */
public String _addview(Object _base,int _duration,int _fadeduration,int _color) throws Exception{
 
Map _props = null;
_props = new Map();
 
_props.Initialize();
 
_props.Put("Duration",(Object)(_duration));
 
_props.Put("FadeDuration",(Object)(_fadeduration));
 
_props.Put("RippleColor",(Object)(_color));
 
anywheresoftware.b4a.objects.LabelWrapper _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
 
_lbl.Initialize(ba,"");
 
_designercreateview(_base,_lbl,_props);
 
return "";
}

/**
 * Ripples already on screen keep the bitmap they were given; only later ripples use the rebuilt
 * one.
 */
public String  _apply() throws Exception{
 
_createhaloeffect();
 
return "";
}

/**
 * Keeps left and top and applies the new size at once, with zero animation time.
 */
public String  _base_resize(double _width,double _height) throws Exception{
 
_mbase.SetLayoutAnimated((int) (0),_mbase.getLeft(),_mbase.getTop(),(int) (_width),(int) (_height));
 
return "";
}

public String  _class_globals() throws Exception{
_p_duration = 0;
_p_fadeduration = 0;
_p_color = 0;
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_running = false;
_loopid = 0;
_ripple_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
return "";
}

public String  _createhaloeffect() throws Exception{
 
anywheresoftware.b4a.objects.B4XCanvas _c = null;
 
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
 
float _x = 0f;
 
float _y = 0f;
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// The width is halved and then doubled, which gives back the width, so the panel is a square sized
// by width alone; a base 101 wide gives 101. The height is not used.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_mbase.getWidth()/(double)2*2),(int) (_mbase.getWidth()/(double)2*2));
_c.Initialize(_p);
// The centre of the square with radius half its width makes the circle touch all four edges.
_x = (float) (_c.getTargetRect().getCenterX());
_y = (float) (_c.getTargetRect().getCenterY());
// Filled circle in the ripple colour, cached as a bitmap for every ripple
_c.DrawCircle(_x,_y,(float) (_c.getTargetRect().getWidth()/(double)2),_p_color,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_ripple_bmp = _c.CreateBitmap();
return "";
}

/**
 * The resumable sub returns control at its first Sleep, so the Effect loop does not wait for each
 * fade to finish.
 */
public void  _createhaloeffecthelper(anywheresoftware.b4a.objects.PanelWrapper _parent,int _x,int _y,int _r) throws Exception{
ResumableSub_CreateHaloEffectHelper rsub = new ResumableSub_CreateHaloEffectHelper(this,_parent,_x,_y,_r);
rsub.resume(ba, null);
}
public static class ResumableSub_CreateHaloEffectHelper extends BA.ResumableSub {
public ResumableSub_CreateHaloEffectHelper(cz.dorroro.TaxiElefant.jhrrippleview parent,anywheresoftware.b4a.objects.PanelWrapper _parent,int _x,int _y,int _r) {
this.parent = parent;
this._parent = _parent;
this._x = _x;
this._y = _y;
this._r = _r;
}
cz.dorroro.TaxiElefant.jhrrippleview parent;
anywheresoftware.b4a.objects.PanelWrapper _parent;
int _x;
int _y;
int _r;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_iv.getObject()));
_p.SetBitmap((android.graphics.Bitmap)(parent._ripple_bmp.getObject()));
// The view starts with zero size at the centre point, so the animation below grows it out of a
// point.
_parent.AddView((android.view.View)(_p.getObject()),_x,_y,(int) (0),(int) (0));
// Grow from the centre point to the full radius while fading out
_p.SetLayoutAnimated(parent._p_fadeduration,(int) (_x-_r),(int) (_y-_r),(int) (_r*2),(int) (_r*2));
_p.SetVisibleAnimated(parent._p_fadeduration,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,parent._p_fadeduration);
this.state = 1;
return;
case 1:
this.state = -1;
// Runs once the fade's sleep ends, so finished ripples do not pile up inside the base.
_p.RemoveViewFromParent();
 if (true) break;
}
        }
    }
}

public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
 
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_base));
// Transparent fill and border; the corner radius of half the width rounds a square base into a
// circle.
_mbase.SetColorAndBorder(_xui.Color_Transparent,(int) (0),_xui.Color_Transparent,(int) (_mbase.getWidth()/(double)2));
_ini_props(_props);
_createhaloeffect();
// Passes the base's own size, so this only reapplies its current layout.
_base_resize(_mbase.getWidth(),_mbase.getHeight());
return "";
}

public void  _effect() throws Exception{
ResumableSub_Effect rsub = new ResumableSub_Effect(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Effect extends BA.ResumableSub {
public ResumableSub_Effect(cz.dorroro.TaxiElefant.jhrrippleview parent) {
this.parent = parent;
// Captured when the loop is created. Start raises the id before calling Effect, so the new loop
// matches it. After two Starts the first loop holds 1, sees 2 and exits.
this._id = parent._loopid;
}
cz.dorroro.TaxiElefant.jhrrippleview parent;
int _id;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// Loop head: keep spawning ripples while running
this.state = 4;
// Running is checked only between ripples, so after Stop the current sleep finishes and ripples
// already spawned keep fading out. None are cut short. A loop that a later Start replaced ends here.
while (parent._running && _id==parent._loopid) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
// The centre is half the width and half the height, and the radius is half the width. For a
// 200×100 base the ripple grows from (100,50) to a 200×200 square at (0,-50).
parent._createhaloeffecthelper((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._mbase.getObject())),(int) (parent._mbase.getWidth()/(double)2),(int) (parent._mbase.getHeight()/(double)2),(int) (parent._mbase.getWidth()/(double)2));
// When Duration is shorter than FadeDuration, several ripples are on screen at the same time.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,parent._p_duration);
this.state = 5;
return;
case 5:
this.state = 1;
;
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;
}
}
}
}
public int  _getduration() throws Exception{
return _p_duration;
}
public int  _getfadeduration() throws Exception{
return _p_fadeduration;
}
public boolean  _getisrunning() throws Exception{
return _running;
}
public int  _getripplecolor() throws Exception{
return _p_color;
}
public String  _ini_props(anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
// These keys must match the ones AddView puts into its map.
_p_duration = (int) (BA.ObjectToNumber(_props.Get((Object)("Duration"))));
_p_fadeduration = (int) (BA.ObjectToNumber(_props.Get((Object)("FadeDuration"))));
// Converts the property value to an int colour.
_p_color = _xui.PaintOrColorToColor(_props.Get((Object)("RippleColor")));
return "";
}
/**
 * Must come before every other call, because the BA used by the panels and sleeps is created here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _setduration(int _duration) throws Exception{
_p_duration = _duration;
return "";
}
public String  _setfadeduration(int _fadeduration) throws Exception{
_p_fadeduration = _fadeduration;
return "";
}
public String  _setripplecolor(int _color) throws Exception{
_p_color = _color;
return "";
}
/**
 * Each call starts a new loop, and any earlier loop ends at its next check, so one loop runs at a
 * time.
 */
public String  _start() throws Exception{
_running = anywheresoftware.b4a.keywords.Common.True;
// A new id makes any older Effect loop exit at its next check.
_loopid = (int) (_loopid+1);
_effect();
return "";
}
public String  _stop() throws Exception{
// Only clears the flag; Start can later begin a fresh loop.
_running = anywheresoftware.b4a.keywords.Common.False;
return "";
}
@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so the called sub can read it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "START"))
	return _start();
if (BA.fastSubCompare(sub, "STOP"))
	return _stop();
// Any name other than START or STOP is reported as not found.
return BA.SubDelegator.SubNotFound;
}
}
