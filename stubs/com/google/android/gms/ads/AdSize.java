// Stand-in for the ad SDK (not rebuilt): a banner's size.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
