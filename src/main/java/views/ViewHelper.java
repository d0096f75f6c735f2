package views;

import android.view.View;

/**
 * View calls used by the swipe dismiss command.
 */
public final class ViewHelper {

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static final class LayoutDirectionSupport {
        // The resolved direction: 0 left-to-right, 1 right-to-left.
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}
