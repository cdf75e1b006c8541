/*
 * Binds each Resource in a list to an inflated item_row cell, putting the Urdu title in the first
 * text view and the English title in the second. setItems replaces the list without redrawing, so
 * the caller follows it with notifyDataSetChanged. getItems returns that same list, which lets a
 * tapped position be mapped back to its resource.
 */
package com.lorsaza.app.ui.resources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsaza.app.R;
import com.lorsaza.app.data.model.Resource;
import com.lorsaza.app.ui.custom.FontTextView;
import com.lorsaza.app.ui.custom.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Grid adapter for resources, the papers and sites that jobs are posted in: each cell shows both
 * titles, and reports taps by adapter position.
 */
public class ResourcesAdapter extends RecyclerView.Adapter<ResourcesAdapter.ResourceViewHolder> {

    /**
     * Starts empty, so the grid shows no cells before the first load.
     */
    private List<Resource> mItems = new ArrayList<>();

    private RecyclerViewClickListener mClickListener;

    @Inject
    public ResourcesAdapter() {
    }

    /**
     * Keeps the given reference rather than a copy, so later changes to that list show up here.
     */
    public void setItems(List<Resource> items) {
        mItems = items;
    }

    public List<Resource> getItems() {
        return mItems;
    }

    /**
     * While the listener is null, taps are not reported.
     */
    public void setClickListener(RecyclerViewClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public ResourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
        return new ResourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResourceViewHolder holder, int position) {
        Resource resource = mItems.get(position);
        holder.nameTextView.setText(resource.getUrduTitle());
        holder.nameEnglishTextView.setText(resource.getTitle());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ResourceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.text_name)
        TextView nameTextView;
        @BindView(R.id.text_name_english)
        TextView nameEnglishTextView;
        @BindView(R.id.text_icon)
        FontTextView iconTextView;
        @BindView(R.id.image_icon)
        ImageView iconImageView;

        public ResourceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The shared item_row layout also has icon views. Resource cells hide both, so only
            // the two titles show.
            iconTextView.setVisibility(View.GONE);
            iconImageView.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mClickListener != null) {
                // Passes the layout position, which the fragment uses as an index into getItems.
                mClickListener.onClick(v, getLayoutPosition());
            }
        }
    }
}
