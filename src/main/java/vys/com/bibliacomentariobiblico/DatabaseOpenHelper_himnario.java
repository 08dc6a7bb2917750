/*
 * Opens the bundled hymn database "himnos.db" at version 1, using the same asset-backed SQLite
 * helper library as the favorites helper.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;

public class DatabaseOpenHelper_himnario extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {
    private static final String DATABASE_NAME = "himnos.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper_himnario(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }
}
