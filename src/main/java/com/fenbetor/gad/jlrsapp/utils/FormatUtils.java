/*
 * Masks personal identifiers (ID number, phone, name, social security card, bank card) for
 * display, adds a currency sign or Chinese year and month suffixes, and derives birth date and sex
 * from an ID number. Every method is static and keeps no state: it returns a new string, or the
 * input unchanged when it doesn't fit the expected shape.
 */
package com.fenbetor.gad.jlrsapp.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class FormatUtils {

    private static final String LOG_TAG = "FormatUtils";

    /** 格式化身份证 */
    public static String formatIdCard(String idNum) {
        // Keeps the first 6 characters and those at indexes 16 and 17, so an 18-character number
        // becomes 6 digits, ten asterisks and its last two; 15 characters or fewer pass through
        // unmasked, and the input must be non-null.
        if (idNum.length() > 15) {
            idNum = idNum.substring(0, 6) + "**********" + idNum.substring(idNum.length() - 2, 18);
        }
        return idNum;
    }

    /** 格式化手机号 */
    public static String formatTelephone(String telnum) {
        if (telnum != null && telnum.length() == 11) {
            // Only an 11-character value is masked, e.g. "12345678901" becomes "123****8901"; null
            // and other lengths are returned as given.
            telnum = telnum.substring(0, 3) + "****" + telnum.substring(7, 11);
        }
        return telnum;
    }

    /** 格式化金钱 */
    public static String formatMoney(String amt) {
        // The blank test trims, but a non-blank amount is prefixed untrimmed.
        if ((amt == null) || (amt.trim().equals(""))) {
            amt = "￥0";
        } else {
            amt = "￥" + amt;
        }
        return amt;
    }

    /** 格式化年月 */
    public static String formatYearMonth(String date) {
        if (date != null && date.matches("\\d{6}")) {
            date = date.substring(0, 4) + "年" + date.substring(4, 6) + "月";
        }
        return date;
    }

    /** 格式化姓名 */
    public static String formatName(String name) {
        if (!TextUtils.isEmpty(name) && name.length() >= 2) {
            // Replaces only the second character: "ABC" gives "A*C", "AB" gives "A*", and
            // one-character names stay unchanged.
            name = name.substring(0, 1) + "*" + name.substring(2, name.length());
        }
        return name;
    }

    /** 格式化社会保障卡 */
    public static String formatSiCard(String siCardCode) {
        if (!TextUtils.isEmpty(siCardCode) && siCardCode.length() >= 8) {
            // Hides indexes 1 to 7 behind seven asterisks, so the length is kept; e.g. "123456789"
            // becomes "1*******9".
            siCardCode = siCardCode.substring(0, 1) + "*******" + siCardCode.substring(8);
        }
        return siCardCode;
    }

    /** 格式化银行卡号 */
    public static String formatBankCard(String card){
        // Expects at least 12 characters; the first 12 become asterisks and the rest is kept.
        card = "************" + card.substring(12);
        return card;
    }


    /***
     * 根据传入的身份证号返回生日和性别
     */
    public static Map<String, String> getBirth(String id) {

        String birthYYYYMMDD = "";
        String birthMMDDYYYY = "";
        String gender="0";
        String sex ="女";
        // 18位身份证
        if (id.length() > 15) {
            birthYYYYMMDD = id.substring(6, 14);
            birthMMDDYYYY = id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14);
            // Parity of the three digits before the final character (indexes 14 to 16 of an
            // 18-digit number): odd sets "1" and "男", even keeps "0" and "女"; both variables hold
            // the same value.
            int genderParity = Integer.parseInt(id.substring(id.length()-4,id.length()-1))%2;
            int sexParity = Integer.parseInt(id.substring(id.length()-4,id.length()-1))%2;
            if (genderParity!=0) {
                gender="1";
            }
            if (sexParity!=0) {
                sex = "男";
            }
        } else {
            // 15位身份证
            birthYYYYMMDD = "19" + id.substring(6, 12);
            // A 15-digit number has a two-digit year, so "19" is prefixed; this value is
            // year-month-day joined by dashes.
            birthMMDDYYYY = "19" + id.substring(6, 8) + "-" + id.substring(8, 10) + "-"
                    + id.substring(10, 12);
            // Here the last three digits decide sex, whereas the 18-digit branch skips the final
            // character.
            int shortGenderParity = Integer.parseInt(id.substring(id.length()-3,id.length()))%2;
            int shortSexParity = Integer.parseInt(id.substring(id.length()-3,id.length()))%2;
            if (shortGenderParity!=0) {
                gender="1";
            }
            if (shortSexParity!=0) {
               sex = "男";
            }
        }
        // birthCode is the 8-digit date, birthValue the dashed form, and sexCode is "1" or "0",
        // the same codes getSexData in LocalData uses.
        Map<String, String> map = new HashMap<>();
        map.put("birthCode", birthYYYYMMDD);
        map.put("birthValue", birthMMDDYYYY);
        map.put("sexCode", gender);
        map.put("sexValue", sex);
        return map;
    }

}
