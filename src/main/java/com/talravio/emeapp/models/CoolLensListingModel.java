/*
 * Carries a lens listing response: a success flag and a list of lens entries, each with
 * identifiers, several price figures, a rank, and display texts and URLs. Gson fills it by
 * matching field names to JSON keys, and selling_price is the only renamed key; the class has no
 * equality or logic of its own.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoolLensListingModel {

    private boolean success;
    /**
     * The list is null when the payload has no "data" key, while an empty array yields an empty
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * The JSON key is snake_case and the field is camelCase, so this annotation is needed;
         * without it sellingPrice stays 0 after parsing.
         */
        @SerializedName("selling_price")
        private int sellingPrice;

        private int lensId;
        /**
         * mrp, offerPrice and sellingPrice are separate ints, none derived from another here, and
         * each reads 0 when its key is missing.
         */
        private int mrp;
        private String thumbUrl;
        private String promoText;
        /**
         * rank is stored as given, and nothing in this class sorts the list by it.
         */
        private int rank;
        private String headline;
        private String features;
        private String videoUrl;
        private int offerPrice;

        public String getFeatures() {
            return features;
        }

        public String getHeadline() {
            return headline;
        }

        public int getLensId() {
            return lensId;
        }

        public int getMrp() {
            return mrp;
        }

        public int getOfferPrice() {
            return offerPrice;
        }

        public String getPromoText() {
            return promoText;
        }

        public int getRank() {
            return rank;
        }

        public int getSellingPrice() {
            return sellingPrice;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public void setLensId(int lensId) {
            this.lensId = lensId;
        }

        public void setMrp(int mrp) {
            this.mrp = mrp;
        }

        public void setOfferPrice(int offerPrice) {
            this.offerPrice = offerPrice;
        }

        public void setPromoText(String promoText) {
            this.promoText = promoText;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setSellingPrice(int sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
