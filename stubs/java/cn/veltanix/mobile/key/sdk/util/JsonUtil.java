// Stand-in for the mobile-key vendor SDK (not served by Maven): objects to JSON (Gson).
package cn.veltanix.mobile.key.sdk.util;

import com.google.gson.Gson;

public class JsonUtil {
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
