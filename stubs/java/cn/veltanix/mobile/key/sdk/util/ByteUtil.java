// Stand-in for the mobile-key vendor SDK (not served by Maven): emptiness checks.
package cn.veltanix.mobile.key.sdk.util;

public class ByteUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    public static boolean isEmptyBytes(byte[] data) {
        return isEmpty(data);
    }
}
