package channels;

/** Turns a channel's bytes into a method call and its replies into bytes. */
public interface MethodCodec {
    calls.MethodCallInfo decodeCall(byte[] message);

    byte[] encodeSuccess(Object result);

    byte[] encodeError(String code, String message, Object details);
}
