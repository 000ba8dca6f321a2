/*
 * Connects eleven public view fields of ImagePrescriptionDialog to views in its inflated layout,
 * and sets them back to null on unbind. The constructor runs on the UI thread and looks up each
 * view once. unbind drops the reference to the dialog before clearing its fields.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.github.chrisbanes.photoview.PhotoView;

public class ImagePrescriptionDialog_ViewBinding implements Unbinder {
  private ImagePrescriptionDialog target;

  @UiThread
  public ImagePrescriptionDialog_ViewBinding(ImagePrescriptionDialog target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view is not of the stated type, so
    // the layout must hold all eleven IDs with these types.
    target.image_recy = Utils.findRequiredViewAsType(source, R.id.image_recy, "field 'image_recy'", RecyclerView.class);
    target.display_parent = Utils.findRequiredViewAsType(source, R.id.display_parent, "field 'display_parent'", CoordinatorLayout.class);
    target.page_back_image = Utils.findRequiredViewAsType(source, R.id.page_back_image, "field 'page_back_image'", FrameLayout.class);
    target.check_symbol = Utils.findRequiredViewAsType(source, R.id.check_symbol, "field 'check_symbol'", FrameLayout.class);
    // zoom_image must be a PhotoView, the zoomable image view from the photoview library.
    target.zoom_image = Utils.findRequiredViewAsType(source, R.id.zoom_image, "field 'zoom_image'", PhotoView.class);
    target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    // From here on the field names are camel case while the IDs use underscores; for example,
    // tabImg is bound to R.id.tab_img.
    target.tabImg = Utils.findRequiredViewAsType(source, R.id.tab_img, "field 'tabImg'", CoolHeadingText.class);
    target.tabCards = Utils.findRequiredViewAsType(source, R.id.tab_cards, "field 'tabCards'", CoolHeadingText.class);
    target.btnUseThisPrescription = Utils.findRequiredViewAsType(source, R.id.btn_use_this_prescription, "field 'btnUseThisPrescription'", CoolButton.class);
    target.recentCardPrescription = Utils.findRequiredViewAsType(source, R.id.recent_card_prescription, "field 'recentCardPrescription'", LinearLayoutCompat.class);
    target.imgViewRecent = Utils.findRequiredViewAsType(source, R.id.img_view_recent, "field 'imgViewRecent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePrescriptionDialog target = this.target;
    // A second call to unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set to null here, so any field added there must also
    // be cleared here.
    target.image_recy = null;
    target.display_parent = null;
    target.page_back_image = null;
    target.check_symbol = null;
    target.zoom_image = null;
    target.page_back = null;
    target.tabImg = null;
    target.tabCards = null;
    target.btnUseThisPrescription = null;
    target.recentCardPrescription = null;
    target.imgViewRecent = null;
  }
}
