/*
 * Binds a list of case rows to RecyclerView items and opens the bookmark details screen for a
 * tapped row. Each bind cleans placeholder fields, fills the texts and resets the row to
 * collapsed; the summary button then toggles the summary. A tap on the case name or on either
 * view-full label looks up the bookmark by the row's appeal value in Main_Database, stores it in
 * the static bookmark_ob and starts BookmarkedCasses_Details, which reads that field in onCreate.
 */
package wrds.com.eastlaw;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BookmarkListAdapter extends RecyclerView.Adapter<BookmarkListAdapter.MyViewHolder> {

    ArrayList<BeanFor_SearchResults> list;
    Context context;
    /**
     * This is one flag for the whole adapter, not one per row, so it holds the state of whichever
     * row was toggled last.
     */
    boolean on_off = false;
    Main_Database db;
    /**
     * Static hand-off to BookmarkedCasses_Details. Because it is static, it outlives this adapter
     * and keeps the last looked-up record until it is replaced or the process ends.
     */
    public static Bookmark_Bean bookmark_ob;

    public BookmarkListAdapter(Context context, ArrayList<BeanFor_SearchResults> list) {
        this.list = list;
        this.context = context;
        db = new Main_Database(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        //inflate the layout (v) use to define layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cases_result_rv, parent, false);
        // create the object and return
        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {


        // The bean is changed in place below, so replacements stay in the list and later binds of
        // this position see the replaced text.
        final BeanFor_SearchResults ob = list.get(position);

        // Each checked field must be non-null, because equals is called on it. A value equal to
        // the literal anyType{} becomes Nothing to show; reported and dated are shown without this
        // check.
        if(ob.getAppeal().equals("anyType{}"))
        {
            ob.setAppeal("Nothing to show");
        }

        if(ob.getCase_summary().equals("anyType{}"))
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
        // Practice area, tagged statutes and summary are parsed as HTML, so any tags in them
        // render as formatting; the other fields show as plain text.
        holder.practice_area.setText(Html.fromHtml(ob.getPractice_area()));
        holder.dated.setText(ob.getDated());
        holder.tagged_status.setText(Html.fromHtml(ob.getTagged_status()));
        holder.case_summary.setText(Html.fromHtml(ob.getCase_summary()));

        // The row is reset on every bind because a recycled holder keeps the visibility left by
        // the row it showed before; without this reset, a new row could appear already expanded.
        holder.case_summary.setVisibility(View.GONE);
        holder.view_full1.setVisibility(View.VISIBLE);
        holder.view_full2.setVisibility(View.GONE);
        holder.summary_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanded shows view_full2 and collapsed shows view_full1, so exactly one label
                // is visible at a time, and both open the same screen.
                if (holder.case_summary.getVisibility() == View.VISIBLE)
                {
                    holder.case_summary.setVisibility(View.GONE);
                    on_off = false;

                    holder.view_full2.setVisibility(View.GONE);
                    holder.view_full1.setVisibility(View.VISIBLE);

                }else{
                    holder.case_summary.setVisibility(View.VISIBLE);

                    holder.view_full1.setVisibility(View.GONE);
                    holder.view_full2.setVisibility(View.VISIBLE);
                    on_off = true;


                }
            }
        });


        // The lookup must finish before startActivity, since the details screen reads bookmark_ob
        // in onCreate; if bookmark_ob is null, that screen closes at once.
        holder.view_full2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bookmark_ob = db.Select_bookmark_using_suitno(list.get(position).getAppeal());
                context.startActivity(new Intent(context, BookmarkedCasses_Details.class));

            }
        });

        holder.view_full1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bookmark_ob = db.Select_bookmark_using_suitno(list.get(position).getAppeal());
                context.startActivity(new Intent(context, BookmarkedCasses_Details.class));

            }
        });



        holder.case_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bookmark_ob = db.Select_bookmark_using_suitno(list.get(position).getAppeal());
                context.startActivity(new Intent(context, BookmarkedCasses_Details.class));

            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds each child view once per inflated row, so later binds reuse the same references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView case_name, reported, appeal, practice_area, dated, tagged_status;
        RelativeLayout r;
        TextView view_full1, view_full2;

        Button summary_btn;
        TextView case_summary;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            case_name = itemView.findViewById(R.id.cases_name);
            r = itemView.findViewById(R.id.main_relate_);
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



}
