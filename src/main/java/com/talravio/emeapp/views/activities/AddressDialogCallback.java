/*
 * Adapts an RxJava 1 Action1 so that each emitted value goes to one of two static AddressActivity
 * handlers, along with the dialog and activity captured at construction.
 */
package com.talravio.emeapp.views.activities;

import android.app.Dialog;

import com.talravio.emeapp.models.SaveAddressModel;
import com.talravio.emeapp.models.StoreAddressModel;

import rx.functions.Action1;

public final class AddressDialogCallback implements Action1 {
  // selects which handler the callback forwards to
  public final int kind;

  public final Dialog dialog;

  public final AddressActivity activity;

  /**
   * Putting the dialog first selects kind 1, so emitted values go to onSaveAddressResult as
   * SaveAddressModel.
   */
  public AddressDialogCallback(Dialog dialog, AddressActivity activity) {
    this.kind = 1;
    this.dialog = dialog;this.activity = activity;
  }

  /**
   * Putting the activity first selects kind 0, which sends values to onStoreAddressesLoaded.
   */
  public AddressDialogCallback(AddressActivity activity, Dialog dialog) {
    this.kind = 0;
    this.activity = activity;this.dialog = dialog;
  }

  @Override
  public final void call(Object value) {
    switch (kind) {
      case 0: {
        AddressActivity.onStoreAddressesLoaded(activity, dialog, (StoreAddressModel) value);
        break;
      }
      default: {
        AddressActivity.onSaveAddressResult(dialog, activity, (SaveAddressModel) value);
      }
    }
  }
}
