// Stand-in for Glide's RequestBuilder: fetches an image URL off the main thread, decodes it and
// shows it in an ImageView as a BitmapDrawable, unless the view has since been given another URL.
// A failed fetch leaves the view as it was.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RequestBuilder<TranscodeType> {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    // The latest URL of each view, read and written on the main thread
    private static final Map<ImageView, String> REQUESTS = new WeakHashMap<>();

    private String url;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
            Context context) {
    }

    public RequestBuilder<TranscodeType> load(String url) {
        this.url = url;
        return this;
    }

    public void into(final ImageView view) {
        final String url = this.url;
        REQUESTS.put(view, url);
        EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                view.post(new Runnable() {

                    @Override
                    public void run() {
                        if (url.equals(REQUESTS.get(view))) {
                            view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
                        }
                    }
                });
            }
        });
    }
}
