/*
 * When the activity is created, its only sub shows the push message as an asynchronous message
 * box. The box is built from pushejsonservice's text, title and button caption, and only the
 * positive button has text. Its answer comes back as msgbox_result, which may start a VIEW intent
 * for the message's link and then closes the activity. All of this depends on mostCurrent pointing
 * at the instance that onCreate just set up.
 */
package com.braritix.flash;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Shows a push message (pushejsonservice, halat 1) as a popup box whose one button opens the
 * message's link.
 */
public class pup extends android.app.Activity{
    static pup mostCurrent;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    public static Class<?> getObject() {
        return pup.class;
    }

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both _activity_create and _msgbox_result find this instance through mostCurrent.
        mostCurrent = this;
        boolean isFirst = processBA == null;
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.braritix.flash", "com.braritix.flash.pup");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        BALayout layout = new BALayout(this);
        setContentView(layout);
        activityBA = new BA(this, layout, processBA, "com.braritix.flash", "com.braritix.flash.pup");
        _activity = new ActivityWrapper(activityBA);
        BA.LogInfo("** Activity (pup) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent(null, "activity_create", isFirst);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public pushejsonservice _pushejsonservice = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Cancel and Negative are passed as "" so that only a positive button shows. The last argument,
// True, lets the box be cancelled, which also reaches _msgbox_result.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._pushejsonservice._matn),BA.ObjectToCharSequence(mostCurrent._pushejsonservice._titr),mostCurrent._pushejsonservice._button,"","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) null,mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Any answer closes the popup; only its button opens the link.
 */
public static String  _msgbox_result(int _result) throws Exception{
// For example, dismissing the box with the back key gives DialogResponse.CANCEL, not POSITIVE. The
// intent is skipped and only Finish runs.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,mostCurrent._pushejsonservice._link);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
// Without this, an empty activity would stay on screen once the box closes.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
