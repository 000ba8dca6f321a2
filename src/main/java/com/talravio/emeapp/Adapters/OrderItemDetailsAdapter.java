/*
 * Shows the line items of one order in a RecyclerView, one row per OrderDetails.DataBean, and
 * sends row actions back to an OnOperationClickListner. setData swaps in the list, payment mode
 * and membership expiry date, and then rebinds the rows. onBindViewHolder chooses a membership or
 * regular layout and sets prices. It also decides which controls show from the numeric status,
 * sets the coloured status text through handleSatus, fills the lens and size lines, and installs
 * the click and rating listeners. Each listener reports the bean together with the holder's
 * position at the time of the event. The order-detail id given to the constructor triggers one
 * automatic prescription-upload callback the first time a matching row is bound.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderItemDetailsAdapter extends RecyclerView.Adapter<OrderItemDetailsAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<OrderDetails.DataBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnOperationClickListner listner;
    private String paymentMode = "";
    /**
     * Order-detail id whose upload callback fires during bind; it is set to -1 once it has fired,
     * so later binds of that row do not fire it again.
     */
    private int orderDetailIdToUploadPres;
    /**
     * Shown after "Valid Upto " in membership rows; set by setData.
     */
    public String membership_expiry_date;

    /**
     * Only stores its arguments; the inflater is created on the first onCreateViewHolder, and the
     * list stays empty until setData.
     */
    public OrderItemDetailsAdapter(Context context, int orderDetailIdToUploadPres, OnOperationClickListner listner) {
        this.context = context;
        this.listner = listner;
        this.orderDetailIdToUploadPres = orderDetailIdToUploadPres;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to it show only
     * after another notify call. notifyDataSetChanged rebinds the rows, which also re-runs the
     * one-time upload check.
     */
    public void setData(List<OrderDetails.DataBean> list, String paymentMode, String membership_expiry_date) {
        this.list = list;
        this.membership_expiry_date = membership_expiry_date;
        this.paymentMode = paymentMode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The bean is captured by the listeners below, so each click reports the item this holder
        // was most recently bound to.
        OrderDetails.DataBean model = list.get(position);

        // getPrimarycategory must be non-null, because equals is called on it. Holders are
        // recycled, so each branch resets the background and the visibility of both layouts rather
        // than relying on the inflated defaults.
        if (model.getPrimarycategory().equals("membership")) {
            holder.main_parent.setBackgroundResource(R.drawable.membership_gradient_new);
            holder.ll_for_mem.setVisibility(View.VISIBLE);
            holder.ll_for_without_mem.setVisibility(View.GONE);
            holder.tvSubTitle.setText(model.getDescription());
            holder.tvBlinkTitle.setText(model.getStatus_string());
            holder.tvDateExpire.setText("Valid Upto "+membership_expiry_date);
            // A positive discount is shown struck through in price, while dis_neew reads "₹Free".
            // Otherwise the regular price is struck through and dis_neew shows the frame MRP, each
            // prefixed with ₹.
            if (model.getDiscount() > 0) {
                holder.dis_neew.setVisibility(View.VISIBLE);
                holder.price.setText(String.format("₹%s", String.valueOf(model.getDiscount())));
                holder.dis_neew.setText(String.format("₹%s", "Free"));
                // The OR keeps the view's other paint flags and only adds strike-through.
                holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.dis_neew.setVisibility(View.VISIBLE);
                holder.price.setText(String.format("₹%s", String.valueOf(model.getRegularPrice())));
                holder.dis_neew.setText(String.format("₹%s", String.valueOf(model.getFrameMRP())));
                holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            holder.main_parent.setBackgroundResource(R.color.transparent);
            holder.ll_for_mem.setVisibility(View.GONE);
            holder.ll_for_without_mem.setVisibility(View.VISIBLE);
            holder.dis_neew.setVisibility(View.GONE);
        }

        // Loads the row image with Glide, using Helper's shared request options.
        Glide.with(context).load(model.getImage()).apply(Helper.getRequestConfigBanner()).into(holder.imageView);
        holder.product_name.setText(model.getBrand());
        // Membership rows already set price above, so only regular rows set it here, again as ₹
        // followed by the regular price.
        if (!model.getPrimarycategory().equals("membership")) {
            holder.price.setText(String.format("₹%s", String.valueOf(model.getRegularPrice())));
            holder.price.setVisibility(View.VISIBLE);
        }
        if (model.getSkuid().startsWith("X"))
            holder.control_parent.setVisibility(View.GONE);
        else
            holder.control_parent.setVisibility(View.GONE);

        if (model.getStatus() >= 36 && model.getStatus() < 61)
            holder.cancel.setVisibility(View.VISIBLE);
        else
            holder.cancel.setVisibility(View.GONE);

        // Statuses below 75, and statuses 91 and 93, hide track, its divider and return. Nothing
        // in this method makes these views visible, so other statuses keep whatever visibility the
        // view already has.
        if (model.getStatus() < 75) {
            holder.track.setVisibility(View.GONE);
            holder.ret_view.setVisibility(View.GONE);
            holder.return_order.setVisibility(View.GONE);
        }
        if (model.getStatus() == 91 || model.getStatus() == 93) {
            holder.track.setVisibility(View.GONE);
            holder.ret_view.setVisibility(View.GONE);
            holder.return_order.setVisibility(View.GONE);
        }
        // Upload shows only for items that take a prescription while the status is 36 to 54
        // inclusive; for example, 40 shows it and 55 hides it.
        if (model.getUpPrescription() && model.getStatus() >= 36 && model.getStatus() < 55) {
            holder.upload.setVisibility(View.VISIBLE);
        } else
            holder.upload.setVisibility(View.GONE);

        if (list.size() == 1)
            holder.view_border.setVisibility(View.GONE);
        else
            holder.view_border.setVisibility(View.GONE);

        if (!model.getUpPrescription()) {
            holder.cancel.setVisibility(View.GONE);
            if (model.getStatus() >= 36 && model.getStatus() < 55) {
                holder.cancel.setVisibility(View.VISIBLE);
            }
        }

        // One button serves both viewing and uploading; both labels lead to onUploadPrescription
        // with the same bean.
        if (model.isPrescriptionUploaded())
            holder.upload.setText("View Prescription");
        else
            holder.upload.setText("Upload Prescription");

        if(!model.isIs_membership_product()){
            holder.imageView.setOnClickListener(new CoolOnClickListner() {
                @Override
                public void onOneClick(View v) {
                    listner.onIMageClicked(model, holder.getAdapterPosition());
                }
            });
        }

        holder.upload.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.onUploadPrescription(model, holder.getAdapterPosition());
            }
        });


        // The return and track listeners are set on every bind, even when those views are hidden;
        // a hidden view receives no taps.
        holder.return_order.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.onReturnRequested(model, holder.getAdapterPosition());
            }
        });

        holder.track.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.TrackOrderClicked(model, holder.getAdapterPosition());
            }
        });

        handleSatus(model, holder.status, holder);

        if (model.getSkuid().startsWith("S")) {
            if (model.getStatus() >= 36 && model.getStatus() < 61)
                holder.cancel.setVisibility(View.VISIBLE);
            else
                holder.cancel.setVisibility(View.GONE);
        }

        if (model.isTake_review()) {
            holder.rate_parent.setVisibility(View.VISIBLE);
        } else
            holder.rate_parent.setVisibility(View.GONE);

        // Set anew on each bind, so the callback carries this bind's bean. onRatingChanged
        // forwards only changes made by the user, so setting the rating in code sends nothing.
        holder.rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                OrderItemDetailsAdapter.this.onRatingChanged(model, holder, ratingBar, rating, fromUser);
            }
        });

        holder.cancel.setVisibility(View.GONE);

        holder.ok.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // A rating of 0 means the user has not rated yet, so a toast is shown and no
                // review is sent.
                if (holder.rating.getRating() == 0) {
                    Helper.showToast(context, "Please rate the product");
                    return;
                }
                // Math.round turns the float rating into whole stars, for example 3.5 to 4 and 2.4
                // to 2; the comment text is sent as typed, possibly empty.
                listner.onReviewRequested(model, holder.getAdapterPosition(),
                        Math.round(holder.rating.getRating()), holder.comment.getText().toString());
            }
        });
        holder.desc.setText(model.getShort_description());

        // getLens_name must be non-null. The lens line is hidden when either the name is empty or
        // the lens id is 0; for example, a named lens with id 0 stays hidden.
        if (model.getLens_name().equalsIgnoreCase("") || model.getLensId() == 0)
            holder.lens_parent.setVisibility(View.GONE);
        else {
            holder.lens_parent.setVisibility(View.VISIBLE);
            holder.lens_desc.setText(model.getLens_name());
        }

        // A null or whitespace-only size hides the line. Otherwise the line reads the size
        // followed by the dimension in brackets; for example, "Medium" and "52 mm" give "Medium
        // (52 mm)".
        if (model.getProduct_size() == null || model.getProduct_size().trim().equalsIgnoreCase(""))
            holder.size_parent.setVisibility(View.GONE);
        else {
            holder.size_parent.setVisibility(View.VISIBLE);
            holder.size_desc.setText(model.getProduct_size() + " (" + model.getProduct_dimension() + ")");
        }
        // INVISIBLE still reserves the view's space in the row, unlike GONE.
        holder.pay_mode.setVisibility(View.INVISIBLE);

        // Opens the prescription upload once for the requested order item
        if (model.getOrderDet_id() == orderDetailIdToUploadPres) {
            listner.onUploadPrescription(model, position);
            // Reset so that rebinding this row, by scrolling or by setData, does not call the
            // listener again.
            orderDetailIdToUploadPres = -1;
        }

    }

    // Shows the item's status text, coloured according to its status code
    private void handleSatus(OrderDetails.DataBean bean, BodyTextview textview, ViewHolder holder) {

        // Every branch sets the same status_string text; only the colour differs.
        // order_success_color is used for 40, 50, 51, 55 to 61, 62 to 64, 70 to 73, 75, 91, 93, 95
        // and 931. Every other status, including 311 to 314 and unlisted codes, gets
        // body_text_color. For example, 58 falls to the default branch, and its range test picks
        // the success colour.
        switch (bean.getStatus()) {

            case 4:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                break;

            case 8:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                break;

            case 9:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                break;

            case 40:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 50:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 51:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;
            case 62:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 63:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 64:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 70:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 71:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 72:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 73:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 75:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 77:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                break;

            case 91:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;
            case 93:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;
            case 94:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                break;
            case 95:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;

            case 99:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));

                break;
            case 101:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                break;

            case 104:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                break;

            case 315:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                break;

            case 316:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                break;

            case 931:
                textview.setText(bean.getStatus_string());
                textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                break;
            default:
                if (bean.getStatus() >= 55 && bean.getStatus() <= 61) {
                    textview.setText(bean.getStatus_string());
                    textview.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));

                } else if (bean.getStatus() >= 311 && bean.getStatus() <= 314) {
                    textview.setText(bean.getStatus_string());
                    textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));

                } else {
                    textview.setText(bean.getStatus_string());
                    textview.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                }
                break;


        }
    }

    /**
     * Called from the rating bar listener. fromUser is false when the rating was set in code, and
     * such changes are not forwarded. The float rating is rounded to whole stars, for example 4.5
     * to 5.
     */
    void onRatingChanged(OrderDetails.DataBean bean, ViewHolder holder, RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            listner.onRatingRequested(bean, holder.getAdapterPosition(), Math.round(rating));
        }
    }

    @Override
    public OrderItemDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflater is created from the first parent's context and reused for later rows.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that the row's layout params are applied.
        View view = inflater.inflate(R.layout.order_child_view_holder, parent, false);

        return new OrderItemDetailsAdapter.ViewHolder(view);
    }

    /**
     * Callbacks for row actions. Each gets the bound bean and the position at the time of the
     * action; a position from getAdapterPosition can be RecyclerView.NO_POSITION if the row has
     * been removed.
     */
    public interface OnOperationClickListner {

        void onUploadPrescription(OrderDetails.DataBean bean, int position);

        void onReturnRequested(OrderDetails.DataBean bean, int position);

        void TrackOrderClicked(OrderDetails.DataBean bean, int position);

        void onCancelClicked(OrderDetails.DataBean bean, int position);

        void onReviewRequested(OrderDetails.DataBean bean, int position, int rating, String comment);

        void onRatingRequested(OrderDetails.DataBean bean, int position, int rating);

        void onIMageClicked(OrderDetails.DataBean bean, int position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the annotated fields through the binding class, while the four private fields are
     * looked up directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.return_order)
        public CoolHeadingText return_order;
        @BindView(R.id.control_parent)
        public LinearLayout control_parent;

        @BindView(R.id.ok)
        public CoolButton ok;

        @BindView(R.id.upload)
        public CoolButton upload;

        @BindView(R.id.track)
        public CoolHeadingText track;

        @BindView(R.id.cancel)
        public CoolHeadingText cancel;

        @BindView(R.id.rate_parent)
        public LinearLayout rate_parent;

        @BindView(R.id.ret_view)
        public View ret_view;

        @BindView(R.id.desc)
        public BodyTextview desc;

        @BindView(R.id.lens_desc)
        public BodyTextview lens_desc;

        @BindView(R.id.pay_mode)
        public PlayFairTextView pay_mode;

        @BindView(R.id.size_parent)
        public LinearLayout size_parent;

        @BindView(R.id.lens_parent)
        public LinearLayout lens_parent;

        @BindView(R.id.comment_parent)
        public LinearLayout comment_parent;

        @BindView(R.id.size_desc)
        public BodyTextview size_desc;

        @BindView(R.id.dis_neew)
        public ProductPriceTextView dis_neew;

        @BindView(R.id.ll_for_mem)
        public LinearLayout ll_for_mem;

        @BindView(R.id.ll_for_without_mem)
        public LinearLayout ll_for_without_mem;

        @BindView(R.id.tvBlinkTitle)
        public BodyBoldTextview tvBlinkTitle;

        @BindView(R.id.tvSubTitle)
        public PlayFairTextView tvSubTitle;

        @BindView(R.id.tvDateExpire)
        public PlayFairTextView tvDateExpire;

        @BindView(R.id.comment)
        public CoolEditText comment;

        @BindView(R.id.rating)
        public RatingBar rating;

        @BindView(R.id.view_border)
        public View view_border;

        /**
         * Private and final, but the adapter can read them because it encloses this class; each is
         * assigned once in the constructor.
         */
        private final BodyTextview status;
        private final ProductPriceTextView product_name;
        private final ProductPriceTextView price;
        private final ImageView imageView;
        @BindView(R.id.main_parent)
        public LinearLayout main_parent;

        public ViewHolder(View view) {
            super(view);
            // Must run before the holder is used; it fills every @BindView field and throws if any
            // of those ids is missing from the row.
            ButterKnife.bind(this, itemView);
            imageView = (ImageView) view.findViewById(R.id.image);
            product_name = (ProductPriceTextView) view.findViewById(R.id.product_name);
            status = (BodyTextview) view.findViewById(R.id.status);
            price = (ProductPriceTextView) view.findViewById(R.id.pro_mrp);

        }


    }
}
