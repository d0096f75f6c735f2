/*
 * Ties a toolbar's navigation button to the drawer layout's start-side drawer. A tap on the button
 * closes that drawer if it is showing and opens it otherwise. The icon and its description change
 * only through onDrawerOpened and onDrawerClosed, so this object must be registered as the
 * layout's drawer listener for them to follow the drawer; the constructor itself sets no icon or
 * description.
 */
package support;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renrenix.allahnaam.masjidkephotomosque.R;

/**
 * Drawer indicator on the toolbar's navigation button, which opens or closes the start drawer.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {

    /**
     * Routes indicator changes to wherever the button lives; here it is always the anonymous
     * toolbar-backed one made in the constructor.
     */
    public interface Delegate {
        boolean isNavigationVisible();

        void setUpIndicator(Drawable indicator, int descriptionRes);
    }

    public final DrawerLayout drawerLayout;
    public final int openDescriptionRes = R.string.drawer_open;
    public final int closeDescriptionRes = R.string.drawer_close;
    public final Drawable indicator;
    public final Delegate delegate;
    public boolean warnedForHomeAsUp;

    public DrawerToggle(final Activity activity, DrawerLayout drawerLayout, final Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        indicator = activity.getDrawable(R.drawable.drawer_indicator);
        delegate = new Delegate() {

            @Override
            public boolean isNavigationVisible() {
                ActionBar bar = activity.getActionBar();
                // True only when the activity has an action bar with home-as-up among its display
                // options; a missing bar counts as not visible.
                return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
            }

            @Override
            public void setUpIndicator(Drawable upIndicator, int descriptionRes) {
                toolbar.setNavigationIcon(upIndicator);
                toolbar.setNavigationContentDescription(descriptionRes);
            }
        };
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The drawer is looked up again on each tap rather than kept in a field.
                View drawer = DrawerToggle.this.drawerLayout.e(Gravity.START);
                if (DrawerLayout.n(drawer)) {
                    DrawerToggle.this.drawerLayout.c();
                } else {
                    DrawerToggle.this.drawerLayout.openDrawer(drawer);
                }
            }
        });
    }

    /** 0 closed to 1 open, shown as the indicator's level 0 to 10000. */
    public void setPosition(float position) {
        // Scales the 0 to 1 fraction to the 0 to 10000 level range; 0.5 gives 5000, and the cast
        // truncates toward zero.
        indicator.setLevel((int) (position * 10000));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0F);
        // Once the drawer is open, the next tap closes it, so the button is described with the
        // close text.
        delegate.setUpIndicator(indicator, closeDescriptionRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0F);
        // Once the drawer is closed, the description switches back to the open text for the next
        // tap.
        delegate.setUpIndicator(indicator, openDescriptionRes);
    }
}
