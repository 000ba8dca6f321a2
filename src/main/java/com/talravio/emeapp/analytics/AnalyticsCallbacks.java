/*
 * Callback object for Rx and dialog events: call casts its argument to Throwable and hands it to
 * the journey-event error logger, while onDialogDismiss passes the dismissed bottom sheet to
 * ProductDetailActivity.ignoreDialog.
 */
package com.talravio.emeapp.analytics;

import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import rx.functions.Action1;

/**
 * Shared callback instances: logs errors of analytics calls and handles dialog dismissal.
 */
public final class AnalyticsCallbacks implements Action1, ProductDetailActivity.OnDialogDismissListner {

    public static final AnalyticsCallbacks errorCallback    = new AnalyticsCallbacks(0);

    public static final AnalyticsCallbacks dismissCallback  = new AnalyticsCallbacks(1);

    /**
     * The id is discarded, so both shared instances behave identically.
     */
    public AnalyticsCallbacks(int id) {}

    @Override
    public void call( Object _o ) {

        Throwable t = ( Throwable ) _o;
        AnalyticsDispatcher.JourneyEvents.logErrorMessage( t );
    }

    //for Dialogs
    @Override
    public void onDialogDismiss(BottomSheetDialog dialog ) {

        ProductDetailActivity.ignoreDialog( dialog );
    }
}
