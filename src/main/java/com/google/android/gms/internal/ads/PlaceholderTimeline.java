package com.google.android.gms.internal.ads;

/**
 * Always reports exactly one window and one period, and the period's uid is always
 * MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID.
 */
public final class PlaceholderTimeline extends Timeline {
    public final MediaItem mediaItem;

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only MASKING_EXTERNAL_PERIOD_UID maps to index 0; any other object, null included,
        // gives -1.
        return uid == MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID ? 0 : -1;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // Id and uid are filled only when setIds is true; otherwise both are null.
        Integer id = setIds ? Integer.valueOf(0) : null;
        Object uid = setIds ? MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID : null;
        period.id = id;
        period.uid = uid;
        period.windowIndex = 0;
        period.durationUs = -9223372036854775807L;
        period.adPlaybackState = AdPlaybackState.NONE;
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        // Every window index gets the same window built around mediaItem; the index and projection
        // argument are not used.
        window.set(mediaItem, false, true, null, -9223372036854775807L);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID;
    }

    public PlaceholderTimeline(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
