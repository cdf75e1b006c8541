/*
 * RecyclerView adapter for the category grid. setItems swaps the backing list without notifying,
 * so callers follow it with notifyDataSetChanged. Each bind writes the Urdu name, the English name
 * and the icon glyph parsed from the category's hex code, and each holder forwards row taps to the
 * listener with the layout position.
 */
package com.lorsaza.app.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsaza.app.R;
import com.lorsaza.app.data.model.Category;
import com.lorsaza.app.ui.custom.FontTextView;
import com.lorsaza.app.ui.custom.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Grid adapter for categories: each cell shows the icon-font glyph and both names, and reports
 * taps by adapter position.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setItems is called.
     */
    private List<Category> mItems = new ArrayList<>();

    private RecyclerViewClickListener mClickListener;

    @Inject
    public CategoriesAdapter() {
    }

    public void setItems(List<Category> items) {
        // Stores the caller's list itself, so getItems later returns that same list, which click
        // handlers index by position.
        mItems = items;
    }

    public List<Category> getItems() {
        return mItems;
    }

    public void setClickListener(RecyclerViewClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = mItems.get(position);
        // The larger label shows the Urdu name and the second label shows the English name.
        holder.nameTextView.setText(category.getUrduName());
        holder.nameEnglishTextView.setText(category.getName());
        // The icon is a hexadecimal code point of the icon font, e.g. "f0b1".
        holder.iconTextView.setText(new String(Character.toChars(Integer.parseInt(category.getIcon(), 16))));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.text_name)
        TextView nameTextView;
        @BindView(R.id.text_name_english)
        TextView nameEnglishTextView;
        @BindView(R.id.text_icon)
        FontTextView iconTextView;
        @BindView(R.id.image_icon)
        ImageView iconImageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the icon-font text view shows the icon; the image view is hidden for every
            // holder.
            iconImageView.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mClickListener != null) {
                // Taps with no listener are ignored; the position is the holder's current layout
                // position.
                mClickListener.onClick(v, getLayoutPosition());
            }
        }
    }
}
