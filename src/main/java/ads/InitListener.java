package ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The listener handed to the Mobile Ads start-up; nothing to do on completion.
 */
public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(String status) {
    }
}
