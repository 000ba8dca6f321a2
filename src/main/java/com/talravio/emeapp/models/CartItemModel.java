/*
 * Holds a cart response as Java objects: a top-level status and success flag wrap a DataSt, which
 * carries the list of CartBean line items, an optional Banner and two membership flags. Gson fills
 * the fields, using the @SerializedName key where one is given and, under its default naming, the
 * field's own name otherwise. Every class here implements Serializable, and the nested types do
 * too, so a parsed cart can go through Java serialization together with its items and banner. The
 * classes hold no logic: each getter returns the stored value and each setter overwrites it, so a
 * missing key leaves null for objects and 0 or false for primitives.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper: status and success describe the response as a whole, while data holds the
 * cart itself; data stays null when the body has no data key, so check it before reading items.
 */
public class CartItemModel implements Serializable {
    private DataSt data;
    /**
     * status and success are primitives, so when the JSON lacks either key they read as 0 and
     * false rather than null, and cannot be told apart from a real 0 or false.
     */
    private int status;
    private boolean success;


    public DataSt getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataSt data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Banner carries only a name and a redirect_url, read from keys of the same names; DataSt
     * holds at most one, and it stays null when the response has no banner key.
     */
    public static class Banner implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("redirect_url")
        private String redirect_url;

        public String getName() {
            return name;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }
    }

    /**
     * DataSt is the payload of the response: the line items in cart, the banner and two membership
     * flags; the flags are primitives, so an absent key reads as false.
     */
    public static class DataSt implements Serializable {

        /**
         * cart is public as well as reachable through getCart and setCart, so code can replace the
         * list either way; it has no annotation, is read from the cart key, and is null, not
         * empty, when that key is missing.
         */
        public List<CartBean> cart;
        private Banner banner;
        @SerializedName("only_membership_cart")
        private boolean only_membership_cart;
        @SerializedName("is_member")
        private boolean is_member;

        public static class CartBean implements Serializable {
            /**
             * Frame, with a capital F, is filled from the framePrice key and reached through
             * getFrame and setFrame.
             */
            @SerializedName("framePrice")
            private int Frame;
            private int antiScratchFlag;
            /**
             * antiScratchValue is read from the key antisratch_value exactly as written there,
             * while antiScratchFlag beside it has no annotation and is read from the key
             * antiScratchFlag.
             */
            @SerializedName("antisratch_value")
            private String antiScratchValue;
            @SerializedName("bogo_applied")
            private boolean bogoApplied;
            private String brand;
            private String brandAlias;
            private int buy2Price;
            private boolean buy2flag;
            /**
             * buyTwoText comes from the buy2message key; buy2Price and buy2flag next to it are
             * matched by their own names.
             */
            @SerializedName("buy2message")
            private String buyTwoText;
            private int cartId;
            private int cutoffPrice;
            @SerializedName("features")
            private String featuresNew;
            private int flag;
            private String frameColor;
            @SerializedName("frame_text")
            private String frameText;
            private String gender;
            private int id;
            private String image;
            /**
             * is_lens_free is a primitive and reads as false when its key is absent, whereas
             * is_lense below is a Boolean and stays null in that case, so callers must handle the
             * two differently.
             */
            @SerializedName("is_lens_free")
            private boolean is_lens_free;
            @SerializedName("is_lense")
            private Boolean is_lense;
            private String lens;
            @SerializedName("lens_id")
            private int lensId;
            private int lensPrice;
            private String lensSubCategory;
            private int listprice;
            private String material;
            private String name;
            @SerializedName("price")
            private int price;
            @SerializedName("primeCategory")
            private String primeCategory;
            /**
             * qty is kept as a String, so arithmetic on it needs a parse first, and
             * Integer.parseInt throws NumberFormatException on non-numeric text.
             */
            private String qty;
            /**
             * qtyFlag is read from add_button_show and is a Boolean, so it is null when the key is
             * missing.
             */
            @SerializedName("add_button_show")
            private Boolean qtyFlag;
            @SerializedName("secondary_category")
            private String secondaryCategory;
            private String shape;
            private String shortDes;
            private String size;
            private String skuid;
            private String style;
            private String styleAlias;
            /**
             * total and totalmrp come from totalprice and totalmrp; like the other amounts here
             * they are int, so a JSON value with a fractional part makes Gson's int parsing fail.
             */
            @SerializedName("totalprice")
            private int total;
            @SerializedName("totalmrp")
            private int totalmrp;
            private String type;
            @Expose
            @SerializedName("cartIds")
            private List<Integer> cartIds = null;

            public int getAntiScratchFlag() {
                return antiScratchFlag;
            }

            public String getAntiScratchValue() {
                return antiScratchValue;
            }

            public String getBrand() {
                return brand;
            }

            public String getBrandAlias() {
                return brandAlias;
            }

            public int getBuy2Price() {
                return buy2Price;
            }

            public boolean getBuy2flag() {
                return buy2flag;
            }

            public String getBuyTwoText() {
                return buyTwoText;
            }

            public int getCartId() {
                return cartId;
            }

            /**
             * Returns the stored list itself, not a copy, and null when the response had no
             * cartIds.
             */
            public List<Integer> getCartIds() {
                return cartIds;
            }

            public int getCutoffPrice() {
                return cutoffPrice;
            }

            public String getFeaturesNew() {
                return featuresNew;
            }

            public int getFlag() {
                return flag;
            }

            public int getFrame() {
                return Frame;
            }

            public String getFrameColor() {
                return frameColor;
            }

            public String getFrameText() {
                return frameText;
            }

            public String getGender() {
                return gender;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            /**
             * The result is boxed and can be null; using it as a boolean or in a condition without
             * a null check throws NullPointerException.
             */
            public Boolean getIs_lense() {
                return is_lense;
            }

            public String getLens() {
                return lens;
            }

            public int getLensId() {
                return lensId;
            }

            public int getLensPrice() {
                return lensPrice;
            }

            public String getLensSubCategory() {
                return lensSubCategory;
            }

            public int getListprice() {
                return listprice;
            }

            public String getMaterial() {
                return material;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public String getPrimeCategory() {
                return primeCategory;
            }

            public String getQty() {
                return qty;
            }

            /**
             * Like getIs_lense, the result may be null, and auto-unboxing it then throws
             * NullPointerException.
             */
            public Boolean getQtyFlag() {
                return qtyFlag;
            }

            public String getSecondaryCategory() {
                return secondaryCategory;
            }

            public String getShape() {
                return shape;
            }

            public String getShortDes() {
                return shortDes;
            }

            public String getSize() {
                return size;
            }

            public String getSkuid() {
                return skuid;
            }

            public String getStyle() {
                return style;
            }

            public String getStyleAlias() {
                return styleAlias;
            }

            public int getTotal() {
                return total;
            }

            public int getTotalmrp() {
                return totalmrp;
            }

            public String getType() {
                return type;
            }

            public boolean isBogoApplied() {
                return bogoApplied;
            }

            public boolean isIs_lens_free() {
                return is_lens_free;
            }

            public void setAntiScratchFlag(int antiScratchFlag) {
                this.antiScratchFlag = antiScratchFlag;
            }

            public void setAntiScratchValue(String antiScratchValue) {
                this.antiScratchValue = antiScratchValue;
            }

            public void setBogoApplied(boolean bogoApplied) {
                this.bogoApplied = bogoApplied;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setBrandAlias(String brandAlias) {
                this.brandAlias = brandAlias;
            }

            public void setBuy2Price(int buy2Price) {
                this.buy2Price = buy2Price;
            }

            public void setBuy2flag(boolean buy2flag) {
                this.buy2flag = buy2flag;
            }

            public void setBuyTwoText(String buyTwoText) {
                this.buyTwoText = buyTwoText;
            }

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public void setCartIds(List<Integer> cartIds) {
                this.cartIds = cartIds;
            }

            public void setCutoffPrice(int cutoffPrice) {
                this.cutoffPrice = cutoffPrice;
            }

            public void setFeaturesNew(String featuresNew) {
                this.featuresNew = featuresNew;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            /**
             * No this prefix is needed because the parameter frame differs from the field Frame by
             * case.
             */
            public void setFrame(int frame) {
                Frame = frame;
            }

            public void setFrameColor(String frameColor) {
                this.frameColor = frameColor;
            }

            public void setFrameText(String frameText) {
                this.frameText = frameText;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_lens_free(boolean is_lens_free) {
                this.is_lens_free = is_lens_free;
            }

            public void setIs_lense(Boolean is_lense) {
                this.is_lense = is_lense;
            }

            public void setLens(String lens) {
                this.lens = lens;
            }

            public void setLensId(int lensId) {
                this.lensId = lensId;
            }

            public void setLensPrice(int lensPrice) {
                this.lensPrice = lensPrice;
            }

            public void setLensSubCategory(String lensSubCategory) {
                this.lensSubCategory = lensSubCategory;
            }

            public void setListprice(int listprice) {
                this.listprice = listprice;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPrimeCategory(String primeCategory) {
                this.primeCategory = primeCategory;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public void setQtyFlag(Boolean qtyFlag) {
                this.qtyFlag = qtyFlag;
            }

            public void setSecondaryCategory(String secondaryCategory) {
                this.secondaryCategory = secondaryCategory;
            }

            public void setShape(String shape) {
                this.shape = shape;
            }

            public void setShortDes(String shortDes) {
                this.shortDes = shortDes;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setStyleAlias(String styleAlias) {
                this.styleAlias = styleAlias;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setTotalmrp(int totalmrp) {
                this.totalmrp = totalmrp;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        public Banner getBanner() {
            return banner;
        }

        /**
         * Returns the same list object stored in cart, so changes made through it show in the
         * model.
         */
        public List<CartBean> getCart() {
            return cart;
        }

        public boolean isIs_member() {
            return is_member;
        }

        public boolean isOnly_membership_cart() {
            return only_membership_cart;
        }

        public void setBanner(Banner banner) {
            this.banner = banner;
        }

        public void setCart(List<CartBean> cart) {
            this.cart = cart;
        }

        public void setIs_member(boolean is_member) {
            this.is_member = is_member;
        }

        public void setOnly_membership_cart(boolean only_membership_cart) {
            this.only_membership_cart = only_membership_cart;
        }
    }

    /**
     * CouponsBean holds a code, a description and a features string, each read from a key matching
     * its field name.
     */
    public static class CouponsBean implements Serializable {

        private String code;
        private String desc;
        private String features;

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public String getFeatures() {
            return features;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFeatures(String features) {
            this.features = features;
        }
    }

}
