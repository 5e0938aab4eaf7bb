// Stand-in for the B4A runtime's ViewWrapper: a view's place and size in its BALayout.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	private BALayout.LayoutParams lp() {
		getObject().requestLayout();
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}
	public int getLeft() {
		return lp().left;
	}
	public void setLeft(int left) {
		lp().left = left;
	}
	public int getTop() {
		return lp().top;
	}
	public void setTop(int top) {
		lp().top = top;
	}
	public int getWidth() {
		return lp().width;
	}
	public void setWidth(int width) {
		lp().width = width;
	}
	public int getHeight() {
		return lp().height;
	}
	public void setHeight(int height) {
		lp().height = height;
	}
}
