/*
 * Checks how the app starts and that its screens can be created. MainActivity opens LoginActivity
 * when no login is stored and the dashboard when one is. Every activity in the manifest must build
 * its layout once the static fields its caller would have set are filled. Each case screen,
 * created with a saved-state bundle while those fields are empty, must finish itself instead of
 * showing a case.
 */
package wrds.com.eastlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAndScreensTest extends AppTestBase {

    @Test
    public void startWithoutStoredLoginOpensLogin() {
        // No login is stored, so MainActivity starts LoginActivity and finishes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void startWithStoredLoginOpensDashboard() {
        storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardActivity dashboard = next(main, DashboardActivity.class);
        // The name shown in the dashboard comes from the stored login row.
        assertEquals("Ali Khan", ((TextView) dashboard.findViewById(R.id.nam_tv_main)).getText().toString());
    }

    /** Each screen the manifest lists opens with its layout, given the state its caller leaves. */
    @Test
    public void everyActivityInTheManifestCreates() throws Exception {
        storeLogin();
        // db_list is filled here as the dashboard would fill it, for screens that read it without
        // loading it.
        DashboardActivity.db_list = new Main_Database(RuntimeEnvironment.getApplication()).Select_login_data();
        // Each case screen reads its case from a static field of the list or adapter that opened
        // it, so one case is placed in every such field.
        Bookmark_Bean bean = new Bookmark_Bean("1", "Court", "PLD", "A", "B", "C.A. 1/2020", "2020-01-01", "2020 PLD 1",
                "Allowed", "Tax Law", "Act", "Summary", "Judgment");
        Custom_SearhResult_Casses_RvAdapter.detail_data2 = bean;
        SectionWithin_Rv_Adpater_list.detail_data = bean;
        AdvancedSearchResultAdpater_keyword_exactphrase.detail_data = bean;
        Section_Rv_Adpater_list.detail_data = bean;
        BookmarkListAdapter.bookmark_ob = bean;
        Search_By_Citation.data_citation.add(bean);
        // Position 0 selects the single case just added to data_citation.
        Citation_Rv_Adpater_list.current_position = 0;
        CustomCases_RecyleviewAdapter.detail_data = new Detail_judgment_search_bean("Court", "PLD", "A", "B", "C.A. 1/2020",
                "2020-01-01", "2020 PLD 1", "Allowed", "Tax Law", "Act", "Judgment");

        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("wrds.com.eastlaw", PackageManager.GET_ACTIVITIES).activities;
        // The manifest must list exactly 20 activities; the count changes with the manifest.
        assertEquals(20, activities.length);
        for (ActivityInfo info : activities) {
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            idle();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // MainActivity only routes to another screen and finishes, so it is judged by
            // finishing; every other screen by having content views.
            assertTrue(info.name, activity instanceof MainActivity ? activity.isFinishing() : content.getChildCount() > 0);
        }
    }

    /** Android recreates a case screen in a new process, where the list that chose its case is gone: it closes (and is not started). */
    @Test
    public void caseScreensRecreatedWithoutTheirCaseClose() {
        CustomCases_RecyleviewAdapter.detail_data = null;
        Custom_SearhResult_Casses_RvAdapter.detail_data2 = null;
        AdvancedSearchResultAdpater_keyword_exactphrase.detail_data = null;
        Section_Rv_Adpater_list.detail_data = null;
        SectionWithin_Rv_Adpater_list.detail_data = null;
        BookmarkListAdapter.bookmark_ob = null;
        Search_By_Citation.data_citation.clear();
        // With data_citation empty, -1 leaves the citation screen with no selected case.
        Citation_Rv_Adpater_list.current_position = -1;
        for (Class<? extends Activity> screen : Arrays.asList(Latest_Judgment_Detail_Show.class, Cases_Subsearch.class,
                Casses_SubSearch2.class, Section_Detail_Activity.class, SearchWithin_Detail_Activity.class,
                BookmarkedCasses_Details.class, Detail_Case_citation_Screen.class)) {
            // create with a Bundle passes saved state as a recreation does, and the screen is only
            // created, never started.
            assertTrue(screen.getSimpleName(), Robolectric.buildActivity(screen).create(new Bundle()).get().isFinishing());
        }
    }
}
