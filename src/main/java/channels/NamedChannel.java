package channels;

import android.util.Log;

/** A method channel: a name on the messenger and the codec its calls and replies use. */
public final class NamedChannel {
    private final engine.MessengerExecutor messenger;
    private final String name;
    private final MethodCodec codec;

    public NamedChannel(engine.MessengerExecutor messenger, String name, MethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Decodes each call for the handler and encodes its reply; a RuntimeException becomes an error reply. */
    public void setHandler(CallHandler handler) {
        messenger.setHandler(name, (message, reply) -> {
            dispatch.MethodResult result = new dispatch.MethodResult() {
                @Override
                public void success(Object value) {
                    reply.accept(codec.encodeSuccess(value));
                }

                @Override
                public void error(String code, String text, Object details) {
                    reply.accept(codec.encodeError(code, text, details));
                }

                @Override
                public void notImplemented() {
                    reply.accept(null);
                }
            };
            try {
                handler.onMethodCall(codec.decodeCall(message), result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        });
    }
}
