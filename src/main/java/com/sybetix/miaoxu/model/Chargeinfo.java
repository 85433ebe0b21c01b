/*
 * Holds the response around a charge request: status code and message, an id and order id, and a
 * DataBean with the current fee, the selected gun id and gun count, several money strings, an
 * order marker, a pile description and a list of gun ports. PileBean stores the pile's identity,
 * location ids, model and ratings, all as Strings. GunlistBean stores each port's index, status
 * and fault code, plus a selection flag with a bean-style getter and setter. Nothing here derives
 * or validates any value.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

public class Chargeinfo {

    /**
     * Defaults to 0 if never set, so an unset code reads as 0.
     */
    public int code;
    public DataBean data;
    public String msg;
    /**
     * Both id and order_id are Strings at the top level, apart from DataBean's noworder field.
     */
    public String id;
    public String order_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Mixes numeric and text types: charge_fee_now is a double while the other money fields are
     * Strings.
     */
    public static class DataBean {

        /**
         * A double, so sums pick up binary rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        public double charge_fee_now;
        /**
         * gunid is an int while each GunlistBean's ChargePortIndex is a String, so matching them
         * needs a conversion.
         */
        public int gunid;
        public PileBean pile;
        /**
         * A separate count; nothing here keeps it equal to gunlist.size().
         */
        public int gunnum;
        /**
         * Kept as text, so a check must compare the exact stored string, not a boolean.
         */
        public String is_manyC;
        /**
         * Money values are Strings; Double.parseDouble("50") gives 50.0, while null or empty text
         * throws.
         */
        public String money;
        public String money_choose;
        public String noworder;
        public String total_money;
        public String xmoney;
        /**
         * May be null if never filled in; callers must check before iterating.
         */
        public List<GunlistBean> gunlist;

        public double getCharge_fee_now() {
            return charge_fee_now;
        }

        public void setCharge_fee_now(double charge_fee_now) {
            this.charge_fee_now = charge_fee_now;
        }

        public int getGunid() {
            return gunid;
        }

        public void setGunid(int gunid) {
            this.gunid = gunid;
        }

        public PileBean getPile() {
            return pile;
        }

        public void setPile(PileBean pile) {
            this.pile = pile;
        }

        public int getGunnum() {
            return gunnum;
        }

        public void setGunnum(int gunnum) {
            this.gunnum = gunnum;
        }

        public String getIs_manyC() {
            return is_manyC;
        }

        public void setIs_manyC(String is_manyC) {
            this.is_manyC = is_manyC;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_choose() {
            return money_choose;
        }

        public void setMoney_choose(String money_choose) {
            this.money_choose = money_choose;
        }

        public String getNoworder() {
            return noworder;
        }

        public void setNoworder(String noworder) {
            this.noworder = noworder;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getXmoney() {
            return xmoney;
        }

        public void setXmoney(String xmoney) {
            this.xmoney = xmoney;
        }

        public List<GunlistBean> getGunlist() {
            return gunlist;
        }

        public void setGunlist(List<GunlistBean> gunlist) {
            this.gunlist = gunlist;
        }

        /**
         * Every field is a String, including ratings like rate_power and rated_voltage, so "7" and
         * "7.0" compare unequal as text.
         */
        public static class PileBean {

            public String charge_fee;
            public String charger_num;
            public String city_id;
            public String create_time;

            /**
             * deleted is a String, so a deletion check compares text rather than a boolean.
             */
            public String deleted;
            public String device_id;

            public String id;
            public String model;

            public String operatorname;
            public String pile_name;
            /**
             * Same name as ChargeDetailsInfo.pile_type, and also a String here.
             */
            public String pile_type;
            /**
             * Ratings must be parsed before arithmetic; multiplying "220" by "32" needs
             * Double.parseDouble on both first.
             */
            public String rate_power;
            public String rated_current;
            public String rated_voltage;
            public String referer;
            public String remark;
            public String station_id;
            public String station_name;
            public String version;

            public String getCharge_fee() {
                return charge_fee;
            }

            public void setCharge_fee(String charge_fee) {
                this.charge_fee = charge_fee;
            }

            public String getCharger_num() {
                return charger_num;
            }

            public void setCharger_num(String charger_num) {
                this.charger_num = charger_num;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDeleted() {
                return deleted;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public String getDevice_id() {
                return device_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getOperatorname() {
                return operatorname;
            }

            public void setOperatorname(String operatorname) {
                this.operatorname = operatorname;
            }

            public String getPile_name() {
                return pile_name;
            }

            public void setPile_name(String pile_name) {
                this.pile_name = pile_name;
            }

            public String getPile_type() {
                return pile_type;
            }

            public void setPile_type(String pile_type) {
                this.pile_type = pile_type;
            }

            public String getRate_power() {
                return rate_power;
            }

            public void setRate_power(String rate_power) {
                this.rate_power = rate_power;
            }

            public String getRated_current() {
                return rated_current;
            }

            public void setRated_current(String rated_current) {
                this.rated_current = rated_current;
            }

            public String getRated_voltage() {
                return rated_voltage;
            }

            public void setRated_voltage(String rated_voltage) {
                this.rated_voltage = rated_voltage;
            }

            public String getReferer() {
                return referer;
            }

            public void setReferer(String referer) {
                this.referer = referer;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStation_id() {
                return station_id;
            }

            public void setStation_id(String station_id) {
                this.station_id = station_id;
            }

            public String getStation_name() {
                return station_name;
            }

            public void setStation_name(String station_name) {
                this.station_name = station_name;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * One charging port: its index, status, fault code, and a selection flag that callers can
         * toggle.
         */
        public static class GunlistBean {
            /**
             * ChargePortStatus : 充电枪状态
             */

            public String ChargePortIndex;
            /**
             * A raw int status with no named constants defined here.
             */
            public int ChargePortStatus;
            /**
             * A String here, but an int in ChargeDetailsInfo, so comparing the two needs a
             * conversion.
             */
            public String FaultCode;
            /**
             * Defaults to false; setSelected only changes this one instance, so single-selection
             * across the list is up to the caller.
             */
            public boolean isSelected;

            public String getChargePortIndex() {
                return ChargePortIndex;
            }

            public void setChargePortIndex(String ChargePortIndex) {
                this.ChargePortIndex = ChargePortIndex;
            }

            public int getChargePortStatus() {
                return ChargePortStatus;
            }

            public void setChargePortStatus(int ChargePortStatus) {
                this.ChargePortStatus = ChargePortStatus;
            }

            public String getFaultCode() {
                return FaultCode;
            }

            public void setFaultCode(String FaultCode) {
                this.FaultCode = FaultCode;
            }

            /**
             * The isSelected/setSelected pair forms a bean property named "selected", while the
             * field itself is named isSelected.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
