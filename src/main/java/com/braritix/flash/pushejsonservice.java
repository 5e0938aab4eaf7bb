/*
 * An Android service that holds the app's shared runtime context and turns incoming push intents
 * into activity launches. The nested receiver forwards any broadcast to the service, storing the
 * original intent under an extra key. onStartCommand calls handleStart either at once or after the
 * starter service is ready, and handleStart unwraps that intent and raises service_start.
 * _service_start accepts only the RECEIVE action and passes it to _messagearrived, which extracts
 * the JSON text. _processjson then stores its fields in static strings and opens one of two
 * activities. When destroyed, the service schedules its own restart.
 */
package com.braritix.flash;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class pushejsonservice extends  android.app.Service{
	public static class pushejsonservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            // The received intent is stored in an extra so handleStart can recover it; if the
            // intent is null, the service starts without the extra.
            android.content.Intent in = new android.content.Intent(context, pushejsonservice.class);
            if (intent != null)
                 in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _processjson reaches the activity references
     * through it.
     */
    static pushejsonservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return pushejsonservice.class;
    }

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this setup runs once per process, and later service instances
        // reuse the existing context.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.braritix.flash", "com.braritix.flash.pushejsonservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals are initialised by reflection on the main class; any failure is
                // rethrown unchecked and aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.braritix.flash.pushejsonservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Whether service_create is raised here depends on the starter state; otherwise the
        // deferred runnable below raises it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (pushejsonservice) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is routed through onStartCommand with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
            handleStart(intent);
        }
        else {
            // Deferred until the starter service has finished its own start.
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
                public void run() {
                	processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (pushejsonservice) Create **");
	            	processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                }
            };
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after killing it unless
		// new start intents are pending.
		return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (pushejsonservice) Start **");
    	// If no service_start sub was loaded, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A handler that takes a parameter receives a wrapper holding the forwarded intent if
    		// one exists, or else the raw start intent. A null intent leaves the wrapper empty.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (pushejsonservice) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        // References are cleared only after service_destroy has been raised, so the handler still
        // sees the live service.
        processBA.service = null;
		mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These statics are shared by all code in the process; _process_globals resets them and
 * _processjson overwrites six of them per message.
 */
public static co.ronash.pushe.wrapper.PusheWrapper.PusheB4AUtil _pusheutil = null;
public static String _page = "";
public static String _titr = "";
public static String _link = "";
public static String _pic = "";
public static String _iconapp = "";
public static String _matn = "";
public static String _button = "";
public static String _halat = "";
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bigpicture = null;
public main _main = null;
public laye2 _laye2 = null;
public dialog _dialog = null;
public pup _pup = null;
public static String  _messagearrived(anywheresoftware.b4a.objects.IntentWrapper _iw) throws Exception{
String _s = "";
_s = _pusheutil.getPusheJsonMsg(_iw.getObject());
// An empty result means the intent carried no JSON payload, so nothing is parsed.
if (_s.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("Json message received: "+_s);
_processjson(_s);
 };
return "";
}
public static String  _process_globals() throws Exception{
_pusheutil = new co.ronash.pushe.wrapper.PusheWrapper.PusheB4AUtil();
_page = "";
_titr = "";
_link = "";
_pic = "";
_iconapp = "";
_matn = "";
_button = "";
_halat = "";
_bigpicture = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _processjson(String _rawjson) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_data = new anywheresoftware.b4a.objects.collections.Map();
_parser.Initialize(_rawjson);
// NextObject expects a top-level JSON object. Any failure is caught and recorded, and fields
// assigned before the failure keep their new values while the rest keep the old ones.
try { _data = _parser.NextObject();
_link = BA.ObjectToString(_data.Get((Object)("link")));
_pic = BA.ObjectToString(_data.Get((Object)("pic")));
_titr = BA.ObjectToString(_data.Get((Object)("titr")));
_matn = BA.ObjectToString(_data.Get((Object)("matn")));
_button = BA.ObjectToString(_data.Get((Object)("button")));
_halat = BA.ObjectToString(_data.Get((Object)("halat")));
// "halat" 1 opens the pup activity, 2 opens the dialog activity
switch (BA.switchObjectToInt((_halat),BA.NumberToString(1),BA.NumberToString(2))) {
// Index 0 means halat equals "1"; any value other than "1" or "2" gives -1 and launches nothing.
case 0:  //select
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._pup.getObject()));
 break;
case 1:  //select
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._dialog.getObject()));
 break;
}
;
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
 };
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
// Schedules this service to start again one second after it is destroyed.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"PusheJsonService",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+1000L,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Only the exact RECEIVE action string maps to index 0; start intents with any other action are
// ignored.
switch (BA.switchObjectToInt(_startingintent.getAction(),"com.google.android.c2dm.intent.RECEIVE")) {
case 0:  //select
_messagearrived(_startingintent);
 break;
}
;
return "";
}
}
