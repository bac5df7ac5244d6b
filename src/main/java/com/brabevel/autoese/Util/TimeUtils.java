/*
 * Formats the current moment in several patterns and builds random IDs.
 */
package com.brabevel.autoese.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TimeUtils {

    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    //与定时触发保存的时间格式相同：HH:mm:ss
    public static String getAlarmTime() {
        return format("HH:mm:ss");
    }

    public static String getCurrentHour() {
        return format("HH:mm:ss");
    }

    //星期：0为周日，1-6为周一到周六
    public static String getWeekDay() {
        // Calendar counts Sunday as 1, so subtracting one maps Sunday to 0 and Saturday to 6.
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }

    public static String createZfbPayID() {
        // Appends a random number from 1000 to 9999 to a millisecond timestamp: 17 timestamp
        // digits plus 4, 21 characters in all.
        return format("yyyyMMddHHmmssSSS") + (int) (Math.random() * 9000 + 1000);
    }

    //唯一的指令ID，只含字母、数字和下划线
    public static String createAutoID() {
        return "auto_" + UUID.randomUUID().toString().replace("-", "");
    }
}
