/*
 * Loads and shows three ad formats for one activity: a banner loaded straight into a supplied
 * view, plus an interstitial and a rewarded ad that load asynchronously into fields. The load
 * callbacks write the loaded ad, or null on failure, into interstitialAd and rewardedAd. The show
 * methods act only once such a load has completed, so callers must call loadInterstitial or
 * loadRewardAd before showing. When no ad is ready, showRewarded starts a new load, while
 * showInterstitial only logs.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.yj;
import com.zennovik.puzzlematematika.PuzzleActivity;

import remote.ContentCallbackWrapper;
import remote.RemoteAd;

import logging.AdLog;

import listeners.InterstitialListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdManager extends com.google.android.gms.ads.AdListener {

    public final Activity activity;

    public final String bannerAdUnitId;

    public final String interstitialAdUnitId;

    /**
     * Set by InterstitialLoadCallback when a load succeeds and cleared to null when one fails;
     * null means no ad is ready to show.
     */
    public InterstitialAd interstitialAd;

    /**
     * Set or cleared by RewardedLoadCallback, and cleared again by FullScreenContentCallback after
     * a dismissal or a failed show, so a spent ad is not shown again.
     */
    public cq rewardedAd;

    public final Context context;

    public final String rewardedAdUnitId;

    public static final int DEFAULT_FLAG = 0;

    public AdManager(Activity activity) {

        super();

        this.activity = activity;
        // The interstitial load uses this context, while the rewarded load passes the activity
        // itself.
        this.context = this.activity.getBaseContext();
        this.bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        this.interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        this.rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    }

    public final void loadInterstitial() {
        cache.CacheConfig config = new cache.CacheConfig(15);
        AdRequest request = new AdRequest(config);
        InterstitialLoadCallback callback = new InterstitialLoadCallback(this);
        // The result arrives later in InterstitialLoadCallback; until then the field keeps its
        // previous value.
        InterstitialAd.load(this.context, this.interstitialAdUnitId, request, callback);
    }

    public final void loadBanner(BaseAdView ad) {
        ad.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        ad.setAdUnitId(this.bannerAdUnitId);
        // This listener only logs, so a failed banner load is not retried here.
        ad.setAdListener(new BannerAdListener());
        cache.CacheConfig config = new cache.CacheConfig(15);
        ad.loadAd(new AdRequest(config));
    }

    public final void showInterstitial(InterstitialListener adListener) {

        // Read once; null means no load has finished yet or the last load failed.
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            InterstitialContentCallback contentCallback = new InterstitialContentCallback(this, adListener);
            yj interstitialAdImpl = (yj) interstitialAd;
            try {
                // never taken; lets the compiler accept the RemoteException handler
                if (false) {
                    throw new RemoteException();
                } else {
                    // The content callback is attached before show so full-screen events reach
                    // adListener; if this inner reference is null, the ad is still shown without
                    // it.
                    RemoteAd remoteAd = interstitialAdImpl.c;
                    if (remoteAd != null) {
                        remoteAd.setContentCallback(new ContentCallbackWrapper(contentCallback));
                    }
                }
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
            this.interstitialAd.show(this.activity);
        } else {
            // Unlike showRewarded, no reload is started here.
            Log.d("j4.f", "The interstitial ad wasn't ready yet.");
        }
    }

    public final void showRewarded(PuzzleActivity puzzleActivity) {

        if (this.rewardedAd != null) {
            cq rewardedAd = this.rewardedAd;
            HintRewardListener rewardListener = new HintRewardListener(this, puzzleActivity, 29);
            rewardedAd.b(this.activity, rewardListener);
        } else {
            Log.d("j4.f", "The rewarded ad wasn't ready yet.");
            // This call shows nothing; the load only makes a later showRewarded call able to find
            // an ad.
            loadRewardAd();
        }
    }

    public final void loadRewardAd() {
        cache.CacheConfig config = new cache.CacheConfig(15);
        AdRequest request = new AdRequest(config);
        RewardedLoadCallback callback = new RewardedLoadCallback(this);
        cq.a(this.activity, this.rewardedAdUnitId, request, callback);
    }
}
