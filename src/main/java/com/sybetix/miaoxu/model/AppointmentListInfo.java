/*
 * Holds a status code, a message and a nested data block listing charge ports and integer time
 * options, and only stores values. DataBean groups a title, a rule link string, the port list and
 * the time list. Each port entry carries a selection flag alongside its index, status and fault
 * code.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

public class AppointmentListInfo {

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

        public String title;
        public String rule_url;
        public List<GunListBean> gun_list;
        /**
         * getTime_list returns this same list object, so changes made through the getter alter
         * this block.
         */
        public List<Integer> time_list;

        public List<GunListBean> getGun_list() {
            return gun_list;
        }

        public String getRule_url() {
            return rule_url;
        }

        public List<Integer> getTime_list() {
            return time_list;
        }

        public String getTitle() {
            return title;
        }

        public void setGun_list(List<GunListBean> gun_list) {
            this.gun_list = gun_list;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }

        public void setTime_list(List<Integer> time_list) {
            this.time_list = time_list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class GunListBean {
            /**
             * Starts as true, so every port entry counts as selected until setSelected(false) is
             * called; the port entry in AppotionInfo starts as false instead.
             */
            public boolean isSelected = true;
            /**
             * The capitalised field names are kept exactly as written; a mapper that binds by
             * field name, as Gson does by default, matches only keys spelled the same way.
             */
            public String ChargePortIndex;
            public int ChargePortStatus;
            public String FaultCode;

            public String getChargePortIndex() {
                return ChargePortIndex;
            }

            public int getChargePortStatus() {
                return ChargePortStatus;
            }

            public String getFaultCode() {
                return FaultCode;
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

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
