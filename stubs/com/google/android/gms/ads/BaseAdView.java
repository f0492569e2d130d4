package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the Mobile Ads SDK's BaseAdView (banner): a plain box of the banner's size with the
 * word "Iklan"; loading tells its listener at once that it loaded.
 */
public class BaseAdView extends View {
    public AdSize adSize = AdSize.BANNER;
    public String adUnitId;
    public AdListener adListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Calls onAdLoaded at once on the calling thread and sends no request, unlike the Mobile Ads
     * SDK, which loads over the network and reports later, possibly as a failure.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(getHeight() / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("Iklan", getWidth() / 2f, getHeight() * 0.68f, paint);
    }
}
