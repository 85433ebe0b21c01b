/*
 * Static checks for text, numbers, contact details and plates, plus age, dp-to-px and
 * location-provider helpers. Nothing keeps state between calls. The checks written here return
 * false on null rather than throwing.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;
import android.telephony.PhoneNumberUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 非 null 且长度大于 0("null" 这段文字也算非空)
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * 非 null 且去掉首尾空白后不为空
     */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * 含有非空白字符
     */
    public static boolean hasText(String str) {
        // Same result as isNotBlank; for example, "  " gives false and " a " gives true.
        return isNotBlank(str);
    }

    /**
     * 整数或小数
     */
    public static boolean isNumeric(String str) {
        // Digits with an optional fraction: "12" and "3.5" match, while "-1", ".5" and "1." do
        // not.
        return str != null && str.matches("[0-9]+(\\.[0-9]+)?");
    }

    public static boolean isEmail(String str) {
        return str != null && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    public static boolean isPhoneNumber(String str) {
        return PhoneNumberUtils.isGlobalPhoneNumber(str);
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }

    /**
     * 车牌号: 省份简称 + 字母 + 5 位(新能源 6 位)字母或数字
     */
    public static boolean isCarNumber(String str) {
        // Province character, then one capital letter, then 5 or 6 capitals or digits, so a whole
        // plate is 7 or 8 characters. Lower-case letters fail.
        return str != null && str.matches("[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}");
    }

    /**
     * 到今天的周岁, 日期在今天之后时为负数
     */
    public static int ageOf(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // The plain year difference is one too high when this year's birthday is still ahead. The
        // check below takes one off in that case.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Example: born in month 6 on day 15 and checked 24 years later in month 6 on day 14 gives
        // 24, then 23. On day 15 the result stays 24.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * 半径 dp 转 px
     */
    public static int formatRadius(Context context, int radius) {
        // Adds 0.5 before the int cast so the result rounds to the nearest pixel: 3 dp at density
        // 1.5 is 4.5, plus 0.5 is 5.0, giving 5.
        return (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * GPS 或网络定位是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as location off. Either provider being on is enough.
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
