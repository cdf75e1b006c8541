/*
 * Shows resources in a two-column grid and opens the jobs of a tapped resource. onCreateView
 * injects the presenter and adapter and binds the views. onViewCreated sets up the grid, attaches
 * to the presenter and starts a load, whose result arrives through showResources,
 * showResourcesEmpty or showError. Try again repeats the load, and onDestroyView detaches so
 * results stop arriving. When this page becomes the visible pager page, it may show an ad and it
 * sets the toolbar title.
 */
package com.lorsaza.app.ui.resources;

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
import com.lorsaza.app.data.model.Resource;
import com.lorsaza.app.ui.base.BaseFragment;
import com.lorsaza.app.ui.custom.GridSpacingItemDecoration;
import com.lorsaza.app.ui.custom.RecyclerViewClickListener;
import com.lorsaza.app.ui.main.MainActivity;
import com.lorsaza.app.ui.visasjobs.VisasJobsActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ResourcesFragment extends BaseFragment implements ResourcesMvpView,
        RecyclerViewClickListener {

    @Inject
    ResourcesPresenter mResourcesPresenter;
    @Inject
    ResourcesAdapter mResourcesAdapter;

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

        // Injection must come before binding and before any use of the presenter or adapter.
        fragmentComponent().inject(this);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setAdapter(mResourcesAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // With 2 columns, spacing 30 and edges on, cells get 30 px between them and around the
        // grid. The decoration's column count must match the layout manager's 2.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        mResourcesAdapter.setClickListener(this);

        // attachView must come before loadResources, which throws when no view is attached.
        mResourcesPresenter.attachView(this);
        mResourcesPresenter.loadResources();

        mBtnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to the loading state before the new load, whose callbacks hide the
                // progress bar again.
                mLayoutError.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mResourcesPresenter.loadResources();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The presenter outlives this view: detaching it cancels a load still in flight.
        mResourcesPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showResources(List<Resource> items) {
        mProgressBar.setVisibility(View.GONE);
        mResourcesAdapter.setItems(items);
        // setItems only swaps the list; this call redraws the grid.
        mResourcesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResourcesEmpty() {
        // An empty list is shown the same way as a failure, with the same empty-resources text.
        showError();
    }

    @Override
    public void showError() {
        mProgressBar.setVisibility(View.GONE);
        // Clears cells from an earlier load so only the message shows.
        mResourcesAdapter.setItems(Collections.emptyList());
        mResourcesAdapter.notifyDataSetChanged();
        mTextError.setText(getString(R.string.empty_resources));
        mLayoutError.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v, int position) {
        // The position indexes the adapter's current list. The resource id goes under the
        // ResourceId key, which VisasJobsFragment reads to load that resource's jobs.
        startActivity(VisasJobsActivity.getStartIntent(getContext(), "ResourceId", mResourcesAdapter.getItems().get(position).getId()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Ads and the title change only for the page that is becoming visible. Both calls go
        // through the static activity and check it for null, so they also work before this
        // fragment has a view.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            MainActivity.showAd();
            MainActivity.changeToolbarTitle("Jobs By Resource");
        }
    }
}
