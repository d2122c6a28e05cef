/*
 * Is told of an item click within a menu and of changes to a menu.
 */
package menu;

import android.view.MenuItem;

public interface MenuPresenterCallback {
    boolean onItemClick(MenuEntry item, MenuItem invoker);

    void onMenuChanged(MenuEntry menu);
}
