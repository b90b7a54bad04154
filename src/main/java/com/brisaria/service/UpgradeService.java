/*
 * Shows a download-progress notification while a client is bound and exposes the current rate to
 * that client through IVersionUtilsAIDL. onBind builds the notification from a custom layout and
 * returns a Stub whose downloadRate reports the rate field. myUpdateHandler handles any message by
 * refreshing the progress text and bar while rate is at most 100. Once rate exceeds 100, it marks
 * the notification auto-cancel and launches the installer for saveFileName.
 */
package com.brisaria.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.brisaria.librarycommonbase.R;

import java.io.File;

public class UpgradeService extends Service {

    /**
     * A Handler built without a Looper binds to the constructing thread's looper, which for a
     * Service is the main thread, so RemoteViews updates run there.
     */
    private Handler myUpdateHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                // For example, rate 42.7 shows "42.7%" and a bar at (int) 42 of 100; a rate of
                // exactly 100 still counts as in progress.
                if (rate <= 100) {
                    RemoteViews contentView = mNotification.contentView;
                    contentView.setTextViewText(R.id.tv_progress, rate + "%");
                    contentView.setProgressBar(R.id.progressbar, 100, (int) rate, false);
                } else {
                    // 下载完毕后变换通知形式
                    mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                    installApk();
                }
                mNotificationManager.notify(NOTIFY_ID, mNotification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private String saveFileName;
    // 通知栏
    private NotificationManager mNotificationManager;
    // 通知
    private Notification mNotification;
    // 通知栏ID
    private static final int NOTIFY_ID = 2;
    /**
     * Defaults to 0 and is read both by the handler and by Binder calls from clients.
     */
    private float rate;
    public static final String INVOKE_ACTIVITY = "com.brisaria.forensics.camera.atys.CameraAty";
    /**
     * The binder returned to clients; downloadRate reports the current rate without updating
     * anything.
     */
    private IBinder iBinder = new IVersionUtilsAIDL.Stub() {
        @Override
        public float downloadRate() throws RemoteException {
            return rate;
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The notification is created on bind, not on start, so starting the service without binding
     * shows nothing.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // 初始化通知栏
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 配置下载安装
        setUpNotification(this, INVOKE_ACTIVITY);
        return iBinder;
    }

    /**
     * 配置通知栏
     */
    private void setUpNotification(Context context, String INVOKE_ACTIVITY) {
        long when = System.currentTimeMillis();
        mNotification = new Notification();
        mNotification.tickerText = "Start To Download...";
        mNotification.when = when;
        // 放置在"正在运行"栏目中
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;

        // The layout must contain dw_name, tv_progress and progressbar, because this method and
        // the handler look those ids up.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.download_notification_layout);
        contentView.setTextViewText(R.id.dw_name, "Downloading New APK...");
        mNotification.contentView = contentView;
        Intent intent = new Intent();
        // Tapping the notification opens the activity named by INVOKE_ACTIVITY inside this app's
        // own package.
        intent.setComponent(new ComponentName(context.getPackageName(), INVOKE_ACTIVITY));
        // With FLAG_UPDATE_CURRENT this creates the PendingIntent or updates an existing matching one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 指定内容意图
        mNotification.contentIntent = contentIntent;
        // Posting under the fixed NOTIFY_ID lets later notify calls replace this entry instead of
        // adding new ones.
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }

    /**
     * 下载新的APK文件
     */
    private void downloadNewAPKFromOSS() {

    }




    /**
     * 安装新的APK文件
     */
    private void installApk() {
        File apkfile = new File(saveFileName);
        // Returns quietly without launching anything when the downloaded file is absent.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // A Service is not an Activity, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        startActivity(i);
        // The service stops itself once the installer has been handed the file.
        stopSelf();
        mNotification = null;
    }



}
