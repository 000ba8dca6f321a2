/*
 * Carries a start and an end value as plain fields beside the inherited JSON. The two doubles are
 * written to the parcel after the base data, not stored in jsonObject.
 */
package app.json.model;

import android.os.Parcel;

/**
 * @discription 范围Model
 */
public class RangeModel extends BaseModel {

    // start of range
    public double rangeStart;
    // end of range
    public double rangeEnd;

    public RangeModel() {
        super();
    }

    /**
     * Read order must mirror writeToParcel: base data first, then rangeStart, then rangeEnd;
     * swapping the two reads would exchange the values.
     */
    public RangeModel(Parcel in) {
        super(in);
        rangeStart = in.readDouble();
        rangeEnd = in.readDouble();
    }

    @Override public int describeContents() {
        return super.describeContents();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(rangeStart);
        dest.writeDouble(rangeEnd);
    }

    public static final Creator<RangeModel> CREATOR = new Creator<RangeModel>() {

        @Override public RangeModel createFromParcel(Parcel in) {
            return new RangeModel(in);
        }

        @Override public RangeModel[] newArray(int size) {
            return new RangeModel[size];
        }
    };
}
