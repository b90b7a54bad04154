/*
 * Implements the reset-password binding, keeping the four bindable values in sync with three
 * SecurityEditText fields and the reset button. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * pushes only the changed values into the views. Three InverseBindingListener instances run the
 * other direction, copying typed text back through the same setters, so each field and its
 * variable stay two-way bound. The constructor's final invalidateAll forces a first full pass,
 * which also attaches the text watchers.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityForgetPwdResetBindingImpl extends ActivityForgetPwdResetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ylz.safemodule.widget.keyboard.SecurityEditText mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener clearEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetRePassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(clearEditText);
            setForgetRePassword(((String) (callbackArg_0)));
        }
    };
    /**
     * Copies etForgetName's text into forgetPassword, which marks bit 0x4.
     */
    private InverseBindingListener etForgetNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etForgetName);
            setForgetPassword(((String) (callbackArg_0)));
        }
    };
    /**
     * Copies the text of the view at slot 1 into forgetUsername, which marks bit 0x8.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetUsername
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            setForgetUsername(((String) (callbackArg_0)));
        }
    };

    public ActivityForgetPwdResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the bound views into a five-slot array indexed 0 to 4, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, slot 4 the button, and slots 3 and 2 the two named edit
        // fields; slot 1 is kept only in this class as mboundView1. The zero means there are no
        // observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[3]
            , (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[2]
            );
        this.activityForgetPwd.setTag(null);
        this.btnRestPwd.setTag(null);
        this.clearEditText.setTag(null);
        this.etForgetName.setTag(null);
        this.mboundView1 = (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, because the rebind it schedules touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings includes it, so this
                // one bit rebinds all values and installs the watchers.
                mDirtyFlags = 0x10L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setForgetRePassword((String) variable);
        }
        else if (33 == variableId) {
            setResetOnClick((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setForgetPassword((String) variable);
        }
        else if (24 == variableId) {
            setForgetUsername((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForgetRePassword(@Nullable String ForgetRePassword) {
        this.mForgetRePassword = ForgetRePassword;
        synchronized(this) {
            // The lock pairs with the snapshot in executeBindings, so a bit set while bindings run
            // is kept for the next pass instead of being cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setResetOnClick(@Nullable android.view.View.OnClickListener ResetOnClick) {
        this.mResetOnClick = ResetOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setForgetPassword(@Nullable String ForgetPassword) {
        this.mForgetPassword = ForgetPassword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setForgetUsername(@Nullable String ForgetUsername) {
        this.mForgetUsername = ForgetUsername;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step; the value fields are then read
            // outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forgetRePassword = mForgetRePassword;
        android.view.View.OnClickListener resetOnClick = mResetOnClick;
        java.lang.String forgetPassword = mForgetPassword;
        java.lang.String forgetUsername = mForgetUsername;

        if ((dirtyFlags & 0x12L) != 0) {
            this.btnRestPwd.setOnClickListener(resetOnClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Example: after only setForgetRePassword, dirtyFlags is 0x1. The 0x11 mask matches,
            // while 0x12, 0x10, 0x14 and 0x18 do not, so only clearEditText is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clearEditText, forgetRePassword);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only on the full-refresh pass (bit 0x10), never on an ordinary
            // value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.clearEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, clearEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etForgetName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etForgetNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etForgetName, forgetPassword);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, forgetUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgetRePassword
        flag 1 (0x2L): resetOnClick
        flag 2 (0x4L): forgetPassword
        flag 3 (0x8L): forgetUsername
        flag 4 (0x10L): null
    flag mapping end*/
}
