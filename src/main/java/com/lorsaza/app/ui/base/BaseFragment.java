/*
 * Fragment counterpart of BaseActivity. It uses the same static id counter and component map,
 * through BaseActivity's helpers, and builds its ActivityComponent with the host activity. It
 * saves its own id in its own state and releases the component unless the host activity is
 * changing configuration.
 */
package com.lorsaza.app.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorsaza.app.injection.component.ActivityComponent;
import com.lorsaza.app.injection.module.ActivityModule;

/**
 * Like BaseActivity, keeps its ConfigPersistentComponent across configuration changes.
 */
public class BaseFragment extends Fragment {

    private ActivityComponent mFragmentComponent;
    private long mComponentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mComponentId = BaseActivity.componentId(savedInstanceState);
        // getActivity() is used both for the application lookup and for the ActivityModule, so the
        // fragment must be attached when onCreate runs.
        mFragmentComponent = BaseActivity.configPersistentComponent(mComponentId, getActivity())
                .activityComponent(new ActivityModule(getActivity()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(BaseActivity.KEY_COMPONENT_ID, mComponentId);
    }

    @Override
    public void onDestroy() {
        // Checks the host activity, since the fragment has no configuration-change flag of its
        // own.
        if (!getActivity().isChangingConfigurations()) {
            BaseActivity.releaseComponent(mComponentId);
        }
        super.onDestroy();
    }

    public ActivityComponent fragmentComponent() {
        return mFragmentComponent;
    }
}
