package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK's timeline (ExoPlayer's Timeline): its windows and periods.
 */
public abstract class Timeline {
    public abstract int getIndexOfPeriod(Object uid);

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public abstract Object getUidOfPeriod(int periodIndex);

    /**
     * Stand-in for the timeline's period.
     */
    public static final class Period {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public boolean isPlaceholder;
        public AdPlaybackState adPlaybackState;
    }

    /**
     * Stand-in for the timeline's window.
     */
    public static final class Window {
        public MediaItem mediaItem;
        public boolean isSeekable;
        public boolean isDynamic;
        public Object liveConfiguration;
        public long durationUs;
        public boolean isPlaceholder;

        /**
         * Sets only the five fields passed and leaves isPlaceholder as it was, unlike ExoPlayer's
         * Window.set, which takes the full window description and clears isPlaceholder.
         */
        public final void set(MediaItem mediaItem, boolean isSeekable, boolean isDynamic, Object liveConfiguration, long durationUs) {
            this.mediaItem = mediaItem;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.liveConfiguration = liveConfiguration;
            this.durationUs = durationUs;
        }
    }
}
