/*
 * Converts epoch milliseconds to formatted text and advances a timestamp by one calendar day, both
 * in the device's default time zone.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 根据时间戳格式化出标准的日期
     *
     * @param milliseconds 时间戳
     * @return 标准的日期
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long milliseconds, String format) {
        // A new formatter is built for each call, so no SimpleDateFormat is shared between
        // threads; month and day names are always English.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        Date date = new Date(milliseconds);
        return formatter.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static long addOneDay(long milliseconds) {
        long nextTime=0;
        try{
            Date date = new Date(milliseconds);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Adds a calendar day and keeps the local clock time, so across a daylight-saving
            // change the step is not exactly 86,400,000 ms; if anything throws, 0 is returned.
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            Date nextDate = calendar.getTime();
            nextTime = nextDate.getTime();

        }catch (Exception e){
            e.printStackTrace();
        }

        return nextTime;
    }

}
