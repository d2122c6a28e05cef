// Stand-in for material's SwipeDismissBehavior: swipe direction and whether a view may be swiped.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    // 0 is start to end, 1 is end to start.
    public int d;

    public boolean r(View view) {
        return true;
    }
}
