// Stand-in for the mobile-key vendor SDK (not served by Maven): hashes, signature check and encryption with plain
// java.security crypto in place of the vendor's algorithms:
// hash = SHA-256 as lower-case hex; sign(content) = hash(content) (the stand-in holds no device
// certificate, so a request's "sign" is its digest); verify = SHA256withECDSA under an X.509-encoded
// EC public key; encrypt = AES/GCM under the first 16 bytes of SHA-256(key), IV(12) || ciphertext.
package cn.veltanix.mobile.key.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    public static String hash(String content) {
        return hash(content.getBytes(StandardCharsets.UTF_8));
    }

    public static String hash(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String content) {
        return hash(content);
    }

    public static boolean verify(byte[] publicKey, byte[] data, byte[] signature) throws Exception {
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(publicKey)));
        verifier.update(data);
        return verifier.verify(signature);
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        byte[] aesKey = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key), 16);
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(data);
        byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return out;
    }
}
