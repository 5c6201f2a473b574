// Stand-in for cn.zero.android.common.util.JSONUtils (a private helper library): turns a JSON object into a map
// of strings and a JSON array of objects into a list of such maps, using org.json.
package cn.zero.android.common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JSONUtils {

    private JSONUtils() {
    }

    /**
     * Each key of the object with its value as text (nested objects and arrays as their JSON text, JSON null as
     * null). Returns null when source is empty or not a JSON object.
     */
    public static Map<String, String> parseKeyAndValueToMap(String source) {
        if (source == null || source.trim().isEmpty()) {
            return null;
        }
        try {
            return toMap(new JSONObject(source));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * One map (as parseKeyAndValueToMap) per object of the array. Returns null when source is empty or not a
     * JSON array.
     */
    public static List<Map<String, String>> parseKeyAndValueToMapList(String source) {
        if (source == null || source.trim().isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(source);
            List<Map<String, String>> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                list.add(item == null ? new HashMap<String, String>() : toMap(item));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            map.put(key, value == null || value == JSONObject.NULL ? null : value.toString());
        }
        return map;
    }
}
