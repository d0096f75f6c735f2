/*
 * Main screen: a grid of wallpaper images built from a fixed list of image URLs, a toolbar with a
 * navigation drawer, and StartApp ads with auto interstitials. onCreate checks connectivity once,
 * and the result only picks which toast appears. It then fills the list, hands it to
 * WallpaperAdapter and wires the drawer toggle step by step. The options menu offers exit behind a
 * confirmation dialog, and a reload that relaunches the activity. Drawer items go through the same
 * menu handler and then close the drawer. The network snapshot kept in info is reused by the
 * reload path.
 */
package com.renrenix.allahnaam.masjidkephotomosque;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import gallery.ImageItem;
import gallery.WallpaperAdapter;

import support.BaseActivity;
import support.DrawerToggle;

import java.util.ArrayList;

/**
 * Implements NavigationView.a_2, the type that setNavigationItemSelectedListener accepts, so the
 * navigation view can deliver item taps to this activity.
 */
public class MainActivity extends BaseActivity implements NavigationView.a_2 {

    /**
     * Filled once in onCreate; the reload action builds a second adapter over this same list.
     */
    public ArrayList<ImageItem> imageUrls;

    /**
     * Kept as a field so the reload action can set a new adapter on the grid.
     */
    public RecyclerView recyclerView;

    /**
     * Set only in onCreate from getActiveNetworkInfo, where null means no active network; later
     * checks see the state from that moment.
     */
    public NetworkInfo info;



    /**
     * When drawer.e returns a view for the start gravity and DrawerLayout.n accepts it, back calls
     * drawer.c instead of leaving; otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        View drawerView = drawer.e(Gravity.START);
        if (drawerView != null && DrawerLayout.n(drawerView)) {
            drawer.c();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Test ads are turned off and the splash ad disabled before the SDK is initialised further
        // down.
        StartAppSDK.setTestAdsEnabled(false);
        StartAppAd.disableSplash();

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Clearing the fullscreen flag keeps the status bar visible above the toolbar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDelegate().setToolbar(toolbar);
        // Home-as-up has to be on for the navigation icon; the toggle setup below logs a warning
        // if the delegate reports that icon as hidden.
        getSupportBar().setHomeAsUpEnabled(true);
        getSupportBar().showHome();
        getSupportBar().showLogo();
        getSupportBar().hideTitle();
        // The app id comes from a string resource, so changing the ad account needs no code
        // change.
        StartAppSDK.init(this, getApplication().getString(R.string.startAppId), false);
        // Auto interstitials are enabled here, and the preference below sets their spacing to 1
        // through setActivitiesBetweenAds.
        StartAppAd.enableAutoInterstitial();
        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences()
                .setActivitiesBetweenAds(1));
        ProgressDialog progressDialog = new ProgressDialog(this);

        // Connectivity is sampled only once; the grid and adapter below are built whether or not a
        // network was found.
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        info = cm.getActiveNetworkInfo();

        if (info != null) {
            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        recyclerView = findViewById(R.id.recyclerview);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager());

        //Creating an arraylist of type ImageItem
        imageUrls = new ArrayList<>();

        //Adding some items to our list
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/d1/d5/c9/d1d5c9160a3c8811474a8cbe2b9acaf0.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/20/ea/8f/20ea8f415dc81969e71c32235c373583.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/46/9f/13/469f134e45c895629a16a1d76c4df96b.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/38/f0/93/38f093a4cf84ca07c688f1849eb281fd.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/33/44/51/334451b83efd4b86d03228144e43777d.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/f6/56/89/f65689f909a9274ff22ee035b7aa4c40.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/49/f5/b0/49f5b017586cda02eb20f4cc191b0a90.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/c0/7f/6b/c07f6bfe07a59b0b1ab2f02d7f192e5b.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/a6/27/e6/a627e6577d8324fd362bb7a373cea605.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/98/86/a3/9886a33e0e07459b3d8f8e152a201f11.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/c9/31/7b/c9317b33ffded9ac0aa640b512ff8fc2.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/33/1d/f6/331df67438f647338fb69d3213b111bc.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/cc/6c/52/cc6c52619d6a77aa6e1341167944c3fd.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/f6/5d/be/f65dbe241ac7a848cf24e82270787d25.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/05/5f/9f/055f9f7068e597ae05c26acfe74f0afb.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/08/82/a7/0882a76581722eae13d11b8b5b661c8d.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/ec/5c/ba/ec5cba582f5d5892e656dbf0b1356ce5.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/9a/6d/dd/9a6dddc98ebe4895e770abfe7b6f9434.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/15/98/36/1598368df48d50d2232e5ca696a68fae.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/68/d0/9a/68d09ab3191fb5d1700678c7da47bef4.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/ac/96/c1/ac96c1588d3f6ba0e4d41c9ac57232f5.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/b2/7c/3e/b27c3eb279ad657e76f69607926d8f8b.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/8a/77/3c/8a773c7ec51f745da83e43e18905f241.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/fb/07/ce/fb07ce312395f98386dfc85d7fea78cd.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/e3/79/dc/e379dc08c0771e7700610b125ce17876.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/0d/9c/f4/0d9cf4c1a5cc6b74568126d01ff065cb.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/cc/4d/c3/cc4dc3316827e705739e5cb44d1688af.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/20/b9/c3/20b9c353dc53a5db697dbc4bdee64b76.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/5e/78/68/5e78686bbd157333cdb40d410cc0a074.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/d7/e0/9a/d7e09ab93a2599c7f143b9f0a6e30556.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/d0/ab/ae/d0abae6d2b5906199781ad7e41c5d888.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/4e/27/b5/4e27b5ddd5a82db0c5513645b58d79b5.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/29/29/c7/2929c70ee22f1d9bd5cb3ccdf0661457.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/76/a1/0c/76a10cb3b291cbd83e51836607d04615.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/6d/9b/8c/6d9b8ce9246acef7d2f86e37bf3a1817.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/ff/70/1c/ff701cedd337078a5b1c42a03003c631.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/c2/22/28/c222280e93238dd37a64ad9238c1cf70.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/6a/c1/85/6ac18569e94aaa07f70940641099744e.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/ab/fa/86/abfa865b56cb612ab77dc2486b67d4c9.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/81/48/96/8148969449f04fdcdf85b135aca7ce32.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/45/9a/a1/459aa14d8b2ca3b26daad08b90792d35.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/98/2d/c0/982dc0ebf1324b60340e05740f82d801.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/a3/9c/69/a39c69ae1a70774f639b4880b6547143.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/3d/61/19/3d6119d39e5a2a51a74a442b762323eb.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/84/d4/4f/84d44f8f4237b35e4f3f6c5082f902d8.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/30/38/7c/30387c685d63e72ce5784b2b1cd3465f.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/d0/d0/aa/d0d0aaaf722274158b9c8a3548cb2fb5.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/c3/cf/57/c3cf57d0122ec99f9c96bfcd05cdc186.jpg"));
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/b2/d3/ee/b2d3ee7512758458911113b719af7761.jpg"));
        // List order is grid order; to change the set of wallpapers, edit these entries.
        imageUrls.add(new ImageItem("https://i.pinimg.com/564x/6c/88/25/6c882598685675f210b8123762d49925.jpg"));
        //Creating our custom adapter
        WallpaperAdapter adapter = new WallpaperAdapter(imageUrls, this);

        //Now finally setting the adapter to recyclerview
        recyclerView.setAdapter(adapter);


        // The drawer is looked up again by id; it is the same view that onBackPressed and
        // onNavigationItemSelected use.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        DrawerToggle toggle = new DrawerToggle(
                this, drawer, toolbar);
        // Register the toggle as a listener of the drawer
        if (drawer.t == null) {
            // drawer.t can be null before the first registration, so it is created before the add.
            drawer.t = new ArrayList<>();
        }
        drawer.t.add(toggle);
        // Bring the toggle's indicator in line with the start drawer's state
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        View startDrawer = toggleDrawer.e(Gravity.START);
        if (startDrawer != null && DrawerLayout.n(startDrawer)) {
            // The indicator gets its end position, 1.0 when the start-gravity view passes
            // DrawerLayout.n and 0.0 otherwise; no value in between is used here.
            toggle.setPosition(1.0F);
        } else {
            toggle.setPosition(0.0F);
        }
        View currentDrawer = toggleDrawer.e(Gravity.START);
        // The same check picks the description: closeDescriptionRes when the start view passes
        // DrawerLayout.n, openDescriptionRes otherwise.
        int descriptionRes = (currentDrawer != null && DrawerLayout.n(currentDrawer))
                ? toggle.closeDescriptionRes : toggle.openDescriptionRes;
        DrawerToggle.Delegate delegate = toggle.delegate;
        // warnedForHomeAsUp is set after the first warning, so the log line appears at most once
        // for this toggle.
        if (!toggle.warnedForHomeAsUp && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedForHomeAsUp = true;
        }
        // The indicator and the chosen description are applied only after the position is set, so
        // the first drawn icon already matches the drawer state.
        delegate.setUpIndicator(toggle.indicator, descriptionRes);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer taps are delivered to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both id checks below run for every item, and each item also reaches the superclass call
        // at the end, whose result is returned.
        int id = item.getItemId();

        // Exit needs confirmation: yes finishes the activity, while No cancels the dialog through
        // CancelClickListener.
        if (id == R.id.action_exit) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // set dialog message
            alertDialogBuilder.setMessage("Are you sure you want to Exit?");
            alertDialogBuilder.setPositiveButton("yes",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            // Only the activity is finished; nothing else is torn down here.
                            finish();
                        }
                    })
                    .setNegativeButton("No", new CancelClickListener());
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.show();
        }
        // The search item reloads the screen: finish followed by startActivity(getIntent())
        // relaunches this activity, whose onCreate checks the network and builds the grid again.
        if (id == R.id.action_search) {
            finish();
            startActivity(getIntent());
            // This instance also gets a fresh adapter over the same list when info was non-null at
            // its creation; otherwise it only shows a toast.
            if (info != null) {
                WallpaperAdapter adapter = new WallpaperAdapter(imageUrls, this);
                recyclerView.setAdapter(adapter);
            } else {
                Toast.makeText(this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The drawer lists the options menu, so a drawer item runs the same action, then the drawer
     * closes.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Ids other than exit and search get only the superclass handling there, so for them the
        // drawer simply closes.
        onOptionsItemSelected(item);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).c();
        // Returning true marks the drawer item as handled.
        return true;
    }

}
