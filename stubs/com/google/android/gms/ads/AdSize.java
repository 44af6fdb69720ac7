/* Stand-in for the Google Mobile Ads service, which no registry serves: no ad ever fills. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
