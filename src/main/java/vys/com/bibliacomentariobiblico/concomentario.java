package vys.com.bibliacomentariobiblico;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class concomentario extends AppCompatActivity{

ImageView estrella;
    /**
     * Row picked by the most recent long press. The long-press handler sets it before the context
     * menu opens.
     */
    NewsItem2 newsData;
    /**
     * One-based verse number of the long-pressed row, that is, list position plus one. Copy and
     * share texts print it as "Ver. n".
     */
    Integer vers;
    String capitulo="";
    /**
     * TextoCopiado holds the long-pressed row's headline and ComentarioCopiado that row's
     * commentary HTML. Both are filled on long press and read only by onContextItemSelected.
     */
    String libro="",nombre_libro,versiculo,Cual_Menu,TextoCopiado,ComentarioCopiado;
    /**
     * lib_menu and capitulo_menu start null and get_versiculos fills them from the first database
     * row only. The null start is what makes the first row win. reemplazar_caracteres is scratch
     * text shared by both loaders while they clean database strings.
     */
    String capitulo_menu=null,lib_menu,reemplazar_caracteres;
    Intent intent;
    /**
     * Each helper opens its own instance, assigns it here and closes it before returning, so these
     * fields hold no open connection between calls.
     */
    DatabaseAccess_comentario db_comentario;
    DatabaseAccess db;
    DatabaseAccess_favoritos db_favo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concomentario);

        AdView adView;
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a banner ad for the adView in the layout. The outcome doesn't affect the rest
        // of onCreate.
        adView.loadAd(adRequest);

        // Precondition: the intent must carry a non-blank "libro" extra or a data URI. Otherwise
        // getData() is null and the fallback throws a NullPointerException. The same rule applies
        // to "capitulo" and "versiculo" below.
        if ((getIntent().getStringExtra("libro") != null) && (!(getIntent().getStringExtra("libro").trim().isEmpty())))
        {libro=getIntent().getStringExtra("libro").toString();}
        else
        {
            libro=getIntent().getData().getQueryParameter("libro");
        }

        Log.d(null,"Libro++" + libro);

        if ((getIntent().getStringExtra("capitulo") != null)&&(!(getIntent().getStringExtra("capitulo").trim().isEmpty())))
        {capitulo=getIntent().getStringExtra("capitulo");}
        else
        {
            capitulo=getIntent().getData().getQueryParameter("capitulo");
        }

        // Unlike the other values, this has no URI fallback. nombre_libro stays null when the extra
        // is missing or blank.
        if ((getIntent().getStringExtra("nom_libro") != null)&&(!(getIntent().getStringExtra("nom_libro").trim().isEmpty())))
        {nombre_libro=getIntent().getStringExtra("nom_libro");}

        final TextView Ruta = findViewById(R.id.ruta);

        // Must run before the header text is set, because get_versiculos is what fills lib_menu
        // and capitulo_menu. For example, a first row with book name "Juan" and chapter "3" gives
        // the header "Juan. -> Cap. 3".
        final ArrayList<NewsItem2> versiculos2 = get_versiculos();
        Ruta.setText(lib_menu+". -> Cap. "+capitulo_menu);
        final ListView lv_biblia = findViewById(R.id.listView_biblia);
        lv_biblia.setAdapter(new CustomListAdapter2(this, versiculos2));

        if ((getIntent().getStringExtra("versiculo") != null)&&(!(getIntent().getStringExtra("versiculo").trim().isEmpty())))
        {versiculo=getIntent().getStringExtra("versiculo");
        }
        else
        {
            versiculo=getIntent().getData().getQueryParameter("versiculo");
        }

        // Para un rango de versículos se toma solo el primero
        int pos = versiculo.indexOf("-");
        if(pos != -1) {versiculo = versiculo.substring(0, versiculo.indexOf("-"));};
        // Converts the verse number to a zero-based list position: "5-7" is cut to "5" above,
        // which gives 4. A value that isn't numeric throws NumberFormatException.
        int seleccion=Integer.parseInt(versiculo)-1;

        // Long presses on the list open the menu built in onCreateContextMenu. The long-click
        // listener below must fill the copy fields first.
        registerForContextMenu(lv_biblia);

        TextView comentario =  findViewById(R.id.comentario);
        // Scrolls so the requested verse is at the top. This lines up only when row index equals
        // verse number minus one, the same mapping the click handler uses in reverse.
        lv_biblia.setSelection(seleccion);

        // Passing null makes get_versiculos_comentario fall back to the intent's verse, so the
        // first commentary shown belongs to the requested verse.
        ArrayList<NewsItem2> versiculos=get_versiculos_comentario(null);

        // Opciones de personalización
        SharedPreferences prefs = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        // The int overload sets the size in scaled pixels, so the stored preference is an sp value
        // with 16 as its default.
        comentario.setTextSize(prefs.getInt("tamano_textsize", 16));
        boolean thema1 = prefs.getBoolean("thema1", false);
        boolean thema2 = prefs.getBoolean("thema2", false);
        boolean thema3 = prefs.getBoolean("thema3", false);
        boolean thema4 = prefs.getBoolean("thema4", false);
        ConstraintLayout layout=findViewById(R.id.layout_con_comentario);
        // The theme checks run in order and are not exclusive. If several flags are true, the
        // later one overrides the background and text colour, so thema4 wins over the others.
        if (thema1) {layout.setBackgroundColor(getResources().getColor(R.color.color1));comentario.setTextColor(Color.WHITE);}
        if (thema2) {layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));comentario.setTextColor(Color.WHITE);}
        if (thema3) {layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));comentario.setTextColor(Color.WHITE);}
        if (thema4) {layout.setBackgroundColor(Color.WHITE);comentario.setTextColor(Color.BLACK);};

        Pattern pattern = Pattern.compile("myactivity");
        Linkify.addLinks(comentario, pattern, "sherif-activity://");

        // The list's toString wraps its items in brackets, separated by commas. Html.fromHtml
        // turns the commentary's anchors into spans, and LinkMovementMethod makes those spans
        // respond to taps.
        comentario.setText(Html.fromHtml(versiculos.toString()));
        comentario.setMovementMethod(LinkMovementMethod.getInstance());

        String comentarioalt= versiculos.toString();

        comentario.setText(Html.fromHtml(comentarioalt));
        comentario.setMovementMethod(LinkMovementMethod.getInstance());

        lv_biblia.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> a, View v, int position, long id)
            {
                // Converts the zero-based row to the verse number the commentary query expects:
                // tapping row 0 loads verse "1".
                buscar_comentario(position+1);
            }
        });

        lv_biblia.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            public boolean onItemLongClick(AdapterView<?> av, View v,int pos, long id)
            {
                // Stores this row's data so the context menu, which opens after this handler,
                // knows what to copy or share.
                newsData = (NewsItem2) lv_biblia.getItemAtPosition(pos);
                vers=pos+1;
                TextoCopiado=newsData.getHeadline();
                // The long-pressed row's own commentary, whichever verse's commentary is displayed.
                ComentarioCopiado=get_versiculos_comentario(newsData.getversiculo()).toString();
                Cual_Menu="biblico";
                Log.d(null,"****************************" + ComentarioCopiado);
                // Returning false leaves the long press unconsumed, so the registered context menu
                // still opens after the fields above are set.
                return false;
            }
        });

        FloatingActionButton fab_nota=findViewById(R.id.fab_nota);
        FloatingActionButton fab_ew=findViewById(R.id.fab_ew);
        TextView text_ew=findViewById(R.id.text_ew);
        TextView text_na=findViewById(R.id.text_na);

        // The notes button and its label stay visible only when the commentary database reports at
        // least one note for this book and chapter. Otherwise both are removed from the layout.
        if (buscar2_existe_nota()>=1)
        {
            fab_nota.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the chapter and book name read from the database, but the raw book value
                // from the intent.
                intent=new Intent(concomentario.this, notas_adicionales.class);
                intent.putExtra("capitulo", capitulo_menu);
                intent.putExtra("nom_libro", lib_menu);
                intent.putExtra("libro", libro);
                startActivity(intent);

            }
            });}
        else{
            fab_nota.setVisibility(View.GONE);
            text_na.setVisibility(View.GONE);
        }

        // Same rule as the notes button, using the count returned by get_ew_existe.
        if (buscar2_existe_ew()>=1)
        {
            fab_ew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent=new Intent(concomentario.this, comen_ew.class);
                    intent.putExtra("libro", libro);
                    intent.putExtra("capitulo", capitulo_menu);
                    intent.putExtra("nom_libro", lib_menu);
                    startActivity(intent);

                }
            });}
        else {
            fab_ew.setVisibility(View.GONE);
            text_ew.setVisibility(View.GONE);
        }

    }


    /**
     * Reloads the commentary pane for a one-based verse number. The tap handler calls it, and it
     * relies on get_versiculos_comentario for lookup, abbreviation translation and link rewriting.
     */
    private void buscar_comentario(Integer Versiculo)
    {

        final TextView comentario = findViewById(R.id.comentario);
        String verso=Versiculo.toString();
Log.e(null,"Versoo:"+ Versiculo);
        ArrayList<NewsItem2> versiculos=get_versiculos_comentario(verso);
        comentario.setText("");

        Pattern pattern1 = Pattern.compile("myactivity");
        Linkify.addLinks(comentario, pattern1, "sherif-activity://");

        // Replaces the cleared text with the new verse's commentary parsed as HTML, so its
        // rewritten links become tappable spans.
        comentario.setText(Html.fromHtml(versiculos.toString()));
        Log.e(null,Versiculo+ ":Texto comentario2:"+ versiculos.toString());
        comentario.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Item ids 0 to 5 match the cases in onContextItemSelected. Because every item has order 0,
     * they appear in the order they are added.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Opciones de Versículos");
        menu.add(0, 0, 0, "Copiar Solo Versículo");
        menu.add(0, 1, 0, "Copiar Versículo + Comentario");
        menu.add(0, 4, 0, "Copiar Solo Comentario");
        menu.add(0, 2, 0, "Compartir Solo Versículo");
        menu.add(0, 3, 0, "Compartir Versículo + Comentario");
        menu.add(0, 5, 0, "Compartir solo Comentario");
    }

    /**
     * Every branch builds its text from the header shown in Ruta plus the fields stored by the
     * last long press. If the menu somehow opened without a long press, those fields would still
     * be null.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        final TextView Ruta = findViewById(R.id.ruta);

        switch (item.getItemId()) {

            case 0:
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Parsing the combined text as HTML turns the anchor into plain text inside the
                // clip, so the pasted result shows "AQUÍ" without its target.
                ClipData clip = ClipData.newPlainText("label", Html.fromHtml(Ruta.getText().toString()+"-> Ver. "+TextoCopiado
                        +"\n\n"+"Descarga nuestra aplicación Pack Adventista Para Android desde PlayStore haciendo click <a href='https://play.google.com/store/apps/details?id=vys.com.bibliacomentariobiblico&hl=es_419'>AQUÍ</a> "));
                clipboard.setPrimaryClip(clip);
                Toast.makeText(concomentario.this, "Versículo "+ vers+ " Copiado!", Toast.LENGTH_LONG).show();
                return true;
            case 1:
                android.content.ClipboardManager clipboard2 = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Adding the Spanned results to a String converts them to plain text, which drops
                // the commentary's markup but keeps its wording.
                ClipData clip2 = ClipData.newPlainText("label", "SANTA BIBLIA"+"\n"+Ruta.getText().toString()+"-> Ver. "+ TextoCopiado+"\n"+"COMENTARIO BIBLICO ADVENTISTA"+"\n" +Html.fromHtml(ComentarioCopiado)
                        +Html.fromHtml( "<br> <br>" +"Descarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store " +
                        " haciendo click <a href='https://play.google.com/store/apps/details?id=vys.com.bibliacomentariobiblico&hl=es_419'>AQUÍ</a> "));
                clipboard2.setPrimaryClip(clip2);
                Toast.makeText(concomentario.this, "Versículo "+ vers +" y su comentario Copiado!", Toast.LENGTH_LONG).show();
                return true;
            case 4:
                android.content.ClipboardManager clipboard4 = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Uses the verse number instead of the verse text, because this option copies only
                // the commentary.
                ClipData clip4 = ClipData.newPlainText("label", "\n"+Ruta.getText().toString()+"-> Ver. "+vers+"\n"+"COMENTARIO BIBLICO ADVENTISTA"+"\n" +Html.fromHtml(ComentarioCopiado)+"\n"+"\n"+Html.fromHtml("Descarga nuestra aplicación "+"'"+"Pack Adventista"+"'"+" Para Android desde Play Store haciendo click <a href='https://play.google.com/store/apps/details?id=vys.com.bibliacomentariobiblico&hl=es_419'>AQUÍ</a>"));
                clipboard4.setPrimaryClip(clip4);
                Toast.makeText(concomentario.this, "Comentario Copiado!", Toast.LENGTH_LONG).show();
                return true;
            case 2:
                // Shares with ACTION_SEND through a chooser. The subject is the upper-cased header
                // plus the verse number, and the body carries the verse text.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "SANTA BIBLIA"+"\n"+Ruta.getText().toString()+"Ver. "+ TextoCopiado +"\n"+"Descarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store";
                String Ruta2=Ruta.getText().toString().toUpperCase()+" "+"Ver. "+vers;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Ruta2);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Compartir Vía..."));
                return true;
            case 5:
                // Same sharing pattern, with a body that holds only the commentary converted from
                // HTML to plain text.
                Intent sharingIntent3 = new Intent(Intent.ACTION_SEND);
                sharingIntent3.setType("text/plain");
                String shareBody3 = "COMENTARIO BIBLICO ADVENTISTA"+"\n"+Ruta.getText().toString()+"Ver. "+ vers +"\n" +
                        Html.fromHtml(ComentarioCopiado)+"\n"+"Descarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store";
                String Ruta3=Ruta.getText().toString().toUpperCase()+" "+"Ver. "+vers;
                sharingIntent3.putExtra(Intent.EXTRA_SUBJECT, Ruta3);
                sharingIntent3.putExtra(Intent.EXTRA_TEXT, shareBody3);
                startActivity(Intent.createChooser(sharingIntent3, "Compartir Vía..."));
                return true;
            case 3:
                // Same sharing pattern, with both the verse text and its commentary in the body.
                Intent sharingIntent2 = new Intent(Intent.ACTION_SEND);
                sharingIntent2.setType("text/plain");
                String shareBody2 = "SANTA BIBLIA"+"\n"+Ruta.getText().toString()+"Ver. "+ TextoCopiado +"\n"+"\n"+"COMENTARIO BIBLICO ADVENTISTA"+"\n" +
                        Html.fromHtml(ComentarioCopiado)+"\n"+"Descarga nuestra aplicación 'Pack Adventista' Para Android desde Play Store";
                String Ruta4=Ruta.getText().toString().toUpperCase()+" "+"Ver. "+vers;
                sharingIntent2.putExtra(Intent.EXTRA_SUBJECT, Ruta4);
                sharingIntent2.putExtra(Intent.EXTRA_TEXT, shareBody2);
                startActivity(Intent.createChooser(sharingIntent2, "Compartir Vía..."));
                return true;
            case 6:
                String libro2;
                if ((getIntent().getStringExtra("libro") != null)&&(!(getIntent().getStringExtra("libro").trim().isEmpty())))
                {libro2=getIntent().getStringExtra("libro").toString();
                }
                else
                {
                    libro2=getIntent().getData().getQueryParameter("libro");
                }
                agregar_favorito(vers,capitulo,libro2,TextoCopiado);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Ids 2 (book name), 1 (chapter), 5 (options) and 6 (favourites) match cases in
     * onOptionsItemSelected. Book and chapter always show in the action bar, while the other two
     * stay in the overflow menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuItem item_libro = menu.add(0, 2, 0, lib_menu);
        MenuItem item_capitulo = menu.add(0, 1, 1, "Cap." + capitulo_menu);
        MenuItem item_opciones = menu.add(1, 5, 3, "Opciones");
        MenuItem item_favoritos = menu.add(1, 6, 4, "Favoritos");

        item_libro.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item_capitulo.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item_opciones.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        item_favoritos.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);

        return true;
    }

    /**
     * Opens the commentary database, asks for the count for the intent's chapter and book, and
     * closes the database before returning. onCreate shows the button only when the count is at
     * least 1.
     */
    private Integer buscar2_existe_ew(){
      db_comentario = new DatabaseAccess_comentario(this);
      Integer resul = db_comentario.get_ew_existe(capitulo,libro);
      db_comentario.close();
      return resul;
    }

    /**
     * Same open, query and close pattern as buscar2_existe_ew, but for notes.
     */
    private Integer buscar2_existe_nota(){
        db_comentario = new DatabaseAccess_comentario(this);
        Integer resul = db_comentario.get_nota_existe(capitulo,libro);
        db_comentario.close();
        return resul;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        String libro, lib, Cual;

        // The book is resolved again with the same extra-then-URI fallback used in onCreate. Cual
        // defaults to "comentario" when the intent gives none.
        if ((getIntent().getStringExtra("libro") != null) && (!(getIntent().getStringExtra("libro").trim().isEmpty()))) {
            libro = getIntent().getStringExtra("libro").toString();
        } else {
            libro = getIntent().getData().getQueryParameter("libro");
        }
        if (getIntent().getStringExtra("lib") != null) {
            lib = getIntent().getStringExtra("lib").toString();
        }
        if (getIntent().getStringExtra("Cual") == null) {
            Cual = "comentario";
        } else {
            Cual = getIntent().getStringExtra("Cual");
        }

        switch (item.getItemId())
        {
            case 1:
                // Opens the chapter picker for the same book. The "lib" extra is passed on as
                // received, including null.
                intent = new Intent(this, Capitulos.class);
                intent.putExtra("id", libro);
                intent.putExtra("Cual", Cual);
                intent.putExtra("lib", getIntent().getStringExtra("lib"));

                startActivity(intent);
                return true;

            case 2:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("Cual", Cual);
                startActivity(intent);
                return true;

            case 6:

                intent = new Intent(this, favoritos.class);
                intent.putExtra("Cual", "comentario");
                startActivity(intent);
                return true;

            // Finishing this screen after opening options means the theme and text size, which are
            // read only in onCreate, take effect when the screen is opened again.
            case 5:
                intent = new Intent(this, opciones.class);
                startActivity(intent);
                finish();
                return true;

            case 3:
                return true;

            case 4:
                disminuir_fuente();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * getTextSize returns pixels, so the new size is set in COMPLEX_UNIT_PX to avoid applying the
     * sp scale a second time. Each call subtracts 4 px.
     */
    private void disminuir_fuente(){
        final TextView comentario =  findViewById(R.id.comentario);
        float valor = comentario.getTextSize()-4;
        comentario.setTextSize(TypedValue.COMPLEX_UNIT_PX, valor);
    }

    /**
     * Grows the commentary text by 4 px only while it is at most 72 px: a 72 px size becomes 76
     * px, and after that nothing changes.
     */
    private void aumentar_fuente(){
        final TextView lv_biblia =  findViewById(R.id.comentario);
        if (lv_biblia.getTextSize()<=72){
            float valor =lv_biblia.getTextSize()+4;
            lv_biblia.setTextSize(TypedValue.COMPLEX_UNIT_PX, valor);
        }
    }



    /**
     * Builds the chapter's verse rows from the Bible database. Column 3 is the text, column 2 the
     * verse number, column 1 the chapter and column 7 the book name. Book and chapter are resolved
     * from the intent again here instead of being read from the fields.
     */
    private ArrayList<NewsItem2> get_versiculos() {

        db = new DatabaseAccess(this);

        String libro1,capitulo1;
        if ((getIntent().getStringExtra("libro") != null) && (!(getIntent().getStringExtra("libro").trim().isEmpty()))) {
            libro1 = getIntent().getStringExtra("libro").toString();
        } else {
            libro1 = getIntent().getData().getQueryParameter("libro");
        }

        if ((getIntent().getStringExtra("capitulo") != null) && (!(getIntent().getStringExtra("capitulo").trim().isEmpty())))
        {
            capitulo1 = getIntent().getStringExtra("capitulo");
        } else {
            capitulo1 = getIntent().getData().getQueryParameter("capitulo");
        }

        Cursor c = db.getVersiculo(capitulo1,libro1 );
        ArrayList<NewsItem2> versiculos2 = new ArrayList<NewsItem2>();

        if (c.moveToFirst()) {
            do {

                NewsItem2 newsData2 = new NewsItem2();

                // Quita las marcas <S> y los dígitos del texto del versículo
                reemplazar_caracteres = c.getString(3);
                // Removes <S> tags and then every digit anywhere in the text, so a fragment like
                // word<S>12</S> becomes word. Any digits that are part of the verse wording are
                // removed as well.
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("<S>","");
                reemplazar_caracteres = reemplazar_caracteres.replaceAll("</S>","");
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

                // The headline starts with the verse number, for example "3._ " followed by the
                // cleaned text.
                newsData2.setHeadline(c.getString(2) + "._ " + reemplazar_caracteres);
                newsData2.setlibro(libro1);
                newsData2.setcapitulo(capitulo1);
                newsData2.setversiculo(c.getString(2));
                Log.d(null, "libro+capi:"+libro1+"//"+capitulo1+"//"+ c.getString(2));

                // For every row, a favourites database is opened, queried for this book, chapter
                // and verse, and then closed. Any matching row sets the star to "1", otherwise it
                // is "0".
                db_favo=new DatabaseAccess_favoritos(this);

                Cursor fav = db_favo.getFavostar(libro1,capitulo1,c.getString(2));

                if (fav.moveToFirst())
                {newsData2.setStar("1");}
                else{newsData2.setStar("0");}
                fav.close();
                db_favo.close();

                // The null checks keep the values from the first row, so later rows never change
                // the header or the menu titles.
                if (lib_menu==null){lib_menu=c.getString(7);}
                if (capitulo_menu==null){capitulo_menu=c.getString(1);}
                versiculos2.add(newsData2);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return versiculos2;
    }

    /**
     * Returns the commentary rows for one verse as display items. A null argument falls back to
     * the intent's "versiculo" extra and then to the URI parameter. Ranges like "5-7" are cut to
     * "5". When the query finds nothing, the result is a single item with a "not found" message,
     * so callers never get an empty list.
     */
    private ArrayList<NewsItem2> get_versiculos_comentario(String Versiculo2) {

        Log.d(null,"EL VERSICULO:"+Versiculo2);
        db_comentario = new DatabaseAccess_comentario(this);

        String libro_comentario,capitulo_comentario;
        if ((getIntent().getStringExtra("libro") != null) && (!(getIntent().getStringExtra("libro").trim().isEmpty()))) {
            libro_comentario = getIntent().getStringExtra("libro").toString();
        } else {
            libro_comentario = getIntent().getData().getQueryParameter("libro");
        }

        if ((getIntent().getStringExtra("capitulo") != null) && (!(getIntent().getStringExtra("capitulo").trim().isEmpty())))
        {
            capitulo_comentario = getIntent().getStringExtra("capitulo");
        } else {
            capitulo_comentario = getIntent().getData().getQueryParameter("capitulo");
        }

        Log.i(null,"ESTA FALLA"+Versiculo2);
        if (Versiculo2 == null) {
            Versiculo2=getIntent().getStringExtra("versiculo");}
        if (Versiculo2==null){
            Versiculo2=getIntent().getData().getQueryParameter("versiculo");}
        String vers2;
        if (Versiculo2.contains("-")) {
            vers2=Versiculo2.substring(0, Versiculo2.indexOf("-"));}
            else {vers2=Versiculo2;}

        Log.e(null,libro_comentario+"--"+capitulo_comentario+"--"+vers2);

        Cursor c2 = db_comentario.getVersiculo(capitulo_comentario,libro_comentario,vers2);
        ArrayList<NewsItem2> versiculos = new ArrayList<NewsItem2>();

        if (c2.getCount()>=1) {
            if (c2.moveToFirst()) {
                do {

                    NewsItem2 newsData2 = new NewsItem2();

                    // Column 5 holds the commentary HTML and column 2 its verse number.
                    reemplazar_caracteres = c2.getString(5);

                        // Abreviaturas de libros en inglés a español
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Psa", ">Sal");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Act", ">Hch");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Ki", ">2Rey");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Ki", ">1Rey");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Hos", ">Ose");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Luk", ">Luc");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Eph", ">Efe");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Phi", ">Fili");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Phm", ">File");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Th", ">1Ts");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Th", ">2Ts");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Jam", ">Stg");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Rev", ">Ap");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Ezr", ">Esd");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Ch", ">1Cr");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Ch", ">2Cr");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Jdg", ">Jue");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Joh", ">Jn");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Pet", ">1Ped");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Pet", ">2Ped");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zech", ">Zac");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zeph", ">Sof");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Ezek", ">Eze");
                        reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Song", ">Cant");

                    // Convierte las referencias B: y C:@ en enlaces internos de la aplicación
                    try{

                        Integer contador = 0;

                        // Splitting on "href='" makes every piece after the first start with a
                        // link target that ends at "'>". The first piece is the text before any
                        // link.
                        String part[] = reemplazar_caracteres.split("href='");

                        for(String word : part)
                        {
                            if (!(word.contains("B:"))) {
                                if (word.contains("C:@")) {

                                    String y2="",libron="",capitulon="",versiculon="";
                                    // Takes the target between "C:@" and "'>". For "C:@Jn 3:16'>"
                                    // that gives "Jn 3:16", book "Jn", chapter " 3" with its
                                    // leading space kept, and verse "16".
                                    y2= word.substring(word.indexOf("C:@")+3,word.indexOf("'>"));
                                    libron=y2.substring(0,y2.indexOf(" "));
                                    System.out.println("Librex1:"+libron);
                                    capitulon=y2.substring(y2.indexOf(" "),y2.indexOf(":"));
                                    System.out.println("Capitulex1:"+capitulon);
                                    versiculon=y2.substring(y2.indexOf(":")+1);
                                    System.out.println("Versiculex1:"+versiculon);
                                    System.out.println("Cita:"+y2);

                                    if (reemplazar_caracteres.indexOf("href='"+"C:@"+y2)!=-1) {
                                        System.out.println("NO ENCONTRADA1*-"+"C:@"+y2);
                                    }
                                    else
                                    {
                                        System.out.println("ENCONTRADA1*-"+y2);
                                    }

                                    reemplazar_caracteres=reemplazar_caracteres.
                                            replaceAll("C:@"+y2, "sherif-activity://myactivity?libro="+libron+"&capitulo="+capitulon+"&versiculo="+versiculon);

                                    Log.e(null,"esta es"+reemplazar_caracteres);
                                    contador++;
                                } else {
                                    System.out.println("Libro: NO");
                                }
                            }else {

                                String y1,libro,capitulo,versiculo;
                                // Same parsing for "B:" targets. The rewritten link also carries
                                // the intent's "lib" extra, which is printed as "null" when the
                                // extra is absent.
                                y1= word.substring(word.indexOf("B:")+2,word.indexOf("'>"));
                                libro=y1.substring(0,y1.indexOf(" "));
                                capitulo=y1.substring(y1.indexOf(" "),y1.indexOf(":"));
                                versiculo=y1.substring(y1.indexOf(":")+1);

                                if (reemplazar_caracteres.indexOf("href='"+"B:"+y1)!=-1) {
                                    System.out.println("NO ENCONTRADA*-"+"B:"+y1);
                                }else {System.out.println("ENCONTRADA*-"+y1);}
                                reemplazar_caracteres=reemplazar_caracteres.
                                        replaceAll("B:"+y1, "sherif-activity://myactivity?libro="+libro+"&capitulo="+capitulo+"&versiculo="+versiculo+"&lib="+getIntent().getStringExtra("lib"));
                                contador++;
                            }
                        }

                    }catch(Exception e){ Log.d("Error: ",e.getMessage());}

                    // Headlines look like "V.5->" followed by the rewritten HTML, and they are
                    // what the list's toString shows in the commentary pane.
                    newsData2.setHeadline("V." +c2.getString(2) + "->" + reemplazar_caracteres);
                    versiculos.add(newsData2);
                } while (c2.moveToNext());
            }
        }
        else{
            NewsItem2 newsData2 = new NewsItem2();

            newsData2.setHeadline("No se encontraron comentarios para el Versículo "+vers2);
            versiculos.add(newsData2);
        }
        c2.close();
        db_comentario.close();

        return versiculos;

    }


    /**
     * Sends the verse to the favourites database through agregar and closes it. The toast reports
     * either an addition or a removal, depending on the answer agregar returns.
     */
    void agregar_favorito(Integer ver,String cap,String lib,String texto)
    {
        String respuesta;
        db_favo=new DatabaseAccess_favoritos(this);
        respuesta=db_favo.agregar(lib,cap,ver,texto);
        db_favo.close();

        if (respuesta == "Exito")
        {Toast.makeText(getApplicationContext(), "Versículo " + ver + " agregado con Exito", Toast.LENGTH_SHORT).show();}
        else
        {Toast.makeText(getApplicationContext(), "El versículo " + ver + " eliminado de Favoritos ", Toast.LENGTH_SHORT).show();}

    }

    }
