package vys.com.bibliacomentariobiblico;

import android.content.Context;

/**
 * The database helpers in this package extend the library class by its full name, not this one.
 * This constructor keeps none of its arguments.
 */
public class SQLiteAssetHelper {
    public SQLiteAssetHelper(Context context, String dbName, Object o, int databaseVersion) {
    }
}
