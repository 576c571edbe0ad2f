/*
 * Loads the journal dropdown from the SOAP service when the screen opens. On Search it sends the
 * chosen journal's id, the year and the page, and stores the answer in static lists for the next
 * screens. Both calls run as AsyncTasks: doInBackground goes through readRows, which builds the
 * request, posts it and hands each DataSet row to a RowReader, and onPostExecute then updates the
 * screen. The Encrypt encoding is applied to every parameter except the value taken from
 * DashboardActivity.db_list. The shared progress dialog stays up until a call returns.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Finds the cases reported at a citation: a journal from the dropdown, a year and a page.
 */
public class Search_By_Citation extends AppCompatActivity {
    SearchableSpinner journal_spin;
    EditText year_et, page_et;
    Button search_btn;
    ProgressDialog progressDialog;
    /**
     * The device's Wi-Fi address in dotted form, sent encoded as the ip parameter of both calls.
     */
    String ip;

    /**
     * The rows of the last search, read by Citation_List_Activity and Detail_Case_citation_Screen;
     * section_list_showC holds the same rows, in the same order, as list entries.
     */
    static ArrayList<Bookmark_Bean> data_citation = new ArrayList<>();
    static ArrayList<BeanFor_SearchResults> section_list_showC = new ArrayList<>();
    static String last_secC;

    ArrayList<JournalList_Bean> journal_list = new ArrayList<>();
    ArrayList<String> journal_names = new ArrayList<>();
    ArrayAdapter<String> journal_adap;

    /**
     * This is copied from MainActivity.url when the screen object is created, so a later change to
     * that field reaches only screens created afterwards.
     */
    String URL_c = MainActivity.url;
    String NAMESPACE_c = "eastlaw";
    String METHOD_NAME_journals = "GJrnl";
    /**
     * These names pair by index with the arguments given to execute, so the order of those values
     * must match this array.
     */
    String[] PARAMETERS_journals = {"consume", "acode", "ip", "loc", "Msg"};
    String METHOD_NAME_citation = "srchCitn";
    String[] PARAMETERS_citation = {"jrnl", "yr", "pg", "St", "Et", "consume", "acode", "ip", "loc", "Msg"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__by__citation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        journal_spin = findViewById(R.id.spin_journal);
        year_et = findViewById(R.id.citation_year_et);
        page_et = findViewById(R.id.citation_page_et);
        search_btn = findViewById(R.id.search_btn_in_search_by_citation);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait for a moment...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Because the dialog cannot be cancelled, the screen stays blocked until onPostExecute
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Retreiving...");

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // formatIpAddress turns the int from WifiInfo into dotted text such as 192.168.1.5.
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        // "Select Journal" at index 0 means nothing chosen, so journal_list is offset by one.
        journal_names.add("Select Journal");
        journal_adap = new ArrayAdapter<>(this, R.layout.spin_custom, journal_names);
        journal_spin.setAdapter(journal_adap);

        progressDialog.show();
        // This needs DashboardActivity.db_list to hold at least one entry, which goes unencoded as
        // consume. The four encoded values after it fill acode, ip, loc and Msg.
        new CallWebService_journals().execute(DashboardActivity.db_list.get(0), Encrypt("5555"), Encrypt(ip),
                Encrypt("hyderabad hyderchock"), Encrypt("hheloo"));

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int journal = journal_spin.getSelectedItemPosition();
                String year = year_et.getText().toString().trim();
                String page = page_et.getText().toString().trim();
                // Position 0 is the placeholder, so a value below 1 means no journal is chosen. If
                // the journal call failed, the placeholder is the only entry and every search is
                // refused here.
                if (journal < 1 || year.equals("") || page.equals("")) {
                    Toast.makeText(Search_By_Citation.this, "Select Journal, Year and Page", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.show();
                    // Both lists are emptied before the call, so the new rows replace the previous
                    // search instead of adding to it.
                    data_citation.clear();
                    section_list_showC.clear();
                    // For example, year 2015 and page 44 give "2015 <journal name> 44".
                    last_secC = year + " " + journal_names.get(journal) + " " + page;
                    // Spinner position 3 maps to journal_list.get(2), because the placeholder sits
                    // at 0.
                    new CallWebService_citation().execute(Encrypt(journal_list.get(journal - 1).getID()), Encrypt(year),
                            Encrypt(page), Encrypt("1"), Encrypt("100"), DashboardActivity.db_list.get(0), Encrypt("5555"),
                            Encrypt(ip), Encrypt("hyderabad hyderchock"), Encrypt("hheloo"));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    interface RowReader {
        void read(SoapObject row);
    }

    /**
     * Calls the service and hands each row of its DataSet answer (Result, diffgram, NewDataSet)
     * to the reader. Returns the row count as text, or "" when the call or the answer fails.
     */
    String readRows(String method_name, String[] parameter_names, String[] params, RowReader reader) {
        try {
            SoapObject request = new SoapObject(NAMESPACE_c, method_name);
            for (int i = 0; i < parameter_names.length; i++) {
                // params must be at least as long as parameter_names. A shorter array throws
                // inside the try, and the method then returns "".
                request.addProperty(parameter_names[i], params[i]);
            }
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // This is needed for .NET services, which expect the parameters qualified by the
            // method's namespace.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // The timeout is 150000 ms, which is 150 seconds. The SOAP action is the namespace, a
            // slash and the method name, for example eastlaw/GJrnl.
            new HttpTransportSE(URL_c, 150000).call(NAMESPACE_c + "/" + method_name, envelope);
            // Any missing level or unexpected type throws and lands in the catch, so the caller
            // gets the same result as for a network failure.
            SoapObject result = (SoapObject) ((SoapObject) envelope.bodyIn).getProperty(method_name + "Result");
            SoapObject rows = (SoapObject) ((SoapObject) result.getProperty("diffgram")).getProperty("NewDataSet");
            for (int i = 0; i < rows.getPropertyCount(); i++) {
                reader.read((SoapObject) rows.getProperty(i));
            }
            // The count goes back as text, so three rows give "3" and a call that worked but found
            // nothing still gives "0".
            return "" + rows.getPropertyCount();
        } catch (Exception e) {
            return "";
        }
    }

    /** A column of a row, or "Nothing" when the row has none. */
    static String column(SoapObject row, String name) {
        try {
            return row.getPropertyAsString(name);
        } catch (Exception e) {
            // The lookup throws for a column the row lacks, so the bean receives text instead of
            // the exception.
            return "Nothing";
        }
    }

    class CallWebService_journals extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // This runs on the background thread and adds one entry to journal_list per row, in
            // the service's order.
            return readRows(METHOD_NAME_journals, PARAMETERS_journals, params, new RowReader() {
                @Override
                public void read(SoapObject row) {
                    journal_list.add(new JournalList_Bean(column(row, "ID"), column(row, "JournalName"), column(row, "Active"),
                            column(row, "CreatedBy"), column(row, "CreatedOn"), column(row, "ModifiedBy"),
                            column(row, "ModifiedOn")));
                }
            });
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
            // After a failure the loop below still runs, over whatever rows were read before the
            // error.
            if (s.equals("")) {
                Toast.makeText(Search_By_Citation.this, "Error While Retrievieing", Toast.LENGTH_SHORT).show();
            }
            // Names are appended after the placeholder, so journal_names position n + 1 names
            // journal_list entry n.
            for (JournalList_Bean journal : journal_list) {
                journal_names.add(journal.getJournalName());
            }
            journal_adap.notifyDataSetChanged();
        }
    }

    class CallWebService_citation extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return readRows(METHOD_NAME_citation, PARAMETERS_citation, params, new RowReader() {
                @Override
                public void read(SoapObject row) {
                    // The Appeal column goes into the suit-number slot of Bookmark_Bean.
                    data_citation.add(new Bookmark_Bean(column(row, "ID"), column(row, "Court"), column(row, "JournalName"),
                            column(row, "Appeallant"), column(row, "Respondent"), column(row, "Appeal"), column(row, "JDate"),
                            column(row, "Citation"), column(row, "Result"), column(row, "CasePracticeArea"),
                            column(row, "CaseTaggedStatutes"), column(row, "CaseSummary"), column(row, "Judgment")));
                }
            });
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
            // This is the failure result from readRows. A call that succeeded but returned no rows
            // gives "Citation Not Found" instead.
            if (s.equals("")) {
                Toast.makeText(Search_By_Citation.this, "Error While Fetching", Toast.LENGTH_SHORT).show();
            } else if (data_citation.isEmpty()) {
                Toast.makeText(Search_By_Citation.this, "Citation Not Found", Toast.LENGTH_SHORT).show();
            } else {
                for (Bookmark_Bean b : data_citation) {
                    // Rows are built in the same order as data_citation. The last value is the
                    // year field as read now, when the answer arrives.
                    section_list_showC.add(new BeanFor_SearchResults(b.getId(), b.getAppeallant() + " VS " + b.getRespondant(),
                            b.getCitation(), b.getSuitno(), b.getDate(), b.getPractice_area(), b.getTagged_status(),
                            b.getCase_summary(), b.getCourtname(), year_et.getText().toString().trim()));
                }
                startActivity(new Intent(Search_By_Citation.this, Citation_List_Activity.class));
            }
        }
    }

    public String Encrypt(String text) {
        byte[] data = new byte[0];
        try {
            data = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        // Encodes the UTF-8 bytes as Base64; trim removes the line break that Base64.DEFAULT
        // appends at the end.
        return Base64.encodeToString(data, Base64.DEFAULT).trim();
    }
}
