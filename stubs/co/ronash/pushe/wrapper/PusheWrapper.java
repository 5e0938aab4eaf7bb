// Stand-in for the push SDK's B4A wrapper (a push service, not rebuilt here): only the util that
// reads a push message's JSON.
package co.ronash.pushe.wrapper;

import android.content.Intent;

public class PusheWrapper {
	public static class PusheB4AUtil {
		/** The message intent's string extra "json", "" when there is none. */
		public String getPusheJsonMsg(Object intent) {
			String json = ((Intent) intent).getStringExtra("json");
			return json == null ? "" : json;
		}
	}
}
