package com.lorsaza.app.injection.component;

import com.lorsaza.app.injection.ConfigPersistent;
import com.lorsaza.app.injection.module.ActivityModule;

import dagger.Component;

/** Dependency injection component for config changes - fragments, activities, etc. */
@ConfigPersistent
@Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {
    ActivityComponent activityComponent(ActivityModule activityModule);
}
