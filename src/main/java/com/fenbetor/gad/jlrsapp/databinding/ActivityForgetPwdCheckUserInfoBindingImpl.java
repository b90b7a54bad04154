/*
 * Keeps the views of the user-info layout and five bound values in step in both directions.
 * Setters store a value, set one bit in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the bits and touches only the views whose bit is set. The three text views
 * etCardType, etRegRealname and mboundView3 report changes through InverseBindingListener
 * instances that call setCardTypeName, setRealName and setForgetIdCard, so the stored fields track
 * what is on screen. Bit 0x20 marks the first full pass, which also attaches the text watchers.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.ylz.safemodule.widget.keyboard.SecurityEditText;
import com.fenbetor.gad.jlrsapp.R;

public class ActivityForgetPwdCheckUserInfoBindingImpl extends ActivityForgetPwdCheckUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places ll_reg_realname at slot 5 and fortget_idcard at slot 6;
        // executeBindings never touches them, they are only handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_reg_realname, 5);
        sViewsWithIds.put(R.id.fortget_idcard, 6);
    }
    // views
    @NonNull
    private final com.ylz.safemodule.widget.keyboard.SecurityEditText mboundView3;
    // variables
    private InverseBindingListener etCardTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardTypeName
            //         is setCardTypeName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCardType);
            // localize variables for thread safety
            // cardTypeName
            java.lang.String cardTypeName = mCardTypeName;
            // this != null
            boolean thisJavaLangObjectNull = false;



            thisJavaLangObjectNull = (ActivityForgetPwdCheckUserInfoBindingImpl.this) != (null);
            if (thisJavaLangObjectNull) {

                setCardTypeName(callbackArg_0);
            }
        }
    };
    /**
     * Feeds the text of etRegRealname into setRealName, setting bit 0x10.
     */
    private InverseBindingListener etRegRealnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of realName
            //         is setRealName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegRealname);
            // localize variables for thread safety
            // this != null
            boolean thisJavaLangObjectNull = false;
            // realName
            java.lang.String realName = mRealName;



            thisJavaLangObjectNull = (ActivityForgetPwdCheckUserInfoBindingImpl.this) != (null);
            if (thisJavaLangObjectNull) {

                setRealName(callbackArg_0);
            }
        }
    };
    /**
     * Feeds the text of mboundView3 into setForgetIdCard, setting bit 0x1.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetIdCard
            //         is setForgetIdCard((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // forgetIdCard
            java.lang.String forgetIdCard = mForgetIdCard;
            // this != null
            boolean thisJavaLangObjectNull = false;



            thisJavaLangObjectNull = (ActivityForgetPwdCheckUserInfoBindingImpl.this) != (null);
            if (thisJavaLangObjectNull) {

                setForgetIdCard(callbackArg_0);
            }
        }
    };

    /**
     * Bits 0x1 to 0x10 track the five values and 0x20 the initial pass, per the mapping below; it
     * is read and written only while locked on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityForgetPwdCheckUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the indices 0 to 6 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdCheckUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: btnNext is slot 4, etCardType slot 2 and etRegRealname slot 1. Slot
        // 3 holds the SecurityEditText, which is kept below as mboundView3 because the base class
        // has no field for it.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (ClearEditText) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            );
        this.activityForgetPwd.setTag(null);
        this.btnNext.setTag(null);
        this.etCardType.setTag(null);
        this.etRegRealname.setTag(null);
        this.mboundView3 = (SecurityEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts the first full pass, so every view is filled and every listener attached even
        // when no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32L is 0x20, the initial-binding bit alone; since each mask in executeBindings
                // contains it, the next pass updates every view.
                mDirtyFlags = 32L;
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
        // Maps each integer variable id to its setter; an unknown id returns false with no side
        // effects, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (20 == variableId) {
            setForgetIdCard((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setCardTypeName((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setCardTypeSelectClick((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setNextOnClick((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setRealName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForgetIdCard(@Nullable java.lang.String ForgetIdCard) {
        this.mForgetIdCard = ForgetIdCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // With only this setter called the flags are 0x1, which matches the 0x21 mask alone, so
        // the next pass rewrites just the text of mboundView3.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setCardTypeName(@Nullable java.lang.String CardTypeName) {
        this.mCardTypeName = CardTypeName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCardTypeSelectClick(@Nullable android.view.View.OnClickListener CardTypeSelectClick) {
        this.mCardTypeSelectClick = CardTypeSelectClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setNextOnClick(@Nullable android.view.View.OnClickListener NextOnClick) {
        this.mNextOnClick = NextOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setRealName(@Nullable java.lang.String RealName) {
        this.mRealName = RealName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter called during this pass marks a
        // fresh bit for a later pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forgetIdCard = mForgetIdCard;
        java.lang.String cardTypeName = mCardTypeName;
        android.view.View.OnClickListener cardTypeSelectClick = mCardTypeSelectClick;
        android.view.View.OnClickListener nextOnClick = mNextOnClick;
        java.lang.String realName = mRealName;

        // Example: setNextOnClick then setRealName leave 0x18. Both 0x18 & 0x28 and 0x18 & 0x30
        // are non-zero, so btnNext gets its listener and etRegRealname its text, while the
        // card-type and ID-card branches give 0 and are skipped.
        if ((dirtyFlags & 0x28L) != 0) {

            this.btnNext.setOnClickListener(nextOnClick);
        }
        // etCardType receives both the card-type click listener here and its text from
        // cardTypeName below, under separate bits.
        if ((dirtyFlags & 0x24L) != 0) {

            this.etCardType.setOnClickListener(cardTypeSelectClick);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.etCardType, cardTypeName);
        }
        // Only the initial pass attaches the three watchers, so later value changes neither add
        // nor replace them.
        if ((dirtyFlags & 0x20L) != 0) {
            // two-way binding: push edited text back into the variables

            TextViewBindingAdapter.setTextWatcher(this.etCardType, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCardTypeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRegRealname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRegRealnameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.etRegRealname, realName);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, forgetIdCard);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No Observable fields are tracked (local field count 0), so this never triggers a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): forgetIdCard
        flag 1 (0x2L): cardTypeName
        flag 2 (0x4L): cardTypeSelectClick
        flag 3 (0x8L): nextOnClick
        flag 4 (0x10L): realName
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
