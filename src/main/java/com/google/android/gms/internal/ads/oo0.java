/*
 * A TaskBase built by passing 15 to its constructor, carrying the given RequestConfiguration in
 * field i.
 */
package com.google.android.gms.internal.ads;

import tasks.TaskBase;

import adclient.RequestConfiguration;

public final class oo0 extends TaskBase {
    public final RequestConfiguration i;

    public oo0(RequestConfiguration requestConfig) {
        super(15);
        this.i = requestConfig;
    }
}
