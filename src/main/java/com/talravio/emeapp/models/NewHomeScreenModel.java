/*
 * Holds the parsed home-screen response. Gson fills each annotated field from the JSON key named
 * in its @SerializedName, and the app reads the values back through getters and setters that add
 * no logic. The top level carries version numbers, support contacts, feature switches and an offer
 * list, while data holds a list of DataBean sections. Each section's data key is parsed into
 * NewDataBean items, which may carry an on_click list of further tiles. Several fields have two
 * accessor pairs, and both pairs read and write the same field.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Gson creates the object through the implicit no-arg constructor
 * and then sets fields by reflection. A field whose key is missing keeps its initial value, which
 * is null for every top-level field because all of them are boxed types or lists.
 */
public class NewHomeScreenModel {
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Gson reads this as a whole number, so a value such as 12.5 makes parsing fail instead of
     * being truncated.
     */
    @SerializedName("app_version")
    @Expose
    private Integer app_version;
    /**
     * Kept separately from app_version and from the minimum supported iOS version; nothing in this
     * class compares the two.
     */
    @SerializedName("ios_current_version")
    @Expose
    private Integer ios_current_version;
    @SerializedName("ios_min_supported_version")
    @Expose
    private Integer ios_min_supported_version;
    /**
     * Held as a String, so a JSON number such as 100 arrives as the text "100" and must be parsed
     * by the caller before any arithmetic.
     */
    @SerializedName("courier_reimburse_amt")
    @Expose
    private String courierReimburseAmt;
    @SerializedName("support_email")
    @Expose
    private String supportEmail;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    /**
     * This field is read by both isStoreStopped() and getStoreStopped(), and written by both
     * setIsStoreStopped() and setStoreStopped().
     */
    @SerializedName("is_store_stopped")
    @Expose
    private Boolean isStoreStopped;
    @SerializedName("ai_lenses_to_show")
    @Expose
    private Boolean aiLensesToShow;
    /**
     * The sections stay in the order the JSON array lists them, and getData() returns this same
     * list rather than a copy.
     */
    @SerializedName("data")
    @Expose
    private List<DataBean> data = null;
    /**
     * Comes from the show_social_login key and is separate from showSocialLogin below, which reads
     * the Android-specific key.
     */
    @SerializedName("show_social_login")
    @Expose
    private Boolean show_social_login;
    /**
     * Filled from is_force_update and read through isIs_force_update().
     */
    @SerializedName("is_force_update")
    @Expose
    private Boolean isIs_force_update;
    /**
     * getVtoEnabled() and getIsVtoEnabled() both return this one field, and both setters overwrite
     * it.
     */
    @SerializedName("is_vto_enabled")
    @Expose
    private Boolean isVtoEnabled;
    @SerializedName("is_mobile_login_enabled_android")
    @Expose
    private Boolean isMobileLoginEnabled;
    /**
     * Mapped from is_social_login_enabled_android, so isShowSocialLogin() and
     * getShow_social_login() can return different values for the same response.
     */
    @SerializedName("is_social_login_enabled_android")
    @Expose
    private Boolean showSocialLogin;

    /**
     * Read and written through two accessor pairs,
     * getIsMobileLoginEnabledIos/getMobileLoginEnabledIos and their setters.
     */
    @SerializedName("is_mobile_login_enabled_ios")
    @Expose
    private Boolean isMobileLoginEnabledIos;

    /**
     * Also has two accessor pairs, getIsSocialLoginEnabledIos and getSocialLoginEnabledIos.
     */
    @SerializedName("is_social_login_enabled_ios")
    @Expose
    private Boolean isSocialLoginEnabledIos;
    @SerializedName("login_banner_url")
    @Expose
    private String loginBannerUrl;
    @SerializedName("splash_image")
    @Expose
    private String splash_image;
    /**
     * Because the element type is Object, Gson picks generic types: JSON objects become maps and
     * numbers become Double, so 3 arrives as 3.0.
     */
    @SerializedName("offer_list")
    @Expose
    private List<Object> offerList = null;
    /**
     * Read by both getIsNlCouponEnabled() and getNlCouponEnabled().
     */
    @SerializedName("is_nl_coupon_enabled")
    @Expose
    private Boolean isNlCouponEnabled;

    @SerializedName("referral_bonus")
    @Expose
    private Integer referral_bonus;

    /**
     * Returns the boxed value, which is null when ai_lenses_to_show was absent.
     */
    public Boolean isAiLensesToShow() {
        return aiLensesToShow;
    }

    public void setAiLensesToShow(Boolean aiLensesToShow) {
        this.aiLensesToShow = aiLensesToShow;
    }

    public Integer getReferral_bonus() {
        return referral_bonus;
    }

    public void setReferral_bonus(Integer referral_bonus) {
        this.referral_bonus = referral_bonus;
    }

    public String getSplash_image() {
        return splash_image;
    }

    public void setSplash_image(String splash_image) {
        this.splash_image = splash_image;
    }

    public String getLoginBannerUrl() {
        return loginBannerUrl;
    }

    public void setLoginBannerUrl(String loginBannerUrl) {
        this.loginBannerUrl = loginBannerUrl;
    }

    /**
     * Reads the show_social_login key, not the Android social-login key behind
     * isShowSocialLogin().
     */
    public Boolean getShow_social_login() {
        return show_social_login;
    }

    public void setShow_social_login(Boolean show_social_login) {
        this.show_social_login = show_social_login;
    }

    public void setMobileLoginEnabled(Boolean mobileLoginEnabled) {
        isMobileLoginEnabled = mobileLoginEnabled;
    }

    public void setShowSocialLogin(Boolean showSocialLogin) {
        this.showSocialLogin = showSocialLogin;
    }

    /**
     * A direct use such as if (model.isMobileLoginEnabled()) throws NullPointerException when the
     * key was missing, because the null Boolean is unboxed.
     */
    public Boolean isMobileLoginEnabled() {
        return isMobileLoginEnabled;
    }

    /**
     * Returns the value of is_social_login_enabled_android.
     */
    public Boolean isShowSocialLogin() {
        return showSocialLogin;
    }

    public Boolean isStoreStopped() {
        return isStoreStopped;
    }

    /**
     * One home-screen section. Gson fills its flags, title and redirect target, and turns its data
     * array into NewDataBean items.
     */
    public static class DataBean {
        @SerializedName("is_product")
        @Expose
        private Boolean isProduct;
        @SerializedName("scrollable")
        @Expose
        private Boolean scrollable;
        @SerializedName("section")
        @Expose
        private String section;
        @SerializedName("redirect_url")
        @Expose
        private String redirectUrl;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * The section's data key always lands here, so every parsed item is a NewDataBean whatever
         * fields it carries.
         */
        @SerializedName("data")
        @Expose
        private List<NewDataBean> new_data = null;
        private List<NewDataBeanWithOutOnClick> new_dataWithOutOnClick = null;
        /**
         * Filled the same way as new_dataWithOutOnClick, only through its setter unless a key with
         * this exact name appears.
         */
        private List<NewDataBeanTrue> new_dataWithTrue = null;

        public List<NewDataBean> getNew_data() {
            return new_data;
        }

        public void setNew_data(List<NewDataBean> new_data) {
            this.new_data = new_data;
        }

        public List<NewDataBeanWithOutOnClick> getNew_dataWithOutOnClick() {
            return new_dataWithOutOnClick;
        }

        public void setNew_dataWithOutOnClick(List<NewDataBeanWithOutOnClick> new_dataWithOutOnClick) {
            this.new_dataWithOutOnClick = new_dataWithOutOnClick;
        }

        public List<NewDataBeanTrue> getNew_dataWithTrue() {
            return new_dataWithTrue;
        }

        public void setNew_dataWithTrue(List<NewDataBeanTrue> new_dataWithTrue) {
            this.new_dataWithTrue = new_dataWithTrue;
        }

        /**
         * getIsProduct() and getProduct() both read isProduct, and both setters write it.
         */
        public Boolean getIsProduct() {
            return isProduct;
        }

        public void setIsProduct(Boolean isProduct) {
            this.isProduct = isProduct;
        }

        public Boolean getScrollable() {
            return scrollable;
        }

        public void setScrollable(Boolean scrollable) {
            this.scrollable = scrollable;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Boolean getProduct() {
            return isProduct;
        }

        public void setProduct(Boolean product) {
            isProduct = product;
        }

        /**
         * One item of a section. It implements Serializable, so Java serialization writes its
         * fields, including the onClick list.
         */
        public static class NewDataBean implements Serializable {
            @SerializedName("tag")
            @Expose
            private String tag;
            /**
             * static is a Java keyword, so the field is named staticc and the annotation maps the
             * key. Being a primitive boolean, a missing key leaves it false rather than null.
             */
            @SerializedName("static")
            @Expose
            private boolean staticc;

            @SerializedName("redirect_url")
            @Expose
            private String redirectUrl;
            @SerializedName("image")
            @Expose
            private String image;
            @SerializedName("alt_tag")
            @Expose
            private String altTag;
            /**
             * Each entry is the nested NewDataBeanOnClick below, the only one of the three
             * same-named classes that carries offer text and a starting price.
             */
            @SerializedName("on_click")
            @Expose
            private List<NewDataBeanOnClick> onClick = null;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            /**
             * Returns a primitive, so callers never see null here.
             */
            public boolean getStaticc() {
                return staticc;
            }

            public void setStaticc(boolean staticc) {
                this.staticc = staticc;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public void setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getAltTag() {
                return altTag;
            }

            public void setAltTag(String altTag) {
                this.altTag = altTag;
            }

            public List<NewDataBeanOnClick> getOnClick() {
                return onClick;
            }

            public void setOnClick(List<NewDataBeanOnClick> onClick) {
                this.onClick = onClick;
            }

            /**
             * A tile listed under an item's on_click key, with its own image, tag, redirect target
             * and price text.
             */
            public static class NewDataBeanOnClick {
                @SerializedName("offer_text")
                @Expose
                private String offer_text;

                /**
                 * A primitive int, so a missing key gives 0, which cannot be told apart from a
                 * real price of 0. A fractional value makes parsing fail.
                 */
                @SerializedName("starting_price")
                @Expose
                private int starting_price;
                @SerializedName("tag")
                @Expose
                private String tag;

                @SerializedName("image")
                @Expose
                private String image;
                @SerializedName("alt_tag")
                @Expose
                private String alt_tag;

                @SerializedName("redirect_url")
                @Expose
                private String redirect_url;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getAlt_tag() {
                    return alt_tag;
                }

                public void setAlt_tag(String alt_tag) {
                    this.alt_tag = alt_tag;
                }

                public String getRedirect_url() {
                    return redirect_url;
                }

                public void setRedirect_url(String redirect_url) {
                    this.redirect_url = redirect_url;
                }

                public String getOffer_text() {
                    return offer_text;
                }

                public void setOffer_text(String offer_text) {
                    this.offer_text = offer_text;
                }

                public int getStarting_price() {
                    return starting_price;
                }

                public void setStarting_price(int starting_price) {
                    this.starting_price = starting_price;
                }


            }
        }

        /**
         * Uses the same keys as NewDataBean and adds video fields. It does not implement
         * Serializable.
         */
        public static class NewDataBeanWithOutOnClick {
            @SerializedName("tag")
            @Expose
            private String tag;
            @SerializedName("static")
            @Expose
            private boolean staticc;

            @SerializedName("redirect_url")
            @Expose
            private String redirectUrl;
            @SerializedName("image")
            @Expose
            private String image;
            @SerializedName("alt_tag")
            @Expose
            private String altTag;
            /**
             * Holds the value of the youtube_video_id key.
             */
            @SerializedName("youtube_video_id")
            @Expose
            private String youtubeVideoUrl;
            /**
             * Primitive, so an item without is_video is treated as not a video (false).
             */
            @SerializedName("is_video")
            @Expose
            private boolean isVideo;

            /**
             * The order of the two annotations has no effect on mapping.
             */
            @Expose
            @SerializedName("thumbnail_url")
            private String thumbnailUrl;
            /**
             * Resolves to this class's own nested NewDataBeanOnClick. That type has no offer_text
             * or starting_price, so Gson ignores those keys inside on_click.
             */
            @SerializedName("on_click")
            @Expose
            private List<NewDataBeanOnClick> onClick = null;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            /**
             * Named isStaticc here, while NewDataBean exposes the same key as getStaticc.
             */
            public boolean isStaticc() {
                return staticc;
            }

            public void setStaticc(boolean staticc) {
                this.staticc = staticc;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public void setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getAltTag() {
                return altTag;
            }

            public void setAltTag(String altTag) {
                this.altTag = altTag;
            }

            public String getYoutubeVideoUrl() {
                return youtubeVideoUrl;
            }

            public void setYoutubeVideoUrl(String youtubeVideoUrl) {
                this.youtubeVideoUrl = youtubeVideoUrl;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            /**
             * Reads isVideo, and setVideo below writes it.
             */
            public boolean isVideo() {
                return isVideo;
            }

            public void setVideo(boolean video) {
                isVideo = video;
            }

            public List<NewDataBeanOnClick> getOnClick() {
                return onClick;
            }

            public void setOnClick(List<NewDataBeanOnClick> onClick) {
                this.onClick = onClick;
            }

            /**
             * A four-string tile type. Gson drops any other key in each on_click entry.
             */
            public static class NewDataBeanOnClick {
                @SerializedName("tag")
                @Expose
                private String tag;

                @SerializedName("image")
                @Expose
                private String image;
                @SerializedName("alt_tag")
                @Expose
                private String alt_tag;

                @SerializedName("redirect_url")
                @Expose
                private String redirect_url;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getAlt_tag() {
                    return alt_tag;
                }

                public void setAlt_tag(String alt_tag) {
                    this.alt_tag = alt_tag;
                }

                public String getRedirect_url() {
                    return redirect_url;
                }

                public void setRedirect_url(String redirect_url) {
                    this.redirect_url = redirect_url;
                }
            }
        }

        /**
         * A priced product-style tile with name, price, cut-off price and discount. It declares no
         * on_click field, so an on_click key in its JSON is ignored.
         */
        public static class NewDataBeanTrue {
            @SerializedName("tag")
            @Expose
            private String tag;

            @Expose
            @SerializedName("redirect_url")
            private String redirectUrl;
            @SerializedName("image")
            @Expose
            private String image;

            /**
             * Boxed, so it is null when cut_off_price is missing and only unboxing it would throw.
             */
            @Expose
            @SerializedName("cut_off_price")
            private Integer cutOffPrice;

            @Expose
            @SerializedName("alt_tag")
            private String altTag;

            /**
             * Kept as a String even though the prices are Integer, so a JSON number such as 20
             * arrives as "20".
             */
            @Expose
            @SerializedName("discount_percent")
            private String discountPercent;

            public Integer getCutOffPrice() {
                return cutOffPrice;
            }

            public void setCutOffPrice(Integer cutOffPrice) {
                this.cutOffPrice = cutOffPrice;
            }

            public String getAltTag() {
                return altTag;
            }

            public void setAltTag(String altTag) {
                this.altTag = altTag;
            }

            public String getDiscountPercent() {
                return discountPercent;
            }

            public void setDiscountPercent(String discountPercent) {
                this.discountPercent = discountPercent;
            }

            /**
             * Reads the price field declared below. Where a field is declared in the class does
             * not affect Java or Gson.
             */
            public Integer getPrice() {
                return price;
            }

            public void setPrice(Integer price) {
                this.price = price;
            }

            @Expose
            @SerializedName("price")
            private Integer price;
            /**
             * Filled from the name key.
             */
            @SerializedName("name")
            @Expose
            private String name;

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public void setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            /**
             * A distinct type from the other two nested classes with the same simple name. Outside
             * NewDataBeanTrue it must be named as NewDataBeanTrue.NewDataBeanOnClick.
             */
            public static class NewDataBeanOnClick {
                @SerializedName("tag")
                @Expose
                private String tag;

                @SerializedName("image")
                @Expose
                private String image;
                @SerializedName("alt_tag")
                @Expose
                private String alt_tag;

                @SerializedName("redirect_url")
                @Expose
                private String redirect_url;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getAlt_tag() {
                    return alt_tag;
                }

                public void setAlt_tag(String alt_tag) {
                    this.alt_tag = alt_tag;
                }

                public String getRedirect_url() {
                    return redirect_url;
                }

                public void setRedirect_url(String redirect_url) {
                    this.redirect_url = redirect_url;
                }
            }
        }
    }

    /**
     * Writes the same field that isSuccess() returns.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getApp_version() {
        return app_version;
    }

    public void setApp_version(Integer app_version) {
        this.app_version = app_version;
    }

    public String getCourierReimburseAmt() {
        return courierReimburseAmt;
    }

    public void setCourierReimburseAmt(String courierReimburseAmt) {
        this.courierReimburseAmt = courierReimburseAmt;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }


    public void setIsStoreStopped(Boolean isStoreStopped) {
        this.isStoreStopped = isStoreStopped;
    }

    /**
     * Returns the live list, so adding or removing sections through it changes this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Returns null when is_force_update was absent, so check for null before using it in a
     * condition.
     */
    public Boolean isIs_force_update() {
        return isIs_force_update;
    }

    public void setIs_force_update(Boolean is_force_update) {
        this.isIs_force_update = is_force_update;
    }

    public Integer getIos_current_version() {
        return ios_current_version;
    }

    public void setIos_current_version(Integer ios_current_version) {
        this.ios_current_version = ios_current_version;
    }

    public Integer getIos_min_supported_version() {
        return ios_min_supported_version;
    }

    public void setIos_min_supported_version(Integer ios_min_supported_version) {
        this.ios_min_supported_version = ios_min_supported_version;
    }

    /**
     * Same field as getIsVtoEnabled().
     */
    public Boolean getVtoEnabled() {
        return isVtoEnabled;
    }

    /**
     * Same effect as setIsVtoEnabled().
     */
    public void setVtoEnabled(Boolean vtoEnabled) {
        isVtoEnabled = vtoEnabled;
    }

    public Boolean getIsVtoEnabled() {
        return isVtoEnabled;
    }

    public void setIsVtoEnabled(Boolean isVtoEnabled) {
        this.isVtoEnabled = isVtoEnabled;
    }

    public Boolean isSuccess() {
        return success;
    }

    /**
     * Same field as getMobileLoginEnabledIos().
     */
    public Boolean getIsMobileLoginEnabledIos() {
        return isMobileLoginEnabledIos;
    }

    public void setIsMobileLoginEnabledIos(Boolean isMobileLoginEnabledIos) {
        this.isMobileLoginEnabledIos = isMobileLoginEnabledIos;
    }

    public Boolean getMobileLoginEnabledIos() {
        return isMobileLoginEnabledIos;
    }

    public void setMobileLoginEnabledIos(Boolean mobileLoginEnabledIos) {
        isMobileLoginEnabledIos = mobileLoginEnabledIos;
    }

    /**
     * Same field as getSocialLoginEnabledIos().
     */
    public Boolean getIsSocialLoginEnabledIos() {
        return isSocialLoginEnabledIos;
    }

    public void setIsSocialLoginEnabledIos(Boolean isSocialLoginEnabledIos) {
        this.isSocialLoginEnabledIos = isSocialLoginEnabledIos;
    }

    /**
     * Same field as isStoreStopped().
     */
    public Boolean getStoreStopped() {
        return isStoreStopped;
    }

    public void setStoreStopped(Boolean storeStopped) {
        isStoreStopped = storeStopped;
    }

    /**
     * Same field as getNlCouponEnabled().
     */
    public Boolean getIsNlCouponEnabled() {
        return isNlCouponEnabled;
    }

    public void setIsNlCouponEnabled(Boolean isNlCouponEnabled) {
        this.isNlCouponEnabled = isNlCouponEnabled;
    }

    public Boolean getSocialLoginEnabledIos() {
        return isSocialLoginEnabledIos;
    }

    public void setSocialLoginEnabledIos(Boolean socialLoginEnabledIos) {
        isSocialLoginEnabledIos = socialLoginEnabledIos;
    }

    public Boolean getNlCouponEnabled() {
        return isNlCouponEnabled;
    }

    public void setNlCouponEnabled(Boolean nlCouponEnabled) {
        isNlCouponEnabled = nlCouponEnabled;
    }

    /**
     * Returns the live list, whose elements carry Gson's generic types rather than a model class.
     */
    public List<Object> getOfferList() {
        return offerList;
    }

    public void setOfferList(List<Object> offerList) {
        this.offerList = offerList;
    }
}
