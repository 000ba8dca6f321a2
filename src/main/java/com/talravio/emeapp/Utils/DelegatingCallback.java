/*
 * Adapts one owner object to many listener and callback interfaces. Each constructor stores its
 * argument in the shared delegate field. Each interface method casts that field back to one owner
 * type and hands its arguments, unchanged, to a static method on that owner class or to a method
 * on the owner. An instance serves only the owner it was built with. Only the interface method
 * that matches the constructor used may be invoked; any other method casts the delegate to the
 * wrong type and throws ClassCastException.
 */
package com.talravio.emeapp.Utils;

import android.os.Bundle;

import com.android.volley.l;
import com.talravio.emeapp.Adapters.CategoryAdapter;
import com.talravio.emeapp.Adapters.SimilarProductsAdapter;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.models.ProfileModel;
import com.talravio.emeapp.models.SimilarProductsModel;
import com.talravio.emeapp.models.UserOrdersModel;
import com.talravio.emeapp.viewmodels.ProductDetailsViewModel;
import com.talravio.emeapp.viewmodels.ProfileViewModel;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.MyOrdersActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.activities.ReturnOrder;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.frames.controllers.QrCameraHandler;
import com.melriro.core.sdk.SdkInitializer;

import io.sentry.core.SentryEvent;
import io.sentry.core.SentryOptions;

/**
 * Single callback object that forwards each listener interface to the owner it was created with.
 */
public final class DelegatingCallback
        implements
        SentryOptions.BeforeSendCallback,
        io.reactivex.functions.b,
        io.reactivex.functions.c,
        CategoryAdapter.OnCategorySelectedListner,
        MyOrdersActivity.onOrderClickListner,
        SimilarProductsAdapter.OnProductSelectedListner,
        ReturnOrder.OnReasonSelectedListner,
        com.google.firebase.crashlytics.internal.analytics.a,
        SdkInitializer.SdkListener,
        l.b {

    /**
     * Set once by whichever constructor ran. Its runtime type decides which interface methods can
     * be called without a ClassCastException.
     */
    public final Object delegate;

    /**
     * Valid only for an instance built with the com.google.firebase.crashlytics.a constructor. The
     * name and bundle pass through unchanged.
     */
    @Override
    public void a(String name, Bundle bundle) {
        ((com.google.firebase.crashlytics.a) delegate).b.a(name, bundle);
    }

    public DelegatingCallback(l.b delegate) {
        this.delegate = delegate;
    }

    public DelegatingCallback(Talravio delegate) {
        this.delegate = delegate;
    }

    /**
     * Sentry calls this before it sends an event. Whatever the Talravio helper returns is what
     * Sentry goes on with, and under Sentry's before-send contract a null return drops the event.
     */
    @Override
    public SentryEvent execute(SentryEvent event, Object hint) {
        return Talravio.forwardSentryEventLambda((Talravio) delegate, event, hint);
    }


    public DelegatingCallback(ProductDetailsViewModel delegate) {
        this.delegate = delegate;
    }

    /**
     * The Object parameter is cast to Throwable, so any other emitted value throws
     * ClassCastException before it reaches the view model's handler.
     */
    @Override
    public void accept(Object throwable) {
        ProductDetailsViewModel.handleError((ProductDetailsViewModel) delegate, (Throwable) throwable);
    }

    public DelegatingCallback(ProfileViewModel delegate) {
        this.delegate = delegate;
    }

    /**
     * The result is whatever ProfileViewModel.toDaggerResponse returns for this owner and the
     * ProfileModel. A value of any other type fails the cast.
     */
    @Override
    public Object apply(Object response) {
        return ProfileViewModel.toDaggerResponse((ProfileViewModel) delegate, (ProfileModel) response);
    }

    public DelegatingCallback(HomePageActivity delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCatSelected(NewHomeScreenModel.DataBean.NewDataBean newDataBean) {
        HomePageActivity.invokeCatRecyBind((HomePageActivity) delegate, newDataBean);
    }

    public DelegatingCallback(MyOrdersActivity delegate) {
        this.delegate = delegate;
    }

    /**
     * Both the list position and the order item reach the MyOrdersActivity owner as received.
     */
    @Override
    public void onConfirmClick(int pos, UserOrdersModel.DataBean itemResponse) {
        MyOrdersActivity.onConfirmOrderClick((MyOrdersActivity) delegate, pos, itemResponse);
    }

    public DelegatingCallback(ProductDetailActivity delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProductClicked(SimilarProductsModel.DataBean similarProducts, int pos) {
        ProductDetailActivity.onSimilarProductClicked((ProductDetailActivity) delegate, similarProducts, pos);
    }

    public DelegatingCallback(ReturnOrder delegate) {
        this.delegate = delegate;
    }

    @Override
    public void reasonSelected(String reason) {
        ReturnOrder.setFinalReason((ReturnOrder) delegate, reason);
    }

    public DelegatingCallback(com.google.firebase.crashlytics.a delegate) {
        this.delegate = delegate;
    }

    public DelegatingCallback(QrCameraHandler delegate) {
        this.delegate = delegate;
    }

    /**
     * Casts the delegate to l.b and the payload to ActionEvent[]. A payload of any other type
     * throws ClassCastException here.
     */
    @Override
    public void onResponse(Object actionEvents) {
        ((l.b) delegate).onResponse((ActionEvent[]) actionEvents);
    }


}
