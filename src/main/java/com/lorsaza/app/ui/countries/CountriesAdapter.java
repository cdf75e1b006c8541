/*
 * Supplies country rows to a RecyclerView. Each row is inflated from item_row, shows the country's
 * name and an icon that Glide loads from the country's icon value, and reports taps to an optional
 * listener. The list is replaced whole through setItems, and the caller must then notify the
 * adapter, because setItems sends no change event. Taps reach the listener with the row's layout
 * position, which the caller maps back to a country through getItems.
 */
package com.lorsaza.app.ui.countries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorsaza.app.R;
import com.lorsaza.app.data.model.Country;
import com.lorsaza.app.ui.custom.FontTextView;
import com.lorsaza.app.ui.custom.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.CountryViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any list arrives.
     */
    private List<Country> mItems = new ArrayList<>();

    private RecyclerViewClickListener mClickListener;

    @Inject
    public CountriesAdapter() {
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up here
     * without any change notification.
     */
    public void setItems(List<Country> items) {
        mItems = items;
    }

    public List<Country> getItems() {
        return mItems;
    }

    public void setClickListener(RecyclerViewClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        // Rows are recycled, so visibility is reset on every bind: the font icon is hidden and the
        // image icon is shown.
        holder.iconTextView.setVisibility(View.GONE);
        holder.iconImageView.setVisibility(View.VISIBLE);

        Country country = mItems.get(position);
        // Only the English-name view gets text; the other name view is hidden when the holder is
        // built.
        holder.nameEnglishTextView.setText(country.getName());
        Glide.with(holder.itemView.getContext())
                .load(country.getIcon()) // image url
                .into(holder.iconImageView); // imageview object
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.text_name)
        TextView nameTextView;
        @BindView(R.id.text_name_english)
        TextView nameEnglishTextView;
        @BindView(R.id.text_icon)
        FontTextView iconTextView;
        @BindView(R.id.image_icon)
        ImageView iconImageView;

        public CountryViewHolder(View itemView) {
            super(itemView);
            // The fields are null until this bind fills them, so it must run before nameTextView
            // is touched below.
            ButterKnife.bind(this, itemView);
            nameTextView.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap that comes before any listener is set is dropped.
            if (mClickListener != null) {
                mClickListener.onClick(v, getLayoutPosition());
            }
        }
    }
}
