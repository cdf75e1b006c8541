/*
 * Implements ConfigPersistentComponent on top of an ApplicationComponent, its sole source of
 * DataManager and SVService. Construction wires one DataManager provider into four presenter
 * providers, each wrapped so that it yields a single presenter for the life of this component.
 * activityComponent returns ActivityComponentImpl objects whose inject methods set adapters and
 * presenters on fragments and the service on the employee-card activity. Because they read this
 * component's providers, every activity component made from one instance hands out the same
 * presenters.
 */
package com.lorsaza.app.injection.component;

import com.lorsaza.app.data.DataManager;
import com.lorsaza.app.injection.module.ActivityModule;
import com.lorsaza.app.ui.categories.CategoriesAdapter;
import com.lorsaza.app.ui.categories.CategoriesFragment;
import com.lorsaza.app.ui.categories.CategoriesFragment_MembersInjector;
import com.lorsaza.app.ui.categories.CategoriesPresenter;
import com.lorsaza.app.ui.categories.CategoriesPresenter_Factory;
import com.lorsaza.app.ui.countries.CountriesAdapter;
import com.lorsaza.app.ui.countries.CountriesFragment;
import com.lorsaza.app.ui.countries.CountriesFragment_MembersInjector;
import com.lorsaza.app.ui.countries.CountriesPresenter;
import com.lorsaza.app.ui.countries.CountriesPresenter_Factory;
import com.lorsaza.app.ui.employee_card.CreateEmployeeCardActivity;
import com.lorsaza.app.ui.employee_card.CreateEmployeeCardActivity_MembersInjector;
import com.lorsaza.app.ui.main.MainActivity;
import com.lorsaza.app.ui.resources.ResourcesAdapter;
import com.lorsaza.app.ui.resources.ResourcesFragment;
import com.lorsaza.app.ui.resources.ResourcesFragment_MembersInjector;
import com.lorsaza.app.ui.resources.ResourcesPresenter;
import com.lorsaza.app.ui.resources.ResourcesPresenter_Factory;
import com.lorsaza.app.ui.visasjobs.VisasJobsAdapter;
import com.lorsaza.app.ui.visasjobs.VisasJobsFragment;
import com.lorsaza.app.ui.visasjobs.VisasJobsFragment_MembersInjector;
import com.lorsaza.app.ui.visasjobs.VisasJobsPresenter;
import com.lorsaza.app.ui.visasjobs.VisasJobsPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  // Read again on each injection of CreateEmployeeCardActivity and by DataManagerProvider; nothing
  // obtained from it is cached here.
  private final ApplicationComponent applicationComponent;

  private Provider<DataManager> dataManagerProvider;
  // DoubleCheck creates the presenter on the first get() under a lock and then returns that same
  // object; for example, two VisasJobsFragment injections share one presenter.
  private Provider<VisasJobsPresenter> visasJobsPresenterProvider;
  private Provider<CountriesPresenter> countriesPresenterProvider;
  private Provider<CategoriesPresenter> categoriesPresenterProvider;
  private Provider<ResourcesPresenter> resourcesPresenterProvider;

  private DaggerConfigPersistentComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    initialize(applicationComponent);
  }

  public static DaggerConfigPersistentComponent.Builder builder() {
    return new DaggerConfigPersistentComponent.Builder();
  }

  // dataManagerProvider is assigned first because each presenter factory is created with it and
  // would otherwise receive null.
  private void initialize(final ApplicationComponent component) {

    this.dataManagerProvider = new DataManagerProvider(component);

    this.visasJobsPresenterProvider =
        DoubleCheck.provider(VisasJobsPresenter_Factory.create(dataManagerProvider));


    this.countriesPresenterProvider =
    		DoubleCheck.provider(CountriesPresenter_Factory.create(dataManagerProvider));

    this.categoriesPresenterProvider =
    		DoubleCheck.provider(CategoriesPresenter_Factory.create(dataManagerProvider));

    this.resourcesPresenterProvider =
    		DoubleCheck.provider(ResourcesPresenter_Factory.create(dataManagerProvider));

  }

  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    // A null module fails here with a NullPointerException before any subcomponent is made.
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ConfigPersistentComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was never called, so this
      // component cannot exist without its parent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerConfigPersistentComponent(applicationComponent);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
  
  // Forwards every get() to the parent's dataManager() without caching. A null result becomes a
  // NullPointerException with the message below instead of reaching a presenter.
  private static class DataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    DataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.dataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Non-static, so each instance reads the enclosing component's presenter providers and
  // applicationComponent.
  private final class ActivityComponentImpl implements ActivityComponent {
    private ActivityComponentImpl(ActivityModule activityModuleParam) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
    }

    /**
     * Pulls SVService from the parent on every call and rejects null before storing it in the
     * activity.
     */
    private CreateEmployeeCardActivity injectCreateEmployeeCardActivity(CreateEmployeeCardActivity instance) {
      CreateEmployeeCardActivity_MembersInjector.injectSvService(
          instance,
          Preconditions.checkNotNull(
              applicationComponent.svService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CreateEmployeeCardActivity createEmployeeCardActivity) {
      injectCreateEmployeeCardActivity(createEmployeeCardActivity);
    }

    private VisasJobsFragment injectVisasJobsFragment(VisasJobsFragment instance) {
      // A new adapter is built on each injection, unlike the presenter, so each fragment instance
      // owns its own adapter while sharing the presenter.
      VisasJobsFragment_MembersInjector.injectMVisasJobsAdapter(
          instance, new VisasJobsAdapter());
      VisasJobsFragment_MembersInjector.injectMVisasJobsPresenter(
          instance, visasJobsPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(VisasJobsFragment visasJobsFragment) {
      injectVisasJobsFragment(visasJobsFragment);
    }

    private CountriesFragment injectCountriesFragment(CountriesFragment instance) {
      // Same pattern as for VisasJobsFragment: a new CountriesAdapter and the shared
      // CountriesPresenter.
      CountriesFragment_MembersInjector.injectMCountriesAdapter(
          instance, new CountriesAdapter());
      CountriesFragment_MembersInjector.injectMCountriesPresenter(
          instance, countriesPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CountriesFragment countriesFragment) {
      injectCountriesFragment(countriesFragment);
    }

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      // A new CategoriesAdapter on each injection, with the component-wide CategoriesPresenter.
      CategoriesFragment_MembersInjector.injectMCategoriesAdapter(
          instance, new CategoriesAdapter());
      CategoriesFragment_MembersInjector.injectMCategoriesPresenter(
          instance, categoriesPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment(categoriesFragment);
    }

    private ResourcesFragment injectResourcesFragment(ResourcesFragment instance) {
      // A new ResourcesAdapter on each injection, with the component-wide ResourcesPresenter.
      ResourcesFragment_MembersInjector.injectMResourcesAdapter(
          instance, new ResourcesAdapter());
      ResourcesFragment_MembersInjector.injectMResourcesPresenter(
          instance, resourcesPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ResourcesFragment resourcesFragment) {
      injectResourcesFragment(resourcesFragment);
    }

  }
}
