/*
 * Lists judgment cases and, when a row's "view full" link is tapped, fetches that case's details
 * from a SOAP service on an AsyncTask. The tap shows a shared progress dialog and starts
 * CallWebService_Srdt with six arguments. doInBackground parses the reply into the static
 * detail_data. onPostExecute then dismisses the dialog and either opens
 * Latest_Judgment_Detail_Show or shows an error toast. Success is signalled only by a non-empty
 * return string, which is set after detail_data has been filled.
 */
package wrds.com.eastlaw;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CustomCases_RecyleviewAdapter extends RecyclerView.Adapter<CustomCases_RecyleviewAdapter.MyViewHolder>
{

    Context context;
    ArrayList<JudgmentCasses_Ban> list;
    ProgressDialog progressDialog ;
    /**
     * Static, so it can be reached without an adapter instance; a successful fetch replaces it,
     * and a failed fetch leaves it unchanged.
     */
    static Detail_judgment_search_bean detail_data;
    static int position_for_latest_judgements = -1;


    //String Elements for Web Services
    String URL_ = MainActivity.url;
    String NAMESPACE_ = "eastlaw";
    String METHOD_NAME_ = "stdt";
    String SOAP_ACTION_ = "eastlaw/stdt";
    /**
     * doInBackground adds the six names in this order, matching them by position to params[0]
     * through params[5] of execute.
     */
    String PARAMETER_NAME1_ = "sti";   //Case ID
    String PARAMETER_NAME2_ = "consume";
    String PARAMETER_NAME3_ = "acode";
    String PARAMETER_NAME4_ = "ip";
    String PARAMETER_NAME5_ = "loc";
    String PARAMETER_NAME6_ = "Msg";
    ArrayList<String> name_ = new ArrayList<>();
    ArrayList<String> value_ = new ArrayList<>();

    Main_Database db;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView case_title ,case_court ,date ,law, view_full ;
        public MyViewHolder(View view)
        {
            super(view);
            case_title = view.findViewById(R.id.case_title);
            case_court = view.findViewById(R.id.case_courts);
            date = view.findViewById(R.id.case_date);
            law = view.findViewById(R.id.caelaw_get);
            view_full = view.findViewById(R.id.view_full__);
        }
    }

    public CustomCases_RecyleviewAdapter(Context context,  ArrayList<JudgmentCasses_Ban> list)
    {
        this.list = list;
        this.context = context;
        // One dialog is built per adapter and reused for every tap; because it is not cancelable,
        // it stays up until onPostExecute dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait for a moment...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Retreiving...");
        // The database is opened here so that each tap can call checkLogin_table to choose where
        // the user id comes from.
        db = new Main_Database(this.context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customlayout_judgments_cases, parent, false);
        return new MyViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        final JudgmentCasses_Ban ob = list.get(position);

        // Only the law field gets a placeholder check here, and it ignores case. The "N/A" is
        // written back into the bean, so it persists.
        if (ob.getLaw().equalsIgnoreCase("anyType{}"))
        {
            ob.setLaw("N/A");
        }

        holder.case_title.setText(Html.fromHtml(ob.getCase_title()));
        holder.case_court.setText(Html.fromHtml(ob.getCase_court()));
        holder.date.setText(Html.fromHtml(ob.getDate()));
        holder.law.setText(Html.fromHtml(ob.getLaw()));

        holder.view_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                progressDialog.show(); //progress dialog

                // In both branches the second argument is passed as it is, while the case id, the
                // code, the ip and the location go through Encrypt; the last argument is sent
                // unencoded.
                if (db.checkLogin_table())
                {
                    // if true, use the first entry of the dashboard's user list
                    new CallWebService_Srdt().execute(Encrypt(ob.getId()), DashboardActivity.db_list.get(0), Encrypt("5555"), Encrypt(DashboardActivity.ip), Encrypt("Hyderabad"), "Hello");
                } else {
                    // otherwise use the id from the login screen
                    new CallWebService_Srdt().execute(Encrypt(ob.getId()), LoginActivity.uid_ecnrypt, Encrypt("5555"), Encrypt(DashboardActivity.ip), Encrypt("Hyderabad"), "Hello");
                }



            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CallWebService_Srdt extends AsyncTask<String, Void ,String >
    {
        @Override
        protected void onPostExecute(String response)
        {
            // doInBackground returns an empty string on any failure, so that is the only error
            // signal; both branches dismiss the dialog.
            if(!response.equals(""))
            {
                //Dismiss progress dialog
                progressDialog.dismiss();

                //Take the user to Latest_Judgment_Detail_Show activity
                Intent i = new Intent(context, Latest_Judgment_Detail_Show.class);
                // Nothing is put in the intent; the screen starts after doInBackground has already
                // set detail_data.
                context.startActivity(i);
            }

            else
            {
                progressDialog.dismiss();
                Toast.makeText(context, "Error in Fetching Details", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(String... params)
        {
            String Search_Result = "";
            SoapObject request = new SoapObject(NAMESPACE_, METHOD_NAME_);

            request.addProperty(PARAMETER_NAME1_, params[0]);
            request.addProperty(PARAMETER_NAME2_, params[1]);
            request.addProperty(PARAMETER_NAME3_, params[2]);
            request.addProperty(PARAMETER_NAME4_, params[3]);
            request.addProperty(PARAMETER_NAME5_, params[4]);
            request.addProperty(PARAMETER_NAME6_, params[5]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // The second argument is the timeout in milliseconds, so the call may block for up to
            // 150 seconds.
            HttpTransportSE httpTransportSE = new HttpTransportSE(URL_, 150000);

            try
            {
                httpTransportSE.call(SOAP_ACTION_, envelope);
                SoapObject responsebody = (SoapObject) envelope.bodyIn;

                // The reply is walked through stdtResult, diffgram, NewDataSet and Table; if the
                // call fails or any of these lookups or casts throws, the outer catch leaves
                // Search_Result as "".
                SoapObject stdtResult = (SoapObject) responsebody.getProperty("stdtResult");
                SoapObject diffgram = (SoapObject) stdtResult.getProperty("diffgram");
                SoapObject newdataset = (SoapObject) diffgram.getProperty("NewDataSet");
                SoapObject table = (SoapObject) newdataset.getProperty("Table");

                String c_statts = "";
                // Each column is read in its own try, so a missing column leaves just that value
                // as "" and the parse goes on. For example, a reply without CaseTaggedStatutes
                // still yields a bean, with c_statts set to "".
                try {
                    c_statts = table.getPropertyAsString("CaseTaggedStatutes");
                }catch (Exception e){}

                String court = "";
                try {
                    court = table.getPropertyAsString("Court");
                }catch (Exception e){}

                String journal_Name = "";
                try {
                    journal_Name = table.getPropertyAsString("JournalName");
                }catch (Exception e){}

                String appellant = "";
                try {
                    appellant = table.getPropertyAsString("Appeallant");
                }catch (Exception e){}

                String respondent = "";
                try {
                    respondent = table.getPropertyAsString("Respondent");
                }catch (Exception e){}

                String appeal ="";
                try {
                    appeal = table.getPropertyAsString("Appeal");
                }catch (Exception e){}

                String jdate = "";
                try {
                    jdate = table.getPropertyAsString("JDate");
                }catch (Exception e){}

                String citation = "";
                try {
                    citation = table.getPropertyAsString("Citation");
                }catch (Exception e){}
                String result = "";
                try {
                    result = table.getPropertyAsString("Result");
                }catch (Exception e){}

                String case_PracticeArea = "";
                try {
                    case_PracticeArea = table.getPropertyAsString("CasePracticeArea");
                }catch (Exception e){}

                String judgment = "";
                try {
                    judgment = table.getPropertyAsString("Judgment");
                }catch (Exception e){}

                // An empty practice area is stored as the literal "Nothing", while other empty
                // columns stay "".
                if(!case_PracticeArea.equals("")) {
                    detail_data = new Detail_judgment_search_bean(court, journal_Name, appellant, respondent, appeal, jdate, citation, result, case_PracticeArea, c_statts, judgment);
                }
                else
                {
                    detail_data = new Detail_judgment_search_bean(court, journal_Name, appellant, respondent, appeal, jdate, citation, result, "Nothing", c_statts, judgment);
                }

                // The table's text is used only as a non-empty marker of success; onPostExecute
                // does not read its content.
                Search_Result = table.toString();

            } catch (Exception e)
            {
            }
            return Search_Result;
        }
    }

    /**
     * Base64-encodes the UTF-8 bytes of msg with Base64.DEFAULT and trims the result. DEFAULT
     * appends a trailing newline and wraps long output, and trim removes only the outer
     * whitespace, so "abc" gives "YWJj". UTF-8 is a standard charset, so the catch is not expected
     * to run; if it did, data would stay empty and "" would be returned.
     */
    public String Encrypt(String msg)
    {
        byte[] data = new byte[0];
        try {
            data = msg.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            e.getMessage();
        }
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        return base64.trim();
    }

    public String Decrypt(String msg)
    {
        // Reverses Encrypt by Base64-decoding msg and reading the bytes as UTF-8, then trimming;
        // for example, "YWJj" yields "abc".
        byte[] data = Base64.decode(msg, Base64.DEFAULT);
        String text = null;
        try {
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        return text.trim();
    }
}
