/*
 * Turns a SwipeDismissBehavior into a view command that dismisses a view at once. When the
 * behavior allows it, the view is shifted one full width sideways and made fully transparent. The
 * side depends on the behavior's field c and on the view's layout direction.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.ViewCommand;

import views.ViewHelper;

public final class SwipeDismissAnimator implements ViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissAnimator(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    // Moves the view a full width off to the side for the swipe direction and hides it.
    @Override
    public final boolean perform(View child) {
        // Returns false without touching the view when the behavior refuses it, so callers can
        // tell that nothing happened.
        if (!this.behavior.canSwipeDismissView(child)) {
            return false;
        }
        boolean isRtl = ViewHelper.LayoutDirectionSupport.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
        int direction = this.behavior.c;
        // With c equal to 0 the view goes left only in right-to-left layouts, and with c equal to
        // 1 only in left-to-right ones; any other value sends it right. For example, width 300, c
        // 1 and a left-to-right layout give an offset of -300.
        boolean dismissToLeft = (direction == 0 && isRtl) || (direction == 1 && !isRtl);
        int width = child.getWidth();
        int outOfScreenX = dismissToLeft ? -width : width;
        ViewHelper.offsetLeftAndRight(child, outOfScreenX);
        child.setAlpha(0.0f);
        return true;
    }
}
