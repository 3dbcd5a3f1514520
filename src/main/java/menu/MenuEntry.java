package menu;

/** A menu item and the action it performs. */
public final class MenuEntry {
    final Runnable action;

    public MenuEntry(Runnable action) {
        this.action = action;
    }
}
