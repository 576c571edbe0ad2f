/*
 * Shows one judgment picked in the case list and lets the user bookmark or unbookmark it. The
 * record is read from a static field of the list adapter rather than from the intent, and the up
 * button clears that field before closing. As in the citation detail screen, the toggle's state
 * comes from a bookmark lookup by suit number when the menu is built and is flipped on each tap.
 * Here, removing a bookmark keeps the user on this screen.
 */
package wrds.com.eastlaw;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Latest_Judgment_Detail_Show extends AppCompatActivity {
    /**
     * True while this judgment's suit number is bookmarked; it decides whether the next toggle tap
     * deletes or inserts.
     */
    boolean chech_save_unsave=false;
    TextView person_name,aginst1,against2,suitno,date,reported_as,result_is,court_name, practice_area_,tagged_status_,description_,person_name2;
    Main_Database db;
    Detail_judgment_search_bean ob;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest__judgment__detail__show);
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
        ob= CustomCases_RecyleviewAdapter.detail_data;
        if (ob == null) { finish(); return; } // cleared by up, or gone in a new process
        court_name.setText(ob.court);
        person_name.setText(ob.Journal_name);
        aginst1.setText(ob.appleant);
        suitno.setText("Suit No: "+ob.appeal_suitno);
        against2.setText(ob.respondant);
        date.setText(ob.date);
        reported_as.setText("Reported As: "+ob.citation_reportedas);
        result_is.setText("Result: "+ob.result);
        // The Practice Area section is filled from the case summary field, and the description
        // section is labelled Judgment; values go into the HTML unescaped, so markup inside them
        // is rendered.
        String practice_area_text="<font color=#da2128><b>Practice Area:</b>  </font> <font color=#363636>" + ob.casesummary + "</font>";
        String tagged_statatus_text="<font color=#da2128><b>Tagged Statutes:</b>  </font> <font color=#363636>" + ob.taggedstatus + "</font>";
        String description_text="<font color=#da2128> <b>Judgment: </b> </font> <font color=#363636>" + ob.judgments_descriptions + "</font>";
        practice_area_.setText(Html.fromHtml(practice_area_text));
        tagged_status_.setText(Html.fromHtml(tagged_statatus_text));
        description_.setText(Html.fromHtml(description_text));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bookmark_menu, menu);
        MenuItem item = menu.getItem(0);
        if(db.check_bookmark_using_suitno(ob.getAppeal_suitno())){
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
                // Clearing the shared record here means a later launch without a fresh selection
                // closes at once in onCreate.
                CustomCases_RecyleviewAdapter.detail_data=null;
                ob=null;
                finish();
                break;
            case R.id.action_unsave:
                if (chech_save_unsave) {
                    item.setIcon(R.drawable.unsave_white);
                    db.Delete_bookmark_case(ob.getAppeal_suitno());
                    chech_save_unsave = false;
                } else {
                    item.setIcon(R.drawable.save_white);
                    // Quotes are stripped before saving; the practice-area and case-summary
                    // arguments are both built from the case summary, so that text is passed
                    // twice, e.g. a summary of Owner's claim is saved as Owners claim in both.
                    String Practice_Area_=ob.getCasesummary().replace("'","");
                    String TAGGED_STATUS=ob.getTaggedstatus().replace("'","");
                    String DESCRIPTION=ob.getJudgments_descriptions().replace("'","");
                    String Casesummary=ob.casesummary.replace("'","");
                    db.Insert_in_bookmark(ob.getCourt(),ob.getJournal_name(),ob.getAppleant(),ob.getRespondant(),ob.getAppeal_suitno(),
                            ob.getDate(),ob.getCitation_reportedas(),ob.getResult(),Practice_Area_,TAGGED_STATUS,Casesummary,DESCRIPTION);
                    chech_save_unsave = true;
                }
                break;
        }
        return true;
    }
}
