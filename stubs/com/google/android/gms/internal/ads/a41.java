package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Stand-in for AndroidX's ViewDragHelper.Callback: what a drag helper asks of and tells its
 * callback.
 */
public abstract class a41 {
    // tryCaptureView
    public abstract boolean M0(View child, int pointerId);

    // getViewHorizontalDragRange
    public abstract int W(View child);

    // clampViewPositionVertical
    public abstract int p(View child, int top);

    // clampViewPositionHorizontal
    public abstract int o(View child, int left);

    // onViewCaptured
    public abstract void q0(View child, int activePointerId);

    // onViewDragStateChanged
    public abstract void r0(int state);

    // onViewPositionChanged
    public abstract void s0(View child, int left, int dx);

    // onViewReleased
    public abstract void t0(View child, float velX, float velY);
}
