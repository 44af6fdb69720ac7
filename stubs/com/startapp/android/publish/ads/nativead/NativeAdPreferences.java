/* Stand-in for the StartApp ad service, which no registry serves: no ad ever fills. */
package com.startapp.android.publish.ads.nativead;

public final class NativeAdPreferences {
    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }
}
