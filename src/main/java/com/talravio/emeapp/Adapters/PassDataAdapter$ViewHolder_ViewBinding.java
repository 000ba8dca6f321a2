/*
 * Binds the eight view fields of a PassDataAdapter.ViewHolder to one passbook row's views and
 * nulls them on unbind; the holder's ButterKnife.bind call creates it once per row.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

public class PassDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PassDataAdapter.ViewHolder target;
  
  @UiThread
  public PassDataAdapter$ViewHolder_ViewBinding(PassDataAdapter.ViewHolder holder, View view) {
    this.target = holder;
    // Each lookup throws IllegalStateException if its id is missing from the row, using the quoted
    // field text in the message, so a layout lacking any of these views fails when the holder is
    // built.
    holder.cool_name = Utils.findRequiredViewAsType(view, R.id.cool_name, "field 'cool_name'", BodyTextview.class);
    holder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", BodyTextview.class);
    holder.exp_date = Utils.findRequiredViewAsType(view, R.id.exp_date, "field 'exp_date'", BodyTextview.class);
    holder.amount = Utils.findRequiredViewAsType(view, R.id.amount, "field 'amount'", ProductPriceTextView.class);
    holder.credit_debit = Utils.findRequiredViewAsType(view, R.id.credit_debit, "field 'credit_debit'", CoolHeadingText.class);
    holder.parent = Utils.findRequiredViewAsType(view, R.id.parent, "field 'parent'", RelativeLayout.class);
    // exp_view is declared as a plain View, so it is fetched without a type check, unlike its
    // neighbours.
    holder.exp_view = Utils.findRequiredView(view, R.id.exp_view, "field 'exp_view'");
    holder.exp_img = Utils.findRequiredViewAsType(view, R.id.exp_img, "field 'exp_img'", ImageView.class);
  }
  
  @CallSuper
  public void unbind() {
    PassDataAdapter.ViewHolder viewHolder = this.target;
    if (viewHolder != null) {
      // Clearing target first makes a repeated unbind reach the exception instead of nulling the
      // fields twice.
      this.target = null;
      viewHolder.cool_name = null;
      viewHolder.date = null;
      viewHolder.exp_date = null;
      viewHolder.amount = null;
      viewHolder.credit_debit = null;
      viewHolder.parent = null;
      viewHolder.exp_view = null;
      viewHolder.exp_img = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
