/*
 * Drives concomentario, where a list of the chapter's verses sits above a text view holding the
 * commentary for the chosen verse. Tests reach it through the Home, book, chapter and verse lists,
 * through links inside the commentary, and through the commentary helper, which always passes "Gn"
 * as lib whatever the book. They then cover the note and E.W. buttons, the six long-press items
 * and the overflow menu, against the app's bundled data.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComentarioTest extends AppTestBase {

    private static concomentario commentary(String book, String chapter, String verse) {
        return open(concomentario.class, "Cual", "comentario", "libro", book, "capitulo", chapter,
                "versiculo", verse, "lib", "Gn");
    }

    private static String shown(concomentario activity) {
        return text(activity, R.id.comentario);
    }

    private static URLSpan[] links(TextView view) {
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), URLSpan.class);
    }

    @Test
    public void aVerseOpensWithItsCommentaryAndATapShowsAnother() {
        Home home = open(Home.class);
        clickButton(home, "Comentario Bíblico");
        MainActivity books = next(home);
        // Position 2 is JUAN, the third book in the list.
        clickItem(books.findViewById(R.id.listView_libros), 2);
        Capitulos chapters = next(books);
        clickItem(chapters.findViewById(R.id.listView_Capitulos), 0);
        Versiculos verses = next(chapters);
        clickItem(verses.findViewById(R.id.listView_Versiculos), 0);
        concomentario view = next(verses);

        ListView list = view.findViewById(R.id.listView_biblia);
        // John 1 has five verses here; the screen opens with verse 1's commentary, and each entry
        // is marked "[V.n->".
        assertEquals(5, list.getCount());
        assertTrue(shown(view).startsWith("[V.1->El Verbo. Juan vuelve a las primeras palabras de Gen 1:1."));

        clickItem(list, 1);
        // Verse 2 has no commentary, so the view shows the not-found message in place of an entry.
        assertEquals("[No se encontraron comentarios para el Versículo 2]", shown(view));
        clickItem(list, 3);
        assertTrue(shown(view).startsWith("[V.4->La vida era la luz."));
    }

    @Test
    public void bibleAndCommentaryLinksOpenTheVerseThroughTheManifestFilter() {
        concomentario view = commentary("10", "1", "3");
        TextView comentario = view.findViewById(R.id.comentario);
        assertTrue(shown(view).contains("Véase el comentario de Jn 1:4 y el canto de Sal 23:1."));
        URLSpan[] links = links(comentario);
        assertEquals(2, links.length);
        // Jn maps to book 500 and Sal to 230; both links carry the chapter with a leading space,
        // and only the second carries lib.
        assertEquals("sherif-activity://myactivity?libro=500&capitulo= 1&versiculo=4", links[0].getURL());
        assertEquals("sherif-activity://myactivity?libro=230&capitulo= 23&versiculo=1&lib=Gn", links[1].getURL());

        links[0].onClick(comentario);
        Intent link = started(view);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // With the package cleared, resolveActivity matches by the manifest's intent filter for
        // this scheme and host alone.
        link.setPackage(null);
        assertEquals(concomentario.class.getName(),
                app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The class is set so that Robolectric can build the activity; the data URI stays on the
        // intent, and the checks below show the screen takes book 500, chapter 1 and verse 4 from
        // it.
        concomentario linked = open(link.setClass(app(), concomentario.class));
        assertEquals(5, ((ListView) linked.findViewById(R.id.listView_biblia)).getCount());
        assertTrue(shown(linked).startsWith("[V.4->La vida era la luz."));
        assertEquals("Juan", menu(linked).findItem(2).getTitle());
    }

    @Test
    public void notesAndEwButtonsShowOnlyWhereTheChapterHasRows() {
        concomentario genesis = commentary("10", "1", "1");
        // Genesis 1 has no note or E.W. rows, so both buttons and text_na stay hidden.
        assertEquals(View.GONE, genesis.findViewById(R.id.fab_nota).getVisibility());
        assertEquals(View.GONE, genesis.findViewById(R.id.fab_ew).getVisibility());
        assertEquals(View.GONE, genesis.findViewById(R.id.text_na).getVisibility());

        concomentario juan = commentary("500", "1", "1");
        juan.findViewById(R.id.fab_nota).performClick();
        notas_adicionales note = next(juan);
        assertEquals("Nota adicional para Juan Cap. 1", text(note, R.id.titulo_nota));
        assertTrue(text(note, R.id.contenido_nota).startsWith("El prólogo de Juan"));

        juan.findViewById(R.id.fab_ew).performClick();
        comen_ew ew = next(juan);
        assertEquals("Comentarios de E. W. para Juan Cap. 1", text(ew, R.id.titulo_nota));
        String comments = text(ew, R.id.contenido_nota);
        // E.W. comments come out in verse order: 1, then 3, then 4.
        assertTrue(comments.indexOf("Ver. 1._") < comments.indexOf("Ver. 3._"));
        assertTrue(comments.indexOf("Ver. 3._") < comments.indexOf("Ver. 4._"));
        List<String> urls = new ArrayList<>();
        for (URLSpan link : links(ew.findViewById(R.id.contenido_nota))) {
            urls.add(link.getURL());
        }
        assertEquals(2, urls.size());
        // The first link is matched by prefix and the second exactly.
        assertTrue(urls.get(0).startsWith("sherif-activity://myactivity?libro=10&capitulo= 1&versiculo=1"));
        assertEquals("sherif-activity://myactivity?libro=10&capitulo= 1&versiculo=3", urls.get(1));
    }

    @Test
    public void longPressItemsCopyOrShareTheVerseTheCommentaryOrBoth() {
        concomentario view = commentary("500", "1", "1");
        ListView list = view.findViewById(R.id.listView_biblia);

        // Context items: 0 copies the verse, 1 copies the verse and its commentary, and 4 copies
        // the commentary alone; 2, 3 and 5 share those same three.
        longPressAndChoose(view, list, 0, 0);
        String verse = clipboard();
        assertTrue(verse.contains("1._ EN el principio era el Verbo") && !verse.contains("COMENTARIO"));
        longPressAndChoose(view, list, 0, 1);
        String both = clipboard();
        // Copying both starts with a "SANTA BIBLIA" header line, followed by the full verse route.
        assertTrue(both.startsWith("SANTA BIBLIA\nJuan. -> Cap. 1-> Ver. 1._ EN el principio era el Verbo")
                && both.contains("El Verbo. Juan vuelve"));
        longPressAndChoose(view, list, 0, 4);
        String comment = clipboard();
        assertTrue(!comment.contains("1._ EN el principio") && comment.contains("El Verbo. Juan vuelve"));

        longPressAndChoose(view, list, 0, 2);
        String sharedVerse = shared(view).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sharedVerse.contains("1._ EN el principio") && !sharedVerse.contains("El Verbo. Juan vuelve"));
        longPressAndChoose(view, list, 0, 3);
        String sharedBoth = shared(view).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sharedBoth.contains("1._ EN el principio") && sharedBoth.contains("El Verbo. Juan vuelve"));
        longPressAndChoose(view, list, 0, 5);
        Intent sharedComment = shared(view);
        assertTrue(!sharedComment.getStringExtra(Intent.EXTRA_TEXT).contains("1._ EN el principio")
                && sharedComment.getStringExtra(Intent.EXTRA_TEXT).contains("El Verbo. Juan vuelve"));
        assertEquals("JUAN. -> CAP. 1 Ver. 1", sharedComment.getStringExtra(Intent.EXTRA_SUBJECT));

        // After verse 4 is tapped, copying row 0 still gives verse 1's commentary, so the copied
        // text follows the pressed row and not what the commentary view shows.
        clickItem(list, 3);
        longPressAndChoose(view, list, 0, 1);
        assertTrue(clipboard().contains("El Verbo. Juan vuelve") && !clipboard().contains("La vida era la luz"));
    }

    @Test
    public void theOverflowOpensOptionsAndFavourites() {
        concomentario view = commentary("500", "1", "1");
        // Item 5 opens opciones and finishes this screen; item 6 opens favoritos in commentary
        // mode.
        assertTrue(shadowOf(view).clickMenuItem(5));
        assertEquals(opciones.class.getName(), started(view).getComponent().getClassName());
        assertTrue(view.isFinishing());

        concomentario again = commentary("500", "1", "1");
        assertTrue(shadowOf(again).clickMenuItem(6));
        Intent favourites = started(again);
        assertEquals(favoritos.class.getName(), favourites.getComponent().getClassName());
        assertEquals("comentario", favourites.getStringExtra("Cual"));
    }
}
