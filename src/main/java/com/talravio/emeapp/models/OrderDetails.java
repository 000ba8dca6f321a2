/*
 * Plain data holders for one order's details as read from JSON through Gson's field mapping, with
 * getters and setters and one nested bean type per JSON object. The top-level class carries
 * order-wide flags, status codes, coupon data and messages, and links to the nested types: a
 * payment summary, a short and a full status journey, the line items, and shipping and billing
 * addresses. Each line item can hold a prescription, which in turn can hold per-eye text values.
 * The only logic is in two availability checks on the prescription text and a getter that turns a
 * null status string into an empty one.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance writes every field it reaches, so each nested bean type used
 * here also implements Serializable; adding a field of a type that does not would make writing an
 * instance fail with NotSerializableException.
 */
public class OrderDetails implements Serializable {

    /**
     * Public as well as reachable through its getter and setter, so callers may write it directly;
     * the annotation fixes the JSON key whatever the field is named.
     */
    @SerializedName("is_lensometer_enabled")
    public boolean is_lensometer_enabled;

    @SerializedName("offer_applied")
    private String offer_applied;
    /**
     * Fields without an annotation take their JSON key from the field name under Gson's default
     * naming, so renaming one of them also changes which key fills it. A key missing from the JSON
     * leaves the default: false for booleans, 0 for ints, null for objects and lists.
     */
    private boolean success;
    /**
     * Separate from order_status below; each is filled from its own key and the two are not kept
     * in step.
     */
    private int status;
    private boolean return_applicable;
    private boolean show_cancellation_msg;
    /**
     * The key is spelled with one "l", unlike show_cancellation_msg above; the field name must
     * keep that spelling to keep matching.
     */
    private String cancelation_msg;

    /**
     * The annotation maps the snake-case key onto a camel-case field, so this Java name can change
     * without touching the JSON.
     */
    @SerializedName("order_id")
    private String orderId;

    /**
     * Never returned as null: getMainStatusString swaps a missing value for an empty string.
     */
    @SerializedName("main_status_string")
    private String mainStatusString;

    private String invoice_path;
    private boolean is_invoice;

    @SerializedName("is_membership_only_order")
    private boolean is_membership_only_order;

    @SerializedName("membership_expiry_date")
    private String membership_expiry_date;

    /**
     * Holds null when the key is absent, so callers reading amounts through it need a null check
     * first.
     */
    private PaymentSummaryBean payment_summary;
    private String coupon_code;

    /**
     * Coupon and member values are whole numbers held in int, unlike convenienceCharges in the
     * payment summary, which is text.
     */
    private int coupon_discount;
    private int ccMember;
    private int order_status;

    /**
     * The short journey keeps only the first and last step; the full journey below keeps every
     * step as its own entry.
     */
    private ShortOrderJourneyBean short_order_journey;

    private List<FullOrderJourneyBean> full_order_journey;

    /**
     * These camel-case names carry no annotation, so the JSON keys must be spelled in camel case
     * to fill them.
     */
    private String orderTime;
    private String paymentMode;
    /**
     * The order's line items; null rather than empty when the key is absent.
     */
    private List<DataBean> data;

    /**
     * Address lists are each a list of their own bean type, even though both types have the same
     * fields.
     */
    private List<ShippingAddressBean> shipping_address;

    private List<BillingAddressBean> billing_address;

    /**
     * The m-prefixed name only works because the annotation ties it to pick_at_store; the getter
     * and setter drop the prefix.
     */
    @SerializedName("pick_at_store")
    private boolean mPickAtStore;

    /**
     * The "isIs_" form comes from adding the boolean "is" prefix to a field that already starts
     * with is_.
     */
    public boolean isIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(boolean is_invoice) {
        this.is_invoice = is_invoice;
    }

    public boolean isIs_lensometer_enabled() {
        return is_lensometer_enabled;
    }

    public void setIs_lensometer_enabled(boolean is_lensometer_enabled) {
        this.is_lensometer_enabled = is_lensometer_enabled;
    }

    public String getOffer_applied() {
        return offer_applied;
    }

    public void setOffer_applied(String offer_applied) {
        this.offer_applied = offer_applied;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isReturn_applicable() {
        return return_applicable;
    }

    public void setReturn_applicable(boolean return_applicable) {
        this.return_applicable = return_applicable;
    }

    public boolean isShow_cancellation_msg() {
        return show_cancellation_msg;
    }

    public void setShow_cancellation_msg(boolean show_cancellation_msg) {
        this.show_cancellation_msg = show_cancellation_msg;
    }

    public String getCancelation_msg() {
        return cancelation_msg;
    }

    public void setCancelation_msg(String cancelation_msg) {
        this.cancelation_msg = cancelation_msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isIs_membership_only_order() {
        return is_membership_only_order;
    }

    public void setIs_membership_only_order(boolean is_membership_only_order) {
        this.is_membership_only_order = is_membership_only_order;
    }

    public String getMembership_expiry_date() {
        return membership_expiry_date;
    }

    public void setMembership_expiry_date(String membership_expiry_date) {
        this.membership_expiry_date = membership_expiry_date;
    }

    public String getInvoice_path() {
        return invoice_path;
    }

    public void setInvoice_path(String invoice_path) {
        this.invoice_path = invoice_path;
    }

    public PaymentSummaryBean getPayment_summary() {
        return payment_summary;
    }

    public void setPayment_summary(PaymentSummaryBean payment_summary) {
        this.payment_summary = payment_summary;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public int getCoupon_discount() {
        return coupon_discount;
    }

    public void setCoupon_discount(int coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public int getCcMember() {
        return ccMember;
    }

    public void setCcMember(int ccMember) {
        this.ccMember = ccMember;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public ShortOrderJourneyBean getShort_order_journey() {
        return short_order_journey;
    }

    public void setShort_order_journey(ShortOrderJourneyBean short_order_journey) {
        this.short_order_journey = short_order_journey;
    }

    public List<FullOrderJourneyBean> getFull_order_journey() {
        return full_order_journey;
    }

    public void setFull_order_journey(List<FullOrderJourneyBean> full_order_journey) {
        this.full_order_journey = full_order_journey;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * Returns "" when the stored value is null, so a caller can compare or show the text without
     * its own null check; the setter still accepts null, and only this getter hides it.
     */
    public String getMainStatusString() {
        return mainStatusString == null ? "" : mainStatusString;
    }

    public void setMainStatusString(String mainStatusString) {
        this.mainStatusString = mainStatusString;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isPickAtStore() {
        return mPickAtStore;
    }

    public void setPickAtStore(boolean pickAtStore) {
        this.mPickAtStore = pickAtStore;
    }

    public List<ShippingAddressBean> getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(List<ShippingAddressBean> shipping_address) {
        this.shipping_address = shipping_address;
    }

    public List<BillingAddressBean> getBilling_address() {
        return billing_address;
    }

    public void setBilling_address(List<BillingAddressBean> billing_address) {
        this.billing_address = billing_address;
    }

    /**
     * Money amounts for the whole order, each a whole number in an int.
     */
    public static class PaymentSummaryBean implements Serializable {

        private int discount;
        private int refund_amount;
        private int shipping_charge;
        private int grandtotal;
        private int cod;
        private int coolcash;
        private int cancelation_charge;
        private int product_mrp;
        private int net_price;
        private int prepaid_discount;
        private int gst;

        /**
         * Filled from cod_charges though named for convenience charges, and kept as a String while
         * every other amount here is an int, so any arithmetic on it needs a parse first.
         */
        @SerializedName("cod_charges")
        private String convenienceCharges;

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(int refund_amount) {
            this.refund_amount = refund_amount;
        }

        public int getShipping_charge() {
            return shipping_charge;
        }

        public void setShipping_charge(int shipping_charge) {
            this.shipping_charge = shipping_charge;
        }

        public int getGrandtotal() {
            return grandtotal;
        }

        public void setGrandtotal(int grandtotal) {
            this.grandtotal = grandtotal;
        }

        public int getCod() {
            return cod;
        }

        public void setCod(int cod) {
            this.cod = cod;
        }

        public int getCoolcash() {
            return coolcash;
        }

        public void setCoolcash(int coolcash) {
            this.coolcash = coolcash;
        }

        public int getCancelation_charge() {
            return cancelation_charge;
        }

        public void setCancelation_charge(int cancelation_charge) {
            this.cancelation_charge = cancelation_charge;
        }

        public int getProduct_mrp() {
            return product_mrp;
        }

        public void setProduct_mrp(int product_mrp) {
            this.product_mrp = product_mrp;
        }

        public int getNet_price() {
            return net_price;
        }

        public void setNet_price(int net_price) {
            this.net_price = net_price;
        }

        public int getPrepaid_discount() {
            return prepaid_discount;
        }

        public void setPrepaid_discount(int prepaid_discount) {
            this.prepaid_discount = prepaid_discount;
        }

        public int getGst() {
            return gst;
        }

        public void setGst(int gst) {
            this.gst = gst;
        }

        public String getConvenienceCharges() {
            return convenienceCharges;
        }

        public void setConvenienceCharges(String convenienceCharges) {
            this.convenienceCharges = convenienceCharges;
        }
    }

    /**
     * The first and last statuses of the order, each paired with its time, all kept as unparsed
     * strings.
     */
    public static class ShortOrderJourneyBean implements Serializable {

        private String first_status;
        private String last_activity_time;
        private String last_status;
        private String first_activity_time;

        public String getFirst_status() {
            return first_status;
        }

        public void setFirst_status(String first_status) {
            this.first_status = first_status;
        }

        public String getLast_activity_time() {
            return last_activity_time;
        }

        public void setLast_activity_time(String last_activity_time) {
            this.last_activity_time = last_activity_time;
        }

        public String getLast_status() {
            return last_status;
        }

        public void setLast_status(String last_status) {
            this.last_status = last_status;
        }

        public String getFirst_activity_time() {
            return first_activity_time;
        }

        public void setFirst_activity_time(String first_activity_time) {
            this.first_activity_time = first_activity_time;
        }
    }

    /**
     * One step of the order's history; the list holding these keeps the order the JSON gives, and
     * nothing here sorts it.
     */
    public static class FullOrderJourneyBean implements Serializable {

        private String activity_time;
        private String status;

        public String getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(String activity_time) {
            this.activity_time = activity_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Shipping and billing addresses are separate types with matching fields, so one cannot be
     * passed where the other is expected without copying each field.
     */
    public static class ShippingAddressBean implements Serializable {

        private String address;
        private String locality;
        private String landmark;
        private String country;
        private String city;
        private String state;
        /**
         * Kept as a String, so leading zeros and any non-digit characters survive as given.
         */
        private String pincode;
        private String name;
        private String contact;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLocality() {
            return locality;
        }

        public void setLocality(String locality) {
            this.locality = locality;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }

    /**
     * Same field set as ShippingAddressBean, filled from the billing_address list.
     */
    public static class BillingAddressBean implements Serializable {

        private String address;
        private String locality;
        private String landmark;
        private String country;
        private String city;
        private String state;
        private String pincode;
        private String name;
        private String contact;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLocality() {
            return locality;
        }

        public void setLocality(String locality) {
            this.locality = locality;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }

    /**
     * One line item of the order, with product, price, coupon, lens and prescription data.
     */
    public static class DataBean implements Serializable {

        private int orderDet_id;
        private String brand;
        private String skuid;
        private String short_description;
        private String description;
        private String primarycategory;
        /**
         * A numeric status code and its text form come from separate keys; nothing here keeps them
         * consistent.
         */
        private int status;
        private String status_string;
        private String product_size;
        private int qty;
        private String color;
        private boolean take_review;
        private String image;

        /**
         * Mapped from lens_id; stays 0 when the key is absent.
         */
        @SerializedName("lens_id")
        private int lensId;

        private String lens_name;
        /**
         * Frame, lens and regular prices are text, while discount and couponValue below are ints,
         * so mixing them in sums needs a parse.
         */
        private String frameMRP;
        private String lensMRP;
        private String regularPrice;
        private int discount;
        private String couponCode;
        private int couponValue;
        private boolean is_membership_product;
        private String product_dimension;
        /**
         * A boxed Boolean, so it has three states: true, false and null when the key is absent.
         * Unboxing a null from getUpPrescription, as in an if test, throws NullPointerException.
         */
        private Boolean upPrescription;

        /**
         * Public as well as reachable through its getter and setter; holds null when no
         * prescription object is present.
         */
        public PrescriptionType prescriptions;

        /**
         * Mapped from is_prescription_uploaded; this is a primitive, so a missing key reads as
         * false, unlike upPrescription.
         */
        @SerializedName("is_prescription_uploaded")
        private boolean mIsPrescriptionUploaded;

        public int getOrderDet_id() {
            return orderDet_id;
        }

        public void setOrderDet_id(int orderDet_id) {
            this.orderDet_id = orderDet_id;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getShort_description() {
            return short_description;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrimarycategory() {
            return primarycategory;
        }

        public void setPrimarycategory(String primarycategory) {
            this.primarycategory = primarycategory;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_string() {
            return status_string;
        }

        public void setStatus_string(String status_string) {
            this.status_string = status_string;
        }

        public String getProduct_size() {
            return product_size;
        }

        public void setProduct_size(String product_size) {
            this.product_size = product_size;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public boolean isTake_review() {
            return take_review;
        }

        public void setTake_review(boolean take_review) {
            this.take_review = take_review;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getLensId() {
            return lensId;
        }

        public void setLensId(int lensId) {
            this.lensId = lensId;
        }

        public String getLens_name() {
            return lens_name;
        }

        public void setLens_name(String lens_name) {
            this.lens_name = lens_name;
        }

        public String getFrameMRP() {
            return frameMRP;
        }

        public void setFrameMRP(String frameMRP) {
            this.frameMRP = frameMRP;
        }

        public String getLensMRP() {
            return lensMRP;
        }

        public void setLensMRP(String lensMRP) {
            this.lensMRP = lensMRP;
        }

        public String getRegularPrice() {
            return regularPrice;
        }

        public void setRegularPrice(String regularPrice) {
            this.regularPrice = regularPrice;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public int getCouponValue() {
            return couponValue;
        }

        public void setCouponValue(int couponValue) {
            this.couponValue = couponValue;
        }

        public Boolean getUpPrescription() {
            return upPrescription;
        }

        public void setUpPrescription(Boolean upPrescription) {
            this.upPrescription = upPrescription;
        }

        public boolean isIs_membership_product() {
            return is_membership_product;
        }

        public void setIs_membership_product(boolean is_membership_product) {
            this.is_membership_product = is_membership_product;
        }

        public String getProduct_dimension() {
            return product_dimension;
        }

        public void setProduct_dimension(String product_dimension) {
            this.product_dimension = product_dimension;
        }

        public boolean isPrescriptionUploaded() {
            return mIsPrescriptionUploaded;
        }

        public void setPrescriptionUploaded(boolean prescriptionUploaded) {
            mIsPrescriptionUploaded = prescriptionUploaded;
        }

        public PrescriptionType getPrescriptions() {
            return prescriptions;
        }

        public void setPrescriptions(PrescriptionType prescriptions) {
            this.prescriptions = prescriptions;
        }

        /**
         * A non-static inner class, so each instance holds a reference to its enclosing DataBean
         * and must be created as dataBean.new PrescriptionType(). Serializing one also writes that
         * enclosing item.
         */
        public class PrescriptionType implements Serializable {
            /**
             * Stays null until set, so callers must check it before calling the TextData checks.
             */
            public TextData text = null;

            @SerializedName("image")
            public String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public TextData getText() {
                return text;
            }

            public void setText(TextData text) {
                this.text = text;
            }

            /**
             * Also a non-static inner class: an instance needs an enclosing PrescriptionType and
             * is created through prescriptionType.new TextData().
             */
            public class TextData implements Serializable {
                public String left_sphere;
                public String left_cylinder;
                public String left_axis;
                public String left_pd;
                public String left_od;

                public String right_od;
                public String right_sphere;
                public String right_cylinder;
                public String right_axis;
                public String right_pd;

                public String remarks ;

                /**
                 * Starting every value as "" means both availability checks return false for a
                 * freshly built object. A value counts as present only once it is set to a
                 * non-empty string.
                 */
                public TextData(){
                    left_sphere="";
                    left_cylinder="";
                    left_axis="";
                    left_pd="";
                    left_od="";
                    right_sphere="";
                    right_od="";
                    right_cylinder="";
                    right_axis="";
                    right_pd="";

                    remarks = "";
                }

                /**
                 * True only for a non-null, non-empty remark. The null test covers remarks set to
                 * null through the public field or the setter. Whitespace is not trimmed, so " "
                 * counts as available.
                 */
                public boolean isRemarkAvailable(){
                    if (this.remarks != null && !this.remarks.isEmpty()) {
                        return true;
                    }

                    return false;
                }

                /**
                 * Looks only at left_od. With left_od "" and right_od "1.0" this returns false, so
                 * a right-eye-only value does not count.
                 */
                public boolean isOdAvailable(){
                    if (this.left_od != null && !this.left_od.isEmpty()) {
                        return true;
                    }

                    return false;
                }

                public String getLeft_sphere() {
                    return left_sphere;
                }

                public void setLeft_sphere(String left_sphere) {
                    this.left_sphere = left_sphere;
                }

                public String getLeft_cylinder() {
                    return left_cylinder;
                }

                public void setLeft_cylinder(String left_cylinder) {
                    this.left_cylinder = left_cylinder;
                }

                public String getLeft_axis() {
                    return left_axis;
                }

                public void setLeft_axis(String left_axis) {
                    this.left_axis = left_axis;
                }

                public String getLeft_pd() {
                    return left_pd;
                }

                public void setLeft_pd(String left_pd) {
                    this.left_pd = left_pd;
                }

                public String getLeft_od() {
                    return left_od;
                }

                public void setLeft_od(String left_od) {
                    this.left_od = left_od;
                }

                public String getRight_od() {
                    return right_od;
                }

                public void setRight_od(String right_od) {
                    this.right_od = right_od;
                }

                public String getRight_sphere() {
                    return right_sphere;
                }

                public void setRight_sphere(String right_sphere) {
                    this.right_sphere = right_sphere;
                }

                public String getRight_cylinder() {
                    return right_cylinder;
                }

                public void setRight_cylinder(String right_cylinder) {
                    this.right_cylinder = right_cylinder;
                }

                public String getRight_axis() {
                    return right_axis;
                }

                public void setRight_axis(String right_axis) {
                    this.right_axis = right_axis;
                }

                public String getRight_pd() {
                    return right_pd;
                }

                public void setRight_pd(String right_pd) {
                    this.right_pd = right_pd;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }
            }
        }
    }
}
