package whatsapp.Status.sms.qutes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device id the server knows this device by, and the page size the server gave.
 */
public final class PreferenceStore {
    SharedPreferences preferences;
    String phoneKey = "phone";
    String statusLimitKey = "statusLimit";

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("PreferenceStore", Context.MODE_PRIVATE);
    }

    /** "" until SendStatus stores this device's id. */
    public String getPhone() {
        return preferences.getString(phoneKey, "");
    }

    public String getStatusLimit() {
        return preferences.getString(statusLimitKey, "0");
    }
}
