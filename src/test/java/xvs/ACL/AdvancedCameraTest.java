package xvs.ACL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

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
	@Test
	public void readyOncePreviewFlashSettingsPictureAndRelease() throws Exception {
		AdvancedCameraExample.run();
		assertEquals(1, AdvancedCameraExample.readyCount);
		assertTrue(AdvancedCameraExample.ready);
		assertEquals("torch", AdvancedCameraExample.flashMode);
		assertEquals("infinity", AdvancedCameraExample.focusMode);
		assertEquals("sepia", AdvancedCameraExample.colourEffectAfter);
		assertNotNull(AdvancedCameraExample.picture);
		assertEquals(0, AdvancedCameraExample._panel.getChildCount());
	}
	@Test
	@Config(shadows = ShadowMissingCamera.class)
	public void readyIsFalseAndTheViewRemovedWhenTheCameraFailsToOpen() throws Exception {
		AdvancedCameraExample.run();
		assertEquals(1, AdvancedCameraExample.readyCount);
		assertFalse(AdvancedCameraExample.ready);
		assertEquals(0, AdvancedCameraExample._panel.getChildCount());
	}
}
