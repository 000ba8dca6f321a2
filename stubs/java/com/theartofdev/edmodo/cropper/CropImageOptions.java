// Stand-in for the Android-Image-Cropper library's CropImageOptions: the crop screen's settings,
// passed to CropImageActivity in its intent.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public boolean fixAspectRatio;
    public boolean autoZoomEnabled = true;
    public boolean multiTouchEnabled;
    public boolean showCropOverlay = true;
    public boolean showProgressBar = true;
    public boolean noOutputImage;
    public boolean allowRotation = true;
    public boolean allowFlipping = true;
    public boolean allowCounterRotation;
    public boolean flipHorizontally;
    public boolean flipVertically;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public int borderLineColor = 0xAAFFFFFF;
    public int borderCornerColor = 0xFFFFFFFF;
    public int guidelinesColor = 0xAAFFFFFF;
    public int backgroundColor = 0x77000000;
    public int activityMenuIconColor;
    public int outputCompressQuality = 90;
    public CharSequence activityTitle = "";
    public CharSequence cropMenuCropButtonTitle;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        boolean[] flags = new boolean[11];
        in.readBooleanArray(flags);
        fixAspectRatio = flags[0];
        autoZoomEnabled = flags[1];
        multiTouchEnabled = flags[2];
        showCropOverlay = flags[3];
        showProgressBar = flags[4];
        noOutputImage = flags[5];
        allowRotation = flags[6];
        allowFlipping = flags[7];
        allowCounterRotation = flags[8];
        flipHorizontally = flags[9];
        flipVertically = flags[10];
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        borderLineColor = in.readInt();
        borderCornerColor = in.readInt();
        guidelinesColor = in.readInt();
        backgroundColor = in.readInt();
        activityMenuIconColor = in.readInt();
        outputCompressQuality = in.readInt();
        activityTitle = in.readString();
        cropMenuCropButtonTitle = in.readString();
    }

    /** Throws when a setting is out of range. */
    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set output compress quality outside 0-100.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{fixAspectRatio, autoZoomEnabled, multiTouchEnabled, showCropOverlay,
                showProgressBar, noOutputImage, allowRotation, allowFlipping, allowCounterRotation,
                flipHorizontally, flipVertically});
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(borderLineColor);
        dest.writeInt(borderCornerColor);
        dest.writeInt(guidelinesColor);
        dest.writeInt(backgroundColor);
        dest.writeInt(activityMenuIconColor);
        dest.writeInt(outputCompressQuality);
        dest.writeString(activityTitle == null ? null : activityTitle.toString());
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
