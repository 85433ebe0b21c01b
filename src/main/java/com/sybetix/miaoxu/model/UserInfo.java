/*
 * Wraps the user's profile under a status code and message, plus a top-level saying string. data
 * carries names, avatar and birthday, the money fields as text, coupon and chat values, and a few
 * flags and limits. Two of those are ints, is_logout and mini_money; the rest are Strings.
 */
package com.sybetix.miaoxu.model;

/**
 * The user's profile and account.
 */
public class UserInfo {

    public int code;
    public String msg;
    /**
     * saying sits beside data, not inside it, so it is read from the outer object.
     */
    public String saying;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSaying() {
        return saying;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String username;
        public String nickname;
        public String avatars;
        public String birthday;
        public String total_money;
        public String frozen_money;
        public String xmoney;
        public String coupon_num;
        public String chat_url;
        /**
         * As ints, is_logout and mini_money read 0 when never assigned.
         */
        public int is_logout;
        public String is_manyC;
        public String auth_low_money;
        /**
         * mini_money is an int while auth_low_money and the balances are Strings, so comparing
         * them needs the strings parsed first.
         */
        public int mini_money;
        public String charge_pwd;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatars() {
            return avatars;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public String getXmoney() {
            return xmoney;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public String getChat_url() {
            return chat_url;
        }

        public int getIs_logout() {
            return is_logout;
        }

        public String getIs_manyC() {
            return is_manyC;
        }

        public String getAuth_low_money() {
            return auth_low_money;
        }

        public int getMini_money() {
            return mini_money;
        }

        public String getCharge_pwd() {
            return charge_pwd;
        }
    }
}
