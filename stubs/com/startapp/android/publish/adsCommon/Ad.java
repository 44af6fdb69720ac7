/* Stand-in for the StartApp ad service, which no registry serves: no ad ever fills. */
package com.startapp.android.publish.adsCommon;

import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public abstract class Ad {
    /** Tells the listener, later and on the main thread, that no ad was received. */
    protected void failLater(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd(Ad.this);
                }
            }
        });
    }
}
