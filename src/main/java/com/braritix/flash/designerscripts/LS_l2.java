/*
 * Centres a square view named khamosh on the screen and pins seekbar1 near the bottom edge across
 * most of the width; unlike the other layouts, views are not scaled here.
 */
package com.braritix.flash.designerscripts;

public class LS_l2 {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The square is 100 * scale on each side and offset by half that from the centre: with scale 2 it
// is 200 wide, with top at 0.5 * height - 100.
views.get("khamosh").vw.setTop((int)(((0.5d * height) - ((50d * scale)))));
views.get("khamosh").vw.setLeft((int)(((0.5d * width) - ((50d * scale)))));
views.get("khamosh").vw.setWidth((int)((100d * scale)));
views.get("khamosh").vw.setHeight((int)((100d * scale)));



// The seekbar's current height is read, not changed, so its bottom edge lands at 95% of the
// height.
views.get("seekbar1").vw.setTop((int)(((0.95d * height) - ((views.get("seekbar1").vw.getHeight())))));
views.get("seekbar1").vw.setLeft((int)((0.02d * width)));
views.get("seekbar1").vw.setWidth((int)(((0.98d * width) - ((0.02d * width)))));


    }
}
