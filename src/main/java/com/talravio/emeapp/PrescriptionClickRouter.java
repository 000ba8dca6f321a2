/*
 * Routes clicks from nine screens and dialogs to their handlers, with the handler fixed at
 * construction by the overload chosen. Each constructor stores its argument in target and a code
 * from 0 to 8 in kind. onClick casts target back and calls one static handler with it and the
 * view.
 */
package com.talravio.emeapp;

import android.view.View;

import com.talravio.emeapp.lenses.ui.activity.LensActivity;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ImagePrescriptionDialog;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ViewRecentImagePrescriptionDialog;
import com.talravio.emeapp.views.activities.CartActivity;
import com.talravio.emeapp.views.activities.TalraVioBaseActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.activities.ThankYouPage;
import com.talravio.emeapp.views.activities.UploadPrescriptionActivity;

public final class PrescriptionClickRouter implements View.OnClickListener {
    // Selects the handler; fixed by the constructor used.
    public final int kind;
    /**
     * A null argument is stored without complaint, and the cast in onClick passes it on, so the
     * static handler receives null.
     */
    public final Object target;

    public PrescriptionClickRouter(CopounVoucherActivity c) { this.kind = 0; this.target = c; }
    public PrescriptionClickRouter(LensActivity c) { this.kind = 1; this.target = c; }
    public PrescriptionClickRouter(ImagePrescriptionDialog c) { this.kind = 2; this.target = c; }
    public PrescriptionClickRouter(ViewRecentImagePrescriptionDialog c) { this.kind = 3; this.target = c; }
    public PrescriptionClickRouter(CartActivity c) { this.kind = 4; this.target = c; }
    /**
     * A reference typed TalraVioBaseActivity selects code 5, so its clicks go to the notification
     * handler on the base class.
     */
    public PrescriptionClickRouter(TalraVioBaseActivity c) { this.kind = 5; this.target = c; }
    public PrescriptionClickRouter(ProductDetailActivity c) { this.kind = 6; this.target = c; }
    public PrescriptionClickRouter(ThankYouPage c) { this.kind = 7; this.target = c; }
    public PrescriptionClickRouter(UploadPrescriptionActivity c) { this.kind = 8; this.target = c; }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: CopounVoucherActivity.onApplyPromoClicked((CopounVoucherActivity) target, v); break;
            case 1: LensActivity.onFixedLensItemClicked((LensActivity) target, v); break;
            case 2: ImagePrescriptionDialog.showZoomedRecentImage((ImagePrescriptionDialog) target, v); break;
            case 3: ViewRecentImagePrescriptionDialog.selectCardTab((ViewRecentImagePrescriptionDialog) target, v); break;
            case 4: CartActivity.onDiscountIconClicked((CartActivity) target, v); break;
            case 5: TalraVioBaseActivity.handleNotificationClick((TalraVioBaseActivity) target, v); break;
            case 6: ProductDetailActivity.closeInfoSheet((ProductDetailActivity) target, v); break;
            case 7: ThankYouPage.onDismissDialogClick((ThankYouPage) target, v); break;
            // Only code 8, from the UploadPrescriptionActivity constructor, reaches here, and it
            // passes that screen to dialPhone.
            default: UploadPrescriptionActivity.dialPhone((UploadPrescriptionActivity) target, v); break;
        }
    }
}
