/*
 * Shows the case record left in AdvancedSearchResultAdpater_keyword_exactphrase.detail_data and
 * lets the user bookmark or unbookmark it from the action bar. onCreate fills text views,
 * rendering practice area, tagged statutes and description through Html.fromHtml, and closes at
 * once if the record is null. onCreateOptionsMenu asks Main_Database whether the suit number is
 * bookmarked and sets the icon and flag, and onOptionsItemSelected deletes or inserts by that flag
 * without leaving the screen.
 */
package wrds.com.eastlaw;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Casses_SubSearch2 extends AppCompatActivity {

    TextView court_name, person_name, suitno, against2, date, reported_as, result_is, practice_area_, tagged_status_, description_;
    TextView aginst1, person_name2;

    Bookmark_Bean ob;
    MenuItem item_bookmark;
    Main_Database db;
    /**
     * True when the suit number is bookmarked; it is set when the menu is built and flipped after
     * each delete or insert.
     */
    boolean chech_save_unsave = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casses__sub_search2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        db = new Main_Database(this);



        court_name =  findViewById(R.id.courtname_get);
        person_name =  findViewById(R.id.person_name);
        aginst1 =  findViewById(R.id.against_persons_name);
        against2 =  findViewById(R.id.against_persons_name2_tv);
        suitno =  findViewById(R.id.suitno);
        date = findViewById(R.id.date);
        reported_as =  findViewById(R.id.reportedas);
        result_is =  findViewById(R.id.result_is);
        practice_area_ =  findViewById(R.id.practice_area_in_subsearch);
        tagged_status_ =  findViewById(R.id.tagged_statas);
        description_ =  findViewById(R.id.get_case_description);



        // No intent extra is read; the record comes only from this static field, so it must be set
        // before this activity starts.
        ob = AdvancedSearchResultAdpater_keyword_exactphrase.detail_data;
        if (ob == null) { finish(); return; } // a new process: the list that set it is gone
        court_name.setText(ob.getCourtname());
        person_name.setText(ob.getJournalname());
        aginst1.setText(ob.getAppeallant());
        // String concatenation prints a null value as the word null after the label.
        suitno.setText("Suit No: "+ob.getSuitno());
        against2.setText(ob.getRespondant());
        date.setText(ob.getDate());
        reported_as.setText("Reported As: "+ob.getCitation());
        result_is.setText("Result: "+ob.getResultis());


        // Values go into the markup unescaped, so any HTML inside them renders along with the
        // coloured label.
        String data = "<font color=#da2128><b>Practice Area:</b>  </font> <font color=#363636>"+ob.getPractice_area()+"</font>";
        String data1= "<font color=#da2128><b>Tagged Statutes:</b>  </font> <font color=#363636>"+ob.getTagged_status()+"</font>";
        String data2= "<font color=#da2128> <b>Description: </b> </font> <font color=#363636>"+ob.getDescription()+"</font>";

        practice_area_.setText(Html.fromHtml(data));
        tagged_status_.setText(Html.fromHtml(data1));
        description_.setText(Html.fromHtml(data2));




    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bookmark_menu, menu);

        // Assumes the bookmark toggle is the first item in bookmark_menu.
        MenuItem check = menu.getItem(0);
        if(db.check_bookmark_using_suitno(ob.getSuitno()))
        {
            chech_save_unsave = true;
            check.setIcon(R.drawable.save_white);
        }else{
            chech_save_unsave = false;
            check.setIcon(R.drawable.unsave_white);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {    //handle action bar item clicks hre. The actiion bar will
        //automatically handle clockson the home/up button,so long as you specify a
        //parent activity

        switch (item.getItemId())
        {

            case R.id.action_unsave:
                if(chech_save_unsave){
                    item.setIcon(R.drawable.unsave_white);
                    // Deleting keeps this screen open, so flipping the flag lets the next tap save
                    // the record again.
                    db.Delete_bookmark_case(ob.getSuitno());
                    chech_save_unsave = false;

                }else{

                    item.setIcon(R.drawable.save_white);

                    // Single quotes are removed from these four fields before the insert, while
                    // the other eight values go in unchanged; all four must be non-null.
                    String practice_area = ob.getPractice_area().replace("'","");
                    String tagged_status = ob.getTagged_status().replace("'","");
                    String description = ob.getDescription().replace("'","");
                    String case_summary = ob.getCase_summary().replace("'","");

                    db.Insert_in_bookmark(ob.getCourtname(),ob.getJournalname(),ob.getAppeallant(), ob.getRespondant(), ob.getSuitno(), ob.getDate(), ob.getCitation(), ob.getResultis(),
                            practice_area,tagged_status, case_summary, description);
                    chech_save_unsave = true;
                }
                break;

            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, handled or not, so each click counts as consumed.
        return true;
    }

}
