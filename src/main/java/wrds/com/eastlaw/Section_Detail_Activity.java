/*
 * Shows the case that Section_Rv_Adpater_list left in its static detail_data, and lets the user
 * bookmark or unbookmark it through Main_Database. onCreate reads that bean once into ob and fills
 * the views. onCreateOptionsMenu checks whether the suit number is already bookmarked, then sets
 * the icon and chech_save_unsave. onOptionsItemSelected flips that flag and deletes or inserts the
 * bookmark, and the flag is the only record of the state between those two callbacks.
 */
package wrds.com.eastlaw;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Section_Detail_Activity extends AppCompatActivity {


    TextView court_name,person_name,aginst1,against2,suitno,date,reported_as,result_is,practice_area_,tagged_status_,description_,person_name2;

    /**
     * Reference to the static detail bean, taken once in onCreate and used by every later
     * callback.
     */
    Bookmark_Bean ob;

    Main_Database db;

    /**
     * True when the shown case is bookmarked; set from the database in onCreateOptionsMenu and
     * flipped on each toggle.
     */
    boolean chech_save_unsave = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section__detail_);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        db = new Main_Database(this);

        court_name = findViewById(R.id.courtname_get);
        person_name = findViewById(R.id.person_name);
        aginst1  = findViewById(R.id.against_persons_name);
        against2  = findViewById(R.id.against_persons_name2_tv);
        suitno = findViewById(R.id.suitno);
        date = findViewById(R.id.date);
        reported_as = findViewById(R.id.reportedas);
        result_is = findViewById(R.id.result_is);

        practice_area_ = findViewById(R.id.practice_area_in_subsearch);   //case_practice_area
        tagged_status_ = findViewById(R.id.tagged_statas);  //case_tagged_statutes
        description_ = findViewById(R.id.get_case_description);





        ob = Section_Rv_Adpater_list.detail_data;
        if (ob == null) { finish(); return; } // a new process: the list that set it is gone


        court_name.setText(ob.getCourtname());
        person_name.setText(ob.getJournalname());
        aginst1.setText(ob.getAppeallant());
        // Suit number, citation and result get plain text labels here, while the HTML-styled
        // fields below carry their labels inside the markup.
        suitno.setText("Suit No: "+ob.getSuitno());
        against2.setText(ob.getRespondant());

        date.setText(ob.getDate());
        reported_as.setText("Reported As: "+ob.getCitation());
        result_is.setText("Result: "+ob.getResultis());



        // Each label is drawn in one colour and its value in another; the value goes into the
        // markup unescaped, so any HTML it holds is rendered too.
        String concat1 = "<font color=#da2128><b>Practice Area:</b>  </font> <font color=#363636>"+ ob.getPractice_area()+"</font>";
        String concat2 = "<font color=#da2128><b>Tagged Statutes:</b>  </font> <font color=#363636>"+ ob.getTagged_status()+"</font>";
        String concat3 = "<font color=#da2128> <b>Description: </b> </font> <font color=#363636>"+ob.getDescription()+"</font>";

        practice_area_.setText(Html.fromHtml(concat1));
        tagged_status_.setText(Html.fromHtml(concat2));
        description_.setText(Html.fromHtml(concat3));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bookmark_menu, menu);

        // Takes the first item of bookmark_menu as the bookmark toggle.
        MenuItem item = menu.getItem(0);

        // Show whether this case is already bookmarked
        if (db.check_bookmark_using_suitno(ob.getSuitno()))
        {
            chech_save_unsave = true;
            item.setIcon(R.drawable.save_white);
        }
        else
        {
            chech_save_unsave=false;
            item.setIcon(R.drawable.unsave_white);
        }
        return true;
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        else if (id == R.id.action_unsave) {



            // The delete is keyed on suit number, the same key the check in onCreateOptionsMenu
            // uses.
            if (chech_save_unsave)
            {
                item.setIcon(R.drawable.unsave_white);
                db.Delete_bookmark_case(ob.getSuitno());
                chech_save_unsave = false;
            }
            else
            {
                item.setIcon(R.drawable.save_white);

                // Single quotes are removed only from practice area, tagged statutes, description
                // and case summary, e.g. O'Brien becomes OBrien; the other fields are stored
                // unchanged. In the Insert_in_bookmark call, case summary comes before
                // description.
                String practice_area_remove_single_quotes_1 = ob.getPractice_area().replace("'", "");
                String tagged_status_remove_single_quotes_1 = ob.getTagged_status().replace("'", "");
                String description_remove_single_quotes_1 = ob.getDescription().replace("'", "");
                String case_summary0 = ob.getCase_summary().replace("'", "");


                db.Insert_in_bookmark(ob.getCourtname(),ob.getJournalname(),ob.getAppeallant(),ob.getRespondant(),ob.getSuitno(),ob.getDate(),ob.getCitation(),ob.getResultis(),practice_area_remove_single_quotes_1,tagged_status_remove_single_quotes_1,case_summary0,description_remove_single_quotes_1);
                chech_save_unsave = true;
            }
        }


        // Returns true for every item, home and any unmatched id included.
        return true;
    }
}
