/*
 * Keeps the two text fields, two buttons and four bound values of the phone-check layout in sync.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values into the views. Edits
 * typed into the two ClearEditText fields flow back through two InverseBindingListener instances,
 * which call the same setters, so view and field stay matched in both directions. Bit 0x10 marks
 * the first full pass, which also attaches the text watchers.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

public class ActivityForgetPwdCheckPhoneBindingImpl extends ActivityForgetPwdCheckPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings uses this to put vi_line, which executeBindings never touches, at slot 5 of
        // the bindings array read by the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vi_line, 5);
    }
    // views
    @NonNull
    private final ClearEditText mboundView1;
    @NonNull
    private final ClearEditText mboundView2;
    // variables
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetTelephone
            //         is setForgetTelephone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // forgetTelephone
            java.lang.String forgetTelephone = mForgetTelephone;
            // this != null
            boolean thisJavaLangObjectNull = false;



            thisJavaLangObjectNull = (ActivityForgetPwdCheckPhoneBindingImpl.this) != (null);
            if (thisJavaLangObjectNull) {

                setForgetTelephone(callbackArg_0);
            }
        }
    };
    /**
     * Same as above for mboundView2, feeding setForgetCode and bit 0x8.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetCode
            //         is setForgetCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // this != null
            boolean thisJavaLangObjectNull = false;
            // forgetCode
            java.lang.String forgetCode = mForgetCode;



            thisJavaLangObjectNull = (ActivityForgetPwdCheckPhoneBindingImpl.this) != (null);
            if (thisJavaLangObjectNull) {

                setForgetCode(callbackArg_0);
            }
        }
    };

    /**
     * One bit per bound value plus 0x10 for the initial pass, as in the flag mapping below; every
     * read and write of it happens while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityForgetPwdCheckPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the indices 0 to 5 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdCheckPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (View) bindings[5]
            );
        this.activityForgetPwd.setTag(null);
        this.btnGetForgetCode.setTag(null);
        this.btnRestPwd.setTag(null);
        this.mboundView1 = (ClearEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ClearEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view gets its value and listener even when no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the initial-binding bit alone; every mask in
                // executeBindings includes 0x10, so the next pass rewrites all listeners and
                // texts.
                mDirtyFlags = 16L;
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
        // Dispatches by the integer variable id to the matching setter; an unknown id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (19 == variableId) {
            setForgetCodeOnClick((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setForgetTelephone((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setNextOnClick((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setForgetCode((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForgetCodeOnClick(@Nullable android.view.View.OnClickListener ForgetCodeOnClick) {
        this.mForgetCodeOnClick = ForgetCodeOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is set before the rebind request so the scheduled pass sees it; after this call
        // alone the flags are 0x1, which matches only the 0x11 mask and reattaches the listener on
        // btnGetForgetCode.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setForgetTelephone(@Nullable java.lang.String ForgetTelephone) {
        this.mForgetTelephone = ForgetTelephone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setNextOnClick(@Nullable android.view.View.OnClickListener NextOnClick) {
        this.mNextOnClick = NextOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setForgetCode(@Nullable java.lang.String ForgetCode) {
        this.mForgetCode = ForgetCode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter called while this pass
        // runs sets its bit again for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener forgetCodeOnClick = mForgetCodeOnClick;
        java.lang.String forgetTelephone = mForgetTelephone;
        android.view.View.OnClickListener nextOnClick = mNextOnClick;
        java.lang.String forgetCode = mForgetCode;

        // Each mask pairs one value's bit with 0x10; for example setForgetTelephone alone leaves
        // 0x2, and 0x2 & 0x12 is non-zero while the other masks give 0, so only the text of
        // mboundView1 is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {

            this.btnGetForgetCode.setOnClickListener(forgetCodeOnClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnRestPwd.setOnClickListener(nextOnClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, forgetTelephone);
        }
        // Runs only on the initial pass, so each text field gets its watcher once and later value
        // changes leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {
            // two-way binding: push edited text back into the variables

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, forgetCode);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No Observable fields are tracked (the local field count passed to the base is 0), so
        // this never asks for a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): forgetCodeOnClick
        flag 1 (0x2L): forgetTelephone
        flag 2 (0x4L): nextOnClick
        flag 3 (0x8L): forgetCode
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
