// Stand-in for the mobile-key vendor SDK (not served by Maven): bytes to text and back (Base64, no line breaks).
package cn.veltanix.mobile.key.utils;

import android.util.Base64;

public class CodecUtil {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
