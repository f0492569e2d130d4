/*
 * Declares a remote interface, extending IInterface, through which a caller sends ObjectWrapper
 * values, AdRequestParcel requests, ad unit ids and ol callbacks, and reads values back. Many
 * request methods share one shape: wrapper, request, ad unit id and callback. Some variants add a
 * tag string, a RequestConfiguration, or extra callbacks and lists. Only the methods that return a
 * value declare RemoteException, so callers must handle a failed remote call there; the void
 * methods declare none.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import adclient.AdRequestParcel;
import adclient.RequestConfiguration;
import adclient.VideoController;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface ll extends IInterface {
    void A1();

    /**
     * Adds a tag string between the ad unit id and the callback, which D1, P1 and V1 do not take.
     */
    void B0(ObjectWrapper wrapper, AdRequestParcel request,
            String adUnitId, String tag, ol callback);

    void C0(ObjectWrapper wrapper, np params, List list);

    void D();

    void D1(ObjectWrapper wrapper, AdRequestParcel request,
            String adUnitId, ol callback);

    void G0(ObjectWrapper wrapper);

    boolean H() throws RemoteException;

    sl I() throws RemoteException;

    boolean P() throws RemoteException;

    void P1(ObjectWrapper wrapper, AdRequestParcel request,
            String adUnitId, ol callback);

    tl R() throws RemoteException;

    void U();

    void V1(ObjectWrapper wrapper, AdRequestParcel request,
            String adUnitId, ol callback);

    /**
     * Takes np params and no callback, so this call has no ol through which to hand anything back.
     */
    void Y0(ObjectWrapper wrapper, AdRequestParcel request,
            np params, String adUnitId);

    void e1(ObjectWrapper wrapper);

    VideoController f() throws RemoteException;

    /**
     * Puts a RequestConfiguration before the request; x0 has exactly the same parameter list.
     */
    void i2(ObjectWrapper wrapper, RequestConfiguration config,
            AdRequestParcel request, String adUnitId, String tag, ol callback);

    ql j() throws RemoteException;

    void j3(ObjectWrapper wrapper);

    /**
     * Returns an ObjectWrapper, the same wrapper type the request methods accept.
     */
    ObjectWrapper k() throws RemoteException;

    vl l() throws RemoteException;

    void m();

    vm n() throws RemoteException;

    void n1(AdRequestParcel request, String adUnitId);

    vm o() throws RemoteException;

    /**
     * The widest request form: adds an og callback and an ArrayList of extras to the tag-taking
     * shape.
     */
    void o1(ObjectWrapper wrapper, AdRequestParcel request,
            String adUnitId, String tag, ol callback, og extrasCallback, ArrayList extras);

    void p1(ObjectWrapper wrapper);

    void r2();

    void w2(ObjectWrapper wrapper, mj signalsCallback, List list);

    void x0(ObjectWrapper wrapper, RequestConfiguration config,
            AdRequestParcel request, String adUnitId, String tag, ol callback);

    void x2(boolean enabled);
}
