/*
 * Sets the activity's svService field. It must run before the activity uses svService.
 */
package com.lorsaza.app.ui.employee_card;

import com.lorsaza.app.data.remote.SVService;

public final class CreateEmployeeCardActivity_MembersInjector {

  public static void injectSvService(CreateEmployeeCardActivity instance, SVService svService) {
    instance.svService = svService;
  }
}
