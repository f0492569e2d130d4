package adclient;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads SDK's initialization status listener: marks the start-up done and
 * tells the manager's listeners once.
 */
public final class StatusListener {
    public final MobileAdsManager manager;

    public StatusListener(MobileAdsManager manager) {
        this.manager = manager;
    }

    public final void onStatus(String status) {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            listeners = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
