package adclient;

/**
 * Stand-in for the Mobile Ads SDK's video controller, as the internal ads classes name it.
 */
public class VideoController {
}
