/*
 * ButterKnife binding for the prescription dialog: ButterKnife.bind finds this class by the
 * target's class name plus _ViewBinding. Its constructor fills each @BindView field from the
 * inflated view. findRequiredViewAsType throws when an id is absent or the view has another type,
 * so the layout and the field types must agree.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.github.chrisbanes.photoview.PhotoView;

public class ViewRecentImagePrescriptionDialog_ViewBinding implements Unbinder {
  private ViewRecentImagePrescriptionDialog target;

  @UiThread
  public ViewRecentImagePrescriptionDialog_ViewBinding(
      ViewRecentImagePrescriptionDialog target, View source
  ) {
    this.target = target;

    // Each id must exist in view_recent_pres, the layout the dialog inflates before binding.
    target.display_parent = Utils.findRequiredViewAsType(source, R.id.display_parent,"field 'display_parent'",CoordinatorLayout.class);
    target.page_back_image = Utils.findRequiredViewAsType(source, R.id.page_back_image, "field 'page_back_image'", FrameLayout.class);
    target.zoom_image = Utils.findRequiredViewAsType(source, R.id.zoom_image, "field 'zoom_image'", PhotoView.class);
    target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.tabImg = Utils.findRequiredViewAsType(source, R.id.tab_img, "field 'tabImg'", CoolHeadingText.class);
    target.tabCards = Utils.findRequiredViewAsType(source, R.id.tab_cards, "field 'tabCards'", CoolHeadingText.class);
    target.recentCardPrescription =
        Utils.findRequiredViewAsType(source, R.id.recent_card_prescription, "field 'recentCardPrescription'", LinearLayoutCompat.class);
    target.imgViewRecent = Utils.findRequiredViewAsType(source, R.id.img_view_recent, "field 'imgViewRecent'", ImageView.class);
    target.tv_change_pres= Utils.findRequiredViewAsType(source, R.id.tv_change_pres,"field 'tv_change_pres'",TextView.class);

  }

  @CallSuper
  @Override
  public void unbind() {
    ViewRecentImagePrescriptionDialog target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to its views, so any use of them after
    // unbind fails with a NullPointerException.
    target.display_parent = null;
    target.page_back_image = null;
    target.zoom_image = null;
    target.page_back = null;
    target.tabImg = null;
    target.tabCards = null;
    target.recentCardPrescription = null;
    target.imgViewRecent = null;
    target.tv_change_pres=null;

  }
}
