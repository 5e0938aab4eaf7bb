/*
 * Checks the camera library through AdvancedCameraExample.run, which builds the panel and camera
 * and raises surface creation. run then spins the main looper until a ready sub increments
 * readyCount. One test gives its own module, whose names are built from Camera.Parameters values.
 * Two tests use the example module: one checks its settings, picture and release, and one uses a
 * shadow whose Camera.open throws, to check the failure path.
 */
package xvs.ACL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class AdvancedCameraTest {
	/** A device whose camera can't be opened. */
	@Implements(Camera.class)
	public static class ShadowMissingCamera {
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("no camera");
		}
	}
	/** A module that sets each mode by a name built at run time from a Camera.Parameters value. */
	public static class RunTimeNames {
		static String focusMode, sceneMode, antibanding, colourEffect, whiteBalance;

		/**
		 * readyCount must be incremented: run's loop waits up to 500 rounds of 10 ms while it
		 * stays 0.
		 */
		public static void _cam_ready(boolean _success) {
			AdvancedCameraExample.readyCount++;
			ACL cam = AdvancedCameraExample._cam;
			// FOCUS_MODE_FIXED is "fixed", so the name passed is "FIXED".
			cam.setsetFocusMode(Camera.Parameters.FOCUS_MODE_FIXED.toUpperCase(Locale.ROOT));
			cam.setsetSceneMode(Camera.Parameters.SCENE_MODE_NIGHT.toUpperCase(Locale.ROOT));
			// Antibanding takes a prefixed name. For example, "50hz" becomes "ANTIBANDING_50HZ".
			cam.setsetAntibanding("ANTIBANDING_" + Camera.Parameters.ANTIBANDING_50HZ.toUpperCase(Locale.ROOT));
			cam.setsetColourEffect(Camera.Parameters.EFFECT_MONO.toUpperCase(Locale.ROOT));
			cam.setsetWhiteBalance(Camera.Parameters.WHITE_BALANCE_SHADE.toUpperCase(Locale.ROOT));
			// The getters are read after every setter and before Release.
			focusMode = cam.getgetCurrentFocusMode();
			sceneMode = cam.getgetCurrentSceneMode();
			antibanding = cam.getgetCurrentAntibanding();
			colourEffect = cam.getgetCurrentColourEffect();
			whiteBalance = cam.getgetCurrentWhiteBalance();
			// Releases in the ready sub itself. No picture is taken in this module.
			cam.Release();
		}
	}
	@Test
	public void namesBuiltAtRunTimeSetTheModes() throws Exception {
		AdvancedCameraExample.run(RunTimeNames.class);
		// Each setter name maps back to the lower-case value of the Camera.Parameters constant it
		// came from.
		assertEquals("fixed", RunTimeNames.focusMode);
		assertEquals("night", RunTimeNames.sceneMode);
		assertEquals("50hz", RunTimeNames.antibanding);
		assertEquals("mono", RunTimeNames.colourEffect);
		assertEquals("shade", RunTimeNames.whiteBalance);
	}
	@Test
	public void readyOncePreviewFlashSettingsPictureAndRelease() throws Exception {
		AdvancedCameraExample.run(AdvancedCameraExample.class);
		// The example module's ready sub must run exactly once.
		assertEquals(1, AdvancedCameraExample.readyCount);
		assertTrue(AdvancedCameraExample.ready);
		// After FlashOn, the flash mode reads "torch".
		assertEquals("torch", AdvancedCameraExample.flashMode);
		assertEquals("infinity", AdvancedCameraExample.focusMode);
		// SPARKLE is not a known effect, so the effect set before it, sepia, stays.
		assertEquals("sepia", AdvancedCameraExample.colourEffectAfter);
		assertNotNull(AdvancedCameraExample.picture);
		// Release in _cam_picturetaken removes the surface view, the only child of the panel.
		assertEquals(0, AdvancedCameraExample._panel.getChildCount());
	}
	@Test
	@Config(shadows = ShadowMissingCamera.class)
	public void readyIsFalseAndTheViewRemovedWhenTheCameraFailsToOpen() throws Exception {
		AdvancedCameraExample.run(AdvancedCameraExample.class);
		// Failing to open still raises ready once, with false, so the example sub returns before
		// any camera call.
		assertEquals(1, AdvancedCameraExample.readyCount);
		assertFalse(AdvancedCameraExample.ready);
		assertEquals(0, AdvancedCameraExample._panel.getChildCount());
	}
}
