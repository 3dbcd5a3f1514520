package emojicompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The one shared emoji registry: its lock, the registered init callbacks and the load state of emoji data. */
public final class EmojiRegistry {
    public static final int NOT_LOADED = 0;
    public static final int LOADED = 1;
    private static final EmojiRegistry INSTANCE = new EmojiRegistry();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Collection<emoji.InitCallback> callbacks = new ArrayList<>();
    // The app ships no emoji data, so nothing loads it.
    public volatile int loadState = NOT_LOADED;

    public static EmojiRegistry get() {
        return INSTANCE;
    }

    public int getLoadState() {
        return loadState;
    }
}
