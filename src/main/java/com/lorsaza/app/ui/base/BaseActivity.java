/*
 * Base activity for screens whose presenters must survive rotation. onCreate takes a component id,
 * either restored from saved state or newly drawn from a process-wide counter, and looks it up in
 * a static map of ConfigPersistentComponents, creating and storing one if it is absent. It then
 * derives a fresh ActivityComponent from it. onSaveInstanceState writes the id so the recreated
 * activity finds the same component, and onDestroy removes it only when the activity is finishing
 * rather than changing configuration. BaseFragment reuses these static helpers.
 */
package com.lorsaza.app.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LongSparseArray;

import com.lorsaza.app.JobsVisasApplication;
import com.lorsaza.app.injection.component.ActivityComponent;
import com.lorsaza.app.injection.component.ConfigPersistentComponent;
import com.lorsaza.app.injection.component.DaggerConfigPersistentComponent;
import com.lorsaza.app.injection.module.ActivityModule;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps its ConfigPersistentComponent, and so its presenters, across configuration changes: the
 * component is stored under an id that the saved state carries to the recreated activity.
 */
public class BaseActivity extends AppCompatActivity {

    static final String KEY_COMPONENT_ID = "KEY_COMPONENT_ID";
    /**
     * Ids start at 0 and are shared with BaseFragment, so an activity and its fragments get
     * distinct ids and separate components.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(0);
    /**
     * Static, so entries outlive the activity instance that a configuration change destroys.
     */
    private static final LongSparseArray<ConfigPersistentComponent> sComponents =
            new LongSparseArray<>();

    private ActivityComponent mActivityComponent;
    private long mComponentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mComponentId = componentId(savedInstanceState);
        // The ActivityComponent is rebuilt for each instance because ActivityModule holds the
        // current Activity; only the parent component is reused.
        mActivityComponent = configPersistentComponent(mComponentId, this)
                .activityComponent(new ActivityModule(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_COMPONENT_ID, mComponentId);
    }

    @Override
    protected void onDestroy() {
        // During rotation the entry stays so the next instance can reclaim it; otherwise it is
        // removed so the component can be collected.
        if (!isChangingConfigurations()) {
            releaseComponent(mComponentId);
        }
        super.onDestroy();
    }

    public ActivityComponent activityComponent() {
        return mActivityComponent;
    }

    static long componentId(Bundle savedInstanceState) {
        // getLong returns 0 if the key is missing from a non-null bundle.
        return savedInstanceState != null
                ? savedInstanceState.getLong(KEY_COMPONENT_ID) : NEXT_ID.getAndIncrement();
    }

    static ConfigPersistentComponent configPersistentComponent(long id, Context context) {
        ConfigPersistentComponent component = sComponents.get(id);
        // Also covers a restored id with an empty map, as after process death: a new component is
        // built and stored under the old id.
        if (component == null) {
            component = DaggerConfigPersistentComponent.builder()
                    .applicationComponent(JobsVisasApplication.get(context).getComponent())
                    .build();
            sComponents.put(id, component);
        }
        return component;
    }

    static void releaseComponent(long id) {
        sComponents.remove(id);
    }
}
