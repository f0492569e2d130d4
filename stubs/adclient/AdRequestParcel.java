package adclient;

/**
 * Stand-in for the Mobile Ads SDK's ad request parcel, as the internal ads classes name it.
 */
public class AdRequestParcel {
}
