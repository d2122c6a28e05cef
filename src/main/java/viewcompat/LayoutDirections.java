/*
 * Reads a view's layout direction through a static helper.
 */
package viewcompat;

import android.view.View;

public class LayoutDirections {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
