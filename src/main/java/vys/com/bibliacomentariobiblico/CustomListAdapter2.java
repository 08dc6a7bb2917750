/*
 * Binds NewsItem2 verse entries into list_row_layout2 rows showing the HTML-rendered verse text,
 * book, chapter and verse number, plus a star that marks favorites. Each bind first sets the star
 * from the item's own star value, then overrides it with a lookup in the favorites database
 * through DatabaseAccess_favoritos, so the database decides what is shown. Tapping the star
 * toggles the bookmark through agregar and updates the image and a toast from the returned "Exito"
 * or "Fracaso". Text size and theme colors come from the "opciones_usuarios" preferences on every
 * bind.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class CustomListAdapter2 extends BaseAdapter {
    private ArrayList<NewsItem2> listData;
    private LayoutInflater layoutInflater;

    /**
     * Besides the list and the preferences, the constructor creates the favorites accessor used
     * for the star lookup and the toggle in getView.
     */
    public CustomListAdapter2(Context context, ArrayList<NewsItem2> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(context);
        mispreferencias=context.getSharedPreferences("opciones_usuarios",context.MODE_PRIVATE);
        db_favo= new DatabaseAccess_favoritos(context);

    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // When no recycled row exists, one is inflated and its five views are looked up once into
        // the ViewHolder tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_row_layout2, null);
            holder = new ViewHolder();
            holder.headlineView = convertView.findViewById(R.id.title);
            holder.nameid = convertView.findViewById(R.id.id);
            holder.capitulo=convertView.findViewById(R.id.capitulo);
            holder.estrella=convertView.findViewById(R.id.es_fav);
            holder.versiculo=convertView.findViewById(R.id.versiculo_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.headlineView.setTextSize(mispreferencias.getInt("tamano_textsize", 16));
        boolean bthema1=mispreferencias.getBoolean("thema1",false);
        boolean bthema2=mispreferencias.getBoolean("thema2",false);
        boolean bthema3=mispreferencias.getBoolean("thema3",false);
        boolean bthema4=mispreferencias.getBoolean("thema4",false);
        // Later checks win, so thema4 overrides the white set by any of the first three. With no
        // flag set the color is left as it is.
        if(bthema1){holder.headlineView.setTextColor(Color.WHITE);}
        if(bthema2){holder.headlineView.setTextColor(Color.WHITE);}
        if(bthema3){holder.headlineView.setTextColor(Color.WHITE);}
        if(bthema4){holder.headlineView.setTextColor(Color.BLACK);}
        // getStar must not return null, since equals is called on it. Only the exact text "1"
        // selects the yellow star here.
        String es_fav=listData.get(position).getStar();
        if(es_fav.equals("1")) {
            Log.d(null,"Estrella: " + listData.get(position).getStar());
            holder.estrella.setBackgroundResource(R.drawable.yellow_star);
        } else {
            holder.estrella.setBackgroundResource(R.drawable.white_star);
        }

        // Html.fromHtml renders the headline's markup. Reading the text back below yields the
        // rendered plain text, so markup tags are not part of what agregar stores.
        holder.headlineView.setText(Html.fromHtml(listData.get(position).getHeadline()));
        holder.nameid.setText(listData.get(position).getLibro());
        holder.capitulo.setText(listData.get(position).getcapitulo());
        holder.versiculo.setText(listData.get(position).getversiculo());
        // The four values are read back from the views as strings and captured as finals for the
        // click listener. ver must hold only an integer, because onClick passes it to
        // Integer.parseInt, which throws NumberFormatException otherwise.
        final String texto=holder.headlineView.getText().toString();
        final String ver=holder.versiculo.getText().toString();
        final String capitulo=holder.capitulo.getText().toString();
        final String libro=holder.nameid.getText().toString();
        // If the favorites table has any row for this book, chapter and verse, the star turns
        // yellow; otherwise it turns white. This replaces the star chosen from getStar above.
        Cursor cur3= db_favo.getFavostar(libro,capitulo,ver);
        if(cur3.moveToFirst()) {
            holder.estrella.setBackgroundResource(R.drawable.yellow_star);
        } else {
            holder.estrella.setBackgroundResource(R.drawable.white_star);
        }
        cur3.close();
        db_favo.close();
        // A new listener is set on every bind and replaces the one from the row's previous use, so
        // a tap acts on the verse currently shown.
        holder.estrella.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(null,"agregar: "+libro+"//"+capitulo+"//"+ver+"//"+texto);
                // agregar removes an existing bookmark or inserts a new one. For example, a first
                // tap on verse 3 inserts it and returns "Exito", and a second tap deletes it and
                // returns "Fracaso".
                String est_fav=db_favo.agregar(libro,capitulo,Integer.parseInt(ver),texto);
                if(est_fav=="Exito") {
                    // v is the star view itself, and View.findViewById returns the view when its
                    // own id matches, so e is that same ImageView.
                    ImageView e = v.findViewById(R.id.es_fav);
                    e.setBackgroundResource(R.drawable.yellow_star);
                       Toast.makeText(v.getContext(), "Versículo " + ver + " Agregado a Favoritos", Toast.LENGTH_SHORT).show();
                }
                if (est_fav=="Fracaso"){
                    ImageView e = v.findViewById(R.id.es_fav);
                    e.setBackgroundResource(R.drawable.white_star);
                    Toast.makeText(v.getContext(), "Versículo "+ver+" Eliminado de Favoritos", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView headlineView;
        TextView nameid;
        TextView capitulo;
        ImageView estrella;
        TextView versiculo;

    }

    SharedPreferences mispreferencias;
    DatabaseAccess_favoritos db_f;
    Integer versicul;
    ImageView cambia_imagen;

    /**
     * Favorites accessor created for each adapter in the constructor rather than through
     * getInstance.
     */
    DatabaseAccess_favoritos db_favo;
}
