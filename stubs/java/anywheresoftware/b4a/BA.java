// Stand-in for the B4A runtime's BA: event dispatch to subs, resumable-sub waits, conversions.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class BA {
	public static Context applicationContext;
	public static Activity activity;
	public static String packageName;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<>();

	public HashMap<String, Method> htSubs;
	public final Context context;
	public final BA parent;
	public final Object target;
	public final String className;
	Class<?> moduleClass;
	private Exception lastException;
	private boolean paused;

	public BA(Context ctx, Object p2, Object p3, SharedProcessBA.ModuleType type, String className) {
		this.context = ctx;
		this.parent = null;
		this.target = null;
		this.className = className;
		if (ctx != null) {
			applicationContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
			packageName = applicationContext.getPackageName();
		}
	}

	public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
		this.parent = parent;
		this.context = parent != null ? parent.context : applicationContext;
		this.target = eventTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	public static class SharedProcessBA {
		public enum ModuleType { ACTIVITY, CLASS, SERVICE, RECEIVER }
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);
		int getSize();
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	// ---- modules (static subs) ----
	private static final HashMap<Class<?>, BA> modules = new HashMap<>();

	/** The BA of a static module (main, starter, services...), created on first use. */
	public static BA moduleBA(Class<?> cls) {
		BA b = modules.get(cls);
		if (b == null) {
			b = new BA(applicationContext, null, null, SharedProcessBA.ModuleType.ACTIVITY, cls.getName());
			b.loadHtSubs(cls);
		}
		return b;
	}

	public void loadHtSubs(Class<?> cls) {
		HashMap<String, Method> m = new HashMap<>();
		for (Method meth : cls.getMethods())
			if (meth.getName().startsWith("_")) m.put(meth.getName().substring(1).toLowerCase(), meth);
		htSubs = m;
		if (target == null) {
			moduleClass = cls;
			modules.put(cls, this);
		}
	}

	Object owner() {
		return target != null ? target : moduleClass != null ? moduleClass : this;
	}

	private Method findSub(String name) {
		if (htSubs == null) {
			if (target != null) loadHtSubs(target.getClass());
			else return null;
		}
		return htSubs.get(name);
	}

	public boolean subExists(String name) {
		return findSub(name.toLowerCase()) != null;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Always false in this stub, whereas the B4A runtime answers whether the app is running in
		// its rapid debugger's shell mode.
		return false;
	}

	public static boolean fastSubCompare(String sub, String upperName) {
		return sub.equalsIgnoreCase(upperName);
	}

	public void setActivityPaused(boolean paused) {
		this.paused = paused;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	// ---- events ----
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Resumes the subs waiting for the event on this BA, then calls the target's sub (result returned). */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		String name = event.toLowerCase();
		if (params == null) params = new Object[0];
		// This stub ignores allowDuringPause and never reads the paused flag set by
		// setActivityPaused, so events reach their subs while the activity is paused, unlike B4A,
		// which drops them in that state unless allowDuringPause is true.
		resumeWaiters(this, sender, name, params);
		Method m = findSub(name);
		if (m == null) {
			if (throwIfMissing) throw new RuntimeException("Sub not found: " + name + " in " + className);
			return null;
		}
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(name, sender, params);
				if (r != SubDelegator.SubNotFound) return r;
			}
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convertArgs(m, params));
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (Exception e) {
			throw asRuntime(e);
		} finally {
			senderHolder.set(old);
		}
	}

	static RuntimeException asRuntime(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	private Object[] convertArgs(Method m, Object[] params) {
		Class<?>[] types = m.getParameterTypes();
		int off = types.length > 0 && types[0] == BA.class && params.length == types.length - 1 ? 1 : 0;
		Object[] a = new Object[types.length];
		if (off == 1) a[0] = this;
		for (int i = off; i < types.length; i++) {
			Object v = i - off < params.length ? params[i - off] : null;
			Class<?> t = types[i];
			if (v instanceof Number && t.isPrimitive()) {
				Number n = (Number) v;
				if (t == int.class) v = n.intValue();
				else if (t == long.class) v = n.longValue();
				else if (t == double.class) v = n.doubleValue();
				else if (t == float.class) v = n.floatValue();
				else if (t == short.class) v = n.shortValue();
				else if (t == byte.class) v = n.byteValue();
			} else if (v != null && !t.isInstance(v) && AbsObjectWrapper.class.isAssignableFrom(t)) {
				try {
					@SuppressWarnings("unchecked")
					AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) t.getDeclaredConstructor().newInstance();
					w.setObject(v instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) v).getObjectOrNull() : v);
					v = w;
				} catch (Exception e) {
					throw asRuntime(e);
				}
			}
			a[i] = v;
		}
		return a;
	}

	/** Posts the raise to the main looper (for events from other threads). */
	public void raiseEventFromDifferentThread(final Object sender, final String event, final Object... params) {
		handler.post(() -> {
			try {
				raiseEvent(sender, event, params);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		});
	}

	// ---- resumable subs ----
	private static final class Waiter {
		final String event;
		final BA ba;
		final ResumableSub rs;
		final Object filter;

		Waiter(String event, BA ba, ResumableSub rs, Object filter) {
			this.event = event;
			this.ba = ba;
			this.rs = rs;
			this.filter = filter;
		}
	}

	private static final ArrayList<Waiter> waiters = new ArrayList<>();
	private static final WeakHashMap<ResumableSub, Object[]> finished = new WeakHashMap<>();

	static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	/** Registers rs to be resumed when event is raised (never resumes synchronously). */
	public static void waitFor(String event, BA ba, ResumableSub rs, Object senderFilter) {
		String name = event.toLowerCase();
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();)
			if (it.next().rs == rs) it.remove();
		Object f = unwrap(senderFilter);
		if (name.equals("complete") && f instanceof ResumableSub && finished.containsKey(f)) {
			Object[] value = finished.remove(f);
			post(ba, rs, value, 0);
			return;
		}
		waiters.add(new Waiter(name, ba, rs, senderFilter));
	}

	private static void resumeWaiters(BA ba, Object sender, String name, Object[] params) {
		ArrayList<Waiter> hit = new ArrayList<>();
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (!w.event.equals(name) || w.ba.owner() != ba.owner()) continue;
			if (w.filter != null && w.filter != sender && unwrap(w.filter) != unwrap(sender)) continue;
			it.remove();
			hit.add(w);
		}
		for (Waiter w : hit) resume(w.ba, w.rs, params);
	}

	/** The sub finished: deliver "complete" to whoever waits on it (now or later). */
	public static void returnFromResumableSub(final ResumableSub rs, final Object value) {
		handler.post(() -> {
			Object[] result = new Object[] { value };
			boolean delivered = false;
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
				Waiter w = it.next();
				if (w.event.equals("complete") && w.filter != null && unwrap(w.filter) == rs) {
					it.remove();
					post(w.ba, w.rs, result, 0);
					delivered = true;
				}
			}
			if (!delivered) finished.put(rs, result);
		});
	}

	public static void post(final BA ba, final ResumableSub rs, final Object[] result, long delayMs) {
		handler.postDelayed(() -> resume(ba, rs, result), Math.max(0, delayMs));
	}

	static void resume(BA ba, ResumableSub rs, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Throwable t) {
			Log.e("B4A", "Error in resumable sub " + rs.getClass().getName(), t);
			t.printStackTrace();
		}
	}

	// ---- activity results ----
	private static final HashMap<Integer, IOnActivityResult> pendingResults = new HashMap<>();
	private static int nextRequestCode = 1000;

	public void startActivityForResult(IOnActivityResult ion, Intent intent) {
		int code = nextRequestCode++;
		pendingResults.put(code, ion);
		activity.startActivityForResult(intent, code);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult ion = pendingResults.remove(requestCode);
		if (ion != null) ion.ResultArrived(resultCode, data);
	}

	// ---- conversions ----
	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static String NumberToString(int n) {
		return Integer.toString(n);
	}

	public static String NumberToString(long n) {
		return Long.toString(n);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
		return Double.toString(d);
	}

	public static String NumberToString(float f) {
		return NumberToString((double) f);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean) return (Boolean) o;
		return o != null && "true".equalsIgnoreCase(String.valueOf(o).trim());
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence) return (CharSequence) o;
		return ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Character) return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String ObjectToString(Object o) {
		if (o == null) return "null";
		if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
		if (o instanceof Throwable) return o.getClass().getName() + ": " + ((Throwable) o).getMessage();
		return String.valueOf(o);
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
			} else if (test == null ? v == null : test.equals(v)) return i;
		}
		return -1;
	}

	/** Text of a user type: its public instance fields. */
	public static String TypeToString(Object o, boolean b) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			if (sb.length() > 1) sb.append(", ");
			try {
				sb.append(f.getName().startsWith("_") ? f.getName().substring(1) : f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw asRuntime(e);
			}
		}
		return sb.append(']').toString();
	}
}
