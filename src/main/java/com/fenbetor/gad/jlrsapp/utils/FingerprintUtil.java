package com.fenbetor.gad.jlrsapp.utils;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.fenbetor.gad.jlrsapp.AppContext;

/**
 * 指纹验证：设备不支持、未设锁屏、未录入指纹时分别回调，否则开始识别并回调识别结果
 */
public class FingerprintUtil {

    private static CancellationSignal cancellationSignal;

    public static void callFingerPrint(final OnCallBackListenr listener) {
        Context context = AppContext.context();
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        if (!manager.isHardwareDetected()) {
            listener.onSupportFailed();
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
            listener.onInsecurity();
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            listener.onEnrollFailed();
            return;
        }
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        cancellationSignal = new CancellationSignal();
        listener.onAuthenticationStart();
        manager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                listener.onAuthenticationError(errMsgId, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                listener.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                listener.onAuthenticationSucceeded(result);
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onAuthenticationFailed();
            }
        }, null);
    }

    public interface OnCallBackListenr {
        void onSupportFailed();

        void onInsecurity();

        void onEnrollFailed();

        void onAuthenticationStart();

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        void onAuthenticationFailed();

        void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result);
    }
}
