/*
 * Binds ResetPwdByManActivity's four view fields by id from a root view and clears them on unbind;
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.ylz.safemodule.widget.keyboard.SecurityEditText;
import com.fenbetor.gad.jlrsapp.R;

public class ResetPwdByManActivity_ViewBinding implements Unbinder {
    private ResetPwdByManActivity target;

    public ResetPwdByManActivity_ViewBinding(ResetPwdByManActivity target) {
        // With only an activity, its window's decor view is used as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPwdByManActivity_ViewBinding(ResetPwdByManActivity target, View source) {
        this.target = target;

        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", ClearEditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", SecurityEditText.class);
        target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", SecurityEditText.class);
        target.btnToAuth = Utils.findRequiredViewAsType(source, R.id.btn_to_auth, "field 'btnToAuth'", Button.class);
    }

    @Override
    public void unbind() {
        ResetPwdByManActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_account = null;
        target.et_password = null;
        target.et_password_confirm = null;
        target.btnToAuth = null;
    }
}
