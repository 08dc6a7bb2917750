/*
 * Turns NewsItem3 entries into list_row_layout3 rows showing the HTML-rendered verse text together
 * with id, chapter, verse, book abbreviation and a "cual" field. Recycled rows keep their view
 * references in a ViewHolder tag, so lookups happen only when a row is first inflated. Unlike the
 * other adapters, the preference-driven text size and theme color are applied to the chapter view,
 * not to the verse text.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapter3 extends BaseAdapter {
    private ArrayList<NewsItem3> listData;
    private LayoutInflater layoutInflater;

    public CustomListAdapter3(Context context, ArrayList<NewsItem3> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(context);
        mispreferencias=context.getSharedPreferences("opciones_usuarios",context.MODE_PRIVATE);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated and its six TextViews are looked up once. Recycled rows take them
        // from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_row_layout3, null);
            holder = new ViewHolder();
            holder.contenido_verso = convertView.findViewById(R.id.title);
            holder.nameid = convertView.findViewById(R.id.id);
            holder.capitulo=convertView.findViewById(R.id.capitulo);
            holder.libro_abrev=convertView.findViewById(R.id.libro);
            holder.versiculo=convertView.findViewById(R.id.versiculo);
            holder.cual=convertView.findViewById(R.id.cual);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The size is read on each bind, defaults to 16 scaled pixels, and is applied to the
        // chapter view only.
        holder.capitulo.setTextSize(mispreferencias.getInt("tamano_textsize",16));
        boolean bthema1=mispreferencias.getBoolean("thema1",false);
        boolean bthema2=mispreferencias.getBoolean("thema2",false);
        boolean bthema3=mispreferencias.getBoolean("thema3",false);
        boolean bthema4=mispreferencias.getBoolean("thema4",false);
        // Later checks win, so thema4 gives black even when an earlier flag is also set. With no
        // flag set the color is left unchanged.
        if(bthema1){holder.capitulo.setTextColor(Color.WHITE);}
        if(bthema2){holder.capitulo.setTextColor(Color.WHITE);}
        if(bthema3){holder.capitulo.setTextColor(Color.WHITE);}
        if(bthema4){holder.capitulo.setTextColor(Color.BLACK);}
        // The headline's markup is rendered by Html.fromHtml rather than shown as raw text.
        holder.contenido_verso.setText(Html.fromHtml(listData.get(position).getHeadline()));
        holder.nameid.setText(listData.get(position).getid());
        holder.capitulo.setText(listData.get(position).getcapitulo());
        holder.versiculo.setText(listData.get(position).getversiculo());
        holder.cual.setText(listData.get(position).getcual());
        holder.libro_abrev.setText(listData.get(position).getlibro_abrev());

        return convertView;
    }

    static class ViewHolder {
        TextView contenido_verso;
        TextView nameid;
        TextView capitulo;
        TextView versiculo;
        TextView libro_abrev;
        TextView cual;
    }
    SharedPreferences mispreferencias;
}
