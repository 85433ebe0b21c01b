/*
 * Holds a status code, a message and a nested data block describing one pile, its owner and a list
 * of charge ports, plus several amount and flag values. The classes nest three levels deep:
 * DataBean holds a PileBean, which holds an OwnerBean, and DataBean also holds a list of
 * GunlistBean entries. Nothing here computes or checks values. Getters return the stored fields
 * and references as they are, so a caller that edits a returned list or nested bean changes this
 * object.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

public class AppotionInfo {

    /**
     * Plain int, so it reads 0 when never set, and a caller cannot tell an unset code from a real
     * 0.
     */
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; callers walking data.pile.owner must check each level, because no getter
         * creates a default.
         */
        public PileBean pile;
        /**
         * Amounts are mixed: total_money is a double, while charge_fee_now, xmoney and
         * money_choose stay strings, so arithmetic on the string ones needs parsing first, and
         * parsing fails on text that is not numeric.
         */
        public String charge_fee_now;
        public double total_money;
        public String xmoney;
        public String money_choose;
        /**
         * Kept as a string rather than a boolean, so a flag test must compare text.
         */
        public String is_manyC;
        /**
         * Stored apart from gunlist, and nothing here ties the two together, so this count may
         * differ from gunlist.size().
         */
        public int gunnum;
        public String noworder;
        public List<GunlistBean> gunlist;

        public String getCharge_fee_now() {
            return charge_fee_now;
        }

        public List<GunlistBean> getGunlist() {
            return gunlist;
        }

        public int getGunnum() {
            return gunnum;
        }

        public String getIs_manyC() {
            return is_manyC;
        }

        public String getMoney_choose() {
            return money_choose;
        }

        public String getNoworder() {
            return noworder;
        }

        public PileBean getPile() {
            return pile;
        }

        public double getTotal_money() {
            return total_money;
        }

        public String getXmoney() {
            return xmoney;
        }

        public void setCharge_fee_now(String charge_fee_now) {
            this.charge_fee_now = charge_fee_now;
        }

        public void setGunlist(List<GunlistBean> gunlist) {
            this.gunlist = gunlist;
        }

        public void setGunnum(int gunnum) {
            this.gunnum = gunnum;
        }

        public void setIs_manyC(String is_manyC) {
            this.is_manyC = is_manyC;
        }

        public void setMoney_choose(String money_choose) {
            this.money_choose = money_choose;
        }

        public void setNoworder(String noworder) {
            this.noworder = noworder;
        }

        public void setPile(PileBean pile) {
            this.pile = pile;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public void setXmoney(String xmoney) {
            this.xmoney = xmoney;
        }

        /**
         * Describes one pile with identifiers, names and a fee, all as strings, plus a nested
         * owner; operatorname appears both here and in OwnerBean, and the two are independent
         * fields.
         */
        public static class PileBean {

            public String owner_id;
            public String device_id;
            public OwnerBean owner;
            public String charger_num;
            public String charge_fee;
            public String operatorname;
            public String station_id;
            public String station_name;

            public String getCharge_fee() {
                return charge_fee;
            }

            public String getCharger_num() {
                return charger_num;
            }

            public String getDevice_id() {
                return device_id;
            }

            public String getOperatorname() {
                return operatorname;
            }

            public OwnerBean getOwner() {
                return owner;
            }

            public String getOwner_id() {
                return owner_id;
            }

            public String getStation_id() {
                return station_id;
            }

            public String getStation_name() {
                return station_name;
            }

            public void setCharge_fee(String charge_fee) {
                this.charge_fee = charge_fee;
            }

            public void setCharger_num(String charger_num) {
                this.charger_num = charger_num;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public void setOperatorname(String operatorname) {
                this.operatorname = operatorname;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public void setOwner_id(String owner_id) {
                this.owner_id = owner_id;
            }

            public void setStation_id(String station_id) {
                this.station_id = station_id;
            }

            public void setStation_name(String station_name) {
                this.station_name = station_name;
            }

            /**
             * Owner details carried with the pile: an operator name, a time value and a fee value,
             * all kept as plain strings with no parsing.
             */
            public static class OwnerBean {

                public String operatorname;
                public String out_time;
                public String reserve_low_fee;

                public String getOperatorname() {
                    return operatorname;
                }

                public String getOut_time() {
                    return out_time;
                }

                public String getReserve_low_fee() {
                    return reserve_low_fee;
                }

                public void setOperatorname(String operatorname) {
                    this.operatorname = operatorname;
                }

                public void setOut_time(String out_time) {
                    this.out_time = out_time;
                }

                public void setReserve_low_fee(String reserve_low_fee) {
                    this.reserve_low_fee = reserve_low_fee;
                }
            }
        }

        /**
         * One charge port entry; unlike the port entry in AppointmentListInfo, it also carries an
         * order id, and its selection flag starts false.
         */
        public static class GunlistBean {

            public String ChargePortIndex;
            /**
             * An int status with no constants defined here, so the meaning of each value depends
             * on whoever fills the field.
             */
            public int ChargePortStatus;
            public String OrderId;
            public String FaultCode;
            /**
             * Defaults to false, so no port is selected until setSelected(true) is called;
             * isSelected() and setSelected form the bean-style pair for this field.
             */
            public boolean isSelected;

            public String getChargePortIndex() {
                return ChargePortIndex;
            }

            public int getChargePortStatus() {
                return ChargePortStatus;
            }

            public String getFaultCode() {
                return FaultCode;
            }

            public String getOrderId() {
                return OrderId;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setChargePortIndex(String chargePortIndex) {
                ChargePortIndex = chargePortIndex;
            }

            public void setChargePortStatus(int chargePortStatus) {
                ChargePortStatus = chargePortStatus;
            }

            public void setFaultCode(String faultCode) {
                FaultCode = faultCode;
            }

            public void setOrderId(String orderId) {
                OrderId = orderId;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
