package common;

import android.app.Application;

/** The app's Application: hands its context to ContextHolder at start. */
public class DispatchApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setContext(this);
    }
}
