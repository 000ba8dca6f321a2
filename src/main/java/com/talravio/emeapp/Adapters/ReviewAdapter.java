/*
 * Shows a list of reviews in a RecyclerView, one row per entry, with a rating, review text, user
 * name and date. setData swaps in the caller's list and refreshes every row. onCreateViewHolder
 * inflates review_item rows with an inflater it creates on first use. onBindViewHolder then fills
 * a ViewHolder whose fields ButterKnife binds when the holder is built.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.ReviewModel;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 before setData is first called. setData keeps the
     * given list itself rather than a copy, so passing null would make getItemCount throw.
     */
    private List<ReviewModel.ReviewListBean> listBeans=new ArrayList<>();

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public void setData(List<ReviewModel.ReviewListBean> data) {

        this.listBeans = data;

        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ReviewAdapter.ViewHolder holder, final int position) {

        // A date that is null reaches setText below; a null or empty review
        // hides the text view.
        final ReviewModel.ReviewListBean reviewListBean=listBeans.get(position);
        // The rating is turned into text and parsed back as a float, so a rating whose text is "4"
        // becomes 4.0f. Text that is not a number makes parseFloat throw NumberFormatException.
        holder.rating.setRating(Float.parseFloat(String.valueOf(reviewListBean.getRating())));
        holder.review.setText(reviewListBean.getReview());


        if(reviewListBean.getReview()==null || reviewListBean.getReview().equalsIgnoreCase(""))
        {
            holder.review.setVisibility(View.GONE);
        }else {
            holder.review.setVisibility(View.VISIBLE);
        }

        // A null name and an empty name both hide the view; only a non-empty name makes it visible
        // and sets its text. A recycled row that gets hidden keeps its old text.
        if(reviewListBean.getUser_name()!=null)
        {
            if(reviewListBean.getUser_name().equalsIgnoreCase(""))
            {
                holder.user_name.setVisibility(View.GONE);
            }
            else {
                holder.user_name.setVisibility(View.VISIBLE);
                holder.user_name.setText(reviewListBean.getUser_name());
            }
        }else {
            holder.user_name.setVisibility(View.GONE);
        }

        holder.date.setText(reviewListBean.getReview_date());

    }

    @NonNull
    @Override
    public ReviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built from the parent's context on first use and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View  view = inflater.inflate(R.layout.review_item,parent,false);

        return new ReviewAdapter.ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_name)
        public CoolHeadingText user_name;
        @BindView(R.id.rating)
        public RatingBar rating;
        @BindView(R.id.review)
        public BodyTextview  review;
        @BindView(R.id.date)
        public BodyTextViewLight date;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; each id must exist in review_item.
            ButterKnife.bind(this, itemView);
        }


    }


}
