/*
 * Lists case search results in a RecyclerView and fetches one case's full details from a SOAP
 * service when the user asks for them. onBindViewHolder fills each row and wires its buttons: the
 * summary button shows or hides the summary in place, and either "view full" link records the row,
 * shows the progress dialog and starts CallWebService_Srdt. That task calls the service off the UI
 * thread, stores the parsed fields in the static detail_data, and then onPostExecute dismisses the
 * dialog and opens Section_Detail_Activity or shows an error toast. detail_data is assigned before
 * the activity starts, so the new screen can read it from this class.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Section_Rv_Adpater_list extends RecyclerView.Adapter<Section_Rv_Adpater_list.MyViewHolder> {

    /**
     * The adapter holds this reference, so the text fixes made in onBindViewHolder change the
     * beans in the caller's list.
     */
    ArrayList<BeanFor_SearchResults> list;
    Context context;
    /**
     * One dialog is shared by every row; it is shown by the link handlers and dismissed only in
     * onPostExecute.
     */
    ProgressDialog progressDialog;
    Main_Database db;

    /**
     * Static and set to the adapter position of the last row whose "view full" link was tapped; -1
     * means none has been tapped yet.
     */
    public static int current_position = -1;

    /**
     * Copied from MainActivity.url when the adapter is created, so a later change to that field
     * does not reach this adapter.
     */
    String URL_ = MainActivity.url;
    String NAMESPACE_ = "eastlaw";
    String METHOD_NAME_ = "stdt";
    String SOAP_ACTION_ = "eastlaw/stdt";

    /**
     * Static so the detail screen can read the last fetched case; each successful call replaces
     * it.
     */
    static Bookmark_Bean detail_data;

    boolean on_off = false;
    /**
     * The six parameter names are sent in this order, matching the order of the execute()
     * arguments.
     */
    String PARAMETER_NAME1_ = "sti";
    String PARAMETER_NAME2_ = "consume";
    String PARAMETER_NAME3_ = "acode";
    String PARAMETER_NAME4_ = "ip";
    String PARAMETER_NAME5_ = "loc";
    String PARAMETER_NAME6_ = "Msg";

    public Section_Rv_Adpater_list (Context context , ArrayList<BeanFor_SearchResults> list){

        this.list = list;
        this.context = context;

        // The dialog cannot be cancelled, so it stays up until the background task finishes and
        // onPostExecute dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait for a moment...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Retreiving...");

        db=new Main_Database(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View cases_section_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cases_result_rv,parent,false);

        return new MyViewHolder(cases_section_view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Fields equal to "anyType{}", the text the SOAP layer leaves for an empty element, are
        // replaced in the bean itself, so the check only matters on the first bind.
        final BeanFor_SearchResults ob = list.get(position);

        if(ob.getAppeal().equals("anyType{}")){
            ob.setAppeal("Nothing to show");
        }
        if(ob.case_summary.equals("anyType{}")){
            ob.setCase_summary("Nothing to show");
        }
        if(ob.getCase_name().equals("anyType{}")){
            ob.setCase_name("Nothing to show");
        }
        if(ob.getTagged_status().equals("anyType{}")){
            ob.setTagged_status("Nothing to show");
        }
        if(ob.getPractice_area().equals("anyType{}")){
            ob.setPractice_area("Nothing to show");
        }


        holder.case_name.setText(ob.getCase_name());
        holder.reported.setText(ob.getReported());
        holder.appeal.setText(ob.getAppeal());
        holder.practice_area.setText(Html.fromHtml(ob.getPractice_area()));
        holder.dated.setText(ob.getDated());
        holder.tagged_status.setText(Html.fromHtml(ob.getTagged_status()));
        holder.case_summary.setText(Html.fromHtml(ob.getCase_summary() ));

        // Views are recycled, so every bind sets the summary back to collapsed; otherwise a reused
        // row could open showing the summary from another case.
        holder.case_summary.setVisibility(TextView.GONE);
        holder.view_full1.setVisibility(TextView.VISIBLE);
        holder.view_full2.setVisibility(TextView.GONE);

        holder.summary_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary's visibility decides which link shows: view_full1 while the summary
                // is collapsed and view_full2 while it is expanded.
                if (holder.case_summary.getVisibility() == TextView.VISIBLE){
                    holder.case_summary.setVisibility(TextView.GONE);
                    on_off=false;
                    holder.view_full2.setVisibility(TextView.GONE);
                    holder.view_full1.setVisibility(TextView.VISIBLE);
                }
                else{
                    holder.case_summary.setVisibility(TextView.VISIBLE);
                    holder.view_full1.setVisibility(TextView.GONE);
                    holder.view_full2.setVisibility(TextView.VISIBLE);
                    on_off = true;
                }
            }
        });

        holder.view_full2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured when the row was bound, not read again when the
                // click happens.
                current_position=position;
                progressDialog.show();

                // The user id comes from DashboardActivity.db_list when checkLogin_table() is
                // true, and otherwise from LoginActivity.uid_ecnrypt. Every argument except the
                // user id and the last one is passed through Encrypt first.
                if (db.checkLogin_table()){

                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()), DashboardActivity.db_list.get(0), Encrypt("5555"), Encrypt(DashboardActivity.ip), Encrypt("Hyderabad"), "Hello");

                }else{

                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()), LoginActivity.uid_ecnrypt, Encrypt("5555"), Encrypt(DashboardActivity.ip), Encrypt("Hyderabad"), "Hello");
                }

            }
        });

        // Does the same as the view_full2 handler, so the fetch can start whether or not the
        // summary is open.
        holder.view_full1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_position=position;
                progressDialog.show();

                if (db.checkLogin_table()){

                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()), DashboardActivity.db_list.get(0), Encrypt("5555"), Encrypt(DashboardActivity.ip), Encrypt("Hyderabad"), "Hello");

                }else{

                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()), LoginActivity.uid_ecnrypt, Encrypt("5555"), Encrypt(DashboardActivity.ip), Encrypt("Hyderabad"), "Hello");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row's views once, so binding only sets their text and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView appeal, dated, reported, case_name, practice_area, tagged_status;
        Button summary_btn;
        TextView case_summary;
        TextView view_full1,view_full2;

        public MyViewHolder(View itemView) {
            super(itemView);

            case_name = itemView.findViewById(R.id.cases_name);
            reported = itemView.findViewById(R.id.get_reporter);
            appeal = itemView.findViewById(R.id.get_appeal);
            dated = itemView.findViewById(R.id.get_dated);
            practice_area = itemView.findViewById(R.id.get_practicearea);
            tagged_status = itemView.findViewById(R.id.get_tagged_status);
            summary_btn = itemView.findViewById(R.id.show_case_summary_btn);
            case_summary = itemView.findViewById(R.id.get_casesummary_tv);
            view_full2 = itemView.findViewById(R.id.view_full_tv2);
            view_full1 = itemView.findViewById(R.id.view_full_tv1);
        }

    }

    /**
     * Returns the Base64 of the key's UTF-8 bytes, with the newline that Base64.DEFAULT adds
     * removed by trim(). For example, "ab" gives "YWI=". If encoding failed, enc would stay empty
     * and the result would be "". A null key throws a NullPointerException on the calling thread.
     */
    public String Encrypt(String key){
        byte[] enc = new byte[0];
        try {
            enc = key.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        return Base64.encodeToString(enc, Base64.DEFAULT).trim();
    }

    class CallWebService_Srdt extends AsyncTask<String ,Void ,String> {

        @Override
        protected String doInBackground(String... strings) {

            // Each field starts as "Nothing" and keeps that value if its column is missing from
            // the returned row.
            String Court = "Nothing";
            String JournalName="Nothing" ;
            String Appeallant="Nothing" ;
            String Respondent ="Nothing";
            String Appeal="Nothing" ;
            String JDate="Nothing" ;
            String Citation ="Nothing" ;
            String Value ="Nothing";
            String Judgment="Nothing" ;
            String Practice_area="Nothing" ;
            String Case_Tagged_Statutes="Nothing";

            SoapObject request = new SoapObject(NAMESPACE_, METHOD_NAME_);
            request.addProperty(PARAMETER_NAME1_, strings[0]);
            request.addProperty(PARAMETER_NAME2_, strings[1]);
            request.addProperty(PARAMETER_NAME3_, strings[2]);
            request.addProperty(PARAMETER_NAME4_, strings[3]);
            request.addProperty(PARAMETER_NAME5_, strings[4]);
            request.addProperty(PARAMETER_NAME6_, strings[5]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // The transport timeout is 150000 ms, which is 150 seconds.
            HttpTransportSE transport = new HttpTransportSE(URL_, 150000);
            try {

                // If the call or any step of the stdtResult → diffgram → NewDataSet → Table path
                // fails, the outer catch returns "" and onPostExecute shows the error toast.
                transport.call(SOAP_ACTION_, envelope);
                // First row of the DataSet returned by the .NET service
                SoapObject response = (SoapObject) envelope.bodyIn;
                SoapObject result = (SoapObject) response.getProperty("stdtResult");
                SoapObject diffgram = (SoapObject) result.getProperty("diffgram");
                SoapObject newdataset = (SoapObject) diffgram.getProperty("NewDataSet");
                SoapObject table = (SoapObject) newdataset.getProperty("Table");


                // Each column is read in its own try, so one missing column does not lose the
                // others.
                try {
                    Case_Tagged_Statutes = table.getPropertyAsString("CaseTaggedStatutes");
                }catch (Exception e){}

                try {
                    Court = table.getPropertyAsString("Court");
                }catch (Exception e){}

                try {
                    JournalName = table.getPropertyAsString("JournalName");
                }catch (Exception e){}

                try {
                    Appeallant = table.getPropertyAsString("Appeallant");
                }catch (Exception e){}

                try {
                    Respondent = table.getPropertyAsString("Respondent");
                }catch (Exception e){}

                try {
                    Appeal = table.getPropertyAsString("Appeal");
                }catch (Exception e){}

                try {
                    JDate = table.getPropertyAsString("JDate");
                }catch (Exception e){}

                try {
                    Citation = table.getPropertyAsString("Citation");
                }catch (Exception e){}


                try {
                    Value = table.getPropertyAsString("Result");
                }catch (Exception e){}

                try {
                    Practice_area = table.getPropertyAsString("CasePracticeArea");
                }catch (Exception e){}

                try {
                    Judgment = table.getPropertyAsString("Judgment");
                }catch (Exception e){}

                // Built before returning, so the detail activity started in onPostExecute can read
                // these values.
                Section_Rv_Adpater_list.detail_data = new Bookmark_Bean("",Court,JournalName,Appeallant,Respondent,Appeal,JDate,Citation,Value,Practice_area,Case_Tagged_Statutes,"",Judgment);

                // The row's text is returned only as a non-empty success marker; onPostExecute
                // checks it against "" and uses it for nothing else.
                return table.toString();

            } catch (Exception e) {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String o) {

            // The dialog is dismissed on both branches, so the blocking spinner never stays up
            // after the call ends.
            if (!o.equals("")) {

                progressDialog.dismiss();
                context.startActivity(new Intent(context,Section_Detail_Activity.class));

            }else{
                progressDialog.dismiss();
                Toast.makeText(context, "Error in Fetching Details", Toast.LENGTH_SHORT).show();
            }

        }
    }


}
