/* Stand-in for the Google Mobile Ads service, which no registry serves: no ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd implements AdRequest.AdListenerHolder {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.failLater(this);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
