/*
 * Settings screen for verse text size and background theme. Cargarpreferencias first loads the
 * saved size (default 16) and theme flags into the sample text and radio buttons. After that, the
 * seek bar and radio buttons only change the preview. GuardarPreferencias writes the chosen values
 * to the "opciones_usuarios" preferences that the reading screens load.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Context;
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

public class opciones extends AppCompatActivity {
    private Button btn_guardar;
    /**
     * Size loaded from preferences; it is the seek bar's start value and the size saved when the
     * bar was never released.
     */
    private Integer tamano_guardado;
    Integer tamano_fuente_db;
    /**
     * Clamped size from the last seek bar release; null until then.
     */
    Integer tamano_seek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opciones);

        // Must run before the seek bar setup, since it sets tamano_guardado, which setProgress and
        // the listener's start value need.
        Cargarpreferencias();
        //BOTÓN GUARDAR
        btn_guardar =  findViewById(R.id.guardar_opciones);
        //TEXTVIEW TEXTO DE MUESTRA PARA EL TAMAÑO
        final TextView t1 = findViewById(R.id.textView6);
        btn_guardar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GuardarPreferencias();
            }
        });
        //SEEK BAR PARA PONERLE TAMAÑO AL TEXTO
        SeekBar sk = findViewById(R.id.seekBar2);
        sk.setProgress(tamano_guardado);
        sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts at the saved size and then follows every progress change.
            int p = tamano_guardado;
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the size is clamped to 8–40: releasing at 5 sets p and the bar to 8
                // and the label reads "Tamano: 8". setProgress here calls onProgressChanged again,
                // which resizes the preview too.
                if (p < 8) {
                    p = 8;
                    sk.setProgress(8);
                }
                if (p > 40) {
                    p = 40;
                    sk.setProgress(40);
                }
                if (p >= 8 & p <= 40) {
                    TextView t = findViewById(R.id.tamaño);
                    t.setText("Tamano: " + p);
                }
                // Recorded only on release, so GuardarPreferencias saves the clamped value.
                tamano_seek = p;
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
                p=progress;
                // Live preview while dragging, including sizes below 8 before the release clamps
                // them.
                t1.setTextSize(progress);
            }
        });
        //TEMAS
        RadioButton radioButton = findViewById(R.id.thema1);
        RadioButton radioButton2 = findViewById(R.id.thema2);
        RadioButton radioButton3 = findViewById(R.id.thema3);
        RadioButton radioButton4 = findViewById(R.id.thema4);
        // Radio clicks only restyle the preview; the checked state is read when saving.
        radioButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                t1.setBackgroundColor(Color.BLACK);
                t1.setTextColor(Color.WHITE);
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                t1.setBackground(getResources().getDrawable(R.drawable.textura_azul));
                t1.setTextColor(Color.WHITE);
            }
        });
        radioButton3.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                t1.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
                t1.setTextColor(Color.WHITE);

            }
        });
        radioButton4.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                t1.setBackgroundColor(Color.WHITE);
                t1.setTextColor(Color.BLACK);
            }
        });

    } // onCreate

    public void Cargarpreferencias(){
        boolean tema1,tema2,tema3,tema4;
        SharedPreferences pre = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        TextView t = findViewById(R.id.textView6);
        RadioButton rd1 = findViewById(R.id.thema1);
        RadioButton rd2 = findViewById(R.id.thema2);
        RadioButton rd3 = findViewById(R.id.thema3);
        RadioButton rd4 = findViewById(R.id.thema4);
        t.setTextSize(pre.getInt("tamano_textsize",16));
        // Both the preview size and tamano_guardado come from "tamano_textsize", defaulting to 16.
        tamano_guardado = pre.getInt("tamano_textsize",16);

        tema1 = pre.getBoolean("thema1", false);
        tema2 = pre.getBoolean("thema2", false);
        tema3 = pre.getBoolean("thema3", false);
        tema4 = pre.getBoolean("thema4", false);
        // Checks the radio button for each stored flag; if several flags are true, the later
        // styling wins on the preview.
        if(tema1 == true){
            rd1.setChecked(true);
            t.setBackgroundColor(Color.BLACK);
            t.setTextColor(Color.WHITE);
        }
        if(tema2 == true){
            rd2.setChecked(true);
            t.setBackground(getResources().getDrawable(R.drawable.textura_azul));
            t.setTextColor(Color.WHITE);
        }
        if(tema3 == true){
            rd3.setChecked(true);
            t.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
            t.setTextColor(Color.WHITE);
        }
        if(tema4 == true){
            rd4.setChecked(true);
            t.setBackgroundColor(Color.WHITE);
            t.setTextColor(Color.BLACK);
        }
    }

    public void GuardarPreferencias() {
        SharedPreferences prefe = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        // Crear Editor para editar las preferencias
        SharedPreferences.Editor editor = prefe.edit();

        // tamano_seek is null when the bar was never released, so the loaded size is written back
        // unchanged.
        if ( tamano_seek != null) {
            editor.putInt("tamano_textsize", tamano_seek);
            Log.d(null,"tamaaaa:"+tamano_seek);
        }
        if ( tamano_seek == null) {
            editor.putInt("tamano_textsize", tamano_guardado);
            Log.d(null,"tamaaaa:"+tamano_guardado);
        }

        RadioButton rd1 = findViewById(R.id.thema1);
        RadioButton rd2 = findViewById(R.id.thema2);
        RadioButton rd3 = findViewById(R.id.thema3);
        RadioButton rd4 = findViewById(R.id.thema4);
        // Each flag mirrors its radio button, so an unchecked theme is stored as false.
        editor.putBoolean("thema1", rd1.isChecked());
        editor.putBoolean("thema2", rd2.isChecked());
        editor.putBoolean("thema3", rd3.isChecked());
        editor.putBoolean("thema4", rd4.isChecked());
        //colors_textos
        if (rd1.isChecked()) {
            // color_texto is white for themes 1 to 3 and black for theme 4; if no button is
            // checked, the key keeps its previous value.
            editor.putString("color_texto", "white");
        }
        if (rd2.isChecked()) {
            editor.putString("color_texto", "white");
        }
        if (rd3.isChecked()) {
            editor.putString("color_texto", "white");
        }
        if (rd4.isChecked()) {
            editor.putString("color_texto", "black");
        }
        // Guardar el cambio en las preferencias
        editor.commit();

        // The toast follows commit, which writes the changes synchronously.
        Toast.makeText(this,"Configuración Guardada", Toast.LENGTH_SHORT).show();
    }
}
