// Stand-in for androidx's DrawerLayout: a FrameLayout whose layout_gravity="start" child is a
// drawer, hidden until opened and drawn over the content when open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    /** The drawer listeners; null until the first one is added. */
    public List<DrawerListener> t;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = e(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    /** The child with that horizontal gravity (8388611 is start), or null. */
    public View e(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }

    public static boolean n(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawerView) {
        setOpen(drawerView, true);
    }

    public void c() {
        View drawer = e(Gravity.START);
        if (drawer != null && n(drawer)) {
            setOpen(drawer, false);
        }
    }

    private void setOpen(View drawerView, boolean open) {
        drawerView.setVisibility(open ? VISIBLE : GONE);
        if (t != null) {
            for (DrawerListener listener : t) {
                if (open) {
                    listener.onDrawerOpened(drawerView);
                } else {
                    listener.onDrawerClosed(drawerView);
                }
            }
        }
    }
}
