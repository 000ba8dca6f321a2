/*
 * Looks up the activity's views by resource id and stores each one in a matching field on the
 * activity, using Butter Knife's internal lookup helpers. Either constructor does the binding as
 * soon as it is created. Later, unbind() sets the same fields back to null so the activity stops
 * holding references to its views. The object keeps the activity in one field between the two
 * steps, and unbind() may run only once.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolCheckbox;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class UploadPrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind(), which also marks the
   * binding as released.
   */
  private UploadPrescriptionActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's whole window can be
   * found; the content view must already be set or the lookups will fail.
   */
  @UiThread
  public UploadPrescriptionActivity_ViewBinding(UploadPrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so binding can be done against a hierarchy other than the window.
   * Each field on the target must be visible to this class, not private.
   */
  @UiThread
  public UploadPrescriptionActivity_ViewBinding(UploadPrescriptionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class. If the
    // view is missing it throws, and the quoted field name shows up in the error message.
    target.left_sph = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_sph, "field 'left_sph'", BodyTextview.class);
    target.right_sph = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_sph, "field 'right_sph'", BodyTextview.class);
    target.left_cyl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_cyl, "field 'left_cyl'", BodyTextview.class);
    target.right_cyl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_cyl, "field 'right_cyl'", BodyTextview.class);
    target.left_axis = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_axis, "field 'left_axis'", BodyTextview.class);
    target.right_axis = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_axis, "field 'right_axis'", BodyTextview.class);
    target.add_info = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.add_info, "field 'add_info'", CoolEditText.class);
    target.left_pd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_pd, "field 'left_pd'", CoolEditText.class);
    target.right_pd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_pd, "field 'right_pd'", CoolEditText.class);
    // This id comes from the R class of the com.chaos.view library rather than the app's own R
    // class. The lookup still searches the same source hierarchy, so a view with that id must be
    // present there.
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, com.chaos.view.R.id.image, "field 'image'", ImageView.class);
    target.is_pupi = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.is_pupi, "field 'is_pupi'", CoolCheckbox.class);
    target.pup_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pup_parent, "field 'pup_parent'", LinearLayout.class);
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CoolHeadingText.class);
    target.scroll_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scroll_parent'", NestedScrollView.class);
    target.page_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.upload = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", CoolButton.class);
    target.upload_pic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.upload_pic, "field 'upload_pic'", CoolButton.class);
    target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.add_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.add_parent, "field 'add_parent'", LinearLayout.class);
    target.right_add = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_add, "field 'right_add'", BodyTextview.class);
    target.left_add = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_add, "field 'left_add'", BodyTextview.class);
    target.add_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.add_text, "field 'add_text'", BodyTextview.class);
    target.img_pres_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_pres_parent, "field 'img_pres_parent'", RelativeLayout.class);
    target.upload_new = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.upload_new, "field 'upload_new'", CoolHeadingText.class);
    target.frame = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.image_pres = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_pres, "field 'image_pres'", FloatingActionButton.class);
    target.close_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'close_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local because the field is cleared before the views are released.
    UploadPrescriptionActivity target = this.target;
    // A second call finds target already null and throws, so unbind() must be called exactly once
    // for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the views be garbage-collected while the activity object itself
    // is still reachable.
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
    target.is_pupi = null;
    target.pup_parent = null;
    target.name = null;
    target.scroll_parent = null;
    target.page_back = null;
    target.upload = null;
    target.upload_pic = null;
    target.progress = null;
    target.add_parent = null;
    target.right_add = null;
    target.left_add = null;
    target.add_text = null;
    target.img_pres_parent = null;
    target.upload_new = null;
    target.frame = null;
    target.image_pres = null;
    target.close_icon = null;
  }
}
