/*
 * Shows the stored advanced-search results in a vertical list under a heading that names the
 * search, and clears those results on back. The list comes from Advanced_Search.lists and the
 * heading from search_result_s, so both must be filled before this screen opens.
 */
package wrds.com.eastlaw;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Advanced_SearchResult_Keyword_Exactphrase extends AppCompatActivity {
    RecyclerView rv;
    Custom_SearhResult_Casses_RvAdapter adapter_for_recycler;
    boolean chech_save_unsave=false;
    TextView result_show;
    AdvancedSearchResultAdpater_keyword_exactphrase adap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced__search_result__keyword__exactphrase);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rv = findViewById(R.id.get_list_keyword_exactphrase);
        result_show = findViewById(R.id.headin__);
        result_show.setText("Results for "+Advanced_Search.search_result_s+": ");
        LinearLayoutManager l = new LinearLayoutManager(this);
        l.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(l);

        // The adapter keeps this same list object, so clearing it later also empties what the
        // adapter reads.
        adap = new AdvancedSearchResultAdpater_keyword_exactphrase(this,Advanced_Search.lists);
        rv.setAdapter(adap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            // Tapping only swaps the icon and flips chech_save_unsave, and the flag only decides
            // which icon comes next.
            case R.id.action_unsave:
                if (chech_save_unsave) {
                    item.setIcon(R.drawable.unsave_white);
                    chech_save_unsave = false;
                } else {
                    item.setIcon(R.drawable.save_white);
                    chech_save_unsave = true;
                }
                break;
                }
        // Returns true for every item, including items not handled above.
        return true;
    }
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared results after the screen closes, so a later search starts from an
        // empty list.
        Advanced_Search.lists.clear();
        finish();
    }
}
