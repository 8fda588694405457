/*
 * Lists photo categories that arrive one by one as broadcasts from ServiceCatList and opens
 * GridViewActivity for the tapped one. Initialization loads a banner and an interstitial ad,
 * registers the receiver and starts the service, with the adapter bound to the list the receiver
 * appends to. A tap records its position. If an interstitial is ready it is shown, and onAdClosed
 * does the navigation using that stored position; otherwise the grid opens at once. The chosen
 * category reaches the grid through the Session's category ID.
 */
package com.melvorix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.multitouch.adapter.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import module.base.ActivityBase;
import module.been.CategoryBeen;
import module.blu.service.ui.ServiceCatList;
import module.constants.AppConstants;

/**
 * ListActivity.java
 *
 * Description :To list the categories on the page
 */

public class ListActivity extends ActivityBase implements
        AdapterView.OnItemClickListener {

    TextView textCategories;
    ListView listView;
    AQuery aQuery;
    List<CategoryBeen> listItem;
    ListAdapter listAdapter;
    private AdView mAdView;
    private InterstitialAd interstitial;
    private int position;
    /**
     * Each broadcast with EXTRA_CAT_LIST appends one CategoryBeen to listItem, so list positions
     * match arrival order and the click handlers can index it directly.
     */
    private BroadcastReceiver receiverCatList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();

            if (bundle != null && bundle.containsKey(AppConstants.EXTRA_CAT_LIST)) {
                CategoryBeen categoryBeen = (CategoryBeen) bundle
                        .getSerializable(AppConstants.EXTRA_CAT_LIST);
                listItem.add(categoryBeen);
                listAdapter.notifyDataSetChanged();
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        aQuery = new AQuery(getApplicationContext());
        initialization();
    }

    private void initialization() {

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("945699EDF7A41A2B8847820809AF7FC1").
                build();
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            // Opens the chosen category once the interstitial is dismissed
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A shown interstitial cannot be shown again, so a fresh one is requested here so
                // that a later tap can show an ad once more.
                requestNewAd();
                // position is the field set in onItemClick, since this callback receives no item
                // of its own.
                session.setCategoriesID(listItem.get(position).id);
                Intent intent = new Intent(context,
                        GridViewActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in, R.anim.out);
            }
        });

        // Registering before the service starts means no category broadcast is missed. Because
        // onReceive runs on the main thread, listItem exists by the time the first one is handled.
        registerReceivers();
        listView = findViewById(R.id.listView_Categories);
        listItem = new ArrayList<CategoryBeen>();
        Intent intentServiceCatList = new Intent(this,
                ServiceCatList.class);
        startService(intentServiceCatList);

        listAdapter = new ListAdapter(context, listItem);
        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(this);
    }

    private void requestNewAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("945699EDF7A41A2B8847820809AF7FC1")
                .build();
        interstitial.loadAd(adRequest);
    }

    private void registerReceivers() {
        registerReceiver(receiverCatList, new IntentFilter(
                AppConstants.RECEIVER_CAT_LIST),
                AppConstants.RECEIVER_PERMISSION, null);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Kept in the field so onAdClosed can open the same category after the ad.
        this.position = position;

        // With no ad ready, the same steps as onAdClosed run directly, without requesting a new
        // ad.
        if (interstitial.isLoaded()) {

            interstitial.show();
        } else {
            session.setCategoriesID(listItem.get(position).id);
            Intent intent = new Intent(context,
                    GridViewActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.in, R.anim.out);
        }
    }

    public void unregisterReceivers()

    {
        // Any failure here, such as the receiver not being registered, is logged rather than
        // thrown, so onDestroy still reaches super.onDestroy.
        try {
            unregisterReceiver(receiverCatList);

        } catch (Exception e) {
            Log.e("--", e.toString());
        }

    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        Intent intentTakeImageActivity = new Intent(getApplicationContext(),
                TakeImageActivity.class);
        // Back leads to TakeImageActivity; CLEAR_TOP drops the activities above an existing
        // instance of it, and finish closes this list.
        intentTakeImageActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentTakeImageActivity);
        overridePendingTransition(R.anim.rightin, R.anim.rightout);
        finish();

    }
}
