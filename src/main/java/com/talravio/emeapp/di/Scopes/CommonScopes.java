package com.talravio.emeapp.di.Scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope shared by the activity subcomponents.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface CommonScopes {
}
