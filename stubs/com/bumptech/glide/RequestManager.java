// Stand-in for Glide's RequestManager: the Glide and the context that requests are built with.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Glide a;
    public final Context b;

    public RequestManager(Glide glide, Context context) {
        this.a = glide;
        this.b = context;
    }
}
