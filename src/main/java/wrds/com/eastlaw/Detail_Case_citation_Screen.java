/*
 * Shows one case chosen from the citation search results and lets the user bookmark or unbookmark
 * it. onCreate takes the record at the adapter's current position in the shared citation list and
 * fills the text views. Three of them are labelled sections rendered from HTML.
 * onCreateOptionsMenu then asks the database whether the suit number is already bookmarked and
 * sets the toggle icon and flag, and onOptionsItemSelected flips that state on each tap. The suit
 * number is the only key used to look up and delete a bookmark.
 */
package wrds.com.eastlaw;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Detail_Case_citation_Screen extends AppCompatActivity {
    /**
     * Mirrors whether this case's suit number is in the bookmarks; it is set when the menu is
     * built and flipped on each toggle tap, so it decides whether the next tap deletes or inserts.
     */
    boolean chech_save_unsave=false;
    TextView person_name,against2,aginst1,suitno,date,reported_as,result_is,court_name,practice_area_,tagged_status_,description_,person_name2;
    Main_Database db;
    Bookmark_Bean ob;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail__case_citation__screen);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        db=new Main_Database(this);
        court_name=findViewById(R.id.courtname_get);
        person_name=findViewById(R.id.person_name);
        aginst1=findViewById(R.id.against_persons_name);
        against2=findViewById(R.id.against_persons_name2_tv);
        suitno=findViewById(R.id.suitno);
        date=findViewById(R.id.date);
        reported_as=findViewById(R.id.reportedas);
        result_is=findViewById(R.id.result_is);
        practice_area_=findViewById(R.id.practice_area_in_subsearch);
        tagged_status_=findViewById(R.id.tagged_statas);
        description_=findViewById(R.id.get_case_description);
        // The record comes from a static list and index set elsewhere, not from the intent, so
        // both must still be set when this screen is created; in a new process they are gone and it closes.
        if (Search_By_Citation.data_citation.isEmpty()) { finish(); return; }
        // The adapter's position must be a valid index into the list; a non-empty list with a
        // position past its end throws here.
        ob= Search_By_Citation.data_citation.get(Citation_Rv_Adpater_list.current_position);
        court_name.setText(ob.getCourtname());
        person_name.setText(ob.getJournalname());
        aginst1.setText(ob.getAppeallant());
        suitno.setText("Suit No: "+ob.getSuitno());
        against2.setText(ob.getRespondant());
        date.setText(ob.getDate());
        reported_as.setText("Reported As: "+ob.getCitation());
        result_is.setText("Result: "+ob.getResultis());
        // Each section shows a bold red label and the value in dark grey; values are inserted
        // as-is, so any HTML inside them is rendered as markup rather than shown as text.
        String practice_area_text="<font color=#da2128><b>Practice Area:</b>  </font> <font color=#363636>" + ob.getPractice_area() + "</font>";
        String tagged_statatus_text="<font color=#da2128><b>Tagged Statutes:</b>  </font> <font color=#363636>" + ob.getTagged_status() + "</font>";
        String description_text="<font color=#da2128> <b>Description: </b> </font> <font color=#363636>" + ob.getDescription() + "</font>";
        practice_area_.setText(Html.fromHtml(practice_area_text));
        tagged_status_.setText(Html.fromHtml(tagged_statatus_text));
        description_.setText(Html.fromHtml(description_text));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bookmark_menu, menu);
        // The first item of bookmark_menu is taken as the bookmark toggle; its icon is save_white
        // when bookmarked and unsave_white otherwise.
        MenuItem item = menu.getItem(0);
        if(db.check_bookmark_using_suitno(ob.getSuitno())){
            chech_save_unsave=true;
            item.setIcon(R.drawable.save_white);
        }else{
            chech_save_unsave=false;
            item.setIcon(R.drawable.unsave_white);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.action_unsave:
                if (chech_save_unsave) {
                    item.setIcon(R.drawable.unsave_white);
                    // Removing the bookmark also leaves this screen for the dashboard; the flag is
                    // still reset because finish does not stop the rest of the method.
                    db.Delete_bookmark_case(ob.getSuitno());
                    startActivity(new Intent(this,DashboardActivity.class));
                    finish();
                    chech_save_unsave = false;
                } else {
                    item.setIcon(R.drawable.save_white);
                    // Single quotes are stripped from the four long text fields before saving, so
                    // the stored copy can differ from the shown text, e.g. Owner's Act is saved as
                    // Owners Act.
                    String Practice_Area_=ob.getPractice_area().replace("'","");
                    String TAGGED_STATUS=ob.getTagged_status().replace("'","");
                    String DESCRIPTION=ob.getDescription().replace("'","");
                    String Casesummary=ob.getCase_summary().replace("'","");
                    db.Insert_in_bookmark(ob.getCourtname(),ob.getJournalname(),ob.getAppeallant(),ob.getRespondant(),ob.getSuitno(),
                            ob.getDate(),ob.getCitation(),ob.getResultis(),Practice_Area_,TAGGED_STATUS,Casesummary,DESCRIPTION);
                    chech_save_unsave = true;
                }
                break;
        }
        return true;
    }
}
