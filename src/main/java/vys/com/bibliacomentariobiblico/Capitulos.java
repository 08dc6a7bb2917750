/*
 * Lists the chapters of one book and opens the chosen chapter's verses. onCreate fills the list
 * through getListData1, which queries DatabaseAccess.getCapitulos with the "id" extra and keeps
 * the first row's column 2 as libro_menu; that value later titles an always-shown action item,
 * which opens MainActivity. Tapping a chapter starts Versiculos with the chapter, book id, lib,
 * Cual and libro_menu. The layout background comes from four saved theme flags.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Capitulos extends AppCompatActivity {
    Intent intent;
    DatabaseAccess db;
    /**
     * Set from the first cursor row in getListData1; stays null when the query returns no rows.
     */
    String libro_menu=null;
    MenuItem menuItemBattery;
    private ListView listView;

    private static final int MENUITEM = Menu.NONE+1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capitulos);

        // The launching intent must carry "Cual"; toString on a missing extra throws.
        String Cual = getIntent().getStringExtra("Cual").toString();

        ArrayList<NewsItem> listData1 = getListData1();
        final ListView lv1 = findViewById(R.id.listView_Capitulos);

        lv1.setAdapter(new CustomListAdapter(this, listData1));


        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                NewsItem selecItem = (NewsItem) lv1.getItemAtPosition(position);
                Intent intent = new Intent(Capitulos.this, Versiculos.class);

                // The row's headline (column 0) is sent as the chapter and its id (column 1) as
                // the book.
                intent.putExtra("capitulo", selecItem.getHeadline());
                intent.putExtra("libro", selecItem.getid());

                intent.putExtra("lib", getIntent().getStringExtra("lib"));
                intent.putExtra("Cual", Cual);
                intent.putExtra("lib_menu", libro_menu);

                startActivity(intent);
            }
        });


        SharedPreferences sharedpref;
        // Flags thema1 to thema4 default to false; with none set, the layout keeps its own
        // background.
        sharedpref = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);

        boolean color1,color2,color3,color4;
        color1 = sharedpref.getBoolean("thema1", false);
        color2 = sharedpref.getBoolean("thema2", false);
        color3 = sharedpref.getBoolean("thema3", false);
        color4 = sharedpref.getBoolean("thema4", false);

        LinearLayout layout = findViewById(R.id.layout_capitulos);

        // Checks run in order and each later match overrides the earlier one. Example: thema1 and
        // thema3 both true ends with textura_cafe; thema4 true always ends white.
        if (color1){
            layout.setBackgroundColor(getResources().getColor(R.color.color1));
        }

        if (color2){
            layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
        }

        if (color3){
            layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
        }

        if (color4){
            layout.setBackgroundColor(Color.WHITE);
        }


    }

    private ArrayList<NewsItem> getListData1() {
        db = new DatabaseAccess(Capitulos.this);

        // Requires an "id" extra; it is the key passed to getCapitulos.
        String id = getIntent().getStringExtra("id").toString();
        Cursor cursor =db.getCapitulos(id);

        ArrayList<NewsItem> listData1 = new ArrayList<NewsItem>();

        if (cursor.moveToFirst()) {

            do {
                NewsItem newsData = new NewsItem();
                newsData.setHeadline(cursor.getString(0));
                newsData.setid(cursor.getString(1));


                listData1.add(newsData);

                // Only the first row sets the menu title; column 2 of later rows is not read.
                if (libro_menu==null){
                    libro_menu = cursor.getString(2);
                }

            } while (cursor.moveToNext());
        }
        // Closed before returning, so the rows keep only the strings already read.
        cursor.close();
        db.close();

        return listData1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 2 is matched in onOptionsItemSelected; the title is libro_menu, already filled
        // because onCreate loads the list before the menu is built.
        menu.add(Menu.NONE, 2, Menu.NONE,libro_menu).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String Cual = getIntent().getStringExtra("Cual").toString();

        switch (item.getItemId()) {
            case 2: {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("Cual", Cual);
                // Requires the "lib" extra; it is passed on to MainActivity together with Cual.
                intent.putExtra("lib",getIntent().getStringExtra("lib").toString());
                startActivity(intent);
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
