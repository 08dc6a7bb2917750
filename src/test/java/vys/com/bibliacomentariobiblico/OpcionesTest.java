/*
 * Checks the general options screen: a theme picked with radio buttons and a text size from a seek
 * bar, saved to "opciones_usuarios" and then used by the verse and commentary screens opened
 * later. The release helper is also used by HimnosTest, because the hymn options screen uses the
 * same seek bar id. Sizes are only corrected when the seek bar is let go, which is why the tests
 * end every drag through release.
 */
package vys.com.bibliacomentariobiblico;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpcionesTest extends AppTestBase {

    /** Drags the seek bar to the value and lets it go; returns the value it ends at. */
    static int release(android.app.Activity screen, int value) {
        // setProgress alone does not fire the stop-tracking listener, so the listener is called
        // directly as a lifted finger would, and the progress is read back afterwards because the
        // listener may move it.
        SeekBar bar = screen.findViewById(R.id.seekBar2);
        bar.setProgress(value);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        return bar.getProgress();
    }

    @Test
    public void savedSizeAndThemeAreUsedByTheScreensOpenedAfter() {
        mostrar_verso verse = juan1("1");
        // Menu item 3 opens the options and finishes the verse screen.
        assertTrue(shadowOf(verse).clickMenuItem(3));
        opciones options = next(verse);
        assertTrue(verse.isFinishing());

        options.findViewById(R.id.thema1).performClick();
        options.findViewById(R.id.thema3).performClick();
        // The theme buttons are exclusive: choosing thema3 unchecks thema1.
        assertFalse(((RadioButton) options.findViewById(R.id.thema1)).isChecked());
        assertEquals(30, release(options, 30));
        assertEquals("Tamano: 30", text(options, R.id.tamaño));
        clickButton(options, "Guardar");

        SharedPreferences saved = app().getSharedPreferences("opciones_usuarios", 0);
        assertEquals(30, saved.getInt("tamano_textsize", 0));
        assertTrue(saved.getBoolean("thema3", false));
        // The default true means this only passes if false was really stored, not merely left
        // missing.
        assertFalse(saved.getBoolean("thema1", true));

        // A new options screen loads the saved theme and size.
        opciones reopened = open(opciones.class);
        assertTrue(((RadioButton) reopened.findViewById(R.id.thema3)).isChecked());
        assertEquals(30, ((SeekBar) reopened.findViewById(R.id.seekBar2)).getProgress());

        mostrar_verso after = juan1("1");
        // thema3 gives the verse screen the textura_cafe background and white text.
        assertEquals(R.drawable.textura_cafe,
                shadowOf(after.findViewById(R.id.layout_mostrar_verso).getBackground()).getCreatedFromResId());
        ListView list = after.findViewById(R.id.listView_Mos_versiculos);
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.title);
        // The saved 30 is applied in sp, so the row size is 30 sp converted to pixels.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                app().getResources().getDisplayMetrics()), row.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, row.getCurrentTextColor());

        concomentario commentary = open(concomentario.class, "Cual", "comentario", "libro", "500",
                "capitulo", "1", "versiculo", "1");
        assertEquals(Color.WHITE, ((TextView) commentary.findViewById(R.id.comentario)).getCurrentTextColor());
    }

    @Test
    public void aSizeReleasedOutsideEightToFortyEndsAtTheNearestBound() {
        opciones options = open(opciones.class);
        // Releasing at 3 ends at 8, and at 45 ends at 40, and the label follows the corrected
        // value.
        assertEquals(8, release(options, 3));
        assertEquals("Tamano: 8", text(options, R.id.tamaño));
        assertEquals(40, release(options, 45));
        assertEquals("Tamano: 40", text(options, R.id.tamaño));
    }
}
