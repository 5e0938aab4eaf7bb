// Stand-in for the B4A runtime's Map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	/** The key's value, null when the key is missing. */
	public Object Get(Object Key) {
		return getObject().get(Key);
	}
}
