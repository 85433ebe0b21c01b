/*
 * Repairs a timestamp lying more than a year from a reference time by keeping its local time of
 * day and moving it onto the reference day. It then shifts the result one day when it lands at
 * hour 23 or 0 and at least 23 hours from the reference. startOfDay supplies the default-zone
 * midnight for both steps.
 */
package app.navi;

import java.util.Calendar;
import java.util.Date;

public final class DstTimeUtil {
    /**
     * 纠正时间：与基准时间相差超过一年时，保留当天时刻并换到基准时间所在的日期
     *
     * @param timeValue 待纠正的时间值
     * @param baseTimeValue 基准时间
     * @return 调整后的时间值
     */
    public static long alignToDstOffset(long timeValue, long baseTimeValue) {
        try {
            // 差距超过一年时重建时间，并纠正跨日偏差
            if (Math.abs(timeValue - baseTimeValue) > 365L * 24 * 60 * 60 * 1000) {
                // Only gaps over 365 days (31,536,000,000 ms) get here, and nearer values return
                // untouched; curutc is the local time of day.
                long curutc = timeValue - startOfDay(timeValue);
                long targetutc = startOfDay(baseTimeValue) + curutc;
                long dsttimeoffset = Math.abs(targetutc - baseTimeValue);

                // 得到目标时间的小时
                Calendar calendar = Calendar.getInstance();
                Date targetDate = new Date(targetutc);
                calendar.setTime(targetDate);
                int targetHour = calendar.get(Calendar.HOUR_OF_DAY);
                // 更新校准后的时间
                timeValue = targetutc;

                // 23 时且偏差接近一天时，回退一天
                if (targetHour == 23 && dsttimeoffset >= 23L * 60L * 60L * 1000L) {
                    // Example: a base at 00:20 and a rebuilt 23:50 the same day are 23.5 h apart,
                    // so the result moves to 23:50 the previous day, 30 minutes before the base;
                    // the 0-hour case mirrors this forward.
                    timeValue -= 24L * 60L * 60L * 1000L;
                }

                // 0 时且偏差接近一天时，前进一天
                if (targetHour == 0 && dsttimeoffset >= 23L * 60L * 60L * 1000L) {
                    timeValue += 24L * 60L * 60L * 1000L;
                }
            }
        } catch (Throwable e) {
        }
        return timeValue;
    }

    /**
     * 给定时间当天零点的时间戳
     *
     * @param timeValue 时间
     * @return 时间戳
     */
    public static long startOfDay(long timeValue) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(timeValue);
        calendar.setTime(date);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }
}
