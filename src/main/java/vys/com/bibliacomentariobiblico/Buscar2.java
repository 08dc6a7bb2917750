/*
 * Searches verses and lists the hits. A button click calls buscar, whose getListData reads the
 * search box again and queries DatabaseAccess.getbuscar2; rows are shown through
 * CustomListAdapter3. Tapping a row opens concomentario when its "Cual" value is "comentario" and
 * mostrar_verso otherwise. A long press stores the row's fields, and the context menu that follows
 * copies or shares them, so those fields are only set once a row has been long-pressed.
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

public class Buscar2 extends AppCompatActivity {
    TextView txt_buscado;
    DatabaseAccess db;
    DatabaseAccess_comentario db_comentario;
    Integer vers;
    /**
     * Row last long-pressed; the context menu reads the strings copied from it.
     */
    NewsItem3 newsData;
    String TextoCopiado,Capitulo;
    String Versiculo;

    String ComentarioCopiado;
    String libro_abrev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_busca_biblia);

        final Button boton = findViewById(R.id.Btn_buscar_biblia);
        txt_buscado = findViewById(R.id.txt_buscar_biblia);
        boton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each click re-runs the search and swaps in a new adapter.
                buscar(txt_buscado.getText().toString());


            }
        });


        final ListView lv_resul = findViewById(R.id.lista_resultado);
        // A long press on a row opens the menu from onCreateContextMenu.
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
                // Returning false lets the ListView continue to the context menu; true would
                // consume the press and no menu would open.
                return false;
            }
        });


    }

    private void buscar(String texto_buscado) {

        // The launching intent must carry "Cual"; toString on a missing extra throws.
        String Cual = getIntent().getStringExtra("Cual").toString();
        // The query text comes from the search box inside getListData, not from the argument.
        ArrayList<NewsItem3> listData = getListData();
        final ListView lv1 = findViewById(R.id.lista_resultado);

        lv1.setAdapter(new CustomListAdapter3(this, listData));

        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                NewsItem3 selecItem = (NewsItem3) lv1.getItemAtPosition(position);
                Log.i(null,"GETCUAL: " +selecItem.getcual());
                // The literal comes first, so a null cual takes the else branch without throwing.
                // Every row holds the intent's Cual, so all rows of one search route the same way.
                if ("comentario".equals(selecItem.getcual())){
                    Intent intent = new Intent(Buscar2.this, concomentario.class);
                    intent.putExtra("titulo", selecItem.getHeadline());
                    intent.putExtra("lib", selecItem.getlibro_abrev());
                    // getListData sets the id to the book number and the book abbreviation.
                    intent.putExtra("libro", selecItem.getid());
                    intent.putExtra("contenido", selecItem.getcapitulo());
                    intent.putExtra("versiculo", selecItem.getversiculo());
                    intent.putExtra("capitulo", selecItem.getcapitulo());
                    intent.putExtra("id", selecItem.getid());
                    intent.putExtra("Cual", Cual);

                    startActivity(intent);
                }else{
                    // Same extras as the commentary branch, sent to the verse screen instead.
                    Intent intent = new Intent(Buscar2.this, mostrar_verso.class);
                    intent.putExtra("titulo", selecItem.getHeadline());
                    intent.putExtra("lib", selecItem.getlibro_abrev());
                    intent.putExtra("libro", selecItem.getid());
                    intent.putExtra("contenido", selecItem.getcapitulo());
                    intent.putExtra("versiculo", selecItem.getversiculo());
                    intent.putExtra("capitulo", selecItem.getcapitulo());
                    intent.putExtra("id", selecItem.getid());
                    intent.putExtra("Cual", Cual);

                    startActivity(intent);
                }

            }
        });
    }


    /**
     * Cursor columns: 0 text, 1 chapter, 2 verse, 3 book abbreviation, 4 book number. No rows
     * gives an empty list.
     */
    private ArrayList<NewsItem3> getListData() {
        db = new DatabaseAccess(Buscar2.this);
        // Looks the box up again and reads its current text as the query.
        txt_buscado = findViewById(R.id.txt_buscar_biblia);
        Cursor cursor =db.getbuscar2(txt_buscado.getText().toString());

        ArrayList<NewsItem3> listData = new ArrayList<NewsItem3>();
        // An empty result leaves the list empty and the adapter shows no rows.
        if (cursor.moveToFirst()) {

            do {
                NewsItem3 newsData = new NewsItem3();

                // Unlike the other columns, the text gets a trailing space appended.
                newsData.setHeadline(cursor.getString(0) + " ");
                newsData.setcapitulo(cursor.getString(1));
                newsData.setVersiculo(cursor.getString(2));
                newsData.setlibro_abrev(cursor.getString(3));
                newsData.setid(cursor.getString(4));

                // Same "Cual" value on every row; it decides the click routing in buscar.
                newsData.setcual(getIntent().getStringExtra("Cual"));

                listData.add(newsData);

            } while (cursor.moveToNext());
        }
        // Closed before returning; the rows keep only the strings read out.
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
        // Ids 0 and 1 match the cases in onContextItemSelected.
        menu.add(0, 0, 0, "Copiar Versiculo");
        menu.add(0, 1, 0, "Compartir Versiculo");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // One-based position, used only for logging.
        int index = info.position + 1;


        Log.i(null, "ITEM:; " + item + " -- Versiculo: " + index);
        switch (item.getItemId()) {
            case 0: {

                ClipboardManager clipboard;
                clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Uses the long-pressed fields. Example: "Jn", "3", "16" gives "Jn. Cap.3  Ver.
                // 16", the text, a blank line and a download note.
                ClipData clip = ClipData.newPlainText("label", libro_abrev + ". Cap." + Capitulo + "  Ver. " + Versiculo + "\n" + TextoCopiado +  "\n\nDescarga nuestra aplicación Pack Adventista Para Android desde... ");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Versiculo  Copiado!", Toast.LENGTH_LONG).show();

                return true;            }
            case 1: {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Share body: heading, reference, verse text and download note, one per line.
                String sendText = "SANTA BIBLIA" + "\n" + libro_abrev + " Cap." + Capitulo + " Ver. " + Versiculo + "\n" + TextoCopiado+"\nDescarga nuestra aplicación Pack Adventista Para Android desde ...";
                // libro_abrev comes from the last long-pressed row. The subject ends with the hit's
                // verse number.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, libro_abrev.toUpperCase() + " Cap." + Capitulo + " Ver. " + Versiculo );
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);
                sendIntent.setType("text/plain");
                // Shows a chooser so the user picks the receiving app.
                startActivity(Intent.createChooser(sendIntent, "Compartir Vía..."));

                return true;
            }

            default:
                // Other ids go to the default handling.
                return super.onContextItemSelected(item);
        }
    }


}
