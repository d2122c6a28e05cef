// Stand-in for appcompat's Toolbar: its menu view and its menu host.
package androidx.appcompat.widget;

import java.util.ArrayList;
import java.util.List;

public class Toolbar {
    public final ActionMenuView n = new ActionMenuView();
    public final MenuHost R0 = new MenuHost();

    public static class MenuHost {
        public final List<Object> b = new ArrayList<>();
    }
}
