/*
 * Helpers over org.json values: truncating string values in place through nested objects and
 * arrays, copying, merging, flattening an array into a list and building a four-field stats
 * object. Apart from truncateStrings, which declares JSONException, org.json failures are logged
 * through LogHelper or ignored. In those helpers a caller gets a partly processed or empty object
 * instead of an exception.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static final String TAG = StringFog.decrypt("", "");

    /**
     * Recurses by type. Objects go to truncateValues and arrays are walked element by element;
     * both are changed in place and give null. A string of at most i characters comes back whole,
     * and a longer one comes back as its first i characters passed through
     * ComposeHelpers2.appendDecrypted. Any other value gives null. Example: i = 3 and "abcdef"
     * keep "abc".
     */
    public static String truncateStrings(int i, Object obj) throws JSONException {
        if (obj instanceof JSONObject) {
            truncateValues((JSONObject) obj, i, null);
        } else {
            boolean z = obj instanceof JSONArray;
            if (z) {
                JSONArray jSONArray = (JSONArray) obj;
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    String strTruncated = truncateStrings(i, jSONArray.opt(i2));
                    // Only strings return non-null, so nested objects and arrays stay in the array
                    // and are updated in place.
                    if (strTruncated != null) {
                        jSONArray.put(i2, strTruncated);
                    }
                }
            } else if (obj instanceof String) {
                String str = (String) obj;
                return str.length() > i ? ComposeHelpers2.appendDecrypted("", "", new StringBuilder().append(str.substring(0, i))) : str;
            }
        }
        return null;
    }

    public static ArrayList toArrayList(JSONArray jSONArray) {
        // Entries for which opt returns null are dropped, so the list can be shorter than the
        // array.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            Object objOpt = jSONArray.opt(i);
            if (objOpt != null) {
                arrayList.add(objOpt);
            }
        }
        return arrayList;
    }

    public static JSONObject createStatsJson(int i, int i2, long j, long j2) {
        JSONObject jSONObject = new JSONObject();
        try {
            // A negative j discards all inputs and stores -1 in each of the four fields; j of 0 or
            // more stores i, i2, j and j2.
            if (j > -1) {
                jSONObject.put(StringFog.decrypt("", ""), i);
                jSONObject.put(StringFog.decrypt("", ""), i2);
                jSONObject.put(StringFog.decrypt("", ""), j);
                jSONObject.put(StringFog.decrypt("", ""), j2);
            } else {
                jSONObject.put(StringFog.decrypt("", ""), -1);
                jSONObject.put(StringFog.decrypt("", ""), -1);
                jSONObject.put(StringFog.decrypt("", ""), -1);
                jSONObject.put(StringFog.decrypt("", ""), -1);
            }
        } catch (JSONException e) {
            // The object is still returned after a failed put, possibly with only some fields set.
            LogHelper.logException(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        return jSONObject;
    }

    public static JSONObject copyJson(JSONObject jSONObject, boolean z) {
        if (jSONObject != null) {
            try {
                // Round-tripping through text gives a deep copy, so later changes to nested values
                // do not reach the source.
                JSONObject jSONObject2 = new JSONObject(jSONObject.toString());
                if (z) {
                    jSONObject2.remove(JsonKeys.EXCLUDED_KEY);
                }
                return jSONObject2;
            } catch (JSONException unused) {
            }
        }
        // Null input or a failed parse gives a new empty object.
        return new JSONObject();
    }

    public static void truncateValues(JSONObject jSONObject, int i, HashMap map) {
        try {
            JSONArray jSONArrayNames = jSONObject.names();
            if (jSONArrayNames != null) {
                for (int i2 = 0; i2 < jSONArrayNames.length(); i2++) {
                    String strOptString = jSONArrayNames.optString(i2);
                    // A per-key limit in map overrides i. Example: with i = 10 and map {name=3},
                    // the value under name is cut to 3 characters and other keys to 10.
                    Integer limit = map != null ? (Integer) map.get(strOptString) : null;
                    String strTruncateStrings = truncateStrings(limit != null ? limit.intValue() : i, jSONObject.opt(strOptString));
                    if (strTruncateStrings != null) {
                        // An empty result is stored as null, and org.json's put removes the key
                        // for a null value; empty strings inside arrays are kept.
                        if (strTruncateStrings.equals("")) {
                            strTruncateStrings = null;
                        }
                        jSONObject.put(strOptString, strTruncateStrings);
                    }
                }
            }
        } catch (JSONException e) {
            LogHelper.logException(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }

    public static void mergeInto(JSONObject jSONObject, JSONObject jSONObject2, boolean z) {
        if (jSONObject == null || jSONObject2 == null) {
            return;
        }
        // Copies top-level entries shallowly, overwriting keys already in the target, so nested
        // objects end up shared by both.
        Iterator<String> itKeys = jSONObject2.keys();
        while (itKeys.hasNext()) {
            String next = itKeys.next();
            try {
                jSONObject.put(next, jSONObject2.opt(next));
            } catch (JSONException unused) {
            }
        }
        // Removal happens after merging, so the key is dropped even if the source supplied it.
        if (z) {
            jSONObject.remove(JsonKeys.EXCLUDED_KEY);
        }
    }
}
