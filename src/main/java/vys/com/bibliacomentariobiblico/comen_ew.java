/*
 * Builds one HTML page of commentary for a book chapter and shows it as linked text. onCreate
 * reads the book name, chapter and book id from the launching intent. buscar queries
 * DatabaseAccess_comentario with the chapter and id and joins every returned row into the field
 * reemplazar_caracteres. It then replaces abbreviations such as >Act with >Hch, and rewrites each
 * href starting with B: or C:@ into a sherif-activity link that carries book, chapter and verse.
 * The finished string is parsed with Html.fromHtml, and the opciones_usuarios preferences set the
 * text size and background.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.regex.Pattern;

public class comen_ew extends AppCompatActivity {

    String capitulo,id_libro;

    String nombre_libro;

    DatabaseAccess_comentario db;

    /**
     * Holds the HTML for the whole chapter across the row loop in buscar. The constructor starts
     * it empty, so the first prepend has nothing after it; a second buscar call would add to the
     * text already there.
     */
    String reemplazar_caracteres;

    public comen_ew() {
        reemplazar_caracteres = "";
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comen_ew);
        // All three extras are read as strings. The chapter and id go unchanged into the database
        // query, and the name is used only in the title.
        nombre_libro = getIntent().getStringExtra("nom_libro");
        capitulo = getIntent().getStringExtra("capitulo");
        id_libro = getIntent().getStringExtra("libro");

        TextView  titulo =findViewById(R.id.titulo_nota);
        TextView  contenido_nota =findViewById(R.id.contenido_nota);
        Linkify.addLinks(contenido_nota, Pattern.compile("myactivity"), "sherif-activity://");
        titulo.setText("Comentarios de E. W. para "+nombre_libro+" Cap. "+capitulo);
        // Html.fromHtml turns each anchor in the built string into a clickable span. The
        // LinkMovementMethod set on the next line is what lets a tap open the rewritten
        // sherif-activity URL.
        contenido_nota.setText(Html.fromHtml(buscar()));
        contenido_nota.setMovementMethod(LinkMovementMethod.getInstance());
        SharedPreferences pref = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        contenido_nota.setTextSize(pref.getInt("tamano_textsize", 16));
        // The four flags are tested one after another with no else, so when several are true the
        // last matching block wins. For example, thema2 and thema4 both set give a white
        // background with black text. With none set, the layout keeps its own background and
        // colours, and the size defaults to 16.
        boolean thema1=pref.getBoolean("thema1",false);
        boolean thema2=pref.getBoolean("thema2",false);
        boolean thema3=pref.getBoolean("thema3",false);
        boolean thema4=pref.getBoolean("thema4",false);
        LinearLayout linear=findViewById(R.id.activity_notas_adicionales);
        if (thema1==true) {
            linear.setBackgroundColor(getResources().getColor(R.color.color1));
            contenido_nota.setTextColor(Color.WHITE);
        }
        if (thema2==true){
            linear.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
            contenido_nota.setTextColor(Color.WHITE);
        }
        if (thema3==true){
            linear.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
            contenido_nota.setTextColor(Color.WHITE);
        }
        if (thema4==true){
            linear.setBackgroundColor(Color.WHITE);
            contenido_nota.setTextColor(Color.BLACK);
        }
    }

    private String buscar()
    {
        this.db = new DatabaseAccess_comentario(this);
        // Column 2 of each row fills the "Ver." label and column 6 supplies the HTML body. If the
        // cursor has no rows the loop is skipped and the field is returned as it was, which is
        // empty on a first call.
        Cursor cursor = this.db.get_comen_ew(capitulo, id_libro);
        if (cursor.moveToFirst()) {
            do {
                // Each verse is placed before the text collected so far, then book abbreviations are translated
                reemplazar_caracteres = "<br>Ver. " + cursor.getString(2) + "._ " + cursor.getString(6).toString() + reemplazar_caracteres;
                // Each pattern needs a '>' right before it, so only text that starts just after a
                // tag is changed. For example, in "<a href='B:Act 2:1'>Act 2:1</a>" the visible
                // text becomes "Hch 2:1" while the href keeps Act. The whole string is rescanned
                // on every row, and already replaced text stays as it is because no replacement
                // begins with any of the patterns.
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
                reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Psa", ">Salm");
                // Splitting on "href='" gives one piece per link, each starting with its target;
                // the first piece is the text before any link. A piece that contains both prefixes
                // is handled as B: only.
                try {
                    int contador = 0;
                    String[] words = reemplazar_caracteres.split("href='");
                    for (String word : words) {
                        if (word.contains("B:")) {
                            // The target runs from just after the prefix to the first "'>" and is
                            // cut at its first space and first colon. Worked example: "B:Jn
                            // 3:16'>" gives cita "Jn 3:16", libex "Jn", capitex " 3" (with its
                            // leading space) and versiculox "16". A target without "'>", a space
                            // or a colon throws, and the catch then skips the remaining links of
                            // this row.
                            String cita = word.substring(word.indexOf("B:") + 2, word.indexOf("'>"));
                            String libex = cita.substring(0, cita.indexOf(" "));
                            String capitex = cita.substring(cita.indexOf(" "), cita.indexOf(":"));
                            String versiculox = cita.substring(cita.indexOf(":") + 1);
                            // This check only prints to standard output and does not change the
                            // text.
                            if (reemplazar_caracteres.indexOf("href='B:" + cita) != -1) {
                                System.out.println("NO ENCONTRADA*-B:" + cita);
                            } else {
                                System.out.println("ENCONTRADA*-" + cita);
                            }
                            // replaceAll takes "B:"+cita as a regular expression and rewrites
                            // every copy at once. The pieces were split before any rewrite, so a
                            // repeated citation is visited again but finds nothing left to
                            // replace. Only B: links get the extra lib value, which is read from
                            // this activity's own intent.
                            reemplazar_caracteres = reemplazar_caracteres.replaceAll("B:" + cita, "sherif-activity://myactivity?libro=" + libex + "&capitulo=" + capitex + "&versiculo=" + versiculox+"&lib="+getIntent().getStringExtra("lib"));
                            contador++;
                        } else if (word.contains("C:@")) {
                            String cita = word.substring(word.indexOf("C:@") + 3, word.indexOf("'>"));
                            String libex1 = cita.substring(0, cita.indexOf(" "));
                            System.out.println("Librex1:" + libex1);
                            String capitex1 = cita.substring(cita.indexOf(" "), cita.indexOf(":"));
                            System.out.println("Capitulex1:" + capitex1);
                            String versiculox1 = cita.substring(cita.indexOf(":") + 1);
                            System.out.println("Versiculex1:" + versiculox1);
                            System.out.println("Cita:" + cita);
                            if (reemplazar_caracteres.indexOf("href='C:@" + cita) != -1) {
                                System.out.println("NO ENCONTRADA1*-C:@" + cita);
                            } else {
                                System.out.println("ENCONTRADA1*-" + cita);
                            }
                            reemplazar_caracteres = reemplazar_caracteres.replaceAll("C:@" + cita, "sherif-activity://myactivity?libro=" + libex1 + "&capitulo=" + capitex1 + "&versiculo=" + versiculox1);
                            Log.e(null, "esta es" + reemplazar_caracteres);
                            contador++;
                        } else {
                            System.out.println("Libro: NO");
                        }
                    }
                } catch (Exception e) {
                    // The row's HTML is kept as far as it was rewritten, and the do-while goes on
                    // with the next row.
                    Log.d("Error: ", e.getMessage());
                }
            } while (cursor.moveToNext());
        }
        // The helper is created on each call and closed here, after the cursor, once every row has
        // been read.
        cursor.close();
        this.db.close();
        return reemplazar_caracteres;
    }
}
