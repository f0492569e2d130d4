/*
 * Each call to h() builds a new i50 from a p00 read from the wrapped te1, paired with ms.f. The
 * variant given at construction selects a switch case, but every case, default included, does the
 * same work. Any int value therefore gives the same kind of result.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements ne1 {
    public final int a;
    public final te1 b;

    public o00(te1 provider, int variant) {
        this.a = variant;
        this.b = provider;
    }

    @Override
    public final Object h() {
        switch (a) {
            case 0: {
                // The cast throws ClassCastException if b.h() returns anything but a p00; nothing
                // is cached, so each call makes a fresh i50.
                p00 config = (p00) b.h();
                return new i50(config, ms.f);
            }
            case 1: {
                p00 config = (p00) b.h();
                return new i50(config, ms.f);
            }
            case 2: {
                p00 config = (p00) b.h();
                return new i50(config, ms.f);

            }
            case 3: {
                p00 config = (p00) b.h();
                return new i50(config, ms.f);
            }
            case 4: {
                p00 config = (p00) b.h();
                return new i50(config, ms.f);
            }
            default: {
                p00 config = (p00) b.h();
                return new i50(config, ms.f);

            }
        }
    }
}
