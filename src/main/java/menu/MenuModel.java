package menu;

/** A menu: it performs its items and can be closed. */
public final class MenuModel {
    public boolean closed;

    public void close() {
        closed = true;
    }

    public void performItemAction(MenuEntry item) {
        item.action.run();
    }
}
