/*
 * A menu with an open flag: close clears it, and a menu is opened by setting the field.
 */
package menu;

public class MenuEntry {
    public boolean open;

    public void close() {
        open = false;
    }
}
