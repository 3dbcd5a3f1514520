package httputil;

public final class TimeoutUtil {
    private TimeoutUtil() {}

    /** Returns the duration in milliseconds as an int; a negative or too large one is rejected. */
    public static int checkDuration(long millis, String name) {
        if (millis < 0) {
            throw new IllegalArgumentException(name + " < 0");
        }
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        return (int) millis;
    }
}
