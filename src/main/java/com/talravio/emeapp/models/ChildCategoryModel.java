/*
 * Holds a name, url, primary_category and an int img_url, and implements Android's Parcelable so
 * instances can travel inside an Intent or Bundle.
 */
package com.talravio.emeapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildCategoryModel implements Parcelable {
    private  String name;
    private  String url;
    private  String primary_category;
    private  int img_url;

    public ChildCategoryModel(String name, String url, String primary_category, int img_url) {
        this.name = name;
        this.url = url;
        this.primary_category = primary_category;
        this.img_url = img_url;
    }

    public int getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public String getPrimary_category() {
        return primary_category;
    }

    public String getUrl() {
        return url;
    }

    public void setImg_url(int img_url) {
        this.img_url = img_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimary_category(String primary_category) {
        this.primary_category = primary_category;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild objects from a Parcel; it hands each
     * Parcel to the Parcel constructor below.
     */
    public static final Creator<ChildCategoryModel> CREATOR = new Creator<ChildCategoryModel>() {
        @Override
        public ChildCategoryModel createFromParcel(Parcel in) {
            return new ChildCategoryModel(in);
        }

        @Override
        public ChildCategoryModel[] newArray(int size) {
            return new ChildCategoryModel[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order name, url, primary_category, img_url; the Parcel
        // constructor must read them in exactly this order and with the same types, or values land
        // in the wrong fields.
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(primary_category);
        dest.writeInt(img_url);
    }

  public ChildCategoryModel(Parcel in) {
        name = in.readString();
        url = in.readString();
        primary_category = in.readString();
        img_url = in.readInt();
    }

}
