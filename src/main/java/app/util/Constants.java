/*
 * Shared string constants for server status and error codes, page names, intent extra keys, action
 * names, storage keys and page addresses. Every value is a String, so callers compare with equals.
 * Some values repeat across groups: ONE_CODE and StatusCode.TYPE_1 are both "1", so a value alone
 * does not tell which group it came from.
 */
package app.util;

public final class Constants {
    /**
     * Ends with the uid query parameter left open, so callers append the user id straight after
     * it.
     */
    public static final String KEFU_URL = "https://kefu.service.example/php/app.php?widget-mobile&uid=";

    /**
     * Each value is the decimal text of its own suffix, from TYPE_1 as "1" up to TYPE_10 as "10".
     */
    public static final class StatusCode {
        public final static String TYPE_1 = "1";
        public final static String TYPE_2 = "2";
        public final static String TYPE_3 = "3";
        public final static String TYPE_4 = "4";
        public final static String TYPE_5 = "5";
        public final static String TYPE_6 = "6";
        public final static String TYPE_7 = "7";
        public final static String TYPE_8 = "8";
        public final static String TYPE_9 = "9";
        public final static String TYPE_10 = "10";
    }

    /**
     * Same naming rule as StatusCode, with gaps: no code lies between 14 and 30 or between 34 and
     * 38.
     */
    public static final class ErrorCode {
        public final static String CODE_10 = "10";
        public final static String CODE_11 = "11";
        public final static String CODE_12 = "12";
        public final static String CODE_13 = "13";
        public final static String CODE_14 = "14";
        public final static String CODE_30 = "30";
        public final static String CODE_31 = "31";
        public final static String CODE_32 = "32";
        public final static String CODE_33 = "33";
        public final static String CODE_34 = "34";
        public final static String CODE_38 = "38";
        public final static String CODE_39 = "39";
        public final static String CODE_40 = "40";
        public final static String CODE_41 = "41";
        public final static String CODE_42 = "42";
    }

    /**
     * Values mix upper and lower case, and string matches are case-sensitive, so a value must be
     * used exactly as written here.
     */
    public static final class PageName {
        public final static String ORDER_PAGE = "ORDER";
        public final static String MAPS_PAGE = "MAPS";
        public final static String RESH_BALANCE_PAGE = "RESH_BALANCE";
        public final static String RESH_PAY_PAGE = "RESH_PAY";
        public final static String CITY_PAGE = "CITY";
        public final static String ORDER_RESH_PAGE = "ORDER_RESH";
        public final static String RESH_INVOICE_PAGE = "resh_invoce";
        public final static String RESH_CAR_LIST_PAGE = "resh_car_list";
        public final static String RESH_MY_PAGE = "resh_my";
        public final static String RESH_QUIT_PAGE = "RESH_QUIT";
    }

    public static final class IntentExtras {

        public final static String ORDER_TYPE_EXTRA = "order_type";
        public final static String TITLE_EXTRA = "title";
        public final static String INVOICE_TYPE_EXTRA = "invoice_type";
        public final static String INVOICE_INFO_EXTRA = "invoice_info";
        public final static String WEB_URL_EXTRA = "web_url";
        public final static String COUPON_TYPE_EXTRA = "coupon_type";
    }

    public final static String SCAN_ACTION = "saoma";
    public final static String CHARGE_ORDER_SHOW_ACTION = "charge_order_show";
    public final static String CHARGE_ORDER_PAY_ACTION = "charge_order_pay";
    public final static String START_ACTION = "start";
    public final static String STOP_ACTION = "stop";
    public final static String CHARGE_LOAD_ACTION = "chargeload";
    public final static String CHARGE_CHECK_ACTION = "chargecheck";

    /**
     * General codes whose text overlaps the groups above: TEN_CODE equals ErrorCode.CODE_10 and
     * THREE_CODE equals StatusCode.TYPE_3.
     */
    public final static String ZERO_CODE = "0";
    public final static String ONE_CODE = "1";
    public final static String THREE_CODE = "3";
    public final static String TEN_CODE ="10";
    public final static String EMPTY_STRING = "";

    /**
     * Storage keys; CITY_KEY has the same text as PageName.CITY_PAGE, so the two cannot be told
     * apart if kept in one map.
     */
    public final static String CITY_KEY = "CITY";
    public final static String LOGIN_FIRST_PREF_KEY="PREF_LOGIN_FIRST";
    public final static String XIEYI_TIPS_KEY ="XIEYI_TIPS";
    public final static String LOCATION_KEY ="DINGW";

    /**
     * Fixed page addresses used whole, with nothing appended, unlike KEFU_URL.
     */
    public final static String PRIVACY_POLICY_URL="http://api.service.example/privacyPolicy.html";
    public final static String USER_AGREEMENT_URL="http://api.service.example/userAgreement.html";
    public final static String USER_STATEMENT_URL="http://api.service.example/useagreeAndStatement.html";

    public final static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

}
