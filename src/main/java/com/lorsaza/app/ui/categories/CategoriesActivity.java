/*
 * Category picker that works without the Dagger graph: it shows a 3-column grid and fetches
 * categories through a Retrofit call on a newly created SVService. Until the response arrives the
 * progress bar is visible. An unsuccessful response, a null body or a network failure shows
 * error_loading, and an empty list shows empty_categories; the retry button hides the error and
 * loads again. Tapping a cell saves that category's id to shared preferences, optionally opens
 * MainActivity and finishes.
 */
package com.lorsaza.app.ui.categories;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.app.R;
import com.lorsaza.app.data.model.Category;
import com.lorsaza.app.data.remote.SVService;
import com.lorsaza.app.ui.custom.GridSpacingItemDecoration;
import com.lorsaza.app.ui.custom.RecyclerViewClickListener;
import com.lorsaza.app.ui.main.MainActivity;
import com.lorsaza.app.util.Constants;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user pick a category. The pick is saved where SplashActivity looks for it; with the
 * "StartMainActivity" extra the main screen opens next.
 */
public class CategoriesActivity extends AppCompatActivity implements RecyclerViewClickListener {

    private final CategoriesAdapter mAdapter = new CategoriesAdapter();
    private ProgressBar mProgressBar;
    private LinearLayout mLayoutError;
    private TextView mTextError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mAdapter);
        // Span count 3, matching the 3 passed to the spacing decoration on the next line.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        // The listener is set before any load, so every cell the adapter binds forwards taps.
        mAdapter.setClickListener(this);

        mProgressBar = findViewById(R.id.progress_bar);
        mLayoutError = findViewById(R.id.layout_error);
        mTextError = findViewById(R.id.text_error);
        findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error panel is hidden and the spinner shown before the request starts, so
                // the screen never shows both.
                mLayoutError.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                loadCategories();
            }
        });
        loadCategories();
    }

    private void loadCategories() {
        // Each load creates its own SVService and queues the call; Retrofit on Android delivers
        // the callbacks on the main thread, which lets them touch views.
        SVService.Creator.newSvService().getCategories().enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                // Checked first so a failed HTTP status and a null body both count as a load error
                // before the list is inspected.
                if (!response.isSuccessful() || response.body() == null) {
                    showError(R.string.error_loading);
                } else if (response.body().isEmpty()) {
                    showError(R.string.empty_categories);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    // setItems only swaps the list, so the notify call after it is what refreshes
                    // the grid.
                    mAdapter.setItems(response.body());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                // Network or conversion failures land here and show the same error_loading text as
                // a bad response.
                showError(R.string.error_loading);
            }
        });
    }

    private void showError(int message) {
        mProgressBar.setVisibility(View.GONE);
        mTextError.setText(message);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v, int position) {
        getSharedPreferences(Constants.SHARED_PREFS, MODE_PRIVATE).edit()
                .putString("com.lorsaza.app.ui.SELECTED_CATEGORY", mAdapter.getItems().get(position).getId())
                .apply();
        // The extra defaults to false, so without it the activity just closes after saving.
        if (getIntent().getBooleanExtra("StartMainActivity", false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
