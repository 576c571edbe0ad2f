/*
 * Binds each search-within case result to a row card with a collapsible summary, and fetches the
 * case's full details over SOAP when a row's view-full text is tapped. onBindViewHolder fills the
 * row from the shared list and wires its listeners. A tap shows the shared progress dialog and
 * starts CallWebService_Srdt. Its background step calls the stdt method and copies the first
 * result table into the static detail_data. Its UI step then opens SearchWithin_Detail_Activity or
 * shows an error toast, and detail_data is always assigned before a non-empty result lets that
 * activity start.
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

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SectionWithin_Rv_Adpater_list extends RecyclerView.Adapter<SectionWithin_Rv_Adpater_list.MyViewHolder> {


    /**
     * Backing list, passed in by the caller and held by reference; onBindViewHolder writes
     * replacement text back into its beans.
     */
    ArrayList<SearchWithin_CustomSearch_Bean> list;
    Context context;
    boolean on_off =false;
    /**
     * One dialog shared by every row and built with the adapter's context; it is shown before each
     * request and dismissed in onPostExecute on both outcomes.
     */
    ProgressDialog progressDialog;

    /**
     * Static hand-off to the detail screen: each successful request overwrites it, and a failed
     * call or failed table parsing leaves it unchanged.
     */
    static Bookmark_Bean detail_data;

    /**
     * Index of the row last tapped for full view, -1 until then; public and static so other
     * classes can read it.
     */
    public static int current_position=-1;

    Main_Database db;




    /**
     * SOAP endpoint, method and parameter names for the stdt call; PARAMETER_NAME1_ to
     * PARAMETER_NAME6_ line up with params[0] to params[5] of CallWebService_Srdt.execute.
     */
    String URL_ = MainActivity.url;
    String NAMESPACE_ = "eastlaw";
    String METHOD_NAME_ = "stdt";
    String SOAP_ACTION_ = "eastlaw/stdt";
    String PARAMETER_NAME1_ = "sti";
    String PARAMETER_NAME2_ = "consume";
    String PARAMETER_NAME3_ = "acode";
    String PARAMETER_NAME4_ = "ip";
    String PARAMETER_NAME5_ = "loc";
    String PARAMETER_NAME6_ = "Msg";

    public SectionWithin_Rv_Adpater_list(Context context,ArrayList<SearchWithin_CustomSearch_Bean> list) {
        this.list = list;
        this.context = context;

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait for a moment...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Retreiving...");

        db = new Main_Database(this.context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_cases_result_rv, parent, false);
        return new MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final SearchWithin_CustomSearch_Bean ob = list.get(position);

        // ksoap2 renders an empty element as the text anyType{}, so each such field is replaced
        // with Nothing to show. The replacement is made in the bean itself, so it persists in the
        // list and later binds see the new text; reported and dated are not checked.
        if (ob.getAppeal().equals("anyType{}"))
        {
            ob.setAppeal("Nothing to show");
        }

        if (ob.getCase_summary().equals("anyType{}"))
        {
            ob.setCase_summary("Nothing to show");
        }

        if (ob.getCase_name().equals("anyType{}"))
        {
            ob.setCase_name("Nothing to show");
        }

        if (ob.getTagged_status().equals("anyType{}"))
        {
            ob.setTagged_status("Nothing to show");
        }

        if (ob.getPractice_area().equals("anyType{}"))
        {
            ob.setPractice_area("Nothing to show");
        }

        holder.case_name.setText(ob.getCase_name());
        holder.reported.setText(ob.getReported());
        holder.appeal.setText(ob.getAppeal());
        // Practice area, tagged statutes and summary are parsed as HTML so their markup is
        // rendered; the other fields are set as plain text.
        holder.practice_area.setText(Html.fromHtml(ob.getPractice_area()));  //case_practice_area
        holder.dated.setText(ob.getDated());
        holder.tagged_status.setText(Html.fromHtml(ob.getTagged_status()));  //case_tagged_statutes
        holder.case_summary.setText(Html.fromHtml(ob.getCase_summary()));  //case_summary

        // Rows are recycled, so each bind resets the card to collapsed: summary hidden, view_full1
        // shown, view_full2 hidden.
        holder.case_summary.setVisibility(View.GONE);
        holder.view_full1.setVisibility(View.VISIBLE);
        holder.view_full2.setVisibility(View.GONE);

        holder.summary_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle is keyed on the summary's current visibility, and afterwards exactly
                // one of view_full1 and view_full2 is visible, so there is always one full-view
                // link whichever state the card is in.
                if (holder.case_summary.getVisibility() == View.VISIBLE)
                {
                    holder.case_summary.setVisibility(View.GONE);
                    on_off=false;
                    holder.view_full2.setVisibility(View.GONE);
                    holder.view_full1.setVisibility(View.VISIBLE);
                }
                else
                {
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

                // position is the value captured when this row was bound.
                current_position=position;

                progressDialog.show();
                // Arguments in order are the Base64 case id, user id, acode, ip, location and
                // message. The user id comes from DashboardActivity.db_list when
                // db.checkLogin_table() returns true and from LoginActivity.uid_ecnrypt otherwise,
                // and it is passed as is without Encrypt; the message is sent plain.
                if (db.checkLogin_table())
                 new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()),DashboardActivity.db_list.get(0),Encrypt("YOUR_ACODE"),
                         Encrypt(DashboardActivity.ip),Encrypt("Hyderabad"),"Hello");
                else
                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()),LoginActivity.uid_ecnrypt,Encrypt("YOUR_ACODE"),
                          Encrypt(DashboardActivity.ip),Encrypt("Hyderabad"),"Hello");

            }
        });

        // Sends the same request as the view_full2 handler, so either visible link opens the full
        // details.
        holder.view_full1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                current_position=position;

                progressDialog.show();

                if (db.checkLogin_table())
                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()),DashboardActivity.db_list.get(0),Encrypt("YOUR_ACODE"),
                            Encrypt(DashboardActivity.ip),Encrypt("Hyderabad"),"Hello");
                else
                    new CallWebService_Srdt().execute(Encrypt(ob.getCaseid()),LoginActivity.uid_ecnrypt,Encrypt("YOUR_ACODE"),
                            Encrypt(DashboardActivity.ip),Encrypt("Hyderabad"),"Hello");



            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView case_name,reported,appeal,dated,practice_area,  tagged_status;
        Button summary_btn ;
        TextView case_summary,view_full2,view_full1;

        public MyViewHolder(View view) {
            super(view);

            case_name = view.findViewById(R.id.cases_name);  //case_name
            reported = view.findViewById(R.id.get_reporter); //case_reporter
            appeal = view.findViewById(R.id.get_appeal); //case_appeal
            dated = view.findViewById(R.id.get_dated); //case_dated
            practice_area = view.findViewById(R.id.get_practicearea);  //case_practice_area
            tagged_status = view.findViewById(R.id.get_tagged_status);  //case_tagged_statutes
            summary_btn =  view.findViewById(R.id.show_case_summary_btn);
            case_summary = view.findViewById(R.id.get_casesummary_tv);  //case_summary
            view_full2 = view.findViewById(R.id.view_full_tv2);
            view_full1 = view.findViewById(R.id.view_full_tv1);

        }
    }


    /**
     * Base64-encodes the UTF-8 bytes of st with Base64.DEFAULT and trims the trailing newline that
     * flag adds, e.g. abc gives YWJj. If UTF-8 were unsupported, encode would stay empty and the
     * result would be an empty string.
     */
    public String Encrypt(String st)
    {
        byte[] encode=new byte[0];
        try {
            encode = st.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        return Base64.encodeToString(encode, Base64.DEFAULT).trim();
    }



    /**
     * Runs the stdt SOAP call off the main thread; params must hold six strings in the order of
     * PARAMETER_NAME1_ to PARAMETER_NAME6_.
     */
    class CallWebService_Srdt extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            // Each field starts as Nothing and keeps that value when the table lacks the matching
            // column.
            String case_tagged_statutes="Nothing";
            String court_name = "Nothing";
            String Journal_Name = "Nothing";
            String Appeallant = "Nothing";
            String Respondent = "Nothing";
            String Appeal = "Nothing";
            String JDate = "Nothing";
            String case_citation = "Nothing";
            String result_is = "Nothing";
            String case_PracticeArea = "Nothing";
            String case_summary="Nothing";


            SoapObject request = new SoapObject(NAMESPACE_, METHOD_NAME_);
            request.addProperty(PARAMETER_NAME1_, params[0]);
            request.addProperty(PARAMETER_NAME2_, params[1]);
            request.addProperty(PARAMETER_NAME3_, params[2]);
            request.addProperty(PARAMETER_NAME4_, params[3]);
            request.addProperty(PARAMETER_NAME5_, params[4]);
            request.addProperty(PARAMETER_NAME6_, params[5]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            // With dotNet set, ksoap2 writes the request in the form .NET services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // The timeout is in milliseconds, so 150000 is 150 seconds.
            HttpTransportSE transportSE = new HttpTransportSE(URL_, 150000);
            try {
                transportSE.call(SOAP_ACTION_, envelope);

                // Walks the .NET DataSet diffgram down to the first property named Table, that is,
                // the first row. A fault response or any missing level throws, and the outer catch
                // then returns an empty string.
                SoapObject response = (SoapObject) envelope.bodyIn;
                SoapObject result = (SoapObject) response.getProperty("stdtResult");
                SoapObject diffgram = (SoapObject) result.getProperty("diffgram");
                SoapObject newdataset = (SoapObject) diffgram.getProperty("NewDataSet");
                SoapObject table = (SoapObject) newdataset.getProperty("Table");


                // getPropertyAsString throws when a column is absent, so each lookup is wrapped on
                // its own; a missing column keeps its default instead of skipping the columns
                // after it.
                try {
                    case_tagged_statutes = table.getPropertyAsString("CaseTaggedStatutes");
                }
                catch (Exception e)
                {

                }

                try {
                    court_name = table.getPropertyAsString("Court");
                }
                catch (Exception e)
                {

                }

                try {
                    Journal_Name = table.getPropertyAsString("JournalName");
                }
                catch (Exception e)
                {

                }

                try {
                    Appeallant = table.getPropertyAsString("Appeallant");
                }
                catch (Exception e)
                {

                }

                try {
                    Respondent = table.getPropertyAsString("Respondent");
                }
                catch (Exception e)
                {

                }

                try {
                    Appeal = table.getPropertyAsString("Appeal");
                }
                catch (Exception e)
                {

                }

                try {
                    JDate = table.getPropertyAsString("JDate");
                }
                catch (Exception e)
                {

                }

                try {
                    case_citation = table.getPropertyAsString("Citation");
                }
                catch (Exception e)
                {

                }

                try {
                    result_is = table.getPropertyAsString("Result");
                }
                catch (Exception e)
                {

                }




                try {
                    case_PracticeArea = table.getPropertyAsString("CasePracticeArea");
                }
                catch (Exception e)
                {

                }


                try {
                    // The Judgment column is what gets passed as the case summary argument.
                    case_summary = table.getPropertyAsString("Judgment");
                }
                catch (Exception e)
                {

                }



                // Assigned before returning, so it is in place when onPostExecute starts the
                // detail screen; empty strings fill the first and twelfth constructor slots.
                detail_data = new Bookmark_Bean("",court_name,Journal_Name,Appeallant,Respondent,Appeal,JDate,case_citation,result_is,case_PracticeArea,case_tagged_statutes,"",case_summary);



                // Any non-empty string signals success; onPostExecute does not use the table text
                // itself.
                return table.toString();

            } catch (Exception e) {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String s) {

            // An empty string means the call or the parsing failed. Both branches dismiss the
            // dialog, and the detail activity is started from the adapter's context.
            if (!s.equals("")) {

                progressDialog.dismiss();

                context.startActivity(new Intent(context,SearchWithin_Detail_Activity.class));
            }
            else if (s.equals("")) {
                progressDialog.dismiss();
                Toast.makeText(context, "Error in Fetching Details", Toast.LENGTH_SHORT).show();
            }

        }
    }


}
