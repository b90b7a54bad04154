package com.fenbetor.gad.jlrsapp.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // 座机或手机
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?\\d{7,8}|1[3-9]\\d{9})$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");
    // 字母、数字和字符组合
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[^A-Za-z\\d\\s])\\S+$");
    // 字母开头，字母、数字、下划线，4到20位
    private static final Pattern USER = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{3,19}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isTelephone(String telephone) {
        return telephone != null && TELEPHONE.matcher(telephone).matches();
    }

    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    public static boolean isTruePwd(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isTrueUser(String username) {
        return username != null && USER.matcher(username).matches();
    }

    /**
     * 18位身份证号，校验末位校验码
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK[sum % 11];
    }
}
