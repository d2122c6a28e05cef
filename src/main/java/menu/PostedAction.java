package menu;

import app.bridge.DelegatingAdapter;

/**
 * Closes the next menu, if any, then opens the item's submenu when the item is enabled.
 */
public class PostedAction implements Runnable {
    private final ToolbarEntry next;
    private final MenuSnapshot item;

    public PostedAction(DelegatingAdapter owner, ToolbarEntry next, MenuSnapshot item, MenuEntry menu, int kind) {
        this.next = next;
        this.item = item;
    }

    @Override
    public void run() {
        if (next != null) {
            // Runs before the open, so the outgoing menu always closes first.
            next.menu.close();
        }
        // A disabled item, or one without a submenu, only closes the next menu.
        if (item.enabled && item.subMenu != null) {
            item.subMenu.open = true;
        }
    }
}
