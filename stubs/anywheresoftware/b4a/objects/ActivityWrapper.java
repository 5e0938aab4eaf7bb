// Stand-in for the B4A runtime's ActivityWrapper: an activity module's Activity object.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper {
	private final BA ba;
	public ActivityWrapper(BA ba) {
		this.ba = ba;
	}
	public void LoadLayout(String Layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(Layout, ba);
	}
	public void Finish() {
		((Activity) ba.context).finish();
	}
}
