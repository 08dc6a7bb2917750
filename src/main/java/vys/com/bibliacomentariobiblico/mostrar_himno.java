/*
 * Shows one hymn chosen by the id extra and can stream its recording. buscar_himno loads the
 * title, lyrics and author from DatabaseAccess_himnario and stores the hymn number, padded to
 * three digits, in numero for the audio URLs. Both play handlers share one MediaPlayer: they set a
 * source and call prepareAsync, and onPrepared then starts playback. stop or back returns the
 * player to idle so that another source can be set. The opciones_usuarios_himnos preferences set
 * the text size and background.
 */
package vys.com.bibliacomentariobiblico;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import java.io.IOException;

public class mostrar_himno extends AppCompatActivity implements MediaPlayer.OnPreparedListener{
    TextView text_shown;
    /**
     * The player built here is released in onCreate before any use and replaced there; onDestroy
     * releases the replacement.
     */
    private MediaPlayer mp = new MediaPlayer();
    Handler seekHandler = new Handler();
    SeekBar seek_bar;
    TextView current, total;
    private Toast backtoast;
    ClipboardManager clipboard;
    String shareBody, id;
    ClipData clip;
    DatabaseAccess_himnario db;
    String numero;
    Intent sharingIntent;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mostrar_himno);
        // buscar_himno must run before sharing or playing, because it fills the three text views
        // and numero.
        id = getIntent().getStringExtra("id").toString();
        buscar_himno(id);

        TextView cuerpo = findViewById(R.id.cuerpo);
        TextView titulo = findViewById(R.id.titulo);
        TextView autor = findViewById(R.id.autor);
        // Releases and replaces the player made by the field initializer. onPrepared must be
        // registered on this instance so that prepareAsync ends in start.
        this.mp.release();
        this.mp = new MediaPlayer();
        this.mp.setOnPreparedListener(this);
        final Button compartir = findViewById(R.id.compartir);
        final Button btn_opciones = findViewById(R.id.btn_opciones);
        // The listener reads the views at click time, so the shared text is whatever the hymn
        // views show then. createChooser lets the user pick the app that receives it.
        compartir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                shareBody = "Himnario Adventista\n" +
                        titulo.getText() + "\n " +
                        cuerpo.getText() + "\n" +
                        autor.getText() + "\n" +
                        "Descarga nuestra aplicaci\u00f3n 'Himnario Adventista' Para Android desde PLAY STORE https://play.google.com/store/apps/details?id=com.vys.himnarioadventista&hl=es_419";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, titulo.getText());
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Compartir V\u00eda..."));
            }
        });
        btn_opciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only marks this screen to close, so the intent started after it still
                // launches. The hymn id goes under "id_himno" and the fixed value "himno" under
                // "donde".
                finish();
                Intent intent = new Intent(mostrar_himno.this, opciones_himno.class);
                intent.putExtra("id_himno", id);
                intent.putExtra("donde", "himno");
                startActivity(intent);

            }

        });

        SharedPreferences pref = getSharedPreferences("opciones_usuarios_himnos", Context.MODE_PRIVATE);
        cuerpo.setTextSize(pref.getInt("tamano_textsize", 16));
        boolean thema1=pref.getBoolean("thema1",false);
        boolean thema2=pref.getBoolean("thema2",false);
        boolean thema3=pref.getBoolean("thema3",false);
        boolean thema4=pref.getBoolean("thema4",false);

        LinearLayout linear=findViewById(R.id.layout_mostrar_himno);
        // When several flags are true, later blocks override earlier ones, so thema4 wins over
        // all. With none set, the layout's own background stays, and the text size falls back to
        // 16.
        if (thema1==true) {
            linear.setBackground(getResources().getDrawable(R.drawable.fondo_himnario2));
            cuerpo.setTextColor(Color.WHITE);
        }
        if (thema2==true){
            linear.setBackground(getResources().getDrawable(R.drawable.fondo_app));
            cuerpo.setTextColor(Color.BLACK);
        }
        if (thema3==true){
            linear.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
            cuerpo.setTextColor(Color.WHITE);
        }

        if (thema4==true){
            linear.setBackground(getResources().getDrawable(R.drawable.textura_azul));
            cuerpo.setTextColor(Color.WHITE);
        }


    }

    public void onBackPressed() {
        // stop followed by reset puts the player back in the idle state, so a new data source can
        // be set later. Both buttons are then enabled again. A player that is not playing is left
        // as it is.
        if (this.mp.isPlaying()) {
            this.mp.stop();
            this.mp.reset();
            findViewById(R.id.button1).setEnabled(true);
            findViewById(R.id.button).setEnabled(true);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources; this instance must not be used after release.
        this.mp.release();
        super.onDestroy();
    }

    private void buscar_himno(String pos) {
        this.db = new DatabaseAccess_himnario(this);
        TextView titulo = findViewById(R.id.titulo);
        TextView cuerpo = findViewById(R.id.cuerpo);
        TextView autor = findViewById(R.id.autor);
        Cursor cursor = this.db.get_busca_Himno(pos);
        if (cursor.moveToFirst()) {
            do {
                Log.e(null, cursor.getString(3) + "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
                // Hymn number padded to three digits for the audio file name
                this.numero = cursor.getString(0);
                // Worked example: "7" becomes "007" in the first check, so its length is then 3
                // and the second check is skipped. "42" becomes "042", and "123" or longer is left
                // as it is. If several rows match, the last row's values remain.
                if (this.numero.length() == 1) {
                    this.numero = "00" + this.numero;
                }
                if (this.numero.length() == 2) {
                    this.numero = "0" + this.numero;
                }

                // The title joins the requested id, not column 0, to the name in column 1. Line
                // breaks in column 3 become spaces, so the author shows as a single line.
                titulo.setText(pos + "-" + cursor.getString(1));
                cuerpo.setText(cursor.getString(2));
                autor.setText(cursor.getString(3).replace("\n", " "));
            } while (cursor.moveToNext());
        }
        cursor.close();
        this.db.close();
    }

    /**
     * setDataSource is valid only when the player is idle, so both buttons are disabled until stop
     * or back resets it. An IOException resets the player, says so and leaves the buttons enabled.
     */
    public void ejecutar_pista(View view) {
        if (estaConectado()) {
            try {
                this.mp.setDataSource("https://www.audio-himnos.example/himnario/instrumental/" + this.numero + ".mp3");
                this.mp.prepareAsync();
            } catch (IOException e) {
                this.mp.reset();
                Toast.makeText(this, "No se pudo cargar el audio", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "Cargando Audio... Por Favor Espere \n ", Toast.LENGTH_SHORT).show();
            findViewById(R.id.button).setEnabled(false);
            findViewById(R.id.button1).setEnabled(false);
        }
    }

    /**
     * Works like ejecutar_pista but loads the sung recording and returns early when offline.
     * estaConectado already shows a toast in each case, so no further message is given.
     */
    public void ejecutar_musica(View view) {
        if (!estaConectado()) {
            return;
        }
        String url = "https://www.audio-himnos.example/himnario/cantado/" + this.numero + ".mp3";
        try {
            this.mp.setDataSource(url);
            this.mp.prepareAsync();
        } catch (IOException e) {
            this.mp.reset();
            Toast.makeText(this, "No se pudo cargar el audio", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Cargando Audio... Por Favor Espere", Toast.LENGTH_SHORT).show();
        findViewById(R.id.button1).setEnabled(false);
        findViewById(R.id.button).setEnabled(false);
    }

    protected Boolean estaConectado() {
        // Wi-Fi is checked first, so a device on both networks reports only Wi-Fi. The result is a
        // boxed Boolean that callers unbox in their if tests.
        if (conectadoWifi()) {
            Toast.makeText(this, "Conectado Wifi", Toast.LENGTH_SHORT).show();
            return true;
        } else if (conectadoRedMovil()) {
            Toast.makeText(this, "Conectado Red Movil...", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            Toast.makeText(this, "Sin Acceso a Internet.", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    protected Boolean conectadoWifi() {
        // A missing service or no info for that network type counts as not connected.
        ConnectivityManager conectividad = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectividad == null) {
            return false;
        }
        NetworkInfo info = conectividad.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info == null || !info.isConnected()) {
            return false;
        }
        return true;
    }

    protected Boolean conectadoRedMovil() {
        ConnectivityManager conectividad = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectividad == null) {
            return false;
        }
        NetworkInfo info = conectividad.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info == null || !info.isConnected()) {
            return false;
        }
        return true;
    }

    public void stop(View view) {
        // A stopped player is reset to idle so that either play button can set a new source. When
        // nothing is playing, start is called instead, which plays a player that is prepared but
        // not playing.
        if (this.mp.isPlaying()) {
            this.mp.stop();
            this.mp.reset();
            findViewById(R.id.button1).setEnabled(true);
            findViewById(R.id.button).setEnabled(true);
            return;
        }
        this.mp.start();
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        // The argument is the same instance as mp, since the listener is registered only on mp in
        // onCreate.
        this.mp.start();
    }
}
