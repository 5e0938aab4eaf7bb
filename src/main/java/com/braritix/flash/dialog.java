/*
 * When a process has no processBA yet, onCreate builds it once, runs main.initializeProcessGlobals
 * and registers this class's underscore subs. It then gives each new activity a layout and an
 * activityBA built on that processBA, and raises activity_create. That reaches _activity_create,
 * which loads "dialogi" and copies the message's title, text and button caption from
 * pushejsonservice into the three views. Both static subs reach the live activity only through
 * mostCurrent.
 */
package com.braritix.flash;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Shows a push message (pushejsonservice, halat 2) in "dialogi"; its button opens the message's
 * link.
 */
public class dialog extends android.app.Activity{
    static dialog mostCurrent;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    public static Class<?> getObject() {
        return dialog.class;
    }

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static subs read mostCurrent, so it must be set before raiseEvent runs
        // _activity_create below.
        mostCurrent = this;
        // Only the first onCreate of this class in a process sees a null processBA; later ones
        // reuse it, and the subs are not registered again.
        boolean isFirst = processBA == null;
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.braritix.flash", "com.braritix.flash.dialog");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        BALayout layout = new BALayout(this);
        setContentView(layout);
        // activityBA takes processBA as its parent, so processBA must already exist here.
        activityBA = new BA(this, layout, processBA, "com.braritix.flash", "com.braritix.flash.dialog");
        _activity = new ActivityWrapper(activityBA);
        BA.LogInfo("** Activity (dialog) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent(null, "activity_create", isFirst);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public pushejsonservice _pushejsonservice = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The next three lines use _label1, _label2 and _button1 at once, so LoadLayout must have bound
// them from "dialogi".
mostCurrent._activity.LoadLayout("dialogi",mostCurrent.activityBA);
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._pushejsonservice._titr));
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._pushejsonservice._matn));
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._pushejsonservice._button));
return "";
}
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,mostCurrent._pushejsonservice._link);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
// Finishing after StartActivity leaves the link's viewer on top, with no dialog behind it.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
