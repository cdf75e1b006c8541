/*
 * Binds each VisaJobItem in a list to an inflated item_job row, filling three text views. setItems
 * replaces the list by reference without redrawing, so callers follow it with
 * notifyDataSetChanged. getItems returns that same list, so a tapped position maps back to its
 * job.
 */
package com.lorsaza.app.ui.visasjobs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsaza.app.R;
import com.lorsaza.app.data.model.VisaJobItem;
import com.lorsaza.app.ui.custom.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * List adapter for jobs: each row shows the title, the Urdu title and the date, and reports taps
 * by adapter position.
 */
public class VisasJobsAdapter extends RecyclerView.Adapter<VisasJobsAdapter.JobViewHolder> {

    /**
     * Empty at first, so there are no rows until the first setItems.
     */
    private List<VisaJobItem> mItems = new ArrayList<>();

    private RecyclerViewClickListener mClickListener;

    @Inject
    public VisasJobsAdapter() {
    }

    public void setItems(List<VisaJobItem> items) {
        mItems = items;
    }

    public List<VisaJobItem> getItems() {
        return mItems;
    }

    /**
     * A null listener makes taps do nothing.
     */
    public void setClickListener(RecyclerViewClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job, parent, false);
        return new JobViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JobViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, which is the size of the
        // current list.
        VisaJobItem item = mItems.get(position);
        holder.titleTextView.setText(item.getTitle());
        holder.urduTitleTextView.setText(item.getPostTitleUrdu());
        // getCreatedOn is shown as given, with no date formatting here.
        holder.dateTextView.setText(item.getCreatedOn());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class JobViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.text_title)
        TextView titleTextView;
        @BindView(R.id.text_title_urdu)
        TextView urduTitleTextView;
        @BindView(R.id.text_date)
        TextView dateTextView;

        public JobViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mClickListener != null) {
                // The fragment uses this layout position as the index into getItems.
                mClickListener.onClick(v, getLayoutPosition());
            }
        }
    }
}
