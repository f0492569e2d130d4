package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener: told the start-up status.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(String status);
}
