/*
 * Holds the views and the bindable state of the activity_forget_pwd screen, which has name, ID
 * card, card type, phone, code and two password inputs plus three buttons. The setters are left
 * abstract, so a subclass decides how each new value reaches the views. Every static inflate and
 * bind factory ends in ViewDataBinding's inflateInternal or bind with this layout id, and passes
 * the default binding component when the caller gives none. The view fields are assigned once in
 * the constructor and are final. The protected m-prefixed fields hold the current values that the
 * getters return.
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
import com.ylz.safemodule.widget.keyboard.SecurityEditText;
import com.fenbetor.gad.jlrsapp.R;

/**
 * Callers hold this abstract type rather than a concrete class, so the way setters refresh views
 * can change without touching code that reads views or values through it.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityForgetPwd;

  @NonNull
  public final Button btnGetForgetCode;

  @NonNull
  public final Button btnRestPwd;

  @NonNull
  public final Button btnRestPwdByMan;

  @NonNull
  public final SecurityEditText clearEditText;

  @NonNull
  public final TextView etCardType;

  @NonNull
  public final SecurityEditText etForgetName;

  @NonNull
  public final ClearEditText etRegRealname;

  @NonNull
  public final LinearLayout fortgetIdcard;

  @NonNull
  public final LinearLayout llRegRealname;

  @NonNull
  public final View viLine;

  /**
   * Each bindable field starts as null and is only read by its getter here; the abstract setters
   * below are where any refresh must be triggered.
   */
  @Bindable
  protected String mCardTypeName;

  @Bindable
  protected View.OnClickListener mCardTypeSelectClick;

  @Bindable
  protected String mForgetCode;

  @Bindable
  protected View.OnClickListener mForgetCodeOnClick;

  @Bindable
  protected String mForgetIdCard;

  @Bindable
  protected String mForgetPassword;

  @Bindable
  protected String mForgetRePassword;

  @Bindable
  protected String mForgetTelephone;

  @Bindable
  protected String mForgetUsername;

  @Bindable
  protected String mRealName;

  @Bindable
  protected View.OnClickListener mResetByManOnClick;

  @Bindable
  protected View.OnClickListener mResetOnClick;

  /**
   * Stores only the view references it is given and sets no bindable value, so every getter
   * returns null until a setter runs. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityForgetPwd, Button btnGetForgetCode, Button btnRestPwd,
      Button btnRestPwdByMan, SecurityEditText clearEditText, TextView etCardType,
      SecurityEditText etForgetName, ClearEditText etRegRealname, LinearLayout fortgetIdcard,
      LinearLayout llRegRealname, View viLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityForgetPwd = activityForgetPwd;
    this.btnGetForgetCode = btnGetForgetCode;
    this.btnRestPwd = btnRestPwd;
    this.btnRestPwdByMan = btnRestPwdByMan;
    this.clearEditText = clearEditText;
    this.etCardType = etCardType;
    this.etForgetName = etForgetName;
    this.etRegRealname = etRegRealname;
    this.fortgetIdcard = fortgetIdcard;
    this.llRegRealname = llRegRealname;
    this.viLine = viLine;
  }

  /**
   * The getters return the stored field with no extra work. Typed text shows up here only if the
   * subclass calls the matching setter when the view changes.
   */
  public String getForgetUsername() {
    return mForgetUsername;
  }

  public String getRealName() {
    return mRealName;
  }

  public String getCardTypeName() {
    return mCardTypeName;
  }

  public String getForgetTelephone() {
    return mForgetTelephone;
  }

  public String getForgetIdCard() {
    return mForgetIdCard;
  }

  public String getForgetCode() {
    return mForgetCode;
  }

  public View.OnClickListener getForgetCodeOnClick() {
    return mForgetCodeOnClick;
  }

  public View.OnClickListener getCardTypeSelectClick() {
    return mCardTypeSelectClick;
  }

  public String getForgetPassword() {
    return mForgetPassword;
  }

  public String getForgetRePassword() {
    return mForgetRePassword;
  }

  public View.OnClickListener getResetOnClick() {
    return mResetOnClick;
  }

  public View.OnClickListener getResetByManOnClick() {
    return mResetByManOnClick;
  }

  /**
   * Null is allowed for every setter. An implementation must store the value and arrange for the
   * views to be refreshed.
   */
  public abstract void setCardTypeName(@Nullable String cardTypeName);

  public abstract void setCardTypeSelectClick(@Nullable View.OnClickListener cardTypeSelectClick);

  public abstract void setForgetCode(@Nullable String forgetCode);

  public abstract void setForgetCodeOnClick(@Nullable View.OnClickListener forgetCodeOnClick);

  public abstract void setForgetIdCard(@Nullable String forgetIdCard);

  public abstract void setForgetPassword(@Nullable String forgetPassword);

  public abstract void setForgetRePassword(@Nullable String forgetRePassword);

  public abstract void setForgetTelephone(@Nullable String forgetTelephone);

  public abstract void setForgetUsername(@Nullable String forgetUsername);

  public abstract void setRealName(@Nullable String realName);

  public abstract void setResetByManOnClick(@Nullable View.OnClickListener resetByManOnClick);

  public abstract void setResetOnClick(@Nullable View.OnClickListener resetOnClick);

  /**
   * Uses DataBindingUtil's default component, so custom binding adapters registered there are
   * applied.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters for the new view.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the layout is inflated standalone and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, which is expected to be the root of an
   * activity_forget_pwd layout, instead of inflating a new one.
   */
  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind call returns a general ViewDataBinding for the layout id, so the result is
    // cast to this type.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
