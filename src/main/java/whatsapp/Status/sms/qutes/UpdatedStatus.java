/*
 * Holds one status record built from a JSON object, with every field kept as a string. Being
 * Serializable lets the whole object travel as an Intent extra to the edit screen.
 */
package whatsapp.Status.sms.qutes;

import java.io.Serializable;

import org.json.JSONObject;

public final class UpdatedStatus implements Serializable {
    String statusId = "";
    String userName = "";
    String languages = "";
    String message = "";
    String installDate = "";
    String isLive = "";
    String liveMessage = "";
    String likeCount = "";

    private String emiId = "";

    /**
     * Each key is read in its own try, so a missing key leaves only that field at its fallback.
     * JSONObject.getString throws for an absent key and turns a number into text. So {"Like": 12}
     * gives likeCount "12", no Like key gives "0", and every other absent key gives an empty
     * string.
     */
    public UpdatedStatus(JSONObject jsonObject) {
        try {
            this.statusId = jsonObject.getString("id");
        } catch (Exception e) {
            this.statusId = "";
        }
        try {
            this.emiId = jsonObject.getString("emiid");
        } catch (Exception e) {
            this.emiId = "";
        }

        try {
            this.userName = jsonObject.getString("UserName");
        } catch (Exception e) {
            this.userName = "";
        }
        try {
            this.languages = jsonObject.getString("Languages");
        } catch (Exception e) {
            this.languages = "";
        }
        try {
            this.message = jsonObject.getString("Message");
        } catch (Exception e) {
            this.message = "";
        }
        try {
            this.installDate = jsonObject.getString("install_date");
        } catch (Exception e) {
            this.installDate = "";
        }
        try {
            this.isLive = jsonObject.getString("isLive");
        } catch (Exception e) {
            this.isLive = "";
        }
        try {
            this.liveMessage = jsonObject.getString("isLiveMessage");
        } catch (Exception e) {
            this.liveMessage = "";
        }
        try {
            this.likeCount = jsonObject.getString("Like");
        } catch (Exception e) {
            this.likeCount = "0";
        }
    }
}
