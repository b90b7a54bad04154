package com.melvavio.javaxmail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenbetor.gad.jlrsapp.AppHelper;

import java.util.ArrayList;

/**
 * Sends a mail with attachments through EmailUtil on a worker thread. The mail server and its
 * account come from the app settings mail.host, mail.port, mail.user, mail.password; the callback
 * (main thread) says whether the mail went out.
 */
public class SendEmailByJavaxMail {

    public interface OnSendEmailCallback {
        void doSomething(ArrayList<String> addressTo, String subject, String content, boolean isSuccess);
    }

    public static void sendMail(Context context, final ArrayList<String> addressTo, final String subject,
                                final String content, final ArrayList<String> attachments,
                                final OnSendEmailCallback callback) {
        final AppHelper settings = AppHelper.getInstance();
        final String host = settings.getProperty("mail.host");
        final String port = settings.getProperty("mail.port");
        final String user = settings.getProperty("mail.user");
        final String password = settings.getProperty("mail.password");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean sent = false;
                if (host != null && port != null && user != null) {
                    try {
                        new EmailUtil().sendMailX(addressTo, user, host, port, user, password, subject, content,
                                attachments, new EmailUtil.AddFilesCallBack() {
                                    @Override
                                    public int onAddFileResultTips(String str) {
                                        return 0;
                                    }
                                });
                        sent = true;
                    } catch (Exception | LinkageError e) {
                        // LinkageError: android-mail's data handlers don't load on a desktop JVM
                        sent = false;
                    }
                }
                final boolean result = sent;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.doSomething(addressTo, subject, content, result);
                        }
                    }
                });
            }
        }).start();
    }
}
