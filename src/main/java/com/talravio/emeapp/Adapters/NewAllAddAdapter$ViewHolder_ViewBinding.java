/*
 * Connects each view field of a NewAllAddAdapter.ViewHolder to the matching child of an inflated
 * address row, and later drops those references. The constructor looks up each id in the source
 * view, checks that it has the expected type, and stores it on the target. unbind then sets the
 * same fields back to null. It must be called once, after construction, because a second call
 * finds no target and throws.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.CoolRadioButton;

public class NewAllAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind, and a null value means the bindings
   * are already cleared.
   */
  private NewAllAddAdapter.ViewHolder target;

  @UiThread
  public NewAllAddAdapter$ViewHolder_ViewBinding(NewAllAddAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field label is what ButterKnife puts in its error when the id is not in the row
    // layout or the view there has another class.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CoolHeadingText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", BodyTextViewLight.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", CoolHeadingText.class);
    target.alternate_mobile = Utils.findRequiredViewAsType(source, R.id.alternate_mobile, "field 'alternate_mobile'", CoolHeadingText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", BodyTextview.class);
    target.default_add = Utils.findRequiredViewAsType(source, R.id.default_add, "field 'default_add'", BodyTextViewLight.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", FrameLayout.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", CoolRadioButton.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", BodyTextview.class);
    target.delete_text = Utils.findRequiredViewAsType(source, R.id.delete_text, "field 'delete_text'", BodyTextview.class);
    // The checkbox id comes from the com.chaos.view resource class, not the app's R, so the row
    // layout must use that id for the checkbox image.
    target.checkbox = Utils.findRequiredViewAsType(source, com.chaos.view.R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.fl_pincode_service = Utils.findRequiredViewAsType(source, R.id.fl_pincode_service, "field 'fl_pincode_service'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAllAddAdapter.ViewHolder target = this.target;
    // Stops a second unbind, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields means that even an unbind that fails
    // partway cannot run again.
    this.target = null;

    target.name = null;
    target.tvType = null;
    target.mobile = null;
    target.alternate_mobile = null;
    target.address = null;
    target.default_add = null;
    target.delete = null;
    target.radio = null;
    target.edit = null;
    target.delete_text = null;
    target.checkbox = null;
    target.ll_root = null;
    target.fl_pincode_service = null;
  }
}
