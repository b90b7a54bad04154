// Stand-in for the mobile-key vendor SDK (not served by Maven): the co-signing value steps, with HMAC-SHA256 in
// place of the vendor's algorithm: compute(data, key) = HMAC(key, data) (the signature under the
// recovered private key); process(r, tbs) = HMAC(r, tbs) (the final signature value).
package cn.veltanix.mobile.key.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static byte[] compute(byte[] data, byte[] key) throws Exception {
        return hmac(key, data);
    }

    public static byte[] process(byte[] signValueR, byte[] tbs) {
        try {
            return hmac(signValueR, tbs);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }
}
