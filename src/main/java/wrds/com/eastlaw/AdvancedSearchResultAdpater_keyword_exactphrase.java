/*
 * Lists advanced-search case results in a RecyclerView and, when a row's case name or either "view
 * full" label is tapped, fetches that case's full record from a SOAP service on a background
 * thread. onBindViewHolder fills each row from a BeanFor_SearchResults and wires the click
 * listeners. Each click shows the shared progress dialog and starts a CallWebService_Srdt task
 * with arguments encoded by Encrypt. The task stores the parsed record in the static detail_data,
 * then onPostExecute dismisses the dialog and either opens Casses_SubSearch2 or shows an error
 * toast. current_position and detail_data are static, so they keep the last tapped row and record
 * across adapter instances.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AdvancedSearchResultAdpater_keyword_exactphrase extends RecyclerView.Adapter<AdvancedSearchResultAdpater_keyword_exactphrase.MyViewHolder>{

    /**
     * Built once per adapter and not cancelable, so it stays up until onPostExecute dismisses it,
     * whether the request succeeded or failed.
     */
    private ProgressDialog progressDialog;
    /**
     * Rows are read from this list by index, and getItemCount reports its size.
     */
    ArrayList<BeanFor_SearchResults> list ;
    Context context;
    /**
     * Set to the tapped row's position before each request, and -1 until the first tap.
     */
    public static  int current_position =-1;
    /**
     * Filled by the background task just before the detail screen is started; being static, it
     * outlives both the task and the adapter.
     */
    static Bookmark_Bean detail_data;
    private boolean on_off = false;

    /**
     * Endpoint, namespace, method and action for the detail call; the six parameter names below
     * are paired in order with the six task arguments.
     */
    private String URL_ = MainActivity.url;
    private  String NAMESPACE_ = "eastlaw";
    private  String METHOD_NAME_ = "stdt";
    private  String SOAP_ACTION_ ="eastlaw/stdt";
    private  String PARAMETER_NAME1_= "sti";
    private  String PARAMETER_NAME2_= "consume";
    private  String PARAMETER_NAME3_= "acode";
    private  String PARAMETER_NAME4_="ip";
    private  String PARAMETER_NAME5_="loc";
    private  String PARAMETER_NAME6_="Msg";
    private Main_Database db;

    public AdvancedSearchResultAdpater_keyword_exactphrase(Context context,ArrayList<BeanFor_SearchResults>list){

        this.list=list;
        this.context=context;

        progressDialog =  new ProgressDialog(context);
        progressDialog.setTitle("Please wait for a moment...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Retreiving...");
        db = new Main_Database(this.context);
    }

    /**
     * Holds one row's views, looked up once from custom_cases_result_rv so that binding does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView case_name,reported,appeal,practice_area,dated,tagged_status;
        Button summary_btn;
        TextView case_summary,view_full2,view_full1;
        RelativeLayout r;
        public MyViewHolder(View v){
            super(v);
            case_name = v.findViewById(R.id.cases_name);
            r=v.findViewById(R.id.main_relate_);
            reported = v.findViewById(R.id.get_reporter);
            appeal=v.findViewById(R.id.get_appeal);
            dated = v.findViewById(R.id.get_dated);
            practice_area =v.findViewById(R.id.get_practicearea);
            tagged_status =v.findViewById(R.id.get_tagged_status);
            summary_btn = v.findViewById(R.id.show_case_summary_btn);
            case_summary = v.findViewById(R.id.get_casesummary_tv);
            view_full2=v.findViewById(R.id.view_full_tv2);
            view_full1=v.findViewById(R.id.view_full_tv1);
        }

    }

    @Override
    public AdvancedSearchResultAdpater_keyword_exactphrase.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cases_result_rv,parent,false);
        return new AdvancedSearchResultAdpater_keyword_exactphrase.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdvancedSearchResultAdpater_keyword_exactphrase.MyViewHolder holder, final int position) {

        // Fields equal to the literal "anyType{}" are replaced in the bean itself with "Nothing to
        // show", so the change stays in the list; reported, dated and caseid are not checked.
        final BeanFor_SearchResults ob = list.get(position);
        if(ob.getAppeal().equals("anyType{}"))
        {
            ob.setAppeal("Nothing to show");
        }
        if(ob.case_summary.equals("anyType{}"))
        {
            ob.setCase_summary("Nothing to show");
        }
        if(ob.getCase_name().equals("anyType{}"))
        {
            ob.setCase_name("Nothing to show");
        }
        if(ob.getTagged_status().equals("anyType{}"))
        {
            ob.setTagged_status("Nothing to show");
        }
        if(ob.getPractice_area().equals("anyType{}"))
        {
            ob.setPractice_area("Nothing to show");
        }


        holder.case_name.setText(ob.getCase_name());
        holder.reported.setText(ob.getReported());
        holder.appeal.setText(ob.getAppeal());
        // Practice area, tagged status and summary are parsed as HTML, while the other fields are
        // shown as plain text.
        holder.practice_area.setText(Html.fromHtml(ob.getPractice_area()));
        holder.dated.setText(ob.getDated());
        holder.tagged_status.setText(Html.fromHtml(ob.getTagged_status()));
        holder.case_summary.setText(Html.fromHtml(ob.getCase_summary()));
        // Every bind resets the row to collapsed (summary hidden, view_full1 shown, view_full2
        // hidden), so a recycled holder does not keep another row's expanded state.
        holder.case_summary.setVisibility(View.GONE);
        holder.view_full1.setVisibility(View.VISIBLE);
        holder.view_full2.setVisibility(View.GONE);
        holder.summary_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the summary: view_full1 is shown while it is collapsed and view_full2
                // while it is expanded, and both labels start the same detail request.
                if (holder.case_summary.getVisibility() == View.VISIBLE){
                    holder.case_summary.setVisibility(View.GONE);
                    on_off=false;
                    holder.view_full2.setVisibility(View.GONE);
                    holder.view_full1.setVisibility(View.VISIBLE);

                }else{
                    holder.case_summary.setVisibility(View.VISIBLE);
                    holder.view_full1.setVisibility(View.GONE);
                    holder.view_full2.setVisibility(View.VISIBLE);
                    on_off=true;
                }
            }
        });

        holder.view_full2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the value recorded here is the
                // row's position at bind time.
                current_position=position;
                progressDialog.show();

                // When checkLogin_table returns true, the user id comes from
                // DashboardActivity.db_list.get(0), otherwise from LoginActivity.uid_ecnrypt, and
                // either is passed unchanged. caseid, "5555", ip and "Hyderabad" go through
                // Encrypt, while "Hello" is sent as it is.
                if(db.checkLogin_table())
                {
                    new AdvancedSearchResultAdpater_keyword_exactphrase.CallWebService_Srdt().execute(Encrypt(ob.getCaseid()),DashboardActivity.db_list.get(0),Encrypt("5555"),Encrypt(DashboardActivity.ip),Encrypt("Hyderabad"),"Hello");
                }
                else
                {
                    new AdvancedSearchResultAdpater_keyword_exactphrase.CallWebService_Srdt().execute(Encrypt(ob.getCaseid()),LoginActivity.uid_ecnrypt,Encrypt("5555"),Encrypt(DashboardActivity.ip),Encrypt("Hyderabad"),"Hello");

                }
            }
        });
        holder.view_full1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request as the view_full2 handler, including the choice of user id.
                current_position=position;
                progressDialog.show();

                if(db.checkLogin_table())
                {
                    new AdvancedSearchResultAdpater_keyword_exactphrase.CallWebService_Srdt().execute(Encrypt(ob.getCaseid()),DashboardActivity.db_list.get(0),Encrypt("5555"),Encrypt(DashboardActivity.ip),Encrypt("Hyderabad"),"Hello");
                }
                else
                {
                    new AdvancedSearchResultAdpater_keyword_exactphrase.CallWebService_Srdt().execute(Encrypt(ob.getCaseid()),LoginActivity.uid_ecnrypt,Encrypt("5555"),Encrypt(DashboardActivity.ip),Encrypt("Hyderabad"),"Hello");

                }
            }
        });

        holder.case_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the case name starts the same detail request as the two "view full"
                // labels.
                current_position=position;
                progressDialog.show();

                if(db.checkLogin_table())
                {
                    new AdvancedSearchResultAdpater_keyword_exactphrase.CallWebService_Srdt().execute(Encrypt(ob.getCaseid()),DashboardActivity.db_list.get(0),Encrypt("5555"),Encrypt(DashboardActivity.ip),Encrypt("Hyderabad"),"Hello");
                }
                else
                {
                    new AdvancedSearchResultAdpater_keyword_exactphrase.CallWebService_Srdt().execute(Encrypt(ob.getCaseid()),LoginActivity.uid_ecnrypt,Encrypt("5555"),Encrypt(DashboardActivity.ip),Encrypt("Hyderabad"),"Hello");

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Runs one detail request per execute call: doInBackground returns an empty string on any
     * failure and the Table text on success, and onPostExecute branches on that.
     */
    class CallWebService_Srdt extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String s) {
            // A non-empty result means detail_data was just set, so the detail screen can be
            // opened; an empty one only closes the dialog and shows a toast.
            if(!s.equals(""))
            {
                progressDialog.dismiss();
                context.startActivity(new Intent(context, Casses_SubSearch2.class));
            }
            else
            {
                progressDialog.dismiss();
                Toast.makeText(context, "Error in Fetching Details", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(String... param) {

            // Arguments must arrive in this order and number, and fewer than six throw
            // ArrayIndexOutOfBoundsException on the background thread.
            String caseid = param[0];
            String uid = param[1];
            String login_key = param[2];
            String ip = param[3];
            String loc = param[4];
            String msg = param[5];
            // Each field starts as "Nothing", so a missing column still yields a filled
            // Bookmark_Bean.
            String tagged_status_s = "Nothing";
            String court_s = "Nothing";
            String get_journal_name_s = "Nothing";
            String case_name_1_s = "Nothing";
            String case_name_2_s = "Nothing";
            String appealed_s = "Nothing";
            String dated_s = "Nothing";
            String reported_s = "Nothing";
            String result_s ="Nothing";
            String practice_area_s ="Nothing";
            String judgement_s = "Nothing";

            SoapObject request = new SoapObject(NAMESPACE_, METHOD_NAME_);

            request.addProperty(PARAMETER_NAME1_,caseid);
            request.addProperty(PARAMETER_NAME2_,uid);
            request.addProperty(PARAMETER_NAME3_,login_key);
            request.addProperty(PARAMETER_NAME4_,ip);
            request.addProperty(PARAMETER_NAME5_,loc);
            request.addProperty(PARAMETER_NAME6_,msg);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // The timeout is given in milliseconds: 150000 ms is 150 seconds.
            HttpTransportSE httpTransport = new HttpTransportSE(URL_,150000);

            SoapObject table;
            try {
                httpTransport.call(SOAP_ACTION_, envelope);
                // Walks stdtResult, then diffgram, NewDataSet and Table; a network error, a
                // missing level or a failed cast all land in the catch and return "".
                SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
                SoapObject stdtResult = (SoapObject)resultsRequestSOAP.getProperty("stdtResult");
                SoapObject diffgram = (SoapObject)stdtResult.getProperty("diffgram");
                SoapObject newdataset = (SoapObject)diffgram.getProperty("NewDataSet");
                table = (SoapObject)newdataset.getProperty("Table");
            } catch (Exception e) {
                return "";
            }

            // each field is read on its own; a missing one keeps "Nothing"
            try { tagged_status_s = table.getPropertyAsString("CaseTaggedStatutes"); } catch (Exception r) { }
            try { court_s = table.getPropertyAsString("Court"); } catch (Exception r) { }
            try { get_journal_name_s = table.getPropertyAsString("JournalName"); } catch (Exception r) { }
            try { case_name_1_s= table.getPropertyAsString("Appeallant"); } catch (Exception r) { }
            try { case_name_2_s= table.getPropertyAsString("Respondent"); } catch (Exception r) { }
            try { appealed_s = table.getPropertyAsString("Appeal"); } catch (Exception r) { }
            try { dated_s = table.getPropertyAsString("JDate"); } catch (Exception r) { }
            try { reported_s = table.getPropertyAsString("Citation"); } catch (Exception r) { }
            try { result_s = table.getPropertyAsString("Result"); } catch (Exception r) { }
            try { practice_area_s = table.getPropertyAsString("CasePracticeArea"); } catch (Exception r) { }
            try { judgement_s = table.getPropertyAsString("Judgment"); } catch (Exception r) { }

            try {
                // The first and twelfth constructor slots get empty strings, and the rest follow
                // the order of the reads above. Returning table.toString(), which is non-empty,
                // signals success to onPostExecute.
                detail_data = new Bookmark_Bean("",court_s,get_journal_name_s,case_name_1_s,case_name_2_s,appealed_s,dated_s,reported_s,result_s,practice_area_s,tagged_status_s,"",judgement_s);
                return table.toString();
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Encodes the UTF-8 bytes of s as Base64 and trims the trailing line break that Base64.DEFAULT
     * adds; for example "ab" gives "YWI=". Only the ends are trimmed, so a long input keeps the
     * breaks DEFAULT inserts every 76 characters. If the charset lookup threw, b1 would stay empty
     * and the result would be "".
     */
    public String Encrypt(String s)
    {
        byte[] b1 = new byte[0];
        try {
            b1 = s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        return (Base64.encodeToString(b1,Base64.DEFAULT)).trim();
    }
}
