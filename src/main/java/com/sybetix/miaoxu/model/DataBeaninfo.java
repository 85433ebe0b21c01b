/*
 * Carries an int id and a name between Android components by writing them to a Parcel and
 * rebuilding them from one.
 */
package com.sybetix.miaoxu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataBeaninfo implements Parcelable {

    @SerializedName("cid")
    public int cid;
    @SerializedName("name")
    public String name;
    /**
     * Reads cid and then name, the same order writeToParcel writes them; changing one order
     * without the other mixes up the fields.
     */
    public DataBeaninfo(Parcel in) {
        cid = in.readInt();
        name = in.readString();
    }

    public static final Creator<DataBeaninfo> CREATOR = new Creator<DataBeaninfo>() {
        @Override
        public DataBeaninfo createFromParcel(Parcel in) {
            return new DataBeaninfo(in);
        }

        @Override
        public DataBeaninfo[] newArray(int size) {
            return new DataBeaninfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cid);
        dest.writeString(name);
    }

}
