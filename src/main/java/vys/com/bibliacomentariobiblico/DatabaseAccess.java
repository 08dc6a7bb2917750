/*
 * Reads the Bible text database opened by DatabaseOpenHelper: the list of books, a book's short
 * name, the chapters of a book, the verses of a chapter, and text searches over verses. One shared
 * instance is kept through getInstance. getQuotes reads through the database field, so open() must
 * be called first. The Cursor methods each take a database from the helper themselves and return
 * an open Cursor that the caller must close.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Set by the first getInstance call, so later calls get the helper built with that first
     * Context.
     */
    private static DatabaseAccess instance;

    DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DatabaseAccess
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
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
        // database stays null until open() runs, so close() also works without a prior open().
        // Closing the helper closes the database it handed to the Cursor methods.
        if (database != null) {
            this.database.close();
        }
        openHelper.close();
    }

    /**
     * Read the fourth column of every row of the books table.
     *
     * @return a List of the values read
     */
    public List<String> getQuotes() {
        List<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM books", null);
        // On an empty table the cursor is already past the end, so the loop does not run and an
        // empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 3 is the fourth column of SELECT *, so the result depends on the column order
            // of the books table.
            list.add(cursor.getString(3));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public Cursor getLibros() {

        SQLiteDatabase db = openHelper.getReadableDatabase();

        String rawQuery = "SELECT * FROM books";
        return db.rawQuery(rawQuery, null);
    }
    public Cursor getLibrosabrev(String libro) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String rawQuery = "SELECT short_name FROM books where book_number=?";
        // String.valueOf on a null String yields the text "null", and that text is bound as the
        // parameter.
        return db.rawQuery(rawQuery, new String[]{String.valueOf(libro)});

    }

    public Cursor getCapitulos(String libro) {

        SQLiteDatabase db = openHelper.getReadableDatabase();

        // distinct over the three selected columns gives one row per chapter, and each row carries
        // the book number and long name from the join.
        String rawQuery = "SELECT distinct(verses.chapter),verses.book_number,books.long_name FROM verses,books where verses.book_number=?  and verses.book_number=books.book_number";
        return db.rawQuery(rawQuery, new String[]{String.valueOf(libro)});
    }

    public Cursor getVersiculo(String capitulo, String libro) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String rawQuery = "SELECT * FROM verses,books where verses.book_number=? and verses.chapter=? and books.book_number=verses.book_number";

        // Parameters are bound book first, then chapter, which is the reverse of the argument
        // order.
        return db.rawQuery(rawQuery, new String[]{String.valueOf(libro), String.valueOf(capitulo)});
    }

    public Cursor getbuscar(String texto_buscado) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String rawQuery = "SELECT * FROM verses,books where  books.book_number=verses.book_number  and verses.text like ? limit 20";

        // The search text is wrapped in % so it matches anywhere in the verse. Any % or _ inside
        // it also act as wildcards, SQLite's LIKE ignores ASCII case by default, and at most 20
        // rows come back.
        return db.rawQuery(rawQuery, new String[]{"%" + texto_buscado + "%"});
    }

    public Cursor getbuscar2(String texto_buscado) {
        SQLiteDatabase db = openHelper.getReadableDatabase();

        // Same search without a row limit. Columns come back in the order text, chapter, verse,
        // short_name, book_number for callers that read them by index.
        String rawQuery = "SELECT verses.text, verses.chapter, verses.verse, books.short_name, books.book_number FROM verses,books where  books.book_number=verses.book_number  and verses.text like ?";
        Log.d(null, "SQL busca biblia: " + rawQuery);
        return db.rawQuery(rawQuery, new String[]{"%" + texto_buscado + "%"});
    }
}
