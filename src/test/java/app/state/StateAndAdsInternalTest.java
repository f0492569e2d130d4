/*
 * Covers two separate units. ViewState.fromConfig turns the flags and offsets of a Config into a
 * mode and offsets. The ads-package classes are checked only through the values and references
 * they hand back. The first test changes one Config step by step, so each assertion depends on the
 * flags set before it.
 */
package app.state;

import static org.junit.Assert.*;

import adclient.RequestConfiguration;

import com.google.android.gms.internal.ads.MaskingTimeline;
import com.google.android.gms.internal.ads.MediaItem;
import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.PlaceholderTimeline;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.o00;
import com.google.android.gms.internal.ads.oo0;
import com.google.android.gms.internal.ads.p00;
import com.google.android.gms.internal.ads.Timeline;

import config.Config;

import org.junit.Test;

public class StateAndAdsInternalTest {
    @Test
    public void fromConfigPicksTheState() {
        Config config = new Config();
        config.offsetX = 4;
        config.offsetY = 9;
        // With no flag set the mode is 1 and both offsets are copied as given.
        ViewState offsets = ViewState.fromConfig(config);
        assertEquals(1, offsets.mode);
        assertEquals(4, offsets.offsetX);
        assertEquals(9, offsets.offsetY);
        config.compiling = true;
        assertEquals(0, ViewState.fromConfig(config).mode);
        // compiling is still true here, so mode 2 shows loading wins over compiling.
        config.loading = true;
        assertEquals(2, ViewState.fromConfig(config).mode);
        config.finished = true;
        ViewState finished = ViewState.fromConfig(config);
        assertTrue(finished.isFinished());
        // Once finished is set, the offsets sum to 0 instead of the 13 given.
        assertEquals(0, finished.offsetX + finished.offsetY);
    }

    @Test
    public void adsInternalClasses() {
        MediaItem item = new MediaItem();
        PlaceholderTimeline timeline = new PlaceholderTimeline(item);
        // A placeholder timeline around one item has one window and one period. Only the masking
        // uid maps to index 0; any other object gets -1.
        assertEquals(1, timeline.getWindowCount());
        assertEquals(1, timeline.getPeriodCount());
        assertEquals(0, timeline.getIndexOfPeriod(MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID));
        assertEquals(-1, timeline.getIndexOfPeriod(new Object()));
        assertSame(MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID, timeline.getUidOfPeriod(0));
        Timeline.Period period = timeline.getPeriod(0, new Timeline.Period(), true);
        assertEquals(0, period.id);
        assertSame(MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID, period.uid);
        assertTrue(period.isPlaceholder);
        // Reusing the same Period with false clears id and uid to null, so the flag decides
        // whether ids are written at all.
        period = timeline.getPeriod(0, period, false);
        assertNull(period.id);
        assertNull(period.uid);
        Timeline.Window window = timeline.getWindow(0, new Timeline.Window(), 0);
        assertSame(item, window.mediaItem);
        assertTrue(window.isPlaceholder);

        // Only identity and fixed values are asserted: references passed in come back unchanged,
        // kind is 15, c is null and a is false.
        p00 config = new p00();
        i50 built = (i50) new o00(() -> config, 2).h();
        assertSame(config, built.a);
        assertSame(ms.f, built.b);

        RequestConfiguration request = new RequestConfiguration();
        oo0 task = new oo0(request);
        assertSame(request, task.i);
        assertEquals(15, task.kind);
        l11 holder = new l11(task);
        assertSame(task, holder.b);
        assertNull(holder.c);
        assertFalse(holder.a);
    }
}
