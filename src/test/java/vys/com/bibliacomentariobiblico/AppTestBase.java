package vys.com.bibliacomentariobiblico;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens screens as the app does (each started intent is built and run), and drives their lists,
 * buttons and menus the way a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts activity with the given extras, given as name, value pairs. */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(app(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(intent);
    }

    /** The verse view of John 1 at the given verse, as the verse list opens it. */
    static mostrar_verso juan1(String verse) {
        return open(mostrar_verso.class, "Cual", "biblia", "libro", "500", "capitulo", "1",
                "versiculo", verse, "lib", "Jn");
    }

    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Runs the activity that the given one started last. */
    static <T extends Activity> T next(Activity activity) {
        return open(started(activity));
    }

    static void clickItem(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The text of the view with the given id in each row of the list. */
    static List<String> rows(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return texts;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Clicks the button that shows the given text. */
    static void clickButton(Activity activity, String label) {
        View button = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A long press on a row, then the context-menu item with the given id. */
    static void longPressAndChoose(Activity activity, ListView list, int position, int itemId) {
        View row = list.getAdapter().getView(position, null, list);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
        final ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(row, position, position);
        activity.onContextItemSelected(new RoboMenuItem(itemId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        ShadowLooper.idleMainLooper();
    }

    /** The options menu that the activity builds. */
    static Menu menu(Activity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The intent inside the chooser that the activity started last. */
    static Intent shared(Activity activity) {
        Intent chooser = started(activity);
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
