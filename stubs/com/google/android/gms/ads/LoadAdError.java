// Stand-in for the ad SDK (not rebuilt): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError {

    public final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    /** The only answer of this stand-in: no ad to show. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL);
    }
}
