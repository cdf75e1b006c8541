/*
 * Owns the app's private SharedPreferences file, opened once with the application context when the
 * singleton is built.
 */
package com.lorsaza.app.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorsaza.app.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesHelper {

    public static final String PREF_FILE_NAME = "jobs_visas_pref_file";
    private final SharedPreferences mPref;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file; apply() changes memory at once and writes to disk in the
     * background.
     */
    public void clear() {
        mPref.edit().clear().apply();
    }
}
