package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's factory: a provider that builds its value.
 */
public interface ne1 extends te1 {
}
