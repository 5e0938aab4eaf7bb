/*
 * Sizes and places the views of a dialog layout as fractions of the screen width and height, after
 * first scaling every view. panel1 becomes a centred box 90% wide and 70% tall, and the four child
 * views share one horizontal band while stacking in vertical strips that do not overlap.
 */
package com.braritix.flash.designerscripts;

public class LS_dialogi {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set before scaleAll so the scaling uses it; the explicit sizes set afterwards
// then replace the scaled values for those dimensions.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setHeight((int)((0.7d * height)));
views.get("panel1").vw.setWidth((int)((0.9d * width)));
views.get("panel1").vw.setLeft((int)((0.05d * width)));
views.get("panel1").vw.setTop((int)((0.15d * height)));
// Each child runs from 2% to 88% of the width: for width 1000, left is 20 and width is 880 - 20 =
// 860.
views.get("button1").vw.setLeft((int)((0.02d * width)));
views.get("button1").vw.setWidth((int)(((0.88d * width) - ((0.02d * width)))));
views.get("imageview1").vw.setLeft((int)((0.02d * width)));
views.get("imageview1").vw.setWidth((int)(((0.88d * width) - ((0.02d * width)))));
views.get("label1").vw.setLeft((int)((0.02d * width)));
views.get("label1").vw.setWidth((int)(((0.88d * width) - ((0.02d * width)))));
views.get("label2").vw.setLeft((int)((0.02d * width)));
views.get("label2").vw.setWidth((int)(((0.88d * width) - ((0.02d * width)))));
// For height 1000 the strips are label1 10..100, imageview1 110..450, label2 460..600 and button1
// 610..690, leaving a 10-unit gap between each.
views.get("label1").vw.setTop((int)((0.01d * height)));
views.get("label1").vw.setHeight((int)(((0.1d * height) - ((0.01d * height)))));
views.get("imageview1").vw.setTop((int)((0.11d * height)));
views.get("imageview1").vw.setHeight((int)(((0.45d * height) - ((0.11d * height)))));
views.get("label2").vw.setTop((int)((0.46d * height)));
views.get("label2").vw.setHeight((int)(((0.6d * height) - ((0.46d * height)))));
views.get("button1").vw.setTop((int)((0.61d * height)));
views.get("button1").vw.setHeight((int)(((0.69d * height) - ((0.61d * height)))));




    }
}
