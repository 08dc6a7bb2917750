/*
 * Looks up hymns in the hymns table of the database opened by DatabaseOpenHelper_himnario. It
 * offers a loose search over number and title, an exact lookup by number, and the full list in
 * number order. Each query takes a database from the helper and returns an open Cursor for the
 * caller to close.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseAccess_himnario {
        private SQLiteOpenHelper openHelper;
        private SQLiteDatabase database;
        private static DatabaseAccess_himnario instance;
    DatabaseAccess_himnario(Context context) {
        this.openHelper = new DatabaseOpenHelper_himnario(context);
        }

        public static DatabaseAccess_himnario getInstance(Context context) {
            if (instance == null) {
                instance = new DatabaseAccess_himnario(context);
            }
            return instance;
        }

    //Abrir conexión a la Ba Sqlite sqliteasset

        public void open() {
            this.database = openHelper.getWritableDatabase();
        }

    //Cerrar Ba

        public void close() {
            if (database != null) {
                this.database.close();
            }
            openHelper.close();
        }
        public Cursor getHimno(String Himno) {
            SQLiteDatabase db = openHelper.getReadableDatabase();
            // Both columns are matched with the same pattern. Searching "12" returns up to 10 rows
            // whose _id or title contains "12", such as _id 12, 112 or 120.
            String rawQuery = "SELECT * FROM hymns where _id like ? or title like ? limit 10";
            String patron = "%" + Himno + "%";

            return db.rawQuery(rawQuery, new String[]{patron, patron});
        }
        public Cursor get_busca_Himno(String Himno) {
            SQLiteDatabase db = openHelper.getReadableDatabase();
            // Exact match on _id, returning at most one row.
            String rawQuery = "SELECT * FROM hymns where _id=? limit 1";
            Log.d(null,"SQL Himno: "+rawQuery);
            return db.rawQuery(rawQuery, new String[]{String.valueOf(Himno)});
        }

    public Cursor get_busca_Himno_all(){
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String rawQuery = "SELECT * FROM hymns order by _id";
        return db.rawQuery(rawQuery, null);
    }
}
