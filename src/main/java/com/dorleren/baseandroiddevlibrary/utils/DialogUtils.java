/*
 * Shows the app's alert, progress and download dialogs from static methods, keeping the latest
 * alert in dialog, the latest progress or download dialog in progressDialog, and the last context
 * passed in sContext. Each progress and download method first tries to dismiss any progressDialog
 * still showing, and DismissProgressDialog does nothing once that context's Activity is finishing.
 * Alert dialogs cannot be cancelled by touch and share a back-key listener that ends the process;
 * their buttons dismiss their own dialog and then call the listener.
 */
package com.dorleren.baseandroiddevlibrary.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorleren.baseandroiddevlibrary.R;

public class DialogUtils {



    /**
     * Most recent alert from showDialog, showForceDialog or showConfirmDialog; the back-key
     * listener and hideDialog act on it.
     */
    public static AlertDialog dialog;


    /**
     * Must be an Activity: DismissProgressDialog casts it, so a plain Context here makes that cast
     * throw.
     */
    private static Context sContext;

    /**
     * Latest progress or download dialog; each show call replaces it rather than reusing it.
     */
    public static Dialog progressDialog;

    // 确定提示框消失时回调接口
    public static interface MyDialogOnClickListener {

        void onClickCenter();

        void onClickRight();

        void onClickLeft();

    }

    /**
     * Builds a two-button alert from the given texts; the left and right buttons call onClickLeft
     * and onClickRight, and onClickCenter is never called here.
     */
    public static void showDialog(Context context,String title, String msg,String tvLeft,String tvRight,final MyDialogOnClickListener myOnClickListener) {
        sContext=context;
        View view = View.inflate(context, R.layout.dailog, null);
        TextView tv_title = view.findViewById(R.id.dialog_title);
        TextView tv_msg = view.findViewById(R.id.dialog_message);
        TextView btn_left = (TextView) view.findViewById(R.id.dialog_left_btn);
        TextView btn_right = (TextView) view.findViewById(R.id.dialog_right_btn);
        tv_title.setText(title);
        tv_msg.setText(msg);
        btn_left.setText(tvLeft);
        btn_right.setText(tvRight);
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.DialogStyle);

        // One-slot holder filled after create(), so each button dismisses the dialog from this
        // call even if a later call has replaced the static field.
        final AlertDialog[] shown = new AlertDialog[1];
        // 左边按钮事件
        btn_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shown[0] != null) {
                    shown[0].dismiss();
                }
                if (myOnClickListener != null) {
                    myOnClickListener.onClickLeft();
                }
            }
        });
        // 右边按钮事件
        btn_right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shown[0] != null) {
                    shown[0].dismiss();
                }
                if (myOnClickListener != null) {
                    myOnClickListener.onClickRight();
                }
            }
        });

        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        // Filled before show(), so a click cannot find the slot empty.
        shown[0] = dialog;
        dialog.setCancelable(false);
        dialog.show();
        //设置返回键监听
        dialog.setOnKeyListener(onKeyListener);
    }

    /**
     * On ACTION_DOWN of the back key it dismisses the alert held in the static field and exits the
     * process with System.exit(0); returning false leaves every key unconsumed.
     */
    private static DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {

        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                dialog.dismiss();
                System.exit(0);
            }
            return false;
        }
    };

    /**
     * hide() keeps the dialog attached, unlike dismiss().
     */
    public static void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * Shows a non-cancellable loading dialog that keeps the layout's default text.
     */
    public static Dialog showProgressDialog(Context context) {
        DismissProgressDialog();
        sContext=context;
        progressDialog = new Dialog(context, R.style.DialogStyle);

        View dialogLoading = View.inflate(context, R.layout.progress_dialog, null);

        ImageView ivLoading = (ImageView) dialogLoading
                .findViewById(R.id.iv_loading);

        // The ImageView's drawable must be an AnimationDrawable or this cast throws; start() runs
        // its frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();

        // Back and outside taps cannot close it; only DismissProgressDialog or the next show call
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(dialogLoading);
        progressDialog.show();
        return progressDialog;
    }
    /**
     * Same as the version without a message, but puts msg in tv_progress_dialog; a null msg shows
     * empty text.
     */
    public static Dialog showProgressDialog(Context context , String msg) {
        DismissProgressDialog();
        sContext=context;
        progressDialog = new Dialog(context, R.style.DialogStyle);

        View dialogLoading = View.inflate(context, R.layout.progress_dialog, null);
        ((TextView)dialogLoading.findViewById(R.id.tv_progress_dialog)).setText(msg);
        ImageView ivLoading = (ImageView) dialogLoading
                .findViewById(R.id.iv_loading);

        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();

        progressDialog.setCancelable(false);
        progressDialog.setContentView(dialogLoading);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Like the one-message overload, but showime sets whether back can cancel it, and it closes
     * itself with a toast after 10 seconds if it is still up.
     */
    public static Dialog showProgressDialog(Context context , String msg,boolean showime) {
        DismissProgressDialog();
        sContext=context;
        progressDialog = new Dialog(context, R.style.DialogStyle);

        View dialogLoading = View.inflate(context, R.layout.progress_dialog, null);
        ((TextView)dialogLoading.findViewById(R.id.tv_progress_dialog)).setText(msg);
        ImageView ivLoading = (ImageView) dialogLoading
                .findViewById(R.id.iv_loading);

        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();

        progressDialog.setCancelable(showime);
        progressDialog.setContentView(dialogLoading);
        progressDialog.show();
        if (context != null) {
            // After 10000 ms it dismisses this dialog and shows the toast only if this dialog is
            // still the current one and still showing. new Handler()
            // needs a Looper on the calling thread.
            final Dialog current = progressDialog;
            new Handler().postDelayed(() -> {
                if (current == progressDialog && current.isShowing()) {
                    DismissProgressDialog();
                    ToastUtils.showShortToast("网络繁忙，请稍后重试");
                }
            }, 10000);
        }
        // Returns the new dialog even if the timeout dismisses it later.
        return progressDialog;
    }

    public static void hideProgressDialog() {
        DismissProgressDialog();
    }

    /**
     * Does nothing while the stored Activity is finishing, or when there is no context or no
     * showing dialog; hideProgressDialog is just another name for this.
     */
    public static void DismissProgressDialog() {
        if(sContext!=null && !((Activity) sContext).isFinishing()){
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Null title and content keep the layout's own texts.
     */
    public static ProgressBar showDialogDownload(Context context) {
        return showDialogDownload(context, null, null);
    }

    public static ProgressBar showDialogDownloadApk(Context context) {
        return showDialogDownloadApk(context, null, null);
    }

    /**
     * Sets sContext before dismissing, so the finishing check uses the new context rather than the
     * one that showed the old dialog; this download dialog can be cancelled.
     */
    public static ProgressBar showDialogDownload(Context context, String title, String content) {
        sContext=context;
        DismissProgressDialog();
        progressDialog = new Dialog(context, R.style.DialogStyle);

        View contentView = View.inflate(context, R.layout.progressbar_dialog_download, null);
        // Blank or whitespace-only text also keeps the layout's default.
        if ((title != null) && (!"".equals(title.trim()))) {
            ((TextView) contentView.findViewById(R.id.title)).setText(title);
        }
        if ((content != null) && (!"".equals(content.trim()))) {
            ((TextView) contentView.findViewById(R.id.message)).setText(content);
        }

        // Returned so the caller can drive the download progress; the dialog itself is reachable
        // only through progressDialog.
        ProgressBar progressBar = (ProgressBar) contentView.findViewById(R.id.pb_download);

        progressDialog.setContentView(contentView);
        progressDialog.setCancelable(true);
        progressDialog.show();
        return progressBar;
    }

    /**
     * Same as showDialogDownload except that back cannot cancel it.
     */
    public static ProgressBar showDialogDownloadApk(Context context, String title, String content) {
        sContext=context;
        DismissProgressDialog();
        progressDialog = new Dialog(context, R.style.DialogStyle);
        View contentView = View.inflate(context, R.layout.progressbar_dialog_download, null);
        if ((title != null) && (!"".equals(title.trim()))) {
            ((TextView) contentView.findViewById(R.id.title)).setText(title);
        }
        if ((content != null) && (!"".equals(content.trim()))) {
            ((TextView) contentView.findViewById(R.id.message)).setText(content);
        }

        ProgressBar progressBar = (ProgressBar) contentView.findViewById(R.id.pb_download);

        progressDialog.setContentView(contentView);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressBar;
    }

    /**
     * Single-button alert from the force_dialog layout; the button calls onClickCenter only.
     */
    public static void showForceDialog(Context context, String title, String msg, String tvCenter, final MyDialogOnClickListener myOnClickListener) {
        sContext=context;
        View view = View.inflate(context, R.layout.force_dialog, null);
        TextView tv_title = view.findViewById(R.id.dialog_title);
        TextView tv_message = view.findViewById(R.id.dialog_message);
        TextView btn_center = (TextView) view.findViewById(R.id.dialog_center_btn);
        tv_title.setText(title);
        tv_message.setText(msg);
        btn_center.setText(tvCenter);
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.DialogStyle);
        final AlertDialog[] shown = new AlertDialog[1];
        // 中间按钮事件
        btn_center.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shown[0] != null) {
                    shown[0].dismiss();
                }
                if (myOnClickListener != null) {
                    myOnClickListener.onClickCenter();
                }
            }
        });

        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        shown[0] = dialog;
        dialog.setCancelable(false);
        dialog.show();
        //设置返回键监听
        dialog.setOnKeyListener(onKeyListener);
    }



    /**
     * Builds exactly the same dialog as showForceDialog.
     */
    public static void showConfirmDialog(Context context, String title, String msg, String tvCenter, final MyDialogOnClickListener myOnClickListener) {
        sContext=context;
        View view = View.inflate(context, R.layout.force_dialog, null);
        TextView tv_title = view.findViewById(R.id.dialog_title);
        TextView tv_message = view.findViewById(R.id.dialog_message);
        TextView btn_center = (TextView) view.findViewById(R.id.dialog_center_btn);
        tv_title.setText(title);
        tv_message.setText(msg);
        btn_center.setText(tvCenter);
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.DialogStyle);
        final AlertDialog[] shown = new AlertDialog[1];
        // 中间按钮事件
        btn_center.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (shown[0] != null) {
                    shown[0].dismiss();
                }
                if (myOnClickListener != null) {
                    myOnClickListener.onClickCenter();
                }
            }
        });

        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        shown[0] = dialog;
        dialog.setCancelable(false);
        dialog.show();
        //设置返回键监听
        dialog.setOnKeyListener(onKeyListener);
    }

}
