/*
 * Gson-mapped lens listing response: a success flag, an origin country and a list of DataBean
 * groups, each a tag plus its NewDataBean lens entries, which in turn carry a FeatureListBean of
 * static and dynamic feature strings. SerializedName annotations rename JSON keys that differ from
 * the Java field names, and unannotated fields use their own names as keys. Every class is
 * Serializable, so the parsed tree can pass through Java serialization as one object, as long as
 * the lists it holds are serializable too.
 */
package com.talravio.emeapp.lenses.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LensesModel implements Serializable {
    @SerializedName("country_of_origin")
    private String countryOfOrigin;
    /**
     * Null when the response has no data key, and getData returns it as is, so callers must check
     * before iterating.
     */
    private List<DataBean> data;
    /**
     * Primitive, so a missing success key reads as false.
     */
    private boolean success;

    public String getCountryOfOrigin() {
        // Substitutes an empty string for null so callers can show or compare it without a null
        // check, even though setCountryOfOrigin can still store null.
        return countryOfOrigin == null ? "" : countryOfOrigin;
    }

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCountryOfOrigin(String countryOfOrigin) {
        this.countryOfOrigin = countryOfOrigin;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One group of lenses sharing a tag. The new_data field has no SerializedName, so it keeps the
     * JSON key as its Java name.
     */
    public static class DataBean implements Serializable {
        private String tag;
        private List<NewDataBean> new_data;

        public List<NewDataBean> getNew_data() {
            return new_data;
        }

        public String getTag() {
            return tag;
        }

        public void setNew_data(List<NewDataBean> new_data) {
            this.new_data = new_data;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "tag='" + tag + '\'' +
                    ", new_data=" + new_data +
                    '}';
        }
        public static class NewDataBean implements Serializable {
            /**
             * price and sellingPrice are ints, so a missing key leaves 0, and a fractional JSON
             * number fails the parse.
             */
            private int price;

            @SerializedName("selling_price")
            private int sellingPrice;
            /**
             * mainCategory and primeCategory are unannotated, so their JSON keys must be these
             * exact camel-case names.
             */
            private String mainCategory;

            public String getAntiScratchAddOn() {
                return antiScratchAddOn;
            }

            public void setAntiScratchAddOn(String antiScratchAddOn) {
                this.antiScratchAddOn = antiScratchAddOn;
            }

            private String antiScratchAddOn;

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            /**
             * The JSON key usp is stored here as specification.
             */
            @SerializedName("usp")
            private String specification;

            /**
             * Boxed, so getBogo returns null rather than false when is_bogo is absent, and
             * unboxing it then throws.
             */
            @SerializedName("is_bogo")
            private Boolean isBogo;

            public Boolean getBogo() {
                return isBogo;
            }

            public void setBogo(Boolean bogo) {
                isBogo = bogo;
            }

            /**
             * Reads the entry's own tag key. The enclosing DataBean has a tag key at its level
             * too, and the two values are separate.
             */
            @SerializedName("tag")
            private String lens_tag;
            public String getLens_tag() {
                return lens_tag;
            }

            public void setLens_tag(String lens_tag) {
                this.lens_tag = lens_tag;
            }

            /**
             * lens_id is read as an int, so an absent key gives 0.
             */
            @SerializedName("lens_id")
            private int lensId;
            /**
             * Filled from the offer key, and toString prints it under the label price2.
             */
            private String offer ;
            private String primeCategory;
            private String brand;

            /**
             * Maps the feature_list object straight onto the nested bean and stays null when the
             * key is absent.
             */
            private FeatureListBean feature_list;
            /**
             * Unannotated, so it is filled only from a featureLength key and is not counted from
             * feature_list here. setFeatureLength lets callers store a count themselves.
             */
            private int featureLength;

            public FeatureListBean getFeature_list() {
                return feature_list;
            }

            public void setFeature_list(FeatureListBean feature_list) {
                this.feature_list = feature_list;
            }

            public int getFeatureLength() {
                return featureLength;
            }

            public void setFeatureLength(int featureLength) {
                this.featureLength = featureLength;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getMainCategory() {
                return mainCategory;
            }

            public void setMainCategory(String mainCategory) {
                this.mainCategory = mainCategory;
            }


            /**
             * brand_image is read into brandImage, whose getter and setter sit far apart in the
             * class but use the same field.
             */
            @SerializedName("brand_image")
            private String brandImage;
            /**
             * Kept as the received string, and nothing here turns it into a flag.
             */
            private String show_prescription ;

            /**
             * Boxed and null until set. With no SerializedName, Gson would match only a key
             * spelled isSelcted.
             */
            private Boolean isSelcted;

            public Boolean getSelcted() {
                return isSelcted;
            }

            public void setSelcted(Boolean selcted) {
                isSelcted = selcted;
            }

            /**
             * The offer string, not a price.
             */
            public String getOffer() {
                return offer;
            }

            public void setOffer(String offer) {
                this.offer = offer;
            }

            /**
             * The field keeps the JSON name sub_category, while getSubCategory and setSubCategory
             * use the camel-case name.
             */
            private String sub_category ;

            /**
             * The keys sub-subCategory and sub-subCategoryText contain hyphens, which Java names
             * cannot hold, so both fields need SerializedName.
             */
            @SerializedName("sub-subCategory")
            private String subsubCategory ;

            @SerializedName("sub-subCategoryText")
            private String subsubCategoryText;

            /**
             * lens_price_inc_frame is read as an int and exposed without the m prefix through
             * getLensPriceIncFrame and setLensPriceIncFrame.
             */
            @SerializedName("lens_price_inc_frame")
            private int mLensPriceIncFrame;

            /**
             * lens_ranking is read as an int, so an unranked entry with no key reads 0.
             */
            @SerializedName("lens_ranking")
            private int lensRanking;

            public String getSubsubCategoryText() {
                return subsubCategoryText;
            }

            public void setSubsubCategoryText(String subsubCategoryText) {
                this.subsubCategoryText = subsubCategoryText;
            }

            public void setBrandImage(String brandImage) {
                this.brandImage = brandImage;
            }

            public String getShow_prescription() {
                return show_prescription;
            }

            public void setShow_prescription(String show_prescription) {
                this.show_prescription = show_prescription;
            }



            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }


            public String getSubsubCategory() {
                return subsubCategory;
            }

            public void setSubsubCategory(String subsubCategory) {
                this.subsubCategory = subsubCategory;
            }

            public String getSubCategory() {
                return sub_category;
            }

            public void setSubCategory(String subCategory) {
                this.sub_category = subCategory;
            }

            public String getBrandImage() {
                return brandImage;
            }

            public int getLensId() {
                return lensId;
            }

            public void setLensId(int lensId) {
                this.lensId = lensId;
            }
            public String getPrimeCategory() {
                return primeCategory;
            }

            public void setPrimeCategory(String primeCategory) {
                this.primeCategory = primeCategory;
            }

            public int getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(int sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public int getLensRanking() {
                return lensRanking;
            }

            public void setLensRanking(int lensRanking) {
                this.lensRanking = lensRanking;
            }

            public int getLensPriceIncFrame() {
                return mLensPriceIncFrame;
            }

            public void setLensPriceIncFrame(int lensPriceIncFrame) {
                this.mLensPriceIncFrame = lensPriceIncFrame;
            }

            /**
             * Prints only some fields. Bogo, lens tag, brand image, prescription, selection,
             * specification and the frame-inclusive price are left out, and sellingPrice is quoted
             * like a string.
             */
            @Override
            public String toString() {
                return "NewDataBean{" +
                        "feature_list=" + feature_list +
                        ", price=" + price +
                        ", primeCategory='" + primeCategory + '\'' +
                        ", subsubCategoryText='" + subsubCategoryText + '\'' +
                        ", mainCategory='" + mainCategory + '\'' +
                        ", lensRanking=" + lensRanking +
                        ", price2='" + offer + '\'' +
                        ", selling_price='" + sellingPrice + '\'' +
                        ", antiScratchAddOn='" + antiScratchAddOn + '\'' +
                        ", subCategory='" + sub_category + '\'' +
                        ", subsubCategory='" + subsubCategory + '\'' +
                        ", lensId=" + lensId +
                        ", featureLength=" + featureLength +
                        ", brand='" + brand + '\'' +
                        '}';
            }

            /**
             * Holds the static and dynamic string lists of one feature_list object. static is a
             * Java keyword, so that key is stored as staticX.
             */
            public static class FeatureListBean implements Serializable{

                private List<String> dynamic;
                @SerializedName("static")
                private List<String> staticX;
                /**
                 * Starts as false, so a bean built by its no-arg constructor reads false until
                 * setSelected is called, even when the JSON has no selected key.
                 */
                private Boolean selected = false;

                public List<String> getDynamic() {
                    return dynamic;
                }

                public Boolean getSelected() {
                    return selected;
                }

                public List<String> getStaticX() {
                    return staticX;
                }


                public void setDynamic(List<String> dynamic) {
                    this.dynamic = dynamic;
                }

                public void setSelected(Boolean selected) {
                    this.selected = selected;
                }

                public void setStaticX(List<String> staticX) {
                    this.staticX = staticX;
                }

                /**
                 * selected is left out of this text, so two beans that differ only in selection
                 * print the same.
                 */
                @Override
                public String toString() {
                    return "FeatureListBean{" +
                            "staticX=" + staticX +
                            ", dynamic=" + dynamic +
                            '}';
                }
            }
        }
    }
}
