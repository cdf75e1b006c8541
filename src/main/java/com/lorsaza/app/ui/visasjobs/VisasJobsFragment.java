/*
 * Shows jobs in a vertical list and turns a tap into a job-details request. onCreateView injects
 * the presenter and adapter and binds the views. onViewCreated sets up the list, attaches to the
 * presenter and calls loadJobs, which picks one of four presenter loads from the fragment
 * arguments. Results come back through showVisasJobs, showVisasJobsEmpty or showError. A tap asks
 * the presenter for details, and loadJobDetailPage then starts the details screen.
 */
package com.lorsaza.app.ui.visasjobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsaza.app.R;
import com.lorsaza.app.data.model.JobDetail;
import com.lorsaza.app.data.model.VisaJobItem;
import com.lorsaza.app.ui.JobDetailsActivity;
import com.lorsaza.app.ui.base.BaseFragment;
import com.lorsaza.app.ui.custom.RecyclerViewClickListener;
import com.lorsaza.app.ui.main.MainActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists jobs: those of the country, category or resource that its arguments name, or the latest
 * jobs when they name none. A tapped job opens its details.
 */
public class VisasJobsFragment extends BaseFragment implements VisasJobsMvpView,
        RecyclerViewClickListener {

    @Inject
    VisasJobsPresenter mVisasJobsPresenter;
    @Inject
    VisasJobsAdapter mVisasJobsAdapter;

    @BindView(R.id.root)
    FrameLayout mRoot;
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
        // Injection runs before binding and before onViewCreated uses the presenter or adapter.
        fragmentComponent().inject(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setAdapter(mVisasJobsAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mVisasJobsAdapter.setClickListener(this);

        // The view is attached before loadJobs so the presenter has somewhere to report.
        mVisasJobsPresenter.attachView(this);
        loadJobs();

        mBtnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Try again resets the screen to loading and repeats the same choice of load.
                mLayoutError.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                loadJobs();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The presenter outlives this view: detaching it cancels a load still in flight.
        mVisasJobsPresenter.detachView();
        super.onDestroyView();
    }

    private void loadJobs() {
        // Keys are checked in a fixed order: CountryId, then CategoryId, then ResourceId. For
        // example, ResourcesFragment starts VisasJobsActivity with ResourceId, which becomes these
        // arguments. The main pager's first page has no arguments, so it loads the latest jobs.
        Bundle args = getArguments();
        if (args != null && args.containsKey("CountryId")) {
            mVisasJobsPresenter.loadVisasJobsForCountry(args.getString("CountryId"));
        } else if (args != null && args.containsKey("CategoryId")) {
            mVisasJobsPresenter.loadVisasJobsForCategory(args.getString("CategoryId"));
        } else if (args != null && args.containsKey("ResourceId")) {
            mVisasJobsPresenter.loadVisasJobsForResource(args.getString("ResourceId"));
        } else {
            mVisasJobsPresenter.loadTopJobsVisas();
        }
    }

    @Override
    public void showVisasJobs(List<VisaJobItem> jobItem) {
        mProgressBar.setVisibility(View.GONE);
        mVisasJobsAdapter.setItems(jobItem);
        mVisasJobsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVisasJobsEmpty() {
        // An empty result hides Try again, while a failure shows it; both clear the list and show
        // the error layout.
        showMessage(R.string.empty_jobs, View.GONE);
    }

    @Override
    public void showError() {
        showMessage(R.string.error_loading, View.VISIBLE);
    }

    /**
     * message is a string resource id, and tryAgainVisibility is View.GONE or View.VISIBLE. Both
     * cases share one button, so its visibility is set on every call.
     */
    private void showMessage(int message, int tryAgainVisibility) {
        mProgressBar.setVisibility(View.GONE);
        // Clears rows from an earlier load so only the message shows.
        mVisasJobsAdapter.setItems(Collections.emptyList());
        mVisasJobsAdapter.notifyDataSetChanged();
        mTextError.setText(message);
        mBtnTryAgain.setVisibility(tryAgainVisibility);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadJobDetailPage(JobDetail jobDetail) {
        startActivity(new Intent(getContext(), JobDetailsActivity.class)
                .putExtra("jobId", jobDetail.getSearchedEngineID()));
    }

    @Override
    public void onClick(View v, int position) {
        // Asks for details by the tapped item's search id. The details screen opens only when the
        // presenter calls loadJobDetailPage.
        mVisasJobsPresenter.getJobDetailsData(mVisasJobsAdapter.getItems().get(position).getSearchedEngineID());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the page that is becoming visible triggers an ad and sets the title to Latest Jobs.
        if (isVisibleToUser) {
            MainActivity.showAd();
            MainActivity.changeToolbarTitle("Latest Jobs");
        }
    }
}
