/*
 * Holds an order summary: a top-level status code and success flag wrap one DataBean, which
 * carries charge fields, a total and a list of ItemsBean entries, one per item. The three classes
 * form a plain tree of getters and setters with no logic between them, so a reader goes from the
 * model to getData and then to getItems. Every class in the tree implements Serializable, so the
 * whole object graph can be written with Java serialization as one unit.
 */
package com.talravio.emeapp.models;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization succeeds only if data, the concrete List passed to setItems and every
 * ItemsBean in it are serializable at runtime; the nested classes declare it, but the List
 * implementation is chosen by the caller.
 */
public class FailurePageModel implements Serializable {
    private int status;
    private boolean success;
    /**
     * Stays null until setData is called, so getData can return null and callers need to check it
     * before reading charges or items.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Mixes text and numeric amounts: gst, shippingCharges, coupon and CoolCash are Strings while
     * total and ccMemberVal are ints, so any arithmetic across them has to parse the String ones
     * first.
     */
    public static class DataBean implements Serializable {
        private String gst;
        private String shippingCharges;
        private String coupon;
        /**
         * The field keeps a capital C while its accessors are getCoolCash and setCoolCash, so
         * anything that reads or writes fields by name, such as Java serialization, sees the name
         * CoolCash.
         */
        private String CoolCash;
        private String paymentMode;
        /**
         * Unset int fields such as total and ccMemberVal read as 0, which cannot be told apart
         * from a real zero.
         */
        private int total;
        private int ccMemberVal;
        /**
         * Stored and returned by reference: the list given to setItems is the same object getItems
         * hands back, so a change made through either one shows in both.
         */
        private List<ItemsBean> items;

        public String getGst() {
            return gst;
        }

        public String getShippingCharges() {
            return shippingCharges;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCoolCash() {
            return CoolCash;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public int getTotal() {
            return total;
        }

        public int getCcMemberVal() {
            return ccMemberVal;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setGst(String gst) {
            this.gst = gst;
        }

        public void setShippingCharges(String shippingCharges) {
            this.shippingCharges = shippingCharges;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setCoolCash(String CoolCash) {
            this.CoolCash = CoolCash;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setCcMemberVal(int ccMemberVal) {
            this.ccMemberVal = ccMemberVal;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Keeps framePrice and lensPrice as ints but regularPrice and mrp as Strings; no method
         * here combines prices with quantity, so any line total is left to the caller.
         */
        public static class ItemsBean implements Serializable{
            private String name;
            private String visionType;
            private String size;
            private int framePrice;
            private int lensPrice;
            private String description;
            private String frameColor;
            /**
             * Defaults to 0 when never set, so an entry can report a zero quantity.
             */
            private int quantity;
            private String shortDescription;
            private String regularPrice;
            private String image;
            private String mrp;

            public String getName() {
                return name;
            }

            public String getVisionType() {
                return visionType;
            }

            public String getSize() {
                return size;
            }

            public int getFramePrice() {
                return framePrice;
            }

            public int getLensPrice() {
                return lensPrice;
            }

            public String getDescription() {
                return description;
            }

            public String getFrameColor() {
                return frameColor;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getShortDescription() {
                return shortDescription;
            }

            public String getRegularPrice() {
                return regularPrice;
            }

            public String getImage() {
                return image;
            }

            public String getMrp() {
                return mrp;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVisionType(String visionType) {
                this.visionType = visionType;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setFramePrice(int framePrice) {
                this.framePrice = framePrice;
            }

            public void setLensPrice(int lensPrice) {
                this.lensPrice = lensPrice;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFrameColor(String frameColor) {
                this.frameColor = frameColor;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setShortDescription(String shortDescription) {
                this.shortDescription = shortDescription;
            }

            public void setRegularPrice(String regularPrice) {
                this.regularPrice = regularPrice;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setMrp(String mrp) {
                this.mrp = mrp;
            }
        }
    }
}
