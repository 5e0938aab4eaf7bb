// Stand-in for the B4A runtime's ServiceHelper. The app has no starter service, so a service
// starts at once.
package anywheresoftware.b4a.objects;

import android.app.Service;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}
	public static void init() {
	}
	public static class StarterHelper {
		public static Runnable waitForLayout;
		public static boolean startFromServiceCreate(BA ba, boolean waitForLayout) {
			return true;
		}
		public static boolean onStartCommand(BA ba) {
			return true;
		}
	}
}
