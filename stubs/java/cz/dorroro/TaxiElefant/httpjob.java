// Stand-in for the HttpJob class of the OkHttpUtils2 library (one HTTP request; JobDone is raised on the target).
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public OkHttpClientWrapper.OkHttpRequest _req = null;
public byte[] _data = null;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.httpjob");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = new Object();
_req = new OkHttpClientWrapper.OkHttpRequest();
_data = null;
return "";
}

public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}

public String  _poststring(String _link,String _text) throws Exception{
_req.InitializePost2(_link, _text.getBytes("UTF8"));
httputils2service._submitjob(this);
return "";
}

public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
httputils2service._submitjob(this);
return "";
}

public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}

public String  _getstring() throws Exception{
return new String(_data, "UTF8");
}

public CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), android.graphics.BitmapFactory.decodeByteArray(_data, 0, _data.length));
}

public File.InputStreamWrapper  _getinputstream() throws Exception{
File.InputStreamWrapper _in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data, 0, _data.length);
return _in;
}

public String  _release() throws Exception{
// Only drops the bytes; the real job keeps the response in a temp file and deletes that file here.
_data = null;
return "";
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
