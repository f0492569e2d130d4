package admob;

/**
 * Stand-in for the Mobile Ads SDK's AdSize: a banner's size in dp.
 */
public final class AdSizeSpec {
    public static final AdSizeSpec BANNER = new AdSizeSpec(320, 50);

    public final int width;
    public final int height;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
