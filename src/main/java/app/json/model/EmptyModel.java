/*
 * Adds no state, so the parcel layout is exactly BaseModel's: the factory, then the JSON text. Its
 * own CREATOR makes unparceling yield an EmptyModel rather than a plain BaseModel.
 */
package app.json.model;

import android.os.Parcel;

/**
 * @discription 空model
 * 
 */
public class EmptyModel extends BaseModel {

    public EmptyModel() {
        super();
    }

    public EmptyModel(Parcel in) {
        super(in);
    }

    @Override public int describeContents() {
        return super.describeContents();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<EmptyModel> CREATOR = new Creator<EmptyModel>() {

        @Override public EmptyModel createFromParcel(Parcel in) {
            return new EmptyModel(in);
        }

        @Override public EmptyModel[] newArray(int size) {
            return new EmptyModel[size];
        }
    };
}
