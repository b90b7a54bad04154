/*
 * Binds eight text values and three click listeners to the views of a reset-account layout, with
 * the text kept in step in both directions. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object's lock, announces the change by ID and asks for a rebind.
 * executeBindings later takes and clears those bits and pushes only the flagged values into the
 * views. In the other direction, a text watcher on each of the eight edit fields calls an inverse
 * listener that reads the field's text and feeds it back through the matching setter. setVariable
 * sets any of the eleven values by numeric ID, and invalidateAll forces a full pass that also
 * installs the watchers.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenbetor.gad.jlrsapp.R;

public class ActivityResetAccountBindingImpl extends ActivityResetAccountBinding  {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two row containers, which are located by view ID, to slots 11 and 12 of the
        // bindings array, so they land where the super call reads bindings[11] and bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_reg_username, 11);
        sViewsWithIds.put(R.id.ll_reg_realname, 12);
    }
    // views
    @NonNull
    private final com.ylz.safemodule.widget.keyboard.SecurityEditText mboundView5;
    /**
     * Both this field and mboundView5 are taken from bindings[8] and bindings[5], slots the super
     * call skips, so this class holds them itself for its own text writes and watchers.
     */
    @NonNull
    private final com.dorleren.baseandroiddevlibrary.view.ClearEditText mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener clearEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher on clearEditText: copies the view's current text into
        // rePassword through the setter, so the change is flagged, announced and rebound like any
        // other set. The rebind writes the same string back, and TextViewBindingAdapter.setText
        // leaves a view alone when its text is unchanged, which stops a loop.
        @Override
        public void onChange() {
            // Inverse of rePassword
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(clearEditText);
            // localize variables for thread safety
            // rePassword
            java.lang.String rePassword = mRePassword;

            setRePassword(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * Same round trip as the listener above, for etCardNumber and cardNum.
     */
    private androidx.databinding.InverseBindingListener etCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardNum
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCardNumber);
            // localize variables for thread safety
            // cardNum
            java.lang.String cardNum = mCardNum;

            setCardNum(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * Same round trip for etCardType and cardTypeName; etCardType also gets the card-type click
     * listener.
     */
    private androidx.databinding.InverseBindingListener etCardTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardTypeName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCardType);
            // localize variables for thread safety
            // cardTypeName
            java.lang.String cardTypeName = mCardTypeName;

            setCardTypeName(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * Same round trip for etRegRealname and realName.
     */
    private androidx.databinding.InverseBindingListener etRegRealnameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of realName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegRealname);
            // localize variables for thread safety
            // realName
            java.lang.String realName = mRealName;

            setRealName(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * Same round trip for etRegUsername, whose text is stored as idCard, not as a user name.
     */
    private androidx.databinding.InverseBindingListener etRegUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idCard
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegUsername);
            // localize variables for thread safety
            // idCard
            java.lang.String idCard = mIdCard;

            setIdCard(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * Same round trip for the field in slot 5 and password.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // password
            java.lang.String password = mPassword;

            setPassword(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * Same round trip for the field in slot 8 and code.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of code
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // code
            java.lang.String code = mCode;

            setCode(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * Same round trip for tvTelephone and Telephone.
     */
    private androidx.databinding.InverseBindingListener tvTelephoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Telephone
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTelephone);
            // localize variables for thread safety
            // Telephone
            java.lang.String Telephone = mTelephone;

            setTelephone(((java.lang.String) (callbackArg_0)));
        }
    };
    /**
     * Bits 0x1 to 0x400 each mark one changed value, in the order of the setters below; 0x800
     * marks a full rebind. Starts with every bit set until the constructor's invalidateAll
     * replaces it with 0x800.
     */
    private long mDirtyFlags = -1;

    /**
     * Public entry point: mapBindings walks the root's view tree into a 13-slot array (indices 0
     * to 12), which the private constructor then unpacks.
     */
    public ActivityResetAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable fields are watched, which is why onFieldChange
     * never has anything to handle.
     */
    private ActivityResetAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[6]
            , (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[2]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[7]
            );
        // Clearing each view's tag removes the binding marker mapBindings used to find it, so the
        // tag is free for other use.
        this.activityRegister.setTag(null);
        this.btnGetCaptcha.setTag(null);
        this.btnReg.setTag(null);
        this.clearEditText.setTag(null);
        this.etCardNumber.setTag(null);
        this.etCardType.setTag(null);
        this.etRegRealname.setTag(null);
        this.etRegUsername.setTag(null);
        this.mboundView5 = (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTelephone.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Must run last, after every view field is assigned, because the rebind it requests reads
        // all of them.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with 0x800 alone; every check in executeBindings
     * includes that bit, so the next pass writes every value and installs the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True from any call to a setter or invalidateAll until executeBindings has taken the flags.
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
     * Each ID matches the one its setter passes to notifyPropertyChanged. The variable is cast to
     * the setter's type, so a value of the wrong type throws ClassCastException; an unknown ID
     * changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows one pattern: store the value, OR in its own bit under the lock so
     * a concurrent executeBindings cannot lose it, notify listeners of the property ID, then
     * request a rebind. Null values are accepted and passed through to the views.
     */
    @Override
    public void setIdCard(@Nullable java.lang.String IdCard) {
        this.mIdCard = IdCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies outside the lock, after the field is stored, so listeners that read the value
        // see the new one.
        notifyPropertyChanged(25);
        // Calling several setters in a row only ORs more bits in, so their changes can be written
        // together by a single executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setCardTypeName(@Nullable java.lang.String CardTypeName) {
        this.mCardTypeName = CardTypeName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTelephone(@Nullable java.lang.String Telephone) {
        this.mTelephone = Telephone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCardNum(@Nullable java.lang.String CardNum) {
        this.mCardNum = CardNum;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setRealName(@Nullable java.lang.String RealName) {
        this.mRealName = RealName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setCodeOnClick(@Nullable android.view.View.OnClickListener CodeOnClick) {
        this.mCodeOnClick = CodeOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setRegisterOnClick(@Nullable android.view.View.OnClickListener RegisterOnClick) {
        this.mRegisterOnClick = RegisterOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setCardTypeSelectClick(@Nullable android.view.View.OnClickListener CardTypeSelectClick) {
        this.mCardTypeSelectClick = CardTypeSelectClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setRePassword(@Nullable java.lang.String RePassword) {
        this.mRePassword = RePassword;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Always false: nothing here is an observable field, so only the setters can mark the binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes the values flagged since the last pass into the views, each check testing its own bit
     * together with 0x800.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter called while views are being
        // written sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // idCard
        java.lang.String idCard = mIdCard;
        // cardTypeName
        java.lang.String cardTypeName = mCardTypeName;
        // Telephone
        java.lang.String Telephone = mTelephone;
        // code
        java.lang.String code = mCode;
        // cardNum
        java.lang.String cardNum = mCardNum;
        // realName
        java.lang.String realName = mRealName;
        // codeOnClick
        android.view.View.OnClickListener codeOnClick = mCodeOnClick;
        // password
        java.lang.String password = mPassword;
        // registerOnClick
        android.view.View.OnClickListener registerOnClick = mRegisterOnClick;
        // cardTypeSelectClick
        android.view.View.OnClickListener cardTypeSelectClick = mCardTypeSelectClick;
        // rePassword
        java.lang.String rePassword = mRePassword;

        // Example: after setCodeOnClick the flags hold 0x40, and 0x40 & 0x840 is nonzero, so the
        // captcha button gets the listener; every other check ANDs to zero and is skipped.
        if ((dirtyFlags & 0x840L) != 0) {
            this.btnGetCaptcha.setOnClickListener(codeOnClick);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.btnReg.setOnClickListener(registerOnClick);
        }
        // rePassword (0x400) goes to clearEditText, so editing that field round-trips through
        // setRePassword.
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.clearEditText, rePassword);
        }
        // 0x800L is only set by invalidateAll, so the text watchers are installed once
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.clearEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, clearEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCardNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCardNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCardType, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCardTypeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRegRealname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRegRealnameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRegUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRegUsernameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTelephone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTelephoneandroidTextAttrChanged);
        }
        // Card number text; during a full pass only the 0x800 part of the mask matches.
        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindingAdapter.setText(this.etCardNumber, cardNum);
        }
        // etCardType gets a click listener as well as text, tied to the 0x200 bit.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.etCardType.setOnClickListener(cardTypeSelectClick);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.etCardType, cardTypeName);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            TextViewBindingAdapter.setText(this.etRegRealname, realName);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            TextViewBindingAdapter.setText(this.etRegUsername, idCard);
        }
        // The password (0x80) goes into the unnamed field in slot 5, not into clearEditText.
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, password);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, code);
        }
        // Telephone (0x4) goes to tvTelephone, which also has a text watcher, so it carries edits
        // back like the other fields.
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.tvTelephone, Telephone);
        }
    }
}
