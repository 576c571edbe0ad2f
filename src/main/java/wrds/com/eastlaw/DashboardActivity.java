/*
 * Runs the main screen after login. It reads the stored login row from a local database, fetches
 * the latest judgments from a SOAP service into a RecyclerView, and runs a free-text search whose
 * results go into static lists that other screens can read. Both web calls are ksoap2 requests run
 * as AsyncTask background work, and every argument except the login value is Base64 text from
 * Encrypt. Parsed rows reach the UI thread in onPostExecute. db_list must hold the login row
 * before either call, because entry 0 is sent as the consume argument and entries 1 and 2 fill the
 * drawer header.
 */
package wrds.com.eastlaw;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Request settings for the srlts call made by CallWebService_Srlts. The five parameter names
     * pair by position with params[0] to params[4], so the execute arguments in onCreate must keep
     * this order.
     */
    String URL_c = MainActivity.url;
    String NAMESPACE_c = "eastlaw";
    String METHOD_NAME_c = "srlts";
    String SOAP_ACTION_c = "eastlaw/srlts";
    String PARAMETER_NAME1_c="consume";
    String PARAMETER_NAME2_c="acode";
    String PARAMETER_NAME3_c="ip";
    String PARAMETER_NAME4_c="loc";
    String PARAMETER_NAME5_c="Msg";

    /**
     * Request settings for the SRst search call. The eight parameter names pair by position with
     * params[0] to params[7], so both search listeners must pass their execute arguments in this
     * order.
     */
    String URL_s = MainActivity.url;
    String NAMESPACE_s = "eastlaw";
    String METHOD_NAME_s="SRst";
    String SOAP_ACTION_s="eastlaw/SRst";
    String PARAMETER_NAME1_s="SearchText";
    String PARAMETER_NAME2_s="St";
    String PARAMETER_NAME3_s="Et";
    String PARAMETER_NAME4_s="consume";
    String PARAMETER_NAME5_s="acode";
    String PARAMETER_NAME6_s="ip";
    String PARAMETER_NAME7_s="loc";
    String PARAMETER_NAME8_s="Msg";


    ArrayList<String> name_for_latest_cases = new ArrayList<String>();
    ArrayList<String> value_for_latest_cases = new ArrayList<String>();
    ArrayList<String> name = new ArrayList<String>();
    ArrayList<String> value = new ArrayList<String>();
    /**
     * Login row from Main_Database. Entry 0 is sent to both services exactly as stored, without
     * Encrypt, and entries 1 and 2 fill the drawer header. Because the list is static, it keeps
     * its contents across instances of this activity.
     */
    static ArrayList<String> db_list = new ArrayList<String>();
    static ArrayList<Latest_Cases> list_for_latest_cases = new ArrayList<>();
    /**
     * Search results, filled on the background thread of CallWebService_SRst and read through this
     * static reference. This class clears it only when a search throws.
     */
    static ArrayList<MainSearch_Bean> data_mainlist = new ArrayList<>();
    /**
     * Court and year of each search result, appended in the same order as data_mainlist once a
     * search succeeds.
     */
    static ArrayList<String> courtget = new ArrayList<>();
    static ArrayList<String> yearget = new ArrayList<>();
    /**
     * Last search text exactly as typed, saved before the trailing spaces are trimmed.
     */
    static String latest_search;


    int c=0,y=0;

    RelativeLayout relate_citation, relate_options;
    TextView title;
    CarouselView carouselView;
    /**
     * Carousel images. The page count is set from this array's length, so imageListener only
     * receives positions 0 to 4.
     */
    int[] imagearray = new int[]{R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e};
    RecyclerView recycler;
    CustomCases_RecyleviewAdapter adapter_for_recycler;
    ArrayList<JudgmentCasses_Ban> list_for_recyler = new ArrayList<>();
    static String ip;
    EditText et_search;
    ImageButton main_search_imagebtn;
    Main_Database db;
    /**
     * Written once per parsed row on the search's background thread, so after a search these hold
     * the values of the last row.
     */
    String tagged_status__, case_practice__;
    /**
     * Non-cancelable spinner shown when a search starts. It is dismissed in
     * CallWebService_SRst.onPostExecute on both the success and the failure branch.
     */
    ProgressDialog progressDialog;
    /**
     * Stays visible until the latest-cases list has at least one row.
     */
    ProgressBar judgmentsprogressbar;
    Spinner citation;
    Spinner spin;
TextView nav_name,nav_email;
    /**
     * Wires the views and listeners and starts the latest-cases request. The code later reads
     * db_list entries 0, 1 and 2, so a stored login row with at least three values must already
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        relate_citation = findViewById(R.id.relate_searchbycitation);
        relate_options = findViewById(R.id.relate_searchbyoption);

        db = new Main_Database(this);
        // db_list is replaced only when the login table has data. Otherwise it keeps whatever the
        // static list already held.
        if (db.checkLogin_table()) {

            db_list = db.Select_login_data();

        }

        judgmentsprogressbar = findViewById(R.id.latest_judgments_progress);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait for a moment...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Retreiving...");



        carouselView = findViewById(R.id.carouselView);
        // The page count comes from the image array, so the carousel never asks for a position
        // past its end.
        carouselView.setPageCount(imagearray.length);
        carouselView.setImageListener(imageListener);

        et_search = findViewById(R.id.search_views);
        main_search_imagebtn = findViewById(R.id.mainsearch_imagbtn);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's Done key starts a search.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // The network check runs first. When offline, only a toast appears and the
                    // dialog is never shown.
                    if (isNetworkAvailable()) {
                        // Empty text is rejected here, which also guarantees that len below is at
                        // least 0 for the first charAt.
                        if (!et_search.getText().toString().equals("")) {
                            progressDialog.show();

                            latest_search = et_search.getText().toString();
                            String finalText_search = et_search.getText().toString();
                            StringBuilder sbTest_search = new StringBuilder(finalText_search);
                            // Removes at most two trailing spaces, one at a time. For example,
                            // "tax  " becomes "tax ", then "tax". "tax   " keeps one trailing
                            // space, and leading spaces are left alone. The second check needs
                            // len1 >= 0 because an input of " " is empty after the first delete.
                            int len = sbTest_search.length() - 1;
                            if (sbTest_search.charAt(len) == ' ') {

                                sbTest_search.deleteCharAt(len);
                            }
                            int len1 = sbTest_search.length() - 1;
                            if (len1 >= 0 && sbTest_search.charAt(len1) == ' ') {
                                sbTest_search.deleteCharAt(len1);
                            }
                            String finalText_search1 = sbTest_search.toString();
                            // The arguments follow the SRst parameter order: search text, St "1",
                            // Et "50", db_list entry 0 as stored, then the acode, ip, loc and Msg
                            // values. All except the db_list entry pass through Encrypt. ip is set
                            // later in onCreate, before any key press can reach this handler.
                            new CallWebService_SRst().execute(Encrypt(finalText_search1), Encrypt("1"), Encrypt("50"), db_list.get(0), Encrypt("5555"), Encrypt(ip), Encrypt("hyderabad hyderchock"), Encrypt("hheloo"));
                        } else {
                            Toast.makeText(DashboardActivity.this, "Please Enter Word to Search", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(DashboardActivity.this, "Please connect internet..", Toast.LENGTH_SHORT).show();
                    }

                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // of Done still runs.
                return false;
            }
        });

        // Builds the same request as the Done-key handler, so a change to one must be made in
        // both.
        main_search_imagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkAvailable()) {
        if (!et_search.getText().toString().equals("")) {

            progressDialog.show();
            latest_search = et_search.getText().toString();


            String finalText_search = et_search.getText().toString();
            StringBuilder sbTest_search = new StringBuilder(finalText_search);
            int len = sbTest_search.length() - 1;
            if (sbTest_search.charAt(len) == ' ') {

                sbTest_search.deleteCharAt(len);
            }
            int len1 = sbTest_search.length() - 1;
            if (len1 >= 0 && sbTest_search.charAt(len1) == ' ') {
                sbTest_search.deleteCharAt(len1);
            }
            String finalText_search1 = sbTest_search.toString();
            new CallWebService_SRst().execute(Encrypt(finalText_search1), Encrypt("1"), Encrypt("50"), db_list.get(0), Encrypt("5555"), Encrypt(ip), Encrypt("hyderabad hyderchock"), Encrypt("hheloo"));
        } else {
            Toast.makeText(DashboardActivity.this, "Please Enter Word to Search", Toast.LENGTH_SHORT).show();
        }
                }
                else
                {
                    Toast.makeText(DashboardActivity.this, "Please connect internet..", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // ip is computed before the srlts request below, which sends it, and before any user
        // search can start.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        recycler = findViewById(R.id.latest_judgment_recycles);
        title = findViewById(R.id.toolbar_titles);

        title.setText(Html.fromHtml("<font color=#333>R E  </font> <font color=#ffffff>S E A R C H+</font>"));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation button. syncState makes the icon match the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        View hView =  navigationView.getHeaderView(0);
        nav_name= hView.findViewById(R.id.nam_tv_main);
        nav_email = hView.findViewById(R.id.email_tv_main);

        // Entry 2 of the login row is shown as the email and entry 1 as the name.
        nav_email.setText(db_list.get(2));
        nav_name.setText(db_list.get(1));

        navigationView.setNavigationItemSelectedListener(this);

        // recycler_view for the Cases
        list_for_recyler.clear();
        // The static latest-cases list is emptied before the new fetch starts.
        list_for_latest_cases.clear();
        // Arguments follow the srlts parameter order: consume, acode, ip, loc, Msg. Starting the
        // task before the adapter is attached works because rows are added to list_for_recyler
        // only in onPostExecute, on the main thread, after onCreate has returned.
        new CallWebService_Srlts().execute(db_list.get(0), Encrypt("5555"), Encrypt(ip), Encrypt("Hyderbad"), Encrypt("hello"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(DashboardActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // The adapter wraps the same list object, so addAll followed by notifyDataSetChanged in
        // onPostExecute refreshes the list without replacing the adapter.
        adapter_for_recycler = new CustomCases_RecyleviewAdapter(DashboardActivity.this, list_for_recyler);
        recycler.setAdapter(adapter_for_recycler);


        relate_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DashboardActivity.this, Advanced_Search.class);
                startActivity(intent);
            }
        });

        relate_citation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, Search_By_Citation.class);
                startActivity(intent);
            }
        });


    }

    /**
     * This field initializer runs before onCreate, so the listener already exists when
     * setImageListener is called.
     */
    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {

            imageView.setImageResource(imagearray[position]);

        }
    };

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first. Only a second Back press leaves the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            // Logs out. The stored login row is deleted before LoginActivity opens, and finish
            // removes this screen so Back cannot return to it.
            db.Delete_login_table();
            DashboardActivity.this.startActivity(new Intent(DashboardActivity.this,LoginActivity.class));
            DashboardActivity.this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_camera) {
            // the camera item only closes the drawer
        } else if (id == R.id.nav_gallery) {

            Intent intent = new Intent(DashboardActivity.this, Advanced_Search.class);
            startActivity(intent);

        } else if (id == R.id.nav_slideshow) {
            Intent intent = new Intent(DashboardActivity.this,AboutUs_Activity.class);
            startActivity(intent);

        } else if (id == R.id.search_by_sec) {
            Intent intent = new Intent(DashboardActivity.this,Search_By_Section.class);
            startActivity(intent);

        }

        else if (id == R.id.search_by_cit) {
            Intent intent = new Intent(DashboardActivity.this,Search_By_Citation.class);
            startActivity(intent);

        }
        else if (id == R.id.bookmarked_casses) {
            Intent intent = new Intent(DashboardActivity.this,BookmarkedCassesList.class);
            startActivity(intent);

        }

        // Every branch, including ids that match nothing, ends here. The drawer closes, and
        // returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Fetches the latest judgments. Any missing column becomes "N/A". doInBackground returns a
     * non-empty string on success and "" on any failure, and onPostExecute uses only that
     * emptiness as the success flag.
     */
    class CallWebService_Srlts extends AsyncTask<String, Void, String> {
        // Rows read in the background; the list's own backing list takes them on the main thread.
        ArrayList<JudgmentCasses_Ban> rows = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {

            String response = "";
            SoapObject request = new SoapObject(NAMESPACE_c, METHOD_NAME_c);
            request.addProperty(PARAMETER_NAME1_c,params[0]);
            request.addProperty(PARAMETER_NAME2_c,params[1]);
            request.addProperty(PARAMETER_NAME3_c,params[2]);
            request.addProperty(PARAMETER_NAME4_c,params[3]);
            request.addProperty(PARAMETER_NAME5_c,params[4]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL_c);
            try {
                androidHttpTransport.call(SOAP_ACTION_c, envelope);

                // Walks srltsResult, then diffgram, then NewDataSet, the nesting of a serialized
                // .NET DataSet. Each child of NewDataSet is one row. A missing level throws into
                // the outer catch, leaving response as "".
                SoapObject responseTable = (SoapObject) envelope.bodyIn;
                SoapObject result = (SoapObject) responseTable.getProperty("srltsResult");
                result = (SoapObject) result.getProperty("diffgram");
                result = (SoapObject) result.getProperty("NewDataSet");
                SoapObject[] table_rows = new SoapObject[result.getPropertyCount()];

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    // If a child cannot be cast to SoapObject, the task returns "" at once. Rows
                    // parsed before it are never shown, because onPostExecute copies rows only
                    // when the result is non-empty.
                    try {
                        table_rows[i] = (SoapObject) result.getProperty(i);
                        String appealent = "N/A";
                        try {
                            appealent = table_rows[i].getPropertyAsString("Appeallant");
                        } catch (Exception e) {

                        }
                        String respoden = "N/A";
                        try {
                            respoden = table_rows[i].getPropertyAsString("Respondent");
                        } catch (Exception e) {

                        }
                        String court = "N/A";
                        try {
                            court = table_rows[i].getPropertyAsString("Court");
                        } catch (Exception e) {

                        }
                        String date = "N/A";
                        try {
                            date = table_rows[i].getPropertyAsString("FormatedJdate");
                        } catch (Exception e) {

                        }
                        try {
                            date = table_rows[i].getPropertyAsString("FormatedJdate");
                        } catch (Exception e) {

                        }
                        String case_tag = "N/A";
                        try {
                            case_tag = table_rows[i].getPropertyAsString("CasePracticeArea");
                        } catch (Exception e) {

                        }
                       String case_id="N/A";
                        try{
                            case_id =table_rows[i].getPropertyAsString("CaseID");
                        }
                        catch (Exception e)
                        {

                        }
                        // For example, Appeallant "A", Respondent "B", Court "X" and date "D" give
                        // the texts "A Vs B", "Court: X" and "Date: D".
                        rows.add(new JudgmentCasses_Ban(appealent + " Vs " + respoden, "Court: " + court, "Date: " + date, case_tag,case_id));
                    } catch (Exception e) {
                        return "";
                    }
                }
                // The text of the response body serves only as a success marker. A NewDataSet with
                // zero rows still yields a non-empty string, so onPostExecute takes the success
                // branch, adds nothing, and leaves the progress bar visible.
                response = responseTable.toString();

            } catch (Exception e) {
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            if (!result.equals("")) {

                // Rows move into the adapter's list here, on the main thread, never from the
                // background thread.
                list_for_recyler.addAll(rows);
                if (list_for_recyler.size() > 0) {
                    judgmentsprogressbar.setVisibility(View.GONE);
                    adapter_for_recycler.notifyDataSetChanged();

                }

            } else {

                Toast.makeText(DashboardActivity.this, "Error in Fetching Latest casses", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Base64-encodes the UTF-8 bytes of text. The DEFAULT flag appends a newline and wraps long
     * output at 76 characters. trim removes the outer newline, but line breaks inside long output
     * remain. For example, "1" becomes "MQ==".
     */
    public String Encrypt(String text) {
        byte[] data = new byte[0];
        try {
            data = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);

        return base64.trim();
    }

    /**
     * Reverses Encrypt: it decodes Base64 with DEFAULT flags, reads the bytes as UTF-8, and trims
     * the result. Base64.decode throws IllegalArgumentException on malformed input.
     */
    public String Decrypt(String base64) {
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        String text = null;
        try {
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }

        return text.trim();
    }
    /**
     * Runs the free-text search. Each row is appended to the static data_mainlist as a
     * MainSearch_Bean. doInBackground returns the row count as text on success, or "" with the
     * list cleared when anything throws.
     */
    class CallWebService_SRst extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String response = "";
            SoapObject request = new SoapObject(NAMESPACE_s, METHOD_NAME_s);
            request.addProperty(PARAMETER_NAME1_s, params[0]);
            request.addProperty(PARAMETER_NAME2_s, params[1]);
            request.addProperty(PARAMETER_NAME3_s, params[2]);
            request.addProperty(PARAMETER_NAME4_s, params[3]);
            request.addProperty(PARAMETER_NAME5_s, params[4]);
            request.addProperty(PARAMETER_NAME6_s, params[5]);
            request.addProperty(PARAMETER_NAME7_s, params[6]);
            request.addProperty(PARAMETER_NAME8_s, params[7]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);


            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL_s);

            try {
                androidHttpTransport.call(SOAP_ACTION_s, envelope);
                SoapObject responseTable = (SoapObject) envelope.bodyIn;

                // Same nesting as the srlts response: SRstResult, then diffgram, then NewDataSet,
                // where each child is one result row.
                SoapObject result_table = (SoapObject) responseTable.getProperty("SRstResult");
                result_table = (SoapObject) result_table.getProperty("diffgram");
                result_table = (SoapObject) result_table.getProperty("NewDataSet");
                SoapObject[] table_rows = new SoapObject[result_table.getPropertyCount()];


                for (int i = 0; i < result_table.getPropertyCount(); i++) {

                    // Here a non-SoapObject child aborts the whole parse into the outer catch,
                    // which drops the rows already added to data_mainlist.
                    table_rows[i] = (SoapObject) result_table.getProperty(i);
                    response += table_rows[i].toString();

                    // Each column read is guarded on its own, so a missing column falls back to
                    // "Nothing" instead of dropping the row.
                    String resulttype_s = "Nothing";
                    try {
                        resulttype_s = table_rows[i].getPropertyAsString("ResultType");
                    } catch (Exception e) {

                    }
                    String journalname_s = "nothing";
                    try {
                        journalname_s = table_rows[i].getPropertyAsString("JournalName");
                    } catch (Exception e) {

                    }
                    String id_s = "nothing";
                    try {
                        id_s = table_rows[i].getPropertyAsString("ID");
                    } catch (Exception e) {

                    }
                    String year_s = "Nothing";
                    try {
                        year_s = table_rows[i].getPropertyAsString("Year");
                    } catch (Exception e) {

                    }
                    String JDate_s = "Nothing";
                    try {
                        JDate_s = table_rows[i].getPropertyAsString("JDate");
                    } catch (Exception e) {

                    }
                    String Appeallant_s = "Nothing";
                    try {
                        Appeallant_s = table_rows[i].getPropertyAsString("Appeallant");
                    } catch (Exception e) {

                    }
                    String Respondent_s = "Nothing";
                    try {
                        Respondent_s = table_rows[i].getPropertyAsString("Respondent");
                    } catch (Exception e) {

                    }
                    String Citation_s = "Nothing";
                    try {
                        Citation_s = table_rows[i].getPropertyAsString("Citation");
                    } catch (Exception e) {

                    }
                    String Appeal_s = "Nothing";
                    try {
                        Appeal_s = table_rows[i].getPropertyAsString("Appeal");
                    } catch (Exception e) {

                    }
                    String Court_s = "Nothing";
                    try {
                        Court_s = table_rows[i].getPropertyAsString("Court");
                    } catch (Exception e) {

                    }
                    String HeadNotes_s = "Nothing";
                    try {
                        HeadNotes_s = table_rows[i].getPropertyAsString("Headnotes");
                    } catch (Exception e) {

                    }
                    String Judgement_s = "Nothing";
                    try {
                        Judgement_s = table_rows[i].getPropertyAsString("Result");
                    } catch (Exception e) {

                    }
                    String Summary_s = "Nothing";
                    try {
                        Summary_s = table_rows[i].getPropertyAsString("CaseSummary");
                    } catch (Exception e) {

                    }
                    // These go into instance fields, not locals, so each row overwrites the values
                    // left by the previous one.
                    try {
                        case_practice__ = table_rows[i].getPropertyAsString("CasePracticeArea");

                    } catch (Exception e) {
                        case_practice__ = "Nothing";
                    }
                    try {
                        tagged_status__ = table_rows[i].getPropertyAsString("CaseTaggedStatutes");

                    } catch (Exception e) {
                        tagged_status__ = "Nothing";
                    }
                    String Title_s = "Nothing";
                    try {
                        Title_s = table_rows[i].getPropertyAsString("Title");
                    } catch (Exception e) {

                    }
                    String Desc_s = "Nothing";
                    try {
                        Desc_s = table_rows[i].getPropertyAsString("Desc");
                    } catch (Exception e) {

                    }


                    // The 23 constructor arguments are positional, and the bean's getters, such as
                    // getCourt and getYear used below, depend on this order. Several slots receive
                    // the literal "Nothing".
                    data_mainlist.add(new MainSearch_Bean("" + resulttype_s, "" + journalname_s,
                            "" + id_s, "" + year_s, "" + JDate_s, "" + Appeallant_s, "" + Respondent_s, ""
                            + Citation_s, "" + Appeal_s, "" + Appeal_s, "" + Court_s, "Nothing",
                            "" + HeadNotes_s, "Nothing", "Nothing", "" + Judgement_s, "Nothing",
                            "" + Summary_s, "" + case_practice__, "" + tagged_status__, "" + Title_s, "Nothing", "" + Desc_s));

                }
                // For example, 3 rows give "3". Zero rows give "0", not "", so the "Problem of
                // Internet" toast appears only when an exception occurred.
                response = "" + table_rows.length;

            } catch (Exception e) {
                response = "";
                // This drops the rows this call had already appended, along with anything the list
                // held before.
                data_mainlist.clear();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            // The dialog is dismissed on both branches, so a search can never leave the screen
            // blocked.
            if (!result.equals("")) {
                progressDialog.dismiss();
                if (data_mainlist.size() > 0) {
                    // courtget and yearget are appended in the same order as data_mainlist, so
                    // index i refers to the same result in all three lists.
                    for (int i = 0; i < data_mainlist.size(); i++) {
                        courtget.add(data_mainlist.get(i).getCourt());
                        yearget.add(data_mainlist.get(i).getYear());
                    }

                    Intent intent = new Intent(DashboardActivity.this, Search_WithinActivity_forOptions.class);
                    startActivity(intent);
                    // The search box is cleared after the results screen is started. latest_search
                    // still holds the text as typed.
                    et_search.setText("");

                } else {
                    Toast.makeText(DashboardActivity.this, "Result Not Found..", Toast.LENGTH_SHORT).show();
                }
            } else {
                progressDialog.dismiss();
                Toast.makeText(DashboardActivity.this, "Problem of Internet..", Toast.LENGTH_SHORT).show();
                et_search.setText("");

            }

        }

    }


    /**
     * Returns true only when an active network exists and reports itself connected. Both search
     * paths call this before showing the dialog, but the latest-cases request in onCreate runs
     * without it.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean status=activeNetworkInfo != null && activeNetworkInfo.isConnected();
        System.out.print(status);
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



}
