/*
 * Sends a click to one of eight handlers, decided by the constructor that built the listener. Each
 * constructor keeps its argument in target, with a code from 0 to 7 in kind. onClick casts target
 * back to that type and calls the matching static handler with it and the view.
 */
package com.talravio.emeapp;

import android.view.View;

import com.talravio.emeapp.views.Fragments.DialogsFrags.SearchFrag;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ViewRecentImagePrescriptionDialog;
import com.talravio.emeapp.views.activities.TalraVioBaseActivity;
import com.talravio.emeapp.views.activities.OrderDetails;
import com.talravio.emeapp.views.activities.PreviousUploadsActivity;
import com.talravio.emeapp.views.activities.ThankYouPage;
import com.talravio.emeapp.views.activities.UploadPrescriptionActivity;

public final class SearchClickRouter implements View.OnClickListener {
    // Selects the handler; fixed by the constructor used.
    public final int kind;
    /**
     * Kept as Object. The cast in onClick cannot fail, because one constructor writes kind and
     * target together and both are final.
     */
    public final Object target;

    public SearchClickRouter(CopounVoucherActivity c) { this.kind = 0; this.target = c; }
    public SearchClickRouter(SearchFrag c) { this.kind = 1; this.target = c; }
    public SearchClickRouter(ViewRecentImagePrescriptionDialog c) { this.kind = 2; this.target = c; }
    public SearchClickRouter(TalraVioBaseActivity c) { this.kind = 3; this.target = c; }
    public SearchClickRouter(OrderDetails c) { this.kind = 4; this.target = c; }
    public SearchClickRouter(PreviousUploadsActivity c) { this.kind = 5; this.target = c; }
    public SearchClickRouter(ThankYouPage c) { this.kind = 6; this.target = c; }
    public SearchClickRouter(UploadPrescriptionActivity c) { this.kind = 7; this.target = c; }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: CopounVoucherActivity.onPromoSelected((CopounVoucherActivity) target, v); break;
            case 1: SearchFrag.clearQueryText((SearchFrag) target, v); break;
            case 2: ViewRecentImagePrescriptionDialog.onCancelClicked((ViewRecentImagePrescriptionDialog) target, v); break;
            // Any TalraVioBaseActivity routed through this class reaches the debug handler.
            case 3: TalraVioBaseActivity.handleDebugClick((TalraVioBaseActivity) target, v); break;
            case 4: OrderDetails.handleBackClick((OrderDetails) target, v); break;
            case 5: PreviousUploadsActivity.runBackClick((PreviousUploadsActivity) target, v); break;
            case 6: ThankYouPage.onRateUsClick((ThankYouPage) target, v); break;
            // Only code 7, set by the UploadPrescriptionActivity constructor, reaches the default
            // branch, which passes that screen and the view to openWhatsApp.
            default: UploadPrescriptionActivity.openWhatsApp((UploadPrescriptionActivity) target, v); break;
        }
    }
}
