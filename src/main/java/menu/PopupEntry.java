package menu;

/** An open popup of a cascading menu and the menu it shows. */
public final class PopupEntry {
    public final MenuModel menu;

    public PopupEntry(MenuModel menu) {
        this.menu = menu;
    }
}
