/*
 * Application subclass whose only content is three mutable public static strings: two ad unit
 * identifiers and a company name.
 */
package whatsapp.Status.sms.qutes;

import android.app.Application;

public final class AdsApplication extends Application
{
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String companyName = "Example Studio";
}
