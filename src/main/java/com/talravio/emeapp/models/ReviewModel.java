/*
 * Holds a reviews response: a status, a success flag and a list of ReviewListBean entries, each
 * with a date, a user name, the review text and a rating. Each accessor reads or writes one field
 * with no checks.
 */
package com.talravio.emeapp.models;

import java.util.List;

public class ReviewModel {

    private int status;
    private boolean success;
    /**
     * Binds to key reviewList; null when absent, and getReviewList returns it as is.
     */
    private List<ReviewListBean> reviewList;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ReviewListBean> getReviewList() {
        return reviewList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setReviewList(List<ReviewListBean> reviewList) {
        this.reviewList = reviewList;
    }

    public static class ReviewListBean {

        /**
         * The date stays a raw string, with no parsing or format check here.
         */
        private String review_date;
        private String user_name;
        private String review;
        /**
         * Rating is an int here, whereas ProductListingModel.DataBean keeps its rating as a
         * String.
         */
        private int rating;

        public String getReview_date() {
            return review_date;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getReview() {
            return review;
        }

        public int getRating() {
            return rating;
        }

        public void setReview_date(String review_date) {
            this.review_date = review_date;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }
    }
}
