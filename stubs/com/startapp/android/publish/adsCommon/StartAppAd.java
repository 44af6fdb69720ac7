/* Stand-in for the StartApp ad service, which no registry serves: no ad ever fills. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC, REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        failLater(listener);
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        failLater(listener);
    }

    public boolean showAd() {
        return false;
    }

    public void setVideoListener(VideoListener listener) {
    }
}
