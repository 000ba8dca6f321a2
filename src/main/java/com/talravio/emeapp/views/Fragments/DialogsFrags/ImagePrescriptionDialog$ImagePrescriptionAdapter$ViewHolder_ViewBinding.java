/*
 * Looks up the four row views of the image-prescription list's ViewHolder by id and assigns them
 * to its public fields, then clears those fields again on unbind. The constructor does all lookups
 * up front, and unbind is valid exactly once per binding.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class ImagePrescriptionDialog$ImagePrescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagePrescriptionDialog.ImagePrescriptionAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from the row or the view is not of
   * the requested class, so a layout change that drops or retypes one of these views fails when
   * the row is created.
   */
  @UiThread
  public ImagePrescriptionDialog$ImagePrescriptionAdapter$ViewHolder_ViewBinding(ImagePrescriptionDialog.ImagePrescriptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.uploaded_on = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.uploaded_on, "field 'uploaded_on'", BodyTextview.class);
    target.order_id = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.order_id, "field 'order_id'", CoolHeadingText.class);
    target.layoutImgPrescription = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.layout_img_prescription, "field 'layoutImgPrescription'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePrescriptionDialog.ImagePrescriptionAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing row views after unbinding.
    target.image = null;
    target.uploaded_on = null;
    target.order_id = null;
    target.layoutImgPrescription = null;
  }
}
