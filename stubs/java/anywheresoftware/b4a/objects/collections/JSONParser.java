// Stand-in for the B4A runtime's JSON library: parser, converter (both ways) and generator.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
	private String text;

	public void Initialize(String json) {
		text = json;
	}

	public Map NextObject() throws JSONException {
		return wrap(new JSONTokener(text).nextValue());
	}

	static Map wrap(Object parsed) {
		Map m = new Map();
		m.setObject((java.util.Map<?, ?>) toJava(parsed));
		return m;
	}

	/** org.json values to java.util.Map / List, JSON null to null. */
	static Object toJava(Object v) {
		if (v == JSONObject.NULL) return null;
		if (v instanceof JSONObject) {
			JSONObject o = (JSONObject) v;
			LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
			for (Iterator<String> it = o.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, toJava(o.opt(k)));
			}
			return m;
		}
		if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v;
			ArrayList<Object> l = new ArrayList<>();
			for (int i = 0; i < a.length(); i++) l.add(toJava(a.opt(i)));
			return l;
		}
		return v;
	}

	static String toJson(Object v) {
		StringBuilder sb = new StringBuilder();
		write(sb, v);
		return sb.toString();
	}

	/**
	 * Numbers go out through their own toString, so a Double 1.0 is written as 1.0. On Android,
	 * org.json's JSONObject.toString writes a whole-valued double without the fraction, as 1.
	 */
	private static void write(StringBuilder sb, Object v) {
		if (v instanceof AbsObjectWrapper) v = ((AbsObjectWrapper<?>) v).getObjectOrNull();
		if (v == null) sb.append("null");
		else if (v instanceof java.util.Map) {
			sb.append('{');
			boolean first = true;
			for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) v).entrySet()) {
				if (!first) sb.append(',');
				first = false;
				sb.append(JSONObject.quote(String.valueOf(e.getKey()))).append(':');
				write(sb, e.getValue());
			}
			sb.append('}');
		} else if (v instanceof Iterable || v instanceof Object[]) {
			sb.append('[');
			boolean first = true;
			for (Object o : v instanceof Object[] ? java.util.Arrays.asList((Object[]) v) : (Iterable<?>) v) {
				if (!first) sb.append(',');
				first = false;
				write(sb, o);
			}
			sb.append(']');
		} else if (v instanceof Number || v instanceof Boolean) sb.append(v);
		else sb.append(JSONObject.quote(String.valueOf(v)));
	}

	/** Wraps a java.util.Map (ToString gives JSON) or a JSON string (ToMap parses it). */
	public static class JSONConverter extends AbsObjectWrapper<Object> {
		public Map ToMap() throws JSONException {
			return wrap(new JSONTokener((String) getObject()).nextValue());
		}

		public String ToString() {
			return toJson(getObject());
		}
	}

	public static class JSONGenerator {
		private Object value;

		public void Initialize(Map m) {
			value = m.getObject();
		}

		public String ToString() {
			return toJson(value);
		}
	}
}
