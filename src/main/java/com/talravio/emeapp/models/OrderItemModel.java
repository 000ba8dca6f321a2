/*
 * Carries a short summary of one order item (SKU id, image, total, brand and status code) between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, and CREATOR is what Android calls to rebuild an instance on the
 * receiving side.
 */
package com.talravio.emeapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItemModel implements Parcelable {
    private String skuid;
    private String image;
    private int grandTotal;
    private String brand;
    private int orderStatus;

    /**
     * The parameters are stored under different names: productName goes into skuid, productImage
     * into image and price into grandTotal.
     */
    public OrderItemModel(String productName, String productImage, int price, String brand, int status) {
        this.skuid = productName;
        this.image = productImage;
        this.grandTotal = price;
        this.brand = brand;
        this.orderStatus = status;
    }

    public static Parcelable.Creator<OrderItemModel> getCREATOR() {
        return CREATOR;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(int grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is string, string, int, string, int. The Parcel constructor must read in
     * exactly this order, because a parcel has no field names; swapping two writes would put brand
     * into image, or fail on a type mismatch.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuid);
        dest.writeString(image);
        dest.writeInt(grandTotal);
        dest.writeString(brand);
        dest.writeInt(orderStatus);
    }

    /**
     * Reads back in the order writeToParcel wrote: skuid, image, grandTotal, brand, orderStatus.
     */
    public OrderItemModel(Parcel parcel) {
        skuid = parcel.readString();
        image = parcel.readString();
        grandTotal = parcel.readInt();
        brand = parcel.readString();
        orderStatus = parcel.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild instances; newArray only allocates
     * an empty array of the given size.
     */
    public static final Creator<OrderItemModel> CREATOR = new Creator<OrderItemModel>() {
        @Override
        public OrderItemModel createFromParcel(Parcel parcel) {
            return new OrderItemModel(parcel);
        }

        @Override
        public OrderItemModel[] newArray(int size) {
            return new OrderItemModel[size];
        }
    };
}
