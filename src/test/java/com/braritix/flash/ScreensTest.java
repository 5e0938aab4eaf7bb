/*
 * Opens main and laye2 with no intent after clearing the statics. It then checks that the views in
 * "layout1" and "l2" sit at the fractions of the screen that their layouts set. Each check reads
 * the display metrics that open stored. Positions cut to int are compared exactly, and those
 * derived from fractions are compared within 1 pixel.
 */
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
	/**
	 * Stores the activity's display metrics so the tests can turn fractions and dips into pixels.
	 */
	private Activity open(Class<?> activity) {
		Activity a = StartApp.open(activity, null);
		screen = a.getResources().getDisplayMetrics();
		return a;
	}
	@Test
	public void mainShowsLayout1PlacedByItsScript() {
		Activity a = open(main.class);
		View seekbar1 = a.findViewById(R.id.seekbar1), imageview5 = a.findViewById(R.id.imageview5), label1 = a.findViewById(R.id.label1), imageview0 = a.findViewById(R.id.imageview0);
		int w = screen.widthPixels, h = screen.heightPixels;
		// For example, a width of 480 gives 0.02 × 480 = 9.6, cut to 9.
		assertEquals((int) (0.02 * w), seekbar1.getLeft());
		assertEquals(0.98 * w, seekbar1.getRight(), 1);
		// imageview5 must fill the screen: its left plus top sum to 0, and its size equals the
		// screen's.
		assertEquals(0, imageview5.getLeft() + imageview5.getTop());
		assertEquals(w, imageview5.getWidth());
		assertEquals(h, imageview5.getHeight());
		assertEquals(0.34 * w, label1.getRight(), 1);
		// The vertical centre of imageview0 is at 60% of the height.
		assertEquals(0.6 * h, imageview0.getTop() + imageview0.getHeight() / 2.0, 1);
		// scaled up from its 100 dip on a screen larger than 750 dip in width plus height
		assertTrue(imageview0.getHeight() > 100 * screen.density);
	}
	@Test
	public void laye2ShowsL2PlacedByItsScript() {
		Activity a = open(laye2.class);
		View khamosh = a.findViewById(R.id.khamosh), seekbar1 = a.findViewById(R.id.seekbar1);
		// khamosh is a 100 dip square. With a density of 1.5, that is 150 pixels.
		assertEquals((int) (100 * screen.density), khamosh.getWidth());
		assertEquals((int) (100 * screen.density), khamosh.getHeight());
		// The next two checks put its centre at the screen's centre, within 1 pixel.
		assertEquals(screen.widthPixels / 2.0, khamosh.getLeft() + khamosh.getWidth() / 2.0, 1);
		assertEquals(screen.heightPixels / 2.0, khamosh.getTop() + khamosh.getHeight() / 2.0, 1);
		assertEquals(0.95 * screen.heightPixels, seekbar1.getBottom(), 1);
	}
}
