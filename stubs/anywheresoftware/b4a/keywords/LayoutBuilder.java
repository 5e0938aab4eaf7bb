// Stand-in for the B4A runtime's LayoutBuilder: loads a layout of res/layout (the designer
// layouts' stand-ins) into an activity and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int screenWidth, screenHeight;
	private static float screenScale;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw = new ViewWrapper<View>();
	}
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	/** Scales each view's position and size by the screen's size against the 750 dip reference. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * ((screenWidth + screenHeight) / (screenScale * 750d) - 1);
		// Only place and size are scaled here; B4A's AutoScaleAll also scales text size.
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * factor));
			v.vw.setTop((int) (v.vw.getTop() * factor));
			v.vw.setWidth((int) (v.vw.getWidth() * factor));
			v.vw.setHeight((int) (v.vw.getHeight() * factor));
		}
	}
	/**
	 * Adds the views of res/layout/<name> to ba's panel, runs designerscripts.LS_<name> with the
	 * screen's size, sets the module's fields _<view name> and raises <view name>_click on clicks.
	 */
	public static void loadLayout(String name, final BA ba) throws Exception {
		int first = ba.vg.getChildCount();
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", ba.packageName), ba.vg, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < ba.vg.getChildCount(); i++)
			addViews(ba.vg.getChildAt(i), views);
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		screenScale = dm.density;
		Class.forName(ba.packageName + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
			.invoke(null, views, screenWidth, screenHeight, screenScale);
		for (final String viewName : views.keySet()) {
			View view = views.get(viewName).vw.getObject();
			try {
				Field f = ba.context.getClass().getField("_" + viewName);
				ViewWrapper<View> w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
				w.setObject(view);
				f.set(ba.context, w);
			} catch (NoSuchFieldException e) {
				// the module does not use this view
			}
			if (ba.htSubs.containsKey(viewName + "_click"))
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(v, viewName + "_click");
					}
				});
		}
	}
	private static void addViews(View view, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		ViewWrapperAndAnchor v = new ViewWrapperAndAnchor();
		v.vw.setObject(view);
		views.put(view.getResources().getResourceEntryName(view.getId()), v);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				addViews(((ViewGroup) view).getChildAt(i), views);
	}
}
