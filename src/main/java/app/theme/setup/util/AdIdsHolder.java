/*
 * The static fields stay null until loaded; the ad loaders read them when each request is made.
 */
package app.theme.setup.util;

/**
 * Ad unit ids in use, loaded from the adsid preferences by AdIdsLoadRunnable.
 */
public class AdIdsHolder {
    public static String appIdNative;
    public static String appIdBanner;
    public static String appIdFull;
    public static String appIdOpenAds;
}
