/*
 * Gives typed access to the views and bound values of the activity_forget_pwd_check_phone layout.
 * It holds final references to the root LinearLayout, two buttons and the vi_line view. It also
 * holds four @Bindable values: a telephone string, a code string and two click listeners. The
 * implementation supplies the four setters, while the getters only read back the protected fields.
 * The static inflate and bind methods produce an instance tied to that layout.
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

import com.fenbetor.gad.jlrsapp.R;

public abstract class ActivityForgetPwdCheckPhoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityForgetPwd;

  @NonNull
  public final Button btnGetForgetCode;

  @NonNull
  public final Button btnRestPwd;

  /**
   * Kept protected so outside writes go through the setters, which in the implementation also mark
   * the value dirty and request a rebind.
   */
  @Bindable
  protected String mForgetCode;

  @Bindable
  protected View.OnClickListener mForgetCodeOnClick;

  @Bindable
  protected String mForgetTelephone;

  @Bindable
  protected View.OnClickListener mNextOnClick;

  @NonNull
  public final View viLine;

  /**
   * The local field count is handed straight to ViewDataBinding; the view references are final, so
   * they are fixed for the life of the binding.
   */
  protected ActivityForgetPwdCheckPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityForgetPwd, Button btnGetForgetCode, Button btnRestPwd,
      View viLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityForgetPwd = activityForgetPwd;
    this.btnGetForgetCode = btnGetForgetCode;
    this.btnRestPwd = btnRestPwd;
    this.viLine = viLine;
  }

  public abstract void setForgetCodeOnClick(@Nullable View.OnClickListener forgetCodeOnClick);

  public abstract void setForgetTelephone(@Nullable String forgetTelephone);

  public abstract void setNextOnClick(@Nullable View.OnClickListener nextOnClick);

  public abstract void setForgetCode(@Nullable String forgetCode);

  /**
   * Returns the field as last stored, either by a setter or, in the implementation, by the two-way
   * text listener after an edit; null until one of those runs.
   */
  @Nullable
  public String getForgetTelephone() {
    return mForgetTelephone;
  }

  @Nullable
  public String getForgetCode() {
    return mForgetCode;
  }

  @Nullable
  public View.OnClickListener getForgetCodeOnClick() {
    return mForgetCodeOnClick;
  }

  @Nullable
  public View.OnClickListener getNextOnClick() {
    return mNextOnClick;
  }

  /**
   * Resolves the default binding component and forwards to the four-argument overload, which
   * inflates activity_forget_pwd_check_phone.
   */
  @NonNull
  public static ActivityForgetPwdCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdCheckPhoneBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_check_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing a null root and false.
   */
  @NonNull
  public static ActivityForgetPwdCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdCheckPhoneBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_check_phone, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout; the cast in the two-argument overload throws
   * ClassCastException if the binding returned for the view is of another type.
   */
  public static ActivityForgetPwdCheckPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdCheckPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForgetPwdCheckPhoneBinding)bind(component, view, R.layout.activity_forget_pwd_check_phone);
  }
}
