package adclient;

/**
 * Stand-in for the Mobile Ads SDK's request configuration, as the internal ads classes name it.
 */
public class RequestConfiguration {
}
