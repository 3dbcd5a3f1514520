package runnables;

/** A task posted for later; kind 11 is the cascading menu's hover task. */
public final class DelayedTask implements Runnable {
    private final menu.PopupEntry next;
    private final menu.MenuEntry item;
    private final menu.MenuModel menu;
    private final int kind;

    public DelayedTask(Object owner, menu.PopupEntry next, menu.MenuEntry item, menu.MenuModel menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Closes the popup opened after the hovered one, then performs the hovered item.
            case 11:
                if (next != null) {
                    next.menu.close();
                }
                menu.performItemAction(item);
                return;
        }
    }
}
