/*
 * Shows a modal privacy-policy consent dialog whose text contains a red, tappable span, and
 * reports taps on that span and on the two buttons to a listener the caller supplies. The dialog
 * built by showDialog is kept in a static field that the button handlers, the back-key listener
 * and hideDialog all read, so they act on whichever dialog was created last. Touching outside the
 * dialog does not close it; pressing back dismisses it and ends the process.
 */
package com.dorleren.baseandroiddevlibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorleren.baseandroiddevlibrary.R;

public class ProtocolDialog {

    /**
     * Most recently created dialog; each showDialog call overwrites it, and nothing in this class
     * clears it.
     */
    public static AlertDialog dialog;

    // 确定提示框消失时回调接口
    public static interface MyDialogOnClickListener {

        void onClickRight();
        void onClickLeft();
        /**
         * Called when the coloured span in the text is tapped; the dialog stays open.
         */
        void onClickYSZC();

    }

    public static void showDialog(Context context, final MyDialogOnClickListener myOnClickListener) {
        View view = View.inflate(context, R.layout.protocol_dialog, null);
        TextView content = (TextView)view. findViewById(R.id.tv_protocol_content);
        String text = "      欢迎您使用“吉林智慧人社”APP，为了更好的保障您的个人权益，请务必审慎阅读《隐私政策》内的所有条款。\n" +
                "      尤其是对您个人信息的收集、保存、使用等规则条款;加粗进行标识的重要条款。\n" +
                "      如您已阅读并同意以上协议的全部内容，请点击“同意”开始使用我们的产品和服务:如您点击“暂不使用”将退出应用。";
        // The span offsets 44 and 50 below are fixed character indexes into text, so editing the
        // wording before them changes which characters are clickable and coloured.
        SpannableString spannableString = new SpannableString(text);

        // 设置span
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (myOnClickListener != null) {
                    myOnClickListener.onClickYSZC();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, 44, 50, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_D32E32)), 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(spannableString);

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        TextView btn_left = (TextView) view.findViewById(R.id.tv_cancel);
        TextView btn_right = (TextView) view.findViewById(R.id.tv_confirm);

        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.DialogStyle);

        // 左边按钮事件
        btn_left.setOnClickListener(v -> {
            // Reads the static field at click time, so it dismisses the latest dialog before
            // notifying the listener.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (myOnClickListener != null) {
                myOnClickListener.onClickLeft();
            }
        });
        // 右边按钮事件
        btn_right.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (myOnClickListener != null) {
                myOnClickListener.onClickRight();
            }
        });

        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnKeyListener(onKeyListener);
    }

    /**
     * On ACTION_DOWN of the back key it dismisses the dialog and calls System.exit(0), ending the
     * whole process; other keys fall through because it returns false.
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
     * hide() only makes the dialog invisible; it stays attached and can be shown again.
     */
    public static void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }


}
