/*
 * Holds the TaskBase it is built with in b; the listener c and the sa d start as null, and a
 * starts as false.
 */
package com.google.android.gms.internal.ads;

import events.AdEventListener;

import tasks.TaskBase;

public final class l11 {
    public final TaskBase b;
    public AdEventListener c = null;
    public sa d = null;
    public boolean a;

    public l11(TaskBase parent) {
        this.b = parent;
    }
}
