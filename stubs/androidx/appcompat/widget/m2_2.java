// Stand-in for appcompat's menu item hover listener, which the published appcompat names otherwise.
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface m2_2 {
    void enqueue(menu.MenuEntry entry, menu.MenuSnapshot snapshot);

    void cancelPending(menu.MenuEntry entry, MenuItem item);
}
