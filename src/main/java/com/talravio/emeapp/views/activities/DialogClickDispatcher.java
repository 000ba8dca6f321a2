/*
 * Lets one listener class serve ten dialog callbacks in the activities package. Each constructor
 * fixes kind to a number tied to its owner type. It stores the owner in time and the extra value
 * in mobile. onClick switches on kind, casts both fields back and calls the matching static
 * handler with the dialog and the button index. The casts only succeed because every constructor
 * writes kind, time and mobile together, so the three fields must stay in step.
 */
package com.talravio.emeapp.views.activities;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talravio.emeapp.models.AirtelMakePayment;
import com.talravio.emeapp.models.OlaResponse;
import com.talravio.emeapp.models.UserOrdersModel;

// Routes a dialog button click to the handler chosen by kind.
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
   /**
    * Set only by the constructors, to a value from 0 through 9; it alone decides which handler
    * runs and which casts are applied.
    */
   public final int kind;
   /**
    * The owning activity or inner class instance; its runtime type matches the one that kind
    * selects.
    */
   public final Object time;
   /**
    * The payload the handler needs, depending on kind: an order bean, a String, a payment response
    * or an EditText.
    */
   public final Object mobile;

   public DialogClickDispatcher(MyOrdersActivity owner, UserOrdersModel.DataBean value) {
      this.kind = 8;
      this.time = owner;
      this.mobile = value;
   }

   public DialogClickDispatcher(PaymentActivity owner, String value) {
      this.kind = 9;
      this.time = owner;
      this.mobile = value;
   }

   public DialogClickDispatcher(PaymentActivity$25 owner, String value) {
      this.kind = 1;
      this.time = owner;
      this.mobile = value;
   }

   public DialogClickDispatcher(PaymentActivity$26 owner, String value) {
      this.kind = 2;
      this.time = owner;
      this.mobile = value;
   }

   public DialogClickDispatcher(PaymentActivity$33 owner, String value) {
      this.kind = 3;
      this.time = owner;
      this.mobile = value;
   }

   public DialogClickDispatcher(PaymentActivity$36 owner, String value) {
      this.kind = 4;
      this.time = owner;
      this.mobile = value;
   }

   public DialogClickDispatcher(PaymentActivity$38 owner, String value) {
      this.kind = 5;
      this.time = owner;
      this.mobile = value;
   }

   public DialogClickDispatcher(PaymentActivity$40 owner, AirtelMakePayment value) {
      this.kind = 6;
      this.time = owner;
      this.mobile = value;
   }

   public DialogClickDispatcher(PaymentActivity$42 owner, OlaResponse value) {
      this.kind = 7;
      this.time = owner;
      this.mobile = value;
   }

   public DialogClickDispatcher(TalraVioBaseActivity$4 owner, EditText value) {
      this.kind = 0;
      this.time = owner;
      this.mobile = value;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      // For example, an instance built from a PaymentActivity$40 has kind 6, so the click goes to
      // its forwardDialogClick with the AirtelMakePayment cast back from mobile.
      switch(this.kind) {
      case 0:
         // Kind 0 comes only from the TalraVioBaseActivity$4 constructor, so mobile is an EditText
         // here.
         TalraVioBaseActivity$4.onSaveBaseUrlClick((TalraVioBaseActivity$4)this.time, (EditText)this.mobile, dialogInterface, which);
         break;
      case 1:
         PaymentActivity$25.forwardDialogClick((PaymentActivity$25)this.time, (String)this.mobile, dialogInterface, which);
         break;
      case 2:
         PaymentActivity$26.forwardDialogClick((PaymentActivity$26)this.time, (String)this.mobile, dialogInterface, which);
         break;
      case 3:
         PaymentActivity$33.forwardDialogClick((PaymentActivity$33)this.time, (String)this.mobile, dialogInterface, which);
         break;
      case 4:
         PaymentActivity$36.forwardDialogClick((PaymentActivity$36)this.time, (String)this.mobile, dialogInterface, which);
         break;
      case 5:
         PaymentActivity$38.forwardDialogClick((PaymentActivity$38)this.time, (String)this.mobile, dialogInterface, which);
         break;
      case 6:
         PaymentActivity$40.forwardDialogClick((PaymentActivity$40)this.time, (AirtelMakePayment)this.mobile, dialogInterface, which);
         break;
      case 7:
         PaymentActivity$42.forwardDialogClick((PaymentActivity$42)this.time, (OlaResponse)this.mobile, dialogInterface, which);
         break;
      case 8:
         MyOrdersActivity.openOrderDetailsFromPrescriptionDialog((MyOrdersActivity)this.time, (UserOrdersModel.DataBean)this.mobile, dialogInterface, which);
         break;
      // Only kind 9, set by the PaymentActivity constructor, reaches here, so time is a
      // PaymentActivity and mobile is a String.
      default:
         PaymentActivity.takeUserBackToCartClick((PaymentActivity)this.time, (String)this.mobile, dialogInterface, which);
      }

   }
}
