package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's callback of an ll call.
 */
public interface ol {
}
