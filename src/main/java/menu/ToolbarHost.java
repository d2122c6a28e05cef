/*
 * Owns a main-looper handler and the list of shown menus, so actions posted through the handler
 * run on the main thread.
 */
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ToolbarHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    // The shown menus, outermost first.
    public final List<ToolbarEntry> entries = new ArrayList<>();
}
