/*
 * Lists the section search results held in the static Search_By_Section.section_list_show, under a
 * heading built from Search_By_Section.last_sec. The adapter receives that list by reference, so
 * the rows show whatever it holds. Only the Up button clears the list before finishing; other ways
 * of leaving keep it.
 */
package wrds.com.eastlaw;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Section_List_Activity extends AppCompatActivity {


    Section_Rv_Adpater_list adap;
    RecyclerView recyclerView;
    TextView result_show;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section__list_);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.sec_rv);
        result_show  = findViewById(R.id.heading);

        result_show.setText("Results for "+Search_By_Section.last_sec+":");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets the same list object, not a copy.
        adap = new Section_Rv_Adpater_list(this,Search_By_Section.section_list_show);

        recyclerView.setAdapter(adap);



    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Clearing empties the very list the adapter was given, before the activity closes.
            Search_By_Section.section_list_show.clear();
            finish();
        }

        // Consumes every menu selection, not just home.
        return true;
    }
}
