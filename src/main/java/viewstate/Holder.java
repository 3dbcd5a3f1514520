/*
 * Holds two values fixed at construction, with no checks, so either may be null.
 */
package viewstate;

/** A pair of values. */
public final class Holder {
    public final Object first;
    public final Object second;

    public Holder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
