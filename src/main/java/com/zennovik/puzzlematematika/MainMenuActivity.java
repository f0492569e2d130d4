/*
 * Runs the main menu: play opens the level menu, share opens a chooser, rate opens the store page,
 * and a second back press within four seconds exits. On creation it logs a fixed SDK version and
 * starts Mobile Ads initialization through the shared MobileAdsManager, unless that is already
 * running or done. It then loads an interstitial and a banner. It counts launches in the apprater
 * preferences to show a rate dialog after three launches and three days, unless dontshowagain is
 * set. Finally it shows a privacy-policy text with a tappable link.
 */
package com.zennovik.puzzlematematika;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.qe;
import com.google.android.gms.internal.ads.zr;

import adclient.ConfigParcel;
import adclient.InitTask;
import adclient.MobileAdsManager;
import adclient.Settings;
import adclient.StatusListener;

import app.ui.CellClickListener;

import storage.DataStore;

import logging.Logger;

import common.AppHelper;
import common.BaseActivity;
import common.WaitClickListener;

import app.ads.AdManager;
import ads.InitListener;

import adsdk.AdConfig;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VersionInfo;

import cache.CacheConfig;

public class MainMenuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Time of the last press that showed the exit toast; 0 means none yet, so the first press
     * always shows the toast.
     */
    public long lastBackPressMillis = 0;
    public Toast exitToast;
    public AdManager adHelper;
    public CacheConfig shareHelper;

    @Override
    public final void onBackPressed() {
        // Example: a press at t=10000 ms stores 10000. A second press at t=13000 tests 10000 <
        // 9000, which is false, so the app exits. One at t=15000 tests 10000 < 11000 and shows the
        // toast again.
        if (lastBackPressMillis < System.currentTimeMillis() - 4000) {
            exitToast = Toast.makeText(this, "Tekan sekali lagi untuk keluar", Toast.LENGTH_LONG);
            exitToast.show();
            lastBackPressMillis = System.currentTimeMillis();
        } else {
            // Removes the toast still on screen before the activity closes.
            if (exitToast != null) {
                exitToast.cancel();
            }
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        AppHelper.tracker.track(1);

        Intent i;
        switch (v.getId()) {
            case R.id.playBtn:
                i = new Intent(this, LevelMenuActivity.class);
                break;
            case R.id.shareBtn:
                // Any exception here, including a failed cast of shareHelper.host or a failed
                // start, is swallowed and the click does nothing.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TTS Matematika");
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=com.zennovik.puzzlematematika \n\nAnda diundang untuk  bermain TTS Matematika");
                    ((Activity) shareHelper.host).startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception ignored) {
                }
                // The share path starts its own intent, so it must not fall through to the shared
                // startActivity below.
                return;
            case R.id.rateItBtn:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zennovik.puzzlematematika"));
                break;
            default:
                return;
        }
        // Only the play and rate cases reach this shared start.
        try {
            startActivity(i);
        } catch (ActivityNotFoundException ignored) {
            // No store app takes the rate page.
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        AppHelper.init(this);

        // log the Mobile Ads SDK version
        StringBuilder versionMessage = new StringBuilder("Google Mobile Ads SDK Version: ");
        // The returned instance is discarded here.
        MobileAdsManager.getInstance();
        // Splits the fixed string on literal dots. A string without exactly three parts, or with a
        // non-numeric part, logs 0.0.0 instead.
        String[] versionParts = TextUtils.split("22.3.0", "\\.");
        VersionInfo version;
        if (versionParts.length != 3) {
            version = new VersionInfo(0, 0, 0);
        } else {
            try {
                version = new VersionInfo(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]), Integer.parseInt(versionParts[2]));
            } catch (NumberFormatException e) {
                version = new VersionInfo(0, 0, 0);
            }
        }
        Log.d("j4.f", versionMessage.append(version).toString());

        // initialize Mobile Ads
        InitListener initListener = new InitListener();
        MobileAdsManager manager = MobileAdsManager.getInstance();
        boolean startInitialization = false;
        // Under manager.lock the listener joins an initialization already running, or starts one
        // if none has completed. If initialization is done, the status is only queried and the
        // listener is not added.
        synchronized (manager.lock) {
            if (manager.initializing) {
                manager.listeners.add(initListener);
            } else if (!manager.initialized) {
                manager.initializing = true;
                manager.listeners.add(initListener);
                // The actual start runs after manager.lock is released, under serviceLock instead.
                startInitialization = true;
            } else {
                manager.getInitializationStatus();
            }
        }
        if (startInitialization) {
            synchronized (manager.serviceLock) {
                try {
                    // Must come first, since the following calls go through manager.service.
                    manager.ensureService(this);
                    manager.service.setStatusListener(new StatusListener(manager));
                    manager.service.setServiceCallback(new gl());
                    AdConfig requestConfiguration = manager.requestConfiguration;
                    // The configuration parcel is sent only when at least one flag differs from
                    // -1. A RemoteException here is logged and setup continues.
                    if (requestConfiguration.primaryFlag != -1 || requestConfiguration.secondaryFlag != -1) {
                        try {
                            manager.service.setRequestConfiguration(new ConfigParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            Logger.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    Logger.error("MobileAdsSettingManager initialization failed", e);
                }
                // Runs even if the service calls above failed, because the outer catch only logs.
                qe.a(this);
                // Both branches also need the qe.Q8 flag: pf.a picks executor zr.a with InitTask
                // mode 0, otherwise pf.b picks zr.b with mode 1. If neither applies,
                // initialization runs on this thread. Unboxing throws if any of these values is
                // null.
                if ((Boolean) pf.a.l() && (Boolean) Settings.instance.flags.get(qe.Q8)) {
                    Logger.info("Initializing on bg thread");
                    zr.a.execute(new InitTask(manager, this, 0));
                } else if ((Boolean) pf.b.l() && (Boolean) Settings.instance.flags.get(qe.Q8)) {
                    zr.b.execute(new InitTask(manager, this, 1));
                } else {
                    Logger.info("Initializing on calling thread");
                    manager.startInitialization(this);
                }
            }
        }

        // onClick reads shareHelper.host for the share chooser, so this is set before the buttons
        // get their listener below.
        shareHelper = new CacheConfig(25, this);
        adHelper = new AdManager(this);
        adHelper.loadInterstitial();

        AdView adView = new AdView(this);
        LinearLayout myAdLayout = findViewById(R.id.bottomAd);
        myAdLayout.setVisibility(View.VISIBLE);
        myAdLayout.addView(adView);
        adHelper.loadBanner(adView);

        // button menu
        ((ImageButton) findViewById(R.id.playBtn)).setOnClickListener(this);
        findViewById(R.id.shareBtn).setOnClickListener(this);
        findViewById(R.id.rateItBtn).setOnClickListener(this);

        // rate dialog box
        final SharedPreferences prefs = getSharedPreferences("apprater", 0);
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();

            // Increment launch counter
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Get date of first launch
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0L) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Wait at least 3 days and 3 times before opening
            if (launch_count >= 3 && (System.currentTimeMillis() >= date_firstLaunch + (259200000))) {
                View view = getLayoutInflater().inflate(R.layout.dialog_rate_layout, null, false);

                //INISIALISASI BUTTONNYA
                Button rate_btn = view.findViewById(R.id.rateBtn);
                // The rate and forget buttons share CellClickListener with modes 3 and 4; forget
                // gets this block's editor rather than the activity.
                rate_btn.setOnClickListener(new CellClickListener(3, this));
                Button forget_btn = view.findViewById(R.id.forgetBtn);
                forget_btn.setOnClickListener(new CellClickListener(4, editor));
                Button wait_btn = view.findViewById(R.id.waitBtn);
                wait_btn.setOnClickListener(new WaitClickListener());

                // CREATE DIALOG
                Context context = getWindow().getContext();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.mydialog);
                // The dialog is held in the static field DataStore.dialog, not in this activity.
                DataStore.dialog = dialogBuilder.create();
                DataStore.dialog.setView(view);
                DataStore.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // agar background default dialog dihilangkan
                DataStore.dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // Window features must be requested before the dialog's content is installed,
                // which happens when it is first shown.
                DataStore.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With both set to false, neither the back key nor a touch outside closes the
                // dialog.
                DataStore.dialog.setCancelable(false); // boleh atau tidak di cancel
                DataStore.dialog.setCanceledOnTouchOutside(false); // exclusive

                DataStore.dialog.show();
            }

            // commit() writes synchronously, saving the count and first-launch time whether or not
            // the dialog was shown.
            editor.commit();
        }

        // privacy policy
        TextView policy = findViewById(R.id.privacyPolicy);
        // Html.fromHtml turns the anchor into a link span; the LinkMovementMethod set below is
        // what makes it respond to taps.
        policy.setText(Html.fromHtml("Dengan memasang dan menggunakan aplikasi ini berarti anda setuju dengan <a href='https://developer.example/p/tts-matematika-privacy-policy.html'>kebijakan privasi</a> kami."));
        policy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
