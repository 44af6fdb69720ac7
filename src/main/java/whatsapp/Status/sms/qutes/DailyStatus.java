/*
 * Builds a serializable record of one status entry from a JSON object, copying eleven keys into
 * string fields. Each key is read in its own try block, so one missing key only swaps in that
 * field's fallback and leaves the rest intact. A null jsonObject also yields a record of all
 * fallbacks, because the resulting NullPointerException is caught field by field.
 */
package whatsapp.Status.sms.qutes;

import java.io.Serializable;

import org.json.JSONObject;

public final class DailyStatus implements Serializable
{
    /**
     * These initializers never survive construction: the constructor assigns every field either
     * the JSON value or a fallback.
     */
    private String status = "status";
    private String msg = "msg";

    String id = "ID";
    String emiId = "EmiId";
    String userName = "UserName";
    String languages = "Languages";
    String message = "Message";
    String date = "Date";
    String isLive = "IsLive";
    String isLiveMessage = "IsLiveMessage";
    String like = "Like";


    public DailyStatus(JSONObject jsonObject)
    {
        try {
            status = jsonObject.getString("status");
        } catch (Exception e1) {
            status = "";
        }
        try {
            msg = jsonObject.getString("msg");
        } catch (Exception e1) {
            msg = "";
        }
        try {
            id = jsonObject.getString("ID");
        } catch (Exception e1) {
            // id and like fall back to "0", unlike the empty string used for text fields, so they
            // stay parseable as numbers.
            id = "0";
        }
        try {
            emiId = jsonObject.getString("EmiId");
        } catch (Exception e1) {
            emiId = "00000000000";
        }
        try {
            userName = jsonObject.getString("UserName");
        } catch (Exception e1) {
            userName = "";
        }
        try {
            languages = jsonObject.getString("Languages");
        } catch (Exception e1) {
            languages = "";
        }
        try {
            message = jsonObject.getString("Message");
        } catch (Exception e1) {
            message = "";
        }
        try {
            date = jsonObject.getString("Date");
        } catch (Exception e1) {
            date = "";
        }
        try {
            isLive = jsonObject.getString("IsLive");
        } catch (Exception e1) {
            isLive = "";
        }
        try {
            isLiveMessage = jsonObject.getString("IsLiveMessage");
        } catch (Exception e1) {
            isLiveMessage = "";
        }
        try {
            like = jsonObject.getString("Like");
        } catch (Exception e1) {
            like = "0";
        }

    }
}
