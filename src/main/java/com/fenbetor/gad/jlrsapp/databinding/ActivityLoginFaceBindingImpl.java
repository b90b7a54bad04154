/*
 * Binds a login screen's views to three variables: a keep-account click listener, an account
 * string and a login click listener. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object's lock, notifies property listeners and asks for a rebind. executeBindings
 * later takes a snapshot of the flags, clears them and applies only the values whose bits are set.
 * Bit 0x8 marks a full refresh, which invalidateAll sets from the constructor. That pass also
 * attaches a listener that copies edits in the account field back through setAccount, so the field
 * and the variable stay in step both ways.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.view.silde.SlideView;

public class ActivityLoginFaceBindingImpl extends ActivityLoginFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views carry no binding expression but must still be found by id; their values 4, 5
        // and 6 are the array slots the private constructor casts as ImageView, SlideView and
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_keep_account, 4);
        sViewsWithIds.put(R.id.slideView, 5);
        sViewsWithIds.put(R.id.tv_login_tip, 6);
    }

    public ActivityLoginFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, slots 0 to 6, matching the highest index read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Button) bindings[3]
            , (ClearEditText) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (SlideView) bindings[5]
            , (TextView) bindings[6]
            );
        this.activityLogin.setTag(null);
        this.btnActivityLogin.setTag(null);
        this.etAccountActivityLogin.setTag(null);
        this.llKeepAccountActivityLogin.setTag(null);
        setRootTag(root);
        // Without this call the first executeBindings pass would find no bits set, so no listener
        // or text would reach the views and the text watcher would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x8 is set; every mask in
                // executeBindings (0x9, 0xa, 0xc, 0x8) contains 0x8, so all four steps run.
                mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setKeepAccountOnClick((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setAccount((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setLoginOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeepAccountOnClick(@Nullable android.view.View.OnClickListener KeepAccountOnClick) {
        // The field is written before the flag bit is set, so a bind pass that sees the bit also
        // sees the new value.
        this.mKeepAccountOnClick = KeepAccountOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable java.lang.String account) {
        this.mAccount = account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLoginOnClick(@Nullable android.view.View.OnClickListener LoginOnClick) {
        this.mLoginOnClick = LoginOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is an observable object, so there are no field changes to react to and
        // none trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during this pass sets a fresh
        // bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener keepAccountOnClick = mKeepAccountOnClick;
        java.lang.String account = mAccount;
        android.view.View.OnClickListener loginOnClick = mLoginOnClick;

        // Worked example: after only setAccount the flags are 0x2, so 0x2 & 0x9 and 0x2 & 0xc are
        // 0 and skipped, while 0x2 & 0xa is nonzero and sets the text.
        if ((dirtyFlags & 0x9L) != 0) {
                this.llKeepAccountActivityLogin.setOnClickListener(keepAccountOnClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The adapter leaves the field alone when the new text equals the current text, which
            // stops the write-back from setAccount looping.
            TextViewBindingAdapter.setText(this.etAccountActivityLogin, account);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnActivityLogin.setOnClickListener(loginOnClick);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, so the watcher is attached once per invalidateAll, not
            // on every account change.
            TextViewBindingAdapter.setTextWatcher(this.etAccountActivityLogin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAccountActivityLoginandroidTextAttrChanged);
        }
    }
    // Inverse of account: writes the edited text back into the account variable
    private InverseBindingListener etAccountActivityLoginandroidTextAttrChanged = new InverseBindingListener() {
        // Each edit calls setAccount, which sets bit 0x2 and requests a rebind; that pass then
        // finds the text unchanged.
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindingAdapter.getTextString(etAccountActivityLogin);
            ActivityLoginFaceBindingImpl target = ActivityLoginFaceBindingImpl.this;
            if (target != null) {
                target.setAccount(textString);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keepAccountOnClick
        flag 1 (0x2L): account
        flag 2 (0x4L): loginOnClick
        flag 3 (0x8L): null
    flag mapping end*/
}
