/*
 * Connects fourteen kinds of screens and dialogs to their click handlers, with the kind set by
 * whichever overload the compiler selects at construction. Each constructor records its argument
 * in target and a code from 0 to 13 in kind. onClick casts target back and passes it, with the
 * clicked view, to one static handler. Arguments typed as Dialog go to PaymentActivity rather than
 * to a handler on the dialog. The last code is served by the default branch.
 */
package com.talravio.emeapp;

import android.app.Dialog;
import android.view.View;

import com.talravio.emeapp.lenses.ui.activity.LensActivity;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ImagePrescriptionDialog;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ProductGallery;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ViewRecentImagePrescriptionDialog;
import com.talravio.emeapp.views.activities.CartActivity;
import com.talravio.emeapp.views.activities.TalraVioBaseActivity;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.MyOrdersActivity;
import com.talravio.emeapp.views.activities.OrderDetails;
import com.talravio.emeapp.views.activities.PaymentActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.activities.UploadPrescriptionActivity;

public final class MixedClickRouter implements View.OnClickListener {
    // Selects the handler; fixed by the constructor used.
    public final int kind;
    /**
     * Stored as Object and cast back in onClick. The cast always matches, because only the
     * constructors set kind and target, and they set both together.
     */
    public final Object target;

    public MixedClickRouter(CopounVoucherActivity c) { this.kind = 0; this.target = c; }
    public MixedClickRouter(LensActivity c) { this.kind = 1; this.target = c; }
    public MixedClickRouter(ImagePrescriptionDialog c) { this.kind = 2; this.target = c; }
    public MixedClickRouter(LoginDialogFragment c) { this.kind = 3; this.target = c; }
    public MixedClickRouter(ProductGallery c) { this.kind = 4; this.target = c; }
    public MixedClickRouter(ViewRecentImagePrescriptionDialog c) { this.kind = 5; this.target = c; }
    public MixedClickRouter(CartActivity c) { this.kind = 6; this.target = c; }
    /**
     * Subclasses of TalraVioBaseActivity that have no closer overload here, such as
     * HomePageActivity, resolve by their own type first; overload choice uses the static type at
     * the call site.
     */
    public MixedClickRouter(TalraVioBaseActivity c) { this.kind = 7; this.target = c; }
    /**
     * Java picks the most specific overload the argument's static type fits, so a reference typed
     * HomePageActivity gets kind 8 and the update-app handler. If HomePageActivity is a
     * TalraVioBaseActivity, the same object held in a variable of that base type gets kind 7 and
     * the drawer handler instead.
     */
    public MixedClickRouter(HomePageActivity c) { this.kind = 8; this.target = c; }
    public MixedClickRouter(MyOrdersActivity c) { this.kind = 9; this.target = c; }
    public MixedClickRouter(OrderDetails c) { this.kind = 10; this.target = c; }
    /**
     * Any dialog typed as Dialog at the call site goes to PaymentActivity.onPaymentDialogClose,
     * whichever screen opened it.
     */
    public MixedClickRouter(android.app.Dialog c) { this.kind = 11; this.target = c; }
    public MixedClickRouter(ProductDetailActivity c) { this.kind = 12; this.target = c; }
    public MixedClickRouter(UploadPrescriptionActivity c) { this.kind = 13; this.target = c; }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: CopounVoucherActivity.onBackClicked((CopounVoucherActivity) target, v); break;
            case 1: LensActivity.onLensResetClicked((LensActivity) target, v); break;
            case 2: ImagePrescriptionDialog.selectCardsTab((ImagePrescriptionDialog) target, v); break;
            case 3: LoginDialogFragment.onLoginClick((LoginDialogFragment) target, v); break;
            case 4: ProductGallery.onCancelClick((ProductGallery) target, v); break;
            case 5: ViewRecentImagePrescriptionDialog.selectImageTab((ViewRecentImagePrescriptionDialog) target, v); break;
            case 6: CartActivity.onDiscountTextClicked((CartActivity) target, v); break;
            case 7: TalraVioBaseActivity.handleDrawerClick((TalraVioBaseActivity) target, v); break;
            case 8: HomePageActivity.invokeUpdateAppClick((HomePageActivity) target, v); break;
            case 9: MyOrdersActivity.dismissOtpDialog((MyOrdersActivity) target, v); break;
            case 10: OrderDetails.onEnterAwbClicked((OrderDetails) target, v); break;
            case 11: PaymentActivity.onPaymentDialogClose((Dialog) target, v); break;
            case 12: ProductDetailActivity.dismissSelectLensSheet((ProductDetailActivity) target, v); break;
            // Only kind 13, from the UploadPrescriptionActivity constructor, reaches the default
            // branch.
            default: UploadPrescriptionActivity.sendEmail((UploadPrescriptionActivity) target, v); break;
        }
    }
}
