/*
 * Shows a grid of image URLs for the chosen category, filled in one URL at a time as broadcasts
 * arrive from ServiceCatUrlList. Setup in onCreate builds the adapter over an empty list,
 * registers the receiver and starts the service. Each received URL is appended to that same list,
 * and the adapter is told to redraw. Tapping a cell stores its URL in the shared Session and opens
 * MultiTouch, while Back returns to ListActivity. The receiver is unregistered in onDestroy.
 */
package com.melvorix;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.multitouch.adapter.MyAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import module.base.ActivityBase;
import module.base.ApplicationHandler;
import module.base.Session;
import module.blu.service.ui.ServiceCatUrlList;
import module.constants.AppConstants;

/**
 * GridViewActivity.java
 *
 * Description : to show grid view on the photo categories
 */

public class GridViewActivity extends ActivityBase implements
        AdapterView.OnItemClickListener {

    Resources res;
    GridView gridView;
    AQuery aQuery;
    Bundle bundle;
    ApplicationHandler applicationHandler;
    String[] planets;
    File makeImageFolder;
    MyAdapter myAdapter;
    Session session;
    int categoriesID;
    DisplayImageOptions options;
    List<String> listGalleryImages;
    private AdView mAdView;
    /**
     * Each broadcast carrying EXTRA_CAT_URL_LIST adds one URL to listGalleryImages, the list the
     * adapter reads, so the grid grows in arrival order; broadcasts without that extra are
     * ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey(AppConstants.EXTRA_CAT_URL_LIST)) {
                String imageUrl = (String) bundle.getSerializable
                        (AppConstants.EXTRA_CAT_URL_LIST);
                listGalleryImages.add(imageUrl);
                myAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_view_activity);
        intializeUI();
    }

    private void intializeUI() {
        aQuery = new AQuery(getApplicationContext());
        session = Session.getInstance();
        res = getResources();
        applicationHandler = ApplicationHandler.getInstance();
        // The receiver is registered before the service is started below, so no URL sent by the
        // service is missed. onReceive runs on the main thread, so it cannot touch
        // listGalleryImages before this method has created it.
        registerReceivers();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().
                   build();
        mAdView.loadAd(adRequest);

        Intent intent = new Intent(context, ServiceCatUrlList.class);
        startService(intent);

        categoriesID = session.getCategoriesID();
        // A missing or failed image shows the def drawable, RGB_565 stores 2 bytes per pixel
        // instead of 4 and so halves bitmap memory, and images fade in over 300 ms.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri
                (R.drawable.def).showImageOnFail(R
                .drawable.def).resetViewBeforeLoading(true).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer
                        (300)).build();

        listGalleryImages = new ArrayList<String>();
        myAdapter = new MyAdapter(context, options,listGalleryImages);

        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(myAdapter);
        gridView.setOnItemClickListener(this);
    }

    private void registerReceivers() {
        // Only senders holding RECEIVER_PERMISSION can reach this receiver.
        registerReceiver(broadcastReceiver, new IntentFilter(
                AppConstants.RECEIVER_CAT_URL_LIST),
                AppConstants.RECEIVER_PERMISSION, null);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        Intent intentListActivity = new Intent(getApplicationContext(),
                ListActivity.class);
        // If ListActivity is already in the task, CLEAR_TOP removes the activities above it
        // instead of stacking a new copy on top; finish then closes this screen as well.
        intentListActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentListActivity);
        overridePendingTransition(R.anim.rightin, R.anim.rightout);
        finish();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intentMultiTouch = new Intent(
                getApplicationContext(), MultiTouch.class);
        // The tapped URL is handed over through the Session rather than as an intent extra.
        session.setImageUrl(parent.getItemAtPosition(position).toString());
        intentMultiTouch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentMultiTouch);
        overridePendingTransition(R.anim.in, R.anim.out);

    }
}
