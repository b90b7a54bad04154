/*
 * Keeps a registration form's eleven bound values in step with its views in both directions. These
 * are idCard, cardTypeName, telephone, code, cardNum, realName, password, rePassword and three
 * click listeners. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views whose masks match. The InverseBindingListener fields send text typed into each
 * edit field back through the same setters, so user edits and programmatic changes follow one
 * path.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenbetor.gad.jlrsapp.R;

/**
 * Concrete binding for the registration layout; the view fields it writes to come from
 * ActivityRegisterBinding through the super constructor.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to resolve.
        sIncludes = null;
        // These five views are found by id rather than by binding tag, and mapBindings puts them
        // in slots 11 to 15 of the 16-slot array that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_reg_username, 11);
        sViewsWithIds.put(R.id.ll_reg_realname, 12);
        sViewsWithIds.put(R.id.checkbox_agree, 13);
        sViewsWithIds.put(R.id.tv_read_user_msg, 14);
        sViewsWithIds.put(R.id.tv_read_user_msgyzw, 15);
    }
    // views
    @NonNull
    private final com.ylz.safemodule.widget.keyboard.SecurityEditText mboundView5;
    @NonNull
    private final com.dorleren.baseandroiddevlibrary.view.ClearEditText mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener clearEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change in clearEditText once executeBindings has attached its
        // watcher. The text goes to setRePassword, which sets bit 0x400 and schedules a rebind
        // that writes the same text back. TextViewBindingAdapter.setText leaves a view alone when
        // its content already matches, so this echo stops there.
        @Override
        public void onChange() {
            // Inverse of rePassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(clearEditText);
            ActivityRegisterBindingImpl.this.setRePassword(((java.lang.String) callbackArg_0));
        }
    };
    private InverseBindingListener etCardNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for etCardNumber into setCardNum, bit 0x10.
        @Override
        public void onChange() {
            // Inverse of cardNum
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCardNumber);
            ActivityRegisterBindingImpl.this.setCardNum(((java.lang.String) callbackArg_0));
        }
    };
    private InverseBindingListener etCardTypeandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for etCardType into setCardTypeName, bit 0x2.
        @Override
        public void onChange() {
            // Inverse of cardTypeName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCardType);
            ActivityRegisterBindingImpl.this.setCardTypeName(((java.lang.String) callbackArg_0));
        }
    };
    private InverseBindingListener etRegRealnameandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for etRegRealname into setRealName, bit 0x20.
        @Override
        public void onChange() {
            // Inverse of realName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegRealname);
            ActivityRegisterBindingImpl.this.setRealName(((java.lang.String) callbackArg_0));
        }
    };
    private InverseBindingListener etRegUsernameandroidTextAttrChanged = new InverseBindingListener() {
        // etRegUsername feeds setIdCard, bit 0x1, so that field's text is stored as idCard.
        @Override
        public void onChange() {
            // Inverse of idCard
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegUsername);
            ActivityRegisterBindingImpl.this.setIdCard(((java.lang.String) callbackArg_0));
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // mboundView5 feeds setPassword, bit 0x80.
        @Override
        public void onChange() {
            // Inverse of password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            ActivityRegisterBindingImpl.this.setPassword(((java.lang.String) callbackArg_0));
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // mboundView8 feeds setCode, bit 0x8.
        @Override
        public void onChange() {
            // Inverse of code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            ActivityRegisterBindingImpl.this.setCode(((java.lang.String) callbackArg_0));
        }
    };
    private InverseBindingListener tvTelephoneandroidTextAttrChanged = new InverseBindingListener() {
        // tvTelephone feeds setTelephone, bit 0x4.
        @Override
        public void onChange() {
            // Inverse of telephone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTelephone);
            ActivityRegisterBindingImpl.this.setTelephone(((java.lang.String) callbackArg_0));
        }
    };
    // bits 0-10 mark changed variables, bit 11 requests a full rebind
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 16 views by slot; the private
        // constructor below hands them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.CheckBox) bindings[13]
            , (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[6]
            , (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[2]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[7]
            );
        // Clears the marker tags that mapBindings read to find these views, so each tag is free
        // again.
        this.activityRegister.setTag(null);
        this.btnGetCaptcha.setTag(null);
        this.btnReg.setTag(null);
        this.clearEditText.setTag(null);
        this.etCardNumber.setTag(null);
        this.etCardType.setTag(null);
        this.etRegRealname.setTag(null);
        this.etRegUsername.setTag(null);
        // Slots 5 and 8 are kept in this class's own fields instead of being passed to the super
        // constructor.
        this.mboundView5 = (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTelephone.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Replaces the -1 start value with 0x800 and schedules the first pass of executeBindings,
        // which sets every text, listener and watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed in, because 0x800 is part of every mask
                // in executeBindings and alone forces every update.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true right after construction and before the first pass, since bit
            // 0x800 is then set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter, for example setVariable(25, "x") calls
        // setIdCard("x"). A value of the wrong type throws ClassCastException at the cast.
        if (25 == variableId) {
            setIdCard((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setCardTypeName((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setTelephone((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setCode((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setCardNum((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setRealName((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setCodeOnClick((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setRegisterOnClick((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setCardTypeSelectClick((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setRePassword((java.lang.String) variable);
        }
        else {
            // For an unknown id nothing is stored or marked, and false tells the caller the id is
            // not used here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdCard(@Nullable java.lang.String IdCard) {
        this.mIdCard = IdCard;
        synchronized(this) {
            // Bit 0x1 is tested with mask 0x801 in executeBindings before etRegUsername is
            // written.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 25, that setVariable maps to this setter.
        notifyPropertyChanged(25);
        // The rebind is only scheduled, so several setters called in a row share one pass of
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setCardTypeName(@Nullable java.lang.String CardTypeName) {
        this.mCardTypeName = CardTypeName;
        synchronized(this) {
            // Bit 0x2 is read through mask 0x802 for etCardType's text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTelephone(@Nullable java.lang.String Telephone) {
        this.mTelephone = Telephone;
        synchronized(this) {
            // Bit 0x4 is read through mask 0x804 for tvTelephone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized(this) {
            // Bit 0x8 is read through mask 0x808 for mboundView8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCardNum(@Nullable java.lang.String CardNum) {
        this.mCardNum = CardNum;
        synchronized(this) {
            // Bit 0x10 is read through mask 0x810 for etCardNumber.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setRealName(@Nullable java.lang.String RealName) {
        this.mRealName = RealName;
        synchronized(this) {
            // Bit 0x20 is read through mask 0x820 for etRegRealname.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setCodeOnClick(@Nullable android.view.View.OnClickListener CodeOnClick) {
        this.mCodeOnClick = CodeOnClick;
        synchronized(this) {
            // Bit 0x40 is read through mask 0x840 for btnGetCaptcha's listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x80 is read through mask 0x880 for mboundView5.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setRegisterOnClick(@Nullable android.view.View.OnClickListener RegisterOnClick) {
        this.mRegisterOnClick = RegisterOnClick;
        synchronized(this) {
            // Bit 0x100 is read through mask 0x900 for btnReg's listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setCardTypeSelectClick(@Nullable android.view.View.OnClickListener CardTypeSelectClick) {
        this.mCardTypeSelectClick = CardTypeSelectClick;
        synchronized(this) {
            // Bit 0x200 is read through mask 0xa00 for etCardType's click listener, so etCardType
            // gets both a text value and a click handler.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setRePassword(@Nullable java.lang.String RePassword) {
        this.mRePassword = RePassword;
        synchronized(this) {
            // Bit 0x400 is read through mask 0xc00 for clearEditText.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a setter that runs during this
        // pass leaves a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a value set after the swap may
        // already show here and is then applied again on the next pass.
        java.lang.String idCard = mIdCard;
        java.lang.String cardTypeName = mCardTypeName;
        java.lang.String telephone = mTelephone;
        java.lang.String code = mCode;
        java.lang.String cardNum = mCardNum;
        java.lang.String realName = mRealName;
        android.view.View.OnClickListener codeOnClick = mCodeOnClick;
        java.lang.String password = mPassword;
        android.view.View.OnClickListener registerOnClick = mRegisterOnClick;
        android.view.View.OnClickListener cardTypeSelectClick = mCardTypeSelectClick;
        java.lang.String rePassword = mRePassword;

        // Each mask is one variable's bit plus 0x800. For example, after only setCodeOnClick,
        // dirtyFlags is 0x40: 0x40 & 0x840 is nonzero, so btnGetCaptcha is updated, while 0x40 &
        // 0xc00 is zero, so clearEditText is skipped.
        if ((dirtyFlags & 0x840L) != 0) {
            this.btnGetCaptcha.setOnClickListener(codeOnClick);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.btnReg.setOnClickListener(registerOnClick);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clearEditText, rePassword);
        }
        // Watchers are attached only on a full rebind, so each view gets its inverse listener once
        // rather than on every pass. The null arguments leave the before, on and after text
        // callbacks unset.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.clearEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, clearEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCardTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegRealname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegRealnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegUsernameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTelephone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTelephoneandroidTextAttrChanged);
        }
        // From here on, each check writes one view only when its variable changed or a full rebind
        // is pending.
        if ((dirtyFlags & 0x810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardNumber, cardNum);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.etCardType.setOnClickListener(cardTypeSelectClick);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardType, cardTypeName);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegRealname, realName);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegUsername, idCard);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, password);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, code);
        }
        // The last of the eleven variables; after it, every bit taken at the start of this pass
        // has been handled.
        if ((dirtyFlags & 0x804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelephone, telephone);
        }
    }
}
