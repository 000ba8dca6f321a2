/*
 * Fills eighteen view fields of a ManualPrescriptionActivity from its layout and clears them on
 * unbind. The fields are mostly paired left and right EditText inputs (sph, cyl, axis, pd and
 * add), plus a single add_info input. Alongside them are a header image and name, a back control,
 * upload and cancel buttons, a progress bar and the add_parent container. Construction either
 * binds every field or throws on the first id that is missing or of the wrong type. unbind then
 * nulls them all and refuses to run a second time.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class ManualPrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It stays set until unbind, which uses null here to detect a
   * repeated call.
   */
  private ManualPrescriptionActivity target;

  @UiThread
  public ManualPrescriptionActivity_ViewBinding(ManualPrescriptionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualPrescriptionActivity_ViewBinding(ManualPrescriptionActivity target, View source) {
    this.target = target;

    // The quoted text is the field name reported in the IllegalStateException thrown when
    // R.id.left_sph is absent or is not an EditText. Every line below follows the same rule.
    target.left_sph = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_sph, "field 'left_sph'", EditText.class);
    target.right_sph = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_sph, "field 'right_sph'", EditText.class);
    target.left_cyl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_cyl, "field 'left_cyl'", EditText.class);
    target.right_cyl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_cyl, "field 'right_cyl'", EditText.class);
    target.left_axis = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_axis, "field 'left_axis'", EditText.class);
    target.right_axis = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_axis, "field 'right_axis'", EditText.class);
    target.add_info = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.add_info, "field 'add_info'", EditText.class);
    target.left_pd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_pd, "field 'left_pd'", EditText.class);
    target.right_pd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_pd, "field 'right_pd'", EditText.class);
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CoolHeadingText.class);
    target.page_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    // upload and cancel both bind to CoolButton, so their layout views must be of that custom
    // class, not a plain Button.
    target.upload = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", CoolButton.class);
    target.cancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", CoolButton.class);
    target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // add_parent is a RelativeLayout; a different container type at this id would fail the cast
    // check.
    target.add_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.add_parent, "field 'add_parent'", RelativeLayout.class);
    // right_add is bound before left_add, unlike the other pairs; lookups are independent, so the
    // order has no effect.
    target.right_add = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_add, "field 'right_add'", EditText.class);
    target.left_add = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_add, "field 'left_add'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ManualPrescriptionActivity target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the guard above rejects any later call even if clearing is interrupted.
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there needs a matching
    // line here.
    target.left_sph = null;
    target.right_sph = null;
    target.left_cyl = null;
    target.right_cyl = null;
    target.left_axis = null;
    target.right_axis = null;
    target.add_info = null;
    target.left_pd = null;
    target.right_pd = null;
    target.image = null;
    target.name = null;
    target.page_back = null;
    target.upload = null;
    target.cancel = null;
    target.progress = null;
    target.add_parent = null;
    target.right_add = null;
    target.left_add = null;
  }
}
