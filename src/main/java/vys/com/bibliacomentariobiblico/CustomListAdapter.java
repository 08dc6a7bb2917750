/*
 * Adapts a list of NewsItem objects into list_row_layout rows for a ListView, showing each item's
 * headline, name, id and color text. getView reuses recycled rows through a ViewHolder stored as
 * the view's tag, so findViewById runs only when a row is first inflated. On every bind it rereads
 * the text size and theme flags from the "opciones_usuarios" preferences, so a change there shows
 * on rows bound afterwards.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class
CustomListAdapter extends BaseAdapter {
    private ArrayList<NewsItem> listData;
    private LayoutInflater layoutInflater;

    /**
     * The list is held by reference, so getCount and getView see any later changes the caller
     * makes to it.
     */
    public CustomListAdapter(Context context, ArrayList<NewsItem> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(context);
        mispreferencias = context.getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);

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
        // The row position doubles as its id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no recycled row: one is inflated, its four TextViews
        // are looked up once and kept in a ViewHolder tag. Otherwise the tag of the recycled row
        // is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_row_layout, null);
            holder = new ViewHolder();
            holder.headlineView = convertView.findViewById(R.id.title);
            holder.reporterNameView = convertView.findViewById(R.id.reporter);
            holder.nameid = convertView.findViewById(R.id.id);
            holder.color=convertView.findViewById(R.id.color);
            holder.reporterNameView.setMaxLines(2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The stored size defaults to 16 and goes to TextView.setTextSize(float), which reads it
        // in scaled pixels.
        holder.headlineView.setTextSize(mispreferencias.getInt("tamano_textsize", 16));

        boolean bthema1 = mispreferencias.getBoolean("thema1", false);
        boolean bthema2 = mispreferencias.getBoolean("thema2", false);
        boolean bthema3 = mispreferencias.getBoolean("thema3", false);
        boolean bthema4 = mispreferencias.getBoolean("thema4", false);
        // The checks run in order and a later one wins, so with thema1 and thema4 both set the
        // headline ends up black. With no flag set the color is not changed here.
        if (bthema1){holder.headlineView.setTextColor(Color.WHITE);}
        if (bthema2){holder.headlineView.setTextColor(Color.WHITE);}
        if (bthema3){holder.headlineView.setTextColor(Color.WHITE);}
        if (bthema4){holder.headlineView.setTextColor(Color.BLACK);}


        holder.headlineView.setText(listData.get(position).getHeadline());
        holder.reporterNameView.setText(listData.get(position).getName());
        holder.nameid.setText(listData.get(position).getid());
        holder.color.setText(listData.get(position).getcolor());
        return convertView;
    }

    static class ViewHolder {
        TextView headlineView;
        TextView reporterNameView;
        TextView nameid;
        TextView color;

    }
    /**
     * Preferences handle opened in the constructor and read on every getView call.
     */
    SharedPreferences mispreferencias;
}
