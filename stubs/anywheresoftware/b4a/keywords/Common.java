// Stand-in for the B4A runtime's Common keywords that this app calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true, False = false;
	public static float Density = 1;
	public static final DateTime DateTime = new DateTime();

	public static class DateTime {
		public long getNow() {
			return System.currentTimeMillis();
		}
	}
	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
				NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}
	public static void Log(String Message) {
		BA.LogInfo(Message);
	}
	/** Starts an activity given by its module class or by an Intent. */
	public static void StartActivity(BA mine, Object Activity) {
		Intent i = Activity instanceof Class ? new Intent(mine.context, (Class<?>) Activity) : (Intent) Activity;
		if (!(mine.context instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mine.context.startActivity(i);
	}
	/** Schedules the service module, given by its name, to start at Time. */
	public static void StartServiceAt(BA mine, Object Service, long Time, boolean DuringSleep) throws ClassNotFoundException {
		Intent i = new Intent(mine.context, Class.forName(mine.packageName + "." + ((String) Service).toLowerCase(BA.cul)));
		PendingIntent pi = PendingIntent.getService(mine.context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) mine.context.getSystemService(android.content.Context.ALARM_SERVICE))
			.set(DuringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, Time, pi);
	}
	/**
	 * Shows a message box with the buttons whose text is not empty (this app passes no icon); its
	 * answer raises msgbox_result with a DialogResponse value.
	 */
	public static Object Msgbox2Async(CharSequence Message, CharSequence Title, String Positive, String Cancel, String Negative,
			CanvasWrapper.BitmapWrapper Icon, final BA ba, boolean Cancelable) {
		// Icon is ignored in this stub, while B4A shows it in the dialog.
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent(dialog, "msgbox_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(Message).setTitle(Title).setCancelable(Cancelable)
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					ba.raiseEvent(dialog, "msgbox_result", DialogResponse.CANCEL);
				}
			});
		if (Positive.length() > 0)
			b.setPositiveButton(Positive, answer);
		if (Cancel.length() > 0)
			b.setNeutralButton(Cancel, answer);
		if (Negative.length() > 0)
			b.setNegativeButton(Negative, answer);
		return b.show();
	}
}
