// Stand-in for androidx's GridLayoutManager: a grid of two columns.
package androidx.recyclerview.widget;

public class GridLayoutManager {
    public final int spanCount = 2;
}
