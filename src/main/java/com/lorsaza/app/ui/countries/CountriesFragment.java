/*
 * Shows the countries grid with its loading and error states, and opens the visas and jobs screen
 * for a tapped country. onCreateView inflates, injects and binds the views. onViewCreated then
 * wires the adapter, attaches to the presenter and starts the first load. The presenter answers
 * through the CountriesMvpView callbacks, each of which hides the progress bar. The retry button
 * shows the bar again before it reloads.
 */
package com.lorsaza.app.ui.countries;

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
import com.lorsaza.app.data.model.Country;
import com.lorsaza.app.ui.base.BaseFragment;
import com.lorsaza.app.ui.custom.GridSpacingItemDecoration;
import com.lorsaza.app.ui.custom.RecyclerViewClickListener;
import com.lorsaza.app.ui.main.MainActivity;
import com.lorsaza.app.ui.visasjobs.VisasJobsActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CountriesFragment extends BaseFragment implements CountriesMvpView,
        RecyclerViewClickListener {

    //DI
    @Inject
    CountriesPresenter mCountriesPresenter;
    @Inject
    CountriesAdapter mCountriesAdapter;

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

        // Injection has to finish before onViewCreated, which uses both the presenter and the
        // adapter.
        fragmentComponent().inject(this);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setAdapter(mCountriesAdapter);
        // Three columns; the decoration below is given the same span count of 3 and a spacing of
        // 30, so the two counts must change together.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        mCountriesAdapter.setClickListener(this);

        // The view is attached before loadCountries, which checks that a view is attached.
        mCountriesPresenter.attachView(this);
        mCountriesPresenter.loadCountries();

        mBtnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error panel is hidden and the spinner shown before the reload; the result
                // callbacks hide the spinner again.
                mLayoutError.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mCountriesPresenter.loadCountries();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The presenter outlives this view: detaching it cancels a load still in flight.
        mCountriesPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showCountries(List<Country> items) {
        mProgressBar.setVisibility(View.GONE);
        mCountriesAdapter.setItems(items);
        mCountriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCountriesEmpty() {
        // An empty result is shown the same way as a failure, with the empty-countries message.
        showError();
    }

    @Override
    public void showError() {
        mProgressBar.setVisibility(View.GONE);
        // Clears the list so rows from an earlier successful load do not stay under the error
        // panel.
        mCountriesAdapter.setItems(Collections.emptyList());
        mCountriesAdapter.notifyDataSetChanged();
        mTextError.setText(getString(R.string.empty_countries));
        mLayoutError.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v, int position) {
        // The position indexes the adapter's current list, the same list the rows were bound from,
        // and the country's id is passed under the "CountryId" key.
        startActivity(VisasJobsActivity.getStartIntent(getContext(), "CountryId", mCountriesAdapter.getItems().get(position).getId()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Shows an ad and sets the toolbar title only when the page becomes visible; becoming
        // hidden does nothing here.
        if (isVisibleToUser){
            MainActivity.showAd();
            MainActivity.changeToolbarTitle("Jobs By Country");
        }
    }
}
