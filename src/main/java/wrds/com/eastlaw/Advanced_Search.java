/*
 * An Android screen that takes legal search text, sends it to one of three SOAP web methods and
 * turns the returned rows into result objects before opening a results screen. Each search button
 * clears the two static result lists, shows a progress dialog and starts an AsyncTask with
 * Base64-encoded arguments. The task's background step fills keyword_list from the response. Its
 * UI-thread step then copies each entry into lists, stores the query text in search_result_s and
 * starts Advanced_SearchResult_Keyword_Exactphrase. An empty string returned from the background
 * step is the single signal for a failed call, and every task reports it with the same error
 * toast.
 */
package wrds.com.eastlaw;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Each search type has its own block of SOAP constants placed just before its AsyncTask class.
 * Those constants are instance field initializers, so they are read when the activity object is
 * built, before onCreate runs.
 */
public class Advanced_Search extends AppCompatActivity {

    EditText search_anyword, search_exactphrase,search_firstphrase,search_secondphrase,search_multiple_keywords;
    Main_Database db;
    Button  search_btn_first_secondphrase,searchanyword_btn,search_exactphrase_btn,multiple_search_btn;

    ProgressDialog progressDialog;
    /**
     * Device Wi-Fi address in dotted form; it is set once in onCreate and sent with every request
     * as the encoded "ip" argument.
     */
    String ip;

    /**
     * The static fields outlive this activity instance, so whatever reads them after the results
     * screen starts sees the last completed search until the next click clears them.
     */
    static String search_result_s;
    /**
     * Display rows built from keyword_list in onPostExecute; each click empties it before a new
     * request starts, so rows from different searches are never mixed.
     */
    static ArrayList<BeanFor_SearchResults> lists = new ArrayList<>();
    /**
     * Parsed response rows, filled on the background thread by doInBackground and read back on the
     * UI thread by onPostExecute.
     */
    static ArrayList<Advanced_Searchkeyword_exatphrase_Bean> keyword_list = new ArrayList<>();

    /**
     * Per-row holders shared across loop iterations: the suffix 3 fields belong to the two-phrase
     * task, the suffix 2 fields to the exact-phrase task, and case_practice_area to the keyword
     * task. Each row either reads these fields from the response or resets them to "Nothing", so
     * no value carries over from the previous row.
     */
    String case_summary2;
    String case_summary3;
    String case_practice_area;
    String case_practice_area2;
    String case_practice_area3;
    String case_tagged_statutes2;
    String case_tagged_statutes3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced__search);

        // Shows the Up arrow; its android.R.id.home click is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        db = new Main_Database(Advanced_Search.this);
        search_anyword = findViewById(R.id.search_any_word_et);
        search_exactphrase = findViewById(R.id.search_exact_phrase_et);
        search_firstphrase = findViewById(R.id.search_first_phrase_et);
        search_secondphrase = findViewById(R.id.search_second_phrase_et);
        search_multiple_keywords = findViewById(R.id.search_multiple_keywords_et);
        search_btn_first_secondphrase = findViewById(R.id.mainsearch_in_advanced_search);
        searchanyword_btn = findViewById(R.id.keyword_search_btn);
        search_exactphrase_btn = findViewById(R.id.exactphrase_search_btn);
        multiple_search_btn = findViewById(R.id.multiple_keyword_search_btn);

        // A single dialog is reused by all three searches. It is shown before each task starts and
        // dismissed in onPostExecute on both the success and the error branch, and it cannot be
        // cancelled, so the user waits for the request to finish or time out.
        progressDialog = new ProgressDialog(Advanced_Search.this);
        progressDialog.setTitle("Please wait for a moment...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        progressDialog.setMessage("Retreiving...");

        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());

        search_btn_first_secondphrase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists are cleared even when the input check below fails, which leaves the
                // static results empty after a rejected click.
                keyword_list.clear();
                lists.clear();

                // Both phrases must be non-empty; whitespace-only text passes this check because
                // it is not trimmed.
                if (!search_firstphrase.getText().toString().equals("") &&
                        !search_secondphrase.getText().toString().equals("")) {

                    progressDialog.show();
                    CallWebService_searchby_first_second_phrase searchFirstSecondPhrase =
                            new CallWebService_searchby_first_second_phrase();
                    // The nine arguments map by position to params[0..8] of the task: phrase one,
                    // phrase two, St "1", Et "100", consume, acode, ip, loc and Msg. Unlike the
                    // other two searches, this one always takes consume from
                    // DashboardActivity.db_list and never consults the login table. That value is
                    // sent exactly as stored, without Encrypt.
                    searchFirstSecondPhrase.execute(Encrypt(search_firstphrase.getText().toString()),
                                Encrypt(search_secondphrase.getText().toString()),
                                Encrypt("1"),
                                Encrypt("100"),
                                DashboardActivity.db_list.get(0),
                                Encrypt("5555"),
                                Encrypt(ip),
                                Encrypt("hyderabad hyderchock"),Encrypt("hheloo"));
                }
                else {
                    Toast.makeText(Advanced_Search.this, "Fill Both Feilds",Toast.LENGTH_SHORT).show();
                }
            }
        });

        searchanyword_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword_list.clear();
                lists.clear();

                // Only an empty field is rejected; any other text, spaces included, starts the
                // request.
                if (!search_anyword.getText().toString().equals("")){
                    // The dialog is shown before the login-table branch, so both branches below
                    // rely on onPostExecute to dismiss it.
                    progressDialog.show();

                    // The two branches differ only in the fourth argument, which goes into the
                    // "consume" property. If checkLogin_table() is true it is the first entry of
                    // DashboardActivity.db_list, otherwise LoginActivity.uid_ecnrypt. Both values
                    // are passed without Encrypt.
                    if (db.checkLogin_table())
                    {
                        CallWebService_searchby_word searchKeyword =
                                new CallWebService_searchby_word();
                        // Keyword search sends Et as "80", while the phrase searches send "100";
                        // St is "1" in all three.
                        searchKeyword.execute(Encrypt(search_anyword.getText().toString()),
                                Encrypt("1"),
                                Encrypt("80"),
                                DashboardActivity.db_list.get(0),
                                Encrypt("5555"),
                                Encrypt(ip),
                                Encrypt("hyderabad hyderchock"),Encrypt("hheloo"));

                    }
                    else {

                        CallWebService_searchby_word searchKeyword =
                                new CallWebService_searchby_word();
                        searchKeyword.execute(Encrypt(search_anyword.getText().toString()),
                                Encrypt("1"),
                                Encrypt("80"),
                                LoginActivity.uid_ecnrypt,
                                Encrypt("5555"),
                                Encrypt(ip),
                                Encrypt("hyderabad hyderchock"),Encrypt("hheloo"));
                    }
                }
                else {
                    Toast.makeText(Advanced_Search.this, "Fill Feild",Toast.LENGTH_SHORT).show();
                }
            }
        });

        search_exactphrase_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword_list.clear();
                lists.clear();

                if (!search_exactphrase.getText().toString().equals("")){


                    progressDialog.show();
                    // Same consume choice as the keyword button: the first db_list entry when the
                    // login table check passes, otherwise LoginActivity.uid_ecnrypt.
                    if (db.checkLogin_table())
                    {
                        CallWebService_searchby_exactphrase exactphrase =
                                new CallWebService_searchby_exactphrase();
                        // Eight positional arguments: phrase, St "1", Et "100", consume, acode,
                        // ip, loc and Msg, matching params[0..7] of the exact-phrase task.
                        exactphrase.execute(Encrypt(search_exactphrase.getText().toString()),
                                Encrypt("1"),
                                Encrypt("100"),
                                DashboardActivity.db_list.get(0),
                                Encrypt("5555"),
                                Encrypt(ip),
                                Encrypt("hyderabad hyderchock"),Encrypt("hheloo"));


                        }
                    else {

                        CallWebService_searchby_exactphrase exactphrase =
                                new CallWebService_searchby_exactphrase();
                        exactphrase.execute(Encrypt(search_exactphrase.getText().toString()),
                                Encrypt("1"),
                                Encrypt("100"),
                                LoginActivity.uid_ecnrypt,
                                Encrypt("5555"),
                                Encrypt(ip),
                                Encrypt("hyderabad hyderchock"),Encrypt("hheloo"));
                    }
                }
                else
                {
                    Toast.makeText(Advanced_Search.this, "Fill Feild",Toast.LENGTH_SHORT).show();
                }
            }
        });

        multiple_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only shows a short toast; no list is cleared and no request is sent.
                Toast.makeText(Advanced_Search.this, "Functionality in Progress..",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling, which has normally already finished the
        // activity, so the screen simply closes.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled. The method returns true for every item, so no other menu
        // item reaches the superclass handler.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Produces the Base64 text of the string's UTF-8 bytes, trimmed. Base64.DEFAULT adds a
     * trailing line break, and trim() removes it. Example: "1" is the byte 0x31, which encodes to
     * "MQ==", and "100" encodes to "MTAw". The input must not be null, because getBytes would
     * throw a NullPointerException.
     */
    public String Encrypt(String stringToEncrypt){
        byte[] data = new byte[0];
        try {
            // UTF-8 support is required on every Java platform, so the catch branch is not
            // expected to run; if it did, data would stay as the empty array and the result would
            // be "".
            data = stringToEncrypt.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.getMessage();
        }
        // DEFAULT also wraps lines every 76 output characters. trim() only strips the ends, so a
        // long input still has line breaks inside the encoded text.
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        return base64.trim();
    }

    /**
     * Reverses Encrypt: it Base64-decodes the text, reads the bytes as UTF-8 and trims the result,
     * so "MTAw" gives back "100". Base64.decode throws IllegalArgumentException on input that is
     * not valid Base64.
     */
    public String Decrypt(String text_to_decrypt) {

        byte[] data = Base64.decode(text_to_decrypt, Base64.DEFAULT);
        String text = null;
        try {
            text = new String(data, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.getMessage();
        }
        return text.trim();
    }

    /**
     * Endpoint copied from MainActivity.url when this activity is constructed, so that value must
     * already be set before the screen is opened; later changes to it are not picked up.
     */
    String URL_fs_p = MainActivity.url;

    /**
     * Namespace, method name and SOAP action must match the service; the action is the namespace
     * and method joined by "/".
     */
    String NAMESPACE_fs_p = "eastlaw";
    String METHOD_NAME_fs_p = "srchExtMorePhrs";
    String SOAP_ACTION_fs_p = "eastlaw/srchExtMorePhrs";

    /**
     * Property names sent with the request, in the order the task adds them; the values come
     * positionally from the execute arguments.
     */
    String PARAMETER_NAME1_fs_p = "SearchText1";
    String PARAMETER_NAME2_fs_p = "SearchText2";
    String PARAMETER_NAME3_fs_p = "St";
    String PARAMETER_NAME4_fs_p = "Et";
    String PARAMETER_NAME5_fs_p = "consume";
    String PARAMETER_NAME6_fs_p = "acode";
    String PARAMETER_NAME7_fs_p = "ip";
    String PARAMETER_NAME8_fs_p = "loc";
    String PARAMETER_NAME9_fs_p = "Msg";

    /**
     * Runs the two-phrase search. doInBackground returns the row count as text, or "" if anything
     * in the call or parsing throws. onPostExecute treats "" as an error and any other value as a
     * finished call.
     */
    class CallWebService_searchby_first_second_phrase extends AsyncTask<String, Void, String>{

        @Override
        protected String doInBackground(String... params) {
            // Stays "" unless the whole loop completes, so an exception partway through still
            // reports an error even though some rows may already be in keyword_list.
            String result="";
            try {

                // Properties are serialized in the order they are added, so params[0] through
                // params[8] must arrive in the order used by the button handler.
                SoapObject request = new SoapObject(NAMESPACE_fs_p, METHOD_NAME_fs_p);
                request.addProperty(PARAMETER_NAME1_fs_p, params[0]);
                request.addProperty(PARAMETER_NAME2_fs_p, params[1]);
                request.addProperty(PARAMETER_NAME3_fs_p, params[2]);
                request.addProperty(PARAMETER_NAME4_fs_p, params[3]);
                request.addProperty(PARAMETER_NAME5_fs_p, params[4]);
                request.addProperty(PARAMETER_NAME6_fs_p, params[5]);
                request.addProperty(PARAMETER_NAME7_fs_p, params[6]);
                request.addProperty(PARAMETER_NAME8_fs_p, params[7]);
                request.addProperty(PARAMETER_NAME9_fs_p, params[8]);

                // SOAP 1.1 envelope; dotNet = true makes ksoap2 write the request in the style an
                // ASP.NET service expects.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                // The second argument is the timeout in milliseconds, so the call waits up to 150
                // seconds.
                HttpTransportSE androidHttpTranport = new HttpTransportSE(URL_fs_p,150000);
                androidHttpTranport.call(SOAP_ACTION_fs_p, envelope);

                //parsing code
                SoapObject object = (SoapObject) envelope.bodyIn;

                // The response is walked as <method>Result, then diffgram, then NewDataSet, the
                // layout of a serialized .NET DataSet. Each child of NewDataSet is one row. A
                // missing level raises an exception that ends the whole task with "".
                SoapObject result1 = (SoapObject) object.getProperty("srchExtMorePhrsResult");

                SoapObject object1 = (SoapObject) result1.getProperty("diffgram");
                SoapObject object2 = (SoapObject) object1.getProperty("NewDataSet");

                // If NewDataSet has no children, the array length is 0 and the task returns "0".
                // That value is not empty, so onPostExecute takes the success branch and then
                // shows "Result Not Found..".
                SoapObject[] object3=new SoapObject[object2.getPropertyCount()];
                for (int i=0;i< object2.getPropertyCount();i++){

                    object3[i]= (SoapObject) object2.getProperty(i);

                    // getPropertyAsString throws when a row lacks the named property, so each
                    // field keeps "N/A" in that case. Note that the local Title holds the
                    // "Appeallant" value, while the response's "Title" property goes into
                    // Appeal_Head further down.
                    String ResultType = "N/A";
                    try{ResultType=object3[i].getPropertyAsString("ResultType");}catch (Exception e){}
                    String Journal = "N/A";
                    try{Journal=object3[i].getPropertyAsString("JournalName");}catch (Exception e){}
                    String ID = "N/A";
                    try{ID=object3[i].getPropertyAsString("ID");}catch (Exception e){}
                    String Year = "N/A";
                    try{Year=object3[i].getPropertyAsString("Year");}catch (Exception e){}
                    String JDate = "N/A";
                    try{JDate=object3[i].getPropertyAsString("JDate");}catch (Exception e){}
                    String Title = "N/A";
                    try{Title=object3[i].getPropertyAsString("Appeallant");}catch (Exception e){}
                    String Respondent = "N/A";
                    try{Respondent=object3[i].getPropertyAsString("Respondent");}catch (Exception e){}
                    String Citation = "N/A";
                    try{Citation=object3[i].getPropertyAsString("Citation");}catch (Exception e){}
                    String Appeal = "N/A";
                    try{Appeal=object3[i].getPropertyAsString("Appeal");}catch (Exception e){}
                    String Court = "N/A";
                    try{Court=object3[i].getPropertyAsString("Court");}catch (Exception e){}
                    String Headnote = "N/A";
                    try{Headnote=object3[i].getPropertyAsString("Headnotes");}catch (Exception e){}
                    String  Result = "N/A";
                    try{ Result=object3[i].getPropertyAsString("Result");}catch (Exception e){}

                    // The three case fields fall back to "Nothing" instead of "N/A" when the
                    // property is absent.
                    try {
                        case_summary3 = object3[i].getPropertyAsString("CaseSummary");
                    }
                    catch (Exception e)
                    {
                        try {
                            case_summary3 = "Nothing";
                        }
                        catch (Exception e1)
                        {
                            break;
                        }
                    }

                    try {
                        case_practice_area3 = object3[i].getPropertyAsString("CasePracticeArea");
                    }
                    catch (Exception e)
                    {
                        try {
                            case_practice_area3 = "Nothing";
                        }
                        catch (Exception e1)
                        {
                            break;
                        }
                    }

                    try {
                        case_tagged_statutes3 = object3[i].getPropertyAsString("CaseTaggedStatutes");
                    }
                    catch (Exception e)
                    {
                        try {
                            case_tagged_statutes3 = "Nothing";
                        }
                        catch (Exception e1)
                        {
                            break;
                        }
                    }


                    String Appeal_Head = "N/A";
                    try{Appeal_Head=object3[i].getPropertyAsString("Title");}catch (Exception e){}
                    String Appeal_Text = "N/A";
                    try{Appeal_Text=object3[i].getPropertyAsString("Desc");}catch (Exception e){}


                    // The constructor receives seventeen values in a fixed order, ending with case
                    // summary, practice area, tagged statutes, Appeal_Head and Appeal_Text; any
                    // change to the bean's parameter order must be matched here.
                    keyword_list.add(new Advanced_Searchkeyword_exatphrase_Bean(ResultType,Journal,ID,Year,JDate,Title,Respondent,Citation,Appeal,Court,Headnote,Result,case_summary3,
                                case_practice_area3,case_tagged_statutes3,Appeal_Head,Appeal_Text));
                }

                // Example: a NewDataSet with 3 rows returns "3".
                result=""+ object3.length;
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            // Only the empty string counts as failure, so "0" and any count lead to the list-size
            // check below.
            if (!s.equals("")){
                progressDialog.dismiss();

                if (keyword_list.size()>0){
                    for (int i = 0; i<keyword_list.size(); i++){


                        // The display title joins the appellant and respondent as "A VS B"; with
                        // both missing it reads "N/A VS N/A". Headnotes, journal, result type,
                        // Appeal_Head and Appeal_Text are not copied into the display row.
                        BeanFor_SearchResults b = new BeanFor_SearchResults(
                                keyword_list.get(i).getID(),
                                keyword_list.get(i).getAppeallant()+" VS "+keyword_list.get(i).getRespondent(),
                                keyword_list.get(i).getCitation(),
                                keyword_list.get(i).getAppeal(),
                                keyword_list.get(i).getJDate(),
                                keyword_list.get(i).getCase_practice_area(),
                                keyword_list.get(i).getCase_tagged_statutes(),
                                keyword_list.get(i).getCase_summary(),
                                keyword_list.get(i).getCourt(),
                                keyword_list.get(i).getYear());
                        lists.add(b);
                    }


                    // The stored query text is the two phrases joined by one space, for example
                    // "contract breach". The input fields are cleared only after a search that
                    // found rows.
                    search_result_s =""+search_firstphrase.getText().toString()+" "+search_secondphrase.getText().toString();
                    search_firstphrase.setText("");
                    search_secondphrase.setText("");

                    // The results screen is started only when at least one row was parsed; it gets
                    // no extras, and the data travels through the static fields instead.
                    Intent intent = new Intent(Advanced_Search.this, Advanced_SearchResult_Keyword_Exactphrase.class);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(Advanced_Search.this, "Result Not Found..", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                // This branch covers network errors, timeouts and unexpected response shapes
                // alike, because doInBackground reduces all of them to "".
                progressDialog.dismiss();
                Toast.makeText(Advanced_Search.this, "Error While Retrieving..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Exact-phrase endpoint, taken from MainActivity.url when the activity is constructed, like
     * the other two.
     */
    String URL_ep = MainActivity.url;

    String NAMESPACE_ep = "eastlaw";
    String METHOD_NAME_ep = "srchExtPhrs";
    String SOAP_ACTION_ep = "eastlaw/srchExtPhrs";

    String PARAMETER_NAME1_ep = "SearchText";
    String PARAMETER_NAME2_ep = "St";
    String PARAMETER_NAME3_ep = "Et";
    String PARAMETER_NAME4_ep = "consume";
    String PARAMETER_NAME5_ep = "acode";
    String PARAMETER_NAME6_ep = "ip";
    String PARAMETER_NAME7_ep = "loc";
    String PARAMETER_NAME8_ep = "Msg";

    /**
     * Follows the same flow as the two-phrase task, with one SearchText property and eight
     * parameters in total. It returns the row count or "".
     */
    class CallWebService_searchby_exactphrase extends AsyncTask<String, Void, String>{

        @Override
        protected String doInBackground(String... params) {
            String result="";
            try {

                SoapObject request = new SoapObject(NAMESPACE_ep, METHOD_NAME_ep);
                request.addProperty(PARAMETER_NAME1_ep, params[0]);
                request.addProperty(PARAMETER_NAME2_ep, params[1]);
                request.addProperty(PARAMETER_NAME3_ep, params[2]);
                request.addProperty(PARAMETER_NAME4_ep, params[3]);
                request.addProperty(PARAMETER_NAME5_ep, params[4]);
                request.addProperty(PARAMETER_NAME6_ep, params[5]);
                request.addProperty(PARAMETER_NAME7_ep, params[6]);
                request.addProperty(PARAMETER_NAME8_ep, params[7]);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTranport = new HttpTransportSE(URL_ep,150000);
                androidHttpTranport.call(SOAP_ACTION_ep, envelope);

                //parsing code
                SoapObject object = (SoapObject) envelope.bodyIn;

                // The result element is named after this method, so the service must reply with
                // "srchExtPhrsResult" for parsing to succeed.
                SoapObject result1 = (SoapObject) object.getProperty("srchExtPhrsResult");

                SoapObject object1 = (SoapObject) result1.getProperty("diffgram");
                SoapObject object2 = (SoapObject) object1.getProperty("NewDataSet");

                SoapObject[] object3=new SoapObject[object2.getPropertyCount()];
                for (int i=0;i< object2.getPropertyCount();i++){

                    object3[i]= (SoapObject) object2.getProperty(i);

                    String ResultType = "N/A";
                    try{ResultType=object3[i].getPropertyAsString("ResultType");}catch (Exception e){}
                    String Journal = "N/A";
                    try{Journal=object3[i].getPropertyAsString("JournalName");}catch (Exception e){}
                    String ID = "N/A";
                    try{ID=object3[i].getPropertyAsString("ID");}catch (Exception e){}
                    String Year = "N/A";
                    try{Year=object3[i].getPropertyAsString("Year");}catch (Exception e){}
                    String JDate = "N/A";
                    try{JDate=object3[i].getPropertyAsString("JDate");}catch (Exception e){}
                    String Title = "N/A";
                    try{Title=object3[i].getPropertyAsString("Appeallant");}catch (Exception e){}
                    String Respondent = "N/A";
                    try{Respondent=object3[i].getPropertyAsString("Respondent");}catch (Exception e){}
                    String Citation = "N/A";
                    try{Citation=object3[i].getPropertyAsString("Citation");}catch (Exception e){}
                    String Appeal = "N/A";
                    try{Appeal=object3[i].getPropertyAsString("Appeal");}catch (Exception e){}
                    String Court = "N/A";
                    try{Court=object3[i].getPropertyAsString("Court");}catch (Exception e){}
                    String Headnote = "N/A";
                    try{Headnote=object3[i].getPropertyAsString("Headnotes");}catch (Exception e){}
                    String  Result = "N/A";
                    try{ Result=object3[i].getPropertyAsString("Result");}catch (Exception e){}

                    // When a row lacks these properties, the shared suffix 2 fields are set to
                    // "Nothing", so the row never inherits the previous row's value.
                    try {
                        case_summary2 = object3[i].getPropertyAsString("CaseSummary");
                    }
                    catch (Exception e)
                    {
                        try {
                            case_summary2 = "Nothing";
                        }
                        catch (Exception e1)
                        {
                            break;
                        }
                    }

                    try {
                        case_practice_area2 = object3[i].getPropertyAsString("CasePracticeArea");
                    }
                    catch (Exception e)
                    {
                        try {
                            case_practice_area2 = "Nothing";
                        }
                        catch (Exception e1)
                        {
                            break;
                        }
                    }

                    try {
                        case_tagged_statutes2 = object3[i].getPropertyAsString("CaseTaggedStatutes");
                    }
                    catch (Exception e)
                    {
                        try {
                            case_tagged_statutes2 = "Nothing";
                        }
                        catch (Exception e1)
                        {
                            break;
                        }
                    }


                    String Appeal_Head = "N/A";
                    try{Appeal_Head=object3[i].getPropertyAsString("Title");}catch (Exception e){}
                    String Appeal_Text = "N/A";
                    try{Appeal_Text=object3[i].getPropertyAsString("Desc");}catch (Exception e){}


                    keyword_list.add(new Advanced_Searchkeyword_exatphrase_Bean(ResultType,Journal,ID,Year,JDate,Title,Respondent,Citation,Appeal,Court,Headnote,Result,case_summary2,
                            case_practice_area2,case_tagged_statutes2,Appeal_Head,Appeal_Text));
                }

                // "0" for an empty NewDataSet, which leads to the "Result Not Found.." toast
                // rather than the error toast.
                result=""+ object3.length;
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            // The dialog is dismissed on both branches because it was shown before the task
            // started.
            if (!s.equals("")){
                progressDialog.dismiss();

                if (keyword_list.size()>0){
                    for (int i = 0; i<keyword_list.size(); i++){


                      BeanFor_SearchResults b = new BeanFor_SearchResults(
                                keyword_list.get(i).getID(),
                                keyword_list.get(i).getAppeallant()+" VS "+keyword_list.get(i).getRespondent(),
                                keyword_list.get(i).getCitation(),
                                keyword_list.get(i).getAppeal(),
                                keyword_list.get(i).getJDate(),
                                keyword_list.get(i).getCase_practice_area(),
                                keyword_list.get(i).getCase_tagged_statutes(),
                                keyword_list.get(i).getCase_summary(),
                                keyword_list.get(i).getCourt(),
                                keyword_list.get(i).getYear());
                      lists.add(b);
                    }


                    // Only the exact-phrase field is copied and cleared here; the other inputs
                    // keep their text.
                    search_result_s =""+search_exactphrase.getText().toString();
                    search_exactphrase.setText("");

                    Intent intent = new Intent(Advanced_Search.this, Advanced_SearchResult_Keyword_Exactphrase.class);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(Advanced_Search.this, "Result Not Found..", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                progressDialog.dismiss();
                Toast.makeText(Advanced_Search.this, "Error While Retrieving..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Hold the name and value pairs of the row being parsed by the keyword task; they are cleared
     * at the end of each row, so between rows they hold nothing.
     */
    ArrayList<String> nameforkeyword = new ArrayList<>();
    ArrayList<String> valueforkeyword = new ArrayList<>();
    /**
     * Shared holder for the keyword task's tagged statutes; it is read or reset to "Nothing" for
     * every row.
     */
    String case_tagged_statutesforkeyword;

    /**
     * Keyword-search endpoint, fixed at construction time in the same way as the other two.
     */
    String URL_w = MainActivity.url;

    String NAMESPACE_w = "eastlaw";
    String METHOD_NAME_w = "srchKwrd";
    String SOAP_ACTION_w = "eastlaw/srchKwrd";

    String PARAMETER_NAME1_w = "SearchText";
    String PARAMETER_NAME2_w = "St";
    String PARAMETER_NAME3_w = "Et";
    String PARAMETER_NAME4_w = "consume";
    String PARAMETER_NAME5_w = "acode";
    String PARAMETER_NAME6_w = "ip";
    String PARAMETER_NAME7_w = "loc";
    String PARAMETER_NAME8_w = "Msg";

    /**
     * Keyword search. Unlike the other tasks, it logs every property of each row and falls back
     * from Desc to the headnotes. Its success signal is the string form of the whole response
     * body, not a row count.
     */
    class CallWebService_searchby_word extends AsyncTask<String, Void, String>{

        @Override
        protected String doInBackground(String... params) {
            // It starts as "" and is set back to "" in the catch block, so any exception, even
            // after some rows were added, reaches onPostExecute as an error.
            String result="";
            try {

                SoapObject request = new SoapObject(NAMESPACE_w, METHOD_NAME_w);
                request.addProperty(PARAMETER_NAME1_w, params[0]);
                request.addProperty(PARAMETER_NAME2_w, params[1]);
                request.addProperty(PARAMETER_NAME3_w, params[2]);
                request.addProperty(PARAMETER_NAME4_w, params[3]);
                request.addProperty(PARAMETER_NAME5_w, params[4]);
                request.addProperty(PARAMETER_NAME6_w, params[5]);
                request.addProperty(PARAMETER_NAME7_w, params[6]);
                request.addProperty(PARAMETER_NAME8_w, params[7]);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTranport = new HttpTransportSE(URL_w,150000);
                androidHttpTranport.call(SOAP_ACTION_w, envelope);

                //parsing code
                SoapObject object = (SoapObject) envelope.bodyIn;

                // Same DataSet layout as the other searches, under the "srchKwrdResult" element.
                SoapObject result1 = (SoapObject) object.getProperty("srchKwrdResult");

                SoapObject object1 = (SoapObject) result1.getProperty("diffgram");
                SoapObject object2 = (SoapObject) object1.getProperty("NewDataSet");

                SoapObject[] object3=new SoapObject[object2.getPropertyCount()];
                for (int i=0;i< object2.getPropertyCount();i++){

                    object3[i]= (SoapObject) object2.getProperty(i);

                    // This running text is replaced by the full body's string after the loop, and
                    // onPostExecute only checks whether that value is empty.
                    result += object3[i].toString();

                    // Walks every property of the row by index. PropertyInfo receives the property
                    // name and getProperty(j) the value, so each pair is logged under the tag
                    // "mmm".
                    for (int j=0;j<object3[i].getPropertyCount();j++) {

                        PropertyInfo info = new PropertyInfo();
                        object3[i].getPropertyInfo(j, info);
                        Log.d("mmm",info.name+" : "+object3[i].getProperty(j).toString());

                        // Index k in nameforkeyword pairs with index k in valueforkeyword, because
                        // both are appended in the same step.
                        nameforkeyword.add(info.name);
                        valueforkeyword.add(object3[i].getProperty(j).toString());

                    }

                    String ResultType = "N/A";
                    try{ResultType=object3[i].getPropertyAsString("ResultType");}catch (Exception e){}
                    String Journal = "N/A";
                    try{Journal=object3[i].getPropertyAsString("JournalName");}catch (Exception e){}
                    String ID = "N/A";
                    try{ID=object3[i].getPropertyAsString("ID");}catch (Exception e){}
                    String Year = "N/A";
                    try{Year=object3[i].getPropertyAsString("Year");}catch (Exception e){}
                    String JDate = "N/A";
                    try{JDate=object3[i].getPropertyAsString("JDate");}catch (Exception e){}
                    String Title = "N/A";
                    try{Title=object3[i].getPropertyAsString("Appeallant");}catch (Exception e){}
                    String Respondent = "N/A";
                    try{Respondent=object3[i].getPropertyAsString("Respondent");}catch (Exception e){}
                    String Citation = "N/A";
                    try{Citation=object3[i].getPropertyAsString("Citation");}catch (Exception e){}
                    String Appeal = "N/A";
                    try{Appeal=object3[i].getPropertyAsString("Appeal");}catch (Exception e){}
                    String Court = "N/A";
                    try{Court=object3[i].getPropertyAsString("Court");}catch (Exception e){}
                    String Headnote = "N/A";
                    try{Headnote=object3[i].getPropertyAsString("Headnotes");}catch (Exception e){}
                    String  Result = "N/A";
                    try{ Result=object3[i].getPropertyAsString("Result");}catch (Exception e){}

                    // Here the summary is a local variable that defaults to "Nothing", so an empty
                    // catch is enough to keep that default.
                    String case_summary = "Nothing";

                    try {
                        case_summary = object3[i].getPropertyAsString("CaseSummary");
                    }
                    catch (Exception e)
                    {
                    }
                    // Practice area uses the instance field case_practice_area, which is reset to
                    // "Nothing" whenever the row lacks it.
                    try {
                        case_practice_area = object3[i].getPropertyAsString("CasePracticeArea");
                    }
                    catch (Exception e)
                    {
                        try {
                            case_practice_area = "Nothing";
                        }
                        catch (Exception e1)
                        {
                            break;
                        }
                    }

                    try {
                        case_tagged_statutesforkeyword = object3[i].getPropertyAsString("CaseTaggedStatutes");
                    }
                    catch (Exception e)
                    {
                        try {
                            case_tagged_statutesforkeyword = "Nothing";
                        }
                        catch (Exception e1)
                        {
                            break;
                        }
                    }


                    // Appeal_Text has no initial value; both the try and the catch assign it,
                    // which satisfies definite assignment. When both Desc and Headnotes are
                    // missing, it ends up as "N/A".
                    String Appeal_Head = "N/A";
                    try{Appeal_Head=object3[i].getPropertyAsString("Title");}catch (Exception e){}
                    String Appeal_Text;
                    try{Appeal_Text=object3[i].getPropertyAsString("Desc");
                    }catch (Exception e){
                        // no description: fall back to the headnotes
                        Appeal_Text = Headnote;
                    }


                    keyword_list.add(new Advanced_Searchkeyword_exatphrase_Bean(ResultType,Journal,ID,Year,JDate,Title,Respondent,Citation,Appeal,Court,Headnote,Result,case_summary,
                            case_practice_area,case_tagged_statutesforkeyword,Appeal_Head,Appeal_Text));
                    // Clearing after the bean is built limits the two lists to one row's pairs at
                    // a time, so they do not grow across a large result.
                    nameforkeyword.clear();
                    valueforkeyword.clear();
                }

                // Any completed call gives a non-empty string here, even with zero rows, so an
                // empty NewDataSet reaches the "Result Not Found.." toast.
                result = object.toString();
            } catch (Exception e) {
                result = ""; // a failure after some rows is still a failure
            }
            return result+"";
        }

        @Override
        protected void onPostExecute(String s) {
            // Row count and success are checked separately: a non-empty s with an empty
            // keyword_list means the call worked but matched nothing.
            if (!s.equals("")){
                progressDialog.dismiss();

                if (keyword_list.size()>0){
                    for (int i = 0; i<keyword_list.size(); i++){


                        BeanFor_SearchResults b = new BeanFor_SearchResults(
                                keyword_list.get(i).getID(),
                                keyword_list.get(i).getAppeallant()+" VS "+keyword_list.get(i).getRespondent(),
                                keyword_list.get(i).getCitation(),
                                keyword_list.get(i).getAppeal(),
                                keyword_list.get(i).getJDate(),
                                keyword_list.get(i).getCase_practice_area(),
                                keyword_list.get(i).getCase_tagged_statutes(),
                                keyword_list.get(i).getCase_summary(),
                                keyword_list.get(i).getCourt(),
                                keyword_list.get(i).getYear());
                        lists.add(b);
                    }


                    // The keyword text is saved for the results screen and the input field is
                    // cleared only when at least one row came back.
                    search_result_s =""+search_anyword.getText().toString();
                    search_anyword.setText("");

                    Intent intent = new Intent(Advanced_Search.this, Advanced_SearchResult_Keyword_Exactphrase.class);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(Advanced_Search.this, "Result Not Found..", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                progressDialog.dismiss();
                Toast.makeText(Advanced_Search.this, "Error While Retrieving..", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
