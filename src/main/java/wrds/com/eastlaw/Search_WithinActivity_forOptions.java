/*
 * Builds the result rows from DashboardActivity.data_mainlist when the screen is created. It fills
 * the court and year dropdowns from courtget and yearget, each value once, after a placeholder at
 * position 0. Both dropdowns share one listener that calls narrow. narrow either shows the
 * full-list adapter or refills a second list and swaps its adapter in. Leaving by Back or by Up
 * empties the three Dashboard lists, so the next search starts from nothing.
 */
package wrds.com.eastlaw;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The results of the Dashboard's search. A court or a year chosen in the dropdowns narrows the
 * list to the rows of that court and year.
 */
public class Search_WithinActivity_forOptions extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView result_show;
    Spinner court_spin, year_spin;
    ArrayList<String> court_list = new ArrayList<>();
    ArrayList<String> year_list = new ArrayList<>();
    /**
     * There is one entry per data_mainlist row, in the same order, so index i here, in courtget
     * and in yearget all refer to the same case.
     */
    ArrayList<BeanFor_SearchResults> all_results = new ArrayList<>();
    ArrayList<SearchWithin_CustomSearch_Bean> narrowed_results = new ArrayList<>();
    Custom_SearhResult_Casses_RvAdapter adapter_all;
    SectionWithin_Rv_Adpater_list adapter_narrowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__within_activity_for__options);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.search_within_rv);
        result_show = findViewById(R.id.search_within_heading);
        court_spin = findViewById(R.id.spin_court);
        year_spin = findViewById(R.id.spin_year);
        result_show.setText("Results for " + DashboardActivity.latest_search + ":");

        for (MainSearch_Bean m : DashboardActivity.data_mainlist) {
            all_results.add(new BeanFor_SearchResults(m.getId(), m.getAppeallant() + " VS " + m.getRespondent(),
                    m.getCitation(), m.getAppeal(), m.getJdate(), m.getCasepracticearea(), m.getCasetaggedstatutes(),
                    m.getCasesummary(), m.getCourt(), m.getYear()));
        }
        court_list.add("Select Court");
        year_list.add("Select Year");
        // The loop runs to courtget's size, so yearget must be at least as long.
        for (int i = 0; i < DashboardActivity.courtget.size(); i++) {
            // contains keeps only the first occurrence of each value, in first-seen order; for
            // example, courts A, B, A give the entries placeholder, A, B.
            if (!court_list.contains(DashboardActivity.courtget.get(i))) {
                court_list.add(DashboardActivity.courtget.get(i));
            }
            if (!year_list.contains(DashboardActivity.yearget.get(i))) {
                year_list.add(DashboardActivity.yearget.get(i));
            }
        }
        court_spin.setAdapter(new ArrayAdapter<>(this, R.layout.spin_custom, court_list));
        year_spin.setAdapter(new ArrayAdapter<>(this, R.layout.spin_custom, year_list));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter_all = new Custom_SearhResult_Casses_RvAdapter(this, all_results);
        adapter_narrowed = new SectionWithin_Rv_Adpater_list(this, narrowed_results);
        // The full list is shown first; narrow swaps adapters instead of editing all_results.
        recyclerView.setAdapter(adapter_all);

        AdapterView.OnItemSelectedListener narrow = new AdapterView.OnItemSelectedListener() {
            // A change in either dropdown re-runs the same filter with both current selections.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                narrow();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
        court_spin.setOnItemSelectedListener(narrow);
        year_spin.setOnItemSelectedListener(narrow);
    }

    /**
     * Shows the whole list while both dropdowns are on "Select", else the rows of the chosen court
     * and year. courtget and yearget line up with data_mainlist row by row.
     */
    void narrow() {
        int court = court_spin.getSelectedItemPosition();
        int year = year_spin.getSelectedItemPosition();
        if (court == 0 && year == 0) {
            // Two placeholders mean no filter, so the untouched full-list adapter comes back.
            recyclerView.setAdapter(adapter_all);
            return;
        }
        narrowed_results.clear();
        // A placeholder on one side matches any value. For example, court at 1 and year at 0 keep
        // every row whose court equals court_list.get(1), whatever its year.
        for (int i = 0; i < all_results.size(); i++) {
            if ((court == 0 || DashboardActivity.courtget.get(i).equals(court_list.get(court)))
                    && (year == 0 || DashboardActivity.yearget.get(i).equals(year_list.get(year)))) {
                BeanFor_SearchResults b = all_results.get(i);
                // Court and year are dropped here, because the filter has already used them.
                narrowed_results.add(new SearchWithin_CustomSearch_Bean(b.getCaseid(), b.getCase_name(), b.getReported(),
                        b.getAppeal(), b.getDated(), b.getPractice_area(), b.getTagged_status(), b.getCase_summary()));
            }
        }
        // When no row matches, the second list stays empty and an empty list is shown.
        adapter_narrowed.notifyDataSetChanged();
        recyclerView.setAdapter(adapter_narrowed);
    }

    /** The search lists are only ever appended to, so leaving this screen empties them. */
    void clearSearch() {
        DashboardActivity.data_mainlist.clear();
        DashboardActivity.courtget.clear();
        DashboardActivity.yearget.clear();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super has begun finishing the screen; the Up path below clears the same
        // lists before it calls finish.
        clearSearch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            clearSearch();
            finish();
        }
        return true;
    }
}
