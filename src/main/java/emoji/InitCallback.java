package emoji;

/** A text watcher's registration with the emoji registry, waiting for emoji data to load. */
public final class InitCallback {
}
