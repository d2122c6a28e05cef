/*
 * Wraps the menu belonging to one shown toolbar entry.
 */
package menu;

public class ToolbarEntry {
    public final MenuEntry menu;

    public ToolbarEntry(MenuEntry menu) {
        this.menu = menu;
    }
}
