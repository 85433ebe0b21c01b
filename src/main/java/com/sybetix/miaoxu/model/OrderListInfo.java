/*
 * Holds one page of charge orders plus the page count. Each row is Parcelable, so it can go into a
 * Bundle or Intent and be rebuilt on the other side by CREATOR. The row's writeToParcel and its
 * Parcel constructor must handle the six strings in the same order.
 */
package com.sybetix.miaoxu.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Paged list of charge orders.
 */
public class OrderListInfo {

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
        public String charge_time;
        public String addr;
        public String charge_total_fee;
        public String order_state;
        public String is_manyC;

        public String getCo_id() {
            return co_id;
        }

        public String getCharge_time() {
            return charge_time;
        }

        public String getAddr() {
            return addr;
        }

        public String getCharge_total_fee() {
            return charge_total_fee;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getIs_manyC() {
            return is_manyC;
        }

        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. A Parcel has no keys, so
         * swapping co_id and charge_time in only one of the two methods would silently put the
         * time into co_id and the id into charge_time.
         */
        protected DataBean(Parcel in) {
            this.co_id = in.readString();
            this.charge_time = in.readString();
            this.addr = in.readString();
            this.charge_total_fee = in.readString();
            this.order_state = in.readString();
            this.is_manyC = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero says the row carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.co_id);
            dest.writeString(this.charge_time);
            dest.writeString(this.addr);
            dest.writeString(this.charge_total_fee);
            dest.writeString(this.order_state);
            dest.writeString(this.is_manyC);
        }

        /**
         * Android looks up this static field by name to rebuild rows; newArray returns an array of
         * nulls of the requested size.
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
