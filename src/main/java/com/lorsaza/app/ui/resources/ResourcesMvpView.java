package com.lorsaza.app.ui.resources;

import com.lorsaza.app.data.model.Resource;
import com.lorsaza.app.ui.base.MvpView;

import java.util.List;

/**
 * Callbacks for one resource load, invoked on the main thread.
 */
public interface ResourcesMvpView extends MvpView {

    /**
     * Called only with a non-empty list.
     */
    void showResources(List<Resource> resources);

    void showResourcesEmpty();

    void showError();
}
