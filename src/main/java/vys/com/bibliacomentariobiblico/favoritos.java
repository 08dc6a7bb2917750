/*
 * Lists the saved favourite verses and opens one when it is tapped. getListData1 reads every row
 * from DatabaseAccess_favoritos and looks up each book's abbreviation through DatabaseAccess. It
 * fills one NewsItem_favoritos per row for CustomListAdapter_favoritos. A click forwards the
 * item's book, chapter and verse, together with the Cual extra this activity received, to
 * concomentario or mostrar_verso.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class favoritos extends AppCompatActivity {

    /**
     * Both helpers are opened at the start of getListData1 and closed at its end, so they cannot
     * be used after the list is built.
     */
    DatabaseAccess db_access;

    DatabaseAccess_favoritos db;

    public favoritos() {
    }

    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_favoritos);
        ArrayList<NewsItem_favoritos> listData = getListData1();
        final ListView lv1 = findViewById(R.id.listView_lista_fav);
        lv1.setAdapter(new CustomListAdapter_favoritos(this, listData));
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Cual is read from this activity's own intent on every click, so the caller must
                // supply it; it is passed on unchanged.
                String cual = getIntent().getStringExtra("Cual").toString();
                // Only the exact value "comentario" leads to concomentario. Any other value leads
                // to mostrar_verso. Both carry the same four extras; mostrar_verso also needs the
                // book abbreviation as "lib".
                if (cual.equals("comentario"))
                {
                    NewsItem_favoritos newsData = (NewsItem_favoritos) lv1.getItemAtPosition(position);
                    Intent my_int = new Intent(favoritos.this, concomentario.class);
                    my_int.putExtra("Cual", cual);
                    my_int.putExtra("libro", newsData.getHeadline());
                    my_int.putExtra("capitulo", newsData.getcapi());
                    my_int.putExtra("versiculo", newsData.getVersi());
                    startActivity(my_int);
                    return;
                }
                NewsItem_favoritos newsData = (NewsItem_favoritos) lv1.getItemAtPosition(position);
                Intent my_int = new Intent(favoritos.this, mostrar_verso.class);
                my_int.putExtra("Cual", cual);
                my_int.putExtra("libro", newsData.getHeadline());
                my_int.putExtra("capitulo", newsData.getcapi());
                my_int.putExtra("versiculo", newsData.getVersi());
                my_int.putExtra("lib", newsData.getid());
                startActivity(my_int);
            }
        });
    }

    private ArrayList<NewsItem_favoritos> getListData1()
    {
        this.db = new DatabaseAccess_favoritos(this);
        this.db_access = new DatabaseAccess(this);

        Cursor lista_favoritos = db.get_favoritos();
        ArrayList<NewsItem_favoritos> listData = new ArrayList<>();
        if (lista_favoritos.moveToFirst()) {
            do {
                NewsItem_favoritos item = new NewsItem_favoritos();
                // Column 1 of the favourite row is the book name. It is both the lookup key and
                // the headline. When the lookup finds no row, setid is not called for that item.
                // Each lookup cursor is closed before the next favourite is read.
                Cursor libros = db_access.getLibrosabrev(lista_favoritos.getString(1));
                if (libros.moveToFirst()) {
                    item.setid(libros.getString(0));
                }
                libros.close();
                item.setHeadline(lista_favoritos.getString(1));
                // Columns 2, 3 and 4 fill chapter, verse and text; the click handler reads the
                // first two back through getcapi and getVersi.
                item.setcapi(lista_favoritos.getString(2));
                item.setVersi(lista_favoritos.getString(3));
                item.settexto(lista_favoritos.getString(4));
                listData.add(item);
            } while (lista_favoritos.moveToNext());
        }
        lista_favoritos.close();
        db.close();
        db_access.close();
        return listData;
    }
}
