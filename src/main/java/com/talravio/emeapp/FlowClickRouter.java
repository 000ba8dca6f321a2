/*
 * Maps clicks from fifteen screens, dialogs and sheets to their handlers, with the handler fixed
 * by the constructor overload. Each constructor stores its argument in target and a code from 0 to
 * 14 in kind. onClick casts target back to that type and passes it with the view to a static
 * handler; for the bottom sheet, that handler belongs to PaymentActivity. The last code works
 * inline on a Bank: it updates a snooze counter, logs two analytics events and shows the
 * back-button dialog.
 */
package com.talravio.emeapp;

import android.view.View;

import com.talravio.emeapp.lenses.ui.activity.LensActivity;
import com.talravio.emeapp.views.Fragments.DialogsFrags.BuyOnCallFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.SpecialInstructionPopupFragment;
import com.talravio.emeapp.views.activities.AddressActivity;
import com.talravio.emeapp.views.activities.EMEContactsActivity;
import com.talravio.emeapp.views.activities.Favourites;
import com.talravio.emeapp.views.activities.LensFlowActivity;
import com.talravio.emeapp.views.activities.ManualPrescriptionActivity;
import com.talravio.emeapp.views.activities.PaymentActivity;
import com.talravio.emeapp.views.activities.ThankYouPage;
import com.talravio.emeapp.views.activities.UploadPrescriptionActivity;
import com.talravio.emeapp.views.activities.UserDashboardActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.payu.custombrowser.Bank;

public final class FlowClickRouter implements View.OnClickListener {
    // Selects the handler; fixed by the constructor used.
    public final int kind;
    public final Object target;

    public FlowClickRouter(CopounVoucherActivity c) { this.kind = 0; this.target = c; }
    public FlowClickRouter(LensActivity c) { this.kind = 1; this.target = c; }
    public FlowClickRouter(BuyOnCallFragment c) { this.kind = 2; this.target = c; }
    public FlowClickRouter(LoginDialogFragment c) { this.kind = 3; this.target = c; }
    public FlowClickRouter(SpecialInstructionPopupFragment c) { this.kind = 4; this.target = c; }
    public FlowClickRouter(AddressActivity c) { this.kind = 5; this.target = c; }
    public FlowClickRouter(EMEContactsActivity c) { this.kind = 6; this.target = c; }
    public FlowClickRouter(Favourites c) { this.kind = 7; this.target = c; }
    public FlowClickRouter(LensFlowActivity c) { this.kind = 8; this.target = c; }
    public FlowClickRouter(ManualPrescriptionActivity c) { this.kind = 9; this.target = c; }
    /**
     * A BottomSheetDialog argument selects this overload. Its click is handled by PaymentActivity,
     * not by a handler on the sheet type.
     */
    public FlowClickRouter(BottomSheetDialog c) { this.kind = 10; this.target = c; }
    public FlowClickRouter(ThankYouPage c) { this.kind = 11; this.target = c; }
    public FlowClickRouter(UploadPrescriptionActivity c) { this.kind = 12; this.target = c; }
    public FlowClickRouter(UserDashboardActivity c) { this.kind = 13; this.target = c; }
    public FlowClickRouter(Bank c) { this.kind = 14; this.target = c; }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: CopounVoucherActivity.onViewDetailsClicked((CopounVoucherActivity) target, v); break;
            case 1: LensActivity.onLensSpecSelectionRequested((LensActivity) target, v); break;
            case 2: BuyOnCallFragment.submitClick((BuyOnCallFragment) target, v); break;
            case 3: LoginDialogFragment.onSignupClick((LoginDialogFragment) target, v); break;
            case 4: SpecialInstructionPopupFragment.onSubmitClick((SpecialInstructionPopupFragment) target, v); break;
            case 5: AddressActivity.onStoreHeaderClicked((AddressActivity) target, v); break;
            case 6: EMEContactsActivity.onClearQueryClicked((EMEContactsActivity) target, v); break;
            case 7: Favourites.onHomeButtonClick((Favourites) target, v); break;
            case 8: LensFlowActivity.onPageBackClicked((LensFlowActivity) target, v); break;
            case 9: ManualPrescriptionActivity.goBackOnClick((ManualPrescriptionActivity) target, v); break;
            case 10: PaymentActivity.onPaymentSheetClose((BottomSheetDialog) target, v); break;
            case 11: ThankYouPage.onExploreClick((ThankYouPage) target, v); break;
            case 12: UploadPrescriptionActivity.onUploadActionClick((UploadPrescriptionActivity) target, v); break;
            case 13: UserDashboardActivity.onPageBackClick((UserDashboardActivity) target, v); break;
            // Reached only for kind 14, the Bank constructor, since codes 0 to 13 each have a
            // case.
            default: {
                Bank bank = (Bank) target;
                String version = Bank.Version;
                // Exactly one counter rises per click. With backwardJourneyStarted true and
                // snoozeCountBackwardJourney at 2, that counter becomes 3 and snoozeCount is left
                // unchanged. With the flag false, only snoozeCount rises.
                if (bank.backwardJourneyStarted) {
                    bank.snoozeCountBackwardJourney++;
                } else {
                    bank.snoozeCount++;
                }
                // Both events are logged after the counter update and before showBackButtonDialog,
                // so they are already recorded if that dialog call throws.
                bank.addEventAnalytics("snooze_interaction_time", "-1");
                bank.addEventAnalytics("snooze_window_action", "snooze_cancel_transaction_click");
                bank.showBackButtonDialog();
                break;
            }
        }
    }
}
