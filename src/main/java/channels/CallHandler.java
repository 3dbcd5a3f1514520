package channels;

/** Handles the method calls that arrive on a channel. */
public interface CallHandler {
    void onMethodCall(calls.MethodCallInfo call, dispatch.MethodResult result);
}
