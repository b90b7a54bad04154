/*
 * Stand-in for the co-signing engine of the mobile-key vendor SDK (cn.crypto, not served by
 * Maven). Plain java.security crypto in place of the vendor's algorithm:
 * completeSign(a, b, r, k1, k2) = HMAC-SHA256(k1 || k2, a || b || r); empty when an input is
 * missing (the caller reports that as an error).
 */
package cn.crypto.core;

import java.io.ByteArrayOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CoSignEngine {

    private static final CoSignEngine INSTANCE = new CoSignEngine();

    public static CoSignEngine getInstance() {
        return INSTANCE;
    }

    public byte[] completeSign(byte[] userSign21, byte[] userSign22, byte[] signValueR,
                               byte[] cipherKey1, byte[] cipherKey2) {
        if (userSign21 == null || userSign22 == null || signValueR == null
                || cipherKey1 == null || cipherKey2 == null
                || cipherKey1.length + cipherKey2.length == 0) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream key = new ByteArrayOutputStream();
            key.write(cipherKey1);
            key.write(cipherKey2);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.toByteArray(), "HmacSHA256"));
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(userSign21);
            data.write(userSign22);
            data.write(signValueR);
            return mac.doFinal(data.toByteArray());
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
