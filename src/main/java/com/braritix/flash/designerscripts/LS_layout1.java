/*
 * Scales every view, then positions them mostly by their centre points, which is why scaleAll must
 * run first: the centring steps read each view's size after scaling. Image views are centred
 * horizontally at set heights, imageview5 and imageview6 are stretched to fill the whole screen,
 * the two labels are right-aligned to 34% of the width, and the two seekbars are stacked near the
 * bottom.
 */
package com.braritix.flash.designerscripts;

public class LS_layout1 {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Centring subtracts half the view's width from the target x; the half uses integer division. For
// width 1080 and a view 200 wide, left is 540 - 100 = 440.
views.get("imageview0").vw.setLeft((int)((0.5d * width) - (views.get("imageview0").vw.getWidth()/2)));
views.get("imageview0").vw.setTop((int)(0.6d * height - (views.get("imageview0").vw.getHeight()/2)));
views.get("imageview2").vw.setLeft((int)((0.51d * width) - (views.get("imageview2").vw.getWidth()/2)));
// The target centre is above the top edge, so top is negative: with scale 1 and a view 100 tall it
// is 0 - 30 - 50 = -80, leaving most of the view off screen.
views.get("imageview2").vw.setTop((int)((0d * height) - ((30d * scale)) - (views.get("imageview2").vw.getHeight()/2)));
views.get("imageview3").vw.setLeft((int)((0.5d * width) - (views.get("imageview3").vw.getWidth()/2)));
views.get("imageview3").vw.setTop((int)((0.45d * height) - (views.get("imageview3").vw.getHeight()/2)));
views.get("imageview4").vw.setLeft((int)((0.5d * width) - (views.get("imageview4").vw.getWidth()/2)));
// imageview4 gets the same centre as imageview3, so the two sit exactly on top of each other if
// their sizes match.
views.get("imageview4").vw.setTop((int)((0.45d * height) - (views.get("imageview4").vw.getHeight()/2)));
views.get("sad").vw.setLeft((int)((0.5d * width) - (views.get("sad").vw.getWidth()/2)));
views.get("sad").vw.setTop((int)((0.65d * height) - (views.get("sad").vw.getHeight()/2)));
// imageview5 and imageview6 each span the full width and height.
views.get("imageview5").vw.setLeft((int)((0d * width)));
views.get("imageview5").vw.setWidth((int)(((1d * width) - ((0d * width)))));
views.get("imageview6").vw.setLeft((int)((0d * width)));
views.get("imageview6").vw.setWidth((int)(((1d * width) - ((0d * width)))));
views.get("imageview5").vw.setTop((int)((0d * height)));
views.get("imageview5").vw.setHeight((int)(((1d * height) - ((0d * height)))));
views.get("imageview6").vw.setTop((int)((0d * height)));
views.get("imageview6").vw.setHeight((int)(((1d * height) - ((0d * height)))));
// Subtracting the full width puts the label's right edge at 34% of the width: width 1000 and label
// width 200 give left 140.
views.get("label1").vw.setLeft((int)((0.34d * width) - (views.get("label1").vw.getWidth())));
views.get("label2").vw.setLeft((int)((0.34d * width) - (views.get("label2").vw.getWidth())));
views.get("label1").vw.setTop((int)((0.83d * height)));
views.get("label2").vw.setTop((int)((0.9d * height)));
// Bottom edges are placed at 92% and 99% of the height using each seekbar's current height.
views.get("seekbar1").vw.setTop((int)(((0.92d * height) - ((views.get("seekbar1").vw.getHeight())))));
views.get("seekbar2").vw.setTop((int)(((0.99d * height) - ((views.get("seekbar2").vw.getHeight())))));
views.get("seekbar1").vw.setLeft((int)((0.02d * width)));
views.get("seekbar1").vw.setWidth((int)(((0.98d * width) - ((0.02d * width)))));
views.get("seekbar2").vw.setLeft((int)((0.02d * width)));
views.get("seekbar2").vw.setWidth((int)(((0.98d * width) - ((0.02d * width)))));


    }
}
