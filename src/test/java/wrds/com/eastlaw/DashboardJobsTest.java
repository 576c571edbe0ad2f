/*
 * Exercises the dashboard the app reaches after login: its latest-cases list and carousel, the
 * drawer and tile navigation, the main search with its court and year filters, bookmarks and the
 * about screen. dashboard() stores the first user's login and then goes through MainActivity, so
 * the dashboard is started by the app's own intent; CitationJobTest reuses it and toggleBookmark.
 * Each test begins with a fresh service and the app's static search lists cleared by AppTestBase,
 * and with background tasks run at once on the calling thread, except where one test queues them
 * instead.
 */
package wrds.com.eastlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import com.google.android.material.navigation.NavigationView;
import com.synnapps.carouselview.CarouselView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest extends AppTestBase {

    /**
     * storeLogin must come first: without a stored login MainActivity opens LoginActivity instead,
     * as StartAndScreensTest shows.
     */
    static DashboardActivity dashboard() {
        storeLogin();
        return next(Robolectric.buildActivity(MainActivity.class).setup().get(), DashboardActivity.class);
    }

    /**
     * The activity's listener is called directly, without opening the drawer, so only the
     * handler's choice of screen is tested.
     */
    static void drawer(DashboardActivity dashboard, int item) {
        Menu menu = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        dashboard.onNavigationItemSelected(menu.findItem(item));
    }

    /** Taps the bookmark item of a detail screen; answers whether the case is then bookmarked. */
    static boolean toggleBookmark(android.app.Activity detail, String suitno) {
        // The menu is built anew on each call by the screen's own onCreateOptionsMenu, so its
        // first icon comes from that method, not from an earlier toggle.
        MenuItem item = optionsMenu(detail).findItem(R.id.action_unsave);
        select(detail, item);
        boolean saved = new Main_Database(RuntimeEnvironment.getApplication()).check_bookmark_using_suitno(suitno);
        // After the tap the icon must match what the database now holds: save_white when the case
        // is bookmarked, unsave_white when it is not.
        assertEquals(saved ? R.drawable.save_white : R.drawable.unsave_white, shadowOf(item.getIcon()).getCreatedFromResId());
        return saved;
    }

    @Test
    public void dashboardShowsLatestCasesCarouselAndOpensEachScreen() {
        DashboardActivity dashboard = dashboard();
        RecyclerView latest = dashboard.findViewById(R.id.latest_judgment_recycles);
        // The data file yields 8 latest cases; row 0 is the newest, dated 28 Jan 2021.
        assertEquals(8, latest.getAdapter().getItemCount());
        View newest = row(latest, 0);
        assertEquals("Habib Ullah Vs Rashid Mehmood", text(newest, R.id.case_title));
        assertEquals("Court: Supreme Court", text(newest, R.id.case_courts));
        assertEquals("Date: 28 Jan 2021", text(newest, R.id.case_date));
        assertEquals("Contract Law", text(newest, R.id.caelaw_get));
        // The progress bar must be hidden once the cases have been shown.
        assertEquals(View.GONE, dashboard.findViewById(R.id.latest_judgments_progress).getVisibility());
        assertEquals("ali@example.com", text(dashboard.findViewById(R.id.nav_view), R.id.email_tv_main));

        // The carousel's first child is its page view; 5 pages must be offered.
        ViewPager pages = (ViewPager) ((CarouselView) dashboard.findViewById(R.id.carouselView)).getChildAt(0);
        assertEquals(5, pages.getAdapter().getCount());

        // The two arrays pair up by index; nav_camera pairs with null, meaning that item starts no
        // screen. started consumes each intent, so every step sees only the screen its own tap
        // started.
        int[] items = {R.id.nav_gallery, R.id.nav_slideshow, R.id.search_by_sec, R.id.search_by_cit, R.id.bookmarked_casses, R.id.nav_camera};
        String[] screens = {"Advanced_Search", "AboutUs_Activity", "Search_By_Section", "Search_By_Citation", "BookmarkedCassesList", null};
        for (int i = 0; i < items.length; i++) {
            drawer(dashboard, items[i]);
            assertEquals(screens[i], started(dashboard));
        }
        click(dashboard, R.id.relate_searchbyoption);
        assertEquals("Advanced_Search", started(dashboard));
        click(dashboard, R.id.relate_searchbycitation);
        assertEquals("Search_By_Citation", started(dashboard));
    }

    /** The latest cases are read on a background thread; the list's rows change only on the main thread. */
    @Test
    public void latestCasesReachTheListOnTheMainThread() throws Exception {
        ArrayList<Runnable> background = new ArrayList<>();
        // Background tasks are queued here instead of run at once, replacing the executor that
        // AppTestBase sets.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        storeLogin();
        RecyclerView latest = Robolectric.buildActivity(DashboardActivity.class).setup().get().findViewById(R.id.latest_judgment_recycles);
        // The first queued task is run on a real second thread and waited for, so its work
        // finishes off the main thread.
        Thread worker = new Thread(background.get(0));
        worker.start();
        worker.join();
        // The worker has finished, yet the list is still empty: its result is only posted to the
        // main looper, and the rows change when idle() runs that looper.
        assertEquals(0, latest.getAdapter().getItemCount());
        idle();
        assertEquals(8, latest.getAdapter().getItemCount());
    }

    @Test
    public void latestCaseDetailIsShownAndBookmarked() {
        DashboardActivity dashboard = dashboard();
        // In the latest-cases list the full-view control is view_full__, not view_full_tv1 as in
        // the other lists.
        Latest_Judgment_Detail_Show detail = openCase(dashboard, dashboard.findViewById(R.id.latest_judgment_recycles), 0, R.id.view_full__, Latest_Judgment_Detail_Show.class, "C.P. 3021/2019");
        assertEquals("Reported As: 2021 SCMR 201", text(detail.getWindow().getDecorView(), R.id.reportedas));
        assertTrue(toggleBookmark(detail, "C.P. 3021/2019"));
        assertFalse(toggleBookmark(detail, "C.P. 3021/2019"));
    }

    /**
     * Either submit path, the keyboard's done action or the search button, must start the results
     * screen.
     */
    static Search_WithinActivity_forOptions search(DashboardActivity dashboard, String words, boolean doneKey) {
        EditText box = dashboard.findViewById(R.id.search_views);
        box.setText(words);
        if (doneKey) {
            box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        } else {
            click(dashboard, R.id.mainsearch_imagbtn);
        }
        return next(dashboard, Search_WithinActivity_forOptions.class);
    }

    @Test
    public void mainSearchListsNarrowsAndOpensEitherDetail() {
        DashboardActivity dashboard = dashboard();
        // The heading keeps the two trailing spaces as typed, yet 5 cases still match, so the
        // spaces do not stop the search.
        Search_WithinActivity_forOptions results = search(dashboard, "contract  ", true);
        assertEquals("Results for contract  :", text(results.getWindow().getDecorView(), R.id.search_within_heading));
        RecyclerView list = results.findViewById(R.id.search_within_rv);
        assertEquals(5, list.getAdapter().getItemCount());
        // Before any filter, a row opens Cases_Subsearch; after filtering, the same control opens
        // SearchWithin_Detail_Activity.
        Cases_Subsearch full = openCase(results, list, 0, R.id.view_full_tv1, Cases_Subsearch.class, "W.P. 1450/2017");
        assertTrue(toggleBookmark(full, "W.P. 1450/2017"));

        // The filters combine: the court narrows 5 rows to 2, and the year 2016 narrows those to
        // 1.
        choose(results, R.id.spin_court, "Sindh High Court");
        assertEquals(2, list.getAdapter().getItemCount());
        choose(results, R.id.spin_year, "2016");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Shahid Iqbal VS State Life Insurance", text(row(list, 0), R.id.cases_name));
        SearchWithin_Detail_Activity narrowed = openCase(results, list, 0, R.id.view_full_tv1, SearchWithin_Detail_Activity.class, "C.P. D-1200/2015");
        assertTrue(toggleBookmark(narrowed, "C.P. D-1200/2015"));

        // Choosing the prompt entries removes both filters, bringing back all 5 rows.
        choose(results, R.id.spin_court, "Select Court");
        choose(results, R.id.spin_year, "Select Year");
        assertEquals(5, list.getAdapter().getItemCount());
        // The second search starts from the same dashboard with the search button; "insurance"
        // matches one case.
        results.onBackPressed();
        results = search(dashboard, "insurance", false);
        assertEquals(1, ((RecyclerView) results.findViewById(R.id.search_within_rv)).getAdapter().getItemCount());
    }

    @Test
    public void mainSearchRefusesAnEmptyBoxAndSaysWhenNothingMatches() {
        DashboardActivity dashboard = dashboard();
        // An empty box is refused before any search; "arbitration" matches nothing; neither starts
        // a screen.
        click(dashboard, R.id.mainsearch_imagbtn);
        assertEquals("Please Enter Word to Search", toast());
        ((EditText) dashboard.findViewById(R.id.search_views)).setText("arbitration");
        click(dashboard, R.id.mainsearch_imagbtn);
        assertEquals("Result Not Found..", toast());
        assertNull(started(dashboard));
    }

    @Test
    public void bookmarkedCasesAreListedOpenedAndRemoved() {
        DashboardActivity dashboard = dashboard();
        // Row 1 of the latest cases is I.T.R. 77/2016, the one case bookmarked here.
        clickInRow(dashboard.findViewById(R.id.latest_judgment_recycles), 1, R.id.view_full__);
        assertTrue(toggleBookmark(next(dashboard, Latest_Judgment_Detail_Show.class), "I.T.R. 77/2016"));

        drawer(dashboard, R.id.bookmarked_casses);
        BookmarkedCassesList bookmarks = next(dashboard, BookmarkedCassesList.class);
        RecyclerView list = bookmarks.findViewById(R.id.sec_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        clickInRow(list, 0, R.id.view_full_tv1);
        BookmarkedCasses_Details detail = next(bookmarks, BookmarkedCasses_Details.class);
        assertEquals("Zahid Traders", text(detail.getWindow().getDecorView(), R.id.against_persons_name));
        // Removing the bookmark from the bookmarks detail screen starts the dashboard, and a fresh
        // bookmarks list is then empty.
        select(detail, optionsMenu(detail).findItem(R.id.action_unsave));
        DashboardActivity back = next(detail, DashboardActivity.class);

        drawer(back, R.id.bookmarked_casses);
        bookmarks = next(back, BookmarkedCassesList.class);
        assertEquals(0, ((RecyclerView) bookmarks.findViewById(R.id.sec_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aboutOpensFromTheDrawerAndGoesBack() {
        DashboardActivity dashboard = dashboard();
        drawer(dashboard, R.id.nav_slideshow);
        AboutUs_Activity about = next(dashboard, AboutUs_Activity.class);
        // The home item stands for the action bar's up button, which must finish the about screen.
        select(about, new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }
}
