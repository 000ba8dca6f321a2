/*
 * Displays a list of lens options in a RecyclerView and keeps one row marked as selected. On each
 * bind it gathers the lenses whose lensTag matches the stored lens preference from Utils. While
 * isDefaultshow is true, a bound matching row picks itself or, when several lenses match, the
 * cheapest one by Compare.min. It reports that pick through lensSelectionCallback and stores its
 * index in seclectedPostio. Row colours and background then follow seclectedPostio and the lens's
 * isSelected flag, and DataViewHolder.bind fills the text, logo and nested specs list. A tap
 * inside a row's rvSpecs makes that row the selection, ends the default path and rebinds every
 * row.
 */
package com.talravio.emeapp.lenses.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talravio.emeapp.R
import com.talravio.emeapp.Utils.Utils
import com.talravio.emeapp.lenses.data.model.LensesViewData
import com.talravio.emeapp.lenses.data.model.RecyclerTouchListener
import com.talravio.emeapp.views.custom_views.BodyTextview
import com.talravio.emeapp.views.custom_views.CoolHeadingSemiBoldText
import com.facebook.FacebookSdk

/**
 * The adapter keeps and changes the caller's lenses list: it sets isSelected on its items and
 * addLenses replaces its contents. The callback receives a row position, that lens's
 * frameInclPrice as the label, and the lens itself.
 */
class LensesAdapter(
    var context: Context,
    private val lenses: ArrayList<LensesViewData>, private val lensSelectionCallback: (
        position: Int, label: String, lensId: LensesViewData
    ) -> Unit,private val lensTag:String
) : RecyclerView.Adapter<LensesAdapter.DataViewHolder>() {
    var minAgeEmp: LensesViewData? = null
        private set
    /**
     * Holds -1 until the default path or a tap sets it. No adapter position is negative, so until
     * then no row passes the selected-row checks in onBindViewHolder.
     */
    var seclectedPostio = -1
    /**
     * Starts true and is set to false on the first tap in any row. Nothing in this class sets it
     * back, so the preference-based default selection only runs before the first tap.
     */
    var isDefaultshow=true
    /**
     * Rebuilt at the start of every bind. It holds the same objects as lenses, in list order,
     * which lets the identity search below find the cheapest match's index.
     */
    val dublicateLensesViewDataList:ArrayList<LensesViewData> = ArrayList<LensesViewData>()
    /**
     * Nothing is notified here, so the caller must notify the adapter after replacing the data.
     * Passing the adapter's own list would leave it empty, because clear runs before addAll.
     */
    fun addLenses(lenses: ArrayList<LensesViewData>) {
        this.lenses.clear()
        this.lenses.addAll(lenses)

    }
    /**
     * Picks the lower-priced of two lenses and is used as the reducer over the preference matches.
     */
    object Compare {
        fun min(a: LensesViewData, b: LensesViewData): LensesViewData {
            // Ties and higher left values return b, so on equal prices the later element wins.
            // Prices that parse as numbers are compared numerically; otherwise they are compared
            // as text.
            val aPrice = a.frameInclPrice.toDoubleOrNull()
            val bPrice = b.frameInclPrice.toDoubleOrNull()
            // For example, "1200" and "999" both parse, and 999.0 is lower, so the lens priced
            // "999" is returned.
            if (aPrice != null && bPrice != null) return if (aPrice >= bPrice) b else a
            // Used when at least one price does not parse, so characters are compared by code. For
            // "1200" against "N/A", '1' sorts before 'N', so the "1200" lens is returned.
            return if (a.frameInclPrice.compareTo(b.frameInclPrice)>=0) b else a
        }
    }
    /**
     * The count comes straight from the list, so changes made through addLenses only show after
     * the caller notifies the adapter.
     */
    override fun getItemCount() = lenses.size
    /**
     * Defers to RecyclerView's default, which returns NO_ID, so rows have no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * The default returns 0, so every row uses the single item_lens_specs layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: DataViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Cleared first so that matches from an earlier bind or an older list are not counted
        // twice.
        dublicateLensesViewDataList.clear()
        // Scans the whole list on every bind, so a full refresh costs the list size squared in
        // comparisons.
        for(singlelenseSelection in 0..lenses.size-1) {
            // The stored preference is matched as it is, like the check below and the view model.
            if(Utils.getLensDetailPrefences(context).equals(lenses[singlelenseSelection].lensTag,true))
            dublicateLensesViewDataList.add(lenses[singlelenseSelection])

        }
        // Default path: the selection comes from the stored preference rather than from a tap.
        if(isDefaultshow) {  // default show only once


            if(Utils.getLensDetailPrefences(context).equals(lenses[position].lensTag,true)) {  //check selected lenstag  from preference

                // With several matches only the cheapest becomes selected, whichever matching row
                // happens to be bound.
                if(dublicateLensesViewDataList.size>1){  //maintain only one lens having lenstag using min priced logic
                    // reduce folds left to right. For prices 500, 300, 300, min(500, 300) gives
                    // the first 300, then the tie gives the second 300, whose index is 2.
                    var minAgeEmp: LensesViewData =

                    dublicateLensesViewDataList.reduce { a, b -> Compare.min(a, b) }

                    // The callback receives the cheapest matching lens together with its own
                    // position and its price.
                    val minPosition = lenses.indexOfFirst { it === minAgeEmp }
                    lensSelectionCallback(minPosition, minAgeEmp.frameInclPrice, minAgeEmp)
                    // Every bind of any matching row repeats this step while isDefaultshow is
                    // true, so the callback can fire several times with the same lens.
                    seclectedPostio = minPosition
                    minAgeEmp.isSelected=true


                }else{
                    // Exactly one lens matches, and it is this row, so the row selects itself.
                    lensSelectionCallback(
                        position, lenses[position].frameInclPrice, lenses[position]
                    )
                    seclectedPostio = position
                    lenses.get(position).isSelected = true
                }

            }else{
                // A row that does not match in default mode is styled only by whether its position
                // is the stored selection.
                if (seclectedPostio == position) {    // highlight the selected row
                    holder.tvSymbolInr.setTextColor(Color.parseColor("#4596F3"))
                    holder.tvLensPrice.setTextColor(Color.parseColor("#4596F3"))

                    holder.tvFrameMessage.setTextColor(Color.parseColor("#000000"))
                    holder.tvFrameMessage.visibility = View.GONE
                    holder.tvOfferOnPrice.setTextColor(Color.parseColor("#E5703C"))
                    holder.tvLensName.setTextColor(Color.parseColor("#4c4c4c"))
                    // The selected row shows imageview1 and the active_lense background. Other
                    // rows use INVISIBLE rather than GONE, so they keep the same height.
                    holder.imageview1.visibility = View.VISIBLE
                    holder.rl_root.background =
                        context.resources.getDrawable(R.drawable.active_lense, null)
                }else{
                    holder.tvSymbolInr.setTextColor(Color.parseColor("#4596F3"))
                    holder.tvLensPrice.setTextColor(Color.parseColor("#4596F3"))

                    holder.tvFrameMessage.setTextColor(Color.parseColor("#000000"))
                    holder.tvFrameMessage.visibility = View.GONE
                    holder.tvOfferOnPrice.setTextColor(Color.parseColor("#E5703C"))
                    holder.tvLensName.setTextColor(Color.parseColor("#4c4c4c"))
                    holder.imageview1.visibility = View.INVISIBLE
                    holder.rl_root.background =
                        context.resources.getDrawable(R.drawable.not_active_lens, null)

                }



            }
        }
        else{

            // After a tap, styling depends only on seclectedPostio, since the preference is no
            // longer consulted.
            if (seclectedPostio == position) {    // highlight the selected row
                holder.tvSymbolInr.setTextColor(Color.parseColor("#4596F3"))
                holder.tvLensPrice.setTextColor(Color.parseColor("#4596F3"))

                holder.tvFrameMessage.setTextColor(Color.parseColor("#000000"))
                holder.tvFrameMessage.visibility = View.GONE
                holder.tvOfferOnPrice.setTextColor(Color.parseColor("#E5703C"))
                holder.tvLensName.setTextColor(Color.parseColor("#4c4c4c"))
                holder.imageview1.visibility = View.VISIBLE
                holder.rl_root.background =
                    context.resources.getDrawable(R.drawable.active_lense, null)
            }else{
                holder.tvSymbolInr.setTextColor(Color.parseColor("#4596F3"))
                holder.tvLensPrice.setTextColor(Color.parseColor("#4596F3"))

                holder.tvFrameMessage.setTextColor(Color.parseColor("#000000"))
                holder.tvFrameMessage.visibility = View.GONE
                holder.tvOfferOnPrice.setTextColor(Color.parseColor("#E5703C"))
                holder.tvLensName.setTextColor(Color.parseColor("#4c4c4c"))
                holder.imageview1.visibility = View.INVISIBLE
                holder.rl_root.background =
                    context.resources.getDrawable(R.drawable.not_active_lens, null)

            }

        }

        // For the selected row, the styling is applied again from isSelected. Both branches of the
        // size check apply the same rule. In default mode the selected lens already had isSelected
        // set above, so it gets the active style here.
        try {
            if (seclectedPostio == position) {

                if (dublicateLensesViewDataList.size>1) {

                    // This reads the lens at the adapter position from the full list.
                    if(lenses[position].isSelected) {
                        holder.tvSymbolInr.setTextColor(Color.parseColor("#4596F3"))
                        holder.tvLensPrice.setTextColor(Color.parseColor("#4596F3"))

                        holder.tvFrameMessage.setTextColor(Color.parseColor("#000000"))
                        holder.tvFrameMessage.visibility = View.GONE
                        holder.tvOfferOnPrice.setTextColor(Color.parseColor("#E5703C"))
                        holder.tvLensName.setTextColor(Color.parseColor("#4c4c4c"))
                        holder.imageview1.visibility = View.VISIBLE
                        holder.rl_root.background =
                            context.resources.getDrawable(R.drawable.active_lense, null)

                    }else{

                        holder.tvSymbolInr.setTextColor(Color.parseColor("#4596F3"))
                        holder.tvLensPrice.setTextColor(Color.parseColor("#4596F3"))

                        holder.tvFrameMessage.setTextColor(Color.parseColor("#000000"))
                        holder.tvFrameMessage.visibility = View.GONE
                        holder.tvOfferOnPrice.setTextColor(Color.parseColor("#E5703C"))
                        holder.tvLensName.setTextColor(Color.parseColor("#4c4c4c"))
                        holder.imageview1.visibility = View.INVISIBLE
                        holder.rl_root.background =
                            context.resources.getDrawable(R.drawable.not_active_lens, null)
                    }


                }else {
                    if (lenses[position].isSelected) {
                        holder.tvSymbolInr.setTextColor(Color.parseColor("#4596F3"))
                        holder.tvLensPrice.setTextColor(Color.parseColor("#4596F3"))

                        holder.tvFrameMessage.setTextColor(Color.parseColor("#000000"))
                        holder.tvFrameMessage.visibility = View.GONE
                        holder.tvOfferOnPrice.setTextColor(Color.parseColor("#E5703C"))
                        holder.tvLensName.setTextColor(Color.parseColor("#4c4c4c"))
                        holder.imageview1.visibility = View.VISIBLE
                        holder.rl_root.background =
                            context.resources.getDrawable(R.drawable.active_lense, null)

                    }else{

                        holder.tvSymbolInr.setTextColor(Color.parseColor("#4596F3"))
                        holder.tvLensPrice.setTextColor(Color.parseColor("#4596F3"))

                        holder.tvFrameMessage.setTextColor(Color.parseColor("#000000"))
                        holder.tvFrameMessage.visibility = View.GONE
                        holder.tvOfferOnPrice.setTextColor(Color.parseColor("#E5703C"))
                        holder.tvLensName.setTextColor(Color.parseColor("#4c4c4c"))
                        holder.imageview1.visibility = View.INVISIBLE
                        holder.rl_root.background =
                            context.resources.getDrawable(R.drawable.not_active_lens, null)
                    }

                }

            }
        } catch (e: IndexOutOfBoundsException) {
            // The exception is caught, so binding still goes on to holder.bind below.
            e.stackTrace
        }
        // The same lens is passed as both the first and last argument; bind reads only the first.
        holder.bind(lenses[position], lensSelectionCallback,position,lenses[position])


        // The listener from an earlier bind is removed before a new one is added, so a recycled
        // holder's rvSpecs keeps only one; its onClick captures the position and lenses list of
        // the bind that added it.
        holder.specsTouchListener?.let { holder.rvSpecs.removeOnItemTouchListener(it) }
        // The touch helper is built with the Facebook SDK's application context rather than the
        // adapter's context.
        holder.rvSpecs.addOnItemTouchListener(
            RecyclerTouchListener(FacebookSdk.getApplicationContext(), holder.rvSpecs, object : RecyclerTouchListener.ClickListener {
                // The view and index are ignored, so a tap on any spec item selects the enclosing
                // row. Lenses selected earlier keep isSelected true; the highlight moves because
                // the styling checks seclectedPostio first.
                override fun onClick(view: View, index: Int) {
                    lensSelectionCallback(
                        position, lenses[position].frameInclPrice, lenses[position]
                    )
                    seclectedPostio = position
                    isDefaultshow=false
                    lenses[seclectedPostio].isSelected = true
                    // Rebinds every row so the previous highlight is cleared and the new one
                    // drawn.
                    notifyDataSetChanged()

                }

                // Long presses do nothing.
                override fun onLongClick(view: View, index: Int) {}
            }).also { holder.specsTouchListener = it }
        )

    }



    /**
     * attachToRoot is false because RecyclerView attaches row views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_lens_specs, parent, false)
        return DataViewHolder(view)
    }

    /**
     * Looks up all row views once, when the holder is created, so the lateinit fields are always
     * set before any bind.
     */
    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var ll_offer_and_price:ConstraintLayout
        lateinit var view1: View

        lateinit var tvLensName: CoolHeadingSemiBoldText
        lateinit var tvLensPrice: CoolHeadingSemiBoldText
        lateinit var tvRecommended: BodyTextview
        lateinit var ivLensLogo: ImageView
        lateinit var bogo_layout_new: RelativeLayout
        lateinit var rvSpecs: RecyclerView
        lateinit var tvFrameMessage:  BodyTextview
        lateinit var tvOfferOnPrice: CoolHeadingSemiBoldText
        lateinit var imageview1: ImageView
        lateinit var rl_root: RelativeLayout
        lateinit var tvSymbolInr: CoolHeadingSemiBoldText
        /**
         * Holds the listener added on the last bind, so onBindViewHolder can remove it before
         * adding a new one.
         */
        var specsTouchListener: RecyclerView.OnItemTouchListener? = null

        init {
            ll_offer_and_price = itemView.findViewById(R.id.ll_offer_and_price)
            rvSpecs=itemView.findViewById(R.id.rvSpecs)
            rl_root=itemView.findViewById(R.id.rl_root)

            view1=itemView.findViewById(R.id.view1)
            imageview1=itemView.findViewById(R.id.imageview1)
            tvSymbolInr=itemView.findViewById(R.id.tvSymbolInr)
            tvOfferOnPrice=itemView.findViewById(R.id.tvOfferOnPrice)

            tvLensPrice = itemView.findViewById(R.id.tvLensPrice)

            tvFrameMessage=itemView.findViewById(R.id.tvFrameMessage)

            tvRecommended = itemView.findViewById(R.id.tvRecommended)
            tvLensName = itemView.findViewById(R.id.tvLensName)
            bogo_layout_new = itemView.findViewById(R.id.bogo_layout_new)
            ivLensLogo = itemView.findViewById(R.id.ivLensLogo)
        }

        /**
         * Only lens is read; pos, get and the callback are accepted but not used here. Views are
         * looked up by id again instead of through the holder fields.
         */
        fun bind(
            lens: LensesViewData,
            lensSelectionCallback: (position: Int, label: String, lens: LensesViewData) -> Unit,
            pos: Int,
            get: LensesViewData
        ) {


            // Only a non-empty name is written, so an empty name leaves the view as a recycled
            // holder left it.
            if (lens.lensName.isNotEmpty()) {
                itemView.findViewById<CoolHeadingSemiBoldText>(R.id.tvLensName).text = lens.lensName
                itemView.findViewById<CoolHeadingSemiBoldText>(R.id.tvLensName).visibility =
                    View.VISIBLE
            }

            if (lens.isBogo) {
                itemView.findViewById<RelativeLayout>(R.id.bogo_layout_new).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<RelativeLayout>(R.id.bogo_layout_new).visibility =
                    View.GONE
            }



            // Glide loads brandImage asynchronously into the logo view, and a new load into the
            // same view replaces a pending one from an earlier bind.
            Glide
                .with(itemView.context)
                .load(lens.brandImage)
                .into(itemView.findViewById(R.id.ivLensLogo))


            // A null specification leaves tvRecommended untouched. A non-empty one has its first
            // character upper-cased, so "anti glare" becomes "Anti glare".
            lens.specification?.let { specification ->
                if (specification.isNotEmpty()) {
                    itemView.findViewById<BodyTextview>(R.id.tvRecommended).visibility =
                        View.VISIBLE
                    itemView.findViewById<BodyTextview>(R.id.tvRecommended).text =
                        specification[0].uppercaseChar() + specification.substring(1)
                } else {
                    itemView.findViewById<BodyTextview>(R.id.tvRecommended).visibility = View.GONE
                }
            }

            // A non-empty price shows the price container and symbol and hides the frame message.
            // An empty price changes nothing.
            if (lens.frameInclPrice.isNotEmpty()) {
                itemView.findViewById<CoolHeadingSemiBoldText>(R.id.tvLensPrice).text =
                    lens.frameInclPrice
                itemView.findViewById<ConstraintLayout>(R.id.llPriceContainer).visibility = View.VISIBLE
                itemView.findViewById<CoolHeadingSemiBoldText>(R.id.tvSymbolInr).visibility = View.VISIBLE
                itemView.findViewById<BodyTextview>(R.id.tvFrameMessage).visibility = View.GONE
            }


            // The offer text is only written and shown when present; an empty offer leaves the
            // view unchanged.
            if(lens.offerOnPrice.isNotEmpty()) {
                itemView.findViewById<CoolHeadingSemiBoldText>(R.id.tvOfferOnPrice).text = lens.offerOnPrice
                itemView.findViewById<CoolHeadingSemiBoldText>(R.id.tvOfferOnPrice).visibility = View.VISIBLE
            }

            // A new LensSpecsAdapter is built for every bind from this lens's specsList.
            val adapter = LensSpecsAdapter(lens.specsList)
            itemView.findViewById<RecyclerView>(R.id.rvSpecs).adapter = adapter

            // With nested scrolling off, the outer list handles scrolling for the specs list.
            itemView.findViewById<RecyclerView>(R.id.rvSpecs).isNestedScrollingEnabled = false
        }
    }
}
