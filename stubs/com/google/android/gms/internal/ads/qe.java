package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.Settings;

/**
 * Stand-in for the Mobile Ads SDK's flag definitions: a(Context) loads the flags; Q8 is "start up
 * on a background thread".
 */
public final class qe {
    public static final String Q8 = "gads:init:init_on_bg_thread";

    public static void a(Context context) {
        Settings.instance.flags.put(Q8, Boolean.TRUE);
    }
}
