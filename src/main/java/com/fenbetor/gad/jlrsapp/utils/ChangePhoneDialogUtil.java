/*
 * Builds a dialog anchored to the bottom of the screen, offering two ways to change the phone
 * number plus a cancel row. Each row dismisses the dialog first and then runs the caller's
 * listener. When that listener is null, the first two rows open a default activity instead. The
 * dialog is returned without being shown, so callers must call show() themselves.
 */
package com.fenbetor.gad.jlrsapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.ui.activity.ForgetPwdCheckActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.ResetPwdByManActivity;

/**
 * 修改手机号选择方式页面
 */

public class ChangePhoneDialogUtil {


    /**
     * With all listeners null, the first two rows open ForgetPwdCheckActivity and
     * ResetPwdByManActivity, and cancel only closes the dialog.
     */
    public static Dialog getChangePhoneDialog(Activity context) {
        return getChangePhoneDialog(context, null, null, null);
    }

    public static Dialog getChangePhoneDialog(final Activity context, final View.OnClickListener infoOnclickListener, final View.OnClickListener faceOnclickListener, final View.OnClickListener cancelOnclickListener) {
        // Inflating with a null parent ignores the layout params of the XML root, which is why the
        // width is set on the window below.
        final Dialog changePhoneDialog = new Dialog(context, R.style.store_dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_phone, null);

        view.findViewById(R.id.tv_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before starting the activity keeps the dialog from staying over the
                // next screen.
                changePhoneDialog.dismiss();
                if (infoOnclickListener != null) {
                    infoOnclickListener.onClick(v);
                } else {
                    context.startActivity(new Intent(context, ForgetPwdCheckActivity.class));
                }
            }
        });
        view.findViewById(R.id.tv_user_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhoneDialog.dismiss();
                if (faceOnclickListener != null) {
                    faceOnclickListener.onClick(v);
                } else {
                    context.startActivity(new Intent(context, ResetPwdByManActivity.class));
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhoneDialog.dismiss();
                if (cancelOnclickListener != null) {
                    cancelOnclickListener.onClick(v);
                }
            }
        });

        // Back and outside taps close the dialog without running any of the listeners.
        changePhoneDialog.setCancelable(true);
        changePhoneDialog.setCanceledOnTouchOutside(true);
        changePhoneDialog.setContentView(view);

        Window dialogWindow = changePhoneDialog.getWindow();
        // Attributes are applied only when the dialog has a window; a MATCH_PARENT width makes the
        // bottom sheet span the screen.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.popupWindowAnim); // 添加动画
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            dialogWindow.setAttributes(lp);
        }
        return changePhoneDialog;
    }
}
