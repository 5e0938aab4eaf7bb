/*
 * Loads "layout1" after the same start-up steps as every other activity. It also owns
 * initializeProcessGlobals, which each activity's first onCreate calls. That method uses the
 * processGlobalsRun flag so the process-global subs of the five listed modules run at most once
 * per process, whichever activity starts first.
 */
package com.braritix.flash;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The launcher activity: shows "layout1".
 */
public class main extends android.app.Activity{
    static main mostCurrent;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Shared by every caller of initializeProcessGlobals. Once it is true, no later call runs the
     * globals again.
     */
    public static boolean processGlobalsRun = false;

    public static Class<?> getObject() {
        return main.class;
    }

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        boolean isFirst = processBA == null;
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.braritix.flash", "com.braritix.flash.main");
            initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        BALayout layout = new BALayout(this);
        setContentView(layout);
        activityBA = new BA(this, layout, processBA, "com.braritix.flash", "com.braritix.flash.main");
        _activity = new ActivityWrapper(activityBA);
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent(null, "activity_create", isFirst);
    }
    /**
     * Runs every module's process globals, once per process.
     */
    public static void initializeProcessGlobals() {
        // The flag is set before the subs run. If one of them throws, the next call does not run
        // them again.
        if (processGlobalsRun == false) {
            processGlobalsRun = true;
            try {
                // Modules run in this order: main, laye2, dialog, pup, pushejsonservice.
                main._process_globals();
                laye2._process_globals();
                dialog._process_globals();
                pup._process_globals();
                pushejsonservice._process_globals();
            } catch (Exception e) {
                // The exception is wrapped because onCreate cannot throw checked exceptions.
                throw new RuntimeException(e);
            }
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// ScreensTest checks the positions that result for seekbar1, imageview5, label1 and imageview0.
mostCurrent._activity.LoadLayout("layout1",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
