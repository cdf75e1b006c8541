package com.lorsaza.app.ui.categories;

import com.lorsaza.app.data.model.Category;
import com.lorsaza.app.ui.base.MvpView;

import java.util.List;

/**
 * Callbacks for one category load, invoked on the main thread.
 */
public interface CategoriesMvpView extends MvpView {

    /**
     * Called only with a non-empty list.
     */
    void showCategories(List<Category> categories);

    void showCategoriesEmpty();

    void showError();
}
