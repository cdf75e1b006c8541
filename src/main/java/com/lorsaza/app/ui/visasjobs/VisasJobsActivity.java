package com.lorsaza.app.ui.visasjobs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the jobs of one country, category or resource. The extra that getStartIntent sets is
 * handed to the fragment as its argument.
 */
public class VisasJobsActivity extends AppCompatActivity {

    public static Intent getStartIntent(Context context, String key, String id) {
        return new Intent(context, VisasJobsActivity.class).putExtra(key, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            VisasJobsFragment fragment = new VisasJobsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
