/*
 * Adapts one stored object to several callback interfaces. Each constructor stores its argument in
 * target, and each interface method casts target back to one expected type and forwards its
 * arguments to it or to a static helper. No field records which constructor ran, so a bridge must
 * be registered only for the callback that matches its target; any other callback fails with
 * ClassCastException. For example, a bridge made from a Dialog serves call, but accept on it would
 * fail.
 */
package com.talravio.emeapp.Utils;

import android.app.Dialog;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.talravio.emeapp.Adapters.NotificationAdapter;
import com.talravio.emeapp.Adapters.QuestionAdapter;
import com.talravio.emeapp.models.CoolLensListingModel;
import com.talravio.emeapp.models.CoolLensesModel;
import com.talravio.emeapp.models.NotificationModel;
import com.talravio.emeapp.views.activities.ManualPrescriptionActivity;
import com.talravio.emeapp.views.activities.NotificationHistory;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.activities.ThankYouPage;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.sdk.logs.LogDispatcher;

import io.reactivex.functions.Consumer;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.core.Sentry;
import io.sentry.core.SentryOptions;

import rx.functions.Action1;

// Forwards each callback to the target it was created with.
public final class ListenerBridge implements Sentry.OptionsConfiguration, Consumer, ManualPrescriptionActivity.OnBottomSheetOptionSelectedListner, NotificationAdapter.onItemClickListner, QuestionAdapter.onOptionSelectedListner, Action1, Response.Listener {

    /**
     * Set once by whichever constructor ran. Its runtime type decides which callbacks can run
     * without a cast failure.
     */
    public final Object target;

    public ListenerBridge(Response.Listener listener) {

        this.target = listener;
    }

    public ListenerBridge(Dialog dialog) {

        this.target = dialog;
    }

    public ListenerBridge(MutableLiveData liveData) {

        this.target = liveData;
    }

    public ListenerBridge(Talravio talravio) {

        this.target = talravio;
    }

    @Override
    public void configure(SentryOptions sentryOptions) {
        // Requires the Talravio constructor.
        Talravio.forwardSentryOptionsLambda((Talravio) target, (SentryAndroidOptions) sentryOptions);
    }

    /**
     * Needs the MutableLiveData constructor. postValue can be called from any thread, and
     * observers receive the model later on the main thread.
     */
    @Override
    public void accept(Object coolLensListingModel) {
        ((MutableLiveData) target).postValue((CoolLensListingModel) coolLensListingModel);
    }

    public ListenerBridge(ProductDetailActivity productDetailActivity) {

        this.target = productDetailActivity;
    }

    /**
     * Needs the ProductDetailActivity constructor. The position, question and answer array pass
     * through unchanged.
     */
    @Override
    public void checkedClicked(int position, CoolLensesModel.DataBean.QuestionsBean model, SparseArray data) {
        ProductDetailActivity.storeQuestionAnswer((ProductDetailActivity) target, position, model, data);
    }

    public ListenerBridge(ManualPrescriptionActivity manualPrescriptionActivity) {

        this.target = manualPrescriptionActivity;
    }

    /**
     * Needs the ManualPrescriptionActivity constructor. The selected id and value go straight to
     * its static setter.
     */
    @Override
    public void onOptionSelected(int id, String value) {
        ManualPrescriptionActivity.setRightCylinder((ManualPrescriptionActivity) target, id, value);
    }

    /**
     * Needs the Dialog constructor. The error must be a Throwable, or the cast fails before the
     * handler runs.
     */
    @Override
    public void call(Object error) {
        ThankYouPage.onStoreUpdateError((Dialog) target, (Throwable) error);
    }

    public ListenerBridge(NotificationHistory notificationHistory) {

        this.target = notificationHistory;
    }

    /**
     * Needs the NotificationHistory constructor; the clicked model is passed through as is.
     */
    @Override
    public void onItemClicked(NotificationModel.NotListBean model) {
        NotificationHistory.openNotificationPage((NotificationHistory) target, model);
    }

    /**
     * Needs the Response.Listener constructor. It logs a debug line, then passes the response,
     * which must be an ActionEvent array, to the wrapped listener.
     */
    @Override
    public void onResponse(Object obj) {
        Response.Listener listener = (Response.Listener) target;
        com.melriro.core.actions.ActionEvent[] actions = (com.melriro.core.actions.ActionEvent[]) obj;

        RequestLogger requestLogger = RequestLogger.instance;
        LogDispatcher.debug("b0", "sendDeviceCalibrationUploadRequest onResponse success");
        listener.onResponse(actions);
    }

}
