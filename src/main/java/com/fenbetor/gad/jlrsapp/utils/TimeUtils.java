package com.fenbetor.gad.jlrsapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间判断
 */
public class TimeUtils {

    /**
     * 当前时间是否在给定的起止时间之内（含两端）。时间为 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd，
     * 只有日期的截止时间算到当天结束；无法解析时返回 false
     */
    public static boolean isBetweenGivenTime(String start, String end) {
        Date startDate = parse(start, false);
        Date endDate = parse(end, true);
        if (startDate == null || endDate == null) {
            return false;
        }
        Date now = new Date();
        return !now.before(startDate) && !now.after(endDate);
    }

    private static Date parse(String time, boolean endOfDay) {
        if (time == null) {
            return null;
        }
        time = time.trim();
        try {
            if (time.length() <= 10) {
                Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
                return endOfDay ? new Date(day.getTime() + 24L * 60 * 60 * 1000 - 1) : day;
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
