// Stand-in for the BitmapsAsync class: decodes a downloaded image off the main thread, scaled to fit the given bounds.
package cz.dorroro.TaxiElefant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapsasync extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.bitmapsasync");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
return "";
}

public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}

public Common.ResumableSubWrapper  _loadfromhttpjob(httpjob _job,int _width,int _height) throws Exception{
ResumableSub_LoadFromHttpJob rsub = new ResumableSub_LoadFromHttpJob(this,_job,_width,_height);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public static class ResumableSub_LoadFromHttpJob extends BA.ResumableSub {
bitmapsasync parent;
byte[] _data;
int _width, _height;
public ResumableSub_LoadFromHttpJob(bitmapsasync parent,httpjob _job,int _width,int _height) {
this.parent = parent;
// Read now: the caller releases the job once the bitmap is back.
this._data = _job._data;
this._width = _width;
this._height = _height;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
switch (state) {
case 0:
this.state = 1;
Common.WaitFor("bitmap_ready", ba, this, this);
new Thread(() -> ba.raiseEventFromDifferentThread(this, "bitmap_ready", _decode())).start();
return;
case 1:
this.state = -1;
Common.ReturnFromResumableSub(this, result[0]);
}
}

private B4XViewWrapper.B4XBitmapWrapper _decode() {
Bitmap _b = null;
if (_data != null) {
BitmapFactory.Options _o = new BitmapFactory.Options();
_o.inJustDecodeBounds = true;
BitmapFactory.decodeByteArray(_data, 0, _data.length, _o);
_o.inJustDecodeBounds = false;
_o.inSampleSize = 1;
while (_o.outWidth / (_o.inSampleSize * 2) >= _width && _o.outHeight / (_o.inSampleSize * 2) >= _height) _o.inSampleSize *= 2;
_b = BitmapFactory.decodeByteArray(_data, 0, _data.length, _o);
if (_b != null) {
float _scale = Math.min((float) _width / _b.getWidth(), (float) _height / _b.getHeight());
_b = Bitmap.createScaledBitmap(_b, Math.max(1, Math.round(_b.getWidth() * _scale)), Math.max(1, Math.round(_b.getHeight() * _scale)), true);
}
}
return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _b);
}
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
