package engine;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** Keeps a message handler for each channel name and delivers the engine's messages to them. */
public final class MessengerExecutor {
    private final Map<String, BiConsumer<byte[], Consumer<byte[]>>> handlers = new HashMap<>();

    public void setHandler(String channel, BiConsumer<byte[], Consumer<byte[]>> handler) {
        handlers.put(channel, handler);
    }

    /** Hands the message to the channel's handler; with no handler the reply is empty. */
    public void deliver(String channel, byte[] message, Consumer<byte[]> reply) {
        BiConsumer<byte[], Consumer<byte[]>> handler = handlers.get(channel);
        if (handler == null) {
            reply.accept(null);
        } else {
            handler.accept(message, reply);
        }
    }
}
