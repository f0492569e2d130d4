package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's parameter or result of an ll call.
 */
public class vl {
}
