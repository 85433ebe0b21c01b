/*
 * List entry with a title, a type string, a row kind and an item list, passed between Android
 * components as a Parcel.
 */
package com.sybetix.miaoxu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UiFiLterListInfo implements Parcelable {

    /**
     * TOP_ITEM and BOTTOM_ITEM are the two row kinds defined for itmeType, which reads 0 when
     * never set.
     */
    public static final  int TOP_ITEM=1;
    public static final  int BOTTOM_ITEM=2;
    public int itmeType;
    @SerializedName("name")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("list")
    public List<FiLterListInfo.DataBean.ListBean> list;

    public UiFiLterListInfo(){

    }

    /**
     * Writes title, then type, then itmeType, and the Parcel constructor must read in this same
     * order. list is not written, so a restored copy has a null list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeInt(this.itmeType);
    }

    public UiFiLterListInfo(Parcel in) {
        this.title = in.readString();
        this.type = in.readString();
        this.itmeType = in.readInt();
    }

    public static final Creator<UiFiLterListInfo> CREATOR = new Creator<UiFiLterListInfo>() {
        @Override
        public UiFiLterListInfo createFromParcel(Parcel source) {
            return new UiFiLterListInfo(source);
        }

        @Override
        public UiFiLterListInfo[] newArray(int size) {
            return new UiFiLterListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
