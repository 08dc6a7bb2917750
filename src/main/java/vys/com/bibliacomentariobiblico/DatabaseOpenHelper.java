/*
 * Opens "RV60.db" at version 1 through SQLiteAssetHelper, which copies the database bundled under
 * assets/databases on first use.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "RV60.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
