/*
 * Routes a click to one of eight handlers picked by the constructor overload, which stores its
 * argument in target with a matching kind code. onClick casts target back and calls a static
 * handler with it and the view. The last code instead calls an instance method on the download
 * screen.
 */
package com.talravio.emeapp;

import android.view.View;

import com.talravio.emeapp.lenses.ui.activity.LensActivity;
import com.talravio.emeapp.lenses.ui.adapter.LensSpecsAdapter;
import com.talravio.emeapp.views.Fragments.DialogsFrags.BuyOnCallFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.SpecialInstructionPopupFragment;
import com.payu.custombrowser.Bank;
import com.melriro.core.ui.activities.BaseActivity;
import com.melriro.core.ui.activities.DownloadActivity;

public final class DownloadClickRouter implements View.OnClickListener {
    // Selects the handler; fixed by the constructor used.
    public final int kind;
    public final Object target;

    public DownloadClickRouter(CopounVoucherActivity c) { this.kind = 0; this.target = c; }
    public DownloadClickRouter(LensActivity c) { this.kind = 1; this.target = c; }
    /**
     * Takes a view holder of the lens specs adapter rather than a screen, so the click is bound to
     * that single holder.
     */
    public DownloadClickRouter(LensSpecsAdapter.DataViewHolder c) { this.kind = 2; this.target = c; }
    public DownloadClickRouter(BuyOnCallFragment c) { this.kind = 3; this.target = c; }
    public DownloadClickRouter(LoginDialogFragment c) { this.kind = 4; this.target = c; }
    public DownloadClickRouter(SpecialInstructionPopupFragment c) { this.kind = 5; this.target = c; }
    public DownloadClickRouter(Bank c) { this.kind = 6; this.target = c; }
    public DownloadClickRouter(DownloadActivity c) { this.kind = 7; this.target = c; }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: CopounVoucherActivity.onCoolApplyClicked((CopounVoucherActivity) target, v); break;
            case 1: LensActivity.onLensSelectionRequested((LensActivity) target, v); break;
            case 2: LensSpecsAdapter.DataViewHolder.dismissInfoSheet((LensSpecsAdapter.DataViewHolder) target, v); break;
            case 3: BuyOnCallFragment.onCloseClick((BuyOnCallFragment) target, v); break;
            case 4: LoginDialogFragment.onLoginCloseClick((LoginDialogFragment) target, v); break;
            case 5: SpecialInstructionPopupFragment.onCloseClick((SpecialInstructionPopupFragment) target, v); break;
            case 6: Bank.q((Bank) target, v); break;
            // Only kind 7 gets here. The assignment compiles only because DownloadActivity is a
            // BaseActivity. onNoComputer is dispatched at run time, so an override in
            // DownloadActivity is what runs.
            default: {
                BaseActivity activity = (DownloadActivity) target;
                activity.onNoComputer();
                break;
            }
        }
    }
}
