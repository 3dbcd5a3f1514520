/*
 * Answers method calls by kind: kind 27 acknowledges any call with a null success, whatever its
 * method or arguments, and every other kind replies notImplemented.
 */
package handlers;

/** A call handler; kind 27 answers every call with success(null). */
public final class DefaultHandler implements channels.CallHandler {
    private final int kind;

    public DefaultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(calls.MethodCallInfo call, dispatch.MethodResult result) {
        switch (kind) {
            case 27:
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }
}
