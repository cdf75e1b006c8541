/*
 * Assigns the fragment's adapter and presenter fields one at a time. Both must run before
 * onViewCreated uses those fields.
 */
package com.lorsaza.app.ui.resources;

public final class ResourcesFragment_MembersInjector {

  public static void injectMResourcesAdapter(
      ResourcesFragment instance, ResourcesAdapter mResourcesAdapter) {
    instance.mResourcesAdapter = mResourcesAdapter;
  }

  public static void injectMResourcesPresenter(
      ResourcesFragment instance, ResourcesPresenter mResourcesPresenter) {
    instance.mResourcesPresenter = mResourcesPresenter;
  }
}
