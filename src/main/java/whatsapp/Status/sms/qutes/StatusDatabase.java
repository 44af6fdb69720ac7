package whatsapp.Status.sms.qutes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local store of the statuses that the new statuses tab loaded, in position_table.
 */
public final class StatusDatabase {
    /** position_table's columns in order; "like" is an SQL keyword and stays quoted. */
    private static final String[] COLUMNS = {"id", "emiId", "userName", "language", "message", "date",
            "isLive", "isLiveMessage", "\"like\"", "status"};

    private final SQLiteOpenHelper helper;
    SQLiteDatabase database;

    public StatusDatabase(Context context) {
        helper = new SQLiteOpenHelper(context, "statuses.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE position_table (id INTEGER, emiId TEXT, userName TEXT, language TEXT,"
                        + " message TEXT, date TEXT, isLive TEXT, isLiveMessage TEXT, \"like\" TEXT, status TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    /** Every row, in the order they were stored. */
    public Cursor query(String table) {
        return query(table, null);
    }

    public Cursor query(String table, String where) {
        return database.query(table, null, where, null, null, null, "rowid");
    }

    /** The values fill the table's first columns in order. */
    public void insert(String table, String[] values) {
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            columns.append(i == 0 ? "" : ",").append(COLUMNS[i]);
            marks.append(i == 0 ? "?" : ",?");
        }
        database.execSQL("INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")", values);
    }
}
