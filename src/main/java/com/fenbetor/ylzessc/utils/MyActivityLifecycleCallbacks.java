/*
 * Tracks live activities in creation order so that other code can find the current activity or
 * finish them all. Created activities are appended to the list and destroyed ones are removed,
 * while the other lifecycle callbacks only log. The SDK's ESSCMainActivity is also logged at error
 * level when it is created and when it is destroyed.
 */
package com.fenbetor.ylzessc.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;

import java.util.LinkedList;

public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "MyActivityLifecycle";
    /**
     * Ordered by creation, not by which activity is in front; the last element is the newest
     * activity not yet destroyed.
     */
    LinkedList<Activity> activityLinkedList = new LinkedList<>();

    public MyActivityLifecycleCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: " + activity.getLocalClassName());
        Log.d(TAG, "Pid: " + android.os.Process.myPid());

        //将 新创建的activity 添加到集合
        activityLinkedList.add(activity);
        if (activity instanceof ESSCMainActivity) {
            Log.e(TAG, "=========>>>>> 打开 ESSCMainActivity");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(TAG, "onActivityStarted: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        //已经从所有看得见的情况下消失
        Log.d(TAG, "onActivityStopped: " + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //从list去除该页面
        Log.d(TAG, "onActivityDestroyed: " + activity.getLocalClassName());

        if (activity instanceof ESSCMainActivity) {
            Log.e(TAG, "=========>>>>> 关闭 ESSCMainActivity");
        }
        // Removes the first entry equal to this activity; an activity that was never added leaves
        // the list unchanged.
        activityLinkedList.remove(activity);
    }

    public void showList() {
        for (Activity activity : activityLinkedList) {
            Log.e(TAG, "showList: " + activity.getLocalClassName());
        }
    }

    /**
     * 关闭所有已记录的页面
     */
    public void exitAppList() {
        for (Activity activity : activityLinkedList) {
            // finish does not touch the list; each entry leaves it only when its
            // onActivityDestroyed callback runs later.
            activity.finish();
        }
    }

    public Activity getCurActivity() {
        // Gives the most recently created activity that has not been destroyed; on an empty list
        // LinkedList.getLast throws NoSuchElementException.
        return activityLinkedList.getLast();
    }

}
