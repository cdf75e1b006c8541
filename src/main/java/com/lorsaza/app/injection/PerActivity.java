package com.lorsaza.app.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** Scope for objects bound to an activity. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
