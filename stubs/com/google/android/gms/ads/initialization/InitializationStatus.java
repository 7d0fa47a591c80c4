// Stand-in for Google Mobile Ads: the status that initialization hands its listener.
package com.google.android.gms.ads.initialization;

/**
 * No getAdapterStatusMap here, unlike Google Mobile Ads.
 */
public interface InitializationStatus {
}
