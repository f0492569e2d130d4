package adsdk;

import android.content.Context;

import admob.BannerView;

/**
 * Stand-in for the Mobile Ads SDK's AdView: a plain banner box.
 */
public final class AdView extends BannerView {
    public AdView(Context context) {
        super(context);
    }
}
