package com.fenbetor.gad.jlrsapp.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择：选中的日期以 yyyy-MM-dd 写入 TextView
 */
public class DatePickerUtil {

    private static final String FORMAT = "yyyy-MM-dd";

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getDate() {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * 显示日期选择框，初始为 TextView 中已有的日期（没有时为今天）
     */
    public static DatePickerDialog showDateDayDialog(Activity activity, final TextView textView) {
        return showDateDayDialog(activity, textView, FORMAT);
    }

    /**
     * 同上，日期以 pattern 格式读写
     */
    public static DatePickerDialog showDateDayDialog(Activity activity, final TextView textView, final String pattern) {
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            calendar.setTime(format.parse(textView.getText().toString()));
        } catch (Exception e) {
            // 没有日期或格式不对时从今天开始
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                textView.setText(new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        return dialog;
    }
}
