/*
 * Shows lens specifications in a RecyclerView, where each row's layout comes from its item's
 * viewType and its content from its specType. The holder fills each row by spec type. For type 1
 * rows with info data, it appends a tappable info icon that opens a bottom sheet with the info
 * text and image. Tapping any row marks its item selected, reports it to the registered listener
 * and redraws the whole list.
 */
package com.talravio.emeapp.lenses.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talravio.emeapp.R
import com.talravio.emeapp.lenses.data.model.SpecsViewData
import com.talravio.emeapp.lenses.ui.customviews.CenteredImageSpan
import com.talravio.emeapp.views.custom_views.BodyBoldTextview
import com.talravio.emeapp.views.custom_views.BodyTextview
import com.talravio.emeapp.views.custom_views.CoolHeadingText
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList

/**
 * Rows are read by position from lensSpecs on every bind and view-type lookup, so the list must
 * match what the adapter was last notified of.
 */
class LensSpecsAdapter(private val lensSpecs: ArrayList<SpecsViewData>) : RecyclerView.Adapter<LensSpecsAdapter.DataViewHolder>() {
    /**
     * Optional; without a listener a tap still marks the item selected and refreshes the list.
     */
    private var clickListener: ItemClickListener? = null
    var llOfferAndPrice: ConstraintLayout? = null

    class DataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private lateinit var detailsBottomSheet: BottomSheetDialog
        lateinit var view2: View

        /**
         * Picks the content from lens.specType. Type 0 is plain text, type 1 is text with an
         * optional info icon, and type 2 is an image chosen by hasSpec. Any other value leaves the
         * inflated row untouched. position only matters for type 0.
         */
        fun bind(lens: SpecsViewData, position: Int) {
            val specType = lens.specType
            when (specType) {
                0 -> {
                    itemView.findViewById<BodyTextview>(R.id.tv_lens_spec).text = lens.specText
                    // Only the first row shows the section title and left-aligns its text; later
                    // rows hide the title.
                    if (position == 0) {
                        itemView.findViewById<BodyBoldTextview>(R.id.tv_lens_spec_title).visibility =
                            View.VISIBLE
                        itemView.findViewById<BodyTextview>(R.id.image_lens_spec_fix).visibility =
                            View.VISIBLE
                        itemView.findViewById<BodyTextview>(R.id.tv_lens_spec).gravity =
                            Gravity.LEFT
                        itemView.findViewById<BodyBoldTextview>(R.id.tv_lens_spec_title).text =
                            lens.specTextTitle
                    } else {
                        itemView.findViewById<BodyBoldTextview>(R.id.tv_lens_spec_title).visibility =
                            View.GONE
                        itemView.findViewById<BodyTextview>(R.id.image_lens_spec_fix).visibility =
                            View.VISIBLE
                    }
                    // Non-fixed cards are left-aligned at any position. Fixed cards after the
                    // first row keep whatever gravity the layout or a recycled view already had.
                    if (lens.isFixedCard.not()) {
                        itemView.findViewById<BodyTextview>(R.id.tv_lens_spec).gravity =
                            Gravity.LEFT
                    }
                }
                1 -> {
                    // The title is shown only for the spec whose text is exactly Blue Light
                    // Blocker; every other type 1 row hides it.
                    if (lens.specText == "Blue Light Blocker") {
                        itemView.findViewById<BodyBoldTextview>(R.id.tv_lens_spec_title).visibility =
                            View.VISIBLE
                        itemView.findViewById<BodyBoldTextview>(R.id.tv_lens_spec_title).text =
                            lens.specTextTitle
                    } else {
                        itemView.findViewById<BodyBoldTextview>(R.id.tv_lens_spec_title).visibility =
                            View.GONE
                    }

                    itemView.findViewById<BodyTextview>(R.id.image_lens_spec_fix).visibility =
                        View.VISIBLE
                    var s: SpannableStringBuilder
                    // The five trailing spaces make room for the icon. For specText "UV" (length
                    // 2) the string is 7 characters long, and both spans cover indices 3 to 5, the
                    // second and third spaces.
                    s = SpannableStringBuilder(lens.specText + "     ")
                    // The info icon and its click target sit in the padding after the spec text
                    s.setSpan(
                        CenteredImageSpan(
                            itemView.context,
                            R.drawable.ic_info_button
                        ),
                        lens.specText.length + 1,
                        lens.specText.length + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // This click span covers the same range as the icon, so tapping the icon opens
                    // the info sheet with the spec text as its title.
                    s.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val dataSet = lens.infoData?.infoText
                            val dataImage = lens.infoData?.infoImageUrl
                            openInfoSheet(dataSet, dataImage, lens.specText)
                        }

                        // Removes the link underline so the icon area is not drawn as a hyperlink.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }, lens.specText.length + 1, lens.specText.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Without LinkMovementMethod the ClickableSpan would not receive taps.
                    itemView.findViewById<BodyTextview>(R.id.tv_lens_spec).movementMethod =
                        LinkMovementMethod.getInstance()

                    // The spanned text, and with it the icon, is used only when info data exists;
                    // otherwise the plain spec text is shown.
                    if (lens.infoData != null) {
                        itemView.findViewById<BodyTextview>(R.id.tv_lens_spec).setText(s);
                    } else {
                        itemView.findViewById<BodyTextview>(R.id.tv_lens_spec).text =
                            lens.specText
                    }
                }
                2 -> {
                    if (lens.hasSpec) {
                        itemView.findViewById<ImageView>(R.id.image_lens_spec)
                            .setImageResource(R.drawable.lens_have_spec)
                    } else {
                        itemView.findViewById<ImageView>(R.id.image_lens_spec)
                            .setImageResource(R.drawable.lens_dont_have_spec)
                    }
                }
            }
        }

        /**
         * Builds a new bottom sheet on every call and shows it only if there is info text or an
         * image URL; when both are null nothing appears. The title is set in either case.
         */
        internal fun openInfoSheet(
            infoText: String?,
            imageUrl: String?,
            title: String
        ) {
            detailsBottomSheet = BottomSheetDialog(itemView.context, R.style.CoffeeDialog)
            detailsBottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.bottom_sheet_power_details, null)

            val closeInfo = view.findViewById<ImageView>(R.id.iv_close)
            view.findViewById<CoolHeadingText>(R.id.tv_title).text = title
            if (infoText != null) {
                view.findViewById<BodyTextview>(R.id.tv_details).visibility = View.VISIBLE
                view.findViewById<BodyTextview>(R.id.tv_details).text = infoText
            }
            if (imageUrl != null) {
                view.findViewById<ImageView>(R.id.iv_details).visibility = View.VISIBLE
                // Glide is bound to the application context, so the load follows the app's
                // lifecycle rather than the row's screen.
                Glide.with(itemView.context.applicationContext)
                    .asBitmap()
                    .load(imageUrl)
                    .into(view.findViewById<ImageView>(R.id.iv_details))
            }
            detailsBottomSheet.setContentView(view)

            closeInfo.setOnClickListener { detailsBottomSheet.dismiss() }
            // The sheet closes either from the close icon or from a touch outside it.
            detailsBottomSheet.setCanceledOnTouchOutside(true)
            detailsBottomSheet.setOnDismissListener { detailsBottomSheet.dismiss() }
            if (infoText != null || imageUrl != null) {
                detailsBottomSheet.show()
            }
        }
    }

    /**
     * The item's viewType is also the layout resource that onCreateViewHolder inflates, so it must
     * be a valid layout id.
     */
    override fun getItemViewType(position: Int): Int {
        return lensSpecs[position].viewType
    }

    override fun getItemCount(): Int {
        return lensSpecs.size
    }

    fun setClickListener(itemClickListener: ItemClickListener) {
        this.clickListener = itemClickListener
    }

    /**
     * The click listener is set again on every bind so that it captures the item now shown in this
     * row.
     */
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(lensSpecs[position], position)
        val item = lensSpecs[position]
        holder.itemView.setOnClickListener {
            item.isSelected = true
            // bindingAdapterPosition is read at click time, so it reflects any moves since
            // binding. The whole list is then redrawn to show the new selection.
            clickListener?.onItemClick(holder.bindingAdapterPosition, item)
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataViewHolder {
        // The view type is the layout resource to inflate
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return DataViewHolder(view)
    }

    /**
     * Receives the tapped row's current position and its item, after isSelected has been set to
     * true.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int, specs: SpecsViewData)
    }
}
