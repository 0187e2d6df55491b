package support;

import org.json.JSONObject;

/**
 * A JSON object held as it was given.
 */
public final class WrappedJson {
    /**
     * Holds the given object itself, so later changes to it show through.
     */
    public final JSONObject json;

    public WrappedJson(JSONObject json) {
        this.json = json;
    }
}
