/*
 * Launches SplashActivity twice to check where it routes: with no saved category it starts
 * CategoriesActivity flagged to go on to the main screen, and once a category id is saved it
 * starts MainActivity.
 */
package com.lorsaza.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.lorsaza.app.AppTest;
import com.lorsaza.app.ui.categories.CategoriesActivity;
import com.lorsaza.app.ui.main.MainActivity;
import com.lorsaza.app.util.Constants;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class SplashActivityTest extends AppTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs one second of main-looper time so the splash's delayed step runs; the splash must
        // then be finishing.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensThePickerThenASavedCategoryOpensTheMainScreen() {
        Intent next = launch();
        assertEquals(CategoriesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("StartMainActivity", false));

        // commit writes synchronously, so the second launch already reads the saved category.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARED_PREFS, 0)
                .edit().putString("com.lorsaza.app.ui.SELECTED_CATEGORY", "2").commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
