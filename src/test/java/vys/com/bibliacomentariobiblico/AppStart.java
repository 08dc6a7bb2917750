/*
 * Runs the app's cold start in one test, building each activity by hand because Robolectric
 * records started intents but does not run them. The main looper is idled first so the splash's
 * timer text is set, then advanced six seconds so the splash's delayed start has fired. The intent
 * the splash started is then built into the next screen. print walks that screen's view tree
 * depth-first, and the decor view is drawn into a bitmap.
 */
package vys.com.bibliacomentariobiblico;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, run as Android would run it: the launcher activity of the manifest under
 * MyApplication, the splash's five seconds, then the screen it reaches, printed and saved as
 * target/start.png. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Setting up this provider initializes ProcessLifecycleOwner, so the ON_START observer
        // that MyApplication registers is driven as the splash starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Splash " + splash.getClass().getSimpleName() + ": "
                + ((TextView) splash.findViewById(R.id.timer)).getText());
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        // If the splash started nothing this is null, and the test fails at the next line's
        // getComponent call.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(500));

        View root = screen.getWindow().getDecorView();
        System.out.println("Activity: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + screen.getTitle());
        print(root);

        // @Config fixes the screen at 360 by 640 dp at xhdpi, two pixels per dp, so the bitmap is
        // about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children, so only what is on
        // screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
