/*
 * Checks the hymnal screens under Robolectric: searching in Himnos, showing a hymn in
 * mostrar_himno with its share and audio buttons, saving hymn options through opciones_himno, and
 * what the media players do on back and on close. Each test moves through screens by clicking a
 * labelled button and then taking the activity started from the current one, so the steps must
 * stay in order. The audio tests register media info for a track before pressing play, because
 * Robolectric's player has nothing to prepare for a source it does not know.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HimnosTest extends AppTestBase {

    /**
     * Sets the search box and reads the result rows at once, so the list must be refilled as soon
     * as the text changes.
     */
    private static List<String> type(Himnos screen, String text) {
        ((EditText) screen.findViewById(R.id.busca_himno)).setText(text);
        return rows(screen.findViewById(R.id.listView_resultado_himnos), R.id.title);
    }

    /**
     * MediaInfo(1000, 0) gives a track that lasts 1000 ms and prepares with no delay, so one
     * second of main-looper time plays it to the end.
     */
    private static void addTrack(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void typingSearchesNumberOrTitleAndTodosListsEveryHymn() {
        Home home = open(Home.class);
        clickButton(home, "Himnario");
        Himnos screen = next(home);
        ListView list = screen.findViewById(R.id.listView_resultado_himnos);

        // A digit string matches the hymn number, and lowercase "gracia" still finds "Gracia", so
        // title matching ignores case.
        assertEquals(Arrays.asList("42 - Luz de la mañana"), type(screen, "42"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList("100 - Gracia sin igual"), type(screen, "gracia"));
        // Clearing the search hides the list as INVISIBLE, not GONE.
        type(screen, "");
        assertEquals(View.INVISIBLE, list.getVisibility());

        clickButton(screen, "Todos");
        assertEquals(Arrays.asList("7 - Santo es el Señor", "42 - Luz de la mañana", "100 - Gracia sin igual",
                "215 - Camino de paz"), rows(list, R.id.title));
        clickItem(list, 0);
        mostrar_himno hymn = next(screen);
        // The title on the hymn screen is joined as "number-title" with no spaces, unlike the " -
        // " in the list rows.
        assertEquals("7-Santo es el Señor", text(hymn, R.id.titulo));
    }

    @Test
    public void aHymnShowsItsTextSharesItAndPlaysItsPaddedTrack() {
        // The hymn number is passed as the String extra "id", not as an int.
        mostrar_himno hymn = open(mostrar_himno.class, "id", "7");
        assertTrue(text(hymn, R.id.cuerpo).startsWith("Santo es el Señor, santo en su amor,\n"));
        assertEquals("Letra: equipo del proyecto Música: melodía tradicional", text(hymn, R.id.autor));

        clickButton(hymn, "Compartir");
        // The share intent carries the title as its subject and the hymn text as its body.
        Intent send = shared(hymn);
        assertEquals("7-Santo es el Señor", send.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("santo en su amor"));

        // The track name pads the number to three digits (7 becomes 007, 42 becomes 042), and
        // instrumental and sung tracks sit in separate folders.
        addTrack("https://www.audio-himnos.example/himnario/instrumental/007.mp3");
        clickButton(hymn, "Pista");
        // While a track plays, both play buttons stay disabled until Detener enables them again.
        assertFalse(hymn.findViewById(R.id.button).isEnabled());
        assertFalse(hymn.findViewById(R.id.button1).isEnabled());
        clickButton(hymn, "Detener");
        assertTrue(hymn.findViewById(R.id.button).isEnabled());
        assertTrue(hymn.findViewById(R.id.button1).isEnabled());

        mostrar_himno other = open(mostrar_himno.class, "id", "42");
        addTrack("https://www.audio-himnos.example/himnario/cantado/042.mp3");
        clickButton(other, "Cantado");
        assertFalse(other.findViewById(R.id.button1).isEnabled());
        clickButton(other, "Detener");
        assertTrue(other.findViewById(R.id.button1).isEnabled());
    }

    @Test
    public void hymnOptionsAreSavedAndTheSameHymnReopensWithThem() {
        mostrar_himno hymn = open(mostrar_himno.class, "id", "215");
        clickButton(hymn, "Opciones");
        // Opening options finishes the hymn screen, so the options screen has to start it again
        // after saving.
        assertTrue(hymn.isFinishing());
        opciones_himno options = next(hymn);

        options.findViewById(R.id.thema1).performClick();
        assertEquals(24, OpcionesTest.release(options, 24));
        clickButton(options, "Guardar");
        // Hymn options go to their own preferences file, apart from the general
        // "opciones_usuarios".
        SharedPreferences saved = app().getSharedPreferences("opciones_usuarios_himnos", 0);
        assertEquals(24, saved.getInt("tamano_textsize", 0));
        assertTrue(saved.getBoolean("thema1", false));
        assertTrue(options.isFinishing());

        // The reopened screen shows hymn 215 again, so the hymn id passes through the options
        // screen and back.
        mostrar_himno again = next(options);
        assertEquals("215-Camino de paz", text(again, R.id.titulo));
        TextView body = again.findViewById(R.id.cuerpo);
        assertEquals(Color.WHITE, body.getCurrentTextColor());
        // The size is stored in sp, so 24 becomes 24 × scaledDensity pixels.
        assertEquals(24 * app().getResources().getDisplayMetrics().scaledDensity, body.getTextSize(), 0.01f);
    }

    @Test
    public void backAfterTheTrackEndsDoesNotReplayItAndClosingReleasesThePlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player created is recorded, so the final check covers all of them and not only the
        // one that played.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<mostrar_himno> screen = Robolectric.buildActivity(mostrar_himno.class,
                new Intent(app(), mostrar_himno.class).putExtra("id", "7")).setup();
        addTrack("https://www.audio-himnos.example/himnario/instrumental/007.mp3");
        clickButton(screen.get(), "Pista");
        // Two seconds is more than the 1000 ms track, so playback reaches PLAYBACK_COMPLETED.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, player.getState());

        // Pressing back after the track ends must leave the player completed and not start it
        // again.
        screen.get().onBackPressed();
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, player.getState());
        // Taking the activity through pause, stop and destroy must release every player, leaving
        // each in END.
        screen.pause().stop().destroy();
        for (ShadowMediaPlayer each : players) {
            assertEquals(ShadowMediaPlayer.State.END, each.getState());
        }
    }
}
