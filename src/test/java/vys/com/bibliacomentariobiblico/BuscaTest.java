/*
 * Tests both search screens through search, which types the word into txt_buscar_biblia, clicks
 * the button labelled "Buscar" and returns lista_resultado. It works for Busca_biblia and Buscar2
 * alike, since both use these ids and that label. Hits come from the app's bundled data, and a tap
 * or long press on a hit leads to the commentary, the clipboard or a share.
 */
package vys.com.bibliacomentariobiblico;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuscaTest extends AppTestBase {

    private static ListView search(Activity screen, String word) {
        ((EditText) screen.findViewById(R.id.txt_buscar_biblia)).setText(word);
        clickButton(screen, "Buscar");
        return screen.findViewById(R.id.lista_resultado);
    }

    @Test
    public void aWordListsTheVersesThatHoldItAndAHitOpensTheCommentary() {
        MainActivity books = open(MainActivity.class, "Cual", "biblia");
        assertTrue(shadowOf(books).clickMenuItem(R.id.buscar));
        Busca_biblia screen = next(books);

        ListView hits = search(screen, "Verbo");
        // The verse holds "Verbo" three times but yields one row, so hits are per verse.
        assertEquals(Arrays.asList("Jn"), rows(hits, R.id.libro));
        assertEquals(Arrays.asList("1"), rows(hits, R.id.capitulo));
        assertEquals(Arrays.asList("1"), rows(hits, R.id.versiculo));
        assertEquals("EN el principio era el Verbo, y el Verbo era con Dios, y el Verbo era Dios.",
                rows(hits, R.id.title).get(0));
        assertEquals(0, search(screen, "Nabucodonosor").getCount());

        // Verse 5 holds these two words in this order.
        hits = search(screen, "tinieblas resplandece");
        clickItem(hits, 0);
        concomentario view = next(screen);
        assertTrue(text(view, R.id.comentario).startsWith("[No se encontraron comentarios para el Versículo 5]"));
        assertEquals("Juan", menu(view).findItem(2).getTitle());

        longPressAndChoose(screen, hits, 0, 0);
        // The search screens copy as "Jn. Cap.1  Ver. 5", with two spaces and a newline, unlike
        // the verse view's "Jn. -> Cap. 1-> Ver." form.
        assertTrue(clipboard().startsWith("Jn. Cap.1  Ver. 5\nY la luz en las tinieblas resplandece"));
        longPressAndChoose(screen, hits, 0, 1);
        Intent send = shared(screen);
        assertEquals("JN Cap.1 Ver. 5", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Y la luz en las tinieblas resplandece"));
    }

    @Test
    public void aSearchShowsTwentyHitsAtMost() {
        Busca_biblia screen = open(Busca_biblia.class, "Cual", "biblia");
        // A single letter matches widely, so a count of exactly 20 shows the cap rather than the
        // number of matches.
        assertEquals(20, search(screen, "a").getCount());
    }

    @Test
    public void theSecondSearchScreenFindsTheVerseWithItsBookAndSharesIt() {
        Buscar2 screen = open(Buscar2.class, "Cual", "comentario");
        ListView hits = search(screen, "resplandece");
        assertEquals(Arrays.asList("Jn"), rows(hits, R.id.libro));
        assertEquals(Arrays.asList("5"), rows(hits, R.id.versiculo));

        longPressAndChoose(screen, hits, 0, 0);
        assertTrue(clipboard().startsWith("Jn. Cap.1  Ver. 5\nY la luz en las tinieblas resplandece"));
        longPressAndChoose(screen, hits, 0, 1);
        assertEquals("JN Cap.1 Ver. 5", shared(screen).getStringExtra(Intent.EXTRA_SUBJECT));

        clickItem(hits, 0);
        concomentario view = next(screen);
        assertEquals("Juan", menu(view).findItem(2).getTitle());
    }
}
