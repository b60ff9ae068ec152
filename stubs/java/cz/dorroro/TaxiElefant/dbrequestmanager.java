// Stand-in for the DBRequestManager class of the jRDC2 client: only ImageToBytes, which needs no Initialize.
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class dbrequestmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public byte[]  _imagetobytes(CanvasWrapper.BitmapWrapper _image) throws Exception{
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
_image.getObject().compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, _out);
return _out.toByteArray();
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
