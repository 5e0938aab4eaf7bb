package com.braritix.flash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as its host would: opens main, then laye2, printing each view and saving
 * target/screens/<activity>.png; with -Dpush='<json>' sends a push message to the app and shows
 * the screen that it opens. Run: mvn -B test -Dtest=StartApp [-Dpush='<json>']
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	/**
	 * Push messages arrive as broadcasts with this action.
	 */
	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	@Test
	public void start() throws Exception {
		show(open(main.class, null));
		show(open(laye2.class, null));
		// Without -Dpush, only the two screens are shown.
		String json = System.getProperty("push");
		if (json != null) {
			Activity opened = push(new Intent(RECEIVE).putExtra("json", json));
			// null means that the service started no activity. lastException tells why, e.g. a
			// JSONException for malformed JSON.
			if (opened == null)
				System.out.println("No screen opened. Last exception: " + pushejsonservice.processBA.lastException);
			else
				show(opened);
		}
	}
	/** Robolectric keeps the app's statics from one test to the next: a new process starts without them. */
	static void freshProcess() {
		// Cleared as well, because the BA constructor sets applicationContext only while it is
		// null.
		BA.applicationContext = null;
		// A null processBA sends each module's next onCreate down its first-run path.
		main.processBA = laye2.processBA = dialog.processBA = pup.processBA = pushejsonservice.processBA = null;
	}
	static Activity open(Class<?> activity, Intent intent) {
		Activity a = Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
		// Runs the work that creation posted to the main looper before the caller looks at the
		// views.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}
	/** Sends the broadcast and starts the service that the app's receiver asks for. */
	static Activity push(Intent broadcast) throws Exception {
		RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric only records the service start asked for by the receiver, so the service is
		// run here by hand.
		return startService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}
	/** Starts the service with this intent and opens the activity that it starts, if any. */
	static Activity startService(Intent intent) throws Exception {
		Robolectric.buildService(pushejsonservice.class, intent).create().startCommand(0, 0);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Opens the started activity with the same intent, so it sees the extras and data that the
		// service set.
		return started == null ? null : open(Class.forName(started.getComponent().getClassName()), started);
	}
	static void show(Activity a) throws Exception {
		System.out.println("== " + a.getLocalClassName());
		View root = a.getWindow().getDecorView();
		// pup shows everything in its popup, so the popup's window is printed and saved instead of
		// the activity's views.
		if (a instanceof pup) {
			AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println("popup title: " + shadowOf(popup).getTitle() + ", text: " + shadowOf(popup).getMessage()
					+ ", button: " + popup.getButton(AlertDialog.BUTTON_POSITIVE).getText());
			root = popup.getWindow().getDecorView();
		} else
			print(a.findViewById(android.R.id.content), "");
		// root must be laid out by now, because a width or height of zero makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/" + a.getLocalClassName() + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
	private static void print(View v, String indent) {
		// Only views with an app resource id (package 0x7f) are printed. Views with no id or a
		// framework id are only walked through.
		if (v.getId() >>> 24 == 0x7f)
			System.out.println(indent + v.getResources().getResourceEntryName(v.getId()) + " left " + v.getLeft() + " top " + v.getTop()
					+ " width " + v.getWidth() + " height " + v.getHeight() + (v instanceof TextView ? " text \"" + ((TextView) v).getText() + "\"" : ""));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
