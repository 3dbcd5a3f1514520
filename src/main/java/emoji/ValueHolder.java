package emoji;

/** Holds one value: a SecureRandom or the emoji helper. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
