/*
 * Robolectric tests of the single-wallpaper screen. One test checks that grid taps start
 * ViewActivity with the tapped item's url. One serves a real PNG from a local HTTP server, waits
 * for Glide to show it, and checks that the wallpaper button sets that same bitmap. One points at
 * a port nobody listens on and checks that the button only warns.
 */
package com.renrenix.allahnaam.masjidkephotomosque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {

    private static ViewActivity view(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class);
        // ViewActivity takes its image url from the "images" extra, the same key the grid adapter
        // uses.
        return Robolectric.buildActivity(ViewActivity.class, intent.putExtra("images", url)).setup().get();
    }

    private static WallpaperManager wallpaperManager() {
        return WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tappingCellsOpensTheirWallpapers() {
        MainActivity activity = MainActivityTest.start(true);
        // Runs posted main-thread work so the grid has created its child cells before any is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int cell : new int[] {0, 3}) {
            activity.recyclerView.getChildAt(cell).performClick();
            // getNextStartedActivity removes the intent it returns, so each turn of the loop sees
            // only the one its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(activity.imageUrls.get(cell).url, started.getStringExtra("images"));
        }
    }

    @Test
    public void showsServedImageAndSetsItAsWallpaper() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 40 by 30 black RGB image as PNG in memory, so the test needs no file or
        // outside network.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free loopback port, which is read back when the url is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            ViewActivity activity = view("http://127.0.0.1:" + server.getAddress().getPort() + "/w.png");
            // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper each time so
            // Glide's result can be delivered to the view.
            for (int i = 0; i < 100 && !(activity.imageView.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // If the image never arrived, this cast fails, and the test fails with it.
            BitmapDrawable shown = (BitmapDrawable) activity.imageView.getDrawable();
            activity.wallpaperButton.performClick();
            assertEquals("Set Wallpaper Successfully ", ShadowToast.getTextOfLatestToast());
            // assertSame checks that the wallpaper got the very bitmap shown on screen, not a
            // copy.
            assertSame(shown.getBitmap(), shadowOf(wallpaperManager()).getBitmap(WallpaperManager.FLAG_SYSTEM));
        } finally {
            // stop(0) shuts the server down at once, even when an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void buttonBeforeImageSetsNothing() throws Exception {
        int port;
        // Opens a socket on a free port and closes it at once, so the url points at a port where
        // nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ViewActivity activity = view("http://127.0.0.1:" + port + "/w.png");
        // The click comes straight after setup, before any image could be shown.
        activity.wallpaperButton.performClick();
        assertEquals("Wallpaper not load yet!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallpaperManager()).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
