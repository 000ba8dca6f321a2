/*
 * Acts as one View.OnClickListener class for many screens. Each public constructor fixes a kind
 * number and stores three values, and onClick casts them back and passes them, with the clicked
 * view, to the matching static handler. Because the primary constructor is private, kind always
 * matches the types actually stored, so the casts in onClick line up. The slot order changes from
 * kind to kind: sometimes data holds a view holder and extra holds the model, sometimes the other
 * way round.
 */
package com.talravio.emeapp.Adapters

import android.view.View

import com.talravio.emeapp.CopounVoucherActivity
import com.talravio.emeapp.lenses.data.model.LensesModel
import com.talravio.emeapp.lenses.ui.adapter.LensSpecsAdapter
import com.talravio.emeapp.models.CartItemModel
import com.talravio.emeapp.models.CoolLensListingModel
import com.talravio.emeapp.models.CoolLensesModel
import com.talravio.emeapp.models.NewCopounModal
import com.talravio.emeapp.models.SimilarProductsModel
import com.talravio.emeapp.views.activities.LensFlowActivity
import com.talravio.emeapp.views.activities.ProductDetailActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.n

// Shared click listener; kind selects which handler receives the captured values
class ClickDispatcher private constructor(val kind: Int,val target: Any, val data: Any, val extra: Any): View.OnClickListener {

    /**
     * Kinds 0 to 8 are each used by exactly one constructor, not in declaration order, so a new
     * handler needs an unused number here and a matching branch in onClick.
     */
    constructor(target: CartItemAdapter, data: CartItemModel.DataSt.CartBean, extra: CartItemAdapter.ViewHolder) : this(kind=0,target,data,extra)

    constructor( target: CoolLensAdapter, data: CoolLensAdapter.ViewHolder, extra: CoolLensListingModel.DataBean) : this(kind = 1, target, data, extra)

    constructor( target: SimilarProductsAdapter, data: SimilarProductsModel.DataBean, extra: SimilarProductsAdapter.ViewHolder) : this(kind = 2, target, data, extra)

    constructor(target: CopounVoucherActivity, data: BottomSheetDialog, extra: NewCopounModal.Data.Coupon) : this(kind = 3, target, data, extra)

    /**
     * Kinds 6 and 7 share the target and extra types and differ only in the data type, which is
     * what lets the two overloads be told apart.
     */
    constructor(target: ProductDetailActivity, data: CoolLensesModel, extra: BottomSheetDialog) : this(kind = 6, target, data, extra)

    constructor(target: ProductDetailActivity, data: CoolLensesModel.DataBean, extra: BottomSheetDialog) : this(kind = 7, target, data, extra)

    constructor(target: ProductDetailActivity.LensAdapter, data: ProductDetailActivity.LensAdapter.ViewHolder, extra: LensesModel.DataBean.NewDataBean) : this(kind = 8, target, data, extra)

    /**
     * Kind 4 is the only case whose target is neither an adapter nor an activity; n fills the
     * target slot and the LensSpecsAdapter itself goes in data.
     */
    constructor(target: n, data: LensSpecsAdapter, extra: LensSpecsAdapter.DataViewHolder) : this(kind = 4, target, data, extra)

    constructor(target: LensFlowActivity.LensAdapter, data: LensesModel.DataBean.NewDataBean, extra: LensFlowActivity.LensAdapter.ViewHolder) : this(kind = 5, target, data, extra)

    /**
     * Branches are matched on kind alone; kind 8, and any value without its own branch, reaches
     * the else branch. Storing types that differ from what the branch expects would throw
     * ClassCastException here, at click time rather than at construction.
     */
    override fun onClick(v: View?) = when(kind){
        0 -> CartItemAdapter.onMinusClick(target as CartItemAdapter,data as CartItemModel.DataSt.CartBean,extra as CartItemAdapter.ViewHolder,v)
        1 -> CoolLensAdapter.onPlayButtonClicked(target as CoolLensAdapter,data as CoolLensAdapter.ViewHolder,extra as CoolLensListingModel.DataBean,v)
        2 -> SimilarProductsAdapter.onProductItemClick(target as SimilarProductsAdapter,data as SimilarProductsModel.DataBean,extra as SimilarProductsAdapter.ViewHolder,v)
        3 -> CopounVoucherActivity.onSheetApplyClicked(target as CopounVoucherActivity,data as BottomSheetDialog,extra as NewCopounModal.Data.Coupon,v)
        4 -> LensSpecsAdapter.handleItemClick(target as n,data as LensSpecsAdapter,extra as LensSpecsAdapter.DataViewHolder,v)
        5 -> LensFlowActivity.LensAdapter.onPurchaseClicked(target as LensFlowActivity.LensAdapter, data as LensesModel.DataBean.NewDataBean, extra as LensFlowActivity.LensAdapter.ViewHolder,v)
        6 -> ProductDetailActivity.onCatDialogProceed(target as ProductDetailActivity,data as CoolLensesModel,extra as BottomSheetDialog,v)
        // Kind 7 passes the inner DataBean, while kind 6 passes the whole CoolLensesModel, so
        // these two ProductDetailActivity handlers receive different levels of the model.
        7 -> ProductDetailActivity.onQuestionsSubmit(target as ProductDetailActivity,data as CoolLensesModel.DataBean,extra as BottomSheetDialog,v)
        else -> ProductDetailActivity.LensAdapter.onBuyClicked(target as ProductDetailActivity.LensAdapter, data as ProductDetailActivity.LensAdapter.ViewHolder, extra as LensesModel.DataBean.NewDataBean,v)
     }
}
