/*
 * Drives the search-by-citation flow through real screens against the local case-law service that
 * AppTestBase starts: dashboard tile, citation form, result list, case detail and its bookmark
 * item. It also checks that the form refuses incomplete input and reports an absent citation by
 * toast. A third test fills the citation screen's static result list by hand, so that the list
 * screen can be built alone to check that each row's summary button works on that row only.
 */
package wrds.com.eastlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CitationJobTest extends AppTestBase {

    /**
     * next idles first and then fails unless the last screen the dashboard started is exactly
     * Search_By_Citation.
     */
    static Search_By_Citation citationScreen(DashboardActivity dashboard) {
        click(dashboard, R.id.relate_searchbycitation);
        return next(dashboard, Search_By_Citation.class);
    }

    /**
     * A null journal leaves the dropdown as the screen first set it, which is how the
     * missing-journal refusal is reached; a blank year or page is typed as an empty string.
     */
    static void cite(Search_By_Citation search, String journal, String year, String page) {
        if (journal != null) {
            choose(search, R.id.spin_journal, journal);
        }
        AdvancedAndSectionJobsTest.type(search, R.id.citation_year_et, year);
        AdvancedAndSectionJobsTest.type(search, R.id.citation_page_et, page);
        // click idles the main looper, so any lookup result or toast has arrived before cite
        // returns.
        click(search, R.id.search_btn_in_search_by_citation);
    }

    @Test
    public void searchByCitationOpensTheCaseReportedThere() {
        DashboardActivity dashboard = DashboardJobsTest.dashboard();
        Search_By_Citation search = citationScreen(dashboard);
        assertEquals(5, ((Spinner) search.findViewById(R.id.spin_journal)).getCount());
        cite(search, "PLD", "2016", "77");

        // The heading gives year, journal and page in that order: cite("PLD", "2016", "77") yields
        // "Results for 2016 PLD 77:".
        Citation_List_Activity list = next(search, Citation_List_Activity.class);
        assertEquals("Results for 2016 PLD 77:", text(list.getWindow().getDecorView(), R.id.heading));
        RecyclerView rows = list.findViewById(R.id.sec_rv);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Shahid Iqbal VS State Life Insurance", text(row(rows, 0), R.id.cases_name));
        Detail_Case_citation_Screen detail = openCase(list, rows, 0, R.id.view_full_tv1, Detail_Case_citation_Screen.class, "C.P. D-1200/2015");
        // The same item toggles the bookmark, so the first tap saves the case (true) and the
        // second removes it (false).
        assertTrue(DashboardJobsTest.toggleBookmark(detail, "C.P. D-1200/2015"));
        assertFalse(DashboardJobsTest.toggleBookmark(detail, "C.P. D-1200/2015"));
        // Removing the bookmark here goes on to start the dashboard; next fails if any other
        // screen, or none, is started.
        next(detail, DashboardActivity.class);
    }

    @Test
    public void searchByCitationNeedsJournalYearAndPageAndSaysWhenNoCaseIsThere() {
        Search_By_Citation search = citationScreen(DashboardJobsTest.dashboard());
        cite(search, null, "2016", "77");
        assertEquals("Select Journal, Year and Page", toast());
        cite(search, "PLD", "2016", "");
        assertEquals("Select Journal, Year and Page", toast());
        // Page 78 of 2016 PLD is reported on no case in the data file, so only the lookup can
        // refuse it, not the form check.
        cite(search, "PLD", "2016", "78");
        assertEquals("Citation Not Found", toast());
        // started consumes the next started intent, so null proves that none of the three searches
        // opened a list.
        assertNull(started(search));
    }

    @Test
    public void eachRowsSummaryButtonShowsAndHidesItsOwnSummary() {
        // The list screen is built below with no intent, from these static fields; the two rows
        // differ only in id, suit number and summary, so a wrong row would show the wrong summary.
        Search_By_Citation.last_secC = "2016 PLD 77";
        Search_By_Citation.section_list_showC.clear();
        for (String id : new String[] {"1007", "1008"}) {
            Search_By_Citation.section_list_showC.add(new BeanFor_SearchResults(id, "A VS B", "2016 PLD 77", "C.P. " + id,
                    "2016-04-18", "Insurance Law", "Act", "Summary " + id, "Sindh High Court", "2016"));
        }
        RecyclerView rows = Robolectric.buildActivity(Citation_List_Activity.class).setup().get().findViewById(R.id.sec_rv);
        // Row 0 is opened before row 1, so if both rows shared one flag, closing row 0 would also
        // close row 1.
        clickInRow(rows, 0, R.id.show_case_summary_btn);
        clickInRow(rows, 1, R.id.show_case_summary_btn);
        // An open summary replaces the row's full-view control rather than appearing beside it.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.get_casesummary_tv).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.view_full_tv1).getVisibility());
        clickInRow(rows, 0, R.id.show_case_summary_btn);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.get_casesummary_tv).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.get_casesummary_tv).getVisibility());
    }
}
