package events;

/**
 * Stand-in for the Mobile Ads SDK's internal ad event listener that l11 holds.
 */
public interface AdEventListener {
}
