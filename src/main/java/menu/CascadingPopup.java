package menu;

import android.os.Handler;

import java.util.ArrayList;

/** A cascading menu: its open popups, first to last, and the handler its hover tasks run on. */
public final class CascadingPopup {
    public final Handler handler;
    public final ArrayList<PopupEntry> openMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
