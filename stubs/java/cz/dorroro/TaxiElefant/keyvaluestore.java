// Stand-in for the KeyValueStore 2 class: a key-value store in a SQLite file; values keep their type (Java serialization).
package cz.dorroro.TaxiElefant;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public SQLiteDatabase _sql1 = null;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.keyvaluestore");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _class_globals() throws Exception{
_sql1 = null;
return "";
}

public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
_sql1 = SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir, _filename), null);
_sql1.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
return "";
}

public String  _put(String _key,Object _value) throws Exception{
ByteArrayOutputStream _b = new ByteArrayOutputStream();
// Values are stored with Java serialization here, so a value that is not Serializable throws, and
// the stored blobs differ from those of KeyValueStore 2, which converts values with
// B4XSerializator.
try (ObjectOutputStream _o = new ObjectOutputStream(_b)) { _o.writeObject(_value); }
_sql1.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?)", new Object[] {_key, _b.toByteArray()});
return "";
}

public Object  _get(String _key) throws Exception{
try (Cursor _c = _sql1.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {_key})) {
if (!_c.moveToFirst()) return null;
try (ObjectInputStream _o = new ObjectInputStream(new ByteArrayInputStream(_c.getBlob(0)))) { return _o.readObject(); }
}
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
