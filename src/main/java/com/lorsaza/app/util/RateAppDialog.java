/*
 * Decides whether to show a rate-the-app dialog, using counters kept in the APP_RATER preferences.
 * show stamps the first prompt time and bumps a launch counter unless rating is disabled. Once the
 * counter passes the threshold, show resets it and displays the dialog. The positive button opens
 * the store listing and disables further prompts; the negative button finishes the activity's
 * task.
 */
package com.lorsaza.app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.app.R;

public class RateAppDialog extends DialogFragment {
    private static final String PREF_NAME = "APP_RATER";

    private static final String LAST_PROMPT = "LAST_PROMPT";
    private static final String LAUNCHES = "LAUNCHES";
    private static final String DISABLED = "DISABLED";

    private static final int DAYS_UNTIL_PROMPT = 0;
    private static final int LAUNCHES_UNTIL_PROMPT = 0;
    private static final int MILLIS_UNTIL_PROMPT = 0 * 24 * 60 * 60 * 1000;

    public static void show(Context context, FragmentManager manager) {
        SharedPreferences prefs = getSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        long currentTime = System.currentTimeMillis();

        // Remember the first launch time
        if (prefs.getLong(LAST_PROMPT, 0) == 0) {
            editor.putLong(LAST_PROMPT, currentTime);
        }

        // Increment launch counter
        boolean shouldShow = false;
        // Once DISABLED is set, launches is not incremented and shouldShow stays false, so this
        // method shows nothing.
        if (!prefs.getBoolean(DISABLED, false)) {
            int launches = prefs.getInt(LAUNCHES, 0) + 1;
            // With LAUNCHES_UNTIL_PROMPT at 0, the first call gives launches 1, and 1 > 0, so the
            // dialog shows on every call while rating is not disabled.
            shouldShow = launches > LAUNCHES_UNTIL_PROMPT;
            editor.putInt(LAUNCHES, launches);
        }

        if (shouldShow) {
            // This editor also carries the earlier writes. Here it resets the counter to 0,
            // overwrites LAST_PROMPT with the current time and saves asynchronously.
            editor.putInt(LAUNCHES, 0)
                    .putLong(LAST_PROMPT, System.currentTimeMillis())
                    .apply();
            new RateAppDialog().show(manager, null);
        } else {
            // Otherwise the pending writes, such as the first prompt time, are saved
            // synchronously.
            editor.commit();
        }
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.label_rate_app_title)
                .setMessage(R.string.text_rate_app_message)
                .setPositiveButton(R.string.label_rate_app_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getActivity().getPackageName()));
                        // If no app can handle the market link, no activity starts and DISABLED
                        // stays unset, so later calls to show still prompt.
                        if (rateIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(rateIntent);
                            getSharedPreferences(getActivity())
                                    .edit().putBoolean(DISABLED, true).apply();
                            dismiss();
                        }
                    }
                })
                .setNegativeButton(R.string.label_rate_app_remind_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                        // Besides closing the dialog, this finishes the activity and the
                        // activities below it in the same task.
                        getActivity().finishAffinity();
                    }
                })
                .create();
    }
}
