/*
 * Holds the outcome of a liveness and face-comparison check in static fields and hands it back to
 * the calling activity. The setters fill the fields, then setBackIntent packs the message, motion
 * flag, match flag and photo path into an Intent and sets it as the activity's result with code
 * 10000. Because the state is static, every caller shares one copy. reSet restores the result
 * defaults and deletes the saved photo file, but leaves certno, name, isOnlyCheck and the path
 * string unchanged.
 */
package com.sensetime.liveness.silent;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class OnMotionCallBack {

    public static final int BACK_RESULTCODE = 10000;
    public static final String MSG = "msg";
    public static final String ISMOTION = "ismotion";
    public static final String ISMATCH = "ismatch";
    public static final String IMAGE_URL = "IMAGE_URL";

    /**
     * Plain public fields with no accessors, and reSet does not clear them, so values persist
     * across checks until overwritten.
     */
    public static String certno = "";
    public static String name = "";
    private static boolean isOnlyCheck;
    private static String msg = "";
    private static boolean isMotion; // 是否活体动作
    private static boolean ismatch; //是否比对通过
    private static String score = "0";  // 相似值

    private static String code = "0";

    private static String photoFilePath = "";

    public static void setIsOnlyCheck(boolean only) {
        isOnlyCheck = only;
    }

    public static boolean getIsOnlyCheck() {
        return isOnlyCheck;
    }

    public static String getMsg() {
        return msg;
    }

    public static void setMsg(String msg) {
        OnMotionCallBack.msg = msg;
    }

    public static boolean isIsMotion() {
        return isMotion;
    }

    public static void setIsMotion(boolean isMotion) {
        OnMotionCallBack.isMotion = isMotion;
    }

    public static boolean isIsmatch() {
        return ismatch;
    }

    public static void setIsmatch(boolean ismatch) {
        OnMotionCallBack.ismatch = ismatch;
    }

    public static String getScore() {
        return score;
    }

    public static void setScore(String score) {
        OnMotionCallBack.score = score;
    }

    public static String getCode() {
        return code;
    }

    public static void setCode(String code) {
        OnMotionCallBack.code = code;
    }

    public static String getPhotoFilePath() {
        return photoFilePath;
    }

    public static void setPhotoFilePath(String photoFilePath) {
        OnMotionCallBack.photoFilePath = photoFilePath;
    }

    /**
     * Score and code are not placed in the Intent, so they are readable only through their
     * getters.
     */
    public static Intent setBackIntent(Activity activity) {
           Intent intent = new Intent();
        intent.putExtra(OnMotionCallBack.MSG,msg);
        intent.putExtra(OnMotionCallBack.ISMOTION,isMotion);
        intent.putExtra(OnMotionCallBack.ISMATCH,ismatch);
        intent.putExtra(OnMotionCallBack.IMAGE_URL,photoFilePath);
        // setResult only records the result; the activity must still finish for the caller to
        // receive it.
        activity.setResult(BACK_RESULTCODE,intent);
        return  intent;
    }

    public static void reSet() {

        msg = "";
        isMotion = false; // 是否活体动作
        ismatch = false; //是否比对通过
        score = "0";  // 相似值
        code = "0";

        // Deletes the photo from the last check if it exists; photoFilePath itself keeps its old
        // value.
        File file = new File(getPhotoFilePath());
        if (file.exists()) {
            file.delete();
        }
    }

    public static int getBackResultcode() {

        return OnMotionCallBack.BACK_RESULTCODE;
    }

}
