// Stand-in for the XPopup library (not served by Maven): the confirm popup, an AlertDialog with
// a title, a message, a confirm button and (unless hidden) a cancel button.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {

    private final AlertDialog dialog;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, final OnConfirmListener confirmListener,
                            final OnCancelListener cancelListener, boolean isHideCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirmBtnText == null ? "确定" : confirmBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                });
        if (!isHideCancel) {
            builder.setNegativeButton(cancelBtnText == null ? "取消" : cancelBtnText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            });
        }
        dialog = builder.create();
    }

    public ConfirmPopupView show() {
        dialog.show();
        return this;
    }
}
