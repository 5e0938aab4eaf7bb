package xvs.ACL;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example of the AdvancedCamera library: a B4A-style module whose subs handle the camera's events,
 * and the host's part around it. Run: mvn -B test -Dtest=AdvancedCameraExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedCameraExample {
	/**
	 * Static, because the subs are invoked by reflection with no instance and reach the camera and
	 * panel through these fields.
	 */
	static ACL _cam;
	static BALayout _panel;
	// What the camera reported, for AdvancedCameraTest.
	static int readyCount;
	static boolean ready;
	static String flashMode, focusMode, colourEffectBefore, colourEffectAfter;
	static byte[] picture;

	/**
	 * Raised once the camera opens or fails to open. On failure, nothing else runs and no picture
	 * is taken.
	 */
	public static void _cam_ready(boolean _success) throws Exception {
		readyCount++;
		ready = _success;
		System.out.println("ready " + _success);
		if (_success == false)
			return;
		_cam.StartPreview();
		_cam.FlashOn();
		flashMode = _cam.getgetCurrentFlashMode();
		System.out.println("flash mode " + flashMode);
		_cam.setsetFocusMode("INFINITY");
		focusMode = _cam.getgetCurrentFocusMode();
		_cam.setsetColourEffect("SEPIA");
		colourEffectBefore = _cam.getgetCurrentColourEffect();
		// SPARKLE is not a known effect name, and the test expects the effect to stay sepia.
		_cam.setsetColourEffect("SPARKLE");
		colourEffectAfter = _cam.getgetCurrentColourEffect();
		System.out.println("focus mode " + focusMode + "; colour effect " + colourEffectBefore + ", after the unknown name SPARKLE " + colourEffectAfter);
		_cam.TakePicture();
	}
	public static void _cam_picturetaken(byte[] _data) {
		picture = _data;
		System.out.println("picture taken: " + _data.length + " bytes");
		// Released only after the picture data arrive. The test then expects the panel to be
		// empty.
		_cam.Release();
		System.out.println("released; the panel holds " + _panel.getChildCount() + " views");
	}
	/**
	 * The host's part: a panel on an activity, then the surface's creation and the main looper.
	 * The module's subs handle the camera's events.
	 */
	static void run(Class<?> module) throws Exception {
		// Reset so that the wait below ends at this run's ready event, not at a previous run's.
		readyCount = 0;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		_panel = new BALayout(activity);
		activity.setContentView(_panel, new BALayout.LayoutParams(0, 0, 320, 240));
		BA ba = new BA(activity, _panel, null, "xvs.ACL", "xvs.ACL.AdvancedCameraExample");
		// Registers the given module's subs, so cam_ready and cam_picturetaken go to that class.
		ba.loadHtSubs(module);
		_cam = new ACL();
		_cam.Initialize(ba, _panel, "cam");
		// Relies on Initialize adding the camera's SurfaceView as the panel's first child.
		SurfaceView sv = (SurfaceView) _panel.getChildAt(0);
		// Robolectric does not create the surface, so its callbacks are called by hand to let the
		// camera open.
		for (SurfaceHolder.Callback callback : shadowOf(sv).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(sv.getHolder());
		// Polls up to 500 times at 10 ms, about 5 s, for cam_ready, which may be posted from
		// another thread.
		for (int i = 0; i < 500 && readyCount == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One more idle runs the events posted after cam_ready.
		shadowOf(Looper.getMainLooper()).idle();
	}
	@Test
	public void example() throws Exception {
		run(AdvancedCameraExample.class);
	}
}
