// Stand-in for the QR code generator class: encodes a text as a QR code bitmap (with the zxing library).
package cz.dorroro.TaxiElefant;

import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class qrgenerator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public int _size = 0;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.qrgenerator");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_size = 0;
return "";
}

public String  _initialize(BA _ba,int _vsize) throws Exception{
innerInitialize(_ba);
_size = _vsize;
return "";
}

public B4XViewWrapper.B4XBitmapWrapper  _create(String _text) throws Exception{
java.util.Map<EncodeHintType, Object> _hints = new java.util.HashMap<>();
_hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
_hints.put(EncodeHintType.MARGIN, 1);
BitMatrix _m = new QRCodeWriter().encode(_text, BarcodeFormat.QR_CODE, _size, _size, _hints);
int[] _px = new int[_m.getWidth() * _m.getHeight()];
for (int y = 0; y < _m.getHeight(); y++)
for (int x = 0; x < _m.getWidth(); x++) _px[y * _m.getWidth() + x] = _m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
Bitmap _b = Bitmap.createBitmap(_px, _m.getWidth(), _m.getHeight(), Bitmap.Config.ARGB_8888);
return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _b);
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
