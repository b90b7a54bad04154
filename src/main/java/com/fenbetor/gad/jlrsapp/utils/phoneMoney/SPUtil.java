package com.fenbetor.gad.jlrsapp.utils.phoneMoney;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 手机盾的本地存储（SharedPreferences "phoneMoney"），如激活后保存的 keyId
 */
public class SPUtil {
    private final SharedPreferences sp;

    private SPUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("phoneMoney", Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}
