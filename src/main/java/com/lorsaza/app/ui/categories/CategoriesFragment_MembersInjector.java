/*
 * Assigns CategoriesFragment's package-private injected fields, which is why this class sits in
 * the same package.
 */
package com.lorsaza.app.ui.categories;

public final class CategoriesFragment_MembersInjector {

  public static void injectMCategoriesAdapter(
      CategoriesFragment instance, CategoriesAdapter mCategoriesAdapter) {
    // Sets the adapter field read in onViewCreated.
    instance.mCategoriesAdapter = mCategoriesAdapter;
  }

  public static void injectMCategoriesPresenter(
      CategoriesFragment instance, CategoriesPresenter mCategoriesPresenter) {
    // Sets the presenter field used by the lifecycle and retry code.
    instance.mCategoriesPresenter = mCategoriesPresenter;
  }
}
