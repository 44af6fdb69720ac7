/* Stand-in for the Google Mobile Ads service, which no registry serves: no ad ever fills. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    /** Error code 3: no fill. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Tells the listener, later and on the main thread, that the load failed. */
    static void failLater(final AdListenerHolder holder) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (holder.getAdListener() != null) {
                    holder.getAdListener().onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    interface AdListenerHolder {
        AdListener getAdListener();
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
