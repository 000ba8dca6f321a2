// Stand-in for the Android-Image-Cropper library's CropImageOptions: the crop screen's settings,
// passed to CropImageActivity in its intent.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public boolean allowRotation = true;
    public boolean allowFlipping = true;
    public int borderCornerColor = 0xFFFFFFFF;
    public int activityMenuIconColor;
    public CharSequence cropMenuCropButtonTitle;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        boolean[] flags = new boolean[2];
        in.readBooleanArray(flags);
        allowRotation = flags[0];
        allowFlipping = flags[1];
        borderCornerColor = in.readInt();
        activityMenuIconColor = in.readInt();
        cropMenuCropButtonTitle = in.readString();
    }

    /** The settings the app sets have no range to check. */
    public void validate() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{allowRotation, allowFlipping});
        dest.writeInt(borderCornerColor);
        dest.writeInt(activityMenuIconColor);
        dest.writeString(cropMenuCropButtonTitle == null ? null : cropMenuCropButtonTitle.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
