/*
 * Shares one three-field holder between a product-detail RxJava consumer, a lens-category
 * selection callback and a datatransport critical section. Each constructor fills owner, duration
 * and dialog with a different set of types, and each interface method casts them back. An instance
 * therefore only works for the method that matches the constructor that built it: accept for the
 * CoolLensesModel form, onCategorySelected for the LensesModel form and execute for the scheduler
 * form.
 */
package com.talravio.emeapp.views.activities;

import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.talravio.emeapp.models.CoolLensesModel;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.functions.Consumer;

public final class ProductDetailBridge implements Consumer, ProductDetailActivity.OnCategorySelectedListner, SynchronizationGuard.CriticalSection {
   public final Object owner;
   public final Object duration;
   public final Object dialog;

   public ProductDetailBridge(ProductDetailActivity activity, CoolLensesModel model, BottomSheetDialog dialog) {
      this.owner = activity;
      this.duration = model;
      this.dialog = dialog;
   }

   /**
    * The parameter order differs from the first constructor, but the model still goes into
    * duration and the dialog into dialog.
    */
   public ProductDetailBridge(ProductDetailActivity activity, BottomSheetDialog dialog, LensesModel model) {
      this.owner = activity;
      this.dialog = dialog;
      this.duration = model;
   }

   public ProductDetailBridge(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
      this.owner = scheduler;
      this.duration = context;
      this.dialog = event;
   }

   @Override
   public void accept(Object value) throws Exception {
      ((ProductDetailActivity)this.owner).onFinalCodeReceived((CoolLensesModel)this.duration, (BottomSheetDialog)this.dialog, (String)value);
   }

   @Override
   public Object execute() {
      // the scheduler's own critical section (persist the event, then schedule the upload) is private to it
      try {
         // The method is looked up by name and exact parameter types; if it is absent, the
         // NoSuchMethodException is rethrown below as IllegalStateException.
         java.lang.reflect.Method section = DefaultScheduler.class.getDeclaredMethod("lambda$schedule$0", TransportContext.class, EventInternal.class);
         section.setAccessible(true);
         return section.invoke((DefaultScheduler)this.owner, (TransportContext)this.duration, (EventInternal)this.dialog);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   @Override
   public void onCategorySelected(LensesModel.DataBean bean) {
      ((ProductDetailActivity)this.owner).onLensCategoryClicked((BottomSheetDialog)this.dialog, (LensesModel)this.duration, bean);
   }
}
