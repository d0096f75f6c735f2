// Stand-in for Glide: the one instance, whose retriever hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static Glide glide;

    public final RequestManagerRetriever f = new RequestManagerRetriever();

    public static synchronized Glide b(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public class RequestManagerRetriever {
        public RequestManager c(Context context) {
            return new RequestManager(Glide.this, context);
        }
    }
}
