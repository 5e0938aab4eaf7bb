// Stand-in for the B4A runtime's BA class (the B4A runtime is not served by any registry): the
// members that this app and the AdvancedCamera library call, written from their callers.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	@Retention(RetentionPolicy.RUNTIME) public @interface ActivityObject {}
	@Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }

	public static Context applicationContext;
	public static Locale cul = Locale.US;
	public final Context context;
	public final BALayout vg;
	public final String packageName;
	public android.app.Service service;
	public HashMap<String, Method> htSubs;
	public Exception lastException;
	private boolean paused;

	/** An activity's BA shares the subs of its module's processBA. */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.packageName = packageName;
		htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
		if (applicationContext == null)
			applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
	}
	/** Registers each sub, a static method _name, under its lower case name. */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}
	/** Runs the module's sub of that name, if there is one, unless the module is paused. */
	public Object raiseEvent(Object sender, String event, Object... params) {
		Method m = htSubs.get(event.toLowerCase(cul));
		if (m == null || paused)
			return null;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * allowDuringPause is ignored in this stub, so a paused module drops the event. The B4A
	 * runtime runs the sub during a pause when allowDuringPause is true.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		return raiseEvent(sender, event, params);
	}
	/** Raises the event on the main thread. */
	public void raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event, boolean throwErrorIfMissingSub, final Object[] params) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}
	public static void submitRunnable(Runnable runnable, Object container, int TaskId) {
		new Thread(runnable).start();
	}
	public void setActivityPaused(boolean value) {
		paused = value;
	}
	/** No library of this app registers hooks. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}
	/** There is no debugger shell here. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public void setLastException(Exception e) {
		lastException = e;
	}
	public static void LogInfo(String Message) {
		Log.i("B4A", Message);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	public static String NumberToString(int value) {
		return String.valueOf(value);
	}
	/** The index of the first value equal to test, else -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (test == null ? values[i] == null : test.equals(values[i]))
				return i;
		return -1;
	}
}
