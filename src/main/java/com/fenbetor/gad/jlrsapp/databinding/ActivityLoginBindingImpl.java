/*
 * Binds the login layout, where five bindable values drive two text fields, three buttons, a
 * keep-password row and a forgot-password row. Setters record a dirty bit and request a rebind.
 * executeBindings then applies only the values whose bits are set, plus a full pass marked by bit
 * 0x20, which invalidateAll sets from the constructor. Only the password field is two-way: its
 * text watcher pushes typed text back through setPassword, while account text flows one way, from
 * the variable to the view.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenbetor.gad.jlrsapp.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id and placed at slots 8 to 11 of the bindings
        // array. None of them receives a bound value, and the constructor passes them on without
        // clearing their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_show_pwd, 8);
        sViewsWithIds.put(R.id.iv_keep_pwd, 9);
        sViewsWithIds.put(R.id.cb_agree, 10);
        sViewsWithIds.put(R.id.tv_yszc, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordActivityLoginandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPasswordActivityLogin);
            setPassword(((String) (callbackArg_0)));
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has twelve slots: 0 to 7 hold the bound views and 8 to 11 the views from the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order; for example, slot 5 comes before slots 7 and 6. Slot 4
        // is kept in this class as mboundView4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[10]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[1]
            , (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.activityLogin.setTag(null);
        this.btnActivityLogin.setTag(null);
        this.btnActivityLoginFace.setTag(null);
        this.btnActivityLoginSocial.setTag(null);
        this.etAccountActivityLogin.setTag(null);
        this.etPasswordActivityLogin.setTag(null);
        this.llKeepPwdActivityLogin.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so on its own it rebinds all
                // five values and attaches the password watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged. An unknown id leaves
        // everything unchanged and returns false.
        if (27 == variableId) {
            setPassword((String) variable);
        }
        else if (5 == variableId) {
            setAccount((String) variable);
        }
        else if (4 == variableId) {
            setLoginOnClick((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setForgetPwdOnClick((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setKeepPwdOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters follow one pattern: store the value, set its bit under the lock, notify
     * observers of the property, then schedule a rebind. The bits run 0x1 to 0x10 in setter order.
     */
    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setAccount(@Nullable String Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLoginOnClick(@Nullable android.view.View.OnClickListener LoginOnClick) {
        this.mLoginOnClick = LoginOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setForgetPwdOnClick(@Nullable android.view.View.OnClickListener ForgetPwdOnClick) {
        this.mForgetPwdOnClick = ForgetPwdOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setKeepPwdOnClick(@Nullable android.view.View.OnClickListener KeepPwdOnClick) {
        this.mKeepPwdOnClick = KeepPwdOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call passes zero local fields, so there are no
        // observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String password = mPassword;
        java.lang.String account = mAccount;
        android.view.View.OnClickListener loginOnClick = mLoginOnClick;
        android.view.View.OnClickListener forgetPwdOnClick = mForgetPwdOnClick;
        android.view.View.OnClickListener keepPwdOnClick = mKeepPwdOnClick;

        // One listener serves all three login buttons, so a handler that must tell them apart has
        // to check the clicked view.
        if ((dirtyFlags & 0x24L) != 0) {
            this.btnActivityLogin.setOnClickListener(loginOnClick);
            this.btnActivityLoginFace.setOnClickListener(loginOnClick);
            this.btnActivityLoginSocial.setOnClickListener(loginOnClick);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccountActivityLogin, account);
        }
        // Example: a typed password gives dirtyFlags 0x1. Only the 0x21 mask matches, so only the
        // password field is rewritten and no listener is touched.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordActivityLogin, password);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordActivityLogin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordActivityLoginandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Example: setKeepPwdOnClick alone gives 0x10, which matches only 0x30, so only the
            // keep-password row's listener changes.
            this.llKeepPwdActivityLogin.setOnClickListener(keepPwdOnClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The forgot-password listener goes on the row kept in mboundView4 rather than on a
            // named base field.
            this.mboundView4.setOnClickListener(forgetPwdOnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): account
        flag 2 (0x4L): loginOnClick
        flag 3 (0x8L): forgetPwdOnClick
        flag 4 (0x10L): keepPwdOnClick
        flag 5 (0x20L): null
    flag mapping end*/
}
