/*
 * Follows the Bible side of the app from Home to the verse view, then exercises that view's star,
 * long-press menu and action bar, all through AppTestBase helpers. The assertions pin exact rows
 * of the app's bundled data: three books, two chapters of Genesis, eight verses of Genesis 1 and
 * the John 1 verses that juan1 opens.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BibliaTest extends AppTestBase {

    @Test
    public void booksChaptersAndVersesLeadToTheVerseView() {
        Home home = open(Home.class);
        clickButton(home, "Biblia");
        MainActivity books = next(home);
        ListView bookList = books.findViewById(R.id.listView_libros);
        // Titles show in capitals, and the reporter view holds each book's abbreviation, the same
        // one that later prefixes the verse view's route.
        assertEquals(Arrays.asList("GÉNESIS", "SALMOS", "JUAN"), rows(bookList, R.id.title));
        assertEquals(Arrays.asList("Gn", "Sal", "Jn"), rows(bookList, R.id.reporter));

        clickItem(bookList, 0);
        Capitulos chapters = next(books);
        ListView chapterList = chapters.findViewById(R.id.listView_Capitulos);
        assertEquals(Arrays.asList("1", "2"), rows(chapterList, R.id.title));
        // Menu item 2 carries the book name in normal case, "Génesis", unlike the capitalised list
        // row.
        assertEquals("Génesis", menu(chapters).findItem(2).getTitle());

        clickItem(chapterList, 0);
        Versiculos verses = next(chapters);
        ListView verseList = verses.findViewById(R.id.listView_Versiculos);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8"), rows(verseList, R.id.title));
        assertEquals("Cap.1", menu(verses).findItem(1).getTitle());

        // Position 7 is verse 8, the last row, so the check below shows that the verse view
        // scrolls to the chosen verse: row 0 is off screen and row 7 is the last one visible.
        clickItem(verseList, 7);
        mostrar_verso view = next(verses);
        assertEquals("Gn. -> Cap. 1", text(view, R.id.ruta));
        ListView list = view.findViewById(R.id.listView_Mos_versiculos);
        assertEquals(8, list.getCount());
        assertTrue(list.getFirstVisiblePosition() > 0 && list.getLastVisiblePosition() == 7);
        // The <S> tags and the Strong numbers inside them are gone.
        assertEquals("1._ EN el principio crió Dios los cielos y la tierra.", rows(list, R.id.title).get(0));
        // text casts to TextView, so this passes only while the adView id is a TextView showing
        // "Anuncio".
        assertEquals("Anuncio", text(view, R.id.adView));
    }

    @Test
    public void theStarTogglesAFavouriteBothWays() {
        mostrar_verso view = juan1("3");
        ListView list = view.findViewById(R.id.listView_Mos_versiculos);
        // Position 2 is verse 3; a freshly built row shows the star state that the adapter binds
        // for it.
        View star = list.getAdapter().getView(2, null, list).findViewById(R.id.es_fav);
        assertEquals(R.drawable.white_star, shadowOf(star.getBackground()).getCreatedFromResId());

        star.performClick();
        assertEquals(R.drawable.yellow_star, shadowOf(star.getBackground()).getCreatedFromResId());
        assertEquals("Versículo 3 Agregado a Favoritos", ShadowToast.getTextOfLatestToast());
        Cursor saved = new DatabaseAccess_favoritos(app()).get_favoritos();
        assertTrue(saved.moveToFirst());
        // Columns 1 to 3 of the saved row hold book, chapter and verse, here John's id 500 as
        // passed by juan1.
        assertEquals(Arrays.asList("500", "1", "3"), Arrays.asList(saved.getString(1), saved.getString(2), saved.getString(3)));

        // A second verse view still shows verse 3 in yellow, so the star is read back from the
        // database and not kept in the first activity.
        mostrar_verso again = juan1("1");
        ListView list2 = again.findViewById(R.id.listView_Mos_versiculos);
        View star2 = list2.getAdapter().getView(2, null, list2).findViewById(R.id.es_fav);
        assertEquals(R.drawable.yellow_star, shadowOf(star2.getBackground()).getCreatedFromResId());

        star2.performClick();
        assertEquals(R.drawable.white_star, shadowOf(star2.getBackground()).getCreatedFromResId());
        assertEquals("Versículo 3 Eliminado de Favoritos", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new DatabaseAccess_favoritos(app()).get_favoritos().getCount());
    }

    @Test
    public void aLongPressCopiesOrSharesTheVerse() {
        mostrar_verso view = juan1("1");
        ListView list = view.findViewById(R.id.listView_Mos_versiculos);

        // Item 0 copies and item 1 shares; row 1 is verse 2.
        longPressAndChoose(view, list, 1, 0);
        assertTrue(clipboard().startsWith("Jn. -> Cap. 1-> Ver. 2._ Este era en el principio con Dios."));

        longPressAndChoose(view, list, 1, 1);
        Intent send = shared(view);
        assertEquals("JN. -> CAP. 1 Ver. 2", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Ver. 2._ Este era en el principio con Dios."));
    }

    @Test
    public void theActionBarGoesBackToTheChaptersAndTheBooks() {
        mostrar_verso view = juan1("1");

        assertTrue(shadowOf(view).clickMenuItem(1));
        Capitulos chapters = next(view);
        assertEquals(2, ((ListView) chapters.findViewById(R.id.listView_Capitulos)).getCount());

        assertTrue(shadowOf(view).clickMenuItem(2));
        Intent books = started(view);
        assertEquals(MainActivity.class.getName(), books.getComponent().getClassName());
        assertEquals("biblia", books.getStringExtra("Cual"));
        // Going to the books starts MainActivity without finishing the verse view, which stays on
        // the back stack.
        assertFalse(view.isFinishing());
    }
}
