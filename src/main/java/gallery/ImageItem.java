package gallery;

/**
 * One wallpaper of the grid: the address of its image.
 */
public class ImageItem {
    public final String url;

    public ImageItem(String url) {
        this.url = url;
    }
}
