/*
 * Runs one email-sending job at a time by handing the work to a Serializable callback. A start
 * intent may carry that callback under the extra "callback". It is stored in a static field, so a
 * later start without the extra reuses the last one. hasSendEmail makes further starts do nothing
 * while a send is running. The callback receives the service as its Context plus an inner
 * listener, and calling that listener clears the flag and stops the service.
 */
package com.brisaria.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.melvavio.javaxmail.SendEmailByJavaxMail;

import java.io.Serializable;
import java.util.ArrayList;

public class MySendEmailServer extends Service {


    public static OnSendEmailCallback ON_SEND_EMAIL_CALLBACK;
    private boolean hasSendEmail = false;
    private SendEmailByJavaxMail.OnSendEmailCallback onSendEmailCallback = new SendEmailByJavaxMail.OnSendEmailCallback() {
        @Override
        public void doSomething(ArrayList<String> mIds, String pdfFilepath, String email, boolean isSendOK) {
            Log.e("DecodeEntry", "send email = " + isSendOK);
            // The flag is cleared before stopSelf so that a start arriving before the service is
            // destroyed can begin a new send.
            hasSendEmail = false;
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        hasSendEmail = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!hasSendEmail) {
            hasSendEmail = true;
            Object object = null != intent ? intent.getSerializableExtra("callback") : null;
            // The extra is cast without a type check, so a serializable value of another type
            // throws ClassCastException here.
            if (null != object) ON_SEND_EMAIL_CALLBACK = (OnSendEmailCallback) object;

            if (null != ON_SEND_EMAIL_CALLBACK) {
                Log.e("DecodeEntry", "onStartCommand null != ON_SEND_EMAIL_CALLBACK ");
                ON_SEND_EMAIL_CALLBACK.onSend(MySendEmailServer.this, onSendEmailCallback);
            } else {
                // With no callback available the service resets and stops at once instead of
                // waiting for a listener that will never be called.
                hasSendEmail = false;
                stopSelf();
            }
            Log.e("DecodeEntry", "onStartCommand end ");
        }
        // Returns the platform default start mode rather than choosing one explicitly.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public interface OnSendEmailCallback extends Serializable {
        void onSend(Context context, SendEmailByJavaxMail.OnSendEmailCallback onSendEmailCallback);
    }
}
