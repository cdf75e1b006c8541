/*
 * Checks CategoriesActivity against categories served by the mock server: tapping a row saves its
 * id under the selected-category key and finishes, starting MainActivity only when the
 * StartMainActivity extra is true, and a failed load shows the error layout whose try-again button
 * loads again.
 */
package com.lorsaza.app.ui.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.app.AppTest;
import com.lorsaza.app.R;
import com.lorsaza.app.ui.main.MainActivity;
import com.lorsaza.app.util.Constants;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CategoriesActivityTest extends AppTest {

    /**
     * Two categories, so a loaded list has exactly two rows; the second, id 7, is the one tapped.
     */
    private static final String CATEGORIES = "[{\"id\":\"4\",\"name\":\"Driving\",\"NameUrdu\":\"ڈرائیونگ\",\"ICON\":\"f1b9\"},"
            + "{\"id\":\"7\",\"name\":\"Health\",\"NameUrdu\":\"صحت\",\"ICON\":\"f0f1\"}]";

    private CategoriesActivity open(boolean startMain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoriesActivity.class);
        if (startMain) {
            intent.putExtra("StartMainActivity", true);
        }
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for either outcome, both rows laid out or the error layout shown, so the failure
        // test can use the same helper.
        waitUntil(() -> list.getChildCount() == 2 || activity.findViewById(R.id.layout_error).isShown());
        return activity;
    }

    private void tapSecond(CategoriesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Health", ((android.widget.TextView) row.findViewById(R.id.text_name_english)).getText().toString());
        // The ICON value f0f1 is expected as the single character with that code, with the image
        // icon gone.
        assertEquals("\uf0f1", ((android.widget.TextView) row.findViewById(R.id.text_icon)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.image_icon).getVisibility());
        row.performClick();
        // The tapped row's id is stored; the empty default makes a missing value fail the check.
        assertEquals("7", RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARED_PREFS, 0)
                .getString("com.lorsaza.app.ui.SELECTED_CATEGORY", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapSavesTheCategoryAndOpensTheMainScreen() {
        answer("/api/categories", CATEGORIES);
        CategoriesActivity activity = open(true);
        tapSecond(activity);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStartMainActivityATapOnlyFinishes() {
        answer("/api/categories", CATEGORIES);
        CategoriesActivity activity = open(false);
        tapSecond(activity);
        // Without the extra, the tap must start no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndTryAgainReloads() {
        // A 500 answer makes the first load fail.
        answer("/api/categories", new MockResponse().setResponseCode(500));
        CategoriesActivity activity = open(false);
        assertTrue(activity.findViewById(R.id.layout_error).isShown());

        // The answer is replaced before the retry, so the reload succeeds and fills both rows.
        answer("/api/categories", CATEGORIES);
        activity.findViewById(R.id.btn_try_again).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);
        // Once rows show, the error layout must be gone.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_error).getVisibility());
    }
}
