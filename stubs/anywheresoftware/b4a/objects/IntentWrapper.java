// Stand-in for the B4A runtime's IntentWrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	public void Initialize(String Action, String Uri) {
		setObject(new Intent(Action, Uri.length() == 0 ? null : android.net.Uri.parse(Uri)));
	}
	public String getAction() {
		return getObject().getAction();
	}
}
