/*
 * Converts between org.json values and UTF-8 bytes, passing null through unchanged in both
 * directions. The decoder reads only the first JSON value in the text.
 */
package channels;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;

/** org.json values to UTF-8 JSON bytes and back. */
public final class JsonDataCodec {
    public static final JsonDataCodec INSTANCE = new JsonDataCodec();

    public byte[] encode(Object value) {
        if (value == null) {
            return null;
        }
        Object json = JSONObject.wrap(value);
        // A plain String would print without quotes, so it is quoted to stay valid JSON.
        String text = json instanceof String ? JSONObject.quote((String) json) : json.toString();
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public Object decode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            // Parse failures are rethrown unchecked, with the JSONException kept as the cause.
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
