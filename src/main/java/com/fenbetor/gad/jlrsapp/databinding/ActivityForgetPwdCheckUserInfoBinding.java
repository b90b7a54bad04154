/*
 * Gives typed access to the views and bound values of the activity_forget_pwd_check_user_info
 * layout. It exposes final references to the root LinearLayout, btnNext, the etCardType TextView,
 * the etRegRealname ClearEditText and two more LinearLayout containers. It also holds five
 * @Bindable values: card type name, ID card text, real name and two click listeners. The
 * implementation supplies the five setters; the getters only return the stored fields, and the
 * static inflate and bind methods tie an instance to the layout.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

public abstract class ActivityForgetPwdCheckUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityForgetPwd;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView etCardType;

  @NonNull
  public final ClearEditText etRegRealname;

  @NonNull
  public final LinearLayout fortgetIdcard;

  @NonNull
  public final LinearLayout llRegRealname;

  /**
   * In the implementation these fields are written by the setters or by the two-way text
   * listeners, and both paths also mark the value dirty and request a rebind.
   */
  @Bindable
  protected String mCardTypeName;

  @Bindable
  protected View.OnClickListener mCardTypeSelectClick;

  @Bindable
  protected String mForgetIdCard;

  @Bindable
  protected View.OnClickListener mNextOnClick;

  @Bindable
  protected String mRealName;

  /**
   * The view arguments are stored once; the implementation passes them from its bindings array, so
   * this parameter order must match the casts it makes.
   */
  protected ActivityForgetPwdCheckUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityForgetPwd, Button btnNext, TextView etCardType,
      ClearEditText etRegRealname, LinearLayout fortgetIdcard, LinearLayout llRegRealname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityForgetPwd = activityForgetPwd;
    this.btnNext = btnNext;
    this.etCardType = etCardType;
    this.etRegRealname = etRegRealname;
    this.fortgetIdcard = fortgetIdcard;
    this.llRegRealname = llRegRealname;
  }

  public abstract void setForgetIdCard(@Nullable String forgetIdCard);

  public abstract void setCardTypeName(@Nullable String cardTypeName);

  public abstract void setCardTypeSelectClick(@Nullable View.OnClickListener cardTypeSelectClick);

  public abstract void setNextOnClick(@Nullable View.OnClickListener nextOnClick);

  public abstract void setRealName(@Nullable String realName);

  /**
   * Null until a value is set; once two-way binding is attached it is updated from the text in
   * etRegRealname.
   */
  @Nullable
  public String getRealName() {
    return mRealName;
  }

  @Nullable
  public String getCardTypeName() {
    return mCardTypeName;
  }

  @Nullable
  public String getForgetIdCard() {
    return mForgetIdCard;
  }

  @Nullable
  public View.OnClickListener getCardTypeSelectClick() {
    return mCardTypeSelectClick;
  }

  @Nullable
  public View.OnClickListener getNextOnClick() {
    return mNextOnClick;
  }

  /**
   * Forwards with DataBindingUtil's default component to the overload that inflates
   * activity_forget_pwd_check_user_info.
   */
  @NonNull
  public static ActivityForgetPwdCheckUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdCheckUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdCheckUserInfoBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_check_user_info, root, attachToRoot, component);
  }

  /**
   * Same, with no parent view and no attaching.
   */
  @NonNull
  public static ActivityForgetPwdCheckUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdCheckUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdCheckUserInfoBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_check_user_info, null, false, component);
  }

  public static ActivityForgetPwdCheckUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding returned for the view is of another type.
   */
  @Deprecated
  public static ActivityForgetPwdCheckUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForgetPwdCheckUserInfoBinding)bind(component, view, R.layout.activity_forget_pwd_check_user_info);
  }
}
