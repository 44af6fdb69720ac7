/*
 * Shows a paged list of daily statuses from a web service for the date two days before today, and
 * lets the user open, copy or share any of them. When the device is online, StatusLimitTask first
 * fetches the page size and saves it in preferences, then starts LoadStatusTask for the first
 * page. Each page with status "1" starts a MoreStatusTask for the next offset, so pages chain one
 * after another until the server reports "2" or a request fails. The tasks share allStatuses (the
 * latest page), displayedStatuses (the accumulated list behind the adapter) and the static status
 * and message that ResponseParser sets on each parse. After each page is shown, syncStatusesWithDb
 * copies it into the local position_table when it is newer than the stored rows.
 */
package whatsapp.Status.sms.qutes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusListFragment extends android.support.v4.app.Fragment implements AdapterView.OnItemClickListener {



    /**
     * The list that holds either status rows or a single message row; the click listener is set
     * only while it holds real statuses.
     */
    ListView statusList;

    DailyStatusAdapter adapter;
    /**
     * allStatuses is replaced by every parsed page. displayedStatuses is the growing list whose
     * positions onItemClick reads.
     */
    ArrayList<DailyStatus> allStatuses, displayedStatuses;
    /**
     * Raw page-size value that StatusLimitTask reads from the server response.
     */
    String statusLimit;
    /**
     * Starting offset for the first page. The tasks keep and advance their own copies, so this
     * field stays 0.
     */
    private int offset = 0;
    PreferenceStore prefs;

    /**
     * Date parameter for every page request, built in onCreateView as a padded day, an unpadded
     * month and a four-digit year.
     */
    String dateText = "";

    int screenWidth, screenHeight;
    /**
     * Rows read back from position_table by syncStatusesWithDb; null when the table returned no
     * rows.
     */
    ArrayList<StatusEntry> storedStatuses;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.fragment_listdisplay_updated, container, false);

        prefs = new PreferenceStore(getActivity());
        statusList = (ListView) view.findViewById(R.id.lvNewUpdatedStatus);

        Calendar cal = Calendar.getInstance();

        cal.setTime(new Date());

        // Statuses are requested starting from two days ago
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 2);

        // Calendar is lenient by default, so a negative day rolls back into the previous month; in
        // a non-leap year the 1st of March becomes the 27th of February.
        Date date = cal.getTime();

        // getDate gives the day of the month without padding, which the chain below pads to two
        // digits.
        String dayOfMonth = String.valueOf(date.getDate());

        // Zero-pad single digit days
        String day = dayOfMonth.equalsIgnoreCase("1") ? "01" : dayOfMonth
                .equalsIgnoreCase("2") ? "02" : dayOfMonth
                .equalsIgnoreCase("3") ? "03" : dayOfMonth
                .equalsIgnoreCase("4") ? "04" : dayOfMonth
                .equalsIgnoreCase("5") ? "05" : dayOfMonth
                .equalsIgnoreCase("6") ? "06" : dayOfMonth
                .equalsIgnoreCase("7") ? "07" : dayOfMonth
                .equalsIgnoreCase("8") ? "08" : dayOfMonth
                .equalsIgnoreCase("9") ? "09" : dayOfMonth;

        // getMonth is zero-based and getYear counts from 1900, hence the +1 and +1900. Only the
        // day is padded, so day 7 of the third month gives "07-3-" followed by the year.
        dateText = day + "-" + String.valueOf(date.getMonth() + 1) + "-"
                + String.valueOf(date.getYear() + 1900);


        // Nothing is requested offline. The single message row has its click listener removed
        // because onItemClick would otherwise index displayedStatuses, which is still null.
        if(ConnectionChecker.isConnected(getActivity())) {

            // Starts the chain: page size first, then the first page, then the following pages.
            new StatusLimitTask().execute("");

        }
        else {
            statusList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[]{"For Getting Daily New Status You Have Required Internet Connection."}));
            statusList.setOnItemClickListener(null);
        }




        return view;
    }


    /**
     * Loads the first page behind a blocking progress dialog, sets up the adapter and hands the
     * next offset to MoreStatusTask.
     */
    public final class LoadStatusTask extends AsyncTask<Object, Object, String> {

        ProgressDialog progressDialog;

        /**
         * This task's own offset, which moves forward by one page size after a successful page.
         */
        private int offset;

        private String query;

        public LoadStatusTask(String dateText, int offset) {
            this.query = dateText;
            this.offset = offset;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();

            progressDialog = ProgressDialog.show(getActivity(), "",
                    "Loading Status...");
            progressDialog.show();
        }

        @Override
        protected final String doInBackground(Object... params) {
            return fetchStatusPage();
        }

        /**
         * Builds the request from the date and offset, URL-encodes it as UTF-8 and fetches it. An
         * IOException becomes "-1", which onPostExecute treats as a failure.
         */
        private String fetchStatusPage() {
            String requestString = RequestBuilder.buildDailyStatusRequest(this.query, this.offset);

            String dailyStatuses;
            try {
                dailyStatuses = HttpRequester.fetchUrl("http://status-service.example/statusDatabase/NewGetDailyStatus.php?str="
                        + URLEncoder.encode(requestString, "utf-8"), 2);
            } catch (IOException e) {
                e.printStackTrace();
                dailyStatuses = "-1";
            }
            DebugLogger.log("@ Response GetDailyStatus :: " + dailyStatuses);


            return dailyStatuses;
        }

        @Override
        protected final void onPostExecute(String result) {
            super.onPostExecute(result);
            // A "-1", empty or whitespace-only response goes to the else branch and shows the
            // generic error row.
            if (!result.equals("-1") && result != ""
                    && result.trim().length() > 0) {

                DebugLogger.log("@ Response onPostExecute :: " + result);

                // Parsing also sets ResponseParser.status and message, which the three checks
                // below read: "0" shows the server message as the only row, "1" carries data and
                // "2" means no more pages.
                allStatuses = ResponseParser.parseDailyStatuses(result);

                if (ResponseParser.status.equals("0")) {
                    progressDialog.dismiss();

                    statusList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[]{ResponseParser.message.toString().trim()}));
                    statusList.setOnItemClickListener(null);

                }
                if (ResponseParser.status.equals("1")) {

                    progressDialog.dismiss();

                    DebugLogger.logWithTag("getDailyStatusClassPackages", ""
                            + allStatuses.size());


                    adapter = new DailyStatusAdapter(getActivity(), allStatuses, "font.ttf");
                    statusList.setAdapter(adapter);
                    // displayedStatuses now refers to the same list the adapter was built with, so
                    // later pages appended to it show up after notifyDataSetChanged, even though
                    // allStatuses is replaced by each new page.
                    displayedStatuses = allStatuses;
                    // Advances by the page size saved in preferences; with a limit of 20, offset 0
                    // becomes 20 for the next request. A non-numeric value throws
                    // NumberFormatException here.
                    this.offset += Integer.parseInt(prefs.getStatusLimit()
                            .toString().trim());

                    statusList.setOnItemClickListener(StatusListFragment.this);

                    // Stores just this page, because syncStatusesWithDb reads allStatuses.
                    syncStatusesWithDb();

                    // Continue loading the following pages in the background
                    new MoreStatusTask(this.query, this.offset).execute("");

                }
                // Nothing was loaded, so the toast reads "Total 0 Status Loaded." followed by the
                // server message.
                if (ResponseParser.status.equals("2")) {
                    progressDialog.dismiss();
                    // The first page already ends the data, so nothing has been loaded.
                    displayedStatuses = new ArrayList<DailyStatus>();

                    Toast toast = Toast.makeText(getActivity(), "Total "+ displayedStatuses.size() +" Status Loaded."+ResponseParser.message.toString().trim(),Toast.LENGTH_LONG);

                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();




                }
            } else {
                progressDialog.dismiss();

                // Replaces the list with a single error row and turns off clicks so no status
                // lookup happens.
                statusList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[]{"Something Went Wrong.Please Try Again after Sometimes."}));
                statusList.setOnItemClickListener(null);

            }

        }

    }

    /**
     * Loads each page after the first without a dialog and appends it to the list already on
     * screen, then queues itself again for the next offset.
     */
    public final class MoreStatusTask extends
            AsyncTask<Object, Object, String> {

        private int offset;

        private String query;

        public MoreStatusTask(String dateText, int offset) {
            this.query = dateText;
            this.offset = offset;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected final String doInBackground(Object... params) {
            return fetchStatusPage();
        }

        /**
         * Same request and error mapping as the first-page fetch, using this task's date and
         * offset.
         */
        private String fetchStatusPage() {
            String requestString = RequestBuilder.buildDailyStatusRequest(this.query, this.offset);

            String dailyStatuses;
            try {
                dailyStatuses = HttpRequester.fetchUrl("http://status-service.example/statusDatabase/NewGetDailyStatus.php?str="
                        + URLEncoder.encode(requestString, "utf-8"), 2);
            } catch (IOException e) {
                e.printStackTrace();
                dailyStatuses = "-1";
            }
            DebugLogger.log("@ Response GetDailyStatus :: " + dailyStatuses);


            return dailyStatuses;
        }

        @Override
        protected final void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!result.equals("-1") && result != ""
                    && result.trim().length() > 0) {
                DebugLogger.log("@ Response onPostExecute :: " + result);

                // allStatuses now holds only this page, while displayedStatuses keeps everything
                // shown so far.
                allStatuses = ResponseParser.parseDailyStatuses(result);

                // A "0" during paging replaces the whole list, including pages already loaded,
                // with the server message.
                if (ResponseParser.status.equals("0")) {

                    statusList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[]{ResponseParser.message.toString().trim()}));
                    statusList.setOnItemClickListener(null);

                }
                if (ResponseParser.status.equals("1")) {
                    // Adds the page to the list the adapter shows; notifyDataSetChanged then
                    // redraws it.
                    displayedStatuses.addAll(allStatuses);
                    DebugLogger.logWithTag("getDailyStatusClassPackages" + "temp",
                            "" + displayedStatuses.size());

                    adapter.notifyDataSetChanged();
                    // Offset 20 becomes 40 with a limit of 20, so each queued task asks for the
                    // next page.
                    this.offset += Integer.parseInt(prefs.getStatusLimit()
                            .toString().trim());

                    syncStatusesWithDb();

                    // Keep requesting pages until the server reports the end
                    new MoreStatusTask(this.query, this.offset).execute("");

                }
                // The chain stops here because no further task is started. The toast shows the
                // running total, for example 60 after three full pages of 20.
                if (ResponseParser.status.equals("2")) {

                    Toast toast = Toast.makeText(getActivity(), "Total "+ displayedStatuses.size() +" Status Loaded."+ResponseParser.message.toString().trim(), Toast.LENGTH_LONG);

                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else {

                // A failed page discards the rows already shown and leaves only the error row.
                statusList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[]{"Something Went Wrong.Please Try Again after Sometimes."}));
                statusList.setOnItemClickListener(null);

            }

        }

    }



    /**
     * Fetches the page size that every later page request uses, then starts the first page load.
     */
    final class StatusLimitTask extends AsyncTask<Object, Object, String> {
        ProgressDialog progressDialog;


        public StatusLimitTask() {

        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(getActivity(), "",
                    "Wait a Second For Connection...");
            progressDialog.show();
        }

        @Override
        protected final String doInBackground(Object... params) {
            return fetchStatusLimit();
        }

        /**
         * Sends the package name as the request, built with RequestBuilder and added to the URL
         * without encoding. On IOException the result stays empty, which onPostExecute treats as a
         * failure.
         */
        private String fetchStatusLimit() {
            String requestString = RequestBuilder.buildPackageRequest(getActivity()
                    .getPackageName());

            String result = "";
            try {
                result = HttpRequester
                        .fetchUrl(
                                "http://status-service.example/statusDatabase/NewLimitForStatus.php?str="
                                        + requestString, 2);

            } catch (IOException e) {
                e.printStackTrace();

            }

            return result;
        }

        @Override
        protected final void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!result.equals("-1") && result != ""
                    && result.trim().length() > 0) {
                DebugLogger.logWithTag("result", result);
                progressDialog.dismiss();


                JSONObject object;
                try {
                    // Expects a JSON object whose "res" object has a "Value" field holding the
                    // page size.
                    object = new JSONObject(result);
                    JSONObject messageResponse = object.getJSONObject("res");

                    statusLimit = messageResponse.getString("Value").toString()
                            .trim();

                    DebugLogger.logWithTag("StatusLimit", statusLimit);


                    String limit = statusLimit.toString().trim();
                    // commit writes synchronously, so the page size is saved before LoadStatusTask
                    // starts. That task reads it back through prefs.getStatusLimit after its first
                    // page.
                    prefs.preferences.edit().putString(prefs.statusLimitKey, limit).commit();

                    // The fragment's offset is still 0 here, so loading starts at the first page.
                    new LoadStatusTask(dateText, offset).execute("");
                } catch (JSONException e) {

                    // On malformed JSON the dialog is already gone and no page load starts, so the
                    // list stays empty.
                    e.printStackTrace();

                }
            } else {
                progressDialog.dismiss();

                statusList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[]{"Something Went Wrong.Please Try Again after Sometimes."}));
                statusList.setOnItemClickListener(null);

            }

        }

    }
    /**
     * Opens a full-screen translucent dialog for the tapped status. position indexes
     * displayedStatuses, which lines up with the adapter because both use the same list.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


        Dialog dailog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        // The feature has to be requested before setContentView.
        dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailog.setCancelable(true);
        dailog.setContentView(R.layout.dailog_databaseuserstatusfullview);
        // Set after setContentView so the window is full width and only as tall as its content.
        dailog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        Button btnShare = (Button) dailog.findViewById(R.id.btnShare);
        Button btnCopy = (Button) dailog.findViewById(R.id.btnCopy);


        TextView postedby = (TextView) dailog.findViewById(R.id.tvPostedBy);

        TextView massageview = (TextView) dailog.findViewById(R.id.tvFullStatus);

        postedby.setText("Posted By :-\u00a0"+ displayedStatuses.get(position).userName.toString().trim());

        massageview.setText(displayedStatuses.get(position).message.toString().trim());

        // The font is loaded from assets on every tap and applied to both texts and both buttons.
        Typeface fontfort = Typeface.createFromAsset(getActivity().getAssets(), "font.ttf");
        postedby.setTypeface(fontfort);
        massageview.setTypeface(fontfort);
        btnCopy.setTypeface(fontfort);
        btnShare.setTypeface(fontfort);
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {



                // Uses the text-only setText of android.content.ClipboardManager to copy the
                // trimmed message.
                ClipboardManager clipboard = (ClipboardManager) getActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(displayedStatuses.get(position).message.toString().trim());
                Toast.makeText(getActivity(), "Status Copied", Toast.LENGTH_SHORT).show();

            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public final void onClick(View v) {


                // The item index chosen in the dialog selects the branch below: 0 adds the app's
                // store address, 1 sends the message only.
                final String[] items = {"Share with app link", "Share without app link"};


                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.select_dialog_item, items);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int item) {


                        Log.e("Selected Item", String.valueOf(item));

                        if (item == 0) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            // The store address is built from this app's package name, so it
                            // points at whichever package runs the code.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + displayedStatuses.get(position).message.toString().trim() + "\n" + "\n" + "For More Status Install Below App" + "\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                            sendIntent.setType("text/plain");
                            startActivity(Intent.createChooser(sendIntent, "Choose One"));
                        }
                        if (item == 1) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + displayedStatuses.get(position).message.toString().trim());
                            sendIntent.setType("text/plain");
                            startActivity(Intent.createChooser(sendIntent, "Choose One"));

                        }


                    }
                });
                AlertDialog alert = builder.create();
                // Requested before show, because window features cannot be changed once the dialog
                // is shown.
                alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.x = screenWidth / 4;
                lp.y = screenHeight / 5;

                alert.setCancelable(true);
                // The share choice can be dismissed with back but not by touching outside it.
                alert.setCanceledOnTouchOutside(false);
                alert.show();

            }
        });
        dailog.show();


    }

    /**
     * Stores the loaded statuses in the local database when they are newer
     * than the last stored entry.
     */
    public final void syncStatusesWithDb() {

        StatusDatabase db = new StatusDatabase(getActivity());
        db.open();
        try {
            Cursor c = db.query("position_table");
            // A null or empty cursor sets storedStatuses to null, which later stands for an empty
            // table with last id 0.
            if (c != null && c.getCount() > 0) {

                storedStatuses = new ArrayList<>();

                // Columns 0 to 9 map in order onto the StatusEntry fields. Column 0 is the integer
                // id used for the comparison below.
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

                    StatusEntry entry = new StatusEntry();

                    entry.id = c.getInt(0);
                    entry.emiId = c.getString(1);
                    entry.userName = c.getString(2);
                    entry.languages = c.getString(3);
                    entry.message = c.getString(4);
                    entry.date = c.getString(5);
                    entry.isLive = c.getString(6);
                    entry.isLiveMessage = c.getString(7);
                    entry.like = c.getString(8);
                    entry.status = c.getString(9);

                    storedStatuses.add(entry);
                }
                c.close();
            } else {
                storedStatuses = null;
                DebugLogger.log("n0 data found");
                if (c != null)
                    c.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The read connection is closed before a separate connection is opened for inserts.
        db.database.close();

        int lastStatusId = 0;

        if (storedStatuses == null)
            lastStatusId = 0;
        else
            lastStatusId = storedStatuses.get(storedStatuses.size() - 1).id;
        // The first row of the current page is compared with the id of the last stored row.
        // With a stored value of 120, a page starting at 125 is inserted, and one starting at 118
        // is not.
        int currentStatusId = Integer.parseInt(allStatuses.get(0).id.toString().trim());

        if (currentStatusId > lastStatusId || lastStatusId == 0) {
            // Each row is inserted in page order, with nine values taken from the DailyStatus
            // fields.
            if (allStatuses != null && allStatuses.size() > 0) {
                StatusDatabase database = new StatusDatabase(getActivity());
                database.open();

                for (int i = 0; i < allStatuses.size(); i++) {
                    DailyStatus s = allStatuses.get(i);
                    database.insert("position_table", new String[]{s.id,
                            s.emiId, s.userName,
                            s.languages, s.message, s.date, s.isLive, s.isLiveMessage, s.like});
                }

                // This query only logs the row count after inserting; the cursor is closed right
                // away.
                Cursor c = database.query("position_table");
                if (c != null) {

                    DebugLogger.log("c.getCount() :: "
                            + c.getCount());

                    c.close();
                } else
                    DebugLogger.log("c is null");

                database.database.close();
            } else
                DebugLogger.logWithTag("Already available :: ",
                        " Already available");
        }
    }

}
