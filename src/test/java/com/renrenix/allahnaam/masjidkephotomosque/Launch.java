/*
 * Not a check but a smoke run: it starts MainActivity through the launcher intent with network
 * available. It lets queued main-thread work finish, then prints the bar options, the latest
 * toast, the grid size with the first url, and the drawer's entries. Last, it renders the whole
 * window into a PNG file. It asserts nothing, so it fails only if a step throws.
 */
package com.renrenix.allahnaam.masjidkephotomosque;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** Starts the app as its launcher does, prints what the screen shows and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = MainActivityTest.start(true);
        // Runs the tasks posted to the main looper during setup, so the printed state includes
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        int options = activity.getActionBar().getDisplayOptions();
        System.out.println("Bar: home-as-up " + ((options & ActionBar.DISPLAY_HOME_AS_UP) != 0)
                + ", logo " + ((options & ActionBar.DISPLAY_USE_LOGO) != 0)
                + ", title " + ((options & ActionBar.DISPLAY_SHOW_TITLE) != 0));
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Grid: " + activity.recyclerView.getCount() + " wallpapers, first "
                + activity.imageUrls.get(0).url);
        ListView drawer = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < drawer.getCount(); i++) {
            System.out.println("Drawer item: " + drawer.getItemAtPosition(i));
        }

        View window = activity.getWindow().getDecorView();
        // Sized from the decor view, which has been laid out by the time setup() returns.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so Android ignores the quality value of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
