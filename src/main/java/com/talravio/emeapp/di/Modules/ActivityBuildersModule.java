/*
 * Declares one abstract method per activity, each returning that activity type under CommonScopes;
 * the classes named after each method hold the matching injector subcomponent and factory binding.
 */
package com.talravio.emeapp.di.Modules;

import com.talravio.emeapp.di.Scopes.CommonScopes;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.activities.ProfileActivity;

public abstract class ActivityBuildersModule {

    @CommonScopes
    public abstract HomePageActivity contributeHome();

    @CommonScopes
    public abstract ProductDetailActivity newProductDetails();

    @CommonScopes
    public abstract ProfileActivity contributeProfileActivity();
}
