package com.lorsaza.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, with Robolectric standing in for Android: starts the launcher activity, starts
 * each activity that the app asks for, and prints every screen it reaches with what it lists.
 * After the first launch's category picker it taps the first category, then launches the app again.
 * Run by the README's start command, against the service stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // As on a device, Retrofit hands its answers to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorsaza.app");
        Activity screen = follow(launcher);
        RecyclerView picker = (RecyclerView) find(screen.getWindow().getDecorView(), new ArrayList<>()).get(0);
        System.out.println("Tapping the first category");
        picker.findViewHolderForAdapterPosition(0).itemView.performClick();
        follow(shadowOf(screen).getNextStartedActivity());
        System.out.println("Launching the app again");
        follow(launcher);
    }

    /** Starts the activity, then each one it starts in turn; returns the last, once it shows. */
    private Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            print(activity);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    private void print(Activity activity) throws InterruptedException {
        List<View> lists = new ArrayList<>();
        for (int i = 0; i < 100 && lists.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            lists = find(activity.getWindow().getDecorView(), new ArrayList<>());
        }
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        System.out.println("Screen: " + activity.getClass().getSimpleName()
                + (bar != null && bar.isShowing() ? " \"" + bar.getTitle() + "\"" : ""));
        for (View list : lists) {
            ViewGroup rows = (ViewGroup) list;
            for (int i = 0; i < rows.getChildCount(); i++) {
                System.out.println("  - " + text(rows.getChildAt(i)).trim());
            }
        }
    }

    /** The shown lists that have rows, and the shown error messages. */
    private List<View> find(View view, List<View> found) {
        if (view.getGlobalVisibleRect(new Rect()) && (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0
                || view.getId() == R.id.layout_error)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private String text(View view) {
        if (view instanceof TextView) {
            return view.isShown() ? ((TextView) view).getText() + " " : "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
