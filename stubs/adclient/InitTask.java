package adclient;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's background start-up runnable (kinds 0 and 1 alike).
 */
public final class InitTask implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;
    public final int kind;

    public InitTask(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        manager.startInitialization(context);
    }
}
