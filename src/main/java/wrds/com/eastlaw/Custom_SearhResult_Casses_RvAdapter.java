/*
 * Shows case search results as expandable cards, and fetches one case's full details when the user
 * asks for them. The adapter binds each BeanFor_SearchResults to a card and lets a button show or
 * hide the summary. Either "view full" link sends a SOAP request on a background AsyncTask while a
 * blocking progress dialog is shown. A successful reply is parsed into the static detail_data2 and
 * Cases_Subsearch is opened. A failed reply shows a toast.
 */
package wrds.com.eastlaw;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * One adapter instance owns a single progress dialog and database helper, shared by every row.
 */
public class Custom_SearhResult_Casses_RvAdapter extends RecyclerView.Adapter<Custom_SearhResult_Casses_RvAdapter.MyViewHolder> {
    ArrayList<BeanFor_SearchResults> list;
    /**
     * Holds the index of the last row whose full view was asked for; -1 means none has been asked
     * for yet in this process.
     */
    public static int current_position = -1;
    Context context;
    /**
     * Static so that the parsed details outlive the AsyncTask that wrote them.
     */
    static Bookmark_Bean detail_data2;

    /**
     * Built once and reused for each request, so only one spinner exists however many rows are
     * tapped.
     */
    ProgressDialog progressDialog;

    Main_Database db;
    boolean on_off=false;


    /**
     * Read from MainActivity.url when the adapter is built, so a later change to that field does
     * not reach this instance.
     */
    String URL_ = MainActivity.url;
    /**
     * The parameter names below are sent in this fixed order, matching params[0] to params[5] in
     * doInBackground.
     */
    String NAMESPACE_ = "eastlaw";
    String METHOD_NAME_ = "stdt";
    String SOAP_ACTION_ = "eastlaw/stdt";
    String PARAMETER_NAME1_ = "sti";
    String PARAMETER_NAME2_ = "consume";
    String PARAMETER_NAME3_ = "acode";
    String PARAMETER_NAME4_ = "ip";
    String PARAMETER_NAME5_ = "loc";
    String PARAMETER_NAME6_ = "Msg";

    public Custom_SearhResult_Casses_RvAdapter(Context context, ArrayList<BeanFor_SearchResults> list) {
        this.list = list;
        this.context = context;

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait for a moment...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot dismiss the spinner before onPostExecute closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Retreiving...");

        db = new Main_Database(this.context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cases_result_rv, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The bean is taken from the shared list and edited in place, so the replacements below
        // persist into later binds of the same row.
        final BeanFor_SearchResults ob = list.get(position);


        // "anyType{}" is the text ksoap2 gives for an empty element, so each such field is shown
        // as "Nothing to show" instead; reported and dated are not checked.
        if (ob.getAppeal().equals("anyType{}")) {
            ob.setAppeal("Nothing to show");
        }
        if (ob.case_summary.equals("anyType{}")) {
            ob.setCase_summary("Nothing to show");
        }
        if (ob.getCase_name().equals("anyType{}")) {
            ob.setCase_name("Nothing to show");
        }
        if (ob.getTagged_status().equals("anyType{}")) {
            ob.setTagged_status("Nothing to show");
        }
        if (ob.getPractice_area().equals("anyType{}")) {
            ob.setPractice_area("Nothing to show");
        }

        holder.case_name.setText(ob.getCase_name());
        holder.reported.setText(ob.getReported());
        holder.appeal.setText(ob.getAppeal());
        // Practice area, tagged statutes and summary are rendered as HTML.
        holder.practice_area.setText(Html.fromHtml(ob.getPractice_area()));
        holder.dated.setText(ob.getDated());
        holder.tagged_status.setText(Html.fromHtml(ob.getTagged_status()));
        holder.case_summary.setText(Html.fromHtml(ob.getCase_summary()));


        // Resets the collapsed state on every bind, because a recycled holder may still show the
        // expanded state of another row.
        holder.case_summary.setVisibility(View.GONE);
        holder.view_full1.setVisibility(View.VISIBLE);
        holder.view_full2.setVisibility(View.GONE);

        // The toggle decides from the summary's current visibility, and moves the "view full" link
        // so it is always the one next to the visible content.
        holder.summary_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.case_summary.getVisibility() == View.VISIBLE){
                    holder.case_summary.setVisibility(View.GONE);
                    on_off=false;
                    holder.view_full2.setVisibility(View.GONE);
                    holder.view_full1.setVisibility(View.VISIBLE);
                }else {
                    holder.case_summary.setVisibility(View.VISIBLE);
                    holder.view_full1.setVisibility(View.GONE);
                    holder.view_full2.setVisibility(View.VISIBLE);
                    on_off=true;
                }

            }
        });

        // Both "view full" links run the same request, so either one opens the same detail screen.
        holder.view_full2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which row was opened before the request starts, using the position
                // captured when this holder was bound.
                current_position=position;
                progressDialog.show();

                // Picks the user id source: with a saved login row it is the first entry of
                // DashboardActivity.db_list, otherwise LoginActivity.uid_ecnrypt; in both cases it
                // is passed without further encoding.
                if (db.checkLogin_table()){
                    Log.i("NonEncrypted","id: "+ob.getCaseid()+" useriD: "+DashboardActivity.db_list.get(0)+" 5555"+" ip: "+DashboardActivity.ip+" Hello");
                    // Case id, the "5555" code, ip and location are Base64-encoded through
                    // Encrypt, while the user id and "Hello" go as they are.
                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()), DashboardActivity.db_list.get(0), Encrypt("5555"), Encrypt( DashboardActivity.ip), Encrypt("Hyderabad"), "Hello");

                }else{
                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()), LoginActivity.uid_ecnrypt, Encrypt("5555"), Encrypt( DashboardActivity.ip), Encrypt("Hyderabad"), "Hello");
                }
            }
        });


       // Same handler as view_full2.
       holder.view_full1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_position=position;
                progressDialog.show();

                if (db.checkLogin_table()){
                    Log.i("NonEncrypted","id: "+ob.getCaseid()+" useriD: "+DashboardActivity.db_list.get(0)+" 5555"+" ip: "+DashboardActivity.ip+" Hello");
                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()), DashboardActivity.db_list.get(0), Encrypt("5555"), Encrypt( DashboardActivity.ip), Encrypt("Hyderabad"), "Hello");

                }else{
                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()), LoginActivity.uid_ecnrypt, Encrypt("5555"), Encrypt( DashboardActivity.ip), Encrypt("Hyderabad"), "Hello");
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so changes to that list show only after the
        // adapter is notified.
        return list.size();
    }

    /**
     * Caches the card's views once per holder so that binding does not call findViewById again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView case_name, reported, appeal, dated, practice_area, tagged_status;
        Button summary_btn;
        TextView case_summary;
        TextView view_full2;
        TextView view_full1;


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




    // Base64-encodes the UTF-8 bytes of the given text (no real encryption).
    public String Encrypt(String abc){
        // If UTF-8 is not supported this stays empty, and the method then returns an empty string.
        byte[] data = new byte[0];
        try {
            data = abc.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        // Base64.DEFAULT ends the output with a newline, which trim removes; for example "5555" is
        // 4 bytes, which gives 8 characters including "==" padding. Longer input still keeps its
        // inner line breaks.
        return Base64.encodeToString(data, Base64.DEFAULT).trim();
    }



    /**
     * Runs the detail request off the main thread, and reports back on it with a non-empty string
     * for success or "" for failure.
     */
    class CallWebService_Srdt extends AsyncTask<String, Void, String> {
        @Override
        protected void onPostExecute(String s) {
            // The dialog is closed before branching, so the spinner also ends on the error path.
            progressDialog.dismiss();
            // Any exception in doInBackground leaves the result as "", so an empty string is the
            // only signal of failure.
            if (!s.equals("")) {
                progressDialog.dismiss();
                Intent i = new Intent(context,Cases_Subsearch.class);
                context.startActivity(i);

            } else {

                progressDialog.dismiss();
                Toast.makeText(context, "Error in Fetching Details", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Each field starts as "Nothing" so that a missing element still yields a usable
            // value.
            String cases_str = "", judgment = "Nothing", journal_name = "Nothing",
                    court = "Nothing", app = "Nothing", resp = "Nothing", practice_area = "Nothing", Appeal = "Nothing",
                    dated = "Nothing", casetagged_stat = "Nothing", citation = "Nothing", result = "Nothing";


            SoapObject request = new SoapObject(NAMESPACE_, METHOD_NAME_);
            request.addProperty(PARAMETER_NAME1_, params[0]);
            request.addProperty(PARAMETER_NAME2_, params[1]);
            request.addProperty(PARAMETER_NAME3_, params[2]);
            request.addProperty(PARAMETER_NAME4_, params[3]);
            request.addProperty(PARAMETER_NAME5_, params[4]);
            request.addProperty(PARAMETER_NAME6_, params[5]);

            // A SOAP 1.1 envelope with dotNet set, which makes ksoap2 qualify the parameters with
            // the namespace the way a .NET service expects.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            Log.d("asdfgh",request.toString());
            envelope.setOutputSoapObject(request);

            // The timeout is in milliseconds, so 150000 allows 150 seconds before the call fails.
            HttpTransportSE transport = new HttpTransportSE(URL_, 150000);
            try {
                transport.call(SOAP_ACTION_, envelope);
                // Walks the DataSet reply stdtResult, then diffgram, then NewDataSet, then Table.
                // A missing level throws and jumps to the outer catch, so nothing below runs.
                SoapObject response = (SoapObject) envelope.bodyIn;
                SoapObject stdtResult = (SoapObject) response.getProperty("stdtResult");
                SoapObject diffgram = (SoapObject) stdtResult.getProperty("diffgram");
                SoapObject newdataset = (SoapObject) diffgram.getProperty("NewDataSet");
                SoapObject table = (SoapObject) newdataset.getProperty("Table");

                // Each column is read in its own try, so one absent column falls back to "Nothing"
                // without losing the others.
                try {
                    casetagged_stat = table.getPropertyAsString("CaseTaggedStatutes");
                } catch (Exception e) {
                    casetagged_stat = "Nothing";
                }

                try {
                    court = table.getPropertyAsString("Court");
                } catch (Exception e) {
                    court = "Nothing";
                }


                try {
                    journal_name = table.getPropertyAsString("JournalName");
                } catch (Exception e) {
                    journal_name = "Nothing";
                }

                try {
                    app = table.getPropertyAsString("Appeallant");
                } catch (Exception e) {
                    app = "Nothing";
                }

                try {
                    resp = table.getPropertyAsString("Respondent");
                } catch (Exception e) {
                    resp = "Nothing";
                }

                try {
                    Appeal = table.getPropertyAsString("Appeal");
                } catch (Exception e) {
                    Appeal = "Nothing";
                }

                try {
                    dated = table.getPropertyAsString("JDate");
                } catch (Exception e) {
                    dated = "Nothing";
                }
                try {
                    citation = table.getPropertyAsString("Citation");
                } catch (Exception e) {
                    citation = "Nothing";
                }

                try {
                    result = table.getPropertyAsString("Result");
                } catch (Exception e) {
                    result = "Nothing";
                }
                try {
                    practice_area = table.getPropertyAsString("CasePracticeArea");
                } catch (Exception e) {
                    practice_area = "Nothing";
                }

                try {
                    judgment = table.getPropertyAsString("Judgment");
                } catch (Exception e) {
                    judgment = "Nothing";
                }

                // The first argument and the twelfth are empty strings, and the judgment text gets
                // a heading line in front of it.
                detail_data2 = new Bookmark_Bean("",court,journal_name,app,resp,Appeal,dated,citation,result,
                        practice_area,casetagged_stat,"","JUDGMENT: \n"+judgment);


                // Set only after every step above has succeeded, so a non-empty value means
                // detail_data2 was just filled.
                cases_str = response.toString();
            } catch (Exception e) {
                // The error is logged and swallowed, so the empty cases_str carries the failure to
                // onPostExecute.
                Log.i("errortty", "" + e.getMessage());
            }
            return cases_str;
        }
    }


}
