/*
 * Robolectric checks of the app's helpers for dialogs, dp conversion, component state,
 * preferences, icon tinting and event posting. Each result is read back through Android APIs or
 * Robolectric shadows, not through the helper under test. The preferences helper and the event bus
 * are taken from the application's component, so the instances under test are the ones that
 * component provides.
 */
package com.lorsaza.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.app.AppTest;
import com.lorsaza.app.JobsVisasApplication;
import com.lorsaza.app.R;
import com.lorsaza.app.data.MyFirebaseMessagingService;
import com.lorsaza.app.data.SyncService;
import com.lorsaza.app.data.local.PreferencesHelper;
import com.lorsaza.app.ui.SplashActivity;

import io.reactivex.observers.TestObserver;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class UtilTest extends AppTest {

    /**
     * The Robolectric application context serves tests that need no activity; the dialog test
     * builds SplashActivity instead, because an AppCompat AlertDialog needs an activity window and
     * theme.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogsCarryTheirTitleMessageAndOk() {
        Context context = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog simple = (AlertDialog) DialogFactory.createSimpleOkErrorDialog(context, "Title", "Message");
        simple.show();
        // The title is found under appcompat's alertTitle id because these are androidx
        // AlertDialogs, while the message uses the platform message id.
        assertEquals("Title", text(simple, androidx.appcompat.R.id.alertTitle));
        assertEquals("Message", text(simple, android.R.id.message));
        // The single OK is expected as the neutral button, so BUTTON_NEUTRAL is read.
        assertEquals("OK", simple.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        AlertDialog error = (AlertDialog) DialogFactory.createGenericErrorDialog(context, R.string.empty_jobs);
        error.show();
        // The generic error dialog supplies its own title, Sorry, and takes only the message
        // resource.
        assertEquals("Sorry", text(error, androidx.appcompat.R.id.alertTitle));
        assertEquals("No jobs found.", text(error, android.R.id.message));

        ProgressDialog progress = DialogFactory.createProgressDialog(context, R.string.progress_saving_card);
        progress.show();
        // ProgressDialog has no public getter for its message, so the Robolectric shadow is read.
        assertEquals("Saving your card…", shadowOf(progress).getMessage().toString());
    }

    /**
     * xhdpi means a density of 2.0, so 10 dp is 20 px and 480 px is 240 dp.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void viewUtilConvertsBetweenPixelsAndDp() {
        assertEquals(20, ViewUtil.dpToPx(10));
        assertEquals(240f, ViewUtil.pxToDp(480f), 0f);
    }

    @Test
    public void componentsToggleAndRunningServicesAreTold() {
        ComponentName sync = new ComponentName(app, SyncService.class);
        // Disabling and then enabling checks that both explicit states are written, not just one.
        AndroidComponentUtil.toggleComponent(app, SyncService.class, false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(sync));
        AndroidComponentUtil.toggleComponent(app, SyncService.class, true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(sync));

        // No service counts as running until the ActivityManager shadow is given one. The final
        // check shows that a match requires the queried class, not just any running service.
        assertFalse(AndroidComponentUtil.isServiceRunning(app, SyncService.class));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = sync;
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        assertTrue(AndroidComponentUtil.isServiceRunning(app, SyncService.class));
        assertFalse(AndroidComponentUtil.isServiceRunning(app, MyFirebaseMessagingService.class));
    }

    @Test
    public void preferencesClearEmptiesTheirFile() {
        SharedPreferences prefs = app.getSharedPreferences(PreferencesHelper.PREF_FILE_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is on disk before clear runs.
        prefs.edit().putString("key", "value").commit();
        JobsVisasApplication.get(app).getComponent().preferencesHelper().clear();
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void tintRecoloursVisiblePixelsAndKeepsTransparentOnes() {
        // A 2x1 bitmap with one opaque red pixel and one transparent pixel. Tinting must turn the
        // first blue and keep the second transparent, and the source must stay red, which shows
        // tintImage returns a new bitmap.
        Bitmap icon = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        icon.setPixel(0, 0, Color.RED);
        icon.setPixel(1, 0, Color.TRANSPARENT);
        Bitmap tinted = MyFirebaseMessagingService.tintImage(icon, Color.BLUE);
        assertEquals(Color.BLUE, tinted.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, tinted.getPixel(1, 0));
        assertEquals(Color.RED, icon.getPixel(0, 0));
    }

    @Test
    public void theEventBusHandsAPostedEventToItsObservers() {
        RxEventBus bus = JobsVisasApplication.get(app).getComponent().eventBus();
        // The observer subscribes before the post, and assertValues demands exactly the one posted
        // event.
        TestObserver<Object> observer = bus.observable().test();
        bus.post("jobs synced");
        observer.assertValues("jobs synced");
    }
}
