package com.google.android.gms.internal.ads;

/**
 * Always reports exactly one window and one period, and the period's uid is always kl1.e.
 */
public final class ll1 extends a20 {
    public final cm b;

    @Override
    public final int a(Object uid) {
        // Only kl1.e maps to index 0; any other object, null included, gives -1.
        return uid == kl1.e ? 0 : -1;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final q00 d(int periodIndex, q00 period, boolean setIds) {
        // Id and uid are filled only when setIds is true; otherwise both are null.
        Integer id = setIds ? Integer.valueOf(0) : null;
        Object uid = setIds ? kl1.e : null;
        period.a = id;
        period.b = uid;
        period.c = 0;
        period.d = -9223372036854775807L;
        period.f = e40.b;
        period.e = true;
        return period;
    }

    @Override
    public final k10 e(int windowIndex, k10 window, long defaultPositionProjectionUs) {
        // Every window index gets the same window built around b; the index and projection
        // argument are not used.
        window.a(b, false, true, null, -9223372036854775807L);
        window.j = true;
        return window;
    }

    @Override
    public final Object f(int periodIndex) {
        return kl1.e;
    }

    public ll1(cm b) {
        this.b = b;
    }
}
