/*
 * Binds each search-result bean to a row that shows case details, a collapsible summary and two
 * "view full" links. Each row starts with the summary hidden, and the summary button toggles it
 * and swaps which link is visible. Either link stores the row index in the static current_position
 * and starts Detail_Case_citation_Screen with no intent extras, so that index is all this code
 * hands to the next screen. Fields holding the placeholder "anyType{}" are rewritten in the bean
 * itself when the row is bound.
 */
package wrds.com.eastlaw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Citation_Rv_Adpater_list extends RecyclerView.Adapter<Citation_Rv_Adpater_list.MyViewHolder> {

    Context context;
    ArrayList<BeanFor_SearchResults> list;
    /**
     * Static, so all instances share it; it is -1 until a row's link is first tapped and then
     * holds the last tapped index.
     */
    public static int current_position =-1;
    boolean on_off = false;

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView case_name,reported,appeal,dated,practice_area,tagged_status;
        Button summary_btn;
        TextView case_summary,view_full2,view_full1;
        public MyViewHolder(View view)
        {
            super(view);
            case_name = view.findViewById(R.id.cases_name);
            reported = view.findViewById(R.id.get_reporter);
            appeal = view.findViewById(R.id.get_appeal);
            dated = view.findViewById(R.id.get_dated);
            practice_area = view.findViewById(R.id.get_practicearea);
            tagged_status = view.findViewById(R.id.get_tagged_status);
            summary_btn = view.findViewById(R.id.show_case_summary_btn);
            case_summary = view.findViewById(R.id.get_casesummary_tv);
            view_full2 = view.findViewById(R.id.view_full_tv2);
            view_full1 = view.findViewById(R.id.view_full_tv1);
        }
    }


    /**
     * This class is used as an adapter in displaying list of
     * sections in Recycler view.
     * */

    public Citation_Rv_Adpater_list(Context context, ArrayList<BeanFor_SearchResults> list)
    {
        // The caller's list is kept by reference, not copied, so the rows reflect that same list
        // object.
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cases_result_rv, parent, false);
        return new MyViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position)
    {
        final BeanFor_SearchResults ob = list.get(position);
        // The replacement is written into the bean, so the list keeps "Nothing to show" and later
        // binds skip the check. The reporter and date fields are not checked and are shown as
        // received.
        if (ob.getAppeal().equals("anyType{}"))
        {
            ob.setAppeal("Nothing to show");
        }

        if (ob.case_summary.equals("anyType{}"))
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
        // Practice area, tagged status and summary go through Html.fromHtml, so markup in them is
        // rendered; the other fields are shown as plain text.
        holder.practice_area.setText(Html.fromHtml(ob.getPractice_area()));
        holder.dated.setText(ob.getDated());
        holder.tagged_status.setText(Html.fromHtml(ob.getTagged_status()));
        holder.case_summary.setText(Html.fromHtml(ob.getCase_summary()));
        // Visibility is reset on every bind because holders are recycled; without this, a row
        // scrolled into view could keep the expanded summary of the row that last used the holder.
        holder.case_summary.setVisibility(View.GONE);
        holder.view_full1.setVisibility(View.VISIBLE);
        holder.view_full2.setVisibility(View.GONE);

        //Handling Show Summary Button, Change the status to 'gone' if user clicks it again.
        holder.summary_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The toggle follows the current visibility. The first tap shows the summary and
                // replaces view_full1 with view_full2, and the second tap reverses both.
                if (holder.case_summary.getVisibility() == View.VISIBLE) {
                    holder.case_summary.setVisibility(View.GONE);
                    on_off = false;
                    holder.view_full2.setVisibility(View.GONE);
                    holder.view_full1.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.case_summary.setVisibility(View.VISIBLE);
                    holder.view_full1.setVisibility(View.GONE);
                    holder.view_full2.setVisibility(View.VISIBLE);
                    on_off = true;
                }
            }
        });

        holder.view_full2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The index stored is the bind-time position in list, passed on through the static
                // field rather than the intent.
                Citation_Rv_Adpater_list.current_position = position;
                Intent i = new Intent(context, Detail_Case_citation_Screen.class);
                context.startActivity(i);
            }
        });

        holder.view_full1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Same action as view_full2, so whichever link is visible in either summary state
                // opens the same screen.
                Citation_Rv_Adpater_list.current_position = position;
                Intent i = new Intent(context, Detail_Case_citation_Screen.class);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
