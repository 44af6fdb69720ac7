/*
 * Reads and writes four string settings under fixed keys, fetching the preferences file again on
 * each call rather than holding a reference. Setters write with commit, which saves synchronously
 * on the calling thread; its success flag is not passed back to callers.
 */
package whatsapp.Status.sms.qutes;

import android.content.Context;

/**
 * Four string values kept in the preferences file named after the package, opened in private
 * mode. Every getter returns "0" when its key was never written.
 */
public final class StatusPreferences {
    private static String firstKey = "lodo";
    private static String exitPageKey = "lodo1";
    private static String thirdKey = "lodo2";
    private static String fourthKey = "lodo3";

    /**
     * Passing null as the value removes the key, so the getter then falls back to "0".
     */
    public static void setFirstValue(Context context, String rating) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(firstKey, rating).commit();
    }

    public static String getFirstValue(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(firstKey, "0");
    }

    public static void setExitPage(Context context, String rating) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(exitPageKey, rating).commit();
    }

    /**
     * Returns exactly what was last committed, so a caller storing "0" can't tell it from an unset
     * key.
     */
    public static String getExitPage(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(exitPageKey, "0");
    }

    public static void setThirdValue(Context context, String dateType) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(thirdKey, dateType).commit();
    }

    public static String getThirdValue(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(thirdKey, "0");
    }

    public static void setFourthValue(Context context, String languageType) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(fourthKey, languageType).commit();
    }

    public static String getFourthValue(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(fourthKey, "0");
    }
}
