/*
 * Binds RealNameAuthActivity's four text views and its button by id under a root view, which is
 * the window's decor view when only the activity is given. It sets no click listener; the activity
 * attaches one itself in initView. unbind clears all five fields once and throws
 * IllegalStateException on a second call.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.gad.jlrsapp.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // mismatch fails at bind time rather than on first use.
    target.tvUsernameAuth = Utils.findRequiredViewAsType(source, R.id.tv_username_auth, "field 'tvUsernameAuth'", TextView.class);
    target.tvRealnameAuth = Utils.findRequiredViewAsType(source, R.id.tv_realname_auth, "field 'tvRealnameAuth'", TextView.class);
    target.tvTelephoneAuth = Utils.findRequiredViewAsType(source, R.id.tv_telephone_auth, "field 'tvTelephoneAuth'", TextView.class);
    target.tvIdCardAuth = Utils.findRequiredViewAsType(source, R.id.tv_idCard_auth, "field 'tvIdCardAuth'", TextView.class);
    target.btnIdCardAuth = Utils.findRequiredViewAsType(source, R.id.btn_idCard_auth, "field 'btnIdCardAuth'", Button.class);
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check above.
    this.target = null;

    // After this the activity's view fields are null, so a showPage call triggered later, for
    // example by the broadcast, would throw NullPointerException.
    target.tvUsernameAuth = null;
    target.tvRealnameAuth = null;
    target.tvTelephoneAuth = null;
    target.tvIdCardAuth = null;
    target.btnIdCardAuth = null;
  }
}
