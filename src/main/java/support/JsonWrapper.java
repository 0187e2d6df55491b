package support;

import org.json.JSONObject;

/**
 * Wraps a JSON object in the object that represents it.
 */
public interface JsonWrapper {
    /**
     * The returned object's type depends on the implementation.
     */
    Object wrapJson(JSONObject json);
}
