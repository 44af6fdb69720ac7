/*
 * Parses server replies whose payload sits under a top-level "res" object. The two list parsers
 * clear and then refill the static status and message fields from res. Those fields therefore hold
 * only the most recent list parse's values and must be read right after it. Each list parser
 * returns null for an unusable reply and keeps a null slot for any array element that is not an
 * object.
 */
package whatsapp.Status.sms.qutes;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseParser
{
    /**
     * parseAddDataBaseResponse leaves these untouched.
     */
    public static String status = "";
    public static String message = "";


    /* duplicated*/
    public static ArrayList<DailyStatus> parseDailyStatuses(String response)
    {
        // Created only once the array is found, so null means no usable reply while an empty list
        // means zero entries.
        ArrayList<DailyStatus> statuses = null;

        try
        {
            status = "";
            message = "";
            JSONObject jObj = new JSONObject(response);
            if(!jObj.has("res"))
            {
                return null;
            }
            JSONObject jObjRes = jObj.getJSONObject("res");
            if(jObjRes.has("status"))
            {
                status = jObjRes.getString("status");
                // msg is read only when status is present.
                if(jObjRes.has("msg"))
                {
                    message = jObjRes.getString("msg");
                }
            }

            // A missing array throws into the outer catch. Null is then returned, while status and
            // message keep what was just read.
            JSONArray arr = jObjRes.getJSONArray("dailystatus");

            statuses = new ArrayList<DailyStatus>();
            for(int i = 0; i < arr.length(); i++)
            {
                try
                {
                    statuses.add(new DailyStatus(arr.getJSONObject(i)));
                }
                catch(Exception e)
                {
                    // Keeps indices aligned with the server array. The DailyStatus constructor
                    // catches its own errors, so only a non-object element lands here.
                    statuses.add(null);
                    DebugLogger.log("Error in readGetDailyStatusResponse() inside for :" + e.toString());
                }
            }
        }
        catch(Exception e)
        {
            DebugLogger.log("Error in readGetDailyStatusResponse() :" + e.toString());
        }
        return statuses;
    }


    public static AddDataResponse parseAddDataBaseResponse(String response)
    {
        AddDataResponse resp = null;

        try
        {
            JSONObject jObj = new JSONObject(response);
            JSONObject jObjRes = jObj.getJSONObject("res");

            // Any exception, including one from the AddDataResponse constructor, leaves resp null.
            resp = new AddDataResponse(jObjRes);
        }
        catch(Exception e)
        {
            DebugLogger.log("Error in readAddDataBaseResponse() :" + e.toString());
        }
        return resp;
    }


    public static ArrayList<UpdatedStatus> parseMyUpdatedStatuses(String response)
    {
        ArrayList<UpdatedStatus> statuses = null;

        try
        {
            status = "";
            message = "";
            JSONObject jObj = new JSONObject(response);
            if(!jObj.has("res"))
            {
                return null;
            }
            JSONObject jObjRes = jObj.getJSONObject("res");
            if(jObjRes.has("status"))
            {
                status = jObjRes.getString("status");
                if(jObjRes.has("msg"))
                {
                    message = jObjRes.getString("msg");
                }
            }

            // Same flow as the daily list, reading the myupdatedstatus array instead.
            JSONArray arr = jObjRes.getJSONArray("myupdatedstatus");
            statuses = new ArrayList<UpdatedStatus>();
            for(int i = 0; i < arr.length(); i++)
            {
                try
                {
                    statuses.add(new UpdatedStatus(arr.getJSONObject(i)));
                }
                catch(Exception e)
                {
                    statuses.add(null);
                    DebugLogger.log("Error in readMyUpdatedStatus() inside for :" + e.toString());
                }
            }
        }
        catch(Exception e)
        {
            DebugLogger.log("Error in readMyUpdatedStatus() :" + e.toString());
        }
        return statuses;
    }
}
