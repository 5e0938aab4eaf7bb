// Stand-in for the B4A runtime's JSONParser, on org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
	private String text;
	public void Initialize(String Text) {
		text = Text;
	}
	/** The text's JSON object as a Map. */
	public Map NextObject() throws JSONException {
		// Unlike B4A, nested values stay org.json types.
		JSONObject o = new JSONObject(text);
		LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
		for (Iterator<String> keys = o.keys(); keys.hasNext();) {
			String key = keys.next();
			m.put(key, o.get(key));
		}
		Map map = new Map();
		map.setObject(m);
		return map;
	}
}
