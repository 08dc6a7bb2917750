/*
 * Lets the user preview and save how hymns are shown: a text size picked on a seek bar and one of
 * four background themes, stored in the SharedPreferences file "opciones_usuarios_himnos".
 * onCreate first loads the saved values into the preview and then wires the controls. Seek bar and
 * theme changes only alter the preview; nothing is stored until the save button calls
 * GuardarPreferencias. After saving, the screen either just closes or, when the "donde" extra is
 * present, closes and reopens mostrar_himno for the hymn it was opened with.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

public class opciones_himno extends AppCompatActivity {
    private Button btn_guardar;
    /**
     * Size read from preferences, 16 if none is stored. It sets the seek bar's start position and
     * is the value saved when the bar was never released.
     */
    private Integer tamano_guardado;
    /**
     * tamano_seek stays null until the user first releases the seek bar, and GuardarPreferencias
     * uses that null to fall back to tamano_guardado.
     */
    Integer tamano_fuente_db,tamano_seek;
    AdRequest adRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent().getStringExtra("id_himno")!=null){
            Log.d(null,"Himno: "+getIntent().getStringExtra("id_himno"));
        }
        setContentView(R.layout.activity_opciones_himno);
        // Must run before setProgress below, because it assigns tamano_guardado; unboxing a null
        // Integer there would throw.
        Cargarpreferencias();
        btn_guardar=findViewById(R.id.guardar_opciones);
        final TextView texto= findViewById(R.id.textView6);
        btn_guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuardarPreferencias();

            }
        });
        final SeekBar mSeekBar = findViewById(R.id.seekBar2);
        mSeekBar.setProgress(tamano_guardado);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts at the saved size, so touching and releasing the bar without moving it stores
            // the unchanged value.
            int progreso=tamano_guardado;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progreso=progress;
                // The preview follows the raw progress, even below 8, while dragging. The range is
                // enforced only when the bar is released.
                texto.setTextSize(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Limita el tamaño al rango 8..40
                if(progreso<8){
                    progreso=8;
                    mSeekBar.setProgress(8);
                }
                if(progreso>40){
                    progreso=40;
                    mSeekBar.setProgress(40);
                }
                // After the clamping above this always holds, so the label shows the clamped
                // value: a release at 45 shows "Tamaño: 40".
                if((progreso>=8)&(progreso<=40)){
                TextView texto_tamano= findViewById(R.id.tamaño);
                texto_tamano.setText("Tamaño: "+progreso);
                }
                tamano_seek=progreso;

            }
        });
        RadioButton thema1=findViewById(R.id.thema1);
        RadioButton thema2=findViewById(R.id.thema2);
        RadioButton thema3=findViewById(R.id.thema3);
        RadioButton thema4=findViewById(R.id.thema4);

        // Each theme sets the preview's background and matching text color; the radio's checked
        // state is what GuardarPreferencias later reads.
        thema1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                texto.setBackground(getResources().getDrawable(R.drawable.fondo_himnario2));
                texto.setTextColor(Color.WHITE);
            }
        });

        thema2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                texto.setBackground(getResources().getDrawable(R.drawable.fondo_app));
                texto.setTextColor(Color.BLACK);
            }
        });

        thema3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                texto.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
                texto.setTextColor(Color.WHITE);
            }
        });

        thema4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                texto.setBackground(getResources().getDrawable(R.drawable.textura_azul));
                texto.setTextColor(Color.WHITE);
            }
        });




    }


    public void Cargarpreferencias(){
        SharedPreferences preferences = getSharedPreferences
                ("opciones_usuarios_himnos", Context.MODE_PRIVATE);
        TextView texto= findViewById(R.id.textView6);
        RadioButton thema1=findViewById(R.id.thema1);
        RadioButton thema2=findViewById(R.id.thema2);
        RadioButton thema3=findViewById(R.id.thema3);
        RadioButton thema4=findViewById(R.id.thema4);
        //Recibe en el segundo parametro el valor si es que no existe
        texto.setTextSize(preferences.getInt("tamano_textsize", 16));
        tamano_guardado=preferences.getInt("tamano_textsize", 16);
        boolean t1=preferences.getBoolean("thema1",false);
        boolean t2=preferences.getBoolean("thema2",false);
        boolean t3=preferences.getBoolean("thema3",false);
        boolean t4=preferences.getBoolean("thema4",false);

        // The four checks are independent. If more than one flag is stored true, the later block's
        // background and color win. With none true, as on first use, the layout's own look stays.
        if(t1==true){
            thema1.setChecked(true);
            texto.setBackground(getResources().getDrawable(R.drawable.fondo_himnario2));
            texto.setTextColor(Color.WHITE);
        }
        if(t2==true){
            thema2.setChecked(true);
            texto.setBackground(getResources().getDrawable(R.drawable.fondo_app));
            texto.setTextColor(Color.BLACK);
        }
        if(t3==true){
            thema3.setChecked(true);
            texto.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
            texto.setTextColor(Color.WHITE);
        }
        if(t4==true){
            thema4.setChecked(true);
            texto.setBackground(getResources().getDrawable(R.drawable.textura_azul));
            texto.setTextColor(Color.WHITE);
        }


    }
//Guardamos las preferencias
    public void GuardarPreferencias(){
        SharedPreferences preferences = getSharedPreferences
                ("opciones_usuarios_himnos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Saving without releasing the bar rewrites the loaded size, e.g. 16, rather than leaving
        // the key absent.
        if(tamano_seek!=null) {
            editor.putInt("tamano_textsize", tamano_seek);
            Log.d(null,"tamaaaa:"+tamano_seek);
        }
        if(tamano_seek==null){
            editor.putInt("tamano_textsize", tamano_guardado);
            Log.d(null,"tamaaaa:"+tamano_guardado);
        }

        RadioButton thema1=findViewById(R.id.thema1);
        RadioButton thema2=findViewById(R.id.thema2);
        RadioButton thema3=findViewById(R.id.thema3);
        RadioButton thema4=findViewById(R.id.thema4);
        editor.putBoolean("thema1",thema1.isChecked());
        editor.putBoolean("thema2",thema2.isChecked());
        editor.putBoolean("thema3",thema3.isChecked());
        editor.putBoolean("thema4",thema4.isChecked());

        // color_texto records the chosen theme's text color. If no radio is checked, the key is
        // not written and keeps its previous value.
        if(thema1.isChecked()){
            editor.putString("color_texto","white");
        }
        if(thema2.isChecked()){
            editor.putString("color_texto","black");
        }
        if(thema3.isChecked()){
            editor.putString("color_texto","white");
        }
        if(thema4.isChecked()){
            editor.putString("color_texto","white");
        }

        // commit writes synchronously, so the values are stored before mostrar_himno is started
        // below.
        editor.commit();//Compromete la información guardada
        Toast.makeText(this, "Configuración Guardada",
                Toast.LENGTH_SHORT).show();

        Log.d(null,"donde: "+getIntent().getStringExtra("donde"));
        // Any non-null "donde" value triggers the reopen. The hymn id arrives as "id_himno" and is
        // passed on under the key "id".
        if(getIntent().getStringExtra("donde")!= null){
            finish();
            Intent mostrar=new Intent(opciones_himno.this,mostrar_himno.class);
            mostrar.putExtra("id",getIntent().getStringExtra("id_himno"));
            startActivity(mostrar);
        }
        else {
            finish();
        }
    }
}
