/*
 * Stand-in for the co-signing crypto engine of the mobile-key vendor SDK (cn.crypto, not served
 * by Maven). Plain java.security crypto in place of the vendor's algorithms:
 * - generatePublicKey: new EC P-256 key pair; returns the public point X(32) || Y(32);
 * - createSessionKey: 16 random bytes (AES-128 key);
 * - encryptSessionKey: AES/GCM under K = first 16 bytes of SHA-256("cosign-session" || X || Y)
 *   of the last generated public key; returns IV(12) || ciphertext+tag. (X and Y travel with it,
 *   so this keeps the vendor's message shape, not its secrecy.)
 * - recoverPrivateKey(a, b, r, secret, sessionKey) = HMAC-SHA256(sessionKey, a || b || r || secret).
 */
package cn.crypto.engine;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoEngine {

    private static final CryptoEngine INSTANCE = new CryptoEngine();

    private final SecureRandom random = new SecureRandom();
    private KeyPair keyPair;
    private byte[] publicKey;

    public static CryptoEngine getInstance() {
        return INSTANCE;
    }

    /** X || Y of a new EC P-256 public key, or null on failure. */
    public synchronized byte[] generatePublicKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"), random);
            keyPair = generator.generateKeyPair();
            ECPublicKey pub = (ECPublicKey) keyPair.getPublic();
            byte[] out = new byte[64];
            System.arraycopy(fixed32(pub.getW().getAffineX()), 0, out, 0, 32);
            System.arraycopy(fixed32(pub.getW().getAffineY()), 0, out, 32, 32);
            publicKey = out;
            return out.clone();
        } catch (Exception e) {
            return null;
        }
    }

    /** Bytes from index start (inclusive) to end (exclusive). */
    public byte[] subBytes(byte[] src, int start, int end) {
        return Arrays.copyOfRange(src, start, end);
    }

    public byte[] createSessionKey() {
        byte[] key = new byte[16];
        random.nextBytes(key);
        return key;
    }

    /** IV || AES/GCM ciphertext of the session key, or null without a generated public key. */
    public synchronized byte[] encryptSessionKey(byte[] sessionKey) {
        if (publicKey == null || sessionKey == null) {
            return null;
        }
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update("cosign-session".getBytes(StandardCharsets.UTF_8));
            sha.update(publicKey);
            byte[] key = Arrays.copyOf(sha.digest(), 16);
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(sessionKey);
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** HMAC-SHA256(sessionKey, userSign21 || userSign22 || signValueR || secret). */
    public byte[] recoverPrivateKey(byte[] userSign21, byte[] userSign22, byte[] signValueR,
                                    byte[] secret, byte[] sessionKey) {
        if (userSign21 == null || userSign22 == null || signValueR == null || secret == null
                || sessionKey == null || sessionKey.length == 0) {
            throw new IllegalArgumentException("missing key material");
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sessionKey, "HmacSHA256"));
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(userSign21);
            data.write(userSign22);
            data.write(signValueR);
            data.write(secret);
            return mac.doFinal(data.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] fixed32(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int length = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - length, out, 32 - length, length);
        return out;
    }
}
