package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

/**
 * Binding of PhoneMoneyShowActivity's @BindView fields and @OnClick method, in the form
 * ButterKnife's processor generates.
 */
public class PhoneMoneyShowActivity_ViewBinding implements Unbinder {
  private PhoneMoneyShowActivity target;

  private View btnModifyPhoneMoneyPwdView;

  public PhoneMoneyShowActivity_ViewBinding(PhoneMoneyShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneMoneyShowActivity_ViewBinding(final PhoneMoneyShowActivity target, View source) {
    this.target = target;

    View view;
    target.swFingerprintVerification = Utils.findRequiredViewAsType(source, R.id.sw_fingerprint_verification, "field 'swFingerprintVerification'", Switch.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_phone_money_pwd, "method 'onClick'");
    btnModifyPhoneMoneyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneMoneyShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swFingerprintVerification = null;
    target.tvUsername = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    btnModifyPhoneMoneyPwdView.setOnClickListener(null);
    btnModifyPhoneMoneyPwdView = null;
  }
}
