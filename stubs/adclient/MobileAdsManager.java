/*
 * Holds one shared start-up state and its listeners; the settings service lives in process and
 * reports READY as soon as initialize is called.
 */
package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.gl;

import java.util.ArrayList;

import adsdk.AdConfig;
import logging.Logger;

/**
 * Stand-in for the Mobile Ads SDK's MobileAdsSettingManager: the start-up state, its listeners and
 * the settings service; the start-up completes at once and tells the listeners.
 */
public final class MobileAdsManager {
    private static MobileAdsManager instance;

    /** Stand-in for the settings service (IMobileAdsSettingManager), in process. */
    public static final class Service {
        public StatusListener statusListener;
        public gl serviceCallback;
        public ConfigParcel requestConfiguration;

        public void setStatusListener(StatusListener statusListener) throws RemoteException {
            this.statusListener = statusListener;
        }

        public void setServiceCallback(gl serviceCallback) throws RemoteException {
            this.serviceCallback = serviceCallback;
        }

        public void setRequestConfiguration(ConfigParcel requestConfiguration) throws RemoteException {
            this.requestConfiguration = requestConfiguration;
        }

        public void initialize() throws RemoteException {
            statusListener.onStatus("READY");
        }
    }

    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final AdConfig requestConfiguration = new AdConfig();
    public boolean initializing;
    public boolean initialized;
    public Service service;

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    /**
     * The context is ignored and an in-process Service is built, whereas the SDK obtains a remote
     * settings service.
     */
    public final void ensureService(Context context) throws RemoteException {
        if (service == null) {
            service = new Service();
        }
    }

    public final void startInitialization(Context context) {
        try {
            service.initialize();
        } catch (RemoteException e) {
            Logger.warn("MobileAdsSettingManager initialization failed", e);
        }
    }

    public final String getInitializationStatus() {
        return initialized ? "READY" : "NOT_READY";
    }
}
