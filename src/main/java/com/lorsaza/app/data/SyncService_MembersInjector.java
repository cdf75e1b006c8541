/*
 * Sets SyncService's package-private DataManager field; the component's inject(SyncService) calls
 * it.
 */
package com.lorsaza.app.data;

public final class SyncService_MembersInjector {

  public static void injectMDataManager(SyncService instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
