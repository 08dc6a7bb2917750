/*
 * Manages the bookmarks table "marcadores" in the database opened by DatabaseOpenHelper_favoritos:
 * listing all bookmarks, checking whether one verse is bookmarked, and toggling a bookmark on or
 * off. Each method takes a database from the helper itself, so none of them needs open() first.
 * The Cursors from get_favoritos and getFavostar must be closed by the caller, and close() shuts
 * the helper down.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseAccess_favoritos {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess_favoritos instance;

    DatabaseAccess_favoritos(Context context) {
        this.openHelper = new DatabaseOpenHelper_favoritos(context);
    }

    public static DatabaseAccess_favoritos getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess_favoritos(context);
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

    public Cursor get_favoritos() {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String rawQuery = "SELECT * FROM marcadores";
        return db.rawQuery(rawQuery, null);
    }



    // Toggles the bookmark: removes it if present ("Fracaso"), inserts it otherwise ("Exito").
    public String  agregar(String libro, String capitulo,Integer versiculo,String texto){

        SQLiteDatabase db = openHelper.getReadableDatabase();

        // All three keys are bound as text. An Integer verse 5 becomes "5", and a null one becomes
        // "null".
        String[] claves = new String[]{String.valueOf(libro), String.valueOf(capitulo), String.valueOf(versiculo)};
        String rawQuery = "Select * from marcadores where book=? and chapter=? and verse=?";
        Cursor encontrados = db.rawQuery(rawQuery,claves);
        // Only the count is kept, and the lookup Cursor is closed before any write. One or more
        // matches mean the verse is already bookmarked.
        Integer numero= encontrados.getCount();
        encontrados.close();
        Log.d(null, "+++++...-> "+rawQuery);
        String es_favorito =null;
        if (numero>=1){
            rawQuery="delete from marcadores where book=? and chapter=? and verse=?";
            // Every row with that book, chapter and verse is deleted, so duplicates are removed
            // together.
            db.execSQL(rawQuery, claves);
            es_favorito="Fracaso";
        }else {
            rawQuery="Insert into marcadores(book,chapter,verse,Texto)VALUES(?,?,?,?)";
            // texto passes through String.valueOf, so a null text is stored as "null".
            db.execSQL(rawQuery, new Object[]{claves[0], claves[1], claves[2], String.valueOf(texto)});
            es_favorito="Exito"; }
        Log.d(null,"es: -Z"+es_favorito+"//"+rawQuery);
        return  es_favorito;

    }

    public  Cursor getFavostar(String lib,String cap,String ver){
        SQLiteDatabase db = openHelper.getReadableDatabase();

        // Callers test moveToFirst on the result: any row means the verse is bookmarked.
        String rawQuery="SELECT * FROM marcadores where book=? and chapter=? and verse=?";
        Log.d(null,"SQLFavo: "+rawQuery);
        return db.rawQuery(rawQuery, new String[]{String.valueOf(lib), String.valueOf(cap), String.valueOf(ver)});
    }
}
