/*
 * Static wrappers over android.util.Log at info and error levels. getInstance returns a shared
 * instance, although the log methods are static and need none.
 */
package logging;

import android.util.Log;

/** Logs through android.util.Log. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
