package whatsapp.Status.sms.qutes;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper that copies the bundled SQLite database out of the assets and opens it
 */
public final class AssetDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Static, so every helper instance shares one open connection. Each openDatabase call closes
     * and replaces it; its users read this field each time.
     */
    static SQLiteDatabase database;
    /**
     * The folder where the host keeps this app's databases, set by the constructor from the name
     * given to super, so the copied file and the opened file are the same.
     */
    private static String DB_PATH = "/data/data/whatsapp.Status.sms.qutes/databases/";
    public Context context;

    public AssetDatabaseHelper(Context context)
    {
        super(context, "wpdb.sqlite", null, 1);
        this.context = context;
        DB_PATH = context.getDatabasePath("wpdb.sqlite").getParent() + "/";
    }

    /**
     * Check if the SQLite DB is ready;
     * If it doesn't exist, create one & Copy it from the assets
     */
    public final void ensureDatabase() throws IOException
    {
        final String outFileName = DB_PATH + "wpdb.sqlite";
        File dbFile = new File(outFileName);

        // Copies only when the file is missing, so the bundled asset never replaces an existing
        // database.
        if (!dbFile.exists())
        {
            // Creates the databases directory and an empty file first, so FileOutputStream has a
            // place to write; that connection is closed before the copy replaces the file.
            this.getWritableDatabase().close();
            copyFromAssets();
        }
    }

    /**
     * Copy the SQLite source database from the
     * assets to the databases directory - giving our
     * application the access to our DB
     */

    private void copyFromAssets() throws IOException {
        InputStream dbInputStream;
        OutputStream dbOutputStream;

        dbInputStream = context.getAssets().open("wpdb.sqlite");
        final String outFileName = DB_PATH + "wpdb.sqlite";

        // Open the empty DB as the output stream
        dbOutputStream = new FileOutputStream(outFileName);

        // Transfer bytes to the output stream
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = dbInputStream.read(buffer)) > 0) {
            dbOutputStream.write(buffer, 0, length);
        }

        // Close our streams
        dbOutputStream.flush();
        dbOutputStream.close();
        dbInputStream.close();
    }

    // Open the database
    public static void openDatabase() throws SQLException
    {
        final String myPath = DB_PATH + "wpdb.sqlite";
        // Opens the copied file directly, not through getWritableDatabase.
        if (database != null) database.close();
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public final synchronized void close()
    {
        // Closes the shared static connection, which other helper instances also use.
        if (database != null) database.close();
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) { }

    @Override
    public final void onUpgrade(SQLiteDatabase dB, int oldVersion, int newVersion)  { }
}
