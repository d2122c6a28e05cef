package menu;

// A hovered item; subMenu may be null.
public class MenuSnapshot {
    public final boolean enabled;
    /**
     * When null, PostedAction opens nothing even for an enabled item.
     */
    public final MenuEntry subMenu;

    public MenuSnapshot(boolean enabled, MenuEntry subMenu) {
        this.enabled = enabled;
        this.subMenu = subMenu;
    }
}
