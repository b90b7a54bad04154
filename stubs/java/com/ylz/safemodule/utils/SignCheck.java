/*
 * Stand-in for the ylz safe module (private vendor library, not served by Maven): the app
 * signature check. check() computes the SHA1 fingerprint ("AA:BB:...", upper case) of the
 * certificates this package is signed with and compares it with the expected one. No match (or
 * no certificate to read) fails the check.
 */
package com.ylz.safemodule.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;

public class SignCheck {

    private final Context context;
    private final String expectedSha1;

    public SignCheck(Context context, String sha1) {
        this.context = context;
        this.expectedSha1 = sha1;
    }

    public boolean check() {
        if (expectedSha1 == null) {
            return false;
        }
        for (Signature signature : signatures()) {
            String sha1 = sha1Fingerprint(signature.toByteArray());
            if (sha1 != null && sha1.equals(expectedSha1.trim().toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private Signature[] signatures() {
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                if (info.signingInfo != null) {
                    Signature[] signers = info.signingInfo.hasMultipleSigners()
                            ? info.signingInfo.getApkContentsSigners()
                            : info.signingInfo.getSigningCertificateHistory();
                    if (signers != null) {
                        return signers;
                    }
                }
            }
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                return info.signatures;
            }
        } catch (Exception ignored) {
            // unreadable: no signature, the check fails
        }
        return new Signature[0];
    }

    private static String sha1Fingerprint(byte[] cert) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(cert);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
