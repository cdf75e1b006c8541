/*
 * Shows the splash layout for one second, then routes the user: to MainActivity if a category is
 * saved in shared preferences, otherwise to CategoriesActivity with StartMainActivity set to true.
 * The splash finishes itself after routing, so Back does not return to it.
 */
package com.lorsaza.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsaza.app.R;
import com.lorsaza.app.ui.categories.CategoriesActivity;
import com.lorsaza.app.ui.main.MainActivity;
import com.lorsaza.app.util.Constants;

import timber.log.Timber;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The no-argument Handler binds to the looper of the calling thread, which here is the
        // main thread, so the Runnable runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startNextActivity();
            }
        }, 1000);
    }

    private void startNextActivity() {
        if (hasSelectedCategory()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            Intent intent = new Intent(this, CategoriesActivity.class);
            intent.putExtra("StartMainActivity", true);
            startActivity(intent);
        }
        // Finishing after startActivity takes the splash off the back stack.
        finish();
    }

    private boolean hasSelectedCategory() {
        // A missing key reads as "", which counts as no category chosen.
        return !getSharedPreferences(Constants.SHARED_PREFS, MODE_PRIVATE).getString("com.lorsaza.app.ui.SELECTED_CATEGORY", "").isEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the result, then routes the same way as after the delay.
        Timber.i("Facebook Login: onActivityResult" + data.toString());
        super.onActivityResult(requestCode, resultCode, data);
        startNextActivity();
    }
}
