/*
 * Saves and reads back the token and the sign number as strings in shared preferences. The
 * preferences are reached through the activity that YlzEsscConfig currently holds.
 */
package com.fenbetor.ylzessc.cache;

import com.fenbetor.ylzessc.YlzEsscConfig;
import com.fenbetor.ylzessc.utils.SharedPreferencesUtil;

public class EsscCache {
    /**
     * Each value is stored under its own preference key, so saving one value never touches the
     * other.
     */
    private static final String TOKEN_KEY = "token_key";
    private static final String SIGNNO_KEY = "signno_key";
    public static void saveToken(String token){
        SharedPreferencesUtil.getInstance(YlzEsscConfig.getCurActivity()).setString(TOKEN_KEY, token);
    }

    public static String getToken(){
        return SharedPreferencesUtil.getInstance(YlzEsscConfig.getCurActivity()).getString(TOKEN_KEY);
    }

    public static void saveSignNo(String signNo){
        SharedPreferencesUtil.getInstance(YlzEsscConfig.getCurActivity()).setString(SIGNNO_KEY, signNo);
    }

    public static String getSignNo(){
        return SharedPreferencesUtil.getInstance(YlzEsscConfig.getCurActivity()).getString(SIGNNO_KEY);
    }
}
