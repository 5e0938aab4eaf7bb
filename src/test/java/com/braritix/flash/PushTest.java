/*
 * Runs the push path under Robolectric. Each test first clears the statics so the app starts as a
 * new process. StartApp.push sends a RECEIVE broadcast, starts the service that the receiver asked
 * for, and opens whatever activity that service started. Those steps return the activity, or null
 * when none started. The tests check which screen each halat value opens, that its button opens
 * the link and closes the screen, that bad or unknown input opens nothing, and that destroying the
 * service sets an alarm.
 */
package com.braritix.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	@Before
	public void freshProcess() {
		// Without this reset, processBA would stay set from an earlier test, and onCreate would
		// skip its first-time setup.
		StartApp.freshProcess();
	}
	private static Intent message(String halat) {
		// The halat value is inserted raw, so callers choose a JSON string ("\"2\"") or a number
		// ("1").
		return new Intent(StartApp.RECEIVE).putExtra("json",
				"{\"halat\":" + halat + ",\"titr\":\"T\",\"matn\":\"M\",\"button\":\"Open\",\"link\":\"https://example.com/x\"}");
	}
	private static void assertLinkOpenedAndClosed(Activity a) {
		// StartApp.startService has already taken the screen's own start from the queue, so the
		// next started activity is the link's VIEW intent.
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/x", view.getDataString());
		assertTrue(a.isFinishing());
	}
	@Test
	public void halat2OpensTheDialogWhoseButtonOpensTheLink() throws Exception {
		Activity a = StartApp.push(message("\"2\""));
		assertTrue(a instanceof dialog);
		assertEquals("T", ((TextView) a.findViewById(R.id.label1)).getText().toString());
		assertEquals("M", ((TextView) a.findViewById(R.id.label2)).getText().toString());
		assertEquals("Open", ((TextView) a.findViewById(R.id.button1)).getText().toString());
		// The layout places panel1 at 5% of the width, cut to an int. For example, a width of 480
		// gives 24.
		assertEquals((int) (0.05 * a.getResources().getDisplayMetrics().widthPixels), a.findViewById(R.id.panel1).getLeft());
		a.findViewById(R.id.button1).performClick();
		assertLinkOpenedAndClosed(a);
	}
	@Test
	public void halat1OpensThePopupWhoseButtonOpensTheLink() throws Exception {
		Activity a = StartApp.push(message("1"));
		assertTrue(a instanceof pup);
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("T", shadowOf(popup).getTitle().toString());
		assertEquals("M", shadowOf(popup).getMessage().toString());
		assertEquals("Open", popup.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog delivers the button's click through the main looper, so this idle runs
		// _msgbox_result before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertLinkOpenedAndClosed(a);
	}
	@Test
	public void malformedEmptyOrOtherMessagesOpenNothing() throws Exception {
		// Truncated JSON fails to parse. The failure is left in the service's lastException, and
		// no activity starts.
		assertNull(StartApp.push(new Intent(StartApp.RECEIVE).putExtra("json", "{\"halat\":")));
		assertTrue(pushejsonservice.processBA.lastException instanceof JSONException);
		// A broadcast without the json extra.
		assertNull(StartApp.push(new Intent(StartApp.RECEIVE)));
		// A halat value of 3 is neither 1 nor 2.
		assertNull(StartApp.push(message("3")));
		// Starts the service directly with an action other than the broadcast's, skipping the
		// receiver.
		assertNull(StartApp.startService(message("2").setClass(RuntimeEnvironment.getApplication(), pushejsonservice.class).setAction("other")));
	}
	@Test
	public void destroyingTheServiceSchedulesItASecondLater() {
		long now = System.currentTimeMillis();
		Robolectric.buildService(pushejsonservice.class).create().destroy();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// The tolerance of 500 ms allows for the time between reading now and the service's
		// destroy.
		assertEquals(now + 1000, alarm.getTriggerAtMs(), 500);
		// The alarm's PendingIntent must restart pushejsonservice itself.
		assertEquals(pushejsonservice.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}
}
