/*
 * Each public method takes the clicked View and starts the next screen; the Bible and commentary
 * buttons open the same MainActivity and differ only in the "Cual" extra, "biblia" or
 * "comentario", while the hymnal opens Himnos with no extra.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen after the splash: opens the Bible, the commentary or the hymnal.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    public void biblia(View view) {
        startActivity(new Intent(this, MainActivity.class).putExtra("Cual", "biblia"));
    }

    public void comentario(View view) {
        startActivity(new Intent(this, MainActivity.class).putExtra("Cual", "comentario"));
    }

    public void himnario(View view) {
        startActivity(new Intent(this, Himnos.class));
    }
}
