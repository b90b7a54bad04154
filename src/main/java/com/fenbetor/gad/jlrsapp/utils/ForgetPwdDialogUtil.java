package com.fenbetor.gad.jlrsapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * 找回密码选择方式页面：与修改手机号相同的选择（用户信息 / 人脸识别 / 取消），
 * 未传监听时分别进入找回密码、人脸重置密码；只传页面时直接弹出
 */
public class ForgetPwdDialogUtil {

    public static Dialog getForgetPwdDialog(Activity context) {
        Dialog dialog = getForgetPwdDialog(context, null, null, null);
        dialog.show();
        return dialog;
    }

    public static Dialog getForgetPwdDialog(Activity context, View.OnClickListener infoOnclickListener,
                                            View.OnClickListener faceOnclickListener, View.OnClickListener cancelOnclickListener) {
        return ChangePhoneDialogUtil.getChangePhoneDialog(context, infoOnclickListener, faceOnclickListener, cancelOnclickListener);
    }
}
