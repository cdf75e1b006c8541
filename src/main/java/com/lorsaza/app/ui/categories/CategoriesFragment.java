/*
 * Category list fragment wired through Dagger and ButterKnife. onCreateView injects the presenter
 * and adapter and binds the views. onViewCreated sets up the 3-column grid, attaches itself to the
 * presenter and starts a load whose result arrives through the CategoriesMvpView callbacks. A tap
 * opens VisasJobsActivity for the chosen category, and becoming visible shows an ad and sets the
 * toolbar title through MainActivity.
 */
package com.lorsaza.app.ui.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsaza.app.R;
import com.lorsaza.app.data.model.Category;
import com.lorsaza.app.ui.base.BaseFragment;
import com.lorsaza.app.ui.custom.GridSpacingItemDecoration;
import com.lorsaza.app.ui.custom.RecyclerViewClickListener;
import com.lorsaza.app.ui.main.MainActivity;
import com.lorsaza.app.ui.visasjobs.VisasJobsActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CategoriesFragment extends BaseFragment implements CategoriesMvpView,
        RecyclerViewClickListener {

    @Inject
    CategoriesPresenter mCategoriesPresenter;
    @Inject
    CategoriesAdapter mCategoriesAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.text_error)
    TextView mTextError;
    @BindView(R.id.btn_try_again)
    Button mBtnTryAgain;
    @BindView(R.id.layout_error)
    LinearLayout mLayoutError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);

        // Injection must precede onViewCreated, which uses both injected fields straight away.
        fragmentComponent().inject(this);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setAdapter(mCategoriesAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        mCategoriesAdapter.setClickListener(this);

        // Attach before loading: loadCategories throws IllegalStateException when no view is
        // attached.
        mCategoriesPresenter.attachView(this);
        mCategoriesPresenter.loadCategories();

        mBtnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the screen to loading before the retry so the old error panel does not
                // stay visible.
                mLayoutError.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mCategoriesPresenter.loadCategories();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The presenter outlives this view: detaching it cancels a load still in flight.
        mCategoriesPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showCategories(List<Category> items) {
        mProgressBar.setVisibility(View.GONE);
        mCategoriesAdapter.setItems(items);
        mCategoriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCategoriesEmpty() {
        // Empty results reuse the error screen, so both cases show the empty_categories text.
        showError();
    }

    @Override
    public void showError() {
        mProgressBar.setVisibility(View.GONE);
        // The grid is cleared so stale categories do not show behind the error panel.
        mCategoriesAdapter.setItems(Collections.emptyList());
        mCategoriesAdapter.notifyDataSetChanged();
        mTextError.setText(getString(R.string.empty_categories));
        mLayoutError.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v, int position) {
        // Indexes the adapter's current list, which showCategories set, and passes the category id
        // under the "CategoryId" key.
        startActivity(VisasJobsActivity.getStartIntent(getContext(), "CategoryId", mCategoriesAdapter.getItems().get(position).getId()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers the ad and the title; becoming hidden does nothing
        // beyond the superclass call.
        if (isVisibleToUser){
            MainActivity.showAd();
            MainActivity.changeToolbarTitle("Jobs By Category");
        }
    }
}
