// Stand-in for the ad SDK (not rebuilt): the state after initialisation, which nothing reads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
