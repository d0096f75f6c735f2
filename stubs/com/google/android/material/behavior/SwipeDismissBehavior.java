// Stand-in for Material's SwipeDismissBehavior: which views it may dismiss, and the swipe direction.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** Swipe direction: 0 start to end, 1 end to start. */
    public int c;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
