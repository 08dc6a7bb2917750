/*
 * Shows one Bible chapter's verses in a list that is scrolled to a requested verse. The screen
 * takes its background from the saved theme, and offers floating buttons for chapter notes and
 * commentary, an action-bar menu for navigation and a long-press menu to copy or share a verse.
 * get_versiculos loads and cleans the verse rows, marks favorites, and fills capitulo_menu and
 * lib_menu from the first row; the menu and button handlers read those two fields later. A long
 * press stores the verse number and text in vers and TextoCopiado before the context menu opens,
 * and the context handlers read them from there.
 */
package vys.com.bibliacomentariobiblico;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class mostrar_verso extends AppCompatActivity {
    DatabaseAccess db;
    DatabaseAccess_favoritos db_favo;
    Intent intent;
    /**
     * libro first holds the "lib" extra shown in the header. buscar2_existe_nota then replaces it
     * with the "libro" extra, and that is the value the buttons, buscar2_existe_ew and menu items
     * 5 and 6 pass on.
     */
    String libro, capitulo,versiculo,reemplazar_caracteres;
    /**
     * Chapter value from column 1 of the first verse row; stays null when the verse query returns
     * no rows.
     */
    String capitulo_menu = null;
    /**
     * Book name from column 7 of the first verse row, shown as an action-bar title and passed to
     * the note and commentary screens.
     */
    String lib_menu;
    DatabaseAccess_comentario db_comentario;
    String Cual_Menu;
    /**
     * One-based number of the last long-pressed row, so list position 4 gives 5; null until a row
     * is long-pressed.
     */
    Integer vers;
    /**
     * Headline of the last long-pressed row (verse number plus cleaned text), used by copy, share
     * and favorites.
     */
    String TextoCopiado;
    String nombre_libro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mostrar_verso);

         AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The "lib" extra labels the header and is forwarded to Capitulos from the menu; the
        // database queries use the "libro" extra instead.
        libro = getIntent().getStringExtra("lib");
        libro = libro.toString();
        capitulo = getIntent().getStringExtra("capitulo");
        capitulo = capitulo.toString();
        TextView texto = findViewById(R.id.ruta);
        texto.setText(libro+". -> Cap. "+capitulo);

        // Must run before the options menu is built and before a note button is clicked, since it
        // sets capitulo_menu and lib_menu.
        final ArrayList<NewsItem2> list = get_versiculos();
        final ListView lv1 = findViewById(R.id.listView_Mos_versiculos);

        final CustomListAdapter2 adapter2 = new CustomListAdapter2(this,list);
        lv1.setAdapter(adapter2);
        // The "versiculo" extra is one-based while list positions are zero-based, so verse "5"
        // selects position 4.
        String ver = getIntent().getStringExtra("versiculo");
        Integer t = Integer.parseInt(ver);
        t=  t-1;
        lv1.setSelection(t);


        registerForContextMenu(lv1);

        lv1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Returning false leaves the long press unconsumed, so the context menu registered above
        // still opens, after vers and TextoCopiado have been stored.
        lv1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
            @Override
            public boolean onItemLongClick( AdapterView<?> adapter, View v, int position,
                                            long arg3) {
                NewsItem2 newsData = (NewsItem2) lv1.getItemAtPosition(position);
                vers = position+1;
                TextoCopiado = newsData.getHeadline();
                return false;
            }
        });


        //CARGAR TEMAS
        SharedPreferences pre = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        boolean tema1,tema2,tema3,tema4;
        tema1 = pre.getBoolean("thema1", false);
        tema2 = pre.getBoolean("thema2", false);
        tema3 = pre.getBoolean("thema3", false);
        tema4 = pre.getBoolean("thema4", false);

        ConstraintLayout lp = findViewById(R.id.layout_mostrar_verso);

        // Each flag overwrites the background, so if several are true the last one wins.
        if(tema1 == true)
            lp.setBackgroundColor(getResources().getColor(R.color.color1));
        if(tema2 == true)
            lp.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
        if(tema3 == true)
            lp.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
        if(tema4 == true)
            lp.setBackgroundColor(Color.WHITE);


        //FLOATING BUTTONS
        FloatingActionButton btn_nota = findViewById(R.id.fab_nota);
        FloatingActionButton btn_ew = findViewById(R.id.fab_ew);
        //MENSAJE DE TEXTO INFERIO DE FABB
        TextView fmsj_ew = findViewById(R.id.text_ew);
        TextView fmsj_na = findViewById(R.id.text_na);

        //FORMA 1
        if(buscar2_existe_nota()>=1){
            // Each button stays visible only when the comment database reports at least one record
            // for this chapter and book; otherwise the button and its caption are hidden.
            btn_nota.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // capitulo_menu and lib_menu are read at click time, so they hold the values
                    // get_versiculos took from the first verse row.
                    intent = new Intent(mostrar_verso.this,notas_adicionales.class);
                    intent.putExtra("capitulo",capitulo_menu);
                    intent.putExtra("nom_libro",lib_menu);
                    intent.putExtra("libro",libro);
                    startActivity(intent);
                }
            });
        }else{
            btn_nota.setVisibility(View.GONE);
            fmsj_na.setVisibility(View.GONE);
        }
        //FORMA 2
        if(buscar2_existe_ew()>=1){
            btn_ew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mostrar_verso.this,comen_ew.class);
                    intent.putExtra("libro",libro);
                    intent.putExtra("capitulo",capitulo_menu);
                    intent.putExtra("nom_libro",lib_menu);
                    startActivity(intent);
                }
            });
        }else{
            btn_ew.setVisibility(View.GONE);
            fmsj_ew.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one NewsItem2 per row of the verse query, in cursor order, and returns an empty list
     * when there are no rows; a favorites database is opened and closed for each row.
     */
    private ArrayList<NewsItem2> get_versiculos() {
        db = new DatabaseAccess(this);

        String lib;
        String cap;

        // When the "libro" extra is null or only whitespace, the book comes from the data URI's
        // "libro" query parameter; the chapter below follows the same rule.
        if ((getIntent().getStringExtra("libro") == null || getIntent().getStringExtra("libro").trim().isEmpty()))
        {
            lib = getIntent().getData().getQueryParameter("libro");
        }
        else{
            lib = getIntent().getStringExtra("libro");
            lib = lib.toString();
        }

        if ((getIntent().getStringExtra("capitulo") == null || getIntent().getStringExtra("capitulo").trim().isEmpty()))
        {
            cap =  getIntent().getData().getQueryParameter("capitulo");
        }else{
            cap = getIntent().getStringExtra("capitulo");
        }
       // This method reads column 1 as the chapter, 2 as the verse number, 3 as the verse text and
       // 7 as the book name.
       Cursor buscar = db.getVersiculo(cap,lib);
        ArrayList<NewsItem2> list = new ArrayList<NewsItem2>();
        if(buscar.moveToFirst()){
            do{
                NewsItem2 newsData = new NewsItem2();
                String texto = buscar.getString(3);
                // Strips the <S> and </S> markers and then every digit, so "a<S>12</S> b" becomes
                // "a b"; digits that are part of the verse wording are removed as well.
                reemplazar_caracteres = texto.replaceAll("<S>","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("</S>","");
                //ELIMINAR NUMEROS
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("0","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("1","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("2","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("3","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("4","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("5","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("6","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("7","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("8","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("9","");


             // Headline joins the verse number and the cleaned text, for example "3._ " followed
             // by the text.
             newsData.setHeadline(buscar.getString(2)+"._ "+reemplazar_caracteres ); // CAMPOS DE LA BASE DE DATOS

                newsData.setlibro(lib);
                newsData.setcapitulo(cap);
                newsData.setversiculo(buscar.getString(2));

                //saber si esta agregado como favorito
                db_favo = new DatabaseAccess_favoritos(this);
                // Star is "1" when the favorites lookup for this book, chapter and verse returns
                // any row, otherwise "0".
                Cursor q;
                q = db_favo.getFavostar(lib,cap,buscar.getString(2));
                if(q.moveToFirst()){
                    newsData.setStar("1");
                }else{
                    newsData.setStar("0");
                }
                q.close();
                db_favo.close();

                // Only the first row fills these fields, since later rows find them already
                // non-null.
                if(capitulo_menu == null)
                {
                    capitulo_menu = buscar.getString(1);
                }

                if(lib_menu == null)
                {
                    lib_menu = buscar.getString(7);
                }

                list.add(newsData); // AGREAR A LA LIST

            }while (buscar.moveToNext());
        }
        buscar.close();
        db.close();
        return list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu ) {
        // MENU QUE SE MUESTRA AL lado del ICONO DEL INICIO
        MenuItem nombre_libro =  menu.add(0, 2 /* ID */, 0 /* order */, lib_menu/* MESSAGE */);
        // Chapter (ID 1) and book name (ID 2) always show in the action bar; Opciones (3) and
        // Favoritos (4) go to the overflow menu.
        MenuItem capitulo =  menu.add(0, 1 /* ID */, 1 /* order */, "Cap."+capitulo_menu);
        MenuItem opciones =  menu.add(1, 3 /* ID */, 0 /* order */, "Opciones");
        MenuItem favoritos =  menu.add(1 , 4 /* ID */, 0 /* order */, "Favoritos");

        nombre_libro.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS );
        capitulo.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS );
        opciones.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        favoritos.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    private Integer buscar2_existe_nota() {
        db_comentario = new DatabaseAccess_comentario(this);
        // Also overwrites libro with the "libro" extra, which buscar2_existe_ew relies on. The
        // lookup uses the chapter from the "capitulo" extra.
        libro = getIntent().getStringExtra("libro");
        libro = libro.toString();
        Integer buscar = db_comentario.get_nota_existe(capitulo,libro);
        db_comentario.close();
        return buscar;
    }

    private Integer buscar2_existe_ew() {
        db_comentario = new DatabaseAccess_comentario(this);
        // Uses libro as left by buscar2_existe_nota, so it must be called after that method.
        Integer buscar = db_comentario.get_ew_existe(capitulo,libro);
        db_comentario.close();
        return buscar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // IDs match those added in onCreateOptionsMenu: 1 opens Capitulos, 2 MainActivity, 3
        // opciones and 4 favoritos, while 5 and 6 open notes and commentary the way the floating
        // buttons do; "Cual" is forwarded unchanged.
        int id = item.getItemId();
        String id_libro_ro = getIntent().getStringExtra("libro");
        id_libro_ro = id_libro_ro.toString();
        String id_libro = getIntent().getStringExtra("lib");
        id_libro = id_libro.toString();
        String tipo = getIntent().getStringExtra("Cual");
        tipo = tipo.toString();

        //noinspection SimplifiableIfStatement
        if (id == 1) {
            intent = new Intent(mostrar_verso.this,Capitulos.class);
            intent.putExtra("lib",id_libro);
            intent.putExtra("id",id_libro_ro);
            intent.putExtra("Cual",tipo);
            startActivity(intent);
            return true;
        }
        if (id == 2) {
            intent = new Intent(mostrar_verso.this,MainActivity.class);
            intent.putExtra("Cual",tipo);
            startActivity(intent);

            return true;
        }
        if (id == 3) {
            intent = new Intent(mostrar_verso.this,opciones.class);
            startActivity(intent);
            // Only the options item finishes this activity, so going back from opciones does not
            // return to this list.
            finish();
            return true;
        }
        if (id == 4) {
            intent = new Intent(mostrar_verso.this,favoritos.class);
            intent.putExtra("Cual",tipo);
            startActivity(intent);

            return true;
        }
        if (id == 5) {
            intent = new Intent(mostrar_verso.this,notas_adicionales.class);
            intent.putExtra("libro",libro);
            intent.putExtra("capitulo",capitulo_menu);
            intent.putExtra("nom_libro",lib_menu);
            startActivity(intent);
            return true;
        }
        if (id == 6) {
            intent = new Intent(mostrar_verso.this,comen_ew.class);
            intent.putExtra("libro",libro);
            intent.putExtra("capitulo",capitulo_menu);
            intent.putExtra("nom_libro",lib_menu);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


     @Override
public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Item 0 copies and item 1 shares; both read vers and TextoCopiado from the last long
        // press.
        menu.setHeaderTitle("Opciones");
        menu.add(0, 0, 0, "Copiar");
        menu.add(0, 1, 0, "Compartir");
        }

@Override
public boolean onContextItemSelected(android.view.MenuItem item) {
    TextView text = findViewById(R.id.ruta);

    switch (item.getItemId()) {
        // Adds the long-pressed verse to favorites, resolving the book id the same way
        // get_versiculos does.
        case 3:
            String id_libro_ro;
            if ((getIntent().getStringExtra("libro") == null || getIntent().getStringExtra("libro").trim().isEmpty()))
            {
                id_libro_ro = getIntent().getData().getQueryParameter("libro");
            }
            else{
                id_libro_ro = getIntent().getStringExtra("libro");
                id_libro_ro = id_libro_ro.toString();
            }

            agregar_favorito(vers, capitulo, id_libro_ro,TextoCopiado);
            return true;

        case 0:
            ClipboardManager manage = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Clip text is the header, then "-> Ver. " and the headline, then the app download
            // line.
            manage.setPrimaryClip(ClipData.newPlainText("label", text.getText().toString() + "-> Ver. " + TextoCopiado+"\n\nDescarga nuestra aplicación Pack Adventista Para Android desde \n https://play.google.com/store/apps/details?id=vys.com.bibliacomentariobiblico"));
            Toast.makeText(this,"Versiculo "+vers+" Copiado!", Toast.LENGTH_LONG).show();
            return true;

        case 1:
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String loquevoyacompartir =text.getText().toString()
                    + "Ver. " + TextoCopiado + "\n"+"Descarga nuestra aplicación Pack Adventista Para Android desde " + "\n" + "https://play.google.com/store/apps/details?id=vys.com.bibliacomentariobiblico";

                 // Subject is the upper-cased header plus the verse number; the body is the
                 // header, headline and download line, sent through a chooser.
                 sendIntent.putExtra(Intent.EXTRA_SUBJECT,text.getText().toString().toUpperCase()+" Ver. "+vers);
                 sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, loquevoyacompartir);
                 startActivity(Intent.createChooser(sendIntent, "Compartir Vía..."));
            return true;

        default:
            return super.onContextItemSelected(item);
    }
  }



    /**
     * Passes the book id, chapter, verse number and text to DatabaseAccess_favoritos.agregar and
     * closes that database before showing a toast.
     */
    private void agregar_favorito(Integer posicion, String capitulo, String id, String texto) {
        db_favo = new DatabaseAccess_favoritos(this);
        String res;
        res = db_favo.agregar(id,capitulo,posicion,texto);
        db_favo.close();
        // The "Exito" branch announces the verse as added; the else branch reports it as removed
        // from favorites.
        if (res == "Exito") {
            Log.e(null, "**********RES: " + res);
            Toast.makeText(getApplicationContext(), "Versículo " + posicion + " agregado con Exito", Toast.LENGTH_SHORT).show();
        }else
            Toast.makeText(getApplicationContext(), "El versículo " + posicion + " eliminado de Favoritos ", Toast.LENGTH_SHORT).show();
    }
}
