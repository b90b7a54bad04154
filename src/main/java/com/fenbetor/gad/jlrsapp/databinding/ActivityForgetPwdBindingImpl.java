/*
 * Gives the abstract binding its two-way text sync and click wiring. Each setter stores its value,
 * sets one bit in mDirtyFlags while holding this object's lock, announces the property id, and
 * asks for a rebind. executeBindings later takes a snapshot of the flags, clears them, and pushes
 * only the changed values into the views. In the other direction, the InverseBindingListeners
 * installed as text watchers read each view's text and call the matching setter, so user edits
 * reach the same fields. Bit 0x1000 is set only by invalidateAll and marks a full refresh, which
 * is also the only pass that installs the watchers.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenbetor.gad.jlrsapp.R;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding {

    /**
     * No included layouts are declared. sViewsWithIds gives three views that have android ids the
     * slots 12, 13 and 14 of the bindings array, so mapBindings can place them by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_reg_realname, 12);
        sViewsWithIds.put(R.id.fortget_idcard, 13);
        sViewsWithIds.put(R.id.vi_line, 14);
    }
    // views
    @NonNull
    private final com.dorleren.baseandroiddevlibrary.view.ClearEditText mboundView1;
    /**
     * mboundView4, 7 and 8, like mboundView1 above, are bound inputs with no public field. They
     * are kept privately so executeBindings and the inverse listeners can reach them.
     */
    @NonNull
    private final com.ylz.safemodule.widget.keyboard.SecurityEditText mboundView4;
    @NonNull
    private final com.dorleren.baseandroiddevlibrary.view.ClearEditText mboundView7;
    @NonNull
    private final com.dorleren.baseandroiddevlibrary.view.ClearEditText mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener clearEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the widget's text as a String and passes it to setForgetRePassword, which sets bit
        // 0x20. The next binding pass writes the same text back, but
        // TextViewBindingAdapter.setText returns early when the contents are unchanged, so the
        // round trip does not reset the text or cursor.
        @Override
        public void onChange() {
            // Inverse of mForgetRePassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(clearEditText);
            setForgetRePassword(callbackArg_0);
        }
    };
    /**
     * etCardType is a TextView that has both this text watcher and a click listener. Its text
     * change feeds setCardTypeName, which sets bit 0x8.
     */
    private InverseBindingListener etCardTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mCardTypeName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCardType);
            setCardTypeName(callbackArg_0);
        }
    };
    /**
     * Text typed into etForgetName goes to setForgetPassword, which sets bit 0x200.
     */
    private InverseBindingListener etForgetNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etForgetName);
            setForgetPassword(callbackArg_0);
        }
    };
    /**
     * Sends the real-name text to setRealName, which sets bit 0x10.
     */
    private InverseBindingListener etRegRealnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mRealName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegRealname);
            setRealName(callbackArg_0);
        }
    };
    /**
     * Sends the text of bindings slot 1 to setForgetUsername, which sets bit 0x400.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetUsername
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            setForgetUsername(callbackArg_0);
        }
    };
    /**
     * Sends the text of slot 4 to setForgetIdCard, which sets bit 0x2.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetIdCard
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            setForgetIdCard(callbackArg_0);
        }
    };
    /**
     * Sends the text of slot 7 to setForgetTelephone, which sets bit 0x4.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetTelephone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            setForgetTelephone(callbackArg_0);
        }
    };
    /**
     * Sends the text of slot 8 to setForgetCode, which sets bit 0x100.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            setForgetCode(callbackArg_0);
        }
    };

    /**
     * mapBindings walks root and fills an array of 15 slots, 0 through 14. Slots 0 to 11 come from
     * the views' binding tags and slots 12 to 14 come from sViewsWithIds.
     */
    public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable objects are tracked, which is why onFieldChange
     * always returns false. The slots map as follows: 0 is the root, 9 to 11 are the buttons, 6,
     * 3, 5 and 2 are the four public inputs, and 12 to 14 are the id-matched views.
     */
    private ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[5]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[14]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // tags free for other use.
        this.activityForgetPwd.setTag(null);
        this.btnGetForgetCode.setTag(null);
        this.btnRestPwd.setTag(null);
        this.btnRestPwdByMan.setTag(null);
        this.clearEditText.setTag(null);
        this.etCardType.setTag(null);
        this.etForgetName.setTag(null);
        this.etRegRealname.setTag(null);
        // Slots 1, 4, 7 and 8 have no field in the base class, so they are cast and stored here.
        this.mboundView1 = (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.ylz.safemodule.widget.keyboard.SecurityEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[8];
        this.mboundView8.setTag(null);
        // Storing the binding on the root view lets a later lookup on that view return this
        // instance instead of building another.
        setRootTag(root);
        // Called last, after every view field is set, because the pass it triggers touches all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x1000 instead of OR-ing it in. Every mask in executeBindings
        // includes 0x1000, so this one bit refreshes all views and reinstalls the watchers.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a value changed since the last pass. Reading the flags under the lock
        // matches how the setters write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a numeric variable id to its typed setter and returns false for unknown ids, so callers
     * can tell that nothing was stored. For example, id 24 with "abc" goes to setForgetUsername
     * and sets bit 0x400. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setForgetCodeOnClick((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setForgetIdCard((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setForgetTelephone((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setCardTypeName((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setRealName((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setForgetRePassword((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setCardTypeSelectClick((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setResetOnClick((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setForgetCode((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setForgetPassword((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setForgetUsername((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setResetByManOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All twelve setters follow the same steps. The field is written first, then the flag bit is
     * OR-ed under the lock so a concurrent snapshot in executeBindings cannot lose it.
     * notifyPropertyChanged tells observers of the property id, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setForgetCodeOnClick(@Nullable android.view.View.OnClickListener ForgetCodeOnClick) {
        this.mForgetCodeOnClick = ForgetCodeOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setForgetIdCard(@Nullable java.lang.String ForgetIdCard) {
        this.mForgetIdCard = ForgetIdCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x4 later routes the telephone value to slot 7.
     */
    @Override
    public void setForgetTelephone(@Nullable java.lang.String ForgetTelephone) {
        this.mForgetTelephone = ForgetTelephone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCardTypeName(@Nullable java.lang.String CardTypeName) {
        this.mCardTypeName = CardTypeName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setRealName(@Nullable java.lang.String RealName) {
        this.mRealName = RealName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x20 later routes this value to clearEditText.
     */
    @Override
    public void setForgetRePassword(@Nullable java.lang.String ForgetRePassword) {
        this.mForgetRePassword = ForgetRePassword;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setCardTypeSelectClick(@Nullable android.view.View.OnClickListener CardTypeSelectClick) {
        this.mCardTypeSelectClick = CardTypeSelectClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setResetOnClick(@Nullable android.view.View.OnClickListener ResetOnClick) {
        this.mResetOnClick = ResetOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setForgetCode(@Nullable java.lang.String ForgetCode) {
        this.mForgetCode = ForgetCode;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setForgetPassword(@Nullable java.lang.String ForgetPassword) {
        this.mForgetPassword = ForgetPassword;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x400 later routes the username to slot 1.
     */
    @Override
    public void setForgetUsername(@Nullable java.lang.String ForgetUsername) {
        this.mForgetUsername = ForgetUsername;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is the highest field bit and is checked through the mask 0x1800.
     */
    @Override
    public void setResetByManOnClick(@Nullable android.view.View.OnClickListener ResetByManOnClick) {
        this.mResetByManOnClick = ResetByManOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter called while views are being
        // updated then sets a fresh bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String forgetIdCard = null;
        android.view.View.OnClickListener forgetCodeOnClick = null;
        String cardTypeName = null;
        android.view.View.OnClickListener cardTypeSelectClick = null;
        String forgetRePassword = null;
        String realName = null;
        String forgetCode = null;
        String forgetUsername = null;
        String forgetTelephone = null;
        String forgetPassword = null;
        android.view.View.OnClickListener resetByManOnClick = null;
        android.view.View.OnClickListener resetOnClick = null;

        long dirtyFlagsJavaLangObjectNull = 0;

        // The fields are read outside the lock, so a value changed during this pass may already
        // appear here and will be applied again next pass because of its bit.
        forgetIdCard = mForgetIdCard;
        forgetCodeOnClick = mForgetCodeOnClick;
        // Each mask joins one field bit with 0x1000. For example, after setForgetIdCard the flags
        // are 0x2, and 0x2 & 0x1002 gives 0x2, which is not zero, so only slot 4 gets new text.
        // After invalidateAll, 0x1000 makes every mask non-zero.
        dirtyFlagsJavaLangObjectNull = (dirtyFlags) & 0x1002L;
        cardTypeName = mCardTypeName;
        cardTypeSelectClick = mCardTypeSelectClick;
        forgetTelephone = mForgetTelephone;
        long  dirtyFlagsJavaLangObjectNull1 = (dirtyFlags) & 0x1004L;
        long  dirtyFlagsJavaLangObjectNull2 = (dirtyFlags) & 0x1008L;
        forgetRePassword = mForgetRePassword;
        realName = mRealName;
        long  dirtyFlagsJavaLangObjectNull3 = (dirtyFlags) & 0x1010L;
        long  dirtyFlagsJavaLangObjectNull4 = (dirtyFlags) & 0x1020L;
        long  dirtyFlagsJavaLangObjectNull5 = (dirtyFlags) & 0x1040L;
        resetOnClick = mResetOnClick;
        forgetCode = mForgetCode;
        forgetPassword = mForgetPassword;
        forgetUsername = mForgetUsername;
        long  dirtyFlagsJavaLangObjectNull6 = (dirtyFlags) & 0x1080L;
        long  dirtyFlagsJavaLangObjectNull7 = (dirtyFlags) & 0x1100L;
        long  dirtyFlagsJavaLangObjectNull8 = (dirtyFlags) & 0x1200L;
        long  dirtyFlagsJavaLangObjectNull9 = (dirtyFlags) & 0x1400L;
        long  dirtyFlagsJavaLangObjectNull10 = (dirtyFlags) & 0x1800L;
        resetByManOnClick = mResetByManOnClick;


        // Bit 0x1 or a full refresh reattaches the code button's click listener. A null listener
        // clears it.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.btnGetForgetCode.setOnClickListener(forgetCodeOnClick);
        }
        if ((dirtyFlagsJavaLangObjectNull6) != 0) {
            this.btnRestPwd.setOnClickListener(resetOnClick);
        }
        if ((dirtyFlagsJavaLangObjectNull10) != 0) {
            this.btnRestPwdByMan.setOnClickListener(resetByManOnClick);
        }
        if ((dirtyFlagsJavaLangObjectNull4) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clearEditText, forgetRePassword);
        }
        // The watchers are added only on a full refresh, so they are not stacked again each time a
        // single value changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.clearEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, clearEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCardTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etForgetName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etForgetNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegRealname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegRealnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        // Bit 0x40 sets the card type click handler, separately from its text at bit 0x8.
        if ((dirtyFlagsJavaLangObjectNull5) != 0) {
            this.etCardType.setOnClickListener(cardTypeSelectClick);
        }
        if ((dirtyFlagsJavaLangObjectNull2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardType, cardTypeName);
        }
        if ((dirtyFlagsJavaLangObjectNull8) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etForgetName, forgetPassword);
        }
        if ((dirtyFlagsJavaLangObjectNull3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegRealname, realName);
        }
        // The username (0x400), ID card (0x2), telephone (0x4) and code (0x100) each refresh only
        // their own view in slots 1, 4, 7 and 8.
        if ((dirtyFlagsJavaLangObjectNull9) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, forgetUsername);
        }
        if ((dirtyFlagsJavaLangObjectNull) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, forgetIdCard);
        }
        if ((dirtyFlagsJavaLangObjectNull1) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, forgetTelephone);
        }
        if ((dirtyFlagsJavaLangObjectNull7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, forgetCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgetCodeOnClick
        flag 1 (0x2L): forgetIdCard
        flag 2 (0x4L): forgetTelephone
        flag 3 (0x8L): cardTypeName
        flag 4 (0x10L): realName
        flag 5 (0x20L): forgetRePassword
        flag 6 (0x40L): cardTypeSelectClick
        flag 7 (0x80L): resetOnClick
        flag 8 (0x100L): forgetCode
        flag 9 (0x200L): forgetPassword
        flag 10 (0x400L): forgetUsername
        flag 11 (0x800L): resetByManOnClick
        flag 12 (0x1000L): null
    flag mapping end*/
}
