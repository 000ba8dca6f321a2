/*
 * Holds one parsed JSON response as a tree of Gson-mapped objects. Each @SerializedName ties a
 * JSON key to a field, so renaming a Java field is harmless, but changing the quoted string breaks
 * the mapping. The top level carries version numbers, feature flags, a banner URL and a splash
 * image, plus a list of DataBean sections. Each section holds a list of NewDataBean items, and
 * each item holds a list of NewDataBeanOnClick entries. No method computes anything: every getter
 * returns the stored reference and every setter replaces it. Wrapper types are used throughout, so
 * a key missing from the JSON leaves its field null rather than 0 or false.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewNewHomePageModel {


    /**
     * Integer rather than int, so a missing key gives null. Callers comparing versions must check
     * for null before unboxing, or they get a NullPointerException.
     */
    @SerializedName("app_version")
    @Expose
    private Integer app_version;
    @SerializedName("is_force_update")
    @Expose
    private Boolean is_force_update;
    /**
     * Separate from showSocialLogin further down. This field reads the key show_social_login,
     * while showSocialLogin reads is_social_login_enabled_android, so getShow_social_login and
     * getShowSocialLogin can return different values.
     */
    @SerializedName("show_social_login")
    @Expose
    private Boolean show_social_login;
    @SerializedName("referral_bonus")
    @Expose
    private Integer referral_bonus;
    @SerializedName("login_banner_url")
    @Expose
    private String loginBannerUrl;
    /**
     * The iOS version numbers are stored apart from app_version, and nothing here compares any of
     * them. Each one is null when its key is absent.
     */
    @SerializedName("ios_current_version")
    @Expose
    private Integer ios_current_version;
    @SerializedName("ios_min_supported_version")
    @Expose
    private Integer ios_min_supported_version;

    /**
     * The field name does not match its key. getShowSocialLogin returns the value of
     * is_social_login_enabled_android, not show_social_login.
     */
    @SerializedName("is_social_login_enabled_android")
    @Expose
    private Boolean showSocialLogin;
    /**
     * Two getter and setter pairs reach this one field:
     * getSocialLoginEnabledIos/setSocialLoginEnabledIos and
     * getIsSocialLoginEnabledIos/setIsSocialLoginEnabledIos. A write through either pair is seen
     * by both getters.
     */
    @SerializedName("is_social_login_enabled_ios")
    @Expose
    private Boolean isSocialLoginEnabledIos;
    /**
     * Only getMobileLoginEnabled and setMobileLoginEnabled reach this field. The iOS flag below
     * has two accessor pairs that share one field.
     */
    @SerializedName("is_mobile_login_enabled_android")
    @Expose
    private Boolean isMobileLoginEnabled;
    @SerializedName("is_mobile_login_enabled_ios")
    @Expose
    private Boolean isMobileLoginEnabledIos;
    /**
     * Both getNlCouponEnabled and getIsNlCouponEnabled, with their setters, read and write this
     * single field. isVtoEnabled and isStoreStopped below follow the same two-pair pattern.
     */
    @SerializedName("is_nl_coupon_enabled")
    @Expose
    private Boolean isNlCouponEnabled;
    @SerializedName("is_vto_enabled")
    @Expose
    private Boolean isVtoEnabled;
    @SerializedName("is_store_stopped")
    @Expose
    private Boolean isStoreStopped;
    /**
     * A nullable Boolean, so a test such as Boolean.TRUE.equals(getSuccess()) treats a missing key
     * as false without an unboxing exception.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("ai_lenses_to_show")
    @Expose
    private Boolean aiLensesToShow;
    /**
     * The element type is Object, so Gson builds each element from the JSON alone: objects become
     * maps, numbers become Double and strings stay String. The explicit null only restates the
     * default, so a missing key leaves null, not an empty list.
     */
    @SerializedName("offer_list")
    @Expose
    private List<Object> offerList = null;
    /**
     * The top-level sections. Each section also has a data key, so the same JSON key name appears
     * at two levels with different element types.
     */
    @SerializedName("data")
    @Expose
    private List<DataBean> data = null;
    /**
     * Its getter and setter sit at the end of the class, after the nested types.
     */
    @SerializedName("splash_image")
    @Expose
    private String splash_image;

    public Boolean getAiLensesToShow() {
        return aiLensesToShow;
    }

    public void setAiLensesToShow(Boolean aiLensesToShow) {
        this.aiLensesToShow = aiLensesToShow;
    }


    public Integer getApp_version() {
        return app_version;
    }

    public void setApp_version(Integer app_version) {
        this.app_version = app_version;
    }

    public Boolean getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(Boolean is_force_update) {
        this.is_force_update = is_force_update;
    }

    public Boolean getShow_social_login() {
        return show_social_login;
    }

    public void setShow_social_login(Boolean show_social_login) {
        this.show_social_login = show_social_login;
    }

    public Integer getReferral_bonus() {
        return referral_bonus;
    }

    public void setReferral_bonus(Integer referral_bonus) {
        this.referral_bonus = referral_bonus;
    }

    public String getLoginBannerUrl() {
        return loginBannerUrl;
    }

    public void setLoginBannerUrl(String loginBannerUrl) {
        this.loginBannerUrl = loginBannerUrl;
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

    public Boolean getShowSocialLogin() {
        return showSocialLogin;
    }

    public void setShowSocialLogin(Boolean showSocialLogin) {
        this.showSocialLogin = showSocialLogin;
    }

    public Boolean getSocialLoginEnabledIos() {
        return isSocialLoginEnabledIos;
    }

    public void setSocialLoginEnabledIos(Boolean socialLoginEnabledIos) {
        isSocialLoginEnabledIos = socialLoginEnabledIos;
    }

    public Boolean getIsSocialLoginEnabledIos() {
        return isSocialLoginEnabledIos;
    }

    public void setIsSocialLoginEnabledIos(Boolean isSocialLoginEnabledIos) {
        this.isSocialLoginEnabledIos = isSocialLoginEnabledIos;
    }

    public Boolean getMobileLoginEnabled() {
        return isMobileLoginEnabled;
    }

    public void setMobileLoginEnabled(Boolean mobileLoginEnabled) {
        isMobileLoginEnabled = mobileLoginEnabled;
    }

    public Boolean getMobileLoginEnabledIos() {
        return isMobileLoginEnabledIos;
    }

    public void setMobileLoginEnabledIos(Boolean mobileLoginEnabledIos) {
        isMobileLoginEnabledIos = mobileLoginEnabledIos;
    }

    public Boolean getIsMobileLoginEnabledIos() {
        return isMobileLoginEnabledIos;
    }

    public void setIsMobileLoginEnabledIos(Boolean isMobileLoginEnabledIos) {
        this.isMobileLoginEnabledIos = isMobileLoginEnabledIos;
    }

    public Boolean getNlCouponEnabled() {
        return isNlCouponEnabled;
    }

    public void setNlCouponEnabled(Boolean nlCouponEnabled) {
        isNlCouponEnabled = nlCouponEnabled;
    }

    public Boolean getIsNlCouponEnabled() {
        return isNlCouponEnabled;
    }

    public void setIsNlCouponEnabled(Boolean isNlCouponEnabled) {
        this.isNlCouponEnabled = isNlCouponEnabled;
    }

    public Boolean getVtoEnabled() {
        return isVtoEnabled;
    }

    public void setVtoEnabled(Boolean vtoEnabled) {
        isVtoEnabled = vtoEnabled;
    }

    public Boolean getIsVtoEnabled() {
        return isVtoEnabled;
    }

    public void setIsVtoEnabled(Boolean isVtoEnabled) {
        this.isVtoEnabled = isVtoEnabled;
    }

    public Boolean getStoreStopped() {
        return isStoreStopped;
    }

    public void setStoreStopped(Boolean storeStopped) {
        isStoreStopped = storeStopped;
    }

    public Boolean getIsStoreStopped() {
        return isStoreStopped;
    }

    public void setIsStoreStopped(Boolean isStoreStopped) {
        this.isStoreStopped = isStoreStopped;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<Object> getOfferList() {
        return offerList;
    }

    public void setOfferList(List<Object> offerList) {
        this.offerList = offerList;
    }


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared without static, so creating one with new in Java code needs an enclosing
     * NewNewHomePageModel instance, unlike NewDataBeanOnClick.
     */
    public class DataBean {

        @SerializedName("section")
        @Expose
        private String section;
        @SerializedName("is_product")
        @Expose
        private Boolean isProduct;
        @SerializedName("scrollable")
        @Expose
        private Boolean scrollable;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * The items of this section. It shares the key name data with the outer list but holds
         * NewDataBean elements, and it stays null when the key is absent.
         */
        @SerializedName("data")
        @Expose
        private List<NewDataBean> data = null;
        @SerializedName("redirect_url")
        @Expose
        private String redirectUrl;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<NewDataBean> getData() {
            return data;
        }

        public void setData(List<NewDataBean> data) {
            this.data = data;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

    }


    /**
     * Also an inner class. Each instance is one entry in a section's data list and carries its own
     * list of on_click entries.
     */
    public class NewDataBean {

        @SerializedName("alt_tag")
        @Expose
        private String altTag;
        /**
         * Kept as a String while cut_off_price and price are Integer, so Gson accepts whatever
         * text the key holds. No numeric check happens here.
         */
        @SerializedName("discount_percent")
        @Expose
        private String discountPercent;
        /**
         * Because the field is Integer, a fractional JSON number such as 99.5 makes Gson throw a
         * JsonSyntaxException during parsing rather than round the value.
         */
        @SerializedName("cut_off_price")
        @Expose
        private Integer cutOffPrice;
        @SerializedName("price")
        @Expose
        private Integer price;
        @SerializedName("tag")
        @Expose
        private String tag;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("redirect_url")
        @Expose
        private String redirectUrl;

        /**
         * Null when on_click is absent. Each element is a static NewDataBeanOnClick, so Gson can
         * build the elements without an outer instance.
         */
        @SerializedName("on_click")
        @Expose
        private List<NewDataBeanOnClick> onClick = null;

        public String getAltTag() {
            return altTag;
        }

        public void setAltTag(String altTag) {
            this.altTag = altTag;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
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

        public List<NewDataBeanOnClick> getOnClick() {
            return onClick;
        }

        public void setOnClick(List<NewDataBeanOnClick> onClick) {
            this.onClick = onClick;
        }

        public String getDiscountPercent() {
            return discountPercent;
        }

        public void setDiscountPercent(String discountPercent) {
            this.discountPercent = discountPercent;
        }


        public Integer getCutOffPrice() {
            return cutOffPrice;
        }

        public void setCutOffPrice(Integer cutOffPrice) {
            this.cutOffPrice = cutOffPrice;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }




    /**
     * Static nested, so it can be constructed on its own. Its fields keep the JSON key spelling,
     * which is why its accessors contain underscores.
     */
    public static class NewDataBeanOnClick {

        @SerializedName("alt_tag")
        @Expose
        private String alt_tag;
        @SerializedName("tag")
        @Expose
        private String tag;
        @SerializedName("redirect_url")
        @Expose
        private String redirect_url;

        @SerializedName("image")
        @Expose
        private String image;

        public String getAlt_tag() {
            return alt_tag;
        }

        public void setAlt_tag(String alt_tag) {
            this.alt_tag = alt_tag;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * The accessors for splash_image come after the nested classes but belong to the outer model.
     */
    public String getSplash_image() {
        return splash_image;
    }
    public void setSplash_image(String splash_image) {
        this.splash_image = splash_image;
    }

}
