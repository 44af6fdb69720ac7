/*
 * Keeps eight named integer counters in the private preferences file AdCounter, and gives each a
 * static getter and setter pair that routes through the two private helpers. The pairs share
 * nothing except that preferences file. Any caller with a Context therefore reads what any other
 * caller last wrote, and how a counter advances is left to the callers.
 */
package whatsapp.Status.sms.qutes;

import android.content.Context;

/**
 * Counters that decide which ad to show next, kept in SharedPreferences so they survive restarts.
 * Every counter reads 0 until it is first set.
 */
public final class AdCounter {
    /**
     * The preferences are looked up on each call rather than cached. A key never written reads as
     * 0, so an unset counter and one explicitly set to 0 look the same.
     */
    private static int get(Context context, String key) {
        return context.getSharedPreferences("AdCounter", Context.MODE_PRIVATE).getInt(key, 0);
    }

    private static void set(Context context, String key, int value) {
        // commit() writes the value to disk before returning, so each set costs a synchronous
        // write on whatever thread calls it.
        context.getSharedPreferences("AdCounter", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * A getter and its setter must use the same key string, since nothing else ties them together.
     */
    public static int getAdCount(Context context) { return get(context, "AdCount"); }

    public static void setAdCount(Context context, int value) { set(context, "AdCount", value); }

    public static int getClickCount(Context context) { return get(context, "ClickCount"); }

    public static void setClickCount(Context context, int value) { set(context, "ClickCount", value); }

    public static int getNativeCount(Context context) { return get(context, "NativeCount"); }

    public static void setNativeCount(Context context, int value) { set(context, "NativeCount", value); }

    public static int getStartAppCount(Context context) { return get(context, "StartAppCount"); }

    public static void setStartAppCount(Context context, int value) { set(context, "StartAppCount", value); }

    public static int getInterstitialCount(Context context) { return get(context, "InterstitialCount"); }

    public static void setInterstitialCount(Context context, int value) { set(context, "InterstitialCount", value); }

    public static int getRewardedCount(Context context) { return get(context, "RewardedCount"); }

    public static void setRewardedCount(Context context, int value) { set(context, "RewardedCount", value); }

    public static int getFallbackCount(Context context) { return get(context, "FallbackCount"); }

    public static void setFallbackCount(Context context, int value) { set(context, "FallbackCount", value); }

    public static int getAdMobCount(Context context) { return get(context, "AdMobCount"); }

    public static void setAdMobCount(Context context, int value) { set(context, "AdMobCount", value); }
}
