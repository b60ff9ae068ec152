// Stand-in for the JavaObject library: reflective calls matched by the arguments' runtime types, and interface proxies.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	private static Class<?> load(String className) throws ClassNotFoundException {
		return Class.forName(className, true, JavaObject.class.getClassLoader());
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		if (args == null) args = new Object[0];
		for (Constructor<?> c : load(className).getConstructors())
			if (matches(c.getParameterTypes(), args)) {
				try {
					setObject(c.newInstance(args));
				} catch (InvocationTargetException e) {
					throw unwrap(e);
				}
				return this;
			}
		throw new NoSuchMethodException("No constructor of " + className + " for the given arguments");
	}

	/** Binds to a class; RunMethod then calls its static methods. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(load(className));
		return this;
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		if (args == null) args = new Object[0];
		Object o = getObject();
		Method m = null;
		if (o instanceof Class) m = find((Class<?>) o, method, args, true);
		if (m == null) m = find(o.getClass(), method, args, false);
		if (m == null) throw new NoSuchMethodException(method + " on " + o + " for the given arguments");
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : o, args);
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject j = new JavaObject();
		j.setObject(RunMethod(method, args));
		return j;
	}

	/** A proxy of the interface; each call raises prefix_event(methodName, args) on ba. */
	public Object CreateEvent(final BA ba, String interfaceName, String eventPrefix, final Object defaultReturn) throws ClassNotFoundException {
		final Class<?> iface = load(interfaceName);
		final String event = eventPrefix.toLowerCase() + "_event";
		return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] { iface }, (proxy, m, a) -> {
			if (m.getDeclaringClass() == Object.class) {
				switch (m.getName()) {
				case "equals": return proxy == a[0];
				case "hashCode": return System.identityHashCode(proxy);
				default: return iface.getName() + " proxy";
				}
			}
			Object r = ba.raiseEvent(proxy, event, m.getName(), a == null ? new Object[0] : a);
			return m.getReturnType() == void.class ? null : r != null ? r : defaultReturn;
		});
	}

	private static Method find(Class<?> cls, String name, Object[] args, boolean staticOnly) {
		for (Method m : cls.getMethods()) {
			if (!m.getName().equals(name) || staticOnly && !Modifier.isStatic(m.getModifiers())) continue;
			if (!matches(m.getParameterTypes(), args)) continue;
			try {
				m.setAccessible(true);
			} catch (RuntimeException e) {
				// public method of a public class: accessible anyway
			}
			return m;
		}
		return null;
	}

	private static boolean matches(Class<?>[] types, Object[] args) {
		if (types.length != args.length) return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (a == null ? t.isPrimitive() : !box(t).isInstance(a)) return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> t) {
		if (!t.isPrimitive()) return t;
		if (t == int.class) return Integer.class;
		if (t == long.class) return Long.class;
		if (t == double.class) return Double.class;
		if (t == float.class) return Float.class;
		if (t == boolean.class) return Boolean.class;
		if (t == char.class) return Character.class;
		if (t == short.class) return Short.class;
		return Byte.class;
	}

	private static Exception unwrap(InvocationTargetException e) {
		Throwable c = e.getCause();
		return c instanceof Exception ? (Exception) c : e;
	}
}
