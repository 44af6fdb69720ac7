/*
 * Sends a GET request and returns the response body as text. Failures give two distinct values: ""
 * when opening the connection fails and "-1" when reading fails. A blank body is retried
 * recursively while attempt is above zero, so attempt = 2 allows up to three requests. The last
 * call's result is returned even if it is still blank.
 */
package whatsapp.Status.sms.qutes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpRequester
{
    static String fetchUrl(String url, int attempt) throws IOException
    {
        // The setting status.server (e.g. http://127.0.0.1:8080) replaces each URL's scheme and host.
        String server = System.getProperty("status.server");
        // Only the leading scheme and host, with any port, are swapped; the path and query stay as
        // given.
        if (server != null) url = url.replaceFirst("^[a-z]+://[^/]+", server);
        DebugLogger.logWithTag("Request : ", url);

        String response = "-1";
        HttpURLConnection urlConn = null ;
        try
        {
            try
            {
                URL fileUrl = new URL(url);
                urlConn = (HttpURLConnection) fileUrl.openConnection();
                urlConn.setRequestMethod("GET");
                urlConn.setDoInput(true);
                urlConn.setDoOutput(false);
                urlConn.connect();
            }
            catch (IOException e)
            {
                DebugLogger.logWithTag("IOException : ", e.toString());
                // Returning here still runs the outer finally, which disconnects the connection.
                return "";
            }

            InputStream input = urlConn.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            StringBuffer buffer = new StringBuffer();
            int size = -1;
            char[] data = new char[1000];

            // read returns -1 at end of stream, which ends the loop.
            while((size = reader.read(data)) > 0)
            {
                buffer.append(new String(data, 0, size));
            }

            reader.close();

            response = buffer.toString();


            // Retry on an empty response while attempts remain
            if (attempt > 0)
            {
                if(response == null || response.trim().equals(""))
                {
                    // Each nested call opens and disconnects its own connection.
                    response = fetchUrl(url, attempt - 1);
                }
            }
        }
        catch(Exception e)
        {
            DebugLogger.log("HTTP Process Error 2 :" + e.toString());
            return "-1";
        }
        finally
        {
            // Also closes the body's stream when reading it failed.
            if (urlConn != null) urlConn.disconnect();
        }
        return response;
    }
}
