/*
 * Throws NullPointerException whose message names what was null: checkParameter for arguments,
 * checkValue for expressions. Non-null values pass silently.
 */
package nullchecks;

/** Null checks that name what was null. */
public final class NullChecks {
    private NullChecks() {}

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
