/*
 * Dagger subcomponent, scoped @PerActivity, whose inject methods set the @Inject members of one
 * activity or fragment instance. It is obtained from ConfigPersistentComponent.activityComponent
 * with an ActivityModule, so it reaches ApplicationComponent's bindings only through that parent.
 */
package com.lorsaza.app.injection.component;

import com.lorsaza.app.injection.PerActivity;
import com.lorsaza.app.injection.module.ActivityModule;
import com.lorsaza.app.ui.categories.CategoriesFragment;
import com.lorsaza.app.ui.countries.CountriesFragment;
import com.lorsaza.app.ui.employee_card.CreateEmployeeCardActivity;
import com.lorsaza.app.ui.main.MainActivity;
import com.lorsaza.app.ui.resources.ResourcesFragment;
import com.lorsaza.app.ui.visasjobs.VisasJobsFragment;

import dagger.Subcomponent;

/** A subcomponent that injects activities and fragments. */
@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(CreateEmployeeCardActivity createEmployeeCardActivity);

    void inject(MainActivity mainActivity);

    void inject(VisasJobsFragment visasJobsFragment);

    void inject(CountriesFragment countriesFragment);

    void inject(CategoriesFragment categoriesFragment);

    void inject(ResourcesFragment resourcesFragment);

}
