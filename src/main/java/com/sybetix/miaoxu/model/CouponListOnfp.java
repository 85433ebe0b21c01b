/*
 * Holds one page of coupons, with total_page for paging. Each DataBean row is Parcelable so a
 * coupon can travel inside an Intent or Bundle. writeToParcel and the Parcel constructor must list
 * the same fields in the same order and with the same types: nine strings, then one int.
 */
package com.sybetix.miaoxu.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Paged coupon list response.
 */
public class CouponListOnfp {

    public int code;
    public String msg;
    /**
     * Page count reported by the server; the rows of this page are in data.
     */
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

        public String uc_id;
        /**
         * Coupon fields, including amounts, limits and discounts, arrive as strings, so callers
         * must parse them before doing arithmetic.
         */
        public String use_type;
        public String coupon_type;
        public String coupon_amount;
        public String coupon_limit;
        public String discount;
        public String discount_ser;
        public String end_time;
        public String coupon_status;
        /**
         * The only int field; it is written with writeInt and read with readInt, so changing its
         * type means changing both.
         */
        public int station_coupon_status;

        public String getUc_id() {
            return uc_id;
        }

        public String getUse_type() {
            return use_type;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getCoupon_limit() {
            return coupon_limit;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDiscount_ser() {
            return discount_ser;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getCoupon_status() {
            return coupon_status;
        }

        public int getStation_coupon_status() {
            return station_coupon_status;
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument
         * constructor.
         */
        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A parcel carries no field
         * names, so a swapped pair would land in the wrong fields.
         */
        protected DataBean(Parcel in) {
            this.uc_id = in.readString();
            this.use_type = in.readString();
            this.coupon_type = in.readString();
            this.coupon_amount = in.readString();
            this.coupon_limit = in.readString();
            this.discount = in.readString();
            this.discount_ser = in.readString();
            this.end_time = in.readString();
            this.coupon_status = in.readString();
            this.station_coupon_status = in.readInt();
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.uc_id);
            dest.writeString(this.use_type);
            dest.writeString(this.coupon_type);
            dest.writeString(this.coupon_amount);
            dest.writeString(this.coupon_limit);
            dest.writeString(this.discount);
            dest.writeString(this.discount_ser);
            dest.writeString(this.end_time);
            dest.writeString(this.coupon_status);
            dest.writeInt(this.station_coupon_status);
        }

        /**
         * Android finds this field by name to rebuild rows from a parcel, so it must stay public
         * static final and be named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Builds arrays of rows; the elements stay null until filled.
                return new DataBean[size];
            }
        };
    }
}
