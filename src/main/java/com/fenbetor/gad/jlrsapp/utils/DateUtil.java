package com.fenbetor.gad.jlrsapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期字符串格式转换
 */
public class DateUtil {

    /**
     * 把 fromFormat 格式的日期改写成 toFormat 格式；为空或不是该格式时返回空字符串
     */
    public static String getFormatDateString(String date, String fromFormat, String toFormat) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        try {
            return new SimpleDateFormat(toFormat, Locale.CHINA).format(new SimpleDateFormat(fromFormat, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
