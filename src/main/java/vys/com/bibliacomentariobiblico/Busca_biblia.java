/*
 * Searches Bible text and lists the hits. A button click passes the typed text to buscar, which
 * builds rows through getListData from DatabaseAccess.getbuscar and shows them with
 * CustomListAdapter3; tapping a row opens concomentario with that row's fields and the incoming
 * "Cual" extra. A long press first stores the row's text, chapter, verse and book abbreviation in
 * fields, and the context menu that follows reads those fields to copy or share the verse, so the
 * long-press listener must run before the menu handlers.
 */
package vys.com.bibliacomentariobiblico;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Busca_biblia extends AppCompatActivity {
    TextView txt_buscado;
    DatabaseAccess db;
    DatabaseAccess_comentario db_comentario;
    Integer vers;
    /**
     * Row last long-pressed; its fields are copied into the strings below for the context menu to
     * read.
     */
    NewsItem3 newsData;
    String TextoCopiado,Capitulo;
    String Versiculo;
    String nombre_libro;
    String ComentarioCopiado;
    /**
     * reemplazar_caracteres holds the verse text while getListData strips markers and digits from
     * it.
     */
    String libro_abrev, reemplazar_caracteres, resaltar_texto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_busca_biblia);

        final Button boton = findViewById(R.id.Btn_buscar_biblia);
        txt_buscado = findViewById(R.id.txt_buscar_biblia);
        // Each click re-runs the search and replaces the list contents.
        boton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buscar(txt_buscado.getText().toString());


            }
        });


        final ListView lv_resul = findViewById(R.id.lista_resultado);
        // Registering makes a long press on a row open the menu built in onCreateContextMenu.
        registerForContextMenu(lv_resul);
        lv_resul.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> av, View v, int pos, long id) {
                newsData = (NewsItem3) lv_resul.getItemAtPosition(pos);
                // 1-based position in the result list, so pos 0 gives 1.
                vers = pos + 1;
                Log.e(null,"+++++ LONG CLICK busqueda" + newsData.getHeadline());
                TextoCopiado = newsData.getHeadline();
                Capitulo = newsData.getcapitulo();
                libro_abrev = newsData.getlibro_abrev();
                Versiculo = newsData.getversiculo();
                // Returning false lets the ListView go on to show the context menu; returning true
                // would consume the press and no menu would open.
                return false;
            }
        });


    }

    private void buscar(String texto_buscado) {

        // The launching intent must carry a "Cual" extra; calling toString on a missing one
        // throws. It is forwarded unchanged to concomentario.
        String Cual = getIntent().getStringExtra("Cual").toString();
        ArrayList<NewsItem3> listData = getListData(texto_buscado);
        final ListView lv1 = findViewById(R.id.lista_resultado);

        lv1.setAdapter(new CustomListAdapter3(this, listData));

        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                NewsItem3 selecItem = (NewsItem3) lv1.getItemAtPosition(position);

                Intent intent = new Intent(Busca_biblia.this, concomentario.class);
                intent.putExtra("titulo", selecItem.getHeadline());
                intent.putExtra("lib", selecItem.getlibro_abrev());
                // "libro" and "id" both get the row's column 0 value, and "contenido" and
                // "capitulo" both get the chapter.
                intent.putExtra("libro", selecItem.getid());
                intent.putExtra("contenido", selecItem.getcapitulo());
                intent.putExtra("versiculo", selecItem.getversiculo());
                intent.putExtra("capitulo", selecItem.getcapitulo());
                intent.putExtra("id", selecItem.getid());
                intent.putExtra("Cual", Cual);
                startActivity(intent);
            }
        });
    }


    /**
     * Cursor columns read: 0 id, 1 chapter, 2 verse, 3 verse text, 6 book abbreviation. A search
     * with no rows gives an empty list.
     */
    private ArrayList<NewsItem3> getListData(String texto_buscado) {
        db = new DatabaseAccess(Busca_biblia.this);
        Cursor cursor = db.getbuscar(texto_buscado);

        ArrayList<NewsItem3> listData = new ArrayList<NewsItem3>();
        if (cursor.moveToFirst()) {

            do {
                NewsItem3 newsData = new NewsItem3();
                // Strips the "<S>" and "</S>" markers, then every digit. Example: "En
                // el<S>7225</S> principio" becomes "En el7225 principio" and then "En el
                // principio". Digits that belong to the text itself are removed too.
                reemplazar_caracteres=cursor.getString(3).replaceAll("<S>","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("</S>","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("0","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("1","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("2","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("3","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("4","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("5","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("6","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("7","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("8","");
                reemplazar_caracteres=reemplazar_caracteres.replaceAll("9","");



                newsData.setHeadline(reemplazar_caracteres);
                newsData.setcapitulo(cursor.getString(1));
                newsData.setVersiculo(cursor.getString(2));
                newsData.setid(cursor.getString(0));
                newsData.setlibro_abrev(cursor.getString(6));

                // Each row carries the same "Cual" value from the launching intent.
                newsData.setcual(getIntent().getStringExtra("Cual"));

                listData.add(newsData);

            } while (cursor.moveToNext());
        }
        // Cursor and database are closed before returning, so the rows hold only the strings
        // already read out.
        cursor.close();
        db.close();


        return listData;
    }


    //menu contextual//
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);


        menu.setHeaderTitle("Opciones ");
        // Item ids 0 and 1 are the cases matched in onContextItemSelected.
        menu.add(0, 0, 0, "Copiar Versiculo");
        menu.add(0, 1, 0, "Compartir Versiculo");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // One-based list position, used only in the log line below.
        int index = info.position + 1;


        Log.i(null, "ITEM:; " + item + " -- Versiculo: " + index);
        switch (item.getItemId()) {
            case 0: {

                ClipboardManager clipboard;
                clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Built from the fields set by the long press. Example: abbreviation "Gn", chapter
                // "1", verse "3" gives "Gn. Cap.1  Ver. 3", then the verse text and a download
                // line.
                ClipData clip = ClipData.newPlainText("label", libro_abrev + ". Cap." + Capitulo + "  Ver. " + Versiculo + "\n" + TextoCopiado +  "\n\nDescarga nuestra aplicación Pack Adventista Para Android desde... ");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Versiculo  Copiado!", Toast.LENGTH_LONG).show();

                return true;            }
            case 1: {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Body for the share sheet: a heading line, the reference, the verse text and a
                // download line.
                String sendText = "SANTA BIBLIA" + "\n" + libro_abrev + " Cap." + Capitulo + " Ver. " + Versiculo + "\n" + TextoCopiado+"\nDescarga nuestra aplicación Pack Adventista Para Android desde ...";
                // libro_abrev is set only by a long press. The subject ends with the hit's verse number.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, libro_abrev.toUpperCase() + " Cap." + Capitulo + " Ver. " + Versiculo );
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);
                sendIntent.setType("text/plain");
                // A chooser lets the user pick the receiving app each time.
                startActivity(Intent.createChooser(sendIntent, "Compartir Vía..."));

                return true;
            }

            default:
                // Any other id falls back to the default handling.
                return super.onContextItemSelected(item);
        }
    }


}
