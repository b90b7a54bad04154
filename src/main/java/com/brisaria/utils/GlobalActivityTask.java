/*
 * Keeps an app-wide ordered list of activities, oldest first and current top last, with cached
 * references to the top, bottom and second-from-top entries. BaseActivity pushes an activity on
 * resume and pops it on finish or destroy. Each change recalculates the cached fields and, because
 * DEBUG is true, logs the list from top to bottom.
 */
package com.brisaria.utils;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public class GlobalActivityTask {

    private static final String TAG = "GlobalActivityTask";
    private static final boolean DEBUG = true;

    /*************************  Activities  **************************/

    private static Activity TOP_ACTIVITY;
    private static Activity BOTTOM_ACTIVITY;
    private static Activity SECOND_ACTIVITY;

    /**
     * 定义一个全局的Activity 任务栈，存储 {@link Activity} 对象 实现对Activity 栈的操作
     */
    private static ArrayList<Activity> ACTIVITY_CLASS_TASKS = new ArrayList<>();


    private static int TASKS_SIZE;

    /**
     * Recomputes the cached fields from the list: with [A, B, C] top is C, bottom is A and second
     * is B; with [A] all three are A; with an empty list all three are null.
     */
    private static void initActivtyFieds() {
        TASKS_SIZE = ACTIVITY_CLASS_TASKS.size();
        if (TASKS_SIZE > 0) {
            TOP_ACTIVITY = ACTIVITY_CLASS_TASKS.get(TASKS_SIZE - 1);
            BOTTOM_ACTIVITY = ACTIVITY_CLASS_TASKS.get(0);
            if (TASKS_SIZE >= 2) {
                SECOND_ACTIVITY = ACTIVITY_CLASS_TASKS.get(TASKS_SIZE - 2);
            } else {
                SECOND_ACTIVITY = BOTTOM_ACTIVITY;
            }
        } else {
            TOP_ACTIVITY = null;
            BOTTOM_ACTIVITY = null;
            SECOND_ACTIVITY = null;
        }
    }

    //---------- 以下为当前Activity任务栈状态 ---------------

    // 获取在任务栈顶端的Activity
    public static Activity getTopActivity() {
        // When GlobalTools returns an activity, that activity is moved to the end of the list and
        // returned. Otherwise the last list entry is returned, or null if the list is empty.
        Activity topActivity = GlobalTools.getTopActivity();
        if (topActivity != null) {
            // 如果获取到了先移除，加到末尾
            popActivity(topActivity);
            pressTopActivity(topActivity);
        } else {
            // 重新初始化所有数据
            initActivtyFieds();
            topActivity = TOP_ACTIVITY;
        }

        if (DEBUG) {
            printTasks();
        }
        return topActivity;
    }

    // 获取栈顶下面的第二个Activity
    public static Activity getSecondActivity() {
        // 重新刷新保存的状态
        initActivtyFieds();
        if (DEBUG) {
            printTasks();
        }
        return SECOND_ACTIVITY;
    }


    /**
     * 获取任务栈底的Activity
     */
    public static Activity getBottomActivity() {
        // 重新刷新保存的状态
        initActivtyFieds();
        if (DEBUG) {
            printTasks();
        }

        return BOTTOM_ACTIVITY;
    }


    /**
     * 获取 Activity 任务栈的大小
     */
    public static int getTaskSize() {
        // Also refreshes the cached size as a side effect.
        return TASKS_SIZE = ACTIVITY_CLASS_TASKS.size();
    }

    // 将Activity移到任务栈顶端
    public static void pressTopActivity(Activity calssActivity) {
        // Removing first keeps the list free of duplicates: pushing B onto [A, B, C] gives [A, C,
        // B]. After the add the list holds at least one entry, so reading index 0 cannot throw.
        TOP_ACTIVITY = calssActivity;

        // 移除该Activity
        ACTIVITY_CLASS_TASKS.remove(calssActivity);
        // 加入到末尾
        ACTIVITY_CLASS_TASKS.add(calssActivity);

        // 重新刷新保存的状态
        TASKS_SIZE = ACTIVITY_CLASS_TASKS.size();
        BOTTOM_ACTIVITY = ACTIVITY_CLASS_TASKS.get(0);

        if (TASKS_SIZE >= 2) {
            SECOND_ACTIVITY = ACTIVITY_CLASS_TASKS.get(TASKS_SIZE - 2);
        } else {
            SECOND_ACTIVITY = BOTTOM_ACTIVITY;
        }

        if (DEBUG) {
            printTasks();
        }
    }


    // 弹出当前栈顶的Activity
    public static void popTopActivity() {
        // Removes the last entry whichever activity it is; on an empty list only the cached
        // references are cleared.
        TASKS_SIZE = ACTIVITY_CLASS_TASKS.size();
        if (TASKS_SIZE > 0) {
            // 删除末尾
            ACTIVITY_CLASS_TASKS.remove(TASKS_SIZE - 1);

            // 重新刷新保存的状态
            initActivtyFieds();

        } else {
            TOP_ACTIVITY = null;
            BOTTOM_ACTIVITY = null;
            SECOND_ACTIVITY = null;
        }

        if (DEBUG) {
            printTasks();
        }
    }

    // 从任务栈中移除指定的Activity
    public static void popActivity(Activity calssActivity) {
        // 移除该Activity
        ACTIVITY_CLASS_TASKS.remove(calssActivity);

        // 重新刷新保存的状态
        initActivtyFieds();

        if (DEBUG) {
            printTasks();
        }
    }


    // 清除Activity栈，避免轻易使用，在所有的Activity销毁的时候使用较好
    public static void clearTask() {
        // Replaces the list instead of clearing it, and resets every cached field directly rather
        // than through initActivtyFieds.
        ACTIVITY_CLASS_TASKS = new ArrayList<>();
        TOP_ACTIVITY = null;
        BOTTOM_ACTIVITY = null;
        SECOND_ACTIVITY = null;
        TASKS_SIZE = 0;
    }

    //销毁所有Activity
    public static void finishAllActivity() {
        // Iterates a copy because finishing a BaseActivity calls popActivity, which edits
        // ACTIVITY_CLASS_TASKS during the loop. Activities that are already finishing are only
        // dropped from the list.
        for (Iterator<Activity> it = new ArrayList<>(ACTIVITY_CLASS_TASKS).iterator(); it.hasNext(); ) {
            Activity next = it.next();
            if (!next.isFinishing()){
                next.finish();
            }
            ACTIVITY_CLASS_TASKS.remove(next);
        }

        // 重新刷新保存的状态
        initActivtyFieds();

        if (DEBUG) {
            printTasks();
        }
    }

    public static void clearAndFinishAllActivity() {
        //销毁所有Activity
        finishAllActivity();

        //清空缓存
        clearTask();
    }


    // 打印所有任务栈
    private static void printTasks() {
        // Relies on TASKS_SIZE being current: every caller refreshes it just before this call, and
        // the list prints from the top entry down to index 0.
        if (DEBUG) {
            //顺序是由上到下显示的
            for (int i = TASKS_SIZE - 1; i >= 0; i--) {
                Log.e(TAG, "printTasks --- " + i + ": " + ACTIVITY_CLASS_TASKS.get(i));
            }
        }
    }

}
