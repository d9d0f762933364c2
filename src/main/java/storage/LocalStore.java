/*
 * Opens the named local event database at the given schema version through SQLiteOpenHelper,
 * creating it on first open.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local event database of the given name and schema version.
 */
public final class LocalStore extends SQLiteOpenHelper {
    public LocalStore(Context context, int schemaVersion, String dbName) {
        // A null cursor factory uses the default cursors. Passing a higher version than the stored
        // one triggers onUpgrade, and a lower one makes the helper fail with a downgrade error.
        super(context, dbName, null, schemaVersion);
    }

    // No tables: nothing writes events here yet.
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Upgrades change nothing, because the database has no tables to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
