/*
 * Converts between px and dp using the system display metrics, and hides the soft keyboard.
 */
package com.lorsaza.app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

public final class ViewUtil {

    public static float pxToDp(float px) {
        // densityDpi divided by DENSITY_DEFAULT (160) gives the scale, so at 480 dpi, 300 px
        // becomes 300 / 3 = 100 dp.
        return px / ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Rounds to the nearest pixel; at density 2.75, 10 dp gives 27.5, which rounds to 28.
        return Math.round(dp * displayMetrics.density);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
