// Stand-in for the B4A runtime's AbsObjectWrapper: the base of the wrappers that hold an Android
// object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;
	/**
	 * Gives null when no object is set in this stub, where B4A throws.
	 */
	public T getObject() {
		return object;
	}
	public void setObject(T object) {
		this.object = object;
	}
}
