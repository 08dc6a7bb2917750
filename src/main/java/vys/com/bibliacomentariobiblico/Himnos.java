/*
 * Searches the hymn database and lists the matches for selection. Each edit that leaves text in
 * the search box runs buscar, which loads rows for that text through getListData; the button loads
 * every row through buscar2 and getListData2 instead. Both loaders open a new
 * DatabaseAccess_himnario, turn each cursor row into a NewsItem, and close the cursor and the
 * helper before returning. Both click handlers open mostrar_himno with the chosen row's fields.
 * The two paths share one list view, so whichever ran last owns its adapter and click listener.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Himnos extends AppCompatActivity {
    List<String> item=null;
    List<String> item2=null;
    private EditText texto;
    private static final String TAG = "Himnos";
    DatabaseAccess_himnario db;
    ArrayList lista2;
    ListView lista;
    Intent intent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_himnos);

        Button mostrartodos = findViewById(R.id.todos);
        mostrartodos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buscar2();
                ListView listView = findViewById(R.id.listView_resultado_himnos);
                listView.setVisibility(View.VISIBLE);
            }
        });

        //-------------buscar
        texto = findViewById(R.id.busca_himno);
        // Only afterTextChanged acts. Any non-empty text reruns the query with the full current
        // text. Clearing the box only hides the list, so the previous adapter stays attached to
        // it.
        texto.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                ListView listView = findViewById(R.id.listView_resultado_himnos);
                // A single typed character is enough to query, so typing "12" runs getHimno twice:
                // once for "1" and once for "12".
                if (s.length() >= 1) {
                    listView.setVisibility(View.VISIBLE);
                    buscar();
                } else {
                    listView.setVisibility(View.INVISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    /**
     * Builds a fresh adapter each time rather than updating the old one. It also re-registers the
     * click listener, which reads the clicked NewsItem back from the adapter rather than from the
     * list that was built here.
     */
    private void buscar() {

        ArrayList<NewsItem> newsData = getListData();
        final ListView lv1 = findViewById(R.id.listView_resultado_himnos);
        lv1.setAdapter(new CustomListAdapter(this, newsData));
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                NewsItem newsData = (NewsItem) lv1.getItemAtPosition(position);
                // The extras carry the row's joined headline as "titulo", column 2 as "contenido",
                // and column 0 as "id"; the shown activity must read these keys.
                intent = new Intent(Himnos.this, mostrar_himno.class);
                intent.putExtra("titulo", newsData.getHeadline());
                intent.putExtra("contenido", newsData.getName());
                intent.putExtra("id", newsData.getid());
                startActivity(intent);
            }
        });
    }

    /**
     * Passes the current search text straight to getHimno. Column 0 and column 1 are joined with "
     * - " for the headline, so a row whose first two columns are "12" and "abc" shows as "12 -
     * abc". Column 0 alone becomes the id. When the cursor is empty, moveToFirst returns false and
     * an empty list is returned.
     */
    private ArrayList<NewsItem> getListData() {
        db = new DatabaseAccess_himnario(Himnos.this);
        final ArrayList<NewsItem> listData = new ArrayList<NewsItem>();
        Cursor listadatos = db.getHimno(texto.getText().toString());
        if (listadatos.moveToFirst()) {
            do {
                NewsItem newsData = new NewsItem();
                newsData.setHeadline(listadatos.getString(0) + " - " + listadatos.getString(1));
                newsData.setName(listadatos.getString(2));
                newsData.setid(listadatos.getString(0));
                listData.add(newsData);

            } while (listadatos.moveToNext());
        }
        // The cursor is closed before its helper, after every row has been copied into NewsItem
        // objects, so the returned list no longer depends on the database.
        listadatos.close();
        db.close();
        return listData;
    }

    /**
     * Works like buscar but fills the list from the whole table. Its click handler sends the same
     * three extras.
     */
    private void buscar2() {
        ArrayList<NewsItem> newsData = getListData2();
        final ListView lv1 = findViewById(R.id.listView_resultado_himnos);
        lv1.setAdapter(new CustomListAdapter(this, newsData));
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                NewsItem newsData = (NewsItem) lv1.getItemAtPosition(position);
                intent = new Intent(Himnos.this, mostrar_himno.class);
                intent.putExtra("titulo", newsData.getHeadline());
                intent.putExtra("contenido", newsData.getName());
                intent.putExtra("id", newsData.getid());
                startActivity(intent);
            }
        });
    }

    /**
     * Uses the same column mapping as getListData, so full and filtered results look alike and
     * feed mostrar_himno the same way. The only difference is that the rows come from
     * get_busca_Himno_all instead of a text query.
     */
    private ArrayList<NewsItem> getListData2() {
        db = new DatabaseAccess_himnario(Himnos.this);
        final ArrayList<NewsItem> listData = new ArrayList<NewsItem>();
        Log.e(null, "++++++++++++++BUSCAR");
        Cursor listadatos = db.get_busca_Himno_all();
        if (listadatos.moveToFirst()) {
            do {
                NewsItem newsData = new NewsItem();
                newsData.setHeadline(listadatos.getString(0) + " - " + listadatos.getString(1));
                newsData.setName(listadatos.getString(2));
                newsData.setid(listadatos.getString(0));
                listData.add(newsData);
            }
            while (listadatos.moveToNext());
        }
        listadatos.close();
        db.close();
        return listData;
    }
}
