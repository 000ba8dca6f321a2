/*
 * Shows a list of products to review, one card per item. Each card has an image, a name, a
 * description, a rating bar, and either a comment box or a "write" control. setData swaps in a new
 * list and chageItem flags one item, and both redraw every row. Each bind reads the item's flags
 * and rating into the reused holder. It then attaches fresh listeners that send the item, the
 * holder's current position and the rounded star count to the onItemOperationListner given at
 * construction.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.UserReview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

import java.util.ArrayList;
import java.util.List;

public class UserRevewadapter extends RecyclerView.Adapter<UserRevewadapter.ViewHolder> {

    private final String tag = "UserRevewadapter";
    /**
     * setData replaces this reference without copying, so later changes to the caller's list show
     * up in the adapter only after a notify call.
     */
    private List<UserReview.ProductsBean> list = new ArrayList<>();
    private Context context;
    private onItemOperationListner listner;
    private LayoutInflater inflater;
    private RequestManager glide;

    public UserRevewadapter(Context context, onItemOperationListner listner) {
        this.context = context;
        this.listner = listner;

        glide = Glide.with(context);
    }

    /**
     * Sets review_show on the item at pos and redraws every row, so that item's card switches from
     * the comment box to the write control; an index outside the list throws.
     */
    public void chageItem(int pos) {
        list.get(pos).setReview_show(true);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<UserReview.ProductsBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final UserReview.ProductsBean model = list.get(position);
        // When only one item is present, its card gets full width and content height, in place of
        // whatever width the layout gives it.
        if (list.size()==1){
            RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.parent.setLayoutParams(lay);
        }
        glide.asBitmap().load(model.getImage()).apply(Helper.getRequestConfig())
                .into(holder.image);
        holder.heading.setText(model.getName());
        holder.desc.setText(model.getDescription());
        HelperKt.logcat(tag, "Review_show >>   " + model.isReview_show());
            // A rating that rounds to 0 (below 0.5) is shown as no stars.
            if (Math.round(model.getRatings()) > 0) {
                // Values that round to 1 or more are shown unrounded: 2.3 stays 2.3, while 0.4
                // becomes 0.
                holder.rating.setRating(model.getRatings());

            } else {
                holder.rating.setRating(0);
            }

        // Items flagged review_show hide the comment box and show write; the others show the
        // comment box and make write INVISIBLE, so it still takes up space.
        if (model.isReview_show()) {
            HelperKt.logcat("aldjald", "isReview_show  >>   " + model.isReview_show());
            holder.comment_parent.setVisibility(View.GONE);
            holder.write.setVisibility(View.VISIBLE);

        } else {
            holder.comment_parent.setVisibility(View.VISIBLE);
            holder.write.setVisibility(View.INVISIBLE);
        }
        holder.rating.setIsIndicator(false);

        // The listener is replaced on every bind so that it always refers to the model now shown
        // in this reused holder.
        holder.rating.setOnRatingBarChangeListener(new DelegatingRatingListener(this, model, holder));

        holder.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A comment that is empty or only spaces gets a toast and stops here, so
                // onReviewClicked is called only with some text.
                if (holder.comment.getText().toString().trim().isEmpty()){
                    Helper.showToast(context,"Please express your feelings");
                    return;
                }



                // getAdapterPosition gives the holder's current position, which can differ from
                // the position it was bound at; the rating is rounded to whole stars, so 3.5
                // becomes 4.
                listner.onReviewClicked(model,holder.getAdapterPosition(),holder,Math.round(holder.rating.getRating()));

            }
        });
        holder.write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.onWriteClicked(model,holder.getAdapterPosition(),holder,Math.round(holder.rating.getRating()));
            }
        });

        // The image uses CoolOnClickListner, which calls onOneClick, while ok and write use plain
        // click listeners.
        holder.image.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                listner.onImageClicked(model,holder.getAdapterPosition(),holder,Math.round(holder.rating.getRating()));

            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on first use from the parent's context and then reused; viewType
        // is ignored because there is only one row layout.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.user_review_item, parent, false);
        return new ViewHolder(view);
    }

    // Reports user-made rating changes to the listener.
    public static void invokeRatingChanged(UserRevewadapter adapter, UserReview.ProductsBean model, ViewHolder holder,
            RatingBar ratingBar, float rating, boolean fromUser) {
        HelperKt.logcat(adapter.tag, Math.round(rating) + "   " + fromUser);
        if (fromUser) {
            adapter.listner.onRatingClicked(model,holder.getAdapterPosition(),holder,Math.round(rating));
        }
    }


    /**
     * ButterKnife.bind fills these fields through UserRevewadapter$ViewHolder_ViewBinding, so a
     * field added here also needs a matching view in user_review_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.heading)
        public CoolHeadingText heading;
        @BindView(R.id.desc)
        public BodyTextViewLight desc;
        @BindView(R.id.rating)
        public RatingBar rating;
        @BindView(R.id.comment)
        public CoolEditText comment;
        @BindView(R.id.ok)
        public RelativeLayout ok;

        @BindView(R.id.write)
        public CoolHeadingText write;

        @BindView(R.id.comment_parent)
        public LinearLayout comment_parent;

        @BindView(R.id.parent)
        public CardView parent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * All four callbacks get the item, the holder's adapter position, the holder itself, and the
     * rating rounded to an int.
     */
    public interface onItemOperationListner {
        void onRatingClicked(UserReview.ProductsBean model,int pos, ViewHolder holder, int rating);

        void onReviewClicked(UserReview.ProductsBean model,int pos, ViewHolder holder, int rating);

        void onWriteClicked(UserReview.ProductsBean model,int pos, ViewHolder holder, int rating);

        void onImageClicked(UserReview.ProductsBean model,int pos, ViewHolder holder, int rating);
    }
}
