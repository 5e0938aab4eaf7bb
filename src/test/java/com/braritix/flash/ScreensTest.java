package com.braritix.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private DisplayMetrics screen;

	@Before
	public void freshProcess() {
		StartApp.freshProcess();
	}
	private View view(Activity a, int id) {
		screen = a.getResources().getDisplayMetrics();
		return a.findViewById(id);
	}
	@Test
	public void mainShowsLayout1PlacedByItsScript() {
		Activity a = StartApp.open(main.class, null);
		View seekbar1 = view(a, R.id.seekbar1), imageview5 = view(a, R.id.imageview5), label1 = view(a, R.id.label1), imageview0 = view(a, R.id.imageview0);
		int w = screen.widthPixels, h = screen.heightPixels;
		assertEquals((int) (0.02 * w), seekbar1.getLeft());
		assertEquals(0.98 * w, seekbar1.getRight(), 1);
		assertEquals(0, imageview5.getLeft() + imageview5.getTop());
		assertEquals(w, imageview5.getWidth());
		assertEquals(h, imageview5.getHeight());
		assertEquals(0.34 * w, label1.getRight(), 1);
		assertEquals(0.6 * h, imageview0.getTop() + imageview0.getHeight() / 2.0, 1);
		// scaled up from its 100 dip on a screen larger than 750 dip in width plus height
		assertTrue(imageview0.getHeight() > 100 * screen.density);
	}
	@Test
	public void laye2ShowsL2PlacedByItsScript() {
		Activity a = StartApp.open(laye2.class, null);
		View khamosh = view(a, R.id.khamosh), seekbar1 = view(a, R.id.seekbar1);
		assertEquals((int) (100 * screen.density), khamosh.getWidth());
		assertEquals((int) (100 * screen.density), khamosh.getHeight());
		assertEquals(screen.widthPixels / 2.0, khamosh.getLeft() + khamosh.getWidth() / 2.0, 1);
		assertEquals(screen.heightPixels / 2.0, khamosh.getTop() + khamosh.getHeight() / 2.0, 1);
		assertEquals(0.95 * screen.heightPixels, seekbar1.getBottom(), 1);
	}
}
