package android.app.wallpaper;

// Robolectric's wallpaper shadow names this API 36 class, which the sdk 35 jar lacks.
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
