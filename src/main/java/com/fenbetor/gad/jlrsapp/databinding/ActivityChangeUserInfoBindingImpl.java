/*
 * Implements the change-user-info binding with a bitmask of dirty flags. Each setter stores its
 * value, sets one bit, notifies observers of its variable id and requests a rebind;
 * executeBindings later writes only the changed values into the views. Two-way binding runs the
 * other way: a text watcher on seven views calls an InverseBindingListener that passes the view's
 * text to the matching setter. Bit 0x400 stands for a full pass, set by invalidateAll from the
 * constructor, so the first pass writes every value and installs the watchers. Reads and writes of
 * mDirtyFlags are synchronized on the instance; the views are updated outside the lock.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenbetor.gad.jlrsapp.R;

public class ActivityChangeUserInfoBindingImpl extends ActivityChangeUserInfoBinding  {

    /**
     * No included layouts, so mapBindings has nothing nested to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression go into the mapped array at a fixed slot;
        // ll_reg_realname goes to slot 9, which the private constructor casts to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_reg_realname, 9);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the watcher on etAddress sees a text change and feeds the text to setAddress,
        // which sets bit 0x20. The rebind that follows calls TextViewBindingAdapter.setText with
        // the same text, which it skips when nothing differs, so the edit does not loop.
        @Override
        public void onChange() {
            // write the edited text back into the Address variable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAddress);
            java.lang.String address = mAddress;
            ActivityChangeUserInfoBindingImpl binding = ActivityChangeUserInfoBindingImpl.this;
            if (binding != null) {
                binding.setAddress(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for etCardNumber, feeding setCardNum and bit 0x8.
     */
    private InverseBindingListener etCardNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into the CardNum variable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCardNumber);
            java.lang.String cardNum = mCardNum;
            ActivityChangeUserInfoBindingImpl binding = ActivityChangeUserInfoBindingImpl.this;
            if (binding != null) {
                binding.setCardNum(callbackArg_0);
            }
        }
    };
    /**
     * Watches etCardType, a TextView rather than an edit field, and feeds its text to
     * setCardTypeName and bit 0x1.
     */
    private InverseBindingListener etCardTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into the CardTypeName variable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCardType);
            java.lang.String cardTypeName = mCardTypeName;
            ActivityChangeUserInfoBindingImpl binding = ActivityChangeUserInfoBindingImpl.this;
            if (binding != null) {
                binding.setCardTypeName(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for etEmail, feeding setEmail and bit 0x4.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into the Email variable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            java.lang.String email = mEmail;
            ActivityChangeUserInfoBindingImpl binding = ActivityChangeUserInfoBindingImpl.this;
            if (binding != null) {
                binding.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for etRealname, feeding setRealName and bit 0x10.
     */
    private InverseBindingListener etRealnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into the RealName variable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRealname);
            java.lang.String realName = mRealName;
            ActivityChangeUserInfoBindingImpl binding = ActivityChangeUserInfoBindingImpl.this;
            if (binding != null) {
                binding.setRealName(callbackArg_0);
            }
        }
    };
    /**
     * Watches the tvBirth TextView and feeds its text to setBirthday and bit 0x2.
     */
    private InverseBindingListener tvBirthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into the Birthday variable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvBirth);
            java.lang.String birthday = mBirthday;
            ActivityChangeUserInfoBindingImpl binding = ActivityChangeUserInfoBindingImpl.this;
            if (binding != null) {
                binding.setBirthday(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for tvCompany, feeding setCompany and bit 0x40.
     */
    private InverseBindingListener tvCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into the Company variable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCompany);
            java.lang.String company = mCompany;
            ActivityChangeUserInfoBindingImpl binding = ActivityChangeUserInfoBindingImpl.this;
            if (binding != null) {
                binding.setCompany(callbackArg_0);
            }
        }
    };

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 10-slot array with the views carrying binding tags
     * and those listed in sViewsWithIds.
     */
    public ActivityChangeUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangeUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
             View root,
             Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked. Slots map to views in
        // the super constructor's order, e.g. slot 8 is btnConfirm and slot 1 is etRealname.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[6]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[5]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.dorleren.baseandroiddevlibrary.view.ClearEditText) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // for other code; llRegRealname was found by id instead, so it is not touched.
        this.activityRegister.setTag(null);
        this.btnConfirm.setTag(null);
        this.etAddress.setTag(null);
        this.etCardNumber.setTag(null);
        this.etCardType.setTag(null);
        this.etEmail.setTag(null);
        this.etRealname.setTag(null);
        this.tvBirth.setTag(null);
        this.tvCompany.setTag(null);
        // Stores this binding on the root view so later lookups on the same view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone matches every mask in executeBindings,
                // because each mask contains it.
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules the pending bindings, which end in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x400 after invalidateAll, means the views lag behind the
            // variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (10 == variableId) {
                setCardTypeName((java.lang.String) variable);
            }
            else if (8 == variableId) {
                setBirthday((java.lang.String) variable);
            }
            else if (16 == variableId) {
                setEmail((java.lang.String) variable);
            }
            else if (9 == variableId) {
                setCardNum((java.lang.String) variable);
            }
            else if (29 == variableId) {
                setRealName((java.lang.String) variable);
            }
            else if (6 == variableId) {
                setAddress((java.lang.String) variable);
            }
            else if (14 == variableId) {
                setCompany((java.lang.String) variable);
            }
            else if (7 == variableId) {
                setBirthSelectClick((android.view.View.OnClickListener) variable);
            }
            else if (11 == variableId) {
                setCardTypeSelectClick((android.view.View.OnClickListener) variable);
            }
            else if (15 == variableId) {
                setConfirmClick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter runs the same steps: store the value, OR its bit under the lock, notify its
     * variable id, then request a rebind. Several setters called before the rebind runs just
     * gather bits into one pass.
     */
    @Override
    public void setCardTypeName(@Nullable String CardTypeName) {
        this.mCardTypeName = CardTypeName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 10 is the same id setVariable sends to this setter, so observers and setVariable
        // agree on the variable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setBirthday(@Nullable String Birthday) {
        this.mBirthday = Birthday;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setCardNum(@Nullable String CardNum) {
        this.mCardNum = CardNum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setRealName(@Nullable String RealName) {
        this.mRealName = RealName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCompany(@Nullable String Company) {
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * The listener setters use bits 0x80, 0x100 and 0x200; a null listener is passed on as is,
     * removing the view's click handler at the next pass.
     */
    @Override
    public void setBirthSelectClick(@Nullable View.OnClickListener BirthSelectClick) {
        this.mBirthSelectClick = BirthSelectClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCardTypeSelectClick(@Nullable View.OnClickListener CardTypeSelectClick) {
        this.mCardTypeSelectClick = CardTypeSelectClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setConfirmClick(@Nullable View.OnClickListener ConfirmClick) {
        this.mConfirmClick = ConfirmClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * No observable fields were registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock; a setter called while the views are being
        // filled sets fresh bits and asks for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one set of values even
        // if a setter runs meanwhile.
        java.lang.String cardTypeName = mCardTypeName;
        java.lang.String birthday = mBirthday;
        java.lang.String email = mEmail;
        java.lang.String cardNum = mCardNum;
        java.lang.String realName = mRealName;
        java.lang.String address = mAddress;
        java.lang.String company = mCompany;
        android.view.View.OnClickListener birthSelectClick = mBirthSelectClick;
        android.view.View.OnClickListener cardTypeSelectClick = mCardTypeSelectClick;
        android.view.View.OnClickListener confirmClick = mConfirmClick;

        // Each mask is one variable's bit plus 0x400, so a view is touched when its variable
        // changed or on a full pass. Example: after only setConfirmClick, dirtyFlags is 0x200;
        // 0x200 & 0x600 is non-zero, so the button gets the listener, while 0x200 & 0x420 is zero
        // and etAddress is left alone.
        if ((dirtyFlags & 0x600L) != 0) {
            this.btnConfirm.setOnClickListener(confirmClick);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, address);
        }
        // Watchers go on only in a full pass, once after construction or after invalidateAll. The
        // three text callbacks are null, so each watcher only triggers its inverse listener.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCardTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRealname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRealnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBirth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBirthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCompanyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardNumber, cardNum);
        }
        // Bit 0x100 for CardTypeSelectClick; etCardType gets the click handler while its text
        // comes from cardTypeName below.
        if ((dirtyFlags & 0x500L) != 0) {
            this.etCardType.setOnClickListener(cardTypeSelectClick);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardType, cardTypeName);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, email);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRealname, realName);
        }
        // Bit 0x80 for BirthSelectClick; tvBirth gets the click handler while its text comes from
        // birthday below.
        if ((dirtyFlags & 0x480L) != 0) {
            this.tvBirth.setOnClickListener(birthSelectClick);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirth, birthday);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // Last write of the pass; after this every bit read at the start has been handled.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, company);
        }
    }
    /* flag mapping
        flag 0 (0x1L): CardTypeName
        flag 1 (0x2L): Birthday
        flag 2 (0x4L): Email
        flag 3 (0x8L): CardNum
        flag 4 (0x10L): RealName
        flag 5 (0x20L): Address
        flag 6 (0x40L): Company
        flag 7 (0x80L): BirthSelectClick
        flag 8 (0x100L): CardTypeSelectClick
        flag 9 (0x200L): ConfirmClick
        flag 10 (0x400L): null
    flag mapping end*/
}
