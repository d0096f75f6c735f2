/*
 * Shows a single image whose URL arrives in the intent extra "images": Glide loads it into the
 * ImageView. A button then sets the displayed bitmap as the device wallpaper. The button reads
 * whatever the ImageView holds at the moment of the tap, so it refuses until a BitmapDrawable is
 * present.
 */
package com.renrenix.allahnaam.masjidkephotomosque;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import support.BaseActivity;

import java.io.IOException;

public class ViewActivity extends BaseActivity {
    public ImageView imageView;
    public Button wallpaperButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);

        imageView = findViewById(R.id.viewImage);
        wallpaperButton = findViewById(R.id.setBackground);


        // The request is built by hand: the request manager's fields a and b go into the
        // RequestBuilder constructor with Drawable as the result class.
        RequestManager requestManager = Glide.b(this).f.c(this);
        // getStringExtra returns null when the extra is missing, and that null is passed on to
        // load.
        String imageUrl = getIntent().getStringExtra("images");
        new RequestBuilder<>(requestManager.a, requestManager, Drawable.class, requestManager.b).load(imageUrl).into(imageView);


        wallpaperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Drawable drawable = imageView.getDrawable();
                // Nothing to set until the image has finished loading
                if (!(drawable instanceof BitmapDrawable)) {
                    Toast.makeText(ViewActivity.this, "Wallpaper not load yet!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The bitmap is taken from the view itself, so it is the loaded image as
                // displayed, not a fresh download of the URL.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try {
                    // setBitmap can throw IOException; the catch shows the same message as the
                    // not-loaded case, so the two failures look alike to the user.
                    wallpaperManager.setBitmap(bitmap);
                    Toast.makeText(getApplicationContext(), "Set Wallpaper Successfully ", Toast.LENGTH_SHORT).show();
                } catch (IOException exception) {
                    Toast.makeText(ViewActivity.this, "Wallpaper not load yet!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
