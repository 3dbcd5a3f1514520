package components;

/** A message channel: a name on the messenger and the codec of its messages. */
public final class BasicChannel {
    public final engine.MessengerExecutor messenger;
    public final String name;
    public final channels.JsonDataCodec codec;

    public BasicChannel(engine.MessengerExecutor messenger, String name, channels.JsonDataCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
