/*
 * Declares the data-binding contract for the activity_change_user_info layout: final references to
 * its views, string and click-listener variables, abstract setters and static factories. Callers
 * get an instance from inflate or bind, which create ActivityChangeUserInfoBindingImpl, then call
 * the setters. The subclass marks what changed and later copies the values into the views. The
 * getters return the last value stored, which includes text written back from user edits by the
 * subclass's inverse listeners.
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

/**
 * Abstract so the subclass can add dirty-flag tracking to every setter; the fields here only hold
 * state.
 */
public abstract class ActivityChangeUserInfoBinding extends ViewDataBinding {
    /**
     * View fields are set once in the constructor from the mapped views; etCardType and tvBirth
     * are plain TextViews, while the other text fields are ClearEditText.
     */
    @NonNull
    public final LinearLayout activityRegister;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ClearEditText etAddress;

    @NonNull
    public final ClearEditText etCardNumber;

    @NonNull
    public final TextView etCardType;

    @NonNull
    public final ClearEditText etEmail;

    @NonNull
    public final ClearEditText etRealname;

    @NonNull
    public final LinearLayout llRegRealname;

    @NonNull
    public final TextView tvBirth;

    @NonNull
    public final ClearEditText tvCompany;

    /**
     * Backing fields for the bindable variables; only the subclass setters write them, and
     * executeBindings reads them to fill the views.
     */
    @Bindable
    protected String mCardTypeName;

    @Bindable
    protected String mBirthday;

    @Bindable
    protected String mEmail;

    @Bindable
    protected String mCardNum;

    @Bindable
    protected String mRealName;

    @Bindable
    protected String mAddress;

    @Bindable
    protected String mCompany;

    /**
     * Click listeners are handled like the strings; the subclass attaches them to tvBirth,
     * etCardType and btnConfirm.
     */
    @Bindable
    protected View.OnClickListener mBirthSelectClick;

    @Bindable
    protected View.OnClickListener mCardTypeSelectClick;

    @Bindable
    protected View.OnClickListener mConfirmClick;

    /**
     * The subclass passes views it found by mapBindings in a fixed slot order; _localFieldCount is
     * the number of observable fields tracked, which the subclass gives as 0.
     */
    protected ActivityChangeUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout activityRegister, Button btnConfirm, ClearEditText etAddress, ClearEditText etCardNumber
        , TextView etCardType, ClearEditText etEmail, ClearEditText etRealname, LinearLayout llRegRealname
        , TextView tvBirth, ClearEditText tvCompany
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRegister = activityRegister;
        this.btnConfirm = btnConfirm;
        this.etAddress = etAddress;
        this.etCardNumber = etCardNumber;
        this.etCardType = etCardType;
        this.etEmail = etEmail;
        this.etRealname = etRealname;
        this.llRegRealname = llRegRealname;
        this.tvBirth = tvBirth;
        this.tvCompany = tvCompany;
    }

    /**
     * Abstract because the subclass must also set a dirty bit, notify observers and request a
     * rebind each time a value is stored.
     */
    public abstract void setCardTypeName(@Nullable String CardTypeName);

    /**
     * Returns the field directly, so after a user edit it holds the text the inverse listener
     * wrote back, even before the next rebind.
     */
    @Nullable
    public String getCardTypeName() {
        return mCardTypeName;
    }

    public abstract void setBirthday(@Nullable String Birthday);

    @Nullable
    public String getBirthday() {
        return mBirthday;
    }

    public abstract void setEmail(@Nullable String Email);

    @Nullable
    public String getEmail() {
        return mEmail;
    }

    public abstract void setCardNum(@Nullable String CardNum);

    @Nullable
    public String getCardNum() {
        return mCardNum;
    }

    public abstract void setRealName(@Nullable String RealName);

    @Nullable
    public String getRealName() {
        return mRealName;
    }

    public abstract void setAddress(@Nullable String Address);

    @Nullable
    public String getAddress() {
        return mAddress;
    }

    public abstract void setCompany(@Nullable String Company);

    @Nullable
    public String getCompany() {
        return mCompany;
    }

    public abstract void setBirthSelectClick(@Nullable View.OnClickListener BirthSelectClick);

    @Nullable
    public View.OnClickListener getBirthSelectClick() {
        return mBirthSelectClick;
    }

    public abstract void setCardTypeSelectClick(@Nullable View.OnClickListener CardTypeSelectClick);

    @Nullable
    public View.OnClickListener getCardTypeSelectClick() {
        return mCardTypeSelectClick;
    }

    public abstract void setConfirmClick(@Nullable View.OnClickListener ConfirmClick);

    @Nullable
    public View.OnClickListener getConfirmClick() {
        return mConfirmClick;
    }

    /**
     * Uses the default DataBindingComponent; root and attachToRoot carry their usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates activity_change_user_info and returns the binding built for its
     * root view.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeUserInfoBinding>inflateInternal(
                inflater, R.layout.activity_change_user_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeUserInfoBinding>inflateInternal(
                inflater, R.layout.activity_change_user_info, null, false, component);
    }

    /**
     * Expects a view already inflated from activity_change_user_info and uses the default
     * component.
     */
    public static ActivityChangeUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to Application classes
     * that might not have included data binding.
     *
     * @param view The root view that the binding is associated with.
     * @param component The binding component to be used to construct the binding.
     * @return The binding.
     */
    @Deprecated
    public static ActivityChangeUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The library lookup returns a ViewDataBinding keyed on this layout, which is cast to this
        // type.
        return (ActivityChangeUserInfoBinding)bind(component, view, R.layout.activity_change_user_info);
    }
}
