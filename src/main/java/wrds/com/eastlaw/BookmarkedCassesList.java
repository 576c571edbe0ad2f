/*
 * Reads every stored bookmark from Main_Database and shows each as a list row whenever the screen
 * comes to the front. onCreate builds the adapter once over the list field. onResume then empties
 * and refills that same list and notifies the adapter, so the adapter never has to be replaced. Up
 * in the action bar finishes the screen.
 */
package wrds.com.eastlaw;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists the bookmarked cases. BookmarkListAdapter looks a bookmark up by getAppeal(), so each row
 * carries the suit number there.
 */
public class BookmarkedCassesList extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView heading;
    Main_Database db;
    /**
     * The adapter holds this list from onCreate on, so it must be changed in place and never
     * reassigned.
     */
    ArrayList<BeanFor_SearchResults> list = new ArrayList<>();
    BookmarkListAdapter adap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarked_casses_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        db = new Main_Database(this);
        recyclerView = findViewById(R.id.sec_rv);
        heading = findViewById(R.id.heading);
        heading.setText("Bookmarked Cases:");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adap = new BookmarkListAdapter(this, list);
        recyclerView.setAdapter(adap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time, since a bookmark may have been removed on the detail screen.
        list.clear();
        for (Bookmark_Bean b : db.Select_all_bookmarks()) {
            // The case name joins the parties, so appellant A and respondent B give "A VS B". The
            // suit number goes in the fourth slot.
            list.add(new BeanFor_SearchResults(b.getId(), b.getAppeallant() + " VS " + b.getRespondant(), b.getCitation(),
                    b.getSuitno(), b.getDate(), b.getPractice_area(), b.getTagged_status(), b.getCase_summary(),
                    b.getCourtname(), ""));
        }
        adap.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
