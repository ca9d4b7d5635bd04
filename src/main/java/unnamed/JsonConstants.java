/*
 * Keeps one shared empty JSONObject in a static field.
 */
package unnamed;

import org.json.JSONObject;

public abstract class JsonConstants {
    public static final JSONObject EMPTY_JSON = new JSONObject();
}
