// Stand-in for the B4A runtime's Map object (wraps an insertion-ordered java.util.Map).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.Iterator;
import java.util.LinkedHashMap;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class Map extends AbsObjectWrapper<java.util.Map> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public Object GetDefault(Object key, Object def) {
		java.util.Map m = getObject();
		return m.containsKey(key) ? m.get(key) : def;
	}

	public int getSize() {
		return getObject().size();
	}

	private java.util.Map.Entry entryAt(int i) {
		Iterator<java.util.Map.Entry> it = getObject().entrySet().iterator();
		while (i-- > 0) it.next();
		return it.next();
	}

	public Object GetKeyAt(int i) {
		return entryAt(i).getKey();
	}

	public Object GetValueAt(int i) {
		return entryAt(i).getValue();
	}
}
