/*
 * Declares the abstract binding for the reset-account layout. It holds final references to the
 * layout's buttons, containers and edit fields, and protected bindable fields for the form values
 * and the three click listeners. Each getter returns its stored field; the setters are abstract
 * and supplied by a concrete subclass. The static inflate and bind methods create instances for
 * R.layout.activity_reset_account through ViewDataBinding, using the default binding component
 * unless one is given.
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

public abstract class ActivityResetAccountBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor and marked NonNull, so the layout must
   * provide every one of these views.
   */
  @NonNull
  public final LinearLayout activityRegister;

  @NonNull
  public final Button btnGetCaptcha;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final SecurityEditText clearEditText;

  @NonNull
  public final SecurityEditText etCardNumber;

  @NonNull
  public final TextView etCardType;

  @NonNull
  public final ClearEditText etRegRealname;

  @NonNull
  public final ClearEditText etRegUsername;

  @NonNull
  public final LinearLayout llRegRealname;

  @NonNull
  public final LinearLayout llRegUsername;

  @NonNull
  public final ClearEditText tvTelephone;

  /**
   * Protected so the concrete subclass can store values in its setters. Nothing in this class
   * writes them, so each getter returns null until its setter runs.
   */
  @Bindable
  protected String mIdCard;

  @Bindable
  protected String mRealName;

  @Bindable
  protected String mCardTypeName;

  @Bindable
  protected String mCardNum;

  @Bindable
  protected String mTelephone;

  @Bindable
  protected String mCode;

  @Bindable
  protected View.OnClickListener mCodeOnClick;

  @Bindable
  protected View.OnClickListener mCardTypeSelectClick;

  @Bindable
  protected String mPassword;

  @Bindable
  protected String mRePassword;

  @Bindable
  protected View.OnClickListener mRegisterOnClick;

  /**
   * Passes the component, root and local field count to ViewDataBinding. It then stores the views
   * in the same order as the parameters, and a subclass must pass them in exactly this order.
   */
  protected ActivityResetAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityRegister, Button btnGetCaptcha, Button btnReg,
      SecurityEditText clearEditText, SecurityEditText etCardNumber, TextView etCardType,
      ClearEditText etRegRealname, ClearEditText etRegUsername, LinearLayout llRegRealname,
      LinearLayout llRegUsername, ClearEditText tvTelephone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRegister = activityRegister;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnReg = btnReg;
    this.clearEditText = clearEditText;
    this.etCardNumber = etCardNumber;
    this.etCardType = etCardType;
    this.etRegRealname = etRegRealname;
    this.etRegUsername = etRegUsername;
    this.llRegRealname = llRegRealname;
    this.llRegUsername = llRegUsername;
    this.tvTelephone = tvTelephone;
  }

  /**
   * Only the stored value is shown to getIdCard. How the views react to the change is decided by
   * the subclass.
   */
  public abstract void setIdCard(@Nullable String IdCard);

  @Nullable
  public String getIdCard() {
    return mIdCard;
  }

  public abstract void setRealName(@Nullable String RealName);

  @Nullable
  public String getRealName() {
    return mRealName;
  }

  public abstract void setCardTypeName(@Nullable String CardTypeName);

  @Nullable
  public String getCardTypeName() {
    return mCardTypeName;
  }

  public abstract void setCardNum(@Nullable String CardNum);

  @Nullable
  public String getCardNum() {
    return mCardNum;
  }

  public abstract void setTelephone(@Nullable String Telephone);

  @Nullable
  public String getTelephone() {
    return mTelephone;
  }

  public abstract void setCode(@Nullable String Code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  public abstract void setCodeOnClick(@Nullable View.OnClickListener CodeOnClick);

  @Nullable
  public View.OnClickListener getCodeOnClick() {
    return mCodeOnClick;
  }

  /**
   * Receives the listener for the card-type selection; how it reaches a view is decided by the
   * subclass.
   */
  public abstract void setCardTypeSelectClick(
      @Nullable View.OnClickListener CardTypeSelectClick);

  @Nullable
  public View.OnClickListener getCardTypeSelectClick() {
    return mCardTypeSelectClick;
  }

  public abstract void setPassword(@Nullable String Password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  public abstract void setRePassword(@Nullable String RePassword);

  @Nullable
  public String getRePassword() {
    return mRePassword;
  }

  public abstract void setRegisterOnClick(@Nullable View.OnClickListener RegisterOnClick);

  @Nullable
  public View.OnClickListener getRegisterOnClick() {
    return mRegisterOnClick;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityResetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_reset_account into root, attaching only when attachToRoot is
   * true, and returns the binding created for that layout.
   */
  @Deprecated
  @NonNull
  public static ActivityResetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetAccountBinding>inflateInternal(inflater, R.layout.activity_reset_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is a detached view hierarchy.
   */
  @NonNull
  public static ActivityResetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the layout is inflated standalone.
    return ViewDataBinding.<ActivityResetAccountBinding>inflateInternal(inflater, R.layout.activity_reset_account, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_reset_account layout, since the
   * layout id passed on is fixed.
   */
  @NonNull
  public static ActivityResetAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is an ActivityResetAccountBinding.
    return (ActivityResetAccountBinding)bind(component, view, R.layout.activity_reset_account);
  }
}
