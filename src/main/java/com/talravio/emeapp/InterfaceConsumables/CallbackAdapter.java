/*
 * Lets one class serve as many different callback interfaces, so a single object can be handed to
 * RxJava, Play Services tasks, search and prescription screens, and other listeners. Each
 * constructor records a numeric kind and the object to call. Each interface method casts target to
 * the type it expects and forwards its argument to a static method on that type. An instance works
 * only through the interface that matches its constructor; using it through another one fails the
 * cast with a ClassCastException.
 */
package com.talravio.emeapp.InterfaceConsumables;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.android.volley.l;
import com.talravio.emeapp.Adapters.SeachResultAdapter;
import com.talravio.emeapp.analytics.AnalyticsDispatcher;
import com.talravio.emeapp.models.JourneyEventsModel;
import com.talravio.emeapp.models.ProfileModel;
import com.talravio.emeapp.models.SearchResultModel;
import com.talravio.emeapp.viewmodels.ProductDetailsViewModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.BuyOnCallFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.SearchFrag;
import com.talravio.emeapp.views.activities.ManualPrescriptionActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.activities.ThankYouPage;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonObject;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.server.responses.StageResponse;

import io.reactivex.functions.c;
import io.sentry.core.SendCachedEventFireAndForgetIntegration;
import io.sentry.core.SentryOptions;

import rx.functions.b;

public final class CallbackAdapter implements c, b, io.reactivex.functions.b, OnSuccessListener, SeachResultAdapter.OnSearxhClickListner, ManualPrescriptionActivity.onTextInputListner, SynchronizationGuard.CriticalSection, l.b, SendCachedEventFireAndForgetIntegration.SendFireAndForgetDirPath {
    /**
     * Set only by the constructors, with one distinct value from 0 to 11 for each target type.
     * accept and call branch on it, and the other methods ignore it.
     */
    public final int kind;
    /**
     * Receiver of every forwarded call; it is typed as Object, and kind implies its real type.
     */
    public final Object target;

    public CallbackAdapter(Dialog dialog) {
        this.kind = 8;
        this.target = dialog;
    }

    public CallbackAdapter(BuyOnCallFragment buyOnCallFragment) {
        this.kind = 3;
        this.target = buyOnCallFragment;
    }

    public CallbackAdapter(LoginDialogFragment loginDialogFragment) {
        this.kind = 4;
        this.target = loginDialogFragment;
    }

    public CallbackAdapter(SearchFrag searchFrag) {
        this.kind = 5;
        this.target = searchFrag;
    }

    public CallbackAdapter(ManualPrescriptionActivity manualPrescriptionActivity) {
        this.kind = 6;
        this.target = manualPrescriptionActivity;
    }

    public CallbackAdapter(ProductDetailActivity productDetailActivity) {
        this.kind = 7;
        this.target = productDetailActivity;
    }

    public CallbackAdapter(AppApiHelper appApiHelper) {
        this.kind = 0;
        this.target = appApiHelper;
    }

    public CallbackAdapter(ProductDetailsViewModel productDetailsViewModel) {
        this.kind = 2;
        this.target = productDetailsViewModel;
    }

    public CallbackAdapter(WorkInitializer workInitializer) {
        this.kind = 9;
        this.target = workInitializer;
    }

    public CallbackAdapter(SentryOptions sentryOptions) {
        this.kind = 11;
        this.target = sentryOptions;
    }

    public CallbackAdapter(String str) {
        this.kind = 1;
        this.target = str;
    }

    public CallbackAdapter(l.b bVar) {
        this.kind = 10;
        this.target = bVar;
    }

    @Override
    public void accept(Object obj) {
        // Only kind 2 goes to the view model. Every other kind falls through to the default
        // branch, which expects target to be a ProductDetailActivity (kind 7) and obj to be a
        // Bitmap.
        switch (this.kind) {
            case 2:
                ProductDetailsViewModel.onJsonResponse((ProductDetailsViewModel) this.target, (JsonObject) obj);
                return;
            default:
                ProductDetailActivity.showExtraImage((ProductDetailActivity) this.target, (Bitmap) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Meant for the AppApiHelper instance (kind 0): it maps a ProfileModel to a DaggerResponse
        // the same way the map step in getUserProfile does.
        return ((AppApiHelper) this.target).toProfileResponse((ProfileModel) obj);
    }

    @Override
    public void call(Object obj) {
        // Kind 1 logs a journey event using the stored string, and kind 3 passes the error to the
        // buy-on-call screen. Any other kind is expected to be the Dialog one (kind 8).
        switch (this.kind) {
            case 1:
                AnalyticsDispatcher.JourneyEvents.logEventDetails((String) this.target, (JourneyEventsModel) obj);
                return;
            case 3:
                BuyOnCallFragment.onBuyOnCallError((BuyOnCallFragment) this.target, (Throwable) obj);
                return;
            default:
                ThankYouPage.onDialogError((Dialog) this.target, (Throwable) obj);
                return;
        }
    }

    @Override
    public Object execute() {
        return WorkInitializer.a((WorkInitializer) this.target);
    }

    @Override
    public String getDirPath() {
        return SentryOptions.a((SentryOptions) this.target);
    }

    @Override
    public void onProductViewed(SearchResultModel.ResultBean resultBean, int i) {
        SearchFrag.onRecyclerItemClick((SearchFrag) this.target, resultBean, i);
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 4: the task result is cast to Void, so this fits only tasks that signal completion
        // without a value.
        LoginDialogFragment.onTaskSuccess((LoginDialogFragment) this.target, (Void) obj);
    }

    @Override
    public void onTextInput(String str) {
        ManualPrescriptionActivity.setRightAxis((ManualPrescriptionActivity) this.target, str);
    }

    @Override
    public void onResponse(Object obj) {
        // Kind 10 wraps another listener of the same interface. The response is cast to
        // StageResponse before forwarding, so a response of another type fails here rather than
        // inside the wrapped listener.
        l.b bVar = (l.b) this.target;
        StageResponse stageResponse = (StageResponse) obj;
        RequestLogger requestLogger = RequestLogger.instance;
        bVar.onResponse(stageResponse);
    }
}
