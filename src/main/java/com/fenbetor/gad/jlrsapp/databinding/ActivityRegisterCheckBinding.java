/*
 * Declares the binding for the activity_register_check layout, holding its thirteen views and six
 * bindable values: three strings and three click listeners. The getters read the protected fields
 * directly. Setting a value goes through abstract setters left to a subclass that also refreshes
 * the views. The static inflate and bind methods build or attach the binding through
 * ViewDataBinding and cast the result to this type. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

/**
 * Subclasses must implement the six setters, and each implementation is expected to update the
 * matching field.
 */
public abstract class ActivityRegisterCheckBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityRegister;
    @NonNull
    public final Button btnFindPwd;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnResetAccount;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llCheck;
    @NonNull
    public final ConstraintLayout lyExist;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final ClearEditText tvTelephone;
    @NonNull
    public final TextView tvTelephoneStatus;
    @NonNull
    public final TextView tvUserInfo;
    /**
     * These six fields are written only by subclass setters; the getters below return them as they
     * are, which may be null.
     */
    @Bindable
    protected String mTelephone;
    @Bindable
    protected String mTelephoneStatus;
    @Bindable
    protected String mUserInfo;
    @Bindable
    protected View.OnClickListener mRegisterOnClick;
    @Bindable
    protected View.OnClickListener mFindPasswordClick;
    @Bindable
    protected View.OnClickListener mResetAccountClick;

    /**
     * _localFieldCount is passed on to ViewDataBinding, and every view reference is final once
     * assigned here.
     */
    protected ActivityRegisterCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout activityRegister, Button btnFindPwd, Button btnNext, Button btnResetAccount, View line,
            LinearLayout llCheck, ConstraintLayout lyExist, TextView textView3, TextView textView5, TextView textView7,
            ClearEditText tvTelephone, TextView tvTelephoneStatus, TextView tvUserInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRegister = activityRegister;
        this.btnFindPwd = btnFindPwd;
        this.btnNext = btnNext;
        this.btnResetAccount = btnResetAccount;
        this.line = line;
        this.llCheck = llCheck;
        this.lyExist = lyExist;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.tvTelephone = tvTelephone;
        this.tvTelephoneStatus = tvTelephoneStatus;
        this.tvUserInfo = tvUserInfo;
    }

    /**
     * Abstract so that the concrete binding can both store the value and schedule a view update.
     */
    public abstract void setTelephone(@Nullable String Telephone);

    @Nullable
    public String getTelephone() {
        return mTelephone;
    }

    public abstract void setTelephoneStatus(@Nullable String TelephoneStatus);

    @Nullable
    public String getTelephoneStatus() {
        return mTelephoneStatus;
    }

    public abstract void setUserInfo(@Nullable String UserInfo);

    @Nullable
    public String getUserInfo() {
        return mUserInfo;
    }

    public abstract void setRegisterOnClick(@Nullable View.OnClickListener RegisterOnClick);

    @Nullable
    public View.OnClickListener getRegisterOnClick() {
        return mRegisterOnClick;
    }

    public abstract void setFindPasswordClick(@Nullable View.OnClickListener FindPasswordClick);

    @Nullable
    public View.OnClickListener getFindPasswordClick() {
        return mFindPasswordClick;
    }

    public abstract void setResetAccountClick(@Nullable View.OnClickListener ResetAccountClick);

    @Nullable
    public View.OnClickListener getResetAccountClick() {
        return mResetAccountClick;
    }

    /**
     * Whether the inflated layout joins root follows attachToRoot, and the default component is
     * filled in.
     */
    @NonNull
    public static ActivityRegisterCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast depends on activity_register_check producing a binding of this type.
        return (ActivityRegisterCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_check, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ActivityRegisterCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached until the caller
        // adds it.
        return (ActivityRegisterCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_check, null, false, component);
    }

    /**
     * Binds an already inflated view by using the default component.
     */
    public static ActivityRegisterCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so ViewDataBinding can check the view against
        // activity_register_check before the cast.
        return (ActivityRegisterCheckBinding)bind(component, view, R.layout.activity_register_check);
    }
}
