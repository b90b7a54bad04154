/*
 * Connects the register-check screen's views to six bindable values: three strings shown in text
 * views and three click listeners for the buttons. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock, notifies property observers and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits were
 * set. The three inverse listeners run the other way: they copy text the user edits back into the
 * matching string through the same setters. Until the first executeBindings call, every dirty bit
 * is set.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbetor.gad.jlrsapp.R;

public class ActivityRegisterCheckBindingImpl extends ActivityRegisterCheckBinding  {

    /**
     * Null because this layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 12 of the bindings array; these views are located by id and have
     * no binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_check, 7);
        sViewsWithIds.put(R.id.ly_exist, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.textView7, 12);
    }
    // listeners
    private androidx.databinding.InverseBindingListener tvTelephoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of tvTelephone and pushes it through setTelephone, so the field,
        // the dirty bit and property observers all follow the user's edit.
        @Override
        public void onChange() {
            // Inverse of mTelephone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTelephone);
            java.lang.String mTelephone = ActivityRegisterCheckBindingImpl.this.mTelephone;
            ActivityRegisterCheckBindingImpl.this.setTelephone((java.lang.String) (callbackArg_0));
        }
    };
    /**
     * Same as the telephone listener, but for tvTelephoneStatus and setTelephoneStatus.
     */
    private androidx.databinding.InverseBindingListener tvTelephoneStatusandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mTelephoneStatus
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTelephoneStatus);
            java.lang.String mTelephoneStatus = ActivityRegisterCheckBindingImpl.this.mTelephoneStatus;
            ActivityRegisterCheckBindingImpl.this.setTelephoneStatus((java.lang.String) (callbackArg_0));
        }
    };
    /**
     * Same as the telephone listener, but for tvUserInfo and setUserInfo.
     */
    private androidx.databinding.InverseBindingListener tvUserInfoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUserInfo
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvUserInfo);
            java.lang.String mUserInfo = ActivityRegisterCheckBindingImpl.this.mUserInfo;
            ActivityRegisterCheckBindingImpl.this.setUserInfo((java.lang.String) (callbackArg_0));
        }
    };

    /**
     * mapBindings walks the root view hierarchy and fills a 13-slot array. Bound views take slots
     * 0 to 6 and the id-only views take slots 7 to 12.
     */
    public ActivityRegisterCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must line up with the slots mapBindings filled, in the parent constructor's
     * parameter order. For example, slot 5 is btnFindPwd and slot 2 is btnNext.
     */
    private ActivityRegisterCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find the bound views, so no leftover tags stay on
        // them.
        this.activityRegister.setTag(null);
        this.btnFindPwd.setTag(null);
        this.btnNext.setTag(null);
        this.btnResetAccount.setTag(null);
        this.tvTelephone.setTag(null);
        this.tvTelephoneStatus.setTag(null);
        this.tvUserInfo.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view gets its initial value and the text watchers
        // are installed.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40. That is enough because every mask in executeBindings includes 0x40. For
     * example, 0x40 & 0x41 is nonzero, so user info is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any change is marked but not yet applied by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric id to its setter. Each id matches the one that setter passes to
     * notifyPropertyChanged. Returns false for unknown ids so the caller can tell nothing was set.
     * A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setUserInfo((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setTelephone((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setRegisterOnClick((android.view.View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setResetAccountClick((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setFindPasswordClick((android.view.View.OnClickListener) variable);
        }
        else if (35 == variableId) {
            setTelephoneStatus((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, so the next executeBindings sees it. Bit 0x1 is set under the lock
     * because executeBindings reads and clears the flags under the same lock.
     */
    @Override
    public void setUserInfo(@Nullable java.lang.String UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x2. This setter is also called by the inverse listener when the user edits tvTelephone.
     */
    @Override
    public void setTelephone(@Nullable java.lang.String Telephone) {
        this.mTelephone = Telephone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives btnNext's click listener.
     */
    @Override
    public void setRegisterOnClick(@Nullable android.view.View.OnClickListener RegisterOnClick) {
        this.mRegisterOnClick = RegisterOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives btnResetAccount's click listener.
     */
    @Override
    public void setResetAccountClick(@Nullable android.view.View.OnClickListener ResetAccountClick) {
        this.mResetAccountClick = ResetAccountClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives btnFindPwd's click listener.
     */
    @Override
    public void setFindPasswordClick(@Nullable android.view.View.OnClickListener FindPasswordClick) {
        this.mFindPasswordClick = FindPasswordClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives tvTelephoneStatus's text.
     */
    @Override
    public void setTelephoneStatus(@Nullable java.lang.String TelephoneStatus) {
        this.mTelephoneStatus = TelephoneStatus;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * There are no observable fields (the local field count is 0), so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock. A setter that runs while views are being
     * updated therefore marks its bit for the next pass and is not lost. The values are read after
     * the lock is released.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfo = mUserInfo;
        java.lang.String telephone = mTelephone;
        android.view.View.OnClickListener registerOnClick = mRegisterOnClick;
        android.view.View.OnClickListener resetAccountClick = mResetAccountClick;
        android.view.View.OnClickListener findPasswordClick = mFindPasswordClick;
        java.lang.String telephoneStatus = mTelephoneStatus;

        // Each mask is one property's bit plus 0x40. For example, after only setTelephone the
        // flags are 0x2: 0x2 & 0x42 is nonzero, so tvTelephone is updated, while 0x2 & 0x41 is
        // zero, so tvUserInfo is left as it is.
        long userInfoDirtyFlag = dirtyFlags & 0x41L;
        long telephoneDirtyFlag = dirtyFlags & 0x42L;
        long registerOnClickDirtyFlag = dirtyFlags & 0x44L;
        long resetAccountClickDirtyFlag = dirtyFlags & 0x48L;
        long telephoneStatusDirtyFlag = dirtyFlags & 0x60L;
        // 0x50 is findPasswordClick's bit 0x10 plus 0x40. A null listener is passed through
        // unchanged.
        if ((dirtyFlags & 0x50L) != 0) {
            this.btnFindPwd.setOnClickListener(findPasswordClick);
        }
        if (registerOnClickDirtyFlag != 0) {
            this.btnNext.setOnClickListener(registerOnClick);
        }
        if (resetAccountClickDirtyFlag != 0) {
            this.btnResetAccount.setOnClickListener(resetAccountClick);
        }
        if (telephoneDirtyFlag != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelephone, telephone);
        }
        // The text watchers are attached only on a full invalidate, which normally means once at
        // the first bind. Attaching them on every pass would replace the watchers each time.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTelephone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTelephoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTelephoneStatus, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTelephoneStatusandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvUserInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvUserInfoandroidTextAttrChanged);
        }
        // tvTelephoneStatus is updated after its watcher is attached, so the watcher is already in
        // place when this text is set.
        if (telephoneStatusDirtyFlag != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelephoneStatus, telephoneStatus);
        }
        if (userInfoDirtyFlag != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserInfo, userInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): telephone
        flag 2 (0x4L): registerOnClick
        flag 3 (0x8L): resetAccountClick
        flag 4 (0x10L): findPasswordClick
        flag 5 (0x20L): telephoneStatus
        flag 6 (0x40L): null
    flag mapping end*/
}
