/*
 * Base for the app's activities: it keeps ActivityCollector and GlobalActivityTask in step with
 * the lifecycle and funnels key presses into an optional OnKeyDownCallBack that a subclass
 * assigns. onResume registers the activity in both. onPause drops it from ActivityCollector only
 * and records its class in BaseConfig.CLASS_LAST_ACTIVITY. finish or onDestroy drop it from
 * GlobalActivityTask. Menu and Home, and also Back when no previous activity was recorded, end
 * with ActivityCollector.finishAll.
 */
package com.brisaria.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.brisaria.autolayout.AutoLayoutActivity;

public abstract class BaseActivity extends AutoLayoutActivity {

    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers an activity destroyed without finish having been called; removing an entry that
        // is already gone leaves both lists unchanged.
        ActivityCollector.removeActivity(this);
        GlobalActivityTask.popActivity(this);
    }

    /************************  捕获按键 ********************************/

    // 捕获按键事件
    public interface OnKeyDownCallBack {
        void onKeyDown_Top(int keyCode, KeyEvent event);

        void onKeyDown_Home(int keyCode, KeyEvent event);

        void onKeyDown_Back(int keyCode, KeyEvent event);

        void onKeyDown_Menu(int keyCode, KeyEvent event);

        void onKeyDown_Button(int keyCode, KeyEvent event);
    }

    /**
     * Null until a subclass assigns it; every hook call in onKeyDown and in the home receiver
     * checks for null first.
     */
    public OnKeyDownCallBack onKeyDownCallBack;

    /**
     * 系统按键监听：home键，长按home键
     */
    protected BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                // For a Home press, a key-down event is built so the callback gets the same
                // arguments it would get from onKeyDown, and then every registered activity is
                // finished. The recent-apps reason skips the callback, and any other reason or
                // action is ignored.
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    // 点击home键
                    KeyEvent keyEvent = new KeyEvent(0, KeyEvent.KEYCODE_HOME);
                    if (BaseActivity.this.onKeyDownCallBack != null) {
                        BaseActivity.this.onKeyDownCallBack.onKeyDown_Home(KeyEvent.KEYCODE_HOME, keyEvent);
                    }
                    ActivityCollector.finishAll();
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    // 长按home键
                    ActivityCollector.finishAll();
                }
            }
        }
    };

    /**
     * 1.系统按键监听：Back键<br>
     * 2.系统按键监听：Menu键<br>
     * 3.系统按键监听：Home键<br>
     * 4.所有按键都回调 onKeyDown_Button
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks run in a fixed order for every key: onKeyDown_Top first, then the hook for Menu,
        // Home or Back, and onKeyDown_Button last.
        if (onKeyDownCallBack != null) {
            onKeyDownCallBack.onKeyDown_Top(keyCode, event);
        }

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (onKeyDownCallBack != null) {
                onKeyDownCallBack.onKeyDown_Menu(keyCode, event);
            }
            // finishAll reaches only activities still in ActivityCollector, meaning resumed ones
            // not yet paused, so this activity is finished along with them.
            ActivityCollector.finishAll();
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (onKeyDownCallBack != null) {
                onKeyDownCallBack.onKeyDown_Home(keyCode, event);
            }
            ActivityCollector.finishAll();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果没有记录上一个activity，点击back键后结束所有Activity
            if (BaseConfig.CLASS_LAST_ACTIVITY == null) {
                if (onKeyDownCallBack != null) {
                    onKeyDownCallBack.onKeyDown_Back(keyCode, event);
                }
                ActivityCollector.finishAll();
            } else {
                // 如果记录了上一个activity，后续操作具体在onKeyDownCallBack中实现
                if (onKeyDownCallBack != null) {
                    onKeyDownCallBack.onKeyDown_Back(keyCode, event);
                }
            }
        }

        // 所有按键都回调 onKeyDown_Button
        if (onKeyDownCallBack != null) {
            onKeyDownCallBack.onKeyDown_Button(keyCode, event);
        }

        // Menu, Home and Back are handled above; other keys, and Back that no callback takes,
        // keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_HOME || (keyCode == KeyEvent.KEYCODE_BACK
                && (BaseConfig.CLASS_LAST_ACTIVITY == null || onKeyDownCallBack != null))) {
            // For example, Back with a recorded previous activity and no callback falls through to
            // super.onKeyDown, while the same Back with a callback set is consumed here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***************************************** 捕获Activity栈 **********************************************/
    @Override
    protected void onResume() {
        // pressTopActivity moves an entry that is already present to the top instead of adding a
        // second one.
        ActivityCollector.addActivity(BaseActivity.this);
        GlobalActivityTask.pressTopActivity(this);
        Log.e(TAG, this.getClass().getSimpleName() + "添加");
        super.onResume();
    }

    @Override
    protected void onPause() {
        ActivityCollector.removeActivity(BaseActivity.this);
        // Records this class on leaving the foreground; onKeyDown later reads it to decide whether
        // Back finishes everything.
        BaseConfig.CLASS_LAST_ACTIVITY = this.getClass();
        Log.e(TAG, this.getClass().getSimpleName() + "销毁");
        super.onPause();
    }

    @Override
    public void finish() {
        // Popped before the activity is actually destroyed, so stack queries made right after
        // finish no longer see it.
        GlobalActivityTask.popActivity(this);
        super.finish();
    }

}
