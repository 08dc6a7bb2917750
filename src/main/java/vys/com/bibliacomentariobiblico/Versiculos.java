/*
 * Lists the verses of one chapter and opens either a plain-verse screen or a commentary screen,
 * depending on the "Cual" extra. The "libro" and "capitulo" extras select the rows. The first row
 * also supplies the chapter label that onCreateOptionsMenu shows next to the "lib_menu" extra. The
 * two menu items navigate back to the book list or the chapter list, passing "Cual" along. The
 * theme flags in "opciones_usuarios" set the background the same way as on the book list.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Versiculos extends AppCompatActivity {
    Intent intent;
    DatabaseAccess db;
    private ListView listView;
    String capitulo_menu =null;
    private static final int MENUITEM = Menu.FIRST;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_versiculos);

        // toString makes a missing "Cual" extra fail at once, when the screen opens.
        String Cual = getIntent().getStringExtra("Cual").toString();


        ArrayList<NewsItem> newsData1 = getListData1();
        final ListView lv1 = findViewById(R.id.listView_Versiculos);
        lv1.setAdapter(new CustomListAdapter(this, newsData1));
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                NewsItem newsData = (NewsItem) lv1.getItemAtPosition(position);
                //se comprueba que se lea la base de biblia o de comentario
                //si lee de biblia
                if (Cual.contains("biblia")) {
                    Intent intent = new Intent(Versiculos.this, mostrar_verso.class);

                    intent.putExtra("versiculo", newsData.getHeadline());
                    // The color field of each NewsItem holds the chapter here, as set in
                    // getListData1. The id field holds the book.
                    intent.putExtra("capitulo", newsData.getcolor());
                    intent.putExtra("libro", newsData.getid());
                    intent.putExtra("Cual", Cual);
                    // On this path the "lib" extra is required, while the commentary path below
                    // falls back to "libb" when it is absent.
                    intent.putExtra("lib", getIntent().getStringExtra("lib").toString());
                    startActivity(intent);
                }
                //si lee de comentario
                else if (Cual.contains("comentario")) {
                    Intent intent = new Intent(Versiculos.this, concomentario.class);
                    intent.putExtra("versiculo", newsData.getHeadline());
                    intent.putExtra("capitulo", newsData.getcolor());
                    intent.putExtra("libro", newsData.getid());
                    intent.putExtra("Cual", Cual);
                    if (getIntent().getStringExtra("lib") == null)
                        intent.putExtra("lib", "libb");
                    else
                        intent.putExtra("lib", getIntent().getStringExtra("lib"));
                    startActivity(intent);
                }
            }
        });


        //-------------------------------------------------------------
        SharedPreferences preferences = this.getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);

        // Each flag defaults to false. Every true flag overwrites the background in turn, so the
        // last true one decides the result.
        boolean thema1 = preferences.getBoolean("thema1", false);
        boolean thema2 = preferences.getBoolean("thema2", false);
        boolean thema3 = preferences.getBoolean("thema3", false);
        boolean thema4 = preferences.getBoolean("thema4", false);

        LinearLayout layout = findViewById(R.id.layout_versiculos);
        if (thema1==true) {
            layout.setBackgroundColor(getResources().getColor(R.color.color1));
        }
        if (thema2==true) {
            layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
        }
        if (thema3==true) {
            layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
        }
        if (thema4==true) {
            layout.setBackgroundColor(Color.WHITE);

        }
        //------------------------------------------------------------
    }

    /**
     * Column 2 of each row becomes the verse text. Every item gets the same book and chapter taken
     * from the intent, not from the row. Column 1 of the first row is kept once in capitulo_menu.
     * Later rows do not replace it, and with no rows it stays null.
     */
    private ArrayList<NewsItem> getListData1() {
        db = new DatabaseAccess(this);
        final ArrayList<NewsItem> listData = new ArrayList<NewsItem>();

        String libro = getIntent().getStringExtra("libro");
        String capitulo = getIntent().getStringExtra("capitulo");
        Cursor listadatos1 = db.getVersiculo(capitulo, libro);

        if (listadatos1.moveToFirst()) {
            do {
                NewsItem newsData1 = new NewsItem();
                newsData1.setHeadline(listadatos1.getString(2));
                newsData1.setid(libro);
                newsData1.setcolor(capitulo);
                listData.add(newsData1);

                //obtener nombre del capitulo para el menu superior
                if (capitulo_menu == null)
                    capitulo_menu = listadatos1.getString(1);

            }

            while (listadatos1.moveToNext());

        }
        listadatos1.close();
        db.close();
        return listData;
    }


    /**
     * Depends on getListData1 having already run in onCreate to fill capitulo_menu; with an empty
     * result the title reads "Cap.null". The book item has order Menu.NONE and the chapter item
     * has order Menu.FIRST, so the book is placed first. Both are always shown in the bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) { // Muestra libro y capitulo en la parte superior
        MenuItem item_libro = menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, getIntent().getStringExtra("lib_menu").toString());
        MenuItem item_capitulo = menu.add(Menu.NONE, Menu.FIRST + 0, Menu.FIRST, "Cap." + capitulo_menu);
        item_libro.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item_capitulo.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // All three extras are read before the switch, so every menu selection, including items
        // handled by the superclass, needs "libro", "lib" and "Cual" to be present.
        String libro = getIntent().getStringExtra("libro").toString();
        String lib = getIntent().getStringExtra("lib").toString();
        String Cual = getIntent().getStringExtra("Cual").toString();

        switch (item.getItemId()) {

            // The book item returns to MainActivity with only "Cual", which MainActivity needs for
            // its taps and its search entry.
            case Menu.FIRST + 1:
                intent = new Intent(Versiculos.this, MainActivity.class);
                intent.putExtra("Cual", Cual);
                startActivity(intent);
                return true;

            case Menu.FIRST + 0:
                // The chapter item reopens Capitulos with the book as "id" and no "abrev" extra,
                // unlike the launch from MainActivity.
                intent = new Intent(Versiculos.this, Capitulos.class);
                intent.putExtra("lib", lib);
                intent.putExtra("id", libro);
                intent.putExtra("Cual", Cual);
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
