/*
 * Implements ButterKnife's Unbinder for ForgetUsernameActivity. The constructor looks up each
 * required view under the source view, casts it and assigns it to the matching activity field. It
 * wraps clicks on the two buttons in DebouncingOnClickListener and forwards them to
 * target.onClick. unbind reverses this: it nulls the fields and removes both listeners, and a
 * second call throws.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

public class ForgetUsernameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ForgetUsernameActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two buttons.
   */
  private View forgetUsernameButtonView;
  private View getForgetCodeButtonView;

  public ForgetUsernameActivity_ViewBinding(ForgetUsernameActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetUsernameActivity_ViewBinding(final ForgetUsernameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of the wrong type; the quoted text names the
    // field in that error.
    target.etForgetName = Utils.findRequiredViewAsType(source, R.id.et_forget_username_name, "field 'etForgetName'", ClearEditText.class);
    target.etForgetIdCard = Utils.findRequiredViewAsType(source, R.id.et_forget_username_idcard, "field 'etForgetIdCard'", ClearEditText.class);
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_username_phone, "field 'etForgetPhone'", ClearEditText.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_username_code, "field 'etForgetCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_username, "field 'btnForgetUsername' and method 'onClick'");
    target.btnForgetUsername = Utils.castView(view, R.id.btn_forget_username, "field 'btnForgetUsername'", Button.class);
    forgetUsernameButtonView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so one double tap
    // triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_forget_username_code, "field 'btnGetForgetCode' and method 'onClick'");
    target.btnGetForgetCode = Utils.castView(view, R.id.btn_get_forget_username_code, "field 'btnGetForgetCode'", Button.class);
    getForgetCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginname = Utils.findRequiredViewAsType(source, R.id.tv_get_loginname, "field 'tvLoginname'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetUsernameActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetName = null;
    target.etForgetIdCard = null;
    target.etForgetPhone = null;
    target.etForgetCode = null;
    target.btnForgetUsername = null;
    target.btnGetForgetCode = null;
    target.tvLoginname = null;

    // Removing the listeners stops a late click from reaching an activity whose fields are already
    // null.
    forgetUsernameButtonView.setOnClickListener(null);
    forgetUsernameButtonView = null;
    getForgetCodeButtonView.setOnClickListener(null);
    getForgetCodeButtonView = null;
  }
}
