/*
 * Backs the wallpaper grid with one cell per ImageItem, in list order. onCreateViewHolder builds a
 * bare ImageView 200 dp tall that fills the column width. onBindViewHolder points that view at the
 * item's url through Glide and sets a tap that starts ViewActivity with the url. Holders are
 * reused, so every bind must reset what an earlier position left on the view.
 */
package gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.renrenix.allahnaam.masjidkephotomosque.ViewActivity;

import java.util.List;

/**
 * Grid cells, one per wallpaper in list order; a tapped cell opens in ViewActivity.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {
    public final List<ImageItem> items;
    public final Context context;
    public final RequestManager requestManager;

    public WallpaperAdapter(List<ImageItem> items, Context context) {
        this.items = items;
        this.context = context;
        requestManager = Glide.b(context).f.c(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Converts 200 dp to pixels for this screen; at density 2.0 the cell is 400 px tall, and
        // the cast drops any fraction.
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Placeholder colour until the image arrives
        imageView.setBackgroundColor(0xFFB0BEC5);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String url = items.get(position).url;
        ImageView imageView = (ImageView) holder.itemView;
        // A reused holder still shows the previous position's image, so it is cleared before the
        // new load starts.
        imageView.setImageDrawable(null);
        new RequestBuilder<>(requestManager.a, requestManager, Drawable.class, requestManager.b)
                .load(url).into(imageView);
        // A new listener is set on every bind with this position's url captured, so a recycled
        // cell opens its current wallpaper rather than the one it showed before.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ViewActivity.class);
                // ViewActivity reads the wallpaper url from the "images" extra, so the key must
                // match there.
                intent.putExtra("images", url);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
