package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's masking timeline (ExoPlayer's MaskingTimeline): the uid of a
 * placeholder timeline's only period.
 */
public final class MaskingTimeline {
    public static final Object MASKING_EXTERNAL_PERIOD_UID = new Object();
}
