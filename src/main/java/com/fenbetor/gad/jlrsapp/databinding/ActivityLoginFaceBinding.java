/*
 * Declares the typed view handle for the face-login layout. It holds seven views, including a
 * SlideView and a tip TextView, and three bindable values: account text, the login click and the
 * keep-account click. Instances come from the inflate overloads or from bind, all keyed to
 * R.layout.activity_login_face. The setters are abstract and left to a subclass, while the getters
 * return the protected fields as last stored.
 */
package com.fenbetor.gad.jlrsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.view.silde.SlideView;

public abstract class ActivityLoginFaceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityLogin;

  @NonNull
  public final Button btnActivityLogin;

  @NonNull
  public final ClearEditText etAccountActivityLogin;

  @NonNull
  public final ImageView ivKeepAccount;

  @NonNull
  public final LinearLayout llKeepAccountActivityLogin;

  @NonNull
  public final SlideView slideView;

  @NonNull
  public final TextView tvLoginTip;

  /**
   * Protected so that the implementing subclass's setters can assign them; each reads null until
   * it is set.
   */
  @Bindable
  protected String mAccount;

  @Bindable
  protected View.OnClickListener mKeepAccountOnClick;

  @Bindable
  protected View.OnClickListener mLoginOnClick;

  /**
   * Stores the views handed in by the subclass. The fields are final, so none can be swapped after
   * construction.
   */
  protected ActivityLoginFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityLogin, Button btnActivityLogin, ClearEditText etAccountActivityLogin,
      ImageView ivKeepAccount, LinearLayout llKeepAccountActivityLogin, SlideView slideView,
      TextView tvLoginTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLogin = activityLogin;
    this.btnActivityLogin = btnActivityLogin;
    this.etAccountActivityLogin = etAccountActivityLogin;
    this.ivKeepAccount = ivKeepAccount;
    this.llKeepAccountActivityLogin = llKeepAccountActivityLogin;
    this.slideView = slideView;
    this.tvLoginTip = tvLoginTip;
  }

  public abstract void setAccount(@Nullable String Account);

  @Nullable
  public String getAccount() {
    return mAccount;
  }

  public abstract void setLoginOnClick(@Nullable View.OnClickListener LoginOnClick);

  @Nullable
  public View.OnClickListener getLoginOnClick() {
    return mLoginOnClick;
  }

  public abstract void setKeepAccountOnClick(@Nullable View.OnClickListener KeepAccountOnClick);

  @Nullable
  public View.OnClickListener getKeepAccountOnClick() {
    return mKeepAccountOnClick;
  }

  /**
   * Uses DataBindingUtil's default component, then defers to the four-argument overload.
   */
  @NonNull
  public static ActivityLoginFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed straight to inflateInternal along with the layout id. With
    // attachToRoot true, the new tree is added to root.
    return ViewDataBinding.<ActivityLoginFaceBinding>inflateInternal(inflater, R.layout.activity_login_face, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, which the caller must place
    // itself.
    return ViewDataBinding.<ActivityLoginFaceBinding>inflateInternal(inflater, R.layout.activity_login_face, null, false, component);
  }

  public static ActivityLoginFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating a new one, casting the result of
    // ViewDataBinding.bind to this type.
    return (ActivityLoginFaceBinding)bind(component, view, R.layout.activity_login_face);
  }
}
