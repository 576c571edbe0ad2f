/*
 * Runs a three-step search of statute sections against a SOAP web service. Picking a category in
 * spin1 fetches statute titles into spin2, picking a title fetches section labels into spin3, and
 * the search button fetches matching records for the chosen statute and section. Each step runs in
 * its own AsyncTask, which fills a list in doInBackground and then updates the adapters and the
 * shared non-cancelable progress dialog in onPostExecute. Every argument except the first database
 * list entry is Base64-encoded through Encrypt before sending. Final results are stored in static
 * lists, and Section_List_Activity is then started.
 */
package wrds.com.eastlaw;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Search_By_Section extends AppCompatActivity
{
    Spinner spin1;
    SearchableSpinner spin2,spin3;
    Button search_btn;
    ProgressDialog progressDialog;

    /**
     * Raw rows of the last search, built from the service response. The list is static, so it
     * belongs to the class rather than to one activity instance, and the search button clears it
     * before each new request.
     */
    static ArrayList<Bookmark_Bean> data_sectionList=new ArrayList<>();
    /**
     * Display beans derived from data_sectionList in the search task's onPostExecute, filled just
     * before Section_List_Activity is started.
     */
    static ArrayList<BeanFor_SearchResults> section_list_show=new ArrayList<>();

    /**
     * Section label behind the most recent non-empty search result, read from spin3 at the moment
     * the results arrive.
     */
    static String last_sec;
    /**
     * Device Wi-Fi address as a dotted string, sent Base64-encoded as the ip argument of every
     * service call.
     */
    String ip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__by__section);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        spin1=findViewById(R.id.spin1);
        spin2=findViewById(R.id.spin2);
        spin3=findViewById(R.id.spin3);

        search_btn=findViewById(R.id.search_btn_in_search_by_section);

        // The user cannot dismiss this dialog, so every onPostExecute below dismisses it on both
        // its success and error paths; a task that skipped this would leave the screen blocked.
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Please wait for a moment...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Retreiving...");

        // spin1's fixed choices. The listener compares the chosen string with these exact texts,
        // so editing a label here needs the same edit in the listener.
        list1.add("Select");
        list1.add("Acts,Statutes,Ordinance");
        list1.add("Rules,Regulations,Orders,Schemes");

        // spin2 and spin3 start with empty lists that the tasks fill. The adapters keep references
        // to list2 and list3, so the code changes those lists in place and calls
        // notifyDataSetChanged instead of replacing them.
        adap1=new ArrayAdapter(this,R.layout.spin_custom,list1);
        adap2=new ArrayAdapter(this,R.layout.spin_custom,list2);
        adap3=new ArrayAdapter(this,R.layout.spin_custom,list3);

        adap1.setDropDownViewResource(R.layout.spin_custom);
        spin1.setAdapter(adap1);
        spin2.setAdapter(adap2);
        spin3.setAdapter(adap3);

        // Formatter.formatIpAddress turns the integer from WifiInfo into dotted-quad form.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

       // Choosing a category resets the statute and section lists and requests that category's
       // statute titles. Choosing "Select" only empties the statute bean list.
       spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
           {
               // list is cleared here, not inside the task, so the background fill starts from
               // empty and list2 positions stay aligned with list at an offset of one.
               list.clear();
               if (list1.get(position).equals("Acts,Statutes,Ordinance"))//i.e Primary
               {
                   list3.clear();
                   list2.clear();
                   list2.add("Select");
                   adap2.notifyDataSetChanged();adap3.notifyDataSetChanged();

                   progressDialog.show();
                   CallWebService_firstlist titles_task=new CallWebService_firstlist();
                   // Arguments map by position to stp, St, Et, consume, acode, ip, loc and Msg in
                   // CallWebService_firstlist. The category word and the range "1" to "20" are
                   // encoded, e.g. Encrypt("1") gives "MQ==", while db_list.get(0) is sent as it
                   // is.
                   titles_task.execute(Encrypt("PRIMARY"),Encrypt("1"),Encrypt("20"),DashboardActivity.db_list.get(0),Encrypt("5555"),Encrypt(ip),Encrypt("hyderabad hyderchock"),Encrypt("hheloo"));
               }
               else if (list1.get(position).equals("Rules,Regulations,Orders,Schemes"))//i.e Secondary
               {
                   list3.clear();
                   list2.clear();
                   list2.add("Select");
                   adap2.notifyDataSetChanged();adap3.notifyDataSetChanged();


                   progressDialog.show();
                   CallWebService_firstlist titles_task=new CallWebService_firstlist();
                   // Same request as the primary branch, with "SECONDARY" as the category
                   // argument.
                   titles_task.execute(Encrypt("SECONDARY"),Encrypt("1"),Encrypt("20"),DashboardActivity.db_list.get(0),Encrypt("5555"),Encrypt(ip),Encrypt("hyderabad hyderchock"),Encrypt("hheloo"));
               }
           }

           @Override
           public void onNothingSelected(AdapterView<?> adapterView) {

           }
       });



        // Choosing a statute title starts the section request for that statute; the "Select" entry
        // at index 0 is ignored.
        spin2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                if (!list2.get(position).equals("Select"))
                {
                    // list3 is reset to just "Select" before the task appends new sections, so
                    // sections of the previously chosen statute are dropped first.
                    list3.clear();
                    list3.add("Select");
                    adap3.notifyDataSetChanged();


                    progressDialog.show();
                    CallWebService_Secondlist sections_task=new CallWebService_Secondlist();
                    // list2 starts with "Select", so list is offset by one
                    sections_task.execute(Encrypt(list.get(position-1).getStatutes_id()),Encrypt("1"),Encrypt("20"),DashboardActivity.db_list.get(0),Encrypt("5555"),Encrypt(ip),Encrypt("hyderabad hyderchock"),Encrypt("hheloo"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The search needs a real choice in all three spinners; any spinner still showing "Select"
        // stops it with a toast.
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                if (spin1.getSelectedItem().toString().equals("Select") || spin2.getSelectedItem().toString().equals("Select") || spin3.getSelectedItem().toString().equals("Select"))
                {
                    Toast.makeText(Search_By_Section.this, "Select Dropdown First", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    progressDialog.show();
                    // Both static lists are cleared before the task runs, so results from an
                    // earlier search do not mix with the new ones.
                    data_sectionList.clear();section_list_show.clear();
                    CallWebService_searchSection_main search_task=new CallWebService_searchSection_main();
                    // Arguments map by position to stpi, stx, St, Et, consume, acode, ip, loc and
                    // Msg. The statute id comes from list at spin2's position minus one, because
                    // list2 has "Select" first: position 3 reads list.get(2). The section is sent
                    // as spin3's own text, and the range is "1" to "100".
                    search_task.execute(Encrypt(list.get(spin2.getSelectedItemPosition()-1).getStatutes_id()),Encrypt(spin3.getSelectedItem().toString()),Encrypt("1"),Encrypt("100"),DashboardActivity.db_list.get(0),Encrypt("5555"),Encrypt(ip),Encrypt("hyderabad hyderchock"),Encrypt("hheloo"));
                }
            }
        });

    }

    /**
     * The up arrow in the action bar acts like the back key. The method returns true for every
     * item, including ones it does not handle.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            super.onBackPressed();
            Search_By_Section.this.finish();
        }

        return true;
    }
    /**
     * Runs the default back handling and then calls finish on this activity.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Search_By_Section.this.finish();
    }

    /**
     * These fields are declared after onCreate but are still initialized when the activity is
     * constructed, so they exist before onCreate adds to them. list holds statute id and title
     * pairs, and list2 shows those titles after a leading "Select".
     */
    ArrayList<Spin2_Bean_inSearchSection> list=new ArrayList<>();
    ArrayList<String> list1=new ArrayList<>();
    ArrayList<String> list2=new ArrayList<>();
    ArrayList<String> list3=new ArrayList<>();

    ArrayAdapter adap1,adap2,adap3;

    /**
     * Service settings for the section search. URL_main copies the MainActivity.url reference when
     * this activity is constructed, so a later reassignment of that field is not seen by this
     * instance.
     */
    String URL_main = MainActivity.url;
    String NAMESPACE_main = "eastlaw";
    String METHOD_NAME_main = "GStasDT";
    String SOAP_ACTION_main = "eastlaw/"+METHOD_NAME_main;

    String PARAMETER_NAME1_main = "stpi";     //spin2 means StatutesID VALUE ARGUMENT
    String PARAMETER_NAME2_main = "stx";     //selected item of spin3
    String PARAMETER_NAME3_main = "St";
    String PARAMETER_NAME4_main = "Et";
    String PARAMETER_NAME5_main = "consume";
    String PARAMETER_NAME6_main = "acode";
    String PARAMETER_NAME7_main = "ip";
    String PARAMETER_NAME8_main = "loc";
    String PARAMETER_NAME9_main = "Msg";

    /**
     * Fetches statute titles for a category. doInBackground appends id and title beans to list and
     * returns the raw response text, or "" when any step throws. onPostExecute treats "" as
     * failure and otherwise copies the titles into list2 after "Select".
     */
    class CallWebService_firstlist extends AsyncTask<String, Void, String>
    {

        @Override
        protected String doInBackground(String... params)
        {
            // detail stays "" unless the whole call and parse succeed; "" is the only failure
            // signal onPostExecute checks.
            String detail="";

            try {
                String method_name = METHOD_NAME_li;
                String soap_action = SOAP_ACTION_li;
                String namespace = NAMESPACE_li;
                String url = URL_li;

                //Object for the method that needs to be called

                SoapObject request = new SoapObject(namespace, method_name);
                //Add Declared Parameters in the Object
                request.addProperty(PARAMETER_NAME1_li, params[0]);
                request.addProperty(PARAMETER_NAME2_li, params[1]);
                request.addProperty(PARAMETER_NAME3_li, params[2]);
                request.addProperty(PARAMETER_NAME4_li, params[3]);
                request.addProperty(PARAMETER_NAME5_li, params[4]);
                request.addProperty(PARAMETER_NAME6_li, params[5]);
                request.addProperty(PARAMETER_NAME7_li, params[6]);
                request.addProperty(PARAMETER_NAME8_li, params[7]);

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.dotNet = true;  //Assign it as true if calling web service is developedin Dotnet
                soapEnvelope.setOutputSoapObject(request);

                HttpTransportSE transport = new HttpTransportSE(url);

                transport.call(soap_action, soapEnvelope); //Calls the webservice

                SoapObject response = (SoapObject)soapEnvelope.bodyIn;

                // The service wraps its payload in a property named after the method plus
                // "Result", e.g. "GStasResult". That property holds a .NET DataSet diffgram whose
                // NewDataSet children are the rows.
                SoapObject result=(SoapObject)response.getProperty(method_name+"Result");

                SoapObject diffgram=(SoapObject)result.getProperty("diffgram");

                SoapObject newdataset=(SoapObject)diffgram.getProperty("NewDataSet");

                SoapObject rows[]=new SoapObject[newdataset.getPropertyCount()];

                // keeps the previous row's id when a row has none
                String serviceid = "";
                // A row missing Title keeps the label "Empty". A row missing StatutesID is also
                // labelled "Empty" and keeps serviceid from the row before it, or "" for the first
                // row.
                for(int i=0;i<newdataset.getPropertyCount();i++)
                {
                    rows[i] = (SoapObject) newdataset.getProperty(i);
                    String ser_name = "Empty";

                    try {
                        ser_name = rows[i].getPropertyAsString("Title");
                    } catch (Exception e) {
                    }

                    try {
                        serviceid = rows[i].getPropertyAsString("StatutesID");
                    } catch (Exception e) {
                        ser_name = "Empty";
                    }
                    // list is filled from the worker thread, and onPostExecute reads it on the
                    // main thread after the task ends.
                    list.add(new Spin2_Bean_inSearchSection(serviceid, ser_name));
                }

                // detail is set after the loop, so a failure at any row leaves it empty and
                // onPostExecute shows the error toast.
                detail=response.toString();


            }
            catch (Exception xc)
            {

            }
            return detail;
        }

        @Override
        protected void onPostExecute(String str)
        {
            // A response with no rows still counts as success and shows "Data Not Found" rather
            // than the error toast.
            if (!str.equals(""))
            {
                progressDialog.dismiss();
                if (list.size() > 0)
                {
                    // Titles are appended after the "Select" entry that the spin1 listener put in
                    // list2, so list2 index i+1 holds list index i.
                    for (int i=0;i<list.size();i++)
                    {
                        list2.add(list.get(i).getTitle());
                    }
                    adap2.notifyDataSetChanged();
                }
                else
                    {
                    Toast.makeText(Search_By_Section.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }
            else
                {
                progressDialog.dismiss();
                Toast.makeText(Search_By_Section.this, "Error While Retrievieing", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Settings for the statute title request; the eight parameter names below receive params[0] to
     * params[7] in order.
     */
    String URL_li = MainActivity.url;
    String NAMESPACE_li = "eastlaw";
    String METHOD_NAME_li = "GStas";   //primary means Act, Secondary means rule
    String SOAP_ACTION_li = "eastlaw/GStas";

    String PARAMETER_NAME1_li = "stp";
    String PARAMETER_NAME2_li = "St";
    String PARAMETER_NAME3_li = "Et";
    String PARAMETER_NAME4_li = "consume";
    String PARAMETER_NAME5_li = "acode";
    String PARAMETER_NAME6_li = "ip";
    String PARAMETER_NAME7_li = "loc";
    String PARAMETER_NAME8_li = "Msg";


    //_--------------------SECOND LIST AS PER PRIMARY OR SECONDARY
    class CallWebService_Secondlist extends AsyncTask<String, Void, String>
    {
        // Sections read in the background; spin3's list takes them on the main thread.
        ArrayList<String> sections = new ArrayList<>();

        /**
         * Collects each child of the GSecls result as a string into sections, and returns the
         * child count as text. For example, it returns "0" when the statute has no sections, or ""
         * if the call throws.
         */
        @Override
        protected String doInBackground(String... params)
        {
            String detail="";

            try {
                String method_name = METHOD_NAME_li_2;
                String soap_action = SOAP_ACTION_li_2;
                String namespace = NAMESPACE_li_2;
                String url = URL_li_2;

                //Object for the method that needs to be called

                SoapObject request = new SoapObject(namespace, method_name);
                //Add Declared Parameters in the Object
                request.addProperty(PARAMETER_NAME1_li_2, params[0]);
                request.addProperty(PARAMETER_NAME2_li_2, params[1]);
                request.addProperty(PARAMETER_NAME3_li_2, params[2]);
                request.addProperty(PARAMETER_NAME4_li_2, params[3]);
                request.addProperty(PARAMETER_NAME5_li_2, params[4]);
                request.addProperty(PARAMETER_NAME6_li_2, params[5]);
                request.addProperty(PARAMETER_NAME7_li_2, params[6]);
                request.addProperty(PARAMETER_NAME8_li_2, params[7]);

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.dotNet = true;  //Assign it as true if calling web service is developedin Dotnet
                soapEnvelope.setOutputSoapObject(request);

                HttpTransportSE transport = new HttpTransportSE(url);

                transport.call(soap_action, soapEnvelope); //Calls the webservice

                SoapObject response = (SoapObject)soapEnvelope.bodyIn;

                SoapObject result=(SoapObject)response.getProperty(method_name+"Result");

               for (int i=0;i<result.getPropertyCount();i++)
               {
                   // Each child of the result is taken via toString, without reading a DataSet
                   // structure. onPostExecute adds them after the "Select" that the spin2 listener
                   // put at index 0.
                   sections.add(result.getProperty(i).toString());
               }
                // A count of zero is still non-empty, so an empty section list raises no error
                // toast.
                detail=Integer.toString(result.getPropertyCount());


            }
            catch (Exception xc)
            {

            }
            return detail;
        }

        @Override
        protected void onPostExecute(String str)
        {
            // Runs on both paths: the dialog closes and the gathered sections are appended to
            // list3, even after the error toast.
            progressDialog.dismiss();
            if (str.equals(""))
            {
                Toast.makeText(Search_By_Section.this, "Error While Retrievieing", Toast.LENGTH_SHORT).show();
            }
            list3.addAll(sections);
            adap3.notifyDataSetChanged();
        }
    }

    /**
     * Settings for the section label request; params[0] is the Base64 statute id and goes to
     * statd.
     */
    String URL_li_2 = MainActivity.url;
    String NAMESPACE_li_2 = "eastlaw";
    String METHOD_NAME_li_2 = "GSecls";
    String SOAP_ACTION_li_2 = "eastlaw/GSecls";

    String PARAMETER_NAME1_li_2 = "statd";
    String PARAMETER_NAME2_li_2 = "St";
    String PARAMETER_NAME3_li_2 = "Et";
    String PARAMETER_NAME4_li_2 = "consume";
    String PARAMETER_NAME5_li_2 = "acode";
    String PARAMETER_NAME6_li_2 = "ip";
    String PARAMETER_NAME7_li_2 = "loc";
    String PARAMETER_NAME8_li_2 = "Msg";




    /**
     * Runs the section search. doInBackground reads every NewDataSet row into a Bookmark_Bean in
     * data_sectionList and returns the response text, or "" on failure. onPostExecute turns the
     * rows into display beans and opens the result list.
     */
    class CallWebService_searchSection_main extends AsyncTask<String, Void, String>
    {

        @Override
        protected String doInBackground(String... params)
        {
            String detail="";

            try {
                String method_name = METHOD_NAME_main;
                String soap_action = SOAP_ACTION_main;
                String namespace = NAMESPACE_main;
                String url = URL_main;

                //Object for the method that needs to be called

                SoapObject request = new SoapObject(namespace, method_name);
                //Add Declared Parameters in the Object
                request.addProperty(PARAMETER_NAME1_main, params[0]);
                request.addProperty(PARAMETER_NAME2_main, params[1]);
                request.addProperty(PARAMETER_NAME3_main, params[2]);
                request.addProperty(PARAMETER_NAME4_main, params[3]);
                request.addProperty(PARAMETER_NAME5_main, params[4]);
                request.addProperty(PARAMETER_NAME6_main, params[5]);
                request.addProperty(PARAMETER_NAME7_main, params[6]);
                request.addProperty(PARAMETER_NAME8_main, params[7]);
                request.addProperty(PARAMETER_NAME9_main, params[8]);

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.dotNet = true;  //Assign it as true if calling web service is developedin Dotnet
                soapEnvelope.setOutputSoapObject(request);

                HttpTransportSE transport = new HttpTransportSE(url);

                transport.call(soap_action, soapEnvelope); //Calls the webservice

                SoapObject response = (SoapObject)soapEnvelope.bodyIn;

                SoapObject result=(SoapObject)response.getProperty(method_name+"Result");

                SoapObject diffgram=(SoapObject)result.getProperty("diffgram");

                SoapObject newdataset=(SoapObject)diffgram.getProperty("NewDataSet");





                SoapObject rows[]=new SoapObject[newdataset.getPropertyCount()];

                for(int i=0;i<newdataset.getPropertyCount();i++)
                {
                    rows[i] = (SoapObject) newdataset.getProperty(i);
                    // Each field defaults to "nothing" so that a row missing a column still yields
                    // a bean. Every column is read in its own try, so one missing name does not
                    // skip the others.
                    String ser_id = "nothing";String appellant = "nothing";String respondent = "nothing";
                    String citation = "nothing";String suitno = "nothing";String date = "nothing";
                    String court = "nothing";String name_case = "nothing";String result_value = "nothing";String summary = "nothing";
                    String keynotes = "nothing";String judgmnt = "nothing";String TaggedStatutes = "nothing";
                    try {
                        ser_id = rows[i].getPropertyAsString("ID");
                    } catch (Exception e) {
                    }
                    try {
                        name_case = rows[i].getPropertyAsString("JournalName");
                    } catch (Exception e) {
                    }
                    try {
                        rows[i].getPropertyAsString("Citation");

                    } catch (Exception e) {
                    }
                    try {
                        rows[i].getPropertyAsString("Year");
                    } catch (Exception e) {
                    }
                    try {
                        date = rows[i].getPropertyAsString("JDate");
                    } catch (Exception e) {
                    }
                    try {
                        keynotes = rows[i].getPropertyAsString("Headnotes");
                    } catch (Exception e) {
                    }
                    try {
                        appellant = rows[i].getPropertyAsString("Appeallant");
                    } catch (Exception e) {
                    }
                    try {
                        respondent = rows[i].getPropertyAsString("Respondent");
                    } catch (Exception e) {
                    }
                    try {
                        citation = rows[i].getPropertyAsString("Citation");
                    } catch (Exception e) {
                    }
                    try {
                        suitno = rows[i].getPropertyAsString("Appeal");
                    } catch (Exception e) {
                    }
                    try {
                        court = rows[i].getPropertyAsString("Court");
                    } catch (Exception e) {
                    }
                    try {
                        TaggedStatutes = rows[i].getPropertyAsString("CaseTaggedStatutes");
                    } catch (Exception e) {
                    }
                    try {
                        rows[i].getPropertyAsString("ShortDes");
                    } catch (Exception e) {
                    }
                    try {
                        judgmnt = rows[i].getPropertyAsString("Judgment");
                    } catch (Exception e) {
                    }
                    try {
                        summary = rows[i].getPropertyAsString("CaseSummary");
                    } catch (Exception e) {
                    }
                    try {
                        result_value = rows[i].getPropertyAsString("Result");
                    } catch (Exception e) {
                    }
                    try {
                        rows[i].getPropertyAsString("Title");
                    } catch (Exception e) {

                    }
                    // Arguments follow the Bookmark_Bean constructor order: id, court, journal
                    // name, appellant, respondent, appeal number, date, citation, result,
                    // headnotes, tagged statutes, summary and judgment.
                    data_sectionList.add(new Bookmark_Bean(ser_id,court,name_case,appellant,respondent,suitno,date,citation,result_value,keynotes,TaggedStatutes,summary,judgmnt));

                }

                // detail is set only after every row is parsed, so a throw inside the loop reports
                // failure.
                detail=response.toString();


            }
            catch (Exception xc)
            {

            }
            return detail;
        }

        @Override
        protected void onPostExecute(String str)
        {
            // Success with zero rows only closes the dialog: no toast is shown and no screen is
            // opened.
            if(!str.equals(""))
            {
                progressDialog.dismiss();
               if (data_sectionList.size()>0)
               {
                   // Read when the results arrive, so it holds whatever spin3 shows at that
                   // moment, normally the section that was searched.
                   last_sec=spin3.getSelectedItem().toString();
                   for (int i=0;i<data_sectionList.size();i++)
                   {
                       // The display title joins the two parties, e.g. appellant "A" and
                       // respondent "B" give "A VS B". The last constructor argument is always an
                       // empty string here.
                       section_list_show.add(new BeanFor_SearchResults(data_sectionList.get(i).getId(),data_sectionList.get(i).getAppeallant()+" VS "+data_sectionList.get(i).getRespondant(),data_sectionList.get(i).getCitation(),data_sectionList.get(i).getSuitno(),data_sectionList.get(i).getDate(),data_sectionList.get(i).getPractice_area(),data_sectionList.get(i).getTagged_status(),data_sectionList.get(i).getCase_summary(),data_sectionList.get(i).getCourtname(),""));
                   }
                   // Started once, after the whole loop, so section_list_show is complete before
                   // the new screen starts.
                   Intent i=new Intent(Search_By_Section.this,Section_List_Activity.class);
                   startActivity(i);
               }
            }
            else
                {
                progressDialog.dismiss();
                Toast.makeText(Search_By_Section.this, "Error While Fetching", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Base64-encodes the UTF-8 bytes of val1. Base64.DEFAULT ends the output with a newline, which
     * trim removes, so "20" becomes "MjA=". Output longer than 76 characters also gets line breaks
     * inside it, and trim does not remove those.
     */
    public String Encrypt(String val1)
    {

        byte[] data = new byte[0];
        try {
            data = val1.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
           e.getMessage();
        }
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        return base64.trim();
    }

    /**
     * Reverses Encrypt by decoding the Base64 text and reading the bytes as UTF-8, so "MQ==" gives
     * "1". Surrounding whitespace is trimmed from the result.
     */
    public String Decrypt(String base64Encoded)
    {
        byte[] data = Base64.decode(base64Encoded, Base64.DEFAULT);
        String Dec_Res = null;
        try {
            Dec_Res = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          e.getMessage();
        }
        return Dec_Res.trim();
    }


}
