/*
 * Shows the additional note for one book chapter. buscar fetches the note rows through
 * DatabaseAccess_comentario.get_nota, using the chapter and book id extras, and then onCreate
 * applies the saved text size and theme to the note text.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class notas_adicionales extends AppCompatActivity {
    DatabaseAccess_comentario db;
    String capitulo;
    String nombre_libro,id_libro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notas_adicionales);

        // These extras come from mostrar_verso: "nom_libro" only fills the title, while "capitulo"
        // and "libro" select the note.
        nombre_libro = getIntent().getStringExtra("nom_libro");
        capitulo = getIntent().getStringExtra("capitulo");
        id_libro = getIntent().getStringExtra("libro");

        //TEXTOS
        TextView t = findViewById(R.id.titulo_nota);
        TextView te = findViewById(R.id.contenido_nota);

        t.setText("Nota adicional para "+nombre_libro+" Cap. "+capitulo);

        buscar();

        //CARGAR TAMAÑO Y TEMAS
        SharedPreferences pre = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        // Uses the size saved by opciones, or 16 if none has been saved.
        te.setTextSize(pre.getInt("tamano_textsize",16));

        boolean tema1,tema2,tema3,tema4;
        tema1 = pre.getBoolean("thema1", false);
        tema2 = pre.getBoolean("thema2", false);
        tema3 = pre.getBoolean("thema3", false);
        tema4 = pre.getBoolean("thema4", false);

        LinearLayout lp = findViewById(R.id.activity_notas_adicionales);

        // Later flags override earlier ones. Themes 1 to 3 use white text; theme 4 uses black text
        // on white.
        if(tema1 == true) {
            lp.setBackgroundColor(getResources().getColor(R.color.color1));
            te.setTextColor(Color.WHITE);

        }
        if(tema2 == true){
            lp.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
            te.setTextColor(Color.WHITE);
        }
        if(tema3 == true) {
            lp.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
            te.setTextColor(Color.WHITE);
        }
        if(tema4 == true){
            lp.setBackgroundColor(Color.WHITE);
            te.setTextColor(Color.BLACK);
        }

    }

    /**
     * Each row replaces the content text, so with several rows only the last one is shown; with no
     * rows the layout's own text stays.
     */
    private void buscar() {
        db = new DatabaseAccess_comentario(this);
        Cursor buscar = db.get_nota(capitulo,id_libro);

        if(buscar.moveToFirst()){
            do{
                TextView te = findViewById(R.id.contenido_nota);
                te.setText(buscar.getString(3));
            }while (buscar.moveToNext());
        }
        buscar.close();
        db.close();
    }

}
