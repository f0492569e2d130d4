package app.state;

import static org.junit.Assert.*;

import adclient.RequestConfiguration;

import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.k10;
import com.google.android.gms.internal.ads.kl1;
import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.ll1;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.o00;
import com.google.android.gms.internal.ads.oo0;
import com.google.android.gms.internal.ads.p00;
import com.google.android.gms.internal.ads.q00;

import config.Config;

import org.junit.Test;

public class StateAndAdsInternalTest {
    @Test
    public void fromConfigPicksTheState() {
        Config config = new Config();
        config.offsetX = 4;
        config.offsetY = 9;
        ViewState offsets = ViewState.fromConfig(config);
        assertEquals(1, offsets.mode);
        assertEquals(4, offsets.offsetX);
        assertEquals(9, offsets.offsetY);
        config.compiling = true;
        assertEquals(0, ViewState.fromConfig(config).mode);
        config.loading = true;
        assertEquals(2, ViewState.fromConfig(config).mode);
        config.finished = true;
        ViewState finished = ViewState.fromConfig(config);
        assertTrue(finished.isFinished());
        assertEquals(0, finished.offsetX + finished.offsetY);
    }

    @Test
    public void adsInternalClasses() {
        cm item = new cm();
        ll1 timeline = new ll1(item);
        assertEquals(1, timeline.b());
        assertEquals(1, timeline.c());
        assertEquals(0, timeline.a(kl1.e));
        assertEquals(-1, timeline.a(new Object()));
        assertSame(kl1.e, timeline.f(0));
        q00 period = timeline.d(0, new q00(), true);
        assertEquals(0, period.a);
        assertSame(kl1.e, period.b);
        assertTrue(period.e);
        period = timeline.d(0, period, false);
        assertNull(period.a);
        assertNull(period.b);
        k10 window = timeline.e(0, new k10(), 0);
        assertSame(item, window.b);
        assertTrue(window.j);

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
