package com.google.android.gms.dynamic;

/**
 * Stand-in for Play services' ObjectWrapper (an object passed across a binder), as ll names it.
 */
public class ObjectWrapper {
}
