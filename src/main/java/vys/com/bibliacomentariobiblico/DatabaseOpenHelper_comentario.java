/*
 * Opens "CBA-c.commentaries.db" at version 1 through SQLiteAssetHelper, which copies the bundled
 * asset database on first use.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper_comentario extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "CBA-c.commentaries.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper_comentario(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
