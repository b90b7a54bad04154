/*
 * Declares the binding type for the registration layout. It exposes 14 view references and 11
 * bindable variables: strings for the form values and click listeners for the buttons. Getters
 * read the protected fields directly, and the setters are abstract, so a concrete subclass decides
 * how a value is stored and pushed to the views. Static inflate and bind helpers produce an
 * instance from R.layout.activity_register, either by inflating the layout or by wrapping a view
 * that already exists.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so it refers to the same view for
     * the whole life of the binding.
     */
    @NonNull
    public final LinearLayout activityRegister;
    @NonNull
    public final Button btnGetCaptcha;
    @NonNull
    public final Button btnReg;
    @NonNull
    public final CheckBox checkboxAgree;
    /**
     * Typed as SecurityEditText like etCardNumber, not ClearEditText like the other input fields,
     * so code using it must use that type's API.
     */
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
    public final TextView tvReadUserMsg;
    @NonNull
    public final TextView tvReadUserMsgyzw;
    @NonNull
    public final ClearEditText tvTelephone;
    /**
     * Protected so the subclass setters can write these fields; each stays null until its setter
     * is first called.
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
     * The views arrive already found and cast by the caller; _localFieldCount is handed to the
     * superclass unchanged.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout activityRegister, Button btnGetCaptcha, Button btnReg,
                                      CheckBox checkboxAgree, SecurityEditText clearEditText,
                                      SecurityEditText etCardNumber, TextView etCardType, ClearEditText etRegRealname,
                                      ClearEditText etRegUsername, LinearLayout llRegRealname,
                                      LinearLayout llRegUsername, TextView tvReadUserMsg, TextView tvReadUserMsgyzw,
                                      ClearEditText tvTelephone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRegister = activityRegister;
        this.btnGetCaptcha = btnGetCaptcha;
        this.btnReg = btnReg;
        this.checkboxAgree = checkboxAgree;
        this.clearEditText = clearEditText;
        this.etCardNumber = etCardNumber;
        this.etCardType = etCardType;
        this.etRegRealname = etRegRealname;
        this.etRegUsername = etRegUsername;
        this.llRegRealname = llRegRealname;
        this.llRegUsername = llRegUsername;
        this.tvReadUserMsg = tvReadUserMsg;
        this.tvReadUserMsgyzw = tvReadUserMsgyzw;
        this.tvTelephone = tvTelephone;
    }

    /**
     * Abstract, so these fields change only through a concrete subclass; reading a value back goes
     * through the matching getter below.
     */
    public abstract void setIdCard(@Nullable String idCard);

    public abstract void setRealName(@Nullable String realName);

    public abstract void setCardTypeName(@Nullable String cardTypeName);

    public abstract void setCardNum(@Nullable String cardNum);

    public abstract void setTelephone(@Nullable String telephone);

    public abstract void setCode(@Nullable String code);

    public abstract void setCodeOnClick(@Nullable View.OnClickListener CodeOnClick);

    public abstract void setCardTypeSelectClick(@Nullable View.OnClickListener CardTypeSelectClick);

    public abstract void setPassword(@Nullable String password);

    public abstract void setRePassword(@Nullable String rePassword);

    public abstract void setRegisterOnClick(@Nullable View.OnClickListener RegisterOnClick);

    /**
     * Returns the last value given to setIdCard without starting a bind pass; it is null before
     * any set.
     */
    @Nullable
    public String getIdCard() {
        return mIdCard;
    }

    @Nullable
    public String getRealName() {
        return mRealName;
    }

    @Nullable
    public String getCardTypeName() {
        return mCardTypeName;
    }

    @Nullable
    public String getCardNum() {
        return mCardNum;
    }

    @Nullable
    public String getTelephone() {
        return mTelephone;
    }

    @Nullable
    public String getCode() {
        return mCode;
    }

    @Nullable
    public View.OnClickListener getCodeOnClick() {
        return mCodeOnClick;
    }

    @Nullable
    public View.OnClickListener getCardTypeSelectClick() {
        return mCardTypeSelectClick;
    }

    @Nullable
    public String getPassword() {
        return mPassword;
    }

    @Nullable
    public String getRePassword() {
        return mRePassword;
    }

    @Nullable
    public View.OnClickListener getRegisterOnClick() {
        return mRegisterOnClick;
    }

    /**
     * Uses the default binding component; the layout is attached to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object component) {
        // The cast relies on R.layout.activity_register producing this binding type; the
        // deprecated overloads let a caller pass a specific component.
        return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root
                , attachToRoot, component);
    }

    /**
     * With no parent, the view is inflated with a null root and attachToRoot false, so the caller
     * must add the root view to a hierarchy itself.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.activity_register, null, false, component);
    }

    /**
     * Wraps a view already inflated from R.layout.activity_register instead of inflating a new
     * one.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the binding is checked against R.layout.activity_register before
        // being cast.
        return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
    }
}
