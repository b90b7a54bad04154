package com.fenbetor.gad.jlrsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;
import com.ylz.safemodule.widget.keyboard.SecurityEditText;

/**
 * Binding for the activity_login layout: account, password and the click listeners of the login,
 * keep-password and forgot-password controls.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityLogin;

  @NonNull
  public final Button btnActivityLogin;

  @NonNull
  public final Button btnActivityLoginFace;

  @NonNull
  public final Button btnActivityLoginSocial;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ClearEditText etAccountActivityLogin;

  @NonNull
  public final SecurityEditText etPasswordActivityLogin;

  @NonNull
  public final ImageView ivKeepPwd;

  @NonNull
  public final CheckBox ivShowPwd;

  @NonNull
  public final LinearLayout llKeepPwdActivityLogin;

  @NonNull
  public final TextView tvYszc;

  @Bindable
  protected String mPassword;

  @Bindable
  protected String mAccount;

  @Bindable
  protected View.OnClickListener mLoginOnClick;

  @Bindable
  protected View.OnClickListener mForgetPwdOnClick;

  @Bindable
  protected View.OnClickListener mKeepPwdOnClick;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityLogin, Button btnActivityLogin, Button btnActivityLoginFace,
      Button btnActivityLoginSocial, CheckBox cbAgree, ClearEditText etAccountActivityLogin,
      SecurityEditText etPasswordActivityLogin, ImageView ivKeepPwd, CheckBox ivShowPwd,
      LinearLayout llKeepPwdActivityLogin, TextView tvYszc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLogin = activityLogin;
    this.btnActivityLogin = btnActivityLogin;
    this.btnActivityLoginFace = btnActivityLoginFace;
    this.btnActivityLoginSocial = btnActivityLoginSocial;
    this.cbAgree = cbAgree;
    this.etAccountActivityLogin = etAccountActivityLogin;
    this.etPasswordActivityLogin = etPasswordActivityLogin;
    this.ivKeepPwd = ivKeepPwd;
    this.ivShowPwd = ivShowPwd;
    this.llKeepPwdActivityLogin = llKeepPwdActivityLogin;
    this.tvYszc = tvYszc;
  }

  public abstract void setPassword(@Nullable String Password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  public abstract void setAccount(@Nullable String Account);

  @Nullable
  public String getAccount() {
    return mAccount;
  }

  public abstract void setLoginOnClick(@Nullable View.OnClickListener LoginOnClick);

  @Nullable
  public View.OnClickListener getLoginOnClick() {
    return mLoginOnClick;
  }

  public abstract void setForgetPwdOnClick(@Nullable View.OnClickListener ForgetPwdOnClick);

  @Nullable
  public View.OnClickListener getForgetPwdOnClick() {
    return mForgetPwdOnClick;
  }

  public abstract void setKeepPwdOnClick(@Nullable View.OnClickListener KeepPwdOnClick);

  @Nullable
  public View.OnClickListener getKeepPwdOnClick() {
    return mKeepPwdOnClick;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
