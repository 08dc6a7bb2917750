/*
 * Checks app start-up and the Home menu: the splash screen counts down once per second and then
 * Home is started, and each Home button opens its section. The application must be MyApplication,
 * and the process lifecycle initializer is set up before the splash screen opens, on which the
 * test name relies for the ad flow that leads to Home.
 */
package vys.com.bibliacomentariobiblico;

import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashCountsDownThenTheAdFlowOpensHome() {
        assertTrue(app() instanceof MyApplication);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        cargando splash = open(cargando.class);
        // The countdown starts at 5.
        assertEquals("Cargando en: 5", text(splash, R.id.timer));

        // After 4 seconds it shows 1 and nothing has been started yet.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("Cargando en: 1", text(splash, R.id.timer));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Two more seconds, 6 in total, clear the timer text and start Home.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("", text(splash, R.id.timer));
        assertEquals(Home.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void homeOpensTheBibleTheCommentaryAndTheHymnal() {
        Home home = open(Home.class);

        // Biblia and Comentario Bíblico open the same MainActivity, told apart only by the "Cual"
        // extra.
        clickButton(home, "Biblia");
        Intent biblia = started(home);
        assertEquals(MainActivity.class.getName(), biblia.getComponent().getClassName());
        assertEquals("biblia", biblia.getStringExtra("Cual"));

        clickButton(home, "Comentario Bíblico");
        Intent comentario = started(home);
        assertEquals(MainActivity.class.getName(), comentario.getComponent().getClassName());
        assertEquals("comentario", comentario.getStringExtra("Cual"));

        clickButton(home, "Himnario");
        assertEquals(Himnos.class.getName(), started(home).getComponent().getClassName());
    }
}
