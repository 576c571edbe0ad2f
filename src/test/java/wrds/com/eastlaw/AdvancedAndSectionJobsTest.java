/*
 * Drives the Advanced Search and Search by Section screens from the Dashboard's drawer under
 * Robolectric. The tests check result headings, row counts, the opened case and its bookmark, and
 * the messages shown for missing input. fromDrawer and results wrap the steps each test repeats.
 * openCase, choose, text, row and started come from AppTestBase. DashboardJobsTest supplies the
 * dashboard, the drawer step and the bookmark toggle.
 */
package wrds.com.eastlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvancedAndSectionJobsTest extends AppTestBase {

    static <T extends Activity> T fromDrawer(int item, Class<T> screen) {
        // A fresh dashboard is built for each call, so every test starts from its own screen.
        DashboardActivity dashboard = DashboardJobsTest.dashboard();
        DashboardJobsTest.drawer(dashboard, item);
        return next(dashboard, screen);
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Clicks one search button, expects the results screen to open next, and checks its heading
     * text and row count.
     */
    static Advanced_SearchResult_Keyword_Exactphrase results(Advanced_Search search, int button, String heading, int rows) {
        click(search, button);
        Advanced_SearchResult_Keyword_Exactphrase results = next(search, Advanced_SearchResult_Keyword_Exactphrase.class);
        // The heading ends with a space after the colon, and the expected strings keep that space.
        assertEquals(heading, text(results.getWindow().getDecorView(), R.id.headin__));
        assertEquals(rows, ((RecyclerView) results.findViewById(R.id.get_list_keyword_exactphrase)).getAdapter().getItemCount());
        return results;
    }

    @Test
    public void advancedSearchByAnyWordExactPhraseAndBothPhrases() {
        Advanced_Search search = fromDrawer(R.id.nav_gallery, Advanced_Search.class);
        type(search, R.id.search_any_word_et, "insurance audit");
        // An any-word search over two words finds two cases.
        results(search, R.id.keyword_search_btn, "Results for insurance audit: ", 2);

        // The heading checked below names only the phrase, although the any-word field still holds
        // its text.
        type(search, R.id.search_exact_phrase_et, "contract of insurance");
        Advanced_SearchResult_Keyword_Exactphrase phrase =
                results(search, R.id.exactphrase_search_btn, "Results for contract of insurance: ", 1);
        // openCase is given row 0, the view to tap and the suit number the detail screen must
        // show.
        Casses_SubSearch2 detail = openCase(phrase, phrase.findViewById(R.id.get_list_keyword_exactphrase), 0, R.id.view_full_tv1, Casses_SubSearch2.class, "C.P. D-1200/2015");
        assertTrue(DashboardJobsTest.toggleBookmark(detail, "C.P. D-1200/2015"));

        type(search, R.id.search_first_phrase_et, "amended assessment");
        type(search, R.id.search_second_phrase_et, "notice");
        Advanced_SearchResult_Keyword_Exactphrase both =
                results(search, R.id.mainsearch_in_advanced_search, "Results for amended assessment notice: ", 1);
        // Here the row is opened by tapping the case name instead of the view-full link.
        detail = openCase(both, both.findViewById(R.id.get_list_keyword_exactphrase), 0, R.id.cases_name, Casses_SubSearch2.class, "C.A. 512/2018");
    }

    @Test
    public void advancedSearchChecksItsFields() {
        Advanced_Search search = fromDrawer(R.id.nav_gallery, Advanced_Search.class);
        click(search, R.id.keyword_search_btn);
        assertEquals("Fill Feild", toast());
        // Set to empty text, so the exact-phrase button meets the same check as the any-word one.
        type(search, R.id.search_exact_phrase_et, "");
        click(search, R.id.exactphrase_search_btn);
        assertEquals("Fill Feild", toast());
        type(search, R.id.search_first_phrase_et, "notice");
        click(search, R.id.mainsearch_in_advanced_search);
        // Filling only one of the two phrase fields is still refused.
        assertEquals("Fill Both Feilds", toast());
        click(search, R.id.multiple_keyword_search_btn);
        assertEquals("Functionality in Progress..", toast());
        // None of the four buttons may have opened a screen.
        assertNull(started(search));
    }

    @Test
    public void searchBySectionFindsTheCasesTaggedWithIt() {
        Search_By_Section search = fromDrawer(R.id.search_by_sec, Search_By_Section.class);
        choose(search, R.id.spin1, "Rules,Regulations,Orders,Schemes");
        // The second dropdown is filled from the first one's choice, and this kind gives three
        // entries.
        assertEquals(3, ((Spinner) search.findViewById(R.id.spin2)).getCount());
        choose(search, R.id.spin1, "Acts,Statutes,Ordinance");
        choose(search, R.id.spin2, "Contract Act, 1872");
        assertEquals(4, ((Spinner) search.findViewById(R.id.spin3)).getCount());
        choose(search, R.id.spin3, "Section 73");
        // Kind, law and section are chosen in that order, and each choice fills the next dropdown.
        click(search, R.id.search_btn_in_search_by_section);

        Section_List_Activity list = next(search, Section_List_Activity.class);
        assertEquals("Results for Section 73:", text(list.getWindow().getDecorView(), R.id.heading));
        RecyclerView rows = list.findViewById(R.id.sec_rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Karachi Shipping Co. VS Bilal Enterprises", text(row(rows, 0), R.id.cases_name));
        Section_Detail_Activity detail = openCase(list, rows, 0, R.id.view_full_tv1, Section_Detail_Activity.class, "Suit 902/2012");
        // Bookmarking also works from the section detail screen.
        assertTrue(DashboardJobsTest.toggleBookmark(detail, "Suit 902/2012"));
    }

    @Test
    public void searchBySectionLetsTheUserChangeTheKindAfterASearch() {
        Search_By_Section search = fromDrawer(R.id.search_by_sec, Search_By_Section.class);
        choose(search, R.id.spin1, "Rules,Regulations,Orders,Schemes");
        choose(search, R.id.spin2, "Income Tax Rules, 2002");
        choose(search, R.id.spin3, "Rule 13");
        click(search, R.id.search_btn_in_search_by_section);
        next(search, Section_List_Activity.class);

        // The same search screen is used again after its first search.
        choose(search, R.id.spin1, "Acts,Statutes,Ordinance");
        choose(search, R.id.spin2, "Contract Act, 1872");
        choose(search, R.id.spin3, "Section 10");
        click(search, R.id.search_btn_in_search_by_section);
        RecyclerView rows = next(search, Section_List_Activity.class).findViewById(R.id.sec_rv);
        // Only the new section's case is listed, with none carried over from the first search.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Habib Ullah VS Rashid Mehmood", text(row(rows, 0), R.id.cases_name));
    }

    @Test
    public void searchBySectionNeedsEveryDropdown() {
        Search_By_Section search = fromDrawer(R.id.search_by_sec, Search_By_Section.class);
        click(search, R.id.search_btn_in_search_by_section);
        assertEquals("Select Dropdown First", toast());
        choose(search, R.id.spin1, "Acts,Statutes,Ordinance");
        // With the section still unchosen, the search is refused.
        choose(search, R.id.spin2, "Income Tax Ordinance, 2001");
        click(search, R.id.search_btn_in_search_by_section);
        assertEquals("Select Dropdown First", toast());
        assertNull(started(search));
    }
}
