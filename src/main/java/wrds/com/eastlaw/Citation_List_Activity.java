/*
 * Shows the results of a citation search as a vertical list, taking both the heading text and the
 * row data from static fields of Search_By_Citation. The adapter is given that same static list
 * object, so clearing it on Up navigation empties the shared results before the activity closes.
 */
package wrds.com.eastlaw;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

    public class Citation_List_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    Citation_Rv_Adpater_list adap;
    TextView result_show;

    /**
     * This Activity displays list of
     * specific section (sections are displayed in search screen2) tagged with cases.
     * */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citation__list_);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /*
        Getting References
         */
        recyclerView = findViewById(R.id.sec_rv);
        result_show = findViewById(R.id.heading);
        // last_secC is read only once, here, so a later change to it does not update the heading
        // while this screen is open.
        result_show.setText("Results for " +Search_By_Citation.last_secC+ ":");

        LinearLayoutManager layoutManager = new LinearLayoutManager(Citation_List_Activity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adap = new Citation_Rv_Adpater_list(Citation_List_Activity.this, Search_By_Citation.section_list_showC);
        recyclerView.setAdapter(adap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId()== android.R.id.home)
        {
            // The shared list is cleared before finish, so the next screen to use it starts empty;
            // this code clears it only for the home item handled here.
            Search_By_Citation.section_list_showC.clear();
            finish(); // close this activity and return to previous activity (if there is any)
        }
        // Returns true for every item, including ones other than home, so every menu selection
        // counts as handled.
        return true;
    }
}
