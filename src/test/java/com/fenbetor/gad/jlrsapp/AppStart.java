package com.fenbetor.gad.jlrsapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.dorleren.baseandroiddevlibrary.dialog.ProtocolDialog;
import com.fenbetor.gad.jlrsapp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.AppServer;
import stubserver.QrServer;

/**
 * The start command (README): starts the server replacement on the port of the app's setting
 * (assets/app.properties) and the QR server replacement on the port of qr.server.url, and runs
 * the app in Robolectric, printing what each screen shows.
 * -Dstart=launcher (default): from the launcher activity; -Dstart=main: MainActivity directly.
 * Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        int port = Uri.parse(AppHelper.getInstance().getProperty("server.url")).getPort();
        AppServer server = new AppServer(port).start();
        int qrPort = Uri.parse(AppHelper.getInstance().getProperty("qr.server.url")).getPort();
        QrServer qrServer = new QrServer(qrPort).start();
        try {
            if ("main".equals(System.getProperty("start"))) {
                showMain();
            } else {
                fromLauncher();
            }
        } finally {
            qrServer.stop();
            server.stop();
        }
    }

    private void fromLauncher() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("启动页 SplashActivity", AppTesting.texts(splash));
        Dialog consent = ProtocolDialog.dialog;
        if (consent != null && consent.isShowing()) {
            print("首次启动：隐私政策对话框", AppTesting.texts(consent));
            System.out.println("> 点击“同意”");
            consent.findViewById(com.dorleren.baseandroiddevlibrary.R.id.tv_confirm).performClick();
        }
        ExitCatcher exit = ExitCatcher.install();
        try {
            AppTesting.waitFor(() -> exit.status != null || splash.isFinishing()
                    || (AppTesting.latestDialog() != null && AppTesting.latestDialog().isShowing()
                    && AppTesting.latestDialog() != consent));
        } catch (ExitCatcher.Exit e) {
            // the app called System.exit
        } finally {
            exit.uninstall();
        }
        if (exit.status != null) {
            System.out.println("> 签名校验未通过，应用调用 System.exit(" + exit.status + ") 退出");
        } else if (AppTesting.latestDialog() != null && AppTesting.latestDialog() != consent) {
            print("更新提示", AppTesting.texts(AppTesting.latestDialog()));
        }
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            System.out.println("> 打开 " + next.getComponent().getClassName());
        }
    }

    private void showMain() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTesting.waitFor(() -> true);
        print("主页面 MainActivity", AppTesting.texts(main));
    }

    private static void print(String title, String texts) {
        System.out.println("===== " + title + " =====");
        System.out.print(texts);
    }
}
