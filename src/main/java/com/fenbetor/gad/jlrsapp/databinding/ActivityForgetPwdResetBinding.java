/*
 * Declares the typed view handle for the password-reset layout. It holds the four views the layout
 * exposes and four bindable values: username, password, repeated password and the reset click
 * listener. Callers get an instance from one of the inflate overloads or from bind, and every one
 * of them resolves against R.layout.activity_forget_pwd_reset. A subclass implements the abstract
 * setters, while the getters here read the protected fields directly, so a getter only reflects
 * what a setter has stored.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ylz.safemodule.widget.keyboard.SecurityEditText;
import com.fenbetor.gad.jlrsapp.R;

public abstract class ActivityForgetPwdResetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityForgetPwd;

  @NonNull
  public final Button btnRestPwd;

  @NonNull
  public final SecurityEditText clearEditText;

  @NonNull
  public final SecurityEditText etForgetName;

  /**
   * These backing fields are protected so that the implementing subclass can assign them from its
   * setters; each reads null until a setter runs.
   */
  @Bindable
  protected String mForgetPassword;

  @Bindable
  protected String mForgetRePassword;

  @Bindable
  protected String mForgetUsername;

  @Bindable
  protected View.OnClickListener mResetOnClick;

  /**
   * Stores the views handed in by the subclass in final fields, so each reference stays fixed for
   * the life of the binding.
   */
  protected ActivityForgetPwdResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityForgetPwd, Button btnRestPwd, SecurityEditText clearEditText,
      SecurityEditText etForgetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityForgetPwd = activityForgetPwd;
    this.btnRestPwd = btnRestPwd;
    this.clearEditText = clearEditText;
    this.etForgetName = etForgetName;
  }

  public abstract void setForgetUsername(@Nullable String ForgetUsername);

  @Nullable
  public String getForgetUsername() {
    return mForgetUsername;
  }

  public abstract void setForgetPassword(@Nullable String ForgetPassword);

  @Nullable
  public String getForgetPassword() {
    return mForgetPassword;
  }

  public abstract void setForgetRePassword(@Nullable String ForgetRePassword);

  @Nullable
  public String getForgetRePassword() {
    return mForgetRePassword;
  }

  public abstract void setResetOnClick(@Nullable View.OnClickListener ResetOnClick);

  @Nullable
  public View.OnClickListener getResetOnClick() {
    return mResetOnClick;
  }

  /**
   * This three-argument overload and the one-argument overload both fall back to DataBindingUtil's
   * default component and delegate to their four- and two-argument counterparts.
   */
  @NonNull
  public static ActivityForgetPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdResetBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_reset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree comes back detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityForgetPwdResetBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_reset, null, false, component);
  }

  public static ActivityForgetPwdResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdResetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPwdResetBinding)bind(component, view, R.layout.activity_forget_pwd_reset);
  }
}
