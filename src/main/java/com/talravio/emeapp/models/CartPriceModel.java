/*
 * Holds a cart pricing response parsed by Gson: status and success wrap a DataBeanNew carrying the
 * amounts, messages and flags for the cart, plus two nested objects, a DiscountListBean that
 * splits the discount into parts and a TotalSavingDict with cod_saving and prepaid_saving. Amounts
 * are stored as int and almost every member is a plain accessor; getCouponCode alone has logic,
 * replacing a null code with an empty string and keeping it. Unlike CartItemModel, none of these
 * classes implements Serializable.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level wrapper; data is null when the response has no data key, and status and success fall
 * back to 0 and false.
 */
public class CartPriceModel {

    private DataBeanNew data;
    private int status;
    private boolean success;

    public DataBeanNew getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBeanNew data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBeanNew {

        private int actualVat;
        /**
         * The annotation key equals the field name, so the mapping survives a rename of this
         * field.
         */
        @SerializedName("amt_without_prepaid_disc")
        private int amt_without_prepaid_disc;
        private int codWalletDiscountedAmount;
        private int cod_discount_percent;
        private String cod_msg;
        /**
         * convenienceCharges is read from cod_charges and, unlike the other amounts, is a String,
         * so it must be parsed before any arithmetic.
         */
        @SerializedName("cod_charges")
        private String convenienceCharges;
        private int coolcash_amount_available;
        /**
         * couponCode is read from the coupon key; getCouponCode decides what a missing value looks
         * like to callers.
         */
        @SerializedName("coupon")
        private String couponCode;
        private int couponFlag;
        private String coupon_desc;
        /**
         * discount_list and total_saving_dict stay null when their keys are missing, so their
         * getters need a null check before the nested amounts are read.
         */
        private DiscountListBean discount_list;
        private int effective_price;
        private String effective_price_msg;
        /**
         * membershipCoupon comes from membership_coupon and reads as false when absent.
         */
        @SerializedName("membership_coupon")
        private boolean membershipCoupon;
        private int netMrp;
        private int netPrice;
        /**
         * The list from pg_list_for_prepaid_discount is null, not empty, when the key is absent.
         */
        private List<String> pg_list_for_prepaid_discount;
        private int prepaidWalletDisAmount;
        private int prepaid_discount_offered;
        private int priceCod;
        @SerializedName("shipping_charges")
        private int shippingCharges;

        /**
         * These accessors sit above the fields they use; Java field order does not matter, so the
         * declarations further down still back them.
         */
        public int getTotalCodAmountToShow() {
            return totalCodAmountToShow;
        }

        public void setTotalCodAmountToShow(int totalCodAmountToShow) {
            this.totalCodAmountToShow = totalCodAmountToShow;
        }

        public int getTotalPrepaidAmountToShow() {
            return totalPrepaidAmountToShow;
        }

        public void setTotalPrepaidAmountToShow(int totalPrepaidAmountToShow) {
            this.totalPrepaidAmountToShow = totalPrepaidAmountToShow;
        }

        private int totalCodAmountToShow;
        private int totalPrepaidAmountToShow;
        private int totalDiscount;
        private boolean show_cod_msg;
        private TotalSavingDict total_saving_dict;

        /**
         * TotalSavingDict is an inner class, not static, so each instance belongs to an enclosing
         * DataBeanNew; building one by hand needs an existing DataBeanNew, as in data.new
         * TotalSavingDict().
         */
        public class TotalSavingDict {

            private int cod_saving;
            private int prepaid_saving;

            public int getCod_saving() {
                return cod_saving;
            }

            public int getPrepaid_saving() {
                return prepaid_saving;
            }

            public void setCod_saving(int cod_saving) {
                this.cod_saving = cod_saving;
            }

            public void setPrepaid_saving(int prepaid_saving) {
                this.prepaid_saving = prepaid_saving;
            }
        }

        public int getTotalDiscount() {
            return totalDiscount;
        }

        public void setTotalDiscount(int totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public TotalSavingDict getTotal_saving_dict() {
            return total_saving_dict;
        }

        public void setTotal_saving_dict(TotalSavingDict total_saving_dict) {
            this.total_saving_dict = total_saving_dict;
        }

        /**
         * wallet_applied is a Boolean, so getWallet_applied returns null when the key is absent,
         * and unboxing that result throws NullPointerException.
         */
        @SerializedName("wallet_applied")
        private Boolean wallet_applied;

        public int getActualVat() {
            return actualVat;
        }

        public int getAmt_without_prepaid_disc() {
            return amt_without_prepaid_disc;
        }

        public int getCodWalletDiscountedAmount() {
            return codWalletDiscountedAmount;
        }

        public int getCod_discount_percent() {
            return cod_discount_percent;
        }

        public String getCod_msg() {
            return cod_msg;
        }

        public String getConvenienceCharges() {
            return convenienceCharges;
        }

        public int getCoolcash_amount_available() {
            return coolcash_amount_available;
        }

        /**
         * Replaces a null couponCode with an empty string and stores it, so the getter changes the
         * object: after a response without a coupon key, the first call returns an empty string
         * and the field keeps that value for later reads and any re-serialization.
         */
        public String getCouponCode() {
            if(couponCode == null) couponCode = "";
            return couponCode;
        }

        public int getCouponFlag() {
            return couponFlag;
        }

        public String getCoupon_desc() {
            return coupon_desc;
        }

        public DiscountListBean getDiscount_list() {
            return discount_list;
        }

        public int getEffective_price() {
            return effective_price;
        }

        public String getEffective_price_msg() {
            return effective_price_msg;
        }

        public int getNetMrp() {
            return netMrp;
        }

        public int getNetPrice() {
            return netPrice;
        }

        public List<String> getPg_list_for_prepaid_discount() {
            return pg_list_for_prepaid_discount;
        }

        public int getPrepaidWalletDisAmount() {
            return prepaidWalletDisAmount;
        }

        public int getPrepaid_discount_offered() {
            return prepaid_discount_offered;
        }

        public int getPriceCod() {
            return priceCod;
        }

        public int getShippingCharges() {
            return shippingCharges;
        }

        public Boolean getWallet_applied() {
            return wallet_applied;
        }

        public boolean isMembershipCoupon() {
            return membershipCoupon;
        }

        public boolean isShow_cod_msg() {
            return show_cod_msg;
        }

        public void setActualVat(int actualVat) {
            this.actualVat = actualVat;
        }

        public void setAmt_without_prepaid_disc(int amt_without_prepaid_disc) {
            this.amt_without_prepaid_disc = amt_without_prepaid_disc;
        }

        public void setCodWalletDiscountedAmount(int codWalletDiscountedAmount) {
            this.codWalletDiscountedAmount = codWalletDiscountedAmount;
        }

        public void setCod_discount_percent(int cod_discount_percent) {
            this.cod_discount_percent = cod_discount_percent;
        }

        public void setCod_msg(String cod_msg) {
            this.cod_msg = cod_msg;
        }

        public void setConvenienceCharges(String convenienceCharges) {
            this.convenienceCharges = convenienceCharges;
        }

        public void setCoolcash_amount_available(int coolcash_amount_available) {
            this.coolcash_amount_available = coolcash_amount_available;
        }

        /**
         * Accepts null; the next getCouponCode call turns it into an empty string, so that getter
         * never returns null.
         */
        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponFlag(int couponFlag) {
            this.couponFlag = couponFlag;
        }

        public void setCoupon_desc(String coupon_desc) {
            this.coupon_desc = coupon_desc;
        }

        public void setDiscount_list(DiscountListBean discount_list) {
            this.discount_list = discount_list;
        }

        public void setEffective_price(int effective_price) {
            this.effective_price = effective_price;
        }

        public void setEffective_price_msg(String effective_price_msg) {
            this.effective_price_msg = effective_price_msg;
        }

        public void setMembershipCoupon(boolean membershipCoupon) {
            this.membershipCoupon = membershipCoupon;
        }

        public void setNetMrp(int netMrp) {
            this.netMrp = netMrp;
        }

        public void setNetPrice(int netPrice) {
            this.netPrice = netPrice;
        }

        public void setPg_list_for_prepaid_discount(List<String> pg_list_for_prepaid_discount) {
            this.pg_list_for_prepaid_discount = pg_list_for_prepaid_discount;
        }

        public void setPrepaidWalletDisAmount(int prepaidWalletDisAmount) {
            this.prepaidWalletDisAmount = prepaidWalletDisAmount;
        }

        public void setPrepaid_discount_offered(int prepaid_discount_offered) {
            this.prepaid_discount_offered = prepaid_discount_offered;
        }

        public void setPriceCod(int priceCod) {
            this.priceCod = priceCod;
        }

        public void setShippingCharges(int shippingCharges) {
            this.shippingCharges = shippingCharges;
        }

        public void setShow_cod_msg(boolean show_cod_msg) {
            this.show_cod_msg = show_cod_msg;
        }

        public void setWallet_applied(Boolean wallet_applied) {
            this.wallet_applied = wallet_applied;
        }

        /**
         * DiscountListBean splits the discount into bogo, coupon, extra, frame, initial and lens
         * parts, each an int matched by its own name and 0 when absent.
         */
        public static class DiscountListBean {

            private int bogo_discount;
            private int coupon_discount;
            private int extra_discount;
            private int frame_discount;
            private int initial_discount;
            private int lens_discount;

            public int getBogo_discount() {
                return bogo_discount;
            }

            public int getCoupon_discount() {
                return coupon_discount;
            }

            public int getExtra_discount() {
                return extra_discount;
            }

            public int getFrame_discount() {
                return frame_discount;
            }

            public int getInitial_discount() {
                return initial_discount;
            }

            public int getLens_discount() {
                return lens_discount;
            }

            public void setBogo_discount(int bogo_discount) {
                this.bogo_discount = bogo_discount;
            }

            public void setCoupon_discount(int coupon_discount) {
                this.coupon_discount = coupon_discount;
            }

            public void setExtra_discount(int extra_discount) {
                this.extra_discount = extra_discount;
            }

            public void setFrame_discount(int frame_discount) {
                this.frame_discount = frame_discount;
            }

            public void setInitial_discount(int initial_discount) {
                this.initial_discount = initial_discount;
            }

            public void setLens_discount(int lens_discount) {
                this.lens_discount = lens_discount;
            }
        }
    }
}
