/*
 * Shows three level buttons, each of which starts PuzzleActivity with calculation type 1, 2 or 3
 * and the fixed difficulty level 1. On creation the screen loads an interstitial and a banner ad.
 * Back presses are counted in shared preferences: after enough presses, an interstitial replaces
 * the normal back action and the counter resets.
 */
package com.zennovik.puzzlematematika;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.AdManager;

import storage.DataStore;

import common.AppHelper;
import common.BaseActivity;
import common.InterstitialCallback;

import com.google.android.gms.ads.AdView;

public class LevelMenuActivity extends BaseActivity implements View.OnClickListener {
    public AdManager adHelper;
    public final int difficultyLevel = 1;

    // Calls the inherited finish() on the given activity.
    public static void finishScreen(LevelMenuActivity activity) {
        activity.superFinish();
    }

    @Override
    public final void onBackPressed() {
        // The counter reads 1 when unset. Reads of 1 and 2 store 2 and 3 and go back normally; at
        // 3, with an interstitial loaded, it stores 0 and shows the ad. Later cycles therefore
        // need reads of 0, 1 and 2 first. If no ad is loaded at 3, the count stays 3 and back
        // proceeds normally.
        int backPress = this.getSharedPreferences("com.zennovik.puzzlematematika", MODE_PRIVATE).getInt("BACK_PRESS", 1);

        if (backPress < 3) DataStore.saveInt(backPress + 1, this, "BACK_PRESS");

            // 3 kali
        else {
            // 0 kali
            if (adHelper.interstitialAd != null) {
                DataStore.saveInt(0, this, "BACK_PRESS");
                // Returning skips super.onBackPressed, so the screen stays open while the ad
                // shows; the activity itself is handed to InterstitialCallback with 4.
                adHelper.showInterstitial(new InterstitialCallback(this, 4));
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        AppHelper.tracker.track(1);

        Intent i;
        switch (v.getId()) {
            case R.id.bEasy:
                i = new Intent(this, PuzzleActivity.class);
                i.putExtra("calculation_type", 1);
                break;
            case R.id.bMedium:
                i = new Intent(this, PuzzleActivity.class);
                i.putExtra("calculation_type", 2);
                break;
            case R.id.bHard:
                i = new Intent(this, PuzzleActivity.class);
                i.putExtra("calculation_type", 3);
                break;
            // Views other than the three level buttons start nothing.
            default:
                return;
        }
        // Extra keys match by exact string, so any reader of this extra must use this spelling.
        i.putExtra("dificulity_level", difficultyLevel);
        startActivity(i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.init(this);
        adHelper = new AdManager(this);
        adHelper.loadInterstitial();
        // This second manager also loads an interstitial, but only adHelper is kept in the field
        // that onBackPressed checks.
        AdManager adHelper2 = new AdManager(this);
        adHelper2.loadInterstitial();

        setContentView(R.layout.activity_level_menu);
        AppHelper.init(this);

        // button menu
        findViewById(R.id.bEasy).setOnClickListener(this);
        findViewById(R.id.bMedium).setOnClickListener(this);
        findViewById(R.id.bHard).setOnClickListener(this);

        // ad
        AdView adView = new AdView(this);
        // The container is made visible and given the AdView before the banner loads through
        // adHelper.
        LinearLayout myAdLayout = findViewById(R.id.bottomAd);
        myAdLayout.setVisibility(View.VISIBLE);
        myAdLayout.addView(adView);
        adHelper.loadBanner(adView);
    }

    /**
     * Lets the static finishScreen reach the inherited finish() through an instance of this class.
     */
    private void superFinish() {
        super.finish();
    }
}
