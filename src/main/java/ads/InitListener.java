package ads;

import adclient.MobileAdsManager;

/**
 * The listener handed to the Mobile Ads start-up; nothing to do on completion.
 */
public final class InitListener implements MobileAdsManager.InitCompleteListener {
    @Override
    public final void onInitializationComplete(String status) {
    }
}
