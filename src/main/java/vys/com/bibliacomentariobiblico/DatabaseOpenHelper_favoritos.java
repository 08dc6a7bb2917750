package vys.com.bibliacomentariobiblico;

import android.content.Context;

/**
 * Opens the asset-packaged database "favoritos" (no file extension) through the library helper;
 * the version stays 1, so no upgrade step runs.
 */
public class DatabaseOpenHelper_favoritos extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

    private static final String DATABASE_NAME = "favoritos";
    private static final int DATABASE_VERSION = 1;

    /**
     * Uses the same library helper as the other databases, but this file name carries no ".db"
     * extension.
     */
    public DatabaseOpenHelper_favoritos(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }
}
