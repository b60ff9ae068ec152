// Stand-in for the Localizator class: translates texts through the strings table of a SQLite file (assets strings.db).
package cz.dorroro.TaxiElefant;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import java.io.OutputStream;

public class localizator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public SQLiteDatabase _sql = null;
public String _language = "";

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.localizator");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_sql = null;
_language = "";
return "";
}

public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
// SQLite cannot open an asset, so it is copied first (renamed into place: other instances keep their open copy).
java.io.File _copy = new java.io.File(BA.applicationContext.getCacheDir(), _filename);
java.io.File _tmp = java.io.File.createTempFile("loc", null, BA.applicationContext.getCacheDir());
try (InputStream _in = (InputStream) File.OpenInput(_dir, _filename).getObject(); OutputStream _out = new java.io.FileOutputStream(_tmp)) {
_in.transferTo(_out);
}
_tmp.renameTo(_copy);
_sql = SQLiteDatabase.openDatabase(_copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
_forcelocale(java.util.Locale.getDefault().getLanguage());
return "";
}

// A language without strings falls back to English.
public String  _forcelocale(String _lang) throws Exception{
_lang = _lang == null || _lang.length() == 0 ? java.util.Locale.getDefault().getLanguage() : _lang.toLowerCase();
try (Cursor _c = _sql.rawQuery("SELECT 1 FROM strings WHERE lang = ? LIMIT 1", new String[] {_lang})) {
_language = _c.moveToFirst() ? _lang : "en";
}
return "";
}

public String  _getlanguage() throws Exception{
return _language;
}

public String  _localize(String _key) throws Exception{
try (Cursor _c = _sql.rawQuery("SELECT value FROM strings WHERE key = ? AND lang = ?", new String[] {_key.toLowerCase(), _language})) {
return _c.moveToFirst() && _c.getString(0) != null ? _c.getString(0) : _key;
}
}

public String  _localizelayout(PanelWrapper _panel) throws Exception{
_localizeview(_panel.getObject());
return "";
}

private void _localizeview(View _v) throws Exception{
if (_v instanceof TextView) {
TextView _t = (TextView) _v;
if (_t.getText().length() > 0) _t.setText(_localize(_t.getText().toString()));
if (_t.getHint() != null && _t.getHint().length() > 0) _t.setHint(_localize(_t.getHint().toString()));
}
if (_v instanceof ViewGroup) {
ViewGroup _g = (ViewGroup) _v;
for (int i = 0; i < _g.getChildCount(); i++) _localizeview(_g.getChildAt(i));
}
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
