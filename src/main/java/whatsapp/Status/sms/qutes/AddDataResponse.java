package whatsapp.Status.sms.qutes;

import org.json.JSONObject;

/**
 * The server's answer to an added or updated status: res.status and res.msg.
 */
public final class AddDataResponse {
    String status;
    String message;

    public AddDataResponse(JSONObject res) {
        status = res.optString("status", "");
        message = res.optString("msg", "");
    }
}
