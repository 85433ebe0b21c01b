/*
 * Wraps one order under a status code, with no message field. data gives the order id and state,
 * the pile's type, id and port, the operator name and address, the total fee and u_money. The data
 * row is Parcelable, so it can travel between Android components, and its constructor and
 * writeToParcel share one fixed field order.
 */
package com.sybetix.miaoxu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order to pay, with the user's balance.
 */
public class PersonalOrderInfo {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        public String id;
        public String order_state;
        public String pile_type;
        public String pile_id;
        public String charge_port_index;
        public String operatorname;
        public String addr;
        public String charge_total_fee;
        /**
         * Like every value here it is a String, so comparing it with charge_total_fee needs both
         * parsed first.
         */
        public String u_money;

        public String getId() {
            return id;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getPile_type() {
            return pile_type;
        }

        public String getPile_id() {
            return pile_id;
        }

        public String getCharge_port_index() {
            return charge_port_index;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public String getAddr() {
            return addr;
        }

        public String getCharge_total_fee() {
            return charge_total_fee;
        }

        public String getU_money() {
            return u_money;
        }

        public DataBean() {
        }

        /**
         * Reads the nine strings in the order writeToParcel writes them, id first and u_money
         * last. Adding a field means adding it at the same position in both methods, or every
         * later field shifts by one.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.order_state = in.readString();
            this.pile_type = in.readString();
            this.pile_id = in.readString();
            this.charge_port_index = in.readString();
            this.operatorname = in.readString();
            this.addr = in.readString();
            this.charge_total_fee = in.readString();
            this.u_money = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.order_state);
            dest.writeString(this.pile_type);
            dest.writeString(this.pile_id);
            dest.writeString(this.charge_port_index);
            dest.writeString(this.operatorname);
            dest.writeString(this.addr);
            dest.writeString(this.charge_total_fee);
            dest.writeString(this.u_money);
        }

        /**
         * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and
         * newArray only allocates, leaving each slot null.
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
