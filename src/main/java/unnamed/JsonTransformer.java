/*
 * A single-method contract that turns a source string and an input JSONObject into a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonTransformer {
    JSONObject transform(String source, JSONObject input);
}
