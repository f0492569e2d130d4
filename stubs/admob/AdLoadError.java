package admob;

/**
 * Stand-in for the Mobile Ads SDK's LoadAdError: why an ad did not load.
 */
public final class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
