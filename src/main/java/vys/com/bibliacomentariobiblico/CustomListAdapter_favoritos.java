/*
 * Shows bookmarked verses (NewsItem_favoritos) in list_row_layout_favoritos rows with book
 * abbreviation, book id, chapter, verse and verse text. Rows are recycled through a ViewHolder
 * tag. Only the user's text size preference is applied, to the abbreviation view, and no theme
 * color is set here.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapter_favoritos extends BaseAdapter {
    private ArrayList<NewsItem_favoritos> listData;
    private LayoutInflater layoutInflater;

    public CustomListAdapter_favoritos(Context context, ArrayList<NewsItem_favoritos> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(context);
        // Same "opciones_usuarios" preferences the other adapters read, so one size setting drives
        // all of them.
        mispreferencias = context. getSharedPreferences("opciones_usuarios",context. MODE_PRIVATE);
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

        // When no recycled row exists, one is inflated and its five TextViews are looked up once.
        // Otherwise they come from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_row_layout_favoritos, null);
            holder = new ViewHolder();
            holder.abrev = convertView.findViewById(R.id.fav_abrev_libro);
            holder.libro_id = convertView.findViewById(R.id.fav_id_libro);
            holder.capitulo=convertView.findViewById(R.id.fav_capitulo);
            holder.versiculo=convertView.findViewById(R.id.fav_versiculo);
            holder.texto_contenido=convertView.findViewById(R.id.texto_cont);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The size is read on each bind with a default of 16, so a changed setting shows as soon
        // as rows are rebound.
        holder.abrev.setTextSize(mispreferencias.getInt("tamano_textsize", 16));
        // The item's headline is what fills the abbreviation view.
        holder.abrev.setText(listData.get(position).getHeadline());
        holder.libro_id.setText(listData.get(position).getid());
        holder.capitulo.setText(listData.get(position).getcapi());
        holder.versiculo.setText(listData.get(position).getVersi());
        holder.texto_contenido.setText(listData.get(position).gettexto());
        return convertView;
    }

    static class ViewHolder {
        TextView abrev;
        TextView libro_id;
        TextView capitulo;
        TextView versiculo;
        TextView texto_contenido;
    }
    SharedPreferences mispreferencias;





}
