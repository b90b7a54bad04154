/*
 * Static helpers that build and show AlertDialogs: tip dialogs with a fixed title and an OK
 * button, an OK/Cancel variant, and a dialog wrapping a caller-supplied view. The shorter
 * showTipDialog overloads forward to the five-argument one with fixed cancelable and dismiss
 * flags.
 */
package com.fenbetor.gad.jlrsapp.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogUtils {
    /**
     * Cannot be cancelled with back or an outside touch, and tapping OK closes it.
     */
    public static void showTipDialog(Context context, String content) {
        showTipDialog(context, content, false, true, null);
    }

    /**
     * flagDissmiss decides whether the OK handler closes the dialog itself after running the
     * caller's listener, which may be null.
     */
    public static void showTipDialog(Context context, String content, boolean cancelable, boolean flagDissmiss, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(content).setTitle("提示")
                .setPositiveButton("确定", (dialog, which) -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(dialog, which);
                    }
                    // cancel runs before dismiss, so any cancel listener attached to the dialog
                    // still fires.
                    if (flagDissmiss) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(cancelable);
        builder.create().show();
    }

    /**
     * Cancelable, but the OK handler does not close the dialog itself; the caller's listener
     * receives the dialog and can close it.
     */
    public static void showTipDialog(Context context, String content, DialogInterface.OnClickListener onClickListener) {
        showTipDialog(context, content, true, false, onClickListener);
    }

    /**
     * Either listener may be null; both are passed straight to the builder for their buttons.
     */
    public static void showTipDialog(Context context, String content, DialogInterface.OnClickListener onClickListener1, DialogInterface.OnClickListener onClickListener2) {
        new AlertDialog.Builder(context)
                .setMessage(content).setTitle("提示")
                .setPositiveButton("确定", onClickListener1)
                .setNegativeButton("取消", onClickListener2)
                .create().show();
    }

    public static boolean showNoticeDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        boolean isShow = false;
        return isShow;
    }

    public static boolean showNoticeDialog(Context context) {
        boolean isShow = false;
        return isShow;
    }

    /**
     * Returns the shown dialog so the caller can dismiss it later; back and outside taps also
     * close it.
     */
    public static AlertDialog showDialog(Context context, View view){
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
}
