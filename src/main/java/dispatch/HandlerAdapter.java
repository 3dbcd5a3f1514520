/*
 * Adapts a call handler to a ServiceDispatcher. Only kind 5 forwards calls to the dispatcher;
 * every other kind replies notImplemented, so the dispatcher is never reached.
 */
package dispatch;

/** A call handler; kind 5 passes each call to the dispatcher's onMethodCall. */
public final class HandlerAdapter implements channels.CallHandler {
    private final int kind;
    private final ServiceDispatcher dispatcher;

    public HandlerAdapter(int kind, ServiceDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onMethodCall(calls.MethodCallInfo call, MethodResult result) {
        switch (kind) {
            case 5:
                dispatcher.onMethodCall(call, result);
                return;
            default:
                // The reply still goes out, so the caller is not left waiting on an unhandled
                // kind.
                result.notImplemented();
        }
    }
}
