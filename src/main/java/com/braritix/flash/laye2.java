/*
 * Loads the "l2" layout through the same start-up sequence as the other activities. onCreate
 * creates processBA on the first call in a process, raises activity_create, and that runs
 * _activity_create.
 */
package com.braritix.flash;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The second screen: shows "l2". Nothing in the app starts it.
 */
public class laye2 extends android.app.Activity{
    static laye2 mostCurrent;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    public static Class<?> getObject() {
        return laye2.class;
    }

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // True only when this class has no processBA yet. Later creations skip the global setup
        // and the sub registration.
        boolean isFirst = processBA == null;
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.braritix.flash", "com.braritix.flash.laye2");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        BALayout layout = new BALayout(this);
        setContentView(layout);
        activityBA = new BA(this, layout, processBA, "com.braritix.flash", "com.braritix.flash.laye2");
        _activity = new ActivityWrapper(activityBA);
        BA.LogInfo("** Activity (laye2) Create, isFirst = " + isFirst + " **");
        // Runs _activity_create with isFirst. The static sub reaches this instance through
        // mostCurrent, which was set above.
        processBA.raiseEvent(null, "activity_create", isFirst);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads into the activity's BALayout from onCreate. ScreensTest checks the placement of khamosh
// and seekbar1 that results.
mostCurrent._activity.LoadLayout("l2",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
