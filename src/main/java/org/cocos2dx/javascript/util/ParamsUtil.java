/*
 * Turns nested maps, array lists and scalar values into a literal-like string by recursion.
 * parseObjectStr dispatches on type, and parseMapStr and parseArrayStr call it back for each key,
 * value and element. parseCallParams wraps a result under code, reference and res keys. Each map
 * or array string built is also written to the debug log.
 */
package org.cocos2dx.javascript.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds literal-style text with single-quoted strings, e.g. {'a':1,'b':['x']}. Backslashes and
 * apostrophes in strings and keys are escaped.
 */
public class ParamsUtil {
    private static final String TAG = "ParamsUtils";

    /**
     * A null gives null, and numbers and booleans use toString. Only ArrayList counts as an array;
     * other lists and Java arrays fall back to toString. Example: it's becomes 'it\'s'.
     */
    public static String parseObjectStr(Object object) {
        String msg = "" + object;
        if (object instanceof String) {
            msg = "'" + ((String) object).replace("\\", "\\\\").replace("'", "\\'") + "'";
        } else if (object instanceof Map) {
            msg = parseMapStr((Map<String, Object>) object);
        } else if (object instanceof ArrayList) {
            msg = parseArrayStr((ArrayList<Object>) object);
        }

        return msg;
    }

    public static String parseArrayStr(ArrayList<Object> arr) {
        // Returns null for a null list and [] for an empty one. The closing bracket is added after
        // the last element, so [1, "x"] becomes [1,'x'].
        String arrStr = null;
        if (arr != null) {
            if (arr.size() > 0) {
                arrStr = "[";
                for (int i = 0; i < arr.size(); i++) {
                    arrStr += parseObjectStr(arr.get(i));

                    if (i < arr.size() - 1) {
                        arrStr += ",";
                    } else {
                        arrStr += "]";
                    }
                }
            } else {
                arrStr = "[]";
            }

            Log.d(TAG, "arrStr:" + arrStr);
        }

        return arrStr;
    }

    public static String parseMapStr(Map<String, Object> map) {
        String mapStr = null;
        if (map != null) {
            mapStr = "{";
            //遍历map中的键
            Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                // The key is turned into a String first so that it is always quoted; an Integer
                // key 1 becomes '1'.
                mapStr += parseObjectStr("" + entry.getKey()) + ":";
                mapStr += parseObjectStr(entry.getValue());

                if (iterator.hasNext()) {
                    mapStr += ",";
                } else {
                    mapStr += "}";
                }
            }
            // An empty map never enters the loop, so the brace is closed here, giving {}.
            if (map.isEmpty()) {
                mapStr += "}";
            }

            Log.d(TAG, "mapStr:" + mapStr);
        }

        return mapStr;
    }

    public static String parseCallParams(int code, int reference, Map<String, Object> res) {
        // A HashMap keeps no key order, so code, reference and res may appear in any order in the
        // output.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("code", code);
        params.put("reference", reference);
        params.put("res", res);

        return parseMapStr(params);
    }

    public static String parseCallParams(int code, int reference, ArrayList<Object> res) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("code", code);
        params.put("reference", reference);
        params.put("res", res);

        return parseMapStr(params);
    }
}
