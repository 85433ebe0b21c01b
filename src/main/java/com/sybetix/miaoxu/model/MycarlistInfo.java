/*
 * Holds the user's car list. Each row is Parcelable so a car can be handed to another screen, and
 * carries an id, a plate number, an int status and two picture strings.
 */
package com.sybetix.miaoxu.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The user's cars.
 */
public class MycarlistInfo {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        public String id;
        public String plate_number;
        /**
         * The only int field; it goes through writeInt and readInt, third in both orders.
         */
        public int status;
        public String car_pic;
        public String car_real_pic;

        public String getId() {
            return id;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public int getStatus() {
            return status;
        }

        public String getCar_pic() {
            return car_pic;
        }

        public String getCar_real_pic() {
            return car_real_pic;
        }

        /**
         * Required because the Parcel constructor removes the implicit no-argument one.
         */
        public DataBean() {
        }

        /**
         * Reads id, plate_number, status, car_pic, car_real_pic, mirroring writeToParcel. A
         * mismatch puts values into the wrong fields.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.plate_number = in.readString();
            this.status = in.readInt();
            this.car_pic = in.readString();
            this.car_real_pic = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.plate_number);
            dest.writeInt(this.status);
            dest.writeString(this.car_pic);
            dest.writeString(this.car_real_pic);
        }

        /**
         * Android looks this field up by name when reading rows back, so it must stay public
         * static final and named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
