package common;

import android.content.Context;

/** Holds the app's context, handed in by the Application at start. */
public final class ContextHolder {
    private static volatile Context context;

    private ContextHolder() {}

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
