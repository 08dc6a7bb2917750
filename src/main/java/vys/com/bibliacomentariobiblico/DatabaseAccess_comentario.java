/*
 * Reads the commentary database opened by DatabaseOpenHelper_comentario: commentary entries for
 * one verse, additional notes for a chapter, "ew" commentary rows for a chapter, and two checks
 * that report whether a chapter has notes or ew rows. One instance is shared through getInstance.
 * The Cursor methods take a database from the helper on each call and return an open Cursor that
 * the caller must close. The two checks close their own Cursor and reduce the result to 1 or -1.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseAccess_comentario {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Set by the first getInstance call, so the helper keeps the Context passed that first time.
     */
    private static DatabaseAccess_comentario instance;
    DatabaseAccess_comentario(Context context) {
        this.openHelper = new DatabaseOpenHelper_comentario(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess_comentario.
     *
     * @param context the Context
     * @return the instance of DatabaseAccess_comentario
     */
    public static DatabaseAccess_comentario getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess_comentario(context);
        }
        return instance;
    }

    /**
     * Open the database connection.
     */
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Close the database connection.
     */
    public void close() {
        // Works even if open() was never called, since database is then null. Only the helper is
        // closed in that case.
        if (database != null) {
            this.database.close();
        }
        openHelper.close();
    }


    public Cursor getVersiculo(String capitulo, String libro,String Versiculo) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Entries are matched by the chapter and verse they start at, so an entry is found only
        // when asked for by its first verse.
        String rawQuery = "SELECT * FROM commentaries where book_number=? and chapter_number_from=? and verse_number_from=?";

        // Bound in the order book, chapter, verse, not in the order of the arguments.
        return db.rawQuery(rawQuery, new String[]{String.valueOf(libro), String.valueOf(capitulo), String.valueOf(Versiculo)});
    }

    public Cursor get_nota(String capitulo, String libro) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String rawQuery = "SELECT * FROM notas_adicionales where book_number=? and chapter_number=?";

        return db.rawQuery(rawQuery, new String[]{String.valueOf(libro), String.valueOf(capitulo)});
    }

    public Cursor get_comen_ew(String capitulo, String libro) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Descending start verse puts the entries for the last verses of the chapter first.
        String rawQuery = "SELECT * FROM ew where book_number=? and chapter_number_from=? order by verse_number_from desc";
        Log.d(null, ":::" + rawQuery);
        return db.rawQuery(rawQuery, new String[]{String.valueOf(libro), String.valueOf(capitulo)});
    }


    // Returns 1 when the chapter has additional notes, -1 otherwise or on error.
    public Integer get_nota_existe(String capitulo,String libro){

        Integer es_nota;
        try {
            SQLiteDatabase db = openHelper.getReadableDatabase();
            String rawQuery = "SELECT * FROM notas_adicionales where book_number=? and chapter_number=?";
            Log.d(null, "::: " + rawQuery);
            Cursor c = db.rawQuery(rawQuery, new String[]{String.valueOf(libro), String.valueOf(capitulo)});
            // Any count of one or more gives 1: three note rows still give 1, and none gives -1.
            // An exception, such as a missing table, also ends in -1 through the catch.
            if (c.getCount()>=1){ es_nota=1;}else{es_nota=-1;}
            c.close();

        } catch (Exception e) {
            es_nota=-1;

        }
        return es_nota;
    }

    // Returns 1 when the chapter has "ew" commentary rows, -1 otherwise or on error.
    public Integer get_ew_existe(String capitulo, String libro){
        Integer existe_ew;
        try {
            SQLiteDatabase db = openHelper.getReadableDatabase();
            // The two trailing spaces do not change the query.
            String rawQuery = "SELECT * FROM ew where book_number=? and chapter_number_from=?" +"  ";
            Log.d(null, "SQL ::: " + rawQuery);
            Cursor c = db.rawQuery(rawQuery, new String[]{String.valueOf(libro), String.valueOf(capitulo)});
            if (c.getCount()>=1){ existe_ew=1;}else{existe_ew=-1;}
            c.close();

        } catch (Exception e) {
            existe_ew=-1;

        }
        return  existe_ew;
    }




}
