/*
 * Lists the books returned by DatabaseAccess.getLibros and opens Capitulos for the book that is
 * tapped. The "Cual" extra from the launching intent is passed on unchanged to Capitulos and to
 * Busca_biblia, so that extra must be present whenever a book is tapped or search is chosen. The
 * background comes from four theme flags in the "opciones_usuarios" preferences. The options menu
 * adds a search entry.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    DatabaseAccess_comentario db_comentario;
    private ListView listView;
    DatabaseAccess db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ArrayList<NewsItem> newsData = getListData();
        final ListView lv1 = findViewById(R.id.listView_libros);
        lv1.setAdapter(new CustomListAdapter(this, newsData));
        // Capitulos receives the uppercased book text as "abrev", column 2 as "lib", and column 1
        // as "id".
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Intent intent;
                // "Cual" is read at click time and toString is called on it, so a launch without
                // this extra fails when a book is tapped, not when the screen opens.
                String Cual = getIntent().getStringExtra("Cual").toString();
                NewsItem newsData = (NewsItem) lv1.getItemAtPosition(position);
                intent = new Intent(MainActivity.this, Capitulos.class);

                intent.putExtra("abrev", newsData.getHeadline());
                intent.putExtra("Cual", Cual);
                intent.putExtra("id", newsData.getid());
                intent.putExtra("lib", newsData.getName());
                startActivity(intent);
            }
        });

        // Each flag defaults to false, so with no saved preference the layout keeps its own
        // background. The checks run in order and each one overwrites the background, so when
        // several flags are true the last one wins; for example, thema2 and thema4 together give
        // white.
        SharedPreferences preferences = this.getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        boolean thema1 = preferences.getBoolean("thema1", false);
        boolean thema2 = preferences.getBoolean("thema2", false);
        boolean thema3 = preferences.getBoolean("thema3", false);
        boolean thema4 = preferences.getBoolean("thema4", false);

        LinearLayout layout = findViewById(R.id.layout_libros);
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
    }


    /**
     * Column 3, uppercased, is the display text, so "abc" becomes "ABC". Column 2 becomes the
     * name, column 1 the id, and column 0 goes into the color field. The cursor and the helper are
     * closed before the list is returned.
     */
    private ArrayList<NewsItem> getListData() {
        db = new DatabaseAccess(this);
        final ArrayList<NewsItem> listData = new ArrayList<NewsItem>();

        Cursor listadatos = db.getLibros();
        if (listadatos.moveToFirst()) {
            do {
                NewsItem newsData = new NewsItem();
                newsData.setHeadline(listadatos.getString(3).toUpperCase());
                newsData.setName(listadatos.getString(2));
                newsData.setid(listadatos.getString(1));
                newsData.setcolor(listadatos.getString(0));
                listData.add(newsData);
            }
            while (listadatos.moveToNext());

        }
        listadatos.close();
        db.close();
        return listData;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search item forwards "Cual" just as a book tap does, so it has the same need for
        // that extra.
        if (id == R.id.buscar) {

            Intent intent;
            intent = new Intent(MainActivity.this, Busca_biblia.class);
            String Cual = getIntent().getStringExtra("Cual").toString();
            intent.putExtra("Cual", Cual);
            startActivity(intent);
            return true;
        }else { Log.d(null, "NOMENU");}

        // Any item other than search is logged and handed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
