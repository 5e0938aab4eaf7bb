// Stand-in for the B4A runtime's ViewWrapper: a view's place and size in its BALayout.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	private BALayout.LayoutParams lp() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}
	public int getLeft() {
		return lp().left;
	}
	public void setLeft(int left) {
		lp().left = left;
		getObject().requestLayout();
	}
	public int getTop() {
		return lp().top;
	}
	public void setTop(int top) {
		lp().top = top;
		getObject().requestLayout();
	}
	public int getWidth() {
		return lp().width;
	}
	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}
	public int getHeight() {
		return lp().height;
	}
	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}
}
