package widget;

/** Told when the pointer enters a menu item and when pending hover work is to be dropped. */
public interface MenuHoverListener {
    void onHoverEnter(menu.MenuModel hoveredMenu, menu.MenuEntry item);

    void cancelCallbacks(menu.MenuModel hoveredMenu, menu.MenuEntry item);
}
