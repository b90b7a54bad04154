/*
 * Binds the password-change screen's views to the activity's fields and routes the modify button's
 * clicks to setBtn_modify, then undoes both on unbind. The constructor looks up each view by id in
 * the source view and casts it to the field's type, so a missing view or a wrong type fails during
 * binding. unbind may run only once.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ylz.safemodule.widget.keyboard.SecurityEditText;
import com.fenbetor.gad.jlrsapp.R;

public class ModifyLoginPasswordActivity_ViewBinding implements Unbinder {
    private ModifyLoginPasswordActivity target;
    private View btnModifyView;

    /**
     * Binds against the window's decor view, so the activity's content must already be set when
     * this runs.
     */
    public ModifyLoginPasswordActivity_ViewBinding(ModifyLoginPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyLoginPasswordActivity_ViewBinding(final ModifyLoginPasswordActivity target, View source) {
        this.target = target;

        target.old_pw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'old_pw'", SecurityEditText.class);
        target.new_pw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'new_pw'", SecurityEditText.class);
        target.new_again = Utils.findRequiredViewAsType(source, R.id.et_new_again, "field 'new_again'", SecurityEditText.class);
        // The button is fetched as a plain View and cast separately because the same View is kept
        // in btnModifyView so its listener can be removed later.
        View view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btn_modify' and method 'setBtn_modify'");
        target.btn_modify = Utils.castView(view, R.id.btn_modify, "field 'btn_modify'", Button.class);
        btnModifyView = view;
        // Butter Knife's debouncing listener drops further clicks that arrive in quick succession,
        // so a fast double tap reaches setBtn_modify only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtn_modify();
            }
        });
        target.llForceModifyPassword = Utils.findRequiredViewAsType(source, R.id.ll_force_modify_password, "field 'llForceModifyPassword'", LinearLayout.class);
        target.etIdCardModifyPassword = Utils.findRequiredViewAsType(source, R.id.et_id_card_modify_password, "field 'etIdCardModifyPassword'", EditText.class);
        target.etSocialNumModifyPassword = Utils.findRequiredViewAsType(source, R.id.et_social_num_modify_password, "field 'etSocialNumModifyPassword'", EditText.class);
        target.rlOldPwModifyPassword = Utils.findRequiredViewAsType(source, R.id.rl_old_pw_modify_password, "field 'rlOldPwModifyPassword'", RelativeLayout.class);
        target.tvTipModifyPassword = Utils.findRequiredViewAsType(source, R.id.tv_tip_modify_password, "field 'tvTipModifyPassword'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyLoginPasswordActivity target = this.target;
        // The null target doubles as the already-unbound flag, so a second call throws instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.old_pw = null;
        target.new_pw = null;
        target.new_again = null;
        target.btn_modify = null;
        target.llForceModifyPassword = null;
        target.etIdCardModifyPassword = null;
        target.etSocialNumModifyPassword = null;
        target.rlOldPwModifyPassword = null;
        target.tvTipModifyPassword = null;

        // The anonymous listener captures target, so it is detached to stop the button view from
        // keeping the activity reachable.
        btnModifyView.setOnClickListener(null);
        btnModifyView = null;
    }
}
