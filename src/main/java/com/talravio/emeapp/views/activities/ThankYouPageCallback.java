/*
 * Adapts an RxJava 1 Action1 so that emitted values reach ThankYouPage's static handlers for a
 * loaded store address, loaded products, a products error or an updated store address, together
 * with the captured dialog and page.
 */
package com.talravio.emeapp.views.activities;

import android.app.Dialog;

import com.talravio.emeapp.models.StoreAddressModel;
import com.talravio.emeapp.models.UpdateStoreOrderAddress;

import rx.functions.Action1;

public final class ThankYouPageCallback implements Action1 {
  // selects which handler the callback forwards to
  public final int kind;

  public final Dialog dialog;

  public final ThankYouPage thankYouPage;

  /**
   * Here the caller chooses the kind: 0 routes to onStoreAddressLoaded, 1 and 2 to the product
   * handlers, and any other value to onStoreAddressUpdated.
   */
  public ThankYouPageCallback(Dialog dialog, ThankYouPage thankYouPage, int kind) {
    this.kind = kind;
    this.dialog = dialog;this.thankYouPage = thankYouPage;
  }

  /**
   * Shorthand for kind 0, the store-address loader.
   */
  public ThankYouPageCallback(ThankYouPage thankYouPage, Dialog dialog) {
    this.kind = 0;
    this.thankYouPage = thankYouPage;this.dialog = dialog;
  }

  @Override
  public final void call(Object value) {
    switch (kind) {
      case 0: {
        ThankYouPage.onStoreAddressLoaded(thankYouPage, dialog, (StoreAddressModel) value);
        break;
      }
      case 1: {
        ThankYouPage.onProductsLoaded(dialog, thankYouPage, (String) value);
        break;
      }
      case 2: {
        ThankYouPage.onProductsError(dialog, thankYouPage, (Throwable) value);
        break;
      }
      default: {
        ThankYouPage.onStoreAddressUpdated(dialog, thankYouPage, (UpdateStoreOrderAddress) value);
      }
    }
  }
}
