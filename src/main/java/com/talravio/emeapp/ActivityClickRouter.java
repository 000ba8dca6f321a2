/*
 * Dispatches a click to one of eleven handlers, chosen by the constructor that built the listener.
 * Each constructor stores its argument in target and a matching code from 0 to 10 in kind. onClick
 * casts target back to that type and passes it, with the clicked view, to a static handler. The
 * last code is the exception: its work is done inline on a Bank.
 */
package com.talravio.emeapp;

import android.app.Dialog;
import android.view.View;

import com.talravio.emeapp.lenses.ui.activity.LensActivity;
import com.talravio.emeapp.lenses.ui.activity.LensActivity$setupObservers$7;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LensFeatureDialog;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ViewRecentImagePrescriptionDialog;
import com.talravio.emeapp.views.activities.CartActivity;
import com.talravio.emeapp.views.activities.FaliurePage;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.MyOrdersActivity;
import com.talravio.emeapp.views.activities.UploadPrescriptionActivity;
import com.talravio.emeapp.views.activities.UserDashBoard;
import com.payu.custombrowser.Bank;

public final class ActivityClickRouter implements View.OnClickListener {
    // Selects the handler; fixed by the constructor used.
    public final int kind;
    /**
     * Held as Object. The cast in onClick always matches, because each constructor writes kind and
     * target together and both are final. A null argument is accepted here and fails only where it
     * is later dereferenced.
     */
    public final Object target;

    public ActivityClickRouter(CopounVoucherActivity c) { this.kind = 0; this.target = c; }
    public ActivityClickRouter(LensActivity c) { this.kind = 1; this.target = c; }
    public ActivityClickRouter(LensFeatureDialog c) { this.kind = 2; this.target = c; }
    public ActivityClickRouter(ViewRecentImagePrescriptionDialog c) { this.kind = 3; this.target = c; }
    /**
     * An argument whose static type is Dialog lands here, and onClick always sends it to the cart
     * handler, whichever screen opened it.
     */
    public ActivityClickRouter(android.app.Dialog c) { this.kind = 4; this.target = c; }
    public ActivityClickRouter(FaliurePage c) { this.kind = 5; this.target = c; }
    public ActivityClickRouter(HomePageActivity c) { this.kind = 6; this.target = c; }
    public ActivityClickRouter(MyOrdersActivity c) { this.kind = 7; this.target = c; }
    public ActivityClickRouter(UploadPrescriptionActivity c) { this.kind = 8; this.target = c; }
    public ActivityClickRouter(UserDashBoard c) { this.kind = 9; this.target = c; }
    public ActivityClickRouter(Bank c) { this.kind = 10; this.target = c; }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: CopounVoucherActivity.onCoolCashSelected((CopounVoucherActivity) target, v); break;
            case 1: LensActivity$setupObservers$7.onLensObserverClick((LensActivity) target, v); break;
            case 2: LensFeatureDialog.onCloseClick((LensFeatureDialog) target, v); break;
            case 3: ViewRecentImagePrescriptionDialog.onZoomClicked((ViewRecentImagePrescriptionDialog) target, v); break;
            case 4: CartActivity.onCartDialogClose((Dialog) target, v); break;
            case 5: FaliurePage.onContinueShoppingClick((FaliurePage) target, v); break;
            case 6: HomePageActivity.onHomeActionClick((HomePageActivity) target, v); break;
            case 7: MyOrdersActivity.onOrderItemClick((MyOrdersActivity) target, v); break;
            case 8: UploadPrescriptionActivity.onUploadOptionClick((UploadPrescriptionActivity) target, v); break;
            case 9: UserDashBoard.onDashboardClick((UserDashBoard) target, v); break;
            // Reached only for kind 10, since the constructors assign 0 to 10 and codes 0 to 9
            // each have a case.
            default: {
                Bank bank = (Bank) target;
                String version = Bank.Version;
                // The backward-journey counter is raised before the window is dismissed and the
                // event is logged, so both calls run with the new count in place. A null Bank
                // throws a NullPointerException here.
                bank.snoozeCountBackwardJourney++;
                bank.dismissSnoozeWindow();
                bank.addEventAnalytics("snooze_backward_window_action", "confirm_deduction_n");
                break;
            }
        }
    }
}
