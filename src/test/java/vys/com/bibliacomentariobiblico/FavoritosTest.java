/*
 * Each test starts with verses 1 and 4 of John 1 starred, stored by tapping the stars of rows 0
 * and 3 in a John 1 verse view. It then opens the favourites list in Bible or commentary mode and
 * taps a row to reach that verse.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritosTest extends AppTestBase {

    @Before
    public void starTwoVerses() {
        mostrar_verso view = juan1("1");
        ListView list = view.findViewById(R.id.listView_Mos_versiculos);
        list.getAdapter().getView(0, null, list).findViewById(R.id.es_fav).performClick();
        list.getAdapter().getView(3, null, list).findViewById(R.id.es_fav).performClick();
    }

    @Test
    public void inTheBibleATapOpensTheVerseView() {
        mostrar_verso from = open(mostrar_verso.class, "Cual", "biblia", "libro", "10", "capitulo", "1",
                "versiculo", "1", "lib", "Gn");
        // The list is opened from Genesis yet shows both John rows, so it is not narrowed to the
        // current book.
        assertTrue(shadowOf(from).clickMenuItem(4));
        favoritos list = next(from);
        ListView rows = list.findViewById(R.id.listView_lista_fav);
        assertEquals(Arrays.asList("Jn", "Jn"), rows(rows, R.id.fav_id_libro));
        assertEquals(Arrays.asList("1", "4"), rows(rows, R.id.fav_versiculo));
        assertTrue(rows(rows, R.id.texto_cont).get(1).startsWith("4._ En él estaba la vida"));

        clickItem(rows, 1);
        mostrar_verso view = next(list);
        assertEquals("Jn. -> Cap. 1", text(view, R.id.ruta));
        ListView verses = view.findViewById(R.id.listView_Mos_versiculos);
        // The tapped favourite opens its whole chapter, five verses, not just verse 4.
        assertEquals(5, verses.getCount());
    }

    @Test
    public void inTheCommentaryATapOpensTheCommentaryView() {
        favoritos list = open(favoritos.class, "Cual", "comentario");
        clickItem(list.findViewById(R.id.listView_lista_fav), 1);
        Intent intent = started(list);
        assertEquals(concomentario.class.getName(), intent.getComponent().getClassName());
        concomentario view = open(intent);
        // In commentary mode the same row 1 opens concomentario on verse 4's commentary.
        assertTrue(text(view, R.id.comentario).startsWith("[V.4->La vida era la luz."));
    }
}
