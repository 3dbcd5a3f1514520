/*
 * Carries method calls as JSON text through JsonDataCodec. A call must be an object whose "method"
 * is a string, and an absent or JSON-null "args" becomes null. Replies are arrays: a one-element
 * array holds a result, and a three-element array holds an error.
 */
package channels;

import org.json.JSONArray;
import org.json.JSONObject;

/** Method calls as JSON: a call is {"method", "args"}, success is [result], error is [code, message, details]. */
public final class JsonCallCodec implements MethodCodec {
    public static final JsonCallCodec INSTANCE = new JsonCallCodec();

    @Override
    public calls.MethodCallInfo decodeCall(byte[] message) {
        Object json = JsonDataCodec.INSTANCE.decode(message);
        // A non-object message or a non-string method is refused before anything is read from it.
        if (!(json instanceof JSONObject) || !(((JSONObject) json).opt("method") instanceof String)) {
            throw new IllegalArgumentException("Invalid method call: " + json);
        }
        Object args = ((JSONObject) json).opt("args");
        return new calls.MethodCallInfo(((JSONObject) json).opt("method"), args == JSONObject.NULL ? null : args);
    }

    @Override
    public byte[] encodeSuccess(Object result) {
        // JSONObject.wrap turns maps, collections and arrays into their JSON forms before they are
        // placed in the array.
        return JsonDataCodec.INSTANCE.encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public byte[] encodeError(String code, String message, Object details) {
        return JsonDataCodec.INSTANCE.encode(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }
}
