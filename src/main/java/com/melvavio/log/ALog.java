package com.melvavio.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.brisaria.utils.BaseConfig;
import com.brisaria.utils.GlobalTools;

public final class ALog {
    private static final String TAG = "ALog";

    private static int SEND_LOG_COUNT = 1;  // 发送log的次数
    private static MyStringBuffer LOGS = new MyStringBuffer();

    private static int SEND_DURATION = 5 * 1000;
    private static boolean AUTO_SEND_LOG = true;
    private static Handler HANDLER_FOR_SEND_LOG = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            send();
            if (AUTO_SEND_LOG) {
                HANDLER_FOR_SEND_LOG.sendEmptyMessageDelayed(0, SEND_DURATION);
            }
        }
    };

    private static class MyStringBuffer {
        private int index;
        private StringBuilder sb;

        public MyStringBuffer() {
            index = 0;
            sb = new StringBuilder();
        }

        public MyStringBuffer append(String string) {
            if (BaseConfig.IS_CAN_SEND_LOG_ONTO_SERVER) {
                sb.append(SEND_LOG_COUNT + " --- " + index + " > ");
                if (string.endsWith("\n")) {
                    if (string.length() == 1) {
                        sb.append("\n");
                    } else {
                        sb.append(string);
                    }
                } else {
                    sb.append(string).append("\n");
                }
                index++;
            }
            return this;
        }

        public String toString() {
            return sb.toString();
        }
    }

    private static void displayBriefMemory() {
        ActivityManager am = (ActivityManager) GlobalTools.APP_CONTEXT.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        appendLog("系统剩余内存:" + (info.availMem / 1024 / 1024) + "m");
        appendLog("系统是否处于低内存运行："+info.lowMemory);
        appendLog("当系统剩余内存低于 " + (info.threshold / 1024 / 1024) + "m时就看成低内存运行");
    }

    private static synchronized void appendLog(String txt) {
        if (!BaseConfig.IS_CAN_SEND_LOG_ONTO_SERVER) {
            return;
        }

        if (txt == null || "".endsWith(txt.trim())) {
            return;
        }
        txt = txt.trim();
        LOGS.append(txt);
    }

    /**
     * 显示log
     * @param msg 内容
     */
    public static void show(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * 显示log
     * @param tag tag
     * @param msg 内容
     */
    public static void show(String tag, String msg) {
        if (tag == null || "".endsWith(tag.trim())) {
            tag = TAG;
        }
        Log.e(tag, msg);
    }

    /**
     * 显示并保存
     * @param txt 内容
     */
    public static void save(String txt) {
        show(txt);
        appendLog(txt);
    }

    /**
     * 显示并保存
     * @param tag  tag
     * @param msg 内容
     */
    public static void save(String tag, String msg) {
        show(tag, msg);
        appendLog(msg);
    }

    /**
     * 发送日志文件到服务器
     */
    public static void send() {
        if (!BaseConfig.IS_CAN_SEND_LOG_ONTO_SERVER) {
            return;
        }
        String string;
        synchronized (ALog.class) {
            string = LOGS.toString();
            LOGS = new MyStringBuffer();
            SEND_LOG_COUNT++;
        }
        if (string.trim().length() > 0) {
            SendLogOntoServer.sendLog(string);
        }
        appendLog("==================================================");

        Runtime rt = Runtime.getRuntime();
        long maxMemory = rt.maxMemory() / 1024 / 1024;
        long totalMemory = rt.totalMemory() / 1024 / 1024;
        long freeMemory = rt.freeMemory() / 1024 / 1024;
        appendLog("系统当前给应用分配的最大内存:" + totalMemory + "m");
        appendLog("系统能够给应用分配的最大内存:" + maxMemory + "m");
        appendLog("应用空余内存:" + freeMemory + "m");
        displayBriefMemory();
    }

    public static void autoSend() {
        if (!BaseConfig.IS_CAN_SEND_LOG_ONTO_SERVER) {
            AUTO_SEND_LOG = false;
            return;
        }
        AUTO_SEND_LOG = true;
        HANDLER_FOR_SEND_LOG.removeMessages(0);
        HANDLER_FOR_SEND_LOG.sendEmptyMessage(0);
    }

    public static void autoSend(int duration) {
        SEND_DURATION = duration;
        autoSend();
    }

    public static void stopAutoSend() {
        AUTO_SEND_LOG = false;
    }

}
