/*
 * Static helpers that turn arguments into request bodies. Each puts its fields in an inner JSON
 * object, nests it under the key "req" and returns the serialized text; for example,
 * buildMyUpdatedStatusRequest("42") gives {"req":{"ImeiId":"42"}}. Exceptions are caught, so each
 * method returns a string rather than throwing. If an exception occurred before nesting, the
 * result is "{}".
 */
package whatsapp.Status.sms.qutes;

import org.json.JSONObject;

public final class RequestBuilder
{
    public static String buildPackageRequest(String packageName)
    {
        JSONObject jObjReq = new JSONObject();

        try
        {
            JSONObject jObj = new JSONObject();
            // The key is sent exactly as spelled, including the capital A.
            jObj.put("PackageNAme", packageName);

            jObjReq.put("req", jObj);
        }
        catch(Exception e){}

        return jObjReq.toString();
    }


    public static String buildUpdateDataRequest(String id, String imeiId, String type, String name, String quotes)
    {
        JSONObject jObjReq = new JSONObject();

        try
        {
            JSONObject jObj = new JSONObject();
            // A null argument is not sent, because JSONObject.put with a null value removes the
            // key instead of storing null.
            jObj.put("Id", id);
            jObj.put("ImeiId", imeiId);
            jObj.put("Type", type);
            jObj.put("Name", name);
            jObj.put("Quotes", quotes);

            jObjReq.put("req", jObj);
        }
        catch(Exception e)
        {
            DebugLogger.log("Error in UpdateDataBaseRequest() :" + e.toString());
        }
        // Logs the full request body, including the Quotes text.
        DebugLogger.log("UpdateDataBaseRequest() :  " + jObjReq.toString());
        return jObjReq.toString();
    }


    public static String buildDailyStatusRequest(String date, int offset)
    {
        JSONObject jObjReq = new JSONObject();

        try
        {
            JSONObject jObj = new JSONObject();
            jObj.put("Date", date);
            // offset goes out as a JSON number under the key offSet, for example
            // {"req":{"Date":"d","offSet":20}}.
            jObj.put("offSet", offset);

            jObjReq.put("req", jObj);
        }
        catch(Exception e)
        {
            DebugLogger.log("Error in getDailyStatusRequest() :" + e.toString());
        }
        DebugLogger.log("getDailyStatusRequest() :  " + jObjReq.toString());
        return jObjReq.toString();
    }


    public static String buildAddDataRequest(String imeiId, String type, String name, String quotes)
    {
        JSONObject jObjReq = new JSONObject();

        try
        {
            JSONObject jObj = new JSONObject();
            // Same fields as the update request, minus Id.
            jObj.put("ImeiId", imeiId);
            jObj.put("Type", type);
            jObj.put("Name", name);
            jObj.put("Quotes", quotes);

            jObjReq.put("req", jObj);
        }
        catch(Exception e)
        {
            DebugLogger.log("Error in addDataBaseRequest() :" + e.toString());
        }
        DebugLogger.log("addDataBaseRequest() :  " + jObjReq.toString());
        return jObjReq.toString();
    }


    public static String buildMyUpdatedStatusRequest(String imeiId)
    {
        JSONObject jObjReq = new JSONObject();

        try
        {
            JSONObject jObj = new JSONObject();
            jObj.put("ImeiId", imeiId);

            jObjReq.put("req", jObj);
        }
        catch(Exception e)
        {
            DebugLogger.log("Error in getMyUpdatedStatusRequest() :" + e.toString());
        }
        DebugLogger.log("getMyUpdatedStatusRequest() :  " + jObjReq.toString());
        return jObjReq.toString();
    }
}
