/*
 * Robolectric tests of the main screen, each starting it through start. They cover the bar options
 * and grid size after launch, the toolbar button and back key opening and closing the drawer, the
 * drawer's Refresh entry, the exit confirmation, and the relaunch and warnings when there is no
 * network. Drawer state is read through DrawerLayout.n on the nav_view drawer.
 */
package com.renrenix.allahnaam.masjidkephotomosque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Starts MainActivity the way the launcher does. Passing false first clears the shadow's
     * active network, so the activity sees no connection from onCreate onward.
     */
    static MainActivity start(boolean network) {
        Context context = RuntimeEnvironment.getApplication();
        if (!network) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start and resume until it is visible, so the
        // layout and first toasts exist on return.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The toolbar's navigation button is reached by matching its current content description;
     * get(0) throws if no view carries that text.
     */
    private static void tapNavigationButton(Toolbar toolbar) {
        ArrayList<View> found = new ArrayList<>();
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    private static void assertRelaunched(MainActivity activity) {
        assertTrue(activity.isFinishing());
        // filterEquals compares action, data, type, component and categories but not extras. A
        // relaunch therefore counts as starting an intent equal to the activity's own while this
        // one finishes.
        assertTrue(activity.getIntent().filterEquals(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void startsWithToolbarBarAndGrid() {
        MainActivity activity = start(true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        int options = activity.getActionBar().getDisplayOptions();
        // Home-as-up must be on, because the drawer toggle's isNavigationVisible depends on that
        // flag.
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(0, options & ActionBar.DISPLAY_SHOW_TITLE);
        assertNotNull(toolbar.getLogo());
        // 50 is the number of wallpaper cells the grid adapter reports after launch.
        assertEquals(50, activity.recyclerView.getCount());
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toggleAndBackOpenAndCloseDrawer() {
        MainActivity activity = start(true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View drawer = activity.findViewById(R.id.nav_view);
        assertFalse(DrawerLayout.n(drawer));
        assertEquals("Open navigation drawer", toolbar.getNavigationContentDescription());

        tapNavigationButton(toolbar);
        assertTrue(DrawerLayout.n(drawer));
        // Level 10000 is the toggle's fully open position; it drops back to 0 after the drawer
        // closes.
        assertEquals(10000, toolbar.getNavigationIcon().getLevel());
        assertEquals("Close navigation drawer", toolbar.getNavigationContentDescription());
        tapNavigationButton(toolbar);
        assertFalse(DrawerLayout.n(drawer));
        assertEquals(0, toolbar.getNavigationIcon().getLevel());
        assertEquals("Open navigation drawer", toolbar.getNavigationContentDescription());

        tapNavigationButton(toolbar);
        // With the drawer open, the first back press only closes it; the second, with it closed,
        // finishes the activity.
        activity.onBackPressed();
        assertFalse(DrawerLayout.n(drawer));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerRefreshClosesDrawerAndRelaunches() {
        MainActivity activity = start(true);
        tapNavigationButton(activity.findViewById(R.id.toolbar));
        ListView drawer = activity.findViewById(R.id.nav_view);
        assertEquals("Refresh", drawer.getItemAtPosition(1).toString());
        // Clicks position 1 with id 1, using a view built by the drawer's own adapter, as a tap on
        // the Refresh row would.
        drawer.performItemClick(drawer.getAdapter().getView(1, null, drawer), 1, 1);
        assertFalse(DrawerLayout.n(drawer));
        assertRelaunched(activity);
    }

    @Test
    public void exitAsksFirst() {
        MainActivity activity = start(true);
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Clicks on dialog buttons take effect through posted work, so the main looper is idled
        // before checking that the dialog is gone and the activity is still alive.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.action_exit);
        // A fresh dialog is fetched, because choosing the negative button dismissed the first one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshWithoutNetworkRelaunchesAndWarns() {
        MainActivity activity = start(false);
        // Without a network, this warning is already the latest toast right after launch.
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).clickMenuItem(R.id.action_search);
        // The search action relaunches the screen; without a network it then shows its own
        // warning.
        assertRelaunched(activity);
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }
}
