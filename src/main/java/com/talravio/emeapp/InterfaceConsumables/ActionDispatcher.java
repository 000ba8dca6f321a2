/*
 * Wraps a dozen callback interfaces in one class: each constructor stores a target, an argument
 * and a numeric kind, and each callback method casts the two fields back and passes them, with its
 * own parameter, to a static handler. Only call reads kind; every other callback assumes the
 * fields came from its matching constructor, so registering an instance for the wrong callback
 * makes the casts throw ClassCastException. The fields are final, so an instance never changes
 * after construction.
 */
package com.talravio.emeapp.InterfaceConsumables;

import android.app.ProgressDialog;

import com.talravio.emeapp.Adapters.SimilarProductsAdapter;
import com.talravio.emeapp.models.ProductDetailModel;
import com.talravio.emeapp.models.SimilarProductsModel;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.viewmodels.ProductDetailsViewModel;
import com.talravio.emeapp.viewmodels.ProfileViewModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.SpecialInstructionPopupFragment;
import com.talravio.emeapp.views.activities.AddressActivity;
import com.talravio.emeapp.views.activities.EMEContactsActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.activities.ThankYouPage;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.crashlytics.internal.common.a0;
import com.google.firebase.inject.a;
import com.google.gson.JsonObject;

import io.reactivex.functions.c;
import io.reactivex.i;
import io.reactivex.j;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.functions.b;

public final class ActionDispatcher implements j, c, OnCompleteListener, b, SpecialInstructionPopupFragment.SubmitButton, SimilarProductsAdapter.OnProductSelectedListner, com.google.android.play.core.tasks.OnCompleteListener, SynchronizationGuard.CriticalSection, a.a_2, TransportScheduleCallback {

    // kind tells which constructor was used; target and argument are the captured values

    public final int kind;
    /**
     * Their runtime types are fixed by whichever constructor ran, and each callback casts them
     * back to exactly those types.
     */
    public final Object target,argument;

    public ActionDispatcher(AppDataManager _talerter, String _formattedData) {
        this.kind=0;
        this.target=_talerter;
        this.argument=_formattedData;
    }
    /**
     * Kind 1 feeds b(i), which hands the view model and list to the similar-products loader
     * together with the callback parameter.
     */
    public ActionDispatcher(ProductDetailsViewModel _mainviewmodel, List _mainviewmodel1) {
        this.kind=1;
        this.target=_mainviewmodel;
        this.argument=_mainviewmodel1;
    }
    public ActionDispatcher(ProfileViewModel _mainviewmodel, String _mainviewmodel1) {
        this.kind=2;
        this.target=_mainviewmodel;
        this.argument=_mainviewmodel1;
    }
    public ActionDispatcher(LoginDialogFragment _mainviewmodel, User _mainviewmodel1) {
        this.kind=3;
        this.target=_mainviewmodel;
        this.argument=_mainviewmodel1;
    }
    /**
     * Kind 4 is the only value call compares against; this pair reaches the address-deletion
     * handler with the JsonObject that call receives.
     */
    public ActionDispatcher(ProgressDialog _mainviewmodel, AddressActivity _mainviewmodel1) {
        this.kind=4;
        this.target=_mainviewmodel;
        this.argument=_mainviewmodel1;
    }
    public ActionDispatcher(EMEContactsActivity _mainviewmodel, AtomicReference _mainviewmodel1) {
        this.kind=5;
        this.target=_mainviewmodel;
        this.argument=_mainviewmodel1;
    }
    public ActionDispatcher(ProductDetailActivity _mainviewmodel, ProductDetailModel.DataBean _mainviewmodel1) {
        this.kind=6;
        this.target=_mainviewmodel;
        this.argument=_mainviewmodel1;
    }
    public ActionDispatcher(ProductDetailActivity _mainviewmodel, BottomSheetDialog _mainviewmodel1) {
        this.kind=7;
        this.target=_mainviewmodel;
        this.argument=_mainviewmodel1;
    }
    public ActionDispatcher(Uploader _talerter, Iterable _formattedData) {
        this.kind=9;
        this.target=_talerter;
        this.argument=_formattedData;
    }

    /**
     * Numbered 8 although declared after kind 9; the numbers only tag the constructor, and only 4
     * is ever tested.
     */
    public ActionDispatcher(ReviewManager _talerter, ThankYouPage _formattedData) {
        this.kind=8;
        this.target=_talerter;
        this.argument=_formattedData;
    }

    /**
     * Kind 10 chains two listeners: a(provider) notifies target first and argument second, with
     * the same provider.
     */
    public ActionDispatcher(a.a_2 _talerter, a.a_2 _runtime_1) {
        this.kind=10;
        this.target=_talerter;
        this.argument=_runtime_1;
    }

    public ActionDispatcher(TaskCompletionSource<a0> _talerter, a0 _formattedData) {
        this.kind=11;
        this.target=_talerter;
        this.argument=_formattedData;
    }

    @Override
    public final void b(i e) {
        ProductDetailsViewModel.lambda$loadSimilarProductRx$9((ProductDetailsViewModel) target, (List) argument, e);
    }

    /**
     * Kind 9 pair: the Uploader helper's return value becomes the critical section's result
     * unchanged.
     */
    @Override
    public final Object execute() {
        return Uploader.f((Uploader) target, (Iterable) argument);
    }

    @Override
    public final void call(Object arg) {
        // Kind 4 takes the address branch; every other kind, including 5, falls to default and is
        // cast as the contacts pair.
        switch (kind) {
            case 4:
                AddressActivity.lambda$deleteAddress$1((ProgressDialog) target, (AddressActivity) argument, (JsonObject) arg);
                return;
            default:
                EMEContactsActivity.lambda$submitEmails$3((EMEContactsActivity) target, (AtomicReference) argument, (String) arg);
                return;
        }
    }

    @Override
    public final void onSchedule(Exception exception) {
        TaskCompletionSource<a0> source = (TaskCompletionSource<a0>) target;
        // A non-null exception fails the kind 11 task; otherwise it succeeds with the value
        // captured at construction. The try variants return false rather than throwing if the task
        // is already complete, so a second schedule callback leaves the first outcome in place.
        if (exception != null) {
            source.trySetException(exception);
        } else {
            source.trySetResult((a0) argument);
        }
    }

    @Override
    public final void a(com.google.firebase.inject.b provider) {
        ((a.a_2)target).a(provider);
        ((a.a_2)argument).a(provider);
    }

    @Override
    public final void clicked() {
        // Special-instruction submit for kind 6: the activity handler receives the product data
        // captured at construction.
        ProductDetailActivity.lambda$Initviews$10((ProductDetailActivity) target, (ProductDetailModel.DataBean) argument);
    }

    @Override
    public final void onComplete(Task task) {
        // Login task completion, forwarded with the User from the kind 3 constructor.
        LoginDialogFragment.lambda$submit$1((LoginDialogFragment) target, (User) argument, task);
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Returns whatever the password-update handler maps the JsonObject to; any exception it
        // throws leaves apply unchanged.
        return ProfileViewModel.lambda$UpdatePassword$2((ProfileViewModel) target, (String) argument, (JsonObject) obj);
    }

    @Override
    public final void onComplete(com.google.android.play.core.tasks.Task tk) {
        // Play review completion; the review manager and thank-you page both come from the kind 8
        // constructor.
        ThankYouPage.lambda$rateonPlayStore$0((ReviewManager) target, (ThankYouPage) argument, tk);
    }

    @Override
    public final void onProductClicked(SimilarProductsModel.DataBean data , int position) {
        // Passes the chosen product and its adapter position along with the bottom sheet captured
        // by the kind 7 constructor.
        ProductDetailActivity.lambda$setSliderImages$8((ProductDetailActivity) target, (BottomSheetDialog) argument, data, position);
    }
}
