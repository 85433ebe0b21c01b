/*
 * Holds one page of orders that can be invoiced, with total_page for paging. Each Parcelable row
 * carries an order id, creation time and total fee, all as strings, so rows can be passed between
 * screens.
 */
package com.sybetix.miaoxu.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Paged list of the orders that can be invoiced.
 */
public class InvocieListInfo {

    public int code;
    public String msg;
    public int total_page;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        public String co_id;
        public String create_time;
        /**
         * The fee is a string and must be parsed before amounts are summed.
         */
        public String charge_total_fee;

        public String getCo_id() {
            return co_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCharge_total_fee() {
            return charge_total_fee;
        }

        /**
         * Kept because the Parcel constructor removes the implicit no-argument one.
         */
        public DataBean() {
        }

        /**
         * Reads co_id, create_time and charge_total_fee in the order writeToParcel writes them. A
         * field added to one side must be added at the same place on the other.
         */
        protected DataBean(Parcel in) {
            this.co_id = in.readString();
            this.create_time = in.readString();
            this.charge_total_fee = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.co_id);
            dest.writeString(this.create_time);
            dest.writeString(this.charge_total_fee);
        }

        /**
         * Looked up by name when a row is read back from a parcel.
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
