/*
 * Stand-in for the app's status server, which is not to be had: a small working HTTP server on
 * 127.0.0.1 that serves the five paths the app calls from the statuses it stores (a seed file given
 * at start, plus what the app sends). Each request carries its JSON in the query parameter str;
 * each answer is {"res":{...}} in the keys the app reads.
 */
package statusserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain ServerSocket takes the request line that the app sends unencoded, which stricter HTTP
 * servers refuse. The seed is {"pageSize":n,"statuses":[{...}]}, each status in the server's keys
 * (ID, EmiId, UserName, Languages, Message, Date, IsLive, IsLiveMessage, Like); a status may give
 * "daysAgo" instead of Date.
 */
public final class StatusServer {
    private static final String[] KEYS = {"EmiId", "UserName", "Languages", "Message", "Date", "IsLive",
            "IsLiveMessage", "Like"};

    private final List<JSONObject> statuses = new ArrayList<>();
    private final int pageSize;
    private final ServerSocket socket;

    public StatusServer(File seed) throws IOException, JSONException {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        pageSize = json.getInt("pageSize");
        JSONArray seeded = json.getJSONArray("statuses");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject in = seeded.getJSONObject(i);
            if (in.has("daysAgo")) {
                in.put("Date", appDate(LocalDate.now().minusDays(in.getInt("daysAgo"))));
            }
            store(in);
        }
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve, "status-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The address to give the app's setting status.server. */
    public String address() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    /** A date in the form the app asks for: the day in two digits, the month in as few as it needs. */
    static String appDate(LocalDate date) {
        return String.format("%02d-%d-%d", date.getDayOfMonth(), date.getMonthValue(), date.getYear());
    }

    private synchronized JSONObject store(JSONObject in) throws JSONException {
        JSONObject status = new JSONObject();
        status.put("ID", String.valueOf(statuses.size() + 1));
        for (String key : KEYS) {
            if (in.has(key)) {
                status.put(key, in.getString(key));
            }
        }
        statuses.add(status);
        return status;
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String[] requestLine = reader.readLine().split(" ");
                while (!reader.readLine().isEmpty()) {
                    // Headers are not needed.
                }
                int query = requestLine[1].indexOf("?str=");
                String path = requestLine[1].substring(0, query < 0 ? requestLine[1].length() : query);
                String str = query < 0 ? "{}" : URLDecoder.decode(requestLine[1].substring(query + 5), "UTF-8");
                String body = answer(path, new JSONObject(str).optJSONObject("req"));
                byte[] bytes = (body == null ? "Not Found" : body).getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(((body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                        + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (IOException | JSONException | RuntimeException e) {
                if (!socket.isClosed()) {
                    System.err.println("status-server: " + e);
                }
            }
        }
    }

    /** The answer to a request on path, or null for a path this server does not serve. */
    synchronized String answer(String path, JSONObject req) throws JSONException {
        JSONObject res = new JSONObject();
        if (req == null) {
            req = new JSONObject();
        }
        switch (path) {
            case "/statusDatabase/NewLimitForStatus.php":
                res.put("Value", String.valueOf(pageSize));
                break;
            case "/statusDatabase/NewGetDailyStatus.php":
                dailyStatuses(req.optString("Date"), req.optInt("offSet"), res);
                break;
            case "/appDatabase/NewAddDatabase.php": {
                JSONObject status = new JSONObject();
                status.put("EmiId", req.optString("ImeiId"));
                status.put("UserName", req.optString("Name"));
                status.put("Languages", req.optString("Type"));
                status.put("Message", req.optString("Quotes"));
                status.put("Date", appDate(LocalDate.now()));
                status.put("IsLive", "1");
                status.put("IsLiveMessage", "");
                status.put("Like", "0");
                store(status);
                res.put("status", "1").put("msg", "Your status is sent. It shows to other users once it is reviewed.");
                break;
            }
            case "/appDatabase/NewGetMyUpdatedStatus.php":
                myStatuses(req.optString("ImeiId"), res);
                break;
            case "/statusDatabase/NewUpdateDatabase.php":
                update(req, res);
                break;
            default:
                return null;
        }
        return new JSONObject().put("res", res).toString();
    }

    /** The live statuses of date by ID, one page from offset on. */
    private void dailyStatuses(String date, int offset, JSONObject res) throws JSONException {
        List<JSONObject> live = new ArrayList<>();
        for (JSONObject status : statuses) {
            if (status.optString("Date").equals(date) && status.optString("IsLive").equals("0")) {
                live.add(status);
            }
        }
        live.sort((a, b) -> Integer.compare(a.optInt("ID"), b.optInt("ID")));
        if (offset < live.size()) {
            JSONArray page = new JSONArray();
            for (JSONObject status : live.subList(offset, Math.min(offset + pageSize, live.size()))) {
                page.put(status);
            }
            res.put("status", "1").put("dailystatus", page);
        } else if (offset == 0) {
            res.put("status", "0").put("msg", "No Status Found For " + date + ".");
        } else {
            res.put("status", "2").put("msg", "");
        }
    }

    /** The statuses that the device imeiId sent, in the keys of the My Status list. */
    private void myStatuses(String imeiId, JSONObject res) throws JSONException {
        JSONArray mine = new JSONArray();
        for (JSONObject status : statuses) {
            if (status.optString("EmiId").equals(imeiId)) {
                mine.put(new JSONObject()
                        .put("id", status.optString("ID"))
                        .put("emiid", status.optString("EmiId"))
                        .put("UserName", status.optString("UserName"))
                        .put("Languages", status.optString("Languages"))
                        .put("Message", status.optString("Message"))
                        .put("install_date", status.optString("Date"))
                        .put("isLive", status.optString("IsLive"))
                        .put("isLiveMessage", status.optString("IsLiveMessage"))
                        .put("Like", status.optString("Like", "0")));
            }
        }
        if (mine.length() == 0) {
            res.put("status", "0").put("msg", "You have not sent any status yet.");
        } else {
            res.put("status", "1").put("myupdatedstatus", mine);
        }
    }

    /** Changes a status that this device sent and puts it back under review. */
    private void update(JSONObject req, JSONObject res) throws JSONException {
        for (JSONObject status : statuses) {
            if (status.optString("ID").equals(req.optString("Id"))
                    && status.optString("EmiId").equals(req.optString("ImeiId"))) {
                status.put("Languages", req.optString("Type"));
                status.put("UserName", req.optString("Name"));
                status.put("Message", req.optString("Quotes"));
                status.put("IsLive", "1");
                status.put("IsLiveMessage", "");
                res.put("status", "1").put("msg", "Your status is updated. It shows to other users once it is reviewed.");
                return;
            }
        }
        res.put("status", "0").put("msg", "This device has no such status.");
    }
}
