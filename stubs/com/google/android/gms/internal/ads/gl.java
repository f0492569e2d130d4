package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's adapter creator handed to the settings service.
 */
public final class gl {
}
