// Stand-in for Flutter's platform-views channel handler: acts on the views its controller (b) keeps by id.
package io.flutter.plugin.platform;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class n_2 {
    public final p_2 b;

    public n_2(p_2 controller) {
        b = controller;
    }

    private View view(int id) {
        h_2 platformView = b.i.get(id);
        if (platformView == null) {
            throw new IllegalStateException("Platform view with id " + id + " not found");
        }
        return platformView.getView();
    }

    /** clearFocus */
    public void c(int id) {
        view(id).clearFocus();
    }

    /** touch: the first pointer's x and y are items 7 and 8 of its coordinates. */
    public void i(dispatch.TouchEvent touch) {
        List<?> coords = (List<?>) ((List<?>) touch.pointerCoords).get(0);
        MotionEvent event = MotionEvent.obtain(touch.downTime, touch.eventTime, touch.action,
                ((Number) coords.get(7)).floatValue(), ((Number) coords.get(8)).floatValue(), touch.metaState);
        view(touch.viewId).dispatchTouchEvent(event);
        event.recycle();
    }

    /** setDirection */
    public void k(int id, int direction) {
        view(id).setLayoutDirection(direction);
    }

    /** dispose */
    public void e(int id) {
        view(id);
        b.i.remove(id);
    }
}
