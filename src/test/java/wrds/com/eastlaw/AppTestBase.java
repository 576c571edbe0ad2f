package wrds.com.eastlaw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.CaseLawService;

/**
 * Starts the stand-in service on a free loopback port and points the app at it. Background tasks
 * run at once on the calling thread; idle() then delivers their results to the screens.
 */
public abstract class AppTestBase {
    CaseLawService service;

    @Before
    public void startService() throws Exception {
        // Port 0 lets the service choose the port, so the URL below must be built from
        // service.port(), never from a fixed number.
        service = CaseLawService.start(0, Paths.get("stubs/server/casedata.tsv"));
        // MainActivity.url is static, so it must be set before any screen is built.
        MainActivity.url = "http://localhost:" + service.port() + "/service.asmx";
        // Must come before any screen is built. latestCasesReachTheListOnTheMainThread swaps in
        // its own executor for that one test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A new process: the app's static search state starts empty.
        DashboardActivity.data_mainlist.clear();
        DashboardActivity.courtget.clear();
        DashboardActivity.yearget.clear();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Stores the login of the data file's first user, as LoginActivity does. */
    static void storeLogin() {
        // Base64.DEFAULT ends the text with a newline, which trim() removes: "1" becomes "MQ==",
        // the same value Main_DatabaseTest stores.
        new Main_Database(RuntimeEnvironment.getApplication())
                .Insert_in_LoginTable(Base64.encodeToString("1".getBytes(), Base64.DEFAULT).trim(), "Ali Khan", "ali@example.com", "in");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the screen that this one started last; it must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Runs what the last click posted, so its startActivity call has happened before the
        // intent is read.
        idle();
        // Robolectric removes the intent it returns, so a later next() or started() sees only
        // screens started after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // Built from the intent so the new screen gets its extras; setup() takes it through to
        // resumed.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lays a list out and returns the view of one of its rows. */
    static View row(RecyclerView list, int position) {
        // RecyclerView makes no row views until it is measured and laid out. A row that does not
        // fit in 4000 px gets no holder, and the line below then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void clickInRow(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        idle();
    }

    /** Clicks a view of a list's row and returns the case screen it opens, which must show that suit number. */
    static <T extends Activity> T openCase(Activity from, RecyclerView list, int position, int id, Class<T> screen, String suitno) {
        clickInRow(list, position, id);
        T detail = next(from, screen);
        assertEquals("Suit No: " + suitno, text(detail.getWindow().getDecorView(), R.id.suitno));
        return detail;
    }

    /** The class of the screen this one started last, or null. */
    static String started(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Keeps the simple name: wrds.com.eastlaw.Advanced_Search gives Advanced_Search.
        return intent == null ? null : intent.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    /** Picks an option of a dropdown, as a user would. */
    static void choose(Activity activity, int spinner, String option) {
        Spinner dropdown = activity.findViewById(spinner);
        for (int i = 0; i < dropdown.getCount(); i++) {
            if (dropdown.getItemAtPosition(i).equals(option)) {
                // idle() runs what the selection posted before the caller reads the screen.
                dropdown.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(option + " is not offered");
    }

    /** The screen's options menu, built by its own onCreateOptionsMenu. */
    static Menu optionsMenu(Activity activity) {
        // PopupMenu only supplies an empty Menu that the screen's menu code can inflate into.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    static void select(Activity activity, MenuItem item) {
        activity.onOptionsItemSelected(item);
        idle();
    }
}
