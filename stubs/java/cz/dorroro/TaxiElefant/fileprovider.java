// Stand-in for the FileProvider class: a shared folder whose files are handed to other apps as content URIs (androidx FileProvider).
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public String _sharedfolder = "";

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.fileprovider");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}

// The folder is files/shared, which res/xml/provider_paths.xml exposes.
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
java.io.File _f = new java.io.File(BA.applicationContext.getFilesDir(), "shared");
_f.mkdirs();
_sharedfolder = _f.getPath();
return "";
}

public Object  _getfileuri(String _filename) throws Exception{
// Always a content URI here; the real class gives file URIs below API 24.
return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext, BA.applicationContext.getPackageName() + ".provider", new java.io.File(_sharedfolder, _filename));
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
