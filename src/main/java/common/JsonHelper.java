/*
 * Serializes objects to JSON text through one Gson instance, which every caller of getInstance
 * shares.
 */
package common;

import com.google.gson.Gson;

/** One shared gson instance. */
public final class JsonHelper {
    private static final JsonHelper INSTANCE = new JsonHelper();
    private final Gson gson = new Gson();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
